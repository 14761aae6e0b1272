/*
 * Builds the netlist hierarchy of a memory macro with two ports, A and B, for a given row count,
 * column mux and word width. Each builder either wraps a named leaf cell or creates a
 * parameterised Subckt, declares its ports with addOwnPin, and adds child instances with
 * addSubcell. Each connection string is matched to the child's port list by position, and the
 * builder returns whatever addSubckt gives back. Buses are written NAME-hi-lo and single bits
 * NAME[i], so most of the wiring comes from slice arithmetic on loop indices. Control enters at
 * top(), whose call to S110HDDP_XNYMDB reaches the decoder, sense-amp/write, array and edge
 * builders; the inherited bytewrite, redundancy and sop flags shape the names, pins and tie-offs.
 */
package cdl;

/**
 * Uses leaf, addSubckt and the bytewrite, redundancy, sop and S members without declaring them, so
 * they come from the superclass. The only method overridden here is top, which builds the whole
 * macro.
 */
public class S130HD2P_CDL_CM extends S110HDSPMemNetlist {

    /**
     * Leaf inverter whose pin string also carries four key=value sizing entries after the pins.
     * tgate, nand2, nor2, nand3 and tinv follow the same form.
     */
    private Subckt inv() {
        Subckt inv = leaf("inv");
        // When leaf yields null, the builder returns null before any pins are set. Every leaf
        // builder in this class follows this pattern, and callers hand the result straight to
        // addSubcell.
        if (inv==null) return null;
        String pinlist = "A VDDP VSS Y pw=1u pl=130n nw=1u nl=130n";
        inv.addOwnPin(pinlist);
        
        return addSubckt(inv);
    }
    
    private Subckt tgate() {
        Subckt tgate = leaf("tgate");
        if (tgate==null) return null;
        String pinlist = "A EN ENX VDDP VSS Y pw=1u pl=130n nw=1u nl=130n";
        tgate.addOwnPin(pinlist);
        
        return addSubckt(tgate);
    }
    
    private Subckt S110HDDP_TieH() {
        Subckt S110HDDP_TieH = leaf("S110HDDP_TieH");
        if (S110HDDP_TieH==null) return null;
        // Tie_high is the first pin here, the reverse of the TieL order, so its instances are
        // written output-first, as in "TieHA VDDP VSS".
        String pinlist = "Tie_high VDDP VSS";
        S110HDDP_TieH.addOwnPin(pinlist);
        
        return addSubckt(S110HDDP_TieH);
    }
    
    private  Subckt S110HDDP_TieL() {
        // The concatenation yields the cell name S110HDDP_Tie_low_x_n1up0.4u.
        Subckt S110HDDP_TieL = leaf("S110HDDP_Tie_low_x_n" + "1" + "up" + "0.4u");   //pull0
        if (S110HDDP_TieL==null) return null;
        // The tie output pull0 is the last pin, so an instance connected as "VDDP VSS TieLA"
        // drives the net TieLA from it.
        String pinlist = "VDDP VSS pull0";
        S110HDDP_TieL.addOwnPin(pinlist);
        
        return addSubckt(S110HDDP_TieL);
    }
    
    private Subckt  S110HDDP_RWL_DEC(){
        Subckt S110HDDP_RWL_DEC= leaf("S110HDDP_RWL_DEC");
        if (S110HDDP_RWL_DEC==null) return null;
        // The top cell connects these ports, in order, to TieLA TieHA TieLA RWLA VDDP VSS TieHA.
        // RWLL therefore drives the RWLA net, and every other port sits on a tie or supply net.
        String pinlist="CLK CLKX RDE RWLL VDDP VSS WLCKX";
        S110HDDP_RWL_DEC.addOwnPin(pinlist);
        // The children inv and tgate are added with PinList.NULL() instead of a connection string.
        // Calling inv() and tgate() here also builds those two leaf definitions, and every leaf
        // that lists children uses the same pattern.
        S110HDDP_RWL_DEC.addSubcell(PinList.NULL(), inv());
        S110HDDP_RWL_DEC.addSubcell(PinList.NULL(), tgate());
        
        return addSubckt(S110HDDP_RWL_DEC);
    }
    
    private Subckt nand2() {
        Subckt nand2 = leaf("nand2");
        if (nand2==null) return null;
        String pinlist = "A B VDDP VSS Y pw=1u pl=130.0n nw=1u nl=130.0n";
        nand2.addOwnPin(pinlist);
        
        return addSubckt(nand2);
    }
    
    private Subckt nor2() {
        Subckt nor2 = leaf("nor2");
        if (nor2==null) return null;
        String pinlist = "A B VDDP VSS Y pw=1u pl=130n nw=1u nl=130n";
        nor2.addOwnPin(pinlist);
        
        return addSubckt(nor2);
    }    
    
    private Subckt S110HDDP_SOP() {
        Subckt S110HDDP_SOP = leaf("S110HDDP_SOP");
        if (S110HDDP_SOP==null) return null;
        // S[3] and S[2] are separate bits so the top cell can feed either its own S[3] S[2] or two
        // TieHB nets into these positions.
        String pinlist = "DBL EMCLK S[3] S[2] STWL VDDP VSS";
        S110HDDP_SOP.addOwnPin(pinlist);
        
        return addSubckt(S110HDDP_SOP);
    }
    
    private Subckt S110HDDP_XDEC(){
        Subckt S110HDDP_XDEC=leaf("S110HDDP_XDEC");
        if (S110HDDP_XDEC==null) return null;
        // Serves one group of eight word lines: the eight-wide FCKX bus, one PXA, one PXB and one
        // PXC select, and WL-7-0 out.
        String pinlist="FCKX-7-0 VDDP VSS PXA PXB PXC WL-7-0";
        S110HDDP_XDEC.addOwnPin(pinlist);
        
        return addSubckt(S110HDDP_XDEC);
    }
    
    /**
     * Stacks rows/8 XDEC groups that differ only in their PXA bit. For example, rows=32 gives r=4,
     * pins WL-31-0 and PXA-3-0, and instance i=2 takes WL-23-16 and PXA[2].
     */
    private Subckt S110HDDP_XDEC4N(int rows){
        String name="S110HDDPH_XDEC4_"+rows;
        Subckt sub=new Subckt(name);
        // Integer division drops any rows that do not fill a group of eight.
        int r=rows/8;
        String pinlist=" FCKX-7-0 VDDP VSS WL-" +(rows-1)+"-0"+" PXA-"+(r-1)+"-0" + " PXB PXC";
        sub.addOwnPin(pinlist);
        Subckt leaf_xdec = S110HDDP_XDEC();
        for (int i=0; i<r;i++){
            // Every XDEC shares FCKX-7-0, PXB and PXC; only its PXA bit and its eight-line WL
            // slice change with i.
            sub.addSubcell("FCKX-7-0 VDDP VSS PXA["+i+"] PXB PXC WL-" + ((i+1)*8-1) + "-" + (i*8), leaf_xdec);
        }
        
        return addSubckt(sub);
    }
    
    /**
     * Stacks rows/32 blocks of 32 rows, each selected by its own PXB bit. For example, rows=128
     * gives r=4 and PXB-3-0, and instance i=1 takes WL-63-32 and PXB[1].
     */
    private Subckt S110HDDP_XDEC16N(int rows){
        String name="S110HDDPH_XDEC16_"+rows;
        Subckt sub=new Subckt(name);
        int r=rows/32;
        String pinlist="FCKX-7-0 VDDP VSS "+"WL-"+(rows-1)+"-0 PXA-3-0 PXB-"+(r - 1)+"-0 PXC";
        sub.addOwnPin(pinlist);
        // Every instance uses the same 32-row XDEC4N, named S110HDDPH_XDEC4_32, which is why the
        // whole PXA-3-0 bus is passed to each one.
        Subckt leaf_xdec = S110HDDP_XDEC4N(32);
        for (int i=0; i<r;i++){
            sub.addSubcell("FCKX-7-0 VDDP VSS " + "WL-" + ((i+1)*32-1) + "-" + (i*32) + " PXA-3-0 PXB[" + i + "] PXC", leaf_xdec);
        }
        
        return addSubckt(sub);
    }    
    
    /**
     * Third level of the same scheme, with rows/128 blocks each selected by a PXC bit. For
     * example, rows=512 gives r=4 and PXC-3-0, and instance 3 covers WL-511-384.
     */
    private Subckt S110HDSP_XDEC64N(int rows){
        String name="S110HDDPH_XDEC64_"+rows;
        Subckt sub=new Subckt(name);
        int r=rows/128;
        String pinlist="FCKX-7-0 VDDP VSS "+"WL-"+(rows-1)+"-0 PXA-3-0 PXB-3-0 PXC-"+(r - 1)+"-0";
        sub.addOwnPin(pinlist);
        // Reuses the 128-row XDEC16N, whose four PXB bits come through as PXB-3-0 on every
        // instance.
        Subckt leaf_xdec = S110HDDP_XDEC16N(128);
        for (int i=0; i<r;i++){
            sub.addSubcell("FCKX-7-0 VDDP VSS " + "WL-" + ((i+1)*128-1) + "-" + (i*128) + " PXA-3-0 PXB-3-0 PXC["+i+"]", leaf_xdec);
        }

        return addSubckt(sub);
    }
    
    /**
     * Flat decoder with one XDEC per group of eight word lines. The PXA, PXB and PXC bits for each
     * group are computed from its index instead of by nesting blocks.
     */
    private Subckt S110HDDP_XDECN(int N){
        int xdec=N/8;
        Subckt xdec_8 = new Subckt("S110HDDP_XDEC_X"+N);
        // The PXB upper bound is (xdec-1)/4 capped at 3, and the PXC upper bound is (xdec-1)/16.
        // For example, N=256 gives xdec=32, PXB-3-0 and PXC-1-0, while N=64 gives xdec=8, PXB-1-0
        // and PXC-0-0.
        String pinlist = "FCKX-7-0 VDDP VSS WL-"+(N-1)+ "-0 PXA-3-0 PXB-" + (((xdec-1)/4)>3?3:(xdec-1)/4) +"-0" + " PXC-" + (xdec -1)/16 + "-0 ";
        xdec_8.addOwnPin(pinlist);
        // Instances are added from the highest group down, so the netlist lists the top word lines
        // first.
        for (int i=xdec-1; i>=0; i--){
            String px = "PXA["+i%4+"] ";
            // For i below 64 this yields PXA=i%4, PXB=(i/4)%4 and PXC=i/16, giving each group a
            // distinct triple. For example, i=21 gives PXA[1], then i/4=5 exceeds 3 so PXB[1], and
            // PXC[1]; i=13 gives PXA[1], PXB[3] and PXC[0].
            if (i<32)
                px +="PXB[" + ( (i/4)>3 ? (i/4)-4 : (i/4) ) + "] ";   
            else
                px +="PXB[" + ( ((i-32)/4)>3 ? ((i-32)/4)-4 : ((i-32)/4) ) + "] ";
            px += "PXC[" + (i/16) + "] ";
            // Group i drives WL-(8i+7)-(8i); S110HDDP_XDEC() is called once per group and supplies
            // the cell for that instance.
            xdec_8.addSubcell ("FCKX-7-0 VDDP VSS "+ px + " WL-" +((i+1)*8-1) +"-" +(i*8),S110HDDP_XDEC());
        }
        
        return addSubckt(xdec_8); 
    }
    
