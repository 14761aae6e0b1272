/*
 * Builds the subcircuit hierarchy for an array sized by rows, mux and bits, from the top override
 * down through private builders to gate and cell leaves. Each builder makes a Subckt, sets its pin
 * string with addOwnPin, adds children with addSubcell and returns what addSubckt gives back.
 * Leaf-based builders pass PinList.NULL() for their children and return null when leaf yields
 * null. Child builders run again at every use. Rows sets the WL ranges and the count of 8-row
 * decoders, mux picks the 4- or 8-column variants, and bits splits into right and left halves; the
 * inherited bytewrite, sop and vmine flags alter names and pins.
 */
package cdl;

/**
 * Only top is overridden from the superclass; every private builder here is reached from top,
 * either directly or through another builder.
 */
public class S013EELPSP_CDL_V0P10 extends S110HDSPMemNetlist {

    // basic gates
    private Subckt inv() {
        // This null check right after leaf is the guard every leaf-based builder repeats: on a
        // null block no pin is set, nothing is added, and null goes back to the caller.
        Subckt block = leaf("inv");
        if (block == null) {
            return null;
        }
        // Besides the five ports, the string carries pw, pl, nw and nl assignments, which
        // addOwnPin receives in the same space-separated string; sizing edits for this gate happen
        // here.
        String pinlist = "A VDDP VSS Y pw=1u pl=180n nw=1u nl=180n";

        block.addOwnPin(pinlist);

        // Callers hand this return value straight to addSubcell, so the parent's child is what
        // addSubckt returns.
        return addSubckt(block);

    }

    private Subckt nor2() {
        Subckt block = leaf("nor2");
        if (block == null) {
            return null;
        }
        // Same sizing keys as inv, with a second input B placed ahead of the supplies.
        String pinlist = "A B VDDP VSS Y pw=1u pl=180n nw=1u nl=180n";

        block.addOwnPin(pinlist);

        return addSubckt(block);

    }

    private Subckt nand2() {
        Subckt block = leaf("nand2");
        if (block == null) {
            return null;
        }
        // The lengths here and in nand3 are written 180.0n, while inv, nor2 and tgate use 180n;
        // each string is passed on exactly as written.
        String pinlist = "A B VDDP VSS Y pw=1u pl=180.0n nw=1u nl=180.0n";

        block.addOwnPin(pinlist);

        return addSubckt(block);

    }

    private Subckt nand3() {
        Subckt block = leaf("nand3");
        if (block == null) {
            return null;
        }
        String pinlist = "A B C VDDP VSS Y pw=1u pl=180.0n nw=1u nl=180.0n";

        block.addOwnPin(pinlist);

        return addSubckt(block);

    }

    private Subckt tgate() {
        Subckt block = leaf("tgate");
        if (block == null) {
            return null;
        }
        // Six ports precede the sizing keys: A and Y, the enable pair EN and ENX, and the two
        // supplies.
        String pinlist = "A EN ENX VDDP VSS Y pw=1u pl=180n nw=1u nl=180n";

        block.addOwnPin(pinlist);

        return addSubckt(block);

    }

    /**
     * First builder with children: each child is added with PinList.NULL() in place of a
     * connection string, and calling inv(), nor2() and nand2() here runs those builders again for
     * this parent.
     */
    private Subckt MUX2() {
        Subckt block = leaf("MUX2");
        if (block == null) {
            return null;
        }
        String pinlist = "I0 I1 S VDDP VSS Z";

        block.addOwnPin(pinlist);

        block.addSubcell(PinList.NULL(), inv());
        block.addSubcell(PinList.NULL(), nor2());
        block.addSubcell(PinList.NULL(), nand2());
        return addSubckt(block);

    }

    /**
     * Wraps one inv child behind the VDDP VSS Vin Vout ports; delay100p below has the same shape
     * under a different leaf name and pin spelling.
     */
    private Subckt S013EELPSP_delayline_2p4() {
        Subckt block = leaf("S013EELPSP_delayline_2p4");
        if (block == null) {
            return null;
        }
        String pinlist = "VDDP VSS Vin Vout";

        block.addOwnPin(pinlist);

        block.addSubcell(PinList.NULL(), inv());
        return addSubckt(block);

    }

    /**
     * Combines MUX2 and the 2p4 delay line behind A, SM, supplies and Y; one call runs MUX2, the
     * delay line and, through them, inv, nor2 and nand2.
     */
    private Subckt buffer_split_right0_mode() {
        Subckt block = leaf("buffer_split_right0_mode");
        if (block == null) {
            return null;
        }
        String pinlist = "A SM VDDP VSS Y";

        block.addOwnPin(pinlist);

        block.addSubcell(PinList.NULL(), MUX2());
        block.addSubcell(PinList.NULL(), S013EELPSP_delayline_2p4());
        return addSubckt(block);

    }

    /**
     * Has the OP pair and four S pins, S[3] to S[0], with inv and nand2 children; OPDEC further
     * down has only three S pins and adds nor2, so the two leaves are not interchangeable.
     */
    private Subckt S013EELPSP_LEAFCELL_Logic_OPDEC() {
        Subckt block = leaf("S013EELPSP_LEAFCELL_Logic_OPDEC");
        if (block == null) {
            return null;
        }
        String pinlist = "OP[1] OP[0] S[3] S[2] S[1] S[0] VDDP VSS";

        block.addOwnPin(pinlist);

        block.addSubcell(PinList.NULL(), inv());
        block.addSubcell(PinList.NULL(), nand2());
        return addSubckt(block);

    }

    private Subckt S013EELPSP_LEAFCELL_delay100p() {
        Subckt block = leaf("S013EELPSP_LEAFCELL_delay100p");
        if (block == null) {
            return null;
        }
        String pinlist = "VDDP VSS in out";

        block.addOwnPin(pinlist);

        block.addSubcell(PinList.NULL(), inv());
        return addSubckt(block);

    }

    /**
     * Gathers inv, tgate, Logic_OPDEC and delay100p under one leaf; it is built only as a child of
     * CLKDRV_mode_V1.
     */
    private Subckt S013EELPSP_LEAFCELL_FIXDL() {
        Subckt block = leaf("S013EELPSP_LEAFCELL_FIXDL");
        if (block == null) {
            return null;
        }
        String pinlist = "EMCLK IN OP[1] OP[0] VDDP VSS prc";

        block.addOwnPin(pinlist);

        block.addSubcell(PinList.NULL(), inv());
        block.addSubcell(PinList.NULL(), tgate());
        block.addSubcell(PinList.NULL(), S013EELPSP_LEAFCELL_Logic_OPDEC());
        block.addSubcell(PinList.NULL(), S013EELPSP_LEAFCELL_delay100p());
        return addSubckt(block);

    }

    /**
     * One BL/BLX pair with the DBA/DBAX and DIN/DINX pairs and YS; YMUX4 and YMUX8 each list it
     * once as their only child.
     */
    private Subckt S013EELPSP_LEAFCELL_YMUXB() {
        Subckt block = leaf("S013EELPSP_LEAFCELL_YMUXB");
        if (block == null) {
            return null;
        }
        String pinlist = "BL BLX DBA DBAX DIN DINX VDDP VSS YS";

        block.addOwnPin(pinlist);

        block.addSubcell(PinList.NULL(), inv());
        return addSubckt(block);

    }

    /**
     * Eleven address pins, A[10] to A[0]; ESDA14 below has twelve. The logic cell picks this one
     * for mux 4 and the other otherwise, matching the 11 and 12 address positions of its XA and YA
     * pins.
     */
    private Subckt S013EELPSP_LEAFCELL_ESDA13() {
        Subckt block = leaf("S013EELPSP_LEAFCELL_ESDA13");
        if (block == null) {
            return null;
        }
        String pinlist = "A[10] A[9] A[8] A[7] A[6] A[5] A[4] A[3] A[2]"
                + "  A[1] A[0] CEN CLK S[1] S[0] VDDP VSS WEN";

        block.addOwnPin(pinlist);

        return addSubckt(block);

    }

    private Subckt S013EELPSP_LEAFCELL_ESDA14() {
        Subckt block = leaf("S013EELPSP_LEAFCELL_ESDA14");
        if (block == null) {
            return null;
        }
        String pinlist = "A[11] A[10] A[9] A[8] A[7] A[6] A[5] A[4] A[3] A[2]"
                + "  A[1] A[0] CEN CLK S[1] S[0] VDDP VSS WEN";

        block.addOwnPin(pinlist);

        return addSubckt(block);

    }

    /**
     * Like PX4 but with an extra RDE pin and a nor2 child; the logic cell instantiates both for
     * every mux value.
     */
    private Subckt S013EELPSP_LEAFCELL_PXA() {
        Subckt block = leaf("S013EELPSP_LEAFCELL_PXA");
        if (block == null) {
            return null;
        }
        String pinlist = "A[0] A[1] CLK CLKX PX[3] PX[2] PX[1] PX[0] RDE "
                + " VDDP VSS";

        block.addOwnPin(pinlist);

        block.addSubcell(PinList.NULL(), inv());
        block.addSubcell(PinList.NULL(), nor2());
        block.addSubcell(PinList.NULL(), tgate());
        block.addSubcell(PinList.NULL(), nand2());

        return addSubckt(block);

    }

