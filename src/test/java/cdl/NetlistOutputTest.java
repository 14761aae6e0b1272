/*
 * Exercises how a generated cell tree is written out. The checks cover padding of the row count,
 * one definition per cell placed ahead of its users, renaming of the top cell and the memory-type
 * prefix, and whole-word renaming of children inside a leaf body. The helper builds an
 * S013EELPSP_CDL_V0P11_CM from the classpath library with 4 and 8 fixed, so only the word count
 * varies.
 */
package cdl;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.FileWriter;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.HashSet;
import java.util.Set;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class NetlistOutputTest {
    private static S013EELPSP_CDL_V0P11_CM generator(int words) throws Exception {
        S013EELPSP_CDL_V0P11_CM g = new S013EELPSP_CDL_V0P11_CM();
        g.ReadBasalSubckt("S013EELPSP_leafcell.cdl");
        g.ip_code = "S013EELPSP";
        g.generate(words, 4, 8);
        return g;
    }

    @Test
    void rowsArePaddedAndEachCellIsWrittenOnceBeforeItsParent(@TempDir Path dir) throws Exception {
        Path out = dir.resolve("out.cdl");
        // 100 words at 4 would need 25 rows, yet the expected top is X32, so the rows are padded
        // to 32. A null name keeps the generated top name.
        generator(100).output(out.toString(), null);
        String top = Netlists.check(out);
        assertTrue(top.startsWith(".SUBCKT S013EELPSP_X32Y4D8 "), top);
        Set<String> names = new HashSet<>();
        for (String line : Files.readAllLines(out)) {
            if (!line.startsWith(".SUBCKT ")) continue;
            String name = line.split(" ")[1];
            // HashSet.add returns false on a repeated name, so each cell may be defined only once.
            assertTrue(names.add(name), name);
            assertTrue(name.equals("S013EELPSP_X32Y4D8") || name.startsWith("S013EELPSP_X32Y4D8_"), name);
        }
        assertTrue(names.contains("S013EELPSP_X32Y4D8_inv"));
    }

    @Test
    void outputRenamesTheTopTheMemoryTypeAndInstances(@TempDir Path dir) throws Exception {
        S013EELPSP_CDL_V0P11_CM g = generator(32);
        g.MemoryType = "S013EELPSP";
        Path out = dir.resolve("out.cdl");
        // XI is static and shared by every test, hence the reset in finally.
        Subckt.XI = true;
        try {
            g.output(out.toString(), "MEM");
        } finally {
            Subckt.XI = false;
        }
        String text = Files.readString(out);
        // The twelve characters are ".SUBCKT ", then "MEM", then a space, so the top name must be
        // exactly MEM.
        assertEquals(".SUBCKT MEM ", Netlists.check(out).substring(0, 12));
        assertTrue(text.contains("* Top Cell Name: MEM\n"));
        assertTrue(text.contains("\n.SUBCKT MEM_LEAFCELL_TieH "), "MemoryType prefix swapped");
        assertTrue(text.contains("\n.SUBCKT MEM_inv "), "other cells prefixed");
        assertTrue(text.contains("\nXI0 "));
        assertFalse(text.contains("\nXIS013EELPSP_"));
    }

    @Test
    void aLeafBodyRenamesWholeChildNamesOnly(@TempDir Path dir) throws Exception {
        Subckt child = new Subckt("inv");
        child.newName = "T_inv";
        Subckt leaf = new Subckt("buf");
        leaf.newName = "T_buf";
        leaf.addOwnPin("A Y");
        leaf.append("XI0 A inv_out / inv\nXI1 inv_out Y / inv\n");
        // Registering the child is what lets print rename inv in the body. inv_out, which only
        // begins with inv, must stay as written.
        leaf.addSubcell(PinList.NULL(), child);
        Path out = dir.resolve("out.cdl");
        try (FileWriter os = new FileWriter(out.toFile())) {
            leaf.print(os, null, 0);
        }
        assertTrue(Files.readString(out).endsWith("\nXI0 A inv_out / T_inv\nXI1 inv_out Y / T_inv\n"));
    }
}
