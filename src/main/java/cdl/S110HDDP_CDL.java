/*
 * Builds the subcircuit hierarchy of a memory macro that has separate A and B port signals, sized
 * by row count, column mux and data bits. Small builders fetch a cell through leaf, give it a pin
 * string and register it with addSubckt. Parameterised builders create a Subckt directly and add
 * instances whose net strings follow the child's pin order; buses are written as NAME-high-low and
 * single wires as NAME[i]. Control enters at top, which calls S110HDDP_XNYMDB to place tie cells,
 * read-word-line decoders, SOP cells, left and right column muxes, left and right arrays, row
 * decoders and logic blocks. The inherited flags bytewrite, redundancy and sop, and the inherited
 * field S, shape the top cell's name and pins.
 */
package cdl;

public class S110HDDP_CDL extends S110HDSPMemNetlist {	
		 /**
		  * Leaf cell named inv whose pin string ends with the sizing parameters pw, pl, nw and nl.
		  * Like every builder here that starts from leaf, it returns null when leaf yields null
		  * and otherwise returns what addSubckt gives back.
		  */
		 private  Subckt inv() {
			String  name="inv";
			Subckt block = leaf(name);
			if (block==null) return null;
			String pin;
			pin="A VDDP VSS Y pw=1u pl=130n nw=1u nl=130n";
			block.addOwnPin(pin);
			return addSubckt(block);
		 }
		 
		 /**
		  * Leaf cell with the same sizing parameters as inv plus the EN and ENX pins;
		  * S110HDDP_RWL_DEC adds it as a child.
		  */
		 private  Subckt tgate() {
				String  name="tgate";
				Subckt block = leaf(name);
				if (block==null) return null;
				String pin;
				pin="A EN ENX VDDP VSS Y pw=1u pl=130n nw=1u nl=130n";
				block.addOwnPin(pin);
				return addSubckt(block);
			 }
		 
		 /**
		  * Leaf tie cell whose first pin is Tie_high, so the top cell's instances written as
		  * "TieHA VDDP VSS" put TieHA on that pin.
		  */
		 private  Subckt S110HDDP_TieH() {
				String  name="S110HDDP_TieH";
				Subckt block = leaf(name);
				if (block==null) return null;
				String pin;
				pin="Tie_high VDDP VSS";
				block.addOwnPin(pin);
				return addSubckt(block);
			 }
		 /**
		  * The registered cell name differs from the method name. pull0 is the last pin, so
		  * top-level instances written as "VDDP VSS TieLA" join TieLA to pull0.
		  */
		 private  Subckt S110HDDP_TieL() {
				String  name="S110HDDP_Tie_low_x_n1up0.4u";
				Subckt block = leaf(name);
				if (block==null) return null;
				String pin;
				pin="VDDP VSS pull0";
				block.addOwnPin(pin);
				return addSubckt(block);
			 }
		 
		 /**
		  * Leaf with seven pins. inv and tgate are added as children with PinList.NULL() in place
		  * of a net list, so building this cell also runs both of those builders and their
		  * addSubckt calls.
		  */
		 private  Subckt S110HDDP_RWL_DEC() {
				String  name="S110HDDP_RWL_DEC";
				Subckt block = leaf(name);
				if (block==null) return null;
				String pin;
				pin="CLK CLKX RDE RWLL VDDP VSS WLCKX";
				block.addOwnPin(pin);
				block.addSubcell(PinList.NULL(),  inv());
				block.addSubcell(PinList.NULL(),  tgate());
				return addSubckt(block);
			 }
		 
		 /**
		  * Leaf cell with two inputs and the sizing parameters of inv, with lengths written as
		  * 130.0n.
		  */
		 private Subckt nand2() {
			   String name="nand2";
				Subckt block = leaf(name);
				if (block==null) return null;
				String pin;
				pin="A B VDDP VSS Y pw=1u pl=130.0n nw=1u nl=130.0n";
				block.addOwnPin(pin);
				return addSubckt(block);
			 }
		 
		 /**
		  * Leaf cell with the same pin order as nand2.
		  */
		 private Subckt nor2() {
			   String name="nor2";
				Subckt block = leaf(name);
				if (block==null) return null;
				String pin;
				pin="A B VDDP VSS Y pw=1u pl=130n nw=1u nl=130n";
				block.addOwnPin(pin);
				return addSubckt(block);
		 }
		 
		 
		 /**
		  * Leaf cell placed once per port by the top cell, which feeds its S[3] and S[2] pins
		  * either from S or from tie_str_32.
		  */
		 private Subckt S110HDDP_SOP() {
			   String name="S110HDDP_SOP";
				Subckt block = leaf(name);
				if (block==null) return null;
				String pin;
				pin="DBL EMCLK S[3] S[2] STWL VDDP VSS";
				block.addOwnPin(pin);
				return addSubckt(block);
	     }
		 
		 
		 
		 /**
		  * Leaf covering eight word lines: an eight-wire FCKX bus, one wire each of PXA, PXB and
		  * PXC, and an eight-wire WL bus.
		  */
		 private  Subckt S110HDDP_XDEC(){
		    String  name="S110HDDP_XDEC";
		    Subckt block = leaf(name);
			if (block==null) return null;
			String pin;
			pin="FCKX-7-0 VDDP VSS PXA PXB PXC WL-7-0";
            block.addOwnPin(pin);
			   
		    return addSubckt(block);
		 }
		 
		 /**
		  * Stacks rows/8 S110HDDP_XDEC instances. Instance i gets PXA[i] and the word-line slice
		  * 8i+7 down to 8i, while FCKX, PXB and PXC are shared. For rows=32, n=4, and instance 2
		  * takes PXA[2] and WL-23-16. Integer division drops any rows above a multiple of 8. The
		  * cell comes from new Subckt, so this builder has no null return.
		  */
		 private Subckt S110HDDP_XDEC4N(int rows) {
			   String  name="S110HDDPH_XDEC4_" + rows;
			    Subckt block=new Subckt(name);
				int n=rows/8;
				String pin;
				pin=" FCKX-7-0 VDDP VSS WL-"+(rows-1)+"-0 PXA-"+(n-1)+"-0 PXB PXC"; 
				block.addOwnPin(pin);
                // The child is built once before the loop, and every instance reuses that same
                // Subckt.
                Subckt bitcell=S110HDDP_XDEC();
				for (int i=0;i<n;i++)
				{
					block.addSubcell("FCKX-7-0 PXA["+i+"] PXB PXC VDDP VSS WL-"+((i+1)*8-1)+"-"+(i*8),bitcell);
				}			
		     return addSubckt(block);
		 }
		 
		 
		 /**
		  * Groups rows/32 copies of the 32-row S110HDDP_XDEC4N. Copy i takes PXB[i] and 32 word
		  * lines, while all copies share PXA-3-0 and PXC. For rows=128, n=4, and copy 1 gets
		  * PXB[1] and WL-63-32.
		  */
		 private Subckt S110HDDP_XDEC16N(int rows){
			   String  name="S110HDDPH_XDEC16_" + rows;
			    Subckt block=new Subckt(name);
				int n=rows/32;
				String pin;
				pin="FCKX-7-0 VDDP VSS WL-"+(rows-1)+"-0 PXA-3-0 PXB-"+(n-1)+"-0 PXC"; 
				block.addOwnPin(pin);
                Subckt bitcell=S110HDDP_XDEC4N(32);
				for (int i=0;i<n;i++)
				{
					block.addSubcell("FCKX-7-0 VDDP VSS WL-"+((i+1)*32-1)+"-"+(i*32)+" PXA-3-0 PXB["+i+"] PXC",bitcell);
				}	
				return addSubckt(block);

		 }
		 
		 /**
		  * Same pattern one level up: rows/128 copies of the 128-row S110HDDP_XDEC16N, each on its
		  * own 128-wide word-line slice. For rows=256, n=2, and copy 1 takes WL-255-128.
		  */
		 private Subckt S110HDSP_XDEC64N(int rows) {
			   String  name="S110HDDPH_XDEC64_" + rows;
			    Subckt block=new Subckt(name);
				int n=rows/128;
				String pin;
				pin="FCKX-7-0 VDDP VSS WL-"+(rows-1)+"-0 PXA-3-0 PXB-3-0 PXC-"+(n-1)+"-0"; 
				block.addOwnPin(pin);
                Subckt bitcell=S110HDDP_XDEC16N(128);
				for (int i=0;i<n;i++)
				{
					block.addSubcell("FCKX-7-0 VDDP VSS WL-"+((i+1)*128-1)+"-"+(i*128)+" PXA-3-0 PXB-3-0 PXC-"+(n-1)+ "-0",bitcell);
				}	
				return addSubckt(block);
		 }
		 
         // one 8-row decoder per group of 8 word lines, selected by PXA/PXB/PXC
         private Subckt S110HDDP_XDECN(int N) {
			
			// One decoder per 8 word lines; rows above a multiple of 8 are dropped by the
			// division.
			int xdec=N/8;
		    Subckt block = new Subckt("S110HDDP_XDEC_X"+N);
			// PXB is capped at four wires, and PXC gets one wire per 16 decoders. For N=256,
			// xdec=32; (31)/4=7 is above 3, giving PXB-3-0, and 31/16=1 gives PXC-1-0. For N=64,
			// xdec=8 gives PXB-1-0 and PXC-0-0.
			String pin="FCKX-7-0 VDDP VSS WL-"+(N-1)+"-0 PXA-3-0 PXB-"+(((xdec-1)/4)>3? 3: (xdec-1)/4)+"-0 PXC-"+(xdec-1)/16+"-0 "; 
			block.addOwnPin(pin);
		    
			// Decoders are added from the top group down, so the first instance takes the highest
			// word lines.
			for (int i=xdec-1;i>=0;i--) {
				String px="";
				// PXA cycles through its four wires from one decoder to the next.
				px+="PXA["+ i%4 +"] ";
				// PXB advances once every four decoders and wraps after four values, and the i<32
				// test restarts the count at decoder 32. For i=21, 21/4=5 is above 3, giving
				// PXB[1]. For i=37, (37-32)/4=1 also gives PXB[1].
				if(i<32) {px+="PXB["+ ((i/4>3)? i/4-4: i/4) +"] ";}
				else    {px+="PXB["+ (((i-32)/4>3)? (i-32)/4-4: (i-32)/4) +"] ";}
				// PXC changes every 16 decoders, so i=21 uses PXC[1] and i=37 uses PXC[2].
				px+="PXC["+ i/16 +"] ";
				// S110HDDP_XDEC() is called on every pass here, rather than once before the loop
				// as the other stacking builders do.
				block.addSubcell( "FCKX-7-0 VDDP VSS " +px+ " WL-" +  ((i+1)*8-1) + "-" + i*8, S110HDDP_XDEC() );	
			}
		   return addSubckt(block);
		 }	
		
