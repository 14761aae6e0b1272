/*
 * Builds a hierarchical netlist of Subckt definitions for a bit-cell array macro with duplicated A
 * and B ports, sized by row count, column mux and data bits. The top override hands the three
 * sizes to S013EELPDP_XNYMDB, which instantiates tie cells, decoders, column blocks, a left and a
 * right array and two logic blocks, wiring each one by a positional pin string. Fixed cells come
 * from leaf(name), and their builders return null when leaf gives null; their children are listed
 * with PinList.NULL() in place of a pin string. Sized cells are made with new Subckt and carry
 * their sizes in their names. Every builder except the top ends by returning what addSubckt gives
 * back, and the inherited bytewrite, redundancy and sop flags and the inherited string S shape the
 * top cell's name and pins.
 */
package cdl;

/**
 * Its only override is top; every other builder is private and is reached by calls that start from
 * there.
 */
public class S013EELPDP_CDL_V0P1 extends S110HDSPMemNetlist
{
	private Subckt inv()
	{
		Subckt block = leaf("inv");
		// When leaf gives null, the method returns null before any pin is added, and callers pass
		// that null straight into addSubcell without a check; the other leaf-based builders follow
		// the same pattern.
		if (block == null) return null;
		// Parameter assignments follow the pins in the same string; nand2 and nand3 write the
		// lengths as 180.0n, while inv, tgate and nor2 write 180n.
		String pinlist="A VDDP VSS Y pw=1u pl=180n nw=1u nl=180n";
		block.addOwnPin(pinlist);
		// The method returns addSubckt's result rather than block itself, and each fixed-cell
		// builder below ends the same way.
		return addSubckt(block);
	}
	private Subckt S013EELPDP_YMUXB_INV()
	{
		Subckt block = leaf("S013EELPDP_YMUXB_INV");
		if (block == null) return null;
		String pinlist="BL BLX DBA DBAX DIN DINX VDDP VSS YS";
		block.addOwnPin(pinlist);
		// Children of leaf-built cells are added with PinList.NULL() rather than a connection
		// string, so only the child cell is named here, not which of its pins meet which nets.
		block.addSubcell(PinList.NULL(), inv());
		return addSubckt(block);
	}
	private Subckt nand2()
	{
		Subckt block = leaf("nand2");
		if (block == null) return null;
		String pinlist="A B VDDP VSS Y pw=1u pl=180.0n nw=1u nl=180.0n";
		block.addOwnPin(pinlist);	
		return addSubckt(block); 
	}
	private Subckt S013EELPDP_SA8()	
	{
		Subckt block=leaf("S013EELPDP_SA8");
		if (block == null) return null;
		String pinlist="DB DBX DOUT VDDP VSS ck1 ck4";
		block.addOwnPin(pinlist);
		block.addSubcell(PinList.NULL(),inv());
		block.addSubcell(PinList.NULL(),nand2());	
		return addSubckt(block); 
	}
	private Subckt tgate()		
	{
		Subckt block=leaf("tgate");
		if (block == null) return null;
		String pinlist="A EN ENX VDDP VSS Y pw=1u pl=180n nw=1u nl=180n";
		block.addOwnPin(pinlist);
		return addSubckt(block); 
	}
	private Subckt S013EELPDP_DATAIN()
	{
		Subckt block=leaf("S013EELPDP_DATAIN");
		if (block == null) return null;
		String pinlist="BWEN CLK CLKX D DATA DX VDDP VSS WE";
		block.addOwnPin(pinlist);
		block.addSubcell(PinList.NULL(),inv());
		block.addSubcell(PinList.NULL(),tgate());
		block.addSubcell(PinList.NULL(),nand2());	
		return addSubckt(block); 
	}
	private Subckt BITCELL8T()			
	{
		Subckt block=leaf("BITCELL8T");
		if (block==null) return null;	
		String pinlist="BA BB BXA BXB VDDC VSS WLA WLB";
		block.addOwnPin(pinlist);
		return addSubckt(block); 
	}
	private Subckt S013EELPDP_blstrap_half()		
	{
		Subckt block=leaf("S013EELPDP_blstrap_half");
		if (block == null) return null;
		String pinlist="BB BXB VDDC VSS";
		block.addOwnPin(pinlist);
		return addSubckt(block); 
	}
	private Subckt S013EELPDP_blstrap()		
	{
		Subckt block=leaf("S013EELPDP_blstrap");
		if (block == null) return null;
		String pinlist="BBD BBU BXBD BXBU VDDC VSS";
		block.addOwnPin(pinlist);
		return addSubckt(block); 
	}
	private Subckt S013EELPDP_bitcell_st()		
	{
		Subckt block=leaf("S013EELPDP_bitcell_st");
		if (block == null) return null;
		String pinlist="BA BB BXA BXB VDDC VSS WLA";
		block.addOwnPin(pinlist);
		return addSubckt(block); 
	}
	private Subckt S013EELPDP_bitcell_st_stwl()
	{
		Subckt block=leaf("S013EELPDP_bitcell_st_stwl");
		if (block == null) return null;
		String pinlist="BA BB BXA BXB VDDC VSS WLA";
		block.addOwnPin(pinlist);
		return addSubckt(block); 
	}
	private Subckt S013EELPDP_LEAFCELL_delay100p()
	{
		Subckt block=leaf("S013EELPDP_LEAFCELL_delay100p");
		if (block == null) return null;
		String pinlist="VDDP VSS in out";
		block.addOwnPin(pinlist);
		block.addSubcell(PinList.NULL(),inv());
		return addSubckt(block); 
	}
	private Subckt S013EELPDP_LEAFCELL_Logic_OPDEC()
	{
		Subckt block=leaf("S013EELPDP_LEAFCELL_Logic_OPDEC");
		if (block == null) return null;
		String pinlist="OP[1] OP[0] S[3] S[2] S[1] S[0] VDDP VSS";
		block.addOwnPin(pinlist);
		block.addSubcell(PinList.NULL(),inv());
		block.addSubcell(PinList.NULL(),nand2());
		return addSubckt(block);
	}
	private Subckt S013EELPDP_LEAFCELL_FIXDL()
	{
		Subckt block=leaf("S013EELPDP_LEAFCELL_FIXDL");
		if (block == null) return null;
		String pinlist="EMCLK IN OP[1] OP[0] VDDP VSS prc";
		block.addOwnPin(pinlist);
		block.addSubcell(PinList.NULL(),inv());
		block.addSubcell(PinList.NULL(),tgate());
		// Calling these builders here also builds delay100p and Logic_OPDEC, and each of them
		// passes through addSubckt before FIXDL itself does.
		block.addSubcell(PinList.NULL(),S013EELPDP_LEAFCELL_delay100p());
		block.addSubcell(PinList.NULL(),S013EELPDP_LEAFCELL_Logic_OPDEC());
		return addSubckt(block);
	}
	private Subckt nor2()
	{
		Subckt block =leaf("nor2");
		if (block == null) return null;
		String pinlist="A B VDDP VSS Y pw=1u pl=180n nw=1u nl=180n";
		block.addOwnPin(pinlist);
		return addSubckt(block); 
	}
	private Subckt S013EELPDP_LEAFCELL_CLKDRV()
	{
		Subckt block=leaf("S013EELPDP_LEAFCELL_CLKDRV");
		if (block == null) return null;
		String pinlist = "ACTRCLK ACTRCLKX CEN CLK DCTRCLK DCTRCLKX  EMCLK FB_right "
				+ " INTCLKX S[1] S[0] SACK1 SACK4 VDDP VMINE VSS WE WEN";
		block.addOwnPin(pinlist);
		block.addSubcell(PinList.NULL(),S013EELPDP_LEAFCELL_FIXDL());
		block.addSubcell(PinList.NULL(),inv());
		block.addSubcell(PinList.NULL(),tgate());
		block.addSubcell(PinList.NULL(),nor2());
		block.addSubcell(PinList.NULL(),nand2());
		return addSubckt(block); 
	}
	private Subckt S013EELPDP_LEAFCELL_ESDA13()
	{
		Subckt block=leaf("S013EELPDP_LEAFCELL_ESDA13");
		if (block == null) return null;
		// A-10-0 uses the same high-low form as BL-3-0 elsewhere, covering indexes 10 down to 0.
		String pinlist="A-10-0 CEN CLK S[1] S[0] VDDP VSS WEN";
		block.addOwnPin(pinlist);
		return addSubckt(block); 
	}
	private Subckt S013EELPDP_LEAFCELL_PXA()
	{
		Subckt block=leaf("S013EELPDP_LEAFCELL_PXA");
		if (block==null) return null;
		// PXA differs from PX4 below only in its extra RDE pin and its extra nor2 child.
		String pinlist="A[0] A[1] CLK CLKX PX[3] PX[2] PX[1] PX[0] RDE  VDDP VSS";
		block.addOwnPin(pinlist);
		block.addSubcell(PinList.NULL(),inv());
		block.addSubcell(PinList.NULL(),nor2());
		block.addSubcell(PinList.NULL(),tgate());
		block.addSubcell(PinList.NULL(),nand2());
		return addSubckt(block); 
	}
	private Subckt S013EELPDP_LEAFCELL_PX4()
	{
		Subckt block=leaf("S013EELPDP_LEAFCELL_PX4");
		if (block == null) return null;
		String pinlist="A[0] A[1] CLK CLKX PX[3] PX[2] PX[1] PX[0] VDDP  VSS";
		block.addOwnPin(pinlist);
		block.addSubcell(PinList.NULL(),inv());
		block.addSubcell(PinList.NULL(),tgate());
		block.addSubcell(PinList.NULL(),nand2());
		return addSubckt(block);
	}
	private Subckt nand3()
	{
		Subckt block=leaf("nand3");
		if (block == null) return null;
		String pinlist = "A B C VDDP VSS Y pw=1u pl=180.0n nw=1u nl=180.0n";
		block.addOwnPin(pinlist);
		return addSubckt(block);
	}
	private Subckt S013EELPDP_LEAFCELL_FPREDEC()
	{
		Subckt block=leaf("S013EELPDP_LEAFCELL_FPREDEC");
		if (block == null) return null;
		String pinlist="A[0] A[1] A[2] CLK CLKX FCKX-7-0 VDDP VSS WLCKX";
		block.addOwnPin(pinlist);
		block.addSubcell(PinList.NULL(),inv());
		block.addSubcell(PinList.NULL(),nand3());
		block.addSubcell(PinList.NULL(),tgate());
		block.addSubcell(PinList.NULL(),nor2());
		return addSubckt(block);
	}
	private Subckt S013EELPDP_LEAFCELL_Logic_common_mode_V1()
	{
		Subckt block=leaf("S013EELPDP_LEAFCELL_Logic_common_mode_V1");
		if (block == null) return null;
		// S013EELPDP_XNYMDB connects to these pins by position, so this order, with S[1] S[0]
		// ahead of SACK1 and XA-8-0 YA-1-0 YX-3-0 at the end, fixes which entry of logic_pinA and
		// logic_pinB reaches which pin.
		String pinlist ="ACTRCLK ACTRCLKX CEN CLK "
				+" DCTRCLK DCTRCLKX EMCLK FB_right "
				+" FCKX-7-0 INTCLKX PXA-3-0 PXB-3-0 PXC-3-0 RDE S[1] S[0] SACK1 SACK4 VDDP "
				+" VMINE VSS WE WEN "
				+" XA-8-0 YA-1-0 YX-3-0";
		block.addOwnPin(pinlist);
		// FPREDEC_YX is defined further down, which Java allows; its FCKX bus is four wide
		// (FCKX-3-0), against FPREDEC's FCKX-7-0.
		block.addSubcell(PinList.NULL(),S013EELPDP_LEAFCELL_FPREDEC_YX());
		block.addSubcell(PinList.NULL(),S013EELPDP_LEAFCELL_PX4());
		block.addSubcell(PinList.NULL(),S013EELPDP_LEAFCELL_CLKDRV());
		block.addSubcell(PinList.NULL(),S013EELPDP_LEAFCELL_FPREDEC());
		block.addSubcell(PinList.NULL(),S013EELPDP_LEAFCELL_ESDA13());
		block.addSubcell(PinList.NULL(),S013EELPDP_LEAFCELL_PXA());	
		return addSubckt(block);
	}
	private Subckt S013EELPDP_LEAFCELL_TieH()
	{
		Subckt block=leaf("S013EELPDP_LEAFCELL_TieH");
		if (block == null) return null;
		String pinlist="Tie_high VDDP VSS";
		block.addOwnPin(pinlist);
		return addSubckt(block);
	}
	private Subckt S013EELPDP_LEAFCELL_TieL()
	{
		Subckt block=leaf("S013EELPDP_LEAFCELL_TieL");
		if (block == null) return null;
		String pinlist="TieL VDDP VSS";
		block.addOwnPin(pinlist);
		return addSubckt(block);

	}
	private Subckt S013EELPDP_LEAFCELL_TieL_S()
	{
		Subckt block=leaf("S013EELPDP_LEAFCELL_TieL_S");
		if (block == null) return null;
		String pinlist="TieL VDDP VSS";
		block.addOwnPin(pinlist);
		return addSubckt(block);

	}
	private Subckt S013EELPDP_LEAFCELL_TieH_S()
	{
		Subckt block=leaf("S013EELPDP_LEAFCELL_TieH_S");
		if (block == null) return null;
		String pinlist="Tie_high VDDP VSS";
		block.addOwnPin(pinlist);
		return addSubckt(block);

	}
	private Subckt S013EELPDP_LEAFCELL_STWL_DEC()
	{
		Subckt block=leaf("S013EELPDP_LEAFCELL_STWL_DEC");
		if (block == null) return null;
		// STWL_DEC gives SOP its STWL output; SOP's own STWL_right pin carries STWLA or STWLB at
		// the top.
		String pinlist="EMCLK STWL VDDP VSS";
		block.addOwnPin(pinlist);
		block.addSubcell(PinList.NULL(),inv());
		block.addSubcell(PinList.NULL(),tgate());
		return addSubckt(block);

	}
	private Subckt S013EELPDP_LEAFCELL_DischargeCells()
	{
		Subckt block=leaf("S013EELPDP_LEAFCELL_DischargeCells");
		if (block == null) return null;
		String pinlist="DUM_BL EMCLK S[2] S[1] S[0] VDDP VSS";
		block.addOwnPin(pinlist);
		return addSubckt(block);

	}
	private Subckt S013EELPDP_LEAFCELL_OPDEC()
	{
		Subckt block=leaf("S013EELPDP_LEAFCELL_OPDEC");
		if (block == null) return null;
		String pinlist ="OP[1] OP[0] S[2] S[1] S[0] VDDP VSS";
		block.addOwnPin(pinlist);
		block.addSubcell(PinList.NULL(),inv());
		block.addSubcell(PinList.NULL(),nor2());
		block.addSubcell(PinList.NULL(),nand2());
		return addSubckt(block);

	}
	private Subckt S013EELPDP_SOP()
	{
		Subckt block=leaf("S013EELPDP_SOP");
		if (block == null) return null;
		// S013EELPDP_XNYMDB builds SOP twice, once per port, and its S[2] S[3] pins take the
		// tie_str_32 ties when sop is off.
		String pinlist = "DBL_right EMCLK S[2] S[3] STWL_right VDDP VSS";
		block.addOwnPin(pinlist);
		block.addSubcell(PinList.NULL(),S013EELPDP_LEAFCELL_OPDEC());
		block.addSubcell(PinList.NULL(),S013EELPDP_LEAFCELL_TieH_S());
		block.addSubcell(PinList.NULL(),S013EELPDP_LEAFCELL_TieL_S());
		block.addSubcell(PinList.NULL(),S013EELPDP_LEAFCELL_STWL_DEC());
		block.addSubcell(PinList.NULL(),S013EELPDP_LEAFCELL_DischargeCells());
		return addSubckt(block);

	}
	private Subckt S013EELPDP_LEAFCELL_FDEC()
	{
		Subckt block=leaf("S013EELPDP_LEAFCELL_FDEC");
		if (block == null) return null;
		String pinlist="FCKX PABC PABCX VDDP VSS WLL WLR";
		block.addOwnPin(pinlist);
		block.addSubcell(PinList.NULL(),inv());
		block.addSubcell(PinList.NULL(),tgate());
		return addSubckt(block);
	}
	private Subckt S013EELPDP_LEAFCELL_XDEC()
	{
		Subckt block=leaf("S013EELPDP_LEAFCELL_XDEC");
		if (block == null) return null;
		// One XDEC serves eight rows: it takes the full FCKX-7-0 bus and single PXA, PXB and PXC
		// inputs and drives WLL-7-0 and WLR-7-0. S013EELPDP_XDECN places one per group of eight
		// rows.
		String pinlist="FCKX-7-0 PXA PXB PXC VDDP VSS WLL-7-0 WLR-7-0";
		block.addOwnPin(pinlist);
		block.addSubcell(PinList.NULL(),S013EELPDP_LEAFCELL_FDEC());
		block.addSubcell(PinList.NULL(),inv());
		block.addSubcell(PinList.NULL(),nand3());
		
		return addSubckt(block);
	}
	private Subckt S013EELPDP_LEAFCELL_RWL_DEC()
	{
		Subckt block=leaf("S013EELPDP_LEAFCELL_RWL_DEC");
		if (block == null) return null;
		// In the top cell, ACTRCLK reaches CLK and INTCLKX reaches WLCKX here, and RWLL and RWLR
		// continue on to the arrays.
		String pinlist="CLK CLKX RDE RWLL RWLR VDDP VSS WLCKX";
		block.addOwnPin(pinlist);
		block.addSubcell(PinList.NULL(),inv());
		block.addSubcell(PinList.NULL(),tgate());
		return addSubckt(block);
	}
	private Subckt S013EELPDP_YMUX4()
	{
		Subckt block=leaf("S013EELPDP_YMUX4");
		if (block==null) return null;
		String pinlist="BL-3-0 BLX-3-0 DB  DBX DIN DINX VDDP VSS YX-3-0";
		block.addOwnPin(pinlist);
		block.addSubcell(PinList.NULL(),S013EELPDP_YMUXB_INV());
		return addSubckt(block);
	}	
	private Subckt S013EELPDP_YMXNSAWR_BW(int mux)
	{
		// N only copies mux into the cell name, e.g. mux 8 gives S013EELPDP_YMX8SAWR_BW.
		int N=mux;
		Subckt block=leaf("S013EELPDP_YMX"+N+"SAWR_BW");
		if (block == null) return null;
		// Worked: mux 16 gives BL-15-0 BLX-15-0 ... WE YAX YX-7-0; mux 8 gives BL-7-0 and YX-7-0
		// with no YAX; mux 4 gives BL-3-0 and YX-3-0.
		String pinlist="BL-"+(mux-1)+"-0 BLX-"+(mux-1)+"-0 BWEN CLK CLKX DATA DOUT SACK1 SACK4 VDDP VSS WE "+((mux==16)?"YAX ":"")+((mux>=8)?"YX-7-0":"YX-3-0");
		// mux 2 takes its own literal string, with BL-1-0 BLX-1-0 and a four-wide YX-3-0.
		if (mux==2)
			pinlist="BL-1-0 BLX-1-0 BWEN CLK CLKX DATA DOUT  SACK1 SACK4 VDDP VSS WE YX-3-0";
		block.addOwnPin(pinlist);
		block.addSubcell(PinList.NULL(),S013EELPDP_SA8());
		block.addSubcell(PinList.NULL(),S013EELPDP_DATAIN());
		// Only mux 4 takes YMUX4; every other mux value, 2, 8 and 16 included, takes YMUX2_Y2.
		if (mux==4)
			block.addSubcell(PinList.NULL(),S013EELPDP_YMUX4());
		else
			block.addSubcell(PinList.NULL(),S013EELPDP_YMUX2_Y2());
		return addSubckt(block);	
	}
	private Subckt S013EELPDP_YMUX2_Y2()
	{
		Subckt block=leaf("S013EELPDP_YMUX2_Y2");
		if (block==null) return null;
		// Two-column bit lines, yet its YX select bus is four wide, like YMUX4's.
		String pinlist="BL-1-0 BLX-1-0 DB DBX DIN DINX VDDP VSS  YX-3-0";
		block.addOwnPin(pinlist);
		block.addSubcell(PinList.NULL(),S013EELPDP_YMUXB_INV());
		return addSubckt(block);
	}
	private Subckt S013EELPDP_LEAFCELL_FPREDEC_YX()
	{
		Subckt block=leaf("S013EELPDP_LEAFCELL_FPREDEC_YX");
		if (block == null) return null;
		String pinlist="A[0] A[1] CLK CLKX FCKX-3-0 VDDP VSS WLCKX";
		block.addOwnPin(pinlist);
		block.addSubcell(PinList.NULL(),inv());
		block.addSubcell(PinList.NULL(),tgate());
		block.addSubcell(PinList.NULL(),nor2());
		block.addSubcell(PinList.NULL(),nand2());
		return addSubckt(block);
	}
	private  Subckt S013EELPDP_XDECN(int N)
	{
		// xdec counts eight-row XDEC instances: N 64 gives 8. Because this Subckt comes from new
		// rather than leaf, the method never returns null.
		int xdec=N/8;
		Subckt block=new Subckt("S013EELPDP_XDEC_X"+N);
		// Worked for N 64, xdec 8: PXA is capped at 3, giving PXA-3-0; PXB's top index is (8-1)/4
		// = 1, giving PXB-1-0; PXC's is 7/16 = 0, giving PXC-0-0. With N 16, xdec 2 gives PXA-1-0
		// PXB-0-0 PXC-0-0.
		String pinlist="FCKX-7-0 VDDP VSS WLL-"+(N-1)+"-0 WLR-"+(N-1)+"-0 PXA-"+(xdec>=4?3:xdec-1)
		+"-0 PXB-"+((xdec-1)/4 >3?3:(xdec-1)/4)+"-0 PXC-"+((xdec-1)/16)+"-0 "; 
		block.addOwnPin(pinlist);
		// Instances are added from the highest group down; group i drives rows i*8+7 to i*8, so i
		// 5 takes WLL-47-40 and WLR-47-40.
		for (int i=xdec-1;i >=0;i--)
		{	
			// The PXA index cycles 0 to 3 through i%4, so four neighbouring groups share each PXB
			// line.
			String px="PXA["+(i%4)+"] ";
			// For i below 32, the PXB index is i/4, less 4 when that exceeds 3, so i 20 gives 5-4
			// = 1. From 32 on, the same is done on i-32, so i 45 gives 13/4 = 3. For i up to 63
			// the index stays within 0 to 3.
			if (i<32)
				px+= "PXB["+((i/4) > 3?(i/4 -4):(i/4))+"] ";
			else
				px+= "PXB["+(((i-32)/4)>3?((i-32)/4-4):((i-32)/4))+"] ";	
			// The PXC index is i/16, which steps once every sixteen groups: i 45 gives PXC[2].
			px+= "PXC["+(i/16)+"] ";
			block.addSubcell("FCKX-7-0  "+px+" VDDP VSS WLL-"+((i+1)*8-1)+"-"+(i*8)+" WLR-"+((i+1)*8-1)+"-"+(i*8),S013EELPDP_LEAFCELL_XDEC());
		}
		return addSubckt(block);
	}
	private  Subckt S013EELPDP_bitcell2x2()
	{
		String name="S013EELPDP_bitcell2x2";
		// Built with new Subckt rather than leaf, so it is never null, and each call builds it
		// afresh and passes it through addSubckt.
		Subckt block=new Subckt(name);
		String pinlist="BA-1-0 BB-1-0 BXA-1-0 BXB-1-0  VDDC VSS WLA[0] WLA[1] WLB[0] WLB[1]";
		block.addOwnPin(pinlist);
		// The four BITCELL8T instances use each pairing of column 0 or 1 with row 0 or 1 exactly
		// once: the first two on the diagonal and the last two on the crossed pairs.
		block.addSubcell("BA[0] BB[0] BXA[0] BXB[0] VDDC VSS WLA[0] WLB[0]",BITCELL8T());
		block.addSubcell("BA[1] BB[1] BXA[1] BXB[1] VDDC VSS WLA[1] WLB[1]",BITCELL8T());
		block.addSubcell("BA[0] BB[0] BXA[0] BXB[0] VDDC VSS WLA[1] WLB[1]",BITCELL8T());
		block.addSubcell("BA[1] BB[1] BXA[1] BXB[1] VDDC VSS WLA[0] WLB[0]",BITCELL8T());
		return addSubckt(block);
	}
	private  Subckt S013EELPDP_bitcellredundance2x2()
	{
		String name="S013EELPDP_bitcellredundance2x2";
		Subckt block=new Subckt(name);
		String pinlist="BLA-1-0 BLB-1-0 BLXA-1-0 BLXB-1-0  VDDC VSS WLA[0] WLA[1] WLB[0] WLB[1]";
		block.addOwnPin(pinlist);
		// One bitcell2x2 is joined by position, so BLA, BLB, BLXA and BLXB here meet BA, BB, BXA
		// and BXB in the child.
		block.addSubcell("BLA-1-0 BLB-1-0 BLXA-1-0 BLXB-1-0  VDDC VSS WLA[0] WLA[1] WLB[0] WLB[1]",S013EELPDP_bitcell2x2() );
		return addSubckt(block);
	}
	private  Subckt S013EELPDP_bitcell2xN(int mux)
	{
		// The name uses the S013EELPDPH prefix and a Y size, e.g. mux 8 gives
		// S013EELPDPH_bitcell2xY8.
		String name="S013EELPDPH_bitcell2xY"+mux;
		Subckt block=new Subckt(name);
		String pinlist ="BLA-"+(mux-1)+"-0 BLB-"+(mux-1)+"-0 BLXA-"+(mux-1)+"-0 BLXB-"+(mux-1)+"-0 VDDC VSS WLA-1-0 WLB-1-0";
		block.addOwnPin(pinlist);
		Subckt bitcell =S013EELPDP_bitcell2x2();
		// Adds mux/2 copies, each on one pair of columns and sharing WLA-1-0 WLB-1-0: with mux 4,
		// the copies take BLA-1-0 and BLA-3-2.
		for(int i=0;i<mux/2;i++)
			block.addSubcell("BLA-"+(i*2+1)+"-"+(i*2)+" BLB-"+(i*2+1)+"-"+(i*2)+" BLXA-"+(i*2+1)+"-"+(i*2)+" BLXB-"+(i*2+1)+"-"+(i*2)+" VDDC VSS WLA-1-0 WLB-1-0", bitcell);
		return addSubckt(block);
	}
	private Subckt S013EELPDP_bitcell_st2xN_top(int N)
	{
		String name="S013EELPDPH_bitcell_st2x"+N+"_top";
		Subckt block=new Subckt(name);
		// Chains N/8 bitcell_st8a instances through net[i], from BXB0 on the first to BXB7 on the
		// last, after one blstrap that ties DUM_BL to itself and BXB7 to itself.
		String pinlist="BXB0 BXB7 DUM_BL VDDC VSS WLA-"+(N-1)+"-0 ";
		block.addOwnPin(pinlist);
		Subckt bitcell =S013EELPDP_bitcell_st8a();
		Subckt strap =S013EELPDP_blstrap();
		block.addSubcell("DUM_BL DUM_BL BXB7 BXB7 VDDC VSS ", strap);
		// N 16: i 0 joins BXB0 to net[0] on WLA-7-0, and i 1 joins net[0] to BXB7 on WLA-15-8. N 8
		// gives a single instance from BXB0 to BXB7, and N below 8 gives no instance, only the
		// strap.
		for(int i=0;i<N/8;i++)
		{
			if(i==0)
			{
				if(N!=8)   // not full 8x
				block.addSubcell("BXB0 "+"net["+i+"] "+"DUM_BL  VDDC VSS WLA-7-0",bitcell);
				else
				block.addSubcell("BXB0 "+"BXB7 "+"DUM_BL  VDDC VSS WLA-7-0",bitcell);
			}
			else if(i!=N/8-1)
			block.addSubcell("net["+(i-1)+"] "+"net["+i+"] "+"DUM_BL  VDDC VSS WLA-"+((i)*8+7)+"-"+(i)*8,bitcell);
			else
				block.addSubcell("net["+(i-1)+"] "+"BXB7 "+"DUM_BL  VDDC VSS WLA-"+(N-1)+"-"+(N-8),bitcell);
		}	
		return addSubckt(block);
	}
	private Subckt S013EELPDP_bitcell48xM(int N,int mux)///48xM
	{
		// The assert runs only when assertions are enabled; both callers in this class pass 48.
		assert(N==48);
		String name="S013EELPDP_bitcell"+N+"x"+mux;
		Subckt block=new Subckt(name);
		String pinlist="BLA-"+(mux-1)+"-0 BLB-"+(mux-1)+"-0 BLXA-"+(mux-1)+"-0 BLXB-"+(mux-1)+"-0 "
				       +"VDDC VSS "+"WLA-"+(N-1)+"-0 WLB-"+(N-1)+"-0";
		block.addOwnPin(pinlist);
		Subckt bitcell =S013EELPDP_bitcell2xN(mux);
		Subckt blstrap =S013EELPDP_blstrap();
		// Twenty-four bitcell2xN(mux) copies, each spanning every column and two rows: i 3 takes
		// WLA-7-6 WLB-7-6.
		for(int i=0;i<N/2;i++)
		{
		block.addSubcell("BLA-"+(mux-1)+"-0 "+"BLB-"+(mux-1)+"-0 BLXA-"+(mux-1)+"-0 BLXB-"+(mux-1)+"-0 "
					       +"VDDC VSS WLA-"+(i*2+1)+"-"+(i*2)+" WLB-"+(i*2+1)+"-"+(i*2), bitcell);
		}
        // One blstrap per column, with BLB[i] on both of its first two pins and BLXB[i] on both of
        // the next two.
        for(int i=0;i<mux;i++)
		block.addSubcell("BLB[" + i + "] BLB[" + i+ "] BLXB[" + i + "] BLXB["+i+"] VDDC VSS ", blstrap);
		return addSubckt(block);
	}
	private Subckt S013EELPDP_bitcellNxM_top(int N,int mux)//top array has STWL cells
	{
		int N_inc=N+4;
		// The name adds 4 to N to count the four rows of STWL cells below, e.g. N 16 with mux 4
		// gives S013EELPDP_bitcell20x4_top.
		String name="S013EELPDP_bitcell"+N_inc+"x"+mux+"_top";
		Subckt block=new Subckt(name);
		String pinlist="BLA-"+(mux-1)+"-0 BLB-"+(mux-1)+"-0 BLXA-"+(mux-1)+"-0 BLXB-"+(mux-1)+"-0 "
				       +"RDWLA-3-0 RDWLB-3-0 VDDC VSS "
				       +"WLA-"+(N-1)+"-0 WLB-"+(N-1)+"-0";
		block.addOwnPin(pinlist);
		Subckt bitcell =S013EELPDP_bitcell2xN(mux);
		Subckt bitcell_stwl   =S013EELPDP_bitcell2x2_STWL();
		Subckt blstrap_half =S013EELPDP_blstrap_half();
		Subckt blstrap =S013EELPDP_blstrap();
		for(int i=0;i<N/2;i++)
		{
		block.addSubcell("BLA-"+(mux-1)+"-0 "+"BLB-"+(mux-1)+"-0 BLXA-"+(mux-1)+"-0 BLXB-"+(mux-1)+"-0 "
					       +"VDDC VSS WLA-"+(i*2+1)+"-"+(i*2)+" WLB-"+(i*2+1)+"-"+(i*2), bitcell);
		}
        for(int i=0;i<mux;i++)
		block.addSubcell("BLB[" + i + "] BLB[" + i+ "] BLXB[" + i + "] BLXB["+i+"] VDDC VSS ", blstrap);
        // Each column gets one bitcell2x2_STWL on RDWLA-3-0 RDWLB-3-0. Its second and fourth pins
        // take net34 and net36 at the mirrored index, so column 0 uses net34[mux-1]. The
        // half-strap loop then runs forward, so each netX[k] still ends in one strap.
        for(int i=0;i<mux;i++)
		block.addSubcell("BLB[" + i + "] net34["+(mux-1-i)+"] BLXB[" +i + "] net36["+(mux-1-i)+"] VDDC VSS "+"RDWLA-3-0 RDWLB-3-0", bitcell_stwl);
          //the STWL half strap
        for(int i=0;i<mux;i++)
        block.addSubcell("net34[" + i + "] net36[" + i+ "] VDDC VSS ", blstrap_half);
		return addSubckt(block);
	}
	private Subckt S013EELPDP_bitcellNxM_mid_top(int N,int mux,int bits)
	{
		int N_inc=N+4;
		int m=bits/2;
		int r=m%2;
		// bits only enters the name here, e.g. N 16, mux 4 and bits 8 give
		// S013EELPDP_bitcell20x4d8_mid_top.
		String name="S013EELPDP_bitcell"+N_inc+"x"+mux+"d"+bits+"_mid_top";
		Subckt block=new Subckt(name);
		String pinlist="BLA-"+(mux-1)+"-0 BLB-"+(mux-1)+"-0 BLXA-"+(mux-1)+"-0 BLXB-"+(mux-1)+"-0 "
				       +"RDWLA-3-0 RDWLA_MID-3-0 RDWLB-3-0 RDWLB_MID-3-0 VDDC VSS "
				       +"WLA-"+(N-1)+"-0 WLB-"+(N-1)+"-0";
		block.addOwnPin(pinlist);
		Subckt bitcell =S013EELPDP_bitcell2xN(mux);
		Subckt bitcell_stwl   =S013EELPDP_bitcell2x2_STWL();
		Subckt blstrap_half =S013EELPDP_blstrap_half();
		Subckt blstrap =S013EELPDP_blstrap();
		for(int i=0;i<N/2;i++)
		{
		block.addSubcell("BLA-"+(mux-1)+"-0 "+"BLB-"+(mux-1)+"-0 BLXA-"+(mux-1)+"-0 BLXB-"+(mux-1)+"-0 "
					       +"VDDC VSS WLA-"+(i*2+1)+"-"+(i*2)+" WLB-"+(i*2+1)+"-"+(i*2), bitcell);
		}
        // With mux 2, column 0's STWL cell takes the _MID lines and column 1's takes the plain
        // RDWL lines.
        if(mux==2)
        {
                block.addSubcell("BLB[0] STRAP[0] BLXB[0] STRAPX[0] VDDC VSS "+"RDWLA_MID-3-0 RDWLB_MID-3-0", bitcell_stwl);
        	    block.addSubcell("BLB[1] STRAP[1] BLXB[1] STRAPX[1] VDDC VSS "+"RDWLA-3-0 RDWLB-3-0", bitcell_stwl);
        }
        else
        {
        for(int i=0;i<mux;i++)
        {
	          // For other mux values, only column 2 (the _MID lines) and column 3 (the plain
	          // lines) are driven, and every other column gets VSS on all eight of its line pins.
	          // So mux 4 ties columns 0 and 1, and mux 8 ties columns 0, 1 and 4 to 7.
	          if(i==2)
	            block.addSubcell("BLB[" + i + "] STRAP[" + i+ "] BLXB[" + i + "] STRAPX[" + i+ "] VDDC VSS "+"RDWLA_MID-3-0 RDWLB_MID-3-0", bitcell_stwl);
	          else if(i==3)
		        block.addSubcell("BLB[" + i + "] STRAP[" + i+ "] BLXB[" + i + "] STRAPX[" + i+ "] VDDC VSS "+"RDWLA-3-0 RDWLB-3-0", bitcell_stwl);
	          else
		       block.addSubcell("BLB[" + i + "] STRAP[" + i+ "] BLXB[" + i + "] STRAPX[" + i+ "] VDDC VSS "+"VSS VSS VSS VSS VSS VSS VSS VSS ", bitcell_stwl);
                }
        }
        for(int i=0;i<mux;i++)
		block.addSubcell("BLB[" + i + "] BLB[" + i+ "] BLXB[" + i + "] BLXB["+i+"] VDDC VSS ", blstrap);
        // STRAP[i] and STRAPX[i] come only from the STWL cells above, and each pair ends in one
        // half strap.
        for(int i=0;i<mux;i++)
		block.addSubcell("STRAP[" + i + "] STRAPX["+i+"] VDDC VSS ", blstrap_half);
		return addSubckt(block);
	}
	private Subckt S013EELPDP_arrayNxM(int rows, int mux)
	{
		String name="S013EELPDP_array"+rows+"x"+mux;
		Subckt block=new Subckt(name);

		String pinlist="BLA-"+(mux-1)+"-0 BLB-"+(mux-1)+"-0 BLXA-"+(mux-1)+"-0 BLXB-"+(mux-1)+"-0 "
				       +"RDWLA-3-0 RDWLB-3-0 RWLA[0] RWLA[1] RWLB[0] RWLB[1] "
				       +"VDDC VSS "
				       +"WLA-"+(rows-1)+"-0 WLB-"+(rows-1)+"-0";
		block.addOwnPin(pinlist);

		// Rows split into n full 48-row blocks plus a remainder m: rows 100 gives n 2 and m 4. The
		// last block is always a _top variant, and it is the only one that takes the RDWL pins.
		int m=rows%48;
		int n=rows/48;
		// All four cells are built before any case is chosen, so bitcell_top is built with m even
		// when m is 0.
		Subckt bitcell =S013EELPDP_bitcell48xM(48,mux);
		Subckt bitcell_top=S013EELPDP_bitcellNxM_top(m,mux);///add STWL for arrayleft edge
		Subckt bitcell_48=S013EELPDP_bitcellNxM_top(48,mux);
		Subckt  bitcell_RD =S013EELPDP_bitcell2xN_RD(mux);
		// In every case, RWLA[0] RWLA[1] RWLB[0] RWLB[1] reach the RD cell's WLA-1-0 WLB-1-0 by
		// position.
		block.addSubcell("BLA-"+(mux-1)+"-0 "+"BLB-"+(mux-1)+"-0 BLXA-"+(mux-1)+"-0 BLXB-"+(mux-1)+"-0 " +"VDDC VSS RWLA[0] RWLA[1] RWLB[0] RWLB[1]", bitcell_RD);
		// rows below 48: a single m-row top block covers WLA-(rows-1)-0.
		if (n==0)
		{
			block.addSubcell("BLA-"+(mux-1)+"-0 BLB-"+(mux-1)+"-0 BLXA-"+(mux-1)+"-0 BLXB-"+(mux-1)+"-0 "
						       +"RDWLA-3-0  RDWLB-3-0 "
						       +"VDDC VSS "+"WLA-"+(rows-1)+"-0 WLB-"+(rows-1)+"-0", bitcell_top);
		}
		else if (n==1 && m==0)
		{
			block.addSubcell("BLA-"+(mux-1)+"-0 BLB-"+(mux-1)+"-0 BLXA-"+(mux-1)+"-0 BLXB-"+(mux-1)+"-0 "
					       	+"RDWLA-3-0  RDWLB-3-0 "
				       		+"VDDC VSS WLA-"+(rows-1)+"-0 WLB-"+(rows-1)+"-0", bitcell_48);
		}
		else if (n>1 && m==0)
		{
			for (int i=1;i<n;i++)
			{
				block.addSubcell("BLA-"+(mux-1)+"-0 "+"BLB-"+(mux-1)+"-0 BLXA-"+(mux-1)+"-0 BLXB-"+(mux-1)+"-0 "
						       +"VDDC VSS WLA-"+(i*48-1)+"-"+(i-1)*48+" WLB-"+(i*48-1)+"-"+(i-1)*48, bitcell);
			}
			block.addSubcell("BLA-"+(mux-1)+"-0 "+"BLB-"+(mux-1)+"-0 BLXA-"+(mux-1)+"-0 BLXB-"+(mux-1)+"-0 "
						       	+"RDWLA-3-0  RDWLB-3-0 "
					       	+"VDDC VSS WLA-"+(rows-1)+"-"+(rows-48)+" WLB-"+(rows-1)+"-"+(rows-48) ,bitcell_48);
		}
		else if (n>=1 && m!=0)
		{
			for (int i=1;i<n+1;i++)
			{
				block.addSubcell("BLA-"+(mux-1)+"-0 "+"BLB-"+(mux-1)+"-0 BLXA-"+(mux-1)+"-0 BLXB-"+(mux-1)+"-0 "
						       +"VDDC VSS WLA-"+(i*48-1)+"-"+(i-1)*48+" WLB-"+(i*48-1)+"-"+(i-1)*48,bitcell);
			}
			block.addSubcell("BLA-"+(mux-1)+"-0 "+"BLB-"+(mux-1)+"-0 BLXA-"+(mux-1)+"-0 BLXB-"+(mux-1)+"-0 "
						       		+"RDWLA-3-0  RDWLB-3-0 "
					       	+"VDDC VSS WLA-"+(rows-1)+"-"+(n*48)+" WLB-"+(rows-1)+"-"+(n*48), bitcell_top);
		}
		return addSubckt(block);
	}
	private Subckt S013EELPDP_arrayNxM_mid(int rows,int mux,int bits)
	{

		// Uses the same row split and the same four cases as arrayNxM, but with _mid_top blocks
		// that also take RDWLA_MID and RDWLB_MID; bits only reaches the mid_top name.
		String name="S013EELPDP_array"+rows+"x"+mux+"_mid";
		Subckt block=new Subckt(name);
		String pinlist="BLA-"+(mux-1)+"-0 BLB-"+(mux-1)+"-0 BLXA-"+(mux-1)+"-0 BLXB-"+(mux-1)+"-0 "
					   +"RDWLA-3-0 RDWLA_MID-3-0 RDWLB-3-0 RDWLB_MID-3-0 "
					   +"RWLA[0] RWLA[1] RWLB[0] RWLB[1] "
					   +"VDDC VSS "
					   +"WLA-"+(rows-1)+"-0 WLB-"+(rows-1)+"-0";
		block.addOwnPin(pinlist);

		int m=rows%48;
		int n=rows/48;

		Subckt bitcell =S013EELPDP_bitcell48xM(48,mux);
		Subckt bitcell_top=S013EELPDP_bitcellNxM_mid_top(m,mux,bits);///add STWL for arrayleft edge
		Subckt bitcell_48=S013EELPDP_bitcellNxM_mid_top(48,mux,bits);
		Subckt  bitcell_RD =S013EELPDP_bitcell2xN_RD(mux);
		block.addSubcell("BLA-"+(mux-1)+"-0 "+"BLB-"+(mux-1)+"-0 BLXA-"+(mux-1)+"-0 BLXB-"+(mux-1)+"-0 " +"VDDC VSS RWLA[0] RWLA[1] RWLB[0] RWLB[1]", bitcell_RD);
		if (n==0)
		{
			block.addSubcell("BLA-"+(mux-1)+"-0 "+"BLB-"+(mux-1)+"-0 BLXA-"+(mux-1)+"-0 BLXB-"+(mux-1)+"-0 "
						       +"RDWLA-3-0 RDWLA_MID-3-0 RDWLB-3-0 RDWLB_MID-3-0 "
						       +"VDDC VSS "+"WLA-"+(rows-1)+"-0 WLB-"+(rows-1)+"-0" ,bitcell_top);
		}
		else if (n==1 && m==0)
		{
			block.addSubcell("BLA-"+(mux-1)+"-0 "+"BLB-"+(mux-1)+"-0 BLXA-"+(mux-1)+"-0 BLXB-"+(mux-1)+"-0 "
					   		+"RDWLA-3-0 RDWLA_MID-3-0 RDWLB-3-0 RDWLB_MID-3-0 "
						       +"VDDC VSS "+"WLA-"+(rows-1)+"-0 WLB-"+(rows-1)+"-0", bitcell_48);
		}
		else if (n>1 && m==0)
		{
			for (int i=1;i<n;i++)
			{
				block.addSubcell("BLA-"+(mux-1)+"-0 "+"BLB-"+(mux-1)+"-0 BLXA-"+(mux-1)+"-0 BLXB-"+(mux-1)+"-0 "
						       +"VDDC VSS WLA-"+(i*48-1)+"-"+(i-1)*48+" WLB-"+(i*48-1)+"-"+(i-1)*48,bitcell);
			}
			block.addSubcell("BLA-"+(mux-1)+"-0 "+"BLB-"+(mux-1)+"-0 BLXA-"+(mux-1)+"-0 BLXB-"+(mux-1)+"-0 "
						       		+"RDWLA-3-0 RDWLA_MID-3-0 RDWLB-3-0 RDWLB_MID-3-0 "
					       	+"VDDC VSS WLA-"+(rows-1)+"-"+(rows-48)+" WLB-"+(rows-1)+"-"+(rows-48), bitcell_48);
		}
		else if (n>=1 && m!=0)
		{
			for (int i=1;i<n+1;i++)
			{
				block.addSubcell("BLA-"+(mux-1)+"-0 "+"BLB-"+(mux-1)+"-0 BLXA-"+(mux-1)+"-0 BLXB-"+(mux-1)+"-0 "
						      +"VDDC VSS WLA-"+(i*48-1)+"-"+(i-1)*48+" WLB-"+(i*48-1)+"-"+(i-1)*48,bitcell);
			}
			block.addSubcell("BLA-"+(mux-1)+"-0 "+"BLB-"+(mux-1)+"-0 BLXA-"+(mux-1)+"-0 BLXB-"+(mux-1)+"-0 "
						       		+"RDWLA-3-0 RDWLA_MID-3-0 RDWLB-3-0 RDWLB_MID-3-0 "
					       	+"VDDC VSS WLA-"+(rows-1)+"-"+(n*48)+" WLB-"+(rows-1)+"-"+(n*48), bitcell_top);
		}
		return addSubckt(block);
	}

