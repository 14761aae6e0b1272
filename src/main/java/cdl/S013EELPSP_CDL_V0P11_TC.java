/*
 * Builds a hierarchical netlist for a memory macro by composing subcircuit definitions, one
 * private builder per cell. Each builder names the cell, declares its pins, instantiates its
 * children and registers the result through the inherited addSubckt. Children are registered
 * before their parent. Builders that start from leaf(name) return null when leaf yields null,
 * while composite builders create a new Subckt on every call and wire children with explicit net
 * strings. top(rows, mux, bits) ties everything together and reads or overwrites inherited state:
 * bytewrite, sop, vmine, m_ver, S and BWEN. Buses are written NAME-hi-lo (e.g. WL-7-0) and single
 * nets NAME[i].
 */
package cdl;

public class S013EELPSP_CDL_V0P11_TC extends S110HDSPMemNetlist{
	
	/**
	 * Pattern shared by every leaf-based builder: when leaf gives null the method returns null at
	 * once, so no pins are set and addSubckt is never reached. Otherwise the pin string, which for
	 * inv also carries the pw/pl/nw/nl size parameters after its four nets, is attached and the
	 * registered cell is returned.
	 */
	private Subckt inv() {
		String name="inv";
		Subckt subckt = leaf(name);
		if(subckt==null) return null;
		
		String pinlist="A VDDP VSS Y pw=1u pl=180n nw=1u nl=180n";
		subckt.addOwnPin(pinlist);	
		return addSubckt(subckt);
	}
	/**
	 * Attaches inv() with PinList.NULL(), so no nets are spelled out for that child here. Building
	 * this cell therefore registers inv first. Both YMUX8 and YMUX4 reuse this cell.
	 */
	private Subckt S013EELPSP_LEAFCELL_YMUXB() {
		String name="S013EELPSP_LEAFCELL_YMUXB";
		Subckt subckt = leaf(name);
		if(subckt==null) return null;
		
		String pinlist="BL BLX DBA DBAX DIN DINX VDDP VSS YS";
		subckt.addOwnPin(pinlist);
		subckt.addSubcell(PinList.NULL(),inv());
		
		return addSubckt(subckt);
	}
	
	
	/**
	 * Leaf with the same size parameters as inv and tgate. It is pulled in by MUX2, PXA,
	 * FPREDEC_YX, FPREDEC, OPDEC and the CLKDRV cell.
	 */
	private Subckt nor2() {
		String name="nor2";
		Subckt subckt = leaf(name);
		if(subckt==null) return null;
		
		String pinlist="A B VDDP VSS Y pw=1u pl=180n nw=1u nl=180n";
		subckt.addOwnPin(pinlist);			
		return addSubckt(subckt);
	}
	
	/**
	 * Leaf whose only child is inv. Its sole user in this class is buffer_split_right0_mode.
	 */
	private Subckt S013EELPSP_delayline_2p4() {
		String name="S013EELPSP_delayline_2p4";
		Subckt subckt = leaf(name);
		if(subckt==null) return null;
		
		String pinlist="VDDP VSS Vin Vout";
		subckt.addOwnPin(pinlist);
		subckt.addSubcell(PinList.NULL(),inv());
		
		return addSubckt(subckt);	
	}
	
	/**
	 * Calling MUX2() and the delay-line builder here first registers their own children (inv,
	 * nor2, nand2). This keeps the depth-first order in which every child passes through addSubckt
	 * before its parent.
	 */
	private Subckt buffer_split_right0_mode() {
		String name="buffer_split_right0_mode";
		Subckt subckt = leaf(name);
		if(subckt==null) return null;
		
		String pinlist="A SM VDDP VSS Y";
		subckt.addOwnPin(pinlist);
		subckt.addSubcell(PinList.NULL(),MUX2());
		subckt.addSubcell(PinList.NULL(),S013EELPSP_delayline_2p4());
					
		return addSubckt(subckt);
	}
	
	/**
	 * Leaf with OP[1:0] and S[3:0] pins. It is used only by FIXDL, unlike
	 * S013EELPSP_LEAFCELL_OPDEC, which has three S pins.
	 */
	private Subckt S013EELPSP_LEAFCELL_Logic_OPDEC() {
		String name="S013EELPSP_LEAFCELL_Logic_OPDEC";
		Subckt subckt = leaf(name);
		if(subckt==null) return null;
		
		String pinlist="OP[1] OP[0] S[3] S[2] S[1] S[0] VDDP VSS";
		subckt.addOwnPin(pinlist);
		subckt.addSubcell(PinList.NULL(),inv());
		subckt.addSubcell(PinList.NULL(),nand2());
					
		return addSubckt(subckt);
	}
	/**
	 * delay100p is declared further down the class. Only call order matters here, so its
	 * definition is still registered before FIXDL.
	 */
	private Subckt S013EELPSP_LEAFCELL_FIXDL() {
		String name="S013EELPSP_LEAFCELL_FIXDL";
		Subckt subckt = leaf(name);
		if(subckt==null) return null;
		
		String pinlist="EMCLK IN OP[1] OP[0] VDDP VSS prc";
		subckt.addOwnPin(pinlist);
		subckt.addSubcell(PinList.NULL(),inv());
		subckt.addSubcell(PinList.NULL(),tgate());
		subckt.addSubcell(PinList.NULL(),S013EELPSP_LEAFCELL_Logic_OPDEC());
		subckt.addSubcell(PinList.NULL(),S013EELPSP_LEAFCELL_delay100p());
					
		return addSubckt(subckt);
	}
	
	/**
	 * The pin string (double spaces included) lists the same names, in order, as the head of
	 * Logic_common_mode_YN's pin list. Building it also registers FIXDL and
	 * buffer_split_right0_mode with all their children.
	 */
	private Subckt S013EELPSP_LEAFCELL_CLKDRV_mode_V1() {
		String name="S013EELPSP_LEAFCELL_CLKDRV_mode_V1";
		Subckt subckt = leaf(name);
		if(subckt==null) return null;
		
		String pinlist="ACTRCLK ACTRCLKX ACTRCLKX_right  ACTRCLK_right CEN CLK DCTRCLK DCTRCLKX DCTRCLKX_right DCTRCLK_right EMCLK  FB_right INTCLKX INTCLKX_right S[1] S[0] SACK1 SACK1_right SACK4 SACK4_right  SM VDDP VMINE VSS WE WEN WE_right";
		subckt.addOwnPin(pinlist);
		subckt.addSubcell(PinList.NULL(),inv());
		subckt.addSubcell(PinList.NULL(),tgate());
		subckt.addSubcell(PinList.NULL(),nor2());
		subckt.addSubcell(PinList.NULL(),nand2());
		subckt.addSubcell(PinList.NULL(),S013EELPSP_LEAFCELL_FIXDL());
		subckt.addSubcell(PinList.NULL(),buffer_split_right0_mode());
		return addSubckt(subckt);
	}
	/**
	 * Leaf with eleven A pins, A[10] to A[0]. Logic_common_mode_YN picks it for mux 4, while
	 * ESDA14 with twelve A pins serves any other mux.
	 */
	private Subckt S013EELPSP_LEAFCELL_ESDA13() {
		String name="S013EELPSP_LEAFCELL_ESDA13";
		Subckt subckt = leaf(name);
		if(subckt==null) return null;
		
		String pinlist="A[10] A[9] A[8] A[7] A[6] A[5] A[4] A[3] A[2]  A[1] A[0] CEN CLK S[1] S[0] VDDP VSS WEN";
		subckt.addOwnPin(pinlist);
		return addSubckt(subckt);
	}
	
	private Subckt S013EELPSP_LEAFCELL_ESDA14() {
		String name="S013EELPSP_LEAFCELL_ESDA14";
		Subckt subckt = leaf(name);
		if(subckt==null) return null;
		
		String pinlist="A[11] A[10] A[9] A[8] A[7] A[6] A[5] A[4] A[3] A[2]  A[1] A[0] CEN CLK S[1] S[0] VDDP VSS WEN";
		subckt.addOwnPin(pinlist);
		return addSubckt(subckt);
	}
	
	
	/**
	 * Leaf with two A pins, CLK/CLKX, four PX outputs and RDE. It differs from PX4 only by the RDE
	 * pin and the extra nor2 child.
	 */
	private Subckt S013EELPSP_LEAFCELL_PXA() {
		String name="S013EELPSP_LEAFCELL_PXA";
		Subckt subckt = leaf(name);
		if(subckt==null) return null;
		
		String pinlist="A[0] A[1] CLK CLKX PX[3] PX[2] PX[1] PX[0] RDE  VDDP VSS";
		subckt.addOwnPin(pinlist);
		subckt.addSubcell(PinList.NULL(),inv());	
		subckt.addSubcell(PinList.NULL(),nor2());
		subckt.addSubcell(PinList.NULL(),tgate());
		subckt.addSubcell(PinList.NULL(),nand2());
		return addSubckt(subckt);
	}
	