    /**
     * Two A pins, the CLK pair, four FCKX pins and WLCKX. Only the mux 4 logic cell includes it,
     * while FPREDEC, with three A pins and eight FCKX pins, is used for both mux values.
     */
    private Subckt S013EELPSP_LEAFCELL_FPREDEC_YX() {
        Subckt block = leaf("S013EELPSP_LEAFCELL_FPREDEC_YX");
        if (block == null) {
            return null;
        }
        String pinlist = "A[0] A[1] CLK CLKX FCKX[3] FCKX[2]"
                + "  FCKX[1] FCKX[0] VDDP VSS WLCKX";

        block.addOwnPin(pinlist);

        block.addSubcell(PinList.NULL(), inv());
        block.addSubcell(PinList.NULL(), tgate());
        block.addSubcell(PinList.NULL(), nor2());
        block.addSubcell(PinList.NULL(), nand2());

        return addSubckt(block);
    }

    private Subckt S013EELPSP_LEAFCELL_FPREDEC() {
        Subckt block = leaf("S013EELPSP_LEAFCELL_FPREDEC");
        if (block == null) {
            return null;
        }
        String pinlist = "A[0] A[1] A[2] CLK CLKX FCKX[7] FCKX[6]"
                + "  FCKX[5] FCKX[4] FCKX[3] FCKX[2] FCKX[1] FCKX[0] VDDP VSS WLCKX";

        block.addOwnPin(pinlist);

        block.addSubcell(PinList.NULL(), inv());
        block.addSubcell(PinList.NULL(), nand3());
        block.addSubcell(PinList.NULL(), tgate());
        block.addSubcell(PinList.NULL(), nor2());

        return addSubckt(block);

    }

    private Subckt S013EELPSP_LEAFCELL_PX4() {
        Subckt block = leaf("S013EELPSP_LEAFCELL_PX4");
        if (block == null) {
            return null;
        }
        String pinlist = "A[0] A[1] CLK CLKX PX[3] PX[2] PX[1] PX[0] VDDP "
                + " VSS";

        block.addOwnPin(pinlist);

        block.addSubcell(PinList.NULL(), inv());
        block.addSubcell(PinList.NULL(), tgate());
        block.addSubcell(PinList.NULL(), nand2());

        return addSubckt(block);

    }

    /**
     * TieL_S and TieH_S have the same pins as TieL and TieH but separate leaf names; the _S pair
     * is built only under SOP, the plain pair only in top.
     */
    private Subckt S013EELPSP_LEAFCELL_TieL_S() {
        Subckt block = leaf("S013EELPSP_LEAFCELL_TieL_S");
        if (block == null) {
            return null;
        }
        String pinlist = "TieL VDDP VSS";

        block.addOwnPin(pinlist);

        return addSubckt(block);

    }

    private Subckt S013EELPSP_LEAFCELL_TieH_S() {
        Subckt block = leaf("S013EELPSP_LEAFCELL_TieH_S");
        if (block == null) {
            return null;
        }
        String pinlist = "Tie_high VDDP VSS";

        block.addOwnPin(pinlist);

        return addSubckt(block);

    }

    /**
     * Pairs inv and tgate behind EMCLK, STWL and the supplies; SOP is its only parent.
     */
    private Subckt S013EELPSP_LEAFCELL_STWL_DEC() {
        Subckt block = leaf("S013EELPSP_LEAFCELL_STWL_DEC");
        if (block == null) {
            return null;
        }
        String pinlist = "EMCLK STWL VDDP VSS";

        block.addOwnPin(pinlist);

        block.addSubcell(PinList.NULL(), inv());
        block.addSubcell(PinList.NULL(), tgate());
        return addSubckt(block);

    }

    /**
     * A leaf with no children: DUM_BL, EMCLK, three S pins and the supplies.
     */
    private Subckt S013EELPSP_LEAFCELL_DischargeCells() {
        Subckt block = leaf("S013EELPSP_LEAFCELL_DischargeCells");
        if (block == null) {
            return null;
        }
        String pinlist = "DUM_BL EMCLK S[2] S[1] S[0] VDDP VSS";

        block.addOwnPin(pinlist);

        return addSubckt(block);

    }

    private Subckt S013EELPSP_LEAFCELL_OPDEC() {
        Subckt block = leaf("S013EELPSP_LEAFCELL_OPDEC");
        if (block == null) {
            return null;
        }
        String pinlist = "OP[1] OP[0] S[2] S[1] S[0] VDDP VSS";

        block.addOwnPin(pinlist);

        block.addSubcell(PinList.NULL(), inv());
        block.addSubcell(PinList.NULL(), nor2());
        block.addSubcell(PinList.NULL(), nand2());
        return addSubckt(block);

    }

    /**
     * Collects STWL_DEC, OPDEC, DischargeCells and both _S tie cells. top instantiates it with no
     * check of the sop flag, joining DBL_right and STWL_right to the right array's DBL and STWL
     * ports, so it is present whether or not sop is set.
     */
    private Subckt S013EELPSP_SOP() {
        Subckt block = leaf("S013EELPSP_SOP");
        if (block == null) {
            return null;
        }
        // S[2] comes before S[3] here, the reverse of the descending order used elsewhere; top's
        // connection string follows the same order.
        String pinlist = "DBL_right EMCLK S[2] S[3] STWL_right VDDP VSS";

        block.addOwnPin(pinlist);

        block.addSubcell(PinList.NULL(), S013EELPSP_LEAFCELL_STWL_DEC());
        block.addSubcell(PinList.NULL(), S013EELPSP_LEAFCELL_TieH_S());
        block.addSubcell(PinList.NULL(), S013EELPSP_LEAFCELL_OPDEC());
        block.addSubcell(PinList.NULL(), S013EELPSP_LEAFCELL_DischargeCells());
        block.addSubcell(PinList.NULL(), S013EELPSP_LEAFCELL_TieL_S());
        return addSubckt(block);

    }

    private Subckt S013EELPSP_LEAFCELL_TieH() {
        Subckt block = leaf("S013EELPSP_LEAFCELL_TieH");
        if (block == null) {
            return null;
        }
        String pinlist = "Tie_high VDDP VSS";

        block.addOwnPin(pinlist);

        return addSubckt(block);

    }

    private Subckt S013EELPSP_LEAFCELL_TieL() {
        Subckt block = leaf("S013EELPSP_LEAFCELL_TieL");
        if (block == null) {
            return null;
        }
        String pinlist = "TieL VDDP VSS";

        block.addOwnPin(pinlist);

        return addSubckt(block);

    }

    /**
     * The left and right RWL decoders differ only in their output pin name, RWLL or RWLR. top
     * feeds the left one the plain clocks and INTCLKX and the right one the _right clocks and
     * INTCLKX_right, with RDE shared.
     */
    private Subckt S013EELPSP_LEAFCELL_RWL_DEC_left() {
        Subckt block = leaf("S013EELPSP_LEAFCELL_RWL_DEC_left");
        if (block == null) {
            return null;
        }
        String pinlist = "CLK CLKX RDE RWLL VDDP VSS WLCKX";

        block.addOwnPin(pinlist);

        block.addSubcell(PinList.NULL(), inv());
        block.addSubcell(PinList.NULL(), tgate());
        return addSubckt(block);

    }

    private Subckt S013EELPSP_LEAFCELL_RWL_DEC_right() {
        Subckt block = leaf("S013EELPSP_LEAFCELL_RWL_DEC_right");
        if (block == null) {
            return null;
        }
        String pinlist = "CLK CLKX RDE RWLR VDDP VSS WLCKX";

        block.addOwnPin(pinlist);

        block.addSubcell(PinList.NULL(), inv());
        block.addSubcell(PinList.NULL(), tgate());
        return addSubckt(block);

    }

    /**
     * FDEC_right and FDEC_left differ only in the pin WLR or WLL; each is listed once under the
     * XDEC leaf of the same side.
     */
    private Subckt S013EELPSP_LEAFCELL_FDEC_right() {
        Subckt block = leaf("S013EELPSP_LEAFCELL_FDEC_right");
        if (block == null) {
            return null;
        }
        String pinlist = "FCKX PABC PABCX VDDP VSS WLR";

        block.addOwnPin(pinlist);

        block.addSubcell(PinList.NULL(), inv());
        block.addSubcell(PinList.NULL(), tgate());
        return addSubckt(block);

    }

    private Subckt S013EELPSP_LEAFCELL_FDEC_left() {
        Subckt block = leaf("S013EELPSP_LEAFCELL_FDEC_left");
        if (block == null) {
            return null;
        }
        String pinlist = "FCKX PABC PABCX VDDP VSS WLL";

        block.addOwnPin(pinlist);

        block.addSubcell(PinList.NULL(), inv());
        block.addSubcell(PinList.NULL(), tgate());
        return addSubckt(block);

    }

    /**
     * An 8-row leaf with eight FCKX pins, single PXA, PXB and PXC pins and eight WLR pins;
     * XDECN_right places one copy per group of eight rows.
     */
    private Subckt S013EELPSP_LEAFCELL_XDEC_right() {
        Subckt block = leaf("S013EELPSP_LEAFCELL_XDEC_right");
        if (block == null) {
            return null;
        }
        String pinlist = "FCKX[7] FCKX[6] FCKX[5] FCKX[4] FCKX[3]"
                + "  FCKX[2] FCKX[1] FCKX[0] PXA PXB PXC VDDP VSS WLR[7] WLR[6] WLR[5] WLR[4]"
                + "  WLR[3] WLR[2] WLR[1] WLR[0]";

        block.addOwnPin(pinlist);

        block.addSubcell(PinList.NULL(), inv());
        block.addSubcell(PinList.NULL(), nand3());
        block.addSubcell(PinList.NULL(), S013EELPSP_LEAFCELL_FDEC_right());
        return addSubckt(block);

    }

