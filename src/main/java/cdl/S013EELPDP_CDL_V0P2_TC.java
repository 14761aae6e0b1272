/*
 * Builds the netlist hierarchy of a two-port (A and B) memory of rows by mux by bits as Subckt
 * cells, each with a port string and child instances, using bus ranges written as name-high-low,
 * such as BLA-7-0. Leaf builders take their cell from leaf(name), stop with null when it gives
 * none, set ports and list children with PinList.NULL() in place of a pin string. Composite
 * builders make a Subckt with new and wire every instance from loop indices. top hands its
 * arguments to S013EELPDP_XNYMDB, which splits the word into a left half of ceil(bits/2) bits and
 * a right half and wires, per port, decoders, sense-amp and write columns, the two array halves
 * and a control block. The inherited fields mdp_ver, bytewrite, redundancy, sop and S change cell
 * names and pins and are read or written while top runs.
 */
package cdl;

/**
 * leaf, addSubckt, mdp_ver, bytewrite, redundancy, sop and S are not declared here and come from
 * the superclass chain, which also declares the top method overridden at the end of this class.
 */
public class S013EELPDP_CDL_V0P2_TC extends S110HDSPMemNetlist {

    //low level sub cells
    private Subckt inv() {
        String name = "inv";

        // leaf(name) supplies the cell to fill. When it returns null, this builder and every other
        // leaf-based one return null at once, with no pins set and no children built. Callers pass
        // that null on to addSubcell unchanged.
        Subckt inv = leaf(name);

        if (inv == null) return null;

        // The pw, pl, nw and nl size settings ride in the same string as the ports A VDDP VSS Y,
        // so addOwnPin receives ports and parameters together; nand2, nor2, nand3 and tgate use
        // the same form.
        String lpin = "A VDDP VSS Y pw=1u pl=180n nw=1u nl=180n";
        inv.addOwnPin(lpin);

        // The value addSubckt returns is what every caller wires in as the child, so the finished
        // cell object is passed on through this return.
        return addSubckt(inv);
    }
    private Subckt S013EELPDP_YMUXB_INV() {
        String name = "S013EELPDP_YMUXB_INV";

        Subckt ymux_inv = leaf(name);

        if (ymux_inv == null) return null;

        String lpin = "BL BLX DBA DBAX DIN DINX VDDP VSS YS";
        ymux_inv.addOwnPin(lpin);
        // Evaluating inv() as the argument runs inv's builder first, so inv reaches addSubckt
        // before this cell does; the same holds for every child listed this way.
        ymux_inv.addSubcell(PinList.NULL(), inv());


        return addSubckt(ymux_inv);
    }
    private Subckt nand2() {
        String name = "nand2";

        Subckt nand2 = leaf(name);

        if (nand2 == null) return null;

        String lpin = "A B VDDP VSS Y pw=1u pl=180.0n nw=1u nl=180.0n";
        nand2.addOwnPin(lpin);

        return addSubckt(nand2);
    }
    private Subckt S013EELPDP_SA8() {

        String name = "S013EELPDP_SA8";

        Subckt S013EELPDP_SA8 = leaf(name);

        if (S013EELPDP_SA8 == null) return null;

        // SA8 and DATAIN are the two children every S013EELPDP_YMXNSAWR_BW lists, whatever its mux
        // value.
        String lpin = "DB DBX DOUT VDDP VSS ck1 ck4";
        S013EELPDP_SA8.addOwnPin(lpin);
        // Children listed with PinList.NULL() carry no instance wiring, unlike the composite
        // builders further down, which give one net per port for every instance.
        S013EELPDP_SA8.addSubcell(PinList.NULL(), inv());
        S013EELPDP_SA8.addSubcell(PinList.NULL(), nand2());

        return addSubckt(S013EELPDP_SA8);
    }
    private Subckt tgate() {
        String name = "tgate";

        Subckt tgate = leaf(name);

        if (tgate == null) return null;

        String lpin = "A EN ENX VDDP VSS Y pw=1u pl=180n nw=1u nl=180n";
        tgate.addOwnPin(lpin);

        return addSubckt(tgate);
    }
    private Subckt S013EELPDP_DATAIN() {

        String name = "S013EELPDP_DATAIN";

        Subckt S013EELPDP_DATAIN = leaf(name);

        if (S013EELPDP_DATAIN == null) return null;

        String lpin = "BWEN CLK CLKX D DATA DX VDDP VSS WE";
        S013EELPDP_DATAIN.addOwnPin(lpin);
        S013EELPDP_DATAIN.addSubcell(PinList.NULL(), inv());
        S013EELPDP_DATAIN.addSubcell(PinList.NULL(), tgate());
        S013EELPDP_DATAIN.addSubcell(PinList.NULL(), nand2());

        return addSubckt(S013EELPDP_DATAIN);
    }

    private Subckt BITCELL8T() {

        String name = "BITCELL8T";

        Subckt BITCELL8T = leaf(name);

        if (BITCELL8T == null) return null;

        // Port order BA BB BXA BXB VDDC VSS WLA WLB is the order the four instance strings in
        // S013EELPDP_bitcell2x2 follow, one net per port.
        String lpin = "BA BB BXA BXB VDDC VSS WLA WLB";
        BITCELL8T.addOwnPin(lpin);

        return addSubckt(BITCELL8T);
    }
    private Subckt S013EELPDP_blstrap_half() {

        String name = "S013EELPDP_blstrap_half";

        Subckt S013EELPDP_blstrap_half = leaf(name);

        if (S013EELPDP_blstrap_half == null) return null;

        // Ports BB BXB VDDC VSS; S013EELPDP_bitcell2xN_RD feeds it one column's BLB and BLXB, and
        // the top blocks feed it a pair of strap nets.
        String lpin = "BB BXB VDDC VSS";
        S013EELPDP_blstrap_half.addOwnPin(lpin);

        return addSubckt(S013EELPDP_blstrap_half);
    }
    private Subckt S013EELPDP_blstrap() {

        String name = "S013EELPDP_blstrap";

        Subckt S013EELPDP_blstrap = leaf(name);

        if (S013EELPDP_blstrap == null) return null;

        // Every instance of this strap in the class passes the same net twice, once to BBD and BBU
        // and once to BXBD and BXBU: BLB[i] and BLXB[i] in the array blocks, DUM_BL and BXB7 in
        // the strap columns.
        String lpin = "BBD BBU BXBD BXBU VDDC VSS";
        S013EELPDP_blstrap.addOwnPin(lpin);

        return addSubckt(S013EELPDP_blstrap);
    }
    private Subckt S013EELPDP_bitcell_st() {

        String name = "S013EELPDP_bitcell_st";

        Subckt S013EELPDP_bitcell_st = leaf(name);

        if (S013EELPDP_bitcell_st == null) return null;

        // Same ports as BITCELL8T minus WLB; bitcell_RWLA, st8a and st8b list this cell as a
        // child.
        String lpin = "BA BB BXA BXB VDDC VSS WLA";
        S013EELPDP_bitcell_st.addOwnPin(lpin);

        return addSubckt(S013EELPDP_bitcell_st);
    }
    private Subckt S013EELPDP_bitcell_st_stwl() {

        String name = "S013EELPDP_bitcell_st_stwl";

        Subckt S013EELPDP_bitcell_st_stwl = leaf(name);

        if (S013EELPDP_bitcell_st_stwl == null) return null;

        // Port list is identical to S013EELPDP_bitcell_st; only the name differs, and
        // S013EELPDP_bitcell_st4a_TW lists this one.
        String lpin = "BA BB BXA BXB VDDC VSS WLA";
        S013EELPDP_bitcell_st_stwl.addOwnPin(lpin);

        return addSubckt(S013EELPDP_bitcell_st_stwl);
    }
    //middle level sub cells
    private Subckt S013EELPDP_LEAFCELL_delay100p() {
        String name = "S013EELPDP_LEAFCELL_delay100p";

        Subckt S013EELPDP_LEAFCELL_delay100p = leaf(name);

        if (S013EELPDP_LEAFCELL_delay100p == null) return null;

        String lpin = "VDDP VSS in out";
        S013EELPDP_LEAFCELL_delay100p.addOwnPin(lpin);
        S013EELPDP_LEAFCELL_delay100p.addSubcell(PinList.NULL(), inv());


        return addSubckt(S013EELPDP_LEAFCELL_delay100p);
    }
    private Subckt S013EELPDP_LEAFCELL_Logic_OPDEC() {

        String name = "S013EELPDP_LEAFCELL_Logic_OPDEC";

        Subckt S013EELPDP_LEAFCELL_Logic_OPDEC = leaf(name);

        if (S013EELPDP_LEAFCELL_Logic_OPDEC == null) return null;

        // Four S ports against the three of S013EELPDP_LEAFCELL_OPDEC; FIXDL lists this form,
        // while SOP lists the three-port one.
        String lpin = "OP[1] OP[0] S[3] S[2] S[1] S[0] VDDP VSS";
        S013EELPDP_LEAFCELL_Logic_OPDEC.addOwnPin(lpin);
        S013EELPDP_LEAFCELL_Logic_OPDEC.addSubcell(PinList.NULL(), inv());
        S013EELPDP_LEAFCELL_Logic_OPDEC.addSubcell(PinList.NULL(), nand2());


        return addSubckt(S013EELPDP_LEAFCELL_Logic_OPDEC);
    }
    private Subckt S013EELPDP_LEAFCELL_FIXDL() {

        String name = "S013EELPDP_LEAFCELL_FIXDL";

        Subckt S013EELPDP_LEAFCELL_FIXDL = leaf(name);

        if (S013EELPDP_LEAFCELL_FIXDL == null) return null;

        String lpin = "EMCLK IN OP[1] OP[0] VDDP VSS prc";
        S013EELPDP_LEAFCELL_FIXDL.addOwnPin(lpin);
        // One FIXDL call reaches leaf for inv three times: directly here, through delay100p and
        // through Logic_OPDEC, and nand2 comes in through Logic_OPDEC as well.
        S013EELPDP_LEAFCELL_FIXDL.addSubcell(PinList.NULL(), inv());
        S013EELPDP_LEAFCELL_FIXDL.addSubcell(PinList.NULL(), tgate());
        S013EELPDP_LEAFCELL_FIXDL.addSubcell(PinList.NULL(), S013EELPDP_LEAFCELL_delay100p());
        S013EELPDP_LEAFCELL_FIXDL.addSubcell(PinList.NULL(), S013EELPDP_LEAFCELL_Logic_OPDEC());


        return addSubckt(S013EELPDP_LEAFCELL_FIXDL);
    }
    private Subckt nor2() {
        String name = "nor2";

        Subckt nor2 = leaf(name);

        if (nor2 == null) return null;

        String lpin = "A B VDDP VSS Y pw=1u pl=180n nw=1u nl=180n";
        nor2.addOwnPin(lpin);

        return addSubckt(nor2);
    }

    private Subckt S013EELPDP_LEAFCELL_CLKDRV() {

        String name = "S013EELPDP_LEAFCELL_CLKDRV";

        Subckt S013EELPDP_LEAFCELL_CLKDRV = leaf(name);

        if (S013EELPDP_LEAFCELL_CLKDRV == null) return null;

        String lpin = "ACTRCLK ACTRCLKX CEN CLK DCTRCLK DCTRCLKX  EMCLK FB_right  INTCLKX S[1] S[0] SACK1 SACK4 VDDP VMINE VSS WE WEN";
        S013EELPDP_LEAFCELL_CLKDRV.addOwnPin(lpin);
        // FIXDL is listed first, so its whole subtree (inv, tgate, delay100p, Logic_OPDEC, nand2)
        // is built before the remaining children here.
        S013EELPDP_LEAFCELL_CLKDRV.addSubcell(PinList.NULL(), S013EELPDP_LEAFCELL_FIXDL());
        S013EELPDP_LEAFCELL_CLKDRV.addSubcell(PinList.NULL(), inv());
        S013EELPDP_LEAFCELL_CLKDRV.addSubcell(PinList.NULL(), tgate());
        S013EELPDP_LEAFCELL_CLKDRV.addSubcell(PinList.NULL(), nor2());
        S013EELPDP_LEAFCELL_CLKDRV.addSubcell(PinList.NULL(), nand2());


        return addSubckt(S013EELPDP_LEAFCELL_CLKDRV);
    }



    private Subckt S013EELPDP_LEAFCELL_ESDA13() {

        String name = "S013EELPDP_LEAFCELL_ESDA13";

        Subckt S013EELPDP_LEAFCELL_ESDA13 = leaf(name);

        if (S013EELPDP_LEAFCELL_ESDA13 == null) return null;

        // A-10-0 is an eleven-line bus, indices 10 down to 0.
        String lpin = "A-10-0 CEN CLK S[1] S[0] VDDP VSS WEN";
        S013EELPDP_LEAFCELL_ESDA13.addOwnPin(lpin);

        return addSubckt(S013EELPDP_LEAFCELL_ESDA13);
    }
    private Subckt S013EELPDP_LEAFCELL_PXA() {

        String name = "S013EELPDP_LEAFCELL_PXA";

        Subckt S013EELPDP_LEAFCELL_PXA = leaf(name);

        if (S013EELPDP_LEAFCELL_PXA == null) return null;

        // Unlike PX4, PXA has the extra RDE port and also lists nor2 as a child.
        String lpin = "A[0] A[1] CLK CLKX PX[3] PX[2] PX[1] PX[0] RDE  VDDP VSS";
        S013EELPDP_LEAFCELL_PXA.addOwnPin(lpin);
        S013EELPDP_LEAFCELL_PXA.addSubcell(PinList.NULL(), inv());
        S013EELPDP_LEAFCELL_PXA.addSubcell(PinList.NULL(), nor2());
        S013EELPDP_LEAFCELL_PXA.addSubcell(PinList.NULL(), tgate());
        S013EELPDP_LEAFCELL_PXA.addSubcell(PinList.NULL(), nand2());


        return addSubckt(S013EELPDP_LEAFCELL_PXA);
    }
    private Subckt S013EELPDP_LEAFCELL_PX4() {

        String name = "S013EELPDP_LEAFCELL_PX4";

        Subckt S013EELPDP_LEAFCELL_PX4 = leaf(name);

        if (S013EELPDP_LEAFCELL_PX4 == null) return null;

        String lpin = "A[0] A[1] CLK CLKX PX[3] PX[2] PX[1] PX[0] VDDP  VSS";
        S013EELPDP_LEAFCELL_PX4.addOwnPin(lpin);
        S013EELPDP_LEAFCELL_PX4.addSubcell(PinList.NULL(), inv());
        S013EELPDP_LEAFCELL_PX4.addSubcell(PinList.NULL(), tgate());
        S013EELPDP_LEAFCELL_PX4.addSubcell(PinList.NULL(), nand2());


        return addSubckt(S013EELPDP_LEAFCELL_PX4);
    }

