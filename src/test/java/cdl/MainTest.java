/*
 * Covers two whole runs of Main. One is the argument-free default, which writes an example netlist
 * under the working directory. The other is a one-bit run whose null pointer must both propagate
 * and be reported on standard output.
 */
package cdl;

import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.net.URL;
import java.net.URLClassLoader;
import java.nio.file.Path;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class MainTest {
    @Test
    void defaultRunWritesTheExampleNetlist() throws Exception {
        // With no arguments the run writes the file checked next, relative to the working
        // directory; its top cell lacks the file name's _BW suffix.
        Main.main(new String[0]);
        String top = Netlists.check(Path.of("example/S013EELPSP_X8Y4D8_BW.cdl"));
        assertTrue(top.startsWith(".SUBCKT S013EELPSP_X8Y4D8 "), top);
    }

    /** Runs Main as the program runs it, without assertions, so the null subcell list of a one-bit array is met as a null pointer. */
    @Test
    void aNullPointerIsReportedAndEndsTheRun(@TempDir Path dir) throws Exception {
        // A null parent loads the cdl classes afresh from Main's code-source location, so their
        // assertion status is chosen here. The java.* classes, System among them, stay shared with
        // this test, which is why the output redirect below still captures what they print.
        ClassLoader loader = new URLClassLoader(new URL[] {Main.class.getProtectionDomain().getCodeSource().getLocation()}, null);
        loader.setDefaultAssertionStatus(false);
        Method main = loader.loadClass("cdl.Main").getMethod("main", String[].class);
        String[] args = {"S110HDDP_CDL", "S110HDDP_leafcell.cdl", "256", "4", "1", dir.resolve("out.cdl").toString()};
        ByteArrayOutputStream printed = new ByteArrayOutputStream();
        PrintStream stdout = System.out;
        System.setOut(new PrintStream(printed, true));
        try {
            // The Object cast passes args as one argument instead of spreading it as varargs, and
            // reflection wraps whatever main throws.
            InvocationTargetException thrown = assertThrows(InvocationTargetException.class, () -> main.invoke(null, (Object) args));
            assertInstanceOf(NullPointerException.class, thrown.getCause());
        } finally {
            System.setOut(stdout);
        }
        assertTrue(printed.toString().trim().endsWith("\nthis is error!"), printed.toString());
    }
}