    /**
     * Mirror of XDEC_right for the left side; only the WLL names and the order of the children
     * differ.
     */
    private Subckt S013EELPSP_LEAFCELL_XDEC_left() {
        Subckt block = leaf("S013EELPSP_LEAFCELL_XDEC_left");
        if (block == null) {
            return null;
        }
        String pinlist = "FCKX[7] FCKX[6] FCKX[5] FCKX[4] FCKX[3]"
                + "  FCKX[2] FCKX[1] FCKX[0] PXA PXB PXC VDDP VSS WLL[7] WLL[6] WLL[5] WLL[4]"
                + "  WLL[3] WLL[2] WLL[1] WLL[0]";

        block.addOwnPin(pinlist);

        block.addSubcell(PinList.NULL(), inv());
        block.addSubcell(PinList.NULL(), S013EELPSP_LEAFCELL_FDEC_left());
        block.addSubcell(PinList.NULL(), nand3());
        return addSubckt(block);

    }

    /**
     * Builds the left decoder column for N rows from N / 8 copies of XDEC_left, each given its own
     * slice of the WLL range and one line from each of the PXA, PXB and PXC groups.
     */
    private Subckt S013EELPSP_XDECN_left(int N) {
        // Integer division: N must be a multiple of 8 for every row to get a decoder, because rows
        // past the last full group of eight fall outside all instances.
        int xdec = N / 8;
        // The count goes into the name without a separator, so N = 64 gives S013EELPSP_XDEC8left
        // here and S013EELPSP_XDEC8right in the right builder.
        Subckt block = new Subckt("S013EELPSP_XDEC" + xdec + "left");

        // Each predecode range is capped at four lines. For N = 64 (xdec 8): PXA_left-3-0,
        // PXB_left-1-0 from (8 - 1) / 4 = 1, PXC_left-0-0 from 7 / 16 = 0, and WLL-63-0. For N =
        // 16 (xdec 2), PXA shrinks to PXA_left-1-0; from N = 512 (xdec 64) upward, all three are
        // 3-0. top builds the same ranges for its connection, so the formulas must change
        // together.
        String pinlist = "FCKX_left-7-0 PXA_left-" + (xdec >= 4 ? 3 : xdec - 1) + "-0 "
                + "PXB_left-" + ((xdec - 1) / 4 > 3 ? 3 : (xdec - 1) / 4) + "-0 "
                + "PXC_left-" + ((xdec - 1) / 16 > 3 ? 3 : (xdec - 1) / 16) + "-0 "
                + "VDDP VSS WLL-" + (N - 1) + "-0";

        block.addOwnPin(pinlist);

        // one 8-row decoder per group of word lines, highest group first
        for (int i = xdec - 1; i >= 0; i--) {
            // Group i takes PXA line i % 4, so consecutive groups of eight rows step through all
            // four PXA lines.
            String px = "PXA_left[" + i % 4 + "] ";
            // Groups 64 and above fold back onto 0 to 63, so for N = 1024, group 100 reuses the
            // PXB and PXC lines of group 36.
            int m = i < 64 ? i : i - 64;
            // Both branches compute (m / 4) mod 4: for m below 32, m / 4 runs 0 to 7 and values
            // above 3 drop by 4; for m of 32 or more, the same is done on m - 32. Example m = 45:
            // (45 - 32) / 4 = 3, giving PXB_left[3].
            if (m < 32) {
                px = px + "PXB_left[" + (m / 4 > 3 ? m / 4 - 4 : m / 4) + "] ";
            } else {
                px = px + "PXB_left[" + ((m - 32) / 4 > 3 ? (m - 32) / 4 - 4 : (m - 32) / 4) + "] ";
            }
            // m / 16 stays between 0 and 3 because m is below 64; group 45 gets PXC_left[2].
            px = px + "PXC_left[" + m / 16 + "] ";
            // The group's WLL slice runs from (i + 1) * 8 - 1 down to i * 8, and all eight FCKX
            // lines are shared by every group. For N = 512, group 45 connects PXA_left[1],
            // PXB_left[3], PXC_left[2] and WLL-367-360.
            block.addSubcell("FCKX_left-7-0 " + px + " VDDP VSS WLL-" + ((i + 1) * 8 - 1) + "-" + i * 8,
                    S013EELPSP_LEAFCELL_XDEC_left());
        }
        return addSubckt(block);
    }

    /**
     * Same construction as XDECN_left with _right names, WLR lines and XDEC_right children; the
     * index arithmetic is duplicated, so a change on one side belongs on the other too.
     */
    private Subckt S013EELPSP_XDECN_right(int N) {
        int xdec = N / 8;
        Subckt block = new Subckt("S013EELPSP_XDEC" + xdec + "right");

        String pinlist = "FCKX_right-7-0 PXA_right-" + (xdec >= 4 ? 3 : xdec - 1) + "-0 "
                + "PXB_right-" + ((xdec - 1) / 4 > 3 ? 3 : (xdec - 1) / 4) + "-0 "
                + "PXC_right-" + ((xdec - 1) / 16 > 3 ? 3 : (xdec - 1) / 16) + "-0 "
                + "VDDP VSS WLR-" + (N - 1) + "-0";

        block.addOwnPin(pinlist);

        // one 8-row decoder per group of word lines, highest group first
        for (int i = xdec - 1; i >= 0; i--) {
            String px = "PXA_right[" + i % 4 + "] ";
            int m = i < 64 ? i : i - 64;
            if (m < 32) {
                px = px + "PXB_right[" + (m / 4 > 3 ? m / 4 - 4 : m / 4) + "] ";
            } else {
                px = px + "PXB_right[" + ((m - 32) / 4 > 3 ? (m - 32) / 4 - 4 : (m - 32) / 4) + "] ";
            }
            px = px + "PXC_right[" + m / 16 + "] ";
            block.addSubcell("FCKX_right-7-0 " + px + " VDDP VSS WLR-" + ((i + 1) * 8 - 1) + "-" + i * 8,
                    S013EELPSP_LEAFCELL_XDEC_right());
        }
        return addSubckt(block);
    }

    /**
     * Eight BL/BLX pairs, the DB/DBX and DIN/DINX pairs and YS[7] to YS[0]; YMUX4 below has the
     * same shape with four of each, and both list a single YMUXB child.
     */
    private Subckt S013EELPSP_LEAFCELL_YMUX8() {

        Subckt block = leaf("S013EELPSP_LEAFCELL_YMUX8");
        if (block == null) {
            return null;
        }
        String pinlist = "BL[7] BL[6] BL[5] BL[4] BL[3] BL[2] BL[1]"
                + "  BL[0] BLX[7] BLX[6] BLX[5] BLX[4] BLX[3] BLX[2] BLX[1] BLX[0] DB DBX DIN "
                + " DINX VDDP VSS YS[7] YS[6] YS[5] YS[4] YS[3] YS[2] YS[1] YS[0]";

        block.addOwnPin(pinlist);

        block.addSubcell(PinList.NULL(), S013EELPSP_LEAFCELL_YMUXB());

        return addSubckt(block);

    }

    private Subckt S013EELPSP_LEAFCELL_YMUX4() {

        Subckt block = leaf("S013EELPSP_LEAFCELL_YMUX4");
        if (block == null) {
            return null;
        }
        String pinlist = "BL[3] BL[2] BL[1] BL[0] BLX[3] BLX[2] BLX[1]"
                + "  BLX[0] DB DBX DIN DINX VDDP VSS YS[3] YS[2] YS[1] YS[0]";

        block.addOwnPin(pinlist);

        block.addSubcell(PinList.NULL(), S013EELPSP_LEAFCELL_YMUXB());

        return addSubckt(block);

    }

    /**
     * Leaf with DB/DBX, DOUT and the ck1 and ck4 pins, built under the YMX...SAWR_BW cell for both
     * mux values.
     */
    private Subckt S013EELPSP_LEAFCELL_SA8() {
        Subckt block = leaf("S013EELPSP_LEAFCELL_SA8");
        if (block == null) {
            return null;
        }
        String pinlist = "DB DBX DOUT VDDP VSS ck1 ck4";

        block.addOwnPin(pinlist);

        block.addSubcell(PinList.NULL(), inv());
        block.addSubcell(PinList.NULL(), nand2());

        return addSubckt(block);

    }

    /**
     * The leaf pins are fixed, so its BWEN pin exists even when bytewrite is off; the
     * YMX...SAWR_BW builder includes it for both mux values.
     */
    private Subckt S013EELPSP_LEAFCELL_DATAIN() {
        Subckt block = leaf("S013EELPSP_LEAFCELL_DATAIN");
        if (block == null) {
            return null;
        }
        String pinlist = "BWEN CLK CLKX D DATA DX VDDP VSS WE";

        block.addOwnPin(pinlist);

        block.addSubcell(PinList.NULL(), inv());
        block.addSubcell(PinList.NULL(), tgate());
        block.addSubcell(PinList.NULL(), nand2());
        return addSubckt(block);

    }

