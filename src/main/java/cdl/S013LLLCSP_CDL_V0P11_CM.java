/*
 * Builds a hierarchical netlist for a memory macro with rows word lines, a column mux of 4 or 8
 * and bits data bits; top assembles it from two array halves, row and redundancy-row decoders, a
 * control logic block, an SOP block and tie cells. Every builder makes a block (new Subckt, or
 * leaf(...) with an early null return), declares pins with addOwnPin, adds children with
 * addSubcell using positional connection text, and returns addSubckt(block). Each child builder
 * runs as an addSubcell argument, so a child reaches addSubckt before its parent does. Buses are
 * written name-high-low, such as WL-255-0, and single bits as name[i]. Inherited fields shape the
 * output: BWEN, and S when sop is set, are written here; m_ver, s3s2, s1s0, ip_code, bytewrite and
 * sop select names, pins and tie-offs.
 */
package cdl;

public class S013LLLCSP_CDL_V0P11_CM extends S110HDSPMemNetlist {
    /**
     * Builds one strap column over both RWL lines, the four STWL lines and every word line of an
     * array half. mux only enters the name, so equal rows and mux always give the same name.
     * Example rows=256, mux=8 gives S013EELPSP_X256_Y8_strap with pins RWL[1] RWL[0] STWL-3-0 VSS
     * WL-255-0. The array halves fill STWL-3-0 either with four VSS or with VSS STWL STWL VSS.
     */
    private Subckt S013EELPSP_XNYN_STRAP(int rows, int mux) {
        String name = "S013EELPSP_X" + rows + "_Y" + mux + "_strap";

        Subckt block = new Subckt(name);
        String pinlist = " RWL[1] RWL[0] STWL-3-0 VSS WL-" + (rows - 1) + "-0";
        block.addOwnPin(pinlist);

        // Each single strap takes its line on the first pin and VSS on the second; the two bus
        // children take the whole WL or STWL bus as their first argument.
        block.addSubcell("RWL[1] VSS", S013EELPSP_strap());
        block.addSubcell("RWL[0] VSS", S013EELPSP_strap());
        block.addSubcell("WL-" + (rows - 1) + "-0 VSS", S013EELPSP_strapN(rows));
        block.addSubcell("STWL-3-0 VSS ", S013EELPSP_strap_STWL_b());


        return addSubckt(block);


    }

    /**
     * Four straps, one per STWL bit, each between that bit and VSS; the order of the calls does
     * not change any connection.
     */
    private Subckt S013EELPSP_strap_STWL_b() {
        String name = "S013EELPSP_strap_STWL_b";

        Subckt block = new Subckt(name);
        String pinlist = "STWL-3-0 VSS";
        block.addOwnPin(pinlist);

        block.addSubcell("STWL[1] VSS", S013EELPSP_strap());
        block.addSubcell("STWL[3] VSS", S013EELPSP_strap());
        block.addSubcell("STWL[2] VSS", S013EELPSP_strap());
        block.addSubcell("STWL[0] VSS", S013EELPSP_strap());

        return addSubckt(block);


    }

    /**
     * Expands the word-line bus into one strap per line: rows=4 gives pins WL-3-0 VSS and children
     * on WL[0], WL[1], WL[2] and WL[3].
     */
    private Subckt S013EELPSP_strapN(int rows) {
        String name = "S013EELPSP_strap" + rows;

        Subckt block = new Subckt(name);
        String pinlist = "WL-" + (rows - 1) + "-0 VSS";
        block.addOwnPin(pinlist);
        for (int i = 0; i < rows; i++) {
            block.addSubcell("WL[" + i + "] VSS", S013EELPSP_strap());
        }


        return addSubckt(block);


    }

    /**
     * When leaf(...) gives null, this and every other leaf-based builder returns null at once,
     * skipping pins and addSubckt, and the caller passes that null on to addSubcell. The size
     * assignments pw, pl, nw and nl travel in the same string as the pins A VDDP VSS Y.
     */
    private Subckt inv() {
        Subckt block = leaf("inv");
        if (block == null)
            return null;
        String pinlist = "A VDDP VSS Y pw=1u pl=180n nw=1u nl=180n";
        block.addOwnPin(pinlist);

        return addSubckt(block);
    }

    /**
     * Registered under the name STRAP_CELL with pins WL and VSS; each strap block above calls this
     * once per line it covers.
     */
    private Subckt S013EELPSP_strap() {
        Subckt block = leaf("STRAP_CELL");
        if (block == null)
            return null;
        String pinlist = "WL VSS";
        block.addOwnPin(pinlist);

        return addSubckt(block);
    }

    /**
     * Pins BL BLX DBA DBAX DIN DINX VDDP VSS YS; YMUX4 and YMUX8 both add it as their only child.
     */
    private Subckt S013EELPSP_LEAFCELL_YMUXB() {
        Subckt block = leaf("S013EELPSP_LEAFCELL_YMUXB");
        if (block == null)
            return null;
        String pinlist = "BL BLX DBA DBAX DIN DINX VDDP VSS YS";
        block.addOwnPin(pinlist);

        // PinList.NULL() replaces the connection text, but inv() still runs as the argument, so
        // its definition goes through addSubckt before this block's does.
        block.addSubcell(PinList.NULL(), inv());

        return addSubckt(block);
    }

    /**
     * Same form as inv with a second input B; MUX2, OPDEC, PXA, both FPREDEC blocks and the clock
     * driver add it.
     */
    private Subckt nor2() {
        Subckt block = leaf("nor2");
        if (block == null)
            return null;
        String pinlist = "A B VDDP VSS Y pw=1u pl=180n nw=1u nl=180n";
        block.addOwnPin(pinlist);

        return addSubckt(block);
    }

    /**
     * Pins Vin and Vout with one inv child; buffer_split_right0_mode is the only block here that
     * adds it.
     */
    private Subckt S013EELPSP_delayline_2p4() {
        Subckt block = leaf("S013EELPSP_delayline_2p4");
        if (block == null)
            return null;
        String pinlist = "VDDP VSS Vin Vout";
        block.addOwnPin(pinlist);

        block.addSubcell(PinList.NULL(), inv());

        return addSubckt(block);
    }

    /**
     * Pins A, SM, Y; its children MUX2 and the delay line are registered before it, and only the
     * clock driver adds it.
     */
    private Subckt buffer_split_right0_mode() {
        Subckt block = leaf("buffer_split_right0_mode");
        if (block == null)
            return null;
        String pinlist = "A SM VDDP VSS Y";
        block.addOwnPin(pinlist);

        block.addSubcell(PinList.NULL(), MUX2());
        block.addSubcell(PinList.NULL(), S013EELPSP_delayline_2p4());

        return addSubckt(block);
    }

    /**
     * Pins OP[1:0] and S[3:0]; added only by FIXDL, while the three-bit S version
     * S013EELPSP_LEAFCELL_OPDEC is added only by the SOP block.
     */
    private Subckt S013EELPSP_LEAFCELL_Logic_OPDEC() {
        Subckt block = leaf("S013EELPSP_LEAFCELL_Logic_OPDEC");
        if (block == null)
            return null;
        String pinlist = "OP[1] OP[0] S[3] S[2] S[1] S[0] VDDP VSS";
        block.addOwnPin(pinlist);

        block.addSubcell(PinList.NULL(), inv());
        block.addSubcell(PinList.NULL(), nand2());

        return addSubckt(block);
    }

    /**
     * Pins EMCLK, IN, OP[1:0] and prc; building it also registers inv, tgate, the four-bit S
     * decoder and the 100p delay cell.
     */
    private Subckt S013EELPSP_LEAFCELL_FIXDL() {
        Subckt block = leaf("S013EELPSP_LEAFCELL_FIXDL");
        if (block == null)
            return null;
        String pinlist = "EMCLK IN OP[1] OP[0] VDDP VSS prc";
        block.addOwnPin(pinlist);

        block.addSubcell(PinList.NULL(), inv());
        block.addSubcell(PinList.NULL(), tgate());
        block.addSubcell(PinList.NULL(), S013EELPSP_LEAFCELL_Logic_OPDEC());
        block.addSubcell(PinList.NULL(), S013EELPSP_LEAFCELL_delay100p());

        return addSubckt(block);
    }

