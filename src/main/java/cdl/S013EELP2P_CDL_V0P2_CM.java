/*
 * Builds a tree of Subckt objects for a block sized by a row count, a column mux factor and a bit
 * width, and returns its root through top(). Fixed-pin builders call leaf for a named block, give
 * it a literal pin string and list their child cells. Parametric builders create a new Subckt,
 * build bus pin strings from the sizes, and wire each child with a connection string.
 * S013EELPDP_XNYMDB puts tie cells, decoders, column blocks, left and right arrays, row decoders
 * and two logic blocks together, using inherited option fields. Every builder calls its child
 * builders before passing its own block to addSubckt, so children reach addSubckt ahead of their
 * parents.
 */
package cdl;

/**
 * Extends S110HDSPMemNetlist and uses its leaf, addSubckt and option fields (mdp_ver, ip_code,
 * bytewrite, sop, vmine, redundancy, s3s2, s1s0, S); its only override is top.
 */
public class S013EELP2P_CDL_V0P2_CM extends S110HDSPMemNetlist {
    /**
     * Pattern shared by every method that starts with leaf(...): if leaf gives null, the method
     * returns null and registers nothing; otherwise it sets a fixed pin string, lists child cells
     * with PinList.NULL() in place of a connection string, and returns what addSubckt returns.
     * Here the pin string carries four name=value size entries after the five pin names.
     */
    private Subckt inv(){
	Subckt block = leaf("inv");
	if( block==null ) return null;
	String pinlist = "A VDDP VSS Y pw=1u pl=180n nw=1u nl=180n";
	block.addOwnPin(pinlist);
	return addSubckt(block);
    }
    /**
     * Calling inv() inside addSubcell means inv goes through addSubckt before this block does.
     */
    private Subckt S013EELPDP_YMUXB_INV(){
	Subckt block = leaf("S013EELPDP_YMUXB_INV");
	if( block==null ) return null;
	String pinlist = "BL BLX DBA DBAX DIN DINX VDDP VSS YS";
	block.addOwnPin(pinlist);
	block.addSubcell(PinList.NULL(),inv());
	return addSubckt(block);
    }
    /**
     * Same shape as inv, with a second input B ahead of the supplies; its size entries are written
     * as 180.0n.
     */
    private Subckt nand2(){
	Subckt block = leaf("nand2");
	if( block==null ) return null;
	String pinlist = "A B VDDP VSS Y pw=1u pl=180.0n nw=1u nl=180.0n";
	block.addOwnPin(pinlist);
	return addSubckt(block);
    }
    /**
     * Lists inv and nand2 as children, so both are built and registered first.
     */
    private Subckt S013EELPDP_SA8(){
	Subckt block = leaf("S013EELPDP_SA8");
	if( block==null ) return null;
	String pinlist = "DB DBX DOUT VDDP VSS ck1 ck4";
	block.addOwnPin(pinlist);
	block.addSubcell(PinList.NULL(),inv());
	block.addSubcell(PinList.NULL(),nand2());
	return addSubckt(block);
    }
    /**
     * Has enable and inverted-enable pins EN and ENX between A and the supplies, plus the same
     * size entries as inv.
     */
    private Subckt tgate(){
	Subckt block = leaf("tgate");
	if( block==null ) return null;
	String pinlist = "A EN ENX VDDP VSS Y pw=1u pl=180n nw=1u nl=180n";
	block.addOwnPin(pinlist);
	return addSubckt(block);
    }
    /**
     * Registers three leaf children (inv, tgate, nand2) before itself.
     */
    private Subckt S013EELPDP_DATAIN(){
	Subckt block = leaf("S013EELPDP_DATAIN");
	if( block==null ) return null;
	String pinlist = "BWEN CLK CLKX D DATA DX VDDP VSS WE";
	block.addOwnPin(pinlist);
	block.addSubcell(PinList.NULL(),inv());
	block.addSubcell(PinList.NULL(),tgate());
	block.addSubcell(PinList.NULL(),nand2());
	return addSubckt(block);
    }
    /**
     * In S013EELPDP_bitcell2x2 each connection string gives its eight entries in this order: BA,
     * BB, BXA, BXB, VDDC, VSS, WLA, WLB.
     */
    private Subckt BITCELL8T(){
	Subckt block = leaf("BITCELL8T");
	if( block==null ) return null;
	String pinlist = "BA BB BXA BXB VDDC VSS WLA WLB";
	block.addOwnPin(pinlist);
	return addSubckt(block);
    }
    /**
     * The array builders connect it as a column's BLB and BLXB net (or a strap net pair) plus VDDC
     * and VSS.
     */
    private Subckt S013EELPDP_blstrap_half(){
	Subckt block = leaf("S013EELPDP_blstrap_half");
	if( block==null ) return null;
	String pinlist = "BB BXB VDDC VSS";
	block.addOwnPin(pinlist);
	return addSubckt(block);
    }
    /**
     * Callers pass the same net to both BBD and BBU, and to both BXBD and BXBU, so one net runs
     * through both sides of the strap.
     */
    private Subckt S013EELPDP_blstrap(){
	Subckt block = leaf("S013EELPDP_blstrap");
	if( block==null ) return null;
	String pinlist = "BBD BBU BXBD BXBU VDDC VSS";
	block.addOwnPin(pinlist);
	return addSubckt(block);
    }
    /**
     * This leaf and bitcell_st_stwl below have the same pin string; only the cell name differs.
     */
    private Subckt S013EELPDP_bitcell_st(){
	Subckt block = leaf("S013EELPDP_bitcell_st");
	if( block==null ) return null;
	String pinlist = "BA BB BXA BXB VDDC VSS WLA";
	block.addOwnPin(pinlist);
	return addSubckt(block);
    }
    private Subckt S013EELPDP_bitcell_st_stwl(){
	Subckt block = leaf("S013EELPDP_bitcell_st_stwl");
	if( block==null ) return null;
	String pinlist = "BA BB BXA BXB VDDC VSS WLA";
	block.addOwnPin(pinlist);
	return addSubckt(block);
    }
    /**
     * Lists inv as its only child.
     */
    private Subckt S013EELPDP_LEAFCELL_delay100p(){
	Subckt block = leaf("S013EELPDP_LEAFCELL_delay100p");
	if( block==null ) return null;
	String pinlist = "VDDP VSS in out";
	block.addOwnPin(pinlist);
	block.addSubcell(PinList.NULL(),inv());
	return addSubckt(block);
    }
    /**
     * Compared with S013EELPDP_LEAFCELL_OPDEC below, it has the extra output S[3] and has no nor2
     * child.
     */
    private Subckt S013EELPDP_LEAFCELL_Logic_OPDEC(){
	Subckt block = leaf("S013EELPDP_LEAFCELL_Logic_OPDEC");
	if( block==null ) return null;
	String pinlist = "OP[1] OP[0] S[3] S[2] S[1] S[0] VDDP VSS";
	block.addOwnPin(pinlist);
	block.addSubcell(PinList.NULL(),inv());
	block.addSubcell(PinList.NULL(),nand2());
	return addSubckt(block);
    }
    /**
     * Lists delay100p and Logic_OPDEC, so this call builds those subtrees, and their inv and nand2
     * leaves, first.
     */
    private Subckt S013EELPDP_LEAFCELL_FIXDL(){
	Subckt block = leaf("S013EELPDP_LEAFCELL_FIXDL");
	if( block==null ) return null;
	String pinlist = "EMCLK IN OP[1] OP[0] VDDP VSS prc";
	block.addOwnPin(pinlist);
	block.addSubcell(PinList.NULL(),inv());
	block.addSubcell(PinList.NULL(),tgate());
	block.addSubcell(PinList.NULL(),S013EELPDP_LEAFCELL_delay100p());
	block.addSubcell(PinList.NULL(),S013EELPDP_LEAFCELL_Logic_OPDEC());
	return addSubckt(block);
    }
    private Subckt nor2(){
	Subckt block = leaf("nor2");
	if( block==null ) return null;
	String pinlist = "A B VDDP VSS Y pw=1u pl=180n nw=1u nl=180n";
	block.addOwnPin(pinlist);
	return addSubckt(block);
    }
    /**
     * Listing FIXDL first means the whole FIXDL subtree is registered before the four gate leaves
     * that follow.
     */
    private Subckt S013EELPDP_LEAFCELL_CLKDRV(){
	Subckt block = leaf("S013EELPDP_LEAFCELL_CLKDRV");
	if( block==null ) return null;
	String pinlist = "ACTRCLK ACTRCLKX CEN CLK DCTRCLK DCTRCLKX  EMCLK FB_right  INTCLKX S[1] S[0] SACK1 SACK4 VDDP VMINE VSS WE WEN";
	block.addOwnPin(pinlist);
	block.addSubcell(PinList.NULL(),S013EELPDP_LEAFCELL_FIXDL());
	block.addSubcell(PinList.NULL(),inv());
	block.addSubcell(PinList.NULL(),tgate());
	block.addSubcell(PinList.NULL(),nor2());
	block.addSubcell(PinList.NULL(),nand2());
	return addSubckt(block);
    }
    /**
     * Declares the bus A-10-0 and the two S bits, with no children.
     */
    private Subckt S013EELPDP_LEAFCELL_ESDA13(){
	Subckt block = leaf("S013EELPDP_LEAFCELL_ESDA13");
	if( block==null ) return null;
	String pinlist = "A-10-0 CEN CLK S[1] S[0] VDDP VSS WEN";
	block.addOwnPin(pinlist);
	return addSubckt(block);
    }
    /**
     * Differs from PX4 below by the extra RDE pin and a nor2 child.
     */
    private Subckt S013EELPDP_LEAFCELL_PXA() {
	Subckt block = leaf("S013EELPDP_LEAFCELL_PXA");
	if( block==null ) return null;
	String pinlist = "A[0] A[1] CLK CLKX PX[3] PX[2] PX[1] PX[0] RDE  VDDP VSS";
	block.addOwnPin(pinlist);
	block.addSubcell(PinList.NULL(),inv());
	block.addSubcell(PinList.NULL(),nor2());
	block.addSubcell(PinList.NULL(),tgate());
	block.addSubcell(PinList.NULL(),nand2());
	return addSubckt(block);
    }
    private Subckt S013EELPDP_LEAFCELL_PX4(){
	Subckt block = leaf("S013EELPDP_LEAFCELL_PX4");
	if( block==null ) return null;
	String pinlist = "A[0] A[1] CLK CLKX PX[3] PX[2] PX[1] PX[0] VDDP  VSS";
	block.addOwnPin(pinlist);
	block.addSubcell(PinList.NULL(),inv());
	block.addSubcell(PinList.NULL(),tgate());
	block.addSubcell(PinList.NULL(),nand2());
	return addSubckt(block);
    }
    /**
     * Three-input counterpart of nand2, with the same size entries.
     */
    private Subckt nand3(){
	Subckt block = leaf("nand3");
	if( block==null ) return null;
	String pinlist = "A B C VDDP VSS Y pw=1u pl=180.0n nw=1u nl=180.0n";
	block.addOwnPin(pinlist);
	return addSubckt(block);
    }
    /**
     * Three address inputs and an eight-wire FCKX bus; FPREDEC_YX further down has two inputs and
     * a four-wire FCKX bus.
     */
    private Subckt S013EELPDP_LEAFCELL_FPREDEC(){
	Subckt block = leaf("S013EELPDP_LEAFCELL_FPREDEC");
	if( block==null ) return null;
	String pinlist = "A[0] A[1] A[2] CLK CLKX FCKX-7-0 VDDP VSS WLCKX";
	block.addOwnPin(pinlist);
	block.addSubcell(PinList.NULL(),inv());
	block.addSubcell(PinList.NULL(),nand3());
	block.addSubcell(PinList.NULL(),tgate());
	block.addSubcell(PinList.NULL(),nor2());
	return addSubckt(block);
    }
    /**
     * Its pin order governs logic_pinA and logic_pinB in S013EELPDP_XNYMDB: clocks, FB_right,
     * FCKX-7-0, INTCLKX, three PX buses, RDE, S[1] S[0], SACK1 SACK4, supplies with VMINE between
     * them, WE, WEN, then XA-8-0, YA-1-0 and YX-3-0. Building it builds all six composite children
     * and their leaves.
     */
    private Subckt S013EELPDP_LEAFCELL_Logic_common_mode_V1(){
	Subckt block = leaf("S013EELPDP_LEAFCELL_Logic_common_mode_V1");
	if( block==null ) return null;
	String pinlist = "ACTRCLK ACTRCLKX CEN CLK  DCTRCLK DCTRCLKX EMCLK FB_right  FCKX-7-0 INTCLKX PXA-3-0 PXB-3-0 PXC-3-0 RDE S[1] S[0] SACK1 SACK4 VDDP  VMINE VSS WE WEN  XA-8-0 YA-1-0 YX-3-0";
	block.addOwnPin(pinlist);
	block.addSubcell(PinList.NULL(),S013EELPDP_LEAFCELL_FPREDEC_YX());
	block.addSubcell(PinList.NULL(),S013EELPDP_LEAFCELL_PX4());
	block.addSubcell(PinList.NULL(),S013EELPDP_LEAFCELL_CLKDRV());
	block.addSubcell(PinList.NULL(),S013EELPDP_LEAFCELL_FPREDEC());
	block.addSubcell(PinList.NULL(),S013EELPDP_LEAFCELL_ESDA13());
	block.addSubcell(PinList.NULL(),S013EELPDP_LEAFCELL_PXA());
	return addSubckt(block);
    }
    /**
     * TieH and TieL expose one tie output each; S013EELPDP_XNYMDB creates four instances of them
     * to form the nets TieHA, TieHB, TieLA and TieLB.
     */
    private Subckt S013EELPDP_LEAFCELL_TieH(){
	Subckt block = leaf("S013EELPDP_LEAFCELL_TieH");
	if( block==null ) return null;
	String pinlist = "Tie_high VDDP VSS";
	block.addOwnPin(pinlist);
	return addSubckt(block);
    }
    private Subckt S013EELPDP_LEAFCELL_TieL(){
	Subckt block = leaf("S013EELPDP_LEAFCELL_TieL");
	if( block==null ) return null;
	String pinlist = "TieL VDDP VSS";
	block.addOwnPin(pinlist);
	return addSubckt(block);
    }
    /**
     * The _S tie variants copy the TieL and TieH pin strings; they are used only inside
     * S013EELPDP_SOP.
     */
    private Subckt S013EELPDP_LEAFCELL_TieL_S(){
	Subckt block = leaf("S013EELPDP_LEAFCELL_TieL_S");
	if( block==null ) return null;
	String pinlist = "TieL VDDP VSS";
	block.addOwnPin(pinlist);
	return addSubckt(block);
    }
    private Subckt S013EELPDP_LEAFCELL_TieH_S(){
	Subckt block = leaf("S013EELPDP_LEAFCELL_TieH_S");
	if( block==null ) return null;
	String pinlist = "Tie_high VDDP VSS";
	block.addOwnPin(pinlist);
	return addSubckt(block);
    }
    private Subckt S013EELPDP_LEAFCELL_STWL_DEC(){
	Subckt block = leaf("S013EELPDP_LEAFCELL_STWL_DEC");
	if( block==null ) return null;
	String pinlist = "EMCLK STWL VDDP VSS";
	block.addOwnPin(pinlist);
	block.addSubcell(PinList.NULL(),inv());
	block.addSubcell(PinList.NULL(),tgate());
	return addSubckt(block);
    }
    /**
     * Takes three S bits, EMCLK and DUM_BL, and has no children.
     */
    private Subckt S013EELPDP_LEAFCELL_DischargeCells(){
	Subckt block = leaf("S013EELPDP_LEAFCELL_DischargeCells");
	if( block==null ) return null;
	String pinlist = "DUM_BL EMCLK S[2] S[1] S[0] VDDP VSS";
	block.addOwnPin(pinlist);
	return addSubckt(block);
    }
    private Subckt S013EELPDP_LEAFCELL_OPDEC(){
	Subckt block = leaf("S013EELPDP_LEAFCELL_OPDEC");
	if( block==null ) return null;
	String pinlist = "OP[1] OP[0] S[2] S[1] S[0] VDDP VSS";
	block.addOwnPin(pinlist);
	block.addSubcell(PinList.NULL(),inv());
	block.addSubcell(PinList.NULL(),nor2());
	block.addSubcell(PinList.NULL(),nand2());
	return addSubckt(block);
    }
    /**
     * S013EELPDP_XNYMDB connects it twice in this pin order: DBLA or DBLB, EMCLKA or EMCLKB, two
     * wires from shlsa or shlsb for S[2] and S[3], then STWLA or STWLB.
     */
    private Subckt S013EELPDP_SOP(){
	Subckt block = leaf("S013EELPDP_SOP");
	if( block==null ) return null;
	String pinlist = "DBL_right EMCLK S[2] S[3] STWL_right VDDP VSS";
	block.addOwnPin(pinlist);
	block.addSubcell(PinList.NULL(),S013EELPDP_LEAFCELL_OPDEC());
	block.addSubcell(PinList.NULL(),S013EELPDP_LEAFCELL_TieH_S());
	block.addSubcell(PinList.NULL(),S013EELPDP_LEAFCELL_TieL_S());
	block.addSubcell(PinList.NULL(),S013EELPDP_LEAFCELL_STWL_DEC());
	block.addSubcell(PinList.NULL(),S013EELPDP_LEAFCELL_DischargeCells());
	return addSubckt(block);
    }
    /**
     * The cell name has the inherited mdp_ver appended, as do XDEC and XDECN, so the names
     * registered depend on that field.
     */
    private Subckt S013EELPDP_LEAFCELL_FDEC() {
	Subckt block = leaf("S013EELPDP_LEAFCELL_FDEC"+mdp_ver);
	if( block==null ) return null;
	String pinlist = "FCKX PABC PABCX VDDP VSS WLL WLR";
	block.addOwnPin(pinlist);
	block.addSubcell(PinList.NULL(),inv());
	block.addSubcell(PinList.NULL(),tgate());
	return addSubckt(block);
    }
    /**
     * Lists FDEC as a child, so FDEC with its own mdp_ver suffix is registered before this block.
     */
    private Subckt S013EELPDP_LEAFCELL_XDEC() {
	Subckt block = leaf("S013EELPDP_LEAFCELL_XDEC"+mdp_ver);
	if( block==null ) return null;
	String pinlist = "FCKX-7-0 PXA PXB PXC VDDP VSS WLL-7-0 WLR-7-0";
	block.addOwnPin(pinlist);
	block.addSubcell(PinList.NULL(),S013EELPDP_LEAFCELL_FDEC());
	block.addSubcell(PinList.NULL(),inv());
	block.addSubcell(PinList.NULL(),nand3());
	return addSubckt(block);
    }
    /**
     * S013EELPDP_XNYMDB feeds ACTRCLK into CLK, ACTRCLKX into CLKX and INTCLKX into WLCKX, with
     * RDE either external or tied low.
     */
    private Subckt S013EELPDP_LEAFCELL_RWL_DEC(){
	Subckt block = leaf("S013EELPDP_LEAFCELL_RWL_DEC");
	if( block==null ) return null;
	String pinlist = "CLK CLKX RDE RWLL RWLR VDDP VSS WLCKX";
	block.addOwnPin(pinlist);
	block.addSubcell(PinList.NULL(),inv());
	block.addSubcell(PinList.NULL(),tgate());
	return addSubckt(block);
    }
    /**
     * Four-column bus variant; YMUX2_Y2 below is the two-column one.
     */
    private Subckt S013EELPDP_YMUX4(){
	Subckt block = leaf("S013EELPDP_YMUX4");
	if( block==null ) return null;
	String pinlist = "BL-3-0 BLX-3-0 DB  DBX DIN DINX VDDP VSS YX-3-0";
	block.addOwnPin(pinlist);
	block.addSubcell(PinList.NULL(),S013EELPDP_YMUXB_INV());
	return addSubckt(block);
    }
    /**
     * Builds the pin string from mux; for mux 8 it is "BL-7-0 BLX-7-0 BWEN ... WE YX-7-0". Mux 16
     * inserts YAX before YX-7-0, and any mux below 8 ends with YX-3-0.
     */
    private Subckt S013EELPDP_YMXNSAWR_BW(int mux){
	Subckt block = leaf("S013EELPDP_YMX"+mux+"SAWR_BW");
	if( block==null ) return null;
	String pinlist = "BL-"+(mux-1)+"-0 BLX-"+(mux-1)+"-0 BWEN CLK CLKX DATA DOUT SACK1 SACK4 VDDP VSS WE "+((mux==16)?"YAX ":"")+((mux>=8)?"YX-7-0":"YX-3-0");
	// For mux 2 the computed string is replaced by a literal that names the same wires.
	if(mux==2) pinlist = "BL-1-0 BLX-1-0 BWEN CLK CLKX DATA DOUT  SACK1 SACK4 VDDP VSS WE YX-3-0";
	block.addOwnPin(pinlist);
	block.addSubcell(PinList.NULL(),S013EELPDP_SA8());
	block.addSubcell(PinList.NULL(),S013EELPDP_DATAIN());
	// Mux 4 takes YMUX4 as its mux child; every other mux value, 2, 8 and 16 included, takes
	// YMUX2_Y2.
	if(mux==4) block.addSubcell(PinList.NULL(),S013EELPDP_YMUX4());
	else block.addSubcell(PinList.NULL(),S013EELPDP_YMUX2_Y2());
	return addSubckt(block);
    }
    private Subckt S013EELPDP_YMUX2_Y2(){
	Subckt block = leaf("S013EELPDP_YMUX2_Y2");
	if( block==null ) return null;
	String pinlist = "BL-1-0 BLX-1-0 DB DBX DIN DINX VDDP VSS  YX-3-0";
	block.addOwnPin(pinlist);
	block.addSubcell(PinList.NULL(),S013EELPDP_YMUXB_INV());
	return addSubckt(block);
    }
    /**
     * Built and listed as the first child of Logic_common_mode_V1, even though it is declared
     * after it.
     */
    private Subckt S013EELPDP_LEAFCELL_FPREDEC_YX(){
	Subckt block = leaf("S013EELPDP_LEAFCELL_FPREDEC_YX");
	if( block==null ) return null;
	String pinlist = "A[0] A[1] CLK CLKX FCKX-3-0 VDDP VSS WLCKX";
	block.addOwnPin(pinlist);
	block.addSubcell(PinList.NULL(),inv());
	block.addSubcell(PinList.NULL(),tgate());
	block.addSubcell(PinList.NULL(),nor2());
	block.addSubcell(PinList.NULL(),nand2());
	return addSubckt(block);
    }
    /**
     * Builds one XDEC instance per eight rows and spreads the PXA, PXB and PXC lines over them;
     * the name ends with N and mdp_ver. Because it uses new Subckt rather than leaf, it never
     * returns null.
     */
    private Subckt S013EELPDP_XDECN(int N) {
	// Integer division, so any rows past the last full group of eight get no instance.
	int xdec=(N/8);
	Subckt block = new Subckt("S013EELPDP_XDEC_X"+N+mdp_ver);
	// Bus widths for N=64: xdec is 8, so PXA-3-0 (xdec>=4), PXB-1-0 ((8-1)/4 = 1) and PXC-0-0
	// ((8-1)/16 = 0). PXA is capped at four wires and PXB at four.
	String pinlist="FCKX-7-0 VDDP VSS WLL-"+(N-1)+"-0 WLR-"+(N-1)+"-0 PXA-"+((xdec>=4)?3:(xdec-1))+"-0 PXB-"+(((xdec-1)/4)>3?3:(xdec-1)/4)+"-0 PXC-"+((xdec-1)/16)+"-0 " ;
	block.addOwnPin(pinlist);
	// The loop runs from the highest group down, so instances are added in descending row order.
	for(int i=xdec-1;i>=0;i-- ) {
	    String px="PXA[" + (i % 4) + "] " ;
	    // For i below 32 the PXB index is i/4, less 4 when above 3: i=20 gives 5, then 1. For i of
	    // 32 and above, the same rule is applied to i-32: i=44 gives 3.
	    if(i<32)
		px+="PXB[" + ((i/4)>3?(i/4-4):(i/4) ) + "] " ;
	    else
		px+="PXB[" + (((i-32)/4)>3?((i-32)/4-4):((i-32)/4) ) + "] " ;
	    // PXC changes every 16 groups: i=44 gives PXC[2].
	    px+="PXC[" + ( i/16 ) + "] " ;
	    // Group i gets the shared FCKX-7-0 bus and rows (i+1)*8-1 down to i*8 on both sides; i=5
	    // gives WLL-47-40 and WLR-47-40.
	    block.addSubcell("FCKX-7-0 " + " " + px + " VDDP VSS WLL-"+((i+1)*8-1)+"-"+(i*8)+" WLR-"+((i+1)*8-1)+"-"+(i*8),S013EELPDP_LEAFCELL_XDEC());
	}
	return addSubckt(block);
    }
    /**
     * Places four BITCELL8T instances over two columns and two row pairs.
     */
    private Subckt S013EELPDP_bitcell2x2() {
	String name = "S013EELPDP_bitcell2x2";
	Subckt block = new Subckt(name);
	String pinlist="BA-1-0 BB-1-0 BXA-1-0 BXB-1-0 " + " VDDC VSS WLA[0] WLA[1] WLB[0] WLB[1]";
	block.addOwnPin(pinlist);
	// The first two instances pair column 0 with row 0 and column 1 with row 1.
	block.addSubcell("BA[0] BB[0] BXA[0] BXB[0] VDDC VSS WLA[0] WLB[0]",BITCELL8T());
	block.addSubcell("BA[1] BB[1] BXA[1] BXB[1] VDDC VSS WLA[1] WLB[1]",BITCELL8T());
	// The last two cross over, giving column 0 with row 1 and column 1 with row 0, so each column
	// meets each row once.
	block.addSubcell("BA[0] BB[0] BXA[0] BXB[0] VDDC VSS WLA[1] WLB[1]",BITCELL8T());
	block.addSubcell("BA[1] BB[1] BXA[1] BXB[1] VDDC VSS WLA[0] WLB[0]",BITCELL8T());
	return addSubckt(block);
    }
    /**
     * Wraps a single 2x2 block, exposing its BA, BB, BXA and BXB buses under the names BLA, BLB,
     * BLXA and BLXB.
     */
    private Subckt S013EELPDP_bitcellredundance2x2() {
	String name = "S013EELPDP_bitcellredundance2x2";
	Subckt block = new Subckt(name);
	String pinlist="BLA-1-0 BLB-1-0 BLXA-1-0 BLXB-1-0 " + " VDDC VSS WLA[0] WLA[1] WLB[0] WLB[1]";
	block.addOwnPin(pinlist);
	block.addSubcell("BLA-1-0 BLB-1-0 BLXA-1-0 BLXB-1-0 " + " VDDC VSS WLA[0] WLA[1] WLB[0] WLB[1]",S013EELPDP_bitcell2x2());
	return addSubckt(block);
    }
    /**
     * Places mux/2 copies of the 2x2 block side by side, all sharing one two-row word-line pair.
     * The name prefix here is S013EELPDPH_ with a Y before mux.
     */
    private Subckt S013EELPDP_bitcell2xN(int mux) {
	String name = "S013EELPDPH_bitcell2xY"+mux;
	Subckt block = new Subckt(name);
	String pinlist="BLA-"+(mux-1)+"-0 BLB-"+(mux-1)+"-0 BLXA-"+(mux-1)+"-0 BLXB-"+(mux-1)+"-0 " + "VDDC VSS WLA-1-0 WLB-1-0";
	block.addOwnPin(pinlist);
	// One Subckt object is built and reused for every instance in the loop.
	Subckt bitcell = S013EELPDP_bitcell2x2();
	for(int i=0;i<(mux/2);i++){
	    // Copy i takes columns 2i+1 down to 2i; with mux 8, copy 3 gets BLA-7-6 and the matching
	    // BLB, BLXA and BLXB slices.
	    block.addSubcell("BLA-"+(i*2+1)+"-" +i*2+" BLB-"+(i*2+1)+"-" +i*2+" BLXA-"+(i*2+1)+"-" +i*2+" BLXB-"+(i*2+1)+"-" +i*2+" " + "VDDC VSS WLA-1-0 WLB-1-0",bitcell);
	}
	return addSubckt(block);
    }
    /**
     * Chains N/8 st8a cells through the nets net[i] from BXB0 to BXB7, with every cell on DUM_BL
     * and each on its own eight rows.
     */
    private Subckt S013EELPDP_bitcell_st2xN_top(int N) {
	String name = "S013EELPDPH_bitcell_st2x"+N+"_top";
	Subckt block = new Subckt(name);
	String pinlist = "BXB0 BXB7 DUM_BL VDDC VSS WLA-"+(N-1)+"-0 " ;
	block.addOwnPin(pinlist);
	Subckt bitcell = S013EELPDP_bitcell_st8a();
	Subckt strap = S013EELPDP_blstrap();
	// The strap receives DUM_BL on both BB pins and BXB7 on both BXB pins.
	block.addSubcell("DUM_BL DUM_BL BXB7 BXB7 VDDC VSS ",strap);
	// N=24 gives three cells: BXB0 to net[0] on WLA-7-0, net[0] to net[1] on WLA-15-8, and net[1]
	// to BXB7 on WLA-23-16. N=8 gives a single cell from BXB0 straight to BXB7, and N below 8
	// gives no cells.
	for(int i=0;i<N/8;i++){
	    if(i==0)
		if(N != 8)
		    block.addSubcell("BXB0 net[0] DUM_BL  VDDC VSS WLA-7-0",bitcell);
		else
		    block.addSubcell("BXB0 BXB7 DUM_BL  VDDC VSS WLA-7-0",bitcell);
	    else if (i!=(N/8-1))
		block.addSubcell("net["+(i-1)+"] net["+i+"] DUM_BL  VDDC VSS WLA-"+(i*8+7)+"-"+i*8,bitcell);
	    else
		block.addSubcell("net["+(i-1)+"] BXB7 DUM_BL  VDDC VSS WLA-"+(N-1)+"-"+(N-8),bitcell);
	}
	return addSubckt(block);
    }
    /**
     * The assert is checked only when assertions are enabled; all callers here pass 48.
     */
    private Subckt S013EELPDP_bitcell48xM(int N,int mux) {
	assert(N == 48);
	String name = "S013EELPDP_bitcell"+N+"x"+mux;
	Subckt block = new Subckt(name);
	String pinlist="BLA-"+(mux-1)+"-0 BLB-"+(mux-1)+"-0 BLXA-"+(mux-1)+"-0 BLXB-"+(mux-1)+"-0 "+"VDDC VSS "+"WLA-"+(N-1)+"-0 WLB-"+(N-1)+"-0";
	block.addOwnPin(pinlist);
	Subckt bitcell = S013EELPDP_bitcell2xN(mux);
	Subckt blstrap = S013EELPDP_blstrap();
	// 24 instances of the 2xN row block, each spanning the full column buses and taking rows 2i+1
	// and 2i on both WLA and WLB.
	for(int i=0;i<N/2;i++){
	    block.addSubcell("BLA-"+(mux-1)+"-0"+" BLB-"+(mux-1)+"-0"+" BLXA-"+(mux-1)+"-0 BLXB-"+(mux-1)+"-0 VDDC VSS" +" WLA-"+(i*2+1)+"-"+i*2+" WLB-"+(i*2+1)+"-"+i*2,bitcell);
	}
	// One strap per column, with BLB[i] and BLXB[i] each passed to both sides.
	for(int i=0;i<mux;i++){
	    block.addSubcell("BLB["+i+"] BLB["+i+"] BLXB["+i+"] BLXB["+i+"] VDDC VSS ",blstrap);
	}
	return addSubckt(block);
    }
    /**
     * The name counts N+4 rows, so N=32 with mux 4 gives "S013EELPDP_bitcell36x4_top", while the
     * pin list still declares WLA-31-0, plus the RDWL buses.
     */
    private Subckt S013EELPDP_bitcellNxM_top(int N,int mux) {
	int N_inc = N+4;
	String name = "S013EELPDP_bitcell"+N_inc+"x"+mux+"_top";
	Subckt block = new Subckt(name);
	String pinlist="BLA-"+(mux-1)+"-0 BLB-"+(mux-1)+"-0 BLXA-"+(mux-1)+"-0 BLXB-"+(mux-1)+"-0 " + "RDWLA-3-0 RDWLB-3-0 " +"VDDC VSS "+"WLA-"+(N-1)+"-0 WLB-"+(N-1)+"-0";
	block.addOwnPin(pinlist);
	Subckt bitcell = S013EELPDP_bitcell2xN(mux);
	Subckt bitcell_stwl = S013EELPDP_bitcell2x2_STWL();
	Subckt blstrap_half = S013EELPDP_blstrap_half();
	Subckt blstrap = S013EELPDP_blstrap();
	for(int i=0;i<N/2;i++){
	    block.addSubcell("BLA-"+(mux-1)+"-0"+" BLB-"+(mux-1)+"-0"+" BLXA-"+(mux-1)+"-0 BLXB-"+(mux-1)+"-0"+" VDDC VSS" +" WLA-"+(i*2+1)+"-"+i*2+" WLB-"+(i*2+1)+"-"+i*2,bitcell);
	}
	for(int i=0;i<mux;i++){
	    block.addSubcell("BLB["+i+"] BLB["+i+"] BLXB["+i+"] BLXB["+i+"] VDDC VSS ",blstrap);
	}
	// Each column's STWL cell takes BLB[i] and BLXB[i] on its BB0 and BXB0 sides, RDWLA-3-0 and
	// RDWLB-3-0 on its word lines, and net34 and net36 at index mux-1-i; with mux 4, column 0 gets
	// net34[3].
	for(int i=0;i<mux;i++){
	    block.addSubcell("BLB["+i+"] net34["+(mux-1-i)+"] BLXB["+i+"] net36["+(mux-1-i)+"] VDDC VSS RDWLA-3-0 RDWLB-3-0",bitcell_stwl);
	}
	// The half straps use index i, so the STWL cell of column mux-1-i and half strap i share
	// net34[i] and net36[i]; each index is used exactly once on both sides.
	for(int i=0;i<mux;i++){
	    block.addSubcell("net34["+i+"] net36["+i+"] VDDC VSS ",blstrap_half);
	}
	return addSubckt(block);
    }
    /**
     * Like bitcellNxM_top, but with RDWLA_MID and RDWLB_MID buses, and bits added to the name:
     * N=32, mux 4, bits 8 gives "S013EELPDP_bitcell36x4d8_mid_top".
     */
    private Subckt S013EELPDP_bitcellNxM_mid_top(int N,int mux,int bits) {
	int N_inc = N+4;
	int m = bits/2;
	int r = m%2;
	String name = "S013EELPDP_bitcell"+N_inc+"x"+mux+"d"+bits+"_mid_top";
	Subckt block = new Subckt(name);
	String pinlist = "BLA-"+(mux-1)+"-0 BLB-"+(mux-1)+"-0 BLXA-"+(mux-1)+"-0 BLXB-"+(mux-1)+"-0 " + "RDWLA-3-0 RDWLA_MID-3-0 RDWLB-3-0 RDWLB_MID-3-0 " +"VDDC VSS "+"WLA-"+(N-1)+"-0 WLB-"+(N-1)+"-0";
	block.addOwnPin(pinlist);
	Subckt bitcell = S013EELPDP_bitcell2xN(mux);
	Subckt bitcell_stwl = S013EELPDP_bitcell2x2_STWL();
	Subckt blstrap_half = S013EELPDP_blstrap_half();
	Subckt blstrap = S013EELPDP_blstrap();
	for(int i=0;i<N/2;i++){
	    block.addSubcell("BLA-"+(mux-1)+"-0"+" BLB-"+(mux-1)+"-0"+" BLXA-"+(mux-1)+"-0 BLXB-"+(mux-1)+"-0"+" VDDC VSS" +" WLA-"+(i*2+1)+"-"+i*2+" WLB-"+(i*2+1)+"-"+i*2,bitcell);
	}
	// With two columns, column 0 takes the MID buses and column 1 the plain RDWL buses.
	if(mux==2){
	    block.addSubcell("BLB[0] STRAP[0] BLXB[0] STRAPX[0] VDDC VSS RDWLA_MID-3-0 RDWLB_MID-3-0",bitcell_stwl);
	    block.addSubcell("BLB[1] STRAP[1] BLXB[1] STRAPX[1] VDDC VSS RDWLA-3-0 RDWLB-3-0",bitcell_stwl);
	}
	else {
	    // With more columns, only column 2 (MID buses) and column 3 (plain buses) are driven.
	    // Every other column gets VSS for its VSS pin and all eight word-line pins; with mux 8,
	    // columns 0, 1 and 4 to 7 are tied this way.
	    for(int i=0;i<mux;i++){
		if(i==2)
		    block.addSubcell("BLB["+i+"] STRAP["+i+"] BLXB["+i+"] STRAPX["+i+"] VDDC VSS RDWLA_MID-3-0 RDWLB_MID-3-0",bitcell_stwl);
		else if(i==3)
		    block.addSubcell("BLB["+i+"] STRAP["+i+"] BLXB["+i+"] STRAPX["+i+"] VDDC VSS RDWLA-3-0 RDWLB-3-0",bitcell_stwl);
		else
		    block.addSubcell("BLB["+i+"] STRAP["+i+"] BLXB["+i+"] STRAPX["+i+"] VDDC VSS VSS VSS VSS VSS VSS VSS VSS VSS ",bitcell_stwl);
	    }
	}
	for(int i=0;i<mux;i++){
	    block.addSubcell("BLB["+i+"] BLB["+i+"] BLXB["+i+"] BLXB["+i+"] VDDC VSS ",blstrap);
	}
	// Unlike bitcellNxM_top, each half strap here uses the same index as its STWL cell's STRAP and
	// STRAPX nets.
	for(int i=0;i<mux;i++){
	    block.addSubcell("STRAP["+i+"] STRAPX["+i+"] VDDC VSS ",blstrap_half);
	}
	return addSubckt(block);
    }
    /**
     * Stacks a two-row RD block, full 48-row blocks and one top block, which alone receives
     * RDWLA-3-0 and RDWLB-3-0.
     */
    private Subckt S013EELPDP_arrayNxM(int rows,int mux) {
	String name = "S013EELPDP_array"+rows+"x"+mux;
	Subckt block = new Subckt(name);
	String pinlist="BLA-"+(mux-1)+"-0 BLB-"+(mux-1)+"-0 BLXA-"+(mux-1)+"-0 BLXB-"+(mux-1)+"-0 " + "RDWLA-3-0 RDWLB-3-0 RWLA[0] RWLA[1] RWLB[0] RWLB[1] "+"VDDC VSS "+"WLA-"+(rows-1)+"-0 WLB-"+(rows-1)+"-0";
	block.addOwnPin(pinlist);
	// The row count is split into n full groups of 48 and a remainder m; rows=128 gives n=2 and
	// m=32.
	int m = rows%48;
	int n = rows/48;
	Subckt bitcell = S013EELPDP_bitcell48xM(48,mux);
	// bitcell_top and bitcell_48 are both built before the branch, whichever one it uses.
	Subckt bitcell_top = S013EELPDP_bitcellNxM_top(m,mux);
	Subckt bitcell_48 = S013EELPDP_bitcellNxM_top(48,mux);
	Subckt bitcell_RD = S013EELPDP_bitcell2xN_RD(mux);
	block.addSubcell("BLA-"+(mux-1)+"-0"+" BLB-"+(mux-1)+"-0"+" BLXA-"+(mux-1)+"-0 BLXB-"+(mux-1)+"-0"+" VDDC VSS "+ "RWLA[0] RWLA[1] RWLB[0] RWLB[1]",bitcell_RD);
	// Fewer than 48 rows: only the top block of size m, over all rows.
	if(n==0){
	    block.addSubcell("BLA-"+(mux-1)+"-0" +" BLB-"+(mux-1)+"-0"+" BLXA-"+(mux-1)+"-0 BLXB-"+(mux-1)+"-0"+" RDWLA-3-0 " +" RDWLB-3-0 VDDC VSS "+"WLA-"+(rows-1)+"-0 WLB-"+(rows-1)+"-0",bitcell_top);
	}
	else if(n==1&&m==0){
	    block.addSubcell("BLA-"+(mux-1)+"-0" +" BLB-"+(mux-1)+"-0"+" BLXA-"+(mux-1)+"-0 BLXB-"+(mux-1)+"-0"+" RDWLA-3-0 " +" RDWLB-3-0 VDDC VSS "+"WLA-"+(rows-1)+"-0 WLB-"+(rows-1)+"-0",bitcell_48);
	}
	else if(n>1&&m==0){
	    for(int i=1;i<n;i++){
		block.addSubcell("BLA-"+(mux-1)+"-0"+" BLB-"+(mux-1)+"-0"+" BLXA-"+(mux-1)+"-0"+" BLXB-"+(mux-1)+"-0 VDDC VSS" +" WLA-"+(i*48-1)+"-"+(i-1)*48+" WLB-"+(i*48-1)+"-"+(i-1)*48,bitcell);
	    }
	    block.addSubcell("BLA-"+(mux-1)+"-0" +" BLB-"+(mux-1)+"-0"+" BLXA-"+(mux-1)+"-0 BLXB-"+(mux-1)+"-0"+" RDWLA-3-0 " +" RDWLB-3-0 VDDC VSS "+"WLA-"+(rows-1)+"-"+(rows-48)+" WLB-"+(rows-1)+"-"+(rows-48),bitcell_48);
	}
	else if(n>=1&&m!=0){
	    for(int i=1;i<=n;i++){
		block.addSubcell("BLA-"+(mux-1)+"-0"+" BLB-"+(mux-1)+"-0"+" BLXA-"+(mux-1)+"-0 BLXB-"+(mux-1)+"-0 VDDC VSS" +" WLA-"+(i*48-1)+"-"+(i-1)*48+" WLB-"+(i*48-1)+"-"+(i-1)*48,bitcell);
	    }
	    block.addSubcell("BLA-"+(mux-1)+"-0" +" BLB-"+(mux-1)+"-0"+" BLXA-"+(mux-1)+"-0 BLXB-"+(mux-1)+"-0"+" RDWLA-3-0 "+" RDWLB-3-0 VDDC VSS "+"WLA-"+(rows-1)+"-"+(n*48)+" WLB-"+(rows-1)+"-"+(n*48),bitcell_top);
	}
	return addSubckt(block);
    }
    /**
     * Same row split and branches as S013EELPDP_arrayNxM, but the top block is the mid_top
     * variant, and it and the outer pin list carry the extra RDWLA_MID and RDWLB_MID buses.
     */
    private Subckt S013EELPDP_arrayNxM_mid(int rows,int mux,int bits) {
	String name = "S013EELPDP_array"+rows+"x"+mux+"_mid";
	Subckt block = new Subckt(name);
	String pinlist="BLA-"+(mux-1)+"-0 BLB-"+(mux-1)+"-0 BLXA-"+(mux-1)+"-0 BLXB-"+(mux-1)+"-0 " + "RDWLA-3-0 RDWLA_MID-3-0 RDWLB-3-0 RDWLB_MID-3-0 " + "RWLA[0] RWLA[1] RWLB[0] RWLB[1] "+"VDDC VSS "+"WLA-"+(rows-1)+"-0 WLB-"+(rows-1)+"-0";
	block.addOwnPin(pinlist);
	int m = rows%48;
	int n = rows/48;
	Subckt bitcell = S013EELPDP_bitcell48xM(48,mux);
	Subckt bitcell_top = S013EELPDP_bitcellNxM_mid_top(m,mux,bits);
	Subckt bitcell_48 = S013EELPDP_bitcellNxM_mid_top(48,mux,bits);
	Subckt bitcell_RD = S013EELPDP_bitcell2xN_RD(mux);
	block.addSubcell("BLA-"+(mux-1)+"-0"+" BLB-"+(mux-1)+"-0"+" BLXA-"+(mux-1)+"-0 BLXB-"+(mux-1)+"-0"+" VDDC VSS "+ "RWLA[0] RWLA[1] RWLB[0] RWLB[1]",bitcell_RD);
	if(n==0){
	    block.addSubcell("BLA-"+(mux-1)+"-0" +" BLB-"+(mux-1)+"-0"+" BLXA-"+(mux-1)+"-0 BLXB-"+(mux-1)+"-0"+" RDWLA-3-0 RDWLA_MID-3-0 "+"RDWLB-3-0 RDWLB_MID-3-0 VDDC VSS "+"WLA-"+(rows-1)+"-0 WLB-"+(rows-1)+"-0",bitcell_top);
	}
	else if(n==1&&m==0){
	    block.addSubcell("BLA-"+(mux-1)+"-0" +" BLB-"+(mux-1)+"-0"+" BLXA-"+(mux-1)+"-0 BLXB-"+(mux-1)+"-0"+" RDWLA-3-0 RDWLA_MID-3-0 "+"RDWLB-3-0 RDWLB_MID-3-0 VDDC VSS "+"WLA-"+(rows-1)+"-0 WLB-"+(rows-1)+"-0",bitcell_48);
	}
	else if(n>1&&m==0){
	    for(int i=1;i<n;i++){
		block.addSubcell("BLA-"+(mux-1)+"-0"+" BLB-"+(mux-1)+"-0"+" BLXA-"+(mux-1)+"-0"+" BLXB-"+(mux-1)+"-0 VDDC VSS" +" WLA-"+(i*48-1)+"-"+(i-1)*48+" WLB-"+(i*48-1)+"-"+(i-1)*48,bitcell);
	    }
	    block.addSubcell("BLA-"+(mux-1)+"-0" +" BLB-"+(mux-1)+"-0"+" BLXA-"+(mux-1)+"-0 BLXB-"+(mux-1)+"-0"+" RDWLA-3-0 RDWLA_MID-3-0 "+"RDWLB-3-0 RDWLB_MID-3-0 VDDC VSS "+"WLA-"+(rows-1)+"-"+(rows-48)+" WLB-"+(rows-1)+"-"+(rows-48),bitcell_48);
	}
	else if(n>=1&&m!=0){
	    for(int i=1;i<=n;i++){
		block.addSubcell("BLA-"+(mux-1)+"-0"+" BLB-"+(mux-1)+"-0"+" BLXA-"+(mux-1)+"-0 BLXB-"+(mux-1)+"-0 VDDC VSS" +" WLA-"+(i*48-1)+"-"+(i-1)*48+" WLB-"+(i*48-1)+"-"+(i-1)*48,bitcell);
	    }
	    block.addSubcell("BLA-"+(mux-1)+"-0" +" BLB-"+(mux-1)+"-0"+" BLXA-"+(mux-1)+"-0 BLXB-"+(mux-1)+"-0"+" RDWLA-3-0 RDWLA_MID-3-0 "+"RDWLB-3-0 RDWLB_MID-3-0 VDDC VSS "+"WLA-"+(rows-1)+"-"+(n*48)+" WLB-"+(rows-1)+"-"+(n*48),bitcell_top);
	}
	return addSubckt(block);
    }
    /**
     * Holds bits copies of arrayNxM, one per mux-column slice, plus two feedback edge instances;
     * rows 128, mux 4, bits 4 gives "S013EELPDP_arrayX128Y4D4_right".
     */
    private Subckt S013EELPDP_arrayNxM_right(int rows,int mux,int bits) {
	String name = "S013EELPDP_arrayX"+rows+"Y"+mux+"D"+bits+"_right";
	Subckt block = new Subckt(name);
	String pinlist="BLA-"+(bits*mux-1)+"-0 BLB-"+(bits*mux-1)+"-0 BLXA-"+(bits*mux-1)+"-0 BLXB-"+(bits*mux-1)+"-0 " +"RWLA[0] RWLA[1] RWLB[0] RWLB[1] STWLA STWLB VDDC VSS "+"WLA-"+(rows-1)+"-0 WLB-"+(rows-1)+"-0 DBL";
	block.addOwnPin(pinlist);
	Subckt fb = S013EELPDP_edge_stN_FB_right(rows);
	Subckt bitcell = S013EELPDP_arrayNxM(rows,mux);
	// The first edge instance puts its DBL pin on net45, which no other instance here uses; the
	// second connects to the DBL pin.
	block.addSubcell("net45 RWLA[0] RWLA[1] STWLA VDDC VSS WLA-"+(rows-1)+"-0",fb);
	block.addSubcell("DBL RWLA[0] RWLA[1] STWLA VDDC VSS WLA-"+(rows-1)+"-0",fb);
	for(int i=0; i<bits; i++){
	    // Slice i takes columns (i+1)*mux-1 down to i*mux; mux 4, i=2 gives BLA-11-8. The eight
	    // entries after the buses fill RDWLA-3-0 and then RDWLB-3-0: only the second wire of each
	    // gets STWLA or STWLB, and the rest get VSS.
	    block.addSubcell("BLA-"+((i+1)*mux-1)+"-"+i*mux+" BLB-"+((i+1)*mux-1)+"-"+i*mux+" BLXA-"+((i+1)*mux-1)+"-"+i*mux +" BLXB-"+((i+1)*mux-1)+"-"+i*mux+" VSS STWLA VSS VSS VSS STWLB VSS VSS RWLA[0] RWLA[1] RWLB[0] RWLB[1] VDDC VSS WLA-"+(rows-1)+"-0 WLB-"+(rows-1)+"-0",bitcell);
	}
	return addSubckt(block);
    }
    /**
     * Holds bits column slices, of which exactly one uses the mid array; slices after it take STWL
     * wiring and slices before it are tied to VSS.
     */
    private Subckt S013EELPDP_arrayNxM_left(int rows,int mux,int bits) {
	String name = "S013EELPDP_arrayX"+rows+"Y"+mux+"D"+bits+"_left";
	Subckt block = new Subckt(name);
	String pinlist="BLA-"+(bits*mux-1)+"-0 BLB-"+(bits*mux-1)+"-0 BLXA-"+(bits*mux-1)+"-0 BLXB-"+(bits*mux-1)+"-0 " +"RWLA[0] RWLA[1] RWLB[0] RWLB[1] STWLA STWLB VDDC VSS "+"WLA-"+(rows-1)+"-0 WLB-"+(rows-1)+"-0 DBL";
	block.addOwnPin(pinlist);
	// m = (bits/4)*2 picks the slice for the mid array: bits 8 gives 4, bits 6 gives 2, and bits
	// below 4 give 0. m stays below bits for any bits of 1 or more, so the mid array is placed
	// once.
	int m = bits/4;
	m*=2;
	Subckt fb = S013EELPDP_edge_stN_FB_left(rows);
	Subckt bitcell = S013EELPDP_arrayNxM(rows,mux);
	Subckt mid = S013EELPDP_arrayNxM_mid(rows,mux,bits);
	// The first edge instance gets VSS on its STWLA pin and net52 as its DBL.
	block.addSubcell("net52 RWLA[0] RWLA[1] VSS VDDC VSS WLA-"+(rows-1)+"-0",fb);
	block.addSubcell("DBL RWLA[0] RWLA[1] STWLA VDDC VSS WLA-"+(rows-1)+"-0",fb);
	for(int i=0; i<bits; i++){
	    if(i==m) {
		// The mid array takes 16 RDWL wires in the order RDWLA, RDWLA_MID, RDWLB, RDWLB_MID, four
		// each. Positionally, RDWLA and RDWLA_MID each get STWLA on their middle two wires, and
		// RDWLB and RDWLB_MID each get STWLB on their middle two.
		block.addSubcell("BLA-"+((i+1)*mux-1)+"-"+i*mux+" BLB-"+((i+1)*mux-1)+"-"+i*mux+" BLXA-"+((i+1)*mux-1)+"-"+i*mux +" BLXB-"+((i+1)*mux-1)+"-"+i*mux+" VSS STWLA STWLA VSS VSS STWLA STWLA VSS VSS STWLB STWLB VSS VSS STWLB STWLB VSS RWLA[0] RWLA[1] RWLB[0] RWLB[1] VDDC VSS WLA-"+(rows-1)+"-0 WLB-"+(rows-1)+"-0",mid);
	    }
	    else if(i>m){
		// Slices after the mid one get STWLA on the middle two RDWLA wires and STWLB on the middle
		// two RDWLB wires.
		block.addSubcell("BLA-"+((i+1)*mux-1)+"-"+i*mux+" BLB-"+((i+1)*mux-1)+"-"+i*mux+" BLXA-"+((i+1)*mux-1)+"-"+i*mux +" BLXB-"+((i+1)*mux-1)+"-"+i*mux+" VSS STWLA STWLA VSS VSS STWLB STWLB VSS RWLA[0] RWLA[1] RWLB[0] RWLB[1] VDDC VSS WLA-"+(rows-1)+"-0 WLB-"+(rows-1)+"-0",bitcell);
	    }
	    else
		block.addSubcell("BLA-"+((i+1)*mux-1)+"-"+i*mux+" BLB-"+((i+1)*mux-1)+"-"+i*mux+" BLXA-"+((i+1)*mux-1)+"-"+i*mux +" BLXB-"+((i+1)*mux-1)+"-"+i*mux+" VSS VSS VSS VSS VSS VSS VSS VSS RWLA[0] RWLA[1] RWLB[0] RWLB[1] VDDC VSS WLA-"+(rows-1)+"-0 WLB-"+(rows-1)+"-0",bitcell);
	}
	return addSubckt(block);
    }
    /**
     * Leaf with six pins and two children, bitcell_st and blstrap_half.
     */
    private Subckt S013EELPDP_bitcell_RWLA() {
	Subckt block = leaf("S013EELPDP_bitcell_RWLA");
	if( block==null ) return null;
	String pinlist="BXB DUM_BL RWL[0] RWL[1] VDDC VSS";
	block.addOwnPin(pinlist);
	block.addSubcell(PinList.NULL(),S013EELPDP_bitcell_st());
	block.addSubcell(PinList.NULL(),S013EELPDP_blstrap_half());
	return addSubckt(block);
    }
    /**
     * Leaf wrapping bitcell_st_stwl, with two BB/BXB ends and four word lines.
     */
    private Subckt S013EELPDP_bitcell_st4a_TW() {
	Subckt block = leaf("S013EELPDP_bitcell_st4a_TW");
	if( block==null ) return null;
	String pinlist="BB0 BB3 BXB0 BXB3 VDDC VSS WLA[3] WLA[2] WLA[1] WLA[0]";
	block.addOwnPin(pinlist);
	block.addSubcell(PinList.NULL(),S013EELPDP_bitcell_st_stwl());
	return addSubckt(block);
    }
    /**
     * Leaf with one STWLA input, listing st4a_TW and a half strap as children.
     */
    private Subckt S013EELPDP_bitcell_STWLA() {
	Subckt block = leaf("S013EELPDP_bitcell_STWLA");
	if( block==null ) return null;
	String pinlist="BB0 BXB0 STWLA VDDC VSS";
	block.addOwnPin(pinlist);
	block.addSubcell(PinList.NULL(),S013EELPDP_bitcell_st4a_TW());
	block.addSubcell(PinList.NULL(),S013EELPDP_blstrap_half());
	return addSubckt(block);
    }
    /**
     * st8a names its third pin DUMBL and st8b names it DUM_BL; the connection strings give DUM_BL
     * in that third place for both.
     */
    private Subckt S013EELPDP_bitcell_st8a() {
	Subckt block = leaf("S013EELPDP_bitcell_st8a");
	if( block==null ) return null;
	String pinlist="BXB0 BXB7 DUMBL VDDC VSS WLA-7-0";
	block.addOwnPin(pinlist);
	block.addSubcell(PinList.NULL(),S013EELPDP_bitcell_st());
	return addSubckt(block);
    }
    private Subckt S013EELPDP_bitcell_st8b() {
	Subckt block = leaf("S013EELPDP_bitcell_st8b");
	if( block==null ) return null;
	String pinlist="BXB0 BXB7 DUM_BL VDDC VSS WLA-7-0";
	block.addOwnPin(pinlist);
	block.addSubcell(PinList.NULL(),S013EELPDP_bitcell_st());
	return addSubckt(block);
    }
    /**
     * Pairs two YMXNSAWR_BW instances, adding the B-side copy before the A-side copy, each with
     * its own BWEN, clocks, data, DOUT, SACK, WE and YX (plus YAX for mux 16). A mux value other
     * than 2, 4, 8 or 16 gets no YX pins and no instances.
     */
    private Subckt S013EELPDP_YMXNSAWR_AB_BW(int mux) {
	String name = "S013EELPDP_YMX"+mux+"SAWR_AB_BW";
	Subckt block = new Subckt(name);
	String pinlist="";
	pinlist = "BLA-"+(mux-1)+"-0 BLB-"+(mux-1)+"-0 BLXA-"+(mux-1)+"-0 BLXB-"+(mux-1)+"-0 "+
	          "BWENA BWENB CLKA CLKB CLKXA CLKXB DATAA DATAB DOUTA DOUTB" +
		  " SACK1A SACK1B SACK4A SACK4B VDDP VSS WEA WEB ";
	// Mux 2 and 4 both use four-wire YX buses; mux 8 and 16 use eight wires.
	if(mux == 2) pinlist += " YXA-3-0 YXB-3-0";
	else if(mux == 4) pinlist += " YXA-3-0 YXB-3-0";
	else if(mux == 8) pinlist += " YXA-7-0 YXB-7-0";
	else if(mux == 16) pinlist += " YXA-7-0 YXB-7-0 YAXA YAXB";
	block.addOwnPin(pinlist);
	Subckt bitcell = S013EELPDP_YMXNSAWR_BW(mux);
	if(mux == 16) {
		block.addSubcell(	"BLB-"+(mux-1)+"-0"+" BLXB-"+(mux-1)+"-0"+
				" BWENB CLKB CLKXB DATAB DOUTB SACK1B"+
				" SACK4B VDDP VSS WEB YAXB YXB-7-0"
				,bitcell);
		block.addSubcell(	"BLA-"+(mux-1)+"-0"+" BLXA-"+(mux-1)+"-0"+
				" BWENA CLKA CLKXA DATAA DOUTA SACK1A"+
				" SACK4A VDDP VSS WEA YAXA YXA-7-0"
				,bitcell);
	}
	else if(mux == 8) {
		block.addSubcell(	"BLB-"+(mux-1)+"-0"+" BLXB-"+(mux-1)+"-0"+
				" BWENB CLKB CLKXB DATAB DOUTB SACK1B"+
				" SACK4B VDDP VSS WEB YXB-7-0"
				,bitcell);
		block.addSubcell(	"BLA-"+(mux-1)+"-0"+" BLXA-"+(mux-1)+"-0"+
				" BWENA CLKA CLKXA DATAA DOUTA SACK1A"+
				" SACK4A VDDP VSS WEA YXA-7-0"
				,bitcell);
	}
	else if(mux == 4) {
		block.addSubcell(	"BLB-"+(mux-1)+"-0"+" BLXB-"+(mux-1)+"-0"+
				" BWENB CLKB CLKXB DATAB DOUTB SACK1B"+
				" SACK4B VDDP VSS WEB YXB-3-0"
				,bitcell);
		block.addSubcell(	"BLA-"+(mux-1)+"-0"+" BLXA-"+(mux-1)+"-0"+
				" BWENA CLKA CLKXA DATAA DOUTA SACK1A"+
				" SACK4A VDDP VSS WEA YXA-3-0"
				,bitcell);
	}
	else if(mux == 2) {
		block.addSubcell(	"BLB-"+(mux-1)+"-0"+" BLXB-"+(mux-1)+"-0"+
				" BWENB CLKB CLKXB DATAB DOUTB SACK1B"+
				" SACK4B VDDP VSS WEB YXB-3-0"
				,bitcell);
		block.addSubcell(	"BLA-"+(mux-1)+"-0"+" BLXA-"+(mux-1)+"-0"+
				" BWENA CLKA CLKXA DATAA DOUTA SACK1A"+
				" SACK4A VDDP VSS WEA YXA-3-0"
				,bitcell);

	}
	return addSubckt(block);
    }
    /**
     * Places bits copies of YMXNSAWR_AB_BW, naming the result by mux, bits and orient; mux 4, bits
     * 5, "left" gives "S013EELPDP_YMX4D5_SAWR_left".
     */
    private Subckt S013EELPDP_YMXNSAWR_O(int mux,int bits,String orient) {
	String name = "S013EELPDP_YMX"+mux+"D"+bits+"_SAWR_"+orient;
	Subckt block = new Subckt(name);
	String pinlist="";
	pinlist = "BLA-"+(bits*mux-1)+"-0 BLB-"+(bits*mux-1)+"-0 BLXA-"+(bits*mux-1)+"-0 BLXB-"+(bits*mux-1)+"-0 "+
	          "BWENA-"+(bits-1)+"-0 BWENB-"+(bits-1)+"-0 CLKA CLKB CLKXA CLKXB DATAA-"+(bits-1)+"-0 DATAB-"+(bits-1)+"-0 DOUTA-"+(bits-1)+"-0 DOUTB-"+(bits-1)+"-0 "+
		  " SACK1A SACK1B SACK4A SACK4B VDDP VSS WEA WEB ";
	if(mux == 2) pinlist += " YXA-3-0 YXB-3-0";
	else if(mux == 4) pinlist += " YXA-3-0 YXB-3-0";
	else if(mux == 8) pinlist += " YXA-7-0 YXB-7-0";
	else if(mux == 16) pinlist += " YXA-7-0 YXB-7-0 YAXA YAXB";
	block.addOwnPin(pinlist);
	Subckt bitcell = S013EELPDP_YMXNSAWR_AB_BW(mux);
	// Copy i takes columns (i+1)*mux-1 down to i*mux and bit i of each per-bit bus; with mux 4,
	// i=1 gets BLA-7-4, BWENA[1] and DATAA[1]. Clocks, SACK, WE and YX are shared by all copies.
	for(int i=0;i<bits;i++) {
		if(mux == 16) {
		block.addSubcell(	"BLA-"+(((i+1)*mux)-1)+"-"+(i*mux)+" BLB-"+(((i+1)*mux)-1)+"-"+(i*mux)+" BLXA-"+(((i+1)*mux)-1)+"-"+(i*mux)+" BLXB-"+(((i+1)*mux)-1)+"-"+(i*mux)+
						" BWENA["+i+"] BWENB["+i+"] CLKA CLKB CLKXA CLKXB DATAA["+i+"] DATAB["+i+"] DOUTA["+i+"] DOUTB["+i+"]"+
						" SACK1A SACK1B SACK4A SACK4B VDDP VSS WEA WEB YXA-7-0 YXB-7-0 YAXA YAXB"
						,bitcell);
		}
		else if(mux == 8) {
		block.addSubcell(	"BLA-"+(((i+1)*mux)-1)+"-"+(i*mux)+" BLB-"+(((i+1)*mux)-1)+"-"+(i*mux)+" BLXA-"+(((i+1)*mux)-1)+"-"+(i*mux)+" BLXB-"+(((i+1)*mux)-1)+"-"+(i*mux)+
						" BWENA["+i+"] BWENB["+i+"] CLKA CLKB CLKXA CLKXB DATAA["+i+"] DATAB["+i+"] DOUTA["+i+"] DOUTB["+i+"]"+
						" SACK1A SACK1B SACK4A SACK4B VDDP VSS WEA WEB YXA-7-0 YXB-7-0"
						,bitcell);
		}
		else if(mux == 4) {
		block.addSubcell(	"BLA-"+(((i+1)*mux)-1)+"-"+(i*mux)+" BLB-"+(((i+1)*mux)-1)+"-"+(i*mux)+" BLXA-"+(((i+1)*mux)-1)+"-"+(i*mux)+" BLXB-"+(((i+1)*mux)-1)+"-"+(i*mux)+
						" BWENA["+i+"] BWENB["+i+"] CLKA CLKB CLKXA CLKXB DATAA["+i+"] DATAB["+i+"] DOUTA["+i+"] DOUTB["+i+"]"+
						" SACK1A SACK1B SACK4A SACK4B VDDP VSS WEA WEB YXA-3-0 YXB-3-0"
						,bitcell);
		}
		else if(mux == 2) {
		block.addSubcell(	"BLA-"+(((i+1)*mux)-1)+"-"+(i*mux)+" BLB-"+(((i+1)*mux)-1)+"-"+(i*mux)+" BLXA-"+(((i+1)*mux)-1)+"-"+(i*mux)+" BLXB-"+(((i+1)*mux)-1)+"-"+(i*mux)+
						" BWENA["+i+"] BWENB["+i+"] CLKA CLKB CLKXA CLKXB DATAA["+i+"] DATAB["+i+"] DOUTA["+i+"] DOUTB["+i+"]"+
						" SACK1A SACK1B SACK4A SACK4B VDDP VSS WEA WEB YXA-3-0 YXB-3-0"
						,bitcell);
		}
	}
	return addSubckt(block);
    }
    /**
     * Chains N/8 st8b cells from BXB0 to BXB7 through net[i]. It is only called with 48, which
     * gives six cells: BXB0 to net[0] on WLA-7-0, and so on up to net[4] to BXB7 on WLA-47-40.
     */
    private Subckt S013EELPDP_bitcell_st2x48(int N) {
	String name = "S013EELPDPH_bitcell_st2x"+N;
	Subckt block = new Subckt(name);
	String pinlist = "BXB0 BXB7 DUM_BL VDDC VSS WLA-"+(N-1)+"-0 " ;
	block.addOwnPin(pinlist);
	Subckt bitcell = S013EELPDP_bitcell_st8b();
	Subckt strap = S013EELPDP_blstrap();
	block.addSubcell("DUM_BL DUM_BL BXB7 BXB7 VDDC VSS ",strap);
	for(int i=0;i<N/8;i++){
	    if(i==0)
		block.addSubcell("BXB0 net[0] DUM_BL  VDDC VSS WLA-7-0",bitcell);
	    else if (i!=(N/8-1))
		block.addSubcell("net["+(i-1)+"] net["+i+"] DUM_BL  VDDC VSS WLA-"+(i*8+7)+"-"+i*8,bitcell);
	    else
		block.addSubcell("net["+(i-1)+"] BXB7 DUM_BL  VDDC VSS WLA-"+(N-1)+"-"+(N-8),bitcell);
	}
	return addSubckt(block);
    }
    /**
     * Builds one edge column of rows cells, using the same 48-row split as arrayNxM and chaining
     * the segments from BXB0 to BXB7 through net[i].
     */
    private Subckt S013EELPDP_edge_stN(int rows) {
	String name = "S013EELPDPH_edge_st"+rows;
	Subckt block = new Subckt(name);
	String pinlist = "BXB0 BXB7 DUM_BL VDDC VSS WLA-"+(rows-1)+"-0 " ;
	block.addOwnPin(pinlist);
	int m = rows%48;
	int n = rows/48;
	Subckt bitcell = S013EELPDP_bitcell_st2x48(48);
	Subckt bitcell_top = S013EELPDP_bitcell_st2xN_top(m);
	Subckt bitcell_48 = S013EELPDP_bitcell_st2xN_top(48);
	// Fewer than 48 rows: a single top segment.
	if(n==0){
	    block.addSubcell("BXB0 BXB7 DUM_BL VDDC VSS WLA-"+(rows-1)+"-0",bitcell_top);
	}
	else if(n==1&&m==0){
	    block.addSubcell("BXB0 BXB7 DUM_BL VDDC VSS WLA-"+(rows-1)+"-0",bitcell_48);
	}
	else if(n>1&&m==0){
	    for(int i=0;i<n;i++){
		if(i==0)
		    block.addSubcell("BXB0 net[0] DUM_BL VDDC VSS WLA-47-0",bitcell);
		else if (i!=(n-1))
		    block.addSubcell("net["+(i-1)+"] net["+i+"] DUM_BL  VDDC VSS WLA-"+(i*48+47)+"-"+i*48,bitcell);
		else
		    block.addSubcell("net["+(i-1)+"] BXB7 DUM_BL  VDDC VSS WLA-"+(rows-1)+"-"+(i*48),bitcell_48);
	    }
	}
	else if(n>=1&&m!=0){
	    for(int i=0;i<n;i++){
		if(i==0)
		    block.addSubcell("BXB0 net[0] DUM_BL VDDC VSS WLA-47-0",bitcell);
		else
		    block.addSubcell("net["+(i-1)+"] net["+i+"] DUM_BL  VDDC VSS WLA-"+(i*48+47)+"-"+i*48,bitcell);
	    }
	    block.addSubcell("net["+(n-1)+"] BXB7 DUM_BL VDDC VSS WLA-"+(rows-1)+"-"+(n*48),bitcell_top);
	}
	return addSubckt(block);
    }
    /**
     * The edge column's BXB0 goes to net037, which the RWLA cell also uses, and its BXB7 goes to
     * net24, which the STWLA cell also uses. All three instances share DBL, which doubles as the
     * column's DUM_BL.
     */
    private Subckt S013EELPDP_edge_stN_FB_right(int rows) {
	String name = "S013EELPDPH_edge_st"+rows+"_FB_right";
	Subckt block = new Subckt(name);
	String pinlist = "DBL RWLA[0] RWLA[1] STWLA VDDC VSS WLA-"+(rows-1)+"-0 " ;
	block.addOwnPin(pinlist);
	Subckt bitcell = S013EELPDP_edge_stN(rows);
	Subckt stwla = S013EELPDP_bitcell_STWLA();
	Subckt rwl = S013EELPDP_bitcell_RWLA();
	block.addSubcell("DBL net24 STWLA VDDC VSS",stwla);
	block.addSubcell("net037 DBL RWLA[0] RWLA[1] VDDC VSS",rwl);
	block.addSubcell("net037 net24 DBL VDDC VSS WLA-"+(rows-1)+"-0",bitcell);
	return addSubckt(block);
    }
    /**
     * Same body as S013EELPDP_edge_stN_FB_right; only the generated cell name differs.
     */
    private Subckt S013EELPDP_edge_stN_FB_left(int rows) {
	String name = "S013EELPDPH_edge_st"+rows+"_FB_left";
	Subckt block = new Subckt(name);
	String pinlist = "DBL RWLA[0] RWLA[1] STWLA VDDC VSS WLA-"+(rows-1)+"-0 " ;
	block.addOwnPin(pinlist);
	Subckt bitcell = S013EELPDP_edge_stN(rows);
	Subckt stwla = S013EELPDP_bitcell_STWLA();
	Subckt rwl = S013EELPDP_bitcell_RWLA();
	block.addSubcell("DBL net24 STWLA VDDC VSS",stwla);
	block.addSubcell("net037 DBL RWLA[0] RWLA[1] VDDC VSS",rwl);
	block.addSubcell("net037 net24 DBL VDDC VSS WLA-"+(rows-1)+"-0",bitcell);
	return addSubckt(block);
    }
    /**
     * Like bitcell2xN, plus one half strap per column on BLB[i] and BLXB[i].
     */
    private Subckt S013EELPDP_bitcell2xN_RD(int mux) {
	String name = "S013EELPDPH_bitcell2x"+mux+"_RD";
	Subckt block = new Subckt(name);
	String pinlist="BLA-"+(mux-1)+"-0 BLB-"+(mux-1)+"-0 BLXA-"+(mux-1)+"-0 BLXB-"+(mux-1)+"-0 " + "VDDC VSS WLA-1-0 WLB-1-0";
	block.addOwnPin(pinlist);
	Subckt bitcell = S013EELPDP_bitcell2x2();
	Subckt strap_half = S013EELPDP_blstrap_half();
	for(int i=0;i<(mux/2);i++){
	    block.addSubcell("BLA-"+(i*2+1)+"-" +i*2+" BLB-"+(i*2+1)+"-" +i*2+" BLXA-"+(i*2+1)+"-" +i*2+" BLXB-"+(i*2+1)+"-" +i*2+" " + "VDDC VSS WLA-1-0 WLB-1-0",bitcell);
	}
	for(int i=0;i<mux;i++){
	    block.addSubcell("BLB["+i+"] BLXB["+i+"] "+" VDDC VSS ",strap_half);
	}
	return addSubckt(block);
    }
    /**
     * Fourteen pins with four word lines per side; the array builders drive them with RDWLA-3-0
     * and RDWLB-3-0, or with all VSS.
     */
    private Subckt S013EELPDP_bitcell2x2_STWL() {
	Subckt block = leaf("S013EELPDP_bitcell2x2_STWL");
	if( block==null ) return null;
	String pinlist="BB0 BB3 BXB0 BXB3 VDDC VSS WLA[3] WLA[2] WLA[1] WLA[0] WLB[3] WLB[2] WLB[1] WLB[0]";
	block.addOwnPin(pinlist);
	block.addSubcell(PinList.NULL(),BITCELL8T());
	return addSubckt(block);
    }
    /**
     * Builds and returns the root block. Its name is ip_code with "_X", rows, "Y", mux and "D",
     * bits, followed by "_BW" when bytewrite is set and "_S" when sop is set. The bits are split
     * between a left half and a right half, each with its own column block and array.
     */
    private Subckt S013EELPDP_XNYMDB(int rows,int mux,int bits){
	String name = ip_code+"_X"+rows+"Y"+mux+"D"+bits;
	String bwen = "";
	String bwen_l = "";
	String bwen_r = "";
	String tie_str_10 = "";
	String tie_str_32 = "";
	int bits_l = 0;
	int bits_r = 0;
	// The left half takes the extra bit when bits is odd: bits 9 gives 5 on the left and 4 on the
	// right.
	bits_l = (bits/2)+(bits%2);
	bits_r = bits/2;
	// With bytewrite, each half's BWENA wires are tied to TieHA and its BWENB wires come from the
	// outer BWENB bus. For bits 9, bwen_r is four TieHA followed by BWENB-8-5, and bwen_l is five
	// TieHA followed by BWENB-4-0.
	if(bytewrite) {
		name += "_BW";
		bwen = " BWENB-"+(bits-1)+"-0";
		for(int i=bits_l;i<bits;i++) {
		    bwen_r = bwen_r+" TieHA ";
		}
		bwen_r = bwen_r+" BWENB-"+(bits-1)+"-"+(bits-bits_r);
		for(int i=0;i<bits_l;i++) {
		    bwen_l = bwen_l+" TieHA ";
		}
		bwen_l = bwen_l+" BWENB-"+(bits_l-1)+"-0";
	}
	else {
		// Without bytewrite there is no outer BWENB pin: BWENA is tied to TieHA and BWENB to TieLB
		// in both halves.
		bwen = "";
		for(int i=bits_l;i<bits;i++) {
		    bwen_r = bwen_r+" TieHA ";
		}
		for(int i=bits_l;i<bits;i++) {
		    bwen_r = bwen_r+" TieLB ";
		}
		for(int i=0;i<bits_l;i++) {
		    bwen_l = bwen_l+" TieHA ";
		}
		for(int i=0;i<bits_l;i++) {
		    bwen_l = bwen_l+"  TieLB ";
		}
	}
	if(sop) {
		// This sets the inherited field S, which the outer pin list below then uses.
		S = "SA-3-0  SB-3-0 VMINEA VMINEB RDEA RDEB ";
		name += "_S";
		tie_str_10 = "S-1-0 VMINE";
	}
	else {
		S="";
		if((rows >= 32)&&(rows<=64)) {
			tie_str_10 = "TIE_HIGH TIE_HIGH";
			tie_str_32 = "TIE_HIGH TIE_LOW";
		}
		else if((rows>64)&&(rows<=128)) {
			tie_str_10 = "TIE_HIGH TIE_HIGH";
			tie_str_32 = "TIE_LOW TIE_HIGH";
		}
		else {
			tie_str_10 = "TIE_HIGH TIE_HIGH";
			tie_str_32 = "TIE_LOW TIE_LOW";
		}
	}
	Subckt block = new Subckt(name);
	// Address width from rows*mux, rounded and then raised by one if it came out below the exact
	// value: rows 80 and mux 4 give 320, about 8.32, which rounds to 8 and is raised to 9.
	double add1 = Math.log(rows*mux)/Math.log(2.0);
	String sadd = String.valueOf(add1);
	float add2 = Float.parseFloat(sadd);
	int address = Math.round(add2);
	if(address < add1) address++;
	String vmineA_open = "";
	String vmineB_open = "";
	// Without vmine, VMINE on each side is tied low; with it, the outer VMINEA and VMINEB pins are
	// used (declared through S when sop is set).
	if(vmine) {
	vmineA_open = " VMINEA ";
	vmineB_open = " VMINEB ";
	}
	else {
	vmineA_open = " TieLA ";
	vmineB_open = " TieLB ";
	}
	String rdeA_open = "";
	String rdeB_open = "";
	// Likewise for RDE: tied low unless redundancy is set.
	if(redundancy) {
	rdeA_open = " RDEA ";
	rdeB_open = " RDEB ";
	}
	else {
	rdeA_open = " TieLA ";
	rdeB_open = " TieLB ";
	}
	// The A and B address buses share the same width, and D and Q each have bits wires; QA is
	// declared here, while QB appears only in the internal wiring.
	String pinlist = "AA-"+(address-1)+"-0 AB-"+(address-1)+"-0 " + bwen + " CENA CENB CLKA CLKB "
	+ " DB-"+(bits-1)+"-0 QA-"+(bits-1)+"-0 "+" " + S + " VDDP VDDC VSS ";
	block.addOwnPin(pinlist);
	// These four instances are the only ones that create the tie nets used by every wiring string
	// below.
	block.addSubcell("TieLB VDDP VSS ",S013EELPDP_LEAFCELL_TieL());
	block.addSubcell("TieLA VDDP VSS",S013EELPDP_LEAFCELL_TieL());
	block.addSubcell("TieHA VDDP VSS ",S013EELPDP_LEAFCELL_TieH());
	block.addSubcell("TieHB VDDP VSS ",S013EELPDP_LEAFCELL_TieH());
	block.addSubcell("ACTRCLKA ACTRCLKXA " + rdeA_open+" RWLLA RWLRA VDDP VSS INTCLKXA",S013EELPDP_LEAFCELL_RWL_DEC());
	block.addSubcell("ACTRCLKB ACTRCLKXB " +rdeB_open+" RWLLB RWLRB VDDP VSS INTCLKXB",S013EELPDP_LEAFCELL_RWL_DEC());
	String shlsa = "";
	String shlsb = "";
	// s3s2 gives S[3] first, while SOP takes S[2] first: "01" gives S[2] TieHA and S[3] TieLA. Any
	// value other than 00, 01 or 10 ties both bits high.
	if(s3s2.equals("00")) {
	shlsa = "TieLA TieLA";
	shlsb = "TieLB TieLB";
	}
	else if(s3s2.equals("01")) {
	shlsa = "TieHA TieLA";
	shlsb = "TieHB TieLB";
	}
	else if(s3s2.equals("10")) {
	shlsa = "TieLA TieHA";
	shlsb = "TieLB TieHB";
	}
	else {
	shlsa = "TieHA TieHA";
	shlsb = "TieHB TieHB";
	}
	// With sop, the S[2] and S[3] wires come from the outer SA and SB buses and s3s2 is ignored.
	if(sop){
	        shlsa=" SA[2] SA[3] ";
	        shlsb=" SB[2] SB[3] ";
	}
	block.addSubcell("DBLA EMCLKA "+shlsa+" STWLA VDDP VSS",S013EELPDP_SOP());
	block.addSubcell("DBLB EMCLKB "+shlsb+" STWLB VDDP VSS",S013EELPDP_SOP());
	// DA_L and DA_L_r fill the DATAA bus of each column block with TieLA; DB feeds DATAB, QA takes
	// DOUTA and QB takes DOUTB.
	String DA_L ="";
	for (int i=0;i<bits_l;i++) {
		DA_L+=" TieLA ";
	}
	String DA_L_r ="";
	for (int i=0;i<bits_r;i++) {
		DA_L_r+=" TieLA ";
	}
	// Order follows YMXNSAWR_O: column buses, then BWENA and BWENB from bwen_l, then the four
	// DCTRCLK nets in the CLKA CLKB CLKXA CLKXB slots, then the data and outputs.
	String ymuxl_pin = "BLA-"+((bits_l*mux)-1)+"-0 BLB-"+((bits_l*mux)-1)+"-0 BLXA-"+((bits_l*mux)-1)+"-0 BLXB-"+((bits_l*mux)-1)+"-0 "
	+bwen_l+" DCTRCLKA DCTRCLKB DCTRCLKXA DCTRCLKXB "+DA_L+" DB-"+(bits_l-1)+"-0 QA-"+(bits_l-1)+"-0 QB-"+(bits_l-1)+"-0 "
	+" SACK1A SACK1B SACK4A SACK4B VDDP VSS WEA WEB ";
	// The right half starts at column bits_l*mux and bit bits_l: bits 9 with mux 4 gives BLA-35-20
	// and DB-8-5.
	String ymuxr_pin = "BLA-"+((bits*mux)-1)+"-"+(bits_l*mux)+" BLB-"+((bits*mux)-1)+"-"+(bits_l*mux)+" BLXA-"+((bits*mux)-1)+"-"+(bits_l*mux)+" BLXB-"+((bits*mux)-1)+"-"+(bits_l*mux)+" "
	+bwen_r+" DCTRCLKA DCTRCLKB DCTRCLKXA DCTRCLKXB "+DA_L_r+" DB-"+(bits-1)+"-"+bits_l+" QA-"+(bits-1)+"-"+bits_l+" QB-"+(bits-1)+"-"+bits_l
	+" SACK1A SACK1B SACK4A SACK4B VDDP VSS WEA WEB ";
	// Mux 4 and 2 use four-wire YX buses, mux 8 and 16 use eight, and mux 16 also adds YAXA and
	// YAXB.
	String yxa_b = mux == 4 ? "YXA-3-0 YXB-3-0" : "YXA-7-0 YXB-7-0";
	if(mux == 16) {
		yxa_b += " YAXA YAXB ";
	}
	if(mux == 2) {
		yxa_b = "YXA-3-0 YXB-3-0";
	}
	block.addSubcell(ymuxl_pin+yxa_b,S013EELPDP_YMXNSAWR_O(mux,bits_l,"left"));
	block.addSubcell(ymuxr_pin+yxa_b,S013EELPDP_YMXNSAWR_O(mux,bits_r,"right"));
	// In the array pin order, RWLA[0] and RWLB[0] get VSS, while RWLA[1] and RWLB[1] get RWLLA and
	// RWLLB; the left array's STWL pins take STWLA and STWLB, and the right array's take VSS.
	String arrayl_pin = "BLA-"+((bits_l*mux)-1)+"-0 BLB-"+((bits_l*mux)-1)+"-0 BLXA-"+((bits_l*mux)-1)+"-0 BLXB-"+((bits_l*mux)-1)+"-0 "+ " VSS RWLLA VSS RWLLB STWLA STWLB VDDC VSS "
	+"WLLA-"+(rows-1)+"-0 WLLB-"+(rows-1)+"-0 DBLA";
	String arrayr_pin = "BLA-"+((bits*mux)-1)+"-"+(bits_l*mux)+" BLB-"+((bits*mux)-1)+"-"+(bits_l*mux)+" BLXA-"+((bits*mux)-1)+"-"+(bits_l*mux)+" BLXB-"+((bits*mux)-1)+"-"+(bits_l*mux)+" VSS RWLRA VSS RWLRB VSS VSS VDDC VSS "
	+"WLRA-"+(rows-1)+"-0 WLRB-"+(rows-1)+"-0 DBLB";
	block.addSubcell(arrayl_pin,S013EELPDP_arrayNxM_left(rows,mux,bits_l));
	block.addSubcell(arrayr_pin,S013EELPDP_arrayNxM_right(rows,mux,bits_r));
	int xdec=(rows/8);
	String pxa ="";
	String pxb ="";
	String pxc ="";
	// The PX bus widths use the same formulas as in S013EELPDP_XDECN, so the decoder pins and
	// these nets line up.
	pxa = "PXAA-" + ((xdec>=4)?3:(xdec-1))+ "-0 ";
	pxb = "PXBA-" + (((xdec-1)/4)>3?3:(xdec-1)/4)+ "-0";
	pxc = "PXCA-" +((xdec-1)/16) + "-0";
	String xdec_pinsA=	"FCKXA-7-0 VDDP VSS WLLA-"+(rows-1)+"-0 WLRA-"+(rows-1)+"-0 "+pxa+" "+pxb+" "+pxc;
	// The B-side decoder string is the A-side one with every "A-" replaced by "B-", which turns
	// FCKXA-7-0, WLLA, WLRA, PXAA, PXBA and PXCA into their B names.
	String xdec_pinsB=	xdec_pinsA.replaceAll("A-", "B-");
	block.addSubcell(xdec_pinsA,S013EELPDP_XDECN(rows));
	block.addSubcell(xdec_pinsB,S013EELPDP_XDECN(rows));
	String A_pin  = "";
	String B_pin  = "";
	// Pads the high address positions with tie-low wires before the real address bus. For mux 16
	// the padding runs from 12 down to address, so address 11 adds two TieLA before AA-10-0.
	if(mux==16) {
		if(address < 13) {
			for(int i=12;i>address-1;i--)
			{
			A_pin += " TieLA ";
			B_pin += " TieLB ";
			}
		}
		A_pin += " AA-"+(address-1)+"-0";
		B_pin += " AB-"+(address-1)+"-0";
	}
	else if(mux==8) {
		if(address < 12) {
			for(int i=11;i>address-1;i--) {
			A_pin += " TieLA ";
			B_pin += " TieLB ";
			}
		}
		// For mux 8 a TieLA is also inserted between address bits 3 and 2: address 10 gives two
		// TieLA, AA-9-3, TieLA, AA-2-0.
		A_pin += " AA-"+(address-1)+"-3 TieLA "+"AA-2-0";
		B_pin += " AB-"+(address-1)+"-3 TieLB "+"AB-2-0";
	}
	else if(mux==4) {
		// For mux 4, address 9 gives two TieLA and then AA-8-0, eleven entries in all.
		if(address < 11) {
			for(int i=10;i>address-1;i--) {
			A_pin += " TieLA ";
			B_pin += " TieLB ";
			}
		}
		A_pin += " AA-"+(address-1)+"-0";
		B_pin += " AB-"+(address-1)+"-0";
	}
	else if(mux==2) {
		if(address < 10) {
			for(int i=9;i>address-1;i--) {
			A_pin += " TieLA ";
			B_pin += " TieLB ";
			}
		}
		// For mux 2 the inserted TieLA sits between AA[1] and AA[0]. A mux value not listed leaves
		// A_pin and B_pin empty.
		A_pin += " AA-"+(address-1)+"-1  TieLA AA[0]";
		B_pin += " AB-"+(address-1)+"-1 TieLB AB[0]";
	}
	String shla = "";
	String shlb = "";
	// s1s0 gives S[1] first, in the logic block's pin order: "01" gives S[1] TieLA and S[0] TieHA;
	// any value other than 00, 01 or 10 ties both bits high.
	if(s1s0.equals("00")) {
		shla = "TieLA TieLA";
		shlb = "TieLB TieLB";
	}
	else if(s1s0.equals("01")) {
		shla = "TieLA TieHA";
		shlb = "TieLB TieHB";
	}
	else if(s1s0.equals("10")) {
		shla = "TieHA TieLA";
		shlb = "TieHB TieLB";
	}
	else {
		shla = "TieHA TieHA";
		shlb = "TieHB TieHB";
	}
	if(sop){
		shla=" SA[1] SA[0] ";
		shlb=" SB[1] SB[0] ";
	}
	// FB_right receives DBLA and EMCLK receives EMCLKA; the TieHA entry fills WEN, so WEN on the A
	// side is tied high.
	String logic_pinA =" ACTRCLKA ACTRCLKXA CENA CLKA DCTRCLKA DCTRCLKXA EMCLKA DBLA "
		+"FCKXA-7-0 INTCLKXA PXAA-3-0 PXBA-3-0 PXCA-3-0 "+ rdeA_open +shla+"  SACK1A SACK4A "+"VDDP "+" "+vmineA_open+" VSS WEA "
		+"TieHA " +A_pin+" YXA-3-0 ";
	block.addSubcell(logic_pinA,S013EELPDP_LEAFCELL_Logic_common_mode_V1());
	// The B side differs in filling WEN with TieLB.
	String logic_pinB ="ACTRCLKB ACTRCLKXB CENB CLKB DCTRCLKB DCTRCLKXB EMCLKB DBLB "
		+"FCKXB-7-0 INTCLKXB PXAB-3-0 PXBB-3-0 PXCB-3-0 "+ rdeB_open +shlb +"  SACK1B SACK4B "+" VDDP "+vmineB_open+" VSS WEB "
		+"TieLB "+B_pin+" YXB-3-0 ";
	block.addSubcell(logic_pinB,S013EELPDP_LEAFCELL_Logic_common_mode_V1());
	// Unlike the child builders, this one returns its block without passing it to addSubckt.
	return block;
    }
    /**
     * Passes x on as the row count.
     */
    @Override
    protected Subckt top(int x, int mux, int bits){
	return S013EELPDP_XNYMDB(x,mux,bits);
    }
    
}
