package cdl;

import static org.junit.jupiter.api.Assertions.assertTrue;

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
    void argumentsRunTheNamedGeneratorWithItsFields(@TempDir Path dir) throws Exception {
        Path out = dir.resolve("out.cdl");
        Main.main(new String[] {"S013EELPSP_CDL", "S013EELPSP_leafcell.cdl", "256", "4", "8", out.toString(), "bytewrite=true"});
        String top = Netlists.check(out);
        assertTrue(top.startsWith(".SUBCKT S013EELPSP_X64Y4D8_BW BWEN[7] "), top);
    }
}
