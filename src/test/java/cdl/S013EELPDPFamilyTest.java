package cdl;

import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Files;
import java.nio.file.Path;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class S013EELPDPFamilyTest {
    @Test
    void twoPortSopTiesFollowS3s2(@TempDir Path dir) throws Exception {
        String[][] cases = {{"10", "TieLA TieHA", "TieLB TieHB"}, {"01", "TieHA TieLA", "TieHB TieLB"}};
        for (String[] c : cases) {
            Path out = dir.resolve("s3s2_" + c[0] + ".cdl");
            Main.main(new String[] {"S013EELP2P_CDL_V0P2_CM", "S013EELPDP_leafcell.cdl", "64", "4", "4", out.toString(),
                    "ip_code=S013EELP2P", "s3s2=" + c[0]});
            String netlist = Files.readString(out);
            assertTrue(netlist.contains(" DBLA EMCLKA " + c[1] + " STWLA VDDP VSS S013EELP2P_X16Y4D4_S013EELPDP_SOP\n"), c[0]);
            assertTrue(netlist.contains(" DBLB EMCLKB " + c[2] + " STWLB VDDP VSS S013EELP2P_X16Y4D4_S013EELPDP_SOP\n"), c[0]);
        }
    }
}
