/*
 * Builds a netlist for a memory with A and B ports as a tree of Subckt objects, sized by row
 * count, column mux and data width. top hands off to S110HDDP_XNYMDB, which places tie cells,
 * read-wordline decoders, SOP cells, left and right column blocks, left and right array halves,
 * one row decoder per port and one logic block per port. Each of these comes from the private
 * builders here, called bottom-up. Every builder makes a Subckt, declares its ports with addOwnPin
 * and adds children with addSubcell, whose connection string matches the child's ports by
 * position. Ranges are written NAME-high-low, as in WL-15-8, and single bits as NAME[i]. All
 * builders but the top one return through addSubckt, and the top one reads the inherited
 * bytewrite, redundancy and sop flags and sets the inherited S.
 */
package cdl;

/**
 * The builders are private and reached only through the top override at the end.
 */
public class S110HD2P_CDL_CM  extends S110HDSPMemNetlist{

	/**
	 * The pw/pl/nw/nl entries travel in the same string as the pins. Like every leaf builder here,
	 * it returns null before adding pins when leaf yields null.
	 */
	private Subckt inv() {
		Subckt block = leaf("inv");
		if (block == null) return null;

		String pinlist;
		pinlist = "A VDDP VSS Y pw=1u pl=130n nw=1u nl=130n";
 

		block.addOwnPin(pinlist);
		return addSubckt(block);
	}
	
	/**
	 * Same pattern as inv, with EN and ENX ahead of the supplies.
	 */
	private Subckt tgate() {
		Subckt block = leaf("tgate");
		if (block == null) return null;

		String pinlist;
		pinlist = "A EN ENX VDDP VSS Y pw=1u pl=130n nw=1u nl=130n";
 

		block.addOwnPin(pinlist);
		return addSubckt(block);
	}
	
	/**
	 * Its first pin, Tie_high, is the output net, so the top block's instances put TieHA or TieHB
	 * first.
	 */
	private Subckt S110HDDP_TieH() {
		Subckt block = leaf("S110HDDP_TieH");
		if (block == null) return null;

		String pinlist;
		pinlist = "Tie_high VDDP VSS";
 

		block.addOwnPin(pinlist);
		return addSubckt(block);
	}
	
	/**
	 * Registered under a leaf name that differs from the method name. Its last pin, pull0, is the
	 * output, so the top block's instances put TieLA or TieLB last.
	 */
	private Subckt S110HDDP_TieL() {
		Subckt block = leaf("S110HDDP_Tie_low_x_n1up0.4u");
		if (block == null) return null;

		String pinlist;
		pinlist = "VDDP VSS pull0";
 

		block.addOwnPin(pinlist);
		return addSubckt(block);
	}
	
	/**
	 * inv and tgate are attached as children with PinList.NULL() in place of a connection string.
	 * The top block ties CLK and RDE low and CLKX and WLCKX high, and RWLL drives RWLA or RWLB.
	 */
	private Subckt S110HDDP_RWL_DEC() {
		Subckt block = leaf("S110HDDP_RWL_DEC");
		if (block == null) return null;

		String pinlist;
		pinlist = "CLK CLKX RDE RWLL VDDP VSS WLCKX";
 

		block.addOwnPin(pinlist);
		block.addSubcell(PinList.NULL(), inv());
		block.addSubcell(PinList.NULL(), tgate());
		return addSubckt(block);
	}
	
	private Subckt nand2() {
		Subckt block = leaf("nand2");
		if (block == null) return null;

		String pinlist;
		pinlist = "A B VDDP VSS Y pw=1u pl=130.0n nw=1u nl=130.0n";
 

		block.addOwnPin(pinlist);
		return addSubckt(block);
	}
	
	private Subckt nor2() {
		Subckt block = leaf("nor2");
		if (block == null) return null;

		String pinlist;
		pinlist = "A B VDDP VSS Y pw=1u pl=130n nw=1u nl=130n";
 

		block.addOwnPin(pinlist);
		return addSubckt(block);
	}
	
	/**
	 * The top block feeds S[3] and S[2] from S[3] S[2] when sop is set and from TieHB otherwise.
	 */
	private Subckt S110HDDP_SOP() {
		Subckt block = leaf("S110HDDP_SOP");
		if (block == null) return null;

		String pinlist;
		pinlist = "DBL EMCLK S[3] S[2] STWL VDDP VSS";
 

		block.addOwnPin(pinlist);
		return addSubckt(block);
	}
	
	/**
	 * Decoder leaf for eight word lines: eight FCKX inputs, one bit each of PXA, PXB and PXC, and
	 * outputs WL-7-0. The composed decoders below tile it.
	 */
	private Subckt S110HDDP_XDEC() {
		Subckt block = leaf("S110HDDP_XDEC");
		if (block == null) return null;

		String pinlist;
		pinlist = "FCKX-7-0 VDDP VSS PXA PXB PXC WL-7-0";
 

		block.addOwnPin(pinlist);
		return addSubckt(block);
	}
	
	/**
	 * Tiles rows/8 XDEC leaves, each on one PXA bit and a slice of eight word lines. For rows=32,
	 * n=4, so the port is PXA-3-0 and instance i=2 gets PXA[2] and WL-23-16.
	 */
	private Subckt S110HDDP_XDEC4N(int rows) {
		String name = "S110HDDPH_XDEC4_"+rows;
		Subckt block = new Subckt(name);
		int n = rows/8;
		String pinlist = " FCKX-7-0 VDDP VSS WL-"+(rows-1)+"-0 PXA-"+(n-1)+"-0 PXB PXC";
		block.addOwnPin(pinlist);
		
		Subckt bitcell = S110HDDP_XDEC();

		for(int i = 0; i<n;i++){
			block.addSubcell("FCKX-7-0 PXA["+i+"] PXB PXC VDDP VSS WL-"+((i+1)*8-1)+"-"+(i*8), bitcell);
		}
		
		return addSubckt(block);
		
	}
	
	/**
	 * Each group of 32 word lines comes from one XDEC4N(32), picked by its own PXB bit, while
	 * PXA-3-0 is shared. For rows=128, n=4 and instance 1 drives WL-63-32 with PXB[1].
	 */
	private Subckt S110HDDP_XDEC16N(int rows) {
		String name = "S110HDDPH_XDEC16_"+rows;
		Subckt block = new Subckt(name);
		int n = rows/32;
		String pinlist = "FCKX-7-0 VDDP VSS WL-"+(rows-1)+"-0 PXA-3-0 PXB-"+(n-1)+"-0 PXC";
		block.addOwnPin(pinlist);
		
		// Created once before the loop, so all n instances share the same 32-row child.
		Subckt bitcell = S110HDDP_XDEC4N(32);

		for(int i = 0; i<n;i++){
			block.addSubcell("FCKX-7-0 VDDP VSS WL-"+((i+1)*32-1)+"-"+(i*32)+" PXA-3-0 PXB["+i+"] PXC", bitcell);
		}
		
		return addSubckt(block);
		
	}
	
	/**
	 * The same scheme one level up: rows/128 copies of XDEC16N(128), each on a 128-line slice. For
	 * rows=256 the copies get WL-127-0 and WL-255-128.
	 */
	private Subckt S110HDSP_XDEC64N(int rows) {
		String name = "S110HDDPH_XDEC64_"+rows;
		Subckt block = new Subckt(name);
		int n = rows/128;
		String pinlist = "FCKX-7-0 VDDP VSS WL-"+(rows-1)+"-0 PXA-3-0 PXB-3-0 PXC-"+(n-1)+"-0";
		block.addOwnPin(pinlist);
		
		Subckt bitcell = S110HDDP_XDEC16N(128);

		for(int i = 0; i<n;i++){
			block.addSubcell("FCKX-7-0 VDDP VSS WL-"+((i+1)*128-1)+"-"+(i*128)+" PXA-3-0 PXB-3-0 PXC-"+(n-1)+"-0", bitcell);
		}
		
		return addSubckt(block);
		
	}

	/**
	 * Flat row decoder used by the top block: one XDEC leaf per eight word lines, xdec=N/8 of
	 * them. PXA cycles through four bits, PXB through at most four, and PXC advances every 16
	 * leaves.
	 */
	private Subckt S110HDDP_XDECN(int N) {
		int xdec = N/8;
		Subckt block = new Subckt("S110HDDP_XDEC_X"+N);
		// PXB is capped at four bits and PXC gains a bit per 16 leaves. For N=256, xdec=32: 31/4=7
		// exceeds 3, giving PXB-3-0, and 31/16=1 gives PXC-1-0. For N=64, xdec=8 gives PXB-1-0 and
		// PXC-0-0.
		String pinlist = "FCKX-7-0 VDDP VSS WL-"+(N-1)+"-0 PXA-3-0 PXB-"+((xdec-1)/4>3? 3:(xdec-1)/4 )+"-0 PXC-"+((xdec-1)/16)+"-0 ";
		block.addOwnPin(pinlist);
		
		// Leaves are added from the top slice down. For N=256, i=31 gets PXA[3], PXB[7-4]=PXB[3],
		// PXC[1] and WL-255-248, and i=13 gets PXA[1], PXB[3], PXC[0] and WL-111-104.
		for (int i = xdec-1; i >=0 ;i--){
			String px = "PXA["+ i%4+"] ";
			// Within 32 leaves the PXB index is i/4, folded into 0..3 by subtracting 4, and from
			// i=32 the count restarts at i-32. For i=40, (40-32)/4=2 gives PXB[2], and 40/16 gives
			// PXC[2].
			if (i<32)
				px += "PXB["+ ((i/4)>3? (i/4-4):(i/4)) +"] ";
			else
				px += "PXB["+ (((i-32)/4)>3? ((i-32)/4-4):((i-32)/4))+"] ";
			px += "PXC["+ (i/16)+"] ";
			// A fresh S110HDDP_XDEC() call per leaf. The connection order (FCKX, supplies,
			// PXA/PXB/PXC, WL) follows the leaf's port list.
			block.addSubcell("FCKX-7-0 VDDP VSS "+px+" WL-"+((i+1)*8-1) +"-"+  (i*8) , S110HDDP_XDEC());

		}
		
		return addSubckt(block);
	}
	