        /**
         * Leaf storage cell with A and B bit lines and word lines, powered from VDDC rather than
         * VDDP.
         */
        private  Subckt BITCELL8T(){
         String  name="BITCELL8T";
   		 Subckt block = leaf(name);
   		 if (block==null) return null;
   		 String pin=" BA BB BXA BXB VDDC VSS WLA WLB";
   		 block.addOwnPin(pin);
   	     return addSubckt(block);
        }
        
        /**
         * Leaf with two RWL pins; it adds S110HDDP_bitcell_st and S110HDDP_blstrap_half as
         * children through PinList.NULL().
         */
        private  Subckt S110HDDP_bitcell_RWLA(){
            String  name="S110HDDP_bitcell_RWLA";
    		Subckt block = leaf(name);
    		if (block==null) return null;
    	    String pin="BXB DUM_BL RWL[0] RWL[1] VDDC VSS";
    		 
           	block.addOwnPin(pin);
    		block.addSubcell(PinList.NULL(),  S110HDDP_bitcell_st());
    		block.addSubcell(PinList.NULL(),  S110HDDP_blstrap_half());
    	    return addSubckt(block);
           }
        
        /**
         * Leaf with four pins. Single BLB/BLXB columns are joined to it in S110HDDP_bitcell2xN_RD,
         * and through the net34/net36 or STRAP/STRAPX nets in the top slabs.
         */
        private  Subckt S110HDDP_blstrap_half(){
            String  name="S110HDDP_blstrap_half";
    		Subckt block = leaf(name);
    		if (block==null) return null;
    		String pin="BB BXB VDDC VSS";
    		 
           	block.addOwnPin(pin);
    		
            return addSubckt(block);
           }
  
        /**
         * Leaf with two pairs of bit-line pins; the callers here give both pins of each pair the
         * same net.
         */
        private  Subckt S110HDDP_blstrap(){
            String  name="S110HDDP_blstrap";
    		Subckt block = leaf(name);
    		if (block==null) return null;
    		String pin="BBD BBU BXBD BXBU VDDC VSS";
    		 
           	block.addOwnPin(pin);
    		
            return addSubckt(block);
           }
        
        /**
         * Leaf with the same pins as S110HDDP_bitcell_st, used as the child of
         * S110HDDP_bitcell_st4a_TW.
         */
        private  Subckt S110HDDP_bitcell_st_stwl(){
            String  name="S110HDDP_bitcell_st_stwl";
    		Subckt block = leaf(name);
    		if (block==null) return null;
    	    String pin="BA BB BXA BXB VDDC VSS WLA";
    		 
           	block.addOwnPin(pin);
    	    return addSubckt(block);
           }
        
        /**
         * Leaf with four WLA pins listed from WLA[3] down to WLA[0].
         */
        private  Subckt S110HDDP_bitcell_st4a_TW(){
            String  name="S110HDDP_bitcell_st4a_TW";
    		Subckt block = leaf(name);
    		if (block==null) return null;
    	    String pin="BB0 BB3 BXB0 BXB3 VDDC VSS WLA[3] WLA[2] WLA[1] WLA[0]";
    		 
           	block.addOwnPin(pin);
    		block.addSubcell(PinList.NULL(),  S110HDDP_bitcell_st_stwl());
    	    return addSubckt(block);
           }
        
        /**
         * Same pins and children as S110HDDP_bitcell_STWLA; only the cell name differs.
         * S110HDDP_edge_stN_FB_right uses this one and S110HDDP_edge_stN_FB_left uses the other.
         */
        private  Subckt S110HDDP_bitcell_STWLA_right(){
            String  name="S110HDDP_bitcell_STWLA_right";
    		Subckt block = leaf(name);
    		if (block==null) return null;
    		String pin="BB0 BXB0 STWLA VDDC VSS";
    		 
           	block.addOwnPin(pin);
    		block.addSubcell(PinList.NULL(),  S110HDDP_bitcell_st4a_TW());
    		block.addSubcell(PinList.NULL(),  S110HDDP_blstrap_half());
    	    return addSubckt(block);
           }
        
        private  Subckt S110HDDP_bitcell_STWLA(){
            String  name="S110HDDP_bitcell_STWLA";
    		Subckt block = leaf(name);
    		if (block==null) return null;
    		String pin="BB0 BXB0 STWLA VDDC VSS";
    		 
           	block.addOwnPin(pin);
    		block.addSubcell(PinList.NULL(),  S110HDDP_bitcell_st4a_TW());
    		block.addSubcell(PinList.NULL(),  S110HDDP_blstrap_half());
    	    return addSubckt(block);
           }
        
        
       /**
        * Leaf with a single word line WLA, added as a child by several of the leaf builders here.
        */
       private  Subckt S110HDDP_bitcell_st(){
         String  name="S110HDDP_bitcell_st";
   		 Subckt block = leaf(name);
   		 if (block==null) return null;
   		String pin="BA BB BXA BXB VDDC VSS WLA";
   		 block.addOwnPin(pin);
   	     return addSubckt(block);
        }
       
       /**
        * Leaf covering word lines WLA-7-0 with end pins BXB0 and BXB7; S110HDDP_bitcell_st2xN_top
        * chains these cells end to end.
        */
       private  Subckt S110HDDP_bitcell_st8a(){
           String  name="S110HDDP_bitcell_st8a";
     		Subckt block = leaf(name);
     		if (block==null) return null;
     		String pin="BXB0 BXB7 DUMBL VDDC VSS WLA-7-0";
     		 
            block.addOwnPin(pin);
     		      		
     		block.addSubcell(PinList.NULL(),  S110HDDP_bitcell_st());
      	    return addSubckt(block);
       }
       
       /**
        * Differs from S110HDDP_bitcell_st8a only in its cell name and the spelling DUM_BL of its
        * third pin; S110HDDP_bitcell_st2x48 chains these cells.
        */
       private  Subckt S110HDDP_bitcell_st8b(){
           String  name="S110HDDP_bitcell_st8b";
     		Subckt block = leaf(name);
     		if (block==null) return null;
     		String pin="BXB0 BXB7 DUM_BL VDDC VSS WLA-7-0";
     		 
            block.addOwnPin(pin);
     		      		
     		block.addSubcell(PinList.NULL(),  S110HDDP_bitcell_st());
      	    return addSubckt(block);
       }
       
       /**
        * Leaf cell with three inputs and the sizing parameters of nand2.
        */
       private Subckt  nand3() {
		   String name="nand3";
		   Subckt block = leaf(name);
		   if (block==null) return null;
		   String pin;
		   pin="A B C VDDP VSS Y pw=1u pl=130.0n nw=1u nl=130.0n";
		   block.addOwnPin(pin);
		   return addSubckt(block);
	   }
       
        /**
         * Leaf cell with CLK and CLKX pins and the sizing parameters of inv.
         */
        private Subckt tinv() {
		   String name="tinv";
		   Subckt block = leaf(name);
		   if (block==null) return null;
		   String pin;
		   pin="A CLK CLKX VDDP VSS Y pw=1u pl=130n nw=1u nl=130n";
		   block.addOwnPin(pin);
		   return addSubckt(block);
        }
     
       /**
        * Leaf block whose pin order fixes how the top cell's logic_pinA and logic_pinB strings
        * line up; A-12-0 needs exactly 13 nets.
        */
       private  Subckt S110HDDP_LEAFCELL_LOGIC() {
           String  name="S110HDDP_LEAFCELL_LOGIC";
  		   Subckt block = leaf(name);
  		   if (block==null) return null;
  		   String pin;
  		   pin="CEN CLK DCTRCLK DCTRCLKX EMCLK FB FCKX-7-0 PXA-3-0 PXB-3-0 PXC-3-0 S-1-0 VMINE RDE SACK1 SACK4 VDDP VSS WE WEN A-12-0 YAX YX-7-0 ";
  		   block.addOwnPin(pin);
  		   return addSubckt(block);
  	    }
       
