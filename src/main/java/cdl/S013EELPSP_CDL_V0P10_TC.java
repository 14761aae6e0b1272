/*
 * Builds a hierarchical netlist for a memory macro whose size is set by rows, column-mux width and
 * bit count, starting from top(). top() places two array halves, one row-decoder chain per side,
 * read-word-line decoders, a control logic block, an SOP block and tie cells. Each helper creates
 * a Subckt, declares its pins with addOwnPin, adds child instances with addSubcell and returns
 * what addSubckt gives back. Fixed cells start from leaf(name); size-dependent blocks use new
 * Subckt and put the sizes into the name and the pin ranges. The helpers share the inherited
 * fields bytewrite, sop, vmine, BWEN and S: array builders overwrite BWEN on every call, and top
 * writes S when sop is set.
 */
package cdl;

public class S013EELPSP_CDL_V0P10_TC extends S110HDSPMemNetlist{

	/**
	 * Fixed-cell helpers all follow the same steps: ask leaf for a block by name, return null at
	 * once if none comes back, declare its pins, and return the block registered by addSubckt.
	 * Here the pin string holds five pin names followed by four name=value entries.
	 */
	private Subckt inv() {
		//inv		
		final Subckt block = leaf("inv");
		// A null from leaf ends the method before any pins are declared, so the caller's
		// addSubcell gets null for this child.
		if (block == null) {return null;}			
		final String pinlist = "A VDDP VSS Y pw=1u pl=180n nw=1u nl=180n";
				
		block.addOwnPin(pinlist);

		return addSubckt(block);
	}	//inv		
	
	/**
	 * Column-mux leaf with one inv child. Children of fixed cells are attached with PinList.NULL()
	 * rather than a connection string, unlike the instances in the size-dependent blocks below.
	 */
	private Subckt S013EELPSP_LEAFCELL_YMUXB() {
		//S013EELPSP_LEAFCELL_YMUXB		
		final Subckt block = leaf("S013EELPSP_LEAFCELL_YMUXB");
		if (block == null) {return null;}			
		final String pinlist = "BL BLX DBA DBAX DIN DINX VDDP VSS YS";
				
		block.addOwnPin(pinlist);

		// Every call to a child helper runs that helper's leaf and addSubckt steps again, so a
		// shared cell such as inv is requested once per use, not once per netlist.
		block.addSubcell(PinList.NULL(), inv());	//inv
		
		return addSubckt(block);
	}	//S013EELPSP_LEAFCELL_YMUXB		
	
	/**
	 * Two-input gate leaf; its pin string has the same four name=value entries as inv.
	 */
	private Subckt nor2() {
		//nor2		
		final Subckt block = leaf("nor2");
		if (block == null) {return null;}			
		final String pinlist = "A B VDDP VSS Y pw=1u pl=180n nw=1u nl=180n";
				
		block.addOwnPin(pinlist);

		return addSubckt(block);
	}	//nor2		
	
	/**
	 * Delay-line leaf built on inv; it is only reached through buffer_split_right0_mode.
	 */
	private Subckt S013EELPSP_delayline_2p4() {
		//S013EELPSP_delayline_2p4		
		final Subckt block = leaf("S013EELPSP_delayline_2p4");
		if (block == null) {return null;}			
		final String pinlist = "VDDP VSS Vin Vout";
				
		block.addOwnPin(pinlist);

		block.addSubcell(PinList.NULL(), inv());	//inv
		
		return addSubckt(block);
	}	//S013EELPSP_delayline_2p4		
	
	/**
	 * Children are added in call order: MUX2 first, then the delay line, and each child first
	 * builds its own children.
	 */
	private Subckt buffer_split_right0_mode() {
		//buffer_split_right0_mode		
		final Subckt block = leaf("buffer_split_right0_mode");
		if (block == null) {return null;}			
		final String pinlist = "A SM VDDP VSS Y";
				
		block.addOwnPin(pinlist);

		block.addSubcell(PinList.NULL(), MUX2());	//MUX2
		block.addSubcell(PinList.NULL(), S013EELPSP_delayline_2p4());	//S013EELPSP_delayline_2p4
		
		return addSubckt(block);
	}	//buffer_split_right0_mode		
	
	/**
	 * Logic variant of the operation decoder, with four S outputs; S013EELPSP_LEAFCELL_OPDEC
	 * further down has only three and adds a nor2.
	 */
	private Subckt S013EELPSP_LEAFCELL_Logic_OPDEC() {
		//S013EELPSP_LEAFCELL_Logic_OPDEC		
		final Subckt block = leaf("S013EELPSP_LEAFCELL_Logic_OPDEC");
		if (block == null) {return null;}			
		final String pinlist = "OP[1] OP[0] S[3] S[2] S[1] S[0] VDDP VSS";
				
		block.addOwnPin(pinlist);

		block.addSubcell(PinList.NULL(), inv());	//inv
		block.addSubcell(PinList.NULL(), nand2());	//nand2
		
		return addSubckt(block);
	}	//S013EELPSP_LEAFCELL_Logic_OPDEC		
	
	/**
	 * Fixed-delay leaf with four children, one of which (Logic_OPDEC) brings in its own inv and
	 * nand2.
	 */
	private Subckt S013EELPSP_LEAFCELL_FIXDL() {
		//S013EELPSP_LEAFCELL_FIXDL		
		final Subckt block = leaf("S013EELPSP_LEAFCELL_FIXDL");
		if (block == null) {return null;}			
		final String pinlist = "EMCLK IN OP[1] OP[0] VDDP VSS prc";
				
		block.addOwnPin(pinlist);

		block.addSubcell(PinList.NULL(), inv());	//inv
		block.addSubcell(PinList.NULL(), tgate());	//tgate
		block.addSubcell(PinList.NULL(), S013EELPSP_LEAFCELL_Logic_OPDEC());	//S013EELPSP_LEAFCELL_Logic_OPDEC
		block.addSubcell(PinList.NULL(), S013EELPSP_LEAFCELL_delay100p());	//S013EELPSP_LEAFCELL_delay100p
		
		return addSubckt(block);
	}	//S013EELPSP_LEAFCELL_FIXDL		
	
	/**
	 * Widest fixed control pin list. Its names match the first part of the pin string in
	 * Logic_common_mode_YN, and it pulls in FIXDL and buffer_split_right0_mode, which in turn pull
	 * in further cells.
	 */
	private Subckt S013EELPSP_LEAFCELL_CLKDRV_mode_V1() {
		//S013EELPSP_LEAFCELL_CLKDRV_mode_V1		
		final Subckt block = leaf("S013EELPSP_LEAFCELL_CLKDRV_mode_V1");
		if (block == null) {return null;}			
		final String pinlist = "ACTRCLK ACTRCLKX ACTRCLKX_right  ACTRCLK_right CEN CLK DCTRCLK DCTRCLKX DCTRCLKX_right DCTRCLK_right EMCLK  FB_right INTCLKX INTCLKX_right S[1] S[0] SACK1 SACK1_right SACK4 SACK4_right  SM VDDP VMINE VSS WE WEN WE_right";
				
		block.addOwnPin(pinlist);

		block.addSubcell(PinList.NULL(), inv());	//inv
		block.addSubcell(PinList.NULL(), tgate());	//tgate
		block.addSubcell(PinList.NULL(), nor2());	//nor2
		block.addSubcell(PinList.NULL(), nand2());	//nand2
		block.addSubcell(PinList.NULL(), S013EELPSP_LEAFCELL_FIXDL());	//S013EELPSP_LEAFCELL_FIXDL
		block.addSubcell(PinList.NULL(), buffer_split_right0_mode());	//buffer_split_right0_mode
		
		return addSubckt(block);
	}	//S013EELPSP_LEAFCELL_CLKDRV_mode_V1		
	
	/**
	 * Eleven address pins A[10]..A[0]. Logic_common_mode_YN places this cell only when mux is 4.
	 * It has no children.
	 */
	private Subckt S013EELPSP_LEAFCELL_ESDA13() {
		//S013EELPSP_LEAFCELL_ESDA13		
		final Subckt block = leaf("S013EELPSP_LEAFCELL_ESDA13");
		if (block == null) {return null;}			
		final String pinlist = "A[10] A[9] A[8] A[7] A[6] A[5] A[4] A[3] A[2]  A[1] A[0] CEN CLK S[1] S[0] VDDP VSS WEN";
				
		block.addOwnPin(pinlist);

		
		return addSubckt(block);
	}	//S013EELPSP_LEAFCELL_ESDA13		
	
	/**
	 * Twelve address pins A[11]..A[0]. Logic_common_mode_YN uses this cell for any mux other than
	 * 4.
	 */
	private Subckt S013EELPSP_LEAFCELL_ESDA14() {
		//S013EELPSP_LEAFCELL_ESDA14		
		final Subckt block = leaf("S013EELPSP_LEAFCELL_ESDA14");
		if (block == null) {return null;}			
		final String pinlist = "A[11] A[10] A[9] A[8] A[7] A[6] A[5] A[4] A[3] A[2]  A[1] A[0] CEN CLK S[1] S[0] VDDP VSS WEN";
				
		block.addOwnPin(pinlist);

		
		return addSubckt(block);
	}	//S013EELPSP_LEAFCELL_ESDA14		
	
	/**
	 * Differs from PX4 below by the extra RDE pin and a nor2 child.
	 */
	private Subckt S013EELPSP_LEAFCELL_PXA() {
		//S013EELPSP_LEAFCELL_PXA		
		final Subckt block = leaf("S013EELPSP_LEAFCELL_PXA");
		if (block == null) {return null;}			
		final String pinlist = "A[0] A[1] CLK CLKX PX[3] PX[2] PX[1] PX[0] RDE  VDDP VSS";
				
		block.addOwnPin(pinlist);

		block.addSubcell(PinList.NULL(), inv());	//inv
		block.addSubcell(PinList.NULL(), nor2());	//nor2
		block.addSubcell(PinList.NULL(), tgate());	//tgate
		block.addSubcell(PinList.NULL(), nand2());	//nand2
		
		return addSubckt(block);
	}	//S013EELPSP_LEAFCELL_PXA		
	