    private Subckt BITCELL8T(){
        Subckt BITCELL8T = leaf("BITCELL8T");
        if (BITCELL8T==null) return null;
        // Two access ports, A and B, each with a bit line pair and one word line. The 2x2 and STWL
        // tiles list this cell as their child.
        String pinlist = " BA BB BXA BXB VDDC VSS WLA WLB";
        BITCELL8T.addOwnPin(pinlist);
        
        return addSubckt(BITCELL8T);
    }
    
    private Subckt S110HDDP_bitcell_RWLA(){
        Subckt S110HDDP_bitcell_RWLA= leaf("S110HDDP_bitcell_RWLA");
        if (S110HDDP_bitcell_RWLA==null) return null;
        // Within this class only the two FB edge columns place this cell. There BXB chains into
        // the edge column's BXB0, DUM_BL sits on DBL, and RWL[0] and RWL[1] take RWLA[0] and
        // RWLA[1].
        String pinlist = "BXB DUM_BL RWL[0] RWL[1] VDDC VSS";
        S110HDDP_bitcell_RWLA.addOwnPin(pinlist);
        S110HDDP_bitcell_RWLA.addSubcell(PinList.NULL(), S110HDDP_bitcell_st());
        S110HDDP_bitcell_RWLA.addSubcell(PinList.NULL(), S110HDDP_blstrap_half());
        
        return addSubckt(S110HDDP_bitcell_RWLA);
    }    
    
    private Subckt S110HDDP_blstrap_half(){
        Subckt S110HDDP_blstrap_half= leaf("S110HDDP_blstrap_half");
        if (S110HDDP_blstrap_half==null) return null;
        // Half strap with a single bit-line pair. The RD strip and the NxM top blocks place one
        // per column.
        String pinlist="BB BXB VDDC VSS";
        S110HDDP_blstrap_half.addOwnPin(pinlist);
        
        return addSubckt(S110HDDP_blstrap_half);
    }
    
    private Subckt S110HDDP_blstrap(){
        Subckt S110HDDP_blstrap= leaf("S110HDDP_blstrap");
        if (S110HDDP_blstrap==null) return null;
        // Full strap with separate down and up ends. bitcell48xM and st2x48 put each end pair onto
        // a single net, as in "BLB[i] BLB[i] BLXB[i] BLXB[i]".
        String pinlist="BBD BBU BXBD BXBU VDDC VSS";   
        S110HDDP_blstrap.addOwnPin(pinlist);
        
        return addSubckt(S110HDDP_blstrap);
    }
    
    private Subckt S110HDDP_bitcell_st_stwl(){
        Subckt S110HDDP_bitcell_st_stwl= leaf("S110HDDP_bitcell_st_stwl");
        if (S110HDDP_bitcell_st_stwl==null) return null;
        String pinlist="BA BB BXA BXB VDDC VSS WLA";
        S110HDDP_bitcell_st_stwl.addOwnPin(pinlist);
        
        return addSubckt(S110HDDP_bitcell_st_stwl);
    }   
    
    private Subckt S110HDDP_bitcell_st4a_TW(){
        Subckt S110HDDP_bitcell_st4a_TW= leaf("S110HDDP_bitcell_st4a_TW");
        if (S110HDDP_bitcell_st4a_TW==null) return null;
        // Four word lines listed from WLA[3] down to WLA[0], with bit lines exposed only at
        // positions 0 and 3.
        String pinlist="BB0 BB3 BXB0 BXB3 VDDC VSS WLA[3] WLA[2] WLA[1] WLA[0]";
        S110HDDP_bitcell_st4a_TW.addOwnPin(pinlist);
        S110HDDP_bitcell_st4a_TW.addSubcell(PinList.NULL(), S110HDDP_bitcell_st_stwl());
        
        return addSubckt(S110HDDP_bitcell_st4a_TW);
    }        
    
    /**
     * Same pins and children as S110HDDP_bitcell_STWLA, but with a different leaf name. The
     * right-hand FB edge uses this cell and the left-hand edge uses the other.
     */
    private Subckt S110HDDP_bitcell_STWLA_right(){
        Subckt S110HDDP_bitcell_STWLA_right= leaf("S110HDDP_bitcell_STWLA_right");
        if (S110HDDP_bitcell_STWLA_right==null) return null;
        String pinlist="BB0 BXB0 STWLA VDDC VSS";
        S110HDDP_bitcell_STWLA_right.addOwnPin(pinlist);
        S110HDDP_bitcell_STWLA_right.addSubcell(PinList.NULL(), S110HDDP_bitcell_st4a_TW());
        S110HDDP_bitcell_STWLA_right.addSubcell(PinList.NULL(), S110HDDP_blstrap_half());
        
        return addSubckt(S110HDDP_bitcell_STWLA_right);
    }
    
    private Subckt S110HDDP_bitcell_STWLA(){
        Subckt S110HDDP_bitcell_STWLA = leaf("S110HDDP_bitcell_STWLA");
        if (S110HDDP_bitcell_STWLA==null) return null;
        String pinlist="BB0 BXB0 STWLA VDDC VSS";
        S110HDDP_bitcell_STWLA.addOwnPin(pinlist);
        S110HDDP_bitcell_STWLA.addSubcell(PinList.NULL(), S110HDDP_bitcell_st4a_TW());
        S110HDDP_bitcell_STWLA.addSubcell(PinList.NULL(), S110HDDP_blstrap_half());
        
        return addSubckt(S110HDDP_bitcell_STWLA);
    }    
    
    private Subckt S110HDDP_bitcell_st(){
        Subckt S110HDDP_bitcell_st= leaf("S110HDDP_bitcell_st");
        if (S110HDDP_bitcell_st==null) return null;
        String pinlist = "BA BB BXA BXB VDDC VSS WLA";
        S110HDDP_bitcell_st.addOwnPin(pinlist);
        
        return addSubckt(S110HDDP_bitcell_st);
    }
    
    private Subckt S110HDDP_bitcell_st8a(){
        Subckt S110HDDP_bitcell_st8a= leaf("S110HDDP_bitcell_st8a");
        if (S110HDDP_bitcell_st8a==null) return null;
        // Eight-row strip whose BXB0 and BXB7 ends st2xN_top threads into a chain. Connections are
        // positional, so spelling the third port DUMBL here, against DUM_BL in st8b, does not
        // change which net it receives.
        String pinlist="BXB0 BXB7 DUMBL VDDC VSS WLA-7-0";
        S110HDDP_bitcell_st8a.addOwnPin(pinlist);
        S110HDDP_bitcell_st8a.addSubcell(PinList.NULL(), S110HDDP_bitcell_st());

        return addSubckt(S110HDDP_bitcell_st8a);
    }
    
    private Subckt S110HDDP_bitcell_st8b(){
        Subckt S110HDDP_bitcell_st8b= leaf("S110HDDP_bitcell_st8b");
        if (S110HDDP_bitcell_st8b==null) return null;
        String pinlist="BXB0 BXB7 DUM_BL VDDC VSS WLA-7-0";
        S110HDDP_bitcell_st8b.addOwnPin(pinlist);
        S110HDDP_bitcell_st8b.addSubcell(PinList.NULL(), S110HDDP_bitcell_st());
        
        return addSubckt(S110HDDP_bitcell_st8b);
    }    
    
    private Subckt nand3() {
        Subckt nand3 = leaf("nand3");
        if (nand3==null) return null;
        String pinlist = "A B C VDDP VSS Y pw=1u pl=130.0n nw=1u nl=130.0n";
        nand3.addOwnPin(pinlist);
        
        return addSubckt(nand3);
    }
    
    private Subckt tinv() {
        Subckt tinv = leaf("tinv");
        if (tinv==null) return null;
        String pinlist = "A CLK CLKX VDDP VSS Y pw=1u pl=130n nw=1u nl=130n";
        tinv.addOwnPin(pinlist);
        
        return addSubckt(tinv);
    }
    
    private Subckt S110HDDP_LEAFCELL_LOGIC(){
        Subckt S110HDDP_LEAFCELL_LOGIC = leaf("S110HDDP_LEAFCELL_LOGIC");
        if (S110HDDP_LEAFCELL_LOGIC==null) return null;
        // The top cell wires this list by position through logic_pinA and logic_pinB, so any
        // reorder here shifts both of them. A-12-0 gives 13 address positions, which the top cell
        // pads with tie nets to fill.
        String pinlist="CEN CLK DCTRCLK DCTRCLKX EMCLK FB FCKX-7-0 PXA-3-0 PXB-3-0 PXC-3-0 S-1-0 VMINE RDE SACK1 SACK4 VDDP VSS WE WEN A-12-0 YAX YX-7-0 ";
        S110HDDP_LEAFCELL_LOGIC.addOwnPin(pinlist);
        
        return addSubckt(S110HDDP_LEAFCELL_LOGIC);
    }
    
    private Subckt S110HDDP_YMXNSAWR_BW(int mux) {
        // For example, mux=8 gives S110HDDP_YMX8SAWR_BW.
        String name = "S110HDDP_YMX" + mux + "SAWR_BW";
        Subckt  leaf = leaf(name);
        if (leaf == null) return null;

        String pinlist = "";
        // Only mux 2, 4, 8 and 16 get pins; any other value leaves pinlist empty. At 16 the column
        // selects stay YX-7-0 and an extra YAX pin is added, while 2, 4 and 8 use one YX bit per
        // bit line.
        if (mux == 16) 
            pinlist = "BL-15-0 BLX-15-0 BWEN CLK CLKX DATA  DOUT SACK1 SACK4 VDDP VSS  WE YAX YX-7-0 ";
        else if (mux == 8) 
            pinlist = "BL-7-0 BLX-7-0 BWEN CLK CLKX DATA  DOUT SACK1 SACK4 VDDP VSS  WE YX-7-0 ";
        else if (mux == 4) 
            pinlist = "BL-3-0 BLX-3-0 BWEN CLK CLKX DATA  DOUT SACK1 SACK4 VDDP VSS  WE YX-3-0 ";
        else if (mux == 2) 
            pinlist = "BL-1-0 BLX-1-0 BWEN CLK CLKX DATA  DOUT SACK1 SACK4 VDDP VSS  WE YX-1-0 ";
        leaf.addOwnPin(pinlist);
        return addSubckt(leaf);
    }