    private Subckt nand3() {
        String name = "nand3";

        Subckt nand3 = leaf(name);

        if (nand3 == null) return null;

        String lpin = "A B C VDDP VSS Y pw=1u pl=180.0n nw=1u nl=180.0n";
        nand3.addOwnPin(lpin);

        return addSubckt(nand3);
    }
    private Subckt S013EELPDP_LEAFCELL_FPREDEC() {

        String name = "S013EELPDP_LEAFCELL_FPREDEC";

        Subckt S013EELPDP_LEAFCELL_FPREDEC = leaf(name);

        if (S013EELPDP_LEAFCELL_FPREDEC == null) return null;

        // Three address ports A[0], A[1], A[2] against the eight-line FCKX-7-0 bus; FPREDEC_YX has
        // two address ports and FCKX-3-0.
        String lpin = "A[0] A[1] A[2] CLK CLKX FCKX-7-0 VDDP VSS WLCKX";
        S013EELPDP_LEAFCELL_FPREDEC.addOwnPin(lpin);
        S013EELPDP_LEAFCELL_FPREDEC.addSubcell(PinList.NULL(), inv());
        S013EELPDP_LEAFCELL_FPREDEC.addSubcell(PinList.NULL(), nand3());
        S013EELPDP_LEAFCELL_FPREDEC.addSubcell(PinList.NULL(), tgate());
        S013EELPDP_LEAFCELL_FPREDEC.addSubcell(PinList.NULL(), nor2());


        return addSubckt(S013EELPDP_LEAFCELL_FPREDEC);
    }

    private Subckt S013EELPDP_LEAFCELL_Logic_common_mode_V1() {

        String name = "S013EELPDP_LEAFCELL_Logic_common_mode_V1";

        Subckt logic_common_mode = leaf(name);

        if (logic_common_mode == null) return null;

        // This port order fixes what logic_pinA and logic_pinB in S013EELPDP_XNYMDB list: FB_right
        // after EMCLK, the PXA, PXB and PXC buses, RDE, S[1] S[0], SACK1 SACK4, VMINE between VDDP
        // and VSS, then WE WEN, the address ports and YX-3-0 last.
        String lpin = "ACTRCLK ACTRCLKX CEN CLK "
                + " DCTRCLK DCTRCLKX EMCLK FB_right "
                + " FCKX-7-0 INTCLKX PXA-3-0 PXB-3-0 PXC-3-0 RDE S[1] S[0] SACK1 SACK4 VDDP "
                + " VMINE VSS WE WEN  XA-8-0 YA-1-0 YX-3-0";
        logic_common_mode.addOwnPin(lpin);
        // Six child blocks are listed without wiring; CLKDRV brings FIXDL and its subtree along.
        logic_common_mode.addSubcell(PinList.NULL(), S013EELPDP_LEAFCELL_FPREDEC_YX());
        logic_common_mode.addSubcell(PinList.NULL(), S013EELPDP_LEAFCELL_PX4());
        logic_common_mode.addSubcell(PinList.NULL(), S013EELPDP_LEAFCELL_CLKDRV());
        logic_common_mode.addSubcell(PinList.NULL(), S013EELPDP_LEAFCELL_FPREDEC());
        logic_common_mode.addSubcell(PinList.NULL(), S013EELPDP_LEAFCELL_ESDA13());
        logic_common_mode.addSubcell(PinList.NULL(), S013EELPDP_LEAFCELL_PXA());

        return addSubckt(logic_common_mode);
    }

    private Subckt S013EELPDP_LEAFCELL_TieH() {
        String name = "S013EELPDP_LEAFCELL_TieH";

        Subckt S013EELPDP_LEAFCELL_TieH = leaf(name);

        if (S013EELPDP_LEAFCELL_TieH == null) return null;

        // TieH and TieH_S share the ports Tie_high VDDP VSS and differ only in name;
        // S013EELPDP_XNYMDB instances TieH, while SOP lists TieH_S.
        String lpin = "Tie_high VDDP VSS";
        S013EELPDP_LEAFCELL_TieH.addOwnPin(lpin);

        return addSubckt(S013EELPDP_LEAFCELL_TieH);
    }

    private Subckt S013EELPDP_LEAFCELL_TieL() {
        String name = "S013EELPDP_LEAFCELL_TieL";

        Subckt S013EELPDP_LEAFCELL_TieL = leaf(name);

        if (S013EELPDP_LEAFCELL_TieL == null) return null;

        // TieL and TieL_S likewise share TieL VDDP VSS; the top cell instances TieL to drive
        // TieLA, TieLB and, without sop, TIE_LOW.
        String lpin = "TieL VDDP VSS";
        S013EELPDP_LEAFCELL_TieL.addOwnPin(lpin);

        return addSubckt(S013EELPDP_LEAFCELL_TieL);
    }

    private Subckt S013EELPDP_LEAFCELL_TieL_S() {
        String name = "S013EELPDP_LEAFCELL_TieL_S";

        Subckt S013EELPDP_LEAFCELL_TieL_S = leaf(name);

        if (S013EELPDP_LEAFCELL_TieL_S == null) return null;

        String lpin = "TieL VDDP VSS";
        S013EELPDP_LEAFCELL_TieL_S.addOwnPin(lpin);

        return addSubckt(S013EELPDP_LEAFCELL_TieL_S);
    }

    private Subckt S013EELPDP_LEAFCELL_TieH_S() {
        String name = "S013EELPDP_LEAFCELL_TieH_S";

        Subckt S013EELPDP_LEAFCELL_TieH_S = leaf(name);

        if (S013EELPDP_LEAFCELL_TieH_S == null) return null;

        String lpin = "Tie_high VDDP VSS";
        S013EELPDP_LEAFCELL_TieH_S.addOwnPin(lpin);

        return addSubckt(S013EELPDP_LEAFCELL_TieH_S);
    }

    private Subckt S013EELPDP_LEAFCELL_STWL_DEC() {

        String name = "S013EELPDP_LEAFCELL_STWL_DEC";

        Subckt S013EELPDP_LEAFCELL_STWL_DEC = leaf(name);

        if (S013EELPDP_LEAFCELL_STWL_DEC == null) return null;

        // EMCLK and STWL are its only signal ports; SOP lists this cell and exposes STWL_right,
        // which the top cell ties to STWLA or STWLB.
        String lpin = "EMCLK STWL VDDP VSS";
        S013EELPDP_LEAFCELL_STWL_DEC.addOwnPin(lpin);

        S013EELPDP_LEAFCELL_STWL_DEC.addSubcell(PinList.NULL(), inv());
        S013EELPDP_LEAFCELL_STWL_DEC.addSubcell(PinList.NULL(), tgate());

        return addSubckt(S013EELPDP_LEAFCELL_STWL_DEC);
    }

    private Subckt S013EELPDP_LEAFCELL_DischargeCells() {

        String name = "S013EELPDP_LEAFCELL_DischargeCells";

        Subckt S013EELPDP_LEAFCELL_DischargeCells = leaf(name);

        if (S013EELPDP_LEAFCELL_DischargeCells == null) return null;

        // S[2] S[1] S[0] match the S ports of S013EELPDP_LEAFCELL_OPDEC, the other S-port child
        // SOP lists.
        String lpin = "DUM_BL EMCLK S[2] S[1] S[0] VDDP VSS";

        S013EELPDP_LEAFCELL_DischargeCells.addOwnPin(lpin);

        return addSubckt(S013EELPDP_LEAFCELL_DischargeCells);
    }

    private Subckt S013EELPDP_LEAFCELL_OPDEC() {
        String name = "S013EELPDP_LEAFCELL_OPDEC";

        Subckt S013EELPDP_LEAFCELL_OPDEC = leaf(name);

        if (S013EELPDP_LEAFCELL_OPDEC == null) return null;

        String lpin = "OP[1] OP[0] S[2] S[1] S[0] VDDP VSS";

        S013EELPDP_LEAFCELL_OPDEC.addOwnPin(lpin);

        S013EELPDP_LEAFCELL_OPDEC.addSubcell(PinList.NULL(), inv());
        S013EELPDP_LEAFCELL_OPDEC.addSubcell(PinList.NULL(), nor2());
        S013EELPDP_LEAFCELL_OPDEC.addSubcell(PinList.NULL(), nand2());

        return addSubckt(S013EELPDP_LEAFCELL_OPDEC);
    }

    private Subckt S013EELPDP_SOP() {

        String name = "S013EELPDP_SOP";

        Subckt S013EELPDP_SOP = leaf(name);
        if (S013EELPDP_SOP == null) return null;
        // DBL_right EMCLK S[2] S[3] STWL_right VDDP VSS is the order the two SOP instance strings
        // in S013EELPDP_XNYMDB follow, so the first net of s32A lands on S[2] and the second on
        // S[3].
        String lpin = "DBL_right EMCLK S[2] S[3] STWL_right VDDP VSS";
        S013EELPDP_SOP.addOwnPin(lpin);

        // SOP pulls in OPDEC, the _S tie cells, STWL_DEC and DischargeCells, so building one SOP
        // builds all five subtrees.
        S013EELPDP_SOP.addSubcell(PinList.NULL(), S013EELPDP_LEAFCELL_OPDEC());
        S013EELPDP_SOP.addSubcell(PinList.NULL(), S013EELPDP_LEAFCELL_TieH_S());
        S013EELPDP_SOP.addSubcell(PinList.NULL(), S013EELPDP_LEAFCELL_TieL_S());
        S013EELPDP_SOP.addSubcell(PinList.NULL(), S013EELPDP_LEAFCELL_STWL_DEC());
        S013EELPDP_SOP.addSubcell(PinList.NULL(), S013EELPDP_LEAFCELL_DischargeCells());


        return addSubckt(S013EELPDP_SOP);
    }

    private Subckt S013EELPDP_LEAFCELL_FDEC() {

        // mdp_ver is appended to the name, so FDEC, XDEC, XDECN and the top cell carry the variant
        // suffix, while the other cell names here do not.
        String name = "S013EELPDP_LEAFCELL_FDEC" + mdp_ver;

        Subckt S013EELPDP_LEAFCELL_FDEC = leaf(name);

        if (S013EELPDP_LEAFCELL_FDEC == null) return null;

        String lpin = "FCKX PABC PABCX VDDP VSS WLL WLR";
        S013EELPDP_LEAFCELL_FDEC.addOwnPin(lpin);
        S013EELPDP_LEAFCELL_FDEC.addSubcell(PinList.NULL(), inv());
        S013EELPDP_LEAFCELL_FDEC.addSubcell(PinList.NULL(), tgate());

        return addSubckt(S013EELPDP_LEAFCELL_FDEC);
    }

    private Subckt S013EELPDP_LEAFCELL_XDEC() {

        String name = "S013EELPDP_LEAFCELL_XDEC" + mdp_ver;

        Subckt S013EELPDP_LEAFCELL_XDEC = leaf(name);

        if (S013EELPDP_LEAFCELL_XDEC == null) return null;

        // Port order FCKX-7-0 PXA PXB PXC VDDP VSS WLL-7-0 WLR-7-0 is the order of each instance
        // string in S013EELPDP_XDECN; each instance serves eight rows of both WLL and WLR.
        String lpin = "FCKX-7-0 PXA PXB PXC VDDP VSS WLL-7-0 WLR-7-0";
        S013EELPDP_LEAFCELL_XDEC.addOwnPin(lpin);
        // FDEC is listed first, so its builder, with the mdp_ver-suffixed name, runs before inv
        // and nand3.
        S013EELPDP_LEAFCELL_XDEC.addSubcell(PinList.NULL(), S013EELPDP_LEAFCELL_FDEC());
        S013EELPDP_LEAFCELL_XDEC.addSubcell(PinList.NULL(), inv());
        S013EELPDP_LEAFCELL_XDEC.addSubcell(PinList.NULL(), nand3());

        return addSubckt(S013EELPDP_LEAFCELL_XDEC);
    }

    private Subckt S013EELPDP_LEAFCELL_RWL_DEC() {

        String name = "S013EELPDP_LEAFCELL_RWL_DEC";

        Subckt S013EELPDP_LEAFCELL_RWL_DEC = leaf(name);

        if (S013EELPDP_LEAFCELL_RWL_DEC == null) return null;

        // In S013EELPDP_XNYMDB each port's copy takes ACTRCLK and ACTRCLKX on CLK and CLKX and
        // INTCLKX on WLCKX, and drives RWLL into the left array half and RWLR into the right.
        String lpin = "CLK CLKX RDE RWLL RWLR VDDP VSS WLCKX";
        S013EELPDP_LEAFCELL_RWL_DEC.addOwnPin(lpin);

        S013EELPDP_LEAFCELL_RWL_DEC.addSubcell(PinList.NULL(), inv());
        S013EELPDP_LEAFCELL_RWL_DEC.addSubcell(PinList.NULL(), tgate());

        return addSubckt(S013EELPDP_LEAFCELL_RWL_DEC);
    }

    private Subckt S013EELPDP_YMUX4() {

        String name = "S013EELPDP_YMUX4";

        Subckt S013EELPDP_YMUX4 = leaf(name);

        if (S013EELPDP_YMUX4 == null) return null;

        // Four-wide bit-line buses with a four-line YX select; S013EELPDP_YMXNSAWR_BW lists this
        // cell only when mux is 4.
        String lpin = "BL-3-0 BLX-3-0 DB  DBX DIN DINX VDDP VSS YX-3-0";

        S013EELPDP_YMUX4.addOwnPin(lpin);

        S013EELPDP_YMUX4.addSubcell(PinList.NULL(), S013EELPDP_YMUXB_INV());

        return addSubckt(S013EELPDP_YMUX4);
    }

