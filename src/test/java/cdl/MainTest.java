package cdl;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.nio.file.Files;
import java.nio.file.Path;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class MainTest {
    @Test
    void defaultRunWritesTheExampleNetlist() throws Exception {
        Main.main(new String[0]);
        String top = Netlists.check(Path.of("example/S013EELPSP_X8Y4D8_BW.cdl"));
        assertTrue(top.startsWith(".SUBCKT S013EELPSP_X8Y4D8 "), top);
    }

    @Test
    void aLeafBodyWithoutAWordIsReportedAsAnError(@TempDir Path dir) throws Exception {
        Path lib = Files.writeString(dir.resolve("lib.cdl"), ".SUBCKT inv A VDDP VSS Y\n* ---\n.ENDS\n");
        ByteArrayOutputStream printed = new ByteArrayOutputStream();
        PrintStream stdout = System.out;
        System.setOut(new PrintStream(printed, true));
        try {
            Main.main(new String[] {"S013EELPSP_CDL_V0P11_CM", lib.toString(), "32", "4", "8", dir.resolve("out.cdl").toString()});
        } finally {
            System.setOut(stdout);
        }
        assertEquals("this is error!", printed.toString().trim());
    }
}
