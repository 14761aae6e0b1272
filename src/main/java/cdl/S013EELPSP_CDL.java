/*
 * Builds a hierarchical netlist of a memory macro as nested Subckt objects. top is the entry
 * point. It splits the data bits between a left and a right array plane and adds row decoders,
 * word-line decoders, a control-logic block and tie cells. Each composite builder calls its
 * children's builders inside addSubcell, so every child reaches addSubckt before its parent does.
 * Leaf builders pass PinList.NULL() where composite builders pass an explicit connection string.
 * The builders share the inherited flags bytewrite, sop and vmine, and write the inherited fields
 * BWEN and S that later pin strings read.
 */
package cdl;

/**
 * Everything here is private except the top override, so each cell below is reached only through
 * the call tree that starts in top.
 */
public class S013EELPSP_CDL extends S110HDSPMemNetlist {
    
    //###################### All the required cells will be defined one by one as separate functions.#################################//
    private Subckt inv() {
        // leaf(name) supplies the cell object that this builder fills with its pins.
        Subckt inv = leaf("inv");
        // When leaf gives null, nothing is added, nothing is registered and null goes back to the
        // caller; each leaf-style builder below follows the same shape.
        if (inv == null) return null;
        
        // One string carries both the ordered pins A VDDP VSS Y and the device size assignments,
        // so resizing the devices means editing this text; inv, nor2 and tgate write 180n, while
        // nand2 and nand3 write 180.0n.
        String inva = "A VDDP VSS Y pw=1u pl=180n nw=1u nl=180n";
        inv.addOwnPin(inva);
        // Callers use the value returned by addSubckt, not the local variable, as the child they
        // pass to addSubcell.
        return addSubckt(inv);
    }
    
    private Subckt S013EELPSP_LEAFCELL_YMUXB() {
        Subckt S013EELPSP_LEAFCELL_YMUXB = leaf("S013EELPSP_LEAFCELL_YMUXB");
        if (S013EELPSP_LEAFCELL_YMUXB == null) return null;
        
        String S013EELPSP_LEAFCELL_YMUXBa = "BL BLX DBA DBAX DIN DINX VDDP VSS YS";
        S013EELPSP_LEAFCELL_YMUXB.addOwnPin(S013EELPSP_LEAFCELL_YMUXBa);
        // inv() runs and registers inv before this cell is registered, which is the
        // child-before-parent order every builder here relies on.
        S013EELPSP_LEAFCELL_YMUXB.addSubcell(PinList.NULL(),inv());
        return addSubckt(S013EELPSP_LEAFCELL_YMUXB);
    }
    
    private Subckt nor2() {
        Subckt nor2 = leaf("nor2");
        if (nor2 == null) return null;
        
        String nor2a = "A B VDDP VSS Y pw=1u pl=180n nw=1u nl=180n";
        nor2.addOwnPin(nor2a);
        return addSubckt(nor2);
    }
    
    private Subckt S013EELPSP_delayline_2p4() {
        Subckt S013EELPSP_delayline_2p4 = leaf("S013EELPSP_delayline_2p4");
        if (S013EELPSP_delayline_2p4 == null) return null;
        
        String S013EELPSP_delayline_2p4a = "VDDP VSS Vin Vout";
        S013EELPSP_delayline_2p4.addOwnPin(S013EELPSP_delayline_2p4a);
        // The delay line holds one inv child and exposes Vin and Vout as its signal pins.
        S013EELPSP_delayline_2p4.addSubcell(PinList.NULL(),inv());
        return addSubckt(S013EELPSP_delayline_2p4);
    }
    
    private Subckt buffer_split_right0_mode() {
        Subckt buffer_split_right0_mode = leaf("buffer_split_right0_mode");
        if (buffer_split_right0_mode == null) return null;
        
        String buffer_split_right0_modea = "A SM VDDP VSS Y";
        buffer_split_right0_mode.addOwnPin(buffer_split_right0_modea);
        // The MUX2 call builds and registers inv, nor2 and nand2 first, so this one line registers
        // four cells before the delay line is added.
        buffer_split_right0_mode.addSubcell(PinList.NULL(),MUX2());
        buffer_split_right0_mode.addSubcell(PinList.NULL(),S013EELPSP_delayline_2p4());
        return addSubckt(buffer_split_right0_mode);
    }
    
    private Subckt S013EELPSP_LEAFCELL_Logic_OPDEC() {
        Subckt S013EELPSP_LEAFCELL_Logic_OPDEC = leaf("S013EELPSP_LEAFCELL_Logic_OPDEC");
        if (S013EELPSP_LEAFCELL_Logic_OPDEC == null) return null;
        
        // The pins are bracketed single bits, OP[1] to S[0]; the hi-lo range form such as WL-63-0
        // appears only in the composite builders further down.
        String S013EELPSP_LEAFCELL_Logic_OPDEC1 = "OP[1] OP[0] S[3] S[2] S[1] S[0] VDDP VSS";
        S013EELPSP_LEAFCELL_Logic_OPDEC.addOwnPin(S013EELPSP_LEAFCELL_Logic_OPDEC1);
        S013EELPSP_LEAFCELL_Logic_OPDEC.addSubcell(PinList.NULL(),inv());
        S013EELPSP_LEAFCELL_Logic_OPDEC.addSubcell(PinList.NULL(),nand2());
        return addSubckt(S013EELPSP_LEAFCELL_Logic_OPDEC);
    }
    
    private Subckt S013EELPSP_LEAFCELL_FIXDL() {
        Subckt S013EELPSP_LEAFCELL_FIXDL = leaf("S013EELPSP_LEAFCELL_FIXDL");
        if (S013EELPSP_LEAFCELL_FIXDL == null) return null;
        
        String S013EELPSP_LEAFCELL_FIXDLa = "EMCLK IN OP[1] OP[0] VDDP VSS prc";
        S013EELPSP_LEAFCELL_FIXDL.addOwnPin(S013EELPSP_LEAFCELL_FIXDLa);
        S013EELPSP_LEAFCELL_FIXDL.addSubcell(PinList.NULL(),inv());
        S013EELPSP_LEAFCELL_FIXDL.addSubcell(PinList.NULL(),tgate());
        // Logic_OPDEC builds inv and nand2 again inside this call, so a nested build can register
        // the same child cell more than once; how addSubckt treats a repeat is decided there.
        S013EELPSP_LEAFCELL_FIXDL.addSubcell(PinList.NULL(),S013EELPSP_LEAFCELL_Logic_OPDEC());
        S013EELPSP_LEAFCELL_FIXDL.addSubcell(PinList.NULL(),S013EELPSP_LEAFCELL_delay100p());
        return addSubckt(S013EELPSP_LEAFCELL_FIXDL);
    }
    
    private Subckt S013EELPSP_LEAFCELL_CLKDRV_mode_V1() {
        Subckt S013EELPSP_LEAFCELL_CLKDRV_mode_V1 = leaf("S013EELPSP_LEAFCELL_CLKDRV_mode_V1");
        if (S013EELPSP_LEAFCELL_CLKDRV_mode_V1 == null) return null;
        
        // These pin names match, name for name, the clock and control names that
        // Logic_common_mode_YN lists first in its own pin string, which wraps this cell.
        String S013EELPSP_LEAFCELL_CLKDRV_mode_V1a = "ACTRCLK ACTRCLKX ACTRCLKX_right  ACTRCLK_right CEN CLK DCTRCLK DCTRCLKX DCTRCLKX_right DCTRCLK_right EMCLK  FB_right INTCLKX INTCLKX_right S[1] S[0] SACK1 SACK1_right SACK4 SACK4_right  SM VDDP VMINE VSS WE WEN WE_right";
        S013EELPSP_LEAFCELL_CLKDRV_mode_V1.addOwnPin(S013EELPSP_LEAFCELL_CLKDRV_mode_V1a);
        S013EELPSP_LEAFCELL_CLKDRV_mode_V1.addSubcell(PinList.NULL(),inv());
        S013EELPSP_LEAFCELL_CLKDRV_mode_V1.addSubcell(PinList.NULL(),tgate());
        S013EELPSP_LEAFCELL_CLKDRV_mode_V1.addSubcell(PinList.NULL(),nor2());
        S013EELPSP_LEAFCELL_CLKDRV_mode_V1.addSubcell(PinList.NULL(),nand2());
        // FIXDL brings Logic_OPDEC and delay100p in with it, so the clock driver's subtree is
        // three levels deep at this point.
        S013EELPSP_LEAFCELL_CLKDRV_mode_V1.addSubcell(PinList.NULL(),S013EELPSP_LEAFCELL_FIXDL());
        S013EELPSP_LEAFCELL_CLKDRV_mode_V1.addSubcell(PinList.NULL(),buffer_split_right0_mode());
        return addSubckt(S013EELPSP_LEAFCELL_CLKDRV_mode_V1);
    }
    
    private Subckt S013EELPSP_LEAFCELL_ESDA13() {
        Subckt S013EELPSP_LEAFCELL_ESDA13 = leaf("S013EELPSP_LEAFCELL_ESDA13");
        if (S013EELPSP_LEAFCELL_ESDA13 == null) return null;
        
        // ESDA13 has eleven address pins, A[10] down to A[0], and ESDA14 has twelve;
        // Logic_common_mode_YN picks ESDA13 when mux is 4 and ESDA14 for any other mux.
        String S013EELPSP_LEAFCELL_ESDA13a = "A[10] A[9] A[8] A[7] A[6] A[5] A[4] A[3] A[2]  A[1] A[0] CEN CLK S[1] S[0] VDDP VSS WEN";
        S013EELPSP_LEAFCELL_ESDA13.addOwnPin(S013EELPSP_LEAFCELL_ESDA13a);
        return addSubckt(S013EELPSP_LEAFCELL_ESDA13);
    }
    
    private Subckt S013EELPSP_LEAFCELL_ESDA14() {
        Subckt S013EELPSP_LEAFCELL_ESDA14 = leaf("S013EELPSP_LEAFCELL_ESDA14");
        if (S013EELPSP_LEAFCELL_ESDA14 == null) return null;
        
        String S013EELPSP_LEAFCELL_ESDA14a = "A[11] A[10] A[9] A[8] A[7] A[6] A[5] A[4] A[3] A[2]  A[1] A[0] CEN CLK S[1] S[0] VDDP VSS WEN";
        S013EELPSP_LEAFCELL_ESDA14.addOwnPin(S013EELPSP_LEAFCELL_ESDA14a);
        return addSubckt(S013EELPSP_LEAFCELL_ESDA14);
    }
    
    private Subckt S013EELPSP_LEAFCELL_PXA() {
        Subckt S013EELPSP_LEAFCELL_PXA = leaf("S013EELPSP_LEAFCELL_PXA");
        if (S013EELPSP_LEAFCELL_PXA == null) return null;
        
        // PXA differs from PX4 only by the extra RDE pin and a nor2 child; both bring out four PX
        // outputs.
        String S013EELPSP_LEAFCELL_PXAa = "A[0] A[1] CLK CLKX PX[3] PX[2] PX[1] PX[0] RDE  VDDP VSS";
        S013EELPSP_LEAFCELL_PXA.addOwnPin(S013EELPSP_LEAFCELL_PXAa);
        S013EELPSP_LEAFCELL_PXA.addSubcell(PinList.NULL(),inv());
        S013EELPSP_LEAFCELL_PXA.addSubcell(PinList.NULL(),nor2());
        S013EELPSP_LEAFCELL_PXA.addSubcell(PinList.NULL(),tgate());
        S013EELPSP_LEAFCELL_PXA.addSubcell(PinList.NULL(),nand2());
        return addSubckt(S013EELPSP_LEAFCELL_PXA);
    }
    