	private Subckt S013EELPSP_LEAFCELL_PX4() {
		String name="S013EELPSP_LEAFCELL_PX4";
		Subckt subckt = leaf(name);
		if(subckt==null) return null;
		
		String pinlist="A[0] A[1] CLK CLKX PX[3] PX[2] PX[1] PX[0] VDDP  VSS";
		subckt.addOwnPin(pinlist);
		subckt.addSubcell(PinList.NULL(),inv());	
		subckt.addSubcell(PinList.NULL(),tgate());
		subckt.addSubcell(PinList.NULL(),nand2());
		return addSubckt(subckt);
	}
	
	/**
	 * Leaf whose lengths are written 180.0n, like nand2, rather than the 180n used by inv, nor2
	 * and tgate. FPREDEC and both XDEC leaves use it.
	 */
	private Subckt nand3() {
		String name="nand3";
		Subckt subckt = leaf(name);
		if(subckt==null) return null;
		
		String pinlist="A B C VDDP VSS Y pw=1u pl=180.0n nw=1u nl=180.0n";
		subckt.addOwnPin(pinlist);				
		return addSubckt(subckt);
	}
	
	/**
	 * Two A pins and four FCKX pins. Logic_common_mode_YN adds it only for mux 4.
	 */
	private Subckt S013EELPSP_LEAFCELL_FPREDEC_YX() {
		String name="S013EELPSP_LEAFCELL_FPREDEC_YX";
		Subckt subckt = leaf(name);
		if(subckt==null) return null;
		
		String pinlist="A[0] A[1] CLK CLKX FCKX[3] FCKX[2]  FCKX[1] FCKX[0] VDDP VSS WLCKX";
		subckt.addOwnPin(pinlist);
		subckt.addSubcell(PinList.NULL(),inv());
		subckt.addSubcell(PinList.NULL(),tgate());
		subckt.addSubcell(PinList.NULL(),nor2());
		subckt.addSubcell(PinList.NULL(),nand2());
		return addSubckt(subckt);	
	}
	
	/**
	 * Three A pins and eight FCKX pins. This matches the FCKX-7-0 bus that both XDECN builders
	 * share across all their instances.
	 */
	private Subckt S013EELPSP_LEAFCELL_FPREDEC() {
		String name="S013EELPSP_LEAFCELL_FPREDEC";
		Subckt subckt = leaf(name);
		if(subckt==null) return null;
		
		String pinlist="A[0] A[1] A[2] CLK CLKX FCKX[7] FCKX[6]  FCKX[5] FCKX[4] FCKX[3] FCKX[2] FCKX[1] FCKX[0] VDDP VSS WLCKX";
		subckt.addOwnPin(pinlist);
		subckt.addSubcell(PinList.NULL(),inv());
		subckt.addSubcell(PinList.NULL(),nand3());
		subckt.addSubcell(PinList.NULL(),tgate());
		subckt.addSubcell(PinList.NULL(),nor2());
		return addSubckt(subckt);	
	}
	
	/**
	 * The _S tie leaves are used only inside SOP. top uses the plain TieH/TieL leaves instead.
	 */
	private Subckt S013EELPSP_LEAFCELL_TieL_S() {
		String name="S013EELPSP_LEAFCELL_TieL_S";
		Subckt subckt = leaf(name);
		if(subckt==null) return null;
		
		String pinlist="TieL VDDP VSS";
		subckt.addOwnPin(pinlist);
			
		return addSubckt(subckt);	
	}
	
	private Subckt S013EELPSP_LEAFCELL_TieH_S() {
		String name="S013EELPSP_LEAFCELL_TieH_S";
		Subckt subckt = leaf(name);
		if(subckt==null) return null;
		
		String pinlist="Tie_high VDDP VSS";
		subckt.addOwnPin(pinlist);
			
		return addSubckt(subckt);	
	}
	
	/**
	 * Leaf with EMCLK and STWL pins. It is a child of SOP only.
	 */
	private Subckt S013EELPSP_LEAFCELL_STWL_DEC() {
		String name="S013EELPSP_LEAFCELL_STWL_DEC";
		Subckt subckt = leaf(name);
		if(subckt==null) return null;
		
		String pinlist="EMCLK STWL VDDP VSS";
		subckt.addOwnPin(pinlist);
		subckt.addSubcell(PinList.NULL(),inv());
		subckt.addSubcell(PinList.NULL(),tgate());
		
					
		return addSubckt(subckt);
	}
	/**
	 * Pin-only leaf with no children. It carries S[2:0], DUM_BL and EMCLK.
	 */
	private Subckt S013EELPSP_LEAFCELL_DischargeCells() {
		String name="S013EELPSP_LEAFCELL_DischargeCells";
		Subckt subckt = leaf(name);
		if(subckt==null) return null;
		
		String pinlist="DUM_BL EMCLK S[2] S[1] S[0] VDDP VSS";
		subckt.addOwnPin(pinlist);
		return addSubckt(subckt);	
	}
	
	/**
	 * Three-S variant of the OP decoder used by SOP. It adds nor2, which Logic_OPDEC does not use.
	 */
	private Subckt S013EELPSP_LEAFCELL_OPDEC() {
		String name="S013EELPSP_LEAFCELL_OPDEC";
		Subckt subckt = leaf(name);
		if(subckt==null) return null;
		
		String pinlist="OP[1] OP[0] S[2] S[1] S[0] VDDP VSS";
		subckt.addOwnPin(pinlist);
		subckt.addSubcell(PinList.NULL(),inv());
		subckt.addSubcell(PinList.NULL(),nor2());
		subckt.addSubcell(PinList.NULL(),nand2());
					
		return addSubckt(subckt);	
	}
	
	/**
	 * Its own pin order (DBL_right EMCLK S[2] S[3] STWL_right VDDP VSS) is exactly the net string
	 * top passes. All five children go in with PinList.NULL().
	 */
	private Subckt S013EELPSP_SOP() {
		String name="S013EELPSP_SOP";
		Subckt subckt = leaf(name);
		if(subckt==null) return null;
		
		String pinlist="DBL_right EMCLK S[2] S[3] STWL_right VDDP VSS";
		subckt.addOwnPin(pinlist);
		
		subckt.addSubcell(PinList.NULL(),S013EELPSP_LEAFCELL_STWL_DEC());
		subckt.addSubcell(PinList.NULL(),S013EELPSP_LEAFCELL_TieH_S());
		subckt.addSubcell(PinList.NULL(),S013EELPSP_LEAFCELL_OPDEC());
		subckt.addSubcell(PinList.NULL(),S013EELPSP_LEAFCELL_DischargeCells());
		subckt.addSubcell(PinList.NULL(),S013EELPSP_LEAFCELL_TieL_S());	
		return addSubckt(subckt);
	}
	
	/**
	 * Plain tie leaves instantiated once each at the top level, on nets TieH and TieL.
	 */
	private Subckt S013EELPSP_LEAFCELL_TieH() {
		String name="S013EELPSP_LEAFCELL_TieH";
		Subckt subckt = leaf(name);
		if(subckt==null) return null;
		
		String pinlist="Tie_high VDDP VSS";
		subckt.addOwnPin(pinlist);
			
		return addSubckt(subckt);	
	}
	
	private Subckt S013EELPSP_LEAFCELL_TieL() {
		String name="S013EELPSP_LEAFCELL_TieL";
		Subckt subckt = leaf(name);
		if(subckt==null) return null;
		
		String pinlist="TieL VDDP VSS";
		subckt.addOwnPin(pinlist);
			
		return addSubckt(subckt);	
	}
	
	/**
	 * In top this instance is given ACTRCLK, ACTRCLKX, RDE, RWLL, VDDP, VSS, INTCLKX. Matched slot
	 * by slot, CLK takes ACTRCLK, CLKX takes ACTRCLKX and WLCKX takes INTCLKX.
	 */
	private Subckt S013EELPSP_LEAFCELL_RWL_DEC_left() {
		String name="S013EELPSP_LEAFCELL_RWL_DEC_left";
		Subckt subckt = leaf(name);
		if(subckt==null) return null;
		
		String pinlist="CLK CLKX RDE RWLL VDDP VSS WLCKX";
		subckt.addOwnPin(pinlist);
		subckt.addSubcell(PinList.NULL(),inv());
		subckt.addSubcell(PinList.NULL(),tgate());
		return addSubckt(subckt);		
	}
	
	/**
	 * Mirror of the left RWL leaf. In top it is driven by the _right nets and outputs RWLR.
	 */
	private Subckt S013EELPSP_LEAFCELL_RWL_DEC_right() {
		String name="S013EELPSP_LEAFCELL_RWL_DEC_right";
		Subckt subckt = leaf(name);
		if(subckt==null) return null;
		
		String pinlist="CLK CLKX RDE RWLR VDDP VSS WLCKX";
		subckt.addOwnPin(pinlist);
		subckt.addSubcell(PinList.NULL(),inv());
		subckt.addSubcell(PinList.NULL(),tgate());
		return addSubckt(subckt);
		
	}
	/**
	 * The name carries "_" plus m_ver, and XDEC_right and the top name append the same suffix.
	 * Different m_ver values therefore yield separate, consistently paired cell names.
	 */
	private Subckt S013EELPSP_LEAFCELL_FDEC_right() {
		String name="S013EELPSP_LEAFCELL_FDEC_right"+"_"+m_ver;
		Subckt subckt = leaf(name);
		if(subckt==null) return null;
		
		String pinlist="FCKX PABC PABCX VDDP VSS WLR";
		subckt.addOwnPin(pinlist);
		subckt.addSubcell(PinList.NULL(),inv());
		subckt.addSubcell(PinList.NULL(),tgate());
		return addSubckt(subckt);
	}
	
