/*
 * Builds the netlist of a two-port memory macro, from leaf cells up to one top cell that serves
 * ports A and B. Leaf cells are declared with their pin strings and then grouped into bit-cell
 * strips, 48-row blocks, edge and feedback columns, decoder stacks and sense-amp/write rows. Each
 * builder gets a Subckt from leaf or constructs one, sets its pins with addOwnPin and places
 * children with addSubcell. A child's connection string lists nets in that child's own pin order,
 * and the result is registered through addSubckt. Buses are written name-high-low and single bits
 * name[i], so most of the arithmetic slices bus ranges per block. The top builder reads the
 * inherited bytewrite, redundancy and sop flags and writes the inherited S field.
 */
package cdl;

public class S130HDDP_CDL_CM extends S110HDSPMemNetlist {
    /**
     * Leaf builders like this return null as soon as leaf gives null, so callers that nest the
     * result receive that null. Otherwise the whole pin string, trailing pw/pl/nw/nl entries
     * included, goes to addOwnPin in one call, and the cell comes back through addSubckt.
     */
    private Subckt inv() {
      Subckt b=leaf("inv");
      if (null==b) return null;
      final String pinlist="A VDDP VSS Y pw=1u pl=130n nw=1u nl=130n";
      b.addOwnPin(pinlist);
      return addSubckt(b);
    }
    private Subckt tgate() {
      Subckt b=leaf("tgate");
      if (null==b) return null;
      final String pinlist="A EN ENX VDDP VSS Y pw=1u pl=130n nw=1u nl=130n";
      b.addOwnPin(pinlist);
      return addSubckt(b);
    }
    private Subckt S110HDDP_TieH() {
        Subckt b=leaf("S110HDDP_TieH");
        if (null==b) return null;
        final String pinlist="Tie_high VDDP VSS";
        b.addOwnPin(pinlist);
        return addSubckt(b);
      }
    private Subckt S110HDDP_TieL() {
        // The leaf name carries a size suffix that the method name lacks. The pins list the
        // supplies first and pull0 last, and the top's "VDDP VSS TieLA" connections follow that
        // order, so pull0 drives the TieLA or TieLB net.
        Subckt b=leaf("S110HDDP_Tie_low_x_n1up0.4u");
        if (null==b) return null;
        final String pinlist="VDDP VSS pull0";
        b.addOwnPin(pinlist);
        return addSubckt(b);
      }
    /**
     * A row-redundancy decoder leaf. The top places one per port, with its clocks and enable tied
     * to constants.
     */
    private Subckt S110HDDP_RWL_DEC() {
        Subckt b=leaf("S110HDDP_RWL_DEC");
        if (null==b) return null;
        final String pinlist="CLK CLKX RDE RWLL VDDP VSS WLCKX";
        b.addOwnPin(pinlist);
        // The inverter and transmission gate are attached with PinList.NULL() rather than a
        // connection string, unlike the composed blocks further down.
        b.addSubcell(PinList.NULL(), inv());
        b.addSubcell(PinList.NULL(), tgate());
        return addSubckt(b);
      }
    /**
     * NAND 2 input gate subckt
    */
   private Subckt nand2() {
   Subckt b=leaf("nand2");
   if (null==b) return null;
   final String pinlist="A B VDDP VSS Y pw=1u pl=130.0n nw=1u nl=130.0n";
   b.addOwnPin(pinlist);
   return addSubckt(b);
 }
/**
 * NOR 2 input gate subckt
*/
private Subckt nor2() {
Subckt b=leaf("nor2");
if (null==b) return null;
final String pinlist="A B VDDP VSS Y pw=1u pl=130n nw=1u nl=130n";
b.addOwnPin(pinlist);
return addSubckt(b);
}
    /**
     * S[3] and S[2] are listed as single bits, so the top can feed them either from its S bus or
     * from a tie net.
     */
    private Subckt S110HDDP_SOP() {
        Subckt b=leaf("S110HDDP_SOP");
        if (null==b) return null;
        final String pinlist="DBL EMCLK S[3] S[2] STWL VDDP VSS";
        b.addOwnPin(pinlist);
        return addSubckt(b);
      }
    /**
     * One decoder leaf serves eight word lines, WL-7-0, with the shared FCKX-7-0 bus and one line
     * each of PXA, PXB and PXC; every decoder stack below is built from it.
     */
    private Subckt S110HDDP_XDEC() {
        Subckt bitcell = leaf("S110HDDP_XDEC");
        if(null== bitcell) return null;
        final String pinlist = "FCKX-7-0 VDDP VSS PXA PXB PXC WL-7-0";
        bitcell.addOwnPin(pinlist);
        return addSubckt(bitcell);
    }
    /**
     * Stacks N/8 decoder leaves. Cell i takes WL-(8i+7)-(8i) and PXA[i], while FCKX, PXB and PXC
     * are shared. For N=32 there are four cells, the pins carry PXA-3-0, and cell 2 gets WL-23-16
     * with PXA[2]. When N is not a multiple of 8, the WL bus still spans N lines but only 8*(N/8)
     * of them reach a cell.
     */
    private Subckt S110HDDP_XDEC4N(int N) {
        String name = "S110HDDPH_XDEC4_" + N;
        Subckt xdec = new Subckt(name);
        int xdec_8 = N/8;
        final String pinlist = " FCKX-7-0 VDDP VSS WL-" + (N-1) + "-0 PXA-" + (xdec_8-1) + "-0 PXB PXC";
        xdec.addOwnPin(pinlist);
        Subckt xdec_cell = S110HDDP_XDEC();
        for(int i = 0; i < xdec_8; i++)
            xdec.addSubcell("FCKX-7-0 PXA[" + i + "] PXB PXC VDDP VSS WL-" + ((i+1)*8-1) + "-" + i*8, xdec_cell);
        return addSubckt(xdec);
    }
    /**
     * Groups N/32 blocks of XDEC4N(32). Block i takes WL-(32i+31)-(32i) and PXB[i], and all blocks
     * share FCKX and the whole PXA-3-0 bus. For N=128 there are four blocks, the pins carry
     * PXB-3-0, and block 3 covers WL-127-96.
     */
    private Subckt S110HDDP_XDEC16N(int N) {
        String name = "S110HDDPH_XDEC16_" + N;
        Subckt xdec = new Subckt(name);
        int xdec_32 = N/32;
        final String pinlist = "FCKX-7-0 VDDP VSS WL-" + (N-1) + "-0 PXA-3-0 PXB-" + (xdec_32 - 1 )+ "-0 PXC";
        xdec.addOwnPin(pinlist);
        // The 32-row block is built once and placed xdec_32 times.
        Subckt xdec4 = S110HDDP_XDEC4N(32);
        for(int i = 0; i < xdec_32; i++)
            xdec.addSubcell("FCKX-7-0 VDDP VSS WL-" + ((i+1)*32-1) + "-" + i*32 + " PXA-3-0 PXB[" + i + "] PXC", xdec4);
        
        return addSubckt(xdec);
    }
    /**
     * A third decoder level: N/128 copies of XDEC16N(128), with block i on WL-(128i+127)-(128i).
     * For N=256, xdec_128 is 2 and the own pins carry PXC-1-0.
     */
    private Subckt S110HDSP_XDEC64N(int N) {
        String name = "S110HDDPH_XDEC64_" + N;
        Subckt xdec = new Subckt(name);
        int xdec_128 = N/128;
        final String pinlist = "FCKX-7-0 VDDP VSS WL-" + (N-1) + "-0 PXA-3-0 PXB-3-0 PXC-" + (xdec_128 - 1) + "-0";
        xdec.addOwnPin(pinlist);
        Subckt xdec16 = S110HDDP_XDEC16N(128);
        for(int i = 0; i < xdec_128; i++)
            xdec.addSubcell("FCKX-7-0 VDDP VSS WL-" + ((i+1)*128-1) + "-" + i*128 + " PXA-3-0 PXB-3-0 PXC-" + (xdec_128 - 1) + "-0", xdec16);
        
        return addSubckt(xdec);
    }
    /**
     * The flat decoder stack used by the top. It places rows/8 XDEC leaves, each on its own eight
     * word lines, and picks each cell's predecode lines from three buses by the cell index. PXB is
     * (xdec_8-1)/4+1 lines wide, capped at four, and PXC is (xdec_8-1)/16+1 lines wide. For
     * rows=256 that gives 32 cells, PXB-3-0 and PXC-1-0.
     */
    private Subckt S110HDDP_XDECN(int rows) {
        int xdec_8 = rows/8;
        Subckt x = new Subckt("S110HDDP_XDEC_X"+rows);
        final String pinlist = "FCKX-7-0 VDDP VSS WL-"+(rows-1)+"-0 PXA-3-0 PXB-"+((xdec_8-1)/4>3?3:(xdec_8-1)/4)+"-0 PXC-"+(xdec_8-1)/16+"-0 ";
        x.addOwnPin(pinlist);
        // Cells are added from the highest index down to 0, and each cell's slice is computed from
        // i alone.
        for (int i = (xdec_8-1); i >= 0; i--) { 
            String px = "PXA[" + i%4 + "] ";
            // The PXB index is i/4 folded into 0..3 by subtracting 4 when it exceeds 3, so cells
            // 0-15 map directly and cells 16-31 map back onto 0-3; cells from 32 up use (i-32)/4
            // with the same fold. For i=21, 5 folds to PXB[1]; for i=45, (45-32)/4=3 gives PXB[3].
            if(i < 32) // 0-31
                px += "PXB[" + (i/4>3?i/4-4:i/4) + "] ";
            else
                px += "PXB[" + ((i-32)/4>3? (i-32)/4-4 : (i-32)/4) + "] ";
            // PXA cycles every four cells and PXC steps every sixteen. For i=21 the cell takes
            // PXA[1], PXB[1], PXC[1] and WL-175-168.
            px += "PXC[" + i/16 + "] ";
            x.addSubcell("FCKX-7-0 VDDP VSS "+px+" WL-"+((i+1)*8-1)+"-"+i*8, S110HDDP_XDEC());
        }
        return addSubckt(x);
    }

