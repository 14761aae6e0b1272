/*
 * Runs every listed generator end to end through Main.main and checks the netlist it writes. Each
 * CSV row gives a space-separated argument string, with OUT marking where the temporary output
 * path goes, and the top cell name the run should produce. After the run, Netlists.check verifies
 * that every instance calls a cell defined earlier with the same pin count. It then returns the
 * last .SUBCKT line, whose name is compared with the expected one.
 */
package cdl;

import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Path;
import org.junit.jupiter.api.io.TempDir;
import org.junit.jupiter.params.ParameterizedTest;
import org.junit.jupiter.params.provider.CsvSource;

/** Each generator run the way the program runs it (Main with arguments), on its stand-in leaf library read from the classpath. */
class GeneratorsTest {
    /**
     * The expected names follow from the numbers: 256 words at 4 give X64Y4D9, and 2048 at 32 give
     * X64Y32D9. The prefix does not always repeat the generator name; S110HDDP_CDL, for instance,
     * is expected to yield S011HDDP_X64Y4D9_BW.
     */
    @ParameterizedTest
    @CsvSource({
        "S013EELPSP_CDL S013EELPSP_leafcell.cdl 256 4 9 OUT bytewrite=true, S013EELPSP_X64Y4D9_BW",
        "S013EELPSP_CDL_V0P10 S013EELPSP_leafcell.cdl 256 4 9 OUT bytewrite=true, S013EELPSP_X64Y4D9_BW_V0P10",
        "S013EELPSP_CDL_V0P10 S013EELPSP_leafcell.cdl 256 4 9 OUT, S013EELPSP_X64Y4D9_V0P10",
        "S013EELPSP_CDL_V0P10_TC S013EELPSP_leafcell.cdl 256 4 9 OUT bytewrite=true, S013EELPSP_X64Y4D9_BW_V0P10",
        "S013EELPSP_CDL_V0P11 S013EELPSP_leafcell.cdl 256 4 9 OUT bytewrite=true, S013EELPSP_X64Y4D9_BW_V0P11",
        "S013EELPSP_CDL_V0P11_TC S013EELPSP_leafcell.cdl 256 4 9 OUT bytewrite=true, S013EELPSP_X64Y4D9_BW_V0P11",
        "S013EELPSP_CDL_V0P11_CM S013EELPSP_leafcell.cdl 256 4 9 OUT bytewrite=true ip_code=S013EELPSP, S013EELPSP_X64Y4D9_BW",
        "S013LLLCSP_CDL_V0P11_CM S013EELPSP_leafcell.cdl 256 4 9 OUT bytewrite=true ip_code=S013LLLCSP, S013LLLCSP_X64Y4D9_BW",
        "S013EELPDP_CDL S013EELPDP_leafcell.cdl 256 4 9 OUT bytewrite=true, S013EELPDP_X64Y4D9_BW",
        "S013EELPDP_CDL_V0P1 S013EELPDP_leafcell.cdl 256 4 9 OUT bytewrite=true, S013EELPDP_X64Y4D9_BW_V0P1",
        "S013EELPDP_CDL_V0P1_TC S013EELPDP_leafcell.cdl 256 4 9 OUT bytewrite=true, S013EELPDP_X64Y4D9_BW_V0P1",
        "S013EELPDP_CDL_V0P2 S013EELPDP_leafcell.cdl 256 4 9 OUT bytewrite=true, S013EELPDP_X64Y4D9_BW_V0P2",
        "S013EELPDP_CDL_V0P2_TC S013EELPDP_leafcell.cdl 256 4 9 OUT bytewrite=true, S013EELPDP_X64Y4D9_BW_V0P2",
        "S013EELPDP_CDL_V0P2_CM S013EELPDP_leafcell.cdl 256 4 9 OUT bytewrite=true ip_code=S013EELPDP, S013EELPDP_X64Y4D9_BW",
        "S013EELP2P_CDL_V0P2_CM S013EELPDP_leafcell.cdl 256 4 9 OUT bytewrite=true ip_code=S013EELP2P, S013EELP2P_X64Y4D9_BW",
        "S110HDDP_CDL S110HDDP_leafcell.cdl 256 4 9 OUT bytewrite=true, S011HDDP_X64Y4D9_BW",
        "S130HDDP_CDL_CM S110HDDP_leafcell.cdl 256 4 9 OUT bytewrite=true, S013HDDP_X64Y4D9_BW",
        "S110HD2P_CDL_CM S110HDDP_leafcell.cdl 256 4 9 OUT bytewrite=true, S011HD2P_X64Y4D9_BW",
        "S130HD2P_CDL_CM S110HDDP_leafcell.cdl 256 4 9 OUT bytewrite=true, S011HD2P_X64Y4D9_BW",
        "S110HDSP_CDL S110HDSP_leafcell.cdl 2048 32 9 OUT bytewrite=true, S110HDSP_X64Y32D9_BW",
        "S110HDPD_CDL S110HDSP_leafcell.cdl 2048 32 9 OUT bytewrite=true, S110HDPD_X64Y32D9_BW",
    })
    void generatorWritesAConsistentNetlist(String args, String top, @TempDir Path dir) throws Exception {
        Path out = dir.resolve("out.cdl");
        // Splitting on single spaces means the temporary path must contain no space, or it would
        // reach Main as several arguments.
        Main.main(args.replace("OUT", out.toString()).split(" "));
        String line = Netlists.check(out);
        // The trailing space makes this an exact name match, so a top named ..._BW_V0P10 would not
        // pass where ..._BW is expected.
        assertTrue(line.startsWith(".SUBCKT " + top + " "), line);
    }
}