	/**
	 * Leaf with pins in/out and an inv child. It is used by FIXDL.
	 */
	private Subckt S013EELPSP_LEAFCELL_delay100p() {
		String name="S013EELPSP_LEAFCELL_delay100p";
		Subckt subckt = leaf(name);
		if(subckt==null) return null;
		
		String pinlist="VDDP VSS in out";
		subckt.addOwnPin(pinlist);
		subckt.addSubcell(PinList.NULL(),inv());
		return addSubckt(subckt);	
	}
	
	/**
	 * Leaf with I0, I1, S and Z pins. Its children are inv, nor2 and nand2.
	 */
	private Subckt MUX2() {
		String name="MUX2";
		Subckt subckt = leaf(name);
		if(subckt==null) return null;
		
		String pinlist="I0 I1 S VDDP VSS Z";
		subckt.addOwnPin(pinlist);
		subckt.addSubcell(PinList.NULL(),inv());
		subckt.addSubcell(PinList.NULL(),nor2());
		subckt.addSubcell(PinList.NULL(),nand2());
		
		return addSubckt(subckt);
	}
	private Subckt nand2() {
		String name="nand2";
		Subckt subckt = leaf(name);
		if(subckt==null) return null;
		
		String pinlist="A B VDDP VSS Y pw=1u pl=180.0n nw=1u nl=180.0n";
		subckt.addOwnPin(pinlist);			
		return addSubckt(subckt);
	}
	
	/**
	 * Leaf with DB/DBX, DOUT and ck1/ck4 pins. It is a child of the YMX..SAWR_BW block.
	 */
	private Subckt S013EELPSP_LEAFCELL_SA8() {
		String name="S013EELPSP_LEAFCELL_SA8";
		Subckt subckt = leaf(name);
		if(subckt==null) return null;

		String pinlist="DB DBX DOUT VDDP VSS ck1 ck4";
		subckt.addOwnPin(pinlist);
		subckt.addSubcell(PinList.NULL(),inv());
		subckt.addSubcell(PinList.NULL(),nand2());
		return addSubckt(subckt);
	}
	/**
	 * Leaf with A, EN, ENX and Y plus size parameters. It is the most widely used child after inv.
	 */
	private Subckt tgate() {
		String name="tgate";
		Subckt subckt = leaf(name);
		if(subckt==null) return null;
		
		String pinlist="A EN ENX VDDP VSS Y pw=1u pl=180n nw=1u nl=180n";
		subckt.addOwnPin(pinlist);
		return addSubckt(subckt);
	}
	
	/**
	 * Leaf with BWEN, CLK/CLKX, D, DATA and DX. It is a child of the YMX..SAWR_BW block.
	 */
	private Subckt S013EELPSP_LEAFCELL_DATAIN() {
		String name="S013EELPSP_LEAFCELL_DATAIN";
		Subckt subckt = leaf(name);
		if(subckt==null) return null;
		
		String pinlist="BWEN CLK CLKX D DATA DX VDDP VSS WE";
		subckt.addOwnPin(pinlist);
		subckt.addSubcell(PinList.NULL(),inv());
		subckt.addSubcell(PinList.NULL(),tgate());
		subckt.addSubcell(PinList.NULL(),nand2());
		return addSubckt(subckt);
	}
	
	/**
	 * Every composite below instantiates this leaf with a five-net string laid out slot for slot
	 * against its pins B BX VDDC VSS WL1.
	 */
	private Subckt BITCELL() {
		String name="BITCELL";
		Subckt subckt = leaf(name);
		if(subckt==null) return null;
		
		String pinlist="B BX VDDC VSS WL1";
		subckt.addOwnPin(pinlist);
		return addSubckt(subckt);
	}
	
	/**
	 * Same five-slot shape as BITCELL, with the last pin named WL. It is used only by
	 * bitcell_STWL_b.
	 */
	private Subckt S013EELPSP_bitcell_STWL() {
		String name="S013EELPSP_bitcell_STWL";
		Subckt subckt = leaf(name);
		if(subckt==null) return null;
		
		String pinlist="B BX VDDC VSS WL";
		subckt.addOwnPin(pinlist);
		return addSubckt(subckt);
	}
	/**
	 * Five-slot leaf whose BX slot the _st builders tie to a shared pin.
	 */
	private Subckt S013EELPSP_pcap_st() {
		String name="S013EELPSP_pcap_st";
		Subckt subckt = leaf(name);
		if(subckt==null) return null;
		
		String pinlist="B BX VDDC VSS WL0";
		subckt.addOwnPin(pinlist);
		return addSubckt(subckt);
	}
	/**
	 * Five-slot leaf used by pcapx4, pcap_STWL_b and pcap_edgeN.
	 */
	private Subckt S013EELPSP_pcap() {
		String name="S013EELPSP_pcap";
		Subckt subckt = leaf(name);
		if(subckt==null) return null;
		
		String pinlist="B BX VDDC VSS WL";
		subckt.addOwnPin(pinlist);
		return addSubckt(subckt);
	}
	/**
	 * Eight FCKX inputs shared per group, one PXA/PXB/PXC select each, eight WLR pins. XDECN_right
	 * places one instance per eight rows.
	 */
	private Subckt S013EELPSP_LEAFCELL_XDEC_right() {
		String name="S013EELPSP_LEAFCELL_XDEC_right"+"_"+m_ver;
		Subckt subckt = leaf(name);
		if(subckt==null) return null;

		String pinlist="FCKX[7] FCKX[6] FCKX[5] FCKX[4] FCKX[3]  FCKX[2] FCKX[1] FCKX[0] PXA PXB PXC VDDP VSS WLR[7] WLR[6] WLR[5] WLR[4]  WLR[3] WLR[2] WLR[1] WLR[0]";
		subckt.addOwnPin(pinlist);
		subckt.addSubcell(PinList.NULL(),inv());
		subckt.addSubcell(PinList.NULL(),nand3());
		
		subckt.addSubcell(PinList.NULL(),S013EELPSP_LEAFCELL_FDEC_right());
					
		return addSubckt(subckt);
		}
	
	/**
	 * Left counterpart of XDEC_right with WLL pins. It adds the same children in a different
	 * order.
	 */
	private Subckt S013EELPSP_LEAFCELL_XDEC_left() {
		String name="S013EELPSP_LEAFCELL_XDEC_left"+"_"+m_ver;
		Subckt subckt = leaf(name);
		if(subckt==null) return null;

		String pinlist="FCKX[7] FCKX[6] FCKX[5] FCKX[4] FCKX[3]  FCKX[2] FCKX[1] FCKX[0] PXA PXB PXC VDDP VSS WLL[7] WLL[6] WLL[5] WLL[4]  WLL[3] WLL[2] WLL[1] WLL[0]";
		subckt.addOwnPin(pinlist);
		subckt.addSubcell(PinList.NULL(),inv());
		subckt.addSubcell(PinList.NULL(),S013EELPSP_LEAFCELL_FDEC_left());
		subckt.addSubcell(PinList.NULL(),nand3());
					
		return addSubckt(subckt);
		}
	private Subckt S013EELPSP_LEAFCELL_FDEC_left() {
		String name="S013EELPSP_LEAFCELL_FDEC_left"+"_"+m_ver;
		Subckt subckt = leaf(name);
		if(subckt==null) return null;
		
		String pinlist="FCKX PABC PABCX VDDP VSS WLL";
		subckt.addOwnPin(pinlist);
		subckt.addSubcell(PinList.NULL(),inv());
		subckt.addSubcell(PinList.NULL(),tgate());
		return addSubckt(subckt);
	}
	
	/**
	 * Eight BL/BLX pairs and YS[7:0]. It is chosen by the SAWR_BW block when mux is 8.
	 */
	private Subckt S013EELPSP_LEAFCELL_YMUX8() {
		String name="S013EELPSP_LEAFCELL_YMUX8";
		Subckt subckt = leaf(name);
		if(subckt==null) return null;
		
		String pinlist="BL[7] BL[6] BL[5] BL[4] BL[3] BL[2] BL[1]  BL[0] BLX[7] BLX[6] BLX[5] BLX[4] BLX[3] BLX[2] BLX[1] BLX[0] DB DBX DIN  DINX VDDP VSS YS[7] YS[6] YS[5] YS[4] YS[3] YS[2] YS[1] YS[0]";
		subckt.addOwnPin(pinlist);
		
		subckt.addSubcell(PinList.NULL(),S013EELPSP_LEAFCELL_YMUXB());
		return addSubckt(subckt);	
	}
	
