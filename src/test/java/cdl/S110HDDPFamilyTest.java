/*
 * Checks two S110HDDP family details: the top edge cell of an eight-row array, and the S inputs
 * brought out as top pins when sop=true.
 */
package cdl;

import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Path;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class S110HDDPFamilyTest {
    @Test
    void eightRowTopEdgeChainsBxb0ToBxb7(@TempDir Path dir) throws Exception {
        // 32 words at 4 give 8 rows, so the edge cell takes WLA[7] down to WLA[0], and the next
        // instance shares BXB0 and BXB7.
        String netlist = Netlists.run(dir, "S110HDDP_CDL S110HDDP_leafcell.cdl 32 4 4 OUT");
        assertTrue(netlist.contains("_bitcell_st2x8_top BXB0 BXB7 DUM_BL VDDC VSS WLA[7] WLA[6] WLA[5] WLA[4] WLA[3] WLA[2] WLA[1] WLA[0]\n"
                + "XIS110HDDP_0 BXB0 BXB7 DUM_BL "));
    }

    @Test
    void withSopTheTwoPortSInputsAreTopPins(@TempDir Path dir) throws Exception {
        String netlist = Netlists.run(dir, "S110HD2P_CDL_CM S110HDDP_leafcell.cdl 256 4 4 OUT sop=true");
        assertTrue(netlist.contains(" DBLA EMCLKA S[3] S[2] STWLA VDDP VSS S011HD2P_X64Y4D4_S_S110HDDP_SOP\n"));
        assertTrue(netlist.contains(" PXCA[0] S[1] S[0] VMINE TieLA SACK1A "));
    }
}
