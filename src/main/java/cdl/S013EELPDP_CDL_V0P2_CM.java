/*
 * Builds a hierarchical netlist for a memory with two ports whose nets carry the suffixes A and B,
 * working from leaf cells up to one top circuit. `top` hands its arguments to `S013EELPDP_XNYMDB`,
 * which wires tie cells, decoders, sense/write column blocks, left and right bit-cell arrays and
 * control logic for each port. Leaf-style builders get a block from `leaf`, add pins and unwired
 * subcells, and register it through `addSubckt`. Array-style builders create a `Subckt` directly
 * and place instances with explicit pin strings whose positions match the callee's pin order.
 * Inherited fields (`mdp_ver`, `ip_code`, `bytewrite`, `sop`, `vmine`, `redundancy`, `s3s2`,
 * `s1s0`, `S`) choose names, optional pins and tie values.
 */
package cdl;

public class S013EELPDP_CDL_V0P2_CM extends S110HDSPMemNetlist  {
 
	/**
	 * Leaf inverter definition; when `leaf` returns null the method returns null and registers
	 * nothing, the pattern every `leaf`-based builder here follows.
	 */
	private Subckt inv() {
		String name = "inv";
		
		Subckt block = leaf(name);
		if (block==null) return null;
		
		// The string carries the pin names followed by name=value parameter entries, and
		// `addOwnPin` receives both in one string.
		String pinlist = "A VDDP VSS Y pw=1u pl=180n nw=1u nl=180n" ; 
		block.addOwnPin(pinlist);
		
		return addSubckt(block);
	}		
	
	/**
	 * Defines the column mux leaf and records the inverter as a subcell, so building this block
	 * also builds `inv` first.
	 */
	private Subckt S013EELPDP_YMUXB_INV() {
		String name = "S013EELPDP_YMUXB_INV";
		
		Subckt block = leaf(name);
		if (block==null) return null;
		
		String pinlist = "BL BLX DBA DBAX DIN DINX VDDP VSS YS" ;
		block.addOwnPin(pinlist);
		// `PinList.NULL()` adds the subcell with no explicit wiring; it only records the child
		// definition inside this leaf.
		block.addSubcell(PinList.NULL(), inv());
		
		return addSubckt(block);
	}	
	
	
	/**
	 * Two-input gate leaf with the same parameter suffix layout as `inv`, written with decimal
	 * lengths.
	 */
	private Subckt nand2() {
		String name = "nand2";
		
		Subckt block = leaf(name);
		if (block==null) return null;
		
		String pinlist = "A B VDDP VSS Y pw=1u pl=180.0n nw=1u nl=180.0n";
		block.addOwnPin(pinlist);
		
		return addSubckt(block);
	}
	
	/**
	 * Sense-amplifier leaf that pulls in `inv` and `nand2` as unwired children; it is used by
	 * `S013EELPDP_YMXNSAWR_BW`.
	 */
	private Subckt S013EELPDP_SA8() {
		String name = "S013EELPDP_SA8";
		
		Subckt block = leaf(name);
		if (block==null) return null;
		
		String pinlist = "DB DBX DOUT VDDP VSS ck1 ck4" ; 
		block.addOwnPin(pinlist);
		block.addSubcell(PinList.NULL(), inv());
        block.addSubcell(PinList.NULL(), nand2());
		
		return addSubckt(block);
	}	
	
	/**
	 * Transmission-gate leaf with enable pins EN and ENX; many control blocks below list it as a
	 * child.
	 */
	private Subckt tgate() {
		String name = "tgate";
		
		Subckt block = leaf(name);
		if (block==null) return null;
		
		String pinlist = "A EN ENX VDDP VSS Y pw=1u pl=180n nw=1u nl=180n";
		block.addOwnPin(pinlist);
		
		return addSubckt(block);
	}
	
	/**
	 * Data-input leaf whose children are `inv`, `tgate` and `nand2`, all added without pin
	 * mapping.
	 */
	private Subckt S013EELPDP_DATAIN() {
		String name = "S013EELPDP_DATAIN";
		
		Subckt block = leaf(name);
		if (block==null) return null;
		
		String pinlist = "BWEN CLK CLKX D DATA DX VDDP VSS WE";
		block.addOwnPin(pinlist);
		block.addSubcell(PinList.NULL(), inv());
		block.addSubcell(PinList.NULL(), tgate());
		block.addSubcell(PinList.NULL(), nand2());
		
		return addSubckt(block);
	}
	
	/**
	 * Eight-pin bit cell with two bit-line pairs (BA/BXA, BB/BXB) and two word lines;
	 * `S013EELPDP_bitcell2x2` and `S013EELPDP_bitcell2x2_STWL` build on it.
	 */
	private Subckt BITCELL8T() {
		String name = "BITCELL8T";
		
		Subckt block = leaf(name);
		if (block==null) return null;
		
		String pinlist = "BA BB BXA BXB VDDC VSS WLA WLB";
		block.addOwnPin(pinlist);
		
		return addSubckt(block);
	}
	
	
	
	//bitcell and strap cells
	
	private Subckt S013EELPDP_blstrap_half() {
		// Strap leaf with one bit-line pair; the array builders use it to close off a column's
		// BB/BXB pair or a local strap net.
		String name = "S013EELPDP_blstrap_half";
		
		Subckt block = leaf(name);
		if (block==null) return null;
		
		String pinlist = "BB BXB VDDC VSS";
		block.addOwnPin(pinlist);
		
		return addSubckt(block);
	}	
	
	/**
	 * Full strap leaf with separate up and down bit-line pins; callers tie both sides to the same
	 * net, for example BLB[i] twice.
	 */
	private Subckt S013EELPDP_blstrap() {
		String name = "S013EELPDP_blstrap";
		
		Subckt block = leaf(name);
		if (block==null) return null;
		
		String pinlist = "BBD BBU BXBD BXBU VDDC VSS";
		block.addOwnPin(pinlist);
		
		return addSubckt(block);
	}
	
	/**
	 * Single-row cell leaf used inside the eight-row and RWLA edge cells.
	 */
	private Subckt S013EELPDP_bitcell_st() {
		String name = "S013EELPDP_bitcell_st";
		
		Subckt block = leaf(name);
		if (block==null) return null;
		
		String pinlist = "BA BB BXA BXB VDDC VSS WLA";
		block.addOwnPin(pinlist);
		
		return addSubckt(block);
	}	
	
	/**
	 * Same pin list as `S013EELPDP_bitcell_st`, registered under a different name for the four-row
	 * TW cell.
	 */
	private Subckt S013EELPDP_bitcell_st_stwl() {
		String name = "S013EELPDP_bitcell_st_stwl";
		
		Subckt block = leaf(name);
		if (block==null) return null;
		
		String pinlist = "BA BB BXA BXB VDDC VSS WLA";
		block.addOwnPin(pinlist);
		
		return addSubckt(block);
	}	
	
	/**
	 * Delay leaf between `in` and `out` that lists an inverter as its child.
	 */
	private Subckt S013EELPDP_LEAFCELL_delay100p() {

		String name = "S013EELPDP_LEAFCELL_delay100p";		
		Subckt block = leaf(name);
		if (block==null) return null;
		
		String pinlist = "VDDP VSS in out" ;
		block.addOwnPin(pinlist);
		block.addSubcell(PinList.NULL(), inv()); 
               
		return addSubckt(block);
	}		
	
	/**
	 * Decoder leaf taking OP[1:0] to S[3:0]; it sits inside the FIXDL block.
	 */
	private Subckt S013EELPDP_LEAFCELL_Logic_OPDEC() {
		String name = "S013EELPDP_LEAFCELL_Logic_OPDEC";
		Subckt block = leaf(name);
		if (block == null) return null;
		
		String pinlist = "OP[1] OP[0] S[3] S[2] S[1] S[0] VDDP VSS" ;
		block.addOwnPin(pinlist);
		block.addSubcell(PinList.NULL(), inv());
        block.addSubcell(PinList.NULL(), nand2());
		
		return addSubckt(block);
	}
	
	/**
	 * Groups the delay and OPDEC leaves with `inv` and `tgate`; calling it builds those children
	 * before this block is registered.
	 */
	private Subckt S013EELPDP_LEAFCELL_FIXDL() {
		String name = "S013EELPDP_LEAFCELL_FIXDL"; 
		Subckt block = leaf(name);
		if (block == null) return null;
		
		String pinlist = "EMCLK IN OP[1] OP[0] VDDP VSS prc";
		block.addOwnPin(pinlist);
		block.addSubcell(PinList.NULL(), inv());
        block.addSubcell(PinList.NULL(), tgate());  
        // Child builders run as arguments, so their definitions are registered before this block's
        // own `addSubckt` call.
        block.addSubcell(PinList.NULL(), S013EELPDP_LEAFCELL_delay100p());
        block.addSubcell(PinList.NULL(), S013EELPDP_LEAFCELL_Logic_OPDEC());
		
		return addSubckt(block);
	}	

	
	/**
	 * Two-input NOR leaf following the same pin and parameter layout as `nand2`.
	 */
	private Subckt nor2()  {
		String name = "nor2";
		Subckt block = leaf(name);
		if (block==null) return null;
		
		String pinlist = "A B VDDP VSS Y pw=1u pl=180n nw=1u nl=180n";
		block.addOwnPin(pinlist);
		return addSubckt(block);
	}
	
	/**
	 * Clock-driver leaf that contains FIXDL as well as the basic gates.
	 */
	private Subckt S013EELPDP_LEAFCELL_CLKDRV() {
		String name = "S013EELPDP_LEAFCELL_CLKDRV";
		
		Subckt block = leaf(name);
		if (block==null) return null;
		
		// Extra spaces between names appear in the pin string; the rest of this file relies on
		// whitespace separating the entries.
		String pinlist = "ACTRCLK ACTRCLKX CEN CLK DCTRCLK DCTRCLKX  EMCLK FB_right  INTCLKX S[1] S[0] SACK1 SACK4 VDDP VMINE VSS WE WEN" ; 
		block.addOwnPin(pinlist);
		block.addSubcell(PinList.NULL(), S013EELPDP_LEAFCELL_FIXDL());
		block.addSubcell(PinList.NULL(), inv());
        block.addSubcell(PinList.NULL(), tgate());  
        block.addSubcell(PinList.NULL(), nor2());
        block.addSubcell(PinList.NULL(), nand2());
		
		return addSubckt(block);
	}	
	
	/**
	 * Leaf whose pin list uses the dash bus form `A-10-0` for an eleven-bit bus alongside single
	 * pins.
	 */
	private Subckt S013EELPDP_LEAFCELL_ESDA13() {
		String name = "S013EELPDP_LEAFCELL_ESDA13"; 
		Subckt block = leaf(name);
		if (block == null) return null;
		
		// `A-10-0` follows the NAME-high-low bus form noted at the XDEC pin list, covering A[10]
		// down to A[0].
		String pinlist = "A-10-0 CEN CLK S[1] S[0] VDDP VSS WEN" ;
		block.addOwnPin(pinlist);
               
		return addSubckt(block);
	}		
	
	
	/**
	 * Pre-decoder leaf turning A[1:0] into PX[3:0] with an extra RDE input, using four gate kinds
	 * as children.
	 */
	private Subckt S013EELPDP_LEAFCELL_PXA() {
		String name = "S013EELPDP_LEAFCELL_PXA";
		Subckt block = leaf(name);
		if(block == null) return null;
		
		String pinlist = "A[0] A[1] CLK CLKX PX[3] PX[2] PX[1] PX[0] RDE  VDDP VSS";
		block.addOwnPin(pinlist);
		block.addSubcell(PinList.NULL(), inv());
		block.addSubcell(PinList.NULL(), nor2());		        
        block.addSubcell(PinList.NULL(), tgate());
        block.addSubcell(PinList.NULL(), nand2());		
		
        return addSubckt(block);        
	}
	/**
	 * Same decoder as PXA without the RDE pin and without `nor2` among its children.
	 */
	private Subckt S013EELPDP_LEAFCELL_PX4() {
		String name = "S013EELPDP_LEAFCELL_PX4";
		Subckt block = leaf(name);
		if(block == null) return null;
		
		String pinlist = "A[0] A[1] CLK CLKX PX[3] PX[2] PX[1] PX[0] VDDP  VSS";
		block.addOwnPin(pinlist);
		block.addSubcell(PinList.NULL(), inv());
		block.addSubcell(PinList.NULL(), tgate());
        block.addSubcell(PinList.NULL(), nand2());		
		
        return addSubckt(block);        
	}
	