       /**
        * Leaf column cell whose BL, BLX and YX widths follow mux (16, 8, 4 or 2). mux=16 still
        * uses eight YX wires and adds YAX. Any other mux value leaves the pin string empty.
        */
       private Subckt S110HDDP_YMXNSAWR_BW(int mux){
           
           String  name="S110HDDP_YMX"+mux+"SAWR_BW";
     		Subckt block = leaf(name);
     		if (block==null) return null;
     		String pin="";
     		if( mux==16)
     			{pin  = "BL-15-0 BLX-15-0 BWEN CLK CLKX DATA  DOUT SACK1 SACK4 VDDP VSS  WE YAX YX-7-0 ";
     			}
     		else if(mux==8)
     			{
     			 pin="BL-7-0 BLX-7-0 BWEN CLK CLKX DATA  DOUT SACK1 SACK4 VDDP VSS  WE YX-7-0 ";
     			}
     		else if(mux==4)
     			{
     			 pin="BL-3-0 BLX-3-0 BWEN CLK CLKX DATA  DOUT SACK1 SACK4 VDDP VSS  WE YX-3-0 ";
     			}
     		else if(mux==2)
     			{
     			 pin="BL-1-0 BLX-1-0 BWEN CLK CLKX DATA  DOUT SACK1 SACK4 VDDP VSS  WE YX-1-0 ";
     			}
     		block.addOwnPin(pin);
            return addSubckt(block);
        } 
       
       
       /**
        * Pairs two copies of S110HDDP_YMXNSAWR_BW into one cell with A and B sides, and the B copy
        * is added first. Each net list follows the child's pin order with the port letter
        * appended, and only mux=16 adds YAXA and YAXB. A mux outside 16, 8, 4 and 2 gets no
        * instances.
        */
       private Subckt S110HDDP_YMXNSAWR_AB_BW(int mux) {
           String  name="S110HDDP_YMX"+mux+"SAWR_AB_BW";
   		   Subckt block=new Subckt(name);
   		   String pin="";
   		   pin="BLA-"+(mux-1)+"-0 BLB-"+(mux-1)+"-0 BLXA-"+(mux-1)+"-0 BLXB-"+(mux-1)+"-0 BWENA BWENB CLKA CLKB CLKXA CLKXB DATAA DATAB DOUTA DOUTB SACK1A SACK1B SACK4A SACK4B VDDP VSS WEA WEB ";
   		   if(mux==2) pin+=" YXA-1-0 YXB-1-0";
   		   else if(mux==4) pin+=" YXA-3-0 YXB-3-0";
    	   else if(mux==8) pin+=" YXA-7-0 YXB-7-0";
    	   else if(mux==16) pin+=" YXA-7-0 YXB-7-0 YAXA YAXB";
   		   block.addOwnPin(pin);
   		   Subckt bitcell=S110HDDP_YMXNSAWR_BW(mux);
   		   if(mux==16){ 
   		   block.addSubcell("BLB-"+(mux-1)+"-0 BLXB-"+(mux-1)+"-0 BWENB CLKB CLKXB DATAB DOUTB SACK1B SACK4B VDDP VSS WEB YAXB YXB-7-0",bitcell);
   		   block.addSubcell("BLA-"+(mux-1)+"-0 BLXA-"+(mux-1)+"-0 BWENA CLKA CLKXA DATAA DOUTA SACK1A SACK4A VDDP VSS WEA YAXA YXA-7-0",bitcell);}
   		   else if(mux==8){
   		   block.addSubcell("BLB-"+(mux-1)+"-0 BLXB-"+(mux-1)+"-0 BWENB CLKB CLKXB DATAB DOUTB SACK1B SACK4B VDDP VSS WEB YXB-7-0",bitcell);
   		   block.addSubcell("BLA-"+(mux-1)+"-0 BLXA-"+(mux-1)+"-0 BWENA CLKA CLKXA DATAA DOUTA SACK1A SACK4A VDDP VSS WEA YXA-7-0",bitcell);
   		   }
   		   else if(mux==4){
   		   block.addSubcell("BLB-"+(mux-1)+"-0 BLXB-"+(mux-1)+"-0 BWENB CLKB CLKXB DATAB DOUTB SACK1B SACK4B VDDP VSS WEB YXB-3-0",bitcell);
      	   block.addSubcell("BLA-"+(mux-1)+"-0 BLXA-"+(mux-1)+"-0 BWENA CLKA CLKXA DATAA DOUTA SACK1A SACK4A VDDP VSS WEA YXA-3-0",bitcell);}
   		   
   		   else if(mux==2){
   		   block.addSubcell("BLB-"+(mux-1)+"-0 BLXB-"+(mux-1)+"-0 BWENB CLKB CLKXB DATAB DOUTB SACK1B SACK4B VDDP VSS WEB YXB-1-0",bitcell);
   		   block.addSubcell("BLA-"+(mux-1)+"-0 BLXA-"+(mux-1)+"-0 BWENA CLKA CLKXA DATAA DOUTA SACK1A SACK4A VDDP VSS WEA YXA-1-0",bitcell);}
   		   
   		   
   		   return  addSubckt(block);
   	 }
       
       /**
        * Places bits copies of S110HDDP_YMXNSAWR_AB_BW side by side. Copy i takes bit-line columns
        * (i+1)*mux-1 down to i*mux and wire i of each BWEN, DATA and DOUT bus, while clocks, SACK,
        * WE and YX are shared. For mux=4 and bits=8 the cell has BLA-31-0, and copy 3 gets
        * BLA-15-12 and DATAA[3]. orient only changes the cell name.
        */
       private Subckt S110HDDP_YMXNSAWR_O(int mux,int bits,String orient){
           
           String  name="S110HDDP_YMX"+mux+"D"+bits+"_SAWR_"+orient;
    	   Subckt block=new Subckt(name);
    	   String pin="";
    	   pin="BLA-"+((bits)*mux-1)+"-0 BLB-"+((bits)*mux-1)+"-0 BLXA-"+((bits)*mux-1)+"-0 BLXB-"+((bits)*mux-1)+"-0 BWENA-"+(bits-1)+"-0 BWENB-"+(bits-1)+"-0 CLKA CLKB CLKXA CLKXB DATAA-"+(bits-1)+"-0 DATAB-"+(bits-1)+"-0 DOUTA-"+(bits-1)+"-0 DOUTB-"+(bits-1)+"-0 "+" SACK1A SACK1B SACK4A SACK4B VDDP VSS WEA WEB ";
    	   if(mux==2) pin+=" YXA-1-0 YXB-1-0";
   		   else if(mux==4) pin+=" YXA-3-0 YXB-3-0";
    	   else if(mux==8) pin+=" YXA-7-0 YXB-7-0";
    	   else if(mux==16) pin+=" YXA-7-0 YXB-7-0 YAXA YAXB";
    	   block.addOwnPin(pin);
    	   Subckt bitcell=S110HDDP_YMXNSAWR_AB_BW(mux);
    	   for(int i=0;i<bits;i++){
    		   if(mux==16)
    		   block.addSubcell("BLA-"+((i+1)*mux-1)+"-"+(i*mux)+" BLB-"+((i+1)*mux-1)+"-"+(i*mux)+" BLXA-"+((i+1)*mux-1)+"-"+(i*mux)+" BLXB-"+((i+1)*mux-1)+"-"+(i*mux)+" BWENA["+i+"] BWENB["+i+"] CLKA CLKB CLKXA CLKXB DATAA["+i+"] DATAB["+i+"] DOUTA["+i+"] DOUTB["+i+"] SACK1A SACK1B"+" SACK4A SACK4B VDDP VSS WEA WEB YXA-7-0 YXB-7-0 YAXA YAXB",bitcell);
    		   else if(mux==8)
        		   block.addSubcell("BLA-"+((i+1)*mux-1)+"-"+(i*mux)+" BLB-"+((i+1)*mux-1)+"-"+(i*mux)+" BLXA-"+((i+1)*mux-1)+"-"+(i*mux)+" BLXB-"+((i+1)*mux-1)+"-"+(i*mux)+" BWENA["+i+"] BWENB["+i+"] CLKA CLKB CLKXA CLKXB DATAA["+i+"] DATAB["+i+"] DOUTA["+i+"] DOUTB["+i+"] SACK1A SACK1B"+" SACK4A SACK4B VDDP VSS WEA WEB YXA-7-0 YXB-7-0",bitcell);
    		   else if(mux==4)
        		   block.addSubcell("BLA-"+((i+1)*mux-1)+"-"+(i*mux)+" BLB-"+((i+1)*mux-1)+"-"+(i*mux)+" BLXA-"+((i+1)*mux-1)+"-"+(i*mux)+" BLXB-"+((i+1)*mux-1)+"-"+(i*mux)+" BWENA["+i+"] BWENB["+i+"] CLKA CLKB CLKXA CLKXB DATAA["+i+"] DATAB["+i+"] DOUTA["+i+"] DOUTB["+i+"] SACK1A SACK1B"+" SACK4A SACK4B VDDP VSS WEA WEB YXA-3-0 YXB-3-0",bitcell);
    		   else if(mux==2)
        		   block.addSubcell("BLA-"+((i+1)*mux-1)+"-"+(i*mux)+" BLB-"+((i+1)*mux-1)+"-"+(i*mux)+" BLXA-"+((i+1)*mux-1)+"-"+(i*mux)+" BLXB-"+((i+1)*mux-1)+"-"+(i*mux)+" BWENA["+i+"] BWENB["+i+"] CLKA CLKB CLKXA CLKXB DATAA["+i+"] DATAB["+i+"] DOUTA["+i+"] DOUTB["+i+"] SACK1A SACK1B"+" SACK4A SACK4B VDDP VSS WEA WEB YXA-1-0 YXB-1-0",bitcell);
    		   
    	   }			
    	   return  addSubckt(block);
   }
       
       /**
        * Leaf block of two bit-line columns by two word lines per port, with BITCELL8T as its
        * child.
        */
       private Subckt S110HDDP_bitcell2x2(){
           
           String  name="S110HDDP_bitcell2x2";
    	   Subckt block=leaf(name);
    	   if (block==null)  return null;
    	   
    	   String pin="";
    	   pin="BA[1] BA[0] BB[1] BB[0] BXA[1] BXA[0] BXB[1] BXB[0] VDDC VSS WLA[0] WLA[1] WLB[0] WLB[1]";
    	   block.addOwnPin(pin);
    	   block.addSubcell(PinList.NULL(),  BITCELL8T());
    	   return addSubckt(block);
   }
       