    private Subckt S013EELPSP_LEAFCELL_PX4() {
        Subckt S013EELPSP_LEAFCELL_PX4 = leaf("S013EELPSP_LEAFCELL_PX4");
        if (S013EELPSP_LEAFCELL_PX4 == null) return null;
        
        String S013EELPSP_LEAFCELL_PX4a = "A[0] A[1] CLK CLKX PX[3] PX[2] PX[1] PX[0] VDDP  VSS";
        S013EELPSP_LEAFCELL_PX4.addOwnPin(S013EELPSP_LEAFCELL_PX4a);
        S013EELPSP_LEAFCELL_PX4.addSubcell(PinList.NULL(),inv());
        S013EELPSP_LEAFCELL_PX4.addSubcell(PinList.NULL(),tgate());
        S013EELPSP_LEAFCELL_PX4.addSubcell(PinList.NULL(),nand2());
        return addSubckt(S013EELPSP_LEAFCELL_PX4);
    }
    
    private Subckt nand3() {
        Subckt nand3 = leaf("nand3");
        if (nand3 == null) return null;
        
        // nand3 takes three inputs with the same size assignments as nand2; FPREDEC and both XDEC
        // leaf cells contain it.
        String nand3a = "A B C VDDP VSS Y pw=1u pl=180.0n nw=1u nl=180.0n";
        nand3.addOwnPin(nand3a);
        return addSubckt(nand3);
    }
    
    private Subckt S013EELPSP_LEAFCELL_FPREDEC_YX() {
        Subckt S013EELPSP_LEAFCELL_FPREDEC_YX = leaf("S013EELPSP_LEAFCELL_FPREDEC_YX");
        if (S013EELPSP_LEAFCELL_FPREDEC_YX == null) return null;
        
        // This predecoder has two address pins and four FCKX pins; FPREDEC below has three address
        // pins and eight FCKX pins, and the Logic block uses this one only for mux 4.
        String S013EELPSP_LEAFCELL_FPREDEC_YXa = "A[0] A[1] CLK CLKX FCKX[3] FCKX[2]  FCKX[1] FCKX[0] VDDP VSS WLCKX";
        S013EELPSP_LEAFCELL_FPREDEC_YX.addOwnPin(S013EELPSP_LEAFCELL_FPREDEC_YXa);
        S013EELPSP_LEAFCELL_FPREDEC_YX.addSubcell(PinList.NULL(),inv());
        S013EELPSP_LEAFCELL_FPREDEC_YX.addSubcell(PinList.NULL(),tgate());
        S013EELPSP_LEAFCELL_FPREDEC_YX.addSubcell(PinList.NULL(),nor2());
        S013EELPSP_LEAFCELL_FPREDEC_YX.addSubcell(PinList.NULL(),nand2());
        return addSubckt(S013EELPSP_LEAFCELL_FPREDEC_YX);
    }
    
    private Subckt S013EELPSP_LEAFCELL_FPREDEC() {
        Subckt S013EELPSP_LEAFCELL_FPREDEC = leaf("S013EELPSP_LEAFCELL_FPREDEC");
        if (S013EELPSP_LEAFCELL_FPREDEC == null) return null;
        
        String S013EELPSP_LEAFCELL_FPREDECa = "A[0] A[1] A[2] CLK CLKX FCKX[7] FCKX[6]  FCKX[5] FCKX[4] FCKX[3] FCKX[2] FCKX[1] FCKX[0] VDDP VSS WLCKX";
        S013EELPSP_LEAFCELL_FPREDEC.addOwnPin(S013EELPSP_LEAFCELL_FPREDECa);
        S013EELPSP_LEAFCELL_FPREDEC.addSubcell(PinList.NULL(),inv());
        S013EELPSP_LEAFCELL_FPREDEC.addSubcell(PinList.NULL(),nand3());
        S013EELPSP_LEAFCELL_FPREDEC.addSubcell(PinList.NULL(),tgate());
        S013EELPSP_LEAFCELL_FPREDEC.addSubcell(PinList.NULL(),nor2());
        return addSubckt(S013EELPSP_LEAFCELL_FPREDEC);
    }
    
    private Subckt S013EELPSP_LEAFCELL_TieL_S() {
        Subckt S013EELPSP_LEAFCELL_TieL_S = leaf("S013EELPSP_LEAFCELL_TieL_S");
        if (S013EELPSP_LEAFCELL_TieL_S == null) return null;
        
        // The _S tie cells are children of SOP only; top instantiates the plain TieH and TieL
        // cells directly.
        String S013EELPSP_LEAFCELL_TieL_Sa = "TieL VDDP VSS";
        S013EELPSP_LEAFCELL_TieL_S.addOwnPin(S013EELPSP_LEAFCELL_TieL_Sa);
        return addSubckt(S013EELPSP_LEAFCELL_TieL_S);
    }
    
    private Subckt S013EELPSP_LEAFCELL_TieH_S() {
        Subckt S013EELPSP_LEAFCELL_TieH_S = leaf("S013EELPSP_LEAFCELL_TieH_S");
        if (S013EELPSP_LEAFCELL_TieH_S == null) return null;
        
        String S013EELPSP_LEAFCELL_TieH_Sa = "Tie_high VDDP VSS";
        S013EELPSP_LEAFCELL_TieH_S.addOwnPin(S013EELPSP_LEAFCELL_TieH_Sa);
        return addSubckt(S013EELPSP_LEAFCELL_TieH_S);
    }
    
    private Subckt S013EELPSP_LEAFCELL_STWL_DEC() {
        Subckt S013EELPSP_LEAFCELL_STWL_DEC = leaf("S013EELPSP_LEAFCELL_STWL_DEC");
        if (S013EELPSP_LEAFCELL_STWL_DEC == null) return null;
        
        // EMCLK in and STWL out; SOP holds this decoder alongside the discharge cells.
        String S013EELPSP_LEAFCELL_STWL_DECa = "EMCLK STWL VDDP VSS";
        S013EELPSP_LEAFCELL_STWL_DEC.addOwnPin(S013EELPSP_LEAFCELL_STWL_DECa);
        S013EELPSP_LEAFCELL_STWL_DEC.addSubcell(PinList.NULL(),inv());
        S013EELPSP_LEAFCELL_STWL_DEC.addSubcell(PinList.NULL(),tgate());
        return addSubckt(S013EELPSP_LEAFCELL_STWL_DEC);
    }
    
    private Subckt S013EELPSP_LEAFCELL_DischargeCells() {
        Subckt S013EELPSP_LEAFCELL_DischargeCells = leaf("S013EELPSP_LEAFCELL_DischargeCells");
        if (S013EELPSP_LEAFCELL_DischargeCells == null) return null;
        
        // DischargeCells has no children, so it is a leaf in the netlist and declares only its
        // pins.
        String S013EELPSP_LEAFCELL_DischargeCellsa = "DUM_BL EMCLK S[2] S[1] S[0] VDDP VSS";
        S013EELPSP_LEAFCELL_DischargeCells.addOwnPin(S013EELPSP_LEAFCELL_DischargeCellsa);
        return addSubckt(S013EELPSP_LEAFCELL_DischargeCells);
    }
    
    private Subckt S013EELPSP_LEAFCELL_OPDEC() {
        Subckt S013EELPSP_LEAFCELL_OPDEC = leaf("S013EELPSP_LEAFCELL_OPDEC");
        if (S013EELPSP_LEAFCELL_OPDEC == null) return null;
        
        String S013EELPSP_LEAFCELL_OPDECa = "OP[1] OP[0] S[2] S[1] S[0] VDDP VSS";
        S013EELPSP_LEAFCELL_OPDEC.addOwnPin(S013EELPSP_LEAFCELL_OPDECa);
        S013EELPSP_LEAFCELL_OPDEC.addSubcell(PinList.NULL(),inv());
        S013EELPSP_LEAFCELL_OPDEC.addSubcell(PinList.NULL(),nor2());
        S013EELPSP_LEAFCELL_OPDEC.addSubcell(PinList.NULL(),nand2());
        return addSubckt(S013EELPSP_LEAFCELL_OPDEC);
    }
    
    private Subckt S013EELPSP_SOP() {
        Subckt S013EELPSP_SOP = leaf("S013EELPSP_SOP");
        if (S013EELPSP_SOP == null) return null;
        
        // top connects DBL_right EMCLK S[2] S[3] STWL_right VDDP VSS in this same order, so S[2]
        // comes before S[3] in both places.
        String S013EELPSP_SOPa = "DBL_right EMCLK S[2] S[3] STWL_right VDDP VSS";
        S013EELPSP_SOP.addOwnPin(S013EELPSP_SOPa);
        // Five children are added; STWL_DEC and OPDEC each bring their own inv, tgate, nor2 or
        // nand2 registrations ahead of SOP itself.
        S013EELPSP_SOP.addSubcell(PinList.NULL(),S013EELPSP_LEAFCELL_STWL_DEC());
        S013EELPSP_SOP.addSubcell(PinList.NULL(),S013EELPSP_LEAFCELL_TieH_S());
        S013EELPSP_SOP.addSubcell(PinList.NULL(),S013EELPSP_LEAFCELL_OPDEC());
        S013EELPSP_SOP.addSubcell(PinList.NULL(),S013EELPSP_LEAFCELL_DischargeCells());
        S013EELPSP_SOP.addSubcell(PinList.NULL(),S013EELPSP_LEAFCELL_TieL_S());
        return addSubckt(S013EELPSP_SOP);
    }
    
    private Subckt S013EELPSP_LEAFCELL_TieH() {
        Subckt S013EELPSP_LEAFCELL_TieH = leaf("S013EELPSP_LEAFCELL_TieH");
        if (S013EELPSP_LEAFCELL_TieH == null) return null;
        
        // Same pins as TieH_S but a separate cell name; top connects it to the net TieH.
        String S013EELPSP_LEAFCELL_TieHa = "Tie_high VDDP VSS";
        S013EELPSP_LEAFCELL_TieH.addOwnPin(S013EELPSP_LEAFCELL_TieHa);
        return addSubckt(S013EELPSP_LEAFCELL_TieH);
    }
    
    private Subckt S013EELPSP_LEAFCELL_TieL() {
        Subckt S013EELPSP_LEAFCELL_TieL = leaf("S013EELPSP_LEAFCELL_TieL");
        if (S013EELPSP_LEAFCELL_TieL == null) return null;
        
        String S013EELPSP_LEAFCELL_TieLa = "TieL VDDP VSS";
        S013EELPSP_LEAFCELL_TieL.addOwnPin(S013EELPSP_LEAFCELL_TieLa);
        return addSubckt(S013EELPSP_LEAFCELL_TieL);
    }
    