	/**
	 * Three-input NAND leaf; the FPREDEC and XDEC blocks use it.
	 */
	private Subckt nand3() {
		String name = "nand3";
		
		Subckt block = leaf(name);
		if (block==null) return null;
		
		String pinlist = "A B C VDDP VSS Y pw=1u pl=180.0n nw=1u nl=180.0n";
		block.addOwnPin(pinlist);
		
		return addSubckt(block);
	}
	
	/**
	 * Pre-decoder leaf from A[2:0] to the eight-line FCKX bus, with a WLCKX clock pin.
	 */
	private Subckt S013EELPDP_LEAFCELL_FPREDEC() {
		String name = "S013EELPDP_LEAFCELL_FPREDEC";
		Subckt block = leaf(name);
		if(block == null) return null;
		
		String pinlist = "A[0] A[1] A[2] CLK CLKX FCKX-7-0 VDDP VSS WLCKX";
		block.addOwnPin(pinlist);		
		block.addSubcell(PinList.NULL(), inv());
		block.addSubcell(PinList.NULL(), nand3());
		block.addSubcell(PinList.NULL(), tgate());
        block.addSubcell(PinList.NULL(), nor2());		
		
        return addSubckt(block);        
	}
	/**
	 * Control-logic leaf that groups every pre-decoder, the clock driver and the ESD leaf;
	 * `S013EELPDP_XNYMDB` places it once per port, and its pin order sets the layout of
	 * `logic_pinA` and `logic_pinB`.
	 */
	private Subckt S013EELPDP_LEAFCELL_Logic_common_mode_V1() {
		String name = "S013EELPDP_LEAFCELL_Logic_common_mode_V1";
		Subckt block = leaf(name);
		if(block == null) return null;
		
		// The trailing `XA-8-0 YA-1-0 YX-3-0` positions receive the padded address strings
		// `A_pin`/`B_pin` and `YXA-3-0`/`YXB-3-0` from the top builder.
		String pinlist = "ACTRCLK ACTRCLKX CEN CLK  DCTRCLK DCTRCLKX EMCLK FB_right  FCKX-7-0 INTCLKX PXA-3-0 PXB-3-0 PXC-3-0 RDE S[1] S[0] SACK1 SACK4 VDDP  VMINE VSS WE WEN  XA-8-0 YA-1-0 YX-3-0";
		block.addOwnPin(pinlist);
		// Children are added unwired; their order only fixes the order in which the definitions
		// are built.
		block.addSubcell(PinList.NULL(), S013EELPDP_LEAFCELL_FPREDEC_YX());  
		block.addSubcell(PinList.NULL(), S013EELPDP_LEAFCELL_PX4());
		block.addSubcell(PinList.NULL(), S013EELPDP_LEAFCELL_CLKDRV());
		block.addSubcell(PinList.NULL(), S013EELPDP_LEAFCELL_FPREDEC());
		block.addSubcell(PinList.NULL(), S013EELPDP_LEAFCELL_ESDA13());
		block.addSubcell(PinList.NULL(), S013EELPDP_LEAFCELL_PXA());
		return addSubckt(block);        
	}
	
	
	
	
	/**
	 * Tie-high leaf driving one output net; the top circuit places two, on TieHA and TieHB.
	 */
	private Subckt S013EELPDP_LEAFCELL_TieH() {
		String name = "S013EELPDP_LEAFCELL_TieH";
		Subckt block = leaf(name);
		if(block == null) return null;
		
		String pinlist = "Tie_high VDDP VSS"; 
		block.addOwnPin(pinlist);		
				
        return addSubckt(block);        
	}		
	/**
	 * Tie-low leaf; the top circuit places two, driving TieLA and TieLB, which serve as
	 * constant-low nets for unused inputs.
	 */
	private Subckt S013EELPDP_LEAFCELL_TieL() {
		String name = "S013EELPDP_LEAFCELL_TieL";
		Subckt block = leaf(name);
		if(block == null) return null;
		
		String pinlist = "TieL VDDP VSS"; 
		block.addOwnPin(pinlist);				
		
        return addSubckt(block);        
	}
	
	/**
	 * Variants with the suffix _S are used only by `S013EELPDP_SOP`; the pin lists match the
	 * non-_S versions.
	 */
	private Subckt S013EELPDP_LEAFCELL_TieL_S() {
		String name = "S013EELPDP_LEAFCELL_TieL_S";
		Subckt block = leaf(name);
		if(block == null) return null;
		
		String pinlist = "TieL VDDP VSS"; 
		block.addOwnPin(pinlist);				
		
        return addSubckt(block);        
	}
	
	private Subckt S013EELPDP_LEAFCELL_TieH_S() {
		String name = "S013EELPDP_LEAFCELL_TieH_S";
		Subckt block = leaf(name);
		if(block == null) return null;
		
		String pinlist = "Tie_high VDDP VSS"; 
		block.addOwnPin(pinlist);				
		
        return addSubckt(block);        
	}	
	 
	
	
	
	
	/////////////////////////////////////////////////////////////////////////////////////
	// SOP Section                                                                     //
	private Subckt S013EELPDP_LEAFCELL_STWL_DEC() {
		// Leaf driving STWL from EMCLK through `inv` and `tgate` children; it is part of the SOP
		// group.
		String name = "S013EELPDP_LEAFCELL_STWL_DEC";
		Subckt block = leaf(name);
		if (block == null) return null;
		
		String pinlist = "EMCLK STWL VDDP VSS";
		block.addOwnPin(pinlist);
		block.addSubcell(PinList.NULL(), inv());
        block.addSubcell(PinList.NULL(), tgate());
		
		return addSubckt(block);
	}	
	
	/**
	 * Leaf with a DUM_BL pin driven under control of S[2:0] and EMCLK; no children are listed.
	 */
	private Subckt  S013EELPDP_LEAFCELL_DischargeCells() {

		String name = "S013EELPDP_LEAFCELL_DischargeCells"; 
		Subckt block = leaf(name);
		if (block == null) return null;
		
		String pinlist = "DUM_BL EMCLK S[2] S[1] S[0] VDDP VSS";
		block.addOwnPin(pinlist);		
               
		return addSubckt(block);
	}
	/**
	 * Three-output variant of the OP decoder, with S[2:0] instead of S[3:0] and an added `nor2`
	 * child.
	 */
	private Subckt S013EELPDP_LEAFCELL_OPDEC() {
		String name = "S013EELPDP_LEAFCELL_OPDEC";
		Subckt block = leaf(name);
		if (block == null) return null;
		
		String pinlist = "OP[1] OP[0] S[2] S[1] S[0] VDDP VSS" ;
		block.addOwnPin(pinlist);
		block.addSubcell(PinList.NULL(), inv());
        block.addSubcell(PinList.NULL(), nor2());
        block.addSubcell(PinList.NULL(), nand2());
		
		return addSubckt(block);
	}
	
	/**
	 * Groups the OPDEC, tie, STWL decoder and discharge leaves; the top builder places one per
	 * port with DBL, EMCLK, two select bits and STWL mapped in pin order.
	 */
	private Subckt S013EELPDP_SOP() {
		String name = "S013EELPDP_SOP";
		Subckt block = leaf(name);
		if (block==null) return null;
		
		// S[2] comes before S[3] here, so callers supply the bit-2 value first; `shlsa` and
		// `shlsb` follow this order.
		String pinlist = "DBL_right EMCLK S[2] S[3] STWL_right VDDP VSS";
		block.addOwnPin(pinlist);
		block.addSubcell(PinList.NULL(), S013EELPDP_LEAFCELL_OPDEC());
		block.addSubcell(PinList.NULL(), S013EELPDP_LEAFCELL_TieH_S()); 
		block.addSubcell(PinList.NULL(), S013EELPDP_LEAFCELL_TieL_S());
		block.addSubcell(PinList.NULL(), S013EELPDP_LEAFCELL_STWL_DEC());
        block.addSubcell(PinList.NULL(), S013EELPDP_LEAFCELL_DischargeCells());
		
		return addSubckt(block);
	}	
    
    
	
	
	/**
	 * Word-line driver leaf for one decoded line pair WLL/WLR; the name depends on the inherited
	 * `mdp_ver` suffix.
	 */
	private Subckt S013EELPDP_LEAFCELL_FDEC() {
		// Appending `mdp_ver` lets several decoder versions coexist under different names; XDEC
		// and XDECN use the same suffix.
		String name = "S013EELPDP_LEAFCELL_FDEC"+mdp_ver;
		Subckt block = leaf(name);
		if(block == null) return null;
		
		String pinlist = "FCKX PABC PABCX VDDP VSS WLL WLR";
		block.addOwnPin(pinlist);
		block.addSubcell(PinList.NULL(), inv());
		block.addSubcell(PinList.NULL(), tgate());
	
		return addSubckt(block);
	}
	
	/**
	 * Eight-row decoder leaf; `S013EELPDP_XDECN` places one instance per group of eight rows, each
	 * selected by one PXA, PXB and PXC line.
	 */
	private Subckt S013EELPDP_LEAFCELL_XDEC() {
		String name = "S013EELPDP_LEAFCELL_XDEC"+mdp_ver;
		Subckt block = leaf(name);
		if(block == null) return null;
		
		String pinlist = "FCKX-7-0 PXA PXB PXC VDDP VSS WLL-7-0 WLR-7-0";//WLL<7:0>, WLR<7:0>
		block.addOwnPin(pinlist);		
		block.addSubcell(PinList.NULL(), S013EELPDP_LEAFCELL_FDEC());
		block.addSubcell(PinList.NULL(), inv());
		block.addSubcell(PinList.NULL(), nand3());
	
		return addSubckt(block);
	}
	
	/**
	 * Redundancy word-line decoder leaf; the top builder places one per port on RWLLA/RWLRA or
	 * RWLLB/RWLRB, with RDE taken from the redundancy switch.
	 */
	private Subckt S013EELPDP_LEAFCELL_RWL_DEC() {
		String name = "S013EELPDP_LEAFCELL_RWL_DEC";
		Subckt block = leaf(name);
		if (block == null) return null;
		
		String pinlist = "CLK CLKX RDE RWLL RWLR VDDP VSS WLCKX";
		block.addOwnPin(pinlist);
		block.addSubcell(PinList.NULL(), inv());
        block.addSubcell(PinList.NULL(), tgate());
	
		return addSubckt(block);
	}	
	
	//YMUX4
	private Subckt S013EELPDP_YMUX4() {
		// Four-way column mux leaf whose unwired child is the YMUXB inverter cell.
		String name = "S013EELPDP_YMUX4";
		Subckt block = leaf(name);
		if(block==null) return null;
		
		String pinlist = "BL-3-0 BLX-3-0 DB  DBX DIN DINX VDDP VSS YX-3-0";
		block.addOwnPin(pinlist);
		block.addSubcell(PinList.NULL(), S013EELPDP_YMUXB_INV());
        
		return addSubckt(block);
	}
	
	
	/**
	 * Sense-amp and write column block for one data bit; the mux value sets the bit-line bus width
	 * and the Y select pins. For mux=8 the pins end with `BL-7-0 BLX-7-0 ... WE YX-7-0`; only
	 * mux=16 adds YAX before the select bus.
	 */
	private Subckt S013EELPDP_YMXNSAWR_BW(int mux) {
		String name = "S013EELPDP_YMX"+mux+"SAWR_BW";
		Subckt block = leaf(name); 
		if(block == null) return null;
		
		// For mux of 8 or more the select bus is YX-7-0, otherwise YX-3-0, so the pin count
		// depends on mux as well as the bus widths.
		String pinlist = "BL-"+(mux-1)+"-0 BLX-"+(mux-1)+"-0 BWEN CLK CLKX DATA DOUT SACK1 SACK4 VDDP VSS WE "+((mux==16)?"YAX ":"")+((mux>=8)?"YX-7-0":"YX-3-0") ;
		// For mux=2 the computed string is replaced by a literal list that has the same pins with
		// different spacing.
		if(mux==2) pinlist = "BL-1-0 BLX-1-0 BWEN CLK CLKX DATA DOUT  SACK1 SACK4 VDDP VSS WE YX-3-0";
		block.addOwnPin(pinlist);
        block.addSubcell(PinList.NULL(), S013EELPDP_SA8());
        block.addSubcell(PinList.NULL(), S013EELPDP_DATAIN());
		// Only mux=4 gets the YMUX4 child; every other mux value, 2, 8 and 16 included, records
		// YMUX2_Y2.
		if(mux==4)			
			block.addSubcell(PinList.NULL(), S013EELPDP_YMUX4());
		else 
			block.addSubcell(PinList.NULL(), S013EELPDP_YMUX2_Y2());
		return addSubckt(block);
	}