     /**
      * A row of mux/2 S110HDDP_bitcell2x2 blocks sharing WLA-1-0 and WLB-1-0; block i takes
      * columns 2i+1 and 2i. For mux=8 there are four blocks, and block 2 gets BLA-5-4.
      */
     private Subckt S110HDDP_bitcell2xN(int mux){
           String  name="S110HDDPH_bitcell2xY"+mux;
           Subckt block=new Subckt(name);
           String pin="";
           pin="BLA-"+(mux-1)+"-0 BLB-"+(mux-1)+"-0 BLXA-"+(mux-1)+"-0 BLXB-"+(mux-1)+"-0 VDDC VSS WLA-1-0 WLB-1-0";
           block.addOwnPin(pin);
           Subckt bitcell=S110HDDP_bitcell2x2();
           for(int i=0;i<mux/2;i++) block.addSubcell("BLA-"+(i*2+1)+"-"+(i*2)+" BLB-"+(i*2+1)+"-"+(i*2)+" BLXA-"+(i*2+1)+"-"+(i*2)+" BLXB-"+(i*2+1)+"-"+(i*2)+" VDDC VSS WLA-1-0 WLB-1-0",bitcell);
           return addSubckt(block);
   }
      
      /**
       * Edge column of N word lines built from S110HDDP_bitcell_st8a cells chained on their end
       * pins. The first runs from BXB0 to net[0], each middle cell from net[i-1] to net[i], and
       * the last from net[N/8-2] to BXB7. For N=24 the three cells cover WLA-7-0, WLA-15-8 and
       * WLA-23-16. N=8 wires one cell to both ends, and N=0 adds no instances.
       */
      private Subckt S110HDDP_bitcell_st2xN_top(int N) {
         String  name="S110HDDPH_bitcell_st2x"+N+"_top";
         Subckt block=new Subckt(name);
         String pin="";
         pin="BXB0 BXB7 DUM_BL VDDC VSS WLA-"+(N-1)+"-0 ";
         block.addOwnPin(pin);
         Subckt bitcell=S110HDDP_bitcell_st8a();
         if(N == 8) block.addSubcell("BXB0 BXB7 DUM_BL  VDDC VSS WLA-7-0",bitcell); else
         for(int i=0;i<N/8;i++)
         {
        	 if(i==0)block.addSubcell("BXB0 net["+0+"] DUM_BL "+" VDDC VSS WLA-"+(7)+"-"+0,bitcell);
        	 else if (i!=(N/8)-1)
        	 block.addSubcell("net["+(i-1)+"] net["+i+"] DUM_BL "+" VDDC VSS WLA-"+(i*8+7)+"-"+i*8,bitcell);
        	 else 
        	 block.addSubcell("net["+(i-1)+"] BXB7 DUM_BL "+" VDDC VSS WLA-"+(N-1)+"-"+(N-8),bitcell);
         }  
        return addSubckt(block); 
     }
     
     /**
      * Same chain as S110HDDP_bitcell_st2xN_top but built from S110HDDP_bitcell_st8b, plus one
      * S110HDDP_blstrap whose pin pairs are tied to DUM_BL and to BXB7. It is only called with
      * N=48, which gives six cells.
      */
     private Subckt S110HDDP_bitcell_st2x48(int N) {
         String  name="S110HDDPH_bitcell_st2x"+N;
         Subckt block=new Subckt(name);
         String pin="";
         pin="BXB0 BXB7 DUM_BL VDDC VSS WLA-"+(N-1)+"-0 ";
         block.addOwnPin(pin);
         Subckt bitcell=S110HDDP_bitcell_st8b();
         Subckt strap=S110HDDP_blstrap();
         block.addSubcell("DUM_BL DUM_BL BXB7 BXB7"+" VDDC VSS ",strap);
         for(int i=0;i<N/8;i++)
         {
        	 if(i==0)block.addSubcell("BXB0 net["+0+"] DUM_BL "+" VDDC VSS WLA-"+(7)+"-"+0,bitcell);
        	 else if (i!=(N/8)-1)
        	 block.addSubcell("net["+(i-1)+"] net["+i+"] DUM_BL "+" VDDC VSS WLA-"+(i*8+7)+"-"+i*8,bitcell);
        	 else 
        	 block.addSubcell("net["+(i-1)+"] BXB7 DUM_BL "+" VDDC VSS WLA-"+(N-1)+"-"+(N-8),bitcell);
         }  
        return addSubckt(block); 
     }
     
     /**
      * Edge column for any row count: rows/48 full blocks plus a top block of rows%48 rows, joined
      * in one chain from BXB0 to BXB7 through net[0], net[1] and so on. The remainder cell is
      * built even when rows%48 is 0.
      */
     private Subckt S110HDDP_edge_stN(int rows) {
    	 String name="S110HDDPH_edge_st"+rows;
         Subckt block=new Subckt(name);
         String pin="";
         pin="BXB0 BXB7 DUM_BL VDDC VSS WLA-"+(rows-1)+"-0 ";
         block.addOwnPin(pin);
         // For rows=120, n=2 and m=24: 48-row blocks cover WLA-47-0 and WLA-95-48, then a 24-row
         // top cell takes WLA-119-96 and ends on BXB7.
         int m=rows%48;
         int n=rows/48;
         Subckt bitcell=S110HDDP_bitcell_st2x48(48);
         Subckt bitcell_top=S110HDDP_bitcell_st2xN_top(m);
         Subckt bitcell_48=S110HDDP_bitcell_st2xN_top(48);
         // With no full block, or exactly one and no remainder, a single instance covers every
         // row.
         if(n==0)  block.addSubcell("BXB0 BXB7 DUM_BL VDDC VSS WLA-"+(rows-1)+"-0",bitcell_top);
         else if (n==1&&m==0) block.addSubcell("BXB0 BXB7 DUM_BL VDDC VSS WLA-"+(rows-1)+"-0",bitcell_48);
         else if (n>1&&m==0) {
         // With an exact multiple of 48, the last block is the 48-row top cell, so the chain still
         // ends on BXB7. rows=96 gives a chain block on WLA-47-0 and the top cell on WLA-95-48.
         for(int i=0;i<n;i++)
         {
        	 if(i==0)block.addSubcell("BXB0 net["+0+"] DUM_BL VDDC VSS WLA-"+(47)+"-"+0,bitcell);
        	 else if (i!=n-1)
        	 block.addSubcell("net["+(i-1)+"] net["+i+"] DUM_BL "+" VDDC VSS WLA-"+(i*48+47)+"-"+i*48,bitcell);
        	 else 
        	 block.addSubcell("net["+(i-1)+"] BXB7 DUM_BL "+" VDDC VSS WLA-"+(rows-1)+"-"+i*48,bitcell_48);
         } } 
         else if (n>=1&&m!=0) {
        	 // Here every full block is a mid-chain cell, and the remainder cell closes the chain
        	 // from net[n-1].
        	 for(int i=0;i<n;i++)
             {
            	 if(i==0)block.addSubcell("BXB0 net["+0+"] DUM_BL VDDC VSS WLA-"+(47)+"-"+0,bitcell);
            	 else 
            	 block.addSubcell("net["+(i-1)+"] net["+i+"] DUM_BL "+" VDDC VSS WLA-"+(i*48+47)+"-"+i*48,bitcell);
             }  block.addSubcell("net["+(n-1)+"] BXB7 DUM_BL VDDC VSS WLA-"+(rows-1)+"-"+n*48,bitcell_top);
         }
        return addSubckt(block); 
     }
     
     /**
      * Feedback edge column made of the row column, an S110HDDP_bitcell_STWLA_right cell and an
      * S110HDDP_bitcell_RWLA cell. By pin position, the column's BXB0 end meets the RWLA cell's
      * BXB on net037, and its BXB7 end meets the STWLA cell's BXB0 on net24. DBL reaches the
      * column's DUM_BL, the RWLA cell's DUM_BL and the STWLA cell's BB0.
      */
     private Subckt S110HDDP_edge_stN_FB_right(int rows) {
    	 String  name = "S110HDDPH_edge_st" + rows + "_FB_right";
 		 Subckt  block = new Subckt(name);		
         String pin;
 	     pin="DBL RWLA[0] " + "RWLA[1] " + "STWLA VDDC VSS WLA-"+(rows-1)+"-0 ";
 	     block.addOwnPin(pin);
         Subckt bitcell=S110HDDP_edge_stN(rows);
         Subckt stwla=S110HDDP_bitcell_STWLA_right();
         Subckt rwl=S110HDDP_bitcell_RWLA();
         block.addSubcell("DBL net24 STWLA VDDC VSS",stwla);
         block.addSubcell("net037 DBL RWLA[0] RWLA[1] VDDC VSS",rwl);
         block.addSubcell("net037 net24 DBL VDDC VSS WLA-"+(rows-1)+"-0",bitcell);

 		 return addSubckt(block);
   }
     
     /**
      * Same wiring as S110HDDP_edge_stN_FB_right, but with S110HDDP_bitcell_STWLA as the STWLA
      * cell.
      */
     private Subckt S110HDDP_edge_stN_FB_left(int rows) {
    	 String  name = "S110HDDPH_edge_st" + rows + "_FB_left";
 		 Subckt  block = new Subckt(name);		
         String pin;
 	     pin="DBL RWLA[0] " + "RWLA[1] " + "STWLA VDDC VSS WLA-"+(rows-1)+"-0 ";
 	     block.addOwnPin(pin);
         Subckt bitcell=S110HDDP_edge_stN(rows);
         Subckt stwla=S110HDDP_bitcell_STWLA();
         Subckt rwl=S110HDDP_bitcell_RWLA();
         block.addSubcell("DBL net24 STWLA VDDC VSS",stwla);
         block.addSubcell("net037 DBL RWLA[0] RWLA[1] VDDC VSS",rwl);
         block.addSubcell("net037 net24 DBL VDDC VSS WLA-"+(rows-1)+"-0",bitcell);

 		 return addSubckt(block);
   }
       