	/**
	 * Two address inputs decoded to PX[3]..PX[0], clocked by CLK and CLKX.
	 */
	private Subckt S013EELPSP_LEAFCELL_PX4() {
		//S013EELPSP_LEAFCELL_PX4		
		final Subckt block = leaf("S013EELPSP_LEAFCELL_PX4");
		if (block == null) {return null;}			
		final String pinlist = "A[0] A[1] CLK CLKX PX[3] PX[2] PX[1] PX[0] VDDP  VSS";
				
		block.addOwnPin(pinlist);

		block.addSubcell(PinList.NULL(), inv());	//inv
		block.addSubcell(PinList.NULL(), tgate());	//tgate
		block.addSubcell(PinList.NULL(), nand2());	//nand2
		
		return addSubckt(block);
	}	//S013EELPSP_LEAFCELL_PX4		
	
	/**
	 * Three-input gate leaf. The values in its entries are written as 180.0n, not 180n.
	 */
	private Subckt nand3() {
		//nand3		
		final Subckt block = leaf("nand3");
		if (block == null) {return null;}			
		final String pinlist = "A B C VDDP VSS Y pw=1u pl=180.0n nw=1u nl=180.0n";
				
		block.addOwnPin(pinlist);

		return addSubckt(block);
	}	//nand3		
	
	/**
	 * Two address inputs and four FCKX outputs. Only the mux-4 logic block places this predecoder.
	 */
	private Subckt S013EELPSP_LEAFCELL_FPREDEC_YX() {
		//S013EELPSP_LEAFCELL_FPREDEC_YX		
		final Subckt block = leaf("S013EELPSP_LEAFCELL_FPREDEC_YX");
		if (block == null) {return null;}			
		final String pinlist = "A[0] A[1] CLK CLKX FCKX[3] FCKX[2]  FCKX[1] FCKX[0] VDDP VSS WLCKX";
				
		block.addOwnPin(pinlist);

		block.addSubcell(PinList.NULL(), inv());	//inv
		block.addSubcell(PinList.NULL(), tgate());	//tgate
		block.addSubcell(PinList.NULL(), nor2());	//nor2
		block.addSubcell(PinList.NULL(), nand2());	//nand2
		
		return addSubckt(block);
	}	//S013EELPSP_LEAFCELL_FPREDEC_YX		
	
	/**
	 * Three address inputs and eight FCKX outputs, placed in the logic block for every mux.
	 */
	private Subckt S013EELPSP_LEAFCELL_FPREDEC() {
		//S013EELPSP_LEAFCELL_FPREDEC		
		final Subckt block = leaf("S013EELPSP_LEAFCELL_FPREDEC");
		if (block == null) {return null;}			
		final String pinlist = "A[0] A[1] A[2] CLK CLKX FCKX[7] FCKX[6]  FCKX[5] FCKX[4] FCKX[3] FCKX[2] FCKX[1] FCKX[0] VDDP VSS WLCKX";
				
		block.addOwnPin(pinlist);

		block.addSubcell(PinList.NULL(), inv());	//inv
		block.addSubcell(PinList.NULL(), nand3());	//nand3
		block.addSubcell(PinList.NULL(), tgate());	//tgate
		block.addSubcell(PinList.NULL(), nor2());	//nor2
		
		return addSubckt(block);
	}	//S013EELPSP_LEAFCELL_FPREDEC		
	
	/**
	 * Same pin list as S013EELPSP_LEAFCELL_TieL but a separate leaf name; only SOP places the _S
	 * version.
	 */
	private Subckt S013EELPSP_LEAFCELL_TieL_S() {
		//S013EELPSP_LEAFCELL_TieL_S		
		final Subckt block = leaf("S013EELPSP_LEAFCELL_TieL_S");
		if (block == null) {return null;}			
		final String pinlist = "TieL VDDP VSS";
				
		block.addOwnPin(pinlist);

		
		return addSubckt(block);
	}	//S013EELPSP_LEAFCELL_TieL_S		
	
	/**
	 * _S counterpart of TieH, used only inside SOP.
	 */
	private Subckt S013EELPSP_LEAFCELL_TieH_S() {
		//S013EELPSP_LEAFCELL_TieH_S		
		final Subckt block = leaf("S013EELPSP_LEAFCELL_TieH_S");
		if (block == null) {return null;}			
		final String pinlist = "Tie_high VDDP VSS";
				
		block.addOwnPin(pinlist);

		
		return addSubckt(block);
	}	//S013EELPSP_LEAFCELL_TieH_S		
	
	/**
	 * Leaf with EMCLK in and STWL out, placed only inside SOP.
	 */
	private Subckt S013EELPSP_LEAFCELL_STWL_DEC() {
		//S013EELPSP_LEAFCELL_STWL_DEC		
		final Subckt block = leaf("S013EELPSP_LEAFCELL_STWL_DEC");
		if (block == null) {return null;}			
		final String pinlist = "EMCLK STWL VDDP VSS";
				
		block.addOwnPin(pinlist);

		block.addSubcell(PinList.NULL(), inv());	//inv
		block.addSubcell(PinList.NULL(), tgate());	//tgate
		
		return addSubckt(block);
	}	//S013EELPSP_LEAFCELL_STWL_DEC		
	
	/**
	 * Leaf without children, taking EMCLK and three S bits; only SOP places it.
	 */
	private Subckt S013EELPSP_LEAFCELL_DischargeCells() {
		//S013EELPSP_LEAFCELL_DischargeCells		
		final Subckt block = leaf("S013EELPSP_LEAFCELL_DischargeCells");
		if (block == null) {return null;}			
		final String pinlist = "DUM_BL EMCLK S[2] S[1] S[0] VDDP VSS";
				
		block.addOwnPin(pinlist);

		
		return addSubckt(block);
	}	//S013EELPSP_LEAFCELL_DischargeCells		
	
	/**
	 * Three-output operation decoder used by SOP, distinct from the four-output Logic_OPDEC used
	 * by FIXDL.
	 */
	private Subckt S013EELPSP_LEAFCELL_OPDEC() {
		//S013EELPSP_LEAFCELL_OPDEC		
		final Subckt block = leaf("S013EELPSP_LEAFCELL_OPDEC");
		if (block == null) {return null;}			
		final String pinlist = "OP[1] OP[0] S[2] S[1] S[0] VDDP VSS";
				
		block.addOwnPin(pinlist);

		block.addSubcell(PinList.NULL(), inv());	//inv
		block.addSubcell(PinList.NULL(), nor2());	//nor2
		block.addSubcell(PinList.NULL(), nand2());	//nand2
		
		return addSubckt(block);
	}	//S013EELPSP_LEAFCELL_OPDEC		
	
	/**
	 * Groups five fixed control leaves. top places one instance whose connection names are the
	 * same as these pins, in the same order, including S[2] before S[3].
	 */
	private Subckt S013EELPSP_SOP() {
		//S013EELPSP_SOP		
		final Subckt block = leaf("S013EELPSP_SOP");
		if (block == null) {return null;}			
		final String pinlist = "DBL_right EMCLK S[2] S[3] STWL_right VDDP VSS";
				
		block.addOwnPin(pinlist);

		block.addSubcell(PinList.NULL(), S013EELPSP_LEAFCELL_STWL_DEC());	//S013EELPSP_LEAFCELL_STWL_DEC
		block.addSubcell(PinList.NULL(), S013EELPSP_LEAFCELL_TieH_S());	//S013EELPSP_LEAFCELL_TieH_S
		block.addSubcell(PinList.NULL(), S013EELPSP_LEAFCELL_OPDEC());	//S013EELPSP_LEAFCELL_OPDEC
		block.addSubcell(PinList.NULL(), S013EELPSP_LEAFCELL_DischargeCells());	//S013EELPSP_LEAFCELL_DischargeCells
		block.addSubcell(PinList.NULL(), S013EELPSP_LEAFCELL_TieL_S());	//S013EELPSP_LEAFCELL_TieL_S
		
		return addSubckt(block);
	}	//S013EELPSP_SOP		
	
	/**
	 * top places this leaf once, on a net named TieH.
	 */
	private Subckt S013EELPSP_LEAFCELL_TieH() {
		//S013EELPSP_LEAFCELL_TieH		
		final Subckt block = leaf("S013EELPSP_LEAFCELL_TieH");
		if (block == null) {return null;}			
		final String pinlist = "Tie_high VDDP VSS";
				
		block.addOwnPin(pinlist);

		
		return addSubckt(block);
	}	//S013EELPSP_LEAFCELL_TieH		
	
	/**
	 * top places this leaf once, on a net named TieL.
	 */
	private Subckt S013EELPSP_LEAFCELL_TieL() {
		//S013EELPSP_LEAFCELL_TieL		
		final Subckt block = leaf("S013EELPSP_LEAFCELL_TieL");
		if (block == null) {return null;}			
		final String pinlist = "TieL VDDP VSS";
				
		block.addOwnPin(pinlist);

		
		return addSubckt(block);
	}	//S013EELPSP_LEAFCELL_TieL		
	
	/**
	 * Left read-word-line decoder. It is identical to the right one except that its output pin is
	 * RWLL instead of RWLR.
	 */
	private Subckt S013EELPSP_LEAFCELL_RWL_DEC_left() {
		//S013EELPSP_LEAFCELL_RWL_DEC_left		
		final Subckt block = leaf("S013EELPSP_LEAFCELL_RWL_DEC_left");
		if (block == null) {return null;}			
		final String pinlist = "CLK CLKX RDE RWLL VDDP VSS WLCKX";
				
		block.addOwnPin(pinlist);

		block.addSubcell(PinList.NULL(), inv());	//inv
		block.addSubcell(PinList.NULL(), tgate());	//tgate
		
		return addSubckt(block);
	}	//S013EELPSP_LEAFCELL_RWL_DEC_left		
	
	/**
	 * top connects CLK, CLKX and WLCKX of this cell to the _right clock nets and RWLR to the right
	 * array half.
	 */
	private Subckt S013EELPSP_LEAFCELL_RWL_DEC_right() {
		//S013EELPSP_LEAFCELL_RWL_DEC_right		
		final Subckt block = leaf("S013EELPSP_LEAFCELL_RWL_DEC_right");
		if (block == null) {return null;}			
		final String pinlist = "CLK CLKX RDE RWLR VDDP VSS WLCKX";
				
		block.addOwnPin(pinlist);

		block.addSubcell(PinList.NULL(), inv());	//inv
		block.addSubcell(PinList.NULL(), tgate());	//tgate
		
		return addSubckt(block);
	}	//S013EELPSP_LEAFCELL_RWL_DEC_right		
	