	/**
	 * Two-way column mux leaf on a two-column bit-line bus, still with a four-line YX select bus.
	 */
	private Subckt S013EELPDP_YMUX2_Y2() {
		String name = "S013EELPDP_YMUX2_Y2";
		Subckt block = leaf(name) ;
		if (block == null) return null ;
		
		String pinlist = "BL-1-0 BLX-1-0 DB DBX DIN DINX VDDP VSS  YX-3-0";
		block.addOwnPin(pinlist) ;
        block.addSubcell(PinList.NULL(), S013EELPDP_YMUXB_INV());
         		
		return addSubckt(block);
	}
	/**
	 * Two-bit pre-decoder leaf producing FCKX-3-0; the control-logic block lists it first among
	 * its children.
	 */
	private Subckt S013EELPDP_LEAFCELL_FPREDEC_YX() {
		String name = "S013EELPDP_LEAFCELL_FPREDEC_YX";
		Subckt block = leaf(name);
		if (block == null) return null;
		
		String pinlist = "A[0] A[1] CLK CLKX FCKX-3-0 VDDP VSS WLCKX";
		block.addOwnPin(pinlist);		
		block.addSubcell(PinList.NULL(), inv());
		block.addSubcell(PinList.NULL(), tgate());
		block.addSubcell(PinList.NULL(), nor2());
		block.addSubcell(PinList.NULL(), nand2());
		return addSubckt(block);
	}	
	
	
    /**
     * Row decoder for N rows built from N/8 XDEC instances. With N=64, xdec is 8 and the buses
     * become PXA-3-0, PXB-1-0 and PXC-0-0; with N=512, xdec is 64 and they become PXA-3-0, PXB-3-0
     * and PXC-3-0.
     */
    private Subckt S013EELPDP_XDECN(int N) {
    	// Integer division: a row count that is not a multiple of 8 drops its leftover rows from
    	// the decoder.
    	int xdec = N/8;
    	Subckt block = new Subckt("S013EELPDP_XDEC_X"+N+mdp_ver);
    	// Each pre-decode bus width is capped at four lines; PXC widens by one line per 16 groups,
    	// so (xdec-1)/16 gives its top index.
    	String pinlist = "FCKX-7-0 VDDP VSS WLL-"+(N-1)+"-0 WLR-"+(N-1)+"-0 "+
    						"PXA-"+(xdec>=4? 3:xdec-1)+"-0 "+
    						"PXB-"+(((xdec-1)/4)>3? 3 : (xdec-1)/4)+"-0 "+
    						"PXC-"+((xdec-1)/16)+"-0 ";
    	block.addOwnPin(pinlist);
    	for(int i=xdec-1 ; i>=0 ; i--){
    		String px = "PXA["+(i%4)+"] ";
    		// PXB takes (i/4) folded into 0..3, with groups 32 and up first rebased by 32; i=20
    		// gives 5-4=1, and i=40 gives (8/4)=2.
    		if(i<32) px+="PXB["+((i/4)>3 ? (i/4)-4 : i/4)+"] ";
    		else px+="PXB["+(((i-32)/4)>3 ? ((i-32)/4)-4 : (i-32)/4)+"] ";
    		px+="PXC["+(i/16)+"] ";
    		
    		// Each instance shares the whole FCKX-7-0 bus and gets one line from each of PXA, PXB
    		// and PXC (i%4 for PXA and i/16 for PXC), plus its own eight-wide slices of WLL and
    		// WLR.
    		block.addSubcell("FCKX-7-0  "+px+" VDDP VSS "+
    			"WLL-"+((i+1)*8-1)+"-"+(i*8)+" WLR-"+((i+1)*8-1)+"-"+(i*8), S013EELPDP_LEAFCELL_XDEC());
    	}
    	return addSubckt(block);
    }	
	
    /**
     * Two-by-two bit-cell tile: four BITCELL8T instances place each of the two columns on each of
     * the two word-line pairs exactly once.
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
	 * Wraps one bitcell2x2 under a different name, passing its ten pins straight through as buses.
	 */
	private Subckt S013EELPDP_bitcellredundance2x2() {  
		String name = "S013EELPDP_bitcellredundance2x2";
		Subckt block = new Subckt(name);
		
		String pinlist = "BLA-1-0 BLB-1-0 BLXA-1-0 BLXB-1-0  VDDC VSS WLA[0] WLA[1] WLB[0] WLB[1]";
		block.addOwnPin(pinlist);
		// The outer pin names BLA/BLB/BLXA/BLXB connect by position to the inner BA/BB/BXA/BXB.
		block.addSubcell("BLA-1-0 BLB-1-0 BLXA-1-0 BLXB-1-0  VDDC VSS WLA[0] WLA[1] WLB[0] WLB[1]", S013EELPDP_bitcell2x2());
		
		return addSubckt(block);
	}  
	
   /**
    * Two-row strip across mux columns, made of mux/2 bitcell2x2 tiles that share WLA-1-0 and
    * WLB-1-0. With mux=8 the tiles take columns 1-0, 3-2, 5-4 and 7-6; an odd mux leaves its last
    * column without a tile.
    */
   private Subckt S013EELPDP_bitcell2xN(int mux) {
	   String name = "S013EELPDPH_bitcell2xY"+mux;
	   Subckt block = new Subckt(name);
	   
	   String pinlist = "BLA-"+(mux-1)+"-0 BLB-"+(mux-1)+"-0 BLXA-"+(mux-1)+"-0 BLXB-"+(mux-1)+"-0 VDDC VSS WLA-1-0 WLB-1-0";
	   block.addOwnPin(pinlist);
	   
	   Subckt bitcell = S013EELPDP_bitcell2x2();
	   // The tile is built once before the loop and the same definition is instanced mux/2 times.
	   for(int i=0 ; i<mux/2 ; i++){
		   block.addSubcell("BLA-"+(i*2+1)+"-"+(i*2)+" BLB-"+(i*2+1)+"-"+(i*2)+" BLXA-"+(i*2+1)+"-"+(i*2)+" BLXB-"+(i*2+1)+"-"+(i*2)+" VDDC VSS WLA-1-0 WLB-1-0", bitcell);
	   }
	   return addSubckt(block);
   }
   
   /**
    * Dummy column of N rows made of N/8 eight-row cells chained through net[i], plus one strap on
    * DUM_BL and BXB7. With N=24 the chain is BXB0 to net[0], net[0] to net[1], then net[1] to BXB7
    * on WLA-23-16.
    */
   private Subckt S013EELPDP_bitcell_st2xN_top(int N) {  
	   String name = "S013EELPDPH_bitcell_st2x"+N+"_top";
	   Subckt block = new Subckt(name);
	   
	   String pinlist = "BXB0 BXB7 DUM_BL VDDC VSS WLA-"+(N-1)+"-0 ";	   
	   block.addOwnPin(pinlist);
	   
	   Subckt bitcell = S013EELPDP_bitcell_st8a();	   
	   Subckt strap = S013EELPDP_blstrap();
		   // The strap's up and down bit pins both take DUM_BL, and its complement pins both take
		   // BXB7.
		   block.addSubcell("DUM_BL DUM_BL BXB7 BXB7 VDDC VSS ", strap);
		   
		   // For N below 8 the loop does not run and only the strap is placed.
		   for(int i=0; i<N/8;i++){
			   if(i==0){
				   // When N is 8 the single cell is both first and last, so it connects BXB0
				   // straight to BXB7 with no intermediate net.
				   if(N!=8)
					   block.addSubcell("BXB0"+" net["+0+"] DUM_BL "+" VDDC VSS WLA-"+7+"-"+0, bitcell);
				   else
					   block.addSubcell("BXB0"+" BXB7"+" DUM_BL "+" VDDC VSS WLA-"+7+"-"+0, bitcell);
			   }
			   else if(i!=N/8-1){
				   block.addSubcell("net["+(i-1)+"]"+" net["+i+"] DUM_BL "+" VDDC VSS WLA-"+(i*8+7)+"-"+i*8, bitcell);
			   }
			   else{
				   block.addSubcell("net["+(i-1)+"]"+" BXB7 DUM_BL "+" VDDC VSS WLA-"+(N-1)+"-"+(N-8), bitcell);
			   }
		   }
		   
	   
	   return addSubckt(block);
   }
   
   /**
    * 48-row bit-cell block: 24 two-row strips across mux columns plus one full strap per column on
    * BLB/BLXB.
    */
   private Subckt S013EELPDP_bitcell48xM(int N, int mux) {
	   // The `assert` only takes effect when the JVM runs with assertions enabled; otherwise any N
	   // passes, and N/2 strips are placed.
	   assert(N==48);
	   String name = "S013EELPDP_bitcell"+N+"x"+mux;
	   Subckt block = new Subckt(name);
	   
	   String pinlist = "BLA-"+(mux-1)+"-0 BLB-"+(mux-1)+"-0 BLXA-"+(mux-1)+"-0 BLXB-"+(mux-1)+"-0 "+"VDDC VSS "+"WLA-"+(N-1)+"-0 WLB-"+(N-1)+"-0";	   
	   block.addOwnPin(pinlist);
	   
	   Subckt bitcell = S013EELPDP_bitcell2xN(mux);
	   Subckt blstrap = S013EELPDP_blstrap();
	   
	   // Strip i takes word-line pair 2i+1 and 2i on both ports and the full bit-line buses; i=23
	   // gives WLA-47-46.
	   for(int i=0; i<N/2;i++){
		   block.addSubcell("BLA-"+(mux-1)+"-0"+" BLB-"+(mux-1)+"-0"+" BLXA-"+(mux-1)+"-0"+" BLXB-"+(mux-1)+"-0"+" VDDC VSS"+" WLA-"+(i*2+1)+"-"+(i*2)+" WLB-"+(i*2+1)+"-"+(i*2), bitcell);
	   }
	   
	   // Each column's B-side bit lines pass through both sides of one strap, so BLB[i] and
	   // BLXB[i] appear twice.
	   for(int i=0; i<mux;i++){
		   block.addSubcell("BLB["+i+"] BLB["+i+"] BLXB["+i+"] BLXB["+i+"] VDDC VSS ", blstrap);
	   }
	   
	   return addSubckt(block);
   }  
   
   /**
    * Top block: N rows of bit-cell strips, per-column full straps, one four-row STWL cell per
    * column and a half strap closing each STWL cell's other side.
    */
   private Subckt S013EELPDP_bitcellNxM_top(int N, int mux) {  
	   // The name counts N+4 rows, the extra four matching the four word lines RDWLA-3-0/RDWLB-3-0
	   // carried by the STWL cells.
	   int N_inc=N+4;
	   String name = "S013EELPDP_bitcell"+N_inc+"x"+mux+"_top";
	   Subckt block = new Subckt(name);
	   
	   String pinlist = "BLA-"+(mux-1)+"-0 BLB-"+(mux-1)+"-0 BLXA-"+(mux-1)+"-0 BLXB-"+(mux-1)+"-0 "+"RDWLA-3-0 RDWLB-3-0 VDDC VSS "+"WLA-"+(N-1)+"-0 WLB-"+(N-1)+"-0";	   
	   block.addOwnPin(pinlist);
	   
	   Subckt bitcell = S013EELPDP_bitcell2xN(mux);
	   Subckt bitcell_stwl = S013EELPDP_bitcell2x2_STWL();
	   Subckt blstrap_half = S013EELPDP_blstrap_half();
	   Subckt blstrap = S013EELPDP_blstrap();
	   	   
	   for(int i=0; i<N/2;i++){
		   block.addSubcell("BLA-"+(mux-1)+"-0"+" BLB-"+(mux-1)+"-0"+" BLXA-"+(mux-1)+"-0"+" BLXB-"+(mux-1)+"-0"+" VDDC VSS"+" WLA-"+(i*2+1)+"-"+(i*2)+" WLB-"+(i*2+1)+"-"+(i*2), bitcell);
	   }
	   
	   for(int i=0; i<mux;i++){
		   block.addSubcell("BLB["+i+"] BLB["+i+"] BLXB["+i+"] BLXB["+i+"] VDDC VSS ", blstrap);
	   }	   
	   
	   for(int i=0; i<mux;i++){
		   // STWL cell i joins BLB[i]/BLXB[i] to net34[mux-1-i]/net36[mux-1-i]; the reversed index
		   // still gives each column its own pair of local nets.
		   block.addSubcell("BLB["+i+"] net34["+(mux-1-i)+"] BLXB["+i+"] net36["+(mux-1-i)+"] "+"VDDC VSS "+"RDWLA-3-0 RDWLB-3-0", bitcell_stwl);
	   }

	   for(int i=0; i<mux;i++){
		   // Half strap i ends net34[i]/net36[i], so every local net placed by the previous loop
		   // gets exactly one half strap.
		   block.addSubcell("net34["+i+"] net36["+i+"] VDDC VSS ", blstrap_half);
	   }		   

	   return addSubckt(block);
   } 
   
  
   