	/**
	 * Four BL/BLX pairs and YS[3:0]. It is chosen by the SAWR_BW block for any mux other than 8.
	 */
	private Subckt S013EELPSP_LEAFCELL_YMUX4() {
		String name="S013EELPSP_LEAFCELL_YMUX4";
		Subckt subckt = leaf(name);
		if(subckt==null) return null;
		
		String pinlist="BL[3] BL[2] BL[1] BL[0] BLX[3] BLX[2] BLX[1]  BLX[0] DB DBX DIN DINX VDDP VSS YS[3] YS[2] YS[1] YS[0]";
		subckt.addOwnPin(pinlist);
		
		subckt.addSubcell(PinList.NULL(),S013EELPSP_LEAFCELL_YMUXB());
		return addSubckt(subckt);	
	}
	
	/**
	 * Tiles one XDEC_left per eight rows and never consults leaf. With xdec=N/8, PXA width is
	 * min(xdec,4), PXB top index min((xdec-1)/4,3) and PXC top index min((xdec-1)/16,3). Example
	 * N=128: xdec=16, giving PXA_left-3-0, PXB_left-3-0 (15/4=3), PXC_left-0-0 (15/16=0) and
	 * WLL-127-0.
	 */
	private Subckt S013EELPSP_XDECN_left(int N) {
		int xdec=N/8;
		Subckt subckt=new Subckt("S013EELPSP_XDEC"+xdec+"left"+"_"+m_ver);
		String pinlist="FCKX_left-7-0 PXA_left-"+(xdec>=4?3:xdec-1)+"-0 "
				+"PXB_left-"+((xdec-1)/4>3?3:(xdec-1)/4)+"-0 "
				+"PXC_left-"+((xdec-1)/16>3?3:(xdec-1)/16)+"-0 "
				+"VDDP VSS WLL-"+(N-1)+"-0";
		subckt.addOwnPin(pinlist);
		// Instances run from the highest group down. Group i takes WLL bits 8i+7 to 8i and
		// PXA_left[i%4].
		for(int i=xdec-1;i>=0;i--) {
			String px="PXA_left["+i%4+"] ";
			// m folds groups 64 and up back onto 0..63. PXB then uses m/4, or (m-32)/4 once m
			// reaches 32, minus 4 when that exceeds 3, keeping the index in 0..3. Example i=21:
			// m=21, PXA[1], 21/4=5 gives PXB[1], PXC[21/16=1], WLL-175-168.
			int m=i<64?i:i-64;
			if(m<32) {
				px+="PXB_left[" +((m/4>3?(m/4-4):(m/4)))+"] ";
			}else {
				px+="PXB_left["+(((m-32)/4)>3?(((m-32)/4)-4):((m-32)/4))+ "] ";
			}
			px+="PXC_left["+(m/16)+"] ";
			// FCKX_left-7-0 feeds the eight FCKX pins of every instance. The double space before
			// VDDP comes from px's trailing space.
			String pinlist1="FCKX_left-7-0 "+px+" VDDP VSS "+"WLL-"+((i+1)*8-1)+"-"+(i*8);
			subckt.addSubcell(pinlist1, S013EELPSP_LEAFCELL_XDEC_left());
		}
		
		return addSubckt(subckt);
	}
	
	/**
	 * Same tiling and index arithmetic as XDECN_left, on _right nets and WLR outputs, built from
	 * XDEC_right. A change to one index formula has to be repeated here and in top to keep widths
	 * equal.
	 */
	private Subckt S013EELPSP_XDECN_right(int N) {
		int xdec=N/8;
		Subckt subckt=new Subckt("S013EELPSP_XDEC"+xdec+"right"+"_"+m_ver);
		String pinlist="FCKX_right-7-0 PXA_right-"+(xdec>=4?3:xdec-1)+"-0 "
				+"PXB_right-"+((xdec-1)/4>3?3:(xdec-1)/4)+"-0 "
				+"PXC_right-"+((xdec-1)/16>3?3:(xdec-1)/16)+"-0 "
				+"VDDP VSS WLR-"+(N-1)+"-0";
		subckt.addOwnPin(pinlist);
		for(int i=xdec-1;i>=0;i--) {
			String px="PXA_right["+i%4+"] ";
			int m=i<64?i:i-64;
			if(m<32) {
				px+="PXB_right[" +((m/4>3?(m/4-4):(m/4)))+"] ";
			}else {
				px+="PXB_right["+(((m-32)/4)>3?(((m-32)/4)-4):((m-32)/4))+ "] ";
			}
			px+="PXC_right["+(m/16)+"] ";
			String pinlist1="FCKX_right-7-0 "+px+" VDDP VSS "+"WLR-"+((i+1)*8-1)+"-"+(i*8);
			subckt.addSubcell(pinlist1, S013EELPSP_LEAFCELL_XDEC_right());
		}
		
		return addSubckt(subckt);
	}
	