    private Subckt S110HDDP_YMXNSAWR_AB_BW(int mux) {
        String name = "S110HDDP_YMX" + mux + "SAWR_AB_BW";
        // Pins of the A and B column halves side by side. For example, mux=4 gives BLA-3-0 through
        // BLXB-3-0 followed by YXA-3-0 YXB-3-0.
        Subckt  sub = new Subckt(name);

        String pinlist = "";
        pinlist = "BLA-" + (mux-1) + "-0 BLB-" + (mux-1) + "-0 BLXA-" + (mux-1) + "-0 BLXB-" + (mux-1) + "-0 BWENA BWENB CLKA CLKB CLKXA CLKXB DATAA DATAB DOUTA DOUTB SACK1A SACK1B SACK4A SACK4B VDDP VSS WEA WEB ";
        if (mux == 2) 
            pinlist += " YXA-1-0 YXB-1-0";
        else if (mux == 4) 
            pinlist += " YXA-3-0 YXB-3-0";
        else if (mux == 8) 
            pinlist += " YXA-7-0 YXB-7-0";
        else if (mux == 16) 
            pinlist += " YXA-7-0 YXB-7-0 YAXA YAXB";
        sub.addOwnPin(pinlist);

        // One BW leaf definition serves both ports, and the B-port instance is added before the
        // A-port one. Every net in a connection carries only its own port's suffix, so the two
        // instances share only VDDP and VSS.
        Subckt leaf = S110HDDP_YMXNSAWR_BW(mux);
        // Each branch must match the BW leaf's pin tail for that mux: only 16 passes YAX before
        // the YX bus. A mux outside these four values adds no instances.
        if (mux == 16) {
        sub.addSubcell("BLB-" + (mux-1) + "-0 BLXB-" + (mux-1) + "-0 BWENB CLKB CLKXB DATAB DOUTB SACK1B SACK4B VDDP VSS WEB YAXB YXB-7-0", leaf);
        sub.addSubcell("BLA-" + (mux-1) + "-0 BLXA-" + (mux-1) + "-0 BWENA CLKA CLKXA DATAA DOUTA SACK1A SACK4A VDDP VSS WEA YAXA YXA-7-0", leaf);
        } else if (mux == 8) {
        sub.addSubcell("BLB-" + (mux-1) + "-0 BLXB-" + (mux-1) + "-0 BWENB CLKB CLKXB DATAB DOUTB SACK1B SACK4B VDDP VSS WEB YXB-7-0", leaf);
        sub.addSubcell("BLA-" + (mux-1) + "-0 BLXA-" + (mux-1) + "-0 BWENA CLKA CLKXA DATAA DOUTA SACK1A SACK4A VDDP VSS WEA YXA-7-0", leaf);
        } else if (mux == 4) {
        sub.addSubcell("BLB-" + (mux-1) + "-0 BLXB-" + (mux-1) + "-0 BWENB CLKB CLKXB DATAB DOUTB SACK1B SACK4B VDDP VSS WEB YXB-3-0", leaf);
        sub.addSubcell("BLA-" + (mux-1) + "-0 BLXA-" + (mux-1) + "-0 BWENA CLKA CLKXA DATAA DOUTA SACK1A SACK4A VDDP VSS WEA YXA-3-0", leaf);
        } else if (mux == 2) {
        sub.addSubcell("BLB-" + (mux-1) + "-0 BLXB-" + (mux-1) + "-0 BWENB CLKB CLKXB DATAB DOUTB SACK1B SACK4B VDDP VSS WEB YXB-1-0", leaf);
        sub.addSubcell("BLA-" + (mux-1) + "-0 BLXA-" + (mux-1) + "-0 BWENA CLKA CLKXA DATAA DOUTA SACK1A SACK4A VDDP VSS WEA YXA-1-0", leaf);
        }

        return addSubckt(sub);
    }    
    
    private Subckt S110HDDP_YMXNSAWR_O(int mux, int bits, String orient) {
        // For example, mux=4, bits=3 and orient "right" give S110HDDP_YMX4D3_SAWR_right.
        String name = "S110HDDP_YMX" + mux + "D" + bits +"_SAWR_" + orient;
        Subckt  sub = new Subckt(name);

        String pinlist = "";
        // Bit line buses are bits*mux wide and every per-bit control bus is bits wide. For
        // example, mux=4 and bits=3 give BLA-11-0 and DATAA-2-0.
        pinlist = "BLA-" + (bits*mux-1) + "-0 BLB-" + (bits*mux-1) + "-0 BLXA-" + (bits*mux-1) + "-0 BLXB-" + (bits*mux-1) + "-0 " +"BWENA-"+(bits-1)+"-0 "+"BWENB-"+(bits-1)+"-0 "+"CLKA CLKB CLKXA CLKXB DATAA-" + (bits-1)+"-0 DATAB-" + (bits-1)+"-0 " +"DOUTA-"+(bits-1)+"-0 DOUTB-"+(bits-1)+"-0 " +" SACK1A SACK1B SACK4A SACK4B VDDP VSS WEA WEB ";
        if (mux == 2) 
            pinlist += " YXA-1-0 YXB-1-0";
        else if (mux == 4) 
            pinlist += " YXA-3-0 YXB-3-0";
        else if (mux == 8) 
            pinlist += " YXA-7-0 YXB-7-0";
        else if (mux == 16) 
            pinlist += " YXA-7-0 YXB-7-0 YAXA YAXB";
        sub.addOwnPin(pinlist);

        Subckt leaf = S110HDDP_YMXNSAWR_AB_BW(mux);
        // Slice i takes bit lines i*mux through (i+1)*mux-1 and bit i of BWEN, DATA and DOUT on
        // both ports. Clocks, SACK, WE and the column selects are shared by all slices. For
        // example, with mux=4, slice 2 gets BLA-11-8 and DATAA[2].
        for (int i=0; i < bits; i++) {
            if (mux == 16) {
            // At mux 16 the YAXA YAXB pair follows the YX buses, matching the AB_BW pin tail for
            // that mux.
            sub.addSubcell("BLA-" + ((i+1)*mux-1) + "-" + i*mux + " "
                         + "BLB-" + ((i+1)*mux-1) + "-" + i*mux + " "
                         + "BLXA-" + ((i+1)*mux-1) + "-" + i*mux + " "
                         + "BLXB-" + ((i+1)*mux-1) + "-" + i*mux + " "
                         + "BWENA[" + i + "] BWENB[" + i + "] CLKA CLKB CLKXA CLKXB DATAA[" + i + "] DATAB[" + i + "] DOUTA["+i+"] DOUTB["+i+"] SACK1A SACK1B "
                         + "SACK4A SACK4B VDDP VSS WEA WEB YXA-7-0 YXB-7-0 YAXA YAXB", leaf);
            } else if (mux == 8) {
            sub.addSubcell("BLA-" + ((i+1)*mux-1) + "-" + i*mux + " "
                         + "BLB-" + ((i+1)*mux-1) + "-" + i*mux + " "
                         + "BLXA-" + ((i+1)*mux-1) + "-" + i*mux + " "
                         + "BLXB-" + ((i+1)*mux-1) + "-" + i*mux + " "
                         + "BWENA[" + i + "] BWENB[" + i + "] CLKA CLKB CLKXA CLKXB DATAA[" + i + "] DATAB[" + i + "] DOUTA["+i+"] DOUTB["+i+"] SACK1A SACK1B "
                         + "SACK4A SACK4B VDDP VSS WEA WEB YXA-7-0 YXB-7-0", leaf);
            } else if (mux == 4) {
            sub.addSubcell("BLA-" + ((i+1)*mux-1) + "-" + i*mux + " "
                         + "BLB-" + ((i+1)*mux-1) + "-" + i*mux + " "
                         + "BLXA-" + ((i+1)*mux-1) + "-" + i*mux + " "
                         + "BLXB-" + ((i+1)*mux-1) + "-" + i*mux + " "
                         + "BWENA[" + i + "] BWENB[" + i + "] CLKA CLKB CLKXA CLKXB DATAA[" + i + "] DATAB[" + i + "] DOUTA["+i+"] DOUTB["+i+"] SACK1A SACK1B "
                         + "SACK4A SACK4B VDDP VSS WEA WEB YXA-3-0 YXB-3-0", leaf);
            } else if (mux == 2) {
            sub.addSubcell("BLA-" + ((i+1)*mux-1) + "-" + i*mux + " "
                         + "BLB-" + ((i+1)*mux-1) + "-" + i*mux + " "
                         + "BLXA-" + ((i+1)*mux-1) + "-" + i*mux + " "
                         + "BLXB-" + ((i+1)*mux-1) + "-" + i*mux + " "
                         + "BWENA[" + i + "] BWENB[" + i + "] CLKA CLKB CLKXA CLKXB DATAA[" + i + "] DATAB[" + i + "] DOUTA["+i+"] DOUTB["+i+"] SACK1A SACK1B "
                         + "SACK4A SACK4B VDDP VSS WEA WEB YXA-1-0 YXB-1-0", leaf);
            }
        }
        return addSubckt(sub);
    }  
    
    private Subckt S110HDDP_bitcell2x2(){
        Subckt S110HDDP_bitcell2x2_CM = leaf("S110HDDP_bitcell2x2");
        if (S110HDDP_bitcell2x2_CM == null) return null;
        // Two columns by two rows. Bit lines are listed bit 1 then bit 0, word lines bit 0 then
        // bit 1.
        String pinlist = "BA[1] BA[0] BB[1] BB[0] BXA[1] BXA[0] BXB[1] BXB[0] VDDC VSS WLA[0] WLA[1] WLB[0] WLB[1]";
        S110HDDP_bitcell2x2_CM.addOwnPin(pinlist);
        S110HDDP_bitcell2x2_CM.addSubcell(PinList.NULL(), BITCELL8T());
        
        return addSubckt(S110HDDP_bitcell2x2_CM);
    }
    
    private Subckt  S110HDDP_bitcell2xN(int mux) {
        // For example, mux=8 gives the name S110HDDPH_bitcell2xY8.
        String name = "S110HDDPH_bitcell2xY" + mux;
        Subckt sub = new Subckt(name);
        
        String pinlist = "BLA-"+(mux-1)+"-0 BLB-"+(mux-1)+"-0 BLXA-"+(mux-1)+"-0 BLXB-"+(mux-1)+"-0 VDDC VSS WLA-1-0 WLB-1-0";
        sub.addOwnPin(pinlist);
        Subckt leaf = S110HDDP_bitcell2x2();
        // Places mux/2 tiles side by side, tile i on columns 2i+1 and 2i, all on the same two
        // word-line pairs. For example, mux=8 gives four tiles, the last on BLA-7-6.
        for (int i = 0; i < mux/2; i++) 
            sub.addSubcell("BLA-"+(i*2+1)+"-"+i*2+" BLB-"+(i*2+1)+"-"+i*2+" BLXA-"+(i*2+1)+"-"+i*2+" BLXB-"+(i*2+1)+"-"+i*2+" VDDC VSS WLA-1-0 WLB-1-0", leaf);
        return addSubckt(sub);
    }  
    
    private Subckt  S110HDDP_bitcell_st2xN_top(int N){
        String name = "S110HDDPH_bitcell_st2x" + N +"_top";  
        Subckt sub = new Subckt(name);
        // BXB0 and BXB7 are the two outer ends of a chain of N/8 st8a strips, which share DUM_BL.
        String pinlist = "BXB0 BXB7 DUM_BL VDDC VSS WLA-"+(N-1)+"-0 ";
        sub.addOwnPin(pinlist);
        Subckt  leaf = S110HDDP_bitcell_st8a();
        // N=8 is handled first because the loop's i==0 branch would end a single strip on net[0]
        // instead of BXB7. Otherwise strip i covers WLA-(8i+7)-(8i) and links to its neighbours
        // through net[i-1] and net[i]. For example, N=24 gives BXB0 net[0], then net[0] net[1],
        // then net[1] BXB7. An N below 8 makes no instances.
        if (N==8)
            sub.addSubcell("BXB0 BXB7 DUM_BL  VDDC VSS WLA-7-0", leaf);
        else
            for (int i=0; i<N/8; i++)
                if (i==0)
                    sub.addSubcell("BXB0 net[0] DUM_BL  VDDC VSS WLA-7-0", leaf);
                else if (i!=N/8-1)
                    sub.addSubcell("net["+(i-1)+"] net["+i+"] DUM_BL  VDDC VSS WLA-"+(i*8+7)+"-"+i*8, leaf);
                else
                 sub.addSubcell("net["+(i-1)+"] BXB7 DUM_BL  VDDC VSS WLA-"+(N-1)+"-"+(N-8), leaf);   
        return addSubckt(sub);
    }
    