   /**
    * Like the top block, but the STWL cells take per-column word-line wiring so a middle column
    * group can use the RDWL*_MID buses. The name adds 4 to N and includes the bit count.
    */
   private Subckt S013EELPDP_bitcellNxM_mid_top(int N, int mux, int bits) {  
	   int N_inc=N+4;
	   int m=bits/2;
	   int r= m%2;
	   String name = "S013EELPDP_bitcell"+N_inc+"x"+mux+"d"+bits+"_mid_top" ;
	   Subckt block = new Subckt(name);
	   
	   String pinlist = "BLA-"+(mux-1)+"-0 BLB-"+(mux-1)+"-0 BLXA-"+(mux-1)+"-0 BLXB-"+(mux-1)+"-0 "+
			   			"RDWLA-3-0 RDWLA_MID-3-0 RDWLB-3-0 RDWLB_MID-3-0 VDDC VSS "+
			   			"WLA-"+(N-1)+"-0 WLB-"+(N-1)+"-0";	   
	   block.addOwnPin(pinlist);
	   
	   Subckt bitcell = S013EELPDP_bitcell2xN(mux);
	   Subckt bitcell_stwl = S013EELPDP_bitcell2x2_STWL();
	   Subckt blstrap_half = S013EELPDP_blstrap_half();
	   Subckt blstrap = S013EELPDP_blstrap();
	   	   
	   for(int i=0; i<N/2;i++){
		   block.addSubcell("BLA-"+(mux-1)+"-0"+" BLB-"+(mux-1)+"-0"+" BLXA-"+(mux-1)+"-0"+" BLXB-"+(mux-1)+"-0"+" VDDC VSS"+" WLA-"+(i*2+1)+"-"+(i*2)+" WLB-"+(i*2+1)+"-"+(i*2), bitcell);
	   }
	   
	   // With two columns, column 0 takes the MID lines and column 1 the regular RDWL lines.
	   if(mux==2){
		   block.addSubcell("BLB[0] STRAP[0] BLXB[0] STRAPX[0] "+"VDDC VSS "+"RDWLA_MID-3-0 RDWLB_MID-3-0", bitcell_stwl);
		   block.addSubcell("BLB[1] STRAP[1] BLXB[1] STRAPX[1] "+"VDDC VSS "+"RDWLA-3-0 RDWLB-3-0", bitcell_stwl);
	   }
	   else{
		   // For other mux values only column 2 uses the MID lines and column 3 the regular ones;
		   // any other column gets VSS on VSS and on all eight word-line pins.
		   for(int i=0; i<mux;i++){
			   if(i==2)
				   block.addSubcell("BLB["+i+"] STRAP["+i+"] BLXB["+i+"] STRAPX["+i+"] "+"VDDC VSS "+"RDWLA_MID-3-0 RDWLB_MID-3-0", bitcell_stwl);
			   else if(i==3)
				   block.addSubcell("BLB["+i+"] STRAP["+i+"] BLXB["+i+"] STRAPX["+i+"] "+"VDDC VSS "+"RDWLA-3-0 RDWLB-3-0", bitcell_stwl);
			   else
				   block.addSubcell("BLB["+i+"] STRAP["+i+"] BLXB["+i+"] STRAPX["+i+"] "+"VDDC VSS VSS VSS VSS VSS VSS VSS VSS VSS ", bitcell_stwl);				   
		   }
	   }
	   
	   // One full strap per column on BLB/BLXB, as in the 48-row block.
	   for(int i=0; i<mux;i++){
		   block.addSubcell("BLB["+i+"] BLB["+i+"] BLXB["+i+"] BLXB["+i+"] VDDC VSS ", blstrap);
	   }	   
	   
	   // Each STRAP[i]/STRAPX[i] pair from the STWL cells is closed by one half strap.
	   for(int i=0; i<mux;i++){
		   block.addSubcell("STRAP["+i+"] STRAPX["+i+"] VDDC VSS ", blstrap_half);
	   }
	   return addSubckt(block);
   }   
   
   /**
    * Bit-cell array for `rows` rows across mux columns: an RD strip on the RWL pins, then 48-row
    * blocks, with the last placed block being a top variant that carries RDWL.
    */
   private Subckt S013EELPDP_arrayNxM(int rows, int mux) {  
	   String name = "S013EELPDP_array"+rows+"x"+mux;
	   Subckt block = new Subckt(name);
	   
	   String pinlist = "BLA-"+(mux-1)+"-0 BLB-"+(mux-1)+"-0 BLXA-"+(mux-1)+"-0 BLXB-"+(mux-1)+"-0 "+
                        "RDWLA-3-0 RDWLB-3-0 RWLA[0] RWLA[1] RWLB[0] RWLB[1] VDDC VSS "+
            			"WLA-"+(rows-1)+"-0 WLB-"+(rows-1)+"-0";	   
	   block.addOwnPin(pinlist);
	   
	   // Splits rows into n full 48-row groups and a remainder m; rows=128 gives n=2 and m=32.
	   int m=rows % 48;
	   int n= rows / 48;
	   
	   // All four variants are built before the branch, including the remainder-sized top block
	   // when m is 0.
	   Subckt bitcell = S013EELPDP_bitcell48xM(48, mux);
	   Subckt bitcell_top = S013EELPDP_bitcellNxM_top(m, mux);	 
	   Subckt bitcell_48 = S013EELPDP_bitcellNxM_top(48, mux);
	   Subckt bitcell_RD = S013EELPDP_bitcell2xN_RD(mux);

	   // The redundancy strip is placed in every case, wired to RWLA[1:0]/RWLB[1:0] rather than to
	   // WLA/WLB.
	   block.addSubcell("BLA-"+(mux-1)+"-0 BLB-"+(mux-1)+"-0 BLXA-"+(mux-1)+"-0 BLXB-"+(mux-1)+"-0"+" VDDC VSS"+" RWLA[0] RWLA[1] RWLB[0] RWLB[1]",  bitcell_RD);

	   // Fewer than 48 rows: the whole array is one remainder-sized top block.
	   if(n==0)
		   block.addSubcell("BLA-"+(mux-1)+"-0 BLB-"+(mux-1)+"-0 BLXA-"+(mux-1)+"-0 BLXB-"+(mux-1)+"-0 "+
				   			"RDWLA-3-0  RDWLB-3-0 VDDC VSS "+
				   			"WLA-"+(rows-1)+"-0 WLB-"+(rows-1)+"-0", bitcell_top);
	   else if(n==1 && m==0)
		   block.addSubcell("BLA-"+(mux-1)+"-0 BLB-"+(mux-1)+"-0 BLXA-"+(mux-1)+"-0 BLXB-"+(mux-1)+"-0 "+
				   			"RDWLA-3-0  RDWLB-3-0 VDDC VSS "+
				   			"WLA-"+(rows-1)+"-0 WLB-"+(rows-1)+"-0", bitcell_48);	   
	   else if(n>1 && m==0){
		   // Exact multiple of 48 above one group: n-1 plain blocks, then a 48-row top block;
		   // rows=96 gives WLA-47-0 plain and WLA-95-48 on the top block.
		   for(int i=1;i<n;i++)
			   block.addSubcell("BLA-"+(mux-1)+"-0 BLB-"+(mux-1)+"-0 BLXA-"+(mux-1)+"-0 BLXB-"+(mux-1)+"-0 "+
					   				"VDDC VSS"+
					   				" WLA-"+(i*48-1)+"-"+(i-1)*48+" WLB-"+(i*48-1)+"-"+(i-1)*48, bitcell);
		   block.addSubcell("BLA-"+(mux-1)+"-0 BLB-"+(mux-1)+"-0 BLXA-"+(mux-1)+"-0 BLXB-"+(mux-1)+"-0 "+
					   	    "RDWLA-3-0  RDWLB-3-0 VDDC VSS "+
					   		"WLA-"+(rows-1)+"-"+(rows-48)+" WLB-"+(rows-1)+"-"+(rows-48), bitcell_48);
	   }
	   else if(n>=1 && m!=0){
		   // With a remainder, all n full groups are plain and the top block takes rows n*48 up;
		   // rows=128 gives WLA-47-0 and WLA-95-48 plain and WLA-127-96 on top.
		   for(int i=1;i<n+1;i++)
			   block.addSubcell("BLA-"+(mux-1)+"-0 BLB-"+(mux-1)+"-0 BLXA-"+(mux-1)+"-0 BLXB-"+(mux-1)+"-0 "+
					   				"VDDC VSS"+
					   				" WLA-"+(i*48-1)+"-"+(i-1)*48+" WLB-"+(i*48-1)+"-"+(i-1)*48, bitcell);
		   block.addSubcell("BLA-"+(mux-1)+"-0 BLB-"+(mux-1)+"-0 BLXA-"+(mux-1)+"-0 BLXB-"+(mux-1)+"-0 "+
				   			"RDWLA-3-0  RDWLB-3-0 VDDC VSS "+
				   			"WLA-"+(rows-1)+"-"+n*48+" WLB-"+(rows-1)+"-"+n*48, bitcell_top);
	   }	   

	   return addSubckt(block);
   }   
   