	/**
	 * Basic cell with A and B bit lines and word lines, attached to the 2x2 leaves through
	 * PinList.NULL().
	 */
	private Subckt BITCELL8T() {
		Subckt block = leaf("BITCELL8T");
		if (block == null) return null;

		String pinlist;
		pinlist = " BA BB BXA BXB VDDC VSS WLA WLB";
 

		block.addOwnPin(pinlist);
		return addSubckt(block);
	}
	
	/**
	 * In the feedback edge blocks its BXB joins the edge column's BXB0 through net037, and DUM_BL
	 * joins DBL.
	 */
	private Subckt S110HDDP_bitcell_RWLA() {
		Subckt block = leaf("S110HDDP_bitcell_RWLA");
		if (block == null) return null;

		String pinlist;
		pinlist = "BXB DUM_BL RWL[0] RWL[1] VDDC VSS";
 

		block.addOwnPin(pinlist);
		block.addSubcell(PinList.NULL(), S110HDDP_bitcell_st());
		block.addSubcell(PinList.NULL(), S110HDDP_blstrap_half());
		return addSubckt(block);
	}
	
	/**
	 * The arrays attach one half strap per column, either on BLB[i]/BLXB[i] or on an internal net
	 * pair.
	 */
	private Subckt S110HDDP_blstrap_half() {
		Subckt block = leaf("S110HDDP_blstrap_half");
		if (block == null) return null;

		String pinlist;
		pinlist = "BB BXB VDDC VSS";
 

		block.addOwnPin(pinlist);
		return addSubckt(block);
	}
	
	/**
	 * Full strap with separate lower and upper ends. The builders below tie both ends of each pair
	 * to the same net.
	 */
	private Subckt S110HDDP_blstrap() {
		Subckt block = leaf("S110HDDP_blstrap");
		if (block == null) return null;

		String pinlist;
		pinlist = "BBD BBU BXBD BXBU VDDC VSS";
 

		block.addOwnPin(pinlist);
		return addSubckt(block);
	}
	
	private Subckt S110HDDP_bitcell_st_stwl() {
		Subckt block = leaf("S110HDDP_bitcell_st_stwl");
		if (block == null) return null;

		String pinlist;
		pinlist = "BA BB BXA BXB VDDC VSS WLA";
 

		block.addOwnPin(pinlist);
		return addSubckt(block);
	}
	
	/**
	 * Spans four WLA lines and exposes bit pins only at positions 0 and 3.
	 */
	private Subckt S110HDDP_bitcell_st4a_TW() {
		Subckt block = leaf("S110HDDP_bitcell_st4a_TW");
		if (block == null) return null;

		String pinlist;
		pinlist = "BB0 BB3 BXB0 BXB3 VDDC VSS WLA[3] WLA[2] WLA[1] WLA[0]";
 

		block.addOwnPin(pinlist);
		block.addSubcell(PinList.NULL(), S110HDDP_bitcell_st_stwl());
		return addSubckt(block);
	}
	
	/**
	 * Same pins and children as S110HDDP_bitcell_STWLA; only the leaf name differs, which gives
	 * the right feedback block its own cell.
	 */
	private Subckt S110HDDP_bitcell_STWLA_right() {
		Subckt block = leaf("S110HDDP_bitcell_STWLA_right");
		if (block == null) return null;

		String pinlist;
		pinlist = "BB0 BXB0 STWLA VDDC VSS";
 

		block.addOwnPin(pinlist);
		block.addSubcell(PinList.NULL(), S110HDDP_bitcell_st4a_TW()); 
		block.addSubcell(PinList.NULL(), S110HDDP_blstrap_half());	
		return addSubckt(block);
	}
	
	private Subckt S110HDDP_bitcell_STWLA() {
		Subckt block = leaf("S110HDDP_bitcell_STWLA");
		if (block == null) return null;

		String pinlist;
		pinlist = "BB0 BXB0 STWLA VDDC VSS";
 

		block.addOwnPin(pinlist);
		block.addSubcell(PinList.NULL(), S110HDDP_bitcell_st4a_TW()); 
		block.addSubcell(PinList.NULL(), S110HDDP_blstrap_half());
		

		return addSubckt(block);
	}
	
	private Subckt S110HDDP_bitcell_st() {
		Subckt block = leaf("S110HDDP_bitcell_st");
		if (block == null) return null;

		String pinlist;
		pinlist = "BA BB BXA BXB VDDC VSS WLA";
 

		block.addOwnPin(pinlist);
		return addSubckt(block);
	}
	
	/**
	 * Eight-row stack whose ends BXB0 and BXB7 are exposed so instances can be chained. st8b is
	 * the same except its dummy pin is named DUM_BL.
	 */
	private Subckt S110HDDP_bitcell_st8a() {
		Subckt block = leaf("S110HDDP_bitcell_st8a");
		if (block == null) return null;

		String pinlist;
		pinlist = "BXB0 BXB7 DUMBL VDDC VSS WLA-7-0";
 

		block.addOwnPin(pinlist);
		block.addSubcell(PinList.NULL(), S110HDDP_bitcell_st());
		return addSubckt(block);
	}
	
	private Subckt S110HDDP_bitcell_st8b() {
		Subckt block = leaf("S110HDDP_bitcell_st8b");
		if (block == null) return null;

		String pinlist;
		pinlist = "BXB0 BXB7 DUM_BL VDDC VSS WLA-7-0";
 

		block.addOwnPin(pinlist);
		block.addSubcell(PinList.NULL(), S110HDDP_bitcell_st());
		return addSubckt(block);
	}
	
	private Subckt nand3() {
		Subckt block = leaf("nand3");
		if (block == null) return null;

		String pinlist;
		pinlist = "A B C VDDP VSS Y pw=1u pl=130.0n nw=1u nl=130.0n";
 

		block.addOwnPin(pinlist);
		return addSubckt(block);
	}
	
	private Subckt tinv() {
		Subckt block = leaf("tinv");
		if (block == null) return null;

		String pinlist;
		pinlist = "A CLK CLKX VDDP VSS Y pw=1u pl=130n nw=1u nl=130n";
 

		block.addOwnPin(pinlist);
		return addSubckt(block);
	}
	
	
	/**
	 * Control logic with a 13-bit address A-12-0. The top block fills it by position, so each
	 * connection list must supply nets in exactly this order and count.
	 */
	private Subckt S110HDDP_LEAFCELL_LOGIC() {
		Subckt block = leaf("S110HDDP_LEAFCELL_LOGIC");
		if (block == null) return null;

		String pinlist;
		pinlist = "CEN CLK DCTRCLK DCTRCLKX EMCLK FB FCKX-7-0 PXA-3-0 PXB-3-0 PXC-3-0 S-1-0 VMINE RDE SACK1 SACK4 VDDP VSS WE WEN A-12-0 YAX YX-7-0 ";
 

		block.addOwnPin(pinlist);
		return addSubckt(block);
	}
	

	/**
	 * Single-port column mux, sense and write leaf for one data bit. The pin list depends on mux:
	 * 16 uses YX-7-0 plus YAX rather than 16 select lines, and a mux other than 2, 4, 8 or 16
	 * leaves the list empty.
	 */
	private Subckt S110HDDP_YMXNSAWR_BW(int mux) {
		String name = "S110HDDP_YMX"+mux+"SAWR_BW";
		
		Subckt block = leaf(name);
		if (block == null) return null;

		String pinlist = "";
		if (mux == 16)
			pinlist = "BL-15-0 BLX-15-0 BWEN CLK CLKX DATA  DOUT SACK1 SACK4 VDDP VSS  WE YAX YX-7-0 ";
		else if (mux == 8)
			pinlist = "BL-7-0 BLX-7-0 BWEN CLK CLKX DATA  DOUT SACK1 SACK4 VDDP VSS  WE YX-7-0 ";
		else if (mux == 4)
			pinlist = "BL-3-0 BLX-3-0 BWEN CLK CLKX DATA  DOUT SACK1 SACK4 VDDP VSS  WE YX-3-0 ";
		else if (mux == 2)
			pinlist = "BL-1-0 BLX-1-0 BWEN CLK CLKX DATA  DOUT SACK1 SACK4 VDDP VSS  WE YX-1-0 ";

 
		block.addOwnPin(pinlist);
		return addSubckt(block);
	}
	