    /**
     * Carries the clock and control pins in plain and _right forms. Besides four gates it builds
     * FIXDL and buffer_split_right0_mode, so one call here runs the whole chain down to MUX2 and
     * the delay cells.
     */
    private Subckt S013EELPSP_LEAFCELL_CLKDRV_mode_V1() {
        Subckt block = leaf("S013EELPSP_LEAFCELL_CLKDRV_mode_V1");
        if (block == null) {
            return null;
        }
        // Its opening run of pins, ACTRCLK through FB_right, is the same sequence that starts the
        // logic cell's own pin list; the doubled and leading spaces stay in the joined string.
        String pinlist = "ACTRCLK ACTRCLKX ACTRCLKX_right  ACTRCLK_right CEN CLK "
                + "DCTRCLK DCTRCLKX DCTRCLKX_right DCTRCLK_right EMCLK "
                + " FB_right INTCLKX INTCLKX_right S[1] S[0] SACK1 SACK1_right "
                + "SACK4 SACK4_right"
                + " "
                + " SM VDDP VMINE VSS WE WEN WE_right";

        block.addOwnPin(pinlist);

        block.addSubcell(PinList.NULL(), inv());
        block.addSubcell(PinList.NULL(), tgate());
        block.addSubcell(PinList.NULL(), nor2());
        block.addSubcell(PinList.NULL(), nand2());

        block.addSubcell(PinList.NULL(), S013EELPSP_LEAFCELL_FIXDL());

        block.addSubcell(PinList.NULL(), buffer_split_right0_mode());

        return addSubckt(block);

    }

    /**
     * Builds the shared control block: the mux value enters the leaf name, sets the YA, YX and
     * YX_right widths and chooses which address and predecode leaves sit inside.
     */
    private Subckt S013EELPSP_LEAFCELL_Logic_common_mode_YN(int mux) {

        // For mux 8 the name ends Logic_common_mode_Y8; any value other than 4, not only 8, takes
        // the wider pins and ESDA14 below.
        Subckt block = leaf("S013EELPSP_LEAFCELL_Logic_common_mode_Y" + mux);
        if (block == null) {
            return null;
        }
        String pinlist = "ACTRCLK ACTRCLKX ACTRCLKX_right  ACTRCLK_right CEN CLK "
                + "DCTRCLK DCTRCLKX  DCTRCLKX_right DCTRCLK_right EMCLK "
                + " FB_right  FCKX-7-0  FCKX_right-7-0 INTCLKX INTCLKX_right "
                + "PXA-3-0 PXA_right-3-0  PXB-3-0 PXB_right-3-0 PXC-3-0 PXC_right-3-0 "
                + " RDE S[1] S[0] SACK1 SACK1_right SACK4 SACK4_right "
                + " SM VDDP VMINE VSS WE WEN WE_right "
                + " XA-8-0 ";
        // mux 4 adds YA-1-0 and four-line YX buses, giving 9 XA plus 2 YA = 11 address positions;
        // otherwise YA-2-0 and eight-line YX buses give 12. top pads its address to the same
        // counts with TIEL.
        if (mux == 4) {
            pinlist = pinlist + " YA-1-0 YX-3-0 YX_right-3-0";
        } else {
            pinlist = pinlist + " YA-2-0 YX-7-0 YX_right-7-0";
        }

        block.addOwnPin(pinlist);

        // FPREDEC_YX joins only the mux 4 variant; PX4, PXA, FPREDEC and the clock driver follow
        // in both cases.
        if (mux == 4) {
            block.addSubcell(PinList.NULL(), S013EELPSP_LEAFCELL_ESDA13());
            block.addSubcell(PinList.NULL(), S013EELPSP_LEAFCELL_FPREDEC_YX());
        } else {
            block.addSubcell(PinList.NULL(), S013EELPSP_LEAFCELL_ESDA14());

        }

        block.addSubcell(PinList.NULL(), S013EELPSP_LEAFCELL_PX4());

        block.addSubcell(PinList.NULL(), S013EELPSP_LEAFCELL_PXA());
        block.addSubcell(PinList.NULL(), S013EELPSP_LEAFCELL_FPREDEC());

        block.addSubcell(PinList.NULL(), S013EELPSP_LEAFCELL_CLKDRV_mode_V1());

        return addSubckt(block);

    }

    /**
     * Builds the per-bit column periphery: mux sets the BL, BLX and YX widths and picks YMUX8 or
     * YMUX4, with inv, SA8 and DATAIN added in either case.
     */
    private Subckt S013EELPSP_LEAFCELL_YMXNSAWR_BW(int mux) {

        Subckt block = leaf("S013EELPSP_LEAFCELL_YMX" + mux + "SAWR_BW");

        if (block == null) {
            return null;
        }
        String pinlist = "";
        // Only mux 8 takes the eight-column branch; any other value gets the four-column pins and
        // YMUX4.
        if (mux == 8) {
            pinlist = "BL-7-0 BLX-7-0 BWEN CLK " + " CLKX DATA DOUT SACK1 SACK4 VDDP VSS WE YX-7-0";
        } else {
            pinlist = "BL-3-0 BLX-3-0 BWEN CLK CLKX DATA DOUT SACK1 SACK4 VDDP VSS WE YX-3-0";
        }

        block.addOwnPin(pinlist);

        if (mux == 8) {
            block.addSubcell(PinList.NULL(), S013EELPSP_LEAFCELL_YMUX8());
        } else {
            block.addSubcell(PinList.NULL(), S013EELPSP_LEAFCELL_YMUX4());
        }
        block.addSubcell(PinList.NULL(), inv());
        block.addSubcell(PinList.NULL(), S013EELPSP_LEAFCELL_SA8());

        block.addSubcell(PinList.NULL(), S013EELPSP_LEAFCELL_DATAIN());

        return addSubckt(block);

    }

    // bitcells
    private Subckt BITCELL() {
        // Five-pin leaf with its line pin named WL1; the pcap and STWL leaves below share the same
        // B, BX, VDDC, VSS shape with other line-pin names.
        Subckt block = leaf("BITCELL");
        if (block == null) {
            return null;
        }
        String pinlist = "B BX VDDC VSS WL1";

        block.addOwnPin(pinlist);

        return addSubckt(block);

    }

    private Subckt S013EELPSP_bitcell_STWL() {
        Subckt block = leaf("S013EELPSP_bitcell_STWL");
        if (block == null) {
            return null;
        }
        String pinlist = "B BX VDDC VSS WL";

        block.addOwnPin(pinlist);

        return addSubckt(block);

    }

    private Subckt S013EELPSP_pcap_st() {
        Subckt block = leaf("S013EELPSP_pcap_st");
        if (block == null) {
            return null;
        }
        String pinlist = "B BX VDDC VSS WL0";

        block.addOwnPin(pinlist);

        return addSubckt(block);

    }

    private Subckt S013EELPSP_pcap() {
        Subckt block = leaf("S013EELPSP_pcap");
        if (block == null) {
            return null;
        }
        String pinlist = "B BX VDDC VSS WL";

        block.addOwnPin(pinlist);

        return addSubckt(block);

    }

    /**
     * Places four BITCELL instances, one per (x, y) pair, with x and y set before each call. Each
     * string names BX[x] first and B[x] second, while the redundance cell below lists B before BX.
     */
    private Subckt S013EELPSP_bitcell2x2() {
        int x, y;
        String name = "S013EELPSP_bitcell2x2";
        Subckt block = new Subckt(name);

        String pinlist = "B[1] B[0] BX[1] BX[0] VDDC VSS WL[1] WL[0]";

        block.addOwnPin(pinlist);

        x = 1;
        y = 1;
        block.addSubcell("BX[" + x + "] B[" + x + "] VDDC VSS WL[" + y + "]", BITCELL());

        x = 0;
        block.addSubcell("BX[" + x + "] B[" + x + "] VDDC VSS WL[" + y + "]", BITCELL());

        y = 0;
        x = 1;
        block.addSubcell("BX[" + x + "] B[" + x + "] VDDC VSS WL[" + y + "]", BITCELL());

        x = 0;
        block.addSubcell("BX[" + x + "] B[" + x + "] VDDC VSS WL[" + y + "]", BITCELL());
        return addSubckt(block);

    }

    /**
     * Same four-cell layout as bitcell2x2 on RWL[1] and RWL[0] instead of WL, with B[x] ahead of
     * BX[x] in each connection.
     */
    private Subckt S013EELPSP_bitcellredundance2x2() {
        int x, y;
        String name = "S013EELPSP_bitcellredundance2x2";
        Subckt block = new Subckt(name);

        String pinlist = "B[1] B[0] BX[1] BX[0] RWL[1] RWL[0] VDDC VSS";

        block.addOwnPin(pinlist);

        x = 1;
        y = 1;
        block.addSubcell("B[" + x + "] BX[" + x + "] VDDC VSS RWL[" + y + "]", BITCELL());

        x = 0;
        block.addSubcell("B[" + x + "] BX[" + x + "] VDDC VSS RWL[" + y + "]", BITCELL());

        y = 0;
        x = 1;
        block.addSubcell("B[" + x + "] BX[" + x + "] VDDC VSS RWL[" + y + "]", BITCELL());

        x = 0;
        block.addSubcell("B[" + x + "] BX[" + x + "] VDDC VSS RWL[" + y + "]", BITCELL());
        return addSubckt(block);

    }