       /**
        * Like S110HDDP_bitcell2xN, plus one S110HDDP_blstrap_half per column on BLB[i] and
        * BLXB[i]; mux=4 gives two blocks and four straps.
        */
       private Subckt S110HDDP_bitcell2xN_RD(int mux){
           String name="S110HDDPH_bitcell2x"+mux+"_RD";
           Subckt block=new Subckt(name);
           String pin="";
           pin="BLA-"+(mux-1)+"-0 BLB-"+(mux-1)+"-0 BLXA-"+(mux-1)+"-0 BLXB-"+(mux-1)+"-0 VDDC VSS WLA-1-0 WLB-1-0";
           block.addOwnPin(pin);
           Subckt bitcell=S110HDDP_bitcell2x2();
           Subckt strap_half=S110HDDP_blstrap_half();
           for(int i=0;i<mux/2;i++) block.addSubcell("BLA-"+(i*2+1)+"-"+(i*2)+" BLB-"+(i*2+1)+"-"+(i*2)+" BLXA-"+(i*2+1)+"-"+(i*2)+" BLXB-"+(i*2+1)+"-"+(i*2)+" VDDC VSS WLA-1-0 WLB-1-0",bitcell);
           for(int i=0;i<mux;i++) block.addSubcell("BLB["+i+"] "+"BLXB["+i+"]  VDDC VSS ",strap_half);
           return addSubckt(block);
     }
       
       /**
        * Leaf block with four word lines per port, listed from index 3 down; a top slab's four
        * RDWL wires feed these pins.
        */
       private Subckt  S110HDDP_bitcell2x2_STWL(){
    	   String  name="S110HDDP_bitcell2x2_STWL";
    	   Subckt block=leaf(name);
    	   if (block==null)  return null;
    	   String pin="";
    	   pin="BB0 BB3 BXB0 BXB3 VDDC VSS WLA[3] WLA[2] WLA[1] WLA[0] WLB[3] WLB[2] WLB[1] WLB[0]";
    	   block.addOwnPin(pin);
    	   block.addSubcell(PinList.NULL(),  BITCELL8T());
    	   return addSubckt(block);
       }
       
       /**
        * Full 48-row slab: 24 rows of S110HDDP_bitcell2xN(mux), row i on WLA and WLB 2i+1 down to
        * 2i across all mux columns. One S110HDDP_blstrap per column then ties each pin pair to
        * BLB[i] or BLXB[i]. The assert runs only when assertions are enabled, and the loops follow
        * N.
        */
       private Subckt S110HDDP_bitcell48xM(int N,int mux){
           assert N==48;
           String name="S110HDDP_bitcell"+N+"x"+mux;
           Subckt block=new Subckt(name);
           String pin="";
           pin="BLA-"+(mux-1)+"-0 BLB-"+(mux-1)+"-0 BLXA-"+(mux-1)+"-0 BLXB-"+(mux-1)+"-0 "+
           "VDDC VSS "+
           "WLA-"+(N-1)+"-0 WLB-"+(N-1)+"-0";

           block.addOwnPin(pin);
           Subckt bitcell=S110HDDP_bitcell2xN(mux);
           Subckt blstrap=S110HDDP_blstrap();
           for(int i=0;i<N/2;i++) block.addSubcell("BLA-"+(mux-1)+"-0 BLB-"+(mux-1)+"-0 BLXA-"+(mux-1)+"-0 BLXB-"+(mux-1)+"-0 VDDC VSS WLA-"+(i*2+1)+"-"+(i*2)+" WLB-"+(i*2+1)+"-"+(i*2),bitcell);
           for(int i=0;i<mux;i++) block.addSubcell("BLB["+i+"] "+"BLB["+i+"] "+ "BLXB["+i+"] "+"BLXB["+i+"] "+"VDDC VSS ",blstrap);
           return addSubckt(block);
   }
       
       /**
        * Top slab of N ordinary rows plus the four RDWL rows, hence N+4 in the name. After the N/2
        * rows of S110HDDP_bitcell2xN, column i gets an S110HDDP_bitcell2x2_STWL on BLB[i]/BLXB[i],
        * whose far pins land on net34 and net36 at index mux-1-i. One S110HDDP_blstrap_half per
        * index closes those nets, so for mux=4 column 0 feeds net34[3]. N=0, which comes from
        * rows%48 being 0, leaves only the STWL and strap instances.
        */
       private Subckt S110HDDP_bitcellNxM_top(int N,int mux){
           int N_inc=N+4;
           String  name="S110HDDP_bitcell"+N_inc+"x"+mux+"_top";
           Subckt block=new Subckt(name);
           String pin="";
           pin="BLA-"+(mux-1)+"-0 BLB-"+(mux-1)+"-0 BLXA-"+(mux-1)+"-0 BLXB-"+(mux-1)+"-0 "+
           "RDWLA-3-0 RDWLB-3-0 VDDC VSS "+
           "WLA-"+(N-1)+"-0 WLB-"+(N-1)+"-0";
           block.addOwnPin(pin);	       
           Subckt bitcell=S110HDDP_bitcell2xN(mux);
           Subckt bitcell_stwl=S110HDDP_bitcell2x2_STWL();
           Subckt blstrap_half=S110HDDP_blstrap_half();
           for(int i=0;i<N/2;i++) block.addSubcell("BLA-"+(mux-1)+"-0 BLB-"+(mux-1)+"-0 BLXA-"+(mux-1)+"-0 BLXB-"+(mux-1)+"-0 VDDC VSS WLA-"+(i*2+1)+"-"+(i*2)+" WLB-"+(i*2+1)+"-"+(i*2),bitcell);
           for(int i=0;i<mux;i++) block.addSubcell("BLB["+i+"] " + "net34["+(mux-1-i)+"] "+ "BLXB["+i+"] "+"net36["+(mux-1-i)+"] "+"VDDC VSS RDWLA-3-0 RDWLB-3-0",bitcell_stwl);
           for(int i=0;i<mux;i++) block.addSubcell("net34["+i+"] "+"net36["+i+"] "+"VDDC VSS ",blstrap_half);
             
           return addSubckt(block);
   }
       
       /**
        * Variant of S110HDDP_bitcellNxM_top for the middle bit, where one column's STWL block runs
        * on RDWLA_MID and RDWLB_MID. The far pins use STRAP[i] and STRAPX[i] at the same index i,
        * with one S110HDDP_blstrap_half per column.
        */
       private Subckt S110HDDP_bitcellNxM_mid_top(int N,int mux,int bits){
           int N_inc=N+4;
           // r is the parity of half the bit count and is only read when mux is 2.
           int m=bits/2;
           int r=m%2;
           String  name="S110HDDP_bitcell"+N_inc+"x"+mux+"d"+bits+"_mid_top";
           Subckt block=new Subckt(name);
           String pin="";
           pin="BLA-"+(mux-1)+"-0 BLB-"+(mux-1)+"-0 BLXA-"+(mux-1)+"-0 BLXB-"+(mux-1)+"-0 "+
           "RDWLA-3-0 RDWLA_MID-3-0 RDWLB-3-0 RDWLB_MID-3-0 VDDC VSS "+
           "WLA-"+(N-1)+"-0 WLB-"+(N-1)+"-0";
           block.addOwnPin(pin);	       
           Subckt bitcell=S110HDDP_bitcell2xN(mux);
           Subckt bitcell_stwl=S110HDDP_bitcell2x2_STWL();
           Subckt blstrap_half=S110HDDP_blstrap_half();
           for(int i=0;i<N/2;i++) block.addSubcell("BLA-"+(mux-1)+"-0 BLB-"+(mux-1)+"-0 BLXA-"+(mux-1)+"-0 BLXB-"+(mux-1)+"-0 VDDC VSS WLA-"+(i*2+1)+"-"+(i*2)+" WLB-"+(i*2+1)+"-"+(i*2),bitcell);
           // For mux=2, r picks the column that gets the MID word lines: bits=6 gives m=3, r=1 and
           // column 1, while bits=8 gives m=4, r=0 and column 0. Other mux values always give
           // column 0 the MID lines.
           if(mux==2) { if(r!=0){
        	   block.addSubcell("BLB[1] STRAP[1] BLXB[1] STRAPX[1] VDDC VSS RDWLA_MID-3-0 RDWLB_MID-3-0",bitcell_stwl);
        	   block.addSubcell("BLB[0] STRAP[0] BLXB[0] STRAPX[0] VDDC VSS RDWLA-3-0 RDWLB-3-0",bitcell_stwl);
        	   }
        	   else{
        		   block.addSubcell("BLB[0] STRAP[0] BLXB[0] STRAPX[0] VDDC VSS RDWLA_MID-3-0 RDWLB_MID-3-0",bitcell_stwl);  
        		   block.addSubcell("BLB[1] STRAP[1] BLXB[1] STRAPX[1] VDDC VSS RDWLA-3-0 RDWLB-3-0",bitcell_stwl);
        	   }
           }
           else {
        	   for(int i=0;i<mux;i++) { if(i==0){
        		   block.addSubcell("BLB["+i+"] "+"STRAP["+i+"] "+"BLXB["+i+"] "+"STRAPX["+i+"] "+"VDDC VSS RDWLA_MID-3-0 RDWLB_MID-3-0",bitcell_stwl);    
        	   }
        	   else {
        		   block.addSubcell("BLB["+i+"] "+"STRAP["+i+"] "+"BLXB["+i+"] "+"STRAPX["+i+"] "+"VDDC VSS RDWLA-3-0 RDWLB-3-0",bitcell_stwl);
        	   }}
           }
           for(int i=0;i<mux;i++) block.addSubcell("STRAP["+i+"] "+"STRAPX["+i+"] "+"VDDC VSS ",blstrap_half);
             
           return addSubckt(block);
   }
       