   /**
    * Same partition as `S013EELPDP_arrayNxM`, but the top blocks are mid variants that also route
    * the RDWLA_MID and RDWLB_MID buses.
    */
   private Subckt S013EELPDP_arrayNxM_mid(int rows, int mux, int bits) {  
	   String name = "S013EELPDP_array"+rows+"x"+mux+"_mid";
	   Subckt block = new Subckt(name);
	   
	   String pinlist = "BLA-"+(mux-1)+"-0 BLB-"+(mux-1)+"-0 BLXA-"+(mux-1)+"-0 BLXB-"+(mux-1)+"-0 "+
	   					"RDWLA-3-0 RDWLA_MID-3-0 RDWLB-3-0 RDWLB_MID-3-0 "+
	   					"RWLA[0] RWLA[1] RWLB[0] RWLB[1] VDDC VSS "+
	   					"WLA-"+(rows-1)+"-0 WLB-"+(rows-1)+"-0";	   
	   block.addOwnPin(pinlist);
	   
	   // rows%48 and rows/48 pick among the four cases exactly as in the plain array.
	   int m=rows % 48;
	   int n= rows / 48;
	   
	   Subckt bitcell = S013EELPDP_bitcell48xM(48, mux);
	   Subckt bitcell_top = S013EELPDP_bitcellNxM_mid_top(m, mux, bits);	 
	   Subckt bitcell_48 = S013EELPDP_bitcellNxM_mid_top(48, mux, bits);
	   Subckt bitcell_RD = S013EELPDP_bitcell2xN_RD(mux);
	   
	   block.addSubcell("BLA-"+(mux-1)+"-0 BLB-"+(mux-1)+"-0 BLXA-"+(mux-1)+"-0 BLXB-"+(mux-1)+"-0"+" VDDC VSS"+" RWLA[0] RWLA[1] RWLB[0] RWLB[1]",  bitcell_RD);

	   if(n==0)
		   block.addSubcell("BLA-"+(mux-1)+"-0 BLB-"+(mux-1)+"-0 BLXA-"+(mux-1)+"-0 BLXB-"+(mux-1)+"-0 "+
				   			"RDWLA-3-0 RDWLA_MID-3-0 RDWLB-3-0 RDWLB_MID-3-0 VDDC VSS "+
				   			"WLA-"+(rows-1)+"-0 WLB-"+(rows-1)+"-0", bitcell_top);
	   else if(n==1 && m==0)
		   block.addSubcell("BLA-"+(mux-1)+"-0 BLB-"+(mux-1)+"-0 BLXA-"+(mux-1)+"-0 BLXB-"+(mux-1)+"-0 "+
				   			"RDWLA-3-0 RDWLA_MID-3-0 RDWLB-3-0 RDWLB_MID-3-0 "+ "VDDC VSS "+
				   			"WLA-"+(rows-1)+"-0 WLB-"+(rows-1)+"-0", bitcell_48);	   
	   else if(n>1 && m==0){
		   for(int i=1;i<n;i++)
			   block.addSubcell("BLA-"+(mux-1)+"-0 BLB-"+(mux-1)+"-0 BLXA-"+(mux-1)+"-0 BLXB-"+(mux-1)+"-0 "+
					   			"VDDC VSS"+" WLA-"+(i*48-1)+"-"+(i-1)*48+" WLB-"+(i*48-1)+"-"+(i-1)*48, bitcell);
		   block.addSubcell("BLA-"+(mux-1)+"-0 BLB-"+(mux-1)+"-0 BLXA-"+(mux-1)+"-0 BLXB-"+(mux-1)+"-0 "+
				   			"RDWLA-3-0 RDWLA_MID-3-0 RDWLB-3-0 RDWLB_MID-3-0 "+ "VDDC VSS "+
				   			"WLA-"+(rows-1)+"-"+(rows-48)+" WLB-"+(rows-1)+"-"+(rows-48), bitcell_48);
	   }
	   else if(n>=1 && m!=0){
		   for(int i=1;i<n+1;i++)
			   block.addSubcell("BLA-"+(mux-1)+"-0 BLB-"+(mux-1)+"-0 BLXA-"+(mux-1)+"-0 BLXB-"+(mux-1)+"-0 "+
				   				"VDDC VSS"+" WLA-"+(i*48-1)+"-"+(i-1)*48+" WLB-"+(i*48-1)+"-"+(i-1)*48, bitcell);
		   block.addSubcell("BLA-"+(mux-1)+"-0 BLB-"+(mux-1)+"-0 BLXA-"+(mux-1)+"-0 BLXB-"+(mux-1)+"-0 "+
				   			"RDWLA-3-0 RDWLA_MID-3-0 RDWLB-3-0 RDWLB_MID-3-0 VDDC VSS "+
				   			"WLA-"+(rows-1)+"-"+n*48+" WLB-"+(rows-1)+"-"+n*48, bitcell_top);
	   }	   

	   return addSubckt(block);
   } 
   
   /**
    * Right half array: two feedback edge columns and bits copies of the column array, copy i on
    * bit lines (i+1)*mux-1 to i*mux. With mux=8 and bits=4 the buses run 31-0.
    */
   private Subckt S013EELPDP_arrayNxM_right(int rows, int mux, int bits) {  
	   String name = "S013EELPDP_arrayX"+rows+"Y"+mux+"D"+bits+"_right";
	   Subckt block = new Subckt(name);
	   
	   String pinlist = "BLA-"+(bits*mux-1)+"-0 BLB-"+(bits*mux-1)+"-0 BLXA-"+(bits*mux-1)+"-0 BLXB-"+(bits*mux-1)+"-0 "+"RWLA[0] RWLA[1] RWLB[0] RWLB[1] STWLA STWLB"+" VDDC VSS "
                        +"WLA-"+(rows-1)+"-0 WLB-"+(rows-1)+"-0 DBL";
	   block.addOwnPin(pinlist);
	   
	   // The edge is built once and placed twice; the first placement's DBL goes to the local net
	   // net45, only the second drives the DBL pin.
	   Subckt fb = S013EELPDP_edge_stN_FB_right(rows);
	   Subckt bitcell = S013EELPDP_arrayNxM(rows, mux);
	   
	   // Edge pins in order: DBL, RWLA[1:0], STWLA, supplies, then all word lines of port A.
	   block.addSubcell("net45"+" RWLA[0] RWLA[1] STWLA VDDC VSS WLA-"+(rows-1)+"-0", fb);
	   block.addSubcell("DBL"+" RWLA[0] RWLA[1] STWLA VDDC VSS WLA-"+(rows-1)+"-0", fb);
	   
	   // In every copy the eight RDWLA-3-0/RDWLB-3-0 positions get VSS STWLA VSS VSS and VSS STWLB
	   // VSS VSS, so one line per group follows STWL and the rest are grounded.
	   for(int i=0;i<bits;i++){
		   block.addSubcell("BLA-"+((i+1)*mux-1)+"-"+(i*mux)+" BLB-"+((i+1)*mux-1)+"-"+(i*mux)+" BLXA-"+((i+1)*mux-1)+"-"+(i*mux)+" BLXB-"+((i+1)*mux-1)+"-"+(i*mux)+
				            " VSS STWLA VSS VSS VSS STWLB VSS VSS"+" RWLA[0] RWLA[1] RWLB[0] RWLB[1] VDDC VSS WLA-"+(rows-1)+"-0 WLB-"+(rows-1)+"-0", bitcell);		   
	   }	   

	   return addSubckt(block);
   } 
   
   /**
    * Left half array: like the right half, but one block at index m uses the mid array and the
    * RDWL positions depend on which side of m a block falls.
    */
   private Subckt S013EELPDP_arrayNxM_left(int rows, int mux, int bits) {  
	   String name = "S013EELPDP_arrayX"+rows+"Y"+mux+"D"+bits+"_left";
	   Subckt block = new Subckt(name);
	   
	   String pinlist = "BLA-"+(bits*mux-1)+"-0 BLB-"+(bits*mux-1)+"-0 BLXA-"+(bits*mux-1)+"-0 BLXB-"+(bits*mux-1)+"-0 "+"RWLA[0] RWLA[1] RWLB[0] RWLB[1] STWLA STWLB"+" VDDC VSS "
            				+"WLA-"+(rows-1)+"-0 WLB-"+(rows-1)+"-0 DBL";
	   block.addOwnPin(pinlist);
	   
	   // m is (bits/4)*2; bits=8 gives m=4 and bits=3 gives m=0, so block m always exists when
	   // bits is at least 1.
	   int m=bits/4;
	   m*=2;
	   
	   Subckt fb = S013EELPDP_edge_stN_FB_left(rows);
	   Subckt bitcell = S013EELPDP_arrayNxM(rows, mux);
	   Subckt mid = S013EELPDP_arrayNxM_mid(rows, mux, bits);
	   
	   // The first edge placement grounds its STWLA position, unlike the right half, whose first
	   // edge takes STWLA.
	   block.addSubcell("net52"+" RWLA[0] RWLA[1] VSS VDDC VSS WLA-"+(rows-1)+"-0", fb);
	   block.addSubcell("DBL"+" RWLA[0] RWLA[1] STWLA VDDC VSS WLA-"+(rows-1)+"-0", fb);
	   
	   // Block m gets the mid array with sixteen RDWL positions, and in each group of four the two
	   // middle entries carry STWLA or STWLB.
	   for(int i=0;i<bits;i++){
		   if(i==m){
			   block.addSubcell("BLA-"+((i+1)*mux-1)+"-"+(i*mux)+" BLB-"+((i+1)*mux-1)+"-"+(i*mux)+" BLXA-"+((i+1)*mux-1)+"-"+(i*mux)+" BLXB-"+((i+1)*mux-1)+"-"+(i*mux)+
			            " VSS STWLA STWLA VSS VSS STWLA STWLA VSS VSS STWLB STWLB VSS VSS STWLB STWLB VSS"+
			            " RWLA[0] RWLA[1] RWLB[0] RWLB[1] VDDC VSS WLA-"+(rows-1)+"-0 WLB-"+(rows-1)+"-0", mid);
		   }
		   else if(i>m){
			   // Blocks above m drive the two middle lines of each RDWL group from STWLA/STWLB,
			   // with VSS at both ends of each group.
			   block.addSubcell("BLA-"+((i+1)*mux-1)+"-"+(i*mux)+" BLB-"+((i+1)*mux-1)+"-"+(i*mux)+" BLXA-"+((i+1)*mux-1)+"-"+(i*mux)+" BLXB-"+((i+1)*mux-1)+"-"+(i*mux)+" VSS"+
        		            " STWLA STWLA VSS VSS STWLB STWLB VSS"+" RWLA[0] RWLA[1] RWLB[0] RWLB[1] VDDC VSS WLA-"+(rows-1)+"-0 WLB-"+(rows-1)+"-0", bitcell);						
		   }
		   else{
			   // Blocks below m get VSS on all eight RDWL positions; with bits=8, blocks 0-3 are
			   // grounded here, 4 is mid and 5-7 are driven.
			   block.addSubcell("BLA-"+((i+1)*mux-1)+"-"+(i*mux)+" BLB-"+((i+1)*mux-1)+"-"+(i*mux)+" BLXA-"+((i+1)*mux-1)+"-"+(i*mux)+" BLXB-"+((i+1)*mux-1)+"-"+(i*mux)+" VSS"+
	                        " VSS VSS VSS VSS VSS VSS VSS"+" RWLA[0] RWLA[1] RWLB[0] RWLB[1] VDDC VSS WLA-"+(rows-1)+"-0 WLB-"+(rows-1)+"-0", bitcell);
		   }
	   }

	   return addSubckt(block);
   } 
   
   /**
    * Edge leaf for the redundancy rows: single-row cell and half strap as children, pins BXB,
    * DUM_BL and RWL[1:0].
    */
   private Subckt S013EELPDP_bitcell_RWLA() {
		String name = "S013EELPDP_bitcell_RWLA";
		Subckt block = leaf(name); 
		if (block == null) return null;
		
		String pinlist = "BXB DUM_BL RWL[0] RWL[1] VDDC VSS";
		block.addOwnPin(pinlist);		
		block.addSubcell(PinList.NULL(), S013EELPDP_bitcell_st());
		block.addSubcell(PinList.NULL(), S013EELPDP_blstrap_half());
		return addSubckt(block);
	}
	
   
   /**
    * Four-row TW cell leaf with end pins BB0/BB3 and BXB0/BXB3, built on the st_stwl cell.
    */
   private Subckt S013EELPDP_bitcell_st4a_TW() {
		String name = "S013EELPDP_bitcell_st4a_TW";
		Subckt block = leaf(name);
		if (block == null) return null;
		
		String pinlist = "BB0 BB3 BXB0 BXB3 VDDC VSS WLA[3] WLA[2] WLA[1] WLA[0]";
		block.addOwnPin(pinlist);
		
		block.addSubcell(PinList.NULL(), S013EELPDP_bitcell_st_stwl());
		
		return addSubckt(block);
	}
	
	
	/**
	 * STWLA edge leaf: the TW cell plus a half strap, exposing BB0/BXB0 and STWLA.
	 */
	private Subckt S013EELPDP_bitcell_STWLA() {
		String name = "S013EELPDP_bitcell_STWLA";
		Subckt block = leaf(name);
		if (block == null) return null;
		
		String pinlist = "BB0 BXB0 STWLA VDDC VSS";
		block.addOwnPin(pinlist);		
		
		block.addSubcell(PinList.NULL(), S013EELPDP_bitcell_st4a_TW());
		block.addSubcell(PinList.NULL(), S013EELPDP_blstrap_half());
		
		return addSubckt(block);
	}	
	
	
	/**
	 * Eight-row cell leaf used by the dummy top chain; its third pin is named DUMBL, and instances
	 * connect DUM_BL to it by position.
	 */
	private Subckt S013EELPDP_bitcell_st8a() {
		String name = "S013EELPDP_bitcell_st8a";
		Subckt block = leaf(name);
		if (block == null) return null;
		
		String pinlist = "BXB0 BXB7 DUMBL VDDC VSS WLA-7-0";
		block.addOwnPin(pinlist);
		
		block.addSubcell(PinList.NULL(), S013EELPDP_bitcell_st());
		
		return addSubckt(block);
	}
	
