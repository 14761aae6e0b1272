/*
 * Checks PinList's two text forms. With simplify set, runs of bus bits fold to name-high-low and
 * repeated pins fold to name:count. Otherwise every pin is spelt out and long lists wrap.
 */
package cdl;

import static org.junit.jupiter.api.Assertions.assertEquals;

import org.junit.jupiter.api.Test;

class PinListTest {
    private static String simple(String pins) {
        PinList pl = new PinList(pins);
        pl.simplify = true;
        return pl.toString();
    }

    @Test
    void foldsBusesAndRepeatsAndExpandsThemBack() {
        assertEquals("A-3-1 VDD:3 B", simple("A[3] A[2] A[1] VDD VDD VDD B"));
        assertEquals("A[3] A[2] A[1] VDD VDD VDD B", new PinList("A[3] A[2] A[1] VDD VDD VDD B").toString());
        assertEquals("A-1-3", simple("A[1] A[2] A[3]"));
        assertEquals("A[1] A[2] A[3]", new PinList("A[1] A[2] A[3]").toString());
        assertEquals("D-2-0", simple("D-2-0"));
        assertEquals("D[2] D[1] D[0]", new PinList("D-2-0").toString());
        // Only a neighbour index next to the last stored pin folds.
        assertEquals("A[1] B A[2]", simple("A[1] B A[2]"));
        // A[0] is not next to A[2], so the fold stops at A-3-2.
        assertEquals("A-3-2 A[0]", simple("A[3] A[2] A[0]"));
        // A bare A is not a bus bit, so it does not fold with A[1].
        assertEquals("A[1] A", simple("A[1] A"));
    }

    @Test
    void breaksAfterEveryTenthPinOnlyPastTwelve() {
        assertEquals("P[11] P[10] P[9] P[8] P[7] P[6] P[5] P[4] P[3] P[2] P[1] P[0]", new PinList("P-11-0").toString());
        // Thirteen pins break after the tenth with a newline and "+", while twelve stay on one
        // line.
        assertEquals("P[12] P[11] P[10] P[9] P[8] P[7] P[6] P[5] P[4] P[3]\n+P[2] P[1] P[0]", new PinList("P-12-0").toString());
        assertEquals("P[19] P[18] P[17] P[16] P[15] P[14] P[13] P[12] P[11] P[10]\n+"
                + "P[9] P[8] P[7] P[6] P[5] P[4] P[3] P[2] P[1] P[0]", new PinList("P-19-0").toString());
    }
}