	/**
	 * Pin order is fixed: control nets, FCKX/PXA/PXB/PXC for both sides, the remaining controls,
	 * XA-8-0, then a mux-dependent tail. For mux 4 the tail is YA-1-0 with 4-wide YX buses, so
	 * there are 9+2=11 address slots. Otherwise it is YA-2-0 with 8-wide buses, giving 12 slots.
	 * top pads its A bus with TIEL to fill exactly these slots.
	 */
	private Subckt S013EELPSP_LEAFCELL_Logic_common_mode_YN(int mux) {
		String name="S013EELPSP_LEAFCELL_Logic_common_mode_Y"+mux;
		Subckt subckt = leaf(name);
		if(subckt==null) return null;
		
		String pinlist="ACTRCLK ACTRCLKX ACTRCLKX_right  ACTRCLK_right CEN CLK DCTRCLK DCTRCLKX "
				+" DCTRCLKX_right DCTRCLK_right EMCLK  FB_right"
				+"  FCKX-7-0  FCKX_right-7-0 INTCLKX INTCLKX_right PXA-3-0 PXA_right-3-0 "
				+" PXB-3-0 PXB_right-3-0 PXC-3-0 PXC_right-3-0 "
				+" RDE S[1] S[0] SACK1 SACK1_right SACK4 SACK4_right "
				+" SM VDDP VMINE VSS WE WEN WE_right "
				+" XA-8-0 ";
		if(mux==4) {
			pinlist+=" YA-1-0 YX-3-0 YX_right-3-0";
		}else {
			pinlist+=" YA-2-0 YX-7-0 YX_right-7-0";
		}	
		subckt.addOwnPin(pinlist);	
		
		// ESDA13 plus FPREDEC_YX go in only for mux 4, ESDA14 otherwise. PX4, PXA, FPREDEC and
		// CLKDRV are added in both cases.
		if(mux==4) {	
			subckt.addSubcell(PinList.NULL(),S013EELPSP_LEAFCELL_ESDA13());
			subckt.addSubcell(PinList.NULL(),S013EELPSP_LEAFCELL_FPREDEC_YX());
		}else {
			subckt.addSubcell(PinList.NULL(),S013EELPSP_LEAFCELL_ESDA14());
			}
		subckt.addSubcell(PinList.NULL(),S013EELPSP_LEAFCELL_PX4());
		subckt.addSubcell(PinList.NULL(),S013EELPSP_LEAFCELL_PXA());
		subckt.addSubcell(PinList.NULL(),S013EELPSP_LEAFCELL_FPREDEC());
		subckt.addSubcell(PinList.NULL(),S013EELPSP_LEAFCELL_CLKDRV_mode_V1());
	
		return addSubckt(subckt);
	}
	/**
	 * Any mux other than 8 takes the 4-wide pins and YMUX4. The name still embeds the actual mux
	 * value.
	 */
	private Subckt S013EELPSP_LEAFCELL_YMXNSAWR_BW(int mux) {
		String name="S013EELPSP_LEAFCELL_YMX"+mux+"SAWR_BW";
		Subckt subckt = leaf(name);
		if(subckt==null) return null;
		
		String pinlist="";
		if(mux==8){
			pinlist="BL-7-0 BLX-7-0 BWEN CLK  CLKX DATA DOUT SACK1 SACK4 VDDP VSS WE YX-7-0";
		}else {
			pinlist="BL-3-0 BLX-3-0 BWEN CLK CLKX DATA DOUT SACK1 SACK4 VDDP VSS WE YX-3-0";
			}
		subckt.addOwnPin(pinlist);
		
		if(mux==8) {
			subckt.addSubcell(PinList.NULL(),S013EELPSP_LEAFCELL_YMUX8());
		}else {
			subckt.addSubcell(PinList.NULL(),S013EELPSP_LEAFCELL_YMUX4());
		}
		subckt.addSubcell(PinList.NULL(),inv());
		subckt.addSubcell(PinList.NULL(),S013EELPSP_LEAFCELL_SA8());
		subckt.addSubcell(PinList.NULL(),S013EELPSP_LEAFCELL_DATAIN());
		return addSubckt(subckt);
	}
	/**
	 * Each of WL[1] and WL[0] drives one cell per column. The nets are listed BX before B against
	 * BITCELL's B BX slots, whereas bitcellredundance2x2 lists B before BX.
	 */
	private Subckt S013EELPSP_bitcell2x2(){
		String name="S013EELPSP_bitcell2x2";
		Subckt subckt=new Subckt(name);
		String pinlist="B[1] B[0] BX[1] BX[0] VDDC VSS WL[1] WL[0]";
		subckt.addOwnPin(pinlist);
		subckt.addSubcell("BX[1] B[1] VDDC VSS WL[1]", BITCELL());
		subckt.addSubcell("BX[0] B[0] VDDC VSS WL[1]", BITCELL());
		subckt.addSubcell("BX[1] B[1] VDDC VSS WL[0]", BITCELL());
		subckt.addSubcell("BX[0] B[0] VDDC VSS WL[0]", BITCELL());
		return addSubckt(subckt);
	}
	/**
	 * Same 2x2 layout as bitcell2x2 but on RWL[1:0]. Here B goes into BITCELL's B slot.
	 */
	private Subckt S013EELPSP_bitcellredundance2x2(){
		String name="S013EELPSP_bitcellredundance2x2";
		Subckt subckt=new Subckt(name);
		String pinlist="B[1] B[0] BX[1] BX[0] RWL[1] RWL[0] VDDC VSS";
		subckt.addOwnPin(pinlist);
		subckt.addSubcell("B[1] BX[1] VDDC VSS RWL[1]", BITCELL());
		subckt.addSubcell("B[0] BX[0] VDDC VSS RWL[1]", BITCELL());
		subckt.addSubcell("B[1] BX[1] VDDC VSS RWL[0]", BITCELL());
		subckt.addSubcell("B[0] BX[0] VDDC VSS RWL[0]", BITCELL());
		return addSubckt(subckt);
	}
	/**
	 * BL/BLX slots connect only to internal nets: net016/net18 for WL[0:1] and net27/net23 for
	 * WL[2:3]. None of these are pins, so each pair joins just the two cells sharing it.
	 */
	private Subckt S013EELPSP_bitcellx4_b() {
		String name="S013EELPSP_bitcellx4_b";
		Subckt subckt=new Subckt(name);
		String pinlist="VDDC VSS WL[3] WL[2] WL[1] WL[0]";
		subckt.addOwnPin(pinlist);
		subckt.addSubcell("net016 net18 VDDC VSS WL[0]", BITCELL());
		subckt.addSubcell("net27 net23 VDDC VSS WL[2]", BITCELL());
		subckt.addSubcell("net016 net18 VDDC VSS WL[1]", BITCELL());
		subckt.addSubcell("net27 net23 VDDC VSS WL[3]", BITCELL());
		return addSubckt(subckt);
	}
	/**
	 * Both instances share all six nets. Calling bitcellx4_b() twice runs that builder, and its
	 * addSubckt call, once per instance.
	 */
	private Subckt S013EELPSP_bitcell4x2_b() {
		String name="S013EELPSP_bitcell4x2_b";
		Subckt subckt=new Subckt(name);
		String pinlist="VDDC VSS WL[3] WL[2] WL[1] WL[0]";
		subckt.addOwnPin(pinlist);
		subckt.addSubcell("VDDC VSS WL[3] WL[2] WL[1] WL[0]", S013EELPSP_bitcellx4_b());
		subckt.addSubcell("VDDC VSS WL[3] WL[2] WL[1] WL[0]", S013EELPSP_bitcellx4_b());
		return addSubckt(subckt);
	}
	/**
	 * STWL[1] and STWL[2] use bitcell_STWL, while STWL[0] and STWL[3] use BITCELL. Rows 2 and 3
	 * share net28/net19, and rows 0 and 1 share net012/net14.
	 */
	private Subckt S013EELPSP_bitcell_STWL_b() {
		String name="S013EELPSP_bitcell_STWL_b";
		Subckt subckt=new Subckt(name);
		String pinlist="STWL-3-0 VDDC VSS";
		subckt.addOwnPin(pinlist);
		subckt.addSubcell("net28 net19 VDDC VSS STWL[2]", S013EELPSP_bitcell_STWL());
		subckt.addSubcell("net012 net14 VDDC VSS STWL[1]", S013EELPSP_bitcell_STWL());
		subckt.addSubcell("net28 net19 VDDC VSS STWL[3]", BITCELL());
		subckt.addSubcell("net012 net14 VDDC VSS STWL[0]", BITCELL());
		return addSubckt(subckt);
	}
	/**
	 * Places rows/2 bitcell2x2 instances. Inside the string --i runs after the upper index is
	 * concatenated, and the for-update decrements again, so each pass consumes two rows. rows=8
	 * yields WL-7-6, WL-5-4, WL-3-2, WL-1-0.
	 */
	private Subckt S013EELPSP_bitcellNx2(int rows){
		String name="S013EELPSP_bitcell"+rows+"x2";
		int x=rows;
		Subckt subckt=new Subckt(name);
		String pinlist="BL-1-0 BLX-1-0 VDDC VSS WL-"+(rows-1)+"-0";
		subckt.addOwnPin(pinlist);
		for(int i=x-1;i>=0;i--) {
			subckt.addSubcell("BL-1-0 BLX-1-0 VDDC VSS WL-"+i+"-"+(--i), S013EELPSP_bitcell2x2());
		}
		return addSubckt(subckt);
	}
	/**
	 * One two-column stack: the 2x2 on RWL[1:0], bitcellNx2 over the WL rows, and bitcell4x2_b on
	 * STWL-3-0. That last child's pins VDDC VSS WL[3..0] take VDDC VSS STWL-3-0 in that order.
	 */
	private Subckt S013EELPSP_bitcellNx2abR(int rows){
		String name="S013EELPSP_bitcell"+rows+"x2abR";
		Subckt subckt=new Subckt(name);
		String pinlist="BL-1-0 BLX-1-0 RWL[1] RWL[0] STWL-3-0 VDDC VSS WL-"+(rows-1)+"-0";
		subckt.addOwnPin(pinlist);
		subckt.addSubcell("BL[1] BL[0] BLX[1] BLX[0] RWL[1] RWL[0] VDDC VSS ", S013EELPSP_bitcellredundance2x2());
		subckt.addSubcell("BL-1-0 BLX-1-0 VDDC VSS WL-"+(rows-1)+"-0", S013EELPSP_bitcellNx2(rows));
		subckt.addSubcell("VDDC VSS STWL-3-0",S013EELPSP_bitcell4x2_b());
		
		return addSubckt(subckt);
	}
	/**
	 * Differs from abR only on the STWL rows, using bitcellx4_b plus bitcell_STWL_b. These two
	 * take STWL-3-0 in different slot positions, after VDDC VSS for the first and before them for
	 * the second.
	 */
	private Subckt S013EELPSP_bitcellNx2abR_MID(int rows){
		String name="S013EELPSP_bitcell"+rows+"x2abR_MID";
		Subckt subckt=new Subckt(name);
		String pinlist="BL-1-0 BLX-1-0 RWL[1] RWL[0] STWL-3-0 VDDC VSS WL-"+(rows-1)+"-0";
		subckt.addOwnPin(pinlist);
		subckt.addSubcell("BL[1] BL[0] BLX[1] BLX[0] RWL[1] RWL[0] VDDC VSS ", S013EELPSP_bitcellredundance2x2());
		subckt.addSubcell("BL-1-0 BLX-1-0 VDDC VSS WL-"+(rows-1)+"-0", S013EELPSP_bitcellNx2(rows));
		subckt.addSubcell("VDDC VSS STWL-3-0",S013EELPSP_bitcellx4_b());
		subckt.addSubcell("STWL-3-0 VDDC VSS", S013EELPSP_bitcell_STWL_b());
		return addSubckt(subckt);
	}
	
