/*
 * Builds a netlist for a two-port (A and B) memory macro from a row count, a column mux and a data
 * width. Leaf cells are declared by name, pins and children; arrays, row decoders, column blocks
 * and edge columns are generated with pin and instance strings computed from those numbers, buses
 * written NAME-hi-lo and single wires NAME[i]. Instance strings list nets in the order of the
 * child's pins. top() calls S013EELPDP_XNYMDB, which splits the bits into left and right halves
 * and wires arrays, column blocks, decoders and per-port control by shared net names, steered by
 * the inherited bytewrite, redundancy and sop flags.
 */
package cdl;

/**
 * Every builder ends in addSubckt and returns its result; those that start from leaf(name) return
 * null at once when leaf does, while the generated blocks create their Subckt with new and always
 * reach addSubckt.
 */
public class S013EELPDP_CDL extends S110HDSPMemNetlist {

	/**
	 * Inverter leaf with pins only and no children. Each parent that lists inv calls this method
	 * again, so it runs once per call from the hierarchy rather than once per macro.
	 */
	private Subckt inv() {
		Subckt block = leaf("inv");
		if (block == null) {
			return null;
		}
		// The key=value tokens after the five pins travel in the same string that addOwnPin
		// receives.
		String pinlist = "A VDDP VSS Y pw=1u pl=180n nw=1u nl=180n";
		block.addOwnPin(pinlist);
		return addSubckt(block);
	}

	private Subckt S013EELPDP_YMUXB_INV() {
		Subckt block = leaf("S013EELPDP_YMUXB_INV");
		if (block == null) {
			return null;
		}
		String pinlist = "BL BLX DBA DBAX DIN DINX VDDP VSS YS";
		block.addOwnPin(pinlist);
		// Children of a leaf get PinList.NULL() in place of the connection string that the
		// generated blocks spell out.
		block.addSubcell(PinList.NULL(), inv());
		return addSubckt(block);
	}

	private Subckt nand2() {
		Subckt block = leaf("nand2");
		if (block == null) {
			return null;
		}
		String pinlist = "A B VDDP VSS Y pw=1u pl=180.0n nw=1u nl=180.0n";
		block.addOwnPin(pinlist);
		return addSubckt(block);
	}
	private Subckt S013EELPDP_SA8() {
		Subckt block = leaf("S013EELPDP_SA8");
		if (block == null) {
			return null;
		}
		String pinlist = "DB DBX DOUT VDDP VSS ck1 ck4";
		block.addOwnPin(pinlist);
		block.addSubcell(PinList.NULL(), inv());
		block.addSubcell(PinList.NULL(), nand2());
		return addSubckt(block);
	}