    /**
     * Single-port sense-amp and write column for mux bit-line pairs, with mux in the name: mux 8
     * gives S013EELPDP_YMX8SAWR_BW.
     */
    private Subckt S013EELPDP_YMXNSAWR_BW(int mux) {
        String name = "S013EELPDP_YMX" + mux + "SAWR_BW";

        Subckt S013EELPDP_YMXNSAWR_BW = leaf(name);

        if (S013EELPDP_YMXNSAWR_BW == null) return null;

        // For mux 8 the ports read BL-7-0 BLX-7-0 BWEN CLK CLKX DATA DOUT SACK1 SACK4 VDDP VSS WE
        // YX-7-0; mux 16 inserts YAX before YX-7-0, and mux 4 ends with YX-3-0.
        String lpin = "BL-" + (mux - 1) + "-0 BLX-" + (mux - 1) + "-0 BWEN CLK CLKX DATA DOUT SACK1 SACK4 VDDP VSS WE " + ((mux == 16) ? "YAX " : "") + ((mux >= 8) ? "YX-7-0" : "YX-3-0");
        // mux 2 narrows the bit lines to 1-0 but keeps YX-3-0. Every other mux takes mux bit
        // lines, with YX-7-0 from mux 8 and YAX as well for mux 16.
        if (mux == 2) {
            lpin = "BL-1-0 BLX-1-0 BWEN CLK CLKX DATA DOUT " + " SACK1 SACK4 VDDP VSS WE YX-3-0";
        }
        S013EELPDP_YMXNSAWR_BW.addOwnPin(lpin);
        S013EELPDP_YMXNSAWR_BW.addSubcell(PinList.NULL(), S013EELPDP_SA8());
        S013EELPDP_YMXNSAWR_BW.addSubcell(PinList.NULL(), S013EELPDP_DATAIN());

        // Only mux 4 lists YMUX4; every other mux, 8 and 16 included, lists YMUX2_Y2, whose
        // bit-line buses are two wide.
        if (mux == 4) {
            S013EELPDP_YMXNSAWR_BW.addSubcell(PinList.NULL(), S013EELPDP_YMUX4());
        } else {
            S013EELPDP_YMXNSAWR_BW.addSubcell(PinList.NULL(), S013EELPDP_YMUX2_Y2());
        }

        return addSubckt(S013EELPDP_YMXNSAWR_BW);
    }

    private Subckt S013EELPDP_YMUX2_Y2() {

        String name = "S013EELPDP_YMUX2_Y2";

        Subckt S013EELPDP_YMUX2_Y2 = leaf(name);

        if (S013EELPDP_YMUX2_Y2 == null) return null;

        // BL and BLX are two wide while the select is still YX-3-0; this is the column mux child
        // for every mux but 4.
        String lpin = "BL-1-0 BLX-1-0 DB DBX DIN DINX VDDP VSS  YX-3-0";

        S013EELPDP_YMUX2_Y2.addOwnPin(lpin);

        S013EELPDP_YMUX2_Y2.addSubcell(PinList.NULL(), S013EELPDP_YMUXB_INV());

        return addSubckt(S013EELPDP_YMUX2_Y2);
    }

    private Subckt S013EELPDP_LEAFCELL_FPREDEC_YX() {

        String name = "S013EELPDP_LEAFCELL_FPREDEC_YX";

        Subckt S013EELPDP_LEAFCELL_FPREDEC_YX = leaf(name);

        if (S013EELPDP_LEAFCELL_FPREDEC_YX == null) return null;

        // Two address ports and a four-line FCKX-3-0 bus, half the width of
        // S013EELPDP_LEAFCELL_FPREDEC's eight lines.
        String lpin = "A[0] A[1] CLK CLKX FCKX-3-0 VDDP VSS WLCKX";
        S013EELPDP_LEAFCELL_FPREDEC_YX.addOwnPin(lpin);
        S013EELPDP_LEAFCELL_FPREDEC_YX.addSubcell(PinList.NULL(), inv());
        S013EELPDP_LEAFCELL_FPREDEC_YX.addSubcell(PinList.NULL(), tgate());
        S013EELPDP_LEAFCELL_FPREDEC_YX.addSubcell(PinList.NULL(), nor2());
        S013EELPDP_LEAFCELL_FPREDEC_YX.addSubcell(PinList.NULL(), nand2());

        return addSubckt(S013EELPDP_LEAFCELL_FPREDEC_YX);
    }

    /**
     * Row decoder for N rows, one XDEC leaf cell per 8 rows.
     */
    private Subckt S013EELPDP_XDECN(int N) {

        // One XDEC leaf serves eight rows, and the division rounds down, so rows above the last
        // multiple of 8 get no instance: N of 68 still gives xdec 8.
        int xdec = N / 8;

        // Made with new rather than leaf, so this builder never returns null.
        Subckt S013EELPDP_XDECN = new Subckt("S013EELPDP_XDEC_X" + N + mdp_ver);

        // PXA is capped at four lines, PXB has (xdec-1)/4+1 lines capped at four, and PXC grows by
        // one line per 16 blocks. N 64 gives xdec 8, so PXA-3-0 PXB-1-0 PXC-0-0; N 256 gives xdec
        // 32, so PXA-3-0 PXB-3-0 PXC-1-0.
        String lpin = "FCKX-7-0 VDDP VSS WLL-" + (N - 1) + "-0 WLR-" + (N - 1) + "-0"
                + " PXA-" + (xdec >= 4 ? 3 : xdec - 1) + "-0 PXB-" + ((xdec - 1) / 4 > 3 ? 3 : (xdec - 1) / 4) + "-0 PXC-" + (xdec - 1) / 16 + "-0 ";

        S013EELPDP_XDECN.addOwnPin(lpin);

        // Blocks are added from the highest down; block i covers rows 8i+7 to 8i of both WLL and
        // WLR.
        for (int i = xdec - 1; i >= 0; i--) {

            // Block i takes one line from each predecode bus: PXA[i mod 4], PXB from i/4 folded
            // back by 4 once past 3 and restarted at i = 32, and PXC[i/16]. Block 20 gets PXA[0]
            // PXB[1] PXC[1]; block 37 gets PXA[1] PXB[1] PXC[2].
            String px = "PXA[" + i % 4 + "] ";
            if (i < 32) px = px.concat("PXB[" + ((i / 4 > 3) ? i / 4 - 4 : i / 4) + "] ");
            else px = px.concat("PXB[" + (((i - 32) / 4 > 3) ? (i - 32) / 4 - 4 : (i - 32) / 4) + "] ");
            px = px.concat("PXC[" + i / 16 + "] ");

            // Every block shares the whole FCKX-7-0 bus; block 5 gets WLL-47-40 and WLR-47-40. The
            // XDEC builder is called once per block, so leaf sees that name xdec times.
            S013EELPDP_XDECN.addSubcell("FCKX-7-0  " + px + " VDDP VSS WLL-" + ((i + 1) * 8 - 1) + "-" + (i * 8) + " WLR-" + ((i + 1) * 8 - 1) + "-" + (i * 8), S013EELPDP_LEAFCELL_XDEC());
        }

        return addSubckt(S013EELPDP_XDECN);
    }

    /**
     * Bitcell structure, built upon 2x2 basic structure
     */
    private Subckt S013EELPDP_bitcell2x2() {

        String name = "S013EELPDP_bitcell2x2";

        // Made with new, so no null return; S013EELPDP_bitcell2xN, S013EELPDP_bitcell2xN_RD and
        // the redundancy wrapper each call this builder once per call of their own.
        Subckt S013EELPDP_bitcell2x2 = new Subckt(name);

        String lpin = "BA-1-0 BB-1-0 BXA-1-0 BXB-1-0 "
                + " VDDC VSS WLA[0] WLA[1] WLB[0] WLB[1]";

        S013EELPDP_bitcell2x2.addOwnPin(lpin);
/**BITCELL8T structure without any strap or half strap*/
        S013EELPDP_bitcell2x2.addSubcell("BA[0] BB[0] BXA[0] BXB[0] VDDC VSS WLA[0] WLB[0]", BITCELL8T());
        // With the instance above, the four cover every pairing of column 0 or 1 with row 0 or 1,
        // in the order (0,0), (1,1), (0,1), (1,0). Each row's WLA and WLB go to the same cell, and
        // BITCELL8T's builder runs four times.
        S013EELPDP_bitcell2x2.addSubcell("BA[1] BB[1] BXA[1] BXB[1] VDDC VSS WLA[1] WLB[1]", BITCELL8T());
        S013EELPDP_bitcell2x2.addSubcell("BA[0] BB[0] BXA[0] BXB[0] VDDC VSS WLA[1] WLB[1]", BITCELL8T());
        S013EELPDP_bitcell2x2.addSubcell("BA[1] BB[1] BXA[1] BXB[1] VDDC VSS WLA[0] WLB[0]", BITCELL8T());

        return addSubckt(S013EELPDP_bitcell2x2);
    }
/**
 * Add redundancy
 */
    private Subckt S013EELPDP_bitcellredundance2x2() {

        String name = "S013EELPDP_bitcellredundance2x2";

        // One bitcell2x2 instance with its BA, BB, BXA and BXB buses renamed to BLA, BLB, BLXA and
        // BLXB; the four word-line pins pass through under the same names.
        Subckt S013EELPDP_bitcellredundance2x2 = new Subckt(name);

        String lpin = "BLA-1-0 BLB-1-0 BLXA-1-0 BLXB-1-0 "
                + " VDDC VSS WLA[0] WLA[1] WLB[0] WLB[1]";

        S013EELPDP_bitcellredundance2x2.addOwnPin(lpin);
/**BITCELL8T2x0 structure with redundancy*/
        S013EELPDP_bitcellredundance2x2.addSubcell("BLA-1-0 BLB-1-0 BLXA-1-0 BLXB-1-0 "
                + " VDDC VSS WLA[0] WLA[1] WLB[0] WLB[1]", S013EELPDP_bitcell2x2());
        return addSubckt(S013EELPDP_bitcellredundance2x2);
    }

    /**
     * Bitcell structure, built upon 2x2 basic structure.
     * mux is the column number of the bitcell row.
     */
    private Subckt S013EELPDP_bitcell2xN(int mux) {

        // The name uses the S013EELPDPH prefix with Y before mux: mux 8 gives
        // S013EELPDPH_bitcell2xY8.
        String name = "S013EELPDPH_bitcell2xY" + mux;

        Subckt S013EELPDP_bitcell2xN = new Subckt(name);

        String lpin = "BLA-" + (mux - 1) + "-0 BLB-" + (mux - 1) + "-0 BLXA-" + (mux - 1)
                + "-0 BLXB-" + (mux - 1) + "-0 VDDC VSS WLA-1-0 WLB-1-0";

        S013EELPDP_bitcell2xN.addOwnPin(lpin);
        /**BITCELL8T2xY structure without strap or half strap*/
        Subckt bitcell = S013EELPDP_bitcell2x2();

        // mux/2 instances of one shared bitcell2x2, instance i on columns 2i+1 and 2i; mux 8 gives
        // four, on BLA-1-0, BLA-3-2, BLA-5-4 and BLA-7-6. An odd mux leaves its top column without
        // an instance, since mux/2 rounds down.
        for (int i = 0; i < mux / 2; i++) {

            S013EELPDP_bitcell2xN.addSubcell("BLA-" + (i * 2 + 1) + "-" + (2 * i) + " BLB-" + (i * 2 + 1) + "-" + (2 * i) + " BLXA-" + (i * 2 + 1) + "-" + (2 * i)
                    + " BLXB-" + (i * 2 + 1) + "-" + (2 * i) + " VDDC VSS WLA-1-0 WLB-1-0", bitcell);
        }

        return addSubckt(S013EELPDP_bitcell2xN);
    }

    /**
     * Top edge column of N rows: a strap followed by 8-row strap bitcell blocks.
     */
    private Subckt S013EELPDP_bitcell_st2xN_top(int N) {

        String name = "S013EELPDPH_bitcell_st2x" + N + "_top";

        // Made with new; S013EELPDP_edge_stN builds this with rows % 48 and with 48, so N may be
        // 0, and then no eight-row block is added.
        Subckt S013EELPDP_bitcell_st2xN_top = new Subckt(name);

        String lpin = "BXB0 BXB7 DUM_BL VDDC VSS WLA-" + (N - 1) + "-0 ";

        S013EELPDP_bitcell_st2xN_top.addOwnPin(lpin);

        // Built from st8a blocks, where S013EELPDP_bitcell_st2x48 uses st8b.
        Subckt bitcell = S013EELPDP_bitcell_st8a();
        Subckt strap = S013EELPDP_blstrap();

        // The strap comes first, with BBD and BBU both on DUM_BL and BXBD and BXBU both on the
        // BXB7 port.
        S013EELPDP_bitcell_st2xN_top.addSubcell("DUM_BL DUM_BL BXB7 BXB7 VDDC VSS ", strap);
        /*the bitcell's various design*/
        for (int i = 0; i < N / 8; i++) {

            // Eight-row blocks are chained end to end: block 0 starts at BXB0, block i ends on
            // net[i] and the next starts there, and the last ends on BXB7. N 24 gives BXB0 to
            // net[0] on rows 7-0, net[0] to net[1] on rows 15-8, net[1] to BXB7 on rows 23-16.
            if (i == 0) {
                // With N of 8, block 0 is also the last one, so it joins BXB0 straight to BXB7
                // instead of to net[0].
                if (N != 8) {
                    S013EELPDP_bitcell_st2xN_top.addSubcell("BXB0 net[" + i + "] DUM_BL  VDDC VSS WLA-" + (i * 8 + 7) + "-" + (8 * i), bitcell);
                } else {
                    S013EELPDP_bitcell_st2xN_top.addSubcell("BXB0 BXB7 DUM_BL  VDDC VSS WLA-" + (i * 8 + 7) + "-" + (8 * i), bitcell);

                }
            } else {
                // The last block's rows are written N-1 down to N-8, which equals 8i+7 to 8i when
                // N is a multiple of 8.
                if (i == N / 8 - 1) {
                    S013EELPDP_bitcell_st2xN_top.addSubcell("net[" + (i - 1) + "] BXB7 DUM_BL  VDDC VSS WLA-" + (N - 1) + "-" + (N - 8), bitcell);
                } else {
                    S013EELPDP_bitcell_st2xN_top.addSubcell("net[" + (i - 1) + "] net[" + (i) + "] DUM_BL  VDDC VSS WLA-" + (i * 8 + 7) + "-" + (8 * i), bitcell);

                }
            }
        }


        return addSubckt(S013EELPDP_bitcell_st2xN_top);
    }