    private Subckt S013EELPSP_LEAFCELL_RWL_DEC_left() {
        Subckt S013EELPSP_LEAFCELL_RWL_DEC_left = leaf("S013EELPSP_LEAFCELL_RWL_DEC_left");
        if (S013EELPSP_LEAFCELL_RWL_DEC_left == null) return null;
        
        // top wires ACTRCLK, ACTRCLKX, RDE, RWLL, VDDP, VSS and INTCLKX into these seven
        // positions, so CLK takes ACTRCLK and WLCKX takes INTCLKX.
        String S013EELPSP_LEAFCELL_RWL_DEC_lefta = "CLK CLKX RDE RWLL VDDP VSS WLCKX";
        S013EELPSP_LEAFCELL_RWL_DEC_left.addOwnPin(S013EELPSP_LEAFCELL_RWL_DEC_lefta);
        S013EELPSP_LEAFCELL_RWL_DEC_left.addSubcell(PinList.NULL(),inv());
        S013EELPSP_LEAFCELL_RWL_DEC_left.addSubcell(PinList.NULL(),tgate());
        return addSubckt(S013EELPSP_LEAFCELL_RWL_DEC_left);
    }
    
    private Subckt S013EELPSP_LEAFCELL_RWL_DEC_right() {
        Subckt S013EELPSP_LEAFCELL_RWL_DEC_right = leaf("S013EELPSP_LEAFCELL_RWL_DEC_right");
        if (S013EELPSP_LEAFCELL_RWL_DEC_right == null) return null;
        
        // The right copy differs only by its RWLR output; top feeds it the _right clocks.
        String S013EELPSP_LEAFCELL_RWL_DEC_righta = "CLK CLKX RDE RWLR VDDP VSS WLCKX";
        S013EELPSP_LEAFCELL_RWL_DEC_right.addOwnPin(S013EELPSP_LEAFCELL_RWL_DEC_righta);
        S013EELPSP_LEAFCELL_RWL_DEC_right.addSubcell(PinList.NULL(),inv());
        S013EELPSP_LEAFCELL_RWL_DEC_right.addSubcell(PinList.NULL(),tgate());
        return addSubckt(S013EELPSP_LEAFCELL_RWL_DEC_right);
    }
    
    private Subckt S013EELPSP_LEAFCELL_FDEC_right() {
        Subckt S013EELPSP_LEAFCELL_FDEC_right = leaf("S013EELPSP_LEAFCELL_FDEC_right");
        if (S013EELPSP_LEAFCELL_FDEC_right == null) return null;
        
        // One FCKX, one PABC pair and a single word-line output; XDEC_right holds this cell, and
        // XDEC_left holds the FDEC_left twin.
        String S013EELPSP_LEAFCELL_FDEC_righta = "FCKX PABC PABCX VDDP VSS WLR";
        S013EELPSP_LEAFCELL_FDEC_right.addOwnPin(S013EELPSP_LEAFCELL_FDEC_righta);
        S013EELPSP_LEAFCELL_FDEC_right.addSubcell(PinList.NULL(),inv());
        S013EELPSP_LEAFCELL_FDEC_right.addSubcell(PinList.NULL(),tgate());
        return addSubckt(S013EELPSP_LEAFCELL_FDEC_right);
    }
    
    private Subckt S013EELPSP_LEAFCELL_delay100p() {
        Subckt S013EELPSP_LEAFCELL_delay100p = leaf("S013EELPSP_LEAFCELL_delay100p");
        if (S013EELPSP_LEAFCELL_delay100p == null) return null;
        
        // in and out are lowercase here, unlike Vin and Vout on the delay line, so connection
        // strings must match this spelling.
        String S013EELPSP_LEAFCELL_delay100pa = "VDDP VSS in out";
        S013EELPSP_LEAFCELL_delay100p.addOwnPin(S013EELPSP_LEAFCELL_delay100pa);
        S013EELPSP_LEAFCELL_delay100p.addSubcell(PinList.NULL(),inv());
        return addSubckt(S013EELPSP_LEAFCELL_delay100p);
    }
    
    private Subckt MUX2() {
        Subckt MUX2 = leaf("MUX2");
        if (MUX2 == null) return null;
        
        // Two data inputs, one select, output Z; built from inv, nor2 and nand2.
        String MUX2a = "I0 I1 S VDDP VSS Z";
        MUX2.addOwnPin(MUX2a);
        MUX2.addSubcell(PinList.NULL(),inv());
        MUX2.addSubcell(PinList.NULL(),nor2());
        MUX2.addSubcell(PinList.NULL(),nand2());
        return addSubckt(MUX2);
    }
    
    private Subckt nand2() {
        Subckt nand2 = leaf("nand2");
        if (nand2 == null) return null;
        
        String nand2a = "A B VDDP VSS Y pw=1u pl=180.0n nw=1u nl=180.0n";
        nand2.addOwnPin(nand2a);
        return addSubckt(nand2);
    }
    
    private Subckt S013EELPSP_LEAFCELL_SA8() {
        Subckt S013EELPSP_LEAFCELL_SA8 = leaf("S013EELPSP_LEAFCELL_SA8");
        if (S013EELPSP_LEAFCELL_SA8 == null) return null;
        
        // The sense-amplifier leaf cell takes DB and DBX in and gives DOUT out, clocked by ck1 and
        // ck4; YMXNSAWR_BW holds it.
        String S013EELPSP_LEAFCELL_SA8a = "DB DBX DOUT VDDP VSS ck1 ck4";
        S013EELPSP_LEAFCELL_SA8.addOwnPin(S013EELPSP_LEAFCELL_SA8a);
        S013EELPSP_LEAFCELL_SA8.addSubcell(PinList.NULL(),inv());
        S013EELPSP_LEAFCELL_SA8.addSubcell(PinList.NULL(),nand2());
        return addSubckt(S013EELPSP_LEAFCELL_SA8);
    }
    
    private Subckt tgate() {
        Subckt tgate = leaf("tgate");
        if (tgate == null) return null;
        
        // A pass gate with complementary enables EN and ENX, sized like inv.
        String tgatea = "A EN ENX VDDP VSS Y pw=1u pl=180n nw=1u nl=180n";
        tgate.addOwnPin(tgatea);
        return addSubckt(tgate);
    }
    
    private Subckt S013EELPSP_LEAFCELL_DATAIN() {
        Subckt S013EELPSP_LEAFCELL_DATAIN = leaf("S013EELPSP_LEAFCELL_DATAIN");
        if (S013EELPSP_LEAFCELL_DATAIN == null) return null;
        
        // Takes D, clocks and WE, and optionally BWEN, and gives DATA and DX; YMXNSAWR_BW holds it
        // next to the sense amplifier.
        String S013EELPSP_LEAFCELL_DATAINa = "BWEN CLK CLKX D DATA DX VDDP VSS WE";
        S013EELPSP_LEAFCELL_DATAIN.addOwnPin(S013EELPSP_LEAFCELL_DATAINa);
        S013EELPSP_LEAFCELL_DATAIN.addSubcell(PinList.NULL(),inv());
        S013EELPSP_LEAFCELL_DATAIN.addSubcell(PinList.NULL(),tgate());
        S013EELPSP_LEAFCELL_DATAIN.addSubcell(PinList.NULL(),nand2());
        return addSubckt(S013EELPSP_LEAFCELL_DATAIN);
    }
    
    private Subckt BITCELL() {
        Subckt BITCELL = leaf("BITCELL");
        if (BITCELL == null) return null;
        
        // Pin order B BX VDDC VSS WL1 is the order that the bitcell array strings below list their
        // connections in.
        String BITCELLa = "B BX VDDC VSS WL1";
        BITCELL.addOwnPin(BITCELLa);
        return addSubckt(BITCELL);
    }
    
    private Subckt S013EELPSP_bitcell_STWL() {
        Subckt S013EELPSP_bitcell_STWL = leaf("S013EELPSP_bitcell_STWL");
        if (S013EELPSP_bitcell_STWL == null) return null;
        
        // Same five-pin shape as BITCELL with the word-line pin named WL; bitcell_STWL_b places
        // two of these on STWL[2] and STWL[1].
        String S013EELPSP_bitcell_STWLa = "B BX VDDC VSS WL";
        S013EELPSP_bitcell_STWL.addOwnPin(S013EELPSP_bitcell_STWLa);
        return addSubckt(S013EELPSP_bitcell_STWL);
    }
    
    private Subckt S013EELPSP_pcap_st() {
        Subckt S013EELPSP_pcap_st = leaf("S013EELPSP_pcap_st");
        if (S013EELPSP_pcap_st == null) return null;
        
        // pcap_st ends in WL0 and pcap ends in WL; the edge builders reuse the same five-position
        // connection strings for both.
        String S013EELPSP_pcap_sta = "B BX VDDC VSS WL0";
        S013EELPSP_pcap_st.addOwnPin(S013EELPSP_pcap_sta);
        return addSubckt(S013EELPSP_pcap_st);
    }
    
    private Subckt S013EELPSP_pcap() {
        Subckt S013EELPSP_pcap = leaf("S013EELPSP_pcap");
        if (S013EELPSP_pcap == null) return null;
        
        String S013EELPSP_pcapa = "B BX VDDC VSS WL";
        S013EELPSP_pcap.addOwnPin(S013EELPSP_pcapa);
        return addSubckt(S013EELPSP_pcap);
    }
    
    private Subckt S013EELPSP_LEAFCELL_XDEC_right() {
        Subckt S013EELPSP_LEAFCELL_XDEC_right = leaf("S013EELPSP_LEAFCELL_XDEC_right");
        if (S013EELPSP_LEAFCELL_XDEC_right == null) return null;
        
        // Eight FCKX inputs, one PXA, PXB and PXC bit, and eight word-line outputs; XDECN_right
        // gives each instance its own PX bits and an 8-line slice of WLR.
        String S013EELPSP_LEAFCELL_XDEC_righta = "FCKX[7] FCKX[6] FCKX[5] FCKX[4] FCKX[3]  FCKX[2] FCKX[1] FCKX[0] PXA PXB PXC VDDP VSS WLR[7] WLR[6] WLR[5] WLR[4]  WLR[3] WLR[2] WLR[1] WLR[0]";
        S013EELPSP_LEAFCELL_XDEC_right.addOwnPin(S013EELPSP_LEAFCELL_XDEC_righta);
        S013EELPSP_LEAFCELL_XDEC_right.addSubcell(PinList.NULL(),inv());
        S013EELPSP_LEAFCELL_XDEC_right.addSubcell(PinList.NULL(),nand3());
        S013EELPSP_LEAFCELL_XDEC_right.addSubcell(PinList.NULL(),S013EELPSP_LEAFCELL_FDEC_right());
        return addSubckt(S013EELPSP_LEAFCELL_XDEC_right);
    }
    