	private Subckt tgate() {
		Subckt block = leaf("tgate");
		if (block == null) {
			return null;
		}
		String pinlist = "A EN ENX VDDP VSS Y pw=1u pl=180n nw=1u nl=180n";
		block.addOwnPin(pinlist);
		return addSubckt(block);
	}
	private Subckt S013EELPDP_DATAIN() {
		Subckt block = leaf("S013EELPDP_DATAIN");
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
	private Subckt BITCELL8T() {
		Subckt block = leaf("BITCELL8T");
		if (block == null) {
			return null;
		}
		// Eight pins: the A and B pairs BA/BXA and BB/BXB, the VDDC and VSS supplies, and one word
		// line per port, WLA and WLB; bitcell2x2 and bitcell2x2_STWL both use this cell.
		String pinlist = "BA BB BXA BXB VDDC VSS WLA WLB";
		block.addOwnPin(pinlist);
		return addSubckt(block);
	}
	private Subckt S013EELPDP_blstrap_half() {
		Subckt block = leaf("S013EELPDP_blstrap_half");
		if (block == null) {
			return null;
		}
		String pinlist = "BB BXB VDDC VSS";
		block.addOwnPin(pinlist);
		return addSubckt(block);
	}
	private Subckt S013EELPDP_blstrap() {
		Subckt block = leaf("S013EELPDP_blstrap");
		if (block == null) {
			return null;
		}
		// Every caller in this class ties its down and up pins (BBD/BBU, BXBD/BXBU) to the same
		// net, joining a column or DUM_BL to itself.
		String pinlist = "BBD BBU BXBD BXBU VDDC VSS";
		block.addOwnPin(pinlist);
		return addSubckt(block);
	}



	private Subckt S013EELPDP_bitcell_st() {
		Subckt block = leaf("S013EELPDP_bitcell_st");
		if (block == null) {
			return null;
		}
		String pinlist = "BA BB BXA BXB VDDC VSS WLA";
		block.addOwnPin(pinlist);
		return addSubckt(block);
	}
	private Subckt S013EELPDP_bitcell_st_stwl() {
		Subckt block = leaf("S013EELPDP_bitcell_st_stwl");
		if (block == null) {
			return null;
		}
		String pinlist = "BA BB BXA BXB VDDC VSS WLA";
		block.addOwnPin(pinlist);
		return addSubckt(block);
	}	
	private Subckt S013EELPDP_LEAFCELL_delay100p() {
		Subckt block = leaf("S013EELPDP_LEAFCELL_delay100p");
		if (block == null) {
			return null;
		}
		String pinlist = "VDDP VSS in out";
		block.addOwnPin(pinlist);
		block.addSubcell(PinList.NULL(), inv());
		return addSubckt(block);
	}
	private Subckt S013EELPDP_LEAFCELL_Logic_OPDEC() {
		Subckt block = leaf("S013EELPDP_LEAFCELL_Logic_OPDEC");
		if (block == null) {
			return null;
		}
		String pinlist = "OP[1] OP[0] S[3] S[2] S[1] S[0] VDDP VSS";
		block.addOwnPin(pinlist);
		block.addSubcell(PinList.NULL(), inv());
		block.addSubcell(PinList.NULL(), nand2());
		return addSubckt(block);
	}
	private Subckt S013EELPDP_LEAFCELL_FIXDL() {
		Subckt block = leaf("S013EELPDP_LEAFCELL_FIXDL");
		if (block == null) {
			return null;
		}
		String pinlist = "EMCLK IN OP[1] OP[0] VDDP VSS prc";
		block.addOwnPin(pinlist);
		block.addSubcell(PinList.NULL(), inv());
		block.addSubcell(PinList.NULL(), tgate());
		// FIXDL nests delay100p and Logic_OPDEC, which call inv and nand2 again, so the same leaf
		// builders run at several depths of one call.
		block.addSubcell(PinList.NULL(), S013EELPDP_LEAFCELL_delay100p());
		block.addSubcell(PinList.NULL(), S013EELPDP_LEAFCELL_Logic_OPDEC());
		return addSubckt(block);
	}
	private Subckt nor2() {
		Subckt block = leaf("nor2");
		if (block == null) {
			return null;
		}
		String pinlist = "A B VDDP VSS Y pw=1u pl=180n nw=1u nl=180n";
		block.addOwnPin(pinlist);
		return addSubckt(block);
	}
	private Subckt S013EELPDP_LEAFCELL_CLKDRV() {
		Subckt block = leaf("S013EELPDP_LEAFCELL_CLKDRV");
		if (block == null) {
			return null;
		}
		String pinlist = "ACTRCLK ACTRCLKX CEN CLK DCTRCLK DCTRCLKX "
				+ " EMCLK FB_right "
				+ " INTCLKX S[1] S[0] SACK1 SACK4 VDDP VMINE VSS WE WEN";
		block.addOwnPin(pinlist);
		block.addSubcell(PinList.NULL(), S013EELPDP_LEAFCELL_FIXDL());
		block.addSubcell(PinList.NULL(), inv());
		block.addSubcell(PinList.NULL(), tgate());
		block.addSubcell(PinList.NULL(), nor2());
		block.addSubcell(PinList.NULL(), nand2());
		return addSubckt(block);
	}
	private Subckt S013EELPDP_LEAFCELL_ESDA13() {
		Subckt block = leaf("S013EELPDP_LEAFCELL_ESDA13");
		if (block == null) {
			return null;
		}
		// A-10-0 is an eleven-wire bus, A[10] down to A[0], in the NAME-hi-lo form.
		String pinlist = "A-10-0 CEN CLK S[1] S[0] VDDP VSS WEN";
		block.addOwnPin(pinlist);
		return addSubckt(block);
	}
	private Subckt S013EELPDP_LEAFCELL_PXA() {
		Subckt block = leaf("S013EELPDP_LEAFCELL_PXA");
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
	private Subckt S013EELPDP_LEAFCELL_PX4() {
		Subckt block = leaf("S013EELPDP_LEAFCELL_PX4");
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
	private Subckt nand3() {
		Subckt block = leaf("nand3");
		if (block == null) {
			return null;
		}
		String pinlist = "A B C VDDP VSS Y pw=1u pl=180.0n nw=1u nl=180.0n";
		block.addOwnPin(pinlist);
		return addSubckt(block);
	}
	private Subckt S013EELPDP_LEAFCELL_FPREDEC() {
		Subckt block = leaf("S013EELPDP_LEAFCELL_FPREDEC");
		if (block == null) {
			return null;
		}
		String pinlist = "A[0] A[1] A[2] CLK CLKX FCKX-7-0 VDDP VSS WLCKX";
		block.addOwnPin(pinlist);
		block.addSubcell(PinList.NULL(), inv());
		block.addSubcell(PinList.NULL(), nand3());
		block.addSubcell(PinList.NULL(), tgate());
		block.addSubcell(PinList.NULL(), nor2());
		return addSubckt(block);
	}
	private Subckt S013EELPDP_LEAFCELL_Logic_common_mode_V1() {
		Subckt block = leaf("S013EELPDP_LEAFCELL_Logic_common_mode_V1");
		if (block == null) {
			return null;
		}
		// This pin order fixes what each position of logic_pinA and logic_pinB in
		// S013EELPDP_XNYMDB drives; for example DBLA lands on FB_right and the tie strings on S[1]
		// S[0].
		String pinlist = "ACTRCLK ACTRCLKX CEN CLK "
				+ " DCTRCLK DCTRCLKX EMCLK FB_right "
				+ " FCKX-7-0 INTCLKX PXA-3-0 PXB-3-0 PXC-3-0 RDE S[1] S[0] SACK1 SACK4 VDDP "
				+ " VMINE VSS WE WEN "
				+ " XA-8-0 YA-1-0 YX-3-0";
		block.addOwnPin(pinlist);
		block.addSubcell(PinList.NULL(), S013EELPDP_LEAFCELL_FPREDEC_YX());
		block.addSubcell(PinList.NULL(), S013EELPDP_LEAFCELL_PX4());
		block.addSubcell(PinList.NULL(), S013EELPDP_LEAFCELL_CLKDRV());
		block.addSubcell(PinList.NULL(), S013EELPDP_LEAFCELL_FPREDEC());
		block.addSubcell(PinList.NULL(), S013EELPDP_LEAFCELL_ESDA13());
		block.addSubcell(PinList.NULL(), S013EELPDP_LEAFCELL_PXA());
		return addSubckt(block);
	}
	private Subckt S013EELPDP_LEAFCELL_TieH() {
		Subckt block = leaf("S013EELPDP_LEAFCELL_TieH");
		if (block == null) {
			return null;
		}
		String pinlist = "Tie_high VDDP VSS";
		block.addOwnPin(pinlist);
		return addSubckt(block);
	}
	private Subckt S013EELPDP_LEAFCELL_TieL() {
		Subckt block = leaf("S013EELPDP_LEAFCELL_TieL");
		if (block == null) {
			return null;
		}
		String pinlist = "TieL VDDP VSS";
		block.addOwnPin(pinlist);
		return addSubckt(block);
	}
	private Subckt S013EELPDP_LEAFCELL_TieL_S() {
		Subckt block = leaf("S013EELPDP_LEAFCELL_TieL_S");
		if (block == null) {
			return null;
		}
		String pinlist = "TieL VDDP VSS";
		block.addOwnPin(pinlist);
		return addSubckt(block);
	}
	private Subckt S013EELPDP_LEAFCELL_TieH_S() {
		Subckt block = leaf("S013EELPDP_LEAFCELL_TieH_S");
		if (block == null) {
			return null;
		}
		String pinlist = "Tie_high VDDP VSS";
		block.addOwnPin(pinlist);
		return addSubckt(block);
	}
	private Subckt S013EELPDP_LEAFCELL_STWL_DEC() {
		Subckt block = leaf("S013EELPDP_LEAFCELL_STWL_DEC");
		if (block == null) {
			return null;
		}
		String pinlist = "EMCLK STWL VDDP VSS";
		block.addOwnPin(pinlist);
		block.addSubcell(PinList.NULL(), inv());
		block.addSubcell(PinList.NULL(), tgate());
		return addSubckt(block);
	}
	private Subckt S013EELPDP_LEAFCELL_DischargeCells() {
		Subckt block = leaf("S013EELPDP_LEAFCELL_DischargeCells");
		if (block == null) {
			return null;
		}
		String pinlist = "DUM_BL EMCLK S[2] S[1] S[0] VDDP VSS";
		block.addOwnPin(pinlist);
		return addSubckt(block);
	}
	private Subckt S013EELPDP_LEAFCELL_OPDEC() {
		Subckt block = leaf("S013EELPDP_LEAFCELL_OPDEC");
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
	private Subckt S013EELPDP_SOP() {
		Subckt block = leaf("S013EELPDP_SOP");
		if (block == null) {
			return null;
		}
		String pinlist = "DBL_right EMCLK S[2] S[3] STWL_right VDDP VSS";
		block.addOwnPin(pinlist);
		block.addSubcell(PinList.NULL(), S013EELPDP_LEAFCELL_OPDEC());
		block.addSubcell(PinList.NULL(), S013EELPDP_LEAFCELL_TieH_S());
		block.addSubcell(PinList.NULL(), S013EELPDP_LEAFCELL_TieL_S());
		block.addSubcell(PinList.NULL(), S013EELPDP_LEAFCELL_STWL_DEC());
		block.addSubcell(PinList.NULL(), S013EELPDP_LEAFCELL_DischargeCells());
		return addSubckt(block);
	}
	private Subckt S013EELPDP_LEAFCELL_FDEC() {
		Subckt block = leaf("S013EELPDP_LEAFCELL_FDEC");
		if (block == null) {
			return null;
		}
		String pinlist = "FCKX PABC PABCX VDDP VSS WLL WLR";
		block.addOwnPin(pinlist);
		block.addSubcell(PinList.NULL(), inv());
		block.addSubcell(PinList.NULL(), tgate());
		return addSubckt(block);
	}
	private Subckt S013EELPDP_LEAFCELL_XDEC() {
		Subckt block = leaf("S013EELPDP_LEAFCELL_XDEC");
		if (block == null) {
			return null;
		}
		// One XDEC drives eight left and eight right word lines from the eight FCKX wires and
		// takes one PXA, PXB and PXC wire; XDECN places one per eight rows.
		String pinlist = "FCKX-7-0 PXA PXB PXC VDDP VSS WLL-7-0 WLR-7-0";
		block.addOwnPin(pinlist);
		block.addSubcell(PinList.NULL(), S013EELPDP_LEAFCELL_FDEC());
		block.addSubcell(PinList.NULL(), inv());
		block.addSubcell(PinList.NULL(), nand3());
		return addSubckt(block);
	}
	private Subckt S013EELPDP_LEAFCELL_RWL_DEC() {
		Subckt block = leaf("S013EELPDP_LEAFCELL_RWL_DEC");
		if (block == null) {
			return null;
		}
		String pinlist = "CLK CLKX RDE RWLL RWLR VDDP VSS WLCKX";
		block.addOwnPin(pinlist);
		block.addSubcell(PinList.NULL(), inv());
		block.addSubcell(PinList.NULL(), tgate());
		return addSubckt(block);
	}
	private Subckt S013EELPDP_YMUX4() {
		Subckt block = leaf("S013EELPDP_YMUX4");
		if (block == null) {
			return null;
		}
		String pinlist = "BL-3-0 BLX-3-0 DB  DBX DIN DINX VDDP VSS YX-3-0";
		block.addOwnPin(pinlist);
		block.addSubcell(PinList.NULL(), S013EELPDP_YMUXB_INV());
		return addSubckt(block);
	}
	/**
	 * Column cell for one data bit of one port; name and pins follow mux. For mux 8 the string
	 * reads BL-7-0 BLX-7-0 BWEN CLK CLKX DATA DOUT SACK1 SACK4 VDDP VSS WE YX-7-0; mux 16 gives
	 * BL-15-0, adds YAX before the select bus and keeps YX-7-0; mux 4 gets YX-3-0.
	 */
	private Subckt S013EELPDP_YMXNSAWR_BW(int mux) {
		Subckt block = leaf("S013EELPDP_YMX" + mux + "SAWR_BW");
		if (block == null) {
			return null;
		}
		String pinlist = "BL-" + (mux - 1) + "-0 BLX-" + (mux - 1) + "-0 BWEN CLK CLKX DATA DOUT "
				+ "SACK1 SACK4 VDDP VSS WE " + ((mux == 16) ? "YAX " : "")
				+ ((mux >= 8) ? "YX-7-0" : "YX-3-0");
		// Mux 2 spells its list out in full, with two bitline pairs and YX-3-0 as for mux 4.
		if (mux == 2)
			pinlist = "BL-1-0 BLX-1-0 BWEN CLK CLKX DATA DOUT  SACK1 SACK4 VDDP VSS WE YX-3-0";
		block.addOwnPin(pinlist);
		block.addSubcell(PinList.NULL(), S013EELPDP_SA8());
		block.addSubcell(PinList.NULL(), S013EELPDP_DATAIN());
		// Only mux 4 takes YMUX4; mux 2, 8 and 16 all fall to YMUX2_Y2.
		if (mux == 4)
			block.addSubcell(PinList.NULL(), S013EELPDP_YMUX4());
		else
			block.addSubcell(PinList.NULL(), S013EELPDP_YMUX2_Y2());
		return addSubckt(block);
	}
	private Subckt S013EELPDP_YMUX2_Y2() {
		Subckt block = leaf("S013EELPDP_YMUX2_Y2");
		if (block == null) {
			return null;
		}
		String pinlist = "BL-1-0 BLX-1-0 DB DBX DIN DINX VDDP VSS  YX-3-0";
		block.addOwnPin(pinlist);
		block.addSubcell(PinList.NULL(), S013EELPDP_YMUXB_INV());
		return addSubckt(block);
	}
	private Subckt S013EELPDP_LEAFCELL_FPREDEC_YX() {
		Subckt block = leaf("S013EELPDP_LEAFCELL_FPREDEC_YX");
		if (block == null) {
			return null;
		}
		String pinlist = "A[0] A[1] CLK CLKX FCKX-3-0 VDDP VSS WLCKX";
		block.addOwnPin(pinlist);
		block.addSubcell(PinList.NULL(), inv());
		block.addSubcell(PinList.NULL(), tgate());
		block.addSubcell(PinList.NULL(), nor2());
		block.addSubcell(PinList.NULL(), nand2());
		return addSubckt(block);
	}
	/**
	 * Row decoder for N rows built from N/8 XDEC cells. Bus widths come from xdec = N/8: N = 64
	 * gives xdec = 8, PXA-3-0, PXB-1-0 (7/4 = 1) and PXC-0-0 (7/16 = 0); N = 256 gives xdec = 32,
	 * PXA-3-0, PXB-3-0 (31/4 = 7, capped at 3) and PXC-1-0.
	 */
	private Subckt S013EELPDP_XDECN(int N) {	
		int xdec = N/8;
		Subckt block = new Subckt("S013EELPDP_XDEC_X" + N);
		String pinlist = "FCKX-7-0 VDDP VSS WLL-" + (N-1) + "-0 WLR-" + (N-1) + "-0 "
				+ "PXA-" + ((xdec>=4) ? (3) : (xdec-1)) + "-0 "
				+ "PXB-" + (((xdec-1)/4 > 3) ? 3 : (xdec-1)/4) + "-0 "
				+ "PXC-" + ((xdec-1)/16) + "-0 ";
		block.addOwnPin(pinlist);

		for (int i = xdec-1; i >= 0; i--) {
			String px="PXA[" + (i%4) + "] "; 
			// For i up to 63, PXB repeats 0..3 every 16 groups: i/4 above 3 is cut by 4, so i = 20
			// gives PXB[1]; from i = 32 the count works on i-32, so i = 40 gives PXB[2].
			if (i<32)
				px = px+ "PXB[" + ((i/4 > 3) ? ((i/4) - 4) : i/4) + "] ";
			else
				px = px + "PXB[" + ((((i-32)/4) > 3) ? (((i-32)/4) - 4) : ((i-32)/4)) + "] ";
			px = px+ "PXC[" + (i/16) + "] ";
			block.addSubcell("FCKX-7-0  " + px + " VDDP VSS WLL-" + (((i + 1)*8) - 1) + "-" + i*8 + " WLR-" + (((i + 1)*8) - 1) + "-" + i*8, S013EELPDP_LEAFCELL_XDEC());
		}
		return addSubckt(block);
	}
	/**
	 * Four BITCELL8T instances, one per pair of column c and row r (both 0 or 1): each takes
	 * column c's BA, BB, BXA and BXB wires and row r's WLA and WLB. Built with new, so it never
	 * returns null.
	 */
	private Subckt S013EELPDP_bitcell2x2() {
		String name = "S013EELPDP_bitcell2x2";
		Subckt block = new Subckt(name);
		String pinlist = "BA-1-0 BB-1-0 BXA-1-0 BXB-1-0  VDDC VSS WLA[0] WLA[1] WLB[0] WLB[1]";
		block.addOwnPin(pinlist);

		block.addSubcell("BA[0] BB[0] BXA[0] BXB[0] VDDC VSS WLA[0] WLB[0]", BITCELL8T());
		block.addSubcell("BA[1] BB[1] BXA[1] BXB[1] VDDC VSS WLA[1] WLB[1]", BITCELL8T());
		block.addSubcell("BA[0] BB[0] BXA[0] BXB[0] VDDC VSS WLA[1] WLB[1]", BITCELL8T());
		block.addSubcell("BA[1] BB[1] BXA[1] BXB[1] VDDC VSS WLA[0] WLB[0]", BITCELL8T());
		return addSubckt(block);
	}	
	/**
	 * Passes the BL-named buses straight into one bitcell2x2, so the block is that 2x2 cell under
	 * BLA/BLB/BLXA/BLXB pin names.
	 */
	private Subckt S013EELPDP_bitcellredundance2x2() {
		String name = "S013EELPDP_bitcellredundance2x2";
		Subckt block = new Subckt(name);
		String pinlist = "BLA-1-0 BLB-1-0 BLXA-1-0 BLXB-1-0  VDDC VSS WLA[0] WLA[1] WLB[0] WLB[1]";
		block.addOwnPin(pinlist);
		block.addSubcell("BLA-1-0 BLB-1-0 BLXA-1-0 BLXB-1-0  VDDC VSS WLA[0] WLA[1] WLB[0] WLB[1]",
				S013EELPDP_bitcell2x2());
		return addSubckt(block);
	}
	/**
	 * One row pair across mux columns, built from mux/2 bitcell2x2 blocks that share WLA-1-0 and
	 * WLB-1-0. Block i takes columns 2i+1 down to 2i, so mux = 4 gives BLA-1-0 and BLA-3-2; with
	 * an odd mux the integer division leaves the last column with no block.
	 */
	private Subckt S013EELPDP_bitcell2xN(int mux) {
		String name = "S013EELPDPH_bitcell2xY" + mux;
		Subckt block = new Subckt(name);
		String pinlist = "BLA-" + (mux - 1) + "-0 BLB-" + (mux - 1) + "-0 BLXA-" + (mux - 1)
				+ "-0 BLXB-" + (mux - 1) + "-0 VDDC VSS WLA-1-0 WLB-1-0";
		block.addOwnPin(pinlist);
		// One child Subckt is built and reused for every instance.
		Subckt bitcell = S013EELPDP_bitcell2x2();
		for (int i = 0; i < mux / 2; i++) {
			block.addSubcell("BLA-" + (i * 2 + 1) + "-" + i * 2 + " BLB-" + (i * 2 + 1) + "-" + i
					* 2 + " BLXA-" + (i * 2 + 1) + "-" + i * 2 + " BLXB-" + (i * 2 + 1) + "-" + i
					* 2 + " VDDC VSS WLA-1-0 WLB-1-0", bitcell);
		}
		return addSubckt(block);
	}
	/**
	 * Dummy column for N rows: a blstrap joins DUM_BL to itself and BXB7 to itself, and N/8 st8a
	 * cells of eight rows each are chained by net[i] from BXB0 to BXB7. For N = 24: cell 0 is BXB0
	 * to net[0] on WLA-7-0, cell 1 net[0] to net[1] on WLA-15-8, cell 2 net[1] to BXB7 on
	 * WLA-23-16. Rows past the last multiple of 8 get no cell, and N below 8 leaves only the
	 * strap.
	 */
	private Subckt S013EELPDP_bitcell_st2xN_top(int N) {
		String name = "S013EELPDPH_bitcell_st2x" + N + "_top";
		Subckt block = new Subckt(name);
		String pinlist = "BXB0 BXB7 DUM_BL VDDC VSS WLA-" + (N - 1) + "-0 ";
		block.addOwnPin(pinlist);
		Subckt bitcell = S013EELPDP_bitcell_st8a();
		Subckt strap = S013EELPDP_blstrap();
		block.addSubcell("DUM_BL DUM_BL BXB7 BXB7 VDDC VSS ", strap);
		for (int i = 0; i < (N / 8); i++) {
			if (i == 0) {
				// A single cell has no net[] links, so N = 8 wires it from BXB0 to BXB7 directly.
				if (N != 8)
					block.addSubcell("BXB0 net[0] DUM_BL  VDDC VSS WLA-7-0", bitcell);
				else
					block.addSubcell("BXB0 BXB7 DUM_BL  VDDC VSS WLA-7-0", bitcell);
			} else if (i != (N / 8) - 1)
				block.addSubcell("net[" + (i - 1) + "] net[" + i + "] DUM_BL  VDDC VSS WLA-"
						+ ((i * 8) + 7) + "-" + i * 8, bitcell);
			else
				block.addSubcell("net[" + (i - 1) + "] BXB7 DUM_BL  VDDC VSS WLA-" + (N - 1) + "-"
						+ (N - 8), bitcell);
		}
		return addSubckt(block);
	}
	/**
	 * The assert runs only when assertions are enabled; the body works from N, building N/2
	 * two-row blocks on WLA and WLB pairs 2i+1 down to 2i, then one blstrap per column on BLB[i]
	 * and BLXB[i].
	 */
	private Subckt S013EELPDP_bitcell48xM(int N, int mux) {
		assert (N == 48);
		String name = "S013EELPDP_bitcell" + N + "x" + mux;
		Subckt block = new Subckt(name);
		String pinlist = "BLA-" + (mux - 1) + "-0 BLB-" + (mux - 1) + "-0 BLXA-" + (mux - 1)
				+ "-0 BLXB-" + (mux - 1) + "-0 " + "VDDC VSS " + "WLA-" + (N - 1) + "-0 WLB-"
				+ (N - 1) + "-0";
		block.addOwnPin(pinlist);
		Subckt bitcell = S013EELPDP_bitcell2xN(mux);
		Subckt blstrap = S013EELPDP_blstrap();
		for (int i = 0; i < (N / 2); i++)
			block.addSubcell("BLA-" + (mux - 1) + "-0 BLB-" + (mux - 1) + "-0 BLXA-" + (mux - 1)
					+ "-0 BLXB-" + (mux - 1) + "-0 VDDC VSS WLA-" + (i * 2 + 1) + "-" + i * 2
					+ " WLB-" + (i * 2 + 1) + "-" + i * 2, bitcell);
		for (int i = 0; i < mux; i++)
			block.addSubcell("BLB[" + i + "] BLB[" + i + "] BLXB[" + i + "] BLXB[" + i + "] VDDC VSS ",
					blstrap);
		return addSubckt(block);
	}
	/**
	 * Top row group of a bit slice: N data rows as N/2 bitcell2xN blocks, plus one bitcell2x2_STWL
	 * per column on RDWLA-3-0 and RDWLB-3-0. That cell's four word-line pins per port account for
	 * the +4 in the name, so N = 20, mux = 4 gives S013EELPDP_bitcell24x4_top.
	 */
	private Subckt S013EELPDP_bitcellNxM_top(int N, int mux) {
		int N_inc = N + 4;
		String name = "S013EELPDP_bitcell" + N_inc + "x" + mux + "_top";
		Subckt block = new Subckt(name);
		String pinlist = "BLA-" + (mux - 1) + "-0 BLB-" + (mux - 1) + "-0 BLXA-" + (mux - 1)
				+ "-0 BLXB-" + (mux - 1) + "-0 " + "RDWLA-3-0 RDWLB-3-0 VDDC VSS " + "WLA-"
				+ (N - 1) + "-0 WLB-" + (N - 1) + "-0";
		block.addOwnPin(pinlist);

		Subckt bitcell = S013EELPDP_bitcell2xN(mux);
		Subckt bitcell_stwl = S013EELPDP_bitcell2x2_STWL();
		Subckt blstrap_half = S013EELPDP_blstrap_half();
		Subckt blstrap = S013EELPDP_blstrap();
		for (int i = 0; i < (N / 2); i++)
			block.addSubcell("BLA-" + (mux - 1) + "-0 BLB-" + (mux - 1) + "-0 BLXA-" + (mux - 1)
					+ "-0 BLXB-" + (mux - 1) + "-0 VDDC VSS WLA-" + (i * 2 + 1) + "-" + i * 2
					+ " WLB-" + (i * 2 + 1) + "-" + i * 2, bitcell);
		for (int i = 0; i < mux; i++)
			block.addSubcell("BLB[" + i + "] BLB[" + i + "] BLXB[" + i + "] BLXB[" + i + "] VDDC VSS ",
					blstrap);

		// Column i's STWL cell ends on net34 and net36 at index mux-1-i, and the next loop caps
		// index i with a half strap; despite the reversal, each net gets exactly one STWL cell and
		// one half strap.
		for (int i = 0; i < mux; i++)
			block.addSubcell("BLB[" + i + "] net34[" + (mux - 1 - i) + "] BLXB[" + i + "] net36["
					+ (mux - 1 - i) + "] VDDC VSS RDWLA-3-0 RDWLB-3-0", bitcell_stwl);
		for (int i = 0; i < mux; i++)
			block.addSubcell("net34[" + i + "] net36[" + i + "] VDDC VSS ", blstrap_half);
		return addSubckt(block);
	}
	/**
	 * Same layout as bitcellNxM_top with a second pair of buses, RDWLA_MID-3-0 and RDWLB_MID-3-0;
	 * the STRAP and STRAPX nets are indexed without reversal.
	 */
	private Subckt S013EELPDP_bitcellNxM_mid_top(int N, int mux, int bits) {
		int N_inc = N + 4;
		int m = bits / 2;
		int r = m % 2;
		String name = "S013EELPDP_bitcell" + N_inc + "x" + mux + "d" + bits + "_mid_top";
		Subckt block = new Subckt(name);
		String pinlist = "BLA-" + (mux - 1) + "-0 BLB-" + (mux - 1) + "-0 BLXA-" + (mux - 1)
				+ "-0 BLXB-" + (mux - 1) + "-0 " + "RDWLA-3-0 RDWLA_MID-3-0 RDWLB-3-0 RDWLB_MID-3-0 VDDC VSS " + "WLA-"
				+ (N - 1) + "-0 WLB-" + (N - 1) + "-0";
		block.addOwnPin(pinlist);
		Subckt bitcell = S013EELPDP_bitcell2xN(mux);
		Subckt bitcell_stwl = S013EELPDP_bitcell2x2_STWL();
		Subckt blstrap_half = S013EELPDP_blstrap_half();
		Subckt blstrap = S013EELPDP_blstrap();
		for (int i = 0; i < (N / 2); i++)
			block.addSubcell("BLA-" + (mux - 1) + "-0 BLB-" + (mux - 1) + "-0 BLXA-" + (mux - 1)
					+ "-0 BLXB-" + (mux - 1) + "-0 VDDC VSS WLA-" + (i * 2 + 1) + "-" + i * 2
					+ " WLB-" + (i * 2 + 1) + "-" + i * 2, bitcell);

		// With mux 2, column 0 takes the MID buses and column 1 the plain ones. For larger mux,
		// column 2 takes MID, column 3 takes plain, and every other column ties all eight RDWL
		// pins to VSS, so mux = 4 grounds columns 0 and 1.
		if (mux == 2) {
			block.addSubcell("BLB[0] STRAP[0] BLXB[0] STRAPX[0] VDDC VSS RDWLA_MID-3-0 RDWLB_MID-3-0",
					bitcell_stwl);
			block.addSubcell("BLB[1] STRAP[1] BLXB[1] STRAPX[1] VDDC VSS RDWLA-3-0 RDWLB-3-0",
					bitcell_stwl);
		} else {
			for (int i = 0; i < mux; i++) {
				if (i == 2)
					block.addSubcell("BLB[" + i + "] STRAP[" + i + "] BLXB[" + i + "] STRAPX["
							+ i + "] VDDC VSS RDWLA_MID-3-0 RDWLB_MID-3-0", bitcell_stwl);
				else if (i == 3)
					block.addSubcell("BLB[" + i + "] STRAP[" + i + "] BLXB[" + i + "] STRAPX[" + i
							+ "] VDDC VSS RDWLA-3-0 RDWLB-3-0", bitcell_stwl);
				else
					block.addSubcell("BLB[" + i + "] STRAP[" + i + "] BLXB[" + i + "] STRAPX["
							+ i + "] VDDC VSS VSS VSS VSS VSS VSS VSS VSS VSS ", bitcell_stwl);
			}
		}
		for (int i = 0; i < mux; i++)
			block.addSubcell("BLB[" + i + "] BLB[" + i + "] BLXB[" + i + "] BLXB[" + i + "] VDDC VSS ",
					blstrap);
		for (int i = 0; i < mux; i++)
			block.addSubcell("STRAP[" + i + "] STRAPX[" + i + "] VDDC VSS ", blstrap_half);
		return addSubckt(block);
	}
	/**
	 * Full bit slice of rows word lines and mux columns. The RWLA[0..1]/RWLB[0..1] row pair always
	 * gets one bitcell2xN_RD. The data rows are split by n = rows/48 and m = rows%48 into plain
	 * 48-row blocks, and the topmost group is always a bitcellNxM_top, the only block that carries
	 * RDWLA and RDWLB.
	 */
	private Subckt S013EELPDP_arrayNxM(int rows, int mux) {
		String name = "S013EELPDP_array" + rows + "x" + mux;
		Subckt block = new Subckt(name);
		String pinlist = "BLA-" + (mux - 1) + "-0 BLB-" + (mux - 1) + "-0 BLXA-" + (mux - 1)
				+ "-0 BLXB-" + (mux - 1) + "-0 " +
				"RDWLA-3-0 RDWLB-3-0 RWLA[0] RWLA[1] RWLB[0] RWLB[1] VDDC VSS "
				+ "WLA-" + (rows - 1) + "-0 WLB-" + (rows - 1) + "-0";
		block.addOwnPin(pinlist);
		int m = rows % 48, n = rows / 48;
		Subckt bitcell = S013EELPDP_bitcell48xM(48, mux);
		Subckt bitcell_top = S013EELPDP_bitcellNxM_top(m, mux);
		Subckt bitcell_48 = S013EELPDP_bitcellNxM_top(48, mux);
		Subckt bitcell_RD = S013EELPDP_bitcell2xN_RD(mux);

		block.addSubcell("BLA-" + (mux - 1) + "-0 BLB-" + (mux - 1) + "-0 BLXA-" + (mux - 1)
				+ "-0 BLXB-" + (mux - 1) + "-0 VDDC VSS RWLA[0] RWLA[1] RWLB[0] RWLB[1]",
				bitcell_RD);
		// Below 48 rows, one top block holds every row, so rows = 32 puts WLA-31-0 on
		// bitcellNxM_top(32); at exactly 48 rows, the 48-row top block stands alone.
		if (n == 0)
			block.addSubcell("BLA-" + (mux - 1) + "-0 BLB-" + (mux - 1) + "-0 BLXA-" + (mux - 1)
					+ "-0 BLXB-" + (mux - 1) + "-0 " +
					"RDWLA-3-0  RDWLB-3-0 VDDC VSS " + "WLA-" + (rows - 1) + "-0 WLB-" + (rows - 1)
					+ "-0", bitcell_top);
		else if (n == 1 && m == 0)
			block.addSubcell("BLA-" + (mux - 1) + "-0 BLB-" + (mux - 1) + "-0 BLXA-" + (mux - 1)
					+ "-0 BLXB-" + (mux - 1) + "-0 " +
					"RDWLA-3-0  RDWLB-3-0 VDDC VSS " + "WLA-" + (rows - 1) + "-0 WLB-" + (rows - 1)
					+ "-0", bitcell_48);
		else if (n > 1 && m == 0) {
			// For whole multiples of 48 above one, plain blocks fill all but the last 48 rows,
			// which take the 48-row top block: rows = 96 gives WLA-47-0 plain and WLA-95-48 top.
			for (int i = 1; i < n; i++)
				block.addSubcell("BLA-" + (mux - 1) + "-0 BLB-" + (mux - 1) + "-0 BLXA-" + (mux - 1)
						+ "-0 BLXB-" + (mux - 1) + "-0 VDDC VSS WLA-" + ((i * 48) - 1) + "-"
						+ ((i - 1) * 48) + " " + "WLB-" + ((i * 48) - 1) + "-" + ((i - 1) * 48),
						bitcell);
			block.addSubcell("BLA-" + (mux - 1) + "-0 BLB-" + (mux - 1) + "-0 BLXA-" + (mux - 1)
					+ "-0 BLXB-" + (mux - 1) + "-0 " +
					"RDWLA-3-0  RDWLB-3-0 VDDC VSS " + "WLA-" + (rows - 1) + "-" + (rows - 48) + " WLB-"
					+ (rows - 1) + "-" + (rows - 48), bitcell_48);
		} else if (n >= 1 && m != 0) {
			// With a remainder, n plain blocks come first and the m-row top block takes the rest:
			// rows = 100 gives WLA-47-0, WLA-95-48 and then WLA-99-96 on bitcellNxM_top(4).
			for (int i = 1; i < n + 1; i++)
				block.addSubcell("BLA-" + (mux - 1) + "-0 BLB-" + (mux - 1) + "-0 BLXA-" + (mux - 1)
						+ "-0 BLXB-" + (mux - 1) + "-0 VDDC VSS WLA-" + ((i * 48) - 1) + "-"
						+ ((i - 1) * 48) + " " + "WLB-" + ((i * 48) - 1) + "-" + ((i - 1) * 48),
						bitcell);

			block.addSubcell("BLA-" + (mux - 1) + "-0 BLB-" + (mux - 1) + "-0 BLXA-" + (mux - 1)
					+ "-0 BLXB-" + (mux - 1) + "-0 " +
					"RDWLA-3-0  RDWLB-3-0 VDDC VSS " + "WLA-" + (rows - 1) + "-" + (n * 48) + " WLB-"
					+ (rows - 1) + "-" + (n * 48), bitcell_top);
		}

		return addSubckt(block);
	}	
	/**
	 * Mirror of S013EELPDP_arrayNxM that also passes RDWLA_MID-3-0 and RDWLB_MID-3-0 to
	 * bitcellNxM_mid_top; the split by 48 is identical, so a change to one should be matched in
	 * the other.
	 */
	private Subckt S013EELPDP_arrayNxM_mid(int rows, int mux, int bits) {
		String name = "S013EELPDP_array" + rows + "x" + mux + "_mid";
		Subckt block = new Subckt(name);
		String pinlist = "BLA-" + (mux - 1) + "-0 BLB-" + (mux - 1) + "-0 BLXA-" + (mux - 1)
				+ "-0 BLXB-" + (mux - 1) + "-0 " +
				"RDWLA-3-0 RDWLA_MID-3-0 RDWLB-3-0 RDWLB_MID-3-0 RWLA[0] RWLA[1] RWLB[0] RWLB[1] VDDC VSS "
				+ "WLA-" + (rows - 1) + "-0 WLB-" + (rows - 1) + "-0";
		block.addOwnPin(pinlist);
		int m = rows % 48, n = rows / 48;
		Subckt bitcell = S013EELPDP_bitcell48xM(48, mux);
		Subckt bitcell_top = S013EELPDP_bitcellNxM_mid_top(m, mux, bits);
		Subckt bitcell_48 = S013EELPDP_bitcellNxM_mid_top(48, mux, bits);
		Subckt bitcell_RD = S013EELPDP_bitcell2xN_RD(mux);

		block.addSubcell("BLA-" + (mux - 1) + "-0 BLB-" + (mux - 1) + "-0 BLXA-" + (mux - 1)
				+ "-0 BLXB-" + (mux - 1) + "-0 VDDC VSS RWLA[0] RWLA[1] RWLB[0] RWLB[1]",
				bitcell_RD);
		if (n == 0)
			block.addSubcell("BLA-" + (mux - 1) + "-0 BLB-" + (mux - 1) + "-0 BLXA-" + (mux - 1)
					+ "-0 BLXB-" + (mux - 1) + "-0 " +
					"RDWLA-3-0 RDWLA_MID-3-0 RDWLB-3-0 RDWLB_MID-3-0 VDDC VSS " + "WLA-" + (rows - 1) + "-0 WLB-" + (rows - 1)
					+ "-0", bitcell_top);
		else if (n == 1 && m == 0)
			block.addSubcell("BLA-" + (mux - 1) + "-0 BLB-" + (mux - 1) + "-0 BLXA-" + (mux - 1)
					+ "-0 BLXB-" + (mux - 1) + "-0 " +
					"RDWLA-3-0 RDWLA_MID-3-0 RDWLB-3-0 RDWLB_MID-3-0 VDDC VSS " + "WLA-" + (rows - 1) + "-0 WLB-" + (rows - 1)
					+ "-0", bitcell_48);
		else if (n > 1 && m == 0) {
			for (int i = 1; i < n; i++)
				block.addSubcell("BLA-" + (mux - 1) + "-0 BLB-" + (mux - 1) + "-0 BLXA-" + (mux - 1)
						+ "-0 BLXB-" + (mux - 1) + "-0 VDDC VSS WLA-" + ((i * 48) - 1) + "-"
						+ ((i - 1) * 48) + " " + "WLB-" + ((i * 48) - 1) + "-" + ((i - 1) * 48),
						bitcell);
			block.addSubcell("BLA-" + (mux - 1) + "-0 BLB-" + (mux - 1) + "-0 BLXA-" + (mux - 1)
					+ "-0 BLXB-" + (mux - 1) + "-0 " +
					"RDWLA-3-0 RDWLA_MID-3-0 RDWLB-3-0 RDWLB_MID-3-0 VDDC VSS " + "WLA-" + (rows - 1) + "-" + (rows - 48) + " WLB-"
					+ (rows - 1) + "-" + (rows - 48), bitcell_48);
		} else if (n >= 1 && m != 0) {
			for (int i = 1; i < n + 1; i++)
				block.addSubcell("BLA-" + (mux - 1) + "-0 BLB-" + (mux - 1) + "-0 BLXA-" + (mux - 1)
						+ "-0 BLXB-" + (mux - 1) + "-0 VDDC VSS WLA-" + ((i * 48) - 1) + "-"
						+ ((i - 1) * 48) + " " + "WLB-" + ((i * 48) - 1) + "-" + ((i - 1) * 48),
						bitcell);
			block.addSubcell("BLA-" + (mux - 1) + "-0 BLB-" + (mux - 1) + "-0 BLXA-" + (mux - 1)
					+ "-0 BLXB-" + (mux - 1) + "-0 " +
					"RDWLA-3-0 RDWLA_MID-3-0 RDWLB-3-0 RDWLB_MID-3-0 VDDC VSS " + "WLA-" + (rows - 1) + "-" + (n * 48) + " WLB-"
					+ (rows - 1) + "-" + (n * 48), bitcell_top);
		}

		return addSubckt(block);
	}
	/**
	 * Right array half: two edge columns from edge_stN_FB_right, of which only the second drives
	 * the DBL port while the first ends on net45, then one arrayNxM slice per bit. Slice i takes
	 * columns (i+1)*mux-1 down to i*mux, so bits = 4, mux = 8 gives pins BLA-31-0 and BLA-23-16
	 * for i = 2.
	 */
	private Subckt S013EELPDP_arrayNxM_right(int rows, int mux, int bits) {
		String name = "S013EELPDP_arrayX" + rows + "Y" + mux + "D" + bits + "_right";
		Subckt block = new Subckt(name);
		String pinlist = "BLA-" + ((bits * mux) - 1) + "-0 BLB-" + ((bits * mux) - 1) + "-0 "
				+ "BLXA-" + ((bits * mux) - 1) + "-0 BLXB-" + ((bits * mux) - 1) + "-0 "
				+ "RWLA[0] RWLA[1] RWLB[0] RWLB[1] STWLA STWLB VDDC VSS "
				+ "WLA-" + (rows - 1) + "-0 WLB-" + (rows - 1) + "-0 DBL";
		block.addOwnPin(pinlist);

		Subckt fb = S013EELPDP_edge_stN_FB_right(rows);
		Subckt bitcell = S013EELPDP_arrayNxM(rows, mux);
		block.addSubcell("net45 RWLA[0] RWLA[1] STWLA VDDC VSS WLA-" + (rows - 1) + "-0", fb);
		block.addSubcell("DBL RWLA[0] RWLA[1] STWLA VDDC VSS WLA-" + (rows - 1) + "-0", fb);
		// The eight wires after the bitlines fill RDWLA-3-0 and then RDWLB-3-0: one A wire follows
		// STWLA, one B wire follows STWLB, and the other six sit at VSS.
		for (int i = 0; i < bits; i++)
			block.addSubcell("BLA-" + (((i + 1) * mux) - 1) + "-" + i * mux + " BLB-"
					+ (((i + 1) * mux) - 1) + "-" + i * mux + " BLXA-" + (((i + 1) * mux) - 1)
					+ "-" + i * mux + " BLXB-" + (((i + 1) * mux) - 1) + "-" + i * mux
					+ " VSS STWLA VSS VSS VSS STWLB VSS VSS "
					+ "RWLA[0] RWLA[1] RWLB[0] RWLB[1] VDDC VSS WLA-" + (rows - 1) + "-0 WLB-"
					+ (rows - 1) + "-0", bitcell);
		return addSubckt(block);
	}
	/**
	 * Left array half, where one slice is the _mid variant. m = (bits/4)*2 picks it: bits = 8
	 * gives 4, bits = 5 gives 2, and bits up to 3 give 0. Slices below m ground all eight RDWL
	 * wires. Slice m feeds STWLA and STWLB to two wires of each of its four RDWL buses. Slices
	 * above m feed two A wires and two B wires.
	 */
	private Subckt S013EELPDP_arrayNxM_left(int rows, int mux, int bits) {
		String name = "S013EELPDP_arrayX" + rows + "Y" + mux + "D" + bits + "_left";
		Subckt block = new Subckt(name);
		String pinlist = "BLA-" + ((bits * mux) - 1) + "-0 BLB-" + ((bits * mux) - 1) + "-0 "
				+ "BLXA-" + ((bits * mux) - 1) + "-0 BLXB-" + ((bits * mux) - 1) + "-0 "
				+ "RWLA[0] RWLA[1] RWLB[0] RWLB[1] STWLA STWLB VDDC VSS "
				+ "WLA-" + (rows - 1) + "-0 WLB-" + (rows - 1) + "-0 DBL";
		block.addOwnPin(pinlist);

		int m = bits / 4;
		m *= 2;
		Subckt fb = S013EELPDP_edge_stN_FB_left(rows);
		Subckt bitcell = S013EELPDP_arrayNxM(rows, mux);
		Subckt mid = S013EELPDP_arrayNxM_mid(rows, mux, bits);
		// The first edge column gets VSS on its STWLA pin; the second carries STWLA and drives
		// DBL.
		block.addSubcell("net52 RWLA[0] RWLA[1] VSS VDDC VSS WLA-" + (rows - 1) + "-0", fb);
		block.addSubcell("DBL RWLA[0] RWLA[1] STWLA VDDC VSS WLA-" + (rows - 1) + "-0", fb);
		for (int i = 0; i < bits; i++)
			if (i == m)
				block.addSubcell("BLA-" + (((i + 1) * mux) - 1) + "-" + i * mux + " BLB-"
						+ (((i + 1) * mux) - 1) + "-" + i * mux + " BLXA-" + (((i + 1) * mux) - 1)
						+ "-" + i * mux + " BLXB-" + (((i + 1) * mux) - 1) + "-" + i * mux
						+ " VSS STWLA STWLA VSS VSS STWLA STWLA VSS VSS STWLB STWLB VSS VSS STWLB STWLB VSS "
						+ "RWLA[0] RWLA[1] RWLB[0] RWLB[1] VDDC VSS WLA-" + (rows - 1) + "-0 WLB-"
						+ (rows - 1) + "-0", mid);
			else if (i > m)
				block.addSubcell("BLA-" + (((i + 1) * mux) - 1) + "-" + i * mux + " BLB-"
						+ (((i + 1) * mux) - 1) + "-" + i * mux + " BLXA-" + (((i + 1) * mux) - 1)
						+ "-" + i * mux + " BLXB-" + (((i + 1) * mux) - 1) + "-" + i * mux
						+ " VSS STWLA STWLA VSS VSS STWLB STWLB VSS "
						+ "RWLA[0] RWLA[1] RWLB[0] RWLB[1] VDDC VSS WLA-" + (rows - 1) + "-0 WLB-"
						+ (rows - 1) + "-0", bitcell);
			else
				block.addSubcell("BLA-" + (((i + 1) * mux) - 1) + "-" + i * mux + " BLB-"
						+ (((i + 1) * mux) - 1) + "-" + i * mux + " BLXA-" + (((i + 1) * mux) - 1)
						+ "-" + i * mux + " BLXB-" + (((i + 1) * mux) - 1) + "-" + i * mux
						+ " VSS VSS VSS VSS VSS VSS VSS VSS "
						+ "RWLA[0] RWLA[1] RWLB[0] RWLB[1] VDDC VSS WLA-" + (rows - 1) + "-0 WLB-"
						+ (rows - 1) + "-0", bitcell);
		return addSubckt(block);
	}
	private Subckt S013EELPDP_bitcell_RWLA() {
		Subckt block = leaf("S013EELPDP_bitcell_RWLA");
		if (block == null) {
			return null;
		}
		String pinlist = "BXB DUM_BL RWL[0] RWL[1] VDDC VSS";
		block.addOwnPin(pinlist);

		block.addSubcell(PinList.NULL(), S013EELPDP_bitcell_st());
		block.addSubcell(PinList.NULL(), S013EELPDP_blstrap_half());
		return addSubckt(block);
	}
	private Subckt S013EELPDP_bitcell_st4a_TW() {
		Subckt block = leaf("S013EELPDP_bitcell_st4a_TW");
		if (block == null) {
			return null;
		}
		String pinlist = "BB0 BB3 BXB0 BXB3 VDDC VSS WLA[3] WLA[2] WLA[1] WLA[0]";
		block.addOwnPin(pinlist);

		block.addSubcell(PinList.NULL(), S013EELPDP_bitcell_st_stwl());
		return addSubckt(block);
	}
	private Subckt S013EELPDP_bitcell_STWLA() {
		Subckt block = leaf("S013EELPDP_bitcell_STWLA");
		if (block == null) {
			return null;
		}
		String pinlist = "BB0 BXB0 STWLA VDDC VSS";
		block.addOwnPin(pinlist);

		block.addSubcell(PinList.NULL(), S013EELPDP_bitcell_st4a_TW());
		block.addSubcell(PinList.NULL(), S013EELPDP_blstrap_half());
		return addSubckt(block);
	}
	/**
	 * st8a and st8b have the same pins apart from DUMBL versus DUM_BL; st8a fills st2xN_top and
	 * st8b fills st2x48.
	 */
	private Subckt S013EELPDP_bitcell_st8a() {
		Subckt block = leaf("S013EELPDP_bitcell_st8a");
		if (block == null) {
			return null;
		}
		String pinlist = "BXB0 BXB7 DUMBL VDDC VSS WLA-7-0";
		block.addOwnPin(pinlist);

		block.addSubcell(PinList.NULL(), S013EELPDP_bitcell_st());
		return addSubckt(block);
	}
	private Subckt S013EELPDP_bitcell_st8b() {
		Subckt block = leaf("S013EELPDP_bitcell_st8b");
		if (block == null) {
			return null;
		}
		String pinlist = "BXB0 BXB7 DUM_BL VDDC VSS WLA-7-0";
		block.addOwnPin(pinlist);

		block.addSubcell(PinList.NULL(), S013EELPDP_bitcell_st());
		return addSubckt(block);
	}
	/**
	 * Port-pair column cell: a YMXNSAWR_BW for port B on BLB/BLXB and one for port A on BLA/BLXA,
	 * each with its own clocks, data, SACK and WE wires. Only mux 2, 4, 8 and 16 are handled; any
	 * other value gets no select pins and no instances.
	 */
	private Subckt S013EELPDP_YMXNSAWR_AB_BW(int mux) {
		String name = "S013EELPDP_YMX" + mux + "SAWR_AB_BW";
		Subckt block = new Subckt(name);
		String pinlist = "";
		pinlist = "BLA-" + (mux - 1)
				+ "-0 BLB-" + (mux - 1) + "-0 BLXA-" + (mux - 1)
				+ "-0 BLXB-" + (mux - 1) + "-0 " +
				"BWENA BWENB CLKA CLKB CLKXA CLKXB DATAA DATAB DOUTA DOUTB" +
				" SACK1A SACK1B SACK4A SACK4B VDDP VSS WEA WEB ";
		if (mux == 2)
			pinlist = pinlist + " YXA-3-0 YXB-3-0";
		else if (mux == 4)
			pinlist = pinlist + " YXA-3-0 YXB-3-0";
		else if (mux == 8)
			pinlist = pinlist + " YXA-7-0 YXB-7-0";
		else if (mux == 16)
			pinlist = pinlist + " YXA-7-0 YXB-7-0 YAXA YAXB";
		block.addOwnPin(pinlist);
		Subckt bitcell = S013EELPDP_YMXNSAWR_BW(mux);
		if (mux == 16) {
			block.addSubcell("BLB-" + (mux - 1) + "-0 BLXB-" + (mux - 1) +
					"-0 BWENB CLKB CLKXB DATAB DOUTB SACK1B" +
					" SACK4B VDDP VSS WEB YAXB YXB-7-0", bitcell);
			block.addSubcell("BLA-" + (mux - 1) + "-0 BLXA-" + (mux - 1) +
					"-0 BWENA CLKA CLKXA DATAA DOUTA SACK1A" +
					" SACK4A VDDP VSS WEA YAXA YXA-7-0", bitcell);
		} else if (mux == 8) {
			block.addSubcell("BLB-" + (mux - 1) + "-0 BLXB-" + (mux - 1) +
					"-0 BWENB CLKB CLKXB DATAB DOUTB SACK1B" +
					" SACK4B VDDP VSS WEB YXB-7-0", bitcell);
			block.addSubcell("BLA-" + (mux - 1) + "-0 BLXA-" + (mux - 1) +
					"-0 BWENA CLKA CLKXA DATAA DOUTA SACK1A" +
					" SACK4A VDDP VSS WEA YXA-7-0", bitcell);
		} else if (mux == 4) {
			block.addSubcell("BLB-" + (mux - 1) + "-0 BLXB-" + (mux - 1) +
					"-0 BWENB CLKB CLKXB DATAB DOUTB SACK1B" +
					" SACK4B VDDP VSS WEB YXB-3-0", bitcell);
			block.addSubcell("BLA-" + (mux - 1) + "-0 BLXA-" + (mux - 1) +
					"-0 BWENA CLKA CLKXA DATAA DOUTA SACK1A" +
					" SACK4A VDDP VSS WEA YXA-3-0", bitcell);
		} else if (mux == 2) {
			block.addSubcell("BLB-" + (mux - 1) + "-0 BLXB-" + (mux - 1) +
					"-0 BWENB CLKB CLKXB DATAB DOUTB SACK1B" +
					" SACK4B VDDP VSS WEB YXB-3-0", bitcell);
			block.addSubcell("BLA-" + (mux - 1) + "-0 BLXA-" + (mux - 1) +
					"-0 BWENA CLKA CLKXA DATAA DOUTA SACK1A" +
					" SACK4A VDDP VSS WEA YXA-3-0", bitcell);
		}
		return addSubckt(block);
	}
	/**
	 * Column block for one array half: one YMXNSAWR_AB_BW per data bit, with orient changing only
	 * the name. Bit i takes bitline columns (i+1)*mux-1 down to i*mux and its own BWEN, DATA and
	 * DOUT wires [i], while clocks, SACK, WE and select buses are shared; mux = 4, bits = 3 gives
	 * BLA-7-4 and DATAA[1] for i = 1.
	 */
	private Subckt S013EELPDP_YMXNSAWR_O(int mux, int bits, String orient) {
		String name = "S013EELPDP_YMX" + mux + "D" + bits + "_SAWR_" + orient;
		Subckt block = new Subckt(name);
		String pinlist = "";
		pinlist = "BLA-" + ((bits * mux) - 1) + "-0 BLB-" + ((bits * mux) - 1)
				+ "-0 BLXA-" + ((bits * mux) - 1) + "-0" + " BLXB-" + ((bits * mux) - 1)
				+ "-0 BWENA-" + (bits - 1) + "-0 BWENB-" + (bits - 1) + "-0" + " CLKA"
				+ " CLKB CLKXA CLKXB DATAA-" + (bits - 1) + "-0" + " DATAB-" + (bits - 1)
				+ "-0 DOUTA-" + (bits - 1) + "-0 DOUTB-" + (bits - 1)
				+ "-0 " + " SACK1A SACK1B SACK4A SACK4B VDDP VSS WEA WEB ";
		if (mux == 2)
			pinlist = pinlist + " YXA-3-0 YXB-3-0";
		else if (mux == 4)
			pinlist = pinlist + " YXA-3-0 YXB-3-0";
		else if (mux == 8)
			pinlist = pinlist + " YXA-7-0 YXB-7-0";
		else if (mux == 16)
			pinlist = pinlist + " YXA-7-0 YXB-7-0 YAXA YAXB";
		block.addOwnPin(pinlist);

		Subckt bitcell = S013EELPDP_YMXNSAWR_AB_BW(mux);
		for (int i = 0; i < bits; i++)
			if (mux == 16) {
				block.addSubcell("BLA-" + (((i + 1) * mux) - 1) + "-" + i * mux + " BLB-"
						+ (((i + 1) * mux) - 1) +
						"-" + i * mux + " BLXA-" + (((i + 1) * mux) - 1) + "-" + i * mux +
						" BLXB-" + (((i + 1) * mux) - 1) + "-" + i * mux +
						" BWENA[" + i + "] BWENB[" + i + "] CLKA CLKB CLKXA CLKXB DATAA[" + i + "] DATAB[" + i +
						"] DOUTA[" + i + "] DOUTB[" + i + "] SACK1A SACK1B" +
						" SACK4A SACK4B VDDP VSS WEA WEB YXA-7-0 YXB-7-0 YAXA YAXB", bitcell);
			} else if (mux == 8)
				block.addSubcell("BLA-" + (((i + 1) * mux) - 1) + "-" + i * mux + " BLB-"
						+ (((i + 1) * mux) - 1) +
						"-" + i * mux + " BLXA-" + (((i + 1) * mux) - 1) + "-" + i * mux +
						" BLXB-" + (((i + 1) * mux) - 1) + "-" + i * mux +
						" BWENA[" + i + "] BWENB[" + i + "] CLKA CLKB CLKXA CLKXB " + "DATAA[" + i +
						"] DATAB[" + i + "] DOUTA[" + i + "] DOUTB[" + i + "] SACK1A SACK1B" +
						" SACK4A SACK4B VDDP VSS WEA WEB YXA-7-0 YXB-7-0", bitcell);
			else if (mux == 4)
				block.addSubcell("BLA-" + (((i + 1) * mux) - 1) + "-" + i * mux + " BLB-"
						+ (((i + 1) * mux) - 1) +
						"-" + i * mux + " BLXA-" + (((i + 1) * mux) - 1) + "-" + i * mux +
						" BLXB-" + (((i + 1) * mux) - 1) + "-" + i * mux +
						" BWENA[" + i + "] BWENB[" + i + "] CLKA CLKB CLKXA CLKXB DATAA[" + i +
						"] DATAB[" + i + "] DOUTA[" + i + "] DOUTB[" + i + "] SACK1A SACK1B" +
						" SACK4A SACK4B VDDP VSS WEA WEB YXA-3-0 YXB-3-0", bitcell);
			else if (mux == 2)
				block.addSubcell("BLA-" + (((i + 1) * mux) - 1) + "-" + i * mux + " BLB-"
						+ (((i + 1) * mux) - 1) +
						"-" + i * mux + " BLXA-" + (((i + 1) * mux) - 1) + "-" + i * mux +
						" BLXB-" + (((i + 1) * mux) - 1) + "-" + i * mux +
						" BWENA[" + i + "] BWENB[" + i + "] CLKA CLKB CLKXA CLKXB DATAA[" + i +
						"] DATAB[" + i + "] DOUTA[" + i + "] DOUTB[" + i + "] SACK1A SACK1B" +
						" SACK4A SACK4B VDDP VSS WEA WEB YXA-3-0 YXB-3-0", bitcell);
		return addSubckt(block);
	}
	/**
	 * Dummy column of N rows chained like st2xN_top but from st8b cells and with no N = 8 branch,
	 * so the first cell always ends on net[0]; edge_stN builds it with N = 48.
	 */
	private Subckt S013EELPDP_bitcell_st2x48(int N) {
		String name = "S013EELPDPH_bitcell_st2x" + N;
		Subckt block = new Subckt(name);
		String pinlist = "BXB0 BXB7 DUM_BL VDDC VSS WLA-" + (N - 1) + "-0 ";
		block.addOwnPin(pinlist);
		Subckt bitcell = S013EELPDP_bitcell_st8b();
		Subckt strap = S013EELPDP_blstrap();
		block.addSubcell("DUM_BL DUM_BL BXB7 BXB7 VDDC VSS ", strap);
		for (int i = 0; i < (N / 8); i++) {
			if (i == 0)
				block.addSubcell("BXB0 net[0] DUM_BL  VDDC VSS WLA-7-0", bitcell);
			else if (i != (N / 8) - 1)
				block.addSubcell("net[" + (i - 1) + "] net[" + i + "] DUM_BL  VDDC VSS WLA-"
						+ ((i * 8) + 7) + "-" + i * 8, bitcell);
			else
				block.addSubcell("net[" + (i - 1) + "] BXB7 DUM_BL  VDDC VSS WLA-" + (N - 1) + "-"
						+ (N - 8), bitcell);
		}
		return addSubckt(block);
	}
	/**
	 * Full-height dummy column chained from BXB0 to BXB7 in 48-row sections joined by net[i],
	 * using the same rows/48 and rows%48 split as arrayNxM; the top section comes from st2xN_top.
	 */
	private Subckt S013EELPDP_edge_stN(int rows) {
		String name = "S013EELPDPH_edge_st" + rows;
		Subckt block = new Subckt(name);
		String pinlist = "BXB0 BXB7 DUM_BL VDDC VSS WLA-" + (rows - 1) + "-0 ";
		block.addOwnPin(pinlist);
		int m = rows % 48, n = rows / 48;
		Subckt bitcell = S013EELPDP_bitcell_st2x48(48);
		Subckt bitcell_top = S013EELPDP_bitcell_st2xN_top(m);
		Subckt bitcell_48 = S013EELPDP_bitcell_st2xN_top(48);

		if (n == 0)
			block.addSubcell("BXB0 BXB7 DUM_BL VDDC VSS WLA-" + (rows - 1) + "-0", bitcell_top);
		else if (n == 1 && m == 0)
			block.addSubcell("BXB0 BXB7 DUM_BL VDDC VSS WLA-" + (rows - 1) + "-0", bitcell_48);
		else if (n > 1 && m == 0) {
			// rows = 96: section 0 is BXB0 to net[0] on WLA-47-0, and section 1, the last, is
			// net[0] to BXB7 on WLA-95-48 with the 48-row top cell.
			for (int i = 0; i < n; i++) {
				if (i == 0)
					block.addSubcell("BXB0 net[0] DUM_BL VDDC VSS WLA-47-0", bitcell);
				else if (i != n - 1)
					block.addSubcell("net[" + (i - 1) + "] net[" + i + "] DUM_BL  VDDC VSS WLA-"
							+ ((i * 48) + 47) + "-" + i * 48, bitcell);
				else
					block.addSubcell("net[" + (i - 1) + "] BXB7 DUM_BL  VDDC VSS WLA-" + (rows - 1)
							+ "-" + i * 48, bitcell_48);
			}
		} else if (n >= 1 && m != 0) {
			// rows = 100: sections BXB0 to net[0] on WLA-47-0 and net[0] to net[1] on WLA-95-48,
			// then st2xN_top(4) closes the chain from net[1] to BXB7 on WLA-99-96.
			for (int i = 0; i < n; i++) {
				if (i == 0)
					block.addSubcell("BXB0 net[0] DUM_BL VDDC VSS WLA-47-0", bitcell);
				else
					block.addSubcell("net[" + (i - 1) + "] net[" + i + "] DUM_BL  VDDC VSS WLA-"
							+ ((i * 48) + 47) + "-" + i * 48, bitcell);
			}
			block.addSubcell("net[" + (n - 1) + "] BXB7 DUM_BL VDDC VSS WLA-" + (rows - 1) + "-"
					+ (n * 48), bitcell_top);
		}
		return addSubckt(block);
	}
	/**
	 * Edge column with its extra rows: net037 joins the RWLA cell's BXB to the column's BXB0,
	 * net24 joins the column's BXB7 to the STWLA cell's BXB0, and DBL ties the STWLA cell's BB0,
	 * the RWLA cell's DUM_BL and the column's DUM_BL together as the block's first pin.
	 */
	private Subckt S013EELPDP_edge_stN_FB_right(int rows) {
		String name = "S013EELPDPH_edge_st" + rows + "_FB_right";
		Subckt block = new Subckt(name);
		String pinlist = "DBL RWLA[0] RWLA[1] STWLA VDDC VSS WLA-" + (rows - 1) + "-0 ";
		block.addOwnPin(pinlist);
		Subckt bitcell = S013EELPDP_edge_stN(rows);
		Subckt stwla = S013EELPDP_bitcell_STWLA();
		Subckt rwl = S013EELPDP_bitcell_RWLA();
		block.addSubcell("DBL net24 STWLA VDDC VSS", stwla);
		block.addSubcell("net037 DBL RWLA[0] RWLA[1] VDDC VSS", rwl);
		block.addSubcell("net037 net24 DBL VDDC VSS WLA-" + (rows - 1) + "-0", bitcell);
		return addSubckt(block);
	}
	/**
	 * Same wiring as edge_stN_FB_right; only the subcircuit name differs.
	 */
	private Subckt S013EELPDP_edge_stN_FB_left(int rows) {
		String name = "S013EELPDPH_edge_st" + rows + "_FB_left";
		Subckt block = new Subckt(name);
		String pinlist = "DBL RWLA[0] RWLA[1] STWLA VDDC VSS WLA-" + (rows - 1) + "-0 ";
		block.addOwnPin(pinlist);
		Subckt bitcell = S013EELPDP_edge_stN(rows);
		Subckt stwla = S013EELPDP_bitcell_STWLA();
		Subckt rwl = S013EELPDP_bitcell_RWLA();

		block.addSubcell("DBL net24 STWLA VDDC VSS", stwla);
		block.addSubcell("net037 DBL RWLA[0] RWLA[1] VDDC VSS", rwl);
		block.addSubcell("net037 net24 DBL VDDC VSS WLA-" + (rows - 1) + "-0", bitcell);
		return addSubckt(block);
	}
	/**
	 * Row pair for RWLA/RWLB in arrayNxM: mux/2 bitcell2x2 blocks placed as in bitcell2xN, plus
	 * one blstrap_half per column on BLB[i] and BLXB[i].
	 */
	private Subckt S013EELPDP_bitcell2xN_RD(int mux) {
		String name = "S013EELPDPH_bitcell2x" + mux + "_RD";
		Subckt block = new Subckt(name);
		String pinlist = "BLA-" + (mux - 1) + "-0 BLB-" + (mux - 1) + "-0 BLXA-" + (mux - 1) + "-0 BLXB-" + (mux - 1)
				+ "-0 VDDC VSS WLA-1-0 WLB-1-0";
		block.addOwnPin(pinlist);

		Subckt bitcell = S013EELPDP_bitcell2x2();
		Subckt strap_half = S013EELPDP_blstrap_half();
		for (int i = 0; i < mux / 2; i++)
			block.addSubcell("BLA-" + (i * 2 + 1) + "-" + i * 2 + " BLB-" + (i * 2 + 1) + "-" + i
					* 2 + " BLXA-" + (i * 2 + 1) + "-" + i * 2 + " BLXB-" + (i * 2 + 1) + "-" + i
					* 2 + " VDDC VSS WLA-1-0 WLB-1-0", bitcell);
		for (int i = 0; i < mux; i++)
			block.addSubcell("BLB[" + i + "] BLXB[" + i + "]  VDDC VSS ", strap_half);
		return addSubckt(block);
	}
	private Subckt S013EELPDP_bitcell2x2_STWL() {
		Subckt block = leaf("S013EELPDP_bitcell2x2_STWL");
		if(block == null)
		   return null;

		String pinlist = "BB0 BB3 BXB0 BXB3 VDDC VSS WLA[3] WLA[2] WLA[1] WLA[0] WLB[3] WLB[2] WLB[1] WLB[0]";
		block.addOwnPin(pinlist);
		block.addSubcell(PinList.NULL(), BITCELL8T());
		return addSubckt(block);
	}	
	/**
	 * Top macro for rows, mux and bits. bits_l rounds up and bits_r rounds down, so bits = 5
	 * splits into 3 left and 2 right. The left array and column block hold bits 0..bits_l-1 and
	 * columns 0..bits_l*mux-1, and the right ones hold the rest. The finished block is returned
	 * without addSubckt.
	 */
	private Subckt S013EELPDP_XNYMDB(int rows, int mux, int bits) {
		String name = "S013EELPDP_X" + rows + "Y" + mux + "D" + bits;
		String bwen = "", bwen_l = "", bwen_r = "", tie_str_10 = "", tie_str_32 = "";
		float add2;
		int address;
		int bits_l = bits / 2 + bits % 2, bits_r = bits / 2;
		// With byte write, the top gets BWENA and BWENB buses and each half takes its slice, so
		// bits = 5 gives BWENA-2-0 left and BWENA-4-3 right. Without it, each half's BWEN
		// positions get one TieLA per bit and then one TieLB per bit.
		if (bytewrite == true) {
			name = name + "_BW";
			bwen = "BWENA-" + (bits - 1) + "-0 BWENB-" + (bits - 1) + "-0";
			bwen_r = "BWENA-" + (bits - 1) + "-" + (bits - bits_r) + " BWENB-" + (bits - 1) + "-" + (bits - bits_r);
			bwen_l = "BWENA-" + (bits_l - 1) + "-0 BWENB-" + (bits_l - 1) + "-0";
		} else {
			bwen = "";
			for (int i = bits_l; i < bits; i++)
				bwen_r = bwen_r + " TieLA ";
			for (int i = bits_l; i < bits; i++)
				bwen_r = bwen_r + " TieLB ";
			for (int i = 0; i < bits_l; i++)
				bwen_l = bwen_l + " TieLA ";
			for (int i = 0; i < bits_l; i++)
				bwen_l = bwen_l + "  TieLB ";
		}
		// redundancy only adds _RDE to the name; nothing else in this method reads it.
		if (redundancy == true)
			name = name + "_RDE";
		// With sop, the field S adds per-port S, VMINE and RDE pins to the top list. Without it S
		// is cleared and the tie strings follow rows: tie_str_10 is always TIE_HIGH TIE_HIGH, and
		// tie_str_32 is TIE_HIGH TIE_LOW for 32 to 64 rows, TIE_LOW TIE_HIGH for 65 to 128, and
		// TIE_LOW TIE_LOW otherwise, including under 32.
		if (sop == true) {
			S = "SA-3-0  SB-3-0 VMINEA VMINEB RDEA RDEB ";
			name = name + "_S";
			tie_str_10 = "S-1-0 VMINE";
		} else {
			S = "";
			if ((rows >= 32) && (rows <= 64)) {
				tie_str_10 = "TIE_HIGH TIE_HIGH";
				tie_str_32 = "TIE_HIGH TIE_LOW";
			}
			else if ((rows > 64) && (rows <= 128)) {
				tie_str_10 = "TIE_HIGH TIE_HIGH";
				tie_str_32 = "TIE_LOW TIE_HIGH";
			} else {
				tie_str_10 = "TIE_HIGH TIE_HIGH";
				tie_str_32 = "TIE_LOW TIE_LOW";
			}
		}
		Subckt block = new Subckt(name);
		// address is the ceiling of log2(rows*mux). The float round trip and Math.round give the
		// nearest integer, and the check below raises it when it rounded down: rows = 80, mux = 8
		// gives log2 640 ≈ 9.32, rounded to 9 and raised to 10; rows = 100, mux = 4 gives 8.64,
		// rounded to 9 and kept.
		double add1 = (Math.log(rows * mux) / Math.log(2));
		String sadd = String.valueOf(add1);
		add2 = Float.parseFloat(sadd);
		address = Math.round(add2);
		if (address < add1)
			address++;
		String pinlist = "AA-" + (address - 1) + "-0 AB-" + (address - 1) + "-0 " + bwen
				+ " CENA CENB CLKA CLKB DA-" + (bits - 1) + "-0 DB-" + (bits - 1) + "-0 QA-"
				+ (bits - 1) + "-0 QB-" + (bits - 1) + "-0 " + S+ " VDDP VDDC VSS WENA WENB";
		block.addOwnPin(pinlist);
		// TieLA and TieLB are the nets that the BWEN and address padding use; each is driven by
		// one TieL cell.
		block.addSubcell("TieLB VDDP VSS ", S013EELPDP_LEAFCELL_TieL());
		block.addSubcell("TieLA VDDP VSS", S013EELPDP_LEAFCELL_TieL());

		block.addSubcell("TieHA VDDP VSS ", S013EELPDP_LEAFCELL_TieH());
		block.addSubcell("TieHB VDDP VSS ", S013EELPDP_LEAFCELL_TieH());
		// Without sop, these drive the TIE_HIGH and TIE_LOW nets named in tie_str_10 and tie_str_32.
		// TIE_LOW also holds the logic blocks' VMINE inputs.
		if (!sop) {
			block.addSubcell("TIE_HIGH VDDP VSS ", S013EELPDP_LEAFCELL_TieH());
			block.addSubcell("TIE_LOW VDDP VSS ", S013EELPDP_LEAFCELL_TieL());
		}

		// Each port's RWL_DEC takes that port's ACTRCLK pair, RDE and INTCLKX and drives RWLL to
		// the left array and RWLR to the right array.
		block.addSubcell("ACTRCLKA ACTRCLKXA RDEA RWLLA RWLRA VDDP VSS INTCLKXA", S013EELPDP_LEAFCELL_RWL_DEC());
		block.addSubcell("ACTRCLKB ACTRCLKXB RDEB RWLLB RWLRB VDDP VSS INTCLKXB", S013EELPDP_LEAFCELL_RWL_DEC());

		// STWLA and STWLB come from the SOP cells, and DBLA and DBLB come back to them from the
		// left and right arrays.
		// Without sop, S[2] S[3] take tie_str_32, which lists S[3] first.
		String[] t32 = tie_str_32.split(" ");
		// With sop, tie_str_32 is empty and split yields a one-element array, but the conditional
		// reads t32[1] only when sop is false, and then the string always has two words.
		block.addSubcell("DBLA EMCLKA " + (sop ? "SA[2] SA[3]" : t32[1] + " " + t32[0]) + " STWLA VDDP VSS", S013EELPDP_SOP());
		block.addSubcell("DBLB EMCLKB " + (sop ? "SB[2] SB[3]" : t32[1] + " " + t32[0]) + " STWLB VDDP VSS", S013EELPDP_SOP());

		// Left column block: columns 0..bits_l*mux-1, data bits 0..bits_l-1 on the DATA and DOUT
		// positions, and DCTRCLKA/B with their X forms in the CLKA CLKB CLKXA CLKXB positions.
		String ymuxl_pin = "BLA-" + ((bits_l * mux) - 1) + "-0 BLB-" + ((bits_l * mux) - 1)
				+ "-0 BLXA-" + ((bits_l * mux) - 1) + "-0 BLXB-" + ((bits_l * mux) - 1) + "-0 "
				+ bwen_l
				+ " DCTRCLKA DCTRCLKB DCTRCLKXA DCTRCLKXB DA-" + (bits_l - 1)
				+ "-0 DB-" + (bits_l - 1) + "-0 " + "QA-" + (bits_l - 1) + "-0 QB-" + (bits_l - 1)
				+ "-0 " + " SACK1A SACK1B SACK4A SACK4B VDDP VSS WEA WEB ";
		// The right block starts at column bits_l*mux and bit bits_l, so bits = 5, mux = 4 gives
		// BLA-19-12 and DA-4-3.
		String ymuxr_pin = "BLA-" + ((bits * mux) - 1) + "-" + bits_l * mux + " BLB-"
				+ ((bits * mux) - 1) + "-" + (bits_l * mux) + " BLXA-" + ((bits * mux) - 1)
				+ "-" + bits_l * mux + " " + "BLXB-" + ((bits * mux) - 1) + "-" + bits_l * mux
				+ " " + bwen_r
				+ " DCTRCLKA DCTRCLKB DCTRCLKXA DCTRCLKXB DA-" + (bits - 1) + "-" + bits_l
				+ " DB-" + (bits - 1) + "-" + bits_l + " QA-" + (bits - 1) + "-" + (bits_l)
				+ " QB-" + (bits - 1) + "-" + (bits_l)
				+ " SACK1A SACK1B SACK4A SACK4B VDDP VSS WEA WEB ";

		// Select buses match YMXNSAWR_O: YX 3-0 for mux 2 and 4, 7-0 for 8 and 16, with YAXA YAXB
		// added for 16.
		String yxa_b = (mux == 4) ? "YXA-3-0 YXB-3-0" : "YXA-7-0 YXB-7-0";
		if (mux == 16)
			yxa_b = yxa_b + " YAXA YAXB ";
		if (mux == 2)
			yxa_b = "YXA-3-0 YXB-3-0"; 
		block.addSubcell(ymuxl_pin + yxa_b, S013EELPDP_YMXNSAWR_O(mux, bits_l, "left"));
		block.addSubcell(ymuxr_pin + yxa_b, S013EELPDP_YMXNSAWR_O(mux, bits_r, "right"));


		// In the left array's RWLA[0] RWLA[1] RWLB[0] RWLB[1] slots, the [0] wires are grounded
		// and the [1] wires take RWLLA and RWLLB; this half receives STWLA and STWLB and returns
		// DBLA.
		String arrayl_pin = "BLA-" + ((bits_l * mux) - 1) + "-0 BLB-" + ((bits_l * mux) - 1)
				+ "-0 BLXA-" + ((bits_l * mux) - 1) + "-0 BLXB-" + ((bits_l * mux) - 1) + "-0 "
				+ " VSS RWLLA VSS RWLLB STWLA STWLB VDDC VSS "
				+ "WLLA-" + (rows - 1) + "-0 WLLB-" + (rows - 1) + "-0 DBLA";
		// The right half grounds its STWLA and STWLB inputs and returns DBLB; its word lines are
		// WLRA and WLRB.
		String arrayr_pin = "BLA-" + ((bits * mux) - 1) + "-" + bits_l * mux + " BLB-"
				+ ((bits * mux) - 1) + "-" + (bits_l * mux) + " BLXA-" + ((bits * mux) - 1)
				+ "-" + bits_l * mux + " " + "BLXB-" + ((bits * mux) - 1) + "-" + bits_l * mux
				+ " VSS RWLRA VSS RWLRB VSS VSS VDDC VSS "
				+ "WLRA-" + (rows - 1) + "-0 WLRB-" + (rows - 1) + "-0 DBLB";
		block.addSubcell(arrayl_pin, S013EELPDP_arrayNxM_left(rows, mux, bits_l));
		block.addSubcell(arrayr_pin, S013EELPDP_arrayNxM_right(rows, mux, bits_r));
		// The predecode widths repeat the XDECN formulas so these strings match its pins, so rows
		// = 64 gives PXAA-3-0 PXBA-1-0 PXCA-0-0.
		int xdec = rows / 8;
		String pxa = "", pxb = "", pxc = "", xdec_pinsA = "", xdec_pinsB = "";

		pxa = "PXAA-" + ((xdec >= 4) ? (3) : (xdec - 1)) + "-0 ";
		pxb = "PXBA-" + (((xdec - 1) / 4 > 3) ? 3 : (xdec - 1) / 4) + "-0";
		pxc = "PXCA-" + ((xdec - 1) / 16) + "-0";

		xdec_pinsA = "FCKXA-7-0 VDDP VSS WLLA-" + (rows - 1) + "-0 WLRA-" + (rows - 1) + "-0 " + pxa
				+ " " + pxb + " " + pxc;
		// replaceAll swaps every A- for B-, turning FCKXA-7-0, WLLA-, WLRA- and the PXAA-, PXBA-
		// and PXCA- buses into their B forms, while VDDP and VSS contain no A- and stay as they
		// are.
		xdec_pinsB = xdec_pinsA.replaceAll("A-", "B-");

		// Each port makes its own XDECN(rows) call, so the same-named decoder is built twice.
		block.addSubcell(xdec_pinsA, S013EELPDP_XDECN(rows));
		block.addSubcell(xdec_pinsB, S013EELPDP_XDECN(rows));

		String A_pin = "", B_pin = "";
		// A_pin fills the logic block's address positions: leading TieLA wires pad short
		// addresses, then the AA bus follows. For mux 4 the pad count is 11 - address, so address
		// = 9 gives two TieLA and then AA-8-0. Mux 8 also puts a TieLA between AA[3] and AA[2],
		// and mux 2 puts one between AA[1] and AA[0]. Other mux values leave A_pin empty.
		if (mux == 16) {
			if (address < 13) {
				for (int i = 12; i > (address - 1); i--) {
					A_pin = A_pin + " TieLA ";
					B_pin = B_pin + " TieLB ";
				}
			}
			A_pin = A_pin + " AA-" + (address - 1) + "-0";
			B_pin = B_pin + " AB-" + (address - 1) + "-0";
		} else if (mux == 8) {
			if (address < 12) {
				for (int i = 11; i > (address - 1); i--) {
					A_pin = A_pin + " TieLA ";
					B_pin = B_pin + " TieLB ";
				}
			}
			A_pin = A_pin + " AA-" + (address - 1) + "-3 TieLA AA-2-0";
			B_pin = B_pin + " AB-" + (address - 1) + "-3 TieLB AB-2-0";
		} else if (mux == 4) {
			if (address < 11) {
				for (int i = 10; i > (address - 1); i--) {
					A_pin = A_pin + " TieLA ";
					B_pin = B_pin + " TieLB ";
				}
			}
			A_pin = A_pin + " AA-" + (address - 1) + "-0";
			B_pin = B_pin + " AB-" + (address - 1) + "-0";
		}
		else if (mux == 2) {
			if (address < 10) {
				for (int i = 9; i > (address - 1); i--) {
					A_pin = A_pin + " TieLA ";
					B_pin = B_pin + " TieLB ";
				}
			}
			A_pin = A_pin + " AA-" + (address - 1) + "-1 " + " TieLA AA[0]";
			B_pin = B_pin + " AB-" + (address - 1) + "-1 TieLB AB[0]";
		}

		// Positional against Logic_common_mode_V1: DBLA lands on FB_right, SA-1-0 or tie_str_10 on
		// S[1] S[0], VMINEA or TIE_LOW on VMINE, A_pin on the address positions after WEN, and
		// YXA-3-0 on YX-3-0.
		String logic_pinA = " ACTRCLKA ACTRCLKXA CENA CLKA DCTRCLKA DCTRCLKXA EMCLKA DBLA FCKXA-7-0"
				+ " INTCLKXA PXAA-3-0 PXBA-3-0 PXCA-3-0 RDEA " + (sop ? "SA-1-0" : tie_str_10) + " SACK1A SACK4A VDDP"
				+ "  " + (sop ? "VMINEA" : "TIE_LOW") + " VSS WEA WENA " + A_pin
				+ " YXA-3-0 ";


		block.addSubcell(logic_pinA, S013EELPDP_LEAFCELL_Logic_common_mode_V1());

		// Port B counterpart of logic_pinA, with B nets and B_pin.
		String logic_pinB = "ACTRCLKB ACTRCLKXB CENB CLKB DCTRCLKB DCTRCLKXB EMCLKB DBLB FCKXB-7-0"
				+ " INTCLKXB PXAB-3-0 PXBB-3-0 PXCB-3-0 RDEB " + (sop ? "SB-1-0" : tie_str_10) + " SACK1B SACK4B "
				+ " VDDP " + (sop ? "VMINEB" : "TIE_LOW") + " VSS WEB WENB " + B_pin
				+ " YXB-3-0 ";
		block.addSubcell(logic_pinB, S013EELPDP_LEAFCELL_Logic_common_mode_V1());

		return block;
	}	


	/**
	 * Forwards x as the row count to S013EELPDP_XNYMDB, with mux and bits unchanged.
	 */
	@Override
	protected Subckt top(int x, int mux, int bits) {
		return S013EELPDP_XNYMDB(x,mux,bits);
	}
	
}