    private Subckt  S110HDDP_bitcell_st2x48(int N) {
        String name = "S110HDDPH_bitcell_st2x" + N;
        Subckt sub = new Subckt(name);
        String pinlist = "BXB0 BXB7 DUM_BL VDDC VSS WLA-"+(N-1)+"-0 ";
        sub.addOwnPin(pinlist);
        // Same chain as st2xN_top but built from st8b strips, plus one full strap whose down and
        // up ends sit on DUM_BL and on BXB7.
        Subckt  leaf = S110HDDP_bitcell_st8b();
        Subckt  leaf2 = S110HDDP_blstrap();
        sub.addSubcell("DUM_BL DUM_BL BXB7 BXB7 VDDC VSS ", leaf2);  
        // With N=48 the chain has six strips covering WLA-47-0, and strip 5 closes on BXB7 over
        // WLA-47-40.
        for (int i=0; i<N/8; i++)
            if (i==0)
                sub.addSubcell("BXB0 net[0] DUM_BL  VDDC VSS WLA-7-0", leaf);
            else if (i!=N/8-1)
                sub.addSubcell("net["+(i-1)+"] net["+i+"] DUM_BL  VDDC VSS WLA-"+(i*8+7)+"-"+i*8, leaf);
            else
                sub.addSubcell("net["+(i-1)+"] BXB7 DUM_BL  VDDC VSS WLA-"+(N-1)+"-"+(N-8), leaf);  
        return addSubckt(sub);
    }
    
    /**
     * Edge column for any row count, built from 48-row strips and one remainder strip joined in a
     * single BXB chain.
     */
    private Subckt  S110HDDP_edge_stN(int rows){
        String name = "S110HDDPH_edge_st" + rows;
        Subckt sub = new Subckt(name);        
        String pinlist = "BXB0 BXB7 DUM_BL VDDC VSS WLA-"+(rows-1)+"-0 ";
        sub.addOwnPin(pinlist);
        // n counts full 48-row blocks and m the leftover rows. For example, rows=120 gives n=2 and
        // m=24.
        int m = rows%48;
        int n = rows/48;
        // All three children are built before a case is chosen, so each call runs all three
        // builders whichever branch places them.
        Subckt  leaf = S110HDDP_bitcell_st2x48(48);
        Subckt  leaf1= S110HDDP_bitcell_st2xN_top(m);
        Subckt  leaf2= S110HDDP_bitcell_st2xN_top(48);
        // Fewer than 48 rows use one m-row top strip, and exactly 48 rows use the 48-row top strip
        // alone.
        if(n==0) sub.addSubcell("BXB0 BXB7 DUM_BL VDDC VSS WLA-"+(rows-1)+"-0", leaf1);
        else if(n==1&&m==0) sub.addSubcell("BXB0 BXB7 DUM_BL VDDC VSS WLA-"+(rows-1)+"-0", leaf2); 
        else if(n>1&&m==0){
            // Full blocks with no remainder: rows=96 puts st2x48 on WLA-47-0 with BXB0 net[0],
            // then the 48-row top strip closes the chain as net[0] BXB7 over WLA-95-48.
            for (int i=0; i<n;i++) 
                if (i==0) sub.addSubcell("BXB0 net[0] DUM_BL VDDC VSS WLA-47-0", leaf);
                else if (i!=n-1) sub.addSubcell("net["+(i-1)+"] net["+i+"] DUM_BL  VDDC VSS WLA-"+(i*48+47)+"-"+i*48, leaf);
                else sub.addSubcell("net["+(i-1)+"] BXB7 DUM_BL  VDDC VSS WLA-"+ (rows-1)+"-"+i*48, leaf2);  
        }
        else if(n>=1&&m!=0){
            // With a remainder, every full block is an st2x48 and the m-row top strip ends the
            // chain. For example, rows=120 gives WLA-47-0, then WLA-95-48 on net[0] net[1], then
            // top(24) on net[1] BXB7 over WLA-119-96.
            for (int i=0; i<n;i++) 
                if (i==0) sub.addSubcell("BXB0 net[0] DUM_BL VDDC VSS WLA-47-0", leaf);
                else sub.addSubcell("net["+(i-1)+"] net["+i+"] DUM_BL  VDDC VSS WLA-"+(i*48+47)+"-"+i*48, leaf);

            sub.addSubcell("net["+(n-1)+"] BXB7 DUM_BL VDDC VSS WLA-"+(rows-1)+"-"+n*(48), leaf1);
        }
        return addSubckt(sub);
    }
    
    private Subckt  S110HDDP_edge_stN_FB_right(int rows){
        String name="S110HDDPH_edge_st" + rows + "_FB_right";   
        Subckt sub= new Subckt(name);
        // The port list adds the STWL and RWL end-cell controls and DBL to the edge column's word
        // lines.
        String pinlist="DBL RWLA[0] RWLA[1] STWLA VDDC VSS WLA-"+(rows-1)+"-0 ";   
        sub.addOwnPin(pinlist);
        Subckt leaf= S110HDDP_edge_stN(rows);
        Subckt leaf1= S110HDDP_bitcell_STWLA_right();
        Subckt leaf2= S110HDDP_bitcell_RWLA();
        // The edge column's ends are chained through local nets: net037 joins the RWLA cell's BXB
        // to the column's BXB0, and net24 joins the column's BXB7 to the STWLA cell's BXB0. DBL is
        // both the shared dummy bit line and the STWLA cell's BB0.
        sub.addSubcell("DBL net24 STWLA VDDC VSS", leaf1);
        sub.addSubcell("net037 DBL RWLA[0] RWLA[1] VDDC VSS", leaf2);
        sub.addSubcell("net037 net24 DBL VDDC VSS WLA-"+(rows-1)+"-0", leaf);
        return addSubckt(sub);
    }
    
    private Subckt  S110HDDP_edge_stN_FB_left(int rows){
        // Wiring is identical to the right-hand version; only the STWLA end cell differs.
        String name="S110HDDPH_edge_st" + rows + "_FB_left";
        Subckt sub= new Subckt(name);
        String pinlist="DBL RWLA[0] RWLA[1] STWLA VDDC VSS WLA-"+(rows-1)+"-0 ";
        sub.addOwnPin(pinlist);
        Subckt leaf= S110HDDP_edge_stN(rows);
        Subckt leaf1= S110HDDP_bitcell_STWLA();
        Subckt  leaf2= S110HDDP_bitcell_RWLA();
        sub.addSubcell("DBL net24 STWLA VDDC VSS", leaf1);
        sub.addSubcell("net037 DBL RWLA[0] RWLA[1] VDDC VSS", leaf2);
        sub.addSubcell("net037 net24 DBL VDDC VSS WLA-"+(rows-1)+"-0", leaf);
        return addSubckt(sub);
    }
    
    private Subckt  S110HDDP_bitcell2xN_RD(int mux){
        String name = "S110HDDPH_bitcell2x" + mux + "_RD";
        Subckt sub = new Subckt(name);
        // Same tiles as bitcell2xN plus one half strap per column on BLB[i] and BLXB[i]. arrayNxM
        // places this strip on the RWLA and RWLB lines.
        String pinlist = "BLA-"+(mux-1)+"-0 BLB-"+(mux-1)+"-0 BLXA-"+(mux-1)+"-0 BLXB-"+(mux-1)+"-0 VDDC VSS WLA-1-0 WLB-1-0";
        sub.addOwnPin(pinlist);
        Subckt  leaf = S110HDDP_bitcell2x2();
        Subckt  leaf1 = S110HDDP_blstrap_half();
        for (int i = 0; i < mux/2; i++) 
            sub.addSubcell("BLA-"+(i*2+1)+"-"+i*2+" BLB-"+(i*2+1)+"-"+i*2+" BLXA-"+(i*2+1)+"-"+i*2+" BLXB-"+(i*2+1)+"-"+i*2+" VDDC VSS WLA-1-0 WLB-1-0", leaf);
           for (int i = 0; i < mux; i++) 
               sub.addSubcell("BLB["+i+"] BLXB["+i+"]  VDDC VSS ", leaf1);                        
        return addSubckt(sub);
    }    
    
    private Subckt S110HDDP_bitcell2x2_STWL(){
        Subckt S110HDDP_bitcell2x2_STWL = leaf("S110HDDP_bitcell2x2_STWL");
        if (S110HDDP_bitcell2x2_STWL==null) return null;
        // Four word lines per port, listed from 3 down to 0, with port-B bit lines exposed only at
        // ends 0 and 3. The NxM top blocks drive these WL positions with RDWLA-3-0 and RDWLB-3-0.
        String pinlist = "BB0 BB3 BXB0 BXB3 VDDC VSS WLA[3] WLA[2] WLA[1] WLA[0] WLB[3] WLB[2] WLB[1] WLB[0]";   
        S110HDDP_bitcell2x2_STWL.addOwnPin(pinlist);
        S110HDDP_bitcell2x2_STWL.addSubcell(PinList.NULL(), BITCELL8T());
        
        return addSubckt(S110HDDP_bitcell2x2_STWL);
    }
       
    private Subckt  S110HDDP_bitcell48xM(int N, int mux) {
        // The assert runs only when assertions are enabled; otherwise any N passes and sets the
        // row count.
        assert(N==48);
        String name = "S110HDDP_bitcell"+ N + "x" + mux;
        Subckt sub = new Subckt(name);
        String pinlist = "BLA-"+(mux-1) + "-0 BLB-"+(mux-1)+"-0 BLXA-"+(mux-1)+"-0 BLXB-"+(mux-1)+"-0 " + "VDDC VSS " +"WLA-"+(N-1)+"-0 WLB-"+(N-1)+"-0";
        sub.addOwnPin(pinlist);
        Subckt  leaf = S110HDDP_bitcell2xN(mux);
        Subckt  leaf1 = S110HDDP_blstrap();
        // Places N/2 copies of the two-row bitcell2xN, copy i on WLA and WLB rows 2i+1 and 2i,
        // with every copy on all columns. For example, N=48 gives 24 copies, and copy 5 sits on
        // WLA-11-10.
        for (int i = 0; i < N/2; i++) 
            sub.addSubcell("BLA-"+(mux-1)+"-0 BLB-"+(mux-1)+"-0 BLXA-"+(mux-1)+"-0 BLXB-"+(mux-1)+"-0 VDDC VSS WLA-"+ (i*2+1)+"-"+i*2+" WLB-"+ (i*2+1)+"-"+i*2, leaf);
           // One full strap per column, with both ends on the same BLB net and the same BLXB net.
           for (int i = 0; i < mux; i++) 
               sub.addSubcell("BLB["+i+"] BLB["+i+"] BLXB["+i+"] BLXB["+i+"] VDDC VSS ", leaf1);                    
        return addSubckt(sub);
    }
    