       /**
        * One data bit's columns over all rows: an S110HDDP_bitcell2xN_RD on the RWLA/RWLB wires,
        * then 48-row slabs and a top slab that takes the RDWL buses. rows/48 and rows%48 choose
        * the split, and all four child cells are built even if some go unused.
        */
       private Subckt S110HDDP_arrayNxM(int rows, int mux){
    	  String name="S110HDDP_array"+rows+"x"+mux;
          Subckt block=new Subckt(name);
          String pin="";
          pin="BLA-"+(mux-1)+"-0 BLB-"+(mux-1)+"-0 BLXA-"+(mux-1)+"-0 BLXB-"+(mux-1)+"-0 "+
          "RDWLA-3-0 RDWLB-3-0 RWLA[0] RWLA[1] RWLB[0] RWLB[1]"+
          " VDDC VSS "+
          "WLA-"+(rows-1)+"-0 WLB-"+(rows-1)+"-0";
          block.addOwnPin(pin);
          int m=rows%48;
          int n=rows/48;
          Subckt bitcell=S110HDDP_bitcell48xM(48,mux);
          Subckt bitcell_top=S110HDDP_bitcellNxM_top(m,mux);
          Subckt bitcell_48=S110HDDP_bitcellNxM_top(48,mux);
          Subckt bitcell_RD=S110HDDP_bitcell2xN_RD(mux);
          // The RD block's WLA-1-0 and WLB-1-0 pins receive RWLA[0], RWLA[1], RWLB[0] and RWLB[1]
          // by position.
          block.addSubcell("BLA-"+(mux-1)+"-0 BLB-"+(mux-1)+"-0 BLXA-"+(mux-1)+"-0 BLXB-"+(mux-1)+"-0 VDDC VSS RWLA[0] RWLA[1] RWLB[0] RWLB[1]",bitcell_RD);
          
          // With fewer than 48 rows, the top slab alone covers them all.
          if(n==0)  block.addSubcell("BLA-" +(mux-1)+"-0 BLB-"+(mux-1)+"-0 BLXA-"+(mux-1)+"-0 BLXB-"+(mux-1)+
          "-0 RDWLA-3-0  RDWLB-3-0 VDDC VSS WLA-"+(rows-1)+"-0 WLB-"+(rows-1)+"-0",bitcell_top);

          else if (n==1&&m==0) block.addSubcell("BLA-" +(mux-1)+"-0 BLB-"+(mux-1)+"-0 BLXA-"+(mux-1)+"-0 BLXB-"+(mux-1)+
          "-0 RDWLA-3-0  RDWLB-3-0 VDDC VSS WLA-"+(rows-1)+"-0 WLB-"+(rows-1)+"-0",bitcell_48);

          else if (n>1&&m==0) {
        	  // An exact multiple of 48 places n-1 plain slabs from row 0 and ends with the 48-row
        	  // top slab; rows=96 gives a slab on WLA-47-0 and the top slab on WLA-95-48.
        	  for(int i=1;i<n;i++)
        		  block.addSubcell("BLA-"+(mux-1)+"-0 BLB-"+(mux-1)+"-0 BLXA-"+(mux-1)+"-0 BLXB-"+(mux-1)+"-0 VDDC VSS WLA-"+(i*48-1)+"-"+(i-1)*48+" WLB-"+(i*48-1)+"-"+(i-1)*48,bitcell);
        	  block.addSubcell("BLA-" +(mux-1)+"-0 BLB-"+(mux-1)+"-0 BLXA-"+(mux-1)+"-0 BLXB-"+(mux-1)+"-0 RDWLA-3-0  RDWLB-3-0 VDDC VSS WLA-"+(rows-1)+"-"+(rows-48)+" WLB-"+(rows-1)+"-"+(rows-48),bitcell_48);

          } 
          else if (n>=1&&m!=0) {
        	  // Otherwise n plain slabs fill the full groups and a top slab of rows%48 rows takes
        	  // the rest. rows=120 gives slabs on WLA-47-0 and WLA-95-48 and a 24-row top slab,
        	  // named with 28, on WLA-119-96.
        	  for(int i=1;i<n+1;i++)
        		  block.addSubcell("BLA-"+(mux-1)+"-0 BLB-"+(mux-1)+"-0 BLXA-"+(mux-1)+"-0 BLXB-"+(mux-1)+"-0 VDDC VSS WLA-"+(i*48-1)+"-"+(i-1)*48+" WLB-"+(i*48-1)+"-"+(i-1)*48,bitcell);          	  
        	  block.addSubcell("BLA-" +(mux-1)+"-0 BLB-"+(mux-1)+"-0 BLXA-"+(mux-1)+"-0 BLXB-"+(mux-1)+"-0 RDWLA-3-0  RDWLB-3-0 VDDC VSS WLA-"+(rows-1)+"-"+(n*48)+" WLB-"+(rows-1)+"-"+(n*48),bitcell_top);
          }
         return addSubckt(block); 
       }
       