	/**
	 * Final decode stage for one right word line. XDEC_right places it through PinList.NULL().
	 */
	private Subckt S013EELPSP_LEAFCELL_FDEC_right() {
		//S013EELPSP_LEAFCELL_FDEC_right		
		final Subckt block = leaf("S013EELPSP_LEAFCELL_FDEC_right");
		if (block == null) {return null;}			
		final String pinlist = "FCKX PABC PABCX VDDP VSS WLR";
				
		block.addOwnPin(pinlist);

		block.addSubcell(PinList.NULL(), inv());	//inv
		block.addSubcell(PinList.NULL(), tgate());	//tgate
		
		return addSubckt(block);
	}	//S013EELPSP_LEAFCELL_FDEC_right		
	
	/**
	 * Delay leaf on inv, used by FIXDL.
	 */
	private Subckt S013EELPSP_LEAFCELL_delay100p() {
		//S013EELPSP_LEAFCELL_delay100p		
		final Subckt block = leaf("S013EELPSP_LEAFCELL_delay100p");
		if (block == null) {return null;}			
		final String pinlist = "VDDP VSS in out";
				
		block.addOwnPin(pinlist);

		block.addSubcell(PinList.NULL(), inv());	//inv
		
		return addSubckt(block);
	}	//S013EELPSP_LEAFCELL_delay100p		
	
	/**
	 * Two-input multiplexer leaf built from inv, nor2 and nand2.
	 */
	private Subckt MUX2() {
		//MUX2		
		final Subckt block = leaf("MUX2");
		if (block == null) {return null;}			
		final String pinlist = "I0 I1 S VDDP VSS Z";
				
		block.addOwnPin(pinlist);

		block.addSubcell(PinList.NULL(), inv());	//inv
		block.addSubcell(PinList.NULL(), nor2());	//nor2
		block.addSubcell(PinList.NULL(), nand2());	//nand2
		
		return addSubckt(block);
	}	//MUX2		
	
	/**
	 * Two-input NAND leaf with the same name=value entries as nand3.
	 */
	private Subckt nand2() {
		//nand2		
		final Subckt block = leaf("nand2");
		if (block == null) {return null;}			
		final String pinlist = "A B VDDP VSS Y pw=1u pl=180.0n nw=1u nl=180.0n";
				
		block.addOwnPin(pinlist);

		return addSubckt(block);
	}	//nand2		
	
	/**
	 * Sense-amplifier leaf taking the DB/DBX pair and the ck1/ck4 clocks, with output DOUT.
	 */
	private Subckt S013EELPSP_LEAFCELL_SA8() {
		//S013EELPSP_LEAFCELL_SA8		
		final Subckt block = leaf("S013EELPSP_LEAFCELL_SA8");
		if (block == null) {return null;}			
		final String pinlist = "DB DBX DOUT VDDP VSS ck1 ck4";
				
		block.addOwnPin(pinlist);

		block.addSubcell(PinList.NULL(), inv());	//inv
		block.addSubcell(PinList.NULL(), nand2());	//nand2
		
		return addSubckt(block);
	}	//S013EELPSP_LEAFCELL_SA8		
	
	/**
	 * Transmission-gate leaf with complementary enables EN and ENX.
	 */
	private Subckt tgate() {
		//tgate		
		final Subckt block = leaf("tgate");
		if (block == null) {return null;}			
		final String pinlist = "A EN ENX VDDP VSS Y pw=1u pl=180n nw=1u nl=180n";
				
		block.addOwnPin(pinlist);

		return addSubckt(block);
	}	//tgate		
	
	/**
	 * Write-data input leaf; BWEN is its first pin.
	 */
	private Subckt S013EELPSP_LEAFCELL_DATAIN() {
		//S013EELPSP_LEAFCELL_DATAIN		
		final Subckt block = leaf("S013EELPSP_LEAFCELL_DATAIN");
		if (block == null) {return null;}			
		final String pinlist = "BWEN CLK CLKX D DATA DX VDDP VSS WE";
				
		block.addOwnPin(pinlist);

		block.addSubcell(PinList.NULL(), inv());	//inv
		block.addSubcell(PinList.NULL(), tgate());	//tgate
		block.addSubcell(PinList.NULL(), nand2());	//nand2
		
		return addSubckt(block);
	}	//S013EELPSP_LEAFCELL_DATAIN		
	
	/**
	 * Memory cell leaf with pin order B BX VDDC VSS WL1. Every bitcell group below connects to it
	 * by this position order.
	 */
	private Subckt BITCELL() {
		//BITCELL		
		final Subckt block = leaf("BITCELL");
		if (block == null) {return null;}			
		final String pinlist = "B BX VDDC VSS WL1";
				
		block.addOwnPin(pinlist);

		
		return addSubckt(block);
	}	//BITCELL		
	
	/**
	 * Same pin order as BITCELL, except that the last pin is named WL.
	 */
	private Subckt S013EELPSP_bitcell_STWL() {
		//S013EELPSP_bitcell_STWL		
		final Subckt block = leaf("S013EELPSP_bitcell_STWL");
		if (block == null) {return null;}			
		final String pinlist = "B BX VDDC VSS WL";
				
		block.addOwnPin(pinlist);

		
		return addSubckt(block);
	}	//S013EELPSP_bitcell_STWL		
	
	/**
	 * Pcap variant whose last pin is WL0. The _st groups below put their shared BX net in its
	 * second position.
	 */
	private Subckt S013EELPSP_pcap_st() {
		//S013EELPSP_pcap_st		
		final Subckt block = leaf("S013EELPSP_pcap_st");
		if (block == null) {return null;}			
		final String pinlist = "B BX VDDC VSS WL0";
				
		block.addOwnPin(pinlist);

		
		return addSubckt(block);
	}	//S013EELPSP_pcap_st		
	
	/**
	 * Pcap leaf used by pcapx4, the edge blocks and the STWL pcap groups.
	 */
	private Subckt S013EELPSP_pcap() {
		//S013EELPSP_pcap		
		final Subckt block = leaf("S013EELPSP_pcap");
		if (block == null) {return null;}			
		final String pinlist = "B BX VDDC VSS WL";
				
		block.addOwnPin(pinlist);

		
		return addSubckt(block);
	}	//S013EELPSP_pcap		
	
	/**
	 * One right decoder slice: eight shared FCKX lines, one PXA/PXB/PXC select each, and eight
	 * word lines WLR[7..0].
	 */
	private Subckt S013EELPSP_LEAFCELL_XDEC_right() {
		//S013EELPSP_LEAFCELL_XDEC_right		
		final Subckt block = leaf("S013EELPSP_LEAFCELL_XDEC_right");
		if (block == null) {return null;}			
		final String pinlist = "FCKX[7] FCKX[6] FCKX[5] FCKX[4] FCKX[3]  FCKX[2] FCKX[1] FCKX[0] PXA PXB PXC VDDP VSS WLR[7] WLR[6] WLR[5] WLR[4]  WLR[3] WLR[2] WLR[1] WLR[0]";
				
		block.addOwnPin(pinlist);

		block.addSubcell(PinList.NULL(), inv());	//inv
		block.addSubcell(PinList.NULL(), nand3());	//nand3
		block.addSubcell(PinList.NULL(), S013EELPSP_LEAFCELL_FDEC_right());	//S013EELPSP_LEAFCELL_FDEC_right
		
		return addSubckt(block);
	}	//S013EELPSP_LEAFCELL_XDEC_right		
	
	/**
	 * Left counterpart of XDEC_right. The same three children are added in a different order.
	 */
	private Subckt S013EELPSP_LEAFCELL_XDEC_left() {
		//S013EELPSP_LEAFCELL_XDEC_left		
		final Subckt block = leaf("S013EELPSP_LEAFCELL_XDEC_left");
		if (block == null) {return null;}			
		final String pinlist = "FCKX[7] FCKX[6] FCKX[5] FCKX[4] FCKX[3]  FCKX[2] FCKX[1] FCKX[0] PXA PXB PXC VDDP VSS WLL[7] WLL[6] WLL[5] WLL[4]  WLL[3] WLL[2] WLL[1] WLL[0]";
				
		block.addOwnPin(pinlist);

		block.addSubcell(PinList.NULL(), inv());	//inv
		block.addSubcell(PinList.NULL(), S013EELPSP_LEAFCELL_FDEC_left());	//S013EELPSP_LEAFCELL_FDEC_left
		block.addSubcell(PinList.NULL(), nand3());	//nand3
		
		return addSubckt(block);
	}	//S013EELPSP_LEAFCELL_XDEC_left		
	
	/**
	 * Left counterpart of FDEC_right, with output WLL.
	 */
	private Subckt S013EELPSP_LEAFCELL_FDEC_left() {
		//S013EELPSP_LEAFCELL_FDEC_left		
		final Subckt block = leaf("S013EELPSP_LEAFCELL_FDEC_left");
		if (block == null) {return null;}			
		final String pinlist = "FCKX PABC PABCX VDDP VSS WLL";
				
		block.addOwnPin(pinlist);

		block.addSubcell(PinList.NULL(), inv());	//inv
		block.addSubcell(PinList.NULL(), tgate());	//tgate
		
		return addSubckt(block);
	}	//S013EELPSP_LEAFCELL_FDEC_left		
	
	/**
	 * Eight-column mux with BL/BLX/YS buses [7..0] and one YMUXB child.
	 */
	private Subckt S013EELPSP_LEAFCELL_YMUX8() {
		//S013EELPSP_LEAFCELL_YMUX8		
		final Subckt block = leaf("S013EELPSP_LEAFCELL_YMUX8");
		if (block == null) {return null;}			
		final String pinlist = "BL[7] BL[6] BL[5] BL[4] BL[3] BL[2] BL[1]  BL[0] BLX[7] BLX[6] BLX[5] BLX[4] BLX[3] BLX[2] BLX[1] BLX[0] DB DBX DIN  DINX VDDP VSS YS[7] YS[6] YS[5] YS[4] YS[3] YS[2] YS[1] YS[0]";
				
		block.addOwnPin(pinlist);

		block.addSubcell(PinList.NULL(), S013EELPSP_LEAFCELL_YMUXB());	//S013EELPSP_LEAFCELL_YMUXB
		
		return addSubckt(block);
	}	//S013EELPSP_LEAFCELL_YMUX8		
	