	/**
	 * Pairs two single-port leaves into one A/B bit slice. The B copy is added first and the A
	 * copy second, each on its own port's BL, BLX, BWEN, CLK, DATA, DOUT, SACK, WE and select
	 * nets; for mux=8 the A copy gets BLA-7-0 and YXA-7-0.
	 */
	private Subckt S110HDDP_YMXNSAWR_AB_BW(int mux) {
		String name = "S110HDDP_YMX"+mux+"SAWR_AB_BW";
		
		Subckt block = new Subckt(name);
		     
		String pinlist="";
		pinlist = "BLA-"+(mux-1)+"-0 BLB-"+(mux-1)+"-0 BLXA-"+(mux-1)+"-0 BLXB-"+(mux-1)+"-0 BWENA BWENB CLKA CLKB CLKXA CLKXB DATAA DATAB DOUTA DOUTB" +
				" SACK1A SACK1B SACK4A SACK4B VDDP VSS WEA WEB ";
		// The select tail must line up with the child's: for mux 16, YAXA and YAXB follow the
		// eight YX lines.
		if (mux == 2) 
			pinlist += " YXA-1-0 YXB-1-0";
		else if (mux == 4)
			pinlist += " YXA-3-0 YXB-3-0";
		else if (mux == 8)
			pinlist += " YXA-7-0 YXB-7-0";
		else if  (mux == 16)
			pinlist += " YXA-7-0 YXB-7-0 YAXA YAXB";
			
		block.addOwnPin(pinlist);
		Subckt bitcell = S110HDDP_YMXNSAWR_BW(mux);

		if (mux == 16 ) {
			block.addSubcell("BLB-"+(mux-1)+"-0 BLXB-"+(mux-1)+"-0 BWENB CLKB CLKXB DATAB DOUTB SACK1B" +
				" SACK4B VDDP VSS WEB YAXB YXB-7-0", bitcell);
			block.addSubcell("BLA-"+(mux-1)+"-0 BLXA-"+(mux-1)+"-0 BWENA CLKA CLKXA DATAA DOUTA SACK1A" +
				" SACK4A VDDP VSS WEA YAXA YXA-7-0", bitcell);
		}
		else if (mux == 8) {
			block.addSubcell("BLB-"+(mux-1)+"-0 BLXB-"+(mux-1)+"-0 BWENB CLKB CLKXB DATAB DOUTB SACK1B" +
					" SACK4B VDDP VSS WEB YXB-7-0", bitcell);
				block.addSubcell("BLA-"+(mux-1)+"-0 BLXA-"+(mux-1)+"-0 BWENA CLKA CLKXA DATAA DOUTA SACK1A" +
					" SACK4A VDDP VSS WEA YXA-7-0", bitcell);
		}
		else if (mux == 4) {
			block.addSubcell("BLB-"+(mux-1)+"-0 BLXB-"+(mux-1)+"-0 BWENB CLKB CLKXB DATAB DOUTB SACK1B" +
					" SACK4B VDDP VSS WEB YXB-3-0", bitcell);
				block.addSubcell("BLA-"+(mux-1)+"-0 BLXA-"+(mux-1)+"-0 BWENA CLKA CLKXA DATAA DOUTA SACK1A" +
					" SACK4A VDDP VSS WEA YXA-3-0", bitcell);
		}
		else if (mux == 2) {
			block.addSubcell("BLB-"+(mux-1)+"-0 BLXB-"+(mux-1)+"-0 BWENB CLKB CLKXB DATAB DOUTB SACK1B" +
					" SACK4B VDDP VSS WEB YXB-1-0", bitcell);
				block.addSubcell("BLA-"+(mux-1)+"-0 BLXA-"+(mux-1)+"-0 BWENA CLKA CLKXA DATAA DOUTA SACK1A" +
					" SACK4A VDDP VSS WEA YXA-1-0", bitcell);
		}
		
		return addSubckt(block);
	}
	
	
	/**
	 * One half of the data path: bits copies of the A/B slice, with copy i on bit lines i*mux to
	 * (i+1)*mux-1 and on bit i of BWEN, DATA and DOUT. The name carries mux, bits and side, e.g.
	 * S110HDDP_YMX8D4_SAWR_left.
	 */
	private Subckt S110HDDP_YMXNSAWR_O(int mux, int bits, String orient) {
		String name = "S110HDDP_YMX"+mux+"D"+bits+"_SAWR_"+orient;
		
		Subckt block = new Subckt(name);
		     
		String pinlist="";
		// All four bit-line buses are mux*bits wide, so mux=8, bits=4 gives BLA-31-0.
		pinlist = "BLA-"+(mux*bits-1)+"-0 BLB-"+(mux*bits-1)+"-0 BLXA-"+(mux*bits-1)+"-0 BLXB-"+(mux*bits-1)+"-0 BWENA-"+(bits-1)+"-0" +
				" BWENB-"+(bits-1)+"-0 CLKA CLKB CLKXA CLKXB" +
				" DATAA-"+(bits-1)+"-0 DATAB-"+(bits-1)+"-0 DOUTA-"+(bits-1)+"-0 DOUTB-"+(bits-1)+"-0 " +
				" SACK1A SACK1B SACK4A SACK4B VDDP VSS WEA WEB ";
		if (mux == 2) 
			pinlist += " YXA-1-0 YXB-1-0";
		else if (mux == 4)
			pinlist += " YXA-3-0 YXB-3-0";
		else if (mux == 8)
			pinlist += " YXA-7-0 YXB-7-0";
		else if  (mux == 16)
			pinlist += " YXA-7-0 YXB-7-0 YAXA YAXB";
			
		block.addOwnPin(pinlist);
		Subckt bitcell = S110HDDP_YMXNSAWR_AB_BW(mux);
		
		// For mux=8, copy i=2 gets BLA-23-16, BWENA[2], DATAA[2] and DOUTA[2]. Clocks, SACK, WE
		// and the select lines are shared by every copy.
		for (int i = 0; i < bits; i++) {
			
		
			if (mux == 16 ) {
				block.addSubcell("BLA-"+((i+1)*mux-1)+"-"+(i*mux)+" BLB-"+((i+1)*mux-1)+"-"+(i*mux)+" BLXA-"+((i+1)*mux-1)+"-"+(i*mux)+" BLXB-"+((i+1)*mux-1)+"-"+(i*mux)+" " +
						"BWENA["+i+"] BWENB["+i+"] CLKA CLKB CLKXA CLKXB" +
						" DATAA["+i+"] DATAB["+i+"] DOUTA["+i+"] DOUTB["+i+"] SACK1A SACK1B" +
					" SACK4A SACK4B VDDP VSS WEA WEB YXA-7-0 YXB-7-0 YAXA YAXB", bitcell);
			}
			else if (mux == 8) {
				block.addSubcell("BLA-"+((i+1)*mux-1)+"-"+(i*mux)+" BLB-"+((i+1)*mux-1)+"-"+(i*mux)+" BLXA-"+((i+1)*mux-1)+"-"+(i*mux)+" BLXB-"+((i+1)*mux-1)+"-"+(i*mux)+" " +
						"BWENA["+i+"] BWENB["+i+"] CLKA CLKB CLKXA CLKXB" +
						" DATAA["+i+"] DATAB["+i+"] DOUTA["+i+"] DOUTB["+i+"] SACK1A SACK1B" +
						" SACK4A SACK4B VDDP VSS WEA WEB YXA-7-0 YXB-7-0", bitcell);
					
			}
			else if (mux == 4) {
				block.addSubcell("BLA-"+((i+1)*mux-1)+"-"+(i*mux)+" BLB-"+((i+1)*mux-1)+"-"+(i*mux)+" BLXA-"+((i+1)*mux-1)+"-"+(i*mux)+" BLXB-"+((i+1)*mux-1)+"-"+(i*mux)+" "+
						"BWENA["+i+"] BWENB["+i+"] CLKA CLKB CLKXA CLKXB"+
				    " DATAA["+i+"] DATAB["+i+"] DOUTA["+i+"] DOUTB["+i+"] SACK1A SACK1B" +
					" SACK4A SACK4B VDDP VSS WEA WEB YXA-3-0 YXB-3-0", bitcell);
					
			}
			else if (mux == 2) {
				block.addSubcell("BLA-"+((i+1)*mux-1)+"-"+(i*mux)+" BLB-"+((i+1)*mux-1)+"-"+(i*mux)+" BLXA-"+((i+1)*mux-1)+"-"+(i*mux)+" BLXB-"+((i+1)*mux-1)+"-"+(i*mux)+" "+
						"BWENA["+i+"] BWENB["+i+"] CLKA CLKB CLKXA CLKXB"+
					" DATAA["+i+"] DATAB["+i+"] DOUTA["+i+"] DOUTB["+i+"] SACK1A SACK1B" +
					" SACK4A SACK4B VDDP VSS WEA WEB YXA-1-0 YXB-1-0", bitcell);
					
			}
		}
		
		return addSubckt(block);
	}
	
	/**
	 * Exposes A and B bit lines for two columns and two word lines per port, with BITCELL8T as a
	 * child.
	 */
	private Subckt S110HDDP_bitcell2x2() {
		Subckt block = leaf("S110HDDP_bitcell2x2");
		if (block == null) return null;

		String pinlist;
		pinlist = "BA[1] BA[0] BB[1] BB[0] BXA[1] BXA[0] BXB[1] BXB[0] VDDC VSS WLA[0] WLA[1] WLB[0] WLB[1]";
 

		block.addOwnPin(pinlist);
		block.addSubcell(PinList.NULL(), BITCELL8T());
		return addSubckt(block);
	}
	
	/**
	 * One two-row strip across mux columns: mux/2 of the 2x2 leaves side by side, all on WLA-1-0
	 * and WLB-1-0. Instance i takes columns 2i and 2i+1, so i=1 gets BLA-3-2.
	 */
	private Subckt S110HDDP_bitcell2xN(int mux) {
		String name = "S110HDDPH_bitcell2xY"+mux;
		Subckt block = new Subckt(name);
		String pinlist = "BLA-"+(mux-1)+"-0 BLB-"+(mux-1)+"-0 BLXA-"+(mux-1)+"-0 BLXB-"+(mux-1)+"-0 VDDC VSS WLA-1-0 WLB-1-0";
		block.addOwnPin(pinlist);
		
		Subckt bitcell = S110HDDP_bitcell2x2();

		for(int i = 0; i<mux/2;i++){
			block.addSubcell("BLA-"+(i*2+1)+"-"+(i*2)+" BLB-"+(i*2+1)+"-"+(i*2)+" BLXA-"+(i*2+1)+"-"+(i*2)+" BLXB-"+(i*2+1)+"-"+(i*2)+" VDDC VSS WLA-1-0 WLB-1-0", bitcell);
		}
		
		return addSubckt(block);
		
	}
	