    private Subckt S013EELPSP_LEAFCELL_XDEC_left() {
        Subckt S013EELPSP_LEAFCELL_XDEC_left = leaf("S013EELPSP_LEAFCELL_XDEC_left");
        if (S013EELPSP_LEAFCELL_XDEC_left == null) return null;
        
        // The mirror of XDEC_right with WLL outputs; it is built from the same kinds of child
        // cells, added in a different order.
        String S013EELPSP_LEAFCELL_XDEC_lefta = "FCKX[7] FCKX[6] FCKX[5] FCKX[4] FCKX[3]  FCKX[2] FCKX[1] FCKX[0] PXA PXB PXC VDDP VSS WLL[7] WLL[6] WLL[5] WLL[4]  WLL[3] WLL[2] WLL[1] WLL[0]";
        S013EELPSP_LEAFCELL_XDEC_left.addOwnPin(S013EELPSP_LEAFCELL_XDEC_lefta);
        S013EELPSP_LEAFCELL_XDEC_left.addSubcell(PinList.NULL(),inv());
        S013EELPSP_LEAFCELL_XDEC_left.addSubcell(PinList.NULL(),S013EELPSP_LEAFCELL_FDEC_left());
        S013EELPSP_LEAFCELL_XDEC_left.addSubcell(PinList.NULL(),nand3());
        return addSubckt(S013EELPSP_LEAFCELL_XDEC_left);
    }
    
    private Subckt S013EELPSP_LEAFCELL_FDEC_left() {
        Subckt S013EELPSP_LEAFCELL_FDEC_left = leaf("S013EELPSP_LEAFCELL_FDEC_left");
        if (S013EELPSP_LEAFCELL_FDEC_left == null) return null;
        
        String S013EELPSP_LEAFCELL_FDEC_lefta = "FCKX PABC PABCX VDDP VSS WLL";
        S013EELPSP_LEAFCELL_FDEC_left.addOwnPin(S013EELPSP_LEAFCELL_FDEC_lefta);
        S013EELPSP_LEAFCELL_FDEC_left.addSubcell(PinList.NULL(),inv());
        S013EELPSP_LEAFCELL_FDEC_left.addSubcell(PinList.NULL(),tgate());
        return addSubckt(S013EELPSP_LEAFCELL_FDEC_left);
    }
    
    private Subckt S013EELPSP_LEAFCELL_YMUX8() {
        Subckt S013EELPSP_LEAFCELL_YMUX8 = leaf("S013EELPSP_LEAFCELL_YMUX8");
        if (S013EELPSP_LEAFCELL_YMUX8 == null) return null;
        
        // Eight bit-line pairs and eight YS selects feed one DB/DBX pair; YMUX4 below is the
        // four-way form, and both list one YMUXB child.
        String S013EELPSP_LEAFCELL_YMUX8a = "BL[7] BL[6] BL[5] BL[4] BL[3] BL[2] BL[1]  BL[0] BLX[7] BLX[6] BLX[5] BLX[4] BLX[3] BLX[2] BLX[1] BLX[0] DB DBX DIN  DINX VDDP VSS YS[7] YS[6] YS[5] YS[4] YS[3] YS[2] YS[1] YS[0]";
        S013EELPSP_LEAFCELL_YMUX8.addOwnPin(S013EELPSP_LEAFCELL_YMUX8a);
        S013EELPSP_LEAFCELL_YMUX8.addSubcell(PinList.NULL(),S013EELPSP_LEAFCELL_YMUXB());
        return addSubckt(S013EELPSP_LEAFCELL_YMUX8);
    }
    
    private Subckt S013EELPSP_LEAFCELL_YMUX4() {
        Subckt S013EELPSP_LEAFCELL_YMUX4 = leaf("S013EELPSP_LEAFCELL_YMUX4");
        if (S013EELPSP_LEAFCELL_YMUX4 == null) return null;
        
        String S013EELPSP_LEAFCELL_YMUX4a = "BL[3] BL[2] BL[1] BL[0] BLX[3] BLX[2] BLX[1]  BLX[0] DB DBX DIN DINX VDDP VSS YS[3] YS[2] YS[1] YS[0]";
        S013EELPSP_LEAFCELL_YMUX4.addOwnPin(S013EELPSP_LEAFCELL_YMUX4a);
        S013EELPSP_LEAFCELL_YMUX4.addSubcell(PinList.NULL(),S013EELPSP_LEAFCELL_YMUXB());
        return addSubckt(S013EELPSP_LEAFCELL_YMUX4);
    }
  
    
    //###################### functions of BIG cells declared as separate functions to write into the netlist.########################//
    
    // left row decoder: one XDEC leaf cell per 8 word lines
    private Subckt S013EELPSP_XDECN_left(int N) {
        // One XDEC leaf instance per eight word lines, so N=64 gives xdec=8, and integer division
        // drops any rows past the last full group of eight.
        int xdec = N/8;
        
        // Built with new Subckt rather than leaf, so there is no null return; for N=64 the name is
        // S013EELPSP_XDEC8left.
        Subckt S013EELPSP_XDECN_left = new Subckt("S013EELPSP_XDEC"+ xdec + "left");
        // Each PX bus width is capped at four bits. For N=64: xdec>=4 gives PXA_left-3-0;
        // (8-1)/4=1 gives PXB_left-1-0; (8-1)/16=0 gives PXC_left-0-0; the word lines are
        // WLL-63-0.
        String S013EELPSP_XDECN_lefta = "FCKX_left-7-0 PXA_left-"+(xdec>=4 ? 3 :(xdec-1))+"-0"+" "+"PXB_left-"+(((xdec-1)/4>3) ? 3 :(xdec-1)/4)+"-0"+" "+"PXC_left-"+(((xdec-1)/16>3) ? 3 :(xdec-1)/16)+"-0"+" "+"VDDP VSS WLL-"+(N-1)+"-0";
        S013EELPSP_XDECN_left.addOwnPin(S013EELPSP_XDECN_lefta);
        
        
        int m;
        String px;
        // Instances are added from the highest 8-line slice down to slice 0.
        for (int i=xdec-1; i>=0; i--) {
            // PXA repeats every four instances, so i=5 takes PXA_left[1].
            px = "PXA_left["+(i%4)+"] ";
            // Indexes of 64 and above fold back onto 0 to 63, so i=70 is wired as m=6.
            m = (i<64) ? i : i-64;
            // For m below 32, m/4 runs 0 to 7 and values above 3 drop by 4, so m=20 gives 5 and
            // then PXB_left[1]. For m of 32 or more the 32 is removed first, so m=40 gives 8/4=2
            // and PXB_left[2].
            if (m<32) px += "PXB_left["+ (((m/4)>3)?(m/4-4):(m/4)) +"] ";
            else px += "PXB_left["+ (((m-32)/4>3)?((m-32)/4-4):((m-32)/4)) +"] ";
            // m stays within 0 to 63, so m/16 is 0 to 3; m=40 gives PXC_left[2].
            px += "PXC_left["+ (m/16) +"] ";
            
            // For i=5 the string reads FCKX_left-7-0 PXA_left[1] PXB_left[1] PXC_left[0] VDDP VSS
            // WLL-47-40; every instance shares all eight FCKX_left lines.
            S013EELPSP_XDECN_left.addSubcell("FCKX_left-7-0 "+ px + " VDDP VSS WLL-"+((i+1)*8-1)+"-"+(i*8), S013EELPSP_LEAFCELL_XDEC_left());
        }
        
        return addSubckt(S013EELPSP_XDECN_left);
        
    }
    
    // right row decoder: one XDEC leaf cell per 8 word lines
    private Subckt S013EELPSP_XDECN_right(int N) {
        // Same arithmetic as the left decoder, with _right nets and WLR outputs.
        int xdec = N/8;
        
        Subckt S013EELPSP_XDECN_right = new Subckt("S013EELPSP_XDEC"+ xdec + "right");
        // For N=64 this yields PXA_right-3-0 PXB_right-1-0 PXC_right-0-0 and WLR-63-0, which are
        // the same widths top computes for its right decoder connection.
        String S013EELPSP_XDECN_righta = "FCKX_right-7-0 PXA_right-"+(xdec>=4 ? 3 :(xdec-1))+"-0"+" "+"PXB_right-"+(((xdec-1)/4>3) ? 3 :(xdec-1)/4)+"-0"+" "+"PXC_right-"+(((xdec-1)/16>3) ? 3 :(xdec-1)/16)+"-0"+" "+"VDDP VSS WLR-"+(N-1)+"-0";
        S013EELPSP_XDECN_right.addOwnPin(S013EELPSP_XDECN_righta);
        
        int m;
        String px;  //signal name of all the pins, (PXA,PXB and PXC)
        
        // The folding of i into m and the PX choices per instance match the left loop line for
        // line.
        for (int i=xdec-1; i>=0; i--) {
            px = "PXA_right["+(i%4)+"] ";
            m = (i<64) ? i : i-64;
            if (m<32) px += "PXB_right["+ (((m/4)>3)?(m/4-4):(m/4)) +"] ";
            else px += "PXB_right["+ (((m-32)/4>3)?((m-32)/4-4):((m-32)/4)) +"] ";
            px += "PXC_right["+ (m/16) +"] ";
            
            // For i=0 the slice is WLR-7-0; for i=7 with N=64 it is WLR-63-56.
            S013EELPSP_XDECN_right.addSubcell("FCKX_right-7-0 "+ px + " VDDP VSS WLR-"+((i+1)*8-1)+"-"+(i*8), S013EELPSP_LEAFCELL_XDEC_right());
        }
        
        return addSubckt(S013EELPSP_XDECN_right);
        
    }
    