    /**
     * 48xM bitcell, strap included
     * mux is the column number of the block
     */
    private Subckt S013EELPDP_bitcell48xM(int N, int mux) {

        // Checked only when the JVM runs with assertions enabled; both calls in this class pass
        // 48.
        assert N == 48;

        String name = "S013EELPDP_bitcell" + N + "x" + mux;

        Subckt S013EELPDP_bitcell48xM = new Subckt(name);

        String lpin = "BLA-" + (mux - 1) + "-0 BLB-" + (mux - 1) + "-0 " + "BLXA-"
                + (mux - 1) + "-0 BLXB-" + (mux - 1) + "-0 " + "VDDC VSS "
                + "WLA-" + (N - 1) + "-0 WLB-" + (N - 1) + "-0";

        S013EELPDP_bitcell48xM.addOwnPin(lpin);

        // One bitcell2xN row pair is built and instanced N/2 = 24 times, pair i on WLA and WLB
        // 2i+1 to 2i, each spanning all mux columns.
        Subckt bitcell = S013EELPDP_bitcell2xN(mux);
        Subckt blstrap = S013EELPDP_blstrap();

        /*normal bitcell2xN rows without any strap*/
        for (int i = 0; i < N / 2; i++) {

            S013EELPDP_bitcell48xM.addSubcell("BLA-" + (mux - 1) + "-0 BLB-" + (mux - 1) + "-0 BLXA-" + (mux - 1)
                    + "-0 BLXB-" + (mux - 1) + "-0 VDDC VSS WLA-" + (i * 2 + 1) + "-" + (2 * i) + " WLB-" + (i * 2 + 1) + "-" + (2 * i), bitcell);
        }

        /*one strap per column*/
        for (int i = 0; i < mux; i++) {

            // Each column gets one full strap on its B-side lines only, with BLB[i] and BLXB[i]
            // each passed twice; BLA and BLXA get no strap.
            S013EELPDP_bitcell48xM.addSubcell("BLB[" + i + "] BLB[" + i + "] BLXB[" + i + "] BLXB[" + i + "] "
                    + "VDDC VSS ", blstrap); // strap
        }


        return addSubckt(S013EELPDP_bitcell48xM);
    }

    /**
     * NxM bitcell structure at top, with straps, STWL bitcells and half straps.
     */
    private Subckt S013EELPDP_bitcellNxM_top(int N, int mux) {

        // N_inc only feeds the name, four above N: N 32 with mux 8 gives
        // S013EELPDP_bitcell36x8_top. The WLA and WLB ports still span N rows, and the four RDWLA
        // and RDWLB lines are separate ports.
        int N_inc = N + 4;

        String name = "S013EELPDP_bitcell" + N_inc + "x" + mux + "_top";

        Subckt S013EELPDP_bitcellNxM_top = new Subckt(name);

        String lpin = "BLA-" + (mux - 1) + "-0 BLB-" + (mux - 1) + "-0 " + "BLXA-"
                + (mux - 1) + "-0 BLXB-" + (mux - 1) + "-0 "
                + "RDWLA-3-0 RDWLB-3-0 "
                + "VDDC VSS "
                + "WLA-" + (N - 1) + "-0 WLB-" + (N - 1) + "-0";

        S013EELPDP_bitcellNxM_top.addOwnPin(lpin);

        // Four child cells, each built once and reused by all the loops below.
        Subckt bitcell = S013EELPDP_bitcell2xN(mux);
        Subckt bitcell_stwl = S013EELPDP_bitcell2x2_STWL();
        Subckt blstrap_half = S013EELPDP_blstrap_half();
        Subckt blstrap = S013EELPDP_blstrap();

        // N/2 plain row pairs; the array builders pass rows % 48 or 48 as N, and N of 0 adds no
        // pair.
        for (int i = 0; i < N / 2; i++)
        {
            S013EELPDP_bitcellNxM_top.addSubcell("BLA-" + (mux - 1) + "-0 BLB-" + (mux - 1) + "-0 BLXA-" + (mux - 1)
                    + "-0 BLXB-" + (mux - 1) + "-0 VDDC VSS WLA-" + (i * 2 + 1) + "-" + (2 * i) + " WLB-" + (i * 2 + 1) + "-" + (2 * i), bitcell);
        }

        /*one strap per column*/
        for (int i = 0; i < mux; i++) {

            S013EELPDP_bitcellNxM_top.addSubcell("BLB[" + i + "] BLB[" + i + "] BLXB[" + i + "] BLXB[" + i + "] "
                    + "VDDC VSS ", blstrap); // strap
        }

        // Every column gets one STWL cell on its B-side lines, all sharing RDWLA-3-0 and
        // RDWLB-3-0. Its far ends go to net34 and net36 at the mirrored index mux-1-i, so with mux
        // 4 column 0 lands on net34[3].
        for (int i = 0; i < mux; i++) {
            S013EELPDP_bitcellNxM_top.addSubcell("BLB[" + i + "] net34[" + (mux - 1 - i) + "] BLXB[" + i + "] net36[" + (mux - 1 - i) + "] " + "VDDC VSS RDWLA-3-0 RDWLB-3-0", bitcell_stwl);
        }
        // Half strap i ends net34[i] and net36[i]. Since i and mux-1-i both run over 0 to mux-1,
        // each STWL cell's far end meets exactly one half strap.
        for (int i = 0; i < mux; i++) {
            S013EELPDP_bitcellNxM_top.addSubcell("net34[" + i + "] net36[" + i + "] " + "VDDC VSS ", blstrap_half); //half strap
        }

        return addSubckt(S013EELPDP_bitcellNxM_top);
    }

    /**
     * NxM bitcell structure at top of the middle block, with straps, STWL bitcells and half straps.
     */
    private Subckt S013EELPDP_bitcellNxM_mid_top(int N, int mux, int bits) {

        int N_inc = N + 4;
        int m = bits / 2;
        int r = m % 2;

        // bits joins the name: N 32, mux 8, bits 4 gives S013EELPDP_bitcell36x8d4_mid_top.
        String name = "S013EELPDP_bitcell" + N_inc + "x" + mux + "d" + bits + "_mid_top";

        Subckt S013EELPDP_bitcellNxM_mid_top = new Subckt(name);

        // Adds RDWLA_MID-3-0 and RDWLB_MID-3-0 to the top block's ports; S013EELPDP_arrayNxM_mid
        // passes its nets in this same order.
        String lpin = "BLA-" + (mux - 1) + "-0 BLB-" + (mux - 1) + "-0 " + "BLXA-"
                + (mux - 1) + "-0 BLXB-" + (mux - 1) + "-0 "
                + "RDWLA-3-0 RDWLA_MID-3-0 RDWLB-3-0 RDWLB_MID-3-0 "
                + "VDDC VSS "
                + "WLA-" + (N - 1) + "-0 WLB-" + (N - 1) + "-0";

        S013EELPDP_bitcellNxM_mid_top.addOwnPin(lpin);

        Subckt bitcell = S013EELPDP_bitcell2xN(mux);
        Subckt bitcell_stwl = S013EELPDP_bitcell2x2_STWL();
        Subckt blstrap_half = S013EELPDP_blstrap_half();
        Subckt blstrap = S013EELPDP_blstrap();

        for (int i = 0; i < N / 2; i++)
        {
            S013EELPDP_bitcellNxM_mid_top.addSubcell("BLA-" + (mux - 1) + "-0 BLB-" + (mux - 1) + "-0 BLXA-" + (mux - 1)
                    + "-0 BLXB-" + (mux - 1) + "-0 VDDC VSS WLA-" + (i * 2 + 1) + "-" + (2 * i) + " WLB-" + (i * 2 + 1) + "-" + (2 * i), bitcell);
        }

        // For mux 4 and up only columns 2 and 3 get live STWL word lines: column 2 on the _MID
        // buses, column 3 on RDWLA and RDWLB. Mux 2 has no column 2 or 3, so column 0 takes _MID
        // and column 1 the plain buses.
        if (mux != 2) {
            for (int i = 0; i < mux; i++) {
                if (i == 2) {
                    S013EELPDP_bitcellNxM_mid_top.addSubcell("BLB[" + i + "] STRAP[" + i + "] BLXB[" + i + "] STRAPX[" + i + "] "
                            + "VDDC VSS RDWLA_MID-3-0 RDWLB_MID-3-0", bitcell_stwl);
                } else if (i == 3) {
                    S013EELPDP_bitcellNxM_mid_top.addSubcell("BLB[" + i + "] STRAP[" + i + "] BLXB[" + i + "] STRAPX[" + i + "] "
                            + "VDDC VSS RDWLA-3-0 RDWLB-3-0", bitcell_stwl);
                } else {
                    // Nine VSS follow VDDC: one for the VSS port and eight for WLA[3..0] and
                    // WLB[3..0], so these columns' STWL word lines sit on ground.
                    S013EELPDP_bitcellNxM_mid_top.addSubcell("BLB[" + i + "] STRAP[" + i + "] BLXB[" + i + "] STRAPX[" + i + "] "
                            + "VDDC VSS VSS VSS VSS VSS VSS VSS VSS VSS ", bitcell_stwl);
                }
            }
        } else {
            S013EELPDP_bitcellNxM_mid_top.addSubcell("BLB[0] STRAP[0] BLXB[0] STRAPX[0] "
                    + "VDDC VSS RDWLA_MID-3-0 RDWLB_MID-3-0", bitcell_stwl);
            S013EELPDP_bitcellNxM_mid_top.addSubcell("BLB[1] STRAP[1] BLXB[1] STRAPX[1] "
                    + "VDDC VSS RDWLA-3-0 RDWLB-3-0", bitcell_stwl);
        }

        /*one strap per column*/
        for (int i = 0; i < mux; i++) {

            // Straps come after the STWL cells here, the reverse of S013EELPDP_bitcellNxM_top;
            // only the instance order differs.
            S013EELPDP_bitcellNxM_mid_top.addSubcell("BLB[" + i + "] BLB[" + i + "] BLXB[" + i + "] BLXB[" + i + "] "
                    + "VDDC VSS ", blstrap); //  strap
        }

        for (int i = 0; i < mux; i++) {

            // Half strap i closes STRAP[i] and STRAPX[i], the same index the STWL cell of column i
            // used, where the plain top block mirrors the index.
            S013EELPDP_bitcellNxM_mid_top.addSubcell("STRAP[" + i + "] STRAPX[" + i + "] "
                    + "VDDC VSS ", blstrap_half); //half strap
        }

        return addSubckt(S013EELPDP_bitcellNxM_mid_top);
    }


    /**
     * whole bitcell array structure connected by NxM bitcell
     */
    private Subckt S013EELPDP_arrayNxM(int rows, int mux) {

        String name = "S013EELPDP_array" + rows + "x" + mux;

        Subckt S013EELPDP_arrayNxM = new Subckt(name);

        String lpin = "BLA-" + (mux - 1) + "-0 BLB-" + (mux - 1) + "-0 " + "BLXA-"
                + (mux - 1) + "-0 BLXB-" + (mux - 1) + "-0 "
                + "RDWLA-3-0 RDWLB-3-0 RWLA[0] RWLA[1] RWLB[0] RWLB[1] "
                + "VDDC VSS "
                + "WLA-" + (rows - 1) + "-0 WLB-" + (rows - 1) + "-0";

        S013EELPDP_arrayNxM.addOwnPin(lpin);

        // Rows split into n full 48-row blocks and a remainder m: rows 128 gives n 2, m 32; rows
        // 96 gives n 2, m 0; rows 32 gives n 0, m 32.
        int m = rows % 48;
        int n = rows / 48;

        // All four child variants are built on every call, whether or not the branch taken uses
        // them; with m of 0 the m-row top has no rows.
        Subckt bitcell = S013EELPDP_bitcell48xM(48, mux);
        Subckt bitcell_top = S013EELPDP_bitcellNxM_top(m, mux);
        Subckt bitcell_48 = S013EELPDP_bitcellNxM_top(48, mux);
        Subckt bitcell_RD = S013EELPDP_bitcell2xN_RD(mux);


        // The RD row comes first and takes RWLA[0], RWLA[1], RWLB[0] and RWLB[1] as its WLA-1-0
        // and WLB-1-0 word lines.
        S013EELPDP_arrayNxM.addSubcell("BLA-" + (mux - 1) + "-0 BLB-" + (mux - 1) + "-0 BLXA-" + (mux - 1)
                + "-0 BLXB-" + (mux - 1) + "-0 VDDC VSS RWLA[0] RWLA[1] RWLB[0] RWLB[1]", bitcell_RD); // bitcell
        // The branches cover every rows value. Under 48, the m-row top holds all rows; exactly 48
        // uses the 48-row top alone; a larger multiple of 48 puts n-1 plain blocks under a 48-row
        // top; otherwise n plain blocks sit under an m-row top. Only the top block takes RDWLA-3-0
        // and RDWLB-3-0.
        if (n == 0) {
            S013EELPDP_arrayNxM.addSubcell("BLA-" + (mux - 1) + "-0 BLB-" + (mux - 1) + "-0 BLXA-" + (mux - 1)
                    + "-0 BLXB-" + (mux - 1) + "-0 RDWLA-3-0  RDWLB-3-0 VDDC VSS WLA-"
                    + (rows - 1) + "-0 WLB-"
                    + (rows - 1) + "-0", bitcell_top);
        } else if (n == 1 && m == 0) {
            S013EELPDP_arrayNxM.addSubcell("BLA-" + (mux - 1) + "-0 BLB-" + (mux - 1) + "-0 BLXA-" + (mux - 1)
                    + "-0 BLXB-" + (mux - 1) + "-0 RDWLA-3-0  RDWLB-3-0 VDDC VSS WLA-"
                    + (rows - 1) + "-0 WLB-"
                    + (rows - 1) + "-0", bitcell_48);
        } else if (n > 1 && m == 0) {
            // Rows 96: one plain block on rows 47-0, then the 48-row top on rows 95-48.
            for (int i = 1; i < n; i++) {
                S013EELPDP_arrayNxM.addSubcell("BLA-" + (mux - 1) + "-0 BLB-" + (mux - 1) + "-0 BLXA-" + (mux - 1)
                        + "-0 BLXB-" + (mux - 1) + "-0 VDDC VSS WLA-" + ((i * 48) - 1) + "-" + ((i - 1) * 48) + " WLB-" + ((i * 48) - 1) + "-" + ((i - 1) * 48), bitcell);
            }
            S013EELPDP_arrayNxM.addSubcell("BLA-" + (mux - 1) + "-0 BLB-" + (mux - 1) + "-0 BLXA-" + (mux - 1)
                    + "-0 BLXB-" + (mux - 1) + "-0 RDWLA-3-0  RDWLB-3-0 VDDC VSS WLA-"
                    + (rows - 1) + "-" + (rows - 48) + " WLB-"
                    + (rows - 1) + "-" + (rows - 48), bitcell_48);
        } else if (n >= 1 && m != 0) {
            // Rows 128: plain blocks on rows 47-0 and 95-48, then the 32-row top on rows 127-96.
            for (int i = 1; i < n + 1; i++) {
                S013EELPDP_arrayNxM.addSubcell("BLA-" + (mux - 1) + "-0 BLB-" + (mux - 1) + "-0 BLXA-" + (mux - 1)
                        + "-0 BLXB-" + (mux - 1) + "-0 VDDC VSS WLA-" + ((i * 48) - 1) + "-" + ((i - 1) * 48) + " WLB-" + ((i * 48) - 1) + "-" + ((i - 1) * 48), bitcell);
            }
            S013EELPDP_arrayNxM.addSubcell("BLA-" + (mux - 1) + "-0 BLB-" + (mux - 1) + "-0 BLXA-" + (mux - 1)
                    + "-0 BLXB-" + (mux - 1) + "-0 RDWLA-3-0  RDWLB-3-0 VDDC VSS WLA-"
                    + (rows - 1) + "-" + (n * 48) + " WLB-"
                    + (rows - 1) + "-" + (n * 48), bitcell_top);
        }

        return addSubckt(S013EELPDP_arrayNxM);
    }

