/*
 * Builds a hierarchical subcircuit netlist in which top() assembles one macro from a row count, a
 * column mux of 4 or 8 and a bit width. The bits are split between a right and a left bit-cell
 * array, and top() adds two row-decoder stacks, tie cells, an SOP block and a control logic cell.
 * Every builder creates a Subckt, declares its pins with addOwnPin, attaches children with
 * addSubcell and returns what addSubckt gives back. Hand-built blocks connect children by
 * connection strings in the child's pin order; leaf-based cells attach their children with
 * PinList.NULL(). Buses appear as name-high-low beside single lines written name[i]. Inherited
 * option fields (bytewrite, sop, vmine, sm, redundancy, s1s0, m_ver) steer the build, and some
 * builders overwrite the shared fields BWEN, S and s3s2.
 */
package cdl;

public class S013EELPSP_CDL_V0P11_CM extends S110HDSPMemNetlist{
	/**
	 * Builds one strap slice: two straps on the RWL lines, a strapN over all rows word lines and a
	 * four-strap STWL group, each tying its line against VSS. mux only enters the cell name, so
	 * the same rows with mux 4 and mux 8 give two names with the same body.
	 */
	private Subckt S013EELPSP_XNYN_STRAP(int rows,int mux){
		String name="S013EELPSP_X"+rows+"_Y"+mux+"_strap";
		Subckt block=new Subckt(name);
		// Callers connect by this order: RWL[1], RWL[0], four STWL lines, VSS, then the word-line
		// bus. The left array passes VSS for all four STWL lines.
		String pinlist=" RWL[1] RWL[0] STWL-3-0 VSS WL-"+(rows-1)+"-0";
		block.addOwnPin(pinlist);
		block.addSubcell("RWL[1] VSS",S013EELPSP_strap());
		block.addSubcell("RWL[0] VSS",S013EELPSP_strap());
		// The whole word-line bus is handed down, and strapN splits it into one strap per line.
		block.addSubcell("WL-"+(rows-1)+"-0 VSS",S013EELPSP_strapN(rows));
		block.addSubcell("STWL-3-0 VSS ",S013EELPSP_strap_STWL_b());
		return addSubckt(block);
	}
	private Subckt S013EELPSP_strap_STWL_b(){
		String name="S013EELPSP_strap_STWL_b";
		Subckt block=new Subckt(name);
		String pinlist="STWL-3-0 VSS";
		block.addOwnPin(pinlist);
		block.addSubcell("STWL[1] VSS",S013EELPSP_strap());
		block.addSubcell("STWL[3] VSS",S013EELPSP_strap());
		block.addSubcell("STWL[2] VSS",S013EELPSP_strap());
		block.addSubcell("STWL[0] VSS",S013EELPSP_strap());
		return addSubckt(block);
	}
	/**
	 * Expands a rows-wide word-line bus into rows single straps, WL[0] first. For example, rows=4
	 * gives straps on WL[0] to WL[3].
	 */
	private Subckt S013EELPSP_strapN(int rows){
		String name="S013EELPSP_strap"+rows;
		Subckt block=new Subckt(name);
		String pinlist="WL-"+(rows-1)+"-0 VSS";
		block.addOwnPin(pinlist);
		for(int i=0;i<rows;i++){
			block.addSubcell("WL["+i+"] VSS", S013EELPSP_strap());
		}
		return addSubckt(block);
	}
	/**
	 * Each leaf-based builder below asks leaf() for the cell and returns null before declaring
	 * pins if it gets none. Callers pass the result straight into addSubcell, so that null reaches
	 * addSubcell unchanged. Here the sizing parameters pw, pl, nw and nl ride in the same string
	 * after the pins.
	 */
	private Subckt inv(){
		Subckt block=leaf("inv");
		if(block==null) return null;
		String pinlist="A VDDP VSS Y pw=1u pl=180n nw=1u nl=180n";
		block.addOwnPin(pinlist);
		return addSubckt(block);
	}
	private Subckt S013EELPSP_strap(){
		Subckt block=leaf("STRAP_CELL");
		if(block==null) return null;
		String pinlist="WL VSS";
		block.addOwnPin(pinlist);
		return addSubckt(block);
	}
	/**
	 * Like every leaf-based cell in this class, its child inv is attached with PinList.NULL() and
	 * not with a connection string as the hand-built blocks below use.
	 */
	private Subckt S013EELPSP_LEAFCELL_YMUXB(){
		Subckt block=leaf("S013EELPSP_LEAFCELL_YMUXB");
		if(block==null) return null;
		String pinlist="BL BLX DBA DBAX DIN DINX VDDP VSS YS";
		block.addOwnPin(pinlist);
		block.addSubcell(PinList.NULL(), inv());
		return addSubckt(block);
	}
	/**
	 * A two-input cell with the same sizing tokens as inv, carried after the pins.
	 */
	private Subckt nor2() { 
		Subckt block=leaf("nor2");
		if(block==null) return null;
		String pinlist="A B VDDP VSS Y pw=1u pl=180n nw=1u nl=180n";
		block.addOwnPin(pinlist);
		return addSubckt(block);
	}	
	private Subckt S013EELPSP_delayline_2p4(){
		Subckt block=leaf("S013EELPSP_delayline_2p4");
		if(block==null) return null;
		String pinlist="VDDP VSS Vin Vout";
		block.addOwnPin(pinlist);
		block.addSubcell(PinList.NULL(), inv());
		return addSubckt(block);
	}
	/**
	 * Building this also registers MUX2 and the delay line, and through them inv, nor2 and nand2.
	 */
	private Subckt buffer_split_right0_mode(){
		Subckt block=leaf("buffer_split_right0_mode");
		if(block==null) return null;
		String pinlist="A SM VDDP VSS Y";
		block.addOwnPin(pinlist);
		block.addSubcell(PinList.NULL(), MUX2());
		block.addSubcell(PinList.NULL(), S013EELPSP_delayline_2p4());
		return addSubckt(block);
	}
	/**
	 * Takes four S lines and adds nand2 beside inv, while the three-S OPDEC used inside SOP also
	 * contains nor2.
	 */
	private Subckt S013EELPSP_LEAFCELL_Logic_OPDEC(){
		Subckt block=leaf("S013EELPSP_LEAFCELL_Logic_OPDEC");
		if(block==null) return null;
		String pinlist="OP[1] OP[0] S[3] S[2] S[1] S[0] VDDP VSS";
		block.addOwnPin(pinlist);
		block.addSubcell(PinList.NULL(), inv());
		block.addSubcell(PinList.NULL(), nand2());
		return addSubckt(block);
	}
	/**
	 * Calling this registers its whole subtree, including Logic_OPDEC and delay100p, before FIXDL
	 * itself is added.
	 */
	private Subckt S013EELPSP_LEAFCELL_FIXDL(){
		Subckt block=leaf("S013EELPSP_LEAFCELL_FIXDL");
		if(block==null) return null;
		String pinlist="EMCLK IN OP[1] OP[0] VDDP VSS prc";
		block.addOwnPin(pinlist);		
		block.addSubcell(PinList.NULL(), inv());
		block.addSubcell(PinList.NULL(), tgate());
		block.addSubcell(PinList.NULL(), S013EELPSP_LEAFCELL_Logic_OPDEC());
		block.addSubcell(PinList.NULL(), S013EELPSP_LEAFCELL_delay100p());
		return addSubckt(block);
	}
	/**
	 * Every pin named here also appears under the same name in the logic cell's pin list. Building
	 * it pulls in FIXDL and buffer_split_right0_mode and everything below them.
	 */
	private Subckt S013EELPSP_LEAFCELL_CLKDRV_mode_V1(){
		Subckt block=leaf("S013EELPSP_LEAFCELL_CLKDRV_mode_V1");
		if(block==null) return null;
		String pinlist="ACTRCLK ACTRCLKX ACTRCLKX_right  ACTRCLK_right CEN CLK DCTRCLK DCTRCLKX DCTRCLKX_right DCTRCLK_right EMCLK "+
		               " FB_right INTCLKX INTCLKX_right S[1] S[0] SACK1 SACK1_right SACK4 SACK4_right "+
					   " SM VDDP VMINE VSS WE WEN WE_right";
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
	 * Carries A[10:0], eleven address lines. It is used by the mux-4 logic cell, whose nine XA and
	 * two YA lines also total eleven.
	 */
	private Subckt S013EELPSP_LEAFCELL_ESDA13(){
		Subckt block=leaf("S013EELPSP_LEAFCELL_ESDA13");
		if(block==null) return null;
		String pinlist="A[10] A[9] A[8] A[7] A[6] A[5] A[4] A[3] A[2] "+
		               " A[1] A[0] CEN CLK S[1] S[0] VDDP VSS WEN";
		block.addOwnPin(pinlist);
		return addSubckt(block);
	}
	/**
	 * Carries A[11:0], twelve lines, matching the nine XA and three YA lines of the mux-8 logic
	 * cell.
	 */
	private Subckt S013EELPSP_LEAFCELL_ESDA14(){
		Subckt block=leaf("S013EELPSP_LEAFCELL_ESDA14");
		if(block==null) return null;
		String pinlist="A[11] A[10] A[9] A[8] A[7] A[6] A[5] A[4] A[3] A[2] "+
		               " A[1] A[0] CEN CLK S[1] S[0] VDDP VSS WEN";
		block.addOwnPin(pinlist);
		return addSubckt(block);
	}
	/**
	 * Differs from PX4 by the extra RDE input and a nor2 child.
	 */
	private Subckt S013EELPSP_LEAFCELL_PXA(){
		Subckt block=leaf("S013EELPSP_LEAFCELL_PXA");
		if(block==null) return null;
		String pinlist="A[0] A[1] CLK CLKX PX[3] PX[2] PX[1] PX[0] RDE "+
		               " VDDP VSS";
		block.addOwnPin(pinlist);
		block.addSubcell(PinList.NULL(), inv());
		block.addSubcell(PinList.NULL(), nor2());
		block.addSubcell(PinList.NULL(), tgate());
		block.addSubcell(PinList.NULL(), nand2());
		return addSubckt(block);
	}
	private Subckt S013EELPSP_LEAFCELL_PX4(){
		Subckt block=leaf("S013EELPSP_LEAFCELL_PX4");
		if(block==null) return null;
		String pinlist="A[0] A[1] CLK CLKX PX[3] PX[2] PX[1] PX[0] VDDP "+
		               " VSS";
		block.addOwnPin(pinlist);
		block.addSubcell(PinList.NULL(), inv());
		block.addSubcell(PinList.NULL(), tgate());
		block.addSubcell(PinList.NULL(), nand2());
		return addSubckt(block);
	}
	private Subckt nand3(){
		Subckt block=leaf("nand3");
		if(block==null) return null;
		String pinlist="A B C VDDP VSS Y pw=1u pl=180.0n nw=1u nl=180.0n";
		block.addOwnPin(pinlist);
		return addSubckt(block);
	}
	/**
	 * Two address inputs and four FCKX lines. Only the mux-4 logic cell includes it.
	 */
	private Subckt S013EELPSP_LEAFCELL_FPREDEC_YX(){
		Subckt block=leaf("S013EELPSP_LEAFCELL_FPREDEC_YX");
		if(block==null) return null;
		String pinlist="A[0] A[1] CLK CLKX FCKX[3] FCKX[2] "+
		               " FCKX[1] FCKX[0] VDDP VSS WLCKX";
		block.addOwnPin(pinlist);
		block.addSubcell(PinList.NULL(), inv());//sub inv
		block.addSubcell(PinList.NULL(), tgate());
		block.addSubcell(PinList.NULL(), nor2());
		block.addSubcell(PinList.NULL(), nand2());
		return addSubckt(block);
	}
	/**
	 * Three address inputs and eight FCKX lines; the eight-line FCKX bus is what every row decoder
	 * shares.
	 */
	private Subckt S013EELPSP_LEAFCELL_FPREDEC(){
		Subckt block=leaf("S013EELPSP_LEAFCELL_FPREDEC");
		if(block==null) return null;
		String pinlist="A[0] A[1] A[2] CLK CLKX FCKX[7] FCKX[6] "+
		               " FCKX[5] FCKX[4] FCKX[3] FCKX[2] FCKX[1] FCKX[0] VDDP VSS WLCKX";
		block.addOwnPin(pinlist);
		block.addSubcell(PinList.NULL(), inv());//sub inv
		block.addSubcell(PinList.NULL(), nand3());
		block.addSubcell(PinList.NULL(), tgate());
		block.addSubcell(PinList.NULL(), nor2());
		return addSubckt(block);
	}
	/**
	 * The _S tie pair is a separate leaf from TieL and TieH further down, with the same pins. The
	 * _S pair sits inside SOP, and the plain pair is instantiated at top level.
	 */
	private Subckt S013EELPSP_LEAFCELL_TieL_S(){
		Subckt block=leaf("S013EELPSP_LEAFCELL_TieL_S");
		if(block==null) return null;
		String pinlist="TieL VDDP VSS";
		block.addOwnPin(pinlist);
		return addSubckt(block);
	}
	private Subckt S013EELPSP_LEAFCELL_TieH_S(){
		Subckt block=leaf("S013EELPSP_LEAFCELL_TieH_S");
		if(block==null) return null;
		String pinlist="Tie_high VDDP VSS";
		block.addOwnPin(pinlist);
		return addSubckt(block);
	}
	private Subckt S013EELPSP_LEAFCELL_STWL_DEC(){
		Subckt block=leaf("S013EELPSP_LEAFCELL_STWL_DEC");
		if(block==null) return null;
		String pinlist="EMCLK STWL VDDP VSS";
		block.addOwnPin(pinlist);
		block.addSubcell(PinList.NULL(), inv());
		block.addSubcell(PinList.NULL(), tgate());
		return addSubckt(block);
	}
	/**
	 * Has no children; the three S lines are pins only.
	 */
	private Subckt S013EELPSP_LEAFCELL_DischargeCells(){
		Subckt block=leaf("S013EELPSP_LEAFCELL_DischargeCells");
		if(block==null) return null;
		String pinlist="DUM_BL EMCLK S[2] S[1] S[0] VDDP VSS";
		block.addOwnPin(pinlist);
		return addSubckt(block);
	}
	private Subckt S013EELPSP_LEAFCELL_OPDEC(){
		Subckt block=leaf("S013EELPSP_LEAFCELL_OPDEC");
		if(block==null) return null;
		String pinlist="OP[1] OP[0] S[2] S[1] S[0] VDDP VSS";
		block.addOwnPin(pinlist);
		block.addSubcell(PinList.NULL(), inv());
		block.addSubcell(PinList.NULL(), nor2());
		block.addSubcell(PinList.NULL(), nand2());
		return addSubckt(block);
	}
	/**
	 * Builds the SOP cell with its STWL decoder, tie pair, OPDEC and discharge cells.
	 */
	private Subckt S013EELPSP_SOP(){
		String sop_open="";
		// With sop set, this overwrites the shared field s3s2 so the leaf name loses its suffix,
		// and puts S[2] S[3] between EMCLK and STWL_right. top() builds the same insertion for its
		// connection string, so the two must change together. With sop off, the name takes
		// whatever s3s2 already holds.
		if(sop){s3s2="";sop_open=" S[2] S[3] ";}
		Subckt block=leaf("S013EELPSP_SOP"+s3s2);
		if(block==null) return null;
		String pinlist="DBL_right EMCLK "+sop_open+"STWL_right VDDP VSS";
		block.addOwnPin(pinlist);
		block.addSubcell(PinList.NULL(), S013EELPSP_LEAFCELL_STWL_DEC());
		block.addSubcell(PinList.NULL(), S013EELPSP_LEAFCELL_TieH_S());
		block.addSubcell(PinList.NULL(), S013EELPSP_LEAFCELL_OPDEC());
		block.addSubcell(PinList.NULL(), S013EELPSP_LEAFCELL_DischargeCells());
		block.addSubcell(PinList.NULL(), S013EELPSP_LEAFCELL_TieL_S());
		return addSubckt(block);
	}
	private Subckt S013EELPSP_LEAFCELL_TieH(){
		Subckt block=leaf("S013EELPSP_LEAFCELL_TieH");
		if(block==null) return null;
		String pinlist="Tie_high VDDP VSS";
		block.addOwnPin(pinlist);
		return addSubckt(block);
	}
	private Subckt S013EELPSP_LEAFCELL_TieL(){//TIEL
		Subckt block=leaf("S013EELPSP_LEAFCELL_TieL");
		if(block==null) return null;
		String pinlist="TieL VDDP VSS";
		block.addOwnPin(pinlist);
		return addSubckt(block);
	}
	/**
	 * Left RWL driver. top() connects ACTRCLK and ACTRCLKX to CLK and CLKX and INTCLKX to WLCKX,
	 * and RWLL goes on to the left array.
	 */
	private Subckt S013EELPSP_LEAFCELL_RWL_DEC_left(){
		Subckt block=leaf("S013EELPSP_LEAFCELL_RWL_DEC_left");
		if(block==null) return null;
		String pinlist="CLK CLKX RDE RWLL VDDP VSS WLCKX";
		block.addOwnPin(pinlist);
		block.addSubcell(PinList.NULL(), inv());//inv
		block.addSubcell(PinList.NULL(), tgate());
		return addSubckt(block);
	}
	private Subckt S013EELPSP_LEAFCELL_RWL_DEC_right(){
		Subckt block=leaf("S013EELPSP_LEAFCELL_RWL_DEC_right");
		if(block==null) return null;
		String pinlist="CLK CLKX RDE RWLR VDDP VSS WLCKX";
		block.addOwnPin(pinlist);
		block.addSubcell(PinList.NULL(), inv());//inv
		block.addSubcell(PinList.NULL(), tgate());
		return addSubckt(block);
	}
	/**
	 * Appending m_ver to the leaf name gives a distinct cell for each m_ver value. The XDEC and
	 * left FDEC builders do the same.
	 */
	private Subckt S013EELPSP_LEAFCELL_FDEC_right(){
		Subckt block=leaf("S013EELPSP_LEAFCELL_FDEC_right_"+m_ver);
		if(block==null) return null;
		String pinlist="FCKX PABC PABCX VDDP VSS WLR";
		block.addOwnPin(pinlist);
		block.addSubcell(PinList.NULL(), inv());//inv
		block.addSubcell(PinList.NULL(), tgate());
		return addSubckt(block);
	}
	private Subckt S013EELPSP_LEAFCELL_delay100p(){
		Subckt block=leaf("S013EELPSP_LEAFCELL_delay100p");
		if(block==null) return null;
		String pinlist="VDDP VSS in out";
		block.addOwnPin(pinlist);
		block.addSubcell(PinList.NULL(), inv());
		return addSubckt(block);
	}
	private Subckt MUX2(){
		Subckt block=leaf("MUX2");
		if(block==null) return null;
		String pinlist="I0 I1 S VDDP VSS Z";
		block.addOwnPin(pinlist);
		block.addSubcell(PinList.NULL(), inv());//sub inv
		block.addSubcell(PinList.NULL(), nor2());
		block.addSubcell(PinList.NULL(), nand2());
		return addSubckt(block);
	}
	private Subckt nand2(){
		Subckt block=leaf("nand2");
		if(block==null) return null;
		String pinlist="A B VDDP VSS Y pw=1u pl=180.0n nw=1u nl=180.0n";
		block.addOwnPin(pinlist);
		return addSubckt(block);
	}
	/**
	 * Its pins DB, DBX and DOUT plus ck1 and ck4 sit inside the sense/write block, whose DOUT the
	 * array ties to Q.
	 */
	private Subckt S013EELPSP_LEAFCELL_SA8(){
		Subckt block=leaf("S013EELPSP_LEAFCELL_SA8");
		if(block==null) return null;
		String pinlist="DB DBX DOUT VDDP VSS ck1 ck4";
		block.addOwnPin(pinlist);
		block.addSubcell(PinList.NULL(), inv());
		block.addSubcell(PinList.NULL(), nand2());
		return addSubckt(block);
	}
	/**
	 * A pass gate with data A, complementary enables EN and ENX, and sizing tokens after the pins.
	 */
	private Subckt tgate(){
		Subckt block=leaf("tgate");
		if(block==null) return null;
		String pinlist="A EN ENX VDDP VSS Y pw=1u pl=180n nw=1u nl=180n";
		block.addOwnPin(pinlist);
		return addSubckt(block);
	}
	private Subckt S013EELPSP_LEAFCELL_DATAIN(){
		Subckt block=leaf("S013EELPSP_LEAFCELL_DATAIN");
		if(block==null) return null;
		String pinlist="BWEN CLK CLKX D DATA DX VDDP VSS WE";
		block.addOwnPin(pinlist);
		block.addSubcell(PinList.NULL(), inv());
		block.addSubcell(PinList.NULL(), tgate());
		block.addSubcell(PinList.NULL(), nand2());
		return addSubckt(block);
	}
	/**
	 * The single cell that the 2x2, redundancy, x4_b and STWL_b blocks instantiate directly.
	 * Connections follow its pin order B BX VDDC VSS WL1.
	 */
	private Subckt BITCELL(){
		Subckt block=leaf("BITCELL");
		if(block==null) return null;
		String pinlist="B BX VDDC VSS WL1";
		block.addOwnPin(pinlist);
		return addSubckt(block);
	}
	private Subckt S013EELPSP_bitcell_STWL(){
		Subckt block=leaf("S013EELPSP_bitcell_STWL");
		if(block==null) return null;
		String pinlist="B BX VDDC VSS WL";
		block.addOwnPin(pinlist);
		return addSubckt(block);
	}
	/**
	 * Its word-line pin is WL0 and its second pin BX, which the st edge blocks tie to one shared
	 * line.
	 */
	private Subckt S013EELPSP_pcap_st(){
		Subckt block=leaf("S013EELPSP_pcap_st");
		if(block==null) return null;
		String pinlist="B BX VDDC VSS WL0";
		block.addOwnPin(pinlist);
		return addSubckt(block);
	}
	private Subckt S013EELPSP_pcap(){
		Subckt block=leaf("S013EELPSP_pcap");
		if(block==null) return null;
		String pinlist="B BX VDDC VSS WL";
		block.addOwnPin(pinlist);
		return addSubckt(block);
	}
	/**
	 * One instance serves eight word lines in XDECN_right. It takes the shared FCKX bus, one PXA,
	 * one PXB and one PXC line, and drives WLR[7:0].
	 */
	private Subckt S013EELPSP_LEAFCELL_XDEC_right(){
		Subckt block=leaf("S013EELPSP_LEAFCELL_XDEC_right_"+m_ver);
		if(block==null) return null;
		String pinlist="FCKX[7] FCKX[6] FCKX[5] FCKX[4] FCKX[3] "+
		               " FCKX[2] FCKX[1] FCKX[0] PXA PXB PXC VDDP VSS WLR[7] WLR[6] WLR[5] WLR[4] "+
					   " WLR[3] WLR[2] WLR[1] WLR[0]";
		block.addOwnPin(pinlist);
		block.addSubcell(PinList.NULL(), inv());//sub inv
		block.addSubcell(PinList.NULL(), nand3());//sub nand3
		block.addSubcell(PinList.NULL(), S013EELPSP_LEAFCELL_FDEC_right());
		return addSubckt(block);
	}
	/**
	 * The left twin of XDEC_right, with WLL outputs and FDEC_left inside.
	 */
	private Subckt S013EELPSP_LEAFCELL_XDEC_left(){
		Subckt block=leaf("S013EELPSP_LEAFCELL_XDEC_left_"+m_ver);
		if(block==null) return null;
		String pinlist="FCKX[7] FCKX[6] FCKX[5] FCKX[4] FCKX[3] "+
		               " FCKX[2] FCKX[1] FCKX[0] PXA PXB PXC VDDP VSS WLL[7] WLL[6] WLL[5] WLL[4] "+
					   " WLL[3] WLL[2] WLL[1] WLL[0]";
		block.addOwnPin(pinlist);
		block.addSubcell(PinList.NULL(), inv());//sub inv
		block.addSubcell(PinList.NULL(), S013EELPSP_LEAFCELL_FDEC_left());
		block.addSubcell(PinList.NULL(), nand3());//sub nand3
		return addSubckt(block);
	}
	private Subckt S013EELPSP_LEAFCELL_FDEC_left(){
		Subckt block=leaf("S013EELPSP_LEAFCELL_FDEC_left_"+m_ver);
		if(block==null) return null;
		String pinlist="FCKX PABC PABCX VDDP VSS WLL";
		block.addOwnPin(pinlist);
		block.addSubcell(PinList.NULL(), inv());//inv
		block.addSubcell(PinList.NULL(), tgate());
		return addSubckt(block);
	}
	/**
	 * Eight bit-line pairs selected by YS[7:0], used by the mux-8 sense/write block; YMUX4 below
	 * covers four pairs.
	 */
	private Subckt S013EELPSP_LEAFCELL_YMUX8(){
		Subckt block=leaf("S013EELPSP_LEAFCELL_YMUX8");
		if(block==null) return null;
		String pinlist="BL[7] BL[6] BL[5] BL[4] BL[3] BL[2] BL[1] "+
		               " BL[0] BLX[7] BLX[6] BLX[5] BLX[4] BLX[3] BLX[2] BLX[1] BLX[0] DB DBX DIN "+
					   " DINX VDDP VSS YS[7] YS[6] YS[5] YS[4] YS[3] YS[2] YS[1] YS[0]";
		block.addOwnPin(pinlist);
		block.addSubcell(PinList.NULL(), S013EELPSP_LEAFCELL_YMUXB());
		return addSubckt(block);
	}
	private Subckt S013EELPSP_LEAFCELL_YMUX4(){
		Subckt block=leaf("S013EELPSP_LEAFCELL_YMUX4");
		if(block==null) return null;
		String pinlist="BL[3] BL[2] BL[1] BL[0] BLX[3] BLX[2] BLX[1] "+
		               " BLX[0] DB DBX DIN DINX VDDP VSS YS[3] YS[2] YS[1] YS[0]";
		block.addOwnPin(pinlist);
		block.addSubcell(PinList.NULL(), S013EELPSP_LEAFCELL_YMUXB());
		return addSubckt(block);
	}
	/**
	 * Builds the left row-decoder stack for N word lines, one XDEC_left per eight rows.
	 */
	private Subckt S013EELPSP_XDECN_left(int N){
		// xdec counts whole groups of eight, so N should be a multiple of 8. For example, N=256
		// gives 32 decoders.
		int xdec=N/8;
		Subckt block=new Subckt("S013EELPSP_XDEC"+xdec+"left_"+m_ver);
		// PXA has min(xdec,4) lines, PXB's top index is min((xdec-1)/4,3) and PXC's is
		// min((xdec-1)/16,3). For N=256 that is PXA-3-0, PXB-3-0 (31/4=7, capped at 3) and PXC-1-0
		// (31/16=1). top() rebuilds these three buses with the same formulas for its connection
		// string, so they must stay equal.
		String pinlist="FCKX_left-7-0 PXA_left-"+((xdec>=4)?3:xdec-1)+"-0 "+
		               "PXB_left-"+(((xdec-1)/4)>3?3:(xdec-1)/4)+"-0 "+
		               "PXC_left-"+(((xdec-1)/16)>3?3:(xdec-1)/16)+"-0 "+
		               "VDDP VSS WLL-"+(N-1)+"-0";
		block.addOwnPin(pinlist);
		//one decoder per 8 word lines, highest first
		for(int i=xdec-1;i>=0;i--){
			// PXA cycles with every decoder as i%4. m drops 64 from i, so decoders 64 and up reuse
			// the pattern of decoders 0 and up. Both PXB branches work out to (m/4) mod 4, and PXC
			// is m/16. For example, i=21 gives PXA[1], PXB[1] (21/4=5, minus 4) and PXC[1],
			// driving WLL-175-168.
			String px="PXA_left["+(i%4)+"] ";
			int m=(i<64)?i:(i-64);
			if(m<32){
				px+="PXB_left["+((m/4>3)?(m/4-4):m/4)+"] ";
			}
			else{
				px+="PXB_left["+(((m-32)/4>3)?((m-32)/4-4):((m-32)/4))+"] ";
			}
			px+="PXC_left["+(m/16)+"] ";
			// Follows XDEC_left's pin order: the shared FCKX bus, the three selects, supplies,
			// then word lines i*8+7 down to i*8.
			block.addSubcell("FCKX_left-7-0 "+px+" VDDP VSS WLL-"+((i+1)*8-1)+"-"+i*8, S013EELPSP_LEAFCELL_XDEC_left());			
		}
		return addSubckt(block);
	}
	/**
	 * Mirrors XDECN_left with _right net names, XDEC_right cells and WLR outputs, and uses the
	 * same width and select formulas.
	 */
	private Subckt S013EELPSP_XDECN_right(int N){
		int xdec=N/8;
		Subckt block=new Subckt("S013EELPSP_XDEC"+xdec+"right_"+m_ver);
		String pinlist="FCKX_right-7-0 PXA_right-"+((xdec>=4)?3:xdec-1)+"-0 "+
		               "PXB_right-"+(((xdec-1)/4)>3?3:(xdec-1)/4)+"-0 "+
		               "PXC_right-"+(((xdec-1)/16)>3?3:(xdec-1)/16)+"-0 "+
		               "VDDP VSS WLR-"+(N-1)+"-0";
		block.addOwnPin(pinlist);
		//one decoder per 8 word lines, highest first
		for(int i=xdec-1;i>=0;i--){
			String px="PXA_right["+(i%4)+"] ";
			int m=(i<64)?i:(i-64);
			if(m<32){
				px+="PXB_right["+((m/4>3)?(m/4-4):m/4)+"] ";
			}
			else{
				px+="PXB_right["+(((m-32)/4>3)?((m-32)/4-4):((m-32)/4))+"] ";
			}
			px+="PXC_right["+(m/16)+"] ";
			block.addSubcell("FCKX_right-7-0 "+px+" VDDP VSS WLR-"+((i+1)*8-1)+"-"+i*8, S013EELPSP_LEAFCELL_XDEC_right());			
		}
		return addSubckt(block);
	}
	/**
	 * The leaf name carries mux. Address inputs are nine XA lines plus two YA lines for mux 4 or
	 * three for any other mux, 11 or 12 in all. top() pads its A bus up to that total with TIEL.
	 * mux 4 selects ESDA13 and FPREDEC_YX; every other value selects ESDA14.
	 */
	private Subckt S013EELPSP_LEAFCELL_Logic_common_mode_YN(int mux){
		Subckt block=leaf("S013EELPSP_LEAFCELL_Logic_common_mode_Y"+mux);
		if(block==null) return null;
		String pinlist="ACTRCLK ACTRCLKX ACTRCLKX_right  ACTRCLK_right CEN CLK DCTRCLK DCTRCLKX "+
		               " DCTRCLKX_right DCTRCLK_right EMCLK  FB_right "+
					   " FCKX-7-0  FCKX_right-7-0 INTCLKX INTCLKX_right PXA-3-0 PXA_right-3-0 "+
					   " PXB-3-0 PXB_right-3-0 PXC-3-0 PXC_right-3-0 "+
					   " RDE S[1] S[0] SACK1 SACK1_right SACK4 SACK4_right "+
					   " SM VDDP VMINE VSS WE WEN WE_right "+
					   " XA-8-0 ";
		if(mux==4)
		     pinlist+=" YA-1-0 YX-3-0 YX_right-3-0";
		else
		     pinlist+=" YA-2-0 YX-7-0 YX_right-7-0";
		block.addOwnPin(pinlist);
		if(mux==4){
			block.addSubcell(PinList.NULL(), S013EELPSP_LEAFCELL_ESDA13());
			block.addSubcell(PinList.NULL(), S013EELPSP_LEAFCELL_FPREDEC_YX());//fpredec_yx
		}
		else
			block.addSubcell(PinList.NULL(), S013EELPSP_LEAFCELL_ESDA14());
		block.addSubcell(PinList.NULL(), S013EELPSP_LEAFCELL_PX4());
		block.addSubcell(PinList.NULL(), S013EELPSP_LEAFCELL_PXA());
		block.addSubcell(PinList.NULL(), S013EELPSP_LEAFCELL_FPREDEC());
		block.addSubcell(PinList.NULL(), S013EELPSP_LEAFCELL_CLKDRV_mode_V1());
		return addSubckt(block);
	}
	/**
	 * mux 8 gives eight-pair BL, BLX and YX buses and YMUX8. Any other value gives four-pair buses
	 * and YMUX4. The array slices reach this cell with DCTRCLK on CLK, DCTRCLKX on CLKX, D on DATA
	 * and Q on DOUT.
	 */
	private Subckt S013EELPSP_LEAFCELL_YMXNSAWR_BW(int mux){
		Subckt block=leaf("S013EELPSP_LEAFCELL_YMX"+mux+"SAWR_BW");
		if(block==null) return null;
		String pinlist="";
		if(mux==8)
			pinlist="BL-7-0 BLX-7-0 BWEN CLK  CLKX DATA DOUT SACK1 SACK4 VDDP "+
			        "VSS WE YX-7-0";
		else
			pinlist="BL-3-0 BLX-3-0 BWEN CLK CLKX DATA DOUT SACK1 SACK4 VDDP "+
			        "VSS WE YX-3-0";
		block.addOwnPin(pinlist);
		if(mux==8)
			block.addSubcell(PinList.NULL(), S013EELPSP_LEAFCELL_YMUX8());
		else
			block.addSubcell(PinList.NULL(), S013EELPSP_LEAFCELL_YMUX4());
		block.addSubcell(PinList.NULL(), inv());
		block.addSubcell(PinList.NULL(), S013EELPSP_LEAFCELL_SA8());
		block.addSubcell(PinList.NULL(), S013EELPSP_LEAFCELL_DATAIN());
		return addSubckt(block);
	}
	
	/**
	 * Four BITCELLs, two per word line across both columns. In these strings BITCELL's B pin takes
	 * BX[n] and its BX pin takes B[n]. The redundancy block below lists B[n] first.
	 */
	private Subckt S013EELPSP_bitcell2x2(){
		String name="S013EELPSP_bitcell2x2";
		Subckt block=new Subckt(name);
		String pinlist="B[1] B[0] BX[1] BX[0] VDDC VSS WL[1] WL[0]";
		block.addOwnPin(pinlist);
		//bitcell
		block.addSubcell("BX[1] B[1] VDDC VSS WL[1]",BITCELL());
		block.addSubcell("BX[0] B[0] VDDC VSS WL[1]",BITCELL());
		block.addSubcell("BX[1] B[1] VDDC VSS WL[0]",BITCELL());
		block.addSubcell("BX[0] B[0] VDDC VSS WL[0]",BITCELL());
		return addSubckt(block);
	}
	

	private Subckt S013EELPSP_bitcellredundance2x2(){
		String name="S013EELPSP_bitcellredundance2x2";
		Subckt block=new Subckt(name);
		String pinlist="B[1] B[0] BX[1] BX[0] RWL[1] RWL[0] VDDC VSS";
		block.addOwnPin(pinlist);
		//bitcell
		block.addSubcell("B[1] BX[1] VDDC VSS RWL[1]",BITCELL());
		block.addSubcell("B[0] BX[0] VDDC VSS RWL[1]",BITCELL());
		block.addSubcell("B[1] BX[1] VDDC VSS RWL[0]",BITCELL());
		block.addSubcell("B[0] BX[0] VDDC VSS RWL[0]",BITCELL());
		return addSubckt(block);
	}
	
	/**
	 * The bit-line nets are internal, so the block has only supply and word-line pins. WL[0] and
	 * WL[1] share net016/net18, and WL[2] and WL[3] share net27/net23.
	 */
	private Subckt S013EELPSP_bitcellx4_b(){
		String name="S013EELPSP_bitcellx4_b";
		Subckt block=new Subckt(name);
		String pinlist="VDDC VSS WL[3] WL[2] WL[1] WL[0]";
		block.addOwnPin(pinlist);
		//bitcell
		block.addSubcell("net016 net18 VDDC VSS WL[0]",BITCELL());
		block.addSubcell("net27 net23 VDDC VSS WL[2]",BITCELL());
		block.addSubcell("net016 net18 VDDC VSS WL[1]",BITCELL());
		block.addSubcell("net27 net23 VDDC VSS WL[3]",BITCELL());
		return addSubckt(block);
	}
	
	/**
	 * Two x4_b copies on the same four lines, so each line loads four cells.
	 */
	private Subckt S013EELPSP_bitcell4x2_b(){
		String name="S013EELPSP_bitcell4x2_b";
		Subckt block=new Subckt(name);
		String pinlist="VDDC VSS WL[3] WL[2] WL[1] WL[0]";
		block.addOwnPin(pinlist);
		//bitcell
		block.addSubcell("VDDC VSS WL[3] WL[2] WL[1] WL[0]",S013EELPSP_bitcellx4_b());
		block.addSubcell("VDDC VSS WL[3] WL[2] WL[1] WL[0]",S013EELPSP_bitcellx4_b());
		return addSubckt(block);
	}
	
	/**
	 * STWL[2] and STWL[1] use bitcell_STWL, and STWL[3] and STWL[0] use plain BITCELLs. The
	 * internal nets pair STWL[2] with [3] and [1] with [0].
	 */
	private Subckt S013EELPSP_bitcell_STWL_b(){
		String name="S013EELPSP_bitcell_STWL_b";
		Subckt block=new Subckt(name);
		String pinlist="STWL-3-0 VDDC VSS";
		block.addOwnPin(pinlist);
		//bitcell
		block.addSubcell("net28 net19 VDDC VSS STWL[2]",S013EELPSP_bitcell_STWL());
		block.addSubcell("net012 net14 VDDC VSS STWL[1]",S013EELPSP_bitcell_STWL());
		block.addSubcell("net28 net19 VDDC VSS STWL[3]",BITCELL());
		block.addSubcell("net012 net14 VDDC VSS STWL[0]",BITCELL());
		return addSubckt(block);
	}
	
	private Subckt S013EELPSP_bitcellNx2(int rows){
		String name="S013EELPSP_bitcell"+rows+"x2";
		int x=rows;
		Subckt block=new Subckt(name);
		String pinlist="BL-1-0 BLX-1-0 VDDC VSS WL-"+(rows-1)+"-0";
		block.addOwnPin(pinlist);
		// The loop uses j twice in one string. Java reads j first, then --j lowers it, and the
		// loop's j-- lowers it again, so j steps by two. For example, rows=4 gives WL-3-2 and then
		// WL-1-0, so rows must be even for every pair to be whole.
		int j;
		//each 2x2 cell takes two word lines
		for(j=x-1;j>=0;j--)
			block.addSubcell("BL-1-0 BLX-1-0 VDDC VSS WL-"+j+"-"+(--j),S013EELPSP_bitcell2x2());
		return addSubckt(block);	
	}
	
	/**
	 * One column-pair slice: a redundancy 2x2 on both RWL lines, rows regular cells, and a 4x2_b
	 * group on STWL. The redundancy cells sit on the slice's own BL/BLX lines, while 4x2_b has no
	 * bit-line pins.
	 */
	private Subckt S013EELPSP_bitcellNx2abR(int rows){
		String name="S013EELPSP_bitcell"+rows+"x2abR";
		Subckt block=new Subckt(name);
		//BL-1-0 BLX-1-0
		String pinlist="BL-1-0 BLX-1-0 RWL[1] RWL[0] STWL-3-0 VDDC VSS WL-"+(rows-1)+"-0";
		block.addOwnPin(pinlist);
		//add redundance
		block.addSubcell("BL[1] BL[0] BLX[1] BLX[0] RWL[1] RWL[0] VDDC VSS ",S013EELPSP_bitcellredundance2x2());
		block.addSubcell("BL-1-0 BLX-1-0 VDDC VSS WL-"+(rows-1)+"-0",S013EELPSP_bitcellNx2(rows));
		block.addSubcell("VDDC VSS STWL-3-0",S013EELPSP_bitcell4x2_b());
		return addSubckt(block);	
	}
	/**
	 * Same as Nx2abR except that the STWL group is one x4_b plus bitcell_STWL_b instead of 4x2_b.
	 * Each connection string follows its own child's pin order.
	 */
	private Subckt S013EELPSP_bitcellNx2abR_MID(int rows){
		String name="S013EELPSP_bitcell"+rows+"x2abR_MID";
		Subckt block=new Subckt(name);
		//BL-1-0 BLX-1-0
		String pinlist="BL-1-0 BLX-1-0 RWL[1] RWL[0] STWL-3-0 VDDC VSS WL-"+(rows-1)+"-0";
		block.addOwnPin(pinlist);
		//add redundance
		block.addSubcell("BL[1] BL[0] BLX[1] BLX[0] RWL[1] RWL[0] VDDC VSS ",S013EELPSP_bitcellredundance2x2());
		block.addSubcell("BL-1-0 BLX-1-0 VDDC VSS WL-"+(rows-1)+"-0",S013EELPSP_bitcellNx2(rows));
		block.addSubcell("VDDC VSS STWL-3-0",S013EELPSP_bitcellx4_b());
		block.addSubcell("STWL-3-0 VDDC VSS",S013EELPSP_bitcell_STWL_b());
		return addSubckt(block);	
	}
	private Subckt S013EELPSP_array_XNYND1(int rows,int mux){
		String name="S013EELPSP_array_X"+rows+"Y"+mux+"D1";
		// Overwrites the shared BWEN field; this name always gains _BW whatever bytewrite holds.
		BWEN="BWEN";
		name+="_BW";
		Subckt block=new Subckt(name);
		String yx=(mux==4)?"YX-3-0":"YX-7-0";
		String pinlist=""+BWEN+" D DCTRCLK DCTRCLKX Q RWL[1] RWL[0] SACK1 SACK4 STWL-3-0 "+
		"VDDP VDDC VSS WE WL-"+(rows-1)+"-0 "+ yx;
		String ymux_pinlist="";
		// Listed in the sense/write cell's pin order. Here the full mux-wide bit-line buses come
		// first, and DCTRCLK, DCTRCLKX, D and Q land on CLK, CLKX, DATA and DOUT.
		ymux_pinlist="BL-"+(mux-1)+"-0 BLX-"+(mux-1)+"-0 "+
					      BWEN+" DCTRCLK DCTRCLKX D Q SACK1 SACK4 VDDP VSS WE "+
					      yx;
		block.addOwnPin(pinlist);
		block.addSubcell(ymux_pinlist,S013EELPSP_LEAFCELL_YMXNSAWR_BW(mux));
		// n column-pair slices cover the mux bit-line pairs.
		int n=mux/2;
		//one two-column cell per pair of bit lines
		for(int i=0;i<n;i++){
			// Slice i takes the pair BL-(mux-1-2i)-(mux-2-2i). For mux=8 that runs BL-7-6, BL-5-4,
			// BL-3-2 and BL-1-0. Every slice shares all word lines, both RWL lines and the STWL
			// bus.
			block.addSubcell("BL-"+(mux-1-i*2)+"-"+(mux-i*2-2)+" BLX-"+(mux-1-i*2)+"-"+(mux-i*2-2)+" RWL-1-0 STWL-3-0 VDDC VSS WL-"+(rows-1)+"-0", S013EELPSP_bitcellNx2abR(rows));
		}
		return addSubckt(block);
	}
	
	private Subckt S013EELPSP_array_XNYND1_MID(int rows,int mux){
		String name="S013EELPSP_array_X"+rows+"Y"+mux+"D1_MID";
		BWEN="BWEN";
		name+="_BW";
		Subckt block=new Subckt(name);
		String yx=(mux==4)?"YX-3-0":"YX-7-0";
		String pinlist=""+BWEN+" D DCTRCLK DCTRCLKX Q RWL[1] RWL[0] SACK1 SACK4 STWL-3-0 "+
		"VDDP VDDC VSS WE WL-"+(rows-1)+"-0 "+ yx;
		String ymux_pinlist="";
		ymux_pinlist="BL-"+(mux-1)+"-0 BLX-"+(mux-1)+"-0 "+
					      BWEN+" DCTRCLK DCTRCLKX D Q SACK1 SACK4 VDDP VSS WE "+
					      yx;
		block.addOwnPin(pinlist);
		block.addSubcell(ymux_pinlist,S013EELPSP_LEAFCELL_YMXNSAWR_BW(mux));
		int n=mux/2;
		//one two-column cell per pair of bit lines; the lowest two pairs are added below
		for(int i=0;i<n-2;i++){
			// The loop stops two pairs early. mux=8 gives BL-7-6 and BL-5-4 here, and mux=4 adds
			// nothing; the two lines below then add BL-1-0 as a plain slice and BL-3-2 as the MID
			// slice.
			block.addSubcell("BL-"+(mux-1-i*2)+"-"+(mux-i*2-2)+" BLX-"+(mux-1-i*2)+"-"+(mux-i*2-2)+" RWL-1-0 STWL-3-0 VDDC VSS WL-"+(rows-1)+"-0", S013EELPSP_bitcellNx2abR(rows));
		}
		block.addSubcell("BL-1-0 BLX-1-0 RWL-1-0 STWL-3-0 VDDC VSS WL-"+(rows-1)+"-0",S013EELPSP_bitcellNx2abR(rows));
		block.addSubcell("BL-3-2 BLX-3-2 RWL-1-0 STWL-3-0 VDDC VSS WL-"+(rows-1)+"-0",S013EELPSP_bitcellNx2abR_MID(rows));
		return addSubckt(block);
	}
	
	/**
	 * Four pcap cells with internal nets: WL[0] and WL[1] share one pair, and WL[2] and WL[3]
	 * share another.
	 */
	private Subckt S013EELPSP_pcapx4(){
		String name="S013EELPSP_pcapx4";
		Subckt block=new Subckt(name);
		String pinlist="VDDC VSS WL-3-0";
		block.addOwnPin(pinlist);
		block.addSubcell("net28 net26 VDDC VSS WL[0]",S013EELPSP_pcap());
		block.addSubcell("net28 net26 VDDC VSS WL[1]",S013EELPSP_pcap());
		block.addSubcell("net38 net36 VDDC VSS WL[2]",S013EELPSP_pcap());
		block.addSubcell("net38 net36 VDDC VSS WL[3]",S013EELPSP_pcap());
		return addSubckt(block);
	}
	
	private Subckt S013EELPSP_pcapN(int rows){
		String name="S013EELPSP_pcap"+rows;
		Subckt block=new Subckt(name);
		String pinlist="VDDC VSS WL-"+(rows-1)+"-0";
		block.addOwnPin(pinlist);
		// Integer division makes one group per four lines, so rows should be a multiple of four.
		// For example, rows=256 gives 64 groups, from WL-3-0 to WL-255-252.
		int n=rows/4;
		for(int i=0;i<n;i++){//one pcapx4 per 4 word lines
			block.addSubcell("VDDC VSS WL-"+(4*(i+1)-1)+"-"+(i*4),S013EELPSP_pcapx4());
		}
		return addSubckt(block);
	}
	
	private Subckt S013EELPSP_pcap_STWL_b(){
		String name="S013EELPSP_pcap_STWL_b";
		Subckt block=new Subckt(name);
		String pinlist="STWL-3-0 VDDC VSS";
		block.addOwnPin(pinlist);
		block.addSubcell("net029 net027 VDDC VSS STWL[1]",S013EELPSP_pcap());
		block.addSubcell("net14 net019 VDDC VSS STWL[3]",S013EELPSP_pcap());
		block.addSubcell("net14 net019 VDDC VSS STWL[2]",S013EELPSP_pcap());
		block.addSubcell("net029 net027 VDDC VSS STWL[0]",S013EELPSP_pcap());
		return addSubckt(block);
	}
	/**
	 * Edge column: pcaps on both RWL lines sharing one net pair, pcapN over the word lines and the
	 * four-pcap STWL group.
	 */
	private Subckt S013EELPSP_pcap_edgeN(int rows){
		String name="S013EELPSP_pcap_edge"+rows;
		Subckt block=new Subckt(name);
		String pinlist=" RWL[1] RWL[0] STWL-3-0 VDDC VSS WL-"+(rows-1)+"-0";
		block.addOwnPin(pinlist);
		block.addSubcell("net031 net25 VDDC VSS RWL[1]",S013EELPSP_pcap());
		block.addSubcell("net031 net25 VDDC VSS RWL[0]",S013EELPSP_pcap());
		block.addSubcell(" VDDC VSS WL-"+(rows-1)+"-0",S013EELPSP_pcapN(rows));
		block.addSubcell("STWL-3-0 VDDC VSS ",S013EELPSP_pcap_STWL_b());
		return addSubckt(block);
	}
	
	/**
	 * All four pcap_st cells take the block's BX pin on their BX, so one line loads the whole
	 * group.
	 */
	private Subckt S013EELPSP_pcap_stx4(){
		String name="S013EELPSP_pcap_stx4";
		Subckt block=new Subckt(name);
		String pinlist="BX VDDC VSS WL-3-0";
		block.addOwnPin(pinlist);
		block.addSubcell("net32 BX VDDC VSS WL[3]",S013EELPSP_pcap_st());
		block.addSubcell("net32 BX VDDC VSS WL[2]",S013EELPSP_pcap_st());
		block.addSubcell("net42 BX VDDC VSS WL[1]",S013EELPSP_pcap_st());
		block.addSubcell("net42 BX VDDC VSS WL[0]",S013EELPSP_pcap_st());
		return addSubckt(block);
	}
	
	/**
	 * Passing BX to every group puts all rows pcap_st cells on that single line.
	 */
	private Subckt S013EELPSP_pcap_stN(int rows){
		String name="S013EELPSP_pcap_st"+rows;
		Subckt block=new Subckt(name);
		String pinlist="BX VDDC VSS WL-"+(rows-1)+"-0";
		block.addOwnPin(pinlist);
		int n=rows/4;
		for(int i=0;i<n;i++){//one pcap_stx4 per 4 word lines
			block.addSubcell("BX VDDC VSS WL-"+(4*(i+1)-1)+"-"+(i*4),S013EELPSP_pcap_stx4());
		}
		return addSubckt(block);
	}
	
	private Subckt S013EELPSP_pcap_STWL_st_b(){
		String name="S013EELPSP_pcap_STWL_st_b";
		Subckt block=new Subckt(name);
		String pinlist="STWL-3-0 VDDC VSS";
		block.addOwnPin(pinlist);
		block.addSubcell("net14 net28 VDDC VSS STWL[1]",S013EELPSP_pcap_st());
		block.addSubcell("net24 net18 VDDC VSS STWL[3]",S013EELPSP_pcap_st());
		block.addSubcell("net24 net18 VDDC VSS STWL[2]",S013EELPSP_pcap_st());
		block.addSubcell(" net14 net28 VDDC VSS STWL[0]",S013EELPSP_pcap_st());
		return addSubckt(block);
	}
	
	/**
	 * The BL pin reaches the BX of both RWL cells and of every word-line group, while the STWL
	 * group uses internal nets. In the right array this BL pin is driven by DBL.
	 */
	private Subckt S013EELPSP_pcap_edgeN_st(int rows){
		String name="S013EELPSP_pcap_edge_st"+rows;
		Subckt block=new Subckt(name);
		String pinlist="BL RWL[1] RWL[0] STWL-3-0 VDDC VSS WL-"+(rows-1)+"-0";
		block.addOwnPin(pinlist);
		block.addSubcell(" net031 BL VDDC VSS RWL[1]",S013EELPSP_pcap_st());
		block.addSubcell(" net031 BL VDDC VSS RWL[0]",S013EELPSP_pcap_st());
		block.addSubcell(" BL VDDC VSS WL-"+(rows-1)+"-0",S013EELPSP_pcap_stN(rows));
		block.addSubcell("STWL-3-0 VDDC VSS ",S013EELPSP_pcap_STWL_st_b());
		return addSubckt(block);
	}
	//*blockname:X rows*Y mux*D bits
	private Subckt S013EELPSP_array_XNYNDN_left(int rows,int mux,int bits_l){
		String bwen="";
		// Overwrites the shared BWEN field, whose text enters the name. For example, rows=256,
		// mux=8 and bits_l=8 give S013EELPSP_array_X256Y8D8BWEN_left.
		BWEN="BWEN";
		bwen="BWEN-"+(bits_l-1)+"-0";
		String name="S013EELPSP_array_X"+rows+"Y"+mux+"D"+bits_l+BWEN+"_left";
		Subckt block=new Subckt(name);
		//cell_N left
		String pinlist=bwen+" D-"+(bits_l-1)+"-0 DCTRCLK DCTRCLKX Q-"+(bits_l-1)+"-0 "+
					   "RWLU[1] RWLU[0] SACK1 SACK4  VDDP VDDC VSS WE  WL-"+(rows-1)+"-0 ";
		String diff_pinlist=(mux==4)?"YX-3-0":"YX-7-0";
		pinlist+=diff_pinlist;
		block.addOwnPin(pinlist);
		int i;
		// Bit i gets one D1 slice on BWEN[i], D[i] and Q[i], with all four STWL lines at VSS.
		// Every slice shares the clocks, word lines, YX bus and both RWLU lines.
		for(i=0;i<bits_l;i++){
			bwen="BWEN["+i+"]";
			block.addSubcell(""+bwen+" D["+i+"]  DCTRCLK DCTRCLKX Q["+i+"] "+
		    			     "RWLU[1] RWLU[0] SACK1 SACK4 VSS VSS VSS VSS "+
					           "VDDP VDDC VSS WE WL-"+(rows-1)+"-0 "+ diff_pinlist, S013EELPSP_array_XNYND1(rows,mux));
		}
		// Straps number 1+bits_l/4 for mux 4 and 1+bits_l/2 for mux 8, plus one more when the
		// division leaves a remainder. For example, mux=8 with bits_l=8 gives 5, and mux=4 with
		// bits_l=6 gives 3. Any other mux gives none.
		int strapnum=0;
		if(mux==4) {
			strapnum=1+bits_l/4;
			if(bits_l%4!=0) strapnum++;
		}
		else if(mux==8) {
			strapnum=1+bits_l/2;
		    if(bits_l%2!=0) strapnum++;
		}
		int k;
		for(k=0;k<strapnum;k++){
		// Each strap takes both RWLU lines, VSS on all four STWL lines and the shared word-line
		// bus.
		block.addSubcell("RWLU[1] RWLU[0] VSS VSS VSS VSS VSS WL-"+(rows-1)+"-0",S013EELPSP_XNYN_STRAP(rows, mux));
		}
		// Adds two identical pcap edge columns, each with its STWL lines at VSS.
		block.addSubcell("RWLU[1] RWLU[0] VSS VSS VSS VSS VDDC VSS WL-"+(rows-1)+"-0",S013EELPSP_pcap_edgeN(rows));
		block.addSubcell("RWLU[1] RWLU[0] VSS VSS VSS VSS VDDC VSS WL-"+(rows-1)+"-0",S013EELPSP_pcap_edgeN(rows));
		return addSubckt(block);
	}
	//*blockname:X rows*Y mux*D bits
	private Subckt S013EELPSP_array_XNYNDN_right(int rows,int mux,int bits_r){
		String bwen="";
		String mid_bwen="";
		// n is bits_r/2 rounded up. n_mid, 2*(bits_r/4)+1, is one more than the MID slice's bit.
		// For example, bits_r=8 gives n=4 and n_mid=5, so the MID slice is bit 4; bits_r=3 gives
		// n_mid=1, so it is bit 0.
		int n=bits_r/2+bits_r%2;
		int n_mid=bits_r/4;
		n_mid=n_mid*2+1;
		BWEN="BWEN";
		bwen="BWEN-"+(bits_r-1)+"-0";
		// n is zero only when bits_r is zero; then the MID slice is wired as bit 0.
		if(n==0) mid_bwen="BWEN[0]"; else mid_bwen="BWEN["+(n_mid-1)+"]";
		String name="S013EELPSP_array_X"+rows+"Y"+mux+"D"+bits_r+BWEN+"_right";
		Subckt block=new Subckt(name);
		//cell_N right
		String diff_pinlist="";
		String pinlist=bwen+" D-"+(bits_r-1)+"-0 DBL DCTRCLK DCTRCLKX Q-"+(bits_r-1)+"-0 "+
					   "RWL[1] RWL[0] SACK1 SACK4 STWL VDDP VDDC VSS WE  WL-"+(rows-1)+"-0 ";
		String mid_pinlist="";
		// The MID slice's STWL-3-0 receives VSS STWL STWL VSS, joining its STWL[2] and STWL[1] to
		// the block's STWL line.
		if(n==0){
			mid_pinlist=""+mid_bwen+" D[0]  DCTRCLK DCTRCLKX Q[0] RWL[1] RWL[0] "+
								"SACK1 SACK4 VSS STWL STWL VSS VDDP VDDC VSS WE WL-"+(rows-1)+"-0 ";
		}
		else{
			mid_pinlist=""+mid_bwen+" D["+(n_mid-1)+"]  DCTRCLK DCTRCLKX Q["+(n_mid-1)+"] "+
								"RWL[1] RWL[0] SACK1 SACK4 VSS STWL STWL VSS VDDP VDDC VSS WE WL-"+(rows-1)+"-0 ";
		}
		diff_pinlist=(mux==4)?"YX-3-0":"YX-7-0";
		pinlist+=diff_pinlist;
		mid_pinlist+=diff_pinlist;
		block.addOwnPin(pinlist);
		block.addSubcell(mid_pinlist, S013EELPSP_array_XNYND1_MID(rows,mux));
		int i,j;
		if(n!=0)
		for(i=0;i<(n_mid-1);i++){
			// Bits below the MID bit get the same STWL wiring. For bits_r=8, that is bits 0 to 3.
			block.addSubcell(""+"BWEN["+i+"]"+" D["+i+"]  DCTRCLK DCTRCLKX Q["+i+"] "+
			    						"RWL[1] RWL[0] SACK1 SACK4 VSS STWL STWL VSS VDDP VDDC VSS "+
										"WE WL-"+(rows-1)+"-0 "+ diff_pinlist, S013EELPSP_array_XNYND1(rows,mux));
		}
		if(n!=0)
		for(j=n_mid;j<bits_r;j++){
			// Bits above the MID bit get VSS on all STWL lines. For bits_r=8, that is bits 5 to 7.
			block.addSubcell(""+"BWEN["+j+"]"+" D["+j+"]  DCTRCLK DCTRCLKX Q["+j+"] "+
										"RWL[1] RWL[0] SACK1 SACK4 VSS VSS VSS VSS VDDP VDDC VSS "+
										"WE WL-"+(rows-1)+"-0 "+ diff_pinlist, S013EELPSP_array_XNYND1(rows,mux));
		}
		// strapnum uses the same formula as the left half. The first strapst straps join STWL and
		// the rest get VSS. For example, mux=8 and bits_r=8 give strapnum 5 and mid 4, so strapst
		// is 3 and straps 0 to 2 join STWL. mux=4 and bits_r=8 give strapnum 3 and strapst 2.
		int mid=bits_r/2;
		int k;
		int strapnum=0;
		int strapst=0;
		if(mux==4) {
			strapnum=1+bits_r/4;
			strapst=1+mid/4;
			if(bits_r%4!=0) strapnum++;
		}
		else if(mux==8){
			strapnum=1+bits_r/2;
		    strapst=1+mid/2;
		    if(bits_r%2!=0) strapnum++;
		}
		for(k=0;k<strapnum;k++){		
			// Both mux branches add the same two connection forms; only strapnum and strapst,
			// computed above, differ by mux.
			if(mux==4){
				if(k<strapst)
		           block.addSubcell(" RWL[1] RWL[0] VSS STWL STWL VSS VSS WL-"+(rows-1)+"-0",S013EELPSP_XNYN_STRAP(rows,mux));
				else 
				   block.addSubcell(" RWL[1] RWL[0] VSS VSS VSS VSS VSS WL-"+(rows-1)+"-0",S013EELPSP_XNYN_STRAP(rows,mux));
			}
			else if(mux==8){
				if(k<strapst)
				   block.addSubcell(" RWL[1] RWL[0] VSS STWL STWL VSS VSS WL-"+(rows-1)+"-0",S013EELPSP_XNYN_STRAP(rows,mux));
				else 
				   block.addSubcell(" RWL[1] RWL[0] VSS VSS VSS VSS VSS WL-"+(rows-1)+"-0",S013EELPSP_XNYN_STRAP(rows,mux));
			}
		}
		// The plain edge keeps STWL at VSS. The st edge takes DBL on its BL pin and joins its
		// STWL[2] and STWL[1] to STWL.
		block.addSubcell("RWL[1] RWL[0] VSS VSS VSS VSS VDDC VSS WL-"+(rows-1)+"-0",S013EELPSP_pcap_edgeN(rows));
		block.addSubcell("DBL RWL[1] RWL[0] VSS STWL STWL VSS VDDC VSS WL-"+(rows-1)+"-0",S013EELPSP_pcap_edgeN_st(rows));
		return addSubckt(block);
	}
	/**
	 * Builds and registers the whole macro.
	 */
	@Override
	protected Subckt top(int rows,int mux,int bits) {
		String name=ip_code+"_X"+rows+"Y"+mux+"D"+bits;
		if(bytewrite){
			name+="_BW";
		}
		if(sop){
			// S must be set before it is read into the pin list further down; without sop, S keeps
			// its inherited value.
			S=" S-3-0 ";
			name+="_S";
		}
		// The right half takes the odd bit. For example, bits=9 gives right D8 to D4 (five bits)
		// and left D3 to D0 (four bits).
		int bits_r=bits/2+bits%2;
		int bits_l=bits/2;
		Subckt block=new Subckt(name);
		//address width: log2(rows*mux), rounded up
		double add1=Math.log(rows*mux)/Math.log(2);
		String sadd=String.valueOf(add1);
		float add2=Float.parseFloat(sadd);
		int address=java.lang.Math.round(add2);
		if(address<add1)
			address+=1;
		String pinlist="";
		String bwen="";
		String bwen_r="";
		String bwen_l="";
		// With byte write, the top exposes the full BWEN bus; the right half takes bits bits-1 to
		// bits_l and the left half takes the rest.
		if(bytewrite){
		   bwen="BWEN-"+(bits-1)+"-0";	
		   bwen_r="BWEN-"+(bits-1)+"-"+(bits_l);
		   bwen_l="BWEN-"+(bits_l-1)+"-0";
		}
		else{
	       bwen="";
	       bwen_r="";
	       bwen_l="";
	       // Without byte write there is no BWEN pin, and each array BWEN input is tied to TIEL,
	       // one token per bit. For example, bits=9 gives five tokens on the right and four on the
	       // left.
	       for(int i=bits_l;i<bits;i++){
				 bwen_r+=" TIEL ";
	       }
	       for(int i=0;i<bits_l;i++){
				 bwen_l+=" TIEL ";
	       }
		}
		//VMINE option
		String vmine_open="";
		String vmine_pin="";
		// VMINE, SM and RDE follow one pattern. When enabled, the pin appears on the top and feeds
		// the inner input under the same name. When disabled, there is no top pin and the inner
		// input sits on the TIEL net.
		if(vmine){
			vmine_open=" VMINE ";
			vmine_pin=" VMINE ";
		}
		else {
			vmine_open=" TIEL ";
		}
		//SM option
		String sm_open="";
		String sm_pin="";
		if(sm){
			sm_open=" SM ";
			sm_pin=" SM ";
		}
		else {
			sm_open=" TIEL ";
		}
		//RDE(R-bit) option
		String rde_open="";
		String rde_pin="";
		if(redundancy){
			rde_open=" RDE ";
			rde_pin=" RDE ";
		}
		else {
			rde_open=" TIEL ";
		}
		// Top pin order: BWEN bus if any, WEN, the S bus if sop, VMINE, RDE and SM if enabled, Q,
		// D, CLK, CEN, A, then supplies.
		pinlist=bwen+
				" WEN "+
		        " "+S+
		        vmine_pin+rde_pin+sm_pin+
		        " Q-"+(bits-1)+"-0 D-"+(bits-1)+"-0 CLK CEN"+
				" A-"+(address-1)+"-0 VDDP VDDC VSS ";
		String diff_pinlist_r="YX_right-"+(mux-1)+"-0";
		String diff_pinlist_l="YX-"+(mux-1)+"-0";
		block.addOwnPin(pinlist);
		// These two instances drive the nets TIEH and TIEL that every later TIEH or TIEL token
		// refers to.
		block.addSubcell("TIEH VDDP VSS",S013EELPSP_LEAFCELL_TieH());
		block.addSubcell("TIEL VDDP VSS",S013EELPSP_LEAFCELL_TieL());
		// RWLR drives the right array's RWL[1], and RWL[0] is held at VSS. DBL_right and
		// STWL_right are shared with the SOP block.
		block.addSubcell(""+bwen_r+" D-"+(bits-1)+"-"+(bits_l)+" DBL_right DCTRCLK_right DCTRCLKX_right Q-"+(bits-1)+"-"+(bits_l)+" "+
						"RWLR VSS SACK1_right SACK4_right STWL_right VDDP VDDC VSS WE_right WLR-"+(rows-1)+"-0 "+
						diff_pinlist_r , S013EELPSP_array_XNYNDN_right(rows,mux,bits_r));
		// RWLL drives the left array's RWLU[1], and RWLU[0] is held at VSS.
		block.addSubcell(""+bwen_l+" D-"+(bits_l-1)+"-0 DCTRCLK DCTRCLKX Q-"+(bits_l-1)+"-0 "+
						"RWLL VSS SACK1 SACK4 VDDP VDDC VSS WE WLL-"+(rows-1)+"-0 "+
						diff_pinlist_l, S013EELPSP_array_XNYNDN_left(rows,mux,bits_l));
		// Each RWL driver gets its side's ACTRCLK pair as CLK/CLKX and INTCLKX as WLCKX, with RDE
		// from the redundancy option.
		block.addSubcell("ACTRCLK ACTRCLKX "+rde_open+" RWLL VDDP VSS INTCLKX ",S013EELPSP_LEAFCELL_RWL_DEC_left());
		block.addSubcell("ACTRCLK_right ACTRCLKX_right "+rde_open+" RWLR VDDP VSS INTCLKX_right ",S013EELPSP_LEAFCELL_RWL_DEC_right());
		//SOP option
		String sop_open="";
		// This insertion must match the one SOP builds into its own pin list.
		if(sop) sop_open=" S[2] S[3] ";
		block.addSubcell("DBL_right EMCLK "+sop_open+" STWL_right VDDP VSS ",S013EELPSP_SOP());
		String Logic_pin="";
		//S1S0 option
		String shl="";
		// "00", "01" and "10" map to TIEL/TIEH pairs, and any other string, "11" included, gives
		// TIEH TIEH. s1s0 must not be null because equals is called on it. With sop, the pair is
		// replaced by S[1] S[0] from the top's S bus.
		if(s1s0.equals("00")) shl="TIEL TIEL";
		else if(s1s0.equals("01")) shl="TIEL TIEH";
		else if(s1s0.equals("10")) shl="TIEH TIEL";
		else shl="TIEH TIEH";
		if(sop) shl=" S[1] S[0] ";
		// Follows the logic cell's pin order: DBL_right lands on FB_right, the RDE choice on RDE,
		// the S pair on S[1] S[0], and the SM and VMINE choices on their pins.
		Logic_pin="ACTRCLK ACTRCLKX ACTRCLKX_right ACTRCLK_right CEN CLK DCTRCLK "+
						   "DCTRCLKX DCTRCLKX_right DCTRCLK_right EMCLK DBL_right FCKX-7-0 "+
						   "FCKX_right-7-0 INTCLKX INTCLKX_right PXA-3-0 PXA_right-3-0 PXB-3-0 "+
						   "PXB_right-3-0 PXC-3-0 PXC_right-3-0 "+rde_open+shl+" SACK1 SACK1_right SACK4 "+ 
						   "SACK4_right "+sm_open+" VDDP  "+vmine_open+" VSS WE WEN WE_right";
		//unused upper address inputs are tied low
		if(mux==8){
			// The tokens fill index 11 down to address. For example, rows=256 and mux=8 give 2048,
			// so address is 11; one TIEL plus A-10-0 fills the twelve inputs. Only mux 4 and mux 8
			// get a logic block.
			if(address<12){
				for(int i=11;i>address-1;i--)
				   Logic_pin+=" TIEL ";
			}
			Logic_pin+=" A-"+(address-1)+"-0 YX-7-0 YX_right-7-0";
			block.addSubcell(Logic_pin, S013EELPSP_LEAFCELL_Logic_common_mode_YN(mux));
		}
		else if(mux==4){
			// For example, rows=64 and mux=4 give 256, so address is 8; three TIELs plus A-7-0
			// fill the eleven inputs.
			if(address<11){
				for(int i=10;i>address-1;i--)
				   Logic_pin+=" TIEL ";
			}
			Logic_pin+=" A-"+(address-1)+"-0 YX-3-0 YX_right-3-0";
			block.addSubcell(Logic_pin, S013EELPSP_LEAFCELL_Logic_common_mode_YN(mux));
		}
		//xdec
		int xdec=rows/8;
		String pxb_l="";
		String pxc_l="";
		String pxa_l="";
		String pxb_r="";
		String pxc_r="";
		String pxa_r="";
		// These formulas match those inside XDECN_left and XDECN_right. For example, rows=256
		// gives PXA-3-0, PXB-3-0 and PXC-1-0, the low lines of the logic cell's four-line buses.
		pxa_l="PXA-"+((xdec>=4)?3:xdec-1)+"-0 ";
		pxb_l="PXB-"+(((xdec-1)/4)>3?3:(xdec-1)/4)+"-0";
		pxc_l="PXC-"+(((xdec-1)/16)>3?3:(xdec-1)/16)+"-0";
		pxa_r="PXA_right-"+((xdec>=4)?3:xdec-1)+"-0 ";
		pxb_r="PXB_right-"+(((xdec-1)/4)>3?3:(xdec-1)/4)+"-0";
		pxc_r="PXC_right-"+(((xdec-1)/16)>3?3:(xdec-1)/16)+"-0";
		String xdec_pins_l="FCKX-7-0 "+pxa_l+pxb_l+" "+pxc_l+" VDDP VSS WLL-"+(rows-1)+"-0 ";
		// WLL and WLR are the same buses the left and right arrays already take, so each decoder
		// stack drives its half's word lines.
		block.addSubcell(xdec_pins_l, S013EELPSP_XDECN_left(rows));
		String xdec_pins_r="FCKX_right-7-0 "+pxa_r+pxb_r+" "+pxc_r+" VDDP VSS WLR-"+(rows-1)+"-0 ";
		block.addSubcell(xdec_pins_r, S013EELPSP_XDECN_right(rows));
		return addSubckt(block);
	}
}