	/**
	 * Same structure as st8a with the third pin named DUM_BL; the 48-row dummy chain uses this
	 * variant.
	 */
	private Subckt S013EELPDP_bitcell_st8b() {
		String name = "S013EELPDP_bitcell_st8b";
		Subckt block = leaf(name);
		if (block == null) return null;
		
		String pinlist = "BXB0 BXB7 DUM_BL VDDC VSS WLA-7-0";
		block.addOwnPin(pinlist);
		
		block.addSubcell(PinList.NULL(), S013EELPDP_bitcell_st());
		
		return addSubckt(block);
	}		
	
	/**
	 * Places one column block per port around a shared column set: the B instance on BLB/BLXB and
	 * the A instance on BLA/BLXA, each with its own controls.
	 */
	private Subckt S013EELPDP_YMXNSAWR_AB_BW(int mux) {
		String name = "S013EELPDP_YMX"+mux+"SAWR_AB_BW";
		Subckt block = new Subckt(name); 
		
		String pinlist="";
		
		pinlist = "BLA-"+(mux-1)+"-0 BLB-"+(mux-1)+"-0 BLXA-"+(mux-1)+"-0 BLXB-"+(mux-1)+"-0 "
          		 +"BWENA BWENB CLKA CLKB CLKXA CLKXB DATAA DATAB DOUTA DOUTB"
          		 +" SACK1A SACK1B SACK4A SACK4B VDDP VSS WEA WEB ";
		// The Y select pins depend on mux; a mux outside 2, 4, 8 and 16 adds no Y pins here and
		// places no instance below.
		if(mux==2)
			pinlist+=" YXA-3-0 YXB-3-0";
		else if(mux==4)
			pinlist+=" YXA-3-0 YXB-3-0";
		else if(mux==8)
			pinlist+=" YXA-7-0 YXB-7-0";
		else if(mux==16)
			pinlist+=" YXA-7-0 YXB-7-0 YAXA YAXB";
			
		block.addOwnPin(pinlist); 
		
		// `S013EELPDP_YMXNSAWR_BW(mux)` can return null when `leaf` does, and the null is then
		// passed to `addSubcell` as the child.
		Subckt bitcell = S013EELPDP_YMXNSAWR_BW(mux);
		// Instance pins follow the child's order BL BLX BWEN CLK CLKX DATA DOUT SACK1 SACK4 VDDP
		// VSS WE, then YAX only for 16, then the YX bus.
		if(mux==16){
			block.addSubcell("BLB-"+(mux-1)+"-0 BLXB-"+(mux-1)+"-0 BWENB CLKB CLKXB DATAB DOUTB SACK1B"
                        +" SACK4B VDDP VSS WEB YAXB YXB-7-0", bitcell);
			block.addSubcell("BLA-"+(mux-1)+"-0 BLXA-"+(mux-1)+"-0 BWENA CLKA CLKXA DATAA DOUTA SACK1A"
                		 +" SACK4A VDDP VSS WEA YAXA YXA-7-0", bitcell);
		}
		else if(mux==8){
			block.addSubcell("BLB-"+(mux-1)+"-0 BLXB-"+(mux-1)+"-0 BWENB CLKB CLKXB DATAB DOUTB SACK1B"
						  +" SACK4B VDDP VSS WEB YXB-7-0", bitcell);
			block.addSubcell("BLA-"+(mux-1)+"-0 BLXA-"+(mux-1)+"-0 BWENA CLKA CLKXA DATAA DOUTA SACK1A"
					  	  +" SACK4A VDDP VSS WEA YXA-7-0", bitcell);
		}
		else if(mux==4){
			block.addSubcell("BLB-"+(mux-1)+"-0 BLXB-"+(mux-1)+"-0 BWENB CLKB CLKXB DATAB DOUTB SACK1B"
						  +" SACK4B VDDP VSS WEB YXB-3-0", bitcell);
			block.addSubcell("BLA-"+(mux-1)+"-0 BLXA-"+(mux-1)+"-0 BWENA CLKA CLKXA DATAA DOUTA SACK1A"
					  	  +" SACK4A VDDP VSS WEA YXA-3-0", bitcell);
		}
		else if(mux==2){
			block.addSubcell("BLB-"+(mux-1)+"-0 BLXB-"+(mux-1)+"-0 BWENB CLKB CLKXB DATAB DOUTB SACK1B"
						  +" SACK4B VDDP VSS WEB YXB-3-0", bitcell);
			block.addSubcell("BLA-"+(mux-1)+"-0 BLXA-"+(mux-1)+"-0 BWENA CLKA CLKXA DATAA DOUTA SACK1A"
					  	  +" SACK4A VDDP VSS WEA YXA-3-0", bitcell);
		}	
		return addSubckt(block);
	}	
	
	/**
	 * bits copies of the paired column block, one per data bit; copy i takes bit-line slice
	 * (i+1)*mux-1 to i*mux and bit i of BWEN, DATA and DOUT, sharing clocks, SACK and select
	 * buses. `orient` only changes the name.
	 */
	private Subckt S013EELPDP_YMXNSAWR_O(int mux, int bits, String orient) {
		String name = "S013EELPDP_YMX"+mux+"D"+bits+"_SAWR_"+orient;
		Subckt block = new Subckt(name); 
		
		String pinlist="";		
		pinlist = "BLA-"+(bits*mux-1)+"-0 BLB-"+(bits*mux-1)+"-0 BLXA-"+(bits*mux-1)+"-0 BLXB-"+(bits*mux-1)+"-0 "
          		 +"BWENA-"+(bits-1)+"-0 BWENB-"+(bits-1)+"-0 CLKA CLKB CLKXA CLKXB "
                 +"DATAA-"+(bits-1)+"-0 DATAB-"+(bits-1)+"-0 DOUTA-"+(bits-1)+"-0 DOUTB-"+(bits-1)+"-0 "
          		 +" SACK1A SACK1B SACK4A SACK4B VDDP VSS WEA WEB ";
		if(mux==2)
			pinlist+=" YXA-3-0 YXB-3-0";
		else if(mux==4)
			pinlist+=" YXA-3-0 YXB-3-0";
		else if(mux==8)
			pinlist+=" YXA-7-0 YXB-7-0";
		else if(mux==16)
			pinlist+=" YXA-7-0 YXB-7-0 YAXA YAXB";
			
		block.addOwnPin(pinlist); 
		
		// One paired block definition is built and then instanced bits times.
		Subckt bitcell = S013EELPDP_YMXNSAWR_AB_BW(mux);
		
	   // The four branches differ only in the trailing Y select pins, which match the pin list
	   // above; any other mux value places nothing.
	   for(int i=0;i<bits;i++){
		   if(mux==16)
			   block.addSubcell("BLA-"+((i+1)*mux-1)+"-"+(i*mux)+" BLB-"+((i+1)*mux-1)+"-"+(i*mux)+" BLXA-"+((i+1)*mux-1)+"-"+(i*mux)+" BLXB-"+((i+1)*mux-1)+"-"+(i*mux)+
		                  " BWENA["+i+"] BWENB["+i+"] CLKA CLKB CLKXA CLKXB DATAA["+i+"] DATAB["+i+"] DOUTA["+i+"] DOUTB["+i+"] SACK1A SACK1B"+
		                  " SACK4A SACK4B VDDP VSS WEA WEB YXA-7-0 YXB-7-0 YAXA YAXB", bitcell);
		   else if(mux==8)
			   block.addSubcell("BLA-"+((i+1)*mux-1)+"-"+(i*mux)+" BLB-"+((i+1)*mux-1)+"-"+(i*mux)+" BLXA-"+((i+1)*mux-1)+"-"+(i*mux)+" BLXB-"+((i+1)*mux-1)+"-"+(i*mux)+
                      " BWENA["+i+"] BWENB["+i+"] CLKA CLKB CLKXA CLKXB DATAA["+i+"] DATAB["+i+"] DOUTA["+i+"] DOUTB["+i+"] SACK1A SACK1B"+
                      " SACK4A SACK4B VDDP VSS WEA WEB YXA-7-0 YXB-7-0", bitcell);
		   else if(mux==4)
			   block.addSubcell("BLA-"+((i+1)*mux-1)+"-"+(i*mux)+" BLB-"+((i+1)*mux-1)+"-"+(i*mux)+" BLXA-"+((i+1)*mux-1)+"-"+(i*mux)+" BLXB-"+((i+1)*mux-1)+"-"+(i*mux)+
                      " BWENA["+i+"] BWENB["+i+"] CLKA CLKB CLKXA CLKXB DATAA["+i+"] DATAB["+i+"] DOUTA["+i+"] DOUTB["+i+"] SACK1A SACK1B"+
                      " SACK4A SACK4B VDDP VSS WEA WEB YXA-3-0 YXB-3-0", bitcell);
		   else if(mux==2)
			   block.addSubcell("BLA-"+((i+1)*mux-1)+"-"+(i*mux)+" BLB-"+((i+1)*mux-1)+"-"+(i*mux)+" BLXA-"+((i+1)*mux-1)+"-"+(i*mux)+" BLXB-"+((i+1)*mux-1)+"-"+(i*mux)+
                      " BWENA["+i+"] BWENB["+i+"] CLKA CLKB CLKXA CLKXB DATAA["+i+"] DATAB["+i+"] DOUTA["+i+"] DOUTB["+i+"] SACK1A SACK1B"+
                      " SACK4A SACK4B VDDP VSS WEA WEB YXA-3-0 YXB-3-0", bitcell);
	    }
		return addSubckt(block);
	}	
	/////////DUMMY CELLS///////////
	private Subckt S013EELPDP_bitcell_st2x48(int N) {
	   // Dummy column chain of N/8 st8b cells used for full 48-row groups; unlike the top variant
	   // it has no N=8 special case, so N=48 gives six cells linked by net[0] to net[4].
	   String name = "S013EELPDPH_bitcell_st2x"+N;
	   Subckt block = new Subckt(name);
	   
	   String pinlist = "BXB0 BXB7 DUM_BL VDDC VSS WLA-"+(N-1)+"-0 ";	   
	   block.addOwnPin(pinlist);
	   
	   Subckt bitcell = S013EELPDP_bitcell_st8b();	   
	   Subckt strap = S013EELPDP_blstrap();
		   block.addSubcell("DUM_BL DUM_BL BXB7 BXB7 VDDC VSS ", strap);
		   
		   // First cell starts at BXB0, middle cells link net[i-1] to net[i], and the last ends on
		   // BXB7 with word lines N-1 to N-8.
		   for(int i=0; i<N/8;i++){
			   if(i==0)
					   block.addSubcell("BXB0"+" net["+0+"] DUM_BL "+" VDDC VSS WLA-"+7+"-"+0, bitcell);
			   else if(i!=N/8-1){
				   block.addSubcell("net["+(i-1)+"]"+" net["+i+"] DUM_BL "+" VDDC VSS WLA-"+(i*8+7)+"-"+i*8, bitcell);
			   }
			   else{
				   block.addSubcell("net["+(i-1)+"]"+" BXB7 DUM_BL "+" VDDC VSS WLA-"+(N-1)+"-"+(N-8), bitcell);
			   }
		   }
	   return addSubckt(block);
   }
	
	   
	/**
	 * Dummy edge column for `rows` rows: chained 48-row dummy blocks, with a top variant ending on
	 * BXB7, using the same n/m split as the arrays.
	 */
	private Subckt S013EELPDP_edge_stN(int rows) {  
		String name = "S013EELPDPH_edge_st"+rows;
		Subckt block = new Subckt(name);
		   
		String pinlist = "BXB0 BXB7 DUM_BL VDDC VSS WLA-"+(rows-1)+"-0 ";	   
		block.addOwnPin(pinlist);
		   
		// rows=128 gives n=2 and m=32; rows=96 gives n=2 and m=0.
		int m=rows % 48;
		int n= rows / 48;
		   
		// The plain 48-row chain and both top variants are built before the case split.
		Subckt bitcell = S013EELPDP_bitcell_st2x48(48);
		Subckt bitcell_top = S013EELPDP_bitcell_st2xN_top(m);
		Subckt bitcell_48 = S013EELPDP_bitcell_st2xN_top(48);
		   
		   // Fewer than 48 rows or exactly 48 give one block between BXB0 and BXB7.
		   if(n==0)
			   block.addSubcell("BXB0 BXB7 DUM_BL VDDC VSS WLA-"+(rows-1)+"-0", bitcell_top);
		   else if(n==1 && m==0)
			   block.addSubcell("BXB0 BXB7 DUM_BL VDDC VSS WLA-"+(rows-1)+"-0", bitcell_48);	   
		   else if(n>1 && m==0){
			   // Multiple of 48: with rows=96, block 0 runs BXB0 to net[0] on WLA-47-0, and the
			   // last, a 48-row top block, runs net[0] to BXB7 on WLA-95-48.
			   for(int i=0;i<n;i++){
				   if(i==0)
					   block.addSubcell("BXB0 net[0] DUM_BL"+" VDDC VSS WLA-47-0", bitcell);
				   else if(i!=n-1)
					   block.addSubcell("net["+(i-1)+"]"+" net["+i+"] DUM_BL "+" VDDC VSS WLA-"+(i*48+47)+"-"+i*48, bitcell);
				   else
					   block.addSubcell("net["+(i-1)+"]"+" BXB7 DUM_BL "+" VDDC VSS WLA-"+(rows-1)+"-"+i*48, bitcell_48);
			   }
		   }
		   else if(n>=1 && m!=0){
			   // With a remainder, all n full blocks are plain, chained from BXB0 through net[0]
			   // to net[n-1].
			   for(int i=0;i<n;i++){
				   if(i==0)
						   block.addSubcell("BXB0 net[0] DUM_BL VDDC VSS WLA-47-0", bitcell);
				   else
						   block.addSubcell("net["+(i-1)+"]"+" net["+i+"] DUM_BL "+" VDDC VSS WLA-"+(i*48+47)+"-"+i*48, bitcell);
			   }
			   // The remainder block closes the chain from net[n-1] to BXB7; rows=128 gives
			   // WLA-127-96.
			   block.addSubcell("net["+(n-1)+"]"+" BXB7 DUM_BL VDDC VSS WLA-"+(rows-1)+"-"+n*48, bitcell_top);
		   }	   

		   return addSubckt(block);
	}
	