    /**
     * whole bitcell array structure connected by NxM bitcell, middle variant
     */
    private Subckt S013EELPDP_arrayNxM_mid(int rows, int mux, int bits) {

        // Same layout as S013EELPDP_arrayNxM, with the top block swapped for the _mid_top form and
        // the _MID buses added to the ports.
        String name = "S013EELPDP_array" + rows + "x" + mux + "_mid";

        Subckt S013EELPDP_arrayNxM_mid = new Subckt(name);

        String lpin = "BLA-" + (mux - 1) + "-0 BLB-" + (mux - 1) + "-0 " + "BLXA-"
                + (mux - 1) + "-0 BLXB-" + (mux - 1) + "-0 "
                + "RDWLA-3-0 RDWLA_MID-3-0 RDWLB-3-0 RDWLB_MID-3-0 "
                + "RWLA[0] RWLA[1] RWLB[0] RWLB[1] "
                + "VDDC VSS "
                + "WLA-" + (rows - 1) + "-0 WLB-" + (rows - 1) + "-0";

        S013EELPDP_arrayNxM_mid.addOwnPin(lpin);

        int m = rows % 48;
        int n = rows / 48;

        // As in S013EELPDP_arrayNxM, all four variants are built on every call, and the plain and
        // RD blocks come from the same builders that method uses.
        Subckt bitcell = S013EELPDP_bitcell48xM(48, mux);
        Subckt bitcell_top = S013EELPDP_bitcellNxM_mid_top(m, mux, bits);
        Subckt bitcell_48 = S013EELPDP_bitcellNxM_mid_top(48, mux, bits);
        Subckt bitcell_RD = S013EELPDP_bitcell2xN_RD(mux);


        S013EELPDP_arrayNxM_mid.addSubcell("BLA-" + (mux - 1) + "-0 BLB-" + (mux - 1) + "-0 BLXA-" + (mux - 1)
                + "-0 BLXB-" + (mux - 1) + "-0 VDDC VSS RWLA[0] RWLA[1] RWLB[0] RWLB[1]", bitcell_RD); // bitcell
        // Branch conditions and row ranges match S013EELPDP_arrayNxM; only the top-block strings
        // differ, listing RDWLA, RDWLA_MID, RDWLB and RDWLB_MID in the mid top's port order.
        if (n == 0) {
            S013EELPDP_arrayNxM_mid.addSubcell("BLA-" + (mux - 1) + "-0 BLB-" + (mux - 1) + "-0 BLXA-" + (mux - 1)
                    + "-0 BLXB-" + (mux - 1) + "-0 RDWLA-3-0 RDWLA_MID-3-0 "
                    + "RDWLB-3-0 RDWLB_MID-3-0 VDDC VSS WLA-"
                    + (rows - 1) + "-0 WLB-"
                    + (rows - 1) + "-0", bitcell_top);
        } else if (n == 1 && m == 0) {
            S013EELPDP_arrayNxM_mid.addSubcell("BLA-" + (mux - 1) + "-0 BLB-" + (mux - 1) + "-0 BLXA-" + (mux - 1)
                    + "-0 BLXB-" + (mux - 1) + "-0 RDWLA-3-0 RDWLA_MID-3-0 "
                    + "RDWLB-3-0 RDWLB_MID-3-0 VDDC VSS WLA-"
                    + (rows - 1) + "-0 WLB-"
                    + (rows - 1) + "-0", bitcell_48);
        } else if (n > 1 && m == 0) {
            for (int i = 1; i < n; i++) {
                S013EELPDP_arrayNxM_mid.addSubcell("BLA-" + (mux - 1) + "-0 BLB-" + (mux - 1) + "-0 BLXA-" + (mux - 1)
                        + "-0 BLXB-" + (mux - 1) + "-0 VDDC VSS WLA-" + ((i * 48) - 1) + "-" + ((i - 1) * 48) + " WLB-"
                        + ((i * 48) - 1) + "-" + ((i - 1) * 48), bitcell);
            }
            S013EELPDP_arrayNxM_mid.addSubcell("BLA-" + (mux - 1) + "-0 BLB-" + (mux - 1) + "-0 BLXA-" + (mux - 1)
                    + "-0 BLXB-" + (mux - 1) + "-0 RDWLA-3-0 RDWLA_MID-3-0"
                    + " RDWLB-3-0 RDWLB_MID-3-0 VDDC VSS WLA-"
                    + (rows - 1) + "-" + (rows - 48) + " WLB-"
                    + (rows - 1) + "-" + (rows - 48), bitcell_48);
        } else if (n >= 1 && m != 0) {
            for (int i = 1; i < n + 1; i++) {
                S013EELPDP_arrayNxM_mid.addSubcell("BLA-" + (mux - 1) + "-0 BLB-" + (mux - 1) + "-0 BLXA-" + (mux - 1)
                        + "-0 BLXB-" + (mux - 1) + "-0 VDDC VSS WLA-" + ((i * 48) - 1) + "-" + ((i - 1) * 48) + " WLB-"
                        + ((i * 48) - 1) + "-" + ((i - 1) * 48), bitcell);
            }
            S013EELPDP_arrayNxM_mid.addSubcell("BLA-" + (mux - 1) + "-0 BLB-" + (mux - 1) + "-0 BLXA-" + (mux - 1)
                    + "-0 BLXB-" + (mux - 1) + "-0 RDWLA-3-0 RDWLA_MID-3-0 "
                    + "RDWLB-3-0 RDWLB_MID-3-0 VDDC VSS WLA-"
                    + (rows - 1) + "-" + (n * 48) + " WLB-"
                    + (rows - 1) + "-" + (n * 48), bitcell_top);
        }

        return addSubckt(S013EELPDP_arrayNxM_mid);
    }

    /**
     * right feedback and dummy row
     */
    private Subckt S013EELPDP_arrayNxM_right(int rows, int mux, int bits) {

        // Rows 128, mux 8, bits 4 gives S013EELPDP_arrayX128Y8D4_right.
        String name = "S013EELPDP_arrayX" + rows + "Y" + mux + "D" + bits + "_right";

        Subckt S013EELPDP_arrayNxM_right = new Subckt(name);

        // The bit-line buses span bits*mux columns: bits 4 with mux 8 gives BLA-31-0.
        String lpin = "BLA-" + (bits * mux - 1) + "-0 BLB-" + (bits * mux - 1) + "-0 " + "BLXA-"
                + (bits * mux - 1) + "-0 BLXB-" + (bits * mux - 1) + "-0 RWLA[0] RWLA[1] RWLB[0] RWLB[1] STWLA STWLB "
                + "VDDC VSS "
                + "WLA-" + (rows - 1) + "-0 WLB-" + (rows - 1) + "-0 DBL";

        S013EELPDP_arrayNxM_right.addOwnPin(lpin);

        // The feedback column and the array block are each built once and instanced below.
        Subckt fb = S013EELPDP_edge_stN_FB_right(rows);
        Subckt bitcell = S013EELPDP_arrayNxM(rows, mux);

        // This copy's DBL goes to net45, a net no other instance here uses, so only the next copy
        // drives the DBL port. Both copies share RWLA[0], RWLA[1], STWLA and every WLA line.
        S013EELPDP_arrayNxM_right.addSubcell("net45 RWLA[0] RWLA[1] STWLA VDDC VSS WLA-" + (rows - 1) + "-0", fb); //feedback
        S013EELPDP_arrayNxM_right.addSubcell("DBL RWLA[0] RWLA[1] STWLA VDDC VSS WLA-" + (rows - 1) + "-0", fb); //feedback
        // Bit i takes columns (i+1)*mux-1 down to i*mux: bit 1 at mux 8 gets BLA-15-8. Of the
        // eight nets filling RDWLA-3-0 and RDWLB-3-0, the second of each four carries STWLA or
        // STWLB and the rest are VSS. Every block shares the full WLA and WLB buses.
        for (int i = 0; i < bits; i++) {
            S013EELPDP_arrayNxM_right.addSubcell("BLA-" + ((i + 1) * mux - 1) + "-" + (i * mux) + " BLB-" + ((i + 1) * mux - 1) + "-" + (i * mux) + " BLXA-" + ((i + 1) * mux - 1) + "-" + (i * mux) + " BLXB-" + ((i + 1) * mux - 1) + "-" + (i * mux) + " " + "VSS STWLA VSS VSS VSS STWLB VSS VSS RWLA[0] RWLA[1] RWLB[0] RWLB[1] " + "VDDC VSS " + "WLA-" + (rows - 1) + "-0 WLB-" + (rows - 1) + "-0", bitcell);
        }

        return addSubckt(S013EELPDP_arrayNxM_right);
    }

    /**
     * left feedback and dummy row
     */
    private Subckt S013EELPDP_arrayNxM_left(int rows, int mux, int bits) {

        // Same naming as the right half with _left: rows 64, mux 4, bits 5 gives
        // S013EELPDP_arrayX64Y4D5_left.
        String name = "S013EELPDP_arrayX" + rows + "Y" + mux + "D" + bits + "_left";

        Subckt S013EELPDP_arrayNxM_left = new Subckt(name);
        String lpin = "BLA-" + (bits * mux - 1) + "-0 BLB-" + (bits * mux - 1) + "-0 " + "BLXA-"
                + (bits * mux - 1) + "-0 BLXB-" + (bits * mux - 1) + "-0 RWLA[0] RWLA[1] RWLB[0] RWLB[1] STWLA STWLB "
                + "VDDC VSS "
                + "WLA-" + (rows - 1) + "-0 WLB-" + (rows - 1) + "-0 DBL";

        S013EELPDP_arrayNxM_left.addOwnPin(lpin);
        int m = bits / 4; // index of the middle block, rounded down to an even number
        // bits 4 gives 4/4*2 = 2, bits 5 also 2, bits 8 gives 4; bits 1, 2 or 3 give 0, which
        // makes block 0 the middle block.
        m *= 2;
        // Three children, each built once: the left feedback column, the plain array and the _mid
        // array.
        Subckt fb = S013EELPDP_edge_stN_FB_left(rows);
        Subckt bitcell = S013EELPDP_arrayNxM(rows, mux);
        Subckt mid = S013EELPDP_arrayNxM_mid(rows, mux, bits);
        // The first feedback copy drives internal net52 and has its STWLA port tied to VSS, where
        // the right half feeds it STWLA. The second copy drives the DBL port.
        S013EELPDP_arrayNxM_left.addSubcell("net52 RWLA[0] RWLA[1] VSS VDDC VSS WLA-" + (rows - 1) + "-0", fb); //feedback
        S013EELPDP_arrayNxM_left.addSubcell("DBL RWLA[0] RWLA[1] STWLA VDDC VSS WLA-" + (rows - 1) + "-0", fb); //feedback
        for (int i = 0; i < bits; i++) {
            if (i == m) {
                // The sixteen nets fill RDWLA, RDWLA_MID, RDWLB and RDWLB_MID in port order. STWLA
                // goes on the middle two of RDWLA and of RDWLA_MID, STWLB on the middle two of
                // RDWLB and of RDWLB_MID.
                S013EELPDP_arrayNxM_left.addSubcell("BLA-" + ((i + 1) * mux - 1) + "-" + (i * mux) + " BLB-" + ((i + 1) * mux - 1) + "-" + (i * mux)
                        + " BLXA-" + ((i + 1) * mux - 1) + "-" + (i * mux) + " BLXB-" + ((i + 1) * mux - 1) + "-" + (i * mux) + " "
                        + "VSS STWLA STWLA VSS VSS STWLA STWLA VSS VSS STWLB "
                        + "STWLB VSS VSS STWLB STWLB VSS RWLA[0] RWLA[1] RWLB[0] RWLB[1] "
                        + "VDDC VSS WLA-" + (rows - 1) + "-0 WLB-" + (rows - 1) + "-0", mid);
            } else if (i > m) {
                // Blocks above the middle carry STWLA on the middle two RDWLA lines and STWLB on
                // the middle two RDWLB lines.
                S013EELPDP_arrayNxM_left.addSubcell("BLA-" + ((i + 1) * mux - 1) + "-" + (i * mux) + " BLB-" + ((i + 1) * mux - 1) + "-" + (i * mux)
                        + " BLXA-" + ((i + 1) * mux - 1) + "-" + (i * mux) + " BLXB-" + ((i + 1) * mux - 1) + "-" + (i * mux) + " "
                        + "VSS STWLA STWLA VSS VSS STWLB "
                        + "STWLB VSS RWLA[0] RWLA[1] RWLB[0] RWLB[1] "
                        + "VDDC VSS WLA-" + (rows - 1) + "-0 WLB-" + (rows - 1) + "-0", bitcell);
            } else {
                // Blocks below the middle tie all eight RDWL lines to VSS. With bits 4, blocks 0
                // and 1 land here, block 2 is the middle and block 3 is above it.
                S013EELPDP_arrayNxM_left.addSubcell("BLA-" + ((i + 1) * mux - 1) + "-" + (i * mux) + " BLB-" + ((i + 1) * mux - 1) + "-" + (i * mux)
                        + " BLXA-" + ((i + 1) * mux - 1) + "-" + (i * mux) + " BLXB-" + ((i + 1) * mux - 1) + "-" + (i * mux) + " "
                        + "VSS VSS VSS VSS "
                        + "VSS VSS VSS VSS RWLA[0] RWLA[1] RWLB[0] RWLB[1] "
                        + "VDDC VSS WLA-" + (rows - 1) + "-0 WLB-" + (rows - 1) + "-0", bitcell);
            }
        }

        return addSubckt(S013EELPDP_arrayNxM_left);
    }

