package cdl;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.HashMap;
import java.util.Map;

/** Reads a written netlist and checks that every instance names a cell defined above it with as many pins. */
class Netlists {
    /** Returns the last .SUBCKT line (the top cell and its pins), with "+" lines joined. */
    static String check(Path file) throws IOException {
        String text = Files.readString(file).replace("\n+", " ");
        Map<String, Integer> pins = new HashMap<>();
        String top = null;
        for (String line : text.split("\n")) {
            String[] t = line.trim().split("\\s+");
            if (t[0].equals(".SUBCKT")) {
                pins.put(t[1], count(t, 2, t.length));
                top = line;
            } else if (t[0].startsWith("X")) {
                String cell = t[t.length - 1];
                assertTrue(pins.containsKey(cell), "undefined " + cell + " in: " + line);
                assertEquals(pins.get(cell), count(t, 1, t.length - 1), line);
            }
        }
        return top;
    }

    /** Runs Main on args, with OUT standing for the output file, and returns the netlist with "+" lines joined. */
    static String run(Path dir, String args) throws Exception {
        Path out = dir.resolve("out.cdl");
        Main.main(args.replace("OUT", out.toString()).split(" "));
        return Files.readString(out).replace("\n+", " ");
    }

    private static int count(String[] t, int from, int to) {
        int n = 0;
        for (int i = from; i < to; i++) if (!t[i].contains("=") && !t[i].equals("/")) n++;
        return n;
    }
}