    private Subckt BITCELL8T() {
        Subckt bitcell = leaf("BITCELL8T");
        if(null== bitcell) return null;
        final String pinlist = " BA BB BXA BXB VDDC VSS WLA WLB";
        bitcell.addOwnPin(pinlist);
        return addSubckt(bitcell);
    }
    /**
     * A row-redundancy edge leaf. Its two RWL pins are single bits, so the feedback columns can
     * pass RWLA[0] and RWLA[1] straight through.
     */
    private Subckt S110HDDP_bitcell_RWLA() {
        Subckt bitcell_rwl = leaf("S110HDDP_bitcell_RWLA");
        if(null== bitcell_rwl) return null;
        final String pinlist = "BXB DUM_BL RWL[0] RWL[1] VDDC VSS";
        bitcell_rwl.addOwnPin(pinlist);
        bitcell_rwl.addSubcell(PinList.NULL(),S110HDDP_bitcell_st());
        bitcell_rwl.addSubcell(PinList.NULL(),S110HDDP_blstrap_half());
        return addSubckt(bitcell_rwl);
    }
    private Subckt S110HDDP_blstrap_half() {
        Subckt strap = leaf("S110HDDP_blstrap_half");
        if(null== strap) return null;
        final String pinlist = "BB BXB VDDC VSS";
        strap.addOwnPin(pinlist);
        return addSubckt(strap);
    } 
    /**
     * A full strap with separate down and up sides. The 48-row block ties both sides of a column
     * to the same BLB and BLXB bit, and the strapped edge chain ties DUM_BL to both BB sides and
     * BXB7 to both BXB sides.
     */
    private Subckt S110HDDP_blstrap() {
        Subckt strap = leaf("S110HDDP_blstrap");
        if(null== strap) return null;
        final String pinlist = "BBD BBU BXBD BXBU VDDC VSS";
        strap.addOwnPin(pinlist);
        return addSubckt(strap);
    } 
    private Subckt S110HDDP_bitcell_st_stwl() {
        Subckt bitcell_stwl = leaf("S110HDDP_bitcell_st_stwl");
        if(null== bitcell_stwl) return null;
        final String pinlist = "BA BB BXA BXB VDDC VSS WLA";
        bitcell_stwl.addOwnPin(pinlist);
        return addSubckt(bitcell_stwl);
    }
    private Subckt S110HDDP_bitcell_st4a_TW() {
        Subckt bitcell_top = leaf("S110HDDP_bitcell_st4a_TW");
        if(null== bitcell_top) return null;
        final String pinlist = "BB0 BB3 BXB0 BXB3 VDDC VSS WLA[3] WLA[2] WLA[1] WLA[0]";
        bitcell_top.addOwnPin(pinlist);
        bitcell_top.addSubcell(PinList.NULL(), S110HDDP_bitcell_st_stwl());
        return addSubckt(bitcell_top);
    }