    private Subckt  S110HDDP_bitcellNxM_top(int N, int mux){
        // The name counts four STWL rows on top of N. For example, N=24 and mux=4 give
        // S110HDDP_bitcell28x4_top.
        int N_inc = N + 4;
        String name = "S110HDDP_bitcell"+ N_inc + "x" + mux + "_top";
        Subckt sub = new Subckt(name);
        String pinlist ="BLA-"+(mux-1)+"-0 BLB-"+(mux-1)+"-0 BLXA-"+(mux-1)+"-0 BLXB-"+(mux-1)+"-0 "
                            + "RDWLA-3-0 RDWLB-3-0 VDDC VSS "
                            + "WLA-"+(N-1)+"-0 WLB-"+(N-1)+"-0";
        sub.addOwnPin(pinlist);
        Subckt  leaf = S110HDDP_bitcell2xN(mux);                  
        Subckt  leaf1 = S110HDDP_bitcell2x2_STWL();
        Subckt  leaf2 = S110HDDP_blstrap_half();
        for (int i=0; i < N/2; i++)
            sub.addSubcell("BLA-"+(mux-1)+"-0 BLB-"+(mux-1)+"-0 BLXA-"+(mux-1)+"-0 BLXB-"+(mux-1)+"-0 VDDC VSS WLA-"+(i*2+1)+"-"+i*2+" WLB-"+(i*2+1)+"-"+i*2, leaf);
        // Column i's STWL cell takes BLB[i] and BLXB[i] on its 0 ends, and net34 and net36 at
        // index mux-1-i on its 3 ends. With mux=4, column 0 therefore reaches strap 3, and each
        // strap index is used by exactly one column.
        for (int i=0; i < mux; i++)
            sub.addSubcell("BLB["+i+"] net34["+(mux-1-i)+"] BLXB["+i+"] net36["+(mux-1-i)+"] VDDC VSS RDWLA-3-0 RDWLB-3-0", leaf1);
        // Half strap i terminates net34[i] and net36[i].
        for (int i=0; i < mux; i++)
           sub.addSubcell("net34["+i+"] net36["+i+"] VDDC VSS ", leaf2);
        return addSubckt(sub);
    }
    
    private Subckt  S110HDDP_bitcellNxM_mid_top(int N, int mux, int bits){
       int N_inc = N + 4;
       // m is half the bit count and r is its parity; r is read only when mux is 2. For example,
       // bits=6 gives m=3 and r=1, and bits=4 gives m=2 and r=0.
       int m = bits/2; int r = m%2;
       // For example, N=48, mux=2 and bits=6 give S110HDDP_bitcell52x2d6_mid_top.
       String name = "S110HDDP_bitcell"+ N_inc + "x" + mux + "d" + bits + "_mid_top";
       Subckt sub = new Subckt(name);
       String pinlist ="BLA-"+(mux-1)+"-0 BLB-"+(mux-1)+"-0 BLXA-"+(mux-1)+"-0 BLXB-"+(mux-1)+"-0 "
                            + "RDWLA-3-0 RDWLA_MID-3-0 RDWLB-3-0 RDWLB_MID-3-0 VDDC VSS "
                            + "WLA-"+(N-1)+"-0 WLB-"+(N-1)+"-0";
       sub.addOwnPin(pinlist);
       Subckt  leaf = S110HDDP_bitcell2xN(mux);                  
       Subckt  leaf1 = S110HDDP_bitcell2x2_STWL();
       Subckt  leaf2 = S110HDDP_blstrap_half();
       for (int i=0; i < N/2; i++)
           sub.addSubcell("BLA-"+(mux-1)+"-0 BLB-"+(mux-1)+"-0 BLXA-"+(mux-1)+"-0 BLXB-"+(mux-1)+"-0 VDDC VSS WLA-"+(i*2+1)+"-"+i*2+" WLB-"+(i*2+1)+"-"+i*2, leaf);
       
       // At mux 2, odd r puts the MID row-decoder lines on column 1 and the plain lines on column
       // 0; even r does the reverse. For example, bits=6 places MID on column 1.
       if(mux==2){
               if(r!=0){
                   sub.addSubcell("BLB[1] STRAP[1] BLXB[1] STRAPX[1] VDDC VSS RDWLA_MID-3-0 RDWLB_MID-3-0", leaf1);   
                   sub.addSubcell("BLB[0] STRAP[0] BLXB[0] STRAPX[0] VDDC VSS RDWLA-3-0 RDWLB-3-0", leaf1);
               }else{
                   sub.addSubcell("BLB[0] STRAP[0] BLXB[0] STRAPX[0] VDDC VSS RDWLA_MID-3-0 RDWLB_MID-3-0", leaf1);
                   sub.addSubcell("BLB[1] STRAP[1] BLXB[1] STRAPX[1] VDDC VSS RDWLA-3-0 RDWLB-3-0", leaf1);
               }
       }else{
               // For any other mux only column 0 takes the MID lines. Unlike the NxM top block,
               // the STRAP indices here follow the column directly.
               for (int i=0; i < mux; i++){
                   if(i==0)sub.addSubcell("BLB["+i+"] STRAP["+i+"] BLXB["+i+"] STRAPX["+i+"] VDDC VSS RDWLA_MID-3-0 RDWLB_MID-3-0", leaf1);
                   else sub.addSubcell("BLB["+i+"] STRAP["+i+"] BLXB["+i+"] STRAPX["+i+"] VDDC VSS RDWLA-3-0 RDWLB-3-0", leaf1);
               }
       }
       for (int i=0; i < mux; i++)
          sub.addSubcell("STRAP["+i+"] STRAPX["+i+"] VDDC VSS ", leaf2);
                          
       return addSubckt(sub);
    }
    
    private Subckt S110HDDP_arrayNxM(int rows, int mux){
        String name = "S110HDDP_array" + rows + "x" + mux;
        Subckt sub = new Subckt(name);
        // The RWL pins reach only the RD strip, and the RDWL buses reach only the top block; the
        // 48-row blocks get neither.
        String pinlist ="BLA-"+(mux-1)+"-0 BLB-"+(mux-1)+"-0 BLXA-"+(mux-1)+"-0 BLXB-"+(mux-1)+"-0 "
                                    + "RDWLA-3-0 RDWLB-3-0 RWLA[0] RWLA[1] RWLB[0] RWLB[1] VDDC VSS "
                                    + "WLA-"+(rows-1)+"-0 WLB-"+ (rows-1) + "-0";
        sub.addOwnPin(pinlist);
        // Same split as edge_stN; for example, rows=120 gives n=2 and m=24.
        int m=rows%48;
        int n=rows/48;
        Subckt  leaf = S110HDDP_bitcell48xM(48,mux);   //48行
        Subckt  leaf1 = S110HDDP_bitcellNxM_top(m,mux);
        Subckt  leaf2 = S110HDDP_bitcellNxM_top(48,mux);
        Subckt  leaf3 = S110HDDP_bitcell2xN_RD(mux);
        
        // The RD strip comes first and gets RWLA[0], RWLA[1], RWLB[0] and RWLB[1] on its four
        // word-line positions.
        sub.addSubcell("BLA-"+(mux-1)+"-0 BLB-"+(mux-1)+"-0 BLXA-"+(mux-1)+"-0 BLXB-"+(mux-1)+"-0 "
                           + "VDDC VSS RWLA[0] RWLA[1] RWLB[0] RWLB[1]", leaf3);
            // Below 48 rows a single m-row top block spans all rows; exactly 48 rows use the
            // 48-row top block.
            if(n==0) sub.addSubcell("BLA-"+(mux-1)+"-0 BLB-"+(mux-1)+"-0 BLXA-"+(mux-1)+"-0 BLXB-"+(mux-1)+"-0 "
                                                      + "RDWLA-3-0  RDWLB-3-0 VDDC VSS "
                                                      + "WLA-"+(rows-1)+"-0 WLB-"+(rows-1)+"-0", leaf1);
            else if(n==1&&m==0) sub.addSubcell("BLA-"+(mux-1)+"-0 BLB-"+(mux-1)+"-0 BLXA-"+(mux-1)+"-0 BLXB-"+(mux-1)+"-0 "
                                                                         + "RDWLA-3-0  RDWLB-3-0 VDDC VSS "
                                                                         + "WLA-"+(rows-1)+"-0 WLB-"+(rows-1)+"-0", leaf2);
            else if(n>1&&m==0){
                    // These loops count from 1, so block i covers rows 48(i-1) through 48i-1. For
                    // example, rows=144 gives WLA-47-0 and WLA-95-48, then the 48-row top block on
                    // WLA-143-96.
                    for(int i=1;i<n;i++)
                      sub.addSubcell("BLA-"+(mux-1)+"-0 BLB-"+(mux-1)+"-0 BLXA-"+(mux-1)+"-0 BLXB-"+(mux-1)+"-0 "
                                        + "VDDC VSS "
                                        + "WLA-"+(i*48-1)+"-"+(i-1)*48+" WLB-"+(i*48-1)+"-"+(i-1)*48, leaf);
                    sub.addSubcell("BLA-"+(mux-1)+"-0 BLB-"+(mux-1)+"-0 BLXA-"+(mux-1)+"-0 BLXB-"+(mux-1)+"-0 "
                                      + "RDWLA-3-0  RDWLB-3-0 VDDC VSS "
                                      + "WLA-"+(rows-1)+"-"+(rows-48)+" WLB-"+(rows-1)+"-"+(rows-48), leaf2);
            }else if(n>=1&&m!=0){
                    // With a remainder, rows=120 places blocks on WLA-47-0 and WLA-95-48, then
                    // top(24) on WLA-119-96 carrying the RDWL buses.
                    for(int i=1;i<n+1;i++)  
                    sub.addSubcell("BLA-"+(mux-1)+"-0 BLB-"+(mux-1)+"-0 BLXA-"+(mux-1)+"-0 BLXB-"+(mux-1)+"-0 "
                              + "VDDC VSS "
                              + "WLA-"+(i*48-1)+"-"+(i-1)*48+" WLB-"+(i*48-1)+"-"+(i-1)*48, leaf);

                    sub.addSubcell("BLA-"+(mux-1)+"-0 BLB-"+(mux-1)+"-0 BLXA-"+(mux-1)+"-0 BLXB-"+(mux-1)+"-0 "
                                  + "RDWLA-3-0  RDWLB-3-0 VDDC VSS "
                                  + "WLA-"+(rows-1)+"-"+n*(48)+" WLB-"+(rows-1)+"-"+n*(48), leaf1);
            }
        return addSubckt(sub);
    }
    