	/**
	 * Four-column mux version of YMUX8.
	 */
	private Subckt S013EELPSP_LEAFCELL_YMUX4() {
		//S013EELPSP_LEAFCELL_YMUX4		
		final Subckt block = leaf("S013EELPSP_LEAFCELL_YMUX4");
		if (block == null) {return null;}			
		final String pinlist = "BL[3] BL[2] BL[1] BL[0] BLX[3] BLX[2] BLX[1]  BLX[0] DB DBX DIN DINX VDDP VSS YS[3] YS[2] YS[1] YS[0]";
				
		block.addOwnPin(pinlist);

		block.addSubcell(PinList.NULL(), S013EELPSP_LEAFCELL_YMUXB());	//S013EELPSP_LEAFCELL_YMUXB
		
		return addSubckt(block);
	}	//S013EELPSP_LEAFCELL_YMUX4		
	
	/**
	 * Tiles N/8 left decoder slices. Each slice gets eight word lines and one select from each of
	 * the PXA, PXB and PXC groups, chosen from the slice index.
	 */
	private Subckt S013EELPSP_XDECN_left(final int N) {
		//S013EELPSP_XDECN_left		
		final int xdec = N/8;
		// Built with new Subckt, not leaf, so the name carries the slice count (for example
		// S013EELPSP_XDEC8left) and there is no null check.
		final Subckt block = new Subckt("S013EELPSP_XDEC" + xdec + "left");
		// Each select range is capped at 3. For xdec=8 this gives PXA-3-0, PXB-1-0 since
		// (8-1)/4=1, and PXC-0-0 since 7/16=0. top builds the matching nets with the same
		// formulas.
		final String pinlist = "FCKX_left-7-0 PXA_left-" + ((xdec >= 4)?3:(xdec-1)) + "-0 " + "PXB_left-" + ((((xdec-1)/4)> 3)?3:((xdec-1)/4)) + "-0 " + "PXC_left-" + ((((xdec-1)/16)> 3)?3:((xdec-1)/16)) + "-0 " + "VDDP VSS WLL-"+(N-1) + "-0";
		block.addOwnPin(pinlist);
		String px;
		int m;
		// Counts down from the highest slice, so instances are added in descending word-line
		// order.
		for (int i=xdec-1; i>=0; i--) {								
			px = "PXA_left[" + (i%4) + "] " ;
			// Indices of 64 and above are folded back by 64, so slices 64..127 reuse the PXB and
			// PXC choices of slices 0..63.
			m = (i < 64 ? i : i-64);
			// For m below 64 both branches give (m/4) mod 4. For i=21: PXA[21%4]=PXA[1], 21/4=5
			// exceeds 3 so PXB[1], and PXC[21/16]=PXC[1].
			if (m < 32) { px += "PXB_left[" + ((m/4 > 3) ? (m/4 -4): (m/4)) + "] "; }
			else { px += "PXB_left[" + (((m-32)/4 > 3) ? ((m-32)/4 -4): ((m-32)/4)) + "] "; }
			px += "PXC_left[" + (m/16) + "] ";
			// The slice's word lines are WLL from 8i+7 down to 8i; for i=21 this is WLL-175-168.
			// The FCKX range is shared by every slice.
			block.addSubcell("FCKX_left-7-0 "  + px + " VDDP VSS " +"WLL-" +((i+1)*8-1) + "-" + i*8, S013EELPSP_LEAFCELL_XDEC_left());
		}

		return addSubckt(block);
	}	//S013EELPSP_XDECN_left

	/**
	 * Mirror of XDECN_left using _right select names, WLR word lines and XDEC_right slices, with
	 * the same index arithmetic.
	 */
	private Subckt S013EELPSP_XDECN_right(final int N) {
		//S013EELPSP_XDECN_right		
		final int xdec = N/8;
		final Subckt block = new Subckt("S013EELPSP_XDEC" + xdec + "right");
		// Same capped ranges as the left side; top's pxa_r, pxb_r and pxc_r strings repeat these
		// formulas.
		final String pinlist = "FCKX_right-7-0 PXA_right-" + ((xdec >= 4)?3:(xdec-1)) + "-0 " + "PXB_right-" + ((((xdec-1)/4)> 3)?3:((xdec-1)/4)) + "-0 " + "PXC_right-" + ((((xdec-1)/16)> 3)?3:((xdec-1)/16)) + "-0 " + "VDDP VSS WLR-"+(N-1) + "-0";
		block.addOwnPin(pinlist);
		String px;
		int m;
		for (int i=xdec-1; i>=0; i--) {								
			px = "PXA_right[" + (i%4) + "] " ;
			m = (i < 64 ? i : i-64);
			if (m < 32) { px += "PXB_right[" + ((m/4 > 3) ? (m/4 -4): (m/4)) + "] "; }
			else { px += "PXB_right[" + (((m-32)/4 > 3) ? ((m-32)/4 -4): ((m-32)/4)) + "] "; }
			px += "PXC_right[" + (m/16) + "] ";
			block.addSubcell("FCKX_right-7-0 "  + px + " VDDP VSS " +"WLR-" +((i+1)*8-1) + "-" + i*8, S013EELPSP_LEAFCELL_XDEC_right());
		}

		return addSubckt(block);
	}	//S013EELPSP_XDECN_right	
	
	/**
	 * Control logic block. The leaf name gets the mux value appended, for example ..._Y4 or
	 * ..._Y8, so leaf is asked for a different cell per width.
	 */
	private Subckt S013EELPSP_LEAFCELL_Logic_common_mode_YN(final int mux) {
		//S013EELPSP_LEAFCELL_Logic_common_mode_YN		
		final Subckt block = leaf("S013EELPSP_LEAFCELL_Logic_common_mode_Y" + mux);
		if (block == null) {return null;}			
		String pinlist = "ACTRCLK ACTRCLKX ACTRCLKX_right  ACTRCLK_right CEN CLK DCTRCLK DCTRCLKX  DCTRCLKX_right DCTRCLK_right EMCLK  FB_right  FCKX-7-0  FCKX_right-7-0 INTCLKX INTCLKX_right PXA-3-0 PXA_right-3-0  PXB-3-0 PXB_right-3-0 PXC-3-0 PXC_right-3-0  RDE S[1] S[0] SACK1 SACK1_right SACK4 SACK4_right  SM VDDP VMINE VSS WE WEN WE_right  XA-8-0 ";
		// Only mux==4 takes the two-bit YA and four-bit YX buses. Every other value gets the
		// three-bit YA and eight-bit YX forms.
		if (mux==4) { pinlist +=  " YA-1-0 YX-3-0 YX_right-3-0" ; }
		else { pinlist += " YA-2-0 YX-7-0 YX_right-7-0"; }				
		block.addOwnPin(pinlist);

		// The mux-4 block holds ESDA13 and the two-input FPREDEC_YX; every other mux gets ESDA14
		// alone.
		if (mux==4) { 
			block.addSubcell(PinList.NULL(), S013EELPSP_LEAFCELL_ESDA13());	//S013EELPSP_LEAFCELL_ESDA13
			block.addSubcell(PinList.NULL(), S013EELPSP_LEAFCELL_FPREDEC_YX());	//S013EELPSP_LEAFCELL_FPREDEC_YX
		}
		else {	block.addSubcell(PinList.NULL(), S013EELPSP_LEAFCELL_ESDA14());	}//S013EELPSP_LEAFCELL_ESDA14
		
		// These four children are added whatever the mux value.
		block.addSubcell(PinList.NULL(), S013EELPSP_LEAFCELL_PX4());	//S013EELPSP_LEAFCELL_PX4
		block.addSubcell(PinList.NULL(), S013EELPSP_LEAFCELL_PXA());	//S013EELPSP_LEAFCELL_PXA
		block.addSubcell(PinList.NULL(), S013EELPSP_LEAFCELL_FPREDEC());	//S013EELPSP_LEAFCELL_FPREDEC
		block.addSubcell(PinList.NULL(), S013EELPSP_LEAFCELL_CLKDRV_mode_V1());	//S013EELPSP_LEAFCELL_CLKDRV_mode_V1
		
		return addSubckt(block);
	}	//S013EELPSP_LEAFCELL_Logic_common_mode_YN		
	
	/**
	 * Per-bit column block. The leaf name embeds mux, for example S013EELPSP_LEAFCELL_YMX8SAWR_BW.
	 */
	private Subckt S013EELPSP_LEAFCELL_YMXNSAWR_BW(final int mux) {
		//S013EELPSP_LEAFCELL_YMXNSAWR_BW		
		final Subckt block = leaf("S013EELPSP_LEAFCELL_YMX" + mux + "SAWR_BW");
		if (block == null) {return null;}
		String pinlist = "";
		// Only mux==8 selects the eight-column pins; any other value, not just 4, gets the
		// four-column list.
		if ( mux==8 ){  pinlist = "BL-7-0 BLX-7-0 BWEN CLK  CLKX DATA DOUT SACK1 SACK4 VDDP VSS WE YX-7-0" ;}					
		else { pinlist = "BL-3-0 BLX-3-0 BWEN CLK CLKX DATA DOUT SACK1 SACK4 VDDP VSS WE YX-3-0" ; }				
		block.addOwnPin(pinlist);


		// The same test picks YMUX8 or YMUX4, so the pin width and the child always agree.
		if ( mux==8 ){  	block.addSubcell(PinList.NULL(), S013EELPSP_LEAFCELL_YMUX8());	//S013EELPSP_LEAFCELL_YMUX8	
		}
		else { block.addSubcell(PinList.NULL(), S013EELPSP_LEAFCELL_YMUX4());	}//S013EELPSP_LEAFCELL_YMUX4

		block.addSubcell(PinList.NULL(), inv());	//inv		
		block.addSubcell(PinList.NULL(), S013EELPSP_LEAFCELL_SA8());	//S013EELPSP_LEAFCELL_SA8		
		block.addSubcell(PinList.NULL(), S013EELPSP_LEAFCELL_DATAIN());	//S013EELPSP_LEAFCELL_DATAIN		
		return addSubckt(block);
	}	//S013EELPSP_LEAFCELL_YMXNSAWR_BW		
	
	
	private Subckt S013EELPSP_bitcell2x2() {
		//S013EELPSP_bitcell2x2		
		final String name = "S013EELPSP_bitcell2x2";		
		// Bitcell groups are built with new Subckt, so unlike the leaf helpers they have no null
		// check. Their child instances get explicit connection strings.
		final Subckt block = new Subckt(name);
		final String pinlist = "B[1] B[0] BX[1] BX[0] VDDC VSS WL[1] WL[0]";
				
		block.addOwnPin(pinlist);

		// BITCELL's B pin takes BX and its BX pin takes B, as in the other S013EELPSP generators.
		// Each word line drives both bit columns.
		block.addSubcell("BX[1] B[1] VDDC VSS WL[1]", BITCELL());	//BITCELL	
		block.addSubcell("BX[0] B[0] VDDC VSS WL[1]", BITCELL());	//BITCELL	
		block.addSubcell("BX[1] B[1] VDDC VSS WL[0]", BITCELL());	//BITCELL	
		block.addSubcell("BX[0] B[0] VDDC VSS WL[0]", BITCELL());	//BITCELL		
		
		
		return addSubckt(block);
	}	//S013EELPSP_bitcell2x2		
	