    /**
     * Four BITCELL instances with no B or BX ports: rows 0 and 1 share the internal nets net016
     * and net18, rows 2 and 3 share net27 and net23, and only the supplies and WL[3] to WL[0]
     * leave the block.
     */
    private Subckt S013EELPSP_bitcellx4_b() {
        int y;
        String name = "S013EELPSP_bitcellx4_b";
        Subckt block = new Subckt(name);

        String pinlist = "VDDC VSS WL[3] WL[2] WL[1] WL[0]";

        block.addOwnPin(pinlist);
        y = 0;
        block.addSubcell("net016 net18 VDDC VSS WL[" + y + "]", BITCELL());

        y = 2;
        block.addSubcell("net27 net23 VDDC VSS WL[" + y + "]", BITCELL());

        y = 1;
        block.addSubcell("net016 net18 VDDC VSS WL[" + y + "]", BITCELL());

        y = 3;
        block.addSubcell("net27 net23 VDDC VSS WL[" + y + "]", BITCELL());
        return addSubckt(block);

    }

    /**
     * Two bitcellx4_b copies on identical pins, so both see WL[3] to WL[0] and the supplies
     * together.
     */
    private Subckt S013EELPSP_bitcell4x2_b() {
        String name = "S013EELPSP_bitcell4x2_b";
        Subckt block = new Subckt(name);

        String pinlist = "VDDC VSS WL[3] WL[2] WL[1] WL[0]";

        block.addOwnPin(pinlist);
        block.addSubcell("VDDC VSS WL[3] WL[2] WL[1] WL[0]", S013EELPSP_bitcellx4_b());

        block.addSubcell("VDDC VSS WL[3] WL[2] WL[1] WL[0]", S013EELPSP_bitcellx4_b());

        return addSubckt(block);
    }

    /**
     * Mixes cell types on the four STWL lines: rows 1 and 2 use S013EELPSP_bitcell_STWL, rows 0
     * and 3 use BITCELL, with net28/net19 shared by rows 2 and 3 and net012/net14 by rows 0 and 1.
     */
    private Subckt S013EELPSP_bitcell_STWL_b() {
        int y;
        String name = "S013EELPSP_bitcell_STWL_b";
        Subckt block = new Subckt(name);

        String pinlist = "STWL-3-0 VDDC VSS";

        block.addOwnPin(pinlist);
        y = 2;
        block.addSubcell("net28 net19 VDDC VSS STWL[" + y + "]", S013EELPSP_bitcell_STWL());

        y = 1;
        block.addSubcell("net012 net14 VDDC VSS STWL[" + y + "]", S013EELPSP_bitcell_STWL());

        y = 3;
        block.addSubcell("net28 net19 VDDC VSS STWL[" + y + "]", BITCELL());

        y = 0;
        block.addSubcell("net012 net14 VDDC VSS STWL[" + y + "]", BITCELL());

        return addSubckt(block);

    }

    /**
     * Stacks rows / 2 bitcell2x2 instances on one BL/BLX pair, each taking two adjacent WL lines.
     */
    private Subckt S013EELPSP_bitcellNx2(int rows) {
        int y;
        String name = "S013EELPSP_bitcell" + rows + "x2";

        Subckt block = new Subckt(name);

        String pinlist = "BL-1-0 BLX-1-0 VDDC VSS WL-" + (rows - 1) + "-0";

        block.addOwnPin(pinlist);

        // each 2x2 cell covers two word lines
        for (y = rows - 1; y >= 0; y--) {
            // The string reads y before --y runs, and the loop's y-- then moves on, so y falls by
            // two per pass. For rows = 8 the passes name WL-7-6, WL-5-4, WL-3-2 and WL-1-0; rows
            // must be even for the pairs to close at WL-1-0.
            block.addSubcell("BL-1-0 BLX-1-0 VDDC VSS WL-" + y + "-" + (--y), S013EELPSP_bitcell2x2());
        }
        return addSubckt(block);
    }

    /**
     * One column pair: a redundance 2x2 on the RWL pair, the rows-by-2 core on BL-1-0, BLX-1-0 and
     * the WL range, and a bitcell4x2_b on STWL-3-0.
     */
    private Subckt S013EELPSP_bitcellNx2abR(int rows) {
        String name = "S013EELPSP_bitcell" + rows + "x2abR";

        Subckt block = new Subckt(name);

        String pinlist = "BL-1-0 BLX-1-0 RWL[1] RWL[0] STWL-3-0 VDDC VSS WL-" + (rows - 1) + "-0";

        block.addOwnPin(pinlist);

        block.addSubcell("BL[1] BL[0] BLX[1] BLX[0] RWL[1] RWL[0] VDDC VSS ", S013EELPSP_bitcellredundance2x2());

        block.addSubcell("BL-1-0 BLX-1-0 VDDC VSS WL-" + (rows - 1) + "-0", S013EELPSP_bitcellNx2(rows));

        block.addSubcell("VDDC VSS STWL-3-0", S013EELPSP_bitcell4x2_b());

        return addSubckt(block);
    }

    /**
     * Differs from bitcellNx2abR only on the STWL side: a bitcellx4_b plus a bitcell_STWL_b
     * replace the bitcell4x2_b, so S013EELPSP_bitcell_STWL cells appear only in columns built
     * through this variant.
     */
    private Subckt S013EELPSP_bitcellNx2abR_MID(int rows) {
        String name = "S013EELPSP_bitcell" + rows + "x2abR_MID";

        Subckt block = new Subckt(name);

        String pinlist = "BL-1-0 BLX-1-0 RWL[1] RWL[0] STWL-3-0 VDDC VSS WL-" + (rows - 1) + "-0";

        block.addOwnPin(pinlist);

        block.addSubcell("BL[1] BL[0] BLX[1] BLX[0] RWL[1] RWL[0] VDDC VSS ", S013EELPSP_bitcellredundance2x2());

        block.addSubcell("BL-1-0 BLX-1-0 VDDC VSS WL-" + (rows - 1) + "-0", S013EELPSP_bitcellNx2(rows));

        block.addSubcell("VDDC VSS STWL-3-0", S013EELPSP_bitcellx4_b());

        block.addSubcell("STWL-3-0 VDDC VSS", S013EELPSP_bitcell_STWL_b());

        return addSubckt(block);
    }

    /**
     * Builds one data bit: a YMX...SAWR_BW periphery cell plus mux / 2 column pairs of
     * bitcellNx2abR, all sharing the RWL, STWL and WL buses.
     */
    private Subckt S013EELPSP_array_XNYND1(int rows, int mux) { // rows, mux

        int m;
        int n;
        // BWEN is an inherited field, not a local; it is reset from bytewrite on every call, so
        // the pin string below always matches the current flag.
        if (bytewrite == true) {
            BWEN = "BWEN";
        } else {
            BWEN = "";
        }
        // Example: rows 256 and mux 8 give S013EELPSP_array_X256Y8D1, with _BW appended under
        // bytewrite.
        String name = "S013EELPSP_array_X" + rows + "Y" + mux + "D1";
        if (bytewrite == true) {
            name = name + "_BW";
        }
        Subckt block = new Subckt(name);

        String yx = mux == 4 ? "YX-3-0" : "YX-7-0";

        // With bytewrite off, BWEN is empty and the string starts with a space before D.
        String pinlist = BWEN + " D DCTRCLK DCTRCLKX Q RWL[1] RWL[0] "
                + "SACK1 SACK4 STWL-3-0 VDDP VDDC VSS WE WL-" + (rows - 1) + "-0 "
                + yx;
        // The periphery child always gets a value in its BWEN position; without bytewrite that
        // position is VSS instead of being left out.
        String ymux_pinlist = "BL-" + (mux - 1) + "-0 BLX-" + (mux - 1) + "-0 " + (bytewrite ? BWEN : "VSS") + " DCTRCLK DCTRCLKX D Q"
                + " SACK1 SACK4 VDDP VSS WE " + yx;

        block.addOwnPin(pinlist);

        block.addSubcell(ymux_pinlist, S013EELPSP_LEAFCELL_YMXNSAWR_BW(mux));

        // one Nx2 column pair per two bit lines
        n = mux / 2;
        // Pair m covers BL from mux - 1 - 2m down to mux - 2 - 2m: mux 8 gives BL-7-6, BL-5-4,
        // BL-3-2 and BL-1-0, and mux 4 gives BL-3-2 and BL-1-0. Every pair gets the whole RWL-1-0,
        // STWL-3-0 and WL ranges.
        for (m = 0; m < n; m++) {
            block.addSubcell("BL-" + (mux - 1 - m * 2) + "-" + (mux - m * 2 - 2)
                    + " BLX-" + (mux - 1 - m * 2) + "-" + (mux - m * 2 - 2)
                    + " RWL-1-0 STWL-3-0 VDDC VSS WL-" + (rows - 1) + "-0",
                    S013EELPSP_bitcellNx2abR(rows));
        }

        return addSubckt(block);

    }