    /**
     * The right and left STWLA leaves have the same pins and children and differ only in leaf
     * name; each feedback column picks one of them.
     */
    private Subckt S110HDDP_bitcell_STWLA_right() {
        Subckt STWLA = leaf("S110HDDP_bitcell_STWLA_right");
        if(null== STWLA) return null;
        final String pinlist = "BB0 BXB0 STWLA VDDC VSS";
        STWLA.addOwnPin(pinlist);
        STWLA.addSubcell(PinList.NULL(), S110HDDP_bitcell_st4a_TW());
        STWLA.addSubcell(PinList.NULL(), S110HDDP_blstrap_half());
        return addSubckt(STWLA);
    }
    private Subckt S110HDDP_bitcell_STWLA() {
        Subckt STWLA = leaf("S110HDDP_bitcell_STWLA");
        if(null== STWLA) return null;
        final String pinlist = "BB0 BXB0 STWLA VDDC VSS";
        STWLA.addOwnPin(pinlist);
        STWLA.addSubcell(PinList.NULL(), S110HDDP_bitcell_st4a_TW());
        STWLA.addSubcell(PinList.NULL(), S110HDDP_blstrap_half());
        return addSubckt(STWLA);
    }
    private Subckt S110HDDP_bitcell_st() {
        Subckt bitcell_st = leaf("S110HDDP_bitcell_st");
        if(null== bitcell_st) return null;
        final String pinlist = "BA BB BXA BXB VDDC VSS WLA";
        bitcell_st.addOwnPin(pinlist);
        return addSubckt(bitcell_st);
    }
    /**
     * st8a and st8b are the eight-row edge leaves. Their pins differ only in DUMBL versus DUM_BL,
     * and the chains below connect the dummy bit line by position, third pin, either way.
     */
    private Subckt S110HDDP_bitcell_st8a() {
        Subckt bitcell_8a = leaf("S110HDDP_bitcell_st8a");
        if(null== bitcell_8a) return null;
        final String pinlist = "BXB0 BXB7 DUMBL VDDC VSS WLA-7-0";
        bitcell_8a.addOwnPin(pinlist);
        bitcell_8a.addSubcell(PinList.NULL(), S110HDDP_bitcell_st());
        return addSubckt(bitcell_8a);
    }
    private Subckt S110HDDP_bitcell_st8b() {
        Subckt bitcell_8b = leaf("S110HDDP_bitcell_st8b");
        if(null== bitcell_8b) return null;
        final String pinlist = "BXB0 BXB7 DUM_BL VDDC VSS WLA-7-0";
        bitcell_8b.addOwnPin(pinlist);
        bitcell_8b.addSubcell(PinList.NULL(), S110HDDP_bitcell_st());
        return addSubckt(bitcell_8b);
    }
    /**
      * NAND 3 input gate subckt
     */
    private Subckt nand3() {
        Subckt b=leaf("nand3");
        if (null==b) return null;
        final String pinlist="A B C VDDP VSS Y pw=1u pl=130.0n nw=1u nl=130.0n";
        b.addOwnPin(pinlist);
        return addSubckt(b);
      }
    private Subckt tinv() {
        Subckt b=leaf("tinv");
        if (null==b) return null;
        final String pinlist="A CLK CLKX VDDP VSS Y pw=1u pl=130n nw=1u nl=130n";
        b.addOwnPin(pinlist);
        return addSubckt(b);
      }
    /**
     * The control-logic leaf for one port. The top's logic_pinA and logic_pinB strings follow this
     * pin order position by position, including the 13-line A-12-0 address bus.
     */
    private Subckt S110HDDP_LEAFCELL_LOGIC() {
        Subckt logic = leaf("S110HDDP_LEAFCELL_LOGIC");
        if(null== logic) return null;
        final String pinlist="CEN CLK DCTRCLK DCTRCLKX EMCLK FB FCKX-7-0 PXA-3-0 PXB-3-0 PXC-3-0 S-1-0 VMINE RDE SACK1 SACK4 VDDP VSS WE WEN A-12-0 YAX YX-7-0 ";
        logic.addOwnPin(pinlist);
        return addSubckt(logic);
    }
    // BIT WRITE ENABLE 
    private Subckt S110HDDP_YMXNSAWR_BW(int mux) {
        String name = "S110HDDP_YMX"+mux+"SAWR_BW";
        Subckt y = leaf(name);
        if(null== y) return null;
        String pinlist = "";
        if(mux == 16)
            pinlist = "BL-15-0 BLX-15-0 BWEN CLK CLKX DATA  DOUT SACK1 SACK4 VDDP VSS  WE YAX YX-7-0 ";
        else if(mux == 8)
            pinlist = "BL-7-0 BLX-7-0 BWEN CLK CLKX DATA  DOUT SACK1 SACK4 VDDP VSS  WE YX-7-0 ";
        else if(mux == 4)
            pinlist = "BL-3-0 BLX-3-0 BWEN CLK CLKX DATA  DOUT SACK1 SACK4 VDDP VSS  WE YX-3-0 ";
        else if(mux == 2)
            pinlist = "BL-1-0 BLX-1-0 BWEN CLK CLKX DATA  DOUT SACK1 SACK4 VDDP VSS  WE YX-1-0 ";
        y.addOwnPin(pinlist);
        return addSubckt(y);
    }
    /**
     * Pairs two single-port YMXNSAWR_BW cells, one for port A and one for port B, over the same
     * mux columns. The own pins interleave the A and B names. Each child gets its port's pins in
     * the leaf's order, with B placed first and A second. For a mux outside 2, 4, 8 and 16, no
     * child is added and no YX pins are listed.
     */
    private Subckt S110HDDP_YMXNSAWR_AB_BW(int mux){
        String name = "S110HDDP_YMX"+mux+"SAWR_AB_BW";
        Subckt y = new Subckt(name);
        String pinlist = "";
        pinlist = "BLA-"+(mux-1)+"-0 BLB-"+(mux-1)+"-0 BLXA-"+(mux-1)+"-0 BLXB-"+(mux-1)+"-0 BWENA BWENB CLKA CLKB CLKXA CLKXB DATAA DATAB DOUTA DOUTB"+ 
        " SACK1A SACK1B SACK4A SACK4B VDDP VSS WEA WEB ";
        // The YX width follows mux up to eight lines; mux 16 keeps YX at 7-0 and adds YAXA and
        // YAXB.
        if(mux == 2)
            pinlist += " YXA-1-0 YXB-1-0";
        else if(mux == 4)
            pinlist += " YXA-3-0 YXB-3-0";
        else if(mux == 8)
            pinlist += " YXA-7-0 YXB-7-0";
        else if(mux == 16)
            pinlist += " YXA-7-0 YXB-7-0 YAXA YAXB";
        y.addOwnPin(pinlist);
        Subckt ymxsawr = S110HDDP_YMXNSAWR_BW(mux);
        // For mux 16 each child also takes its YAX net, placed before YX to match the leaf's pin
        // order.
        if(mux == 16){
            y.addSubcell("BLB-"+(mux-1)+"-0 BLXB-"+(mux-1)+"-0 BWENB CLKB CLKXB DATAB DOUTB SACK1B"+
            " SACK4B VDDP VSS WEB YAXB YXB-7-0", ymxsawr);
            y.addSubcell("BLA-"+(mux-1)+"-0 BLXA-"+(mux-1)+"-0 BWENA CLKA CLKXA DATAA DOUTA SACK1A"+
            " SACK4A VDDP VSS WEA YAXA YXA-7-0", ymxsawr);
        } else if(mux == 8){
            y.addSubcell("BLB-"+(mux-1)+"-0 BLXB-"+(mux-1)+"-0 BWENB CLKB CLKXB DATAB DOUTB SACK1B"+
            " SACK4B VDDP VSS WEB YXB-7-0", ymxsawr);
            y.addSubcell("BLA-"+(mux-1)+"-0 BLXA-"+(mux-1)+"-0 BWENA CLKA CLKXA DATAA DOUTA SACK1A"+
            " SACK4A VDDP VSS WEA YXA-7-0", ymxsawr);
        } else if(mux == 4){
            y.addSubcell("BLB-"+(mux-1)+"-0 BLXB-"+(mux-1)+"-0 BWENB CLKB CLKXB DATAB DOUTB SACK1B"+
            " SACK4B VDDP VSS WEB YXB-3-0", ymxsawr);
            y.addSubcell("BLA-"+(mux-1)+"-0 BLXA-"+(mux-1)+"-0 BWENA CLKA CLKXA DATAA DOUTA SACK1A"+
            " SACK4A VDDP VSS WEA YXA-3-0", ymxsawr);
        } else if(mux == 2){
            y.addSubcell("BLB-"+(mux-1)+"-0 BLXB-"+(mux-1)+"-0 BWENB CLKB CLKXB DATAB DOUTB SACK1B"+
            " SACK4B VDDP VSS WEB YXB-1-0", ymxsawr);
            y.addSubcell("BLA-"+(mux-1)+"-0 BLXA-"+(mux-1)+"-0 BWENA CLKA CLKXA DATAA DOUTA SACK1A"+
            " SACK4A VDDP VSS WEA YXA-1-0", ymxsawr);
        }
        return addSubckt(y);
    }
//WIDE MUX
    private Subckt S110HDDP_YMXNSAWR_O(int mux,int bits,String str){
        String name = "S110HDDP_YMX"+mux+"D"+bits+"_SAWR_" + str;
        Subckt y = new Subckt(name);
        String pinlist = "";
        pinlist = "BLA-"+(bits*mux-1)+"-0 BLB-"+(bits*mux-1)+"-0 BLXA-"+(bits*mux-1)+"-0 BLXB-"+(bits*mux-1)+"-0 BWENA-"+(bits-1)+"-0 BWENB-"+(bits-1)+"-0 CLKA CLKB CLKXA CLKXB DATAA-"+(bits-1)+"-0 DATAB-"+(bits-1)+"-0 DOUTA-"+(bits-1)+"-0 DOUTB-"+(bits-1)+"-0 "+ 
        " SACK1A SACK1B SACK4A SACK4B VDDP VSS WEA WEB ";
        if(mux == 2)
            pinlist += " YXA-1-0 YXB-1-0";
        else if(mux == 4)
            pinlist += " YXA-3-0 YXB-3-0";
        else if(mux == 8)
            pinlist += " YXA-7-0 YXB-7-0";
        else if(mux == 16)
            pinlist += " YXA-7-0 YXB-7-0 YAXA YAXB";
        y.addOwnPin(pinlist);
        // One pair cell is built here and placed once per bit.
        Subckt ymxsawr = S110HDDP_YMXNSAWR_AB_BW(mux);
        for(int i=0;i<bits;i++){
            if(mux == 16){
                y.addSubcell("BLA-"+((i+1)*mux-1)+"-"+(i*mux)+" BLB-"+((i+1)*mux-1)+"-"+(i*mux)+" BLXA-"+((i+1)*mux-1)+"-"+(i*mux)+" BLXB-"+((i+1)*mux-1)+"-"+(i*mux)+" BWENA["+i+"] BWENB["+i+"] CLKA CLKB CLKXA CLKXB DATAA["+i+"] DATAB["+i+"] DOUTA["+i+"] DOUTB["+i+"] SACK1A SACK1B"+
                " SACK4A SACK4B VDDP VSS WEA WEB YXA-7-0 YXB-7-0 YAXA YAXB", ymxsawr);
            } else if(mux == 8){
                y.addSubcell("BLA-"+((i+1)*mux-1)+"-"+(i*mux)+" BLB-"+((i+1)*mux-1)+"-"+(i*mux)+" BLXA-"+((i+1)*mux-1)+"-"+(i*mux)+" BLXB-"+((i+1)*mux-1)+"-"+(i*mux)+" BWENA["+i+"] BWENB["+i+"] CLKA CLKB CLKXA CLKXB DATAA["+i+"] DATAB["+i+"] DOUTA["+i+"] DOUTB["+i+"] SACK1A SACK1B"+
                " SACK4A SACK4B VDDP VSS WEA WEB YXA-7-0 YXB-7-0", ymxsawr);
            } else if(mux == 4){
                y.addSubcell("BLA-"+((i+1)*mux-1)+"-"+(i*mux)+" BLB-"+((i+1)*mux-1)+"-"+(i*mux)+" BLXA-"+((i+1)*mux-1)+"-"+(i*mux)+" BLXB-"+((i+1)*mux-1)+"-"+(i*mux)+" BWENA["+i+"] BWENB["+i+"] CLKA CLKB CLKXA CLKXB DATAA["+i+"] DATAB["+i+"] DOUTA["+i+"] DOUTB["+i+"] SACK1A SACK1B"+
                " SACK4A SACK4B VDDP VSS WEA WEB YXA-3-0 YXB-3-0", ymxsawr);
            } else if(mux == 2){
                y.addSubcell("BLA-"+((i+1)*mux-1)+"-"+(i*mux)+" BLB-"+((i+1)*mux-1)+"-"+(i*mux)+" BLXA-"+((i+1)*mux-1)+"-"+(i*mux)+" BLXB-"+((i+1)*mux-1)+"-"+(i*mux)+" BWENA["+i+"] BWENB["+i+"] CLKA CLKB CLKXA CLKXB DATAA["+i+"] DATAB["+i+"] DOUTA["+i+"] DOUTB["+i+"] SACK1A SACK1B"+
                " SACK4A SACK4B VDDP VSS WEA WEB YXA-1-0 YXB-1-0", ymxsawr);
            }
        }
        return addSubckt(y);
    }
    private Subckt S110HDDP_bitcell2x2() {
        Subckt bitcell = leaf("S110HDDP_bitcell2x2");
        if(null== bitcell) return null;
        final String pinlist = "BA[1] BA[0] BB[1] BB[0] BXA[1] BXA[0] BXB[1] BXB[0] VDDC VSS WLA[0] WLA[1] WLB[0] WLB[1]";
        
        bitcell.addOwnPin(pinlist);
        bitcell.addSubcell(PinList.NULL(), BITCELL8T());
        
        return addSubckt(bitcell);
    }
    private Subckt S110HDDP_bitcell2xN(int N) {
        String name = "S110HDDPH_bitcell2xY" + N;
        Subckt bitcellN = new Subckt(name);
        String pinlist = "BLA-" + (N-1) + "-0 BLB-" + (N-1) + "-0 BLXA-" + (N-1) + "-0 BLXB-" + (N-1) + "-0 VDDC VSS WLA-1-0 WLB-1-0";
        bitcellN.addOwnPin(pinlist);
        Subckt bitcell = S110HDDP_bitcell2x2();
        for(int i = 0; i < N/2; i++)
            bitcellN.addSubcell("BLA-" + (i*2+1) + "-" + i*2 + " BLB-" + (i*2+1) + "-" + i*2 + " BLXA-" + (i*2+1) + "-" + i*2 + " BLXB-" + (i*2+1) + "-" + i*2 + " VDDC VSS WLA-1-0 WLB-1-0", bitcell);
        
        return addSubckt(bitcellN);
    }