	/**
	 * One data bit. It overwrites the inherited BWEN with "BWEN" or "", and that value heads the
	 * pin string. Without byte write the list therefore starts with a space and has no BWEN pin,
	 * and the name gets no _BW.
	 */
	private Subckt S013EELPSP_array_XNYND1(int rows,int mux) {
		String name="S013EELPSP_array_X"+rows+"Y"+mux+"D1";
		if(bytewrite) {BWEN="BWEN";name+="_BW";}else {BWEN="";}
		Subckt subckt = new Subckt(name);
		String yx=mux==4?"YX-3-0":"YX-7-0";
		String pinlist=BWEN+" D DCTRCLK DCTRCLKX Q RWL[1] RWL[0] SACK1 SACK4 STWL-3-0 "+
						"VDDP VDDC VSS WE WL-"+(rows-1)+"-0 "+
						yx;
		// Slot by slot against the SAWR_BW pins, BWEN becomes VSS when byte write is off,
		// DCTRCLK/DCTRCLKX feed CLK/CLKX, D feeds DATA and Q feeds DOUT.
		String ymux_pinlist="BL-"+(mux-1)+"-0 BLX-"+(mux-1)+"-0 "+(bytewrite?BWEN:"VSS")+" DCTRCLK DCTRCLKX"+
							" D Q SACK1 SACK4 VDDP VSS WE "+yx;
		subckt.addOwnPin(pinlist);
		subckt.addSubcell(ymux_pinlist, S013EELPSP_LEAFCELL_YMXNSAWR_BW(mux));
		// Stacks take descending BL/BLX pairs. For mux 8, i=0..3 gives BL-7-6, BL-5-4, BL-3-2,
		// BL-1-0, and RWL-1-0 fills the RWL[1] RWL[0] slots.
		int n=mux/2;
		for(int i=0;i<n;i++) {
			String pinlist1="BL-"+(mux-1-i*2)+"-"+(mux-i*2-2)+" "+"BLX-"+(mux-1-i*2)+"-"+(mux-i*2-2)+" RWL-1-0 "+ 
							"STWL-3-0 VDDC VSS WL-"
							+(rows-1)+"-0";
			subckt.addSubcell(pinlist1,S013EELPSP_bitcellNx2abR(rows));
		}
		return addSubckt(subckt);
	}
	
	/**
	 * Variant for the one MID bit, with the same pins and SAWR_BW block. Only n-2 generic stacks
	 * are placed from the top pair down, then pair 1-0 as abR and pair 3-2 as abR_MID. mux 4 (n=2)
	 * skips the loop, and mux 8 adds BL-7-6 and BL-5-4, so all columns are covered either way.
	 */
	private Subckt S013EELPSP_array_XNYND1_MID(int rows,int mux) {
		String name="S013EELPSP_array_X"+rows+"Y"+mux+"D1_MID";
		if(bytewrite) {BWEN="BWEN";name+="_BW";}else {BWEN="";}
		Subckt subckt = new Subckt(name);
		String yx=mux==4?"YX-3-0":"YX-7-0";
		String pinlist=BWEN+" D DCTRCLK DCTRCLKX Q RWL[1] RWL[0] SACK1 SACK4 STWL-3-0 "+
						"VDDP VDDC VSS WE WL-"+(rows-1)+"-0 "+
						yx;
		String ymux_pinlist="BL-"+(mux-1)+"-0 BLX-"+(mux-1)+"-0 "+(bytewrite?BWEN:"VSS")+" DCTRCLK DCTRCLKX"+
							" D Q SACK1 SACK4 VDDP VSS WE "+yx;
		subckt.addOwnPin(pinlist);
		subckt.addSubcell(ymux_pinlist, S013EELPSP_LEAFCELL_YMXNSAWR_BW(mux));
		int n=mux/2;
		for(int i=0;i<n-2;i++) {
			String pinlist1="BL-"+(mux-1-i*2)+"-"+(mux-i*2-2)+" "+"BLX-"+(mux-1-i*2)+"-"+(mux-i*2-2)+" RWL-1-0 "+ 
							"STWL-3-0 VDDC VSS WL-"
							+(rows-1)+"-0";
			subckt.addSubcell(pinlist1,S013EELPSP_bitcellNx2abR(rows));
		}
		subckt.addSubcell("BL-1-0 BLX-1-0 RWL-1-0 STWL-3-0 VDDC VSS WL-"+(rows-1)+"-0",S013EELPSP_bitcellNx2abR(rows));
		subckt.addSubcell("BL-3-2 BLX-3-2 RWL-1-0 STWL-3-0 VDDC VSS WL-"+(rows-1)+"-0",S013EELPSP_bitcellNx2abR_MID(rows));
		return addSubckt(subckt);
	}
	/**
	 * Four pcap cells on WL[3..0], with rows 0-1 and rows 2-3 each sharing an internal net pair.
	 */
	private Subckt S013EELPSP_pcapx4() {
		String name="S013EELPSP_pcapx4";
		Subckt subckt = new Subckt(name);
		String pinlist="VDDC VSS WL-3-0";
		subckt.addOwnPin(pinlist);
		subckt.addSubcell("net28 net26 VDDC VSS WL[0]", S013EELPSP_pcap());
		subckt.addSubcell("net28 net26 VDDC VSS WL[1]", S013EELPSP_pcap());
		subckt.addSubcell("net38 net36 VDDC VSS WL[2]", S013EELPSP_pcap());
		subckt.addSubcell("net38 net36 VDDC VSS WL[3]", S013EELPSP_pcap());
		
		return addSubckt(subckt);
	}
	/**
	 * Integer division gives rows/4 pcapx4 groups. rows=16 yields WL-3-0, WL-7-4, WL-11-8,
	 * WL-15-12.
	 */
	private Subckt S013EELPSP_pcapN(int rows) {
		String name="S013EELPSP_pcap"+rows;
		Subckt subckt = new Subckt(name);
		String pinlist="VDDC VSS WL-"+(rows-1)+"-0";
		subckt.addOwnPin(pinlist);
		int n= rows/4;
		for(int i=0;i<n;i++) {
			String pinlist1="VDDC VSS WL-"+((i+1)*4-1)+"-"+((i)*4);
			subckt.addSubcell(pinlist1,S013EELPSP_pcapx4());
		}
		
		return addSubckt(subckt);
	}
	
	/**
	 * STWL[0] and [1] share net029/net027, and STWL[2] and [3] share net14/net019.
	 */
	private Subckt S013EELPSP_pcap_STWL_b() {
		String name="S013EELPSP_pcap_STWL_b";
		Subckt subckt = new Subckt(name);
		String pinlist="STWL-3-0 VDDC VSS";
		subckt.addOwnPin(pinlist);
		subckt.addSubcell("net029 net027 VDDC VSS STWL[1]", S013EELPSP_pcap());
		subckt.addSubcell("net14 net019 VDDC VSS STWL[3]", S013EELPSP_pcap());
		subckt.addSubcell("net14 net019 VDDC VSS STWL[2]", S013EELPSP_pcap());
		subckt.addSubcell("net029 net027 VDDC VSS STWL[0]", S013EELPSP_pcap());
		
		return addSubckt(subckt);
	}
	/**
	 * Edge column for one side: two pcap cells on RWL[1:0] sharing net031/net25, pcapN over the WL
	 * rows and pcap_STWL_b on STWL-3-0.
	 */
	private Subckt S013EELPSP_pcap_edgeN(int rows) {
		String name="S013EELPSP_pcap_edge"+rows;
		Subckt subckt = new Subckt(name);
		String pinlist=" RWL[1] RWL[0] STWL-3-0 VDDC VSS WL-"+(rows-1)+"-0";
		subckt.addOwnPin(pinlist);
		subckt.addSubcell("net031 net25 VDDC VSS RWL[1]", S013EELPSP_pcap());
		subckt.addSubcell("net031 net25 VDDC VSS RWL[0]", S013EELPSP_pcap());
		subckt.addSubcell(" VDDC VSS WL-"+(rows-1)+"-0", S013EELPSP_pcapN(rows));
		subckt.addSubcell("STWL-3-0 VDDC VSS ", S013EELPSP_pcap_STWL_b());
		return addSubckt(subckt);
	}
	
	/**
	 * Every cell's BX slot is the cell's BX pin, so all four share that net.
	 */
	private Subckt S013EELPSP_pcap_stx4() {
		String name="S013EELPSP_pcap_stx4";
		Subckt subckt = new Subckt(name);
		String pinlist="BX VDDC VSS WL-3-0";
		subckt.addOwnPin(pinlist);
		subckt.addSubcell("net32 BX VDDC VSS WL[3]",S013EELPSP_pcap_st());
		subckt.addSubcell("net32 BX VDDC VSS WL[2]",S013EELPSP_pcap_st());
		subckt.addSubcell("net42 BX VDDC VSS WL[1]",S013EELPSP_pcap_st());
		subckt.addSubcell("net42 BX VDDC VSS WL[0]",S013EELPSP_pcap_st());
		return addSubckt(subckt);
	}
	
	/**
	 * Tiled like pcapN in groups of four rows, with BX common to all groups.
	 */
	private Subckt S013EELPSP_pcap_stN(int rows) {
		String name="S013EELPSP_pcap_st"+rows;
		Subckt subckt = new Subckt(name);
		String pinlist="BX VDDC VSS WL-"+(rows-1)+"-0";
		subckt.addOwnPin(pinlist);
		int n=rows/4;
		for(int i=0;i<n;i++) {
			String pinlist1="BX VDDC VSS WL-"+((i+1)*4-1)+"-"+((i)*4);
			subckt.addSubcell(pinlist1,S013EELPSP_pcap_stx4());
		}
		return addSubckt(subckt);
	}
	