	/**
	 * Unlike bitcell2x2, B goes to BITCELL's B and BX to its BX here. Each of the two RWL lines
	 * drives both columns.
	 */
	private Subckt S013EELPSP_bitcellredundance2x2() {
		//S013EELPSP_bitcellredundance2x2		
		final String name = "S013EELPSP_bitcellredundance2x2";		
		final Subckt block = new Subckt(name);
		final String pinlist = "B[1] B[0] BX[1] BX[0] RWL[1] RWL[0] VDDC VSS";
				
		block.addOwnPin(pinlist);

		block.addSubcell("B[1] BX[1] VDDC VSS RWL[1]", BITCELL());	//BITCELL	
		block.addSubcell("B[0] BX[0] VDDC VSS RWL[1]", BITCELL());	//BITCELL	
		block.addSubcell("B[1] BX[1] VDDC VSS RWL[0]", BITCELL());	//BITCELL	
		block.addSubcell("B[0] BX[0] VDDC VSS RWL[0]", BITCELL());	//BITCELL		
		
		
		return addSubckt(block);
	}	//S013EELPSP_bitcellredundance2x2		
	
	/**
	 * Bit lines stay internal: WL[0] and WL[1] share net016/net18, WL[2] and WL[3] share
	 * net27/net23. Only the word lines and supplies are exposed.
	 */
	private Subckt S013EELPSP_bitcellx4_b() {
		//S013EELPSP_bitcellx4_b		
		final String name = "S013EELPSP_bitcellx4_b";		
		final Subckt block = new Subckt(name);
		final String pinlist = "VDDC VSS WL[3] WL[2] WL[1] WL[0]";
				
		block.addOwnPin(pinlist);

		block.addSubcell("net016 net18 VDDC VSS WL[0]", BITCELL());	//BITCELL	
		block.addSubcell("net27 net23 VDDC VSS WL[2]", BITCELL());	//BITCELL	
		block.addSubcell("net016 net18 VDDC VSS WL[1]", BITCELL());	//BITCELL	
		block.addSubcell("net27 net23 VDDC VSS WL[3]", BITCELL());	//BITCELL		
		
		
		return addSubckt(block);
	}	//S013EELPSP_bitcellx4_b		
	
	/**
	 * Two identical bitcellx4_b instances on the same pins, so each of the four word lines reaches
	 * four cells.
	 */
	private Subckt S013EELPSP_bitcell4x2_b() {
		//S013EELPSP_bitcell4x2_b		
		final String name = "S013EELPSP_bitcell4x2_b";		
		final Subckt block = new Subckt(name);
		final String pinlist = "VDDC VSS WL[3] WL[2] WL[1] WL[0]";
				
		block.addOwnPin(pinlist);

		block.addSubcell("VDDC VSS WL[3] WL[2] WL[1] WL[0]", S013EELPSP_bitcellx4_b());	//S013EELPSP_bitcellx4_b	
		block.addSubcell("VDDC VSS WL[3] WL[2] WL[1] WL[0]", S013EELPSP_bitcellx4_b());	//S013EELPSP_bitcellx4_b		
		
		
		return addSubckt(block);
	}	//S013EELPSP_bitcell4x2_b		
	
	/**
	 * STWL[2] and STWL[1] drive bitcell_STWL cells and STWL[3] and STWL[0] drive plain BITCELLs.
	 * The net pairs are shared between rows 2/3 and rows 1/0.
	 */
	private Subckt S013EELPSP_bitcell_STWL_b() {
		//S013EELPSP_bitcell_STWL_b		
		final String name = "S013EELPSP_bitcell_STWL_b";		
		final Subckt block = new Subckt(name);
		final String pinlist = "STWL-3-0 VDDC VSS";
				
		block.addOwnPin(pinlist);

		block.addSubcell("net28 net19 VDDC VSS STWL[2]", S013EELPSP_bitcell_STWL());	//S013EELPSP_bitcell_STWL	
		block.addSubcell("net012 net14 VDDC VSS STWL[1]", S013EELPSP_bitcell_STWL());	//S013EELPSP_bitcell_STWL	
		block.addSubcell("net28 net19 VDDC VSS STWL[3]", BITCELL());	//BITCELL	
		block.addSubcell("net012 net14 VDDC VSS STWL[0]", BITCELL());	//BITCELL		
		
		
		return addSubckt(block);
	}	//S013EELPSP_bitcell_STWL_b		
	
	
	/**
	 * Two bit-line columns by rows word lines, built from bitcell2x2 blocks, one per pair of rows.
	 */
	private Subckt S013EELPSP_bitcellNx2(final int rows) {
		//S013EELPSP_bitcellNx2		
		final String name = "S013EELPSP_bitcell"+rows+"x2";
		final int x=rows;
		final Subckt block = new Subckt(name);
		final String pinlist = "BL-1-0 BLX-1-0 VDDC VSS WL-"+(rows-1)+"-0";
				
		block.addOwnPin(pinlist);
		
		// each 2x2 cell covers two rows, so i steps down by two
		for(int i=x-1; i>=0; i--){
			// Concatenation is evaluated left to right, so i gives the upper row and --i the lower
			// one before the loop's own i--. For rows=4 this gives WL-3-2 and then WL-1-0, which
			// is rows/2 instances.
			block.addSubcell("BL-1-0 BLX-1-0 VDDC VSS WL-"+i+"-"+(--i), S013EELPSP_bitcell2x2());	//S013EELPSP_bitcell2x2
		}
		
		return addSubckt(block);
	}	//S013EELPSP_bitcellNx2		
	
	/**
	 * One two-column slice of the main array: the redundancy pair on RWL, the main rows, and a
	 * bitcell4x2_b block driven by STWL.
	 */
	private Subckt S013EELPSP_bitcellNx2abR(final int rows) {
		//S013EELPSP_bitcellNx2abR		
		final String name = "S013EELPSP_bitcell"+rows+"x2abR";		
		final Subckt block = new Subckt(name);
		final String pinlist = "BL-1-0 BLX-1-0 RWL[1] RWL[0] STWL-3-0 VDDC VSS WL-"+(rows-1)+"-0";
				
		block.addOwnPin(pinlist);

		// The BL-1-0 range is written out bit by bit so that it lines up with
		// bitcellredundance2x2's B[1] B[0] BX[1] BX[0] pins.
		block.addSubcell("BL[1] BL[0] BLX[1] BLX[0] RWL[1] RWL[0] VDDC VSS ", S013EELPSP_bitcellredundance2x2());	//S013EELPSP_bitcellredundance2x2	
		block.addSubcell("BL-1-0 BLX-1-0 VDDC VSS WL-"+(rows-1)+"-0", S013EELPSP_bitcellNx2(rows));	//S013EELPSP_bitcellNx2	
		// STWL-3-0 fills bitcell4x2_b's WL[3]..WL[0] positions, since that block lists VDDC and
		// VSS first.
		block.addSubcell("VDDC VSS STWL-3-0", S013EELPSP_bitcell4x2_b());	//S013EELPSP_bitcell4x2_b		
		
		
		return addSubckt(block);
	}	//S013EELPSP_bitcellNx2abR			
	
	/**
	 * Like bitcellNx2abR, except that the STWL rows are covered by bitcellx4_b plus bitcell_STWL_b
	 * instead of bitcell4x2_b.
	 */
	private Subckt S013EELPSP_bitcellNx2abR_MID(final int rows) {
		//S013EELPSP_bitcellNx2abR_MID		
		final String name = "S013EELPSP_bitcell"+rows+"x2abR_MID";		
		final Subckt block = new Subckt(name);
		final String pinlist = "BL-1-0 BLX-1-0 RWL[1] RWL[0] STWL-3-0 VDDC VSS WL-"+(rows-1)+"-0";
				
		block.addOwnPin(pinlist);

		block.addSubcell("BL[1] BL[0] BLX[1] BLX[0] RWL[1] RWL[0] VDDC VSS ", S013EELPSP_bitcellredundance2x2());	//S013EELPSP_bitcellredundance2x2	
		block.addSubcell("BL-1-0 BLX-1-0 VDDC VSS WL-"+(rows-1)+"-0", S013EELPSP_bitcellNx2(rows));	//S013EELPSP_bitcellNx2	
		block.addSubcell("VDDC VSS STWL-3-0", S013EELPSP_bitcellx4_b());	//S013EELPSP_bitcellx4_b		
		// This connection string follows bitcell_STWL_b's own pin order, STWL first and supplies
		// after, while the line above follows bitcellx4_b's supplies-first order.
		block.addSubcell("STWL-3-0 VDDC VSS", S013EELPSP_bitcell_STWL_b());	//S013EELPSP_bitcell_STWL_b		
		
		
		return addSubckt(block);
	}	//S013EELPSP_bitcellNx2abR_MID		
	