    /**
     * leaf cell of RWL
     */
    private Subckt S013EELPDP_bitcell_RWLA() {
        String name = "S013EELPDP_bitcell_RWLA";

        Subckt S013EELPDP_bitcell_RWLA = leaf(name);

        if (S013EELPDP_bitcell_RWLA == null) return null;

        // The feedback columns wire BXB to the edge column's BXB0 end and DUM_BL to DBL.
        String lpin = "BXB DUM_BL RWL[0] RWL[1] VDDC VSS";
        S013EELPDP_bitcell_RWLA.addOwnPin(lpin);

        S013EELPDP_bitcell_RWLA.addSubcell(PinList.NULL(), S013EELPDP_bitcell_st());
        S013EELPDP_bitcell_RWLA.addSubcell(PinList.NULL(), S013EELPDP_blstrap_half());

        return addSubckt(S013EELPDP_bitcell_RWLA);
    }

    private Subckt S013EELPDP_bitcell_st4a_TW() {
        String name = "S013EELPDP_bitcell_st4a_TW";

        Subckt S013EELPDP_bitcell_st4a_TW = leaf(name);

        if (S013EELPDP_bitcell_st4a_TW == null) return null;

        String lpin = "BB0 BB3 BXB0 BXB3 VDDC VSS WLA[3] WLA[2] WLA[1] WLA[0]";
        S013EELPDP_bitcell_st4a_TW.addOwnPin(lpin);

        S013EELPDP_bitcell_st4a_TW.addSubcell(PinList.NULL(), S013EELPDP_bitcell_st_stwl());

        return addSubckt(S013EELPDP_bitcell_st4a_TW);
    }

    private Subckt S013EELPDP_bitcell_STWLA() {
        String name = "S013EELPDP_bitcell_STWLA";

        Subckt S013EELPDP_bitcell_STWLA = leaf(name);

        if (S013EELPDP_bitcell_STWLA == null) return null;

        // The feedback columns put DBL on BB0 and the edge column's BXB7 end net on BXB0.
        String lpin = "BB0 BXB0 STWLA VDDC VSS";
        S013EELPDP_bitcell_STWLA.addOwnPin(lpin);

        S013EELPDP_bitcell_STWLA.addSubcell(PinList.NULL(), S013EELPDP_bitcell_st4a_TW());
        S013EELPDP_bitcell_STWLA.addSubcell(PinList.NULL(), S013EELPDP_blstrap_half());

        return addSubckt(S013EELPDP_bitcell_STWLA);
    }

    private Subckt S013EELPDP_bitcell_st8a() {
        String name = "S013EELPDP_bitcell_st8a";

        Subckt S013EELPDP_bitcell_st8a = leaf(name);

        if (S013EELPDP_bitcell_st8a == null) return null;

        String lpin = "BXB0 BXB7 DUMBL VDDC VSS WLA-7-0";
        S013EELPDP_bitcell_st8a.addOwnPin(lpin);

        S013EELPDP_bitcell_st8a.addSubcell(PinList.NULL(), S013EELPDP_bitcell_st());

        return addSubckt(S013EELPDP_bitcell_st8a);
    }

    private Subckt S013EELPDP_bitcell_st8b() {
        String name = "S013EELPDP_bitcell_st8b";

        Subckt S013EELPDP_bitcell_st8b = leaf(name);

        if (S013EELPDP_bitcell_st8b == null) return null;

        String lpin = "BXB0 BXB7 DUM_BL VDDC VSS WLA-7-0";
        S013EELPDP_bitcell_st8b.addOwnPin(lpin);

        S013EELPDP_bitcell_st8b.addSubcell(PinList.NULL(), S013EELPDP_bitcell_st());

        return addSubckt(S013EELPDP_bitcell_st8b);
    }

    private Subckt S013EELPDP_YMXNSAWR_AB_BW(int mux) {
        // Pairs two single-port SAWR_BW columns, one per port, over the same mux columns; made
        // with new, so never null.
        String name = "S013EELPDP_YMX" + mux + "SAWR_AB_BW";

        Subckt S013EELPDP_YMXNSAWR_AB_BW = new Subckt(name);

        String lpin = "";

        // BLA and BLB are separate port-A and port-B bit lines over the same mux columns, and
        // every control comes as an A and B pair.
        lpin = "BLA-" + (mux - 1) + "-0 BLB-" + (mux - 1) + "-0 BLXA-"
                + (mux - 1) + "-0 BLXB-" + (mux - 1) + "-0 "
                + "BWENA BWENB CLKA CLKB CLKXA CLKXB DATAA DATAB DOUTA DOUTB"
                + " SACK1A SACK1B SACK4A SACK4B VDDP VSS WEA WEB ";

        // mux 2 and 4 append four-line selects, mux 8 eight lines, and mux 16 eight lines plus
        // YAXA YAXB. Any other mux appends none, and the if chain below then adds no instance.
        if (mux == 2) {
            lpin = lpin + " YXA-3-0 YXB-3-0";
        } else if (mux == 4) {
            lpin = lpin + " YXA-3-0 YXB-3-0";
        } else if (mux == 8) {
            lpin = lpin + " YXA-7-0 YXB-7-0";
        } else if (mux == 16) {
            lpin = lpin + " YXA-7-0 YXB-7-0 YAXA YAXB";
        }

        S013EELPDP_YMXNSAWR_AB_BW.addOwnPin(lpin);

        // One SAWR_BW(mux) cell, built once, serves both instances.
        Subckt bitcell = S013EELPDP_YMXNSAWR_BW(mux);
        if (mux == 16) {
            // The B copy comes first and takes the B bit lines and B controls on the single-port
            // BL, BLX and control ports; the A copy mirrors it. The strings follow SAWR_BW's port
            // order, with YAX before YX-7-0 for mux 16.
            S013EELPDP_YMXNSAWR_AB_BW.addSubcell("BLB-" + (mux - 1) + "-0 BLXB-" + (mux - 1) + "-0 "
                    + "BWENB CLKB CLKXB DATAB DOUTB SACK1B"
                    + " SACK4B VDDP VSS WEB YAXB YXB-7-0", bitcell);
            S013EELPDP_YMXNSAWR_AB_BW.addSubcell("BLA-" + (mux - 1) + "-0 BLXA-" + (mux - 1) + "-0 "
                    + "BWENA CLKA CLKXA DATAA DOUTA SACK1A"
                    + " SACK4A VDDP VSS WEA YAXA YXA-7-0", bitcell);
        } else if (mux == 8) {
            S013EELPDP_YMXNSAWR_AB_BW.addSubcell("BLB-" + (mux - 1) + "-0 BLXB-" + (mux - 1) + "-0 "
                    + "BWENB CLKB CLKXB DATAB DOUTB SACK1B"
                    + " SACK4B VDDP VSS WEB YXB-7-0", bitcell);
            S013EELPDP_YMXNSAWR_AB_BW.addSubcell("BLA-" + (mux - 1) + "-0 BLXA-" + (mux - 1) + "-0 "
                    + "BWENA CLKA CLKXA DATAA DOUTA SACK1A"
                    + " SACK4A VDDP VSS WEA YXA-7-0", bitcell);
        } else if (mux == 4) {
            S013EELPDP_YMXNSAWR_AB_BW.addSubcell("BLB-" + (mux - 1) + "-0 BLXB-" + (mux - 1) + "-0 "
                    + "BWENB CLKB CLKXB DATAB DOUTB SACK1B"
                    + " SACK4B VDDP VSS WEB YXB-3-0", bitcell);
            S013EELPDP_YMXNSAWR_AB_BW.addSubcell("BLA-" + (mux - 1) + "-0 BLXA-" + (mux - 1) + "-0 "
                    + "BWENA CLKA CLKXA DATAA DOUTA SACK1A"
                    + " SACK4A VDDP VSS WEA YXA-3-0", bitcell);
        } else if (mux == 2) {
            S013EELPDP_YMXNSAWR_AB_BW.addSubcell("BLB-" + (mux - 1) + "-0 BLXB-" + (mux - 1) + "-0 "
                    + "BWENB CLKB CLKXB DATAB DOUTB SACK1B"
                    + " SACK4B VDDP VSS WEB YXB-3-0", bitcell);
            S013EELPDP_YMXNSAWR_AB_BW.addSubcell("BLA-" + (mux - 1) + "-0 BLXA-" + (mux - 1) + "-0 "
                    + "BWENA CLKA CLKXA DATAA DOUTA SACK1A"
                    + " SACK4A VDDP VSS WEA YXA-3-0", bitcell);
        }

        return addSubckt(S013EELPDP_YMXNSAWR_AB_BW);
    }

    private Subckt S013EELPDP_YMXNSAWR_O(int mux, int bits, String orient) {
        // bits 5, mux 8, orient left gives S013EELPDP_YMX8D5_SAWR_left.
        String name = "S013EELPDP_YMX" + mux + "D" + bits + "_SAWR_" + orient;

        Subckt S013EELPDP_YMXNSAWR_O = new Subckt(name);

        String lpin = "";
        // Bit lines span bits*mux columns. BWEN, DATA and DOUT are per-bit buses, while clocks,
        // SACK and WE are shared by all bits.
        lpin = "BLA-" + (bits * mux - 1) + "-0 BLB-" + (bits * mux - 1)
                + "-0 BLXA-" + (bits * mux - 1) + "-0 BLXB-" + (bits * mux - 1) + "-0 "
                + "BWENA-" + (bits - 1) + "-0 BWENB-" + (bits - 1) + "-0 CLKA CLKB CLKXA CLKXB DATAA-" + (bits - 1) + "-0 "
                + "DATAB-" + (bits - 1) + "-0 DOUTA-" + (bits - 1) + "-0 DOUTB-" + (bits - 1) + "-0 "
                + " SACK1A SACK1B SACK4A SACK4B VDDP VSS WEA WEB ";

        if (mux == 2) {

            lpin = lpin + " YXA-3-0 YXB-3-0";
        } else if (mux == 4) {
            lpin = lpin + " YXA-3-0 YXB-3-0";
        } else if (mux == 8) {
            lpin = lpin + " YXA-7-0 YXB-7-0";
        } else if (mux == 16) {

            lpin = lpin + " YXA-7-0 YXB-7-0 YAXA YAXB";
        }

        S013EELPDP_YMXNSAWR_O.addOwnPin(lpin);

        // A single AB_BW(mux) cell, built once, is instanced once per bit.
        Subckt bitcell = S013EELPDP_YMXNSAWR_AB_BW(mux);
        // Bit i takes columns (i+1)*mux-1 to i*mux and the single lines BWENA[i], BWENB[i],
        // DATAA[i], DATAB[i], DOUTA[i] and DOUTB[i]; mux 4, bit 2 gets BLA-11-8. The four mux
        // branches differ only in the select nets appended.
        for (int i = 0; i < bits; i++) {
            if (mux == 16) {
                S013EELPDP_YMXNSAWR_O.addSubcell("BLA-" + ((i + 1) * mux - 1) + "-" + (i * mux) + " BLB-"
                        + ((i + 1) * mux - 1) + "-" + (i * mux) + " BLXA-" + ((i + 1) * mux - 1) + "-" + (i * mux) + " "
                        + "BLXB-" + ((i + 1) * mux - 1) + "-" + (i * mux) + " BWENA"
                        + "[" + i + "] BWENB[" + i + "] "
                        + "CLKA CLKB CLKXA CLKXB DATAA[" + i + "] DATAB[" + i + "] DOUTA[" + i + "] DOUTB[" + i + "] "
                        + "SACK1A SACK1B"
                        + " SACK4A SACK4B VDDP VSS WEA WEB YXA-7-0 YXB-7-0 YAXA YAXB", bitcell);
            } else if (mux == 8) {
                S013EELPDP_YMXNSAWR_O.addSubcell("BLA-" + ((i + 1) * mux - 1) + "-" + (i * mux) + " BLB-"
                        + ((i + 1) * mux - 1) + "-" + (i * mux) + " BLXA-" + ((i + 1) * mux - 1) + "-" + (i * mux) + " "
                        + "BLXB-" + ((i + 1) * mux - 1) + "-" + (i * mux) + " BWENA"
                        + "[" + i + "] BWENB[" + i + "] "
                        + "CLKA CLKB CLKXA CLKXB DATAA[" + i + "] DATAB[" + i + "] DOUTA[" + i + "] DOUTB[" + i + "] "
                        + "SACK1A SACK1B"
                        + " SACK4A SACK4B VDDP VSS WEA WEB YXA-7-0 YXB-7-0", bitcell);
            } else if (mux == 4) {
                S013EELPDP_YMXNSAWR_O.addSubcell("BLA-" + ((i + 1) * mux - 1) + "-" + (i * mux) + " BLB-"
                        + ((i + 1) * mux - 1) + "-" + (i * mux) + " BLXA-" + ((i + 1) * mux - 1) + "-" + (i * mux) + " "
                        + "BLXB-" + ((i + 1) * mux - 1) + "-" + (i * mux) + " BWENA"
                        + "[" + i + "] BWENB[" + i + "] "
                        + "CLKA CLKB CLKXA CLKXB DATAA[" + i + "] DATAB[" + i + "] DOUTA[" + i + "] DOUTB[" + i + "] "
                        + "SACK1A SACK1B"
                        + " SACK4A SACK4B VDDP VSS WEA WEB YXA-3-0 YXB-3-0", bitcell);
            } else if (mux == 2) {
                S013EELPDP_YMXNSAWR_O.addSubcell("BLA-" + ((i + 1) * mux - 1) + "-" + (i * mux) + " BLB-"
                        + ((i + 1) * mux - 1) + "-" + (i * mux) + " BLXA-" + ((i + 1) * mux - 1) + "-" + (i * mux) + " "
                        + "BLXB-" + ((i + 1) * mux - 1) + "-" + (i * mux) + " BWENA"
                        + "[" + i + "] BWENB[" + i + "] "
                        + "CLKA CLKB CLKXA CLKXB DATAA[" + i + "] DATAB[" + i + "] DOUTA[" + i + "] DOUTB[" + i + "] "
                        + "SACK1A SACK1B"
                        + " SACK4A SACK4B VDDP VSS WEA WEB YXA-3-0 YXB-3-0", bitcell);
            }
        }

        return addSubckt(S013EELPDP_YMXNSAWR_O);
    }