    /**
     * Variant of the one-bit array whose lowest two pairs are fixed: BL-1-0 gets a plain
     * bitcellNx2abR and BL-3-2 the _MID column, while the loop fills the pairs above them.
     */
    private Subckt S013EELPSP_array_XNYND1_MID(int rows, int mux) { // rows, mux

        int m;
        int n;
        if (bytewrite == true) {
            BWEN = "BWEN";
        } else {
            BWEN = "";
        }
        String name = "S013EELPSP_array_X" + rows + "Y" + mux + "D1_MID";
        if (bytewrite == true) {
            name = name + "_BW";
        }
        Subckt block = new Subckt(name);

        String yx = mux == 4 ? "YX-3-0" : "YX-7-0";

        String pinlist = BWEN + " D DCTRCLK DCTRCLKX Q RWL[1] RWL[0] SACK1 SACK4 STWL-3-0"
                + " VDDP VDDC VSS WE WL-" + (rows - 1) + "-0 "
                + yx;
        String ymux_pinlist = "BL-" + (mux - 1) + "-0 BLX-" + (mux - 1) + "-0 " + (bytewrite ? BWEN : "VSS") + " DCTRCLK DCTRCLKX D Q"
                + " SACK1 SACK4 VDDP VSS WE " + yx;

        block.addOwnPin(pinlist);

        block.addSubcell(ymux_pinlist, S013EELPSP_LEAFCELL_YMXNSAWR_BW(mux));

        n = mux / 2;
        // The loop stops two pairs short: for mux 8 (n = 4) it places BL-7-6 and BL-5-4; for mux 4
        // (n = 2) it places none, leaving only the two fixed pairs.
        for (m = 0; m < n - 2; m++) {
            block.addSubcell("BL-" + (mux - 1 - m * 2) + "-" + (mux - m * 2 - 2)
                    + " BLX-" + (mux - 1 - m * 2) + "-" + (mux - m * 2 - 2)
                    + " RWL-1-0 STWL-3-0 VDDC VSS WL-" + (rows - 1) + "-0",
                    S013EELPSP_bitcellNx2abR(rows));
        }
        // Added after the loop, so instances run from the top pairs down, then BL-1-0, then the
        // _MID pair on BL-3-2.
        block.addSubcell("BL-1-0 BLX-1-0 RWL-1-0 STWL-3-0 VDDC VSS WL-" + (rows - 1) + "-0",
                S013EELPSP_bitcellNx2abR(rows));
        block.addSubcell("BL-3-2 BLX-3-2 RWL-1-0 STWL-3-0 VDDC VSS WL-" + (rows - 1) + "-0",
                S013EELPSP_bitcellNx2abR_MID(rows));

        return addSubckt(block);

    }

    /**
     * Four S013EELPSP_pcap cells on WL[3] to WL[0]; rows 0 and 1 share net28/net26 and rows 2 and
     * 3 share net38/net36.
     */
    private Subckt S013EELPSP_pcapx4() {
        int y;
        String name = "S013EELPSP_pcapx4";
        Subckt block = new Subckt(name);

        String pinlist = "VDDC VSS WL-3-0";

        block.addOwnPin(pinlist);
        y = 0;
        block.addSubcell("net28 net26 VDDC VSS WL[" + y + "]", S013EELPSP_pcap());

        y = 1;
        block.addSubcell("net28 net26 VDDC VSS WL[" + y + "]", S013EELPSP_pcap());

        y = 2;
        block.addSubcell("net38 net36 VDDC VSS WL[" + y + "]", S013EELPSP_pcap());

        y = 3;
        block.addSubcell("net38 net36 VDDC VSS WL[" + y + "]", S013EELPSP_pcap());

        return addSubckt(block);

    }

    /**
     * Tiles pcapx4 over rows / 4 groups: rows = 8 gives WL-3-0 then WL-7-4. Integer division means
     * rows past the last multiple of four get no cell.
     */
    private Subckt S013EELPSP_pcapN(int rows) {
        int y;
        String name = "S013EELPSP_pcap" + rows;
        Subckt block = new Subckt(name);

        String pinlist = "VDDC VSS WL-" + (rows - 1) + "-0";

        block.addOwnPin(pinlist);

        for (y = 0; y < rows / 4; y++) {
            block.addSubcell("VDDC VSS WL-" + (4 * (y + 1) - 1) + "-" + (4 * y), S013EELPSP_pcapx4());
        }
        return addSubckt(block);
    }

    /**
     * STWL counterpart of pcapx4, with net029/net027 on STWL[1] and STWL[0] and net14/net019 on
     * STWL[3] and STWL[2].
     */
    private Subckt S013EELPSP_pcap_STWL_b() {
        int y;
        String name = "S013EELPSP_pcap_STWL_b";
        Subckt block = new Subckt(name);

        String pinlist = "STWL-3-0 VDDC VSS";

        block.addOwnPin(pinlist);
        y = 1;
        block.addSubcell("net029 net027 VDDC VSS STWL[" + y + "]", S013EELPSP_pcap());

        y = 3;
        block.addSubcell("net14 net019 VDDC VSS STWL[" + y + "]", S013EELPSP_pcap());

        y = 2;
        block.addSubcell("net14 net019 VDDC VSS STWL[" + y + "]", S013EELPSP_pcap());

        y = 0;
        block.addSubcell("net029 net027 VDDC VSS STWL[" + y + "]", S013EELPSP_pcap());
        return addSubckt(block);

    }

    /**
     * Edge column: two pcap cells on RWL[1] and RWL[0] sharing net031 and net25, a pcapN over all
     * WL rows, and a pcap_STWL_b on STWL-3-0.
     */
    private Subckt S013EELPSP_pcap_edgeN(int rows) {
        int y;
        String name = "S013EELPSP_pcap_edge" + rows;
        Subckt block = new Subckt(name);

        // The string starts with a space and has no BL or BX port, unlike the _st edge below,
        // which exposes BL.
        String pinlist = " RWL[1] RWL[0] STWL-3-0 VDDC VSS WL-" + (rows - 1) + "-0";

        block.addOwnPin(pinlist);

        y = 1;
        block.addSubcell("net031 net25 VDDC VSS RWL[" + y + "]", S013EELPSP_pcap());

        y = 0;
        block.addSubcell("net031 net25 VDDC VSS RWL[" + y + "]", S013EELPSP_pcap());

        block.addSubcell(" VDDC VSS WL-" + (rows - 1) + "-0", S013EELPSP_pcapN(rows));

        block.addSubcell("STWL-3-0 VDDC VSS ", S013EELPSP_pcap_STWL_b());
        return addSubckt(block);

    }

    /**
     * pcap_st cells on WL[3] to WL[0] whose second pin joins the block port BX, so all four share
     * one BX net; rows 3 and 2 share net32 and rows 1 and 0 share net42.
     */
    private Subckt S013EELPSP_pcap_stx4() {
        int y;
        String name = "S013EELPSP_pcap_stx4";
        Subckt block = new Subckt(name);

        String pinlist = "BX VDDC VSS WL-3-0";

        block.addOwnPin(pinlist);

        y = 3;
        block.addSubcell("net32 BX VDDC VSS WL[" + y + "]", S013EELPSP_pcap_st());

        y = 2;
        block.addSubcell("net32 BX VDDC VSS WL[" + y + "]", S013EELPSP_pcap_st());

        y = 1;
        block.addSubcell("net42 BX VDDC VSS WL[" + y + "]", S013EELPSP_pcap_st());

        y = 0;
        block.addSubcell("net42 BX VDDC VSS WL[" + y + "]", S013EELPSP_pcap_st());

        return addSubckt(block);

    }

    /**
     * Same tiling as pcapN, using pcap_stx4 and threading the BX port through every group.
     */
    private Subckt S013EELPSP_pcap_stN(int rows) {
        int y;
        String name = "S013EELPSP_pcap_st" + rows;
        Subckt block = new Subckt(name);

        String pinlist = "BX VDDC VSS WL-" + (rows - 1) + "-0";

        block.addOwnPin(pinlist);

        for (y = 0; y < rows / 4; y++) {
            block.addSubcell("BX VDDC VSS WL-" + (4 * (y + 1) - 1) + "-" + (4 * y), S013EELPSP_pcap_stx4());
        }
        return addSubckt(block);
    }

    /**
     * pcap_st version of pcap_STWL_b: rows 1 and 0 share net14/net28, and rows 3 and 2 share
     * net24/net18.
     */
    private Subckt S013EELPSP_pcap_STWL_st_b() {
        int y;
        String name = "S013EELPSP_pcap_STWL_st_b";
        Subckt block = new Subckt(name);

        String pinlist = "STWL-3-0 VDDC VSS";

        block.addOwnPin(pinlist);

        y = 1;
        block.addSubcell("net14 net28 VDDC VSS STWL[" + y + "]", S013EELPSP_pcap_st());

        y = 3;
        block.addSubcell("net24 net18 VDDC VSS STWL[" + y + "]", S013EELPSP_pcap_st());

        y = 2;
        block.addSubcell("net24 net18 VDDC VSS STWL[" + y + "]", S013EELPSP_pcap_st());

        y = 0;
        block.addSubcell(" net14 net28 VDDC VSS STWL[" + y + "]", S013EELPSP_pcap_st());
        return addSubckt(block);

    }