	/**
	 * One data bit: one YMX SAWR column block plus mux/2 two-column bitcell slices sharing the
	 * word lines.
	 */
	private Subckt S013EELPSP_array_XNYND1(final int rows, final int mux) {
		//S013EELPSP_array_XNYND1		
		String name = "S013EELPSP_array_X"+rows+"Y"+mux+"D1";
		// Writes the inherited BWEN field, so its value after this call depends on bytewrite.
		// Byte-write builds also get the _BW name suffix.
		if (bytewrite==true) 
		{
			BWEN = "BWEN";
			name+="_BW";		
		}
		else
		{
			BWEN = "";
		}	
		final Subckt block = new Subckt(name);
		final String yx = (mux==4)?"YX-3-0":"YX-7-0";
		// With bytewrite off, BWEN is empty, so the list starts with a space and declares no BWEN
		// pin.
		final String pinlist = BWEN + " D DCTRCLK DCTRCLKX Q RWL[1] RWL[0] SACK1 SACK4 STWL-3-0 "
								 + "VDDP VDDC VSS WE WL-"+(rows-1)+"-0 "+yx;
		// Position-based mapping onto YMX pins: BWEN gets BWEN or VSS, CLK/CLKX get
		// DCTRCLK/DCTRCLKX, DATA gets D and DOUT gets Q.
		final String ymux_pinlist = "BL-"+(mux-1)+"-0 BLX-"+(mux-1)+"-0 " + (bytewrite?BWEN:"VSS") +
									" DCTRCLK DCTRCLKX D Q SACK1 SACK4 VDDP VSS WE "+yx;				
		block.addOwnPin(pinlist);

		block.addSubcell(ymux_pinlist, S013EELPSP_LEAFCELL_YMXNSAWR_BW(mux));	//S013EELPSP_LEAFCELL_YMXNSAWR_BW
		// Slices run from the top columns down: mux=8 gives BL-7-6, BL-5-4, BL-3-2 and BL-1-0.
		int n = mux/2 ;
		for (int i=0; i<n; i++)
		{
			block.addSubcell("BL-"+ (mux-1-i*2) +"-"+(mux-i*2-2) +" BLX-"+(mux-1-i*2)+"-"+(mux-i*2-2) +" RWL-1-0 STWL-3-0 VDDC VSS WL-"+(rows-1)+"-0",
				S013EELPSP_bitcellNx2abR(rows));
		}
		return addSubckt(block);
	}	//S013EELPSP_array_XNYND1		
	
	/**
	 * Like array_XNYND1, but the slice on columns 3 and 2 is the MID variant.
	 */
	private Subckt S013EELPSP_array_XNYND1_MID(final int rows, final int mux) {
		//S013EELPSP_array_XNYND1_MID
		String name = "S013EELPSP_array_X"+rows+"Y"+mux+"D1_MID";
		if (bytewrite==true) 
		{
			BWEN = "BWEN";
			name+="_BW";		
		}
		else
		{
			BWEN = "";
		}	
		final Subckt block = new Subckt(name);
		final String yx = (mux==4)?"YX-3-0":"YX-7-0";
		final String pinlist = BWEN + " D DCTRCLK DCTRCLKX Q RWL[1] RWL[0] SACK1 SACK4 STWL-3-0 "
								 + "VDDP VDDC VSS WE WL-"+(rows-1)+"-0 "+yx;
		final String ymux_pinlist = "BL-"+(mux-1)+"-0 BLX-"+(mux-1)+"-0 " + (bytewrite?BWEN:"VSS") +
									" DCTRCLK DCTRCLKX D Q SACK1 SACK4 VDDP VSS WE "+yx;

		block.addOwnPin(pinlist);

		block.addSubcell(ymux_pinlist, S013EELPSP_LEAFCELL_YMXNSAWR_BW(mux));	//S013EELPSP_LEAFCELL_YMXNSAWR_BW
		int n = mux/2 ;
		// The loop stops two short and the last two slices are added explicitly. For mux=8 this
		// gives BL-7-6 and BL-5-4 from the loop, then BL-1-0 and the MID slice on BL-3-2; for
		// mux=4 the loop adds nothing.
		for (int i=0; i<n-2; i++)
		{
			block.addSubcell("BL-"+ (mux-1-i*2) +"-"+(mux-i*2-2) +" BLX-"+(mux-1-i*2)+"-"+(mux-i*2-2) +" RWL-1-0 STWL-3-0 VDDC VSS WL-"+(rows-1)+"-0",
				S013EELPSP_bitcellNx2abR(rows));
		}
		block.addSubcell("BL-1-0 BLX-1-0 RWL-1-0 STWL-3-0 VDDC VSS WL-"+(rows-1)+"-0",
				S013EELPSP_bitcellNx2abR(rows));
		block.addSubcell("BL-3-2 BLX-3-2 RWL-1-0 STWL-3-0 VDDC VSS WL-"+(rows-1)+"-0",
				S013EELPSP_bitcellNx2abR_MID(rows));
		return addSubckt(block);
	}	//S013EELPSP_array_XNYND1_MID	
	
	/**
	 * Four pcaps on WL[3..0]. Rows 0/1 and rows 2/3 each share one internal net pair.
	 */
	private Subckt S013EELPSP_pcapx4() {
		//S013EELPSP_pcapx4		
		final String name = "S013EELPSP_pcapx4";		
		final Subckt block = new Subckt(name);
		final String pinlist = "VDDC VSS WL-3-0";
				
		block.addOwnPin(pinlist);

		block.addSubcell("net28 net26 VDDC VSS WL[0]", S013EELPSP_pcap());	//S013EELPSP_pcap	
		block.addSubcell("net28 net26 VDDC VSS WL[1]", S013EELPSP_pcap());	//S013EELPSP_pcap	
		block.addSubcell("net38 net36 VDDC VSS WL[2]", S013EELPSP_pcap());	//S013EELPSP_pcap	
		block.addSubcell("net38 net36 VDDC VSS WL[3]", S013EELPSP_pcap());	//S013EELPSP_pcap		
		
		
		return addSubckt(block);
	}	//S013EELPSP_pcapx4		
	
	/**
	 * Pcap column for rows word lines, one pcapx4 per group of four rows.
	 */
	private Subckt S013EELPSP_pcapN(final int rows) {
		//S013EELPSP_pcapN		
		final String name = "S013EELPSP_pcap"+rows;		
		final Subckt block = new Subckt(name);
		final String pinlist = "VDDC VSS WL-" +(rows-1) +"-0";
				
		block.addOwnPin(pinlist);
		// Integer division: rows=64 gives 16 groups, WL-3-0 up to WL-63-60, and any remainder
		// below 4 adds no group.
		int n = rows/4;
		for (int i=0; i<n; i++)
		{
			block.addSubcell("VDDC VSS WL-"+((i+1)*4-1)+"-"+(i*4), S013EELPSP_pcapx4());	//S013EELPSP_pcapx4
		}
		
		return addSubckt(block);
	}	//S013EELPSP_pcapN		
	
	/**
	 * Four pcaps on STWL[3..0], with rows 1/0 and rows 3/2 sharing internal nets.
	 */
	private Subckt S013EELPSP_pcap_STWL_b() {
		//S013EELPSP_pcap_STWL_b		
		final String name = "S013EELPSP_pcap_STWL_b";		
		final Subckt block = new Subckt(name);
		final String pinlist = "STWL-3-0 VDDC VSS";
				
		block.addOwnPin(pinlist);

		block.addSubcell("net029 net027 VDDC VSS STWL[1]", S013EELPSP_pcap());	//S013EELPSP_pcap	
		block.addSubcell("net14 net019 VDDC VSS STWL[3]", S013EELPSP_pcap());	//S013EELPSP_pcap	
		block.addSubcell("net14 net019 VDDC VSS STWL[2]", S013EELPSP_pcap());	//S013EELPSP_pcap	
		block.addSubcell("net029 net027 VDDC VSS STWL[0]", S013EELPSP_pcap());	//S013EELPSP_pcap		
		
		
		return addSubckt(block);
	}	//S013EELPSP_pcap_STWL_b		
	
	/**
	 * Edge column: two pcaps on the redundancy lines, the pcapN rows, and the STWL pcap group. Its
	 * pin list starts with a space.
	 */
	private Subckt S013EELPSP_pcap_edgeN(final int rows) {
		//S013EELPSP_pcap_edgeN		
		final String name = "S013EELPSP_pcap_edge"+rows;		
		final Subckt block = new Subckt(name);
		final String pinlist = " RWL[1] RWL[0] STWL-3-0 VDDC VSS WL-"+(rows-1)+"-0";
				
		block.addOwnPin(pinlist);

		block.addSubcell("net031 net25 VDDC VSS RWL[1]", S013EELPSP_pcap());	//S013EELPSP_pcap	
		block.addSubcell("net031 net25 VDDC VSS RWL[0]", S013EELPSP_pcap());	//S013EELPSP_pcap	
		block.addSubcell(" VDDC VSS WL-"+(rows-1)+"-0", S013EELPSP_pcapN(rows));	//S013EELPSP_pcapN	
		block.addSubcell("STWL-3-0 VDDC VSS ", S013EELPSP_pcap_STWL_b());	//S013EELPSP_pcap_STWL_b		
		
		
		return addSubckt(block);
	}	//S013EELPSP_pcap_edgeN	
	
	/**
	 * All four pcap_st cells share the BX pin in their second position. Their first pins use
	 * internal nets per row pair.
	 */
	private Subckt S013EELPSP_pcap_stx4() {
		//S013EELPSP_pcap_stx4		
		final String name = "S013EELPSP_pcap_stx4";		
		final Subckt block = new Subckt(name);
		final String pinlist = "BX VDDC VSS WL-3-0";
				
		block.addOwnPin(pinlist);

		block.addSubcell("net32 BX VDDC VSS WL[3]", S013EELPSP_pcap_st());	//S013EELPSP_pcap_st	
		block.addSubcell("net32 BX VDDC VSS WL[2]", S013EELPSP_pcap_st());	//S013EELPSP_pcap_st	
		block.addSubcell("net42 BX VDDC VSS WL[1]", S013EELPSP_pcap_st());	//S013EELPSP_pcap_st	
		block.addSubcell("net42 BX VDDC VSS WL[0]", S013EELPSP_pcap_st());	//S013EELPSP_pcap_st		
		
		
		return addSubckt(block);
	}	//S013EELPSP_pcap_stx4		
	