    /**
     * Strap column used as the plain 48-row block of S013EELPDP_edge_stN, its only caller, which
     * passes 48. That gives six st8b blocks chained BXB0, net[0] through net[4], BXB7, on rows 7-0
     * up to 47-40.
     */
    private Subckt S013EELPDP_bitcell_st2x48(int N) {
        /*strap bitcell column of N rows, built from 8-row blocks*/

        String name = "S013EELPDPH_bitcell_st2x" + N;

        Subckt S013EELPDP_bitcell_st2x48 = new Subckt(name);

        String lpin = "BXB0 BXB7 DUM_BL VDDC VSS WLA-" + (N - 1) + "-0 ";

        S013EELPDP_bitcell_st2x48.addOwnPin(lpin);

        // Built from st8b blocks, where S013EELPDP_bitcell_st2xN_top uses st8a.
        Subckt bitcell = S013EELPDP_bitcell_st8b();
        Subckt strap = S013EELPDP_blstrap();

        // As in the top form, a single strap comes first with both bit-line pairs on DUM_BL and
        // BXB7.
        S013EELPDP_bitcell_st2x48.addSubcell("DUM_BL DUM_BL BXB7 BXB7 VDDC VSS ", strap);

        for (int i = 0; i < N / 8; i++) {

            if (i == 0) {
                S013EELPDP_bitcell_st2x48.addSubcell("BXB0 net[" + i + "] DUM_BL  VDDC VSS WLA-" + (i * 8 + 7) + "-" + (8 * i), bitcell);
            } else {
                if (i == N / 8 - 1) {
                    S013EELPDP_bitcell_st2x48.addSubcell("net[" + (i - 1) + "] BXB7 DUM_BL  VDDC VSS WLA-" + (N - 1) + "-" + (N - 8), bitcell);
                } else {
                    S013EELPDP_bitcell_st2x48.addSubcell("net[" + (i - 1) + "] net[" + (i) + "] DUM_BL  VDDC VSS WLA-" + (i * 8 + 7) + "-" + (8 * i), bitcell);

                }
            }
        }


        return addSubckt(S013EELPDP_bitcell_st2x48);
    }

    /**
     * edge strap bitcell column, built from 48-row blocks and a top block
     */
    private Subckt S013EELPDP_edge_stN(int rows) {

        // Rows 128 gives S013EELPDPH_edge_st128.
        String name = "S013EELPDPH_edge_st" + rows;

        Subckt S013EELPDP_edge_stN = new Subckt(name);

        String lpin = "BXB0 BXB7 DUM_BL VDDC VSS WLA-" + (rows - 1) + "-0 ";

        S013EELPDP_edge_stN.addOwnPin(lpin);

        // Rows 128 gives n 2, m 32; rows 96 gives n 2, m 0.
        int m = rows % 48;
        int n = rows / 48;

        // The 48-row plain column, the m-row top and the 48-row top are built on every call,
        // whichever branch runs.
        Subckt bitcell = S013EELPDP_bitcell_st2x48(48);
        Subckt bitcell_top = S013EELPDP_bitcell_st2xN_top(m);
        Subckt bitcell_48 = S013EELPDP_bitcell_st2xN_top(48);
        // Every branch chains blocks from BXB0 up to BXB7 through net[0], net[1] and so on, and
        // all blocks share DUM_BL.
        if (n == 0) {
            S013EELPDP_edge_stN.addSubcell("BXB0 BXB7 DUM_BL VDDC VSS WLA-" + (rows - 1) + "-0", bitcell_top);
        } else if (n == 1 && m == 0) {
            S013EELPDP_edge_stN.addSubcell("BXB0 BXB7 DUM_BL VDDC VSS WLA-" + (rows - 1) + "-0", bitcell_48);
        } else if (n > 1 && m == 0) {
            // Unlike S013EELPDP_arrayNxM, the 48-row top is the last step of this loop. Rows 96
            // gives a plain block from BXB0 to net[0] on rows 47-0, then the 48-row top from
            // net[0] to BXB7 on rows 95-48.
            for (int i = 0; i < n; i++) {
                if (i == 0) {
                    S013EELPDP_edge_stN.addSubcell("BXB0 net[" + i + "] DUM_BL VDDC VSS WLA-47-0", bitcell);
                } else if (i == n - 1) {
                    S013EELPDP_edge_stN.addSubcell("net[" + (i - 1) + "] BXB7 DUM_BL  VDDC VSS WLA-" + (rows - 1) + "-" + (i * 48), bitcell_48);
                } else {
                    S013EELPDP_edge_stN.addSubcell("net[" + (i - 1) + "] net[" + (i) + "] DUM_BL  VDDC VSS WLA-" + (i * 48 + 47) + "-" + (48 * i), bitcell);
                }
            }
        } else if (n >= 1 && m != 0) {
            // Rows 128: plain blocks BXB0 to net[0] on rows 47-0 and net[0] to net[1] on rows
            // 95-48, then the 32-row top from net[1] to BXB7 on rows 127-96.
            for (int i = 0; i < n; i++) {
                if (i == 0) {
                    S013EELPDP_edge_stN.addSubcell("BXB0 net[" + i + "] DUM_BL VDDC VSS WLA-47-0", bitcell);
                } else {
                    S013EELPDP_edge_stN.addSubcell("net[" + (i - 1) + "] net[" + (i) + "] DUM_BL  VDDC VSS WLA-" + (i * 48 + 47) + "-" + (48 * i), bitcell);
                }
            }
            S013EELPDP_edge_stN.addSubcell("net[" + (n - 1) + "] BXB7 DUM_BL VDDC VSS WLA-" + (rows - 1) + "-" + (n * 48), bitcell_top);
        }

        return addSubckt(S013EELPDP_edge_stN);
    }

    /**
     * right feedback edge column
     */
    private Subckt S013EELPDP_edge_stN_FB_right(int rows) {

        String name = "S013EELPDPH_edge_st" + rows + "_FB_right";

        Subckt S013EELPDP_edge_stN_FB_right = new Subckt(name);

        String lpin = "DBL RWLA[0] RWLA[1] STWLA VDDC VSS WLA-" + (rows - 1) + "-0 ";

        S013EELPDP_edge_stN_FB_right.addOwnPin(lpin);

        // The edge column, STWLA cell and RWLA cell are each built once.
        Subckt bitcell = S013EELPDP_edge_stN(rows);
        Subckt stwla = S013EELPDP_bitcell_STWLA();
        Subckt rwl = S013EELPDP_bitcell_RWLA();


        // The edge column's BXB0 end takes net037 from the RWLA cell and its BXB7 end takes net24
        // to the STWLA cell. The RWLA cell, the edge column and the STWLA cell thus form one
        // chain, with DBL on all three.
        S013EELPDP_edge_stN_FB_right.addSubcell("DBL net24 STWLA VDDC VSS", stwla); //feedback
        S013EELPDP_edge_stN_FB_right.addSubcell("net037 DBL RWLA[0] RWLA[1] VDDC VSS", rwl); //feedback
        S013EELPDP_edge_stN_FB_right.addSubcell("net037 net24 DBL VDDC VSS WLA-" + (rows - 1) + "-0", bitcell);

        return addSubckt(S013EELPDP_edge_stN_FB_right);
    }

    /**
     * left feedback edge column
     */
    private Subckt S013EELPDP_edge_stN_FB_left(int rows) {

        // Wiring is the same as in S013EELPDP_edge_stN_FB_right; the two differ only in cell name.
        String name = "S013EELPDPH_edge_st" + rows + "_FB_left";

        Subckt S013EELPDP_edge_stN_FB_left = new Subckt(name);

        String lpin = "DBL RWLA[0] RWLA[1] STWLA VDDC VSS WLA-" + (rows - 1) + "-0 ";

        S013EELPDP_edge_stN_FB_left.addOwnPin(lpin);

        Subckt bitcell = S013EELPDP_edge_stN(rows);
        Subckt stwla = S013EELPDP_bitcell_STWLA();
        Subckt rwl = S013EELPDP_bitcell_RWLA();


        S013EELPDP_edge_stN_FB_left.addSubcell("DBL net24 STWLA VDDC VSS", stwla); //feedback
        S013EELPDP_edge_stN_FB_left.addSubcell("net037 DBL RWLA[0] RWLA[1] VDDC VSS", rwl); //feedback
        S013EELPDP_edge_stN_FB_left.addSubcell("net037 net24 DBL VDDC VSS WLA-" + (rows - 1) + "-0", bitcell);

        return addSubckt(S013EELPDP_edge_stN_FB_left);
    }

    /**
     * 2xN bitcell row with one half strap per column
     */
    private Subckt S013EELPDP_bitcell2xN_RD(int mux) {

        String name = "S013EELPDPH_bitcell2x" + mux + "_RD";

        Subckt S013EELPDP_bitcell2xN_RD = new Subckt(name);

        String lpin = "BLA-" + (mux - 1) + "-0 BLB-" + (mux - 1) + "-0" + " BLXA-"
                + (mux - 1) + "-0 BLXB-" + (mux - 1) + "-0" + " VDDC VSS WLA-1-0 WLB-1-0";

        S013EELPDP_bitcell2xN_RD.addOwnPin(lpin);

        Subckt bitcell = S013EELPDP_bitcell2x2();
        Subckt strap_half = S013EELPDP_blstrap_half();

        // Same column pairing as S013EELPDP_bitcell2xN: mux 4 gives two bitcell2x2 instances, on
        // columns 1-0 and 3-2.
        for (int i = 0; i < mux / 2; i++) {
            S013EELPDP_bitcell2xN_RD.addSubcell("BLA-" + (i * 2 + 1) + "-" + (2 * i) + " BLB-" + (i * 2 + 1) + "-" + (2 * i) + " BLXA-" + (i * 2 + 1) + "-" + (2 * i)
                    + " BLXB-" + (i * 2 + 1) + "-" + (2 * i) + " VDDC VSS WLA-1-0 WLB-1-0", bitcell);
        }
        // Then one half strap per column on BLB[i] and BLXB[i]; the A-side lines get none.
        for (int i = 0; i < mux; i++) {
            S013EELPDP_bitcell2xN_RD.addSubcell("BLB[" + i + "] BLXB[" + i + "]  VDDC VSS ", strap_half);
        }

        return addSubckt(S013EELPDP_bitcell2xN_RD);
    }

    private Subckt S013EELPDP_bitcell2x2_STWL() {
        String name = "S013EELPDP_bitcell2x2_STWL";

        Subckt S013EELPDP_bitcell2x2_STWL = leaf(name);

        if (S013EELPDP_bitcell2x2_STWL == null) return null;

        // Four WLA and four WLB pins, listed 3 down to 0. The top blocks fill them with RDWLA-3-0
        // RDWLB-3-0, with the _MID buses, or with eight VSS nets.
        String lpin = "BB0 BB3 BXB0 BXB3 VDDC VSS WLA[3] WLA[2] WLA[1] WLA[0] "
                + "WLB[3] WLB[2] WLB[1] WLB[0]";

        S013EELPDP_bitcell2x2_STWL.addOwnPin(lpin);

        S013EELPDP_bitcell2x2_STWL.addSubcell(PinList.NULL(), BITCELL8T());

        return addSubckt(S013EELPDP_bitcell2x2_STWL);
    }