    /**
     * Its pins are the clock and control part of the logic block's pins, from ACTRCLK to WE_right,
     * without the FCKX, PX and address buses; it pulls in FIXDL and the split buffer, so those
     * chains are built from here.
     */
    private Subckt S013EELPSP_LEAFCELL_CLKDRV_mode_V1() {
        Subckt block = leaf("S013EELPSP_LEAFCELL_CLKDRV_mode_V1");
        if (block == null)
            return null;

        String pinlist = "ACTRCLK ACTRCLKX ACTRCLKX_right  ACTRCLK_right CEN CLK DCTRCLK DCTRCLKX DCTRCLKX_right DCTRCLK_right EMCLK  FB_right INTCLKX INTCLKX_right S[1] S[0] SACK1 SACK1_right SACK4 SACK4_right  SM VDDP VMINE VSS WE WEN WE_right";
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
     * Carries eleven address bits A[10:0] plus CEN, CLK, S[1:0] and WEN, matching the mux-4 logic
     * block's nine XA and two YA inputs.
     */
    private Subckt S013EELPSP_LEAFCELL_ESDA13() {
        Subckt block = leaf("S013EELPSP_LEAFCELL_ESDA13");
        if (block == null)
            return null;
        String pinlist = "A[10] A[9] A[8] A[7] A[6] A[5] A[4] A[3] A[2]  A[1] A[0] CEN CLK S[1] S[0] VDDP VSS WEN";
        block.addOwnPin(pinlist);

        return addSubckt(block);
    }

    /**
     * Same as ESDA13 with A[11] added, matching the mux-8 logic block's nine XA and three YA
     * inputs.
     */
    private Subckt S013EELPSP_LEAFCELL_ESDA14() {
        Subckt block = leaf("S013EELPSP_LEAFCELL_ESDA14");
        if (block == null)
            return null;
        String pinlist = "A[11] A[10] A[9] A[8] A[7] A[6] A[5] A[4] A[3] A[2]  A[1] A[0] CEN CLK S[1] S[0] VDDP VSS WEN";
        block.addOwnPin(pinlist);

        return addSubckt(block);
    }

    /**
     * Two address inputs and a clock pair to four PX outputs, with an RDE pin and a nor2 child
     * that PX4 lacks; the logic block adds both.
     */
    private Subckt S013EELPSP_LEAFCELL_PXA() {
        Subckt block = leaf("S013EELPSP_LEAFCELL_PXA");
        if (block == null)
            return null;

        String pinlist = "A[0] A[1] CLK CLKX PX[3] PX[2] PX[1] PX[0] RDE  VDDP VSS";
        block.addOwnPin(pinlist);
        block.addSubcell(PinList.NULL(), inv());
        block.addSubcell(PinList.NULL(), nor2());
        block.addSubcell(PinList.NULL(), tgate());
        block.addSubcell(PinList.NULL(), nand2());

        return addSubckt(block);
    }

    private Subckt S013EELPSP_LEAFCELL_PX4() {
        Subckt block = leaf("S013EELPSP_LEAFCELL_PX4");
        if (block == null)
            return null;
        String pinlist = "A[0] A[1] CLK CLKX PX[3] PX[2] PX[1] PX[0] VDDP  VSS";
        block.addOwnPin(pinlist);
        block.addSubcell(PinList.NULL(), inv());
        block.addSubcell(PinList.NULL(), tgate());
        block.addSubcell(PinList.NULL(), nand2());

        return addSubckt(block);
    }

    /**
     * Three-input form of nand2, added by the eight-output FPREDEC and by both XDEC leaves.
     */
    private Subckt nand3() {
        Subckt block = leaf("nand3");
        if (block == null)
            return null;
        String pinlist = "A B C VDDP VSS Y pw=1u pl=180.0n nw=1u nl=180.0n";
        block.addOwnPin(pinlist);
        return addSubckt(block);
    }

    /**
     * Two address bits to four FCKX outputs with WLCKX; only the mux-4 logic block adds it.
     */
    private Subckt S013EELPSP_LEAFCELL_FPREDEC_YX() {
        Subckt block = leaf("S013EELPSP_LEAFCELL_FPREDEC_YX");
        if (block == null) {
            return null;
        }

        String pinlist = "A[0] A[1] CLK CLKX FCKX[3] FCKX[2]  FCKX[1] FCKX[0] VDDP VSS WLCKX";
        block.addOwnPin(pinlist);
        block.addSubcell(PinList.NULL(), inv());
        block.addSubcell(PinList.NULL(), tgate());
        block.addSubcell(PinList.NULL(), nor2());
        block.addSubcell(PinList.NULL(), nand2());

        return addSubckt(block);
    }

    /**
     * Three address bits A[2:0] to eight FCKX outputs; the logic block's FCKX-7-0 bus then reaches
     * the eight FCKX pins of every XDEC leaf.
     */
    private Subckt S013EELPSP_LEAFCELL_FPREDEC() {
        Subckt block = leaf("S013EELPSP_LEAFCELL_FPREDEC");
        if (block == null) {
            return null;
        }

        String pinlist = "A[0] A[1] A[2] CLK CLKX FCKX[7] FCKX[6]  FCKX[5] FCKX[4] FCKX[3] FCKX[2] FCKX[1] FCKX[0] VDDP VSS WLCKX";
        block.addOwnPin(pinlist);
        block.addSubcell(PinList.NULL(), inv());
        block.addSubcell(PinList.NULL(), nand3());
        block.addSubcell(PinList.NULL(), tgate());
        block.addSubcell(PinList.NULL(), nor2());

        return addSubckt(block);
    }

    /**
     * Tie-low cell of the SOP block; same pins as S013EELPSP_LEAFCELL_TieL but a separate name, so
     * it is a separate definition.
     */
    private Subckt S013EELPSP_LEAFCELL_TieL_S() {
        Subckt block = leaf("S013EELPSP_LEAFCELL_TieL_S");
        if (block == null)
            return null;

        String pinlist = "TieL VDDP VSS";
        block.addOwnPin(pinlist);

        return addSubckt(block);
    }

    /**
     * Tie-high counterpart of TieL_S, also added only by the SOP block.
     */
    private Subckt S013EELPSP_LEAFCELL_TieH_S() {
        Subckt block = leaf("S013EELPSP_LEAFCELL_TieH_S");
        if (block == null)
            return null;

        String pinlist = "Tie_high VDDP VSS";
        block.addOwnPin(pinlist);
        return addSubckt(block);
    }

    /**
     * Pins EMCLK and STWL; built only as a child of S013EELPSP_SOP.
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
     * Pins DUM_BL, EMCLK and S[2:0]; a leaf with no children, added only by the SOP block.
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

    /**
     * Three-bit S version of the OP decoder, built from inv, nor2 and nand2.
     */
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
     * The leaf name ends with the inherited s3s2 value, so each s3s2 setting names a different SOP
     * block. top wires its DBL_right and STWL_right pins to the nets of the same names on the
     * right array half.
     */
    private Subckt S013EELPSP_SOP() {
        Subckt block = leaf("S013EELPSP_SOP" + s3s2);
        if (block == null) {
            return null;
        }
        String pinlist = "DBL_right EMCLK STWL_right VDDP VSS";
        block.addOwnPin(pinlist);
        block.addSubcell(PinList.NULL(), S013EELPSP_LEAFCELL_STWL_DEC());
        block.addSubcell(PinList.NULL(), S013EELPSP_LEAFCELL_TieH_S());
        block.addSubcell(PinList.NULL(), S013EELPSP_LEAFCELL_OPDEC());
        block.addSubcell(PinList.NULL(), S013EELPSP_LEAFCELL_DischargeCells());
        block.addSubcell(PinList.NULL(), S013EELPSP_LEAFCELL_TieL_S());
        return addSubckt(block);
    }

    /**
     * In top it drives the TIEH net, while TieL drives TIEL, the net used for every fixed-low
     * input there.
     */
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
     * top wires CLK and CLKX to ACTRCLK and ACTRCLKX, RDE to TIEL and WLCKX to INTCLKX; RWLL then
     * reaches RWLU[1] of the left half.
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

    /**
     * Mirror of the left decoder with output RWLR; top gives it the _right clock nets and sends
     * RWLR to RWL[1] of the right half.
     */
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
     * Carries the inherited m_ver suffix, as do both XDEC leaves and both XDECN blocks, so m_ver
     * renames the whole row-decoder chain together.
     */
    private Subckt S013EELPSP_LEAFCELL_FDEC_right() {
        Subckt block = leaf("S013EELPSP_LEAFCELL_FDEC_right_" + m_ver);
        if (block == null) {
            return null;
        }
        String pinlist = "FCKX PABC PABCX VDDP VSS WLR";
        block.addOwnPin(pinlist);
        block.addSubcell(PinList.NULL(), inv());
        block.addSubcell(PinList.NULL(), tgate());

        return addSubckt(block);
    }

    /**
     * Pins in and out with one inv child; FIXDL is its only user.
     */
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
     * Inputs I0 and I1, select S, output Z; built from inv, nor2 and nand2.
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
     * Many blocks call this, and each call goes through leaf(...) and addSubckt again, so repeated
     * names are left to those two methods.
     */
    private Subckt nand2() {
        Subckt block = leaf("nand2");
        if (block == null) {
            return null;
        }
        String pinlist = "A B VDDP VSS Y pw=1u pl=180.0n nw=1u nl=180.0n";
        block.addOwnPin(pinlist);

        return addSubckt(block);
    }

    /**
     * Pins DB, DBX, DOUT, ck1 and ck4; one of the four children of YMXNSAWR_BW.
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
     * Pins A, EN, ENX and Y with the same size assignments as inv.
     */
    private Subckt tgate() {
        Subckt block = leaf("tgate");
        if (block == null) {
            return null;
        }
        String pinlist = "A EN ENX VDDP VSS Y pw=1u pl=180n nw=1u nl=180n";
        block.addOwnPin(pinlist);
        return addSubckt(block);
    }

    /**
     * Pins BWEN, CLK, CLKX, D, DATA, DX and WE; a child of YMXNSAWR_BW.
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
     * Pin order B BX VDDC VSS WL1; every BITCELL instance below is wired against this order,
     * because connections are positional.
     */
    private Subckt BITCELL() {
        Subckt block = leaf("BITCELL");
        if (block == null) {
            return null;
        }
        String pinlist = "B BX VDDC VSS WL1";
        block.addOwnPin(pinlist);
        return addSubckt(block);
    }

    /**
     * Same pin shape as BITCELL with the last pin named WL; only bitcell_STWL_b uses it, on
     * STWL[2] and STWL[1].
     */
    private Subckt S013EELPSP_bitcell_STWL() {
        Subckt block = leaf("S013EELPSP_bitcell_STWL");
        if (block == null) {
            return null;
        }
        String pinlist = "B BX VDDC VSS WL";
        block.addOwnPin(pinlist);
        return addSubckt(block);
    }

    /**
     * Pin order B BX VDDC VSS WL0; the _st blocks put an internal net on B and their shared BX or
     * BL net on BX.
     */
    private Subckt S013EELPSP_pcap_st() {
        Subckt block = leaf("S013EELPSP_pcap_st");
        if (block == null) {
            return null;
        }
        String pinlist = "B BX VDDC VSS WL0";
        block.addOwnPin(pinlist);
        return addSubckt(block);
    }

    /**
     * Pins B BX VDDC VSS WL; pcapx4, pcap_STWL_b and pcap_edgeN place it.
     */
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
     * Eight-row decoder: eight FCKX inputs, one PXA, PXB and PXC select each, and eight WLR
     * outputs; XDECN_right adds one per eight rows.
     */
    private Subckt S013EELPSP_LEAFCELL_XDEC_right() {
        Subckt block = leaf("S013EELPSP_LEAFCELL_XDEC_right_" + m_ver);
        if (block == null) {
            return null;
        }

        String pinlist = "FCKX[7] FCKX[6] FCKX[5] FCKX[4] FCKX[3]  FCKX[2] FCKX[1] FCKX[0] PXA PXB PXC VDDP VSS WLR[7] WLR[6] WLR[5] WLR[4]  WLR[3] WLR[2] WLR[1] WLR[0]";
        block.addOwnPin(pinlist);
        block.addSubcell(PinList.NULL(), inv());
        block.addSubcell(PinList.NULL(), nand3());
        block.addSubcell(PinList.NULL(), S013EELPSP_LEAFCELL_FDEC_right());

        return addSubckt(block);
    }

    /**
     * Mirror of the right decoder with WLL outputs; its child order differs, but children carry no
     * connections here.
     */
    private Subckt S013EELPSP_LEAFCELL_XDEC_left() {
        Subckt block = leaf("S013EELPSP_LEAFCELL_XDEC_left_" + m_ver);
        if (block == null) {
            return null;
        }
        String pinlist = "FCKX[7] FCKX[6] FCKX[5] FCKX[4] FCKX[3]  FCKX[2] FCKX[1] FCKX[0] PXA PXB PXC VDDP VSS WLL[7] WLL[6] WLL[5] WLL[4]  WLL[3] WLL[2] WLL[1] WLL[0]";
        block.addOwnPin(pinlist);
        block.addSubcell(PinList.NULL(), inv());
        block.addSubcell(PinList.NULL(), S013EELPSP_LEAFCELL_FDEC_left());
        block.addSubcell(PinList.NULL(), nand3());

        return addSubckt(block);
    }

    private Subckt S013EELPSP_LEAFCELL_FDEC_left() {
        Subckt block = leaf("S013EELPSP_LEAFCELL_FDEC_left_" + m_ver);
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
     * Eight bit-line pairs BL[7:0] and BLX[7:0] with eight YS selects and one DB/DBX pair;
     * YMXNSAWR_BW picks it for mux 8.
     */
    private Subckt S013EELPSP_LEAFCELL_YMUX8() {
        Subckt block = leaf("S013EELPSP_LEAFCELL_YMUX8");
        if (block == null) {
            return null;
        }

        String pinlist = "BL[7] BL[6] BL[5] BL[4] BL[3] BL[2] BL[1]  BL[0] BLX[7] BLX[6] BLX[5] BLX[4] BLX[3] BLX[2] BLX[1] BLX[0] DB DBX DIN  DINX VDDP VSS YS[7] YS[6] YS[5] YS[4] YS[3] YS[2] YS[1] YS[0]";
        block.addOwnPin(pinlist);
        block.addSubcell(PinList.NULL(), S013EELPSP_LEAFCELL_YMUXB());

        return addSubckt(block);
    }

    /**
     * Four-column form, picked by YMXNSAWR_BW for any mux other than 8.
     */
    private Subckt S013EELPSP_LEAFCELL_YMUX4() {
        Subckt block = leaf("S013EELPSP_LEAFCELL_YMUX4");
        if (block == null) {
            return null;
        }

        String pinlist = "BL[3] BL[2] BL[1] BL[0] BLX[3] BLX[2] BLX[1]  BLX[0] DB DBX DIN DINX VDDP VSS YS[3] YS[2] YS[1] YS[0]";
        block.addOwnPin(pinlist);
        block.addSubcell(PinList.NULL(), S013EELPSP_LEAFCELL_YMUXB());

        return addSubckt(block);
    }

    /**
     * Pin widths follow xdec=N/8: PXA has min(xdec,4) bits, PXB (xdec-1)/4+1 capped at four, PXC
     * (xdec-1)/16+1 capped at four. Example N=256: xdec=32 gives PXA-3-0, PXB-3-0 (31/4=7, capped
     * to 3), PXC-1-0 (31/16=1) and WLL-255-0. top connects nets computed by the same formulas, so
     * both must change together. Rows past the last full group of eight get no decoder.
     */
    private Subckt S013EELPSP_XDECN_left(int N) {
        int xdec = N / 8;
        Subckt block = new Subckt("S013EELPSP_XDEC" + xdec + "left_" + m_ver);
        String pinlist = "FCKX_left-7-0 PXA_left-" + (xdec >= 4 ? 3 : (xdec - 1)) + "-0 " +
                "PXB_left-" + ((xdec - 1) / 4 > 3 ? 3 : (xdec - 1) / 4) + "-0 " +
                "PXC_left-" + ((xdec - 1) / 16 > 3 ? 3 : (xdec - 1) / 16) + "-0 " +
                "VDDP VSS WLL-" + (N - 1) + "-0";

        block.addOwnPin(pinlist);
        // one 8-row decoder per group of eight word lines
        for (int i = (xdec - 1); i >= 0; i--) {
            // i%4 picks PXA; m folds i into 0..63 by subtracting 64 once; both PXB branches reduce
            // to (m/4) mod 4; PXC takes m/16. Example N=512, i=37: PXA[1], PXB[1] since
            // (37-32)/4=1, PXC[2]. The folding keeps every index within 0..3 for i up to 127, that
            // is N up to 1024.
            String px = "PXA_left[" + (i % 4) + "] ";
            int m;
            if (i < 64) m = i;
            else
                m = i - 64;

            if (m < 32) {
                px += "PXB_left[" + ((m / 4) > 3 ? (m / 4 - 4) : m / 4) + "] ";
            } else {
                px += "PXB_left[" + (((m - 32) / 4) > 3 ? ((m - 32) / 4 - 4) : (m - 32) / 4) + "] ";
            }
            px += "PXC_left[" + (m / 16) + "] ";

            // Eight word lines per decoder, high index first: i=0 gets WLL-7-0 and i=31 gets
            // WLL-255-248, with instances added from the top group down.
            block.addSubcell("FCKX_left-7-0 " + px + " VDDP VSS WLL-" + ((i + 1) * 8 - 1) + "-" + i * 8, S013EELPSP_LEAFCELL_XDEC_left());
        }
        return addSubckt(block);
    }

    /**
     * Same layout as XDECN_left with _right select nets and WLR outputs; top wires both halves the
     * same way.
     */
    private Subckt S013EELPSP_XDECN_right(int N) {
        int xdec = N / 8;
        Subckt block = new Subckt("S013EELPSP_XDEC" + xdec + "right_" + m_ver);

        String pinlist = "FCKX_right-7-0 PXA_right-" + (xdec >= 4 ? 3 : (xdec - 1)) + "-0 " +
                "PXB_right-" + ((xdec - 1) / 4 > 3 ? 3 : (xdec - 1) / 4) + "-0 " +
                "PXC_right-" + ((xdec - 1) / 16 > 3 ? 3 : (xdec - 1) / 16) + "-0 " +
                "VDDP VSS WLR-" + (N - 1) + "-0";
        block.addOwnPin(pinlist);
        // one 8-row decoder per group of eight word lines
        for (int i = (xdec - 1); i >= 0; i--) {
            String px = "PXA_right[" + (i % 4) + "] ";
            int m;
            if (i < 64) m = i;
            else
                m = i - 64;

            if (m < 32) {
                px += "PXB_right[" + ((m / 4) > 3 ? (m / 4 - 4) : m / 4) + "] ";
            } else {
                px += "PXB_right[" + (((m - 32) / 4) > 3 ? ((m - 32) / 4 - 4) : (m - 32) / 4) + "] ";
            }
            px += "PXC_right[" + (m / 16) + "] ";
            block.addSubcell("FCKX_right-7-0 " + px + " VDDP VSS WLR-" + ((i + 1) * 8 - 1) + "-" + i * 8, S013EELPSP_LEAFCELL_XDEC_right());
        }
        return addSubckt(block);
    }

    /**
     * Only the tail of the pin list depends on mux: mux 4 adds YA-1-0 and four YX lines per side,
     * and any other value adds YA-2-0 and eight. With XA-8-0 that gives 11 address inputs for mux
     * 4 and 12 otherwise, which top fills with TIEL plus the real A bus. The leaf name ends in Y
     * and the mux value.
     */
    private Subckt S013EELPSP_LEAFCELL_Logic_common_mode_YN(int mux) {
        Subckt block = leaf("S013EELPSP_LEAFCELL_Logic_common_mode_Y" + mux);
        if (block == null) {
            return null;
        }
        String pinlist = "ACTRCLK ACTRCLKX ACTRCLKX_right  ACTRCLK_right CEN CLK DCTRCLK DCTRCLKX  DCTRCLKX_right DCTRCLK_right EMCLK  FB_right  FCKX-7-0  FCKX_right-7-0 INTCLKX INTCLKX_right PXA-3-0 PXA_right-3-0  PXB-3-0 PXB_right-3-0 PXC-3-0 PXC_right-3-0  RDE S[1] S[0] SACK1 SACK1_right SACK4 SACK4_right  SM VDDP VMINE VSS WE WEN WE_right  XA-8-0 ";
        if (mux == 4)
            pinlist += " YA-1-0 YX-3-0 YX_right-3-0";
        else
            pinlist += " YA-2-0 YX-7-0 YX_right-7-0";
        block.addOwnPin(pinlist);
        // mux 4 also registers the two-bit FCKX predecoder and the 11-address ESD block; other
        // values use the 12-address one.
        if (mux == 4) {
            block.addSubcell(PinList.NULL(), S013EELPSP_LEAFCELL_ESDA13());
            block.addSubcell(PinList.NULL(), S013EELPSP_LEAFCELL_FPREDEC_YX());
        } else
            block.addSubcell(PinList.NULL(), S013EELPSP_LEAFCELL_ESDA14());
        block.addSubcell(PinList.NULL(), S013EELPSP_LEAFCELL_PX4());
        block.addSubcell(PinList.NULL(), S013EELPSP_LEAFCELL_PXA());
        block.addSubcell(PinList.NULL(), S013EELPSP_LEAFCELL_FPREDEC());
        block.addSubcell(PinList.NULL(), S013EELPSP_LEAFCELL_CLKDRV_mode_V1());

        return addSubckt(block);
    }

    /**
     * Column block of one data bit: mux 8 selects eight-column pins and YMUX8, and any other value
     * selects four-column pins and YMUX4. array_XNYND1 wires its CLK, CLKX, DATA and DOUT to
     * DCTRCLK, DCTRCLKX, D and Q.
     */
    private Subckt S013EELPSP_LEAFCELL_YMXNSAWR_BW(int mux) {
        Subckt block = leaf("S013EELPSP_LEAFCELL_YMX" + mux + "SAWR_BW");
        if (block == null) {
            return null;
        }
        String pinlist = "";
        if (mux == 8)
            pinlist = "BL-7-0 BLX-7-0 BWEN CLK  CLKX DATA DOUT SACK1 SACK4 VDDP VSS WE YX-7-0";
        else
            pinlist = "BL-3-0 BLX-3-0 BWEN CLK CLKX DATA DOUT SACK1 SACK4 VDDP VSS WE YX-3-0";

        block.addOwnPin(pinlist);

        if (mux == 8)
            block.addSubcell(PinList.NULL(), S013EELPSP_LEAFCELL_YMUX8());

        else
            block.addSubcell(PinList.NULL(), S013EELPSP_LEAFCELL_YMUX4());
        block.addSubcell(PinList.NULL(), inv());
        block.addSubcell(PinList.NULL(), S013EELPSP_LEAFCELL_SA8());
        block.addSubcell(PinList.NULL(), S013EELPSP_LEAFCELL_DATAIN());
        return addSubckt(block);
    }

    /**
     * Two columns by two rows of BITCELL. Against B BX VDDC VSS WL1, this text puts BX[n] on each
     * cell's B pin and B[n] on BX, while the redundancy block below passes B first.
     */
    private Subckt S013EELPSP_bitcell2x2() {
        String name = "S013EELPSP_bitcell2x2";
        Subckt block = new Subckt(name);
        String pinlist = "B[1] B[0] BX[1] BX[0] VDDC VSS WL[1] WL[0]";
        block.addOwnPin(pinlist);
        block.addSubcell("BX[1] B[1] VDDC VSS WL[1]", BITCELL());
        block.addSubcell("BX[0] B[0] VDDC VSS WL[1]", BITCELL());
        block.addSubcell("BX[1] B[1] VDDC VSS WL[0]", BITCELL());
        block.addSubcell("BX[0] B[0] VDDC VSS WL[0]", BITCELL());

        return addSubckt(block);
    }

    private Subckt S013EELPSP_bitcellredundance2x2() {
        String name = "S013EELPSP_bitcellredundance2x2";
        Subckt block = new Subckt(name);
        String pinlist = "B[1] B[0] BX[1] BX[0] RWL[1] RWL[0] VDDC VSS";
        block.addOwnPin(pinlist);
        block.addSubcell("B[1] BX[1] VDDC VSS RWL[1]", BITCELL());
        block.addSubcell("B[0] BX[0] VDDC VSS RWL[1]", BITCELL());
        block.addSubcell("B[1] BX[1] VDDC VSS RWL[0]", BITCELL());
        block.addSubcell("B[0] BX[0] VDDC VSS RWL[0]", BITCELL());

        return addSubckt(block);
    }

    /**
     * Four cells on WL[3:0] whose bit-line pins sit on internal nets, with WL[0] and WL[1] sharing
     * one pair and WL[2] and WL[3] the other, so no bit line leaves the block.
     */
    private Subckt S013EELPSP_bitcellx4_b() {
        String name = "S013EELPSP_bitcellx4_b";
        Subckt block = new Subckt(name);
        String pinlist = "VDDC VSS WL[3] WL[2] WL[1] WL[0]";
        block.addOwnPin(pinlist);
        block.addSubcell("net016 net18 VDDC VSS WL[0]", BITCELL());
        block.addSubcell("net27 net23 VDDC VSS WL[2]", BITCELL());
        block.addSubcell("net016 net18 VDDC VSS WL[1]", BITCELL());
        block.addSubcell("net27 net23 VDDC VSS WL[3]", BITCELL());

        return addSubckt(block);
    }

    /**
     * Two copies of the four-cell block on the same four lines; bitcellNx2abR ties them to
     * STWL-3-0.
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
     * Places bitcell_STWL on STWL[2] and STWL[1] and plain BITCELLs on STWL[3] and STWL[0]; the
     * right half's middle bit drives only STWL[2] and STWL[1] and holds the other two at VSS.
     */
    private Subckt S013EELPSP_bitcell_STWL_b() {
        String name = "S013EELPSP_bitcell_STWL_b";
        Subckt block = new Subckt(name);
        String pinlist = "STWL-3-0 VDDC VSS";
        block.addOwnPin(pinlist);
        block.addSubcell("net28 net19 VDDC VSS STWL[2]", S013EELPSP_bitcell_STWL());
        block.addSubcell("net012 net14 VDDC VSS STWL[1]", S013EELPSP_bitcell_STWL());
        block.addSubcell("net28 net19 VDDC VSS STWL[3]", BITCELL());
        block.addSubcell("net012 net14 VDDC VSS STWL[0]", BITCELL());

        return addSubckt(block);
    }

    private Subckt S013EELPSP_bitcellNx2(int rows) {
        String name = "S013EELPSP_bitcell" + rows + "x2";
        int x = rows;

        Subckt block = new Subckt(name);
        String pinlist = "BL-1-0 BLX-1-0 VDDC VSS WL-" + (rows - 1) + "-0";
        block.addOwnPin(pinlist);
        // each 2x2 cell takes two word lines; the index steps down by two per iteration
        for (int i = x - 1; i >= 0; i--)
        {
            // Concatenation runs left to right, so i is written before --i lowers it, and the
            // loop's i-- lowers it again: rows=4 gives WL-3-2, then WL-1-0, then i reaches -1.
            // With an odd count the last pair reads WL-0--1.
            block.addSubcell("BL-1-0 BLX-1-0 VDDC VSS WL-" + i + "-" + (--i), S013EELPSP_bitcell2x2());
        }


        return addSubckt(block);
    }

    /**
     * One two-column slice: the redundancy 2x2 on RWL[1:0], the regular cells on every word line,
     * and the doubled four-cell block on STWL-3-0. The first child's text splits BL-1-0 and
     * BLX-1-0 into single bits to match the pin order B[1] B[0] BX[1] BX[0].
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
     * Same as bitcellNx2abR except the STWL rows, which use one bitcellx4_b plus bitcell_STWL_b;
     * array_XNYND1_MID uses it only for the BL-3-2 pair.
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
     * One data bit's column group, named like S013EELPSP_array_X256Y8D1_BW. It writes the
     * inherited BWEN field before building pins, so later readers of that field see BWEN.
     */
    private Subckt S013EELPSP_array_XNYND1(int rows, int mux) {
        String name = "S013EELPSP_array_X" + rows + "Y" + mux + "D1";
        BWEN = "BWEN";
        name += "_BW";
        Subckt block = new Subckt(name);

        String yx;
        if (mux == 4)
            yx = "YX-3-0";
        else
            yx = "YX-7-0";
        String pinlist = BWEN + " D DCTRCLK DCTRCLKX Q RWL[1] RWL[0] SACK1 SACK4 STWL-3-0 " +
                "VDDP VDDC VSS WE WL-" + (rows - 1) + "-0 " + yx;

        // The column block's pins run BL BLX BWEN CLK CLKX DATA DOUT, so this text puts DCTRCLK on
        // CLK, DCTRCLKX on CLKX, D on DATA and Q on DOUT.
        String ymux_pinlist = "BL-" + (mux - 1) + "-0 BLX-" + (mux - 1) + "-0 " +
                BWEN + " DCTRCLK DCTRCLKX D Q SACK1 SACK4 VDDP VSS WE " + yx;
        block.addOwnPin(pinlist);
        block.addSubcell(ymux_pinlist, S013EELPSP_LEAFCELL_YMXNSAWR_BW(mux));

        // one bitcell column pair per two bit lines, from the highest pair down
        int n = mux / 2;
        for (int i = 0; i < n; i++) {
            // mux=8 gives BL-7-6, BL-5-4, BL-3-2 and BL-1-0; RWL-1-0 fills the slice's RWL[1] and
            // RWL[0] pins.
            block.addSubcell("BL-" + (mux - 1 - i * 2) + "-" + (mux - i * 2 - 2) +
                            " BLX-" + (mux - 1 - i * 2) + "-" + (mux - i * 2 - 2) + " RWL-1-0 STWL-3-0 VDDC VSS WL-" + (rows - 1) + "-0",
                    S013EELPSP_bitcellNx2abR(rows));
        }

        return addSubckt(block);
    }


    /**
     * Same pins and column block as array_XNYND1, but the BL-3-2 pair uses the MID slice, so that
     * pair exists only when mux is at least 4.
     */
    private Subckt S013EELPSP_array_XNYND1_MID(int rows, int mux) {
        String name = "S013EELPSP_array_X" + rows + "Y" + mux + "D1_MID";
        BWEN = "BWEN";
        name += "_BW";
        Subckt block = new Subckt(name);

        String yx;
        if (mux == 4)
            yx = "YX-3-0";
        else
            yx = "YX-7-0";
        String pinlist = BWEN + " D DCTRCLK DCTRCLKX Q RWL[1] RWL[0] SACK1 SACK4 STWL-3-0 " +
                "VDDP VDDC VSS WE WL-" + (rows - 1) + "-0 " + yx;

        String ymux_pinlist = "BL-" + (mux - 1) + "-0 BLX-" + (mux - 1) + "-0 " +
                BWEN + " DCTRCLK DCTRCLKX D Q SACK1 SACK4 VDDP VSS WE " + yx;
        block.addOwnPin(pinlist);
        block.addSubcell(ymux_pinlist, S013EELPSP_LEAFCELL_YMXNSAWR_BW(mux));

        int n = mux / 2;
        // Stops two pairs early: mux=8 covers BL-7-6 and BL-5-4, mux=4 adds nothing here.
        for (int i = 0; i < n - 2; i++) {
            block.addSubcell("BL-" + (mux - 1 - i * 2) + "-" + (mux - i * 2 - 2) +
                            " BLX-" + (mux - 1 - i * 2) + "-" + (mux - i * 2 - 2) + " RWL-1-0 STWL-3-0 VDDC VSS WL-" + (rows - 1) + "-0",
                    S013EELPSP_bitcellNx2abR(rows));
        }
        // the two lowest column pairs: a regular one and the middle one carrying the STWL cells
        block.addSubcell("BL-1-0 BLX-1-0 RWL-1-0 STWL-3-0 VDDC VSS WL-" + (rows - 1) + "-0",
                S013EELPSP_bitcellNx2abR(rows));
        block.addSubcell("BL-3-2 BLX-3-2 RWL-1-0 STWL-3-0 VDDC VSS WL-" + (rows - 1) + "-0",
                S013EELPSP_bitcellNx2abR_MID(rows));


        return addSubckt(block);
    }

    /**
     * Four pcaps on WL[3:0] with bit-line pins on two internal pairs, WL[0]/WL[1] and WL[2]/WL[3].
     */
    private Subckt S013EELPSP_pcapx4() {
        String name = "S013EELPSP_pcapx4";
        Subckt block = new Subckt(name);
        String pinlist = "VDDC VSS WL-3-0";
        block.addOwnPin(pinlist);

        block.addSubcell("net28 net26 VDDC VSS WL[0]", S013EELPSP_pcap());
        block.addSubcell("net28 net26 VDDC VSS WL[1]", S013EELPSP_pcap());
        block.addSubcell("net38 net36 VDDC VSS WL[2]", S013EELPSP_pcap());
        block.addSubcell("net38 net36 VDDC VSS WL[3]", S013EELPSP_pcap());
        return addSubckt(block);
    }

    private Subckt S013EELPSP_pcapN(int rows) {
        String name = "S013EELPSP_pcap" + rows;

        Subckt block = new Subckt(name);
        String pinlist = "VDDC VSS WL-" + (rows - 1) + "-0";
        block.addOwnPin(pinlist);

        // rows=256 gives 64 pcapx4 children, i=0 on WL-3-0 up to i=63 on WL-255-252; when rows is
        // not a multiple of 4 the top rows%4 lines get none.
        int n = rows / 4;

        for (int i = 0; i < n; i++) {
            block.addSubcell("VDDC VSS WL-" + ((i + 1) * 4 - 1) + "-" + (i * 4), S013EELPSP_pcapx4());
        }
        return addSubckt(block);
    }

    private Subckt S013EELPSP_pcap_STWL_b() {
        String name = "S013EELPSP_pcap_STWL_b";
        Subckt block = new Subckt(name);
        String pinlist = "STWL-3-0 VDDC VSS";
        block.addOwnPin(pinlist);

        block.addSubcell("net029 net027 VDDC VSS STWL[1]", S013EELPSP_pcap());
        block.addSubcell("net14 net019 VDDC VSS STWL[3]", S013EELPSP_pcap());
        block.addSubcell("net14 net019 VDDC VSS STWL[2]", S013EELPSP_pcap());
        block.addSubcell("net029 net027 VDDC VSS STWL[0]", S013EELPSP_pcap());


        return addSubckt(block);
    }


    /**
     * Edge column of pcaps over RWL[1:0], every word line and STWL-3-0; the left half adds two and
     * the right half one, each with STWL at VSS.
     */
    private Subckt S013EELPSP_pcap_edgeN(int rows) {
        String name = "S013EELPSP_pcap_edge" + rows;

        Subckt block = new Subckt(name);
        String pinlist = " RWL[1] RWL[0] STWL-3-0 VDDC VSS WL-" + (rows - 1) + "-0";
        block.addOwnPin(pinlist);

        block.addSubcell("net031 net25 VDDC VSS RWL[1]", S013EELPSP_pcap());
        block.addSubcell("net031 net25 VDDC VSS RWL[0]", S013EELPSP_pcap());
        block.addSubcell(" VDDC VSS WL-" + (rows - 1) + "-0", S013EELPSP_pcapN(rows));
        block.addSubcell("STWL-3-0 VDDC VSS ", S013EELPSP_pcap_STWL_b());

        return addSubckt(block);

    }


    /**
     * Like pcapx4 but with pcap_st, whose BX pins all join the block's BX while B sits on two
     * internal nets.
     */
    private Subckt S013EELPSP_pcap_stx4() {

        String name = "S013EELPSP_pcap_stx4";
        Subckt block = new Subckt(name);

        String pinlist = "BX VDDC VSS WL-3-0";
        block.addOwnPin(pinlist);

        block.addSubcell("net32 BX VDDC VSS WL[3]", S013EELPSP_pcap_st());
        block.addSubcell("net32 BX VDDC VSS WL[2]", S013EELPSP_pcap_st());
        block.addSubcell("net42 BX VDDC VSS WL[1]", S013EELPSP_pcap_st());
        block.addSubcell("net42 BX VDDC VSS WL[0]", S013EELPSP_pcap_st());

        return addSubckt(block);
    }

    private Subckt S013EELPSP_pcap_stN(int rows) {

        String name = "S013EELPSP_pcap_st" + rows;
        Subckt block = new Subckt(name);

        String pinlist = "BX VDDC VSS WL-" + (rows - 1) + "-0";
        block.addOwnPin(pinlist);
        // rows/4 groups all sharing BX, so one net reaches every row's BX pin.
        int n = rows / 4;
        for (int i = 0; i < n; i++) {
            block.addSubcell("BX VDDC VSS WL-" + ((i + 1) * 4 - 1) + "-" + (i * 4), S013EELPSP_pcap_stx4());
        }

        return addSubckt(block);
    }

    private Subckt S013EELPSP_pcap_STWL_st_b() {

        String name = "S013EELPSP_pcap_STWL_st_b";
        Subckt block = new Subckt(name);
        String pinlist = "STWL-3-0 VDDC VSS";
        block.addOwnPin(pinlist);

        block.addSubcell("net14 net28 VDDC VSS STWL[1]", S013EELPSP_pcap_st());
        block.addSubcell("net24 net18 VDDC VSS STWL[3]", S013EELPSP_pcap_st());
        block.addSubcell("net24 net18 VDDC VSS STWL[2]", S013EELPSP_pcap_st());
        block.addSubcell(" net14 net28 VDDC VSS STWL[0]", S013EELPSP_pcap_st());

        return addSubckt(block);
    }

    /**
     * BL feeds the BX side of both RWL cells and of pcap_stN; the right half ties it to DBL, which
     * top routes to the SOP block and the logic block.
     */
    private Subckt S013EELPSP_pcap_edgeN_st(int rows) {

        String name = "S013EELPSP_pcap_edge_st" + rows;
        Subckt block = new Subckt(name);
        String pinlist = "BL RWL[1] RWL[0] STWL-3-0 VDDC VSS WL-" + (rows - 1) + "-0";
        block.addOwnPin(pinlist);

        block.addSubcell(" net031 BL VDDC VSS RWL[1]", S013EELPSP_pcap_st());
        block.addSubcell(" net031 BL VDDC VSS RWL[0]", S013EELPSP_pcap_st());
        block.addSubcell(" BL VDDC VSS WL-" + (rows - 1) + "-0", S013EELPSP_pcap_stN(rows));
        block.addSubcell("STWL-3-0 VDDC VSS ", S013EELPSP_pcap_STWL_st_b());

        return addSubckt(block);
    }


    /**
     * Left half with bits_l data bits; the name embeds the literal BWEN, e.g.
     * S013EELPSP_array_X256Y8D8BWEN_left. Every bit instance, strap and edge column here ties
     * STWL-3-0 to VSS, so this side has no live STWL line.
     */
    private Subckt S013EELPSP_array_XNYNDN_left(int rows, int mux, int bits_l) {

        String bwen = "";
        BWEN = "BWEN";
        bwen = "BWEN" + "-" + (bits_l - 1) + "-0";

        String name = "S013EELPSP_array_X" + rows + "Y" + mux + "D" + bits_l + BWEN + "_left";
        Subckt block = new Subckt(name);

        String pinlist = bwen + " D-" + (bits_l - 1) + "-0 DCTRCLK DCTRCLKX Q-" + (bits_l - 1) + "-0 " +
                "RWLU[1] RWLU[0] SACK1 SACK4  VDDP VDDC VSS WE  WL-" + (rows - 1) + "-0 ";
        String diff_pinlist;
        if (mux == 4)
            diff_pinlist = "YX-3-0";
        else
            diff_pinlist = "YX-7-0";
        pinlist += diff_pinlist;

        block.addOwnPin(pinlist);

        for (int j = 0; j < bits_l; j++) {
            bwen = "BWEN[" + j + "]";
            // Against array_XNYND1's pins BWEN D DCTRCLK DCTRCLKX Q RWL[1] RWL[0] SACK1 SACK4
            // STWL-3-0, RWLU[1:0] reaches RWL[1:0] and the four VSS fill STWL-3-0.
            block.addSubcell(bwen + " D[" + j + "]  DCTRCLK DCTRCLKX Q[" + j + "] " +
                            "RWLU[1] RWLU[0] SACK1 SACK4 VSS VSS VSS VSS " +
                            "VDDP VDDC VSS WE WL-" + (rows - 1) + "-0 " + diff_pinlist,
                    S013EELPSP_array_XNYND1(rows, mux));

        }

        // mux 4 gives 1+bits_l/4 straps and mux 8 gives 1+bits_l/2, each plus one on a remainder.
        // Example mux=8, bits_l=8: 5 straps; mux=4, bits_l=7: 1+1+1=3. Any other mux gives none.
        int strapnum = 0;
        if (mux == 4) {
            strapnum = 1 + bits_l / 4;
            if (bits_l % 4 != 0)
                strapnum += 1;
        } else if (mux == 8) {
            strapnum = 1 + bits_l / 2;
            if (bits_l % 2 != 0)
                strapnum += 1;

        }



        for (int k = 0; k < strapnum; k++) {
            // In the strap's order RWL[1] RWL[0] STWL-3-0 VSS WL, the five VSS cover the four STWL
            // bits and VSS.
            block.addSubcell("RWLU[1] RWLU[0] VSS VSS VSS VSS VSS WL-" + (rows - 1) + "-0", S013EELPSP_XNYN_STRAP(rows, mux));
        }
        block.addSubcell("RWLU[1] RWLU[0] VSS VSS VSS VSS VDDC VSS WL-" + (rows - 1) + "-0", S013EELPSP_pcap_edgeN(rows));
        block.addSubcell("RWLU[1] RWLU[0] VSS VSS VSS VSS VDDC VSS WL-" + (rows - 1) + "-0", S013EELPSP_pcap_edgeN(rows));

        return addSubckt(block);
    }

    /**
     * Right half with bits_r bits: bit n_mid-1 uses the MID array and bits below it share live
     * STWL lines. n_mid=(bits_r/4)*2+1, so the middle bit is 2*(bits_r/4): bits_r=8 gives n=4,
     * n_mid=5 and middle bit 4; bits_r=5 gives bit 2; bits_r from 1 to 3 give bit 0. n is 0 only
     * for bits_r=0, and then the middle instance takes bit 0.
     */
    private Subckt S013EELPSP_array_XNYNDN_right(int rows, int mux, int bits_r) {

        String bwen = "";
        String mid_bwen = "";
        int n = bits_r / 2 + bits_r % 2;
        int n_mid = bits_r / 4;
        n_mid = n_mid * 2 + 1;

        BWEN = "BWEN";
        bwen = "BWEN" + "-" + (bits_r - 1) + "-0";
        if (n == 0) {
            mid_bwen = "BWEN" + "[" + 0 + "]";
        } else {
            mid_bwen = "BWEN" + "[" + (n_mid - 1) + "]";
        }

        String name = "S013EELPSP_array_X" + rows + "Y" + mux + "D" + bits_r + BWEN + "_right";
        Subckt block = new Subckt(name);

        String diff_pinlist;
        String pinlist = bwen + " D-" + (bits_r - 1) + "-0 DBL DCTRCLK DCTRCLKX Q-" + (bits_r - 1) + "-0 " +
                "RWL[1] RWL[0] SACK1 SACK4 STWL VDDP VDDC VSS WE  WL-" + (rows - 1) + "-0 ";
        String mid_pinlist;
        if (n == 0)
            mid_pinlist = mid_bwen + " D[" + 0 + "]  DCTRCLK DCTRCLKX Q[" + 0 + "] RWL[1] RWL[0] SACK1 SACK4 VSS STWL STWL VSS " +
                    "VDDP VDDC VSS WE WL-" + (rows - 1) + "-0 ";
        else {
            // VSS STWL STWL VSS fills STWL-3-0, so the one STWL pin drives STWL[2] and STWL[1],
            // the rows holding bitcell_STWL cells in the MID slice, while STWL[3] and STWL[0] stay
            // at VSS.
            mid_pinlist = mid_bwen + " D[" + (n_mid - 1) + "]  DCTRCLK DCTRCLKX Q[" + (n_mid - 1) + "] " +
                    "RWL[1] RWL[0] SACK1 SACK4 VSS STWL STWL VSS " +
                    "VDDP VDDC VSS WE WL-" + (rows - 1) + "-0 ";
        }

        if (mux == 4)
            diff_pinlist = "YX-3-0";
        else
            diff_pinlist = "YX-7-0";

        pinlist += diff_pinlist;
        mid_pinlist += diff_pinlist;
        block.addOwnPin(pinlist);

        // The middle bit goes first, then bits 0 to n_mid-2 with the same STWL wiring, then bits
        // from n_mid up with STWL grounded; bits_r=8 gives bits 0-3 live, 4 middle and 5-7
        // grounded.
        block.addSubcell(mid_pinlist, S013EELPSP_array_XNYND1_MID(rows, mux));

        if (n != 0)
        {
            // bits below the middle one share the STWL nets
            for (int i = 0; i < (n_mid - 1); i++) {
                block.addSubcell("BWEN[" + i + "] D[" + i + "]  DCTRCLK DCTRCLKX Q[" + i + "] " +
                                "RWL[1] RWL[0] SACK1 SACK4 VSS STWL STWL VSS " +
                                "VDDP VDDC VSS WE WL-" + (rows - 1) + "-0 " + diff_pinlist,
                        S013EELPSP_array_XNYND1(rows, mux));
            }
        }

        // Starting at n_mid, just past the middle bit, keeps each bit index to one instance across
        // the three groups.
        for (int j = n_mid; j < bits_r; j++) {
            block.addSubcell("BWEN[" + j + "] D[" + j + "]  DCTRCLK DCTRCLKX Q[" + j + "] " +
                            "RWL[1] RWL[0] SACK1 SACK4 VSS VSS VSS VSS " +
                            "VDDP VDDC VSS WE WL-" + (rows - 1) + "-0 " + diff_pinlist,
                    S013EELPSP_array_XNYND1(rows, mux));

        }

        int mid = bits_r / 2;

        // strapnum follows the left half's rule, and strapst, the straps given live STWL, applies
        // it to mid=bits_r/2. Example mux=8, bits_r=8: strapnum=5, mid=4, strapst=3, so straps 0-2
        // carry STWL and 3-4 are grounded.
        int strapnum = 0;
        int strapst = 0;
        if (mux == 4) {
            strapnum = 1 + bits_r / 4;
            strapst = 1 + mid / 4;
            if (bits_r % 4 != 0)
                strapnum += 1;
        } else if (mux == 8) {
            strapnum = 1 + bits_r / 2;
            strapst = 1 + mid / 2;
            if (bits_r % 2 != 0)
                strapnum += 1;

        }


        // Both mux branches add the same text; mux only changes the two counts above.
        for (int k = 0; k < strapnum; k++) {
            if (mux == 4) {
                if (k < strapst)
                    block.addSubcell(" RWL[1] RWL[0] VSS STWL STWL VSS VSS WL-" + (rows - 1) + "-0", S013EELPSP_XNYN_STRAP(rows, mux));
                else
                    block.addSubcell(" RWL[1] RWL[0] VSS VSS VSS VSS VSS WL-" + (rows - 1) + "-0", S013EELPSP_XNYN_STRAP(rows, mux));

            }

            else if (mux == 8) {
                if (k < strapst)
                    block.addSubcell(" RWL[1] RWL[0] VSS STWL STWL VSS VSS WL-" + (rows - 1) + "-0", S013EELPSP_XNYN_STRAP(rows, mux));
                else
                    block.addSubcell(" RWL[1] RWL[0] VSS VSS VSS VSS VSS WL-" + (rows - 1) + "-0", S013EELPSP_XNYN_STRAP(rows, mux));

            }

        }

        block.addSubcell("RWL[1] RWL[0] VSS VSS VSS VSS VDDC VSS WL-" + (rows - 1) + "-0", S013EELPSP_pcap_edgeN(rows));
        // This edge column puts DBL on its BL pin and uses the same VSS STWL STWL VSS pattern as
        // the live bits.
        block.addSubcell("DBL RWL[1] RWL[0] VSS STWL STWL VSS VDDC VSS WL-" + (rows - 1) + "-0", S013EELPSP_pcap_edgeN_st(rows));


        return addSubckt(block);
    }

    /**
     * Names the macro from ip_code, rows, mux and bits, adding _BW for bytewrite and _S for sop,
     * e.g. <ip_code>_X256Y8D16_BW_S. sop also sets the inherited S to S-3-0 RDE for the top pin
     * list; otherwise S is used as it stands.
     */
    @Override
    protected Subckt top(int rows, int mux, int bits) {

        String name = ip_code + "_X" + rows + "Y" + mux + "D" + bits;
        if (bytewrite) {
            name += "_BW";
        }
        if (sop) {
            S = "S-3-0 RDE";
            name += "_S";
        }

        // The right half takes the extra bit when bits is odd: bits=9 gives bits_r=5 on D-8-4 and
        // bits_l=4 on D-3-0.
        int bits_r = bits / 2 + bits % 2;
        int bits_l = bits / 2;

        Subckt block = new Subckt(name);

        // number of address bits: log2(rows * mux), rounded up
        double add1 = (Math.log(rows * mux) / Math.log(2));
        // The value is rounded through float and Math.round, then raised by one if it fell below
        // the exact log: rows=160, mux=8 gives 1280, log2 about 10.32, rounded to 10 and raised to
        // 11; rows=192, mux=8 gives about 10.58, rounded to 11 and kept.
        String sadd = String.valueOf(add1);
        float add2 = Float.parseFloat(sadd);
        int address = Math.round(add2);
        if (address < add1)
            address += 1;

        String pinlist = "";
        String bwen = "";
        String bwen_r = "";
        String bwen_l = "";
        // With bytewrite the halves take slices of one BWEN bus, BWEN-(bits-1)-bits_l on the right
        // and BWEN-(bits_l-1)-0 on the left. Otherwise the top has no BWEN pin and each half gets
        // one TIEL per bit, tying every bit's BWEN low.
        if (bytewrite) {
            bwen = "BWEN" + "-" + (bits - 1) + "-0";
            bwen_r = "BWEN" + "-" + (bits - 1) + "-" + bits_l;
            bwen_l = "BWEN" + "-" + (bits_l - 1) + "-0";

        } else {
            bwen = "";
            for (int i = bits_l; i < bits; i++) {
                bwen_r += " TIEL ";
            }
            for (int i = 0; i < bits_l; i++) {
                bwen_l += " TIEL ";
            }

        }
        String vmine_open = "";
        // Top pins: the optional BWEN bus, WEN, S, the Q and D buses, CLK, CEN, A-(address-1)-0,
        // VDD and VSS; rows=160, mux=8 gives A-10-0.
        pinlist = bwen + " WEN " + vmine_open + " " + S + " Q-" + (bits - 1) + "-0 " +
                "D-" + (bits - 1) + "-0 CLK CEN A-" + (address - 1) + "-0 VDD VSS ";


        String diff_pinlist_r;
        String diff_pinlist_l;
        if (mux == 4) {
            diff_pinlist_r = "YX_right-" + (mux - 1) + "-0";
            diff_pinlist_l = "YX-" + (mux - 1) + "-0";
        } else {
            diff_pinlist_r = "YX_right-" + (mux - 1) + "-0";
            diff_pinlist_l = "YX-" + (mux - 1) + "-0";
        }


        block.addOwnPin(pinlist);

        // These two cells create the TIEH and TIEL nets that the tie-offs below use.
        block.addSubcell("TIEH VDD VSS", S013EELPSP_LEAFCELL_TieH());
        block.addSubcell("TIEL VDD VSS", S013EELPSP_LEAFCELL_TieL());


        // Against the right half's pins, RWLR reaches RWL[1] while RWL[0] is VSS, VDDP and VDDC
        // both take VDD, and the WL bus is WLR, shared with the right row decoders.
        block.addSubcell(bwen_r + " D-" + (bits - 1) + "-" + bits_l +
                        " DBL_right DCTRCLK_right DCTRCLKX_right Q-" + (bits - 1) + "-" + bits_l +
                        " RWLR VSS SACK1_right SACK4_right STWL_right VDD VDD VSS WE_right WLR-" + (rows - 1) + "-0 " + diff_pinlist_r,
                S013EELPSP_array_XNYNDN_right(rows, mux, bits_r));

        // Left half likewise: RWLL on RWLU[1], VSS on RWLU[0], and WLL as its word-line bus.
        block.addSubcell(bwen_l + " D-" + (bits_l - 1) + "-0 DCTRCLK DCTRCLKX Q-" + (bits_l - 1) + "-0 " +
                        "RWLL VSS SACK1 SACK4 VDD VDD VSS WE WLL-" + (rows - 1) + "-0 " + diff_pinlist_l,
                S013EELPSP_array_XNYNDN_left(rows, mux, bits_l));

        // RDE on both RWL decoders is tied to TIEL; their clocks come from the logic block's
        // ACTRCLK and INTCLKX nets.
        block.addSubcell("ACTRCLK ACTRCLKX TIEL RWLL VDD VSS INTCLKX ", S013EELPSP_LEAFCELL_RWL_DEC_left());
        block.addSubcell("ACTRCLK_right ACTRCLKX_right TIEL RWLR VDD VSS INTCLKX_right ", S013EELPSP_LEAFCELL_RWL_DEC_right());
        // Joins the right half's DBL_right and STWL_right nets to the SOP block.
        block.addSubcell("DBL_right EMCLK  STWL_right VDD VSS ", S013EELPSP_SOP());


        String Logic_pin = "";
        String shl = "";
        // The first character sets S[1] and the second S[0], 0 as TIEL and 1 as TIEH; any value
        // other than 00, 01 or 10 ties both high.
        if (s1s0.equals("00")) {
            shl = "TIEL TIEL";
        } else if (s1s0.equals("01")) {
            shl = "TIEL TIEH";
        } else if (s1s0.equals("10")) {
            shl = "TIEH TIEL";
        } else {
            shl = "TIEH TIEH";
        }


        // Against the logic block's pins, DBL_right lands on FB_right, the TIEL before shl on RDE,
        // and the TIELs beside VDD on SM and VMINE.
        Logic_pin = "ACTRCLK ACTRCLKX ACTRCLKX_right ACTRCLK_right CEN CLK DCTRCLK DCTRCLKX " +
                "DCTRCLKX_right DCTRCLK_right EMCLK DBL_right FCKX-7-0 FCKX_right-7-0 " +
                "INTCLKX INTCLKX_right PXA-3-0 PXA_right-3-0 PXB-3-0 PXB_right-3-0 PXC-3-0 " +
                "PXC_right-3-0  TIEL " + shl + " " +
                "SACK1 SACK1_right SACK4 SACK4_right TIEL VDD  TIEL VSS " +
                "WE WEN WE_right";
        // unused high address inputs of the logic block are tied low
        if (mux == 8) {
            // The mux-8 block has 12 address inputs, XA-8-0 plus YA-2-0: address=11 adds one TIEL,
            // then A-10-0; from 12 up none is added.
            if (address < 12) {
                for (int i = 11; i > address - 1; i--) {
                    Logic_pin += " TIEL ";
                }
            }
            Logic_pin += " A-" + (address - 1) + "-0 YX-7-0 YX_right-7-0";
            block.addSubcell(Logic_pin, S013EELPSP_LEAFCELL_Logic_common_mode_YN(mux));

        } else if (mux == 4) {

            // The mux-4 block has 11: address=9 adds two TIELs, then A-8-0. A mux other than 4 or
            // 8 adds no logic block.
            if (address < 11) {
                for (int i = 10; i > address - 1; i--) {
                    Logic_pin += " TIEL ";
                }
            }
            Logic_pin += " A-" + (address - 1) + "-0 YX-3-0 YX_right-3-0";
            block.addSubcell(Logic_pin, S013EELPSP_LEAFCELL_Logic_common_mode_YN(mux));
        }

        int xdec = rows / 8;

        String pxb_l = "";
        String pxc_l = "";
        String pxa_l = "";
        String pxb_r = "";
        String pxc_r = "";
        String pxa_r = "";

        // Same range formulas as the XDECN pin lists, so each range matches the decoder pins;
        // rows=64 gives xdec=8, PXA-3-0, PXB-1-0 and PXC-0-0.
        pxa_l = "PXA-" + (xdec >= 4 ? 3 : (xdec - 1)) + "-0 ";
        pxb_l = "PXB-" + ((xdec - 1) / 4 > 3 ? 3 : (xdec - 1) / 4) + "-0";
        pxc_l = "PXC-" + ((xdec - 1) / 16 > 3 ? 3 : (xdec - 1) / 16) + "-0";

        pxa_r = "PXA_right-" + (xdec >= 4 ? 3 : (xdec - 1)) + "-0 ";
        pxb_r = "PXB_right-" + ((xdec - 1) / 4 > 3 ? 3 : (xdec - 1) / 4) + "-0";
        pxc_r = "PXC_right-" + ((xdec - 1) / 16 > 3 ? 3 : (xdec - 1) / 16) + "-0";


        String xdec_pins_l = "FCKX-7-0 " + pxa_l + pxb_l + " " + pxc_l + " VDD VSS WLL-" + (rows - 1) + "-0 ";
        // The left decoder uses the logic block's unsuffixed FCKX and PX nets and drives WLL, and
        // the right one uses the _right nets and drives WLR, the word-line buses of the matching
        // array halves.
        block.addSubcell(xdec_pins_l, S013EELPSP_XDECN_left(rows));
        String xdec_pins_r = "FCKX_right-7-0 " + pxa_r + pxb_r + " " + pxc_r + " VDD VSS WLR-" + (rows - 1) + "-0 ";
        block.addSubcell(xdec_pins_r, S013EELPSP_XDECN_right(rows));


        return addSubckt(block);
    }
}