	/**
	 * Feedback edge: the STWLA cell, the RWLA cell and the dummy column all share DBL, the
	 * column's two end nets net037 and net24 join the RWLA and STWLA cells.
	 */
	private Subckt S013EELPDP_edge_stN_FB_right(int rows) {  
	   String name = "S013EELPDPH_edge_st"+rows+"_FB_right";
	   Subckt block = new Subckt(name);
	   
	   String pinlist = "DBL RWLA[0] RWLA[1] STWLA VDDC VSS WLA-"+(rows-1)+"-0 ";	   
	   block.addOwnPin(pinlist);
				   
	   Subckt bitcell = S013EELPDP_edge_stN(rows);
	   
	   Subckt stwla = S013EELPDP_bitcell_STWLA();
	   Subckt rwl = S013EELPDP_bitcell_RWLA();

	   // STWLA cell pins BB0=DBL and BXB0=net24, so the column's BXB7 end meets the STWLA cell.
	   block.addSubcell("DBL"+" net24"+" STWLA VDDC VSS", stwla);
	   block.addSubcell("net037"+" DBL RWLA[0] RWLA[1] VDDC VSS", rwl);
	   // Column pins BXB0=net037, BXB7=net24 and DUM_BL=DBL tie the chain ends to the two cells
	   // above.
	   block.addSubcell("net037"+" net24"+" DBL"+" VDDC VSS WLA-"+(rows-1)+"-0", bitcell);

	   return addSubckt(block);
   } 
	
	/**
	 * Same wiring as the right feedback edge; only the registered name differs.
	 */
	private Subckt S013EELPDP_edge_stN_FB_left(int rows) {  
	   String name = "S013EELPDPH_edge_st"+rows+"_FB_left";
	   Subckt block = new Subckt(name);
	   
	   String pinlist = "DBL RWLA[0] RWLA[1] STWLA VDDC VSS WLA-"+(rows-1)+"-0 ";	   
	   block.addOwnPin(pinlist);
	   	   
	   Subckt bitcell = S013EELPDP_edge_stN(rows);
	   Subckt stwla = S013EELPDP_bitcell_STWLA();
	   Subckt rwl = S013EELPDP_bitcell_RWLA();

	   block.addSubcell("DBL"+" net24"+" STWLA VDDC VSS", stwla);
	   block.addSubcell("net037"+" DBL RWLA[0] RWLA[1] VDDC VSS", rwl);
	   block.addSubcell("net037"+" net24"+" DBL"+" VDDC VSS WLA-"+(rows-1)+"-0", bitcell);

	   return addSubckt(block);
   }   		

		
    /**
     * Redundancy strip: the same mux/2 two-row tiles as `S013EELPDP_bitcell2xN`, plus a half strap
     * on each column's BLB/BLXB.
     */
    private Subckt S013EELPDP_bitcell2xN_RD(int mux) {
       String name = "S013EELPDPH_bitcell2x"+mux+"_RD";
       Subckt block = new Subckt(name);
	   
	   String pinlist = "BLA-"+(mux-1)+"-0 BLB-"+(mux-1)+"-0 BLXA-"+(mux-1)+"-0 BLXB-"+(mux-1)+"-0 VDDC VSS WLA-1-0 WLB-1-0";
	   block.addOwnPin(pinlist);
	   
	   Subckt bitcell = S013EELPDP_bitcell2x2();
	   Subckt strap_half = S013EELPDP_blstrap_half();
	   
	   for(int i=0 ; i<mux/2 ; i++){
		   block.addSubcell("BLA-"+(i*2+1)+"-"+(i*2)+" BLB-"+(i*2+1)+"-"+(i*2)+" BLXA-"+(i*2+1)+"-"+(i*2)+" BLXB-"+(i*2+1)+"-"+(i*2)+" VDDC VSS WLA-1-0 WLB-1-0", bitcell);		   
	   }
	   // One half strap per column, for all mux columns, including any odd column without a tile.
	   for(int i=0 ; i<mux ; i++){
		   block.addSubcell("BLB["+i+"] BLXB["+i+"]  VDDC VSS ", strap_half);//BLB
	   }
		   
	   return addSubckt(block);
   } 
	
	
	/**
	 * Four-row leaf with eight word-line pins, listed from WLA[3] to WLA[0] and WLB[3] to WLB[0];
	 * the array builders fill these positions with RDWL lines, STWL or VSS.
	 */
	private Subckt S013EELPDP_bitcell2x2_STWL() {
		String name = "S013EELPDP_bitcell2x2_STWL";
		Subckt block = leaf(name);
		if (block == null) return null;
		
		String pinlist = "BB0 BB3 BXB0 BXB3 VDDC VSS WLA[3] WLA[2] WLA[1] WLA[0] WLB[3] WLB[2] WLB[1] WLB[0]";
		block.addOwnPin(pinlist);
		
		block.addSubcell(PinList.NULL(), BITCELL8T());
		
		return addSubckt(block);
	}	
	