    private Subckt S013EELPSP_LEAFCELL_Logic_common_mode_YN(int mux) {
        
        // The mux value goes into the cell name, so mux=8 gives
        // S013EELPSP_LEAFCELL_Logic_common_mode_Y8.
        Subckt S013EELPSP_LEAFCELL_Logic_common_mode_YN = leaf("S013EELPSP_LEAFCELL_Logic_common_mode_Y"+mux);
        if (S013EELPSP_LEAFCELL_Logic_common_mode_YN == null) return null;
        
        // The common part ends with nine row-address bits XA-8-0; the column part appended next
        // decides how many address slots the cell has in total.
        String S013EELPSP_LEAFCELL_Logic_common_mode_YNa = "ACTRCLK ACTRCLKX ACTRCLKX_right  ACTRCLK_right"+
                                                                                                                        " CEN CLK DCTRCLK DCTRCLKX  DCTRCLKX_right DCTRCLK_right EMCLK  FB_right  FCKX-7-0"+
                                                                                                                        "  FCKX_right-7-0 INTCLKX INTCLKX_right PXA-3-0 PXA_right-3-0  PXB-3-0 PXB_right-3-0 PXC-3-0 PXC_right-3-0"+
                                                                                                                        "  RDE S[1] S[0] SACK1 SACK1_right SACK4 SACK4_right  SM VDDP VMINE VSS WE WEN WE_right"+
                                                                                                                        "  XA-8-0 ";
        // mux 4 adds two YA bits, for eleven address slots; any other mux adds three YA bits and
        // eight-wide YX buses, for twelve slots; top ties off unused slots against these counts.
        if (mux==4) {
            S013EELPSP_LEAFCELL_Logic_common_mode_YNa = S013EELPSP_LEAFCELL_Logic_common_mode_YNa+ " YA-1-0 YX-3-0 YX_right-3-0";
        }
        else {
            S013EELPSP_LEAFCELL_Logic_common_mode_YNa = S013EELPSP_LEAFCELL_Logic_common_mode_YNa+ " YA-2-0 YX-7-0 YX_right-7-0";
        }
        
        S013EELPSP_LEAFCELL_Logic_common_mode_YN.addOwnPin(S013EELPSP_LEAFCELL_Logic_common_mode_YNa);
        
        // The extra FPREDEC_YX and the 11-pin ESDA13 go only into the mux 4 form; every other mux
        // gets ESDA14 and no YX predecoder.
        if (mux==4) {
            S013EELPSP_LEAFCELL_Logic_common_mode_YN.addSubcell(PinList.NULL(),S013EELPSP_LEAFCELL_ESDA13());
            S013EELPSP_LEAFCELL_Logic_common_mode_YN.addSubcell(PinList.NULL(),S013EELPSP_LEAFCELL_FPREDEC_YX());
        }
        else {
            S013EELPSP_LEAFCELL_Logic_common_mode_YN.addSubcell(PinList.NULL(),S013EELPSP_LEAFCELL_ESDA14());
            
        }
        // These four children are added for every mux value, after the mux-specific ones.
        S013EELPSP_LEAFCELL_Logic_common_mode_YN.addSubcell(PinList.NULL(),S013EELPSP_LEAFCELL_PX4());
        S013EELPSP_LEAFCELL_Logic_common_mode_YN.addSubcell(PinList.NULL(),S013EELPSP_LEAFCELL_PXA());
        S013EELPSP_LEAFCELL_Logic_common_mode_YN.addSubcell(PinList.NULL(),S013EELPSP_LEAFCELL_FPREDEC());
        S013EELPSP_LEAFCELL_Logic_common_mode_YN.addSubcell(PinList.NULL(),S013EELPSP_LEAFCELL_CLKDRV_mode_V1());
        
        return addSubckt(S013EELPSP_LEAFCELL_Logic_common_mode_YN);
    }
    
    
    private Subckt S013EELPSP_LEAFCELL_YMXNSAWR_BW (int mux) {
        // The mux value goes into the name, so mux=8 gives S013EELPSP_LEAFCELL_YMX8SAWR_BW.
        Subckt S013EELPSP_LEAFCELL_YMXNSAWR_BW = leaf("S013EELPSP_LEAFCELL_YMX"+mux+"SAWR_BW");
        if (S013EELPSP_LEAFCELL_YMXNSAWR_BW == null) return null;
        
        String S013EELPSP_LEAFCELL_YMXNSAWR_BWa = "";
        // mux 8 gets eight-wide BL, BLX and YX buses; every other value gets the four-wide set and
        // the YMUX4 child.
        if (mux==8){
            S013EELPSP_LEAFCELL_YMXNSAWR_BWa="BL-7-0 BLX-7-0 BWEN CLK  CLKX DATA DOUT SACK1 SACK4 VDDP VSS WE YX-7-0";
        }
        else{
            S013EELPSP_LEAFCELL_YMXNSAWR_BWa="BL-3-0 BLX-3-0 BWEN CLK CLKX DATA DOUT SACK1 SACK4 VDDP VSS WE YX-3-0";
        }
        S013EELPSP_LEAFCELL_YMXNSAWR_BW.addOwnPin(S013EELPSP_LEAFCELL_YMXNSAWR_BWa);
        if (mux==8) {
            S013EELPSP_LEAFCELL_YMXNSAWR_BW.addSubcell(PinList.NULL(),S013EELPSP_LEAFCELL_YMUX8());
        }
        else {
            S013EELPSP_LEAFCELL_YMXNSAWR_BW.addSubcell(PinList.NULL(),S013EELPSP_LEAFCELL_YMUX4());
        }
        
        // After the column mux, the block adds an inv, the sense amplifier and the data-input
        // cell, each bringing its own gate children.
        S013EELPSP_LEAFCELL_YMXNSAWR_BW.addSubcell(PinList.NULL(),inv());
        S013EELPSP_LEAFCELL_YMXNSAWR_BW.addSubcell(PinList.NULL(),S013EELPSP_LEAFCELL_SA8());
        S013EELPSP_LEAFCELL_YMXNSAWR_BW.addSubcell(PinList.NULL(),S013EELPSP_LEAFCELL_DATAIN());
        return addSubckt(S013EELPSP_LEAFCELL_YMXNSAWR_BW);
    }
    
    private Subckt S013EELPSP_bitcell2x2() {
        // Built with new Subckt rather than leaf, so this and the other array builders below have
        // no null path.
        String _cellName = "S013EELPSP_bitcell2x2";    //cell name
        Subckt _cell = new Subckt(_cellName);
        
        String _pinList_S013EELPSP_bitcell2x2 = "B[1] B[0] BX[1] BX[0] VDDC VSS WL[1] WL[0]";
        _cell.addOwnPin(_pinList_S013EELPSP_bitcell2x2);
        
        // Each bit-line pair k is placed on both WL[1] and WL[0], giving four cells in two columns
        // and two rows; these strings list BX[k] before B[k].
        _cell.addSubcell("BX[1] B[1] VDDC VSS WL[1]",BITCELL() );
        _cell.addSubcell("BX[0] B[0] VDDC VSS WL[1]",BITCELL() );
        _cell.addSubcell("BX[1] B[1] VDDC VSS WL[0]",BITCELL() );
        _cell.addSubcell("BX[0] B[0] VDDC VSS WL[0]",BITCELL() );
        return addSubckt(_cell);
    }
    
    private Subckt S013EELPSP_bitcellredundance2x2() {
        String _cellName = "S013EELPSP_bitcellredundance2x2";    //cell name
        Subckt _cell = new Subckt(_cellName);
        
        String _pinList_S013EELPSP_bitcellredundance2x2 = "B[1] B[0] BX[1] BX[0] RWL[1] RWL[0] VDDC VSS";
        _cell.addOwnPin(_pinList_S013EELPSP_bitcellredundance2x2);
        
        // Same two-by-two layout as bitcell2x2, on the RWL lines, with B[k] listed before BX[k].
        _cell.addSubcell("B[1] BX[1] VDDC VSS RWL[1]",BITCELL() );
        _cell.addSubcell("B[0] BX[0] VDDC VSS RWL[1]",BITCELL() );
        _cell.addSubcell("B[1] BX[1] VDDC VSS RWL[0]",BITCELL() );
        _cell.addSubcell("B[0] BX[0] VDDC VSS RWL[0]",BITCELL() );
        return addSubckt(_cell);
    }
    
    private Subckt S013EELPSP_bitcellx4_b() {
        String _cellName = "S013EELPSP_bitcellx4_b";    //cell name
        Subckt _cell = new Subckt(_cellName);
        
        String _pinList_S013EELPSP_bitcellx4_b = "VDDC VSS WL[3] WL[2] WL[1] WL[0]";
        _cell.addOwnPin(_pinList_S013EELPSP_bitcellx4_b);
        
        // The bit-line positions go to internal nets: net016/net18 are shared by the WL[0] and
        // WL[1] cells, and net27/net23 by WL[2] and WL[3]. Only power and the four word lines are
        // pins.
        _cell.addSubcell("net016 net18 VDDC VSS WL[0]", BITCELL() );
       
        _cell.addSubcell("net27 net23 VDDC VSS WL[2]", BITCELL() );
        _cell.addSubcell("net016 net18 VDDC VSS WL[1]", BITCELL() );
        _cell.addSubcell("net27 net23 VDDC VSS WL[3]", BITCELL() );
        
        return addSubckt(_cell);
    }
    private Subckt S013EELPSP_bitcell4x2_b(){
        String _cellName = "S013EELPSP_bitcell4x2_b";    //cell name
        Subckt _cell = new Subckt(_cellName);
        
        String _pinList_S013EELPSP_bitcell4x2_b = "VDDC VSS WL[3] WL[2] WL[1] WL[0]";
        _cell.addOwnPin(_pinList_S013EELPSP_bitcell4x2_b);
        
        // Two identical instances sit on the same four word lines; when called from the abR
        // wrapper those lines are its STWL bus.
        _cell.addSubcell("VDDC VSS WL[3] WL[2] WL[1] WL[0]", S013EELPSP_bitcellx4_b() );

        _cell.addSubcell("VDDC VSS WL[3] WL[2] WL[1] WL[0]", S013EELPSP_bitcellx4_b() );
        return addSubckt(_cell);
        
    }
     private Subckt S013EELPSP_bitcell_STWL_b() {
        String _cellName = "S013EELPSP_bitcell_STWL_b";    //cell name
        Subckt _cell = new Subckt(_cellName);
        
        String _pinList_S013EELPSP_bitcell_STWL_b = "STWL-3-0 VDDC VSS";
        _cell.addOwnPin(_pinList_S013EELPSP_bitcell_STWL_b);
        
        // The STWL bitcells sit on STWL[2] and STWL[1], and plain BITCELLs on STWL[3] and STWL[0];
        // the inner pairs and outer pairs each share one set of internal bit-line nets.
        _cell.addSubcell("net28 net19 VDDC VSS STWL[2]", S013EELPSP_bitcell_STWL() );
        _cell.addSubcell("net012 net14 VDDC VSS STWL[1]", S013EELPSP_bitcell_STWL() );
        _cell.addSubcell("net28 net19 VDDC VSS STWL[3]", BITCELL() );
        _cell.addSubcell("net012 net14 VDDC VSS STWL[0]", BITCELL() );
        
        return addSubckt(_cell);
        
    }
    
    private Subckt S013EELPSP_bitcellNx2(int rows){
        // For rows=64 the name is S013EELPSP_bitcell64x2.
        String _cellName = "S013EELPSP_bitcell" + rows + "x2";    //cell name
        int x = rows;
        
        Subckt _cell = new Subckt(_cellName);
        
        // Two bit-line pairs and rows word lines, for example WL-63-0 when rows=64.
        String _pinList_S013EELPSP_bitcellNx2 = "BL-1-0 BLX-1-0 VDDC VSS WL-"+(rows-1)+"-0";
        _cell.addOwnPin(_pinList_S013EELPSP_bitcellNx2);
        
        // one 2x2 cell per pair of word lines
        for (int i=x-1; i>=0; i--) {
            
            // Each pass covers two word lines. With rows=8, i goes 7, 5, 3, 1 and the passes add
            // WL-7-6, WL-5-4, WL-3-2 and WL-1-0, which is rows/2 instances for an even rows.
            _cell.addSubcell("BL-1-0 BLX-1-0 VDDC VSS "+"WL-"+i+"-"+(i-1), S013EELPSP_bitcell2x2());
            // This decrement plus the loop's own i-- steps i by two each pass.
            i--;
        }
        return addSubckt(_cell);
        
    }
    
