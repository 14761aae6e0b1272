/*
 * Builds a tree of Subckt objects, each with a pin list and child instances, ending in a top cell
 * that declares two sets of port pins (suffixes _PA and _PB) around one instance of a single-port
 * core cell. Each private builder makes one subcircuit, declares its pins with addOwnPin, adds
 * children with addSubcell, and finishes with addSubckt. Children are built inside the addSubcell
 * argument, so each child's addSubckt runs before its parent's. Fixed-name cells get their Subckt
 * from leaf and return null when leaf gives null. Sized cells construct theirs directly, with
 * names built from row, column and bit counts. The inherited flags bytewrite and sop choose
 * variants, and the shared String fields BWEN and S are overwritten by several builders as the
 * tree is built.
 */
package cdl;

public class S110HDPD_CDL
extends S110HDSPMemNetlist {

	/**
	 * The annotation applies to nand2, the first declaration after the banner comment below, not
	 * to the class.
	 */
	@SuppressWarnings("unused")

	// ----------------------------------------------------------------------------
	//	Define lowest level subcircuits (define "leaf" structures) first.
	// ----------------------------------------------------------------------------
	private Subckt nand2() {
		// The pattern used by every fixed-name builder: when leaf returns null the method returns
		// null at once, so no pins are declared, no child builders run, and addSubckt is not
		// reached for this cell.
		Subckt sc = leaf("nand2");
		if (sc == null)
			return null;
		// The key=value tokens after the pin names belong to the same string passed to addOwnPin.
		// nand2, nand3 and nand4 write the length as 130.0n, while inv, nor2 and tgate write 130n.
		String pinlist = "A B VDD VSS Y pw=1u pl=130.0n nw=1u nl=130.0n";
		sc.addOwnPin(pinlist);
		return addSubckt(sc);
	}
	private Subckt nand3() {
		Subckt sc = leaf("nand3");
		if (sc == null)
			return null;
		String pinlist = "A B C VDD VSS Y pw=1u pl=130.0n nw=1u nl=130.0n";
		sc.addOwnPin(pinlist);
		return addSubckt(sc);
	}
	private Subckt nand4() {
		Subckt sc = leaf("nand4");
		if (sc == null)
			return null;
		String pinlist = "A B C D VDD VSS Y pw=1u pl=130.0n nw=1u nl=130.0n";
		sc.addOwnPin(pinlist);
		return addSubckt(sc);
	}
	private Subckt inv() {
		Subckt sc = leaf("inv");
		if (sc == null)
			return null;
		String pinlist = "A VDD VSS Y pw=1u pl=130n nw=1u nl=130n";
		sc.addOwnPin(pinlist);
		return addSubckt(sc);
	}
	private Subckt nor2() {
		Subckt sc = leaf("nor2");
		if (sc == null)
			return null;
		String pinlist = "A B VDD VSS Y pw=1u pl=130n nw=1u nl=130n";
		sc.addOwnPin(pinlist);
		return addSubckt(sc);
	}
	private Subckt aoi22() {
		Subckt sc = leaf("aoi22");
		if (sc == null)
			return null;
		// Unlike the other gate leaves, the aoi and oai cells carry only pin names, with no
		// key=value tokens.
		String pinlist = "A1 A2 B1 B2 VDD VSS Y";
		sc.addOwnPin(pinlist);
		return addSubckt(sc);
	}
	private Subckt aoi21() {
		Subckt sc = leaf("aoi21");
		if (sc == null)
			return null;
		String pinlist = "A1 A2 B VDD VSS Y";
		sc.addOwnPin(pinlist);
		return addSubckt(sc);
	}
	private Subckt oai21() {
		Subckt sc = leaf("oai21");
		if (sc == null)
			return null;
		String pinlist = "A1 A2 B VDD VSS Y";
		sc.addOwnPin(pinlist);
		return addSubckt(sc);
	}
	private Subckt tgate() {
		Subckt sc = leaf("tgate");
		if (sc == null)
			return null;
		String pinlist = "A EN ENX VDD VSS Y pw=1u pl=130n nw=1u nl=130n";
		sc.addOwnPin(pinlist);
		return addSubckt(sc);
	}
	/**
	 * This is the first builder with children. Each child is attached with PinList.NULL() instead
	 * of a pin string, and inv() and tgate() run before this cell reaches addSubckt.
	 */
	private Subckt S110HDDP_SYN_OBUS() {
		Subckt sc = leaf("S110HDDP_SYN_OBUS");
		if (sc == null)
			return null;
		String pinlist = "D QA QB SL_A SL_B VDD VSS";
		sc.addOwnPin(pinlist);
		sc.addSubcell(PinList.NULL(), inv());
		sc.addSubcell(PinList.NULL(), tgate());
		return addSubckt(sc);
	}
	private Subckt S110HDDP_SYN_IBUS() {
		Subckt sc = leaf("S110HDDP_SYN_IBUS");
		if (sc == null)
			return null;
		String pinlist = "AIN BIN Q SL_A SL_B VDD VSS";
		sc.addOwnPin(pinlist);
		sc.addSubcell(PinList.NULL(), inv());
		return addSubckt(sc);
	}
	private Subckt S110HDDP_SYN_DIO() {
		Subckt sc = leaf("S110HDDP_SYN_DIO");
		if (sc == null)
			return null;
		// The two string literals are joined with + into one space-separated pin list. The
		// trailing space on the first literal keeps DIN_PB and DOUT as separate tokens.
		String pinlist = "BSEL_A BSEL_B BWEN BWEN_PA BWEN_PB DIN DIN_PA DIN_PB " +
				"DOUT DSEL_A DSEL_B QA QB QSEL_A QSEL_B VDD VSS";
		sc.addOwnPin(pinlist);
		sc.addSubcell(PinList.NULL(), S110HDDP_SYN_IBUS());
		sc.addSubcell(PinList.NULL(), S110HDDP_SYN_OBUS());
		return addSubckt(sc);
	}
	private Subckt S110HDDP_SYN_CLKMUX() {
		Subckt sc = leaf("S110HDDP_SYN_CLKMUX");
		if (sc == null)
			return null;
		String pinlist = "CLK_T DSEL_A DSEL_B OCLK Q TEST1 VDD VSS";
		sc.addOwnPin(pinlist);
		sc.addSubcell(PinList.NULL(), inv());
		sc.addSubcell(PinList.NULL(), tgate());
		sc.addSubcell(PinList.NULL(), oai21());
		return addSubckt(sc);
	}
	private Subckt S110HDDP_SYN_CENCLK() {
		Subckt sc = leaf("S110HDDP_SYN_CENCLK");
		if (sc == null)
			return null;
		String pinlist = "ASEL_A ASEL_B BSEL_A BSEL_B CEN_PA CEN_PB DSEL_A " +
				"DSEL_B ICLK_PA ICLK_PB LOCK OCLK PCK_A PCK_B QSEL_A QSEL_B VDD VSS";
		sc.addOwnPin(pinlist);
		sc.addSubcell(PinList.NULL(), inv());
		sc.addSubcell(PinList.NULL(), nor2());
		sc.addSubcell(PinList.NULL(), nand2());
		return addSubckt(sc);
	}
	private Subckt S110HDDP_SYN_CAF() {
		Subckt sc = leaf("S110HDDP_SYN_CAF");
		if (sc == null)
			return null;
		// The address buses here are written as fixed ranges of 14 positions (13 down to 0). top()
		// passes a Tie_low token for each position above the real address width to fill them.
		String pinlist = "ADR_PA-13-0 ADR_PB-13-0 AIN-13-0 BSEL_A BSEL_B CEN_PA CEN_PB CLKI " +
				"CLK_PA CLK_PB CLK_T DSEL_A DSEL_B EMCLK QSEL_A QSEL_B " +
				"SACK1 TEST1 VAL_PA VAL_PB VDD VSS WEN WEN_PA WEN_PB";
		sc.addOwnPin(pinlist);
		sc.addSubcell(PinList.NULL(), inv());
		sc.addSubcell(PinList.NULL(), nor2());
		// Building CAF also builds CLKMUX (inv, tgate, oai21), CENCLK (inv, nor2, nand2) and IBUS,
		// in that order, before CAF itself reaches addSubckt.
		sc.addSubcell(PinList.NULL(), S110HDDP_SYN_CLKMUX());
		sc.addSubcell(PinList.NULL(), S110HDDP_SYN_CENCLK());
		sc.addSubcell(PinList.NULL(), S110HDDP_SYN_IBUS());
		return addSubckt(sc);
	}
	private Subckt S110HDSP_LEAFCELL_DischargeCells() {
		Subckt sc = leaf("S110HDSP_LEAFCELL_DischargeCells");
		if (sc == null)
			return null;
		// Single bits are written in bracket form such as S[2]. Wider buses elsewhere use the
		// NAME-hi-lo form, as in A-12-0.
		String pinlist = "DUM_BL EMCLK S[2] S[1] S[0] VDD VSS";
		sc.addOwnPin(pinlist);
		return addSubckt(sc);
	}
	private Subckt S110HDSP_LEAFCELL_BWTieL() {
		Subckt sc = leaf("S110HDSP_LEAFCELL_BWTieL");
		if (sc == null)
			return null;
		String pinlist = "TieL VDD VSS";
		sc.addOwnPin(pinlist);
		return addSubckt(sc);
	}
	private Subckt S110HDSP_LEAFCELL_SA_Y16Y32() {
		Subckt sc = leaf("S110HDSP_LEAFCELL_SA_Y16Y32");
		if (sc == null)
			return null;
		String pinlist = "DB DBX DOUT VDD VSS ZPRCCK ck1 ck4";
		sc.addOwnPin(pinlist);
		sc.addSubcell(PinList.NULL(), inv());
		sc.addSubcell(PinList.NULL(), nand2());
		return addSubckt(sc);
	}
	private Subckt S110HDSP_LEAFCELL_SA8() {
		Subckt sc = leaf("S110HDSP_LEAFCELL_SA8");
		if (sc == null)
			return null;
		String pinlist = "DB DBX DOUT VDD VSS ck1 ck4";
		sc.addOwnPin(pinlist);
		sc.addSubcell(PinList.NULL(), inv());
		sc.addSubcell(PinList.NULL(), nand2());
		return addSubckt(sc);
	}
	private Subckt S110HDSP_LEAFCELL_DATAIN() {
		Subckt sc = leaf("S110HDSP_LEAFCELL_DATAIN");
		if (sc == null)
			return null;
		String pinlist = "BWEN CLK CLKX D DATA DX VDD VSS WE";
		sc.addOwnPin(pinlist);
		sc.addSubcell(PinList.NULL(), inv());
		sc.addSubcell(PinList.NULL(), tgate());
		sc.addSubcell(PinList.NULL(), nand2());
		return addSubckt(sc);
	}
	private Subckt S110HDSP_LEAFCELL_YDEC4() {
		Subckt sc = leaf("S110HDSP_LEAFCELL_YDEC4");
		if (sc == null)
			return null;
		String pinlist = "VDD VSS YAX[1] YAX[0] ZX[3] ZX[2] ZX[1] ZX[0]";
		sc.addOwnPin(pinlist);
		sc.addSubcell(PinList.NULL(), inv());
		sc.addSubcell(PinList.NULL(), nand2());
		return addSubckt(sc);
	}
	private Subckt S110HDSP_LEAFCELL_YMUXB() {
		Subckt sc = leaf("S110HDSP_LEAFCELL_YMUXB");
		if (sc == null)
			return null;
		String pinlist = "AS BL BLX DBA DBAX DIN DINX VDD VSS YS";
		sc.addOwnPin(pinlist);
		sc.addSubcell(PinList.NULL(), inv());
		sc.addSubcell(PinList.NULL(), nand2());
		return addSubckt(sc);
	}
	private Subckt S110HDSP_LEAFCELL_Y32_YMUX8() {
		Subckt sc = leaf("S110HDSP_LEAFCELL_Y32_YMUX8");
		if (sc == null)
			return null;
		// Unlike YMUX8 below, this cell adds the ZPRCCK and ZX pins and an inv child next to its
		// YMUXB child.
		String pinlist = "BL-7-0 BLX-7-0 DB DBX DIN DINX VDD VSS YS-7-0 ZPRCCK ZX";
		sc.addOwnPin(pinlist);
		sc.addSubcell(PinList.NULL(), S110HDSP_LEAFCELL_YMUXB());
		sc.addSubcell(PinList.NULL(), inv());
		return addSubckt(sc);
	}
	private Subckt S110HDSP_LEAFCELL_YMUX8() {
		Subckt sc = leaf("S110HDSP_LEAFCELL_YMUX8");
		if (sc == null)
			return null;
		String pinlist = "BL-7-0 BLX-7-0 DB DBX DIN DINX VDD VSS YS-7-0 ";
		sc.addOwnPin(pinlist);
		sc.addSubcell(PinList.NULL(), S110HDSP_LEAFCELL_YMUXB());
		return addSubckt(sc);
	}
	/**
	 * The cell name and bit-line width both come from xx. For example, xx = 16 gives the name
	 * S110HDSP_LEAFCELL_YMUX16 and the pins BL-15-0 and BLX-15-0, with a single YAX pin.
	 */
	private Subckt S110HDSP_LEAFCELL_YMUX16(int xx) {
		String name = "S110HDSP_LEAFCELL_YMUX" + xx;
		Subckt sc = leaf(name);
		if (sc == null)
			return null;
		// The upper bound is xx - 1, so the range covers positions xx-1 down to 0. The YS-7-0
		// width is fixed regardless of xx.
		String pinlist = "BL-" + (xx - 1) + "-0 BLX-" + (xx - 1) + "-0 DB DBX DIN DINX VDD VSS YAX YS-7-0 ZPRCCK";
		sc.addOwnPin(pinlist);
		sc.addSubcell(PinList.NULL(), S110HDSP_LEAFCELL_Y32_YMUX8());
		sc.addSubcell(PinList.NULL(), inv());
		return addSubckt(sc);
	}
	/**
	 * Same naming as the 16-column form, but YAX becomes a two-position bus (YAX-1-0), and YDEC4
	 * replaces the inv child. xx = 32 yields BL-31-0.
	 */
	private Subckt S110HDSP_LEAFCELL_YMUX32(int xx) {
		String name = "S110HDSP_LEAFCELL_YMUX" + xx;
		Subckt sc = leaf(name);
		if (sc == null)
			return null;
		String pinlist = "BL-" + (xx - 1) + "-0 BLX-" + (xx - 1) + "-0 DB DBX DIN DINX VDD VSS YAX-1-0 YS-7-0 ZPRCCK";
		sc.addOwnPin(pinlist);
		sc.addSubcell(PinList.NULL(), S110HDSP_LEAFCELL_Y32_YMUX8());
		sc.addSubcell(PinList.NULL(), S110HDSP_LEAFCELL_YDEC4());
		return addSubckt(sc);
	}
	private Subckt S110HDSP_LEAFCELL_STWL_DEC() {
		Subckt sc = leaf("S110HDSP_LEAFCELL_STWL_DEC");
		if (sc == null)
			return null;
		String pinlist = "EMCLK STWL VDD VSS";
		sc.addOwnPin(pinlist);
		sc.addSubcell(PinList.NULL(), tgate());
		sc.addSubcell(PinList.NULL(), inv());
		return addSubckt(sc);
	}
	private Subckt S110HDSP_LEAFCELL_PYX() {
		Subckt sc = leaf("S110HDSP_LEAFCELL_PYX");
		if (sc == null)
			return null;
		String pinlist = "A CLK CLKX VDD VSS YAX";
		sc.addOwnPin(pinlist);
		sc.addSubcell(PinList.NULL(), inv());
		sc.addSubcell(PinList.NULL(), tgate());
		return addSubckt(sc);
	}
	private Subckt S110HDSP_LEAFCELL_TieH_S() {
		Subckt sc = leaf("S110HDSP_LEAFCELL_TieH_S");
		if (sc == null)
			return null;
		String pinlist = "Tie_high VDD VSS";
		sc.addOwnPin(pinlist);
		return addSubckt(sc);
	}
	private Subckt S110HDSP_LEAFCELL_TieL_S() {
		Subckt sc = leaf("S110HDSP_LEAFCELL_TieL_S");
		if (sc == null)
			return null;
		String pinlist = "TieL VDD VSS";
		sc.addOwnPin(pinlist);
		return addSubckt(sc);
	}
	private Subckt S110HDSP_LEAFCELL_TieL() {
		Subckt sc = leaf("S110HDSP_LEAFCELL_TieL");
		if (sc == null)
			return null;
		String pinlist = "TieL VDD VSS";
		sc.addOwnPin(pinlist);
		return addSubckt(sc);
	}
	private Subckt S110HDSP_LEAFCELL_TieH() {
		Subckt sc = leaf("S110HDSP_LEAFCELL_TieH");
		if (sc == null)
			return null;
		String pinlist = "Tie_high VDD VSS";
		sc.addOwnPin(pinlist);
		return addSubckt(sc);
	}
	private Subckt S110HDSP_LEAFCELL_ESDA13() {
		Subckt sc = leaf("S110HDSP_LEAFCELL_ESDA13");
		if (sc == null)
			return null;
		// The address bus here spans 12 down to 0. Operation bits are listed one by one as S[3] to
		// S[0].
		String pinlist = "A-12-0 CEN CLK S[3] S[2] S[1] S[0] VDD VSS WEN";
		sc.addOwnPin(pinlist);
		return addSubckt(sc);
	}
	private Subckt S110HDSP_LEAFCELL_OPDEC() {
		Subckt sc = leaf("S110HDSP_LEAFCELL_OPDEC");
		if (sc == null)
			return null;
		String pinlist = "OP[1] OP[0] S[2] S[1] S[0] VDD VSS";
		sc.addOwnPin(pinlist);
		sc.addSubcell(PinList.NULL(), inv());
		sc.addSubcell(PinList.NULL(), nand2());
		sc.addSubcell(PinList.NULL(), nor2());
		return addSubckt(sc);
	}
	private Subckt S110HDSP_LEAFCELL_PXA() {
		Subckt sc = leaf("S110HDSP_LEAFCELL_PXA");
		if (sc == null)
			return null;
		String pinlist = "A[0] A[1] CLK CLKX PX[3] PX[2] PX[1] PX[0] RDE VDD VSS";
		sc.addOwnPin(pinlist);
		sc.addSubcell(PinList.NULL(), inv());
		sc.addSubcell(PinList.NULL(), nor2());
		sc.addSubcell(PinList.NULL(), tgate());
		sc.addSubcell(PinList.NULL(), nand2());
		return addSubckt(sc);
	}
	private Subckt S110HDSP_LEAFCELL_PX2() {
		Subckt sc = leaf("S110HDSP_LEAFCELL_PX2");
		if (sc == null)
			return null;
		String pinlist = "A[0] CLK CLKX PX[1] PX[0] Tie_high VDD VSS";
		sc.addOwnPin(pinlist);
		sc.addSubcell(PinList.NULL(), nand2());
		sc.addSubcell(PinList.NULL(), inv());
		sc.addSubcell(PinList.NULL(), tgate());
		return addSubckt(sc);
	}
	private Subckt S110HDSP_LEAFCELL_PX4() {
		Subckt sc = leaf("S110HDSP_LEAFCELL_PX4");
		if (sc == null)
			return null;
		String pinlist = "A[0] A[1] CLK CLKX PX[3] PX[2] PX[1] PX[0] VDD VSS";
		sc.addOwnPin(pinlist);
		sc.addSubcell(PinList.NULL(), inv());
		sc.addSubcell(PinList.NULL(), nand2());
		sc.addSubcell(PinList.NULL(), tgate());
		return addSubckt(sc);
	}
	private Subckt S110HDSP_LEAFCELL_RWL_DEC() {
		Subckt sc = leaf("S110HDSP_LEAFCELL_RWL_DEC");
		if (sc == null)
			return null;
		String pinlist = "CLK CLKX RDE RWLL RWLR VDD VSS WLCKX";
		sc.addOwnPin(pinlist);
		sc.addSubcell(PinList.NULL(), inv());
		sc.addSubcell(PinList.NULL(), tgate());
		return addSubckt(sc);
	}
	private Subckt S110HDSP_LEAFCELL_delay100p() {
		Subckt sc = leaf("S110HDSP_LEAFCELL_delay100p");
		if (sc == null)
			return null;
		String pinlist = "VDD VSS in out";
		sc.addOwnPin(pinlist);
		sc.addSubcell(PinList.NULL(), inv());
		return addSubckt(sc);
	}
	private Subckt S110HDSP_LEAFCELL_Logic_OPDEC() {
		Subckt sc = leaf("S110HDSP_LEAFCELL_Logic_OPDEC");
		if (sc == null)
			return null;
		String pinlist = "OP[1] OP[0] S[3] S[2] S[1] S[0] VDD VSS";
		sc.addOwnPin(pinlist);
		sc.addSubcell(PinList.NULL(), nand2());
		sc.addSubcell(PinList.NULL(), inv());
		return addSubckt(sc);
	}
	private Subckt S110HDSP_LEAFCELL_FIXDL() {
		Subckt sc = leaf("S110HDSP_LEAFCELL_FIXDL");
		if (sc == null)
			return null;
		String pinlist = "EMCLK IN OP[1] OP[0] VDD VSS prc";
		sc.addOwnPin(pinlist);
		sc.addSubcell(PinList.NULL(), S110HDSP_LEAFCELL_delay100p());
		sc.addSubcell(PinList.NULL(), S110HDSP_LEAFCELL_Logic_OPDEC());
		sc.addSubcell(PinList.NULL(), inv());
		sc.addSubcell(PinList.NULL(), tgate());
		return addSubckt(sc);
	}
	private Subckt S110HDSP_LEAFCELL_CLKDRV() {
		Subckt sc = leaf("S110HDSP_LEAFCELL_CLKDRV");
		if (sc == null)
			return null;
		// CLKDRV pulls in FIXDL, which in turn builds delay100p and Logic_OPDEC. One call here
		// therefore runs three levels of builders.
		String pinlist = "ACTRCLK ACTRCLKX CEN CLK DCTRCLK DCTRCLKX EMCLK FB INTCLKX S[1] S[0] SACK1 SACK4 VDD VMINE VSS WE WEN";
		sc.addOwnPin(pinlist);
		sc.addSubcell(PinList.NULL(), inv());
		sc.addSubcell(PinList.NULL(), S110HDSP_LEAFCELL_FIXDL());
		sc.addSubcell(PinList.NULL(), nand2());
		sc.addSubcell(PinList.NULL(), tgate());
		sc.addSubcell(PinList.NULL(), nor2());
		return addSubckt(sc);
	}
	private Subckt S110HDSP_LEAFCELL_FPREDEC() {
		Subckt sc = leaf("S110HDSP_LEAFCELL_FPREDEC");
		if (sc == null)
			return null;
		String pinlist = "A[0] A[1] A[2] CLK CLKX FCKX-7-0 VDD VSS WLCKX";
		sc.addOwnPin(pinlist);
		sc.addSubcell(PinList.NULL(), nor2());
		sc.addSubcell(PinList.NULL(), inv());
		sc.addSubcell(PinList.NULL(), tgate());
		sc.addSubcell(PinList.NULL(), nand3());
		return addSubckt(sc);
	}
	private Subckt S110HDSP_LEAFCELL_Logic_common() {
		Subckt sc = leaf("S110HDSP_LEAFCELL_Logic_common");
		if (sc == null)
			return null;
		// Logic_common declares the address buses (XA-9-0, YA-2-0) and the decoder buses (PXA to
		// PXD, FCKX-7-0), which match the pin names used by the XDEC builders and the Logic_Y
		// cells.
		String pinlist = "ACTRCLK ACTRCLKX CEN CLK DCTRCLK DCTRCLKX EMCLK FB FCKX-7-0 OP-2-0 " +
				"PXA-3-0 PXB-3-0 PXC-3-0 PXD-1-0 RWLL RWLR S-3-0 SACK1 SACK4 TieL VDD VMINE VSS WE WEN XA-9-0 " +
				"YA-2-0 YX-7-0";
		sc.addOwnPin(pinlist);
		// Children are built and added in this order: the four tie cells, ESDA13, OPDEC, the three
		// PX predecoders, RWL_DEC, CLKDRV and FPREDEC.
		sc.addSubcell(PinList.NULL(), S110HDSP_LEAFCELL_TieH_S());
		sc.addSubcell(PinList.NULL(), S110HDSP_LEAFCELL_TieL_S());
		sc.addSubcell(PinList.NULL(), S110HDSP_LEAFCELL_TieL());
		sc.addSubcell(PinList.NULL(), S110HDSP_LEAFCELL_TieH());
		sc.addSubcell(PinList.NULL(), S110HDSP_LEAFCELL_ESDA13());
		sc.addSubcell(PinList.NULL(), S110HDSP_LEAFCELL_OPDEC());
		sc.addSubcell(PinList.NULL(), S110HDSP_LEAFCELL_PXA());
		sc.addSubcell(PinList.NULL(), S110HDSP_LEAFCELL_PX2());
		sc.addSubcell(PinList.NULL(), S110HDSP_LEAFCELL_PX4());
		sc.addSubcell(PinList.NULL(), S110HDSP_LEAFCELL_RWL_DEC());
		sc.addSubcell(PinList.NULL(), S110HDSP_LEAFCELL_CLKDRV());
		sc.addSubcell(PinList.NULL(), S110HDSP_LEAFCELL_FPREDEC());
		return addSubckt(sc);
	}
	private Subckt S110HDSP_LEAFCELL_FDEC() {
		Subckt sc = leaf("S110HDSP_LEAFCELL_FDEC");
		if (sc == null)
			return null;
		String pinlist = "FCKX PABC PABCX VDD VSS WLL WLR";
		sc.addOwnPin(pinlist);
		sc.addSubcell(PinList.NULL(), tgate());
		sc.addSubcell(PinList.NULL(), inv());
		return addSubckt(sc);
	}
	private Subckt S110HDSP_LEAFCELL_XDEC() {
		Subckt sc = leaf("S110HDSP_LEAFCELL_XDEC");
		if (sc == null)
			return null;
		// The decoder tiers grow by four each level. This cell has 8 word lines per side
		// (WLL-7-0). XDEC4 has 32, XDEC16 has 128 and XDEC64 has 512. Each tier holds one instance
		// of the tier below, attached with PinList.NULL().
		String pinlist = "FCKX-7-0 PXA PXB PXC PXD VDD VSS WLL-7-0 WLR-7-0";
		sc.addOwnPin(pinlist);
		sc.addSubcell(PinList.NULL(), S110HDSP_LEAFCELL_FDEC());
		sc.addSubcell(PinList.NULL(), nand4());
		sc.addSubcell(PinList.NULL(), inv());
		return addSubckt(sc);
	}
	private Subckt S110HDSP_XDEC4() {
		Subckt sc = leaf("S110HDSP_XDEC4");
		if (sc == null)
			return null;
		// Each tier widens one more predecode bus to four positions: PXA at XDEC4, then PXB at
		// XDEC16 and PXC at XDEC64. PXD stays a single pin through all three.
		String pinlist = "FCKX-7-0 PXA-3-0 PXB PXC PXD VDD VSS WLL-31-0 WLR-31-0";
		sc.addOwnPin(pinlist);
		sc.addSubcell(PinList.NULL(), S110HDSP_LEAFCELL_XDEC());
		return addSubckt(sc);
	}
	private Subckt S110HDSP_XDEC16() {
		Subckt sc = leaf("S110HDSP_XDEC16");
		if (sc == null)
			return null;
		String pinlist = "FCKX-7-0 PXA-3-0 PXB-3-0 PXC PXD VDD VSS WLL-127-0 WLR-127-0";
		sc.addOwnPin(pinlist);
		sc.addSubcell(PinList.NULL(), S110HDSP_XDEC4());
		return addSubckt(sc);
	}
	private Subckt S110HDSP_XDEC64() {
		Subckt sc = leaf("S110HDSP_XDEC64");
		if (sc == null)
			return null;
		String pinlist = "FCKX-7-0 PXA-3-0 PXB-3-0 PXC-3-0 PXD VDD VSS WLL-511-0 WLR-511-0";
		sc.addOwnPin(pinlist);
		sc.addSubcell(PinList.NULL(), S110HDSP_XDEC16());
		return addSubckt(sc);
	}
	private Subckt BITCELL() {
		Subckt sc = leaf("BITCELL");
		if (sc == null)
			return null;
		String pinlist = " B BX VDD VSS WL1";
		sc.addOwnPin(pinlist);
		return addSubckt(sc);
	}
	/**
	 * The bit-cell tiers combine BITCELL into 2x2, x4 and 4x2 blocks. Those form the 32-row and
	 * 64-row blocks used by the sized column builders further down.
	 */
	private Subckt S110HDSP_bitcell2x2() {
		Subckt sc = leaf("S110HDSP_bitcell2x2");
		if (sc == null)
			return null;
		String pinlist = "B[1] B[0] BX[1] BX[0] VDD VSS WL[1] WL[0]";
		sc.addOwnPin(pinlist);
		sc.addSubcell(PinList.NULL(), BITCELL());
		return addSubckt(sc);
	}
	private Subckt S110HDSP_bitcell4x2_b() {
		Subckt sc = leaf("S110HDSP_bitcell4x2_b");
		if (sc == null)
			return null;
		String pinlist = "BL[1] BL[0] VDD VSS WL[3] WL[2] WL[1] WL[0]";
		sc.addOwnPin(pinlist);
		sc.addSubcell(PinList.NULL(), S110HDSP_bitcellx4_b());
		return addSubckt(sc);
	}
	private Subckt S110HDSP_bitcell4x2_a() {
		Subckt sc = leaf("S110HDSP_bitcell4x2_a");
		if (sc == null)
			return null;
		String pinlist = "BX[1] BX[0] VDD VSS WL[3] WL[2] WL[1] WL[0]";
		sc.addOwnPin(pinlist);
		sc.addSubcell(PinList.NULL(), S110HDSP_bitcellx4_a());
		return addSubckt(sc);
	}
	private Subckt S110HDSP_bitcell32x2b() {
		Subckt sc = leaf("S110HDSP_bitcell32x2b");
		if (sc == null)
			return null;
		// Same pin list as bitcell32x2a below, and both wrap one bitcell2x2. The two differ only
		// in the cell name.
		String pinlist = "BL[1] BL[0] BLX[1] BLX[0] VDD VSS WL-31-0";
		sc.addOwnPin(pinlist);
		sc.addSubcell(PinList.NULL(), S110HDSP_bitcell2x2());
		return addSubckt(sc);
	}
	private Subckt S110HDSP_bitcell32x2a() {
		Subckt sc = leaf("S110HDSP_bitcell32x2a");
		if (sc == null)
			return null;
		String pinlist = "BL[1] BL[0] BLX[1] BLX[0] VDD VSS WL-31-0";
		sc.addOwnPin(pinlist);
		sc.addSubcell(PinList.NULL(), S110HDSP_bitcell2x2());
		return addSubckt(sc);
	}
	private Subckt S110HDSP_bitcell32x2abR() {
		Subckt sc = leaf("S110HDSP_bitcell32x2abR");
		if (sc == null)
			return null;
		String pinlist = "BL[1] BL[0] BLX[1] BLX[0] RWL[1] RWL[0]  STWL-3-0 VDD VSS WL-31-0";
		sc.addOwnPin(pinlist);
		sc.addSubcell(PinList.NULL(), S110HDSP_bitcell32x2a());
		sc.addSubcell(PinList.NULL(), S110HDSP_bitcell4x2_a());
		sc.addSubcell(PinList.NULL(), S110HDSP_bitcellredundance2x2());
		return addSubckt(sc);
	}
	private Subckt S110HDSP_bitcell64x2ab() {
		Subckt sc = leaf("S110HDSP_bitcell64x2ab");
		if (sc == null)
			return null;
		// Covers 64 rows (WL-63-0) by nesting one 32-row a block and one 32-row b block.
		String pinlist = "BL[1] BL[0] BLX[1] BLX[0] VDD VSS WL-63-0";
		sc.addOwnPin(pinlist);
		sc.addSubcell(PinList.NULL(), S110HDSP_bitcell32x2a());
		sc.addSubcell(PinList.NULL(), S110HDSP_bitcell32x2b());
		return addSubckt(sc);
	}
	/**
	 * Builds a fresh Subckt named from the row count rather than going through leaf, so there is
	 * no early null return. For xx = 256 the name is S110HDSP_bitcell256x2 and the word-line pins
	 * are WL-255-0.
	 */
	private Subckt S110HDSP_bitcellNx2(final int xx) {
		String name = "S110HDSP_bitcell" + xx + "x2";
		Subckt sc = new Subckt(name);
		String pinlist = "BL[1] BL[0] BLX[1] BLX[0] VDD VSS WL-" + (xx - 1) + "-0";
		sc.addOwnPin(pinlist);
		// k is the number of whole 64-row blocks. Integer division drops any remainder, so xx = 96
		// gives k = 1.
		int k = (xx / 64);
		if (xx < 64) {
			// Below 64 rows, one 32-row block is wired with the fixed range WL-31-0, whatever the
			// value of xx.
			sc.addSubcell("BL[1] BL[0] BLX[1] BLX[0] VDD VSS WL-31-0", S110HDSP_bitcell32x2a());
		} else {
			for (int i = 0; i < k; i++) {
				// Block i covers rows xx-1-64i down to xx-64(i+1). For xx = 256 the loop gives
				// WL-255-192, WL-191-128, WL-127-64 and WL-63-0.
				sc.addSubcell(("BL[1] BL[0] BLX[1] BLX[0] VDD VSS WL-" + (xx - (i * 64) - 1) + "-" + (xx - ((i + 1) * 64))), S110HDSP_bitcell64x2ab());
			}
		}
		return addSubckt(sc);
	}
	private Subckt S110HDSP_bitcellx4_b() {
		Subckt sc = leaf("S110HDSP_bitcellx4_b");
		if (sc == null)
			return null;
		String pinlist = "B VDD VSS WL[3] WL[2] WL[1] WL[0]";
		sc.addOwnPin(pinlist);
		sc.addSubcell(PinList.NULL(), BITCELL());
		return addSubckt(sc);
	}
	private Subckt S110HDSP_bitcellx4_a() {
		Subckt sc = leaf("S110HDSP_bitcellx4_a");
		if (sc == null)
			return null;
		String pinlist = "BX VDD VSS WL[3] WL[2] WL[1] WL[0]";
		sc.addOwnPin(pinlist);
		sc.addSubcell(PinList.NULL(), BITCELL());
		return addSubckt(sc);
	}
	private Subckt S110HDSP_bitcell_STWL() {
		Subckt sc = leaf("S110HDSP_bitcell_STWL");
		if (sc == null)
			return null;
		String pinlist = "B BX VDD VSS WL";
		sc.addOwnPin(pinlist);
		return addSubckt(sc);
	}
	private Subckt S110HDSP_bitcell_STWL_a() {
		Subckt sc = leaf("S110HDSP_bitcell_STWL_a");
		if (sc == null)
			return null;
		String pinlist = "BX STWL[3] STWL[2] STWL[1] STWL[0] VDD VSS";
		sc.addOwnPin(pinlist);
		sc.addSubcell(PinList.NULL(), S110HDSP_bitcell_STWL());
		return addSubckt(sc);
	}
	private Subckt S110HDSP_bitcell_STWL_b() {
		Subckt sc = leaf("S110HDSP_bitcell_STWL_b");
		if (sc == null)
			return null;
		String pinlist = "B STWL[3] STWL[2] STWL[1] STWL[0] VDD VSS";
		sc.addOwnPin(pinlist);
		sc.addSubcell(PinList.NULL(), S110HDSP_bitcell_STWL());
		return addSubckt(sc);
	}
	/**
	 * The redundancy block is the only bit-cell leaf group with RWL pins. It is added as the last
	 * child of both sized column builders.
	 */
	private Subckt S110HDSP_bitcellredundance2x2() {
		Subckt sc = leaf("S110HDSP_bitcellredundance2x2");
		if (sc == null)
			return null;
		String pinlist = "B[1] B[0] BX[1] BX[0] RWL[1] RWL[0] VDD VSS";
		sc.addOwnPin(pinlist);
		sc.addSubcell(PinList.NULL(), BITCELL());
		return addSubckt(sc);
	}
	private Subckt S110HDSP_pcap() {
		Subckt sc = leaf("S110HDSP_pcap");
		if (sc == null)
			return null;
		String pinlist = "B VDD VSS WL";
		sc.addOwnPin(pinlist);
		return addSubckt(sc);
	}
	private Subckt S110HDSP_pcap_st() {
		Subckt sc = leaf("S110HDSP_pcap_st");
		if (sc == null)
			return null;
		String pinlist = "B BX VDD VSS WL0";
		sc.addOwnPin(pinlist);
		return addSubckt(sc);
	}
	private Subckt S110HDSP_pcap4a_st() {
		Subckt sc = leaf("S110HDSP_pcap4a_st");
		if (sc == null)
			return null;
		String pinlist = "BL BX VDD VSS WL[3] WL[2] WL[1] WL[0]";
		sc.addOwnPin(pinlist);
		// The _st precharge chain nests pcap_st into 4-row blocks, then 32-row blocks, then the
		// 32-row edge cells. edge64ab_st pairs an a edge with a b edge.
		sc.addSubcell(PinList.NULL(), S110HDSP_pcap_st());
		return addSubckt(sc);
	}
	private Subckt S110HDSP_pcap4b_st() {
		Subckt sc = leaf("S110HDSP_pcap4b_st");
		if (sc == null)
			return null;
		String pinlist = "BL BX VDD VSS WL[3] WL[2] WL[1] WL[0]";
		sc.addOwnPin(pinlist);
		sc.addSubcell(PinList.NULL(), S110HDSP_pcap_st());
		return addSubckt(sc);
	}
	private Subckt S110HDSP_pcap32b_st() {
		Subckt sc = leaf("S110HDSP_pcap32b_st");
		if (sc == null)
			return null;
		String pinlist = "BL BX VDD VSS WL-31-0";
		sc.addOwnPin(pinlist);
		sc.addSubcell(PinList.NULL(), S110HDSP_pcap4b_st());
		return addSubckt(sc);
	}
	private Subckt S110HDSP_pcap_edge32b_st() {
		Subckt sc = leaf("S110HDSP_pcap_edge32b_st");
		if (sc == null)
			return null;
		String pinlist = "BL BX VDD VSS WL-31-0";
		sc.addOwnPin(pinlist);
		sc.addSubcell(PinList.NULL(), S110HDSP_pcap32b_st());
		return addSubckt(sc);
	}
	private Subckt S110HDSP_pcap_edge32a_st() {
		Subckt sc = leaf("S110HDSP_pcap_edge32a_st");
		if (sc == null)
			return null;
		String pinlist = "BL BX VDD VSS WL-31-0";
		sc.addOwnPin(pinlist);
		sc.addSubcell(PinList.NULL(), S110HDSP_pcap32_st());
		return addSubckt(sc);
	}
	private Subckt S110HDSP_pcap32_st() {
		Subckt sc = leaf("S110HDSP_pcap32_st");
		if (sc == null)
			return null;
		String pinlist = "BL BX VDD VSS WL-31-0";
		sc.addOwnPin(pinlist);
		sc.addSubcell(PinList.NULL(), S110HDSP_pcap4a_st());
		return addSubckt(sc);
	}
	private Subckt S110HDSP_pcap_edge34_st() {
		Subckt sc = leaf("S110HDSP_pcap_edge34_st");
		if (sc == null)
			return null;
		String pinlist = "BL BX RWL[1] RWL[0] VDD VSS WL-31-0";
		sc.addOwnPin(pinlist);
		// edge34 adds one more pcap_st next to the 32-row block. This extra child is what carries
		// the RWL[1] and RWL[0] pins.
		sc.addSubcell(PinList.NULL(), S110HDSP_pcap32_st());
		sc.addSubcell(PinList.NULL(), S110HDSP_pcap_st());
		return addSubckt(sc);
	}
	private Subckt S110HDSP_pcap_STWL_st_a() {
		Subckt sc = leaf("S110HDSP_pcap_STWL_st_a");
		if (sc == null)
			return null;
		String pinlist = "BX STWL[3] STWL[2] STWL[1] STWL[0] VDD VSS";
		sc.addOwnPin(pinlist);
		sc.addSubcell(PinList.NULL(), S110HDSP_pcap_st());
		return addSubckt(sc);
	}
	private Subckt S110HDSP_pcap_STWL_st_b() {
		Subckt sc = leaf("S110HDSP_pcap_STWL_st_b");
		if (sc == null)
			return null;
		String pinlist = "BL STWL[3] STWL[2] STWL[1] STWL[0] VDD VSS";
		sc.addOwnPin(pinlist);
		sc.addSubcell(PinList.NULL(), S110HDSP_pcap_st());
		return addSubckt(sc);
	}
	private Subckt S110HDSP_pcap_edge64ab_st() {
		Subckt sc = leaf("S110HDSP_pcap_edge64ab_st");
		if (sc == null)
			return null;
		String pinlist = "BL BX VDD VSS WL-63-0";
		sc.addOwnPin(pinlist);
		sc.addSubcell(PinList.NULL(), S110HDSP_pcap_edge32a_st());
		sc.addSubcell(PinList.NULL(), S110HDSP_pcap_edge32b_st());
		return addSubckt(sc);
	}
	private Subckt S110HDSP_pcap_STWL_b() {
		Subckt sc = leaf("S110HDSP_pcap_STWL_b");
		if (sc == null)
			return null;
		String pinlist = "B STWL[3] STWL[2] STWL[1] STWL[0] VDD VSS";
		sc.addOwnPin(pinlist);
		sc.addSubcell(PinList.NULL(), S110HDSP_pcap());
		return addSubckt(sc);
	}
	private Subckt S110HDSP_pcap_STWL_a() {
		Subckt sc = leaf("S110HDSP_pcap_STWL_a");
		if (sc == null)
			return null;
		String pinlist = "STWL[3] STWL[2] STWL[1] STWL[0] VDD VSS";
		sc.addOwnPin(pinlist);
		sc.addSubcell(PinList.NULL(), S110HDSP_pcap());
		return addSubckt(sc);
	}
	private Subckt S110HDSP_pcap4b() {
		Subckt sc = leaf("S110HDSP_pcap4b");
		if (sc == null)
			return null;
		String pinlist = "B VDD VSS WL[3] WL[2] WL[1] WL[0]";
		sc.addOwnPin(pinlist);
		sc.addSubcell(PinList.NULL(), S110HDSP_pcap());
		return addSubckt(sc);
	}
	private Subckt S110HDSP_pcap32b() {
		Subckt sc = leaf("S110HDSP_pcap32b");
		if (sc == null)
			return null;
		String pinlist = "B VDD VSS WL-31-0";
		sc.addOwnPin(pinlist);
		sc.addSubcell(PinList.NULL(), S110HDSP_pcap4b());
		return addSubckt(sc);
	}
	private Subckt S110HDSP_pcap_edge32b() {
		Subckt sc = leaf("S110HDSP_pcap_edge32b");
		if (sc == null)
			return null;
		String pinlist = "B VDD VSS WL-31-0";
		sc.addOwnPin(pinlist);
		sc.addSubcell(PinList.NULL(), S110HDSP_pcap32b());
		return addSubckt(sc);
	}
	private Subckt S110HDSP_pcap_edge34b() {
		Subckt sc = leaf("S110HDSP_pcap_edge34b");
		if (sc == null)
			return null;
		String pinlist = "B RWL[1] RWL[0] VDD VSS WL-31-0";
		sc.addOwnPin(pinlist);
		sc.addSubcell(PinList.NULL(), S110HDSP_pcap32b());
		sc.addSubcell(PinList.NULL(), S110HDSP_pcap());
		return addSubckt(sc);
	}
	private Subckt S110HDSP_pcap4a() {
		Subckt sc = leaf("S110HDSP_pcap4a");
		if (sc == null)
			return null;
		String pinlist = "B VDD VSS WL[3] WL[2] WL[1] WL[0]";
		sc.addOwnPin(pinlist);
		sc.addSubcell(PinList.NULL(), S110HDSP_pcap());
		return addSubckt(sc);
	}
	private Subckt S110HDSP_pcap32a() {
		Subckt sc = leaf("S110HDSP_pcap32a");
		if (sc == null)
			return null;
		String pinlist = "B VDD VSS WL-31-0";
		sc.addOwnPin(pinlist);
		sc.addSubcell(PinList.NULL(), S110HDSP_pcap4a());
		return addSubckt(sc);
	}
	private Subckt S110HDSP_pcap_edge32a() {
		Subckt sc = leaf("S110HDSP_pcap_edge32a");
		if (sc == null)
			return null;
		String pinlist = "B VDD VSS WL-31-0";
		sc.addOwnPin(pinlist);
		sc.addSubcell(PinList.NULL(), S110HDSP_pcap32a());
		return addSubckt(sc);
	}
	private Subckt S110HDSP_pcap_edge64ab() {
		Subckt sc = leaf("S110HDSP_pcap_edge64ab");
		if (sc == null)
			return null;
		String pinlist = "B VDD VSS WL-63-0";
		sc.addOwnPin(pinlist);
		sc.addSubcell(PinList.NULL(), S110HDSP_pcap_edge32a());
		sc.addSubcell(PinList.NULL(), S110HDSP_pcap_edge32b());
		return addSubckt(sc);
	}
	/**
	 * Builds a sized edge-precharge column with a fresh Subckt named from xx. Its pins are the RWL
	 * pair, STWL-3-0 and WL-(xx-1)-0.
	 */
	private Subckt S110HDSP_pcap_edgeN(final int xx) {
		String name = "S110HDSP_pcap_edge" + xx;
		Subckt sc = new Subckt(name);
		String pinlist = " RWL[1] RWL[0] STWL-3-0 VDD VSS WL-" + (xx - 1) + "-0";
		sc.addOwnPin(pinlist);

		// k is the count of whole 64-row groups. It selects between the two wiring schemes below,
		// with zero meaning fewer than 64 rows.
		int k = xx / 64;
		if (k != 0) {
			// Runs k - 1 times and covers the upper rows. For xx = 256 it adds WL-255-192,
			// WL-191-128 and WL-127-64; the lowest 64 rows are handled by the two instances after
			// the loop.
			for (int i = 0; i < k - 1; i++) {
				sc.addSubcell((" NET22 VDD VSS WL-" + (xx - 1 - (i * 64)) + "-" + (xx - ((i + 1) * 64))), S110HDSP_pcap_edge64ab());
			}
			// NET22 appears only in instance strings inside this cell, never in its own pin list.
			// Each instance in this branch shares that one internal net name.
			sc.addSubcell("NET22 STWL-3-0 VDD VSS ", S110HDSP_pcap_STWL_b());
			sc.addSubcell(" NET22 RWL[1] RWL[0] VDD VSS WL-31-0", S110HDSP_pcap_edge34b());
			// Together with the edge34b instance on WL-31-0, this covers the bottom 64 rows. With
			// the loop, every row from xx-1 down to 0 is covered when xx is a multiple of 64.
			sc.addSubcell(" NET22 VDD VSS WL-63-32", S110HDSP_pcap_edge32a());
		} else {
			// Fewer than 64 rows: one STWL_a block plus one edge34b on the fixed range WL-31-0.
			sc.addSubcell(" STWL-3-0 VDD VSS ", S110HDSP_pcap_STWL_a());
			sc.addSubcell(" NET19 RWL[1] RWL[0] VDD VSS WL-31-0", S110HDSP_pcap_edge34b());
		}
		return addSubckt(sc);
	}
	/**
	 * Builds the _st edge column. Unlike most builders, it assembles pinlist inside the branches
	 * and calls addOwnPin only after all children are added, once the string is complete.
	 */
	private Subckt S110HDSP_pcap_edgeN_st(final int xx) {
		String name = "S110HDSP_pcap_edge" + xx + "_st";
		Subckt sc = new Subckt(name);
		String pinlist = "";
		if (xx < 64) {
			pinlist = " BL RWL[1] RWL[0] STWL-3-0 VDD VSS WL-" + (xx - 1) + "-0";
			sc.addSubcell("  BL STWL-3-0 VDD VSS ", S110HDSP_pcap_STWL_st_a());
			sc.addSubcell("NET021 BL RWL[1] RWL[0] VDD VSS WL-31-0", S110HDSP_pcap_edge34_st());
		} else {
			// From 64 rows upward the column pin is named DBL instead of BL. The same net DBL is
			// passed to each child in this branch.
			pinlist = " DBL RWL[1] RWL[0] STWL-3-0 VDD VSS WL-" + (xx - 1) + "-0";
			sc.addSubcell("NET037 STWL-3-0 VDD VSS ", S110HDSP_pcap_STWL_st_b());
			sc.addSubcell("NET037 DBL RWL[1] RWL[0] VDD VSS WL-31-0", S110HDSP_pcap_edge34_st());
			sc.addSubcell("NET037 DBL VDD VSS WL-63-32", S110HDSP_pcap_edge32b_st());
			int k = (xx / 64);
			// Same top-down slicing as pcap_edgeN. For xx = 128, k = 2 and the loop runs once,
			// adding WL-127-64, while edge34_st and edge32b_st cover rows 31-0 and 63-32.
			for (int i = 0; i < k - 1; i++) {
				sc.addSubcell((" NET037 DBL VDD VSS WL-" + (xx - 1 - (i * 64)) + "-" + (xx - ((i + 1) * 64))), S110HDSP_pcap_edge64ab_st());
			}
		}
		sc.addOwnPin(pinlist);
		return addSubckt(sc);
	}
	/**
	 * Builds the middle bit-line column pair with a fresh Subckt. Besides the word lines, it
	 * carries separate STWL bits and the RWL pair, and it differs from the plain column by its
	 * STWL bit-cell block.
	 */
	private Subckt S110HDSP_bitcellNx2abR_MID(final int xx) {
		String name = "S110HDSP_bitcell" + xx + "x2abR_MID";
		Subckt sc = new Subckt(name);
		String pinlist = "BL[1] BL[0] BLX[1] BLX[0] RWL[1] RWL[0] STWL[3] STWL[2] STWL[1] STWL[0] VDD VSS WL-" + (xx - 1) + "-0";
		sc.addOwnPin(pinlist);
		// Below 64 rows the column uses the a-side blocks and a single 32-row array. From 64 up it
		// uses the b-side blocks and a bitcellNx2 built for exactly xx rows.
		if (xx < 64) {
			sc.addSubcell("BLX[0] VDD VSS STWL[3] STWL[2] STWL[1] STWL[0]", S110HDSP_bitcellx4_a());
			sc.addSubcell("BLX[1] STWL[3] STWL[2] STWL[1] STWL[0] VDD VSS", S110HDSP_bitcell_STWL_a());
			sc.addSubcell((" BL[1] BL[0] BLX[1] BLX[0] VDD VSS WL-" + (xx - 1) + "-0"), S110HDSP_bitcell32x2a());
		} else {
			sc.addSubcell("BL[0] VDD VSS STWL[3] STWL[2] STWL[1] STWL[0]", S110HDSP_bitcellx4_b());
			sc.addSubcell("BL[1] STWL[3] STWL[2] STWL[1] STWL[0] VDD VSS", S110HDSP_bitcell_STWL_b());
			sc.addSubcell((" BL[1] BL[0] BLX[1] BLX[0] VDD VSS WL-" + (xx - 1) + "-0"), S110HDSP_bitcellNx2(xx));
		}
		// Added in both branches, so every column of this kind ends with one redundancy block on
		// the RWL pair.
		sc.addSubcell("BL[1] BL[0] BLX[1] BLX[0] RWL[1] RWL[0] VDD VSS", S110HDSP_bitcellredundance2x2());
		return addSubckt(sc);
	}
	/**
	 * Plain column pair with the same branch split as the MID version. The STWL bits are wired
	 * through a 4x2 block instead of a separate STWL bit-cell block, and this version has no STWL
	 * bit-cell child.
	 */
	private Subckt S110HDSP_bitcellNx2abR(final int xx) {
		String name = "S110HDSP_bitcell" + xx + "x2abR";
		Subckt sc = new Subckt(name);
		String pinlist = "BL[1] BL[0] BLX[1] BLX[0] RWL-1-0 STWL-3-0 VDD VSS WL-" + (xx - 1) + "-0";
		sc.addOwnPin(pinlist);
		if (xx < 64) {
			sc.addSubcell("BLX[1] BLX[0] VDD VSS STWL[3] STWL[2] STWL[1] STWL[0]", S110HDSP_bitcell4x2_a());
			sc.addSubcell((" BL[1] BL[0] BLX[1] BLX[0] VDD VSS WL-" + (xx - 1) + "-0"), S110HDSP_bitcell32x2a());
		} else {
			sc.addSubcell((" BL[1] BL[0] BLX[1] BLX[0] VDD VSS WL-" + (xx - 1) + "-0"), S110HDSP_bitcellNx2(xx));
			sc.addSubcell("BL[1] BL[0] VDD VSS STWL[3] STWL[2] STWL[1] STWL[0]", S110HDSP_bitcell4x2_b());
		}
		sc.addSubcell("BL[1] BL[0] BLX[1] BLX[0] RWL[1] RWL[0] VDD VSS", S110HDSP_bitcellredundance2x2());
		return addSubckt(sc);
	}
	/**
	 * Builds one data-bit slice: a column mux and sense cell, one MID column pair on the top two
	 * bit lines, and plain column pairs below it. The name gains _BW in byte-write mode.
	 */
	private Subckt S110HDSP_array_XNYND1_MID(final int xx, final int yy) {
		String name = "S110HDSP_array_X" + xx + "Y" + yy + "D1_MID";
		Subckt sc;
		// BWEN is a shared field. It is set here so that both the pin list and ym below start with
		// BWEN or with nothing; YMXNSAWR later writes the same value again.
		if (bytewrite) {
			BWEN = "BWEN";
			name = name + "_BW";
		} else {
			BWEN = "";
		}
		sc = new Subckt(name);

		String ym = "";
		String pinlist = BWEN + " D DCTRCLK DCTRCLKX Q RWL[1] RWL[0] SACK1 SACK4 " +
				"STWL-3-0 VDD VSS WE  WL-" + (xx - 1) + "-0  ";
		// Only 8, 16 and 32 columns are handled. Any other yy leaves ym empty and adds no Y-select
		// pins to this cell.
		if (yy == 32) {
			pinlist += "YAX-1-0  YX-7-0";
			ym = (" BL-" + (yy - 1) + "-0 BLX-" + (yy - 1) + "-0 " + BWEN + " DCTRCLK DCTRCLKX D Q SACK1 SACK4 VDD VSS WE YAX-1-0 YX-7-0");
		} else if (yy == 16) {
			pinlist += "YAX  YX-7-0";
			ym = (" BL-" + (yy - 1) + "-0 BLX-" + (yy - 1) + "-0 " + BWEN + " DCTRCLK DCTRCLKX D Q SACK1 SACK4 VDD VSS WE YAX YX-7-0");
		} else if (yy == 8) {
			pinlist += " YX-7-0";
			ym = (" BL-" + (yy - 1) + "-0 BLX-" + (yy - 1) + "-0 " + BWEN + " DCTRCLK DCTRCLKX D Q SACK1 SACK4 VDD VSS WE  YX-7-0");
		}
		sc.addOwnPin(pinlist);
		//ymux
		sc.addSubcell((ym), S110HDSP_LEAFCELL_YMXNSAWR(yy));
		// The MID column pair takes the top two bit lines. With yy = 16 these are BL-15-14 and
		// BLX-15-14.
		sc.addSubcell(("BL-" + (yy - 1) + "-" + (yy - 2) + " BLX-" + (yy - 1) + "-" + (yy - 2) + " RWL[1] RWL[0] STWL[3] STWL[2] STWL[1]  STWL[0] VDD VSS WL-" + (xx - 1) + "-0"), S110HDSP_bitcellNx2abR_MID(xx));
		int n = yy / 2;
		// Starts at 1 because the MID pair already holds pair 0. For yy = 16, n = 8, and i = 1..7
		// covers BL-13-12 down to BL-1-0, so 16 bit lines in total.
		for (int i = 1; i < n; i++) {
			sc.addSubcell(("BL-" + (yy - 1 - (i * 2)) + "-" + (yy - (i * 2) - 2) + " BLX-" + (yy - 1 - (i * 2)) + "-" + (yy - (i * 2) - 2) + " RWL[1] RWL[0] STWL[3] STWL[2] STWL[1]  STWL[0] VDD VSS WL-" + (xx - 1) + "-0"), S110HDSP_bitcellNx2abR(xx));
		}
		return addSubckt(sc);
	}
	/**
	 * Same slice as the MID form, except every column pair is a plain abR column and no MID pair
	 * is used.
	 */
	private Subckt S110HDSP_array_XNYND1(final int xx, final int yy) {
		String name = "S110HDSP_array_X" + xx + "Y" + yy + "D1";
		Subckt sc;
		if (bytewrite) {
			BWEN = "BWEN";
			name = name + "_BW";
		} else {
			BWEN = "";
		}
		sc = new Subckt(name);
		String ym = "";
		String pinlist = BWEN + " D DCTRCLK DCTRCLKX Q RWL[1] RWL[0] SACK1 SACK4 " +
				"STWL-3-0 VDD VSS WE  WL-" + (xx - 1) + "-0 ";
		if (yy == 32) {
			pinlist += " YAX-1-0  YX-7-0";
			ym = (" BL-" + (yy - 1) + "-0 BLX-" + (yy - 1) + "-0 " + BWEN + " DCTRCLK DCTRCLKX D Q SACK1 SACK4 VDD VSS WE YAX-1-0 YX-7-0");
		} else if (yy == 16) {
			pinlist += " YAX  YX-7-0";
			ym = (" BL-" + (yy - 1) + "-0 BLX-" + (yy - 1) + "-0 " + BWEN + " DCTRCLK DCTRCLKX D Q SACK1 SACK4 VDD VSS WE YAX YX-7-0");
		} else if (yy == 8) {
			pinlist += " YX-7-0";
			ym = (" BL-" + (yy - 1) + "-0 BLX-" + (yy - 1) + "-0 " + BWEN + " DCTRCLK DCTRCLKX D Q SACK1 SACK4 VDD VSS WE YX-7-0");
		}
		sc.addOwnPin(pinlist);
		//ymux
		sc.addSubcell((ym), S110HDSP_LEAFCELL_YMXNSAWR(yy));
		int n = (yy / 2);
		// Starts at 0. For yy = 8, n = 4 and the pairs are BL-7-6, BL-5-4, BL-3-2 and BL-1-0.
		for (int i = 0; i < n; i++) {
			sc.addSubcell(("BL-" + (yy - 1 - (i * 2)) + "-" + (yy - (i * 2) - 2) + " BLX-" + (yy - 1 - (i * 2)) + "-" + (yy - (i * 2) - 2) + " RWL[1] RWL[0] STWL[3] STWL[2] STWL[1]  STWL[0] VDD VSS WL-" + (xx - 1) + "-0"), S110HDSP_bitcellNx2abR(xx));
		}
		return addSubckt(sc);
	}
	/**
	 * Builds the right half of the core with zz data bits. It holds one MID slice, further slices,
	 * and two edge-precharge columns. When bytewrite is set, the word BWEN is inserted into the
	 * name, giving for example S110HDSP_array_X256Y16D8BWEN_right.
	 */
	private Subckt S110HDSP_array_XNYNDN_right(final int xx, final int yy, final int zz) {
		String bwen = "";
		String mid_bwen = "";
		int n = zz / 2;
		if (bytewrite) {
			BWEN = "BWEN";
			bwen = "BWEN-" + (zz - 1) + "-0";
			// The MID slice takes bit n - 1. When zz is 1, n is 0 and bit 0 is used instead, so
			// the index never goes negative.
			if (n == 0) mid_bwen = "BWEN[0]";
			else mid_bwen = "BWEN[" + (n - 1) + "]";
		} else {
			BWEN = "";
			bwen = "";
			mid_bwen = "";
		}
		String name = "S110HDSP_array_X" + xx + "Y" + yy + "D" + zz + BWEN + "_right";
		Subckt sc = new Subckt(name);
		String pinlist = "", pin_l = "";
		pinlist = bwen + " D-" + (zz - 1) + "-0 DBL DCTRCLK DCTRCLKX Q-" + (zz - 1) + "-0 RWL[1] RWL[0] SACK1 SACK4 STWL VDD VSS WE  WL-" + (xx - 1) + "-0 ";
		String mid_pinlist = "";
		// Same choice as above for the D and Q indices: bit 0 when n is 0, otherwise bit n - 1.
		if (n == 0)
			mid_pinlist = (mid_bwen + " D[0]  DCTRCLK DCTRCLKX Q[0] RWL[1] RWL[0] SACK1 SACK4 VSS STWL STWL VSS VDD VSS WE WL-" + (xx - 1) + "-0 ");
		else
			mid_pinlist = (mid_bwen + " D[" + (n - 1) + "]  DCTRCLK DCTRCLKX Q[" + (n - 1) + "] RWL[1] RWL[0] SACK1 SACK4 VSS STWL STWL VSS VDD VSS WE WL-" + (xx - 1) + "-0 ");

		// pin_l holds the Y-select tail. It is appended to this cell's pins, to the MID string and
		// to every slice string, so all of them match the widths chosen for yy.
		if (yy == 32) {
			pin_l = "YAX-1-0  YX-7-0";
			pinlist += pin_l;
			mid_pinlist += pin_l;
		} else if (yy == 16) {
			pin_l = "YAX  YX-7-0";
			pinlist += ("YAX  YX-7-0");
			mid_pinlist += ("YAX  YX-7-0");
		} else if (yy == 8) {
			pin_l = " YX-7-0";
			pinlist += (" YX-7-0");
			mid_pinlist += (" YX-7-0");
		}

		sc.addOwnPin(pinlist);

		// The MID slice is built first. Its builder writes BWEN, which has no effect here because
		// the BWEN field is not read again in this method.
		sc.addSubcell((mid_pinlist), S110HDSP_array_XNYND1_MID(xx, yy));
		if (n != 0) {
			// Covers bits 0 to n-2 with STWL in the middle two of the four STWL positions. For zz
			// = 4, n = 2: MID takes D[1], this loop adds D[0], and the next loop adds D[2] and
			// D[3].
			for (int i = 0; i < n - 1; i++) {
				if (bytewrite) {
					sc.addSubcell(("BWEN[" + i + "] D[" + i + "]  DCTRCLK DCTRCLKX Q[" + i + "] RWL[1] RWL[0] SACK1 SACK4 VSS STWL STWL VSS VDD VSS WE WL-" + (xx - 1) + "-0 " + pin_l), S110HDSP_array_XNYND1(xx, yy));
				} else {
					sc.addSubcell(("D[" + i + "]  DCTRCLK DCTRCLKX Q[" + i + "] RWL[1] RWL[0] SACK1 SACK4 VSS STWL STWL VSS VDD VSS WE WL-" + (xx - 1) + "-0 " + pin_l), S110HDSP_array_XNYND1(xx, yy));
				}
			}
			// Bits n to zz-1 get VSS in all four STWL positions. With zz = 3 (n = 1) this adds
			// D[1] and D[2] after the MID slice on D[0], so the total is always zz slices.
			for (int j = n; j < zz; j++) {
				if (bytewrite) {
					sc.addSubcell(("BWEN[" + j + "] D[" + j + "]  DCTRCLK DCTRCLKX Q[" + j + "] RWL[1] RWL[0] SACK1 SACK4 VSS VSS VSS VSS VDD VSS WE WL-" + (xx - 1) + "-0 " + pin_l), S110HDSP_array_XNYND1(xx, yy));
				} else {
					sc.addSubcell(("D[" + j + "]  DCTRCLK DCTRCLKX Q[" + j + "] RWL[1] RWL[0] SACK1 SACK4 VSS VSS VSS VSS VDD VSS WE WL-" + (xx - 1) + "-0 " + pin_l), S110HDSP_array_XNYND1(xx, yy));
				}
			}
		}
		//pcap
		sc.addSubcell(("RWL[1] RWL[0] VSS VSS VSS VSS VDD VSS WL-" + (xx - 1) + "-0"), S110HDSP_pcap_edgeN(xx));
		// Only this half gets the _st edge column, wired to DBL and STWL. The plain edge column
		// before it has VSS in its STWL positions.
		sc.addSubcell(("DBL RWL[1] RWL[0] VSS STWL STWL VSS VDD VSS WL-" + (xx - 1) + "-0"), S110HDSP_pcap_edgeN_st(xx));
		return addSubckt(sc);
	}
	/**
	 * Builds the left half. It holds zz plain slices with VSS in every STWL position and has no
	 * MID slice, no DBL pin and no STWL pin, unlike the right half.
	 */
	private Subckt S110HDSP_array_XNYNDN_left(final int xx, final int yy, final int zz) {
		String bwen = "";
		String mid_bwen = "";
		int n = zz / 2;
		if (bytewrite) {
			BWEN = "BWEN";
			bwen = "BWEN-" + (zz - 1) + "-0";
			mid_bwen = "BWEN[" + (n - 1) + "]";
		} else {
			BWEN = "";
			bwen = "";
			mid_bwen = "";
		}

		String name = "S110HDSP_array_X" + xx + "Y" + yy + "D" + zz + BWEN + "_left";
		Subckt sc = new Subckt(name);
		String pinlist = bwen + " D-" + (zz - 1) + "-0 DCTRCLK DCTRCLKX Q-" + (zz - 1) + "-0 RWL[1] RWL[0] SACK1 SACK4  VDD VSS WE  WL-" + (xx - 1) + "-0 ";
		String pin = "";
		if (yy == 32) {
			pin = " YAX-1-0  YX-7-0";
			pinlist = pinlist + pin;
		} else if (yy == 16) {
			pin = " YAX  YX-7-0";
			pinlist = pinlist + " YAX  YX-7-0";
		} else if (yy == 8) {
			pin = " YX-7-0";
			pinlist = pinlist + " YX-7-0";
		}

		sc.addOwnPin(pinlist);
		// One slice per bit, so bit j is wired to D[j] and Q[j]. With bytewrite set it is also
		// wired to BWEN[j].
		for (int j = 0; j < zz; j++) {
			if (bytewrite) {
				sc.addSubcell(("BWEN[" + j + "] D[" + j + "]  DCTRCLK DCTRCLKX Q[" + j + "] RWL[1] RWL[0] SACK1 SACK4 VSS VSS VSS VSS VDD VSS WE WL-" + (xx - 1) + "-0 " + pin), S110HDSP_array_XNYND1(xx, yy));
			} else {
				sc.addSubcell(("D[" + j + "]  DCTRCLK DCTRCLKX Q[" + j + "] RWL[1] RWL[0] SACK1 SACK4 VSS VSS VSS VSS VDD VSS WE WL-" + (xx - 1) + "-0 " + pin), S110HDSP_array_XNYND1(xx, yy));
			}
		}
		// Two edge columns of the same size are added. Their instance strings differ only in
		// spacing before the word-line range.
		sc.addSubcell(("RWL[1] RWL[0] VSS VSS VSS VSS VDD VSS WL-" + (xx - 1) + "-0"), S110HDSP_pcap_edgeN(xx));
		sc.addSubcell(("RWL[1] RWL[0] VSS VSS VSS VSS VDD VSS  WL-" + (xx - 1) + "-0"), S110HDSP_pcap_edgeN(xx));
		return addSubckt(sc);
	}
	/**
	 * Picks the control-logic pin list by column count. The YA address width grows with yy: YA-2-0
	 * for 8, YA-3-0 for 16, YA-4-0 for 32. Any other yy declares an empty pin list.
	 */
	private Subckt S110HDSP_LEAFCELL_Logic_YN(final int yy) {
		String name = "S110HDSP_LEAFCELL_Logic_Y" + yy;
		Subckt sc = leaf(name);
		if (sc == null)
			return null;
		String pinlist = "";
		if (yy == 16) {
			pinlist = "CEN CLK DCTRCLK DCTRCLKX EMCLK FB FCKX-7-0 OP-2-0 PXA-3-0 PXB-3-0 PXC-3-0 PXD-1-0 RWLL RWLR S-3-0 SACK1 SACK4 TieL " +
					"VDD VMINE VSS WE WEN XA-9-0 YA-3-0 YAX YX-7-0";
			// PYX is added only for 16 and 32 columns, the two cases that also declare YAX pins.
			sc.addSubcell(PinList.NULL(), S110HDSP_LEAFCELL_PYX());
		} else if (yy == 8) {
			pinlist = "CEN CLK DCTRCLK DCTRCLKX EMCLK FB FCKX-7-0 OP-2-0 PXA-3-0 PXB-3-0 PXC-3-0 PXD-1-0 RWLL RWLR S-3-0 SACK1 SACK4 TieL " +
					"VDD VMINE VSS WE WEN XA-9-0 YA-2-0 YX-7-0";
		} else if (yy == 32) {
			pinlist = "CEN CLK DCTRCLK DCTRCLKX EMCLK FB FCKX-7-0 OP-2-0 PXA-3-0 PXB-3-0 PXC-3-0 PXD-1-0 RWLL RWLR S-3-0 SACK1 SACK4 TieL " +
					"VDD VMINE VSS WE WEN XA-9-0 YA-4-0 YAX-1-0 YX-7-0";
			sc.addSubcell(PinList.NULL(), S110HDSP_LEAFCELL_PYX());
		}
		// Pins are declared after the PYX child in this method. Logic_common is added last in
		// every branch.
		sc.addOwnPin(pinlist);
		//logic
		sc.addSubcell(PinList.NULL(), S110HDSP_LEAFCELL_Logic_common());
		return addSubckt(sc);
	}
	/**
	 * Builds a row decoder for k word lines per side, using xdec = k/8 blocks of 8. The tier is
	 * chosen by xdec. For k equal to 32, 128 or 512 the generated name is the same as that of the
	 * XDEC4, XDEC16 or XDEC64 builders above.
	 */
	private Subckt S110HDSP_XDECN(final int k) {
		Subckt sc;
		int xdec = k / 8;
		sc = new Subckt("S110HDSP_XDEC" + xdec);
		// Predecode widths are capped at 3, so at most four positions each. For k = 512, xdec =
		// 64, giving PXB-3-0, PXC-3-0 (63/16 = 3) and PXD-0-0 (63/64 = 0).
		int mm = (xdec - 1) / 16;
		if (mm > 3) mm = 3;
		int m = (xdec - 1) / 4;
		if (m > 3) m = 3;
		String pinlist = "FCKX-7-0 PXA-3-0 PXB-" + m + "-0 PXC-" + mm + "-0 PXD-" + ((xdec - 1) / 64) + "-0 VDD VSS WLL-" + (k - 1) + "-0 WLR-" + (k - 1) + "-0";
		sc.addOwnPin(pinlist);
		// From 65 to 128 blocks the decoder uses 512-line XDEC64 tiers, one per PXD bit. For k =
		// 1024 (xdec = 128) u takes 0 and 1, giving WLL-511-0 and WLL-1023-512.
		if ((xdec <= 128) && (xdec > 64)) {
			int u = 0;
			for (int i = 0; i < xdec; i += 64) {
				sc.addSubcell(("FCKX-7-0 PXA-3-0 PXB-3-0 PXC-3-0 PXD[" + u + "] VDD VSS WLL-" + ((u + 1) * 512 - 1) + "-" + u * 512 + " WLR-" + ((u + 1) * 512 - 1) + "-" + u * 512), S110HDSP_XDEC64());
				u++;
			}
		} else if ((xdec <= 64) && (xdec > 16)) {
			int u = 0;
			for (int i = 0; i < xdec; i += 16) {
				// From 17 to 64 blocks the decoder uses one XDEC16 per PXC bit, 128 lines each.
				// For k = 512, u runs 0..3 over WLL-127-0 through WLL-511-384.
				sc.addSubcell("FCKX-7-0 PXA-3-0 PXB-3-0 PXC[" + u + "] PXD[0] VDD VSS WLL-" + ((u + 1) * 128 - 1) + "-" + u * 128 + " WLR-" + ((u + 1) * 128 - 1) + "-" + u * 128, S110HDSP_XDEC16());
				u++;
			}
		} else if (xdec <= 16) {
			// Exactly 4 blocks (k = 32) are wired as four 8-line leaf decoders, each on its own
			// PXA bit.
			if (xdec == 4) {
				sc.addSubcell("FCKX-7-0 PXA[0] PXB[0] PXC[0] PXD[0] VDD VSS WLL-7-0 WLR-7-0", S110HDSP_LEAFCELL_XDEC());
				sc.addSubcell("FCKX-7-0 PXA[1] PXB[0] PXC[0] PXD[0] VDD VSS WLL-15-8 WLR-15-8", S110HDSP_LEAFCELL_XDEC());
				sc.addSubcell("FCKX-7-0 PXA[2] PXB[0] PXC[0] PXD[0] VDD VSS WLL-23-16 WLR-23-16", S110HDSP_LEAFCELL_XDEC());
				sc.addSubcell("FCKX-7-0 PXA[3] PXB[0] PXC[0] PXD[0] VDD VSS WLL-31-24 WLR-31-24", S110HDSP_LEAFCELL_XDEC());
			} else {
				int u = 0;
				for (int i = 0; i < xdec; i += 4) {
					// Other sizes up to 16 blocks use one 32-line XDEC4 per PXB bit. For k = 128
					// (xdec = 16), u runs 0..3 over WLL-31-0 through WLL-127-96.
					sc.addSubcell("FCKX-7-0 PXA-3-0 PXB[" + u + "] PXC[0] PXD[0] VDD VSS WLL-" + ((u + 1) * 32 - 1) + "-" + u * 32 + " WLR-" + ((u + 1) * 32 - 1) + "-" + u * 32, S110HDSP_XDEC4());
					u++;
				}
			}
		}
		return (addSubckt(sc));
	}
	/**
	 * Builds the column mux and sense/write cell for yy bit lines through leaf. The cell name
	 * gains _BW in byte-write mode, and the BWEN field is set to match before the pin list reads
	 * it.
	 */
	private Subckt S110HDSP_LEAFCELL_YMXNSAWR(final int yy) {
		Subckt sc;
		String name = "";
		if (bytewrite) {
			BWEN = "BWEN";
			name = "S110HDSP_LEAFCELL_YMX" + yy + "SAWR_BW";
		} else {
			BWEN = "";
			name = "S110HDSP_LEAFCELL_YMX" + yy + "SAWR";
		}
		sc = leaf(name);
		if (sc == null)
			return null;
		String pinlist = "";
		if (yy == 16) {
			pinlist = ("BL-" + (yy - 1) + "-0 BLX-" + (yy - 1) + "-0 " + BWEN + " CLK CLKX DATA DOUT SACK1 SACK4 " +
					"VDD VSS WE YAX YX-7-0");
			// 16 and 32 columns share the SA_Y16Y32 sense cell. The mux builder is passed yy, so
			// it produces the YMUX16 or YMUX32 cell.
			sc.addSubcell(PinList.NULL(), S110HDSP_LEAFCELL_SA_Y16Y32());
			sc.addSubcell(PinList.NULL(), S110HDSP_LEAFCELL_YMUX16(yy));
			sc.addSubcell(PinList.NULL(), inv());
			// BWTieL is added only when byte-write is off. In all three branches it is the last
			// optional child.
			if (!bytewrite)
				sc.addSubcell(PinList.NULL(), S110HDSP_LEAFCELL_BWTieL());
		} else if (yy == 8) {
			pinlist = ("BL-" + (yy - 1) + "-0 BLX-" + (yy - 1) + "-0 " + BWEN + " CLK CLKX DATA DOUT SACK1 SACK4 VDD " +
					"VSS WE YX-7-0");
			sc.addSubcell(PinList.NULL(), S110HDSP_LEAFCELL_SA8());
			sc.addSubcell(PinList.NULL(), S110HDSP_LEAFCELL_YMUX8());
			sc.addSubcell(PinList.NULL(), inv());
			if (!bytewrite)
				sc.addSubcell(PinList.NULL(), S110HDSP_LEAFCELL_BWTieL());
		} else if (yy == 32) {
			pinlist = ("BL-" + (yy - 1) + "-0 BLX-" + (yy - 1) + "-0 " + BWEN + " CLK CLKX DATA DOUT SACK1 SACK4 VDD " +
					"VSS WE YAX-1-0 YX-7-0");
			sc.addSubcell(PinList.NULL(), S110HDSP_LEAFCELL_SA_Y16Y32());
			sc.addSubcell(PinList.NULL(), S110HDSP_LEAFCELL_YMUX32(yy));
			sc.addSubcell(PinList.NULL(), inv());
			if (!bytewrite)
				sc.addSubcell(PinList.NULL(), S110HDSP_LEAFCELL_BWTieL());
		}
		sc.addOwnPin(pinlist);
		// DATAIN is added for every yy, after the branch and after pins are declared.
		sc.addSubcell(PinList.NULL(), S110HDSP_LEAFCELL_DATAIN());
		return addSubckt(sc);
	}
	/**
	 * Builds the single-port core. It contains a discharge cell, right and left array halves, an
	 * STWL driver, control logic and a row decoder. Its name gets _BW and _S suffixes from the
	 * flags.
	 */
	protected Subckt S110HDSP_XNYMDB(final int x, final int y, final int z) {
		String name = "S110HDSP_X" + x + "Y" + y + "D" + z;
		Subckt sc;
		if (bytewrite) {
			name = name + "_BW";
		}
		// When sop is set, the shared field S is set to S-3-0 here. This method's own pin list
		// writes S-3-0 directly.
		if (sop) {
			S = "S-3-0";
			name = name + "_S";
		}
		// k is z/2 rounded up and tmp is z/2 rounded down. For z = 5, k = 3 bits go to the left
		// half (D-2-0) and tmp = 2 bits go to the right half (D-4-3).
		int k = ((z / 2) + (z % 2));
		int tmp = (z / 2);
		sc = new Subckt(name);
		// number of address bits: log2(x * y), rounded up
		double add1 = (Math.log(x * y) / Math.log(2));
		String sadd = String.valueOf(add1);
		float add2 = Float.parseFloat(sadd);
		// The logarithm goes through a String and a float before Math.round. If the rounded value
		// is below the exact logarithm it is raised by one. So x*y = 8192 gives 13, while 2560
		// (log2 about 11.32) rounds to 11 and is raised to 12.
		int address = Math.round(add2);
		if (address < add1) {
			address++;
		}
		String pin = "";
		if (bytewrite) {
			// BWEN is set to the full data-width range and read into pin right below. The right
			// and left builders overwrite this field, so pin must be built before they run.
			BWEN = "BWEN-" + (z - 1) + "-0";
		} else
			BWEN = "";
		pin = BWEN + " WEN VMINE S-3-0 Q-" + (z - 1) + "-0 D-" + (z - 1) + "-0 CLK CEN " +
				"A-" + (address - 1) + "-0 VDD VSS";
		String pin_l = "";
		// pin_l is only passed to child instances. The core's own pin list carries no Y-select
		// pins.
		if (y == 32) {
			pin_l = " YAX-1-0  YX-7-0";
		} else if (y == 16) {
			pin_l = " YAX  YX-7-0";
		} else if (y == 8) {
			pin_l = " YX-7-0";
		}

		sc.addOwnPin(pin);
		//discharge cell
		sc.addSubcell(("DBL STWL OP-2-0 VDD VSS"), S110HDSP_LEAFCELL_DischargeCells());

		if (bytewrite) {
			// The right half receives the upper tmp bits and the right word lines (WLR). The left
			// half receives the lower k bits and WLL. Both get the same Y-select tail.
			sc.addSubcell(("BWEN-" + (z - 1) + "-" + k + " D-" + (z - 1) + "-" + k + " DBL DCTRCLK DCTRCLKX Q-" + (z - 1) + "-" + k + " RWLR VSS SACK1 SACK4 STWL VDD VSS WE WLR-" + (x - 1) + "-0 " + pin_l), S110HDSP_array_XNYNDN_right(x, y, tmp));

			sc.addSubcell(("BWEN-" + (k - 1) + "-0 D-" + (k - 1) + "-0 DCTRCLK DCTRCLKX Q-" + (k - 1) + "-0 RWLL VSS SACK1 SACK4 VDD VSS WE WLL-" + (x - 1) + "-0 " + pin_l), S110HDSP_array_XNYNDN_left(x, y, k));
		} else {
			sc.addSubcell(("D-" + (z - 1) + "-" + k + " DBL DCTRCLK DCTRCLKX Q-" + (z - 1) + "-" + k + " RWLR VSS SACK1 SACK4 STWL VDD VSS WE WLR-" + (x - 1) + "-0 " + pin_l), S110HDSP_array_XNYNDN_right(x, y, tmp));
			sc.addSubcell(("D-" + (k - 1) + "-0 DCTRCLK DCTRCLKX Q-" + (k - 1) + "-0 RWLL VSS SACK1 SACK4  VDD VSS WE WLL-" + (x - 1) + "-0 " + pin_l), S110HDSP_array_XNYNDN_left(x, y, k));
		}
		sc.addSubcell(("EMCLK STWL VDD VSS "), S110HDSP_LEAFCELL_STWL_DEC());
		String Logic_pin = "";
		// This is the shared prefix of the logic instance string. The branches below append TIEL
		// padding, the address bus and the Y-select pins.
		Logic_pin = "CEN CLK DCTRCLK DCTRCLKX EMCLK DBL FCKX-7-0 OP-2-0 PXA-3-0 PXB-3-0 PXC-3-0 PXD-1-0 RWLL RWLR S-3-0 SACK1 SACK4 TIEL VDD VMINE VSS WE WEN ";
		if (y == 16) {
			if (address < 14) {
				// Pads with 14 - address TIEL tokens for 16 columns. For example, address 12 gives
				// 2 tokens. The 8-column branch pads to 13 and the 32-column branch pads to 15. No
				// padding is added once the address reaches that count.
				for (int i = 13; i > address - 1; i--)
					Logic_pin += (" TIEL ");
			}
			Logic_pin += (" A-" + (address - 1) + "-0 YAX YX-7-0");
			sc.addSubcell(Logic_pin, S110HDSP_LEAFCELL_Logic_YN(y));
		} else if (y == 8) {
			if (address < 13) {
				for (int i = 12; i > address - 1; i--)
					Logic_pin += (" TIEL ");
			}
			Logic_pin += (" A-" + (address - 1) + "-0 YX-7-0");
			sc.addSubcell(Logic_pin, S110HDSP_LEAFCELL_Logic_YN(y));
		} else if (y == 32) {
			if (address < 15) {
				for (int i = 14; i > address - 1; i--)
					Logic_pin += (" TIEL ");
			}
			Logic_pin += (" A-" + (address - 1) + "-0 YAX-1-0 YX-7-0");
			sc.addSubcell(Logic_pin, S110HDSP_LEAFCELL_Logic_YN(y));
		}
		//xdec
		int xdec = (x / 8);
		String pxb = "";
		String pxc = "";
		String pxd = "";
		// Same capped widths as XDECN computes internally, except that PXD is capped at 1. For x =
		// 256 (xdec = 32) this gives PXB-3-0, PXC-1-0 and PXD-0-0.
		pxb = ("PXB-" + ((xdec - 1) / 4 > 3 ? 3 : (xdec - 1) / 4) + "-0");
		pxc = ("PXC-" + ((xdec - 1) / 16 > 3 ? 3 : (xdec - 1) / 16) + "-0");
		pxd = ("PXD-" + ((xdec - 1) / 64 > 1 ? 1 : (xdec - 1) / 64) + "-0");
		String xdec_pins = "FCKX-7-0 PXA-3-0 " + pxb + " " + pxc + " " + pxd + " VDD VSS WLL-" + (x - 1) + "-0 WLR-" + (x - 1) + "-0";
		sc.addSubcell(xdec_pins, S110HDSP_XDECN(x));
		return addSubckt(sc);
	}
	/**
	 * Overrides the superclass's top. It builds the outer cell, instances the core with
	 * single-port names, and adds the CAF control block, a tie cell and one DIO block per data
	 * bit.
	 */
	@Override
	protected Subckt top(final int x, final int y, final int z) {
		String name = "S110HDPD_X" + x + "Y" + y + "D" + z;
		if (bytewrite) {
			name = name + "_BW";
		}
		if (sop) {
			S = "S-3-0";
			name = name + "_S";
		}
		Subckt sc = new Subckt(name);
		// Same address-width calculation as in S110HDSP_XNYMDB, so the A bus passed to the core
		// has the width the core declared.
		double add1 = (Math.log(x * y) / Math.log(2));
		String sadd = String.valueOf(add1);
		float add2 = Float.parseFloat(sadd);
		int address = Math.round(add2);
		if (address < add1) {
			address++;
		}
		String BWEN_sp = "";
		String BWEN_dp = "";
		String pinlist = "";
		String sp_pinlist = "";
		// Byte-write mode adds one BWEN range to the core's pins and two ranges, one per port, to
		// the outer pins.
		if (bytewrite) {
			BWEN_sp = "BWEN-" + (z - 1) + "-0";
			BWEN_dp = ("BWEN_PA-" + (z - 1) + "-0 BWEN_PB-" + (z - 1) + "-0");
		} else {
			BWEN_sp = "";
			BWEN_dp = "";
		}
		sp_pinlist = BWEN_sp + " WEN VMINE S-3-0 Q-" + (z - 1) + "-0 D-" + (z - 1) + "-0 CLK CEN A-" + (address - 1) + "-0 VDD VSS";
		// The outer pins use per-port names (ADR_, DIN_, Q and control pins with _PA or _PB). The
		// core's D, Q and A nets are internal and are reached through the CAF and DIO instances.
		pinlist = BWEN_dp + " ADR_PA-" + (address - 1) + "-0 ADR_PB-" + (address - 1) + "-0 CEN_PA CEN_PB CLK_PA CLK_PB CLK_T DIN_PA-" + (z - 1) + "-0 DIN_PB-" + (z - 1) + "-0 QA-" + (z - 1) + "-0 QB-" + (z - 1) + "-0 S-3-0 TEST1 VAL_PA VAL_PB VDD VSS WEN_PA WEN_PB";


		sc.addOwnPin(pinlist);

		// XNYMDB
		sc.addSubcell(sp_pinlist, S110HDSP_XNYMDB(x, y, z));

		// Builds 14 - address Tie_low tokens. The same padding is placed before each of the three
		// address buses, matching the fixed 13-down-to-0 ranges that CAF declares.
		String tiel = "";
		if (address < 14) {
			for (int i = 13; i > address - 1; i--)
				tiel += (" Tie_low ");
		}
		// With address 13, one Tie_low precedes each of ADR_PA-12-0, ADR_PB-12-0 and A-12-0 in
		// this instance string.
		sc.addSubcell(tiel + "ADR_PA-" + (address - 1) + "-0 " + tiel + "ADR_PB-" + (address - 1) + "-0" + tiel + " A-" + (address - 1) + "-0 BSEL_A BSEL_B CEN_PA CEN_PB CLKI CLK_PA CLK_PB CLK_T DSEL_A DSEL_B EMCLK QSEL_A QSEL_B SACK1 " +
										 "TEST1 VAL_PA VAL_PB VDD VSS WEN WEN_PA WEN_PB", S110HDDP_SYN_CAF());
		// The Tie_low net used for padding is connected through this tie cell, whose first pin is
		// named TieL.
		sc.addSubcell("Tie_low VDD VSS", S110HDSP_LEAFCELL_TieL());

		//cycle Z
		for (int i = 0; i < z; i++) {
			// DIO
			sc.addSubcell("BSEL_A BSEL_B BWEN[" + i + "] BWEN_PA[" + i + "] BWEN_PB[" + i + "] D[" + i + "]  DIN_PA[" + i + "] DIN_PB[" + i + "] " +
							"Q[" + i + "] DSEL_A DSEL_B QA[" + i + "] QB[" + i + "] QSEL_A QSEL_B VDD VSS", S110HDDP_SYN_DIO());
		}
		// Reached after z DIO instances have been added. Bit i names D[i], Q[i], DIN_PA[i],
		// DIN_PB[i], QA[i], QB[i] and the per-bit BWEN nets. When z is 0 the loop adds none.
		return addSubckt(sc);
	}
}
