/*
 * Checks that the leaf-library reader joins "+" continuation lines into the pin list, drops
 * comment lines from cell bodies, and keeps the first of two cells that share a name.
 */
package cdl;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;

import java.nio.file.Files;
import java.nio.file.Path;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class ReadBasalSubcktTest {
    @Test
    void readsCellsFromAFileOrTheClasspath(@TempDir Path dir) throws Exception {
        Path lib = Files.writeString(dir.resolve("lib.cdl"), "* a library\n"
                + ".SUBCKT cellA A B\n+ C D\n* a comment in the body\nMN0 A B C D nch\n.ENDS\n"
                + ".SUBCKT cellA X Y\nMN0 X Y X Y nch\n.ENDS\n"
                + ".SUBCKT empty A\n* ---\n.ENDS\n");
        S013EELPSP_CDL_V0P11_CM g = new S013EELPSP_CDL_V0P11_CM();
        g.ReadBasalSubckt(lib.toString());
        Subckt cell = g.getSubckts("cellA");
        assertEquals("A B C D", cell.ownPin.toString());
        assertEquals("MN0 A B C D nch", cell.getDescription());
        assertEquals("", g.getSubckts("empty").getDescription());
        // The count is two, not three, because the second cellA does not replace the first.
        assertEquals(2, g.getSubckts().size());

        // No such file exists in the temporary directory, so the cell must come from the classpath
        // resource of that name.
        g.ReadBasalSubckt(dir.resolve("S110HDDP_leafcell.cdl").toString());
        assertNotNull(g.getSubckts("S110HDDP_TieH"));
    }
}