	/**
	 * rows/4 pcap_stx4 groups, all on the same BX pin.
	 */
	private Subckt S013EELPSP_pcap_stN(final int rows) {
		//S013EELPSP_pcap_stN		
		final String name = "S013EELPSP_pcap_st"+rows;		
		final Subckt block = new Subckt(name);
		final String pinlist = "BX VDDC VSS WL-" +(rows-1)+"-0";
				
		block.addOwnPin(pinlist);
		int n = rows/4;
		for (int i=0; i<n; i++)
		{
			block.addSubcell("BX VDDC VSS WL-"+((i+1)*4-1)+"-"+(i*4), S013EELPSP_pcap_stx4());	//S013EELPSP_pcap_stx4
		}
		
		return addSubckt(block);
	}	//S013EELPSP_pcap_stN		
	
	/**
	 * Pcap_st version of pcap_STWL_b; the instance on STWL[0] has a leading space in its
	 * connection string.
	 */
	private Subckt S013EELPSP_pcap_STWL_st_b() {
		//S013EELPSP_pcap_STWL_st_b		
		final String name = "S013EELPSP_pcap_STWL_st_b";		
		final Subckt block = new Subckt(name);
		final String pinlist = "STWL-3-0 VDDC VSS";
				
		block.addOwnPin(pinlist);

		block.addSubcell("net14 net28 VDDC VSS STWL[1]", S013EELPSP_pcap_st());	//S013EELPSP_pcap_st	
		block.addSubcell("net24 net18 VDDC VSS STWL[3]", S013EELPSP_pcap_st());	//S013EELPSP_pcap_st	
		block.addSubcell("net24 net18 VDDC VSS STWL[2]", S013EELPSP_pcap_st());	//S013EELPSP_pcap_st	
		block.addSubcell(" net14 net28 VDDC VSS STWL[0]", S013EELPSP_pcap_st());	//S013EELPSP_pcap_st		
		
		
		return addSubckt(block);
	}	//S013EELPSP_pcap_STWL_st_b		
	
	/**
	 * The block's own BL pin fills the BX position of each pcap_st and the BX pin of pcap_stN.
	 */
	private Subckt S013EELPSP_pcap_edgeN_st(final int rows) {
		//S013EELPSP_pcap_edgeN_st		
		final String name = "S013EELPSP_pcap_edge_st"+rows;		
		final Subckt block = new Subckt(name);
		final String pinlist = "BL RWL[1] RWL[0] STWL-3-0 VDDC VSS WL-"+(rows-1)+"-0";
				
		block.addOwnPin(pinlist);

		block.addSubcell(" net031 BL VDDC VSS RWL[1]", S013EELPSP_pcap_st());	//S013EELPSP_pcap_st	
		block.addSubcell(" net031 BL VDDC VSS RWL[0]", S013EELPSP_pcap_st());	//S013EELPSP_pcap_st	
		block.addSubcell(" BL VDDC VSS WL-"+(rows-1)+"-0", S013EELPSP_pcap_stN(rows));	//S013EELPSP_pcap_stN	
		block.addSubcell("STWL-3-0 VDDC VSS ", S013EELPSP_pcap_STWL_st_b());	//S013EELPSP_pcap_STWL_st_b		
		
		
		return addSubckt(block);
	}	//S013EELPSP_pcap_edgeN_st			
	
	/**
	 * Left array half: one array_XNYND1 per bit plus two edge pcap columns. Each of them gets VSS
	 * on its STWL lines.
	 */
	private Subckt S013EELPSP_array_XNYNDN_left(final int rows, final int mux, final int bits_l) {
		//S013EELPSP_array_XNYNDN_left		
		String bwen ="";
		// Also writes the inherited BWEN field; with bytewrite the BWEN range covers bits_l-1 down
		// to 0.
		if (bytewrite==true)
		{ 
			BWEN = "BWEN";		
			bwen = "BWEN-"+(bits_l-1) +"-0";
		}
		else
		{
			BWEN = "";
			bwen = "";
		}				
		// BWEN is appended directly before _left, for example S013EELPSP_array_X64Y8D4BWEN_left.
		final String name = "S013EELPSP_array_X"+rows+"Y"+mux+"D"+bits_l+BWEN+"_left";							
		final Subckt block = new Subckt(name);
		String pinlist = bwen+" D-"+(bits_l-1)+"-0 DCTRCLK DCTRCLKX Q-"+(bits_l-1)+
			"-0 " + "RWLU[1] RWLU[0] SACK1 SACK4  VDDP VDDC VSS WE  WL-" +(rows-1)+"-0 ";
		String diff_pinlist = ((mux==4)?"YX-3-0":"YX-7-0");
		pinlist += diff_pinlist;

		block.addOwnPin(pinlist);
		// Bit j gets BWEN[j], D[j] and Q[j]. Each iteration calls array_XNYND1 again, which sets
		// BWEN again.
		for (int j=0; j<bits_l;j++)
		{		
			if (bytewrite==true) bwen = "BWEN["+j+"]";
			// The four VSS fill array_XNYND1's STWL-3-0 position, so no left bit is connected to
			// any STWL line.
			block.addSubcell(bwen+" D["+j+"]  DCTRCLK DCTRCLKX Q["+j+"] "+
					"RWLU[1] RWLU[0] SACK1 SACK4 VSS VSS VSS VSS VDDP VDDC VSS WE WL-"+(rows-1)+"-0 "+diff_pinlist,
					S013EELPSP_array_XNYND1(rows, mux));	//S013EELPSP_array_XNYND1			
				}
		// The two edge columns are identical instances on the same nets.
		block.addSubcell("RWLU[1] RWLU[0] VSS VSS VSS VSS VDDC VSS WL-"+(rows-1)+"-0", S013EELPSP_pcap_edgeN(rows));	//S013EELPSP_pcap_edgeN
		block.addSubcell("RWLU[1] RWLU[0] VSS VSS VSS VSS VDDC VSS WL-"+(rows-1)+"-0", S013EELPSP_pcap_edgeN(rows));	//S013EELPSP_pcap_edgeN
		
		return addSubckt(block);
	}	//S013EELPSP_array_XNYNDN_left				
	
	/**
	 * Right array half. Its STWL and DBL pins reach the lower bits, one MID bit and the edge
	 * columns, while the upper bits get VSS on STWL.
	 */
	private Subckt S013EELPSP_array_XNYNDN_right(final int rows, final int mux, final int bits_r) {
		//S013EELPSP_array_XNYNDN_right		
		String bwen ="";
		String mid_bwen ="";
		// n is bits_r/2 rounded up, and n_mid is always odd. For bits_r=5: n=3, n_mid=1*2+1=3, so
		// the MID block takes bit 2.
		final int n=bits_r/2 + bits_r % 2;
		int n_mid=bits_r/4;
		n_mid=n_mid*2+1;
		if (bytewrite==true)
		{ 
			BWEN = "BWEN";		
			bwen = "BWEN-"+(bits_r-1) +"-0";
			// n is 0 only when bits_r is 0; then the MID block is tied to bit 0.
			if (n==0) mid_bwen = "BWEN[0]";
				else mid_bwen = "BWEN["+(n_mid-1) +"]";
		}
		else
		{
			BWEN = "";
			bwen = "";
			mid_bwen = "";
		}				
		final String name = "S013EELPSP_array_X"+rows+"Y"+mux+"D"+bits_r+BWEN+"_right";							
		final Subckt block = new Subckt(name);
		String diff_pinlist = "";
		String pinlist = bwen+" D-"+(bits_r-1)+"-0 DBL DCTRCLK DCTRCLKX Q-"+(bits_r-1)+
			"-0 " + "RWL[1] RWL[0] SACK1 SACK4 STWL VDDP VDDC VSS WE "+" WL-"+(rows-1)+"-0 ";
		String mid_pinlist = "";
		if (n==0)
		{
			// In the STWL-3-0 position, VSS STWL STWL VSS puts STWL on rows 2 and 1 and VSS on
			// rows 3 and 0.
			mid_pinlist=mid_bwen+" D[0]  DCTRCLK DCTRCLKX Q[0] RWL[1] RWL[0] SACK1 SACK4 VSS STWL STWL VSS VDDP VDDC VSS WE WL-"
				+(rows-1)+"-0 ";
		}
		else 
		{
			mid_pinlist=mid_bwen+" D["+(n_mid-1)+"]  DCTRCLK DCTRCLKX Q["+(n_mid-1)+"] RWL[1] RWL[0] SACK1 SACK4 VSS STWL STWL VSS VDDP VDDC VSS WE WL-"
				+(rows-1)+"-0 ";
		}
		diff_pinlist = ((mux==4)?"YX-3-0":"YX-7-0");		
		pinlist += diff_pinlist;
		mid_pinlist += diff_pinlist;
		block.addOwnPin(pinlist);
		
		// The MID block is always added first, even when n is 0.
		block.addSubcell(mid_pinlist, S013EELPSP_array_XNYND1_MID(rows,mux));	//S013EELPSP_array_XNYND1_MID
		if (n!=0){
			// Bits below n_mid-1 get the same STWL connection as the MID block. For bits_r=1,
			// n_mid=1 and both loops are empty.
			for (int i=0; i<n_mid-1; i++)
			{	
				if (bytewrite==true) block.addSubcell("BWEN["+i+"] D["+i+"]  DCTRCLK DCTRCLKX Q["+i+"] RWL[1] RWL[0] SACK1 SACK4 VSS STWL STWL VSS "+
					"VDDP VDDC VSS WE WL-"+(rows-1)+"-0 "+diff_pinlist,S013EELPSP_array_XNYND1(rows, mux));	//S013EELPSP_array_XNYND1
				else {
					block.addSubcell("D["+i+"]  DCTRCLK DCTRCLKX Q["+i+"] RWL[1] RWL[0] SACK1 SACK4 VSS STWL STWL VSS "+
					"VDDP VDDC VSS WE WL-"+(rows-1)+"-0 "+diff_pinlist,S013EELPSP_array_XNYND1(rows, mux)); }	//S013EELPSP_array_XNYND1
			}		
			// Bits from n_mid upward get VSS on every STWL row. For bits_r=5: bits 0 and 1 use
			// STWL, bit 2 is MID, bits 3 and 4 use VSS.
			for (int j=n_mid; j<bits_r;j++)
			{	
				if (bytewrite==true) block.addSubcell("BWEN["+j+"] D["+j+"]  DCTRCLK DCTRCLKX Q["+j+"] RWL[1] RWL[0] SACK1 SACK4 "+
					"VSS VSS VSS VSS VDDP VDDC VSS WE WL-"+(rows-1)+"-0 "+diff_pinlist,S013EELPSP_array_XNYND1(rows, mux));	//S013EELPSP_array_XNYND1
				else {
					block.addSubcell("D["+j+"]  DCTRCLK DCTRCLKX Q["+j+"] RWL[1] RWL[0] SACK1 SACK4 "+
					"VSS VSS VSS VSS VDDP VDDC VSS WE WL-"+(rows-1)+"-0 "+diff_pinlist,S013EELPSP_array_XNYND1(rows, mux));}	//S013EELPSP_array_XNYND1			
			} 
		}
		
		block.addSubcell("RWL[1] RWL[0] VSS VSS VSS VSS VDDC VSS WL-"+(rows-1)+"-0", S013EELPSP_pcap_edgeN(rows));	//S013EELPSP_pcap_edgeN
		// Only the _st edge column takes DBL, in its BL position, and it takes STWL in the same
		// rows-2-and-1 pattern.
		block.addSubcell("DBL RWL[1] RWL[0] VSS STWL STWL VSS VDDC VSS WL-"+(rows-1)+"-0", S013EELPSP_pcap_edgeN_st(rows));	//S013EELPSP_pcap_edgeN_st
		
		return addSubckt(block);
	}	//S013EELPSP_array_XNYNDN_right			