	/**
	 * Builds the top circuit. It splits the data bits into a left half of ceil(bits/2) and a right
	 * half of floor(bits/2), and fixes optional pins and tie values from the inherited switches.
	 * It then places per-port ties, decoders, SOP, column blocks, arrays, row decoders and logic.
	 * bits=9 gives bits_l=5 and bits_r=4.
	 */
	private Subckt S013EELPDP_XNYMDB(int rows, int mux, int bits){
		   String name  = ip_code+"_X"+rows+"Y"+mux+"D"+bits;
		   String  bwen="";
		   String bwen_l="";
		   String bwen_r="";	   
		   String tie_str_10="";
		   String tie_str_32="";
		   // The left half takes the odd bit, so bit indices 0 to bits_l-1 are left and bits_l to
		   // bits-1 are right.
		   int bits_l=bits/2+bits%2;
		   int bits_r=bits/2;		   
		   
		   // With byte write, the top exposes full BWEN buses and each half gets its own slice;
		   // bits=9 gives BWENA-4-0 left and BWENA-8-5 right.
		   if(bytewrite){
			   name+="_BW";
			   bwen="BWENA-"+(bits-1)+"-0 BWENB-"+(bits-1)+"-0";
			   // bits-bits_r equals bits_l, so the right slice starts exactly where the left slice
			   // ends.
			   bwen_r="BWENA-"+(bits-1)+"-"+(bits-bits_r)+" BWENB-"+(bits-1)+"-"+(bits-bits_r);
			   bwen_l="BWENA-"+(bits_l-1)+"-0 BWENB-"+(bits_l-1)+"-0";
		   }
		   else{
			   bwen="";
			   // Without byte write, each half's BWENA and BWENB positions are filled with that
			   // many TieLA then TieLB entries, matching the bus widths of the column block placed
			   // for that half.
			   for(int i=bits_l; i<bits; i++)
				   bwen_r+=" TieLA ";
			   for(int j=bits_l; j<bits; j++)
				   bwen_r+=" TieLB ";
			   for(int k=0; k<bits_l; k++)
				   bwen_l+=" TieLA ";
			   for(int m=0; m<bits_l; m++)
				   bwen_l+="  TieLB ";			  
		   }
	       // With `sop`, the shared `S` field gains the SA/SB select buses, VMINE and RDE pins for
	       // the top pin list, and the name gains "_S".
	       if(sop){
	    	   S = "SA-3-0  SB-3-0 VMINEA VMINEB RDEA RDEB "; 	   
	    	   name  += "_S";
	    	   tie_str_10="S-1-0 VMINE";		 
	       }
	       else{
	    	   S="";
	    	   if(rows >=32 && rows <=64){
				   tie_str_10="TIE_HIGH TIE_HIGH";
				   tie_str_32="TIE_HIGH TIE_LOW";
	    	   }
	    	   else if(rows > 64 && rows <= 128){
				   tie_str_10="TIE_HIGH TIE_HIGH";
				   tie_str_32="TIE_LOW TIE_HIGH";			   
	    	   }
			   else{
				   tie_str_10="TIE_HIGH TIE_HIGH";
				   tie_str_32="TIE_LOW TIE_LOW";
			   }
	       }
		   Subckt block = new Subckt(name); // the only main circuit
		   // first pin , then subcells
		   // address width: log2(rows*mux), rounded up
		   double add1 = Math.log(rows*mux)/Math.log(2);
		   String sadd = String.valueOf(add1);
		   float add2 = Float.parseFloat(sadd);
		   int address = Math.round(add2);
		   if(address < add1){
			   address++;
		   }
		   
       // The VMINE pin of each logic block gets the real port pin when `vmine` is set, otherwise
       // that port's tie-low net.
       String vmineA_open="";
       String vmineB_open="";
       if(vmine){
    	   vmineA_open=" VMINEA ";
    	   vmineB_open=" VMINEB ";
       }
       else{
    	   vmineA_open=" TieLA ";
    	   vmineB_open=" TieLB ";
       }
       
       // The RDE inputs of the RWL decoder and logic get RDEA/RDEB with `redundancy`, otherwise
       // tie-low nets.
       String rdeA_open = "";
       String rdeB_open = "";
       if(redundancy){
    	   rdeA_open = " RDEA ";
    	   rdeB_open = " RDEB ";
       }
       else{
    	   rdeA_open = " TieLA ";
    	   rdeB_open = " TieLB ";
       }
		   		   
		   // The top pin order is address buses, optional BWEN, enables, clocks, data in and out,
		   // optional `S` pins, supplies and write enables; `S` must already be set above.
		   String pinlist="AA-"+(address-1)+"-0 AB-"+(address-1)+"-0 "+bwen+
				   		  " CENA CENB CLKA CLKB DA-"+(bits-1)+"-0 DB-"+(bits-1)+"-0 QA-"+
				   		  (bits-1)+"-0 QB-"+(bits-1)+"-0 "+S+
				   		  " VDDP VDDC VSS WENA WENB";
		   block.addOwnPin(pinlist); 
	       
		   // These four tie cells create the TieLA, TieLB, TieHA and TieHB nets that all the
		   // constant pin strings below refer to.
		   block.addSubcell("TieLB VDDP VSS ",S013EELPDP_LEAFCELL_TieL());
		   block.addSubcell("TieLA"+" VDDP VSS",S013EELPDP_LEAFCELL_TieL());
		   block.addSubcell("TieHA"+" VDDP VSS ",S013EELPDP_LEAFCELL_TieH());			   
		   block.addSubcell("TieHB VDDP VSS ",S013EELPDP_LEAFCELL_TieH()); 
		   
		   // RWL decoder per port: CLK and CLKX get the ACTRCLK pair, WLCKX gets INTCLKX, and the
		   // RWLL/RWLR outputs feed the left and right arrays.
		   block.addSubcell("ACTRCLKA ACTRCLKXA "+rdeA_open+" RWLLA RWLRA VDDP VSS INTCLKXA",S013EELPDP_LEAFCELL_RWL_DEC());
		   block.addSubcell("ACTRCLKB ACTRCLKXB "+rdeB_open+" RWLLB RWLRB VDDP VSS INTCLKXB",S013EELPDP_LEAFCELL_RWL_DEC());
		   
		   String shlsa="";
		   String shlsb="";
		   // s3s2 is read as bit 3 then bit 2, and the SOP pin order is S[2] then S[3]; "01"
		   // therefore puts TieH on S[2] and TieL on S[3]. Any value other than the three listed
		   // ties both high.
		   if(s3s2.equals("00"))
			   {shlsa  = "TieLA TieLA"; shlsb  = "TieLB TieLB";}
		   else if(s3s2.equals("01"))
			   {shlsa  = "TieHA TieLA";shlsb  = "TieHB TieLB";}
		   else if(s3s2.equals("10"))
			   {shlsa  = "TieLA TieHA";shlsb  = "TieLB TieHB";}
		   else {
			   shlsa  = "TieHA TieHA";
			   shlsb  = "TieHB TieHB";} 
		   // With `sop` the select bits come from the SA/SB pins instead of ties, overriding s3s2.
		   if(sop){ 
			   shlsa = " SA[2] SA[3] ";
			   shlsb = " SB[2] SB[3] ";
		   }
		   
		   // Each port's SOP drives STWL and uses that port's dummy bit line DBLA/DBLB, which the
		   // left and right arrays also carry.
		   block.addSubcell("DBLA EMCLKA "+shlsa+" STWLA VDDP VSS", S013EELPDP_SOP());
		   block.addSubcell("DBLB EMCLKB "+shlsb+" STWLB VDDP VSS", S013EELPDP_SOP());
		   
		   // Left column pins match the column block's order; the DCTRCLK nets go to CLKA, CLKB,
		   // CLKXA and CLKXB, D to DATA and Q to DOUT. bits=9 and mux=8 give BLA-39-0 and DA-4-0.
		   String ymuxl_pin="BLA-"+(bits_l*mux-1)+"-0 BLB-"+(bits_l*mux-1)+"-0 BLXA-"+(bits_l*mux-1)+"-0 BLXB-"+(bits_l*mux-1)+"-0 "+bwen_l+" DCTRCLKA DCTRCLKB DCTRCLKXA DCTRCLKXB DA-"+
                  			(bits_l-1)+"-0 DB-"+(bits_l-1)+"-0 QA-"+(bits_l-1)+"-0 QB-"+(bits_l-1)+"-0 "+
                  			" SACK1A SACK1B SACK4A SACK4B VDDP VSS WEA WEB ";
		   // The right half covers bit lines bits*mux-1 down to bits_l*mux and data bits bits-1 to
		   // bits_l; bits=9 and mux=8 give BLA-71-40 and DA-8-5.
		   String ymuxr_pin="BLA-"+(bits*mux-1)+"-"+(bits_l*mux)+" BLB-"+(bits*mux-1)+"-"+(bits_l*mux)+" BLXA-"+(bits*mux-1)+"-"+(bits_l*mux)+" BLXB-"+(bits*mux-1)+"-"+(bits_l*mux)+" "+bwen_r+" DCTRCLKA DCTRCLKB DCTRCLKXA DCTRCLKXB DA-"+
	      			(bits-1)+"-"+(bits_l)+" DB-"+(bits-1)+"-"+(bits_l)+" QA-"+(bits-1)+"-"+(bits_l)+" QB-"+(bits-1)+"-"+(bits_l)+
	      			" SACK1A SACK1B SACK4A SACK4B VDDP VSS WEA WEB ";
		   
		   // The select string must match the column block's Y pins: 3-0 for mux 2 and 4, 7-0 for
		   // 8 and 16, plus YAXA YAXB for 16.
		   String yxa_b = mux==4 ? "YXA-3-0 YXB-3-0" : "YXA-7-0 YXB-7-0";
		   if(mux==16) yxa_b+=" YAXA YAXB ";
		   if(mux==2) yxa_b="YXA-3-0 YXB-3-0";
		   
		   block.addSubcell(ymuxl_pin+yxa_b, S013EELPDP_YMXNSAWR_O(mux, bits_l, "left"));
		   block.addSubcell(ymuxr_pin+yxa_b, S013EELPDP_YMXNSAWR_O(mux, bits_r, "right"));
		   
		   // Left array mapping: RWLA[0] and RWLB[0] are grounded, RWLA[1]/RWLB[1] take
		   // RWLLA/RWLLB, STWLA/STWLB are live, and DBL is DBLA.
		   String arrayl_pin="BLA-"+(bits_l*mux-1)+"-0 BLB-"+(bits_l*mux-1)+"-0 BLXA-"+(bits_l*mux-1)+"-0 BLXB-"+(bits_l*mux-1)+"-0 "+
				 			" VSS RWLLA VSS RWLLB STWLA STWLB VDDC VSS "+
				 			"WLLA-"+(rows-1)+"-0 WLLB-"+(rows-1)+"-0 DBLA";
		   
		   // The right array takes the RWLR nets and grounds both STWL inputs; its DBL is DBLB and
		   // its word lines come from WLRA/WLRB.
		   String arrayr_pin="BLA-"+(bits*mux-1)+"-"+(bits_l*mux)+" BLB-"+(bits*mux-1)+"-"+(bits_l*mux)+" BLXA-"+(bits*mux-1)+"-"+(bits_l*mux)+" BLXB-"+(bits*mux-1)+"-"+(bits_l*mux)+
				   			" VSS RWLRA VSS RWLRB VSS VSS VDDC VSS "+
				   			"WLRA-"+(rows-1)+"-0 WLRB-"+(rows-1)+"-0 DBLB";
		   		   
		   block.addSubcell(arrayl_pin, S013EELPDP_arrayNxM_left(rows, mux, bits_l));
		   block.addSubcell(arrayr_pin, S013EELPDP_arrayNxM_right(rows, mux, bits_r));
		   
		   // The PX bus widths reuse the formulas of `S013EELPDP_XDECN`, so the ports and the
		   // decoder agree; rows=64 gives PXAA-3-0, PXBA-1-0 and PXCA-0-0.
		   int xdec = rows/8;	   
		   String pxa = "";
		   String pxb = "";
		   String pxc = "";
		   
		   pxa = "PXAA-"+(xdec>=4? 3:xdec-1)+"-0 ";		   
		   pxb = "PXBA-"+(((xdec-1)/4)>3? 3 : (xdec-1)/4)+"-0";
		   pxc = "PXCA-"+((xdec-1)/16)+"-0";
		   
		   String xdec_pinsA ="FCKXA-7-0 VDDP VSS "+
                              "WLLA-"+(rows-1)+"-0 WLRA-"+(rows-1)+"-0 "+pxa+" "+pxb+" "+pxc;
		   // Port B pins come from textual replacement of "A-" with "B-", for example FCKXA-7-0 to
		   // FCKXB-7-0 and PXAA-3-0 to PXAB-3-0. This needs every port-A net to be a dash bus
		   // whose name ends in A, and no shared pin to contain "A-".
		   String xdec_pinsB = xdec_pinsA.replaceAll("A-", "B-");	   
		   
		   // `S013EELPDP_XDECN(rows)` is called once per port, so the decoder builder runs twice
		   // under the same name.
		   block.addSubcell(xdec_pinsA, S013EELPDP_XDECN(rows));
		   block.addSubcell(xdec_pinsB, S013EELPDP_XDECN(rows));
	   
		   String A_pin,B_pin;
		   A_pin = B_pin = "";
		  
		   // The logic block's address positions are filled from the top with TieLA/TieLB padding,
		   // then the real address bits. Mux 16 pads from index 12, mux 8 from 11, mux 4 from 10
		   // and mux 2 from 9. Mux 4 with address 9 gives two ties, then AA-8-0.
		   if(mux ==16){
			   if(address<13){
				   for(int i=12; i>address-1;i--){
					   A_pin += (" TieLA ");
					   B_pin += (" TieLB ");
				   }
			   }
			   A_pin += (" AA-"+(address-1)+"-0");
			   B_pin += (" AB-"+(address-1)+"-0");		   
		   }
		   else if(mux ==8){
			   if(address<12){
				   for(int i=11; i>address-1;i--){
					   A_pin += (" TieLA ");
					   B_pin += (" TieLB ");
				   }
			   }
			   // For mux 8 a tie-low entry sits between address bits 3 and 2 in the logic block's
			   // address inputs.
			   A_pin += (" AA-"+(address-1)+"-3"+" TieLA"+" AA-2-0");
			   B_pin += (" AB-"+(address-1)+"-3"+" TieLB"+" AB-2-0");
		   }
		   else if(mux ==4){
			   if(address<11){
				   for(int i=10; i>address-1;i--){
					   A_pin += (" TieLA ");
					   B_pin += (" TieLB ");
				   }
			   }
			   A_pin += (" AA-"+(address-1)+"-0");
			   B_pin += (" AB-"+(address-1)+"-0");
		   }
		   else if(mux ==2){
			   if(address<10){
				   for(int i=9; i>address-1;i--){
					   A_pin += (" TieLA ");
					   B_pin += (" TieLB ");
				   }
			   }
			   // For mux 2 a tie-low entry sits between address bit 1 and bit 0; rows=64 gives
			   // address 7, three leading ties, then AA-6-1, TieLA and AA[0].
			   A_pin += (" AA-"+(address-1)+"-1"+"  TieLA"+" AA[0]");
			   B_pin += (" AB-"+(address-1)+"-1"+" TieLB"+" AB[0]");
		   }
           
           String shla="";
           String shlb="";
           // s1s0 is read as bit 1 then bit 0, matching the logic pin order S[1] S[0]; "01" puts
           // TieL on S[1] and TieH on S[0]. Other values tie both high.
           if(s1s0.equals("00"))
           {shla  = "TieLA TieLA";shlb  = "TieLB TieLB";}
           else if(s1s0.equals("01"))
           {shla  = "TieLA TieHA";shlb  = "TieLB TieHB";}
           else if(s1s0.equals("10"))
           {shla  = "TieHA TieLA";shlb  = "TieHB TieLB";}
           else{ 
        	   shla  = "TieHA TieHA";
        	   shlb  = "TieHB TieHB";
           } 
		   // With `sop`, the SA/SB pins replace the s1s0 ties, as they did for bits 2 and 3.
		   if(sop){ 
			   shla = " SA[1] SA[0] ";
			   shlb = " SB[1] SB[0] ";
		   }
		   
			   // Logic pin mapping by position: FB_right gets DBLA, RDE gets the RDE choice, S[1]
			   // S[0] get `shla`, VMINE gets the VMINE choice, and the address string fills the XA
			   // and YA positions before YXA-3-0.
			   String logic_pinA = " ACTRCLKA ACTRCLKXA CENA CLKA DCTRCLKA DCTRCLKXA EMCLKA DBLA FCKXA-7-0 INTCLKXA PXAA-3-0 PXBA-3-0 PXCA-3-0 "+rdeA_open+
					   				shla+"  SACK1A SACK4A VDDP  "+vmineA_open +" VSS WEA WENA "+A_pin+" YXA-3-0 ";
					   block.addSubcell(logic_pinA, S013EELPDP_LEAFCELL_Logic_common_mode_V1());
					   
			   String logic_pinB = "ACTRCLKB ACTRCLKXB CENB CLKB DCTRCLKB DCTRCLKXB EMCLKB DBLB FCKXB-7-0 INTCLKXB PXAB-3-0 PXBB-3-0 PXCB-3-0 "+rdeB_open+
					   				shlb+"  SACK1B SACK4B  VDDP "+vmineB_open+" VSS WEB WENB "+B_pin+" YXB-3-0 ";
					   block.addSubcell(logic_pinB, S013EELPDP_LEAFCELL_Logic_common_mode_V1());
		   
		   // The top circuit is returned without going through `addSubckt`, unlike the blocks it
		   // contains.
		   return block;
	}	
		
	/**
	 * Entry point for the inherited generator: x is the row count passed to `S013EELPDP_XNYMDB`
	 * along with mux and bits.
	 */
	@Override
	protected Subckt top(int x, int mux, int bits) {
		return S013EELPDP_XNYMDB(x, mux, bits);
	}

}