	/**
	 * Stacks N/8 st8a cells into an N-row edge column. BXB is chained from BXB0 through net[0],
	 * net[1] and on to BXB7, while all cells share DUM_BL. For N=24: BXB0 to net[0] on WLA-7-0,
	 * net[0] to net[1] on WLA-15-8, and net[1] to BXB7 on WLA-23-16.
	 */
	private Subckt S110HDDP_bitcell_st2xN_top(int N) {
		
		String name = "S110HDDPH_bitcell_st2x"+N+"_top";
		
		Subckt block = new Subckt(name);
		
		String pinlist = "BXB0 BXB7 DUM_BL VDDC VSS WLA-"+(N-1)+"-0 ";
		block.addOwnPin(pinlist);
		
		Subckt bitcell = S110HDDP_bitcell_st8a();
		// N=8 is handled apart because with one cell the loop's i==0 case would end the chain on
		// net[0] instead of BXB7.
		if(N==8)
			block.addSubcell("BXB0 BXB7 DUM_BL  VDDC VSS WLA-7-0", bitcell);
		else{
			for(int i = 0; i < N/8; i++){
				if(i == 0)
					block.addSubcell("BXB0 net["+i+"] DUM_BL  VDDC VSS WLA-7-0", bitcell);
				else if(i!=N/8-1)
					block.addSubcell("net["+(i-1)+"] net["+i+"] DUM_BL  VDDC VSS WLA-"+(i*8+7)+"-"+i*8, bitcell);
				else
					block.addSubcell("net["+(i-1)+"] BXB7 DUM_BL  VDDC VSS WLA-"+(N-1)+"-"+(N-8), bitcell);
			}
		}
		return addSubckt(block);
	}
	
	
 /**
  * Same chaining as the _top variant, but with st8b cells plus one full strap whose two pairs of
  * ends sit on DUM_BL and BXB7. edge_stN calls it only with N=48.
  */
 private Subckt S110HDDP_bitcell_st2x48(int N) {
		
		String name = "S110HDDPH_bitcell_st2x"+N;
		
		Subckt block = new Subckt(name);
		
		String pinlist = "BXB0 BXB7 DUM_BL VDDC VSS WLA-"+(N-1)+"-0 ";
		block.addOwnPin(pinlist);
		
		Subckt bitcell = S110HDDP_bitcell_st8b();
		Subckt strap = S110HDDP_blstrap();
		
		block.addSubcell("DUM_BL DUM_BL BXB7 BXB7 VDDC VSS ", strap);
		for(int i = 0; i < N/8; i++){
			
			if(i == 0)
				block.addSubcell("BXB0 net["+i+"] DUM_BL  VDDC VSS WLA-7-0", bitcell);
			else if(i!=N/8-1)
				block.addSubcell("net["+(i-1)+"] net["+i+"] DUM_BL  VDDC VSS WLA-"+(i*8+7)+"-"+i*8, bitcell);
			else
				block.addSubcell("net["+(i-1)+"] BXB7 DUM_BL  VDDC VSS WLA-"+(N-1)+"-"+(N-8), bitcell);
		}
		
		return addSubckt(block);
	}

/**
 * Builds an edge column of any height from 48-row stacks plus one top stack, chaining BXB from
 * BXB0 to BXB7 through net[i]. The case split mirrors arrayNxM.
 */
private Subckt S110HDDP_edge_stN(int rows) {
	
	String name = "S110HDDPH_edge_st"+rows;
	
	Subckt block = new Subckt(name);
	
	String pinlist = "BXB0 BXB7 DUM_BL VDDC VSS WLA-"+(rows-1)+"-0 ";
	
	block.addOwnPin(pinlist);
	
	// rows<48 uses only the m-row top stack, and rows=48 uses one 48-row top stack. A larger
	// multiple of 48 puts n-1 st2x48 stacks under a 48-row top; any other row count puts n st2x48
	// stacks under an m-row top. For rows=104: WLA-47-0, WLA-95-48, then the top on WLA-103-96
	// from net[1] to BXB7.
	int m = rows%48;
	int n = rows/48;

	
	// All three children are created up front, whichever case follows.
	Subckt bitcell = S110HDDP_bitcell_st2x48(48);
	Subckt bitcell_top = S110HDDP_bitcell_st2xN_top(m);
	Subckt bitcell_48 = S110HDDP_bitcell_st2xN_top(48);
	
	if( n == 0){

			block.addSubcell("BXB0 BXB7 DUM_BL VDDC VSS WLA-"+(rows-1)+"-0", bitcell_top);
			}
	else if ( n == 1 && m == 0)
			block.addSubcell("BXB0 BXB7 DUM_BL VDDC VSS WLA-"+(rows-1)+"-0", bitcell_48);

		else if( n > 1 && m == 0){
			// For rows=144: st2x48 on WLA-47-0 and WLA-95-48, then the 48-row top stack on
			// WLA-143-96 ending at BXB7.
			for(int i = 0; i < n; i++){

				if(i == 0)
					block.addSubcell("BXB0 net["+0+"] DUM_BL VDDC VSS WLA-47-0",  bitcell);
				else if (i != n-1)
					block.addSubcell("net["+(i-1)+"] net["+i+"] DUM_BL  VDDC VSS WLA-"+(i*48+47)+"-"+i*48,  bitcell);
				else
					
						block.addSubcell("net["+(i-1)+"] BXB7 DUM_BL  VDDC VSS WLA-"+(rows-1)+"-"+i*48, bitcell_48);
			}
			

			}
		else if ( n >= 1 && m != 0){
			for(int i = 0; i < n; i++){

				if(i == 0)
					block.addSubcell("BXB0 net["+0+"] DUM_BL VDDC VSS WLA-47-0",  bitcell);
				else 
					block.addSubcell("net["+(i-1)+"] net["+i+"] DUM_BL  VDDC VSS WLA-"+(i*48+47)+"-"+i*48,  bitcell);
			}
			
			// The top stack picks up the chain at net[n-1] and covers rows from n*48 to the last
			// row.
			block.addSubcell("net["+(n-1)+"] BXB7 DUM_BL VDDC VSS WLA-"+(rows-1)+"-"+n*48, bitcell_top);

			
			}
			

	return addSubckt(block);
}

/**
 * Wraps the edge column with a STWLA cell and an RWLA cell, all three on DBL. net037 joins the
 * RWLA cell's BXB to the column's BXB0, and net24 joins the column's BXB7 to the STWLA cell's
 * BXB0, so the three form one chain.
 */
private Subckt S110HDDP_edge_stN_FB_right(int rows) {
	
	String name = "S110HDDPH_edge_st"+rows+"_FB_right";
	
	Subckt block = new Subckt(name);
	
	String pinlist = "DBL RWLA[0] RWLA[1] STWLA VDDC VSS WLA-"+(rows-1)+"-0 ";
	
	block.addOwnPin(pinlist);
	
	
	Subckt bitcell = S110HDDP_edge_stN(rows);
	Subckt stwla = S110HDDP_bitcell_STWLA_right();
	Subckt rwl = S110HDDP_bitcell_RWLA();
	
	
	block.addSubcell("DBL net24 STWLA VDDC VSS", stwla);
	block.addSubcell("net037 DBL RWLA[0] RWLA[1] VDDC VSS", rwl);
	block.addSubcell("net037 net24 DBL VDDC VSS WLA-"+(rows-1)+"-0", bitcell);
	

	return addSubckt(block);
}


/**
 * Same wiring as the right version; it differs only in using S110HDDP_bitcell_STWLA and in its
 * name.
 */
private Subckt S110HDDP_edge_stN_FB_left(int rows) {
	
	String name = "S110HDDPH_edge_st"+rows+"_FB_left";
	
	Subckt block = new Subckt(name);
	
	String pinlist = "DBL RWLA[0] RWLA[1] STWLA VDDC VSS WLA-"+(rows-1)+"-0 ";
	
	block.addOwnPin(pinlist);
	
	
	Subckt bitcell = S110HDDP_edge_stN(rows);
	Subckt stwla = S110HDDP_bitcell_STWLA();
	Subckt rwl = S110HDDP_bitcell_RWLA();
	
	
	block.addSubcell("DBL net24 STWLA VDDC VSS", stwla);
	block.addSubcell("net037 DBL RWLA[0] RWLA[1] VDDC VSS", rwl);
	block.addSubcell("net037 net24 DBL VDDC VSS WLA-"+(rows-1)+"-0", bitcell);

	return addSubckt(block);
}

/**
 * Two-row strip like bitcell2xN plus one half strap per column on BLB[i]/BLXB[i]. arrayNxM drives
 * its word lines from the RWL nets.
 */
private Subckt S110HDDP_bitcell2xN_RD(int mux) {
	String name = "S110HDDPH_bitcell2x"+mux+"_RD";
	Subckt block = new Subckt(name);
	String pinlist = "BLA-"+(mux-1)+"-0 BLB-"+(mux-1)+"-0 BLXA-"+(mux-1)+"-0 BLXB-"+(mux-1)+"-0 VDDC VSS WLA-1-0 WLB-1-0";
	block.addOwnPin(pinlist);
	
	Subckt bitcell = S110HDDP_bitcell2x2();
	Subckt strap_half = S110HDDP_blstrap_half();
	for(int i = 0; i<mux/2;i++){
		block.addSubcell("BLA-"+(i*2+1)+"-"+(i*2)+" BLB-"+(i*2+1)+"-"+(i*2)+" BLXA-"+(i*2+1)+"-"+(i*2)+" BLXB-"+(i*2+1)+"-"+(i*2)+" VDDC VSS WLA-1-0 WLB-1-0", bitcell);
	}
		
				
	for(int i = 0; i< mux; i++)
		block.addSubcell("BLB["+i+"] BLXB["+i+"]  VDDC VSS ", strap_half);
	
	return addSubckt(block);
}

/**
 * Spans four word lines per port with bit pins only at positions 0 and 3. The top-of-array
 * builders drive these word lines from RDWL nets.
 */
private Subckt S110HDDP_bitcell2x2_STWL() {
	Subckt block = leaf("S110HDDP_bitcell2x2_STWL");
	if (block == null) return null;

	String pinlist;
	pinlist = "BB0 BB3 BXB0 BXB3 VDDC VSS WLA[3] WLA[2] WLA[1] WLA[0] WLB[3] WLB[2] WLB[1] WLB[0]";
	

	block.addOwnPin(pinlist);
	block.addSubcell(PinList.NULL(), BITCELL8T());
	return addSubckt(block);
}	

	
private Subckt S110HDDP_bitcell48xM(int N, int mux) {
	
	assert N==48;
	String name = "S110HDDP_bitcell"+N+"x"+mux;
	Subckt block = new Subckt(name);
	String pinlist = "BLA-"+(mux-1)+"-0 BLB-"+(mux-1)+"-0 BLXA-"+(mux-1)+"-0 BLXB-"+(mux-1)+"-0 "+
	"VDDC VSS WLA-"+(N-1)+"-0 WLB-"+(N-1)+"-0";
	block.addOwnPin(pinlist);
	
	Subckt bitcell = S110HDDP_bitcell2xN(mux);
	Subckt blstrap = S110HDDP_blstrap();
	
	for(int i = 0; i<N/2;i++){
		block.addSubcell("BLA-"+(mux-1)+"-0 BLB-"+(mux-1)+"-0 BLXA-"+(mux-1)+"-0 BLXB-"+(mux-1)+"-0 VDDC VSS "
				+"WLA-"+(i*2+1)+"-"+(i*2)+" WLB-"+(i*2+1)+"-"+(i*2),bitcell);
	}
	
	for(int i = 0; i< mux;i++)
		block.addSubcell("BLB["+i+"] BLB["+i+"] BLXB["+i+"] BLXB["+i+"] VDDC VSS ", blstrap);
	
	return addSubckt(block);
}	
	
	
/**
 * Top block of an array section: N rows of strips, then one STWL leaf per column on RDWLA-3-0 and
 * RDWLB-3-0, then one half strap per column on the nets the STWL leaves reach. The name uses N+4,
 * so N=32, mux=8 gives S110HDDP_bitcell36x8_top.
 */
private Subckt S110HDDP_bitcellNxM_top(int N, int mux) {
	
	int N_inc = N + 4;
	String name = "S110HDDP_bitcell"+N_inc+"x"+mux+"_top";
	Subckt block = new Subckt(name);
	String pinlist = "BLA-"+(mux-1)+"-0 BLB-"+(mux-1)+"-0 BLXA-"+(mux-1)+"-0 BLXB-"+(mux-1)+"-0 "+
	"RDWLA-3-0 RDWLB-3-0 VDDC VSS WLA-"+(N-1)+"-0 WLB-"+(N-1)+"-0";
	block.addOwnPin(pinlist);
	
	Subckt bitcell = S110HDDP_bitcell2xN(mux);
	Subckt bitcell_stwl = S110HDDP_bitcell2x2_STWL();
	Subckt blstrap_half = S110HDDP_blstrap_half();
	
	for(int i = 0; i<N/2;i++){
		block.addSubcell("BLA-"+(mux-1)+"-0 BLB-"+(mux-1)+"-0 BLXA-"+(mux-1)+"-0 BLXB-"+(mux-1)+"-0 VDDC VSS "
				+"WLA-"+(i*2+1)+"-"+(i*2)+" WLB-"+(i*2+1)+"-"+(i*2),bitcell);
	}
	// Column i's outer pins go to net34 and net36 at index mux-1-i, so column 0 of mux=4 uses
	// net34[3]. The next loop puts a half strap on every index, so each of these nets gets exactly
	// one.
	for(int i = 0; i< mux; i++){
		block.addSubcell("BLB["+i+"] net34["+(mux-1-i)+"] BLXB["+i+"] net36["+(mux-1-i)+"] VDDC VSS RDWLA-3-0 RDWLB-3-0", bitcell_stwl);
	}
	for(int i = 0; i< mux; i++){
		block.addSubcell("net34["+i+"] net36["+i+"] VDDC VSS ", blstrap_half);
	}
	
	
	return addSubckt(block);
}	

/**
 * Like the _top block, but with two sets of RDWL inputs: one column's STWL leaf takes the _MID
 * lines and the rest take the plain ones. The STWL outer pins go to STRAP and STRAPX at the same
 * index, each closed by a half strap.
 */
private Subckt S110HDDP_bitcellNxM_mid_top(int N, int mux, int bits) {
	
	int N_inc = N + 4;
	// r is the parity of bits/2. With mux=2, r=1 (bits=6, m=3) puts the _MID lines on column 1,
	// and r=0 (bits=8, m=4) puts them on column 0.
	int m=bits/2;
	int r = m%2;
	String name = "S110HDDP_bitcell"+N_inc+"x"+mux+"d"+bits+"_mid_top";
	Subckt block = new Subckt(name);
	String pinlist = "BLA-"+(mux-1)+"-0 BLB-"+(mux-1)+"-0 BLXA-"+(mux-1)+"-0 BLXB-"+(mux-1)+"-0 "+
	"RDWLA-3-0 RDWLA_MID-3-0 RDWLB-3-0 RDWLB_MID-3-0 VDDC VSS WLA-"+(N-1)+"-0 WLB-"+(N-1)+"-0";
	block.addOwnPin(pinlist);
	
	Subckt bitcell = S110HDDP_bitcell2xN(mux);
	Subckt bitcell_stwl = S110HDDP_bitcell2x2_STWL();
	Subckt blstrap_half = S110HDDP_blstrap_half();
	
	for(int i = 0; i<N/2;i++){
		block.addSubcell("BLA-"+(mux-1)+"-0 BLB-"+(mux-1)+"-0 BLXA-"+(mux-1)+"-0 BLXB-"+(mux-1)+"-0 VDDC VSS "
				+"WLA-"+(i*2+1)+"-"+(i*2)+" WLB-"+(i*2+1)+"-"+(i*2),bitcell);
	}
	if(mux == 2)
	{
		if(r != 0)
		{
			block.addSubcell("BLB[1] STRAP[1] BLXB[1] STRAPX[1] VDDC VSS RDWLA_MID-3-0 RDWLB_MID-3-0", bitcell_stwl);
			block.addSubcell("BLB[0] STRAP[0] BLXB[0] STRAPX[0] VDDC VSS RDWLA-3-0 RDWLB-3-0", bitcell_stwl);
		}
		else
		{
			block.addSubcell("BLB[0] STRAP[0] BLXB[0] STRAPX[0] VDDC VSS RDWLA_MID-3-0 RDWLB_MID-3-0", bitcell_stwl);
			block.addSubcell("BLB[1] STRAP[1] BLXB[1] STRAPX[1] VDDC VSS RDWLA-3-0 RDWLB-3-0", bitcell_stwl);
		}
	}
	else
	{
	// For any mux other than 2, r is not consulted: column 0 takes the _MID lines and all others
	// the plain ones.
	for(int i = 0; i< mux; i++){
		if(i == 0){
			block.addSubcell("BLB["+i+"] STRAP["+(i)+"] BLXB["+i+"] STRAPX["+(i)+"] VDDC VSS RDWLA_MID-3-0 RDWLB_MID-3-0", bitcell_stwl);
			
		}
		
		else
		{
			block.addSubcell("BLB["+i+"] STRAP["+(i)+"] BLXB["+i+"] STRAPX["+(i)+"] VDDC VSS RDWLA-3-0 RDWLB-3-0", bitcell_stwl);
		}
	}
	}
	for(int i = 0; i< mux; i++){
		block.addSubcell("STRAP["+i+"] STRAPX["+i+"] VDDC VSS ", blstrap_half);
	}
	
	
	return addSubckt(block);
}	

/**
 * One column group of the array: an RD strip on the RWL nets, then 48-row blocks and a top block
 * chosen by rows/48 and rows%48 as in edge_stN. Here only the top block also takes the RDWL lines.
 */
private Subckt S110HDDP_arrayNxM(int rows, int mux) {
	String name = "S110HDDP_array"+rows+"x"+mux;
	Subckt block = new Subckt(name);
	String pinlist = "BLA-"+(mux-1)+"-0 BLB-"+(mux-1)+"-0 BLXA-"+(mux-1)+"-0 BLXB-"+(mux-1)+"-0 "+
			"RDWLA-3-0 RDWLB-3-0 RWLA[0] RWLA[1] RWLB[0] RWLB[1] VDDC VSS WLA-"+(rows-1)+"-0 WLB-"+(rows-1)+"-0";
	block.addOwnPin(pinlist);
	
	// rows=32 gives one 32-row top block and rows=48 one 48-row top block. rows=144 gives 48-row
	// blocks on WLA-47-0 and WLA-95-48, then the 48-row top on WLA-143-96. rows=100 gives two
	// 48-row blocks, then a 4-row top on WLA-99-96.
	int m = rows%48;
	int n = rows/48;
		
	Subckt bitcell = S110HDDP_bitcell48xM(48,mux);
	Subckt bitcell_top = S110HDDP_bitcellNxM_top(m,mux);
	Subckt bitcell_48 = S110HDDP_bitcellNxM_top(48,mux);
	Subckt bitcell_RD = S110HDDP_bitcell2xN_RD(mux);
	
	block.addSubcell("BLA-"+(mux-1)+"-0 BLB-"+(mux-1)+"-0 BLXA-"+(mux-1)+"-0 BLXB-"+(mux-1)+"-0 VDDC VSS "
			+"RWLA[0] RWLA[1] RWLB[0] RWLB[1]",bitcell_RD);
	
	if( n == 0)
			block.addSubcell("BLA-"+(mux-1)+"-0 BLB-"+(mux-1)+"-0 BLXA-"+(mux-1)+"-0 BLXB-"+(mux-1)+"-0 RDWLA-3-0 " +
				" RDWLB-3-0 VDDC VSS WLA-"+(rows-1)+"-0 WLB-"+(rows-1)+"-0", bitcell_top);
	else if (n ==1 && m == 0)
			block.addSubcell("BLA-"+(mux-1)+"-0 BLB-"+(mux-1)+"-0 BLXA-"+(mux-1)+"-0 BLXB-"+(mux-1)+"-0 RDWLA-3-0  " +
					"RDWLB-3-0 VDDC VSS WLA-"+(rows-1)+"-0 WLB-"+(rows-1)+"-0", bitcell_48);

		else if( n> 1 && m==0){
			// The loop starts at 1, so block i covers rows (i-1)*48 to i*48-1.
			for(int i = 1; i < n; i++){
					block.addSubcell("BLA-"+(mux-1)+"-0 BLB-"+(mux-1)+"-0 BLXA-"+(mux-1)+"-0 BLXB-"+(mux-1)+"-0 VDDC VSS "
					+"WLA-"+(i*48-1)+"-"+((i-1)*48) +" WLB-"+(i*48-1) +"-"+((i-1)*48), bitcell);
			}
			block.addSubcell("BLA-"+(mux-1)+"-0 BLB-"+(mux-1)+"-0 BLXA-"+(mux-1)+"-0 BLXB-"+(mux-1)+"-0 RDWLA-3-0  " +
					"RDWLB-3-0 VDDC VSS WLA-"+(rows-1)+"-"+(rows-48) +" WLB-"+(rows-1) +"-"+(rows-48) , bitcell_48);

			}
		else if ( n >= 1 && m != 0){
			for(int i = 1; i < n+1; i++){
					block.addSubcell("BLA-"+(mux-1)+"-0 BLB-"+(mux-1)+"-0 BLXA-"+(mux-1)+"-0 BLXB-"+(mux-1)+"-0 VDDC VSS "
					+"WLA-"+(i*48-1) +"-"+((i-1)*48) +" WLB-"+(i*48-1) +"-"+((i-1)*48) , bitcell);
			}
			block.addSubcell("BLA-"+(mux-1)+"-0 BLB-"+(mux-1)+"-0 BLXA-"+(mux-1)+"-0 BLXB-"+(mux-1)+"-0 RDWLA-3-0  " +
					"RDWLB-3-0 VDDC VSS WLA-"+(rows-1)+"-"+(n*48) +" WLB-"+(rows-1)+"-"+(n*48), bitcell_top);

			
			}
		
		
	
	
	return addSubckt(block);
}

/**
 * Same structure as arrayNxM, but the top blocks are mid_top variants and the ports add RDWLA_MID
 * and RDWLB_MID. bits is passed on only to pick the _MID column.
 */
private Subckt S110HDDP_arrayNxM_mid(int rows, int mux, int bits) {
	String name = "S110HDDP_array"+rows+"x"+mux+"_mid";
	Subckt block = new Subckt(name);
	String pinlist = "BLA-"+(mux-1)+"-0 BLB-"+(mux-1)+"-0 BLXA-"+(mux-1)+"-0 BLXB-"+(mux-1)+"-0 "+
			"RDWLA-3-0 RDWLA_MID-3-0 RDWLB-3-0 RDWLB_MID-3-0 "+
			"RWLA[0] RWLA[1] RWLB[0] RWLB[1] VDDC VSS WLA-"+(rows-1)+"-0 WLB-"+(rows-1)+"-0";
	block.addOwnPin(pinlist);
	
	int m = rows%48;
	int n = rows/48;
	
	
	Subckt bitcell = S110HDDP_bitcell48xM(48,mux);
	Subckt bitcell_top = S110HDDP_bitcellNxM_mid_top(m,mux,bits);
	Subckt bitcell_48 = S110HDDP_bitcellNxM_mid_top(48,mux,bits);
	Subckt bitcell_RD = S110HDDP_bitcell2xN_RD(mux);
	
	block.addSubcell("BLA-"+(mux-1)+"-0 BLB-"+(mux-1)+"-0 BLXA-"+(mux-1)+"-0 BLXB-"+(mux-1)+"-0 VDDC VSS "
			+"RWLA[0] RWLA[1] RWLB[0] RWLB[1]",bitcell_RD);
	
	if( n == 0)
			block.addSubcell("BLA-"+(mux-1)+"-0 BLB-"+(mux-1)+"-0 BLXA-"+(mux-1)+"-0 BLXB-"+(mux-1)+"-0 RDWLA-3-0 RDWLA_MID-3-0" +
				" RDWLB-3-0 RDWLB_MID-3-0 VDDC VSS WLA-"+(rows-1)+"-0 WLB-"+(rows-1)+"-0", bitcell_top);
			
	else if (n ==1 && m == 0)
			block.addSubcell("BLA-"+(mux-1)+"-0 BLB-"+(mux-1)+"-0 BLXA-"+(mux-1)+"-0 BLXB-"+(mux-1)+"-0 RDWLA-3-0 RDWLA_MID-3-0 " +
					"RDWLB-3-0 RDWLB_MID-3-0 VDDC VSS WLA-"+(rows-1)+"-0 WLB-"+(rows-1)+"-0", bitcell_48);

		else if( n> 1 && m==0){
			for(int i = 1; i < n; i++){
					block.addSubcell("BLA-"+(mux-1)+"-0 BLB-"+(mux-1)+"-0 BLXA-"+(mux-1)+"-0 BLXB-"+(mux-1)+"-0 VDDC VSS "
							+"WLA-"+(i*48-1)+"-"+((i-1)*48) +" WLB-"+(i*48-1) +"-"+((i-1)*48), bitcell);
				
			}
			block.addSubcell("BLA-"+(mux-1)+"-0 BLB-"+(mux-1)+"-0 BLXA-"+(mux-1)+"-0 BLXB-"+(mux-1)+"-0 RDWLA-3-0" +
					" RDWLA_MID-3-0 RDWLB-3-0 RDWLB_MID-3-0" +
					" VDDC VSS WLA-"+(rows-1)+"-"+(rows-48) +" WLB-"+(rows-1) +"-"+(rows-48) , bitcell_48);

			}
		else if ( n >= 1 && m != 0){
			for(int i = 1; i < n+1; i++){
					block.addSubcell("BLA-"+(mux-1)+"-0 BLB-"+(mux-1)+"-0 BLXA-"+(mux-1)+"-0 BLXB-"+(mux-1)+"-0 VDDC VSS "
							+"WLA-"+(i*48-1) +"-"+((i-1)*48) +" WLB-"+(i*48-1) +"-"+((i-1)*48) , bitcell);
			}
			block.addSubcell("BLA-"+(mux-1)+"-0 BLB-"+(mux-1)+"-0 BLXA-"+(mux-1)+"-0 BLXB-"+(mux-1)+"-0 RDWLA-3-0"+
					" RDWLA_MID-3-0 RDWLB-3-0 RDWLB_MID-3-0 VDDC VSS WLA-"+(rows-1)+"-"+(n*48) +" WLB-"+(rows-1)+"-"+(n*48), bitcell_top);

			
			}
		
	
	return addSubckt(block);
}

/**
 * Right array half: two feedback edge columns plus bits column groups of arrayNxM, with group i on
 * bit lines i*mux to (i+1)*mux-1.
 */
private Subckt S110HDDP_arrayNxM_right(int rows, int mux,int bits) {
	String name = "S110HDDP_arrayX"+rows+"Y"+mux+"D"+bits+"_right";
	Subckt block = new Subckt(name);
	String pinlist = "BLA-"+(bits*mux-1)+"-0 BLB-"+(bits*mux-1)+"-0 BLXA-"+(bits*mux-1)+"-0 BLXB-"+(bits*mux-1)+"-0 RWLA[0] RWLA[1] RWLB[0] RWLB[1] STWLA STWLB VDDC VSS WLA-"+(rows-1)+"-0 WLB-"+(rows-1)+"-0 DBL";
	block.addOwnPin(pinlist);
	Subckt fb = S110HDDP_edge_stN_FB_right(rows);
	
	Subckt bitcell = S110HDDP_arrayNxM(rows,mux);
	
	// The first edge column's DBL goes to net45, a net of its own; the second drives the DBL port.
	block.addSubcell("net45 RWLA[0] RWLA[1] STWLA VDDC VSS WLA-"+(rows-1)+"-0", fb);
	block.addSubcell("DBL RWLA[0] RWLA[1] STWLA VDDC VSS WLA-"+(rows-1)+"-0", fb);
	// By position each group gets VSS on every RDWL input except the second of each four, which
	// takes STWLA for port A and STWLB for port B. The RWL and word lines are shared by all
	// groups.
	for(int i = 0; i < bits;  i++)
		block.addSubcell("BLA-"+((i+1)*mux-1)+"-"+(i*mux)+" BLB-"+((i+1)*mux-1)+"-"+(i*mux)+" BLXA-"+((i+1)*mux-1)+"-"+(i*mux)+" " 
		+"BLXB-"+((i+1)*mux-1)+"-"+(i*mux) +" VSS STWLA VSS VSS VSS STWLB VSS VSS RWLA[0] RWLA[1] RWLB[0] RWLB[1] "
		+"VDDC VSS WLA-"+(rows-1)+"-0 WLB-"+(rows-1)+"-0", bitcell);
	
	return addSubckt(block);
}

/**
 * Left array half, built like the right, except that group m=bits/2 is an arrayNxM_mid. Groups
 * above m take STWLA or STWLB on the middle two of each four RDWL inputs, and groups below m get
 * VSS on all of them. For bits=5, m=2: groups 0 and 1 all VSS, group 2 mid, groups 3 and 4 driven.
 */
private Subckt S110HDDP_arrayNxM_left(int rows, int mux,int bits) {
	String name = "S110HDDP_arrayX"+rows+"Y"+mux+"D"+bits+"_left";
	Subckt block = new Subckt(name);
	String pinlist = "BLA-"+(bits*mux-1)+"-0 BLB-"+(bits*mux-1)+"-0 BLXA-"+(bits*mux-1)+"-0 BLXB-"+(bits*mux-1)+"-0 " +
	"RWLA[0] RWLA[1] RWLB[0] RWLB[1] STWLA STWLB VDDC VSS WLA-"+(rows-1)+"-0 WLB-"+(rows-1)+"-0 DBL";
	block.addOwnPin(pinlist);
	int m = bits/2;
	Subckt fb = S110HDDP_edge_stN_FB_left(rows);
	
	Subckt bitcell = S110HDDP_arrayNxM(rows,mux);
	Subckt mid = S110HDDP_arrayNxM_mid(rows,mux,bits);
	
	// Unlike the right side, the first edge column has its DBL on net52 and its STWLA input on
	// VSS.
	block.addSubcell("net52 RWLA[0] RWLA[1] VSS VDDC VSS WLA-"+(rows-1)+"-0", fb);
	block.addSubcell("DBL RWLA[0] RWLA[1] STWLA VDDC VSS WLA-"+(rows-1)+"-0", fb);
	// The mid group's 16 RDWL inputs are four sets of four, each with STWLA or STWLB on its middle
	// two.
	for(int i = 0; i < bits;  i++)
		if(i==m)
			block.addSubcell("BLA-"+((i+1)*mux-1)+"-"+(i*mux)+" BLB-"+((i+1)*mux-1)+"-"+(i*mux)+" BLXA-"+((i+1)*mux-1)+"-"+(i*mux)+" " 
		+"BLXB-"+((i+1)*mux-1)+"-"+(i*mux) +" VSS STWLA STWLA VSS VSS STWLA STWLA VSS VSS STWLB STWLB VSS VSS STWLB STWLB "
		+"VSS RWLA[0] RWLA[1] RWLB[0] RWLB[1] "
		+"VDDC VSS WLA-"+(rows-1)+"-0 WLB-"+(rows-1)+"-0", mid);
		else if (i>m)	
			block.addSubcell("BLA-"+((i+1)*mux-1)+"-"+(i*mux)+" BLB-"+((i+1)*mux-1)+"-"+(i*mux)+" BLXA-"+((i+1)*mux-1)+"-"+(i*mux)+" " 
		+"BLXB-"+((i+1)*mux-1)+"-"+(i*mux) +" VSS STWLA STWLA VSS VSS STWLB STWLB VSS RWLA[0] RWLA[1] RWLB[0] RWLB[1] "
		+"VDDC VSS WLA-"+(rows-1)+"-0 WLB-"+(rows-1)+"-0", bitcell);
		else
			block.addSubcell("BLA-"+((i+1)*mux-1)+"-"+(i*mux)+" BLB-"+((i+1)*mux-1)+"-"+(i*mux)+" BLXA-"+((i+1)*mux-1)+"-"+(i*mux)+" " 
			+"BLXB-"+((i+1)*mux-1)+"-"+(i*mux) +" VSS VSS VSS VSS VSS VSS VSS VSS RWLA[0] RWLA[1] RWLB[0] RWLB[1] "
			+"VDDC VSS WLA-"+(rows-1)+"-0 WLB-"+(rows-1)+"-0", bitcell);
	
	return addSubckt(block);
}