    private Subckt S013EELPSP_bitcellNx2abR(int rows){
        String _cellName = "S013EELPSP_bitcell" + rows + "x2abR";    //cell name
    
        
        Subckt _cell = new Subckt(_cellName);
        
        String _pinList_S013EELPSP_bitcellNx2abR = "BL-1-0 BLX-1-0 RWL[1] RWL[0] STWL-3-0 VDDC VSS WL-"+(rows-1)+"-0";
        _cell.addOwnPin(_pinList_S013EELPSP_bitcellNx2abR);
        
       // The redundancy block takes BL[1] BL[0] BLX[1] BLX[0], which is the order it declares as
       // B[1] B[0] BX[1] BX[0].
       _cell.addSubcell("BL[1] BL[0] BLX[1] BLX[0] RWL[1] RWL[0] VDDC VSS ", S013EELPSP_bitcellredundance2x2());
        // The main Nx2 block shares the full word-line range with the wrapper.
        _cell.addSubcell("BL-1-0 BLX-1-0 VDDC VSS WL-"+(rows-1)+"-0", S013EELPSP_bitcellNx2(rows));
        // The wrapper's STWL-3-0 lines go where bitcell4x2_b lists its WL[3] to WL[0].
        _cell.addSubcell("VDDC VSS STWL-3-0", S013EELPSP_bitcell4x2_b());
        return addSubckt(_cell);
        
    }

    private Subckt S013EELPSP_bitcellNx2abR_MID(int rows){
        String _cellName = "S013EELPSP_bitcell" + rows + "x2abR_MID";    //cell name
      
        
        Subckt _cell = new Subckt(_cellName);
        
        String _pinList_S013EELPSP_bitcellNx2abR_MID = "BL-1-0 BLX-1-0 RWL[1] RWL[0] STWL-3-0 VDDC VSS WL-"+(rows-1)+"-0";
        _cell.addOwnPin(_pinList_S013EELPSP_bitcellNx2abR_MID);


        // The MID form keeps the redundancy and main blocks of the abR form.
        _cell.addSubcell("BL[1] BL[0] BLX[1] BLX[0] RWL[1] RWL[0] VDDC VSS ", S013EELPSP_bitcellredundance2x2());
        _cell.addSubcell("BL-1-0 BLX-1-0 VDDC VSS WL-"+(rows-1)+"-0", S013EELPSP_bitcellNx2(rows));
        // It replaces bitcell4x2_b with one bitcellx4_b plus the STWL strip, so STWL lines here
        // reach both plain bitcells and the STWL bitcells of bitcell_STWL_b.
        _cell.addSubcell("VDDC VSS STWL-3-0", S013EELPSP_bitcellx4_b());
        _cell.addSubcell("STWL-3-0 VDDC VSS", S013EELPSP_bitcell_STWL_b());
        return addSubckt(_cell);
        
    }
    
    private Subckt S013EELPSP_array_XNYND1(int rows, int mux) {
        String _cellName=null;
        
        // For rows=64, mux=8 this gives S013EELPSP_array_X64Y8D1, and with bytewrite set,
        // S013EELPSP_array_X64Y8D1_BW.
        _cellName = "S013EELPSP_array_X" + rows + "Y" + mux+"D1";  //X64Y8D1
        // This writes the shared BWEN field, which becomes the first pin of this cell, or nothing
        // when bytewrite is off, leaving a leading space before D.
        if (bytewrite){
            BWEN="BWEN";
            _cellName+="_BW";
        }else BWEN="";
        
        Subckt _cell = new Subckt(_cellName);
        
        // The YX bus width follows mux: YX-3-0 for 4 and YX-7-0 for any other value.
        String Dummypin="";
        if (mux==4)
            Dummypin = "YX-3-0";
        else
            Dummypin = "YX-7-0";

        // For rows=64, mux=8 without bytewrite: D DCTRCLK DCTRCLKX Q RWL[1] RWL[0] SACK1 SACK4
        // STWL-3-0 VDDP VDDC VSS WE WL-63-0 YX-7-0.
        String _pinList = BWEN+" D"+" DCTRCLK DCTRCLKX Q RWL[1] RWL[0] SACK1 SACK4 STWL-3-0 "+
                "VDDP VDDC VSS WE WL-"+(rows-1)+"-0 " + Dummypin;
        
        // The column block gets all mux bit-line pairs, for example BL-7-0. When bytewrite is off,
        // VSS goes in the place its BWEN pin would take, whereas the pin list above simply drops
        // BWEN.
        String _pins2 = "BL-"+(mux-1)+"-0 "+"BLX-"+(mux-1)+"-0 " +(bytewrite?BWEN:"VSS")+ " DCTRCLK DCTRCLKX D Q SACK1 SACK4 VDDP VSS WE " + Dummypin;
        
        _cell.addOwnPin(_pinList);
        
        // The sense/write block is added first, so it and its children are registered before the
        // bitcell columns.
        _cell.addSubcell(_pins2, S013EELPSP_LEAFCELL_YMXNSAWR_BW(mux));
        
        
        // One abR column per bit-line pair. For mux=8, n=4 and i=0 to 3 give BL-7-6, BL-5-4,
        // BL-3-2 and BL-1-0, each with its BLX match; mux=4 gives BL-3-2 and BL-1-0.
        int n = (mux/2);
        for (int i=0; i<n; i++){
                    _cell.addSubcell("BL-"+(mux-1-i*2)+"-"+(mux-i*2-2)+" BLX-"+(mux-1-i*2)+"-"+(mux-i*2-2)+" RWL-1-0 STWL-3-0 VDDC VSS WL-"+(rows-1)+"-0", S013EELPSP_bitcellNx2abR(rows));
        }
        return addSubckt(_cell);
        
    }
    private Subckt S013EELPSP_array_XNYND1_MID(int rows, int mux) {
        String _cellName=null;
        
        // Same naming and BWEN handling as the plain D1 array, with _MID before any _BW suffix.
        _cellName = "S013EELPSP_array_X" + rows + "Y" + mux+"D1_MID";  //X64Y8D1_MID
        if (bytewrite){
            BWEN="BWEN";
            _cellName+="_BW";
        }else BWEN="";
        
        Subckt _cell = new Subckt(_cellName);
        
        String Dummypin="";
        if (mux==4)
            Dummypin = "YX-3-0";
        else
            Dummypin = "YX-7-0";
  
        String _pinList = BWEN+" D"+" DCTRCLK DCTRCLKX Q RWL[1] RWL[0] SACK1 SACK4 STWL-3-0 "+
                "VDDP VDDC VSS WE WL-"+(rows-1)+"-0 " + Dummypin;
        
        String _pins2 = "BL-"+(mux-1)+"-0 "+"BLX-"+(mux-1)+"-0 " +(bytewrite?BWEN:"VSS")+ " DCTRCLK DCTRCLKX D Q SACK1 SACK4 VDDP VSS WE " + Dummypin;
        
        _cell.addOwnPin(_pinList);
        
        _cell.addSubcell(_pins2, S013EELPSP_LEAFCELL_YMXNSAWR_BW(mux));
        
        
        int n = (mux/2);
        // The loop stops two pairs early because the last two pairs are added by hand below. mux=8
        // gives BL-7-6 and BL-5-4 here; mux=4 makes n-2 zero, so the loop adds nothing.
        for (int i=0; i<n-2; i++){
                    _cell.addSubcell("BL-"+(mux-1-i*2)+"-"+(mux-i*2-2)+" BLX-"+(mux-1-i*2)+"-"+(mux-i*2-2)+" RWL-1-0 STWL-3-0 VDDC VSS WL-"+(rows-1)+"-0", S013EELPSP_bitcellNx2abR(rows));
        }
          // Pair 1-0 stays a plain abR column and pair 3-2 gets the MID column, so the MID column
          // sits on columns 3-2 for both mux values.
          _cell.addSubcell("BL-1-0 BLX-1-0 RWL-1-0 STWL-3-0 VDDC VSS WL-"+(rows-1)+"-0", S013EELPSP_bitcellNx2abR(rows));
          _cell.addSubcell("BL-3-2 BLX-3-2 RWL-1-0 STWL-3-0 VDDC VSS WL-"+(rows-1)+"-0", S013EELPSP_bitcellNx2abR_MID(rows));
        return addSubckt(_cell);

    }
    
    private Subckt S013EELPSP_pcapx4() {
        String _cellName = "S013EELPSP_pcapx4";    //cell name
        Subckt _cell = new Subckt(_cellName);
        
        // Power and four word lines; the bit-line positions of the four pcap cells use internal
        // nets.
        String _pinList = "VDDC VSS WL-3-0";
        _cell.addOwnPin(_pinList);
        
        // WL[0] and WL[1] share net28/net26, and WL[2] and WL[3] share net38/net36.
        _cell.addSubcell("net28 net26 VDDC VSS WL[0]", S013EELPSP_pcap());
        _cell.addSubcell("net28 net26 VDDC VSS WL[1]", S013EELPSP_pcap());
        _cell.addSubcell("net38 net36 VDDC VSS WL[2]", S013EELPSP_pcap());
        _cell.addSubcell("net38 net36 VDDC VSS WL[3]", S013EELPSP_pcap());
        
        return addSubckt(_cell);
        
    }
    
    private Subckt S013EELPSP_pcapN(int rows) {
        String _cellName = "S013EELPSP_pcap"+ rows;    //cell name
        Subckt _cell = new Subckt(_cellName);
        
        String _pinList = "VDDC VSS WL-"+ (rows-1) +"-0";
        _cell.addOwnPin(_pinList);
        
        // Integer division gives one x4 block per four word lines; rows=64 gives 16 blocks.
        int n = rows/4; //number of repeated x4 blocks
        
        for (int i=0; i<n; i++) {
            // Block i covers four lines from the top down, so i=0 is WL-3-0 and i=1 is WL-7-4.
            _cell.addSubcell("VDDC VSS WL-" + ((i+1)*4 - 1) + "-"  + i*4 , S013EELPSP_pcapx4());
        }
        return addSubckt(_cell);
        
    }
      
    private Subckt S013EELPSP_pcap_STWL_b(){
        String _cellName = "S013EELPSP_pcap_STWL_b";    //cell name
        Subckt _cell = new Subckt(_cellName);
        
        String _pinList_S013EELPSP_bitcell_STWL_b = "STWL-3-0 VDDC VSS";
        _cell.addOwnPin(_pinList_S013EELPSP_bitcell_STWL_b);

        // The inner lines STWL[1] and STWL[0] share one internal net pair, and the outer lines
        // STWL[3] and STWL[2] share the other.
        _cell.addSubcell("net029 net027 VDDC VSS STWL[1]", S013EELPSP_pcap() );
        _cell.addSubcell("net14 net019 VDDC VSS STWL[3]", S013EELPSP_pcap() );
        _cell.addSubcell("net14 net019 VDDC VSS STWL[2]", S013EELPSP_pcap());
        _cell.addSubcell("net029 net027 VDDC VSS STWL[0]", S013EELPSP_pcap() );
        
        return addSubckt(_cell);
    }
    