    private Subckt S110HDDP_arrayNxM_mid(int rows, int mux, int bits){
        String name = "S110HDDP_array" + rows + "x" + mux + "_mid";
        Subckt sub = new Subckt(name);
        // Same layout as arrayNxM, except the top block is the mid variant, which also needs the
        // RDWLA_MID and RDWLB_MID buses.
        String pinlist ="BLA-"+(mux-1)+"-0 BLB-"+(mux-1)+"-0 BLXA-"+(mux-1)+"-0 BLXB-"+(mux-1)+"-0 "
                                    +"RDWLA-3-0 RDWLA_MID-3-0 RDWLB-3-0 RDWLB_MID-3-0 RWLA[0] RWLA[1] RWLB[0] RWLB[1] VDDC VSS "
                                    +"WLA-"+(rows-1)+"-0 WLB-"+ (rows-1) + "-0";
        sub.addOwnPin(pinlist);
        int m=rows%48;
        int n=rows/48;
        Subckt  leaf = S110HDDP_bitcell48xM(48,mux);                //48行
        // Both top variants receive bits, which only sets their names and which column takes the
        // MID lines.
        Subckt  leaf1 = S110HDDP_bitcellNxM_mid_top(m,mux,bits);
        Subckt  leaf2 = S110HDDP_bitcellNxM_mid_top(48,mux,bits);
        Subckt  leaf3 = S110HDDP_bitcell2xN_RD(mux);
        sub.addSubcell("BLA-"+(mux-1)+"-0 BLB-"+(mux-1)+"-0 BLXA-"+(mux-1)+"-0 BLXB-"+(mux-1)+"-0 "
                           + "VDDC VSS RWLA[0] RWLA[1] RWLB[0] RWLB[1]", leaf3); 
            if(n==0) sub.addSubcell("BLA-"+(mux-1)+"-0 BLB-"+(mux-1)+"-0 BLXA-"+(mux-1)+"-0 BLXB-"+(mux-1)+"-0 "
                                      +"RDWLA-3-0 RDWLA_MID-3-0 RDWLB-3-0 RDWLB_MID-3-0 VDDC VSS "
                                      +"WLA-"+(rows-1)+"-0 WLB-"+(rows-1)+"-0", leaf1);
            else if(n==1&&m==0) sub.addSubcell("BLA-"+(mux-1)+"-0 BLB-"+(mux-1)+"-0 BLXA-"+(mux-1)+"-0 BLXB-"+(mux-1)+"-0 "
                                                      +"RDWLA-3-0 RDWLA_MID-3-0 RDWLB-3-0 RDWLB_MID-3-0 VDDC VSS "
                                                      +"WLA-"+(rows-1)+"-0 WLB-"+(rows-1)+"-0", leaf2);
            else if(n>1&&m==0){
                for(int i=1;i<n;i++)  
                  sub.addSubcell("BLA-"+(mux-1)+"-0 BLB-"+(mux-1)+"-0 BLXA-"+(mux-1)+"-0 BLXB-"+(mux-1)+"-0 "
                                   +"VDDC VSS "
                                   +"WLA-"+(i*48-1)+"-"+(i-1)*48+" WLB-"+(i*48-1)+"-"+(i-1)*48, leaf);
                sub.addSubcell("BLA-"+(mux-1)+"-0 BLB-"+(mux-1)+"-0 BLXA-"+(mux-1)+"-0 BLXB-"+(mux-1)+"-0 "
                                  +"RDWLA-3-0 RDWLA_MID-3-0 RDWLB-3-0 RDWLB_MID-3-0 VDDC VSS "
                                  +"WLA-"+(rows-1)+"-"+(rows-48)+" WLB-"+(rows-1)+"-"+(rows-48), leaf2);
            }else if(n>=1&&m!=0){
                for(int i=1;i<n+1;i++)  
                  sub.addSubcell("BLA-"+(mux-1)+"-0 BLB-"+(mux-1)+"-0 BLXA-"+(mux-1)+"-0 BLXB-"+(mux-1)+"-0"+" VDDC VSS WLA-"+(i*48-1)+"-"+(i-1)*48+" WLB-"+(i*48-1)+"-"+(i-1)*48, leaf);
                sub.addSubcell("BLA-"+(mux-1)+"-0 BLB-"+(mux-1)+"-0 BLXA-"+(mux-1)+"-0 BLXB-"+(mux-1)+"-0"
                                  +" RDWLA-3-0 RDWLA_MID-3-0 RDWLB-3-0 RDWLB_MID-3-0"+" VDDC VSS"+" WLA-"+(rows-1)+"-"+n*(48)+" WLB-"+(rows-1)+"-"+n*(48), leaf1);
            }
        return addSubckt(sub);      
    }
    
    private Subckt S110HDDP_arrayNxM_right(int rows, int mux, int bits){
        String name = "S110HDDP_arrayX" + rows + "Y" + mux + "D" + bits + "_right";
        Subckt sub = new Subckt(name);
        String pinlist ="BLA-"+(bits*mux-1)+"-0 BLB-"+(bits*mux-1)+"-0 BLXA-"+(bits*mux-1)+"-0 BLXB-"+(bits*mux-1)+"-0"
                                    +" RWLA[0] RWLA[1] RWLB[0] RWLB[1] STWLA STWLB VDDC VSS"
                                    + " WLA-"+(rows-1)+"-0 WLB-"+(rows-1)+"-0"+" DBL";
        sub.addOwnPin(pinlist);
        // Two FB edge columns: the first puts its DBL port on net45, local to this cell, and the
        // second puts it on the DBL pin. Both take STWLA.
        Subckt  leaf = S110HDDP_edge_stN_FB_right(rows);
        Subckt  leaf1 = S110HDDP_arrayNxM(rows,mux);
        sub.addSubcell("net45 RWLA[0] RWLA[1] STWLA VDDC VSS WLA-"+(rows-1)+"-0", leaf);
        sub.addSubcell("DBL RWLA[0] RWLA[1] STWLA VDDC VSS WLA-"+(rows-1)+"-0", leaf);
        // Slice i gets mux columns starting at i*mux. Its RDWLA-3-0 positions read VSS STWLA VSS
        // VSS and its RDWLB-3-0 positions VSS STWLB VSS VSS, so only the second position of each
        // bus carries an STWL line. The RWL and word lines are shared by all slices.
        for (int i = 0; i < bits; i++)                                                                                          // 阵列
            sub.addSubcell("BLA-"+((i+1)*mux-1)+"-"+i*mux+" BLB-"+((i+1)*mux-1)+"-"+i*mux+" BLXA-"+((i+1)*mux-1)+"-"+i*mux+" BLXB-"+((i+1)*mux-1)+"-"+i*mux+" VSS STWLA VSS VSS VSS STWLB VSS VSS RWLA[0] RWLA[1] RWLB[0] RWLB[1] VDDC VSS WLA-"+(rows-1)+"-0 WLB-"+(rows-1)+"-0", leaf1);
        return addSubckt(sub);
    }
    
    private Subckt S110HDDP_arrayNxM_left(int rows, int mux, int bits){
        String name = "S110HDDP_arrayX" + rows + "Y" + mux + "D" + bits + "_left";
        Subckt sub = new Subckt(name);
        String pinlist ="BLA-"+(bits*mux-1)+"-0 BLB-"+(bits*mux-1)+"-0 BLXA-"+(bits*mux-1)+"-0 BLXB-"+(bits*mux-1)+"-0"
                                    +" RWLA[0] RWLA[1] RWLB[0] RWLB[1] STWLA STWLB VDDC VSS"
                                    +" WLA-"+(rows-1)+"-0 WLB-"+(rows-1)+"-0"+" DBL";
        sub.addOwnPin(pinlist);
        // m = bits/2 picks the one slice built from the mid array; for example, bits=5 gives slice
        // 2.
        int m=bits/2;
        Subckt  leaf = S110HDDP_edge_stN_FB_left(rows);
        Subckt  leaf1 = S110HDDP_arrayNxM(rows,mux);
        Subckt  leaf2 = S110HDDP_arrayNxM_mid(rows,mux,bits);
        // The first edge column has its STWLA port on VSS and its DBL on net52. Only the second
        // column is driven by STWLA and joined to the DBL pin.
        sub.addSubcell("net52 RWLA[0] RWLA[1] VSS VDDC VSS WLA-"+(rows-1)+"-0", leaf);
        sub.addSubcell("DBL RWLA[0] RWLA[1] STWLA VDDC VSS WLA-"+(rows-1)+"-0", leaf);
        // Slices below m get VSS on all eight RDWL positions. Slice m gets STWLA on the two middle
        // positions of RDWLA-3-0 and of RDWLA_MID-3-0, and STWLB likewise on the B buses. Slices
        // above m get the right-hand array's single-position wiring. For example, bits=5 gives
        // slices 0 and 1 all VSS, slice 2 mid, and slices 3 and 4 STWL.
        for (int i = 0; i < bits; i++) {
            if(i==m) sub.addSubcell("BLA-"+((i+1)*mux-1)+"-"+i*mux
                                               +" BLB-"+((i+1)*mux-1)+"-"+i*mux
                                               +" BLXA-"+((i+1)*mux-1)+"-"+i*mux+" BLXB-"+((i+1)*mux-1)+"-"+i*mux
                                               +" VSS STWLA STWLA VSS VSS STWLA STWLA VSS VSS STWLB STWLB VSS VSS STWLB STWLB VSS"
                                               +" RWLA[0] RWLA[1] RWLB[0] RWLB[1] VDDC VSS WLA-"+(rows-1)+"-0"+" WLB-"+(rows-1)+"-0", leaf2);
            else if(i>m) sub.addSubcell("BLA-"+((i+1)*mux-1)+"-"+i*mux
                                               +" BLB-"+((i+1)*mux-1)+"-"+i*mux
                                               +" BLXA-"+((i+1)*mux-1)+"-"+i*mux+" BLXB-"+((i+1)*mux-1)+"-"+i*mux
                                               +" VSS STWLA STWLA VSS VSS STWLB STWLB VSS"
                                               +" RWLA[0] RWLA[1] RWLB[0] RWLB[1] VDDC VSS WLA-"+(rows-1)+"-0"+" WLB-"+(rows-1)+"-0", leaf1);
            else sub.addSubcell("BLA-"+((i+1)*mux-1)+"-"+i*mux
                                               +" BLB-"+((i+1)*mux-1)+"-"+i*mux
                                               +" BLXA-"+((i+1)*mux-1)+"-"+i*mux+" BLXB-"+((i+1)*mux-1)+"-"+i*mux
                                               +" VSS VSS VSS VSS VSS VSS VSS VSS"
                                               +" RWLA[0] RWLA[1] RWLB[0] RWLB[1] VDDC VSS WLA-"+(rows-1)+"-0"+" WLB-"+(rows-1)+"-0", leaf1);
        }
            return addSubckt(sub);
    }
    