	/**
	 * Builds the whole macro. The data bits are split into a left half of bits_l=ceil(bits/2) and
	 * a right half of bits_r=floor(bits/2), so bits=9 gives 5 and 4. Each half gets its own column
	 * block and array, and each port gets its own decoder, logic and SOP cell. The name records
	 * the options in order, e.g. S011HD2P_X256Y8D32_BW_RDE_S.
	 */
	private Subckt S110HDDP_XNYMDB(int rows, int mux, int bits) {

		String name = "S011HD2P_X"+rows+"Y"+mux+"D"+bits;
		
		String bwen="";
		String bwen_l = "";
		String bwen_r = "";
		String tie_str_10="";
		String tie_str_32 = "";
		int bits_l = bits/2 + bits%2;
		int bits_r = bits/2;
		
		if(bytewrite){
			name += "_BW";
			bwen = " BWENB-"+(bits-1)+"-0";
			// bits-bits_r equals bits_l, so the right range starts where the left one ends.
			// Example bits=9: BWENB-8-5 and BWENB-4-0. Port A has no byte write, so each slice
			// follows one TieLA per bit in the port-A slots.
			bwen_r = " TieLA ".repeat(bits_r)+" BWENB-"+(bits-1)+"-"+(bits-bits_r);
			bwen_l = " TieLA ".repeat(bits_l)+" BWENB-"+(bits_l-1)+"-0";
			
		}
		else {
				// Without byte write the top block has no BWEN port, and every BWEN input of both
				// halves is tied low, matching each half's BWENA then BWENB buses.
				bwen = "";
			
			// Counting from bits_l to bits gives bits-bits_l, which equals bits_r.
			for(int i = bits_l; i < bits; i++)
				bwen_r += " TieLA ";
			for(int i = bits_l; i < bits; i++)
				bwen_r += " TieLB ";
			for(int i = 0; i < bits_l; i++)
				bwen_l += " TieLA ";
			for(int i = 0; i < bits_l; i++)
				bwen_l += "  TieLB ";
			
		}
		if(redundancy)
			name += "_RDE";

		// sop adds S-3-0 and VMINE as top ports through the inherited S, and makes S-1-0 and VMINE
		// feed the logic blocks. Without sop, S is empty.
		if(sop==true) {
			S = "S-3-0 VMINE";
			name += "_S";
			tie_str_10 = "S-1-0 VMINE";
		}
		else {
			S = "";
			// All three row ranges set the same pairs, so rows does not change the result here.
			if (rows >= 32 && rows <= 64 ){
				tie_str_10 = "TIE_HIGH TIE_HIGH";
				tie_str_32 = "TIE_HIGH TIE_HIGH";				
			}
			else if (rows > 64  && rows <= 128 ) {
				tie_str_10 = "TIE_HIGH TIE_HIGH";
				tie_str_32 = "TIE_HIGH TIE_HIGH";				
			}
			else{
				tie_str_10 = "TIE_HIGH TIE_HIGH";
				tie_str_32 = "TIE_HIGH TIE_HIGH";				
			}
		}
		
		Subckt block = new Subckt(name);
		// address width = ceil(log2(rows*mux))
		double add1 = Math.log(rows*mux)/Math.log(2);
		String sadd = String.valueOf(add1);
		float add2 = Float.parseFloat(sadd);
		int address = Math.round(add2);
		// The value is rounded after passing through a String and a float, and this step lifts it
		// to the ceiling. rows=96, mux=4: log2(384)=8.58 rounds to 9 and stays. rows=80, mux=2:
		// log2(160)=7.32 rounds to 7, which is below, so 8. rows=256, mux=8 gives exactly 11.
		if (address < add1) address += 1;
		String pinlist;
		// The top ports are both address buses, BWENB when byte write is on, the chip enables and
		// clocks, DB and QA, the SOP ports when sop is set, and the supplies.
		pinlist = "AA-"+(address-1)+"-0 AB-"+(address-1)+"-0 "+bwen+" CENA CENB CLKA CLKB  DB-"+(bits-1)+"-0 QA-"+(bits-1)+"-0 " +
				S+" VDDP VDDC VSS ";

		block.addOwnPin(pinlist);
		//TIE_L cells
		block.addSubcell("VDDP VSS TieLA", S110HDDP_TieL());
		block.addSubcell("VDDP VSS TieLA", S110HDDP_TieL());
		block.addSubcell("VDDP VSS TieLA", S110HDDP_TieL());
		block.addSubcell("VDDP VSS TieLA", S110HDDP_TieL());
		block.addSubcell("VDDP VSS TieLA", S110HDDP_TieL());
		block.addSubcell("VDDP VSS TieLA", S110HDDP_TieL());
		block.addSubcell("VDDP VSS TieLA", S110HDDP_TieL());
		block.addSubcell("VDDP VSS TieLA", S110HDDP_TieL());
		block.addSubcell("VDDP VSS TieLA", S110HDDP_TieL());
		block.addSubcell("VDDP VSS TieLA", S110HDDP_TieL());
		block.addSubcell("VDDP VSS TieLA", S110HDDP_TieL());
		block.addSubcell("VDDP VSS TieLA", S110HDDP_TieL());
		block.addSubcell("VDDP VSS TieLA", S110HDDP_TieL());
		block.addSubcell("VDDP VSS TieLA", S110HDDP_TieL());
		block.addSubcell("VDDP VSS TieLA", S110HDDP_TieL());
		block.addSubcell("VDDP VSS TieLA", S110HDDP_TieL());
		block.addSubcell("VDDP VSS TieLA", S110HDDP_TieL());
		block.addSubcell("VDDP VSS TieLA", S110HDDP_TieL());
		block.addSubcell("VDDP VSS TieLA", S110HDDP_TieL());
		block.addSubcell("VDDP VSS TieLA", S110HDDP_TieL());
		block.addSubcell("VDDP VSS TieLA", S110HDDP_TieL());
		block.addSubcell("VDDP VSS TieLA", S110HDDP_TieL());
		block.addSubcell("VDDP VSS TieLA", S110HDDP_TieL());
		block.addSubcell("VDDP VSS TieLA", S110HDDP_TieL());
		block.addSubcell("VDDP VSS TieLA", S110HDDP_TieL());
		block.addSubcell("VDDP VSS TieLA", S110HDDP_TieL());
		block.addSubcell("VDDP VSS TieLA", S110HDDP_TieL());
		block.addSubcell("VDDP VSS TieLA", S110HDDP_TieL());
		block.addSubcell("VDDP VSS TieLA", S110HDDP_TieL());
		block.addSubcell("VDDP VSS TieLA", S110HDDP_TieL());
		block.addSubcell("VDDP VSS TieLA", S110HDDP_TieL());
		block.addSubcell("VDDP VSS TieLA", S110HDDP_TieL());
		block.addSubcell("VDDP VSS TieLA", S110HDDP_TieL());
		block.addSubcell("VDDP VSS TieLA", S110HDDP_TieL());
		block.addSubcell("VDDP VSS TieLB", S110HDDP_TieL());
		block.addSubcell("VDDP VSS TieLB", S110HDDP_TieL());
		block.addSubcell("VDDP VSS TieLB", S110HDDP_TieL());
		block.addSubcell("VDDP VSS TieLB", S110HDDP_TieL());
		block.addSubcell("VDDP VSS TieLB", S110HDDP_TieL());
		block.addSubcell("VDDP VSS TieLB", S110HDDP_TieL());
		block.addSubcell("VDDP VSS TieLB", S110HDDP_TieL());
		block.addSubcell("VDDP VSS TieLB", S110HDDP_TieL());
		block.addSubcell("VDDP VSS TieLB", S110HDDP_TieL());
		block.addSubcell("VDDP VSS TieLB", S110HDDP_TieL());
		block.addSubcell("VDDP VSS TieLB", S110HDDP_TieL());
		block.addSubcell("VDDP VSS TieLB", S110HDDP_TieL());
		block.addSubcell("VDDP VSS TieLB", S110HDDP_TieL());
		block.addSubcell("VDDP VSS TieLB", S110HDDP_TieL());
		block.addSubcell("VDDP VSS TieLB", S110HDDP_TieL());
		block.addSubcell("VDDP VSS TieLB", S110HDDP_TieL());
		block.addSubcell("VDDP VSS TieLB", S110HDDP_TieL());
		block.addSubcell("VDDP VSS TieLB", S110HDDP_TieL());
		block.addSubcell("VDDP VSS TieLB", S110HDDP_TieL());
		block.addSubcell("VDDP VSS TieLB", S110HDDP_TieL());
		block.addSubcell("VDDP VSS TieLB", S110HDDP_TieL());
		block.addSubcell("VDDP VSS TieLB", S110HDDP_TieL());
		block.addSubcell("VDDP VSS TieLB", S110HDDP_TieL());
		block.addSubcell("VDDP VSS TieLB", S110HDDP_TieL());
		block.addSubcell("VDDP VSS TieLB", S110HDDP_TieL());
		block.addSubcell("VDDP VSS TieLB", S110HDDP_TieL());
		block.addSubcell("VDDP VSS TieLB", S110HDDP_TieL());
		block.addSubcell("VDDP VSS TieLB", S110HDDP_TieL());
		block.addSubcell("VDDP VSS TieLB", S110HDDP_TieL());
		block.addSubcell("VDDP VSS TieLB", S110HDDP_TieL());
		block.addSubcell("VDDP VSS TieLB", S110HDDP_TieL());
		block.addSubcell("VDDP VSS TieLB", S110HDDP_TieL());
		block.addSubcell("VDDP VSS TieLB", S110HDDP_TieL());
		block.addSubcell("VDDP VSS TieLB", S110HDDP_TieL());
		
		
		//TIE_H FOR LEAFCELL_LOGIC
		block.addSubcell("TieHA VDDP VSS ", S110HDDP_TieH());
		block.addSubcell("TieHB VDDP VSS ", S110HDDP_TieH());
		//RWL_DEC
		block.addSubcell("TieLA TieHA TieLA RWLA VDDP VSS TieHA", S110HDDP_RWL_DEC());
		block.addSubcell("TieLB TieHB TieLB RWLB VDDP VSS TieHB", S110HDDP_RWL_DEC());
		//SOP
		block.addSubcell("DBLA EMCLKA "+(sop? "S[3] S[2]" : "TieHB TieHB")+" STWLA VDDP VSS", S110HDDP_SOP());
		block.addSubcell("DBLB EMCLKB "+(sop? "S[3] S[2]" : "TieHB TieHB")+" STWLB VDDP VSS", S110HDDP_SOP());
		//SPLIT YMUX
		String DA_L="";
		// DA_L and DA_L_r put TieLA on every port-A DATA input of each half, so only port B takes
		// write data, from DB.
		for(int i=0; i<bits_l; i++){
			DA_L += " TieLA ";
		}
		String DA_L_r="";
		for(int i=0; i<bits_r; i++){
			DA_L_r += " TieLA ";
		}
		
		// By position against the half block's ports: bwen_l fills BWENA then BWENB, DCTRCLKA/B
		// and DCTRCLKXA/B feed CLKA/B and CLKXA/B, DA_L fills DATAA, DB fills DATAB, and QA and QB
		// take DOUTA and DOUTB. The right list is the same from bit line bits_l*mux and data bit
		// bits_l up, so bits=9, mux=8 gives BLA-71-40 and DB-8-5.
		String ymuxl_pin = "BLA-"+(bits_l*mux-1)+"-0 BLB-"+(bits_l*mux-1)+"-0 BLXA-"+(bits_l*mux-1)+"-0 "
		+"BLXB-"+(bits_l*mux-1)+"-0 "+bwen_l+" DCTRCLKA DCTRCLKB DCTRCLKXA DCTRCLKXB "+DA_L+" DB-"+(bits_l-1)
		+"-0 QA-"+(bits_l-1)+"-0 QB-"+(bits_l-1)+"-0 "+" SACK1A SACK1B SACK4A SACK4B VDDP VSS WEA WEB ";
		String ymuxr_pin = "BLA-"+(bits*mux-1)+"-"+(bits_l*mux)+" BLB-"+(bits*mux-1)+"-"+(bits_l*mux)+" BLXA-"+(bits*mux-1)+"-"+(bits_l*mux)+" "
		+"BLXB-"+(bits*mux-1)+"-"+(bits_l*mux)+" "+bwen_r+" DCTRCLKA DCTRCLKB DCTRCLKXA DCTRCLKXB "+DA_L_r+" DB-"+(bits-1)
		+"-"+bits_l+" QA-"+(bits-1)+"-"+bits_l+" QB-"+(bits-1)+"-"+bits_l+" SACK1A SACK1B SACK4A SACK4B VDDP VSS WEA WEB ";
		
		// mux=4 uses YX-3-0 and mux=2 uses YX-1-0; 8 and 16 use YX-7-0, with 16 adding YAXA and
		// YAXB, matching the half block's tail.
		String yxa_b = (mux==4)? "YXA-3-0 YXB-3-0":"YXA-7-0 YXB-7-0";
		if (mux ==16)
			yxa_b += " YAXA YAXB ";
		if (mux ==2)
			yxa_b = "YXA-1-0 YXB-1-0";
		block.addSubcell(ymuxl_pin+yxa_b, S110HDDP_YMXNSAWR_O(mux,bits_l,"left"));
		block.addSubcell(ymuxr_pin+yxa_b, S110HDDP_YMXNSAWR_O(mux,bits_r,"right"));

		
		//SPLIT Array
		String arrayl_pin = "BLA-"+(bits_l*mux-1)+"-0 BLB-"+(bits_l*mux-1)+"-0 BLXA-"+(bits_l*mux-1)+"-0 "
		+"BLXB-"+(bits_l*mux-1)+"-0 VSS RWLA VSS RWLB STWLA STWLB VDDC VSS WLA-"+(rows-1)+"-0 WLB-"+(rows-1)
		+"-0 DBLA";
		// Both halves get VSS then RWLA on their RWLA inputs and VSS then RWLB on their RWLB
		// inputs. They share STWLA, STWLB and all word lines, and take DBLA on the left and DBLB
		// on the right, the same nets the SOP and logic blocks use.
		String arrayr_pin = "BLA-"+(bits*mux-1)+"-"+(bits_l*mux)+" BLB-"+(bits*mux-1)+"-"+(bits_l*mux)+" BLXA-"+(bits*mux-1)+"-"+(bits_l*mux)+" "
		+"BLXB-"+(bits*mux-1)+"-"+(bits_l*mux)+" VSS RWLA VSS RWLB STWLA STWLB VDDC VSS WLA-"+(rows-1)+"-0 WLB-"+(rows-1)+"-0 DBLB";
		// The left half holds the mid group, so it receives bits_l; the right receives bits_r.
		block.addSubcell(arrayl_pin,S110HDDP_arrayNxM_left(rows,mux,bits_l));
		block.addSubcell(arrayr_pin,S110HDDP_arrayNxM_right(rows,mux,bits_r));
		//XDEC

		int xdec = rows/8;
		String pxb = "";
		String pxc = "";
		// PXB and PXC widths use the same formula as S110HDDP_XDECN, so the buses match its ports;
		// rows=256 gives PXBA-3-0 and PXCA-1-0.
		pxb = "PXBA-"+(((xdec-1)/4>3)? 3:(xdec-1)/4 )+"-0";
		pxc = "PXCA-"+((xdec-1)/16)+"-0";
		String xdec_pinsA = "FCKXA-7-0 VDDP VSS WLA-"+(rows-1)+"-0 PXAA-3-0 "+pxb+" "+pxc;
		// replaceAll swaps every "A-" for "B-", so FCKXA-7-0 becomes FCKXB-7-0, WLA- becomes WLB-
		// and PXAA-3-0 becomes PXAB-3-0, matching the port-B logic pins.
		String xdec_pinsB = xdec_pinsA.replaceAll("A-", "B-");
		block.addSubcell(xdec_pinsA, S110HDDP_XDECN(rows));
		block.addSubcell(xdec_pinsB, S110HDDP_XDECN(rows));

		//LEAFCELL_LOGIC
		String A_pin = "";
		String B_pin = "";
		// A_pin fills the logic block's 13 address inputs: first ties for the unused top bits,
		// then the address, with ties inserted so AA bit log2(mux) always lands on A[4]. For
		// mux=16 there are 13-address ties, then AA-(address-1)-0; rows=256 gives address=12, one
		// TieLA and AA-11-0.
		if (mux==16){
			if(address < 13){
				for(int i = 12; i > address-1; i--){
					A_pin += " TieLA ";
					B_pin += " TieLB ";
				}	
			}
			A_pin +=  " AA-"+(address-1)+"-0"; 
			B_pin +=  " AB-"+(address-1)+"-0";
		}
		else if (mux==8){
			// For rows=256, mux=8, address=11: one tie, eight bits AA-10-3, a tie at A[3], then
			// AA-2-0, 13 in all.
			if(address < 12){
				for(int i = 11; i > address-1; i--){
					A_pin += " TieLA ";
					B_pin += " TieLB ";
				}	
			}
			A_pin +=  " AA-"+(address-1)+"-3 TieLA AA-2-0"; 
			B_pin +=  " AB-"+(address-1)+"-3 TieLB AB-2-0";
		}
		else  if (mux==4){
			// mux=4 pads with 11-address ties and puts two ties at A[3] and A[2] above AA-1-0.
			if(address < 11){
				for(int i = 10; i > address-1; i--){
					A_pin += " TieLA ";
					B_pin += " TieLB ";
				}	
			}
			A_pin +=  " AA-"+(address-1)+"-2 TieLA TieLA AA-1-0"; 
			B_pin +=  " AB-"+(address-1)+"-2 TieLB TieLB AB-1-0";

		}
		else if (mux==2){
			// mux=2 pads with 10-address ties and puts three ties at A[3] to A[1] above AA[0].
			if(address < 10){
				for(int i = 9; i > address-1; i--){
					A_pin += " TieLA ";
					B_pin += " TieLB ";
				}	
			}
			A_pin +=  " AA-"+(address-1)+"-1 TieLA TieLA TieLA AA[0]";
			B_pin +=  " AB-"+(address-1)+"-1 TieLB TieLB TieLB AB[0]";
		}

		// By position, FB takes DBLA. With sop, S-1-0 and VMINE take the top pins; otherwise
		// S-1-0 is tied high and VMINE low. RDE and WEN are tied low, and A-12-0 takes the 13 nets
		// of A_pin.
		String logic_pinA = "CENA CLKA DCTRCLKA DCTRCLKXA EMCLKA DBLA FCKXA-7-0 PXAA-3-0 PXBA-3-0 PXCA-3-0 "+(sop? tie_str_10 : "TieHA TieHA TieLA")+" TieLA " +
		"SACK1A SACK4A VDDP VSS WEA TieLA"+A_pin+" YAXA YXA-7-0 ";
		block.addSubcell(logic_pinA, S110HDDP_LEAFCELL_LOGIC());
		// Mirrors port A with B-side nets and the TieHB/TieLB ties.
		String logic_pinB = "CENB CLKB DCTRCLKB DCTRCLKXB EMCLKB DBLB FCKXB-7-0 PXAB-3-0 PXBB-3-0 PXCB-3-0 "+(sop? tie_str_10 : "TieHB TieHB TieLB")+" TieLB SACK1B SACK4B VDDP VSS WEB TieLB"+B_pin+" YAXB YXB-7-0 ";
		block.addSubcell(logic_pinB, S110HDDP_LEAFCELL_LOGIC());
		return block;
	}

	/**
	 * Override of the inherited hook; x is passed on as the row count.
	 */
	@Override
	protected Subckt top(int x, int mux, int bits) {
		return S110HDDP_XNYMDB(x,mux,bits);
	}

	

}
