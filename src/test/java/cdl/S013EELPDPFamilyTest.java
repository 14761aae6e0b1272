/*
 * Runs S013EELPDP family generators through Main and looks for exact instance and subcircuit lines
 * in the netlist text. One test checks how the s3s2 option orders the tie nets on each port's SOP
 * instance. Another covers the eight-column mux cell and the tracking word lines. A third checks
 * the tie nets used when no SOP option is given.
 */
package cdl;

import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Files;
import java.nio.file.Path;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class S013EELPDPFamilyTest {
    @Test
    void twoPortSopTiesFollowS3s2(@TempDir Path dir) throws Exception {
        // Each case pairs an s3s2 value with the tie order expected on port A and port B: 10 puts
        // the low tie first, and 01 the high tie.
        String[][] cases = {{"10", "TieLA TieHA", "TieLB TieHB"}, {"01", "TieHA TieLA", "TieHB TieLB"}};
        for (String[] c : cases) {
            Path out = dir.resolve("s3s2_" + c[0] + ".cdl");
            // 64 words at 4 give the X16Y4D4 names the assertions expect.
            Main.main(new String[] {"S013EELP2P_CDL_V0P2_CM", "S013EELPDP_leafcell.cdl", "64", "4", "4", out.toString(),
                    "ip_code=S013EELP2P", "s3s2=" + c[0]});
            String netlist = Files.readString(out);
            assertTrue(netlist.contains(" DBLA EMCLKA " + c[1] + " STWLA VDDP VSS S013EELP2P_X16Y4D4_S013EELPDP_SOP\n"), c[0]);
            assertTrue(netlist.contains(" DBLB EMCLKB " + c[2] + " STWLB VDDP VSS S013EELP2P_X16Y4D4_S013EELPDP_SOP\n"), c[0]);
        }
    }

    @Test
    void muxEightColumnsAndMidTrackingLinesOfBothPorts(@TempDir Path dir) throws Exception {
        String netlist = Netlists.run(dir, "S013EELPDP_CDL S013EELPDP_leafcell.cdl 256 8 4 OUT");
        assertTrue(netlist.contains("\n.SUBCKT S013EELPDP_X32Y8D4_S013EELPDP_YMX8SAWR_BW BL[7] BL[6] BL[5] BL[4] BL[3] BL[2] BL[1] BL[0] "
                + "BLX[7] BLX[6] BLX[5] BLX[4] BLX[3] BLX[2] BLX[1] BLX[0] BWEN CLK CLKX DATA DOUT SACK1 SACK4 VDDP VSS WE "
                + "YX[7] YX[6] YX[5] YX[4] YX[3] YX[2] YX[1] YX[0]\n"));
        // The tracking lines of both ports come in pairs framed by VSS, just before the first RWLA
        // bit.
        assertTrue(netlist.contains(" VSS STWLA STWLA VSS VSS STWLA STWLA VSS VSS STWLB STWLB VSS VSS STWLB STWLB VSS RWLA[0] "));
    }

    @Test
    void withoutSopTheSInputsAreTied(@TempDir Path dir) throws Exception {
        // Without sop, this variant wires the S inputs to the TIE_HIGH and TIE_LOW nets.
        String netlist = Netlists.run(dir, "S013EELPDP_CDL_V0P2_TC S013EELPDP_leafcell.cdl 256 4 4 OUT");
        assertTrue(netlist.contains(" TIE_HIGH VDDP VSS S013EELPDP_X64Y4D4_V0P2_S013EELPDP_LEAFCELL_TieH\n"));
        assertTrue(netlist.contains(" DBLA EMCLKA TIE_LOW TIE_HIGH STWLA VDDP VSS S013EELPDP_X64Y4D4_V0P2_S013EELPDP_SOP\n"));
        assertTrue(netlist.contains(" RDEA TIE_HIGH TIE_HIGH SACK1A SACK4A VDDP TIE_LOW VSS WEA "));
    }
}
