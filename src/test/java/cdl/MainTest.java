package cdl;

import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Path;
import org.junit.jupiter.api.Test;

class MainTest {
    @Test
    void defaultRunWritesTheExampleNetlist() throws Exception {
        Main.main(new String[0]);
        String top = Netlists.check(Path.of("example/S013EELPSP_X8Y4D8_BW.cdl"));
        assertTrue(top.startsWith(".SUBCKT S013EELPSP_X8Y4D8 "), top);
    }
}