    private Subckt S013EELPSP_pcap_edgeN(int rows){
        String _cellName = "S013EELPSP_pcap_edge"+rows;
        Subckt _cell = new Subckt(_cellName);
        
        // RWL, STWL and WL pins follow the same order as the array's abR columns, so the array
        // builders can wire this edge cell like a column.
        String _pinList = " RWL[1] RWL[0] STWL-3-0 VDDC VSS WL-"+(rows-1)+"-0";
        _cell.addOwnPin(_pinList);
        
        // The two redundancy-row pcaps share internal net031/net25; the WL rows go to pcapN and
        // the STWL rows to pcap_STWL_b.
        _cell.addSubcell("net031 net25 VDDC VSS RWL[1]", S013EELPSP_pcap());
        _cell.addSubcell("net031 net25 VDDC VSS RWL[0]", S013EELPSP_pcap());
        _cell.addSubcell(" VDDC VSS WL-"+(rows-1)+"-0", S013EELPSP_pcapN(rows));
        _cell.addSubcell("STWL-3-0 VDDC VSS ", S013EELPSP_pcap_STWL_b());
        return addSubckt(_cell);
    }
    
    private Subckt S013EELPSP_pcap_stx4() {
        String _cellName = "S013EELPSP_pcap_stx4";    //cell name
        Subckt _cell = new Subckt(_cellName);
        
        // Unlike pcapx4, BX is a pin here, shared by all four cells in the second connection
        // position.
        String _pinList = "BX VDDC VSS WL-3-0";
        _cell.addOwnPin(_pinList);
        
        // The first position uses net32 for WL[3] and WL[2], and net42 for WL[1] and WL[0].
        _cell.addSubcell("net32 BX VDDC VSS WL[3]", S013EELPSP_pcap_st());
        _cell.addSubcell("net32 BX VDDC VSS WL[2]", S013EELPSP_pcap_st());
        _cell.addSubcell("net42 BX VDDC VSS WL[1]", S013EELPSP_pcap_st());
        _cell.addSubcell("net42 BX VDDC VSS WL[0]", S013EELPSP_pcap_st());
        
        return addSubckt(_cell);
        
    }
    
    private Subckt S013EELPSP_pcap_stN(int rows) {
        String _cellName = "S013EELPSP_pcap_st"+ rows;    //cell name
        Subckt _cell = new Subckt(_cellName);
        
        String _pinList = "BX VDDC VSS WL-"+ (rows-1) +"-0";
        _cell.addOwnPin(_pinList);
        
        // Same four-line blocking as pcapN, each block also tied to the shared BX pin.
        int n = rows/4; //number of repeated x4 blocks
        
    for (int i=0; i<n; i++) {
            _cell.addSubcell("BX VDDC VSS WL-" + ((i+1)*4 - 1) + "-"  + i*4 , S013EELPSP_pcap_stx4());
        }
        return addSubckt(_cell);
        
    }
    
    private Subckt S013EELPSP_pcap_STWL_st_b(){
        String _cellName = "S013EELPSP_pcap_STWL_st_b";    //cell name
        Subckt _cell = new Subckt(_cellName);
        
        String _pinList = "STWL-3-0 VDDC VSS";
        _cell.addOwnPin(_pinList);
        
     
        // The four pcap_st cells on STWL share two internal pairs; the leading space on the
        // STWL[0] string is part of the text passed to addSubcell.
        _cell.addSubcell("net14 net28 VDDC VSS STWL[1]", S013EELPSP_pcap_st() );
        _cell.addSubcell("net24 net18 VDDC VSS STWL[3]", S013EELPSP_pcap_st() );
        _cell.addSubcell("net24 net18 VDDC VSS STWL[2]", S013EELPSP_pcap_st());
        _cell.addSubcell(" net14 net28 VDDC VSS STWL[0]", S013EELPSP_pcap_st() );
        return addSubckt(_cell);
    }
    
    private Subckt S013EELPSP_pcap_edgeN_st(int rows){
        String _cellName = "S013EELPSP_pcap_edge_st"+rows;
        Subckt _cell = new Subckt(_cellName);
        
        // BL is the only signal pin beyond the rows; every child string puts BL second, where
        // pcap_st and pcap_stN list BX.
        String _pinList = "BL RWL[1] RWL[0] STWL-3-0 VDDC VSS WL-"+(rows-1)+"-0";
        _cell.addOwnPin(_pinList);
        
        _cell.addSubcell(" net031 BL VDDC VSS RWL[1]", S013EELPSP_pcap_st());
        _cell.addSubcell(" net031 BL VDDC VSS RWL[0]", S013EELPSP_pcap_st());
        // The word-line range matches the edge's own WL pin, for example WL-63-0 for rows=64.
        _cell.addSubcell(" BL VDDC VSS WL-"+(rows-1)+"-0", S013EELPSP_pcap_stN(rows));
        _cell.addSubcell("STWL-3-0 VDDC VSS ", S013EELPSP_pcap_STWL_st_b());
      
        return addSubckt(_cell);
    }
    
    private Subckt S013EELPSP_array_XNYNDN_left(int rows, int mux, int bits_l) {
        String _cellName=null;
        // bwen holds the bus form here and is overwritten per bit inside the loop below.
        String bwen="";
        if (bytewrite){
            BWEN="BWEN";
            // With bytewrite the BWEN text goes into the name, for example
            // S013EELPSP_array_X64Y8D4BWEN_left; the field is set again by every D1 build below.
            _cellName = "S013EELPSP_array_X" + rows + "Y" + mux+"D"+bits_l+BWEN+ "_left";
            bwen="BWEN-"+(bits_l-1)+"-0";
        }else {
            BWEN="";
            _cellName = "S013EELPSP_array_X" + rows + "Y" + mux+"D"+bits_l+ "_left";
            bwen="";
        }
        
        Subckt _cell = new Subckt(_cellName);

        String Dummypin="";
        if (mux==4)
            Dummypin = "YX-3-0";
        else
            Dummypin = "YX-7-0";
        
        // The left plane's redundancy pins are named RWLU[1] and RWLU[0], and it has no STWL or
        // DBL pin; top wires RWLL to RWLU[1] and VSS to RWLU[0].
        String _pinList = bwen+" D-"+(bits_l-1)+"-0"+" DCTRCLK DCTRCLKX Q-"+(bits_l-1)+"-0 "+
            "RWLU[1] RWLU[0] SACK1 SACK4  "+"VDDP VDDC VSS WE  WL-"+(rows-1)+"-0 ";
        
        _pinList = _pinList + Dummypin;
        _cell.addOwnPin(_pinList);

        String _pins2 ="" ;
        
            // One single-bit array per data bit, j=0 to bits_l-1; with bytewrite each instance
            // gets its own BWEN[j] and D[j]/Q[j].
            for (int j=0; j<bits_l; j++){
                if (bytewrite) bwen="BWEN["+j+"]";
                // The four VSS entries come where the D1 child lists STWL-3-0, so the left plane's
                // STWL rows are all tied to VSS.
                _pins2 = bwen + " D["+j+"]"+"  DCTRCLK DCTRCLKX Q["+j+"] "+
                "RWLU[1] RWLU[0] SACK1 SACK4 VSS VSS VSS VSS "+"VDDP VDDC VSS WE WL-"+(rows-1)+"-0 ";
                // Each call rebuilds and registers the D1 array before this instance is added; the
                // shared YX bus goes to every bit.
                _cell.addSubcell(_pins2 + Dummypin  , this.S013EELPSP_array_XNYND1(rows, mux));
            }
            
        // Two identical edge columns; their STWL positions take the same four VSS entries as the
        // bit columns.
        _cell.addSubcell("RWLU[1] RWLU[0] VSS VSS VSS VSS VDDC VSS WL-"+(rows-1)+"-0", S013EELPSP_pcap_edgeN(rows));
        _cell.addSubcell("RWLU[1] RWLU[0] VSS VSS VSS VSS VDDC VSS WL-"+(rows-1)+"-0", S013EELPSP_pcap_edgeN(rows));
        return addSubckt(_cell);
    }
    
    private Subckt S013EELPSP_array_XNYNDN_right(int rows, int mux, int bits_r) {
        String _cellName=null;
        String bwen="",mid_bwen="";
        // n is bits_r halved and rounded up, and n_mid becomes 2*(bits_r/4)+1. bits_r=8 gives n=4,
        // n_mid=5; bits_r=4 gives n=2, n_mid=3; bits_r=1 gives n=1, n_mid=1. n is 0 only when
        // bits_r is 0.
        int n=bits_r/2+bits_r%2, n_mid=bits_r/4;
        n_mid=(n_mid*2)+1;
        // bit n_mid-1 is placed in the MID array
        if (bytewrite){
            BWEN="BWEN";
            _cellName = "S013EELPSP_array_X" + rows + "Y" + mux+"D"+bits_r+BWEN+ "_right";
            bwen="BWEN-"+ (bits_r-1) +"-0";
            // The MID bit's enable is BWEN[n_mid-1]: BWEN[4] for bits_r=8, and BWEN[0] when bits_r
            // is 0.
            if (n==0) mid_bwen="BWEN[0]";
            else mid_bwen="BWEN["+(n_mid-1)+"]";
        }else {
            BWEN="";
            _cellName = "S013EELPSP_array_X" + rows + "Y" + mux+"D"+bits_r+ "_right";
            bwen="" ;
            mid_bwen="";
        }

        Subckt _cell = new Subckt(_cellName);
        
        String diff_pinlist = "";
        
        String _pinList = bwen+" D-"+(bits_r-1)+"-0"+" DBL DCTRCLK DCTRCLKX Q-"+(bits_r-1)+"-0 "+
                "RWL[1] RWL[0] SACK1 SACK4 STWL VDDP VDDC VSS WE  WL-"+(rows-1)+"-0 ";
                
        String mid_pinlist = "";
        
        
        // For bits_r=0 the MID instance is wired to D[0] and Q[0]; otherwise to bit n_mid-1.
        if (n==0){
            mid_pinlist = mid_bwen + " D[0]"+"  DCTRCLK DCTRCLKX Q[0] RWL[1] RWL[0] "
            + "SACK1 SACK4 VSS STWL STWL VSS VDDP VDDC VSS WE "
            + "WL-"+(rows-1)+"-0 ";
        }
        else{
            // Of the four entries that come where the child lists STWL-3-0, the middle two take
            // STWL and the outer two take VSS.
            mid_pinlist = mid_bwen + " D["+(n_mid-1)+"]"+"  DCTRCLK DCTRCLKX Q["+(n_mid-1)+"] "
            + "RWL[1] RWL[0] SACK1 SACK4 VSS STWL STWL VSS VDDP VDDC VSS WE "
            + "WL-"+(rows-1)+"-0 ";
        }
        
        
     
        // Any mux other than 4 gets the eight-wide YX bus, matching the D1 and MID arrays.
        diff_pinlist = mux == 4 ? "YX-3-0" : "YX-7-0";
    
        _pinList = _pinList + diff_pinlist;
         mid_pinlist = mid_pinlist + diff_pinlist;
        _cell.addOwnPin(_pinList);
        
        // The MID array goes in first, before the plain bits, whatever bits_r is.
        _cell.addSubcell(mid_pinlist, this.S013EELPSP_array_XNYND1_MID(rows, mux));
        
        // The empty statement means bits_r of 0 adds only the MID column and the two edge columns.
        if (n==0);
        else{
             // Bits below the MID bit share the MID wiring of the STWL positions. bits_r=8 adds
             // bits 0 to 3 here; bits_r=1 adds none.
             for (int i=0; i<n_mid-1; i++){
                 if (bytewrite) _cell.addSubcell("BWEN["+i+"] D["+i+"]"+"  DCTRCLK DCTRCLKX Q["+i+"] "+
                "RWL[1] RWL[0] SACK1 SACK4 VSS STWL STWL VSS VDDP VDDC VSS "+"WE WL-"+(rows-1)+"-0 " + diff_pinlist  , this.S013EELPSP_array_XNYND1(rows, mux));
                else _cell.addSubcell("D["+i+"]"+"  DCTRCLK DCTRCLKX Q["+i+"] "+
                "RWL[1] RWL[0] SACK1 SACK4 VSS STWL STWL VSS VDDP VDDC VSS WE "+"WL-"+(rows-1)+"-0 " + diff_pinlist , this.S013EELPSP_array_XNYND1(rows, mux));
            }
            
            // Bits above the MID bit get four VSS on the STWL positions. bits_r=8 adds bits 5 to
            // 7; bits_r=4 adds bit 3.
            for (int j=n_mid; j<bits_r; j++){
                if (bytewrite) _cell.addSubcell("BWEN["+j+"] D["+j+"] "+" DCTRCLK DCTRCLKX Q["+j+"] "+
                "RWL[1] RWL[0] SACK1 SACK4 VSS VSS VSS VSS VDDP VDDC VSS WE WL-"+(rows-1)+"-0 "+ diff_pinlist, this.S013EELPSP_array_XNYND1(rows, mux));
                else _cell.addSubcell("D["+j+"]"+"  DCTRCLK DCTRCLKX Q["+j+"] "+
                "RWL[1] RWL[0] SACK1 SACK4 VSS VSS VSS VSS VDDP VDDC VSS WE "+"WL-"+(rows-1)+"-0 "+ diff_pinlist, this.S013EELPSP_array_XNYND1(rows, mux));
            }
        }
        // The plain edge column has its STWL positions on VSS, like the bits above the MID.
        _cell.addSubcell("RWL[1] RWL[0] VSS VSS VSS VSS VDDC VSS WL-"+(rows-1)+"-0", S013EELPSP_pcap_edgeN(rows));
        // The st edge column takes DBL in its BL position and the middle two STWL entries, so DBL
        // and STWL both reach the cell's pins through it.
        _cell.addSubcell("DBL RWL[1] RWL[0] VSS STWL STWL VSS VDDC VSS WL-"+(rows-1)+"-0", S013EELPSP_pcap_edgeN_st(rows));
        return addSubckt(_cell);
    }
    