       /**
        * Same layout as S110HDDP_arrayNxM, but the top slab is S110HDDP_bitcellNxM_mid_top, which
        * adds the RDWLA_MID and RDWLB_MID buses; bits is only passed on to choose the MID column.
        */
       private Subckt S110HDDP_arrayNxM_mid(int rows, int mux,int bits){
       	  String name="S110HDDP_array"+rows+"x"+mux+"_mid";
             Subckt block=new Subckt(name);
             String pin="";
             pin="BLA-"+(mux-1)+"-0 BLB-"+(mux-1)+"-0 BLXA-"+(mux-1)+"-0 BLXB-"+(mux-1)+"-0 "+
             "RDWLA-3-0 RDWLA_MID-3-0 RDWLB-3-0 RDWLB_MID-3-0 RWLA[0] RWLA[1] RWLB[0] RWLB[1] VDDC VSS "+
             "WLA-"+(rows-1)+"-0 WLB-"+(rows-1)+"-0";
             block.addOwnPin(pin);
             int m=rows%48;
             int n=rows/48;
             Subckt bitcell=S110HDDP_bitcell48xM(48,mux);
             Subckt bitcell_top=S110HDDP_bitcellNxM_mid_top(m,mux,bits);
             Subckt bitcell_48=S110HDDP_bitcellNxM_mid_top(48,mux,bits);
             Subckt bitcell_RD=S110HDDP_bitcell2xN_RD(mux);
             block.addSubcell("BLA-"+(mux-1)+"-0 BLB-"+(mux-1)+"-0 BLXA-"+(mux-1)+"-0 BLXB-"+(mux-1)+"-0 VDDC VSS RWLA[0] RWLA[1] RWLB[0] RWLB[1]",bitcell_RD);
             
             if(n==0)  block.addSubcell("BLA-" +(mux-1)+"-0 BLB-"+(mux-1)+"-0 BLXA-"+(mux-1)+"-0 BLXB-"+(mux-1)+
             "-0 RDWLA-3-0 RDWLA_MID-3-0 RDWLB-3-0 RDWLB_MID-3-0 VDDC VSS WLA-"+(rows-1)+"-0 WLB-"+(rows-1)+"-0",bitcell_top);

             else if (n==1&&m==0) block.addSubcell("BLA-" +(mux-1)+"-0 BLB-"+(mux-1)+"-0 BLXA-"+(mux-1)+"-0 BLXB-"+(mux-1)+
             "-0 RDWLA-3-0 RDWLA_MID-3-0 RDWLB-3-0 RDWLB_MID-3-0 VDDC VSS WLA-"+(rows-1)+"-0 WLB-"+(rows-1)+"-0",bitcell_48);

             else if (n>1&&m==0) {
           	  for(int i=1;i<n;i++)
           		  block.addSubcell("BLA-"+(mux-1)+"-0 BLB-"+(mux-1)+"-0 BLXA-"+(mux-1)+"-0 BLXB-"+(mux-1)+"-0 VDDC VSS WLA-"+(i*48-1)+"-"+(i-1)*48+" WLB-"+(i*48-1)+"-"+(i-1)*48,bitcell);
           	  block.addSubcell("BLA-" +(mux-1)+"-0 BLB-"+(mux-1)+"-0 BLXA-"+(mux-1)+"-0 BLXB-"+(mux-1)+"-0 RDWLA-3-0 RDWLA_MID-3-0 RDWLB-3-0 RDWLB_MID-3-0 VDDC VSS WLA-"+(rows-1)+"-"+(rows-48)+" WLB-"+(rows-1)+"-"+(rows-48),bitcell_48);

             } 
             else if (n>=1&&m!=0) {
           	  for(int i=1;i<n+1;i++)
           		  block.addSubcell("BLA-"+(mux-1)+"-0 BLB-"+(mux-1)+"-0 BLXA-"+(mux-1)+"-0 BLXB-"+(mux-1)+"-0 VDDC VSS WLA-"+(i*48-1)+"-"+(i-1)*48+" WLB-"+(i*48-1)+"-"+(i-1)*48,bitcell);          	  
           	  block.addSubcell("BLA-" +(mux-1)+"-0 BLB-"+(mux-1)+"-0 BLXA-"+(mux-1)+"-0 BLXB-"+(mux-1)+"-0 RDWLA-3-0 RDWLA_MID-3-0 RDWLB-3-0 RDWLB_MID-3-0 VDDC VSS WLA-"+(rows-1)+"-"+(n*48)+" WLB-"+(rows-1)+"-"+(n*48),bitcell_top);
           }
          return addSubckt(block); 
         }
       
/**
 * Right array half: two feedback columns and bits copies of S110HDDP_arrayNxM, copy i on bit-line
 * columns (i+1)*mux-1 down to i*mux. Only the second feedback column's DBL reaches the DBL pin;
 * the first one's ends on net45.
 */
private Subckt S110HDDP_arrayNxM_right(int rows, int mux,int bits){
    String name="S110HDDP_arrayX"+rows+"Y"+mux+"D"+bits+"_right";
    Subckt block=new Subckt(name);
    
    String pin="";
    pin="BLA-"+(bits*mux-1)+"-0 BLB-"+(bits*mux-1)+"-0 BLXA-"+(bits*mux-1)+"-0 BLXB-"+(bits*mux-1)+
            "-0 RWLA[0] RWLA[1] RWLB[0] RWLB[1] STWLA STWLB VDDC VSS "+
            "WLA-"+(rows-1)+"-0 WLB-"+(rows-1)+"-0 DBL";
          block.addOwnPin(pin);
          Subckt fb=S110HDDP_edge_stN_FB_right(rows);
          Subckt bitcell=S110HDDP_arrayNxM(rows,mux);
          block.addSubcell("net45 RWLA[0] RWLA[1] STWLA VDDC VSS WLA-"+(rows-1)+"-0",fb);
          block.addSubcell("DBL RWLA[0] RWLA[1] STWLA VDDC VSS WLA-"+(rows-1)+"-0",fb);
          // Each copy's RDWLA-3-0 gets "VSS STWLA VSS VSS" and RDWLB-3-0 gets "VSS STWLB VSS VSS",
          // so STWLA or STWLB takes the second of the four positions and the rest are tied to VSS.
          for(int i=0;i<bits;i++) block.addSubcell("BLA-"+((i+1)*mux-1)+"-"+(i*mux)+" BLB-"+((i+1)*mux-1)+"-"+(i*mux)+" BLXA-"+((i+1)*mux-1)+"-"+(i*mux)+" BLXB-"+((i+1)*mux-1)+"-"+(i*mux)+" VSS STWLA VSS VSS VSS STWLB VSS VSS RWLA[0] RWLA[1] RWLB[0] RWLB[1] VDDC VSS WLA-"+(rows-1)+"-0 WLB-"+(rows-1)+"-0",bitcell);
          return addSubckt(block);
}

/**
 * Left array half, built like the right one except for how STWL reaches each bit. m=bits/2 splits
 * the bits: below m every RDWL wire is tied to VSS. At m the mid array takes STWL on the middle
 * two positions of each of its four RDWL buses, and above m the plain array takes STWL on the
 * middle two positions.
 */
private Subckt S110HDDP_arrayNxM_left(int rows, int mux,int bits){
	String name="S110HDDP_arrayX"+rows+"Y"+mux+"D"+bits+"_left";
    Subckt block=new Subckt(name);
    String pin="BLA-"+(bits*mux-1)+"-0 BLB-"+(bits*mux-1)+"-0 BLXA-"+(bits*mux-1)+"-0 BLXB-"+(bits*mux-1)+
            "-0 RWLA[0] RWLA[1] RWLB[0] RWLB[1] STWLA STWLB VDDC VSS "+
            "WLA-"+(rows-1)+"-0 WLB-"+(rows-1)+"-0 DBL";
          block.addOwnPin(pin);
          int m=bits/2;
          Subckt fb=S110HDDP_edge_stN_FB_left(rows);
          Subckt bitcell=S110HDDP_arrayNxM(rows,mux);
          Subckt mid=S110HDDP_arrayNxM_mid(rows,mux,bits);
          // The first feedback copy gets VSS on its STWLA pin and its DBL on net52; only the
          // second copy reaches the DBL pin.
          block.addSubcell("net52 RWLA[0] RWLA[1] VSS VDDC VSS WLA-"+(rows-1)+"-0",fb);
          block.addSubcell("DBL RWLA[0] RWLA[1] STWLA VDDC VSS WLA-"+(rows-1)+"-0",fb);
          for(int i=0;i<bits;i++) 
          {
        	  // For bits=5, m=2: bits 0 and 1 are tied to VSS throughout, bit 2 uses the mid
        	  // array, and bits 3 and 4 take the middle-pair pattern.
        	  if(i==m)block.addSubcell("BLA-"+((i+1)*mux-1)+"-"+(i*mux)+" BLB-"+((i+1)*mux-1)+"-"+(i*mux)+" BLXA-"+((i+1)*mux-1)+"-"+(i*mux)+" BLXB-"+((i+1)*mux-1)+"-"+(i*mux)+" VSS STWLA STWLA VSS VSS STWLA STWLA VSS VSS STWLB STWLB VSS VSS STWLB STWLB VSS RWLA[0] RWLA[1] RWLB[0] RWLB[1] VDDC VSS WLA-"+(rows-1)+"-0 WLB-"+(rows-1)+"-0",mid);
              else if(i>m)block.addSubcell("BLA-"+((i+1)*mux-1)+"-"+(i*mux)+" BLB-"+((i+1)*mux-1)+"-"+(i*mux)+" BLXA-"+((i+1)*mux-1)+"-"+(i*mux)+" BLXB-"+((i+1)*mux-1)+"-"+(i*mux)+" VSS STWLA STWLA VSS VSS STWLB STWLB VSS RWLA[0] RWLA[1] RWLB[0] RWLB[1] VDDC VSS WLA-"+(rows-1)+"-0 WLB-"+(rows-1)+"-0",bitcell);          	  
            else         	  block.addSubcell("BLA-"+((i+1)*mux-1)+"-"+(i*mux)+" BLB-"+((i+1)*mux-1)+"-"+(i*mux)+" BLXA-"+((i+1)*mux-1)+"-"+(i*mux)+" BLXB-"+((i+1)*mux-1)+"-"+(i*mux)+" VSS VSS VSS VSS VSS VSS VSS VSS RWLA[0] RWLA[1] RWLB[0] RWLB[1] VDDC VSS WLA-"+(rows-1)+"-0 WLB-"+(rows-1)+"-0",bitcell);          	  
          }
        
          return addSubckt(block);
}

private Subckt S110HDDP_XNYMDB(int rows,int mux,int bits) {
	String name="S011HDDP_X"+rows+"Y"+mux+"D"+bits; ;
	String bwen="",bwen_l="",bwen_r="",tie_str_10="",tie_str_32="";
	// The left half gets the larger share when bits is odd: bits=9 gives bits_l=5 and bits_r=4.
	int bits_l=(bits/2)+(bits%2),bits_r=(bits/2);
	// With byte write, each side receives its own slice of BWENA and BWENB; for bits=9 the right
	// side gets BWENA-8-5 and the left side BWENA-4-0.
	if (bytewrite) {name=name+"_BW";bwen="BWENA-"+(bits-1)+"-0 BWENB-"+(bits-1)+"-0";bwen_r="BWENA-"+(bits-1)+"-"+(bits-bits_r)+" BWENB-"+(bits-1)+"-"+(bits-bits_r);bwen_l="BWENA-"+(bits_l-1)+"-0 BWENB-"+(bits_l-1)+"-0";}
	else 
		  {bwen="";
		  // Without byte write the top cell has no BWEN pins, and each half gets one tie net per
		  // bit, all TieLA copies first and then all TieLB copies, matching the BWENA-then-BWENB
		  // order of S110HDDP_YMXNSAWR_O.
		  for(int i=bits_l;i<bits;i++) bwen_r+=" TieLA ";
		  for(int i=bits_l;i<bits;i++) bwen_r+=" TieLB ";
		  for(int i=0;i<bits_l;i++)    bwen_l+=" TieLA ";
		  for(int i=0;i<bits_l;i++)    bwen_l+="  TieLB ";
		  
		  
		  }
	// Redundancy only adds a suffix to the cell name.
	if (redundancy) {name=name+"_RDE";}
	// With sop, S adds S-3-0 and VMINE to the top pins; tie_str_10 passes S[1], S[0] and VMINE to
	// the logic blocks, while S[3] and S[2] go to the SOP cells.
	if (sop) {S="S-3-0 VMINE"; name=name+"_S";tie_str_10="S-1-0 VMINE";}
         else {S="";
         // Without sop, tie_str_32 sets the SOP cells' S[3]/S[2] by row count: 32 to 64 rows give
         // high then low, 65 to 128 give low then high, and any other count gives low, low.
         // rows=96 therefore gives TIE_LOW TIE_HIGH.
         if(rows>=32 &&rows<=64)       	{tie_str_10="TIE_HIGH TIE_HIGH"; tie_str_32="TIE_HIGH TIE_LOW";}
         else if(rows>64 &&rows<=128) 	{tie_str_10="TIE_HIGH TIE_HIGH";  tie_str_32="TIE_LOW TIE_HIGH";}
         else {tie_str_10="TIE_HIGH TIE_HIGH"; tie_str_32="TIE_LOW TIE_LOW";}
         }
	Subckt block=new Subckt(name);
	String pin;
	
	// address width = ceil(log2(rows*mux))
	double add1 = Math.log(rows*mux)/Math.log(2);
	// The value passes through a String and a float before rounding. Rounding, then adding one
	// when the result is below add1, yields the ceiling. rows=80, mux=4: log2(320) is about 8.32,
	// which rounds to 8; 8 is below 8.32, so address=9. rows=96, mux=4: log2(384) is about 8.58,
	// which rounds to 9 and stays.
	String sadd = String.valueOf(add1);
	float add2 = Float.parseFloat(sadd);
	int address =  Math.round(add2);
	if (address < add1) address += 1;
	// Top pins: two address buses of width address, the optional BWEN buses, CEN, clocks, D and Q
	// buses of width bits, S when sop is set, the three supplies, and WEN.
	pin="AA-"+(address-1)+"-0 AB-"+(address-1)+"-0 "+bwen+" CENA CENB CLKA CLKB DA-"+(bits-1)+"-0 DB-"+(bits-1)+"-0 QA-"+(bits-1)+"-0 QB-"+(bits-1)+"-0 "+S +" VDDP VDDC VSS WENA WENB";
	block.addOwnPin(pin);
	
	// Thirty-four S110HDDP_TieL instances per port all put their pull0 pin on one net, TieLA or
	// TieLB, which then stands in for every fixed low input of that port.
	for (int ii=0;ii<34;ii++)
      	  block.addSubcell("VDDP VSS TieLA",S110HDDP_TieL());
	for (int ii=0;ii<34;ii++)
      	  block.addSubcell("VDDP VSS TieLB",S110HDDP_TieL());
	
	// One tie-high cell per port supplies TieHA or TieHB to that port's read-word-line decoder.
	block.addSubcell("TieHA VDDP VSS ",S110HDDP_TieH());
	block.addSubcell("TieHB VDDP VSS ",S110HDDP_TieH());
    // Without sop, these drive the TIE_HIGH and TIE_LOW nets named in tie_str_10 and tie_str_32.
    if(!sop){block.addSubcell("TIE_HIGH VDDP VSS ",S110HDDP_TieH()); block.addSubcell("VDDP VSS TIE_LOW",S110HDDP_TieL());}
    // By pin order, CLK and RDE get TieLA, CLKX and WLCKX get TieHA, and RWLL becomes net RWLA,
    // which the arrays receive on their RWLA[1] pin.
    block.addSubcell(  "TieLA" + " " + "TieHA"  + " " + "TieLA"  + " " + "RWLA"  + " " + "VDDP VSS" + " " +  "TieHA",S110HDDP_RWL_DEC());
    block.addSubcell(  "TieLB" + " " + "TieHB"  + " " + "TieLB"  + " " + "RWLB"  + " " + "VDDP VSS" + " " +  "TieHB",S110HDDP_RWL_DEC());
    
    // Both SOP instances share S[3] and S[2], or tie_str_32 without sop; DBL, EMCLK and STWL are
    // per port.
    block.addSubcell("DBLA EMCLKA "+(sop?"S[3] S[2]":tie_str_32)+" STWLA VDDP VSS", S110HDDP_SOP());
    block.addSubcell("DBLB EMCLKB "+(sop?"S[3] S[2]":tie_str_32)+" STWLB VDDP VSS", S110HDDP_SOP());
    
    // lower bits_l bits go to the left half
    String ymuxl_pin="BLA-"+(bits_l*mux-1)+"-0 BLB-"+(bits_l*mux-1)+"-0 BLXA-"+(bits_l*mux-1)+"-0 BLXB-"+(bits_l*mux-1)+"-0 "+
                     bwen_l +  " DCTRCLKA DCTRCLKB DCTRCLKXA DCTRCLKXB DA-"+(bits_l-1)+"-0 DB-"+(bits_l-1)+"-0 QA-"+(bits_l-1)+"-0 QB-"+(bits_l-1)+"-0 "+
                     " SACK1A SACK1B SACK4A SACK4B VDDP VSS WEA WEB ";
    
    
    // remaining upper bits go to the right half
    String ymuxr_pin="BLA-"+(bits*mux-1)+"-"+(bits_l*mux)+" BLB-"+(bits*mux-1)+"-"+(bits_l*mux)+" BLXA-"+(bits*mux-1)+"-"+(bits_l*mux)+" BLXB-"+(bits*mux-1)+"-"+(bits_l*mux)+" "+
    bwen_r+" DCTRCLKA DCTRCLKB DCTRCLKXA DCTRCLKXB DA-"+(bits-1)+"-"+bits_l+" DB-"+(bits-1)+"-"+bits_l+" QA-"+(bits-1)+"-"+bits_l+" QB-"+(bits-1)+"-"+bits_l+
    " SACK1A SACK1B SACK4A SACK4B VDDP VSS WEA WEB ";
    
    String yxa_b;
    // Column-select wiring for the mux halves: mux=4 uses four YX wires per port, 8 and 16 use
    // eight, 16 adds YAXA and YAXB, and 2 replaces the lot with two wires. For mux=8 this gives
    // "YXA-7-0 YXB-7-0".
    yxa_b=(mux==4)?"YXA-3-0 YXB-3-0":"YXA-7-0 YXB-7-0";
    if(mux==16)yxa_b+=" YAXA YAXB ";
    if(mux==2) yxa_b="YXA-1-0 YXB-1-0";
    // By position, the DCTRCLK nets land on the halves' CLK and CLKX pins, D bits on DATA and Q
    // bits on DOUT.
    block.addSubcell(ymuxl_pin+yxa_b,S110HDDP_YMXNSAWR_O(mux,bits_l,"left"));
    block.addSubcell(ymuxr_pin+yxa_b,S110HDDP_YMXNSAWR_O(mux,bits_r,"right"));
    
    // RWLA[0] and RWLB[0] of each array half are tied to VSS. The left half's DBL pin gets DBLA
    // and the right half's gets DBLB, so the A-side SOP and logic block see the left array and the
    // B side sees the right.
    String arrayl_pin="BLA-"+(bits_l*mux-1)+"-0 BLB-"+(bits_l*mux-1)+"-0 BLXA-"+(bits_l*mux-1)+"-0 BLXB-"+(bits_l*mux-1)+
    "-0 VSS RWLA VSS RWLB STWLA STWLB VDDC VSS "+
    "WLA-"+(rows-1)+"-0 WLB-"+(rows-1)+"-0 DBLA";
    
    String arrayr_pin="BLA-"+(bits*mux-1)+"-" +(bits_l*mux)+" BLB-"+(bits*mux-1)+"-" +(bits_l*mux)+" BLXA-"+(bits*mux-1)+"-"+(bits_l*mux)+" BLXB-"+(bits*mux-1)+"-"+(bits_l*mux)+
    " VSS RWLA VSS RWLB STWLA STWLB VDDC VSS "+
    "WLA-"+(rows-1)+"-0 WLB-"+(rows-1)+"-0 DBLB";
    
    
    
    // Both halves get the full row count; only the bit split differs.
    block.addSubcell(arrayl_pin,S110HDDP_arrayNxM_left(rows,mux,bits_l));
    block.addSubcell(arrayr_pin,S110HDDP_arrayNxM_right(rows,mux,bits_r));
    
    int xdec=rows/8;  // number of 8-row decoders
    String pxb=""; String pxc="";
    // Uses the same PXB and PXC width formulas as S110HDDP_XDECN, so these buses match the
    // decoder's pins.
    pxb="PXBA-"+(((xdec-1)/4)>3? 3: (xdec-1)/4)+"-0";
    pxc="PXCA-"+(xdec-1)/16+"-0";
    String xdec_pinsA="FCKXA-7-0 VDDP VSS WLA-"+(rows-1)+"-0 PXAA-3-0 "+pxb+" "+pxc;
    // Only the text "A-" changes, so FCKXA-7-0 becomes FCKXB-7-0, WLA- becomes WLB-, and PXAA-3-0
    // becomes PXAB-3-0 rather than PXBB. The replaceAll pattern contains no regex metacharacters.
    String xdec_pinsB=xdec_pinsA.replaceAll("A-", "B-");
    // Each port gets a decoder from its own call to S110HDDP_XDECN.
    block.addSubcell(xdec_pinsA,S110HDDP_XDECN(rows));
    block.addSubcell(xdec_pinsB,S110HDDP_XDECN(rows));
    
    // A_pin and B_pin must supply 13 nets for A-12-0. Leading tie nets fill the unused top, and
    // for mux below 16, fixed positions between the address slices are tied low as well.
    String A_pin="";
    String B_pin="";
    
    // unused upper address inputs of the logic block are tied low
    if(mux==16){
    	
    	// For mux=16 the address bus fills the bottom positions: address=11 adds two ties and then
    	// AA-10-0.
    	if(address<13) for (int i=12;i>address-1;i--) {A_pin+=" TieLA ";B_pin+=" TieLB ";} 
    	A_pin+=" AA-"+(address-1)+"-0";B_pin+=" AB-"+(address-1)+"-0";
    
    }
    else if(mux==8){
        // For mux=8, position 3 is always tied. rows=96 gives address=10: two ties, AA-9-3, TieLA
        // and AA-2-0, which is 2+7+1+3=13 nets.
        if(address<12) for (int i=11;i>address-1;i--) {A_pin+=" TieLA ";B_pin+=" TieLB ";} 
        A_pin+=" AA-"+(address-1)+"-3 TieLA AA-2-0";B_pin+=" AB-"+(address-1)+"-3 TieLB AB-2-0";
    
    }
    else if(mux==4){
        // mux=4 ties two fixed positions: address=9 gives two leading ties, AA-8-2, two ties and
        // AA-1-0, which is 2+7+2+2=13 nets.
        if(address<11) for (int i=10;i>address-1;i--) {A_pin+=" TieLA ";B_pin+=" TieLB ";} 
        A_pin+=" AA-"+(address-1)+"-2 TieLA TieLA AA-1-0";B_pin+=" AB-"+(address-1)+"-2 TieLB TieLB AB-1-0";
    
    }
    else  if(mux==2){
        // mux=2 ties three positions above AA[0]: address=9 gives one leading tie, AA-8-1, three
        // ties and AA[0], which is 1+8+3+1=13 nets.
        if(address<10) for (int i=9;i>address-1;i--) {A_pin+=" TieLA ";B_pin+=" TieLB ";} 
        A_pin+=" AA-"+(address-1)+"-1 TieLA TieLA TieLA AA"+"[0]";B_pin+=" AB-"+(address-1)+"-1 TieLB TieLB TieLB AB"+"[0]";
    
    }
    
    // Nets meet LEAFCELL_LOGIC pins by position, so DBLA lands on FB, tie_str_10 on S-1-0 and VMINE
    // (VMINE tied low without sop), TieLA on RDE and A_pin on A-12-0. Keep this order in step with
    // that pin list.
    String logic_pinA="CENA CLKA DCTRCLKA DCTRCLKXA EMCLKA DBLA FCKXA-7-0 PXAA-3-0 PXBA-3-0 PXCA-3-0 "+tie_str_10+(sop?"":" TieLA")+" TieLA SACK1A SACK4A VDDP VSS WEA WENA"+A_pin+" YAXA YXA-7-0 ";
    block.addSubcell(logic_pinA,S110HDDP_LEAFCELL_LOGIC());
    // Port B reuses the same tie_str_10 text, so with sop both logic blocks share S[1], S[0] and
    // VMINE.
    String logic_pinB="CENB CLKB DCTRCLKB DCTRCLKXB EMCLKB DBLB FCKXB-7-0 PXAB-3-0 PXBB-3-0 PXCB-3-0 "+tie_str_10+(sop?"":" TieLB")+" TieLB SACK1B SACK4B VDDP VSS WEB WENB"+B_pin+" YAXB YXB-7-0 ";
    block.addSubcell(logic_pinB,S110HDDP_LEAFCELL_LOGIC());
// The finished top cell is returned directly rather than through addSubckt, unlike the other
// builders here.
return block;
}

@Override
protected Subckt top(int x, int mux, int bits) {
	// x is the row count, passed on unchanged.
	return S110HDDP_XNYMDB(x, mux, bits);
}

}
