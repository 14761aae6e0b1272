/*
 * Checks the S110HDSP library generators. One test checks the address and data widths of a large
 * two-port top. The other shows that discharge and tie cell pins come out in the order the
 * generator uses, not the order in the library file.
 */
package cdl;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Files;
import java.nio.file.Path;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class S110HDSPFamilyTest {
    @Test
    void twoPortTopWithFourteenAddressBits(@TempDir Path dir) throws Exception {
        Path out = dir.resolve("out.cdl");
        // 16384 words need 14 address bits (2^14 = 16384), so ADR_PA[13] comes first. 16384 / 16
        // gives 1024 rows, and 9 data bits end at DIN_PA[8].
        Main.main(new String[] {"S110HDPD_CDL", "S110HDSP_leafcell.cdl", "16384", "16", "9", out.toString()});
        String top = Netlists.check(out);
        assertTrue(top.startsWith(".SUBCKT S110HDPD_X1024Y16D9 ADR_PA[13] "), top);
        assertTrue(top.contains(" DIN_PA[8] "), top);
        assertFalse(top.contains(" DIN_PA[9] "), top);
    }

    @Test
    void dischargeAndTieCellsTakeTheirPinsFromTheCode(@TempDir Path dir) throws Exception {
        // Both cells are rewritten with their pins reversed, yet the assertions below expect the
        // original order.
        String lib = new String(getClass().getResourceAsStream("/reffile/S110HDSP_leafcell.cdl").readAllBytes())
                .replace("_DischargeCells DUM_BL EMCLK S[2] S[1] S[0] VDD VSS", "_DischargeCells VSS VDD S[0] S[1] S[2] EMCLK DUM_BL")
                .replace("_BWTieL TieL VDD VSS", "_BWTieL VSS VDD TieL");
        // The file keeps the library's usual name but sits in the temporary directory, and its
        // full path is what Main receives.
        Path library = Files.writeString(dir.resolve("S110HDSP_leafcell.cdl"), lib);
        for (String generator : new String[] {"S110HDSP_CDL", "S110HDPD_CDL"}) {
            Path out = dir.resolve(generator + ".cdl");
            Main.main(new String[] {generator, library.toString(), "1024", "16", "8", out.toString()});
            String netlist = Files.readString(out);
            assertTrue(netlist.contains("_S110HDSP_LEAFCELL_DischargeCells DUM_BL EMCLK S[2] S[1] S[0] VDD VSS\n"), generator);
            assertTrue(netlist.contains("_S110HDSP_LEAFCELL_BWTieL TieL VDD VSS\n"), generator);
        }
    }
}