	private Subckt S013EELPDP_arrayNxM_right(int rows,int mux,int bits)
	{
		String name="S013EELPDP_arrayX"+rows+"Y"+mux+"D"+bits+"_right";
		Subckt block=new Subckt(name);
		// The bit-line buses span bits*mux columns: bits 4 with mux 8 gives BLA-31-0.
		String pinlist="BLA-"+(bits*mux-1)+"-0 BLB-"+(bits*mux-1)+"-0 BLXA-"+(bits*mux-1)+"-0 BLXB-"+(bits*mux-1)+"-0 "
					   +"RWLA[0] RWLA[1] RWLB[0] RWLB[1] "
				       +"STWLA STWLB "
				       +"VDDC VSS "
					   +"WLA-"+(rows-1)+"-0 WLB-"+(rows-1)+"-0 DBL";
		block.addOwnPin(pinlist);
		Subckt fb=S013EELPDP_edge_stN_FB_right(rows);
		Subckt bitcell =S013EELPDP_arrayNxM(rows,mux);
		// The first edge copy puts its DBL pin on the inner net45; only the second copy reaches
		// this cell's DBL pin.
		block.addSubcell("net45 RWLA[0] RWLA[1] STWLA VDDC VSS WLA-"+(rows-1)+"-0", fb);
		block.addSubcell("DBL RWLA[0] RWLA[1] STWLA VDDC VSS "+"WLA-"+(rows-1)+"-0",fb);

		for(int i=0;i<bits;i++)
		{
			// Slice i covers the mux columns starting at i*mux: with mux 4, i 1 takes BLA-7-4,
			// BLB-7-4, BLXA-7-4 and BLXB-7-4.
			block.addSubcell("BLA-"+((i+1)*mux-1)+"-"+(i*mux)+" BLB-"+((i+1)*mux-1)+"-"+(i*mux)
						           +" BLXA-"+((i+1)*mux-1)+"-"+(i*mux)+" BLXB-"+((i+1)*mux-1)+"-"+(i*mux)
						           +" VSS STWLA VSS VSS VSS STWLB VSS VSS "+"RWLA[0] RWLA[1] RWLB[0] RWLB[1] "
						           +"VDDC VSS "+"WLA-"+(rows-1)+"-0 WLB-"+(rows-1)+"-0", bitcell);
		}
		return addSubckt(block);
	}
	private Subckt S013EELPDP_arrayNxM_left(int rows,int mux,int bits)
	{
		String name="S013EELPDP_arrayX"+rows+"Y"+mux+"D"+bits+"_left";
		String pinlist="BLA-"+(bits*mux-1)+"-0 BLB-"+(bits*mux-1)+"-0 BLXA-"+(bits*mux-1)+"-0 BLXB-"+(bits*mux-1)+"-0 "
				       +"RWLA[0] RWLA[1] RWLB[0] RWLB[1] "
					   +"STWLA STWLB "
				       +"VDDC VSS "
					   +"WLA-"+(rows-1)+"-0 WLB-"+(rows-1)+"-0 DBL";
		Subckt block=new Subckt(name);
		block.addOwnPin(pinlist);

		// m is (bits/4)*2: bits 5 gives 1*2 = 2, so slice 2 is the mid array, slices 3 and 4
		// follow the strobes, and slices 0 and 1 get VSS on every RDWL pin. bits 1 gives m 0,
		// making slice 0 the mid array.
		int m=bits/4;
		m=m*2;

		Subckt fb=S013EELPDP_edge_stN_FB_left(rows);
		Subckt bitcell =S013EELPDP_arrayNxM(rows,mux);
		Subckt mid=S013EELPDP_arrayNxM_mid(rows,mux,bits);
		// Unlike the right side, the first edge copy gets VSS on its STWLA pin and the inner net52
		// on DBL.
		block.addSubcell("net52 RWLA[0] RWLA[1] VSS VDDC VSS WLA-"+(rows-1)+"-0", fb);
		block.addSubcell("DBL RWLA[0] RWLA[1] STWLA VDDC VSS "+"WLA-"+(rows-1)+"-0",fb);

		for(int i=0;i<bits;i++)
		{
			if(i==m)
			{
				// The mid array's sixteen RDWL pins, in the order RDWLA, RDWLA_MID, RDWLB,
				// RDWLB_MID, get VSS, the strobe twice and VSS in each group of four: STWLA for
				// the A groups and STWLB for the B groups.
				block.addSubcell("BLA-"+((i+1)*mux-1)+"-"+(i*mux)+" BLB-"+((i+1)*mux-1)+"-"+(i*mux)
						           +" BLXA-"+((i+1)*mux-1)+"-"+(i*mux)+" BLXB-"+((i+1)*mux-1)+"-"+(i*mux)
						           +" VSS STWLA STWLA VSS VSS STWLA STWLA VSS VSS STWLB STWLB VSS VSS STWLB STWLB VSS"
						           +" RWLA[0] RWLA[1] RWLB[0] RWLB[1]"
						           +" VDDC VSS WLA-"+(rows-1)+"-0 WLB-"+(rows-1)+"-0",mid);
			}
			else if(i>m)
			{
				// Slices above m are wired like every slice on the right side: one line in each
				// group of four follows the strobe.
				block.addSubcell("BLA-"+((i+1)*mux-1)+"-"+(i*mux)+" BLB-"+((i+1)*mux-1)+"-"+(i*mux)
						           +" BLXA-"+((i+1)*mux-1)+"-"+(i*mux)+" BLXB-"+((i+1)*mux-1)+"-"+(i*mux)
						           +" VSS STWLA STWLA VSS VSS STWLB STWLB VSS"
						           +" RWLA[0] RWLA[1] RWLB[0] RWLB[1]"
						           +" VDDC VSS WLA-"+(rows-1)+"-0 WLB-"+(rows-1)+"-0", bitcell);
			}
			else
			{
				// Slices below m get VSS on all eight RDWL pins.
				block.addSubcell("BLA-"+((i+1)*mux-1)+"-"+(i*mux)+" BLB-"+((i+1)*mux-1)+"-"+(i*mux)
						           +" BLXA-"+((i+1)*mux-1)+"-"+(i*mux)+" BLXB-"+((i+1)*mux-1)+"-"+(i*mux)
						           +" VSS VSS VSS VSS VSS VSS VSS VSS "
						           +"RWLA[0] RWLA[1] RWLB[0] RWLB[1] "
						           +"VDDC VSS WLA-"+(rows-1)+"-0 WLB-"+(rows-1)+"-0",bitcell);
			}

		}
		return addSubckt(block);
		}
	private Subckt  S013EELPDP_bitcell_RWLA()
	{

		Subckt block=leaf("S013EELPDP_bitcell_RWLA");
		if (block == null) return null;
		String pinlist="BXB DUM_BL RWL[0] RWL[1] VDDC VSS";
		block.addOwnPin(pinlist);
		block.addSubcell(PinList.NULL(),S013EELPDP_bitcell_st());
		block.addSubcell(PinList.NULL(),S013EELPDP_blstrap_half());
		return addSubckt(block);
	}
	private Subckt S013EELPDP_bitcell_st4a_TW()
	{
		Subckt block=leaf("S013EELPDP_bitcell_st4a_TW");
		if (block == null) return null;
		String pinlist="BB0 BB3 BXB0 BXB3 VDDC VSS WLA[3] WLA[2] WLA[1] WLA[0]";
		block.addOwnPin(pinlist);
		block.addSubcell(PinList.NULL(),S013EELPDP_bitcell_st_stwl());
		return addSubckt(block);
	}
	private Subckt S013EELPDP_bitcell_STWLA()
	{
		Subckt block=leaf("S013EELPDP_bitcell_STWLA");
		if (block == null) return null;
		String pinlist="BB0 BXB0 STWLA VDDC VSS";
		block.addOwnPin(pinlist);
		block.addSubcell(PinList.NULL(),S013EELPDP_bitcell_st4a_TW());
		block.addSubcell(PinList.NULL(),S013EELPDP_blstrap_half());
		return addSubckt(block);	
	}
	private Subckt S013EELPDP_bitcell_st8a()
	{
		Subckt block=leaf("S013EELPDP_bitcell_st8a");
		if (block == null) return null;
		String pinlist="BXB0 BXB7 DUMBL VDDC VSS WLA-7-0";
		block.addOwnPin(pinlist);
		block.addSubcell(PinList.NULL(),S013EELPDP_bitcell_st());
		return addSubckt(block);
	}
	private Subckt S013EELPDP_bitcell_st8b()
	{
		Subckt block=leaf("S013EELPDP_bitcell_st8b");
		if (block == null) return null;
		String pinlist="BXB0 BXB7 DUM_BL VDDC VSS WLA-7-0";
		block.addOwnPin(pinlist);
		block.addSubcell(PinList.NULL(),S013EELPDP_bitcell_st());
		return addSubckt(block);
	}
	private Subckt  S013EELPDP_YMXNSAWR_AB_BW(int mux)
	{
		// Holds two copies of YMXNSAWR_BW(mux), B first and then A. Each copy receives only its
		// own port's bit lines and controls, so BLA and BLXA reach only the A copy.
		String name="S013EELPDP_YMX"+mux+"SAWR_AB_BW";
		Subckt block=new Subckt(name);
		String pinlist="";
		pinlist = "BLA-"+(mux-1)+"-0 "+"BLB-"+(mux-1)+"-0 BLXA-"+(mux-1)+"-0 BLXB-"+(mux-1)+"-0 "
		                +"BWENA BWENB CLKA CLKB CLKXA CLKXB DATAA DATAB DOUTA DOUTB"
				        +" SACK1A SACK1B SACK4A SACK4B VDDP VSS WEA WEB ";
		// mux 2 and 4 add YXA-3-0 YXB-3-0, mux 8 the 7-0 forms, and mux 16 the 7-0 forms plus YAXA
		// YAXB. Any other mux adds no pins here and no instances below.
		if (mux==2)
		  pinlist+= " YXA-3-0 YXB-3-0";
		else if (mux ==4)
		  pinlist+= " YXA-3-0 YXB-3-0";
		else if(mux==8)
		  pinlist+= " YXA-7-0 YXB-7-0";
		else if(mux==16)
		  pinlist+= " YXA-7-0 YXB-7-0 YAXA YAXB";
		block.addOwnPin(pinlist);
		Subckt bitcell =S013EELPDP_YMXNSAWR_BW(mux);
		if(mux==16)
		{
			// YAXB comes just before YXB-7-0 to follow the child's pin string, where YAX sits
			// ahead of YX-7-0.
			block.addSubcell("BLB-"+(mux-1)+"-0 "+"BLXB-"+(mux-1)+"-0 BWENB CLKB CLKXB DATAB DOUTB SACK1B"
							   +" SACK4B VDDP VSS WEB YAXB YXB-7-0", bitcell);
			block.addSubcell("BLA-"+(mux-1)+"-0 "+"BLXA-"+(mux-1)+"-0 BWENA CLKA CLKXA DATAA DOUTA SACK1A"
							   +" SACK4A VDDP VSS WEA YAXA YXA-7-0", bitcell);
		}
		else if(mux==8)
		{
		
		block.addSubcell("BLB-"+(mux-1)+"-0 "+"BLXB-"+(mux-1)+"-0 BWENB CLKB CLKXB DATAB DOUTB SACK1B"
						   +" SACK4B VDDP VSS WEB YXB-7-0", bitcell);
		block.addSubcell("BLA-"+(mux-1)+"-0 "+"BLXA-"+(mux-1)+"-0 BWENA CLKA CLKXA DATAA DOUTA SACK1A"
						   +" SACK4A VDDP VSS WEA YXA-7-0", bitcell);
		}
		else if (mux==4)
		{
		block.addSubcell("BLB-"+(mux-1)+"-0 "+"BLXB-"+(mux-1)+"-0 BWENB CLKB CLKXB DATAB DOUTB SACK1B"
					       +" SACK4B VDDP VSS WEB YXB-3-0", bitcell);
		block.addSubcell("BLA-"+(mux-1)+"-0 "+"BLXA-"+(mux-1)+"-0 BWENA CLKA CLKXA DATAA DOUTA SACK1A"
					       +" SACK4A VDDP VSS WEA YXA-3-0", bitcell);
		}
		else if (mux==2)
		{
		block.addSubcell("BLB-"+(mux-1)+"-0 "+"BLXB-"+(mux-1)+"-0 BWENB CLKB CLKXB DATAB DOUTB SACK1B"
				           +" SACK4B VDDP VSS WEB YXB-3-0", bitcell);
		block.addSubcell("BLA-"+(mux-1)+"-0 "+"BLXA-"+(mux-1)+"-0 BWENA CLKA CLKXA DATAA DOUTA SACK1A"
				           +" SACK4A VDDP VSS WEA YXA-3-0", bitcell);
		}
		return addSubckt(block);
	}
	private Subckt  S013EELPDP_YMXNSAWR_O(int mux,int bits,String orient)
	{
		// e.g. mux 4, bits 5 and orient left give S013EELPDP_YMX4D5_SAWR_left.
		String name="S013EELPDP_YMX"+mux+"D"+bits+"_SAWR_"+orient;
		Subckt block=new Subckt(name);
		String pinlist="";
		pinlist = "BLA-"+(bits*mux-1)+"-0 "+"BLB-"+(bits*mux-1)+"-0 BLXA-"+(bits*mux-1)+"-0 BLXB-"+(bits*mux-1)+"-0 "
						+"BWENA-"+(bits-1)+"-0 BWENB-"+(bits-1)+"-0 "
		                +"CLKA CLKB CLKXA CLKXB DATAA-"+(bits-1)+"-0 DATAB-"+(bits-1)+"-0 DOUTA-"+(bits-1)+"-0 DOUTB-"+(bits-1)+"-0 "
				        +" SACK1A SACK1B SACK4A SACK4B VDDP VSS WEA WEB ";
		if (mux==2)
		  pinlist+= " YXA-3-0 YXB-3-0";
		else if (mux ==4)
		  pinlist+= " YXA-3-0 YXB-3-0";
		else if(mux==8)
		  pinlist+= " YXA-7-0 YXB-7-0";
		else if(mux==16)
		  pinlist+= " YXA-7-0 YXB-7-0 YAXA YAXB";
		block.addOwnPin(pinlist);
		Subckt bitcell=S013EELPDP_YMXNSAWR_AB_BW(mux);
		// Copy i takes columns i*mux to (i+1)*mux-1 and index i of BWEN, DATA and DOUT, while the
		// clocks, SACK and WE lines are shared. mux 4, i 1: BLA-7-4, BWENA[1], DATAA[1] and
		// DOUTA[1].
		for(int i=0;i<bits;i++)
		{
			if (mux==16)
			{
			block.addSubcell("BLA-"+((i+1)*mux-1)+"-"+(i*mux)+" BLB-"+((i+1)*mux-1)+"-"+(i*mux)+" BLXA-"+((i+1)*mux-1)+"-"+(i*mux)
							   +" BLXB-"+((i+1)*mux-1)+"-"+(i*mux)+" BWENA["+i+ "] BWENB["+i+"] CLKA CLKB CLKXA CLKXB DATAA["+i+"] DATAB["+i+"] DOUTA["+i+"] DOUTB["+i+"] SACK1A SACK1B"
							   +" SACK4A SACK4B VDDP VSS WEA WEB YXA-7-0 YXB-7-0 YAXA YAXB", bitcell);
			}
			else if(mux==8)
			{
			block.addSubcell("BLA-"+((i+1)*mux-1)+"-"+(i*mux)+" BLB-"+((i+1)*mux-1)+"-"+(i*mux)+" BLXA-"+((i+1)*mux-1)+"-"+(i*mux)
						   +" BLXB-"+((i+1)*mux-1)+"-"+(i*mux)+" BWENA["+i+ "] BWENB["+i+"] CLKA CLKB CLKXA CLKXB DATAA["+i+"] DATAB["+i+"] DOUTA["+i+"] DOUTB["+i+"] SACK1A SACK1B"
						   +" SACK4A SACK4B VDDP VSS WEA WEB YXA-7-0 YXB-7-0", bitcell);
			}
			else if (mux==4)
			{
			block.addSubcell("BLA-"+((i+1)*mux-1)+"-"+(i*mux)+" BLB-"+((i+1)*mux-1)+"-"+(i*mux)+" BLXA-"+((i+1)*mux-1)+"-"+(i*mux)
						   +" BLXB-"+((i+1)*mux-1)+"-"+(i*mux)+" BWENA["+i+ "] BWENB["+i+"] CLKA CLKB CLKXA CLKXB DATAA["+i+"] DATAB["+i+"] DOUTA["+i+"] DOUTB["+i+"] SACK1A SACK1B"
						   +" SACK4A SACK4B VDDP VSS WEA WEB YXA-3-0 YXB-3-0", bitcell);
			}
			else if (mux==2)
			{
				block.addSubcell("BLA-"+((i+1)*mux-1)+"-"+(i*mux)+" BLB-"+((i+1)*mux-1)+"-"+(i*mux)+" BLXA-"+((i+1)*mux-1)+"-"+(i*mux)
						   +" BLXB-"+((i+1)*mux-1)+"-"+(i*mux)+" BWENA["+i+ "] BWENB["+i+"] CLKA CLKB CLKXA CLKXB DATAA["+i+"] DATAB["+i+"] DOUTA["+i+"] DOUTB["+i+"] SACK1A SACK1B"
						   +" SACK4A SACK4B VDDP VSS WEA WEB YXA-3-0 YXB-3-0", bitcell);
			}
		}
		return addSubckt(block);
	}
	private Subckt S013EELPDP_bitcell_st2x48(int N)
	{
		String name="S013EELPDPH_bitcell_st2x"+N;
		Subckt block=new Subckt(name);
		String pinlist="BXB0 BXB7 DUM_BL VDDC VSS WLA-"+(N-1)+"-0 ";
		block.addOwnPin(pinlist);

		Subckt bitcell =S013EELPDP_bitcell_st8b();

		Subckt strap =S013EELPDP_blstrap();
		block.addSubcell("DUM_BL DUM_BL BXB7 BXB7 VDDC VSS ", strap);

		// Chains N/8 st8b cells through net[i] as st2xN_top does; callers here pass 48, giving
		// six: i 0 from BXB0 to net[0] on WLA-7-0, i 1 to 4 between nets, and i 5 from net[4] to
		// BXB7 on WLA-47-40.
		for(int i=0;i<N/8;i++)
		{
             if(i==0)
			{
                block.addSubcell("BXB0 "+"net["+i+"] "+"DUM_BL  VDDC VSS WLA-7-0",bitcell);
			}
			else if(i!=N/8-1)
			{
           block.addSubcell("net["+(i-1)+"] "+"net["+i+"] "+"DUM_BL  VDDC VSS WLA-"+((i)*8+7)+"-"+(i)*8,bitcell);
			}
			else
			{
		   block.addSubcell("net["+(i-1)+"] "+"BXB7 "+"DUM_BL  VDDC VSS WLA-"+(N-1)+"-"+(N-8),bitcell);
		    }
		}
		return addSubckt(block);
	}

private Subckt S013EELPDP_edge_stN(int rows)
{
	String name="S013EELPDPH_edge_st"+rows;
	Subckt block=new Subckt(name);
	String pinlist="BXB0 BXB7 DUM_BL VDDC VSS WLA-"+(rows-1)+"-0 ";
	block.addOwnPin(pinlist);


			// Uses the same 48-row split as arrayNxM, chaining st2x48 blocks from BXB0 through
			// net[i] and ending with a top block on BXB7. The top block is st2xN_top(48) when rows
			// divides evenly by 48 and st2xN_top(m) otherwise.
			int m=rows%48;
			int n=rows/48;
			Subckt bitcell =S013EELPDP_bitcell_st2x48(48);
			Subckt bitcell_top=S013EELPDP_bitcell_st2xN_top(m);
			Subckt bitcell_48=S013EELPDP_bitcell_st2xN_top(48);

			if (n==0)
			{
				block.addSubcell("BXB0 "+"BXB7 "+"DUM_BL VDDC VSS WLA-"+(rows-1)+"-0",bitcell_top);
			}
			else if (n==1 && m==0)
			{
				block.addSubcell("BXB0 "+"BXB7 "+"DUM_BL VDDC VSS WLA-"+(rows-1)+"-0",bitcell_48);
			}
			else if (n>1 && m==0)
			{
				  // rows 96: i 0 is a plain block on WLA-47-0 from BXB0 to net[0], and i 1, being
				  // last, takes the 48-row top from net[0] to BXB7 on WLA-95-48.
				  for (int i=0;i<n;i++)
				  {
					  if(i==0)
					    block.addSubcell("BXB0 "+"net["+i+"] "+"DUM_BL VDDC VSS WLA-"+(47)+"-0" ,bitcell);
					  else if(i!=(n-1))
						block.addSubcell("net["+(i-1)+"] "+"net["+i+"] "+"DUM_BL  VDDC VSS WLA-"+(i*48+47)+"-"+i*48,bitcell);
					  else
						block.addSubcell("net["+(i-1)+"] "+"BXB7 "+"DUM_BL  VDDC VSS WLA-"+(rows-1)+"-"+(i*48),bitcell_48);
				  }
			}
			else if (n>=1 && m!=0)
			{
				  // rows 100: BXB0 to net[0] on WLA-47-0, net[0] to net[1] on WLA-95-48, and then
				  // the top block after the loop runs from net[1] to BXB7 on WLA-99-96.
				  for (int i=0;i<n;i++)
				  {
					  if(i==0)
						block.addSubcell("BXB0 "+"net["+i+"] "+"DUM_BL VDDC VSS WLA-"+(47)+"-0",bitcell);
					  else
					    block.addSubcell("net["+(i-1)+"] "+"net["+i+"] "+"DUM_BL  VDDC VSS WLA-"+(i*48+47)+"-"+i*48,bitcell);
				  }
				block.addSubcell("net["+(n-1)+"] "+"BXB7 "+"DUM_BL VDDC VSS WLA-"+(rows-1)+"-"+(n*48),bitcell_top);
			}

	return addSubckt(block);
	}
	private Subckt S013EELPDP_edge_stN_FB_right(int rows)
	{
		String name="S013EELPDPH_edge_st"+rows+"_FB_right";
		Subckt block=new Subckt(name);
		String pinlist="DBL RWLA[0] RWLA[1] STWLA VDDC VSS WLA-"+(rows-1)+"-0 ";
		block.addOwnPin(pinlist);
		Subckt bitcell =S013EELPDP_edge_stN(rows);
		Subckt stwla     =S013EELPDP_bitcell_STWLA();
		Subckt rwl  =S013EELPDP_bitcell_RWLA();
		// By position, net24 joins the STWLA cell's BXB0 to the edge's BXB7, net037 joins the RWLA
		// cell's BXB to the edge's BXB0, and DBL reaches BB0, DUM_BL and the edge's DUM_BL.
		block.addSubcell("DBL net24 STWLA VDDC VSS",stwla);
		block.addSubcell("net037 DBL RWLA[0] RWLA[1] VDDC VSS",rwl);
		block.addSubcell("net037 net24 DBL VDDC VSS WLA-"+(rows-1)+"-0",bitcell);
		return addSubckt(block);	
	}
	private Subckt S013EELPDP_edge_stN_FB_left(int rows)
	{
		// Wired exactly like FB_right; only the name differs, so the left and right arrays each
		// get a separately named edge cell.
		String name="S013EELPDPH_edge_st"+rows+"_FB_left";
		Subckt block=new Subckt(name);
		String pinlist="DBL RWLA[0] RWLA[1] STWLA VDDC VSS WLA-"+(rows-1)+"-0 ";
		block.addOwnPin(pinlist);
		Subckt bitcell =S013EELPDP_edge_stN(rows);
		Subckt stwla     =S013EELPDP_bitcell_STWLA();
		Subckt rwl  =S013EELPDP_bitcell_RWLA();
		block.addSubcell("DBL net24 STWLA VDDC VSS",stwla);
		block.addSubcell("net037 DBL RWLA[0] RWLA[1] VDDC VSS",rwl);
		block.addSubcell("net037 net24 DBL VDDC VSS WLA-"+(rows-1)+"-0",bitcell);
		return addSubckt(block);
	}
private Subckt S013EELPDP_bitcell2xN_RD(int mux)
{
    String name="S013EELPDPH_bitcell2x"+mux+"_RD";
    Subckt block=new Subckt(name);
    String pinlist="BLA-"+(mux-1)+"-0 BLB-"+(mux-1)+"-0 BLXA-"+(mux-1)+"-0 BLXB-"+(mux-1)+"-0 " +"VDDC VSS WLA-1-0 WLB-1-0";
    block.addOwnPin(pinlist);
    Subckt bitcell   =S013EELPDP_bitcell2x2();
    Subckt strap_half       =S013EELPDP_blstrap_half();
    // The same column pairs as bitcell2xN, plus one half strap per column on BLB[i] BLXB[i]. The
    // arrays place it on their RWL lines.
    for(int i=0;i<mux/2;i++)
        block.addSubcell("BLA-"+(i*2+1)+"-"+(i*2)+" BLB-"+(i*2+1)+"-"+(i*2)+" BLXA-"+(i*2+1)+"-"+(i*2)+" BLXB-"+(i*2+1)+"-"+(i*2)+" VDDC VSS WLA-1-0 WLB-1-0",bitcell);
    for(int i=0;i<mux;i++)
        block.addSubcell("BLB["+i+"] BLXB["+i+"]  VDDC VSS ",strap_half);
    return addSubckt(block);
}
	private Subckt S013EELPDP_bitcell2x2_STWL()
	{
		Subckt block=leaf("S013EELPDP_bitcell2x2_STWL");
		if (block == null) return null;
		String pinlist="BB0 BB3 BXB0 BXB3 VDDC VSS WLA[3] WLA[2] WLA[1] WLA[0] WLB[3] WLB[2] WLB[1] WLB[0]";
		block.addOwnPin(pinlist);
		block.addSubcell(PinList.NULL(), BITCELL8T());
		return addSubckt(block);
		}
	private Subckt S013EELPDP_XNYMDB(int rows,int mux,int bits)
	{
		// The name gathers suffixes as the settings are read: rows 64, mux 4 and bits 8 with only
		// bytewrite on give S013EELPDP_X64Y4D8_BW_V0P1.
		String name="S013EELPDP_X"+rows+"Y"+mux+"D"+bits;
		String bwen="",bwen_l="",bwen_r="",tie_str_10="",tie_str_32="";
		// bits_l takes the larger half: bits 9 gives 5 on the left and 4 on the right, and bits 8
		// gives 4 and 4.
		int bits_l=bits/2+(bits%2);
		int bits_r=bits/2;
		if(bytewrite)
		{
		    name+="_BW";
		    bwen="BWENA-"+(bits -1)+"-0"+" "+"BWENB-"+(bits -1)+"-0";
		    // With bytewrite, bits 9 splits the buses into BWENA-8-5 for the right and BWENA-4-0
		    // for the left.
		    bwen_r="BWENA-"+(bits -1)+"-"+(bits-bits_r)+" "+"BWENB-"+(bits -1)+"-"+(bits-bits_r);
		    bwen_l="BWENA-"+(bits_l-1)+"-0"+" "+"BWENB-"+(bits_l-1)+"-0";
		}
		else
		{
			bwen="";
			// Without bytewrite, each side gets one TieLA per bit on that side followed by as many
			// TieLB, so the count matches that side's BWENA and BWENB buses in YMXNSAWR_O.
			for(int i=bits_l;i<bits;i++)
			bwen_r += " TieLA ";
			for(int i=bits_l;i<bits;i++)
			bwen_r += " TieLB ";
			for(int i=0;i<(bits_l);i++)
			bwen_l +=" TieLA ";
			for(int i=0;i<(bits_l);i++)
			bwen_l +="  TieLB ";
		}

		if(redundancy)
		name+="_RDE";


		if (sop)
		{
			// With sop, the top cell exposes S, VMINE and RDE pins for each port, and the SOP and
			// logic instances take SA and SB lines in place of tie nets.
			S="SA-3-0"+" "+" SB-3-0"+" "+"VMINEA VMINEB RDEA RDEB ";
		    name+="_S";
		    tie_str_10="S-1-0 VMINE";

		}
		else
		{
		  S="";
		  // Without sop: rows 32 to 64 give TIE_HIGH TIE_LOW, rows 65 to 128 give TIE_LOW
		  // TIE_HIGH, and any other count gives TIE_LOW TIE_LOW. tie_str_10 is TIE_HIGH TIE_HIGH
		  // in all three cases.
		  if(rows>=32 && rows<=64)
		   {
		    tie_str_10="TIE_HIGH TIE_HIGH";
		    tie_str_32="TIE_HIGH" +" TIE_LOW";
		   }
		  else if(rows>64 && rows<=128)
		   {
		    tie_str_10="TIE_HIGH TIE_HIGH";
		    tie_str_32="TIE_LOW" +" TIE_HIGH";
		   }
		  else
		   {
		    tie_str_10="TIE_HIGH TIE_HIGH";
		    tie_str_32="TIE_LOW TIE_LOW";
		   }
		}
		name+="_V0P1";
		Subckt block=new Subckt(name);

		// address is log2(rows*mux), rounded up: 48 rows by 4 gives 192, about 7.58, rounded to 8.
		// 40 rows by 2 gives 80, about 6.32, rounded to 6, and because 6 is below 6.32 it becomes
		// 7. The value goes through its decimal string into a float for Math.round, and the check
		// compares the result against the double.
		double add1=Math.log(rows*mux)/Math.log(2);
		String sadd=String.valueOf(add1);
		float add2=Float.parseFloat(sadd);
		int address=Math.round(add2);
		if(address<add1)
		address=address+1;
		// With bytewrite off, bwen is empty, so the top cell has no BWEN pins; S is empty without
		// sop.
		String pinlist="AA-"+(address-1)+"-0 AB-"+(address-1)+"-0"+" "+bwen
				+" CENA CENB CLKA CLKB DA-"+(bits-1)+"-0"+" "+"DB-"+(bits-1)+"-0"
				+" QA-"+(bits-1)+"-0"+" "+"QB-"+(bits-1)+"-0"+" "+S+" VDDP VDDC VSS WENA WENB";
		block.addOwnPin(pinlist);
		// TieLA and TieLB fill the unused BWEN and address slots later on; TieHA and TieHB are
		// driven but never named again.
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

		// ACTRCLKA reaches RWL_DEC's CLK pin and INTCLKXA its WLCKX pin, while RWLLA and RWLRA go
		// on to the left and right arrays.
		block.addSubcell("ACTRCLKA ACTRCLKXA RDEA RWLLA RWLRA VDDP VSS INTCLKXA", S013EELPDP_LEAFCELL_RWL_DEC());
		block.addSubcell("ACTRCLKB ACTRCLKXB RDEB RWLLB RWLRB VDDP VSS INTCLKXB", S013EELPDP_LEAFCELL_RWL_DEC());

		// Without sop, S[2] S[3] take tie_str_32, which lists S[3] first.
		String[] t32 = tie_str_32.split(" ");
		// Example without sop at rows 100: t32 holds TIE_LOW and TIE_HIGH, so S[2] gets TIE_HIGH
		// and S[3] gets TIE_LOW.
		block.addSubcell("DBLA EMCLKA " + (sop ? "SA[2] SA[3]" : t32[1] + " " + t32[0]) + " STWLA VDDP VSS", S013EELPDP_SOP());
		block.addSubcell("DBLB EMCLKB " + (sop ? "SB[2] SB[3]" : t32[1] + " " + t32[0]) + " STWLB VDDP VSS", S013EELPDP_SOP());

		String ymuxl_pin = "";
		String ymuxr_pin = "";
		// The left column block takes columns 0 to bits_l*mux-1 and data bits 0 to bits_l-1. By
		// position, the DCTRCLK lines reach its CLK pins, and DA and QA reach DATAA and DOUTA.
		ymuxl_pin="BLA-"+(bits_l*mux-1)+"-0"+" "+"BLB-"+(bits_l*mux-1)+"-0"+" "  //left MUX
				+"BLXA-"+(bits_l*mux-1)+"-0"+" "+"BLXB-"+(bits_l*mux-1)+"-0"+" "+ bwen_l +" "
				+"DCTRCLKA DCTRCLKB DCTRCLKXA DCTRCLKXB DA-"+(bits_l-1)+"-0"+" "+"DB-"+(bits_l-1)+"-0"
				+" "+"QA-"+(bits_l-1)+"-0"+" "+"QB-"+(bits_l-1)+"-0"+" "
				+ " SACK1A SACK1B SACK4A SACK4B VDDP VSS WEA WEB ";
		// The right block starts at column bits_l*mux: bits 9 with mux 4 gives BLA-35-20, DA-8-5
		// and QA-8-5.
		ymuxr_pin="BLA-"+(bits*mux-1)+"-"+(bits_l*mux)+" "+"BLB-"+(bits*mux-1)+"-"+(bits_l*mux)+" "
				+"BLXA-"+(bits*mux-1)+"-"+(bits_l*mux)+" "+"BLXB-"+(bits*mux-1)+"-"+(bits_l*mux)+" "
				+bwen_r+" "+"DCTRCLKA DCTRCLKB DCTRCLKXA DCTRCLKXB DA-"+(bits-1)+"-"
				+bits_l+" "+"DB-"+(bits-1)+"-"+bits_l+" "+"QA-"+(bits-1)+"-"+bits_l+" "+"QB-"+(bits-1)+"-"+bits_l
				+" SACK1A SACK1B SACK4A SACK4B VDDP VSS WEA WEB ";
		// mux 4 and mux 2 give the 3-0 forms, 8 and 16 the 7-0 forms, and 16 also adds YAXA YAXB;
		// both sides share the string.
		String yxa_b = mux == 4 ? "YXA-3-0 YXB-3-0" : "YXA-7-0 YXB-7-0";
		if (mux==16)
			yxa_b += " YAXA YAXB ";
		if (mux==2)
			yxa_b = "YXA-3-0 YXB-3-0";		
		block.addSubcell(ymuxl_pin+yxa_b,S013EELPDP_YMXNSAWR_O(mux,bits_l,"left"));
		block.addSubcell(ymuxr_pin+yxa_b,S013EELPDP_YMXNSAWR_O(mux,bits_r,"right"));
		
		// By position on the left array, RWLA[0] and RWLB[0] go to VSS, RWLA[1] to RWLLA, RWLB[1]
		// to RWLLB, the strobe pins to STWLA STWLB and DBL to DBLA. The right array takes RWLRA
		// and RWLRB, VSS on both strobe pins, and DBLB.
		String arrayl_pin="BLA-"+(bits_l*mux-1)+"-0"+" "+"BLB-"+(bits_l*mux-1)+"-0"+" "
				           +"BLXA-"+(bits_l*mux-1)+"-0"+" "+"BLXB-"+(bits_l*mux-1)+"-0"+" "+" VSS "+"RWLLA VSS RWLLB"
				           +" STWLA STWLB VDDC VSS "+"WLLA-"+(rows-1)+"-0 WLLB-"+(rows-1)+"-0 DBLA";
		String arrayr_pin="BLA-"+(bits*mux-1)+"-"+(bits_l*mux)+" "+"BLB-"+(bits*mux-1)+"-"+(bits_l*mux)+" "
				   +"BLXA-"+(bits*mux-1)+"-"+(bits_l*mux)+" "+"BLXB-"+(bits*mux-1)+"-"+(bits_l*mux)
				   +" VSS RWLRA VSS RWLRB VSS VSS VDDC VSS "+"WLRA-"+(rows-1)+"-0 WLRB-"+(rows-1)+"-0 DBLB";
		
		block.addSubcell(arrayl_pin,S013EELPDP_arrayNxM_left(rows,mux,bits_l));
		block.addSubcell(arrayr_pin,S013EELPDP_arrayNxM_right(rows,mux,bits_r));
	
		// xdec counts eight-row groups; the bare block that follows only limits the scope of pxa,
		// pxb and pxc.
		int xdec=rows/8;
		{
		String pxa="";
		String pxb="";
		String pxc="";
		   
		// Uses the same formulas as XDECN's pin list: rows 64 gives PXAA-3-0, PXBA-1-0 and
		// PXCA-0-0.
		pxa="PXAA-"+(xdec>=4?3:xdec-1)+"-0 ";
		pxb="PXBA-"+((xdec-1)/4 >3?3:((xdec-1)/4))+"-0";
		pxc="PXCA-"+((xdec-1)/16)+"-0";
		
		String xdec_pinsA="FCKXA-7-0 VDDP VSS WLLA-"+(rows-1)+"-0 WLRA-"+(rows-1)+"-0 "+pxa+" "+pxb+" "+pxc;
		// The regex A- has no special characters, so FCKXA-, WLLA-, WLRA-, PXAA-, PXBA- and PXCA-
		// become FCKXB-, WLLB-, WLRB-, PXAB-, PXBB- and PXCB-. Only the A just before a hyphen
		// changes, so PXAA becomes PXAB.
		String xdec_pinsB=xdec_pinsA.replaceAll("A-","B-");
		block.addSubcell(xdec_pinsA,S013EELPDP_XDECN(rows));
		block.addSubcell(xdec_pinsB,S013EELPDP_XDECN(rows));

		  
		}
			String A_pin = "", B_pin = "";
			// A_pin fills the slots just before YXA-3-0 in the logic pin list. Each if guards only
			// its for loop, so the appends after it run for every address. mux 16 at rows 64 gives
			// address 10: three TieLA, then AA-9-0.
			if (mux==16) {
				if(address<13)
				for(int i=12;i>(address-1);i--)
					{
						A_pin += " TieLA ";
						B_pin += " TieLB ";
					}
					A_pin += " AA-"+(address-1)+"-0";
					B_pin += " AB-"+(address-1)+"-0";
			}
			else if(mux==8)
			{
				// mux 8 pads with ties up to twelve and puts TieLA between AA[3] and AA[2]: rows
				// 64 gives address 9, so the result is three TieLA, AA-8-3, TieLA and AA-2-0.
				if(address<12)
				for(int i=11;i>(address-1);i--)
				{
					A_pin += " TieLA ";
					B_pin += " TieLB ";
				}
				A_pin += " AA-"+(address-1)+"-3 TieLA AA-2-0";
				B_pin += " AB-"+(address-1)+"-3 TieLB AB-2-0";
			}
			else if (mux==4)
			{
				// mux 4 at rows 64 gives address 8: the loop adds three TieLA, for i 10, 9 and 8,
				// then AA-7-0.
				if(address<11)
				for(int i=10;i>(address-1);i--)
					{
						A_pin += " TieLA ";
						B_pin += " TieLB ";
					}
					A_pin += " AA-"+(address-1)+"-0";
					B_pin += " AB-"+(address-1)+"-0";
			}
			else if(mux==2)
			{
			   // mux 2 at rows 64 gives address 7: three TieLA, then AA-6-1, TieLA and AA[0], so a
			   // tie sits between AA[1] and AA[0].
			   if(address<10)
				for(int i=9;i>(address-1);i--)
				{
					A_pin += " TieLA ";
					B_pin += " TieLB ";
				}				
			   A_pin += " AA-"+(address-1)+"-1 "+" TieLA"+" AA[0]";
			   B_pin += " AB-"+(address-1)+"-1"+" TieLB"+" AB[0]";
			}

			// Pins are matched by position: DBLA reaches the FB_right pin and SA-1-0, or tie_str_10
			// without sop, reaches S[1] S[0] of the logic block.
			String logic_pinA = " ACTRCLKA ACTRCLKXA CENA CLKA DCTRCLKA DCTRCLKXA EMCLKA DBLA FCKXA-7-0 INTCLKXA"
							+" PXAA-3-0 PXBA-3-0 PXCA-3-0 RDEA "+(sop?"SA-1-0":tie_str_10)+" SACK1A SACK4A VDDP  " + (sop ? "VMINEA" : "TIE_LOW") + " VSS WEA WENA "+A_pin
							+ " YXA-3-0 ";
			block.addSubcell(logic_pinA,S013EELPDP_LEAFCELL_Logic_common_mode_V1());

			// Port B mirrors port A name for name, with DBLB, the right array's DBL net, in the
			// FB_right slot.
			String logic_pinB = "ACTRCLKB ACTRCLKXB CENB CLKB DCTRCLKB DCTRCLKXB EMCLKB DBLB FCKXB-7-0 INTCLKXB"
							+" PXAB-3-0 PXBB-3-0 PXCB-3-0 RDEB "+(sop?"SB-1-0":tie_str_10)+" SACK1B SACK4B  VDDP " + (sop ? "VMINEB" : "TIE_LOW") + " VSS WEB WENB "+B_pin
							+ " YXB-3-0 ";
			block.addSubcell(logic_pinB,S013EELPDP_LEAFCELL_Logic_common_mode_V1());
		// Returns block itself instead of addSubckt's result, unlike the other builders; top
		// passes it on unchanged.
		return block;
	}
/**
 * The entry point: x goes to S013EELPDP_XNYMDB as the row count, alongside mux and bits.
 */
@Override
protected Subckt top(int x, int mux, int bits) { return S013EELPDP_XNYMDB(x, mux, bits);}
}