    /**
     * Edge column that exposes BL: both RWL cells take it as their second pin, every pcap_stN
     * group takes it as BX, and pcap_STWL_st_b covers STWL-3-0. Only the right array uses it, with
     * DBL on that port.
     */
    private Subckt S013EELPSP_pcap_edgeN_st(int rows) {
        int y;
        String name = "S013EELPSP_pcap_edge_st" + rows;
        Subckt block = new Subckt(name);

        String pinlist = "BL RWL[1] RWL[0] STWL-3-0 VDDC VSS WL-" + (rows - 1) + "-0";

        block.addOwnPin(pinlist);

        y = 1;
        block.addSubcell(" net031 BL VDDC VSS RWL[" + y + "]", S013EELPSP_pcap_st());

        y = 0;
        block.addSubcell(" net031 BL VDDC VSS RWL[" + y + "]", S013EELPSP_pcap_st());

        block.addSubcell(" BL VDDC VSS WL-" + (rows - 1) + "-0", S013EELPSP_pcap_stN(rows));

        block.addSubcell("STWL-3-0 VDDC VSS ", S013EELPSP_pcap_STWL_st_b());

        return addSubckt(block);

    }

    /**
     * Builds the left half: bits_l one-bit arrays side by side plus two pcap_edgeN edge columns,
     * all sharing the WL range, the RWLU pair and the clocks.
     */
    private Subckt S013EELPSP_array_XNYNDN_left(int rows, int mux, int bits_l) { //rows, mux, bits.
        //for array
        int j;

        // bwen holds the whole BWEN range for the block's own pins; inside the loop it is replaced
        // by the single BWEN[j] for each child.
        String bwen = "";
        if (bytewrite == true) {
            BWEN = "BWEN";
            bwen = "BWEN-" + (bits_l - 1) + "-0";
        } else {
            BWEN = "";
            bwen = "";
        }
        // BWEN is inserted without a separator, so rows 256, mux 8 and bits_l 4 with bytewrite
        // give S013EELPSP_array_X256Y8D4BWEN_left.
        String name = "S013EELPSP_array_X" + rows + "Y" + mux + "D" + bits_l + BWEN + "_left";

        Subckt block = new Subckt(name);

        //common
        String pinlist = bwen + " D-" + (bits_l - 1) + "-0 DCTRCLK DCTRCLKX Q-" + (bits_l - 1) + "-0"
                + " RWLU[1] RWLU[0] SACK1 SACK4 "
                + " VDDP VDDC VSS WE  WL-" + (rows - 1) + "-0 ";

        String diff_pinlist;
        diff_pinlist = (mux == 4) ? "YX-3-0" : "YX-7-0";
        pinlist = pinlist + diff_pinlist;

        block.addOwnPin(pinlist);

        // Bit j gets D[j], Q[j] and, under bytewrite, BWEN[j]; with bytewrite off bwen stays
        // empty, so the string begins with a space.
        for (j = 0; j < bits_l; j++) { //bits
            if (bytewrite == true) {
                bwen = "BWEN[" + j + "]";
            }
            // The four VSS fill the child's STWL-3-0 position, so every STWL line of the left bits
            // is tied to VSS; the right half instead routes STWL into some of its bits.
            block.addSubcell(bwen + " D[" + j + "]  DCTRCLK DCTRCLKX Q[" + j + "] "
                    + "RWLU[1] RWLU[0] SACK1 SACK4 VSS VSS VSS VSS "
                    + "VDDP VDDC VSS WE WL-" + (rows - 1) + "-0 " + diff_pinlist,
                    S013EELPSP_array_XNYND1(rows, mux));

        }

        // Two identical pcap_edgeN instances with the same connection; the RWLU pair and the four
        // VSS on STWL-3-0 match the bit children.
        block.addSubcell("RWLU[1] RWLU[0] VSS VSS VSS VSS VDDC VSS WL-" + (rows - 1) + "-0",
                S013EELPSP_pcap_edgeN(rows));

        block.addSubcell("RWLU[1] RWLU[0] VSS VSS VSS VSS VDDC VSS WL-" + (rows - 1) + "-0",
                S013EELPSP_pcap_edgeN(rows));

        return addSubckt(block);

    }

    /**
     * Builds the right half: one _MID one-bit array at a middle index, the other bits as plain
     * one-bit arrays, and two edge columns, one of them the _st variant tied to DBL.
     */
    private Subckt S013EELPSP_array_XNYNDN_right(int rows, int mux, int bits_r) { //rows, mux, bits.
        //for array
        int i, j;

        String bwen = "";
        String mid_bwen = "";
        // n is bits_r / 2 rounded up, for example 3 for bits_r 5; it is zero only when bits_r is
        // 0.
        int n = bits_r / 2 + bits_r % 2;
        // n_mid - 1 is the bit index of the _MID array: n_mid = 2 * (bits_r / 4) + 1, so bits_r 5
        // puts it at D[2], bits_r 8 at D[4], and bits_r 1 to 3 at D[0].
        int n_mid = bits_r / 4;
        n_mid = n_mid * 2 + 1;
        if (bytewrite == true) {
            BWEN = "BWEN";
            bwen = "BWEN-" + (bits_r - 1) + "-0";
            if (n == 0) {
                mid_bwen = "BWEN[0]";
            } else {
                mid_bwen = "BWEN[" + (n_mid - 1) + "]";
            }
        } else {
            BWEN = "";
            bwen = "";
            mid_bwen = "";
        }
        String name = "S013EELPSP_array_X" + rows + "Y" + mux + "D" + bits_r + BWEN + "_right";

        Subckt block = new Subckt(name);

        String diff_pinlist = "";
        //common
        String pinlist = bwen + " D-" + (bits_r - 1) + "-0" + " DBL DCTRCLK DCTRCLKX Q-" + (bits_r - 1) + "-0"
                + " RWL[1] RWL[0] SACK1 SACK4 STWL"
                + " VDDP VDDC VSS WE  WL-" + (rows - 1) + "-0 ";
        String mid_pinlist = "";
        // The middle bit's string puts STWL on the two inner positions of the child's STWL-3-0,
        // with VSS at both ends, the same pattern used for the bits below it.
        if (n == 0) {
            mid_pinlist = mid_bwen + " D[0] "
                    + " DCTRCLK DCTRCLKX Q[0]"
                    + " RWL[1] RWL[0] SACK1 SACK4 VSS STWL STWL VSS"
                    + " VDDP VDDC VSS WE WL-" + (rows - 1) + "-0 ";
        } else {
            mid_pinlist = mid_bwen + " D[" + (n_mid - 1) + "] "
                    + " DCTRCLK DCTRCLKX Q[" + (n_mid - 1) + "]"
                    + " RWL[1] RWL[0] SACK1 SACK4 VSS STWL STWL VSS"
                    + " VDDP VDDC VSS WE WL-" + (rows - 1) + "-0 ";
        }

        diff_pinlist = (mux == 4) ? "YX-3-0" : "YX-7-0";
        pinlist = pinlist + diff_pinlist;

        mid_pinlist = mid_pinlist + diff_pinlist;

        block.addOwnPin(pinlist);
        // The _MID array is added first, then the plain bits; every child gets the full WL range
        // and the shared YX bus.
        block.addSubcell(mid_pinlist, S013EELPSP_array_XNYND1_MID(rows, mux));
        // With bits_r 0, n is zero and the middle array is the only bit child.
        if (n != 0) {
            // bits below the middle cell share the STWL connection
            for (i = 0; i < n_mid - 1; i++) { //bits
                // Both branches give the same connection apart from the leading BWEN[i]; with
                // bits_r 5 this loop covers bits 0 and 1.
                if (bytewrite) {
                    block.addSubcell("BWEN[" + i + "] D[" + i + "]  DCTRCLK DCTRCLKX Q[" + i + "] "
                            + "RWL[1] RWL[0] SACK1 SACK4"
                            + " VSS STWL STWL VSS"
                            + " VDDP VDDC VSS WE WL-" + (rows - 1) + "-0 " + diff_pinlist,
                            S013EELPSP_array_XNYND1(rows, mux));
                } else {
                    block.addSubcell("D[" + i + "]  DCTRCLK DCTRCLKX Q[" + i + "] "
                            + "RWL[1] RWL[0] SACK1 SACK4"
                            + " VSS STWL STWL VSS"
                            + " VDDP VDDC VSS WE WL-" + (rows - 1) + "-0 " + diff_pinlist,
                            S013EELPSP_array_XNYND1(rows, mux));
                }
            } //bits

            // Bits from n_mid upward tie all four STWL positions to VSS, as in the left half;
            // bits_r 5 puts bits 3 and 4 here, while bits_r 1 puts none.
            for (j = n_mid; j < bits_r; j++) { //bits
                if (bytewrite) {
                    block.addSubcell("BWEN[" + j + "] D[" + j + "]  "
                            + "DCTRCLK DCTRCLKX Q[" + j + "]"
                            + " RWL[1] RWL[0] SACK1 SACK4"
                            + " VSS VSS VSS VSS"
                            + " VDDP VDDC VSS WE WL-" + (rows - 1) + "-0 " + diff_pinlist,
                            S013EELPSP_array_XNYND1(rows, mux));
                } else {
                    block.addSubcell("D[" + j + "]  DCTRCLK DCTRCLKX Q[" + j + "]"
                            + " RWL[1] RWL[0] SACK1 SACK4"
                            + " VSS VSS VSS VSS"
                            + " VDDP VDDC VSS WE WL-" + (rows - 1) + "-0 " + diff_pinlist,
                            S013EELPSP_array_XNYND1(rows, mux));
                }
            } //bits
        }
        // Plain edge column on the RWL pair with STWL tied to VSS; the second edge column is the
        // _st variant, whose BL port joins DBL and whose STWL-3-0 gets the VSS STWL STWL VSS
        // pattern.
        block.addSubcell("RWL[1] RWL[0] VSS VSS VSS VSS VDDC VSS WL-" + (rows - 1) + "-0",
                S013EELPSP_pcap_edgeN(rows));
        block.addSubcell("DBL RWL[1] RWL[0] VSS STWL STWL VSS VDDC VSS WL-" + (rows - 1) + "-0",
                S013EELPSP_pcap_edgeN_st(rows));

        return addSubckt(block);

    }