    private Subckt  S110HDDP_XNYMDB(int rows, int mux, int bits) {
        // For example, rows=256, mux=8 and bits=32 with bytewrite and sop set give
        // S011HD2P_X256Y8D32_BW_S; suffixes are appended in the order BW, RDE, S.
        String name = "S011HD2P_X" + rows +"Y" + mux + "D" + bits;
        String bwen="",bwen_l="",bwen_r="";
        String tie_str_10="",tie_str_32="";
        // The left half takes the extra bit when bits is odd; for example, bits=9 gives bits_l=5
        // and bits_r=4.
        int bits_l=bits/2+bits%2, bits_r=bits/2;
        // Byte write adds the BWENB-(bits-1)-0 top pin and the _BW suffix.
        if (bytewrite){         
           name = name + "_BW";    
            bwen=" BWENB-"+(bits-1)+"-0";   
            // With byte write, the right half gets the top bits_r enable bits. Example: bits=9
            // gives BWENB-8-5, and the left half gets BWENB-4-0. Port A has no byte write, so
            // each slice follows one TieLA per bit in the port-A slots.
            bwen_r=" TieLA ".repeat(bits_r)+" BWENB-"+(bits-1)+"-"+(bits-bits_r);
            bwen_l=" TieLA ".repeat(bits_l)+" BWENB-"+(bits_l-1)+"-0";
        }else{                     
             // Without byte write no BWENB top pin exists, and every BWENA and BWENB slot is tied.
             // That is bits_r TieLA then bits_r TieLB on the right, and bits_l of each on the
             // left, matching the per-bit BWEN buses of each half.
             bwen="";
             for(int i=bits_l;i<bits;i++)bwen_r+=" TieLA ";               
             for(int i=bits_l;i<bits;i++)bwen_r+=" TieLB ";
             for(int i=0;i<bits_l;i++) bwen_l+=" TieLA ";                           
             for(int i=0;i<bits_l;i++) bwen_l+="  TieLB ";            
        }           
        // In this method redundancy changes only the name.
        if(redundancy)        
           name = name + "_RDE";
        // With sop, the inherited S field becomes "S-3-0 VMINE" and is appended to the top pin
        // list, and tie_str_10 carries the low two S bits and VMINE into the logic blocks. Without
        // sop, S is empty.
        if(sop){
            S = "S-3-0 VMINE";
            name = name +  "_S";
            tie_str_10="S-1-0 VMINE";
        }else{
            S="";
            // Every row range assigns the same two TIE_HIGH entries to both strings.
            if(rows>=32&&rows<=64){
                tie_str_10 = "TIE_HIGH"+" "+"TIE_HIGH"; 
                tie_str_32="TIE_HIGH"+" "+"TIE_HIGH";  
            }else if(rows>64&&rows<=128){
                tie_str_10 = "TIE_HIGH"+" "+"TIE_HIGH";
                tie_str_32="TIE_HIGH"+" "+"TIE_HIGH";  
            }else{
                tie_str_10 = "TIE_HIGH"+" "+"TIE_HIGH";  
                tie_str_32="TIE_HIGH"+" "+"TIE_HIGH";  
            }
        }
        Subckt S110HDDP_XNYMDB=new Subckt(name);
        // The address width is the base-2 log of rows*mux, passed through String and float and
        // rounded, then bumped by one when the rounded value falls below the exact log. For
        // example, rows=80 and mux=2 give 160, log 7.32, rounded to 7, and since 7 is below 7.32
        // the width is 8.
        double add1 = Math.log(rows * mux)/Math.log(2);
        String sadd = String.valueOf(add1);
        float add2 = Float.parseFloat(sadd);
        int address = Math.round(add2);
        if (address < add1) address = address + 1;
        // Top pins in order: both address buses, optional BWENB, the enables and clocks, port-B
        // data DB, port-A output QA, optional S-3-0 VMINE, and the supplies.
        String pinlist ="AA-"+(address-1)+"-0 AB-"+(address-1)+"-0 "+bwen+" CENA CENB CLKA CLKB "
                                    +" DB-"+(bits-1)+"-0 QA-"+(bits-1)+"-0 "+S+" VDDP VDDC VSS ";
        S110HDDP_XNYMDB.addOwnPin(pinlist);
        // The 34 TieL instances on this and the following lines all drive TieLA through pull0, and
        // the next 34 drive TieLB. Every port-A write input and every padded address bit on each
        // side hangs on these two nets.
        S110HDDP_XNYMDB.addSubcell("VDDP VSS TieLA", S110HDDP_TieL());
        S110HDDP_XNYMDB.addSubcell("VDDP VSS TieLA", S110HDDP_TieL());
        S110HDDP_XNYMDB.addSubcell("VDDP VSS TieLA", S110HDDP_TieL());
        S110HDDP_XNYMDB.addSubcell("VDDP VSS TieLA", S110HDDP_TieL());
        S110HDDP_XNYMDB.addSubcell("VDDP VSS TieLA", S110HDDP_TieL());
        S110HDDP_XNYMDB.addSubcell("VDDP VSS TieLA", S110HDDP_TieL());
        S110HDDP_XNYMDB.addSubcell("VDDP VSS TieLA", S110HDDP_TieL());   
        S110HDDP_XNYMDB.addSubcell("VDDP VSS TieLA", S110HDDP_TieL());
        S110HDDP_XNYMDB.addSubcell("VDDP VSS TieLA", S110HDDP_TieL());
         S110HDDP_XNYMDB.addSubcell("VDDP VSS TieLA", S110HDDP_TieL());
         S110HDDP_XNYMDB.addSubcell("VDDP VSS TieLA", S110HDDP_TieL());
         S110HDDP_XNYMDB.addSubcell("VDDP VSS TieLA", S110HDDP_TieL());
         S110HDDP_XNYMDB.addSubcell("VDDP VSS TieLA", S110HDDP_TieL());
         S110HDDP_XNYMDB.addSubcell("VDDP VSS TieLA", S110HDDP_TieL());
         S110HDDP_XNYMDB.addSubcell("VDDP VSS TieLA", S110HDDP_TieL());
         S110HDDP_XNYMDB.addSubcell("VDDP VSS TieLA", S110HDDP_TieL());
         S110HDDP_XNYMDB.addSubcell("VDDP VSS TieLA", S110HDDP_TieL());
         S110HDDP_XNYMDB.addSubcell("VDDP VSS TieLA", S110HDDP_TieL());
         S110HDDP_XNYMDB.addSubcell("VDDP VSS TieLA", S110HDDP_TieL());
         S110HDDP_XNYMDB.addSubcell("VDDP VSS TieLA", S110HDDP_TieL());
         S110HDDP_XNYMDB.addSubcell("VDDP VSS TieLA", S110HDDP_TieL());
         S110HDDP_XNYMDB.addSubcell("VDDP VSS TieLA", S110HDDP_TieL());
         S110HDDP_XNYMDB.addSubcell("VDDP VSS TieLA", S110HDDP_TieL());
         S110HDDP_XNYMDB.addSubcell("VDDP VSS TieLA", S110HDDP_TieL());
         S110HDDP_XNYMDB.addSubcell("VDDP VSS TieLA", S110HDDP_TieL());
         S110HDDP_XNYMDB.addSubcell("VDDP VSS TieLA", S110HDDP_TieL());
         S110HDDP_XNYMDB.addSubcell("VDDP VSS TieLA", S110HDDP_TieL());
         S110HDDP_XNYMDB.addSubcell("VDDP VSS TieLA", S110HDDP_TieL());
         S110HDDP_XNYMDB.addSubcell("VDDP VSS TieLA", S110HDDP_TieL());
         S110HDDP_XNYMDB.addSubcell("VDDP VSS TieLA", S110HDDP_TieL());
         S110HDDP_XNYMDB.addSubcell("VDDP VSS TieLA", S110HDDP_TieL());
         S110HDDP_XNYMDB.addSubcell("VDDP VSS TieLA", S110HDDP_TieL());
         S110HDDP_XNYMDB.addSubcell("VDDP VSS TieLA", S110HDDP_TieL());
         S110HDDP_XNYMDB.addSubcell("VDDP VSS TieLA", S110HDDP_TieL());
         S110HDDP_XNYMDB.addSubcell("VDDP VSS TieLB", S110HDDP_TieL());
         S110HDDP_XNYMDB.addSubcell("VDDP VSS TieLB", S110HDDP_TieL());
         S110HDDP_XNYMDB.addSubcell("VDDP VSS TieLB", S110HDDP_TieL());
         S110HDDP_XNYMDB.addSubcell("VDDP VSS TieLB", S110HDDP_TieL());
         S110HDDP_XNYMDB.addSubcell("VDDP VSS TieLB", S110HDDP_TieL());
         S110HDDP_XNYMDB.addSubcell("VDDP VSS TieLB", S110HDDP_TieL());
         S110HDDP_XNYMDB.addSubcell("VDDP VSS TieLB", S110HDDP_TieL());
         S110HDDP_XNYMDB.addSubcell("VDDP VSS TieLB", S110HDDP_TieL());
         S110HDDP_XNYMDB.addSubcell("VDDP VSS TieLB", S110HDDP_TieL());
         S110HDDP_XNYMDB.addSubcell("VDDP VSS TieLB", S110HDDP_TieL());
         S110HDDP_XNYMDB.addSubcell("VDDP VSS TieLB", S110HDDP_TieL());
         S110HDDP_XNYMDB.addSubcell("VDDP VSS TieLB", S110HDDP_TieL());
         S110HDDP_XNYMDB.addSubcell("VDDP VSS TieLB", S110HDDP_TieL());
         S110HDDP_XNYMDB.addSubcell("VDDP VSS TieLB", S110HDDP_TieL());
         S110HDDP_XNYMDB.addSubcell("VDDP VSS TieLB", S110HDDP_TieL());
         S110HDDP_XNYMDB.addSubcell("VDDP VSS TieLB", S110HDDP_TieL());
         S110HDDP_XNYMDB.addSubcell("VDDP VSS TieLB", S110HDDP_TieL());
         S110HDDP_XNYMDB.addSubcell("VDDP VSS TieLB", S110HDDP_TieL());
         S110HDDP_XNYMDB.addSubcell("VDDP VSS TieLB", S110HDDP_TieL());
         S110HDDP_XNYMDB.addSubcell("VDDP VSS TieLB", S110HDDP_TieL());
         S110HDDP_XNYMDB.addSubcell("VDDP VSS TieLB", S110HDDP_TieL());
         S110HDDP_XNYMDB.addSubcell("VDDP VSS TieLB", S110HDDP_TieL());
         S110HDDP_XNYMDB.addSubcell("VDDP VSS TieLB", S110HDDP_TieL());
         S110HDDP_XNYMDB.addSubcell("VDDP VSS TieLB", S110HDDP_TieL());
         S110HDDP_XNYMDB.addSubcell("VDDP VSS TieLB", S110HDDP_TieL());
         S110HDDP_XNYMDB.addSubcell("VDDP VSS TieLB", S110HDDP_TieL());
         S110HDDP_XNYMDB.addSubcell("VDDP VSS TieLB", S110HDDP_TieL());
         S110HDDP_XNYMDB.addSubcell("VDDP VSS TieLB", S110HDDP_TieL());
         S110HDDP_XNYMDB.addSubcell("VDDP VSS TieLB", S110HDDP_TieL());
         S110HDDP_XNYMDB.addSubcell("VDDP VSS TieLB", S110HDDP_TieL());
         S110HDDP_XNYMDB.addSubcell("VDDP VSS TieLB", S110HDDP_TieL());
         S110HDDP_XNYMDB.addSubcell("VDDP VSS TieLB", S110HDDP_TieL());
         S110HDDP_XNYMDB.addSubcell("VDDP VSS TieLB", S110HDDP_TieL());
         S110HDDP_XNYMDB.addSubcell("VDDP VSS TieLB", S110HDDP_TieL());
         // Each TieH output names the net it drives, TieHA or TieHB, through its first pin.
         S110HDDP_XNYMDB.addSubcell("TieHA VDDP VSS ", S110HDDP_TieH());
         S110HDDP_XNYMDB.addSubcell("TieHB VDDP VSS ", S110HDDP_TieH());
         // Positional against CLK CLKX RDE RWLL VDDP VSS WLCKX. CLK and RDE sit low, CLKX and
         // WLCKX sit high, and RWLL drives RWLA, which the arrays receive on RWLA[1].
         S110HDDP_XNYMDB.addSubcell("TieLA TieHA TieLA RWLA VDDP VSS TieHA", S110HDDP_RWL_DEC());          //rwl decoder block
         S110HDDP_XNYMDB.addSubcell("TieLB TieHB TieLB RWLB VDDP VSS TieHB", S110HDDP_RWL_DEC());
         // The S[3] and S[2] inputs of both SOP instances take the top S pins with sop and are
         // otherwise tied to TieHB, including the A-port one.
         S110HDDP_XNYMDB.addSubcell("DBLA EMCLKA "+(sop? "S[3] S[2]" : "TieHB TieHB")+" STWLA VDDP VSS", S110HDDP_SOP());
         // DBLA and DBLB become the DBL of the left and right arrays. STWLA and STWLB run to both
         // arrays' STWL pins, and EMCLKA and EMCLKB reach the logic blocks.
         S110HDDP_XNYMDB.addSubcell("DBLB EMCLKB "+(sop? "S[3] S[2]" : "TieHB TieHB")+" STWLB VDDP VSS", S110HDDP_SOP());
         // Port A never writes: DA_L ties one DATAA position per left bit to TieLA, and DA_L_r
         // does the same per right bit.
         String DA_L="";
         for(int i=0;i<bits_l;i++) DA_L+=" TieLA ";
         String DA_L_r="";
         for(int i=0;i<bits_r;i++) DA_L_r+=" TieLA ";
         String ymuxl_pin ="";
         // Positional against the YMXNSAWR_O pins. The DCTRCLK nets land on CLK and CLKX, DA_L on
         // DATAA, DB on DATAB, QA on DOUTA and QB on DOUTB. QB has no top pin, so those nets stay
         // inside this cell.
         ymuxl_pin="BLA-"+((bits_l)*mux-1)+"-0 BLB-"+((bits_l)*mux-1)+"-0 BLXA-"+((bits_l)*mux-1)+"-0 BLXB-"+((bits_l)*mux-1)+"-0 "
                             +bwen_l+" DCTRCLKA DCTRCLKB DCTRCLKXA DCTRCLKXB "+ DA_L+" DB-"+(bits_l-1)+"-0 QA-"+(bits_l-1)+"-0 "+"QB-"+(bits_l-1)+"-0 "
                            +" SACK1A SACK1B SACK4A SACK4B VDDP VSS WEA WEB ";
         // The right half starts at column bits_l*mux and data bit bits_l. For example, bits=9 and
         // mux=4 give BLA-35-20 and DB-8-5.
         String ymuxr_pin ="BLA-"+((bits)*mux-1)+"-"+(bits_l*mux)+" BLB-"+((bits)*mux-1)+"-"+(bits_l*mux)+" BLXA-"+((bits)*mux-1)+"-"+(bits_l*mux)+" BLXB-"+((bits)*mux-1)+"-"+(bits_l*mux)+" "
                            +bwen_r+" DCTRCLKA DCTRCLKB DCTRCLKXA DCTRCLKXB "+ DA_L_r+" DB-"+(bits-1)+"-"+(bits_l)+" QA-"+(bits-1)+"-"+(bits_l)+" QB-"+(bits-1)+"-"+(bits_l)
                            +" SACK1A SACK1B SACK4A SACK4B VDDP VSS WEA WEB ";
        // The column-select tail must match YMXNSAWR_O: mux 4 uses YXA-3-0 YXB-3-0, mux 8 and 16
        // use the 7-0 buses, mux 16 adds YAXA YAXB, and mux 2 overrides to the 1-0 buses.
        String yxa_b = mux==4 ?  "YXA-3-0 YXB-3-0" : "YXA-7-0 YXB-7-0";
        if (mux==16)
           yxa_b += " YAXA YAXB ";
        if (mux==2)
            yxa_b="YXA-1-0 YXB-1-0";
            // The left sense-amp/write block gets bits_l slices and the right one bits_r; for
            // example, bits=9 builds S110HDDP_YMX4D5_SAWR_left and S110HDDP_YMX4D4_SAWR_right at
            // mux 4.
            S110HDDP_XNYMDB.addSubcell(ymuxl_pin+yxa_b, S110HDDP_YMXNSAWR_O(mux,bits_l,"left"));
            S110HDDP_XNYMDB.addSubcell(ymuxr_pin+yxa_b, S110HDDP_YMXNSAWR_O(mux,bits_r,"right"));
        // Against the array's RWLA[0] RWLA[1] RWLB[0] RWLB[1] slots, the string "VSS RWLA VSS
        // RWLB" leaves the first of each pair at VSS and drives the second from the RWL decoders.
        String arrayl_pin ="BLA-"+((bits_l)*mux-1)+"-0 BLB-"+((bits_l)*mux-1)+"-0 BLXA-"+((bits_l)*mux-1)+"-0 BLXB-"+((bits_l)*mux-1)+"-0 "
                                            +"VSS RWLA VSS RWLB STWLA STWLB VDDC VSS "
                                            +"WLA-"+(rows-1)+"-0 WLB-"+(rows-1)+"-0 DBLA";
        String arrayr_pin="BLA-"+((bits)*mux-1)+"-"+(bits_l*mux)+" BLB-"+((bits)*mux-1)+"-"+(bits_l*mux)+" BLXA-"+((bits)*mux-1)+"-"+(bits_l*mux)+" BLXB-"+((bits)*mux-1)+"-"+(bits_l*mux)+" "
                                             + "VSS RWLA VSS RWLB STWLA STWLB VDDC VSS "
                                             + "WLA-"+(rows-1)+"-0 WLB-"+(rows-1)+"-0 DBLB";
           // The left half is the array with the mid slice and FB_left edges; the right half is
           // plain with FB_right edges. Both halves share the full WLA and WLB buses.
           S110HDDP_XNYMDB.addSubcell(arrayl_pin, S110HDDP_arrayNxM_left(rows, mux, bits_l));
           S110HDDP_XNYMDB.addSubcell(arrayr_pin, S110HDDP_arrayNxM_right(rows,mux, bits_r));
        // pxb and pxc use the same bounds as XDECN's own pin list. For example, rows=256 gives
        // xdec=32, PXBA-3-0 and PXCA-1-0.
        int xdec = rows/8;
        String pxb ="";
        String pxc ="";
        pxb = "PXBA-"+((((xdec-1)/4)>3?3:(xdec-1)/4))+"-0";
        pxc ="PXCA-"+((xdec-1)/16)+"-0";
        String xdec_pinsA = "FCKXA-7-0 VDDP VSS WLA-"+(rows-1)+"-0 PXAA-3-0 " + pxb + " " + pxc;
        // Swapping "A-" for "B-" turns FCKXA, WLA, PXAA, PXBA and PXCA into their B-port names,
        // while VDDP and VSS contain no "A-" and stay unchanged.
        String xdec_pinsB=xdec_pinsA.replaceAll("A-","B-");
      // Both decoders reuse XDECN(rows). The A decoder drives WLA and the B decoder drives WLB,
      // which both array halves share.
      S110HDDP_XNYMDB.addSubcell(xdec_pinsA, S110HDDP_XDECN(rows));        
      S110HDDP_XNYMDB.addSubcell(xdec_pinsB, S110HDDP_XDECN(rows)); 
            // Fills the logic block's 13 address positions: unused high positions are tied low
            // first, and below mux 16 tie bits are inserted between the row bits and the low
            // address bits.
            String A_pin = "";
            String B_pin = "";
            // For example, mux 16 with address 12 gives one TieLA then AA-11-0, which makes 13
            // positions.
            if (mux==16) {
               if(address<13){
                   for(int i=12;i>address-1;i--){
                      A_pin +=" TieLA ";
                      B_pin +=" TieLB ";
                   }
               }
               A_pin += " AA-"+(address-1)+"-0";
               B_pin += " AB-"+(address-1)+"-0";
            }else if(mux==8){
                if(address<12){
                   for(int i=11;i>address-1;i--){
                      A_pin +=" TieLA ";
                      B_pin +=" TieLB ";
                   }
               }
               // For example, mux 8 with address 11 gives one tie, AA-10-3, one inserted tie, then
               // AA-2-0: 1+8+1+3=13.
               A_pin += " AA-"+(address-1)+"-3"+" TieLA"+" AA-2-0";
               B_pin += " AB-"+(address-1)+"-3"+" TieLB"+" AB-2-0";
            }else if(mux==4){
                if(address<11){
                   for(int i=10;i>address-1;i--){
                      A_pin +=" TieLA ";
                      B_pin +=" TieLB ";
                   }
                } 
               // For example, mux 4 with address 10 gives one tie, AA-9-2, two inserted ties, then
               // AA-1-0: 1+8+2+2=13.
               A_pin += " AA-"+(address-1)+"-2"+" TieLA"+" TieLA"+" AA-1-0";
               B_pin += " AB-"+(address-1)+"-2"+" TieLB"+" TieLB"+" AB-1-0";
            }else if(mux==2){
                if(address<10){
                   for(int i=9;i>address-1;i--){
                      A_pin +=" TieLA ";
                      B_pin +=" TieLB ";
                   }
               }
               // For example, mux 2 with address 9 gives one tie, AA-8-1, three inserted ties,
               // then AA[0]: 1+8+3+1=13.
               A_pin += " AA-"+(address-1)+"-1"+" TieLA"+" TieLA"+" TieLA"+" AA[0]";
               B_pin += " AB-"+(address-1)+"-1"+" TieLB"+" TieLB"+" TieLB"+" AB[0]";           
            }
        // Positional against LEAFCELL_LOGIC's pin order. DBLA lands on FB. The two TieHA go to
        // S-1-0 and the next two TieLA to VMINE and RDE; with sop, S-1-0 and VMINE take the top
        // pins. The TieLA after WEA goes to WEN.
        // Reordering either string shifts every later connection.
        String logic_pinA ="CENA CLKA DCTRCLKA DCTRCLKXA EMCLKA DBLA FCKXA-7-0 PXAA-3-0 PXBA-3-0 PXCA-3-0 "+(sop? tie_str_10 : "TieHA TieHA TieLA")+" TieLA "
                                          +"SACK1A SACK4A VDDP VSS WEA TieLA"+A_pin+" YAXA YXA-7-0 ";  
        // Mirrors logic_pinA position for position, with every A-suffixed net replaced by its B
        // counterpart; DBLB lands on FB.
        String logic_pinB ="CENB CLKB DCTRCLKB DCTRCLKXB EMCLKB DBLB FCKXB-7-0 PXAB-3-0 PXBB-3-0 PXCB-3-0 "+(sop? tie_str_10 : "TieHB TieHB TieLB")+" TieLB "
                                           +"SACK1B SACK4B VDDP VSS WEB TieLB"+B_pin+" YAXB YXB-7-0 ";                    
         S110HDDP_XNYMDB.addSubcell(logic_pinA, S110HDDP_LEAFCELL_LOGIC());
         // Both logic blocks reuse one LEAFCELL_LOGIC definition. Unlike the other builders, the
         // finished top cell is returned directly instead of through addSubckt.
         S110HDDP_XNYMDB.addSubcell(logic_pinB, S110HDDP_LEAFCELL_LOGIC());
                                                                                                             //logic block
        return S110HDDP_XNYMDB;
    }
    
    /**
     * Entry point for the whole macro: x is the row count and is passed straight through as rows.
     */
    @Override
    protected Subckt top(int x, int mux, int bits) {
        return S110HDDP_XNYMDB(x,mux,bits);
    }
}