	/**
	 * Builds the whole macro from the requested rows, mux and bits. The inherited fields
	 * bytewrite, sop and vmine select optional pins and name suffixes.
	 */
	@Override
	protected Subckt top(final int rows, final int mux, final int bits) {
		//TOP		
		String name = "S013EELPSP_X"+rows+"Y"+mux+"D"+bits;
		if (bytewrite==true)
		{ 
			name+="_BW";
		}
		
		// Only here is S set; when sop is false S keeps whatever value it already had and still
		// appears in the pin list.
		if (sop==true)
		{ 
			S = "S-3-0 RDE";		
			name+="_S";
		}
		
		name+="_V0P10";
		// The right half takes the extra bit: bits=5 gives bits_r=3 (D-4-2) and bits_l=2 (D-1-0).
		final int bits_r = bits/2 + bits % 2;
		final int bits_l = bits/2 ;
		final Subckt block = new Subckt(name);
		// address is log2(rows*mux) rounded up. 320 gives 8.32, which rounds to 8, is below 8.32
		// and so becomes 9; 512 gives exactly 9.
		final double add1 = Math.log(rows*mux)/(Math.log(2));
		final String sadd=String.valueOf(add1);
		final float add2 = Float.parseFloat(sadd);
		int address = Math.round(add2);
		if (address<add1)
			address++;
		String pinlist = "";
		String bwen ="";
		String bwen_r ="";
		String bwen_l ="";
		if (bytewrite==true)
		{
			// The right half's BWEN range starts at bits_l, matching its D and Q ranges.
			bwen = "BWEN-"+(bits-1) +"-0";
			bwen_r = "BWEN-"+(bits-1) +"-"+bits_l;
			bwen_l = "BWEN-"+(bits_l-1)+"-0";
		}
		String vmine_open = "";
		if (vmine==true) { vmine_open = "VMINE";}
		// Empty bwen or vmine_open leaves extra spaces in the pin string.
		pinlist = bwen + " WEN " + vmine_open + " " + S + " Q-" +(bits-1)+
			"-0 D-" + (bits-1)+"-0 CLK CEN A-"+(address-1)+"-0 VDDP VDDC VSS SM ";
		final String diff_pinlist_r = "YX_right-"+(mux-1) +"-0";
		final String diff_pinlist_l = "YX-"+(mux-1) +"-0";
						
		block.addOwnPin(pinlist);
		block.addSubcell("TieH VDDP VSS", S013EELPSP_LEAFCELL_TieH());	//S013EELPSP_LEAFCELL_TieH
		block.addSubcell("TieL VDDP VSS", S013EELPSP_LEAFCELL_TieL());	//S013EELPSP_LEAFCELL_TieL
		// The right half's RWL[1] gets RWLR and RWL[0] gets VSS; its DBL, STWL, clocks and WE use
		// the _right nets.
		block.addSubcell(bwen_r+" D-"+(bits-1)+"-"+bits_l+" DBL_right DCTRCLK_right DCTRCLKX_right Q-" +(bits-1)+
			"-"+bits_l+" RWLR VSS " + "SACK1_right SACK4_right STWL_right VDDP VDDC VSS WE_right WLR-" +(rows-1)+"-0 "+
			diff_pinlist_r, S013EELPSP_array_XNYNDN_right(rows, mux,bits_r));	//S013EELPSP_array_XNYNDN_right		
		// The left half likewise gets RWLL on RWLU[1] and VSS on RWLU[0].
		block.addSubcell(bwen_l+" D-"+(bits_l-1)+"-0 DCTRCLK DCTRCLKX Q-" +(bits_l-1)+
			"-0 " + "RWLL VSS " + "SACK1 SACK4 VDDP VDDC VSS WE WLL-" + (rows-1)+"-0 "+
			diff_pinlist_l, S013EELPSP_array_XNYNDN_left(rows, mux,bits_l));	//S013EELPSP_array_XNYNDN_left			
		// The decoder's CLK, CLKX and WLCKX positions take ACTRCLK, ACTRCLKX and INTCLKX, and its
		// output drives RWLL.
		block.addSubcell("ACTRCLK ACTRCLKX RDE RWLL VDDP VSS INTCLKX ", S013EELPSP_LEAFCELL_RWL_DEC_left());	//S013EELPSP_LEAFCELL_RWL_DEC_left
		block.addSubcell("ACTRCLK_right ACTRCLKX_right RDE RWLR VDDP VSS INTCLKX_right ", S013EELPSP_LEAFCELL_RWL_DEC_right());	//S013EELPSP_LEAFCELL_RWL_DEC_right
		// The S[2] and S[3] nets reach SOP, while only S-1-0 goes to the logic block.
		block.addSubcell("DBL_right EMCLK S[2] S[3] STWL_right VDDP VSS ", S013EELPSP_SOP());	//S013EELPSP_SOP
		String Logic_pin = "ACTRCLK ACTRCLKX ACTRCLKX_right ACTRCLK_right CEN CLK DCTRCLK DCTRCLKX DCTRCLKX_right DCTRCLK_right EMCLK "+
			"DBL_right FCKX-7-0 FCKX_right-7-0 INTCLKX INTCLKX_right PXA-3-0 PXA_right-3-0 PXB-3-0 PXB_right-3-0 PXC-3-0 PXC_right-3-0 "+
			"RDE S-1-0 SACK1 SACK1_right SACK4 SACK4_right SM VDDP VMINE VSS WE WEN WE_right";
		if (mux==8)
		{
			// Adds 12-address padding entries before the address range so the address part totals
			// twelve, like ESDA14's A[11..0]; address 9 gives three entries, for i=11, 10 and 9.
			if (address<12)
				for (int i=11; i>address-1; i= i-1)
					Logic_pin= Logic_pin+ " TIEL " ;			
			Logic_pin += " A-"+(address-1)+"-0 YX-7-0 YX_right-7-0" ;
			block.addSubcell(Logic_pin, S013EELPSP_LEAFCELL_Logic_common_mode_YN(mux));	//S013EELPSP_LEAFCELL_Logic_common_mode_YN
		}
		else if (mux==4)
		{
			// For mux 4 the total is eleven, matching ESDA13. A mux other than 4 or 8 places no
			// logic block at all.
			if (address<11)
			
				for (int i=10; i>address-1; i= i-1)
					Logic_pin= Logic_pin+ " TIEL " ;			
			Logic_pin += " A-"+(address-1)+"-0 YX-3-0 YX_right-3-0" ;
			block.addSubcell(Logic_pin, S013EELPSP_LEAFCELL_Logic_common_mode_YN(mux));	//S013EELPSP_LEAFCELL_Logic_common_mode_YN			
		}
		// Same select-range formulas as the XDECN helpers. rows=64 gives xdec=8 and PXA-3-0,
		// PXB-1-0, PXC-0-0, so the top-level nets match the decoder pins.
		final int xdec = rows/8;
		String pxb_l ="";
		String pxc_l ="";
		String pxa_l ="";
		String pxb_r ="";
		String pxc_r ="";
		String pxa_r ="";
		pxa_l = "PXA-"+((xdec >= 4)?3:(xdec-1))+"-0 ";
		pxb_l = "PXB-"+((((xdec-1)/4)> 3)?3:((xdec-1)/4))+"-0";
		pxc_l = "PXC-"+((((xdec-1)/16)> 3)?3:((xdec-1)/16))+"-0";
		pxa_r = "PXA_right-"+((xdec >= 4)?3:(xdec-1)) +"-0 ";
		pxb_r = "PXB_right-"+((((xdec-1)/4)> 3)?3:((xdec-1)/4))+"-0";
		pxc_r = "PXC_right-"+((((xdec-1)/16)> 3)?3:((xdec-1)/16))+"-0";
		
		final String xdec_pins_l = "FCKX-7-0 "+pxa_l+pxb_l+" "+ pxc_l+
			" VDDP VSS WLL-"+(rows-1)+"-0 ";
		// Both decoder chains share the logic block's FCKX/PX nets on their side and drive the
		// WLL/WLR word lines that the array halves receive.
		block.addSubcell(xdec_pins_l, S013EELPSP_XDECN_left(rows));
		final String xdec_pins_r = "FCKX_right-7-0 "+pxa_r+pxb_r+" "+ pxc_r+
			" VDDP VSS WLR-"+(rows-1)+"-0 ";
		block.addSubcell(xdec_pins_r, S013EELPSP_XDECN_right(rows));

		return addSubckt(block);
	}		

}