    /**
     * Assembles the top cell: a name from the size and flags, a pin list with a computed address
     * width, then tie cells, right and left arrays, the two RWL decoders, the SOP block, the logic
     * cell and one decoder column per side.
     */
    @Override
    protected Subckt top(int rows, int mux, int bits) {
        String name;
        int bits_l; //bits in left section
        int bits_r; //bits in right section

        // Example: rows 256, mux 8 and bits 16 with bytewrite and sop set give
        // S013EELPSP_X256Y8D16_BW_S_V0P10.
        name = "S013EELPSP_X" + rows + "Y" + mux + "D" + bits;
        if (bytewrite) {
            name = name + "_BW";
        }
        // sop also sets the inherited S field to the extra pins S-3-0 and RDE; without sop, S
        // keeps whatever value it already held and is still written into the pin list.
        if (sop) {
            name = name + "_S";
            S = "S-3-0 RDE";
        }
        name = name + "_V0P10"; //top

        // The right half takes the odd bit: bits 9 gives bits_r 5 (D-8-4) and bits_l 4 (D-3-0).
        bits_r = bits / 2 + bits % 2;
        bits_l = bits / 2;

        Subckt block = new Subckt(name);

        // address width: log2(rows * mux), rounded up
        double add1 = Math.log(rows * mux) / Math.log(2.0);
        String sadd = String.valueOf(add1);
        float add2 = Float.parseFloat(sadd);
        int address = Math.round(add2);
        if (address < add1) {
            address++;
        }

        //top-block pinlist.
        String pinlist = "";
        String bwen = "";
        String bwen_r = "";
        String bwen_l = "";
        // With bytewrite the block exposes BWEN-(bits-1)-0 and splits it at bits_l: bits 9 gives
        // BWEN-8-4 for the right array and BWEN-3-0 for the left.
        if (bytewrite) {
            bwen = "BWEN-" + (bits - 1) + "-0";
            pinlist += bwen;
            bwen_r = "BWEN-" + (bits - 1) + "-" + bits_l;
            bwen_l = "BWEN-" + (bits_l - 1) + "-0";
        }
        String vmine_open = "";
        if (vmine == true) {
            vmine_open = "VMINE";
        }
        // vmine_open and S may be empty, leaving runs of spaces; after them the pins run Q, D,
        // CLK, CEN, the A range, the supplies and SM.
        pinlist += " " + "WEN" + " " + vmine_open + " " + S + " ";
        pinlist += "Q-" + (bits - 1) + "-0 D-" + (bits - 1) + "-0";
        pinlist += " CLK CEN A-" + (address - 1) + "-0 ";
        pinlist = pinlist + "VDDP VDDC VSS SM ";

        String diff_pinlist_r;
        String diff_pinlist_l;

        // Both YX ranges use mux - 1 directly, so mux 8 gives YX-7-0 and YX_right-7-0.
        diff_pinlist_r = "YX_right-" + (mux - 1) + "-0";
        diff_pinlist_l = "YX-" + (mux - 1) + "-0";

        block.addOwnPin(pinlist);

        //common array
        block.addSubcell("TieH VDDP VSS", S013EELPSP_LEAFCELL_TieH());
        block.addSubcell("TieL VDDP VSS", S013EELPSP_LEAFCELL_TieL());
        // The right array gets the upper bits, D and Q from bits - 1 down to bits_l, with RWLR and
        // VSS on its RWL pair and the _right clock, SACK and WE nets.
        block.addSubcell(bwen_r + " D-" + (bits - 1) + "-" + bits_l
                + " DBL_right DCTRCLK_right DCTRCLKX_right Q-" + (bits - 1) + "-" + bits_l
                + " RWLR VSS SACK1_right SACK4_right STWL_right VDDP VDDC VSS WE_right"
                + " WLR-" + (rows - 1) + "-0 " + diff_pinlist_r,
                S013EELPSP_array_XNYNDN_right(rows, mux, bits_r));

        // The left array takes bits bits_l - 1 down to 0 on the plain clock nets, with RWLL and
        // VSS on its RWLU pair.
        block.addSubcell(bwen_l + " D-" + (bits_l - 1) + "-0 DCTRCLK DCTRCLKX Q-" + (bits_l - 1) + "-0"
                + " RWLL VSS SACK1 SACK4"
                + " VDDP VDDC VSS WE WLL-" + (rows - 1) + "-0 " + diff_pinlist_l,
                S013EELPSP_array_XNYNDN_left(rows, mux, bits_l));
        //RWL
        block.addSubcell("ACTRCLK ACTRCLKX RDE RWLL VDDP VSS INTCLKX ", S013EELPSP_LEAFCELL_RWL_DEC_left());
        block.addSubcell("ACTRCLK_right ACTRCLKX_right RDE RWLR VDDP VSS INTCLKX_right ", S013EELPSP_LEAFCELL_RWL_DEC_right());

        //STWL
        block.addSubcell("DBL_right EMCLK S[2] S[3] STWL_right VDDP VSS ", S013EELPSP_SOP());

        //Logic cell
        pinlist = "ACTRCLK ACTRCLKX ACTRCLKX_right ACTRCLK_right CEN CLK DCTRCLK "
                + "DCTRCLKX DCTRCLKX_right DCTRCLK_right EMCLK DBL_right FCKX-7-0 "
                + "FCKX_right-7-0 INTCLKX INTCLKX_right "
                + "PXA-3-0 PXA_right-3-0 PXB-3-0 PXB_right-3-0 PXC-3-0 PXC_right-3-0 "
                + "RDE S-1-0 SACK1 SACK1_right SACK4 SACK4_right SM VDDP VMINE VSS WE WEN "
                + "WE_right";

        // unused upper address inputs of the logic cell are tied low
        if (mux == 8) {
            // The logic cell has 12 address positions for mux 8 (XA-8-0 and YA-2-0); each missing
            // bit adds one TIEL ahead of A, so address 11 adds one TIEL and address 12 adds none.
            // The fixed string above follows the cell's pins through WE_right, with DBL_right in
            // the FB_right place and S-1-0 for S[1] S[0].
            if (address < 12) {
                for (int m = 11; m > address - 1; m--) {
                    pinlist = pinlist + " TIEL ";
                }
            }

            pinlist = pinlist + " A-" + (address - 1) + "-0 " + "YX-7-0" + " YX_right-7-0";
            block.addSubcell(pinlist, S013EELPSP_LEAFCELL_Logic_common_mode_YN(mux));
        } else if (mux == 4) {
            // mux 4 uses 11 positions: rows 128 give address 9, so two TIELs are added, for m = 10
            // and m = 9.
            if (address < 11) {
                for (int m = 10; m > address - 1; m--) {
                    pinlist = pinlist + " TIEL ";
                }
            }
            pinlist = pinlist + " A-" + (address - 1) + "-0 "
                    + "YX-3-0 YX_right-3-0";
            block.addSubcell(pinlist, S013EELPSP_LEAFCELL_Logic_common_mode_YN(mux));
        }
        //DEC
        int xdec;
        // The xdec and cap formulas match those inside XDECN_left and XDECN_right, so these
        // connection ranges line up with the child's pins; rows 64 gives PXA-3-0, PXB-1-0 and
        // PXC-0-0.
        xdec = rows / 8;

        String pxb_l, pxc_l, pxa_l;
        String pxb_r, pxc_r, pxa_r;

        pxa_l = "PXA-" + (xdec >= 4 ? 3 : xdec - 1) + "-0 ";
        pxb_l = "PXB-" + ((xdec - 1) / 4 > 3 ? 3 : (xdec - 1) / 4) + "-0";
        pxc_l = "PXC-" + ((xdec - 1) / 16 > 3 ? 3 : (xdec - 1) / 16) + "-0";

        pxa_r = "PXA_right-" + (xdec >= 4 ? 3 : xdec - 1) + "-0 ";
        pxb_r = "PXB_right-" + ((xdec - 1) / 4 > 3 ? 3 : (xdec - 1) / 4) + "-0";
        pxc_r = "PXC_right-" + ((xdec - 1) / 16 > 3 ? 3 : (xdec - 1) / 16) + "-0";

        // pxa_l already ends in a space, while pxb_l needs the one added here; both decoder
        // columns use the FCKX and PX bus names that the logic cell's connection also lists.
        String xdec_pins_l = "FCKX-7-0 " + pxa_l + pxb_l + " " + pxc_l + " VDDP VSS WLL-" + (rows - 1) + "-0 ";
        block.addSubcell(xdec_pins_l, S013EELPSP_XDECN_left(rows));

        String xdec_pins_r = "FCKX_right-7-0 " + pxa_r + pxb_r + " " + pxc_r + " VDDP VSS WLR-" + (rows - 1) + "-0 ";
        block.addSubcell(xdec_pins_r, S013EELPSP_XDECN_right(rows));

        return addSubckt(block);
    }
}