    @Override
    protected Subckt top(int rows, int mux, int bits) {
        // For rows=64, mux=8, bits=16 the base name is S013EELPSP_X64Y8D16, with _BW and _S added
        // when those options are set.
        String _cellName = "S013EELPSP_X"+rows+"Y"+mux+"D"+bits;
        if (bytewrite) _cellName += "_BW";
        // With sop set, the shared S field becomes the pin text S-3-0 RDE and goes into the top
        // pin list below.
        if (sop) { S = "S-3-0 RDE"; _cellName += "_S"; }
        Subckt _cell = new Subckt(_cellName);

        // The right plane takes the extra bit when bits is odd; bits=9 gives bits_r=5 and
        // bits_l=4.
        int bits_r = bits/2+bits%2;
        int bits_l = bits/2;
        // number of address bits: log2(rows*mux), rounded up
        double add1 = Math.log(rows*mux) / Math.log(2);
        // The ratio goes through a string and a float before rounding. rows=40, mux=4 gives about
        // 7.32, which rounds to 7 and then becomes 8 because 7 is below 7.32. rows=48, mux=8 gives
        // about 8.58, which rounds to 9 and stays 9.
        String sadd = String.valueOf(add1);
        float add2 = Float.parseFloat(sadd);
        int address = Math.round(add2);
        if (address < add1) address++;
        
        
        String bwen="";
        String bwen_r="";
        String bwen_l="";
        if (bytewrite) {
            // For bits=16 the three buses are BWEN-15-0, BWEN-15-8 for the right plane and
            // BWEN-7-0 for the left.
            bwen = "BWEN-"+(bits-1)+"-0" ;
            bwen_r = "BWEN-"+(bits-1)+"-"+bits_l ;
            bwen_l = "BWEN-"+(bits_l-1)+"-0" ;
        }        String vmine_open="";
        if (vmine) vmine_open="VMINE";

        // Pin order: optional BWEN bus, WEN, optional VMINE, S, Q, D, CLK, CEN, then address bits
        // A-(address-1)-0, supplies and SM.
        String _pinList_top = bwen + " WEN " + vmine_open+" "+S+" Q-"+(bits-1)+"-0 D-" +(bits-1)+"-0 CLK CEN A-"
                + (address-1) +"-0"+" VDDP VDDC VSS SM ";

        // The YX width comes straight from mux here, so mux=8 gives YX_right-7-0 and YX-7-0.
        String diff_pinlist_r = "YX_right-"+((mux)-1)+"-0";
        String diff_pinlist_l = "YX-"+((mux)-1)+"-0";
        _cell.addOwnPin(_pinList_top);

        // The tie cells drive nets named TieH and TieL in the top cell.
        _cell.addSubcell("TieH VDDP VSS" , S013EELPSP_LEAFCELL_TieH());
        _cell.addSubcell("TieL VDDP VSS" , S013EELPSP_LEAFCELL_TieL());
       //the left plane holds the lower bits (0 to bits_l-1), the right plane the higher bits (bits_l to bits-1)
       
        
        _cell.addSubcell( bwen_r+" D-"+(bits-1)+"-"+bits_l+" DBL_right DCTRCLK_right DCTRCLKX_right Q-"+(bits-1)+"-"+bits_l+" RWLR VSS "+
                "SACK1_right SACK4_right STWL_right VDDP VDDC VSS WE_right WLR-"+(rows-1)+"-0 " +  diff_pinlist_r   , this.S013EELPSP_array_XNYNDN_right(rows, mux, bits_r));
        // The left plane takes the low bits D-(bits_l-1)-0 with RWLL and VSS in its two redundancy
        // positions; the right plane above takes the high bits, RWLR and VSS, and the DBL_right
        // and STWL_right nets.
        _cell.addSubcell( bwen_l+" D-"+(bits_l-1)+"-0 DCTRCLK DCTRCLKX Q-"+(bits_l-1)+ "-0 RWLL VSS " +
                "SACK1 SACK4 VDDP VDDC VSS WE WLL-"+(rows-1)+"-0 "+     diff_pinlist_l, this.S013EELPSP_array_XNYNDN_left(rows, mux, bits_l));
        
        // The left word-line decoder drives RWLL from the ACTRCLK pair, and the right decoder
        // drives RWLR from the _right clocks.
        _cell.addSubcell("ACTRCLK ACTRCLKX RDE RWLL VDDP VSS INTCLKX ", S013EELPSP_LEAFCELL_RWL_DEC_left());
        _cell.addSubcell("ACTRCLK_right ACTRCLKX_right RDE RWLR VDDP VSS INTCLKX_right ",  S013EELPSP_LEAFCELL_RWL_DEC_right());

        // SOP drives DBL_right and STWL_right, the same nets the right plane's st edge column
        // uses.
        _cell.addSubcell("DBL_right EMCLK S[2] S[3] STWL_right VDDP VSS ", this.S013EELPSP_SOP());


        // DBL_right goes where the Logic cell lists FB_right, and S-1-0 where it lists S[1] S[0];
        // the address and YX part is appended below.
        String Logic_pin = "ACTRCLK ACTRCLKX ACTRCLKX_right ACTRCLK_right" +" CEN CLK DCTRCLK DCTRCLKX DCTRCLKX_right DCTRCLK_right EMCLK DBL_right FCKX-7-0"+
                " FCKX_right-7-0 INTCLKX INTCLKX_right PXA-3-0 PXA_right-3-0 PXB-3-0 PXB_right-3-0 PXC-3-0 PXC_right-3-0"+
                " RDE S-1-0 SACK1 SACK1_right SACK4 SACK4_right SM VDDP VMINE VSS WE WEN WE_right";




        // unused high address inputs of the logic block are tied low
        if (mux==8) {
            // With mux 8 the Logic cell has twelve address slots, so 12-address TIEL entries fill
            // the high ones. address=9 appends three TIEL, then A-8-0.
            if (address < 12) {
                for (int i=11; i > address-1; i--) Logic_pin = Logic_pin + " TIEL ";
            }
            // The YX buses follow the address bits, in the positions of the Logic cell's YX and
            // YX_right pins.
            Logic_pin = Logic_pin+" A-"+(address-1)+"-0"+" YX-7-0 YX_right-7-0";
            
            _cell.addSubcell(Logic_pin, S013EELPSP_LEAFCELL_Logic_common_mode_YN(mux));

        }
        else if (mux==4) {
            // With mux 4 there are eleven slots, so rows=40 (address 8) appends three TIEL, then
            // A-7-0.
            if (address < 11) {
                for (int i=10; i > address-1; i--) Logic_pin = Logic_pin + " TIEL ";
            }
            Logic_pin = Logic_pin+" A-"+(address-1)+"-0"+" YX-3-0 YX_right-3-0";
            _cell.addSubcell(Logic_pin, S013EELPSP_LEAFCELL_Logic_common_mode_YN(mux));
        }
        
        
        // Same PX widths as XDECN_left and XDECN_right compute for their own pins. rows=64 gives
        // PXA-3-0, PXB-1-0 and PXC-0-0, and the Logic instance above is connected to all four bits
        // of each bus.
        int xdec = rows/8;
        String pxb_l="",pxc_l="",pxa_l="";
        String pxb_r="",pxc_r="",pxa_r="";
        pxa_l="PXA-"+(xdec>=4 ? 3 :(xdec-1))+"-0"+" ";
        pxb_l="PXB-"+(((xdec-1)/4>3) ? 3 :(xdec-1)/4)+"-0";
        pxc_l="PXC-"+(((xdec-1)/16>3) ? 3 :(xdec-1)/16)+"-0";
        pxa_r="PXA_right-"+(xdec>=4 ? 3 :(xdec-1))+"-0"+" ";
        pxb_r="PXB_right-"+(((xdec-1)/4>3) ? 3 :(xdec-1)/4)+"-0";
        pxc_r="PXC_right-"+(((xdec-1)/16>3) ? 3 :(xdec-1)/16)+"-0";
        
        String xdec_pins_l = "FCKX-7-0 "+pxa_l+pxb_l+" "+pxc_l+" VDDP VSS WLL-"+(rows-1)+"-0"+" ";
        // The left decoder gets the unsuffixed FCKX and PX buses and drives WLL, the word lines
        // the left plane uses.
        _cell.addSubcell(xdec_pins_l , this.S013EELPSP_XDECN_left(rows));
        String xdec_pins_r = "FCKX_right-7-0 "+pxa_r+pxb_r+" "+pxc_r+" VDDP VSS WLR-"+(rows-1)+"-0"+" ";
        // The right decoder gets the _right buses and drives WLR, which the right plane uses.
        _cell.addSubcell(xdec_pins_r, this.S013EELPSP_XDECN_right(rows));

        // The top cell is registered last, after every child created by the calls above.
        return addSubckt(_cell);
        
    }
    
}