	/**
	 * STWL[0] and [1] share net14/net28, and STWL[2] and [3] share net24/net18. None of these
	 * reach a pin.
	 */
	private Subckt S013EELPSP_pcap_STWL_st_b() {
		String name="S013EELPSP_pcap_STWL_st_b";
		Subckt subckt = new Subckt(name);
		String pinlist="STWL-3-0 VDDC VSS";
		subckt.addOwnPin(pinlist);
		subckt.addSubcell("net14 net28 VDDC VSS STWL[1]", S013EELPSP_pcap_st());
		subckt.addSubcell("net24 net18 VDDC VSS STWL[3]", S013EELPSP_pcap_st());
		subckt.addSubcell("net24 net18 VDDC VSS STWL[2]", S013EELPSP_pcap_st());
		subckt.addSubcell(" net14 net28 VDDC VSS STWL[0]", S013EELPSP_pcap_st());
		return addSubckt(subckt);
	}
	/**
	 * The RWL cells and pcap_stN put BL in their BX slot, so all of them share the cell's BL pin,
	 * while the STWL block stays internal. In the right array BL is joined to DBL.
	 */
	private Subckt S013EELPSP_pcap_edgeN_st(int rows) {
		String name="S013EELPSP_pcap_edge_st"+rows;
		Subckt subckt = new Subckt(name);
		String pinlist="BL RWL[1] RWL[0] STWL-3-0 VDDC VSS WL-"+(rows-1)+"-0";
		subckt.addOwnPin(pinlist);
		subckt.addSubcell(" net031 BL VDDC VSS RWL[1]", S013EELPSP_pcap_st());
		subckt.addSubcell(" net031 BL VDDC VSS RWL[0]", S013EELPSP_pcap_st());
		subckt.addSubcell(" BL VDDC VSS WL-"+(rows-1)+"-0", S013EELPSP_pcap_stN(rows));
		subckt.addSubcell("STWL-3-0 VDDC VSS ", S013EELPSP_pcap_STWL_st_b());
		
		return addSubckt(subckt);
	}
	/**
	 * Places bits_l single-bit arrays sharing control nets, WL rows and YX, each with its own
	 * D[j], Q[j] and, with byte write, BWEN[j]. The name embeds the inherited BWEN string
	 * directly, e.g. rows 256, mux 8, 4 bits, byte write gives S013EELPSP_array_X256Y8D4BWEN_left.
	 */
	private Subckt S013EELPSP_array_XNYNDN_left(int rows,int mux,int bits_l) {
		String bwen="";
		String name="";
		if(bytewrite) {
			BWEN="BWEN";
			bwen="BWEN-"+(bits_l-1)+"-0";
		}else {
			BWEN="";
			bwen="";
		}		
		name="S013EELPSP_array_X"+rows+"Y"+mux+"D"+bits_l+BWEN+"_left";
		Subckt subckt = new Subckt(name);
			
		// RWLU[1:0] fill the child's RWL slots. In top, RWLU[1] gets RWLL and RWLU[0] gets VSS.
		String pinlist=bwen+" D-"+(bits_l-1)+"-0 DCTRCLK DCTRCLKX Q-"+(bits_l-1)+"-0 "+
				"RWLU[1] RWLU[0] SACK1 SACK4  VDDP VDDC VSS WE "+" WL-"+(rows-1)+"-0 ";
		String diff_pinlist=mux==4?"YX-3-0":"YX-7-0";
		pinlist+=diff_pinlist; 
		
		subckt.addOwnPin(pinlist);
		for(int j=0;j<bits_l;j++) {	
			if(bytewrite) 
				bwen="BWEN["+j+"]";	
			// The four VSS after SACK4 land in the child's STWL-3-0 slots, so no left-half bit
			// uses the STWL rows.
			pinlist=bwen+" D["+j+"]  DCTRCLK DCTRCLKX Q["+j+"] "+
					"RWLU[1] RWLU[0] SACK1 SACK4 VSS VSS VSS VSS "+"VDDP VDDC VSS WE WL-"+(rows-1)+"-0 "+diff_pinlist;
			subckt.addSubcell(pinlist, S013EELPSP_array_XNYND1(rows,mux));
		}
	       // Two pcap_edgeN columns on the same nets, with their STWL slots grounded like the data
	       // bits.
	       pinlist="RWLU[1] RWLU[0] VSS VSS VSS VSS VDDC VSS WL-"+(rows-1)+"-0";
		   subckt.addSubcell(pinlist,S013EELPSP_pcap_edgeN(rows));
		   subckt.addSubcell(pinlist,S013EELPSP_pcap_edgeN(rows));
		
		return addSubckt(subckt);
	}
	/**
	 * Right half, holding one more bit than the left when bits is odd, plus DBL and STWL pins. n
	 * is bits_r halved and rounded up, and n_mid=(bits_r/4)*2+1 gives the one-based position of
	 * the MID bit. Example bits_r=5: n=3, n_mid=3, so D[2] is MID, the first loop adds D[0] and
	 * D[1], and the second adds D[3] and D[4], five in all.
	 */
	private Subckt S013EELPSP_array_XNYNDN_right(int rows,int mux,int bits_r) {
		String bwen="";
		String mid_bwen="";
		String name="";
		int n=bits_r/2+bits_r%2;
		int n_mid=bits_r/4;
		n_mid=(n_mid*2+1);
		if(bytewrite) {
			BWEN="BWEN";
			bwen="BWEN-"+(bits_r-1)+"-0";
			// n is zero only when bits_r is zero. That path still emits one MID instance on D[0]
			// and skips both loops.
			if(n==0) {
			mid_bwen="BWEN[0]";
			}else{mid_bwen="BWEN["+(n_mid-1)+"]";}
		}else {
			BWEN="";
			bwen="";
			mid_bwen="";
		}
		name="S013EELPSP_array_X"+rows+"Y"+mux+"D"+bits_r+BWEN+"_right";	
		
		Subckt subckt = new Subckt(name);
		String diff_pinlist="";
		String pinlist=bwen+" D-"+(bits_r-1)+"-0 DBL DCTRCLK DCTRCLKX Q-"+(bits_r-1)+"-0 "+
				"RWL[1] RWL[0] SACK1 SACK4 STWL VDDP VDDC VSS WE "+" WL-"+(rows-1)+"-0 ";
		String mid_pinlist="";
		// VSS STWL STWL VSS fills the MID bit's STWL-3-0 slots, linking its STWL[2] and STWL[1]
		// rows to the STWL pin.
		if(n==0) {
			 mid_pinlist=mid_bwen+" D[0]  DCTRCLK DCTRCLKX Q[0] RWL[1] RWL[0] "+
			"SACK1 SACK4 VSS STWL STWL VSS VDDP VDDC VSS WE WL-"+(rows-1)+"-0 ";
		
		}else {
			 mid_pinlist=mid_bwen+" D["+(n_mid-1)+"]  DCTRCLK DCTRCLKX Q["+(n_mid-1)+"] "+
						"RWL[1] RWL[0] SACK1 SACK4 VSS STWL STWL VSS VDDP VDDC VSS WE WL-"+(rows-1)+"-0 ";
		}
		diff_pinlist=mux==4?"YX-3-0":"YX-7-0";
		pinlist+=diff_pinlist; 
		mid_pinlist+=diff_pinlist;
		subckt.addOwnPin(pinlist);
		
		subckt.addSubcell(mid_pinlist, S013EELPSP_array_XNYND1_MID(rows,mux));		
		// Bits below n_mid-1 get the same STWL hookup as the MID bit, and bits from n_mid up get
		// four VSS. The byte-write branches differ only by the leading BWEN[i]. bits_r=8 gives
		// n_mid=5: MID D[4], then D[0..3], then D[5..7].
		if(n!=0) {
			for(int i=0;i<n_mid-1;i++) {
			if(bytewrite) {
				pinlist="BWEN["+(i)+"] D["+(i)+"]  DCTRCLK DCTRCLKX Q["+(i)+"] "+
					"RWL[1] RWL[0] SACK1 SACK4 VSS STWL STWL VSS VDDP VDDC VSS "+"WE WL-"+(rows-1)+"-0 "+diff_pinlist;
					subckt.addSubcell(pinlist, S013EELPSP_array_XNYND1(rows,mux));
				}
			else {
				pinlist="D["+(i)+"]  DCTRCLK DCTRCLKX Q["+(i)+"] "+
					"RWL[1] RWL[0] SACK1 SACK4 VSS STWL STWL VSS VDDP VDDC VSS WE "+"WL-"+(rows-1)+"-0 "+diff_pinlist;
				subckt.addSubcell(pinlist, S013EELPSP_array_XNYND1(rows,mux));
				}
		    }
			for(int j=n_mid;j<bits_r;j++) {
				if(bytewrite) {
				pinlist="BWEN["+(j)+"] D["+(j)+"]  DCTRCLK DCTRCLKX Q["+(j)+"] "+
					"RWL[1] RWL[0] SACK1 SACK4 VSS VSS VSS VSS "+"VDDP VDDC VSS WE WL-"+(rows-1)+"-0 "+diff_pinlist;
				subckt.addSubcell(pinlist, S013EELPSP_array_XNYND1(rows,mux));
				}
				else {
				pinlist="D["+(j)+"]  DCTRCLK DCTRCLKX Q["+(j)+"] "+
					"RWL[1] RWL[0] SACK1 SACK4 "+"VSS VSS VSS VSS VDDP VDDC VSS WE WL-"+(rows-1)+"-0 "+diff_pinlist;
				subckt.addSubcell(pinlist, S013EELPSP_array_XNYND1(rows,mux));
				}
			}
		}
		// The closing pcap_edgeN takes RWL with STWL grounded. pcap_edgeN_st puts DBL on BL and
		// the VSS STWL STWL VSS pattern on its STWL slots.
		pinlist="RWL[1] RWL[0] VSS VSS VSS VSS VDDC VSS WL-"+(rows-1)+"-0";
		subckt.addSubcell(pinlist,S013EELPSP_pcap_edgeN(rows));	
		pinlist="DBL RWL[1] RWL[0] VSS STWL STWL VSS VDDC VSS WL-"+(rows-1)+"-0";
		subckt.addSubcell(pinlist,S013EELPSP_pcap_edgeN_st(rows));	
		
		return addSubckt(subckt);
	}