    // TOP EDGE CELL bitcell_st
    private Subckt S110HDDP_bitcell_st2xN_top(int N) {
        String name = "S110HDDPH_bitcell_st2x" + N + "_top";
        Subckt bitcellN = new Subckt(name);
        String pinlist = "BXB0 BXB7 DUM_BL VDDC VSS WLA-" + (N-1) + "-0 ";
        bitcellN.addOwnPin(pinlist);
        Subckt bitcell = S110HDDP_bitcell_st8a();
        //Selection depends on N
        if(N == 8)
           bitcellN.addSubcell("BXB0 BXB7 DUM_BL  VDDC VSS WLA-7-0", bitcell);
        else {
            // For N=16 the loop places only a first and a last cell; for N below 8 it places none.
            for(int i = 0; i < N/8; i++){
                if ( i == 0)
                    bitcellN.addSubcell("BXB0 net["+ 0 + "] DUM_BL  VDDC VSS WLA-7-0", bitcell);
                else if( i != N/8 -1){
                    int pre = i-1;
                    bitcellN.addSubcell("net[" + pre +"] net["+ i + "] DUM_BL  VDDC VSS WLA-" + (i*8+7) + "-" + i*8, bitcell);
                } else
                    bitcellN.addSubcell("net[" + (i-1) +"] BXB7 DUM_BL  VDDC VSS WLA-" + (N-1) + "-" + (N-8), bitcell);
            }
        }
        return addSubckt(bitcellN);
    }
    // MID EDGE CELL bitcell_st
    private Subckt S110HDDP_bitcell_st2x48(int N) {
        String name = "S110HDDPH_bitcell_st2x" + N;
        Subckt bitcellN = new Subckt(name);
        String pinlist = "BXB0 BXB7 DUM_BL VDDC VSS WLA-" + (N-1) + "-0 ";
        
        bitcellN.addOwnPin(pinlist);
        Subckt bitcell = S110HDDP_bitcell_st8b();
        Subckt strap = S110HDDP_blstrap();
        // The strap is placed before the chain and sits on the segment's own DUM_BL and BXB7 pins.
        bitcellN.addSubcell("DUM_BL DUM_BL BXB7 BXB7 VDDC VSS ", strap);
        //Selection depends on N
        for( int i =0;i <N/8;i++){
            if(i == 0)
                bitcellN.addSubcell("BXB0 net["+ 0 + "] DUM_BL  VDDC VSS WLA-7-0", bitcell);
            else if( i != N/8 -1){
                bitcellN.addSubcell("net[" + (i-1) +"] net["+ i + "] DUM_BL  VDDC VSS WLA-" + (i*8+7) + "-" + i*8, bitcell);
            } else
                bitcellN.addSubcell("net[" + (i-1) +"] BXB7 DUM_BL  VDDC VSS WLA-" + (N-1) + "-" + (N-8), bitcell);
        }
        return addSubckt(bitcellN);
    }
    // MID EDGE CELL bitcell_st
    private Subckt S110HDDP_edge_stN(int N) {
      String name = "S110HDDPH_edge_st" + N;
      Subckt edge_stN = new Subckt(name);
      String pinlist = "BXB0 BXB7 DUM_BL VDDC VSS WLA-" + (N-1) + "-0 ";
      edge_stN.addOwnPin(pinlist);
      int m = N%48 ;
      int n = N/48 ;
      Subckt bitcell = S110HDDP_bitcell_st2x48(48);
      Subckt bitcell_top = S110HDDP_bitcell_st2xN_top(m);
      Subckt bitcell_48 = S110HDDP_bitcell_st2xN_top(48);
      if( n == 0)
        edge_stN.addSubcell("BXB0 BXB7 DUM_BL VDDC VSS WLA-"+(N-1)+"-0", bitcell_top);
      else if( n == 1 && m== 0 )
        edge_stN.addSubcell("BXB0 BXB7 DUM_BL VDDC VSS WLA-"+(N-1)+"-0", bitcell_48);
      else if( n > 1 && m== 0 ){
        // For an exact multiple with n>1, pieces 0 to n-2 use the strapped 48-row block and piece
        // n-1 is top(48). For N=96: BXB0/net[0] on WLA-47-0, then net[0]/BXB7 on WLA-95-48.
        for(int i = 0; i < n; i++){
          if ( i == 0)
            edge_stN.addSubcell("BXB0 net["+ 0 + "] DUM_BL VDDC VSS WLA-47-0", bitcell);
          else if( i != n -1){
              int pre = i-1;
              edge_stN.addSubcell("net[" + pre +"] net["+ i + "] DUM_BL  VDDC VSS WLA-" + (i*48+47) + "-" + i*48, bitcell);
          } else
              edge_stN.addSubcell("net[" + (i-1) +"] BXB7 DUM_BL  VDDC VSS WLA-" + (N-1) + "-" + i*48, bitcell_48);
        }
      } else if( n >= 1 && m!= 0){
        // For a remainder, n strapped 48-row pieces come first and top(m) follows on
        // WLA-(N-1)-(48n). For N=120, n=2 and m=24: pieces sit on WLA-47-0 and WLA-95-48, then the
        // 24-row top runs on WLA-119-96 from net[1] to BXB7.
        for(int i = 0; i < n; i++){
          if ( i == 0)
            edge_stN.addSubcell("BXB0 net["+ 0 + "] DUM_BL VDDC VSS WLA-47-0", bitcell);
          else {
              edge_stN.addSubcell("net[" + (i-1) +"] net["+ i + "] DUM_BL  VDDC VSS WLA-" + (i*48+47) + "-" + i*48, bitcell);
          }
        }
        edge_stN.addSubcell("net[" + (n-1) +"] BXB7 DUM_BL VDDC VSS WLA-" + (N-1) + "-" + n*48, bitcell_top);
      }
      return addSubckt(edge_stN);
  }
    // RIGHT EDGE CELL bitcell_st
    private Subckt S110HDDP_edge_stN_FB_right(int N) {
        String name = "S110HDDPH_edge_st" + N +"_FB_right";
        Subckt edge_stN = new Subckt(name);
        String pinlist = "DBL RWLA[0] RWLA[1] STWLA VDDC VSS WLA-" + (N-1) + "-0 ";
        edge_stN.addOwnPin(pinlist);
        Subckt bitcell = S110HDDP_edge_stN(N);
        Subckt stwla = S110HDDP_bitcell_STWLA_right();
        Subckt rwl = S110HDDP_bitcell_RWLA();
        // By position, DBL meets the STWLA cell's BB0, and net24 joins its BXB0 to the edge
        // column's BXB7.
        edge_stN.addSubcell("DBL net24 STWLA VDDC VSS", stwla);
        // net037 joins this cell's BXB to the edge column's BXB0, and DBL lands on its DUM_BL, so
        // the complementary line runs through all three cells.
        edge_stN.addSubcell("net037 DBL RWLA[0] RWLA[1] VDDC VSS", rwl);
        edge_stN.addSubcell("net037 net24 DBL VDDC VSS WLA-" + (N-1) + "-0", bitcell);
        return addSubckt(edge_stN);
    }
    // LEFT EDGE CELL bitcell_st
    private Subckt S110HDDP_edge_stN_FB_left(int N) {
        String name = "S110HDDPH_edge_st" + N  +"_FB_left";
        Subckt edge_stN = new Subckt(name);
        String pinlist = "DBL RWLA[0] RWLA[1] STWLA VDDC VSS WLA-" + (N-1) + "-0 ";
        edge_stN.addOwnPin(pinlist);
        Subckt bitcell = S110HDDP_edge_stN(N);
        Subckt stwla = S110HDDP_bitcell_STWLA();
        Subckt rwl = S110HDDP_bitcell_RWLA();
        edge_stN.addSubcell("DBL net24 STWLA VDDC VSS", stwla);
        edge_stN.addSubcell("net037 DBL RWLA[0] RWLA[1] VDDC VSS", rwl);
        edge_stN.addSubcell("net037 net24 DBL VDDC VSS WLA-" + (N-1) + "-0", bitcell);
        return addSubckt(edge_stN);
    }
    // REDUNDANCY BITCELL
    private Subckt S110HDDP_bitcell2xN_RD(int N) {
        String name = "S110HDDPH_bitcell2x" + N +"_RD";
        Subckt bitcellN_RD = new Subckt(name);
        String pinlist = "BLA-" + (N-1) + "-0 BLB-" + (N-1) + "-0 BLXA-" + (N-1) + "-0 BLXB-" + (N-1) + "-0 VDDC VSS WLA-1-0 WLB-1-0";
        bitcellN_RD.addOwnPin(pinlist);
        Subckt bitcell = S110HDDP_bitcell2x2();
        Subckt strap_half = S110HDDP_blstrap_half();
        for(int i = 0; i < N/2; i++)
            bitcellN_RD.addSubcell("BLA-" + (i*2+1) + "-" + i*2 + " BLB-" + (i*2+1) + "-" + i*2 + " BLXA-" + (i*2+1) + "-" + i*2 + " BLXB-" + (i*2+1) + "-" + i*2 + " VDDC VSS WLA-1-0 WLB-1-0", bitcell);
        for(int i = 0; i < N; i++)
            bitcellN_RD.addSubcell("BLB[" + i + "] BLXB[" + i + "]  VDDC VSS ", strap_half);
        return addSubckt(bitcellN_RD);

    }
     // Redundancy bitcell stwl
     private Subckt S110HDDP_bitcell2x2_STWL() {
        Subckt bitcell_stwl = leaf("S110HDDP_bitcell2x2_STWL");
        if(null== bitcell_stwl) return null;
        final String pinlist = "BB0 BB3 BXB0 BXB3 VDDC VSS WLA[3] WLA[2] WLA[1] WLA[0] WLB[3] WLB[2] WLB[1] WLB[0]";
        bitcell_stwl.addOwnPin(pinlist);
        bitcell_stwl.addSubcell(PinList.NULL(), BITCELL8T());
        return addSubckt(bitcell_stwl);
    }
    /**
     * One 48-row, M-column block. It stacks 24 two-row strips, strip i on WLA and WLB 2i+1..2i
     * over the full bit-line buses, then adds M full straps.
     */
    private Subckt S110HDDP_bitcell48xM(int N,int M) {
        // The assert checks only when assertions are enabled; the loops use N either way, so the
        // name and word lines follow N.
        assert(N==48);
        String name = "S110HDDP_bitcell" + N + "x" + M;
        Subckt bitcellN_M = new Subckt(name);
        final String bnodes0 = "BLA-" + (M-1) + "-0 " + "BLB-" + (M-1) + "-0 ";
        final String bnodes1 = "BLXA-" + (M-1) + "-0 " + "BLXB-" + (M-1) + "-0 ";
        final String bnodes2 = "VDDC VSS ";
        final String bnodes3 = "WLA-" + (N-1) + "-0 " + "WLB-" + (N-1) + "-0";
        String pinlist = bnodes0 + bnodes1 + bnodes2 + bnodes3;
        bitcellN_M.addOwnPin(pinlist);
        Subckt bitcell = S110HDDP_bitcell2xN(M);
        Subckt blstrap = S110HDDP_blstrap();
        for(int i = 0; i < N/2; i++)
            bitcellN_M.addSubcell("BLA-" + (M-1) + "-0 BLB-" + (M-1) + "-0 BLXA-" + (M-1) + "-0 BLXB-" + (M-1) + "-0 VDDC VSS WLA-" + (i*2+1) + "-" + i*2 +" WLB-" + (i*2+1) + "-" + i*2, bitcell);
        // Each strap ties its down and up sides to the same BLB[i] and BLXB[i].
        for(int i = 0; i < M; i++)
            bitcellN_M.addSubcell("BLB[" + i + "] BLB[" + i + "] BLXB[" + i + "] BLXB[" + i + "] VDDC VSS ", blstrap);
        return addSubckt(bitcellN_M);
    }
    /**
     * A top block of N rows plus four redundancy rows, hence N+4 in the name. It places N/2
     * strips, then one 2x2_STWL cell per column on RDWLA-3-0 and RDWLB-3-0.
     */
    private Subckt S110HDDP_bitcellNxM_top(int N,int M) {
        int N_inc = N+4;
        String name = "S110HDDP_bitcell" + N_inc + "x" + M +"_top";
        Subckt bitcellN_M = new Subckt(name);
        final String bnodes0 = "BLA-" + (M-1) + "-0 " + "BLB-" + (M-1) + "-0 ";
        final String bnodes1 = "BLXA-" + (M-1) + "-0 " + "BLXB-" + (M-1) + "-0 ";
        final String bnodes2 = "RDWLA-3-0 RDWLB-3-0 VDDC VSS ";
        final String bnodes3 = "WLA-" + (N-1) + "-0 " + "WLB-" + (N-1) + "-0";
        String pinlist = bnodes0 + bnodes1 + bnodes2 + bnodes3;
        bitcellN_M.addOwnPin(pinlist);
        Subckt bitcell = S110HDDP_bitcell2xN(M);
        Subckt bitcell_stwl = S110HDDP_bitcell2x2_STWL();
        Subckt blstrap_half = S110HDDP_blstrap_half();
        for(int i = 0; i < N/2; i++)
            bitcellN_M.addSubcell("BLA-" + (M-1) + "-0 BLB-" + (M-1) + "-0 BLXA-" + (M-1) + "-0 BLXB-" + (M-1) + "-0 VDDC VSS WLA-" + (i*2+1) + "-" + i*2 +" WLB-" + (i*2+1) + "-" + i*2, bitcell);
        // Each STWL cell's far end, BB3/BXB3, goes to net34/net36 at index M-1-i, so for M=4
        // column 0 uses net34[3].
        for(int i = 0; i < M; i++)
            bitcellN_M.addSubcell("BLB[" + i + "] net34[" + (M-1-i) + "] BLXB[" + i + "] net36[" + (M-1-i) + "] VDDC VSS RDWLA-3-0 RDWLB-3-0", bitcell_stwl);
        // Each net34[i]/net36[i] ends in one half strap, so every column's STWL cell meets exactly
        // one strap.
        for(int i = 0; i < M; i++)
            bitcellN_M.addSubcell("net34[" + i + "] net36[" + i + "] VDDC VSS ", blstrap_half);
        return addSubckt(bitcellN_M);
    }
    // redundancy top
    private Subckt S110HDDP_bitcellNxM_mid_top(int N,int M,int bits) {
        int N_inc = N+4;
        // r is the parity of bits/2 and matters only for M=2. With bits=6, m=3 and r=1, so column
        // 1 takes the _MID buses; with bits=8, m=4 and r=0, so column 0 does.
        int m = bits / 2;
        int r = m % 2;
        String name = "S110HDDP_bitcell" + N_inc + "x" + M +"d"+bits+"_mid_top";
        Subckt bitcellN_M = new Subckt(name);
        final String bnodes0 = "BLA-" + (M-1) + "-0 " + "BLB-" + (M-1) + "-0 ";
        final String bnodes1 = "BLXA-" + (M-1) + "-0 " + "BLXB-" + (M-1) + "-0 ";
        final String bnodes2 = "RDWLA-3-0 " + "RDWLA_MID-3-0 " + "RDWLB-3-0 " + "RDWLB_MID-3-0 " + "VDDC VSS ";
        final String bnodes3 = "WLA-" + (N-1) + "-0 " + "WLB-" + (N-1) + "-0";
        String pinlist = bnodes0 + bnodes1 + bnodes2 + bnodes3;
        bitcellN_M.addOwnPin(pinlist);
        Subckt bitcell = S110HDDP_bitcell2xN(M);
        Subckt bitcell_stwl = S110HDDP_bitcell2x2_STWL();
        Subckt blstrap_half = S110HDDP_blstrap_half();
        for(int i = 0; i < N/2; i++)
            bitcellN_M.addSubcell("BLA-" + (M-1) + "-0 BLB-" + (M-1) + "-0 BLXA-" + (M-1) + "-0 BLXB-" + (M-1) + "-0 VDDC VSS WLA-" + (i*2+1) + "-" + i*2 +" WLB-" + (i*2+1) + "-" + i*2, bitcell);
        if( M == 2){
            if(r!=0){
                bitcellN_M.addSubcell("BLB[" + 1 + "] STRAP[" + 1 + "] BLXB[" + 1 + "] STRAPX[" + 1 + "] VDDC VSS RDWLA_MID-3-0 RDWLB_MID-3-0", bitcell_stwl);
                bitcellN_M.addSubcell("BLB[" + 0 + "] STRAP[" + 0 + "] BLXB[" + 0 + "] STRAPX[" + 0 + "] VDDC VSS RDWLA-3-0 RDWLB-3-0", bitcell_stwl);
            } else {
                bitcellN_M.addSubcell("BLB[" + 0 + "] STRAP[" + 0 + "] BLXB[" + 0 + "] STRAPX[" + 0 + "] VDDC VSS RDWLA_MID-3-0 RDWLB_MID-3-0", bitcell_stwl);
                bitcellN_M.addSubcell("BLB[" + 1 + "] STRAP[" + 1 + "] BLXB[" + 1 + "] STRAPX[" + 1 + "] VDDC VSS RDWLA-3-0 RDWLB-3-0", bitcell_stwl);
            }
        } else {
            // For any M other than 2, column 0 takes the _MID buses and the rest take RDWLA/RDWLB.
            for(int i = 0; i < M; i++){
                if( i == 0)
                    bitcellN_M.addSubcell("BLB[" + i + "] STRAP[" + i + "] BLXB[" + i + "] STRAPX[" + i + "] VDDC VSS RDWLA_MID-3-0 RDWLB_MID-3-0", bitcell_stwl);
                else
                    bitcellN_M.addSubcell("BLB[" + i + "] STRAP[" + i + "] BLXB[" + i + "] STRAPX[" + i + "] VDDC VSS RDWLA-3-0 RDWLB-3-0", bitcell_stwl);
            }
        }
        for(int i = 0; i < M; i++)
            bitcellN_M.addSubcell("STRAP[" + i + "] STRAPX[" + i + "] VDDC VSS ", blstrap_half);
        return addSubckt(bitcellN_M);
    }
    /**
     * One data bit's M-column array of N rows. The redundancy strip comes first, then 48-row
     * blocks, then a top block carrying the four RDWL lines, split the same way as the edge
     * column. Here the block loop runs from i=1 and slices WL-(48i-1)-(48(i-1)). For N=144 (n=3,
     * m=0): blocks on 47-0 and 95-48, then top(48) on 143-96. For N=120: blocks on 47-0 and 95-48,
     * then top(24) on 119-96.
     */
    private Subckt S110HDDP_arrayNxM(int N,int M) {
        String name = "S110HDDP_array" + N + "x" + M;
        Subckt arrayNxM = new Subckt(name);

        final String bnodes0 = "BLA-" + (M-1) + "-0 " + "BLB-" + (M-1) + "-0 ";
        final String bnodes1 = "BLXA-" + (M-1) + "-0 " + "BLXB-" + (M-1) + "-0 ";
        final String bnodes2 = "RDWLA-3-0 RDWLB-3-0 RWLA[0] RWLA[1] RWLB[0] RWLB[1] VDDC VSS ";
        final String bnodes3 = "WLA-" + (N-1) + "-0 " + "WLB-" + (N-1) + "-0";
        String pinlist = bnodes0 + bnodes1 + bnodes2 + bnodes3;
        arrayNxM.addOwnPin(pinlist);
        int m = N%48 ;
        int n = N/48 ;
        Subckt bitcell = S110HDDP_bitcell48xM(48,M);
        Subckt bitcell_top = S110HDDP_bitcellNxM_top(m,M);
        Subckt bitcell_48 = S110HDDP_bitcellNxM_top(48,M);
        Subckt bitcell_RD = S110HDDP_bitcell2xN_RD(M);
        // The strip's two word lines per port come from RWLA[0..1] and RWLB[0..1] by position.
        arrayNxM.addSubcell("BLA-" + (M-1) + "-0 BLB-" + (M-1) + "-0 BLXA-" + (M-1) + "-0 BLXB-" + (M-1) + "-0 VDDC VSS RWLA[0] RWLA[1] RWLB[0] RWLB[1]", bitcell_RD);

        if( n == 0)
            arrayNxM.addSubcell("BLA-" + (M-1) + "-0 BLB-" + (M-1) + "-0 BLXA-" + (M-1) + "-0 BLXB-" + (M-1) + "-0 RDWLA-3-0  RDWLB-3-0 VDDC VSS WLA-"+(N-1)+"-0 WLB-" + (N-1) +"-0", bitcell_top);
        else if( n == 1 && m== 0 )
            arrayNxM.addSubcell("BLA-" + (M-1) + "-0 BLB-" + (M-1) + "-0 BLXA-" + (M-1) + "-0 BLXB-" + (M-1) + "-0 RDWLA-3-0  RDWLB-3-0 VDDC VSS WLA-"+(N-1)+"-0 WLB-" + (N-1) +"-0", bitcell_48);
        else if( n > 1 && m== 0 ){
            for(int i = 1; i < n; i++)
                arrayNxM.addSubcell("BLA-" + (M-1) + "-0 BLB-" + (M-1) + "-0 BLXA-" + (M-1) + "-0 BLXB-" + (M-1) + "-0 VDDC VSS WLA-" + (i*48-1) + "-" + (i-1)*48 + " WLB-" + (i*48-1) + "-" + (i-1)*48, bitcell);
            arrayNxM.addSubcell("BLA-" + (M-1) + "-0 BLB-" + (M-1) + "-0 BLXA-" + (M-1) + "-0 BLXB-" + (M-1) + "-0 RDWLA-3-0  RDWLB-3-0 VDDC VSS WLA-"+(N-1)+"-" + (N-48) +" WLB-" + (N-1) +"-" + (N-48), bitcell_48);
        } else if( n >= 1 && m!= 0){
            for(int i = 1; i < n+1; i++)
                arrayNxM.addSubcell("BLA-" + (M-1) + "-0 BLB-" + (M-1) + "-0 BLXA-" + (M-1) + "-0 BLXB-" + (M-1) + "-0 VDDC VSS WLA-" + (i*48-1) + "-" + (i-1)*48 + " WLB-" + (i*48-1) + "-" + (i-1)*48, bitcell);
            arrayNxM.addSubcell("BLA-" + (M-1) + "-0 BLB-" + (M-1) + "-0 BLXA-" + (M-1) + "-0 BLXB-" + (M-1) + "-0 RDWLA-3-0  RDWLB-3-0 VDDC VSS WLA-"+(N-1)+"-" + n*48 +" WLB-" + (N-1) +"-" + n*48, bitcell_top);
        }
        return addSubckt(arrayNxM);
    }
    /**
     * The same layout as arrayNxM, except that the top block is the mid-top variant, so the
     * RDWLA_MID and RDWLB_MID buses and bits reach it; bits only selects which column takes the
     * _MID buses.
     */
    private Subckt S110HDDP_arrayNxM_mid(int N,int M,int bits) {
        String name = "S110HDDP_array" + N + "x" + M + "_mid";
        Subckt arrayNxM = new Subckt(name);

        final String bnodes0 = "BLA-" + (M-1) + "-0 " + "BLB-" + (M-1) + "-0 ";
        final String bnodes1 = "BLXA-" + (M-1) + "-0 " + "BLXB-" + (M-1) + "-0 ";
        final String bnodes2 = "RDWLA-3-0 " + "RDWLA_MID-3-0 " + "RDWLB-3-0 " + "RDWLB_MID-3-0 " + "RWLA[0] RWLA[1] RWLB[0] RWLB[1] " + "VDDC VSS ";
        final String bnodes3 = "WLA-" + (N-1) + "-0 " + "WLB-" + (N-1) + "-0";
        String pinlist = bnodes0 + bnodes1 + bnodes2 + bnodes3;
        arrayNxM.addOwnPin(pinlist);
        int m = N%48 ;
        int n = N/48 ;
        Subckt bitcell = S110HDDP_bitcell48xM(48,M);
        Subckt bitcell_top = S110HDDP_bitcellNxM_mid_top(m,M,bits);
        Subckt bitcell_48 = S110HDDP_bitcellNxM_mid_top(48,M,bits);
        Subckt bitcell_RD = S110HDDP_bitcell2xN_RD(M);
        arrayNxM.addSubcell("BLA-" + (M-1) + "-0 BLB-" + (M-1) + "-0 BLXA-" + (M-1) + "-0 BLXB-" + (M-1) + "-0 VDDC VSS RWLA[0] RWLA[1] RWLB[0] RWLB[1]", bitcell_RD);

        if( n == 0)
            arrayNxM.addSubcell("BLA-" + (M-1) + "-0 BLB-" + (M-1) + "-0 BLXA-" + (M-1) + "-0 BLXB-" + (M-1) + "-0 RDWLA-3-0 RDWLA_MID-3-0 RDWLB-3-0 RDWLB_MID-3-0 VDDC VSS WLA-"+(N-1)+"-0 WLB-" + (N-1) +"-0", bitcell_top);
        else if( n == 1 && m== 0 )
            arrayNxM.addSubcell("BLA-" + (M-1) + "-0 BLB-" + (M-1) + "-0 BLXA-" + (M-1) + "-0 BLXB-" + (M-1) + "-0 RDWLA-3-0 RDWLA_MID-3-0 RDWLB-3-0 RDWLB_MID-3-0 VDDC VSS WLA-"+(N-1)+"-0 WLB-" + (N-1) +"-0", bitcell_48);
        else if( n > 1 && m== 0 ){
            for(int i = 1; i < n; i++)
                arrayNxM.addSubcell("BLA-" + (M-1) + "-0 BLB-" + (M-1) + "-0 BLXA-" + (M-1) + "-0 BLXB-" + (M-1) + "-0 VDDC VSS WLA-" + (i*48-1) + "-" + (i-1)*48 + " WLB-" + (i*48-1) + "-" + (i-1)*48, bitcell);
            arrayNxM.addSubcell("BLA-" + (M-1) + "-0 BLB-" + (M-1) + "-0 BLXA-" + (M-1) + "-0 BLXB-" + (M-1) + "-0 RDWLA-3-0 RDWLA_MID-3-0 RDWLB-3-0 RDWLB_MID-3-0 VDDC VSS WLA-"+(N-1)+"-" + (N-48) +" WLB-" + (N-1) +"-" + (N-48), bitcell_48);
        } else if( n >= 1 && m!= 0){
            for(int i = 1; i < n+1; i++)
                arrayNxM.addSubcell("BLA-" + (M-1) + "-0 BLB-" + (M-1) + "-0 BLXA-" + (M-1) + "-0 BLXB-" + (M-1) + "-0 VDDC VSS WLA-" + (i*48-1) + "-" + (i-1)*48 + " WLB-" + (i*48-1) + "-" + (i-1)*48, bitcell);
            arrayNxM.addSubcell("BLA-" + (M-1) + "-0 BLB-" + (M-1) + "-0 BLXA-" + (M-1) + "-0 BLXB-" + (M-1) + "-0 RDWLA-3-0 RDWLA_MID-3-0 RDWLB-3-0 RDWLB_MID-3-0 VDDC VSS WLA-"+(N-1)+"-" + n*48 +" WLB-" + (N-1) +"-" + n*48, bitcell_top);
        }
        return addSubckt(arrayNxM);
    }
    /**
     * The right half of the array is two right feedback columns plus bits copies of arrayNxM, with
     * copy i on bit-line columns i*M through (i+1)*M-1. For bits=4 and M=8, copy 2 takes
     * BLA-23-16.
     */
    private Subckt S110HDDP_arrayNxM_right(int N,int M,int bits) {
        String name = "S110HDDP_arrayX" + N + "Y" + M + "D" + bits + "_right";
        Subckt arrayNxM = new Subckt(name);

        final String bnodes0 = "BLA-" + (bits*M-1) + "-0 " + "BLB-" + (bits*M-1) + "-0 ";
        final String bnodes1 = "BLXA-" + (bits*M-1) + "-0 " + "BLXB-" + (bits*M-1) + "-0 ";
        final String bnodes2 = "RWLA[0] RWLA[1] RWLB[0] RWLB[1] STWLA STWLB VDDC VSS ";
        final String bnodes3 = "WLA-" + (N-1) + "-0 " + "WLB-" + (N-1) + "-0 ";
        final String bnodes4 = "DBL";
        String pinlist = bnodes0 + bnodes1 + bnodes2 + bnodes3 + bnodes4;
        arrayNxM.addOwnPin(pinlist);
        Subckt fb = S110HDDP_edge_stN_FB_right(N);
        Subckt bitcell = S110HDDP_arrayNxM(N,M);
        // Both feedback columns take STWLA and RWLA, but only the second drives the DBL pin; the
        // first ends on the internal net45.
        arrayNxM.addSubcell("net45 RWLA[0] RWLA[1] STWLA VDDC VSS WLA-"+(N-1)+"-0", fb);
        arrayNxM.addSubcell("DBL RWLA[0] RWLA[1] STWLA VDDC VSS WLA-"+(N-1)+"-0", fb);
        for(int i=0;i<bits;i++)
            arrayNxM.addSubcell("BLA-" + ((i+1)*M-1) + "-" + i*M + " BLB-" + ((i+1)*M-1) + "-" + i*M + " BLXA-" + ((i+1)*M-1) + "-" + i*M + " BLXB-" + ((i+1)*M-1) + "-" + i*M + " VSS STWLA VSS VSS VSS STWLB VSS VSS RWLA[0] RWLA[1] RWLB[0] RWLB[1] VDDC" + " VSS WLA-" + (N-1) + "-0 " + "WLB-" + (N-1) + "-0", bitcell);
        return addSubckt(arrayNxM);
    }
    /**
     * The left half uses the same layout, but copy bits/2 is the mid array.
     */
    private Subckt S110HDDP_arrayNxM_left(int N,int M,int bits) {
        String name = "S110HDDP_arrayX" + N + "Y" + M + "D" + bits +  "_left";
        Subckt arrayNxM = new Subckt(name);
        
        String pinlist = "BLA-"+(bits*M-1)+"-0 " + "BLB-"+(bits*M-1)+"-0 " + "BLXA-"+(bits*M-1)+"-0 " + "BLXB-"+(bits*M-1)+"-0 " + "RWLA[0] RWLA[1] RWLB[0] RWLB[1] STWLA STWLB " + "VDDC VSS " + "WLA-" + (N-1) + "-0 " + "WLB-" + (N-1) + "-0 " + "DBL";
        arrayNxM.addOwnPin(pinlist);
        // m selects the middle copy. For bits=5, copies 0 and 1 ground all eight RDWL lines, copy
        // 2 is the mid array, and copies 3 and 4 drive two of each four lines. For bits=1, copy 0
        // is the mid array.
        int m = bits/2;
        Subckt fb = S110HDDP_edge_stN_FB_left(N);
        Subckt bitcell = S110HDDP_arrayNxM(N,M);
        Subckt mid = S110HDDP_arrayNxM_mid(N,M,bits);
        // This first feedback column ties its STWLA pin to VSS and ends on net52; the second
        // drives DBL.
        arrayNxM.addSubcell("net52 RWLA[0] RWLA[1] VSS VDDC VSS WLA-"+(N-1)+"-0", fb);
        arrayNxM.addSubcell("DBL RWLA[0] RWLA[1] STWLA VDDC VSS WLA-"+(N-1)+"-0", fb);
        for(int i=0;i<bits;i++){
            if(i == m){
                // The pin order is RDWLA, RDWLA_MID, RDWLB, RDWLB_MID. Each bus carries STWLA or
                // STWLB on its middle two lines.
                arrayNxM.addSubcell("BLA-" + ((i+1)*M-1) + "-" + i*M + " BLB-" + ((i+1)*M-1) + "-" + i*M + " BLXA-" + ((i+1)*M-1) + "-" + i*M + " BLXB-" + ((i+1)*M-1) + "-" + i*M + " VSS STWLA STWLA VSS VSS STWLA STWLA VSS VSS STWLB STWLB VSS VSS STWLB STWLB VSS RWLA[0] RWLA[1] RWLB[0] RWLB[1] VDDC" + " VSS WLA-" + (N-1) + "-0 " + "WLB-" + (N-1) + "-0", mid);
            } else if( i > m){
                // Copies above the middle get VSS STWLA STWLA VSS on RDWLA and VSS STWLB STWLB VSS
                // on RDWLB.
                arrayNxM.addSubcell("BLA-" + ((i+1)*M-1) + "-" + i*M + " BLB-" + ((i+1)*M-1) + "-" + i*M + " BLXA-" + ((i+1)*M-1) + "-" + i*M + " BLXB-" + ((i+1)*M-1) + "-" + i*M + " VSS STWLA STWLA VSS VSS STWLB STWLB VSS RWLA[0] RWLA[1] RWLB[0] RWLB[1] VDDC" + " VSS WLA-" + (N-1) + "-0 " + "WLB-" + (N-1) + "-0", bitcell);
            } else{
                arrayNxM.addSubcell("BLA-" + ((i+1)*M-1) + "-" + i*M + " BLB-" + ((i+1)*M-1) + "-" + i*M + " BLXA-" + ((i+1)*M-1) + "-" + i*M + " BLXB-" + ((i+1)*M-1) + "-" + i*M + " VSS VSS VSS VSS VSS VSS VSS VSS RWLA[0] RWLA[1] RWLB[0] RWLB[1] VDDC" + " VSS WLA-" + (N-1) + "-0 " + "WLB-" + (N-1) + "-0", bitcell);
            }
        }
        return addSubckt(arrayNxM);
    }
    /**
     * Assembles the macro for X rows, mux M and D data bits. It places tie cells, row-redundancy
     * decoders, SOP cells, left and right sense-amp rows, left and right arrays, one row decoder
     * per port and one logic block per port, all joined by shared net names. The data bits split
     * with the larger half on the left. The name and top pins grow with the bytewrite, redundancy
     * and sop flags, and the inherited S field is set here before the pin string reads it.
     */
    private Subckt S110HDDP_XNYMDB(int X, int M, int D) {
        String name = "S013HDDP_X" + X + "Y" + M + "D" + D;
        String bwen = "";
        String bwen_l = "";
        String bwen_r = "";
        String tie_str_10 = "";
        String tie_str_32 = "";
        // For D=9, bits_l is 5 and bits_r is 4, so the left half holds bits 4..0 and the right
        // half bits 8..5.
        int bits_l = D/2 + D%2;
        int bits_r = D/2 ;
        // With bytewrite, the per-bit enables come from the top BWENA/BWENB buses: for D=9 the
        // right half gets BWENA-8-5 and the left half BWENA-4-0.
        if(bytewrite){
            name += "_BW";
            bwen = "BWENA-" + (D-1) + "-0 " + "BWENB-"  + (D-1) + "-0" ;
            bwen_r = "BWENA-" + (D-1) + "-"+ (D-bits_r) + " " + "BWENB-" + (D-1) + "-"+(D-bits_r);
            bwen_l = "BWENA-" + (bits_l-1) + "-0 " + "BWENB-" + (bits_l-1) + "-0";
        } else {
            bwen = "";
            // Without bytewrite, each enable line is tied low. The right string lists bits_r
            // copies of TieLA and then bits_r copies of TieLB (D-bits_l equals bits_r), and the
            // left string does the same with bits_l copies, filling the sense-amp rows' BWENA and
            // BWENB buses by position.
            for(int i=bits_l;i<D;i++)
                bwen_r += " TieLA ";
            for(int i=bits_l;i<D;i++)
                bwen_r += " TieLB ";

            for(int i=0;i<bits_l;i++)
                bwen_l += " TieLA ";
            for(int i=0;i<bits_l;i++)
                bwen_l += "  TieLB ";
        }
        // redundancy only changes the name; the redundancy cells are placed either way.
        if(redundancy){
            name += "_RDE";
        }
        // With sop, S adds S-3-0 and VMINE to the top pins. tie_str_10 routes S-1-0 and VMINE to
        // the logic blocks, and tie_str_32 routes S[3] and S[2] to the SOP cells.
        if(sop){
            S = "S-3-0 VMINE";
            name += "_S";
            tie_str_10 = "S-1-0 VMINE";
            tie_str_32 = "S[3] S[2]";
        }else{
             // S is empty here, so the top gets no S or VMINE pins.
             S = ""; 
             if(X>=32 && X<=64){
                tie_str_10 = "TIE_HIGH TIE_HIGH";
                tie_str_32 = "TIE_HIGH TIE_HIGH";
             } else if(X>64 && X<=128){
                tie_str_10 = "TIE_HIGH TIE_HIGH";
                tie_str_32 = "TIE_HIGH TIE_HIGH";
            } else {
                tie_str_10 = "TIE_HIGH TIE_HIGH";
                tie_str_32 = "TIE_HIGH TIE_HIGH";
            }
        }
        Subckt x = new Subckt(name);
        // The address width is log2(X*M) rounded up. The log goes through a string to a float, is
        // rounded, and is bumped by one when the rounded value falls below the exact log. For
        // X=256 and M=8, log2(2048)=11 with no bump. For X=320 and M=2, log2(640)≈9.32 rounds to 9
        // and is bumped to 10. For X=384 and M=4, log2(1536)≈10.58 rounds to 11 and stays.
        double add1 = Math.log(X*M)/Math.log(2.0);
        String sadd = String.valueOf(add1);
        float add2 = Float.parseFloat(sadd);
        int address = Math.round(add2);
        // round up to the next whole address bit
        if(address<add1) address++;
        // The top pins are both address buses, the optional BWEN buses, chip enables, clocks, data
        // in and out per port, the optional S and VMINE pins, the supplies VDDP, VDDC and VSS, and
        // the write enables.
        String bpins = "AA-"+(address-1)+"-0 AB-"+(address-1)+"-0 " + bwen + " CENA CENB CLKA CLKB DA-"+(D-1)+"-0 DB-"+(D-1)+"-0 QA-"+(D-1)+"-0 QB-"+(D-1)+"-0 " + S + " VDDP VDDC VSS WENA WENB";
                 
        String pinlist = bpins;
        
        x.addOwnPin(pinlist);
        // All 34 pull-down ties per port drive the single net TieLA or TieLB, the low constant
        // used throughout; one TieH per port drives TieHA or TieHB.
        for(int i=0;i<34;i++)
            x.addSubcell("VDDP VSS TieLA", S110HDDP_TieL());
        for(int i=0;i<34;i++)
           x.addSubcell("VDDP VSS TieLB", S110HDDP_TieL());
        x.addSubcell("TieHA VDDP VSS ", S110HDDP_TieH());
        x.addSubcell("TieHB VDDP VSS ", S110HDDP_TieH());
        // Each port's row-redundancy decoder drives RWLA or RWLB, with CLK and RDE on the low tie
        // and CLKX and WLCKX on the high tie.
        x.addSubcell("TieLA TieHA TieLA RWLA VDDP VSS TieHA", S110HDDP_RWL_DEC());
        x.addSubcell("TieLB TieHB TieLB RWLB VDDP VSS TieHB", S110HDDP_RWL_DEC());
        // Both SOP cells take S[3] and S[2] from TieHB, or from the top S pins with sop.
        x.addSubcell("DBLA EMCLKA " + (sop ? tie_str_32 : "TieHB TieHB") + " STWLA VDDP VSS", S110HDDP_SOP());
        x.addSubcell("DBLB EMCLKB " + (sop ? tie_str_32 : "TieHB TieHB") + " STWLB VDDP VSS", S110HDDP_SOP());

        // The left sense-amp row takes columns bits_l*M-1..0 and data bits bits_l-1..0, and the
        // right row takes the rest. For D=9 and M=8, the left row gets BLA-39-0 and DA-4-0, the
        // right row BLA-71-40 and DA-8-5. By position, DCTRCLK* land on CLK*, DA/DB on DATA and
        // QA/QB on DOUT.
        String ymuxl_pin = "BLA-"+(bits_l*M-1)+"-0 BLB-"+(bits_l*M-1)+"-0 BLXA-"+(bits_l*M-1)+"-0 BLXB-"+(bits_l*M-1)+"-0 " + bwen_l + " DCTRCLKA DCTRCLKB DCTRCLKXA DCTRCLKXB DA-"+(bits_l-1)+"-0 DB-"+(bits_l-1)+"-0 QA-"+(bits_l-1)+"-0 QB-"+(bits_l-1)+"-0 " 
            + " SACK1A SACK1B SACK4A SACK4B VDDP VSS WEA WEB ";
        String ymuxr_pin = "BLA-"+(D*M-1)+"-"+bits_l*M+" BLB-"+(D*M-1)+"-" + bits_l*M +" BLXA-"+(D*M-1)+"-" + bits_l*M + " BLXB-"+(D*M-1)+"-" + bits_l*M 
            + " " + bwen_r + " DCTRCLKA DCTRCLKB DCTRCLKXA DCTRCLKXB DA-"+(D-1)+"-"+bits_l+" DB-"+(D-1)+"-"+bits_l+" QA-"+(D-1)+"-"+bits_l+" QB-"+(D-1)+"-"+bits_l 
            +" SACK1A SACK1B SACK4A SACK4B VDDP VSS WEA WEB ";
        // yxa_b appends the YX buses at the width each mux uses: 3-0 for M=4, 1-0 for M=2 and 7-0
        // otherwise, with YAXA/YAXB added for M=16, matching YMXNSAWR_O's own pins.
        String yxa_b = ""; 
        yxa_b = (M==4) ? "YXA-3-0 YXB-3-0" : "YXA-7-0 YXB-7-0";
        if(M==16) yxa_b += " YAXA YAXB ";
        if(M==2) yxa_b = "YXA-1-0 YXB-1-0";
        x.addSubcell(ymuxl_pin + yxa_b, S110HDDP_YMXNSAWR_O(M,bits_l,"left"));
        x.addSubcell(ymuxr_pin + yxa_b, S110HDDP_YMXNSAWR_O(M,bits_r,"right"));
        // By position, RWLA[0] and RWLB[0] are grounded, while RWLA[1] and RWLB[1] take the
        // decoder outputs; STWLA and STWLB come from the SOP cells, and DBLA and DBLB are the
        // dummy bit lines shared with each port's SOP and logic blocks.
        String arrayl_pin = "BLA-"+(bits_l*M-1)+"-0 BLB-"+(bits_l*M-1)+"-0 BLXA-"+(bits_l*M-1)+"-0 BLXB-"+(bits_l*M-1)+"-0 " + "VSS RWLA VSS RWLB STWLA STWLB " + "VDDC VSS " + "WLA-" + (X-1) + "-0 " + "WLB-" + (X-1) + "-0 " + "DBLA";
        String arrayr_pin = "BLA-"+(D*M-1)+"-"+(bits_l*M)+" BLB-"+(D*M-1)+"-" + (bits_l*M) +" BLXA-"+(D*M-1)+"-" + (bits_l*M) + " BLXB-"+(D*M-1)+"-" + (bits_l*M) + " VSS RWLA VSS RWLB STWLA STWLB " 
                        + "VDDC VSS " + "WLA-" + (X-1) + "-0 " + "WLB-" + (X-1) + "-0 " + "DBLB";
        x.addSubcell(arrayl_pin, S110HDDP_arrayNxM_left(X,M,bits_l));
        x.addSubcell(arrayr_pin, S110HDDP_arrayNxM_right(X,M,bits_r));
        // These repeat XDECN's width formulas so the strings line up with its own pins; for X=256
        // they give PXBA-3-0 and PXCA-1-0.
        int xdec = X/8;
        String pxb = "";
        String pxc = "";
        pxb = "PXBA-" + ((xdec-1)/4>3?3:(xdec-1)/4) + "-0" ;
        pxc = "PXCA-" + (xdec-1)/16 + "-0" ;
        final String xdec_pinsA = "FCKXA-7-0 VDDP VSS WLA-"+(X-1)+"-0 PXAA-3-0 " + pxb + " " + pxc ;
        // Port B's pins replace every "A-" with "B-", which turns FCKXA-, WLA-, PXAA-, PXBA- and
        // PXCA- into their B names; VDDP and VSS contain no "A-".
        final String xdec_pinsB = xdec_pinsA.replaceAll("A-","B-");
        x.addSubcell(xdec_pinsA, S110HDDP_XDECN(X));
        x.addSubcell(xdec_pinsB, S110HDDP_XDECN(X));
        // A_pin and B_pin build 13 entries for the logic block's A-12-0 bus. Leading low ties pad
        // the address, and when M is below 16, further low ties sit between the upper address bits
        // and the log2(M) low bits. The thresholds 13, 12, 11 and 10 make each case add up to 13.
        String A_pin = "" , B_pin = "";
        if(M ==16){
            if(address < 13){
                // M=16: 13-address ties, then AA-(address-1)-0; for address=11 that is two ties
                // plus 11 bits.
                for(int i=12;i>address-1;i--){
                    A_pin += " TieLA ";
                    B_pin += " TieLB ";
                }
            }
            A_pin += " AA-"+(address-1)+"-0";
            B_pin += " AB-"+(address-1)+"-0";
        }else if(M ==8){
            if(address < 12){
                for(int i=11;i>address-1;i--){
                    A_pin += " TieLA ";
                    B_pin += " TieLB ";
                }
            }
            // M=8: 12-address ties, then address-3 upper bits, one tie and three low bits; for
            // address=11 that is 1+8+1+3=13.
            A_pin += " AA-"+(address-1)+"-3"+" TieLA AA-2-0";
            B_pin += " AB-"+(address-1)+"-3"+" TieLB AB-2-0";
        }else if(M ==4){
            if(address < 11){
                for(int i=10;i>address-1;i--){
                    A_pin += " TieLA ";
                    B_pin += " TieLB ";
                }
            }
            // M=4: 11-address ties, then address-2 upper bits, two ties and two low bits; for
            // address=10 that is 1+8+2+2=13.
            A_pin += " AA-"+(address-1)+"-2"+" TieLA TieLA AA-1-0";
            B_pin += " AB-"+(address-1)+"-2"+" TieLB TieLB AB-1-0";
        }else if(M ==2){
            if(address < 10){
                for(int i=9;i>address-1;i--){
                    A_pin += " TieLA ";
                    B_pin += " TieLB ";
                }
            }
            // M=2: 10-address ties, then address-1 upper bits, three ties and AA[0]; for
            // address=10 that is 0+9+3+1=13.
            A_pin += " AA-"+(address-1)+"-1"+" TieLA TieLA TieLA AA[0]";
            B_pin += " AB-"+(address-1)+"-1"+" TieLB TieLB TieLB AB[0]";
        }
        // Connections follow S110HDDP_LEAFCELL_LOGIC's pin order by position. DBLA lands on FB,
        // the TieHA pair on S-1-0 and the two TieLA on VMINE and RDE; with sop, S-1-0 and VMINE
        // take the top pins of those names. A_pin must fill A-12-0 exactly.
        String logic_pinA = "CENA CLKA DCTRCLKA DCTRCLKXA EMCLKA DBLA FCKXA-7-0 PXAA-3-0 PXBA-3-0 PXCA-3-0 " + (sop ? tie_str_10 : "TieHA TieHA TieLA") + " TieLA SACK1A SACK4A VDDP VSS WEA WENA" + A_pin + " YAXA YXA-7-0 ";
        x.addSubcell(logic_pinA, S110HDDP_LEAFCELL_LOGIC());
        String logic_pinB = "CENB CLKB DCTRCLKB DCTRCLKXB EMCLKB DBLB FCKXB-7-0 PXAB-3-0 PXBB-3-0 PXCB-3-0 " + (sop ? tie_str_10 : "TieHB TieHB TieLB") + " TieLB SACK1B SACK4B VDDP VSS WEB WENB" + B_pin + " YAXB YXB-7-0 ";
        x.addSubcell(logic_pinB, S110HDDP_LEAFCELL_LOGIC());
        // The builders it calls register their cells through addSubckt, but the top cell is
        // returned directly.
        return x;
    }

    /**
     * x is the row count, mux the column mux and bits the data width, all passed on to the top
     * builder.
     */
    @Override
    protected Subckt top( int x,  int mux,  int bits){
        return S110HDDP_XNYMDB( x,  mux,  bits);
    }
}