    /**
     * Unlike every other composite builder, this one returns its cell without passing it through
     * addSubckt.
     */
    private Subckt S013EELPDP_XNYMDB(int rows, int mux, int bits) {

        // Suffixes follow in fixed order: _BW, _RDE, _S, then mdp_ver. Rows 128, mux 8, bits 16
        // with only byte write on gives S013EELPDP_X128Y8D16_BW followed by mdp_ver.
        String name = "S013EELPDP_X" + rows + "Y" + mux + "D" + bits;

        String bwen = "";
        String bwen_l = "";
        String bwen_r = "";
        String tie_str_10 = "";
        String tie_str_32 = "";
        // The left half gets the extra bit when bits is odd: bits 9 gives bits_l 5 and bits_r 4;
        // bits 16 gives 8 and 8.
        int bits_l = bits / 2 + (bits % 2);
        int bits_r = bits / 2;

        if (bytewrite) {
            name = name + "_BW";
            bwen = "BWENA-" + (bits - 1) + "-0 BWENB-" + (bits - 1) + "-0";

            // With byte write each half takes its slice of the BWEN buses: bits 9 gives the right
            // half BWENA-8-5 and the left BWENA-4-0, the right range starting at bits - bits_r,
            // which equals bits_l.
            bwen_r = "BWENA-" + (bits - 1) + "-" + (bits - bits_r) + " BWENB-" + (bits - 1) + "-" + (bits - bits_r);
            bwen_l = "BWENA-" + (bits_l - 1) + "-0 BWENB-" + (bits_l - 1) + "-0";
        } else {
            bwen = "";
            // Without byte write each half's BWEN ports are filled with tie nets: bits - bits_l =
            // bits_r copies of TieLA then of TieLB for the right, and bits_l of each for the left.
            // This gives one net per bit of the BWENA and BWENB buses in S013EELPDP_YMXNSAWR_O.
            for (int i = bits_l; i < bits; i++) {
                bwen_r = bwen_r + " TieLA ";
            }
            for (int i = bits_l; i < bits; i++) {
                bwen_r = bwen_r + " TieLB ";
            }

            for (int i = 0; i < bits_l; i++) {
                bwen_l = bwen_l + " TieLA ";
            }
            for (int i = 0; i < bits_l; i++) {
                bwen_l = bwen_l + "  TieLB ";
            }
        }


        // redundancy changes only the cell name in this method.
        if (redundancy) {
            name = name + "_RDE";
        }

        // With sop, the inherited field S gains S, VMINE and RDE ports for both sides and the port
        // list below reads it; without sop, S is emptied and those nets come from tie cells.
        if (sop) {
            S = "SA-3-0  SB-3-0 VMINEA VMINEB RDEA RDEB ";
            name = name + "_S";
            tie_str_10 = "S-1-0 VMINE";
        } else {
            S = "";
            // tie_str_10 is always TIE_HIGH TIE_HIGH without sop and feeds S[1] S[0] of the logic
            // blocks. tie_str_32 feeds the SOP blocks and depends on rows: 32 to 64 gives TIE_HIGH
            // TIE_LOW, 65 to 128 gives TIE_LOW TIE_HIGH, and any other rows TIE_LOW TIE_LOW.
            if (rows >= 32 && rows <= 64) {
                tie_str_10 = "TIE_HIGH" + " " + "TIE_HIGH";
                tie_str_32 = "TIE_HIGH" + " " + "TIE_LOW";
            } else if (rows > 64 && rows <= 128) {
                tie_str_10 = "TIE_HIGH" + " " + "TIE_HIGH";
                tie_str_32 = "TIE_LOW" + " " + "TIE_HIGH";
            } else {
                tie_str_10 = "TIE_HIGH" + " " + "TIE_HIGH";
                tie_str_32 = "TIE_LOW" + " " + "TIE_LOW";
            }
        }

        // mdp_ver is appended last, after all option suffixes.
        name = name + mdp_ver;

        Subckt S013EELPDP_XNYMDB = new Subckt(name);


        // Address width is the ceiling of log2(rows*mux): the double goes through a float and is
        // rounded to the nearest int, then raised by one if that falls below the double. rows*mux
        // 640 gives about 9.32, rounds to 9 and is raised to 10; 768 gives about 9.58 and rounds
        // straight to 10.
        double add1 = Math.log(rows * mux) / Math.log(2);
        String sadd = String.valueOf(add1);
        float add2 = Float.parseFloat(sadd);
        int address = Math.round(add2);
        if (address < add1) address++;
        // Both address buses are address bits wide and both data buses bits wide; bwen is empty
        // without byte write and S is empty without sop.
        String lpin = "AA-" + (address - 1) + "-0 AB-" + (address - 1) + "-0 " + bwen + " CENA CENB "
                + "CLKA CLKB DA-" + (bits - 1) + "-0 DB-" + (bits - 1) + "-0 QA-" + (bits - 1) + "-0 "
                + "QB-" + (bits - 1) + "-0 " + S + " "
                + "VDDP VDDC VSS WENA WENB";

        S013EELPDP_XNYMDB.addOwnPin(lpin);

        // The TieLA and TieLB nets these cells drive fill the BWEN pins when byte write is off and
        // pad the address pins of the logic blocks.
        S013EELPDP_XNYMDB.addSubcell("TieLB VDDP VSS ", S013EELPDP_LEAFCELL_TieL());
        S013EELPDP_XNYMDB.addSubcell("TieLA VDDP VSS", S013EELPDP_LEAFCELL_TieL());
        S013EELPDP_XNYMDB.addSubcell("TieHA VDDP VSS ", S013EELPDP_LEAFCELL_TieH());
        S013EELPDP_XNYMDB.addSubcell("TieHB VDDP VSS ", S013EELPDP_LEAFCELL_TieH());
        // Without SOP, these drive the TIE_HIGH and TIE_LOW nets named in tie_str_10 and tie_str_32.
        // TIE_LOW also holds the logic blocks' VMINE inputs.
        if (!sop) {
            S013EELPDP_XNYMDB.addSubcell("TIE_HIGH VDDP VSS ", S013EELPDP_LEAFCELL_TieH());
            S013EELPDP_XNYMDB.addSubcell("TIE_LOW VDDP VSS ", S013EELPDP_LEAFCELL_TieL());
        }


        // Per port, the read-word-line decoder runs on ACTRCLK and ACTRCLKX with INTCLKX on WLCKX,
        // and drives RWLL into the left half and RWLR into the right half.
        S013EELPDP_XNYMDB.addSubcell("ACTRCLKA ACTRCLKXA RDEA RWLLA RWLRA VDDP VSS INTCLKXA", S013EELPDP_LEAFCELL_RWL_DEC());
        S013EELPDP_XNYMDB.addSubcell("ACTRCLKB ACTRCLKXB RDEB RWLLB RWLRB VDDP VSS INTCLKXB", S013EELPDP_LEAFCELL_RWL_DEC());
        // With the SOP option, SOP takes SA[2] and SA[3] on its S[2] and S[3] ports; without it,
        // those ports take tie_str_32, which lists S[3] before S[2]. SOP reads DBLA as DBL_right
        // and drives STWLA as STWL_right.
        String[] t32 = tie_str_32.split(" ");
        // Only the sop-false branch indexes t32, and there tie_str_32 always holds two words; with
        // sop it is empty and split gives one element, which is never indexed. Rows 64: TIE_HIGH
        // TIE_LOW becomes TIE_LOW TIE_HIGH, so S[2] gets TIE_LOW and S[3] gets TIE_HIGH.
        String s32A = sop ? "SA[2] SA[3]" : t32[1] + " " + t32[0];
        String s32B = sop ? "SB[2] SB[3]" : t32[1] + " " + t32[0];
        // STWLA and STWLB from the two SOP copies go to the left array half only, since the right
        // half's STWL ports are tied to VSS below. DBLA comes from the left half and DBLB from the
        // right half.
        S013EELPDP_XNYMDB.addSubcell("DBLA EMCLKA " + s32A + " STWLA VDDP VSS", S013EELPDP_SOP());
        S013EELPDP_XNYMDB.addSubcell("DBLB EMCLKB " + s32B + " STWLB VDDP VSS", S013EELPDP_SOP());

        // The left sense-amp block starts at column 0 and data bit 0. In S013EELPDP_YMXNSAWR_O's
        // port order its CLK ports take the DCTRCLK nets, DATA takes the D buses and DOUT takes
        // the Q buses.
        String ymuxl_pin = "BLA-" + (bits_l * mux - 1) + "-0 BLB-" + (bits_l * mux - 1) + "-0 " + "BLXA-"
                + (bits_l * mux - 1) + "-0 BLXB-" + (bits_l * mux - 1) + "-0 " + bwen_l + " "
                + "DCTRCLKA DCTRCLKB DCTRCLKXA DCTRCLKXB DA-" + (bits_l - 1) + "-0 DB-" + (bits_l - 1) + "-0 "
                + "QA-" + (bits_l - 1) + "-0 QB-" + (bits_l - 1) + "-0 "
                + " SACK1A SACK1B SACK4A SACK4B VDDP VSS WEA WEB ";
        // The right block starts where the left one stops: bits 9 with mux 4 gives the left half
        // BLA-19-0 with DA-4-0 and the right half BLA-35-20 with DA-8-5.
        String ymuxr_pin = "BLA-" + (bits * mux - 1) + "-" + (bits_l * mux) + " BLB-" + (bits * mux - 1) + "-" + (bits_l * mux)
                + " BLXA-" + (bits * mux - 1) + "-" + (bits_l * mux) + " BLXB-" + (bits * mux - 1) + "-" + (bits_l * mux) + " "
                + bwen_r + " DCTRCLKA DCTRCLKB DCTRCLKXA DCTRCLKXB DA-" + (bits - 1) + "-" + (bits_l) + " DB-" + (bits - 1) + "-" + (bits_l) + " "
                + "QA-" + (bits - 1) + "-" + (bits_l) + " QB-" + (bits - 1) + "-" + (bits_l) + " "
                + "SACK1A SACK1B SACK4A SACK4B VDDP VSS WEA WEB ";

        // Select nets match YMXNSAWR_O's ports: four lines for mux 2 and 4, eight for mux 8 and
        // 16, plus YAXA YAXB for 16. mux 2 is set again last because the first line picks eight
        // lines for any mux but 4.
        String yxa_b = (mux == 4) ? "YXA-3-0 YXB-3-0" : "YXA-7-0 YXB-7-0";

        if (mux == 16) yxa_b += " YAXA YAXB ";
        if (mux == 2) yxa_b = "YXA-3-0 YXB-3-0";
        S013EELPDP_XNYMDB.addSubcell(ymuxl_pin + yxa_b, S013EELPDP_YMXNSAWR_O(mux, bits_l, "left"));
        S013EELPDP_XNYMDB.addSubcell(ymuxr_pin + yxa_b, S013EELPDP_YMXNSAWR_O(mux, bits_r, "right"));

        // The left half gets VSS on RWLA[0] and RWLB[0] and RWLLA and RWLLB on RWLA[1] and
        // RWLB[1]. Its STWL ports take STWLA and STWLB, its word lines come from the WLL buses,
        // and its DBL port drives DBLA.
        String arrayl_pin = "BLA-" + (bits_l * mux - 1) + "-0 BLB-" + (bits_l * mux - 1) + "-0 " + "BLXA-"
                + (bits_l * mux - 1) + "-0 BLXB-" + (bits_l * mux - 1) + "-0 " + " "
                + "VSS RWLLA VSS RWLLB STWLA STWLB VDDC VSS "
                + "WLLA-" + (rows - 1) + "-0 WLLB-" + (rows - 1) + "-0 DBLA";
        // The right half mirrors this with RWLRA, RWLRB, the WLR buses and DBLB, but has both STWL
        // ports on VSS.
        String arrayr_pin = "BLA-" + (bits * mux - 1) + "-" + (bits_l * mux) + " BLB-" + (bits * mux - 1) + "-" + (bits_l * mux)
                + " BLXA-" + (bits * mux - 1) + "-" + (bits_l * mux) + " BLXB-" + (bits * mux - 1) + "-" + (bits_l * mux)
                + " VSS RWLRA VSS RWLRB VSS VSS VDDC VSS "
                + "WLRA-" + (rows - 1) + "-0 WLRB-" + (rows - 1) + "-0 DBLB";

        // Each half is built for its own bit count; only the left half contains the _mid block.
        S013EELPDP_XNYMDB.addSubcell(arrayl_pin, S013EELPDP_arrayNxM_left(rows, mux, bits_l));
        S013EELPDP_XNYMDB.addSubcell(arrayr_pin, S013EELPDP_arrayNxM_right(rows, mux, bits_r));

        // These are the same predecode widths S013EELPDP_XDECN computes for its own ports, so the
        // two strings agree: rows 64 gives PXAA-3-0, PXBA-1-0 and PXCA-0-0.
        int xdec = rows / 8;

        String pxa = "", pxb = "", pxc = "";
        pxa = "PXAA-" + (xdec >= 4 ? 3 : xdec - 1) + "-0 ";
        pxb = "PXBA-" + ((xdec - 1) / 4 > 3 ? 3 : (xdec - 1) / 4) + "-0";
        pxc = "PXCA-" + (xdec - 1) / 16 + "-0";

        //xdec mapping
        String xdec_pinsA = "FCKXA-7-0 VDDP VSS WLLA-" + (rows - 1) + "-0 WLRA-" + (rows - 1) + "-0 "
                + pxa + " " + pxb + " " + pxc;
        // The B string comes from turning every A- into B-, which renames FCKXA-, WLLA-, WLRA-,
        // PXAA-, PXBA- and PXCA-. A net added to xdec_pinsA is switched only if A- ends its name,
        // and any other A- in a name would be switched too.
        String xdec_pinsB = xdec_pinsA.replaceAll("A-", "B-");

        // One decoder per port, both from the same XDECN(rows) cell: port A drives WLLA and WLRA,
        // port B drives WLLB and WLRB.
        S013EELPDP_XNYMDB.addSubcell(xdec_pinsA, S013EELPDP_XDECN(rows));
        S013EELPDP_XNYMDB.addSubcell(xdec_pinsB, S013EELPDP_XDECN(rows));

        ///address mapping
        String A_pin = "", B_pin = "";
        // A_pin sits between WENA and YXA-3-0 in the logic block's pin string, padded at the front
        // with TieLA, or TieLB for port B. The pad count depends on mux and address.
        if (mux == 16) {
            // mux 16: address 11 pads two TieLA before AA-10-0.
            if (address < 13)
                for (int i = 12; i > address - 1; i--) {
                    A_pin += " TieLA ";
                    B_pin += " TieLB ";

                }
            A_pin = A_pin + " AA-" + (address - 1) + "-0";
            B_pin = B_pin + " AB-" + (address - 1) + "-0";
        } else if (mux == 8) {
            if (address < 12)
                for (int i = 11; i > address - 1; i--) {
                    A_pin += " TieLA ";
                    B_pin += " TieLB ";
                }

            // mux 8 puts a TieLA between AA[3] and AA[2]: address 10 pads two TieLA, then gives
            // AA-9-3, TieLA, AA-2-0.
            A_pin = A_pin + " AA-" + (address - 1) + "-3 TieLA AA-2-0";
            B_pin = B_pin + " AB-" + (address - 1) + "-3 TieLB AB-2-0";
        } else if (mux == 4) {
            if (address < 11)
                for (int i = 10; i > address - 1; i--) {
                    A_pin += " TieLA ";
                    B_pin += " TieLB ";
                }

            // mux 4: rows 96 gives address 9, so two TieLA precede AA-8-0.
            A_pin = A_pin + " AA-" + (address - 1) + "-0";
            B_pin = B_pin + " AB-" + (address - 1) + "-0";
        } else if (mux == 2) {
            if (address < 10)
                for (int i = 9; i > address - 1; i--) {
                    A_pin += " TieLA ";
                    B_pin += " TieLB ";
                }

            // mux 2 puts a tie between AA[1] and AA[0]: address 8 pads two TieLA, then gives
            // AA-7-1, TieLA, AA[0].
            A_pin = A_pin + " AA-" + (address - 1) + "-1  TieLA AA[0]";
            B_pin = B_pin + " AB-" + (address - 1) + "-1 TieLB AB[0]";
        }

        // Follows Logic_common_mode_V1's port order. DBLA goes in as FB_right; S[1] S[0] take
        // SA-1-0 or tie_str_10 and VMINE takes VMINEA or TIE_LOW, depending on sop. The PXAA, PXBA
        // and PXCA buses are the ones the port A decoder reads.
        String logic_pinA = " ACTRCLKA ACTRCLKXA CENA CLKA DCTRCLKA DCTRCLKXA EMCLKA DBLA FCKXA-7-0 "
                + "INTCLKXA PXAA-3-0 PXBA-3-0 PXCA-3-0 RDEA "
                + (sop ? "SA-1-0" : tie_str_10) + " SACK1A SACK4A VDDP  " + (sop ? "VMINEA" : "TIE_LOW") + " VSS WEA WENA " + A_pin + " YXA-3-0 ";
        S013EELPDP_XNYMDB.addSubcell(logic_pinA, S013EELPDP_LEAFCELL_Logic_common_mode_V1());

        // Port B mirrors port A with B nets and TieLB padding.
        String logic_pinB = "ACTRCLKB ACTRCLKXB CENB CLKB DCTRCLKB DCTRCLKXB EMCLKB DBLB FCKXB-7-0 "
                + "INTCLKXB PXAB-3-0 PXBB-3-0 PXCB-3-0 RDEB "
                + (sop ? "SB-1-0" : tie_str_10) + " SACK1B SACK4B  VDDP " + (sop ? "VMINEB" : "TIE_LOW") + " VSS WEB WENB " + B_pin + " YXB-3-0 ";
        S013EELPDP_XNYMDB.addSubcell(logic_pinB, S013EELPDP_LEAFCELL_Logic_common_mode_V1());

        // Returned without addSubckt; top passes it back to its caller as is.
        return S013EELPDP_XNYMDB;
    }

    /**
     * The rows count arrives as x, while mux and bits pass through unchanged.
     */
    @Override
    protected Subckt top(int x, int mux, int bits) {
        return S013EELPDP_XNYMDB(x, mux, bits);
    }
}