	/**
	 * Name is S013EELPSP_X<rows>Y<mux>D<bits>, then _BW, _S and _<m_ver>. Data bits split with the
	 * right side taking the extra bit: bits=9 gives bits_r=5 on D-8-4 and bits_l=4 on D-3-0.
	 */
	@Override
	protected Subckt top(int rows, int mux, int bits) {
		
		String name="S013EELPSP_X"+rows+"Y"+mux+"D"+bits;
		if(bytewrite) {
			name+="_BW";
		}
		// With sop set, the inherited S becomes "S-3-0 RDE" and enters the pin list. Otherwise S
		// keeps whatever value it already had.
		if(sop) {
			S="S-3-0 RDE";
			name+="_S";
		}
		name+="_"+m_ver;
		int bits_r=bits/2+bits%2;
		int bits_l=bits/2;
		Subckt subckt=new Subckt(name);
		// address counts A bits: log2(rows*mux) is passed through a float and rounded, then raised
		// by one when the rounded value is below the double. Example rows=80, mux=8:
		// log2(640)=9.32, which rounds to 9, and 9<9.32 gives 10, so the pins read A-9-0.
		double add1=(Math.log(rows*mux)/Math.log(2));
		String sadd=String.valueOf(add1);
		float add2=Float.parseFloat(sadd);
		int address=Math.round(add2);
		if(address<add1) {
			address++;
		}
		String pinlist="";
		String bwen="";
		String bwen_r="";
		String bwen_l="";
		// bwen_r and bwen_l split the BWEN bus at bits_l, matching the D/Q split used for the two
		// arrays.
		if(bytewrite) {
			bwen="BWEN-"+(bits-1)+"-0";
			bwen_r="BWEN-"+(bits-1)+"-"+bits_l;
			bwen_l="BWEN-"+(bits_l-1)+"-0";
		}
		String vmine_open="";
		if(vmine) {
			vmine_open="VMINE";
		}
		// Empty bwen, vmine_open or S parts leave only extra spaces in the list.
		pinlist=bwen+" WEN "+vmine_open+" "+S
				+" Q-"+(bits-1)+"-0 D-"+(bits-1)+"-0 CLK CEN A-"+(address-1)+"-0 VDDP VDDC VSS SM ";
		String diff_pinlist_r="YX_right-"+(mux-1)+"-0";
		String diff_pinlist_l="YX-"+(mux-1)+"-0";
		subckt.addOwnPin(pinlist);
		subckt.addSubcell("TieH VDDP VSS",S013EELPSP_LEAFCELL_TieH());
		subckt.addSubcell("TieL VDDP VSS",S013EELPSP_LEAFCELL_TieL());
		// Upper D/Q bits and the _right control nets go to the right array. Its RWL[1] slot takes
		// RWLR, RWL[0] is tied to VSS, and DBL and STWL become DBL_right and STWL_right.
		subckt.addSubcell(bwen_r+" D-"+(bits-1)+"-"+bits_l+" DBL_right DCTRCLK_right DCTRCLKX_right "
				+ "Q-"+(bits-1)+"-"+bits_l+" RWLR VSS SACK1_right SACK4_right STWL_right VDDP VDDC VSS "+
				"WE_right WLR-"+(rows-1)+"-0 "+diff_pinlist_r, S013EELPSP_array_XNYNDN_right(rows,mux,bits_r));
		// Lower D/Q bits go to the left array, with RWLL on RWLU[1] and VSS on RWLU[0].
		subckt.addSubcell(bwen_l+" D-"+(bits_l-1)+"-0 DCTRCLK DCTRCLKX Q-"+(bits_l-1)+"-0 "
				+ "RWLL VSS SACK1 SACK4 "+"VDDP VDDC VSS WE WLL-"+(rows-1)+"-0 "+diff_pinlist_l, S013EELPSP_array_XNYNDN_left(rows,mux,bits_l));
		// These two instances drive RWLL and RWLR, the nets the arrays receive in their RWL[1]
		// slots.
		subckt.addSubcell("ACTRCLK ACTRCLKX RDE RWLL VDDP VSS INTCLKX ", S013EELPSP_LEAFCELL_RWL_DEC_left());
		subckt.addSubcell("ACTRCLK_right ACTRCLKX_right RDE RWLR VDDP VSS INTCLKX_right ", S013EELPSP_LEAFCELL_RWL_DEC_right());
		// SOP is added whether or not sop is set. It shares DBL_right and STWL_right with the
		// right array.
		subckt.addSubcell("DBL_right EMCLK S[2] S[3] STWL_right VDDP VSS ",S013EELPSP_SOP());
		// Matched slot by slot with Logic_common_mode_YN's list: DBL_right lands in the FB_right
		// slot, and S-1-0 fills S[1] S[0].
		String  Logic_pin="ACTRCLK ACTRCLKX ACTRCLKX_right "
				+ "ACTRCLK_right CEN CLK DCTRCLK DCTRCLKX DCTRCLKX_right DCTRCLK_right "
				+ "EMCLK DBL_right FCKX-7-0 FCKX_right-7-0 INTCLKX INTCLKX_right PXA-3-0 PXA_right-3-0 "
				+"PXB-3-0 PXB_right-3-0 PXC-3-0 PXC_right-3-0 "+
				"RDE S-1-0 SACK1 SACK1_right SACK4 SACK4_right SM VDDP VMINE VSS WE WEN WE_right";
		// mux 8 gives twelve address slots, so 12-address TIEL nets go before A. Example: address
		// 10 adds two TIEL, then A-9-0. mux 4 pads to eleven the same way. Any other mux adds no
		// logic block at all.
		if(mux==8) {
			if(address<12) {
				for(int i=11;i>address-1;i--) {
					Logic_pin+=" TIEL ";
				}
			}
			Logic_pin+=" A-"+(address-1)+"-0 YX-7-0 YX_right-7-0";
				
			subckt.addSubcell(Logic_pin , S013EELPSP_LEAFCELL_Logic_common_mode_YN(mux));
		}else if(mux==4) {
			if(address<11) {
				for(int i=10;i>address-1;i--) {
					Logic_pin+=" TIEL ";
				}
			}
			Logic_pin+=" A-"+(address-1)+"-0 YX-3-0 YX_right-3-0";
			subckt.addSubcell(Logic_pin , S013EELPSP_LEAFCELL_Logic_common_mode_YN(mux));
		}
		// These widths repeat the formulas inside XDECN_left/right for the same rows, so the
		// strings here match the child pin lists. rows=128 gives PXA-3-0, PXB-3-0, PXC-0-0.
		int xdec=rows/8;
		String pxb_l="";
		String pxc_l="";
		String pxa_l="";
		String pxb_r="";
		String pxc_r="";
		String pxa_r="";
		pxa_l="PXA-"+(xdec>=4?3:xdec-1)+"-0 ";
		pxb_l="PXB-"+((xdec-1)/4>3?3:(xdec-1)/4)+"-0";
		pxc_l="PXC-"+((xdec-1)/16>3?3:(xdec-1)/16)+"-0";
		pxa_r="PXA_right-"+(xdec>=4?3:xdec-1)+"-0 ";
		pxb_r="PXB_right-"+((xdec-1)/4>3?3:(xdec-1)/4)+"-0";
		pxc_r="PXC_right-"+((xdec-1)/16>3?3:(xdec-1)/16)+"-0";
		String xdec_pins_l="FCKX-7-0 "+pxa_l+pxb_l+" "+pxc_l+" VDDP VSS WLL-"+(rows-1)+"-0 ";
		// The left decoder drives WLL and the right one WLR, the same nets handed to the left and
		// right arrays above.
		subckt.addSubcell(xdec_pins_l,S013EELPSP_XDECN_left(rows));
		String xdec_pins_r="FCKX_right-7-0 "+pxa_r+pxb_r+" "+pxc_r+" VDDP VSS WLR-"+(rows-1)+"-0 ";
		subckt.addSubcell(xdec_pins_r,S013EELPSP_XDECN_right(rows));
		return addSubckt(subckt);
	}
}
