/*
 * Builds a hierarchy of subcircuit definitions for a memory macro from the bottom up. Each private
 * builder creates one cell, declares its pins with addOwnPin, creates its children by calling
 * their builders, and returns what addSubckt gives back. Fixed cells start from leaf(name) and
 * return null when leaf yields null. Size-dependent cells (bitcell columns, edge caps, array
 * slices, row decoders) start from new Subckt and have connection strings computed from rows, mux
 * and bits. top wraps S110HDSP_XNYMDB, which wires discharge cells, right and left array halves,
 * the STWL decoder, the logic block and the row decoder. The shared field BWEN is rewritten by
 * several builders, so each one that sets it reads it before calling another builder.
 */
package cdl;

public class S110HDSP_CDL extends S110HDSPMemNetlist {
    
/* Leaf cells */

private Subckt nand2() {
    // Each fixed cell follows this pattern. leaf(name) supplies the Subckt, and a null result ends
    // the method with null before any pins are added. Otherwise the pin string is attached and the
    // cell goes to addSubckt, whose return value becomes the result.
    Subckt subckt = leaf("nand2");

    if (subckt == null) {
        return null;
    }

    // The pins come first, then name=value parameter tokens; both travel in the same string passed
    // to addOwnPin.
    String pinlist = "A B VDD VSS Y pw=1u pl=130.0n nw=1u nl=130.0n";
    subckt.addOwnPin(pinlist);

    return addSubckt(subckt);
}

private Subckt nand3() {
    // Same shape as nand2, with a third input C ahead of the supplies and the same parameter
    // tokens after Y.
    Subckt subckt = leaf("nand3");

    if (subckt == null) {
        return null;
    }

    String pinlist = "A B C VDD VSS Y pw=1u pl=130.0n nw=1u nl=130.0n";
    subckt.addOwnPin(pinlist);

    return addSubckt(subckt);
}

private Subckt nand4() {
    // Four inputs A to D; S110HDSP_LEAFCELL_XDEC is the only builder that instantiates this gate.
    Subckt subckt = leaf("nand4");

    if (subckt == null) {
        return null;
    }

    String pinlist = "A B C D VDD VSS Y pw=1u pl=130.0n nw=1u nl=130.0n";
    subckt.addOwnPin(pinlist);

    return addSubckt(subckt);
}

private Subckt inv() {
    // Single input A and output Y with the same kind of parameter tokens; nearly every composite
    // cell below includes one.
    Subckt subckt = leaf("inv");
    if (subckt == null) {
        return null;
    }

    String pinlist = "A VDD VSS Y pw=1u pl=130n nw=1u nl=130n";
    subckt.addOwnPin(pinlist);

    return addSubckt(subckt);
}

private Subckt nor2() {
    Subckt subckt = leaf("nor2");
    if (subckt == null) {
        return null;
    }

    String pinlist = "A B VDD VSS Y pw=1u pl=130n nw=1u nl=130n";
    subckt.addOwnPin(pinlist);

    return addSubckt(subckt);
}

private Subckt tgate() {
    // Beside A and Y the gate declares both EN and ENX pins, and the same parameter tokens follow
    // the supplies.
    Subckt subckt = leaf("tgate");
    if (subckt == null) {
        return null;
    }

    String pinlist = "A EN ENX VDD VSS Y pw=1u pl=130n nw=1u nl=130n";
    subckt.addOwnPin(pinlist);

    return addSubckt(subckt);
}

private Subckt S110HDSP_LEAFCELL_DischargeCells() {
    Subckt subckt = leaf("S110HDSP_LEAFCELL_DischargeCells");
    if (subckt == null) {
        return null;
    }

    // The S pins are listed one by one rather than as a bus; XNYMDB connects this cell with the
    // string DBL STWL OP-2-0 VDD VSS.
    String pinlist = "DUM_BL EMCLK S[2] S[1] S[0] VDD VSS";
    subckt.addOwnPin(pinlist);

    return addSubckt(subckt);
}

private Subckt S110HDSP_LEAFCELL_BWTieL() {
    Subckt subckt = leaf("S110HDSP_LEAFCELL_BWTieL");
    if (subckt == null) {
        return null;
    }
    // Only S110HDSP_LEAFCELL_YMXNSAWR instantiates this cell, and only when bytewrite is false.
    String pinlist = "TieL VDD VSS";
    subckt.addOwnPin(pinlist);
    
    return addSubckt(subckt);     
}

private Subckt S110HDSP_LEAFCELL_SA_Y16Y32() {
    Subckt subckt = leaf("S110HDSP_LEAFCELL_SA_Y16Y32");
    if (subckt == null) {
        return null;
    }
    // Shared by the 16- and 32-way YMXNSAWR blocks; it differs from SA8 by the extra ZPRCCK pin.
    // Its inv and nand2 children are registered with PinList.NULL() instead of a connection
    // string.
    String pinlist = "DB DBX DOUT VDD VSS ZPRCCK ck1 ck4";
    subckt.addOwnPin(pinlist);
    subckt.addSubcell(PinList.NULL(), inv());
    subckt.addSubcell(PinList.NULL(), nand2());
    return addSubckt(subckt);
}

private Subckt S110HDSP_LEAFCELL_SA8() {
    Subckt subckt = leaf("S110HDSP_LEAFCELL_SA8");
    if (subckt == null) {
        return null;
    }
    // Used only when YMXNSAWR is built for mux 8.
    String pinlist = "DB DBX DOUT VDD VSS ck1 ck4";
    subckt.addOwnPin(pinlist);
    subckt.addSubcell(PinList.NULL(), inv());
    subckt.addSubcell(PinList.NULL(), nand2());
    return addSubckt(subckt);
}

private Subckt S110HDSP_LEAFCELL_DATAIN() {
    Subckt subckt = leaf("S110HDSP_LEAFCELL_DATAIN");
    if (subckt == null) {
        return null;
    }
    // Every YMXNSAWR block adds this cell whatever the mux width, which is why its BWEN pin is
    // present even without byte write.
    String pinlist = "BWEN CLK CLKX D DATA DX VDD VSS WE";
    subckt.addOwnPin(pinlist);
    subckt.addSubcell(PinList.NULL(), inv());
    subckt.addSubcell(PinList.NULL(), tgate());
    subckt.addSubcell(PinList.NULL(), nand2());
    return addSubckt(subckt);
}

private Subckt S110HDSP_LEAFCELL_YDEC4() {
    Subckt subckt = leaf("S110HDSP_LEAFCELL_YDEC4");

    if (subckt == null) {
      return null;
    }
    
    // Declares two YAX inputs and four ZX pins; S110HDSP_LEAFCELL_YMUX32 is its only user.
    String pinlist = "VDD VSS YAX[1] YAX[0] ZX[3] ZX[2] ZX[1] ZX[0]";

    subckt.addOwnPin(pinlist);
    subckt.addSubcell(PinList.NULL(), inv());
    subckt.addSubcell(PinList.NULL(), nand2());

    return addSubckt(subckt);
}

private Subckt S110HDSP_LEAFCELL_YMUXB() {
    Subckt subckt = leaf("S110HDSP_LEAFCELL_YMUXB");

    if (subckt == null) {
      return null;
    }

    // Base column-mux element, instantiated by both S110HDSP_LEAFCELL_YMUX8 and
    // S110HDSP_LEAFCELL_Y32_YMUX8.
    String pinlist = "AS BL BLX DBA DBAX DIN DINX VDD VSS YS";

    subckt.addOwnPin(pinlist);
    subckt.addSubcell(PinList.NULL(), inv());
    subckt.addSubcell(PinList.NULL(), nand2());

    return addSubckt(subckt);
}

private Subckt S110HDSP_LEAFCELL_Y32_YMUX8() {
    Subckt subckt = leaf("S110HDSP_LEAFCELL_Y32_YMUX8");

    if (subckt == null) {
      return null;
    }

    // Compared with S110HDSP_LEAFCELL_YMUX8 this variant adds ZPRCCK and ZX pins and an inverter.
    // It is the child used by both the 16- and the 32-way mux cells.
    String pinlist = "BL-7-0 BLX-7-0 DB DBX DIN DINX VDD VSS YS-7-0 ZPRCCK ZX";

    subckt.addOwnPin(pinlist);
    subckt.addSubcell(PinList.NULL(),S110HDSP_LEAFCELL_YMUXB());
    subckt.addSubcell(PinList.NULL(),inv());

    return addSubckt(subckt);
}

private Subckt S110HDSP_LEAFCELL_YMUX8() {
    Subckt subckt = leaf("S110HDSP_LEAFCELL_YMUX8");

    if (subckt == null) {
      return null;
    }

    // Eight bit-line pairs written as the buses BL-7-0 and BLX-7-0; YMXNSAWR picks this cell when
    // mux is 8.
    String pinlist = "BL-7-0 BLX-7-0 DB DBX DIN DINX VDD VSS YS-7-0 ";

    subckt.addOwnPin(pinlist);
    subckt.addSubcell(PinList.NULL(),S110HDSP_LEAFCELL_YMUXB());

    return addSubckt(subckt);
}

private Subckt S110HDSP_LEAFCELL_YMUX16(int mux) {
    // The cell name and the bit-line bus widths both come from mux. YMXNSAWR calls this with mux
    // 16, giving S110HDSP_LEAFCELL_YMUX16 with BL-15-0 and BLX-15-0.
    String cellname="S110HDSP_LEAFCELL_YMUX"+mux;
    Subckt subckt = leaf(cellname);

    if (subckt == null) {
      return null;
    }

    // YAX is a single pin here, while the 32-way version declares the two-line bus YAX-1-0.
    String pinlist = "BL-"+(mux-1)+"-0"+" BLX-"+(mux-1)+"-0"+" DB DBX DIN DINX VDD VSS YAX YS-7-0 ZPRCCK";

    subckt.addOwnPin(pinlist);
    subckt.addSubcell(PinList.NULL(), S110HDSP_LEAFCELL_Y32_YMUX8());
    subckt.addSubcell(PinList.NULL(), inv());

    return addSubckt(subckt);
}

private Subckt S110HDSP_LEAFCELL_YMUX32(int mux) {
   // Built like the 16-way version, but with YAX-1-0 and a YDEC4 child in place of the inverter.
   // mux 32 yields S110HDSP_LEAFCELL_YMUX32 with BL-31-0.
   String cellname="S110HDSP_LEAFCELL_YMUX"+mux;
    Subckt subckt = leaf(cellname);

    if (subckt == null) {
      return null;
    }

    String pinlist = "BL-"+(mux-1)+"-0"+" BLX-"+(mux-1)+"-0"+" DB DBX DIN DINX VDD VSS YAX-1-0 YS-7-0 ZPRCCK";

    subckt.addOwnPin(pinlist);
    subckt.addSubcell(PinList.NULL(),S110HDSP_LEAFCELL_Y32_YMUX8());
    subckt.addSubcell(PinList.NULL(), S110HDSP_LEAFCELL_YDEC4());

    return addSubckt(subckt);
}

private Subckt S110HDSP_LEAFCELL_STWL_DEC() {
    Subckt subckt = leaf("S110HDSP_LEAFCELL_STWL_DEC");
    if (subckt == null) {
        return null;
    }

    // The pins EMCLK STWL VDD VSS line up with the connection string XNYMDB gives this decoder.
    String pinlist = "EMCLK STWL VDD VSS";
    subckt.addOwnPin(pinlist);
    subckt.addSubcell(PinList.NULL(), tgate());
    subckt.addSubcell(PinList.NULL(), inv());

    return addSubckt(subckt);
}

private Subckt S110HDSP_LEAFCELL_PYX() {
    Subckt subckt = leaf("S110HDSP_LEAFCELL_PYX");
    if (subckt == null) {
        return null;
    }

    // Instantiated only by the 16- and 32-way S110HDSP_LEAFCELL_Logic_YN blocks.
    String pinlist = "A CLK CLKX VDD VSS YAX";
    subckt.addOwnPin(pinlist);
    subckt.addSubcell(PinList.NULL(), inv());
    subckt.addSubcell(PinList.NULL(), tgate());

    return addSubckt(subckt);
}

private Subckt S110HDSP_LEAFCELL_TieH_S() {
    Subckt subckt = leaf("S110HDSP_LEAFCELL_TieH_S");
    if (subckt == null) {
        return null;
    }

    // The four tie cells differ only in name and in whether their first pin is Tie_high or TieL;
    // S110HDSP_LEAFCELL_Logic_common instantiates all four.
    String pinlist = "Tie_high VDD VSS";
    subckt.addOwnPin(pinlist);
    

    return addSubckt(subckt);
}

private Subckt S110HDSP_LEAFCELL_TieL_S() {
    Subckt subckt = leaf("S110HDSP_LEAFCELL_TieL_S");
    if (subckt == null) {
        return null;
    }

    String pinlist = "TieL VDD VSS";
    subckt.addOwnPin(pinlist);
    

    return addSubckt(subckt);
}

private Subckt S110HDSP_LEAFCELL_TieL() {
    Subckt subckt = leaf("S110HDSP_LEAFCELL_TieL");
    if (subckt == null) {
        return null;
    }

    String pinlist = "TieL VDD VSS";
    subckt.addOwnPin(pinlist);
    

    return addSubckt(subckt);
}

private Subckt S110HDSP_LEAFCELL_TieH() {
    Subckt subckt = leaf("S110HDSP_LEAFCELL_TieH");
    if (subckt == null) {
        return null;
    }

    String pinlist = "Tie_high VDD VSS";
    subckt.addOwnPin(pinlist);
   

    return addSubckt(subckt);
}

private Subckt S110HDSP_LEAFCELL_ESDA13() {
    Subckt subckt = leaf("S110HDSP_LEAFCELL_ESDA13");
    if (subckt == null) {
        return null;
    }
    
    // Declares a 13-line address bus A-12-0 plus CEN, CLK, WEN and four S pins, and has no
    // children.
    String pinlist = "A-12-0 CEN CLK S[3] S[2] S[1] S[0] VDD VSS WEN";
    subckt.addOwnPin(pinlist);

    return addSubckt(subckt);
}

private Subckt S110HDSP_LEAFCELL_OPDEC() {
    Subckt subckt = leaf("S110HDSP_LEAFCELL_OPDEC");
    if (subckt == null) {
        return null;
    }
    // Two OP inputs and three S pins; the Logic_OPDEC variant below declares four S pins instead.
    String pinlist = "OP[1] OP[0] S[2] S[1] S[0] VDD VSS";
    subckt.addOwnPin(pinlist);
    subckt.addSubcell(PinList.NULL(),inv());
    subckt.addSubcell(PinList.NULL(),nand2());
    subckt.addSubcell(PinList.NULL(),nor2());
    return addSubckt(subckt);
}

private Subckt S110HDSP_LEAFCELL_PXA() {
    Subckt subckt = leaf("S110HDSP_LEAFCELL_PXA");
    if (subckt == null) {
        return null;
    }
    // Differs from PX4 by an extra RDE pin and a nor2 child, while keeping the same four PX pins.
    String pinlist = "A[0] A[1] CLK CLKX PX[3] PX[2] PX[1] PX[0] RDE VDD VSS";
    subckt.addOwnPin(pinlist);
    subckt.addSubcell(PinList.NULL(),inv());
    subckt.addSubcell(PinList.NULL(),nor2());
    subckt.addSubcell(PinList.NULL(),tgate());
    subckt.addSubcell(PinList.NULL(),nand2());
    return addSubckt(subckt);
}

private Subckt S110HDSP_LEAFCELL_PX2() {
    Subckt subckt = leaf("S110HDSP_LEAFCELL_PX2");
    if (subckt == null) {
        return null;
    }
    // Declares one address bit with two PX pins and also takes a Tie_high input.
    String pinlist = "A[0] CLK CLKX PX[1] PX[0] Tie_high VDD VSS";
    subckt.addOwnPin(pinlist);
    subckt.addSubcell(PinList.NULL(),nand2());
    subckt.addSubcell(PinList.NULL(),inv());
    subckt.addSubcell(PinList.NULL(),tgate());
    return addSubckt(subckt);
}

private Subckt S110HDSP_LEAFCELL_PX4() {
    Subckt subckt = leaf("S110HDSP_LEAFCELL_PX4");
    if (subckt == null) {
        return null;
    }
    String pinlist = "A[0] A[1] CLK CLKX PX[3] PX[2] PX[1] PX[0] VDD VSS";
    subckt.addOwnPin(pinlist);
    subckt.addSubcell(PinList.NULL(),inv());
    subckt.addSubcell(PinList.NULL(),nand2());
    subckt.addSubcell(PinList.NULL(),tgate());
    return addSubckt(subckt);
}

private Subckt S110HDSP_LEAFCELL_RWL_DEC() {
    Subckt subckt = leaf("S110HDSP_LEAFCELL_RWL_DEC");
    if (subckt == null) {
        return null;
    }
    // Declares both RWLL and RWLR, the same net names that XNYMDB passes to the left and right
    // array halves.
    String pinlist = "CLK CLKX RDE RWLL RWLR VDD VSS WLCKX";
    subckt.addOwnPin(pinlist);
    subckt.addSubcell(PinList.NULL(),inv());
    subckt.addSubcell(PinList.NULL(),tgate());
    return addSubckt(subckt);
}

private Subckt S110HDSP_LEAFCELL_delay100p() { 
    Subckt subckt = leaf("S110HDSP_LEAFCELL_delay100p");
    if (subckt == null) {
        return null;
    }
    String pinlist = "VDD VSS in out";
    subckt.addOwnPin(pinlist);
    subckt.addSubcell(PinList.NULL(),inv());
    return addSubckt(subckt);
}

private Subckt S110HDSP_LEAFCELL_Logic_OPDEC() {
    Subckt subckt = leaf("S110HDSP_LEAFCELL_Logic_OPDEC");
    if (subckt == null) {
        return null;
    }
    // Only S110HDSP_LEAFCELL_FIXDL uses this cell, nesting it beside the delay cell.
    String pinlist = "OP[1] OP[0] S[3] S[2] S[1] S[0] VDD VSS";
    subckt.addOwnPin(pinlist);
    subckt.addSubcell(PinList.NULL(),nand2());
    subckt.addSubcell(PinList.NULL(),inv());
    return addSubckt(subckt);
}

private Subckt S110HDSP_LEAFCELL_FIXDL() { 
    Subckt subckt = leaf("S110HDSP_LEAFCELL_FIXDL");
    if (subckt == null) {
        return null;
    }
    // Building this cell also builds delay100p and Logic_OPDEC through their own builders, so any
    // null they return is what gets passed to addSubcell.
    String pinlist = "EMCLK IN OP[1] OP[0] VDD VSS prc";
    subckt.addOwnPin(pinlist);
    subckt.addSubcell(PinList.NULL(),S110HDSP_LEAFCELL_delay100p());
    subckt.addSubcell(PinList.NULL(),S110HDSP_LEAFCELL_Logic_OPDEC());
    subckt.addSubcell(PinList.NULL(),inv());
    subckt.addSubcell(PinList.NULL(),tgate());
    
    return addSubckt(subckt);
}

private Subckt S110HDSP_LEAFCELL_CLKDRV() {
    Subckt subckt = leaf("S110HDSP_LEAFCELL_CLKDRV");
    if (subckt == null) {
        return null;
    }
    // Its pins include the ACTRCLK and DCTRCLK pairs plus SACK1 and SACK4, which reappear in the
    // pin list of Logic_common.
    String pinlist = "ACTRCLK ACTRCLKX CEN CLK DCTRCLK DCTRCLKX EMCLK FB INTCLKX S[1] S[0] SACK1 SACK4 VDD VMINE VSS WE WEN";
    subckt.addOwnPin(pinlist);
    subckt.addSubcell(PinList.NULL(),inv());
    subckt.addSubcell(PinList.NULL(),S110HDSP_LEAFCELL_FIXDL());
    subckt.addSubcell(PinList.NULL(),nand2());
    subckt.addSubcell(PinList.NULL(),tgate());
    subckt.addSubcell(PinList.NULL(),nor2());
    return addSubckt(subckt);

}

private Subckt S110HDSP_LEAFCELL_FPREDEC() {
    Subckt subckt = leaf("S110HDSP_LEAFCELL_FPREDEC");
    if (subckt == null) {
        return null;
    }
    // Three address inputs and the eight-wide FCKX-7-0 bus, the same bus every row-decoder cell
    // declares.
    String pinlist = "A[0] A[1] A[2] CLK CLKX FCKX-7-0 VDD VSS WLCKX";
    subckt.addOwnPin(pinlist);
    subckt.addSubcell(PinList.NULL(),nor2());
    subckt.addSubcell(PinList.NULL(),inv());
    subckt.addSubcell(PinList.NULL(),tgate());
    subckt.addSubcell(PinList.NULL(),nand3());
    return addSubckt(subckt);
}

private Subckt S110HDSP_LEAFCELL_Logic_common() {
    Subckt subckt = leaf("S110HDSP_LEAFCELL_Logic_common");
    if (subckt == null) {
        return null;
    }
    // Gathers twelve fixed children, from the tie cells through FPREDEC, into one block. Each
    // S110HDSP_LEAFCELL_Logic_YN variant instantiates this block once.
    String pinlist = "ACTRCLK ACTRCLKX CEN CLK DCTRCLK DCTRCLKX EMCLK FB FCKX-7-0 OP-2-0 PXA-3-0 PXB-3-0 PXC-3-0 PXD-1-0 RWLL RWLR S-3-0 SACK1 SACK4 TieL VDD VMINE VSS WE WEN XA-9-0 YA-2-0 YX-7-0";
    subckt.addOwnPin(pinlist);
    subckt.addSubcell(PinList.NULL(),S110HDSP_LEAFCELL_TieH_S());
    subckt.addSubcell(PinList.NULL(),S110HDSP_LEAFCELL_TieL_S());
    subckt.addSubcell(PinList.NULL(),S110HDSP_LEAFCELL_TieL());
    subckt.addSubcell(PinList.NULL(),S110HDSP_LEAFCELL_TieH());
    subckt.addSubcell(PinList.NULL(),S110HDSP_LEAFCELL_ESDA13());
    subckt.addSubcell(PinList.NULL(),S110HDSP_LEAFCELL_OPDEC());
    subckt.addSubcell(PinList.NULL(),S110HDSP_LEAFCELL_PXA());
    subckt.addSubcell(PinList.NULL(),S110HDSP_LEAFCELL_PX2());
    subckt.addSubcell(PinList.NULL(),S110HDSP_LEAFCELL_PX4());
    subckt.addSubcell(PinList.NULL(),S110HDSP_LEAFCELL_RWL_DEC());
    subckt.addSubcell(PinList.NULL(),S110HDSP_LEAFCELL_CLKDRV());
    subckt.addSubcell(PinList.NULL(),S110HDSP_LEAFCELL_FPREDEC());
    return addSubckt(subckt);
}

private Subckt S110HDSP_LEAFCELL_FDEC() {
    Subckt subckt = leaf("S110HDSP_LEAFCELL_FDEC");
    if (subckt == null) {
        return null;
    }

    // Declares one FCKX line and one WLL and WLR pair, and is the repeated child of the eight-row
    // decoder slice.
    String pinlist = "FCKX PABC PABCX VDD VSS WLL WLR";
    subckt.addOwnPin(pinlist);
    subckt.addSubcell(PinList.NULL(), tgate());
    subckt.addSubcell(PinList.NULL(), inv());
    return addSubckt(subckt);
}

private Subckt S110HDSP_LEAFCELL_XDEC() {
    Subckt subckt = leaf("S110HDSP_LEAFCELL_XDEC");
    if (subckt == null) {
        return null;
    }

    // An eight-row slice with single PXA, PXB, PXC and PXD pins and the word-line buses WLL-7-0
    // and WLR-7-0.
    String pinlist = "FCKX-7-0 PXA PXB PXC PXD VDD VSS WLL-7-0 WLR-7-0";
    
    subckt.addOwnPin(pinlist);
    subckt.addSubcell(PinList.NULL(), S110HDSP_LEAFCELL_FDEC());
    subckt.addSubcell(PinList.NULL(), nand4());
    subckt.addSubcell(PinList.NULL(), inv());
    

    return addSubckt(subckt);
   
}

private Subckt S110HDSP_XDEC4() {
    Subckt subckt = leaf("S110HDSP_XDEC4");
    if (subckt == null) {
        return null;
    }

    // Covers 32 word lines with the full PXA-3-0 bus; the smallest groups built by XDECN repeat it
    // once per 32 rows.
    String pinlist = "FCKX-7-0 PXA-3-0 PXB PXC PXD VDD VSS WLL-31-0 WLR-31-0";

    subckt.addOwnPin(pinlist);
    subckt.addSubcell(PinList.NULL(), S110HDSP_LEAFCELL_XDEC());
    

    return addSubckt(subckt);
}

private Subckt S110HDSP_XDEC16() {
    Subckt subckt = leaf("S110HDSP_XDEC16");
    if (subckt == null) {
        return null;
    }

    // Covers 128 word lines and widens PXB to a four-line bus.
    String pinlist = "FCKX-7-0 PXA-3-0 PXB-3-0 PXC PXD VDD VSS WLL-127-0 WLR-127-0";

    subckt.addOwnPin(pinlist);
    subckt.addSubcell(PinList.NULL(), S110HDSP_XDEC4());
    
    return addSubckt(subckt);
}

private Subckt S110HDSP_XDEC64() {
    Subckt subckt = leaf("S110HDSP_XDEC64");
    if (subckt == null) {
        return null;
    }

    // Covers 512 word lines and widens PXC as well; each level multiplies the word-line count by
    // four (32, 128, 512).
    String pinlist = "FCKX-7-0 PXA-3-0 PXB-3-0 PXC-3-0 PXD VDD VSS WLL-511-0 WLR-511-0";

    subckt.addOwnPin(pinlist);
    subckt.addSubcell(PinList.NULL(), S110HDSP_XDEC16());

    return addSubckt(subckt);
}

private Subckt BITCELL() {

  Subckt subckt = leaf("BITCELL");
  if (subckt == null) {
    return null;
  }
  // Has no children; every bitcell group below ultimately instantiates this cell, except the STWL
  // groups, which use S110HDSP_bitcell_STWL.
  String pinlist1 = " B BX VDD VSS WL1";
  subckt.addOwnPin(pinlist1);
  return addSubckt(subckt);

}

private Subckt S110HDSP_bitcell2x2() {

  Subckt subckt = leaf("S110HDSP_bitcell2x2");
  if (subckt == null) {
    return null;
  }
  // A two-by-two group with indexed B, BX and WL pins.
  String pinlist4 = "B[1] B[0] BX[1] BX[0] VDD VSS WL[1] WL[0]";
  subckt.addOwnPin(pinlist4);

  subckt.addSubcell(PinList.NULL(), BITCELL());
  return addSubckt(subckt);
}

private Subckt S110HDSP_bitcell4x2_b() {

  Subckt subckt = leaf("S110HDSP_bitcell4x2_b");
  if (subckt == null) {
    return null;
  }
   // Connects only the true lines BL[1] and BL[0] to four word lines; the _a counterpart below
   // connects only BX[1] and BX[0].
   String dummy2 = "BL[1] BL[0] VDD VSS WL[3] WL[2] WL[1] WL[0]";
   subckt.addOwnPin(dummy2);
  subckt.addSubcell(PinList.NULL(), S110HDSP_bitcellx4_b());
  return addSubckt(subckt);

}

private Subckt S110HDSP_bitcell4x2_a() {

  Subckt subckt = leaf("S110HDSP_bitcell4x2_a");
  if (subckt == null) {
    return null;
  }
  String dummy3 = "BX[1] BX[0] VDD VSS WL[3] WL[2] WL[1] WL[0]";
  subckt.addOwnPin(dummy3);
  subckt.addSubcell(PinList.NULL(), S110HDSP_bitcellx4_a());
  return addSubckt(subckt);
}

private Subckt S110HDSP_bitcell32x2b() {

  Subckt subckt = leaf("S110HDSP_bitcell32x2b");
  if (subckt == null) {
    return null;
  }
  // The a and b 32-row groups declare identical pins and both wrap bitcell2x2; only the cell name
  // differs.
  String pinlist5 = "BL[1] BL[0] BLX[1] BLX[0] VDD VSS WL-31-0";
  subckt.addOwnPin(pinlist5);
  subckt.addSubcell(PinList.NULL(), S110HDSP_bitcell2x2());
  return addSubckt(subckt);

}

private Subckt S110HDSP_bitcell32x2a() {

  Subckt subckt = leaf("S110HDSP_bitcell32x2a");
  if (subckt == null) {
    return null;
  }
  String pinlist6 = "BL[1] BL[0] BLX[1] BLX[0] VDD VSS WL-31-0";
  subckt.addOwnPin(pinlist6);
  subckt.addSubcell(PinList.NULL(), S110HDSP_bitcell2x2());
  return addSubckt(subckt);
}

private Subckt S110HDSP_bitcell32x2abR() {
  Subckt subckt = leaf("S110HDSP_bitcell32x2abR");
  if (subckt == null) {
    return null;
  }
  // Combines a 32-row group, a four-row _a group and a redundancy pair, and so declares RWL and
  // STWL pins beside the 32 word lines.
  String pinlist7 = "BL[1] BL[0] BLX[1] BLX[0] RWL[1] RWL[0]  STWL-3-0 VDD VSS WL-31-0";
  subckt.addOwnPin(pinlist7);
  subckt.addSubcell(PinList.NULL(), S110HDSP_bitcell32x2a());
  subckt.addSubcell(PinList.NULL(), S110HDSP_bitcell4x2_a());
  subckt.addSubcell(PinList.NULL(), S110HDSP_bitcellredundance2x2());
  return addSubckt(subckt);
}

private Subckt S110HDSP_bitcell64x2ab() {

  Subckt subckt = leaf("S110HDSP_bitcell64x2ab");
  if (subckt == null) {
    return null;
  }
  // Stacks one _a and one _b 32-row group to reach 64 word lines; bitcellNx2 repeats this unit for
  // tall columns.
  String pinlist8 = "BL[1] BL[0] BLX[1] BLX[0] VDD VSS WL-63-0";
  subckt.addOwnPin(pinlist8);

  subckt.addSubcell(PinList.NULL(), S110HDSP_bitcell32x2a());
  subckt.addSubcell(PinList.NULL(), S110HDSP_bitcell32x2b());
return addSubckt(subckt);
}

private Subckt S110HDSP_bitcellNx2(int rows) {
  // Built with new Subckt rather than leaf, so there is no null return path; the name encodes
  // rows, e.g. S110HDSP_bitcell256x2.
  Subckt subckt = new Subckt("S110HDSP_bitcell" + rows + "x2");
  String ps = "BL[1] BL[0] BLX[1] BLX[0] VDD VSS WL-" + (rows - 1) + "-0";
  subckt.addOwnPin(ps);
  // b counts whole 64-row blocks and is 0 for rows below 64.
  int b = rows / 64;
  if (rows < 64) {
    // For rows under 64 a single 32-row group is connected on WL-31-0, whatever the exact value of
    // rows.
    subckt.addSubcell("BL[1] BL[0] BLX[1] BLX[0] VDD VSS WL-31-0", S110HDSP_bitcell32x2a());
  } else {
    // Block i takes word lines rows-1-64i down to rows-64(i+1). For rows 256 that gives
    // WL-255-192, WL-191-128, WL-127-64 and WL-63-0.
    for (int i = 0; i < b; i++) {
      subckt.addSubcell("BL[1] BL[0] BLX[1] BLX[0] VDD VSS WL-" + (rows - i * 64 - 1) + "-"
              + (rows - (i + 1) * 64), S110HDSP_bitcell64x2ab());
    }
  }
    return addSubckt(subckt);
}

private Subckt S110HDSP_bitcellx4_b() {
  Subckt subckt = leaf("S110HDSP_bitcellx4_b");
  if (subckt == null) {
    return null;
  }
  // One bit line B and four word lines; the _a variant below uses BX instead of B.
  String psy = "B VDD VSS WL[3] WL[2] WL[1] WL[0]";
  subckt.addOwnPin(psy);
  subckt.addSubcell(PinList.NULL(), BITCELL());
return addSubckt(subckt);
}

private Subckt S110HDSP_bitcellx4_a() {
  Subckt subckt = leaf("S110HDSP_bitcellx4_a");
  if (subckt == null) {
    return null;
  }
  String psk = "BX VDD VSS WL[3] WL[2] WL[1] WL[0]";
  subckt.addOwnPin(psk);
  subckt.addSubcell(PinList.NULL(), BITCELL());
  return addSubckt(subckt);
}

private Subckt S110HDSP_bitcell_STWL() {
  Subckt subckt = leaf("S110HDSP_bitcell_STWL");
  if (subckt == null) {
    return null;
  }
  // Single STWL cell with no children; both STWL groups below wrap it.
  String pstop = "B BX VDD VSS WL";
  subckt.addOwnPin(pstop);
  return addSubckt(subckt);
}

private Subckt S110HDSP_bitcell_STWL_a() {
  Subckt subckt = leaf("S110HDSP_bitcell_STWL_a");
  if (subckt == null) {
    return null;
  }
  // Four STWL lines on the complement line BX; the _b variant uses B.
  String psc = "BX STWL[3] STWL[2] STWL[1] STWL[0] VDD VSS";
  subckt.addOwnPin(psc);
  subckt.addSubcell(PinList.NULL(), S110HDSP_bitcell_STWL());
  return addSubckt(subckt);
}

private Subckt S110HDSP_bitcell_STWL_b() {
  Subckt subckt = leaf("S110HDSP_bitcell_STWL_b");
  if (subckt == null) {
    return null;
  }
  String psh = "B STWL[3] STWL[2] STWL[1] STWL[0] VDD VSS";
  subckt.addOwnPin(psh);

  subckt.addSubcell(PinList.NULL(), S110HDSP_bitcell_STWL());
  return addSubckt(subckt);
}

private Subckt S110HDSP_bitcellredundance2x2() {
  Subckt subckt = leaf("S110HDSP_bitcellredundance2x2");
  if (subckt == null) {
    return null;
  }
  // Uses RWL[1] and RWL[0] in place of normal word lines; every abR column adds one of these.
  String psl = "B[1] B[0] BX[1] BX[0] RWL[1] RWL[0] VDD VSS";
  subckt.addOwnPin(psl);
  subckt.addSubcell(PinList.NULL(), BITCELL());
  return addSubckt(subckt);
}

private Subckt S110HDSP_pcap() {
    Subckt subckt = leaf("S110HDSP_pcap");
    if (subckt == null) {
      return null;
    }
    // Single cap cell with one bit-line pin B; the non-_st cap chain below builds on it.
    String q3 = "B VDD VSS WL";
    subckt.addOwnPin(q3);
    return addSubckt(subckt);
}

private Subckt S110HDSP_pcap_st() {
    Subckt subckt = leaf("S110HDSP_pcap_st");
    if (subckt == null) {
      return null;
    }
    // The _st cap declares both B and BX and a word-line pin named WL0; every _st group builds on
    // it.
    String q100 = "B BX VDD VSS WL0";
    subckt.addOwnPin(q100);
    return addSubckt(subckt);
}

private Subckt S110HDSP_pcap4a_st() {
    Subckt subckt = leaf("S110HDSP_pcap4a_st");
    if (subckt == null) {
      return null;
    }
    // The four-row a and b _st caps declare identical pins and both wrap pcap_st; only the names
    // differ.
    String q92 = "BL BX VDD VSS WL[3] WL[2] WL[1] WL[0]";
    subckt.addOwnPin(q92);
    subckt.addSubcell(PinList.NULL(), S110HDSP_pcap_st());
    return addSubckt(subckt);
}

private Subckt S110HDSP_pcap4b_st() {
    Subckt subckt = leaf("S110HDSP_pcap4b_st");
    if (subckt == null) {
      return null;
    }
    String q94 = "BL BX VDD VSS WL[3] WL[2] WL[1] WL[0]";
    subckt.addOwnPin(q94);
    subckt.addSubcell(PinList.NULL(), S110HDSP_pcap_st());
    return addSubckt(subckt);
}

private Subckt S110HDSP_pcap32b_st() {
    Subckt subckt = leaf("S110HDSP_pcap32b_st");
    if (subckt == null) {
      return null;
    }
    // Wraps the four-row b-type cap to cover WL-31-0.
    String q2 = "BL BX VDD VSS WL-31-0";
    subckt.addOwnPin(q2);
    subckt.addSubcell(PinList.NULL(), S110HDSP_pcap4b_st());
    return addSubckt(subckt);
}

private Subckt S110HDSP_pcap_edge32b_st() {
    Subckt subckt = leaf("S110HDSP_pcap_edge32b_st");
    if (subckt == null) {
      return null;
    }
    // The b edge wraps the b-type 32-row cap, while the a edge below wraps S110HDSP_pcap32_st.
    String q38 = "BL BX VDD VSS WL-31-0";
    subckt.addOwnPin(q38);
    subckt.addSubcell(PinList.NULL(), S110HDSP_pcap32b_st());
    return addSubckt(subckt);
}

private Subckt S110HDSP_pcap_edge32a_st() {
    Subckt subckt = leaf("S110HDSP_pcap_edge32a_st");
    if (subckt == null) {
      return null;
    }
    String q48 = "BL BX VDD VSS WL-31-0";
    subckt.addOwnPin(q48);
    subckt.addSubcell(PinList.NULL(), S110HDSP_pcap32_st());
    return addSubckt(subckt);
}

private Subckt S110HDSP_pcap32_st() {
    Subckt subckt = leaf("S110HDSP_pcap32_st");
    if (subckt == null) {
      return null;
    }
    // The a-type 32-row cap is built from the four-row a-type unit.
    String q46 = "BL BX VDD VSS WL-31-0";
    subckt.addOwnPin(q46);
    subckt.addSubcell(PinList.NULL(), S110HDSP_pcap4a_st());
    return addSubckt(subckt);
}

private Subckt S110HDSP_pcap_edge34_st() {
    Subckt subckt = leaf("S110HDSP_pcap_edge34_st");
    if (subckt == null) {
      return null;
    }
    // Adds the RWL[1] and RWL[0] pins to a 32-row cap by including one extra single cap.
    String q9 = "BL BX RWL[1] RWL[0] VDD VSS WL-31-0";
    subckt.addOwnPin(q9);
    subckt.addSubcell(PinList.NULL(), S110HDSP_pcap32_st());
    subckt.addSubcell(PinList.NULL(), S110HDSP_pcap_st());
    return addSubckt(subckt);
}

private Subckt S110HDSP_pcap_STWL_st_a() {
    Subckt subckt = leaf("S110HDSP_pcap_STWL_st_a");
    if (subckt == null) {
      return null;
    }
    // Four STWL pins with BX; the _b variant uses BL instead.
    String q76 = "BX STWL[3] STWL[2] STWL[1] STWL[0] VDD VSS";
    subckt.addOwnPin(q76);
    subckt.addSubcell(PinList.NULL(), S110HDSP_pcap_st());
    return addSubckt(subckt);
}

private Subckt S110HDSP_pcap_STWL_st_b() {
    Subckt subckt = leaf("S110HDSP_pcap_STWL_st_b");
    if (subckt == null) {
      return null;
    }
    String q78 = "BL STWL[3] STWL[2] STWL[1] STWL[0] VDD VSS";
    subckt.addOwnPin(q78);
    subckt.addSubcell(PinList.NULL(), S110HDSP_pcap_st());
    return addSubckt(subckt);
}

private Subckt S110HDSP_pcap_edge64ab_st() {
    Subckt subckt = leaf("S110HDSP_pcap_edge64ab_st");
    if (subckt == null) {
      return null;
    }
    // One a edge and one b edge of 32 rows make the 64-row unit that pcap_edgeN_st repeats.
    String q50 = "BL BX VDD VSS WL-63-0";
    subckt.addOwnPin(q50);
    subckt.addSubcell(PinList.NULL(), S110HDSP_pcap_edge32a_st());
    subckt.addSubcell(PinList.NULL(), S110HDSP_pcap_edge32b_st());
    return addSubckt(subckt);
}

private Subckt S110HDSP_pcap_STWL_b() {
    Subckt subckt = leaf("S110HDSP_pcap_STWL_b");
    if (subckt == null) {
      return null;
    }
    // Four STWL pins plus B, built on the single-pin cap.
    String qb = "B STWL[3] STWL[2] STWL[1] STWL[0] VDD VSS";
    subckt.addOwnPin(qb);
    subckt.addSubcell(PinList.NULL(), S110HDSP_pcap());
    return addSubckt(subckt);
}

private Subckt S110HDSP_pcap_STWL_a() {
    Subckt subckt = leaf("S110HDSP_pcap_STWL_a");
    if (subckt == null) {
      return null;
    }
    // Unlike its _b counterpart this cap declares no bit-line pin at all, only the STWL lines and
    // supplies.
    String qa = "STWL[3] STWL[2] STWL[1] STWL[0] VDD VSS";
    subckt.addOwnPin(qa);
    subckt.addSubcell(PinList.NULL(), S110HDSP_pcap());
    return addSubckt(subckt);
}

private Subckt S110HDSP_pcap4b() {
    Subckt subckt = leaf("S110HDSP_pcap4b");
    if (subckt == null) {
      return null;
    }
    // The four-row caps of the non-_st chain take only B; the a and b variants below share this
    // pin list.
    String q2 = "B VDD VSS WL[3] WL[2] WL[1] WL[0]";
    subckt.addOwnPin(q2);
    subckt.addSubcell(PinList.NULL(), S110HDSP_pcap());
    return addSubckt(subckt);
}

private Subckt S110HDSP_pcap32b() {
    Subckt subckt = leaf("S110HDSP_pcap32b");
    if (subckt == null) {
        return null;
    }

    // Wraps the four-row b cap over WL-31-0.
    String q4 = "B VDD VSS WL-31-0";
    subckt.addOwnPin(q4);
    subckt.addSubcell(PinList.NULL(),S110HDSP_pcap4b());
    return addSubckt(subckt);
}

private Subckt S110HDSP_pcap_edge32b() {
    Subckt subckt = leaf("S110HDSP_pcap_edge32b");
    if (subckt == null) {
        return null;
    }

    String q8 = "B VDD VSS WL-31-0";
    subckt.addOwnPin(q8);
    subckt.addSubcell(PinList.NULL(), S110HDSP_pcap32b());
    return addSubckt(subckt);
}

private Subckt S110HDSP_pcap_edge34b() {
    Subckt subckt = leaf("S110HDSP_pcap_edge34b");
    if (subckt == null) {
        return null;
    }
    // Same composition as the _st edge34 cell, but built from the single-pin caps and declaring
    // only B.
    String q9 = "B RWL[1] RWL[0] VDD VSS WL-31-0";
    subckt.addOwnPin(q9);
    subckt.addSubcell(PinList.NULL(), S110HDSP_pcap32b());
    subckt.addSubcell(PinList.NULL(), S110HDSP_pcap());
    return addSubckt(subckt);

}

private Subckt S110HDSP_pcap4a() {
    Subckt subckt = leaf("S110HDSP_pcap4a");
    if (subckt == null) {
        return null;
    }
    String q11 = "B VDD VSS WL[3] WL[2] WL[1] WL[0]";
    subckt.addOwnPin(q11);
    subckt.addSubcell(PinList.NULL(), S110HDSP_pcap());
    return addSubckt(subckt);
}

private Subckt S110HDSP_pcap32a() {
    Subckt subckt = leaf("S110HDSP_pcap32a");
    if (subckt == null) {
        return null;
    }
    // Wraps the four-row a cap over WL-31-0.
    String q13 = "B VDD VSS WL-31-0";
    subckt.addOwnPin(q13);
    subckt.addSubcell(PinList.NULL(), S110HDSP_pcap4a());
    return addSubckt(subckt);
}

private Subckt S110HDSP_pcap_edge32a() {
    Subckt subckt = leaf("S110HDSP_pcap_edge32a");
    if (subckt == null) {
        return null;
    }
    String q17 = "B VDD VSS WL-31-0";
    subckt.addOwnPin(q17);
    subckt.addSubcell(PinList.NULL(), S110HDSP_pcap32a());
    return addSubckt(subckt);
}

private Subckt S110HDSP_pcap_edge64ab() {
    Subckt subckt = leaf("S110HDSP_pcap_edge64ab");
    if (subckt == null) {
        return null;
    }
    // One a edge and one b edge of 32 rows make the 64-row unit that pcap_edgeN repeats.
    String q19 = "B VDD VSS WL-63-0";
    subckt.addOwnPin(q19);
    subckt.addSubcell(PinList.NULL(), S110HDSP_pcap_edge32a());
    subckt.addSubcell(PinList.NULL(), S110HDSP_pcap_edge32b());
    return addSubckt(subckt);
}

private Subckt S110HDSP_pcap_edgeN(int rows) {

    // Named from rows alone, e.g. S110HDSP_pcap_edge256, and built with new Subckt, so there is no
    // null path.
    Subckt subckt = new Subckt("S110HDSP_pcap_edge" + (rows));
    String ps = " RWL[1] RWL[0] STWL-3-0 VDD VSS WL-" + (rows - 1) + "-0";
    subckt.addOwnPin(ps);
    // b is the number of whole 64-row blocks and is 0 for rows below 64.
    int b = rows / 64;
    if (b == 0) {
        // Short arrays get only the STWL cap and the 34-row edge over WL-31-0.
        subckt.addSubcell(" STWL-3-0 VDD VSS ", S110HDSP_pcap_STWL_a());
        subckt.addSubcell(" NET19 RWL[1] RWL[0] VDD VSS WL-31-0", S110HDSP_pcap_edge34b());
    } else{
        // Taller arrays get b-1 64-row edges on the upper lines; for rows 256 these cover
        // WL-255-192, WL-191-128 and WL-127-64. The three instances after the loop then cover the
        // bottom 64 rows.
        for (int i = 0; i < b - 1; i++) {
            subckt.addSubcell(" NET22 VDD VSS WL-" + (rows - 1 - i * 64) + "-" + (rows - (i + 1) * 64),
                    S110HDSP_pcap_edge64ab());
        }
        // The bottom block is split into the STWL cap, the edge34 cell on WL-31-0 and a 32-row
        // edge on WL-63-32, all sharing NET22.
        subckt.addSubcell("NET22 STWL-3-0 VDD VSS ", S110HDSP_pcap_STWL_b());
        subckt.addSubcell(" NET22 RWL[1] RWL[0] VDD VSS WL-31-0", S110HDSP_pcap_edge34b());
        subckt.addSubcell(" NET22 VDD VSS WL-63-32", S110HDSP_pcap_edge32a());
    }

  return addSubckt(subckt);
}

private Subckt S110HDSP_pcap_edgeN_st(int row) {
    Subckt subckt = new Subckt("S110HDSP_pcap_edge" + (row) + "_st");
    // ps1 is filled inside the branch because the bit-line pin name, BL or DBL, depends on the row
    // count; addOwnPin runs only after the branch.
    String ps1 = "";
    // Below 64 rows the edge uses BL with the _a STWL cap. Otherwise it uses DBL with the _b cap,
    // the same DBL net that the right array half connects to this cell.
    if (row < 64) {
        ps1 = " BL RWL[1] RWL[0] STWL-3-0 VDD VSS WL-" + (row - 1) + "-0";
        subckt.addSubcell("  BL STWL-3-0 VDD VSS ", S110HDSP_pcap_STWL_st_a());
        subckt.addSubcell("NET021 BL RWL[1] RWL[0] VDD VSS WL-31-0", S110HDSP_pcap_edge34_st());
    } else {
        ps1 = " DBL RWL[1] RWL[0] STWL-3-0 VDD VSS WL-" + (row - 1) + "-0";
        subckt.addSubcell("NET037 STWL-3-0 VDD VSS ", S110HDSP_pcap_STWL_st_b());
        subckt.addSubcell("NET037 DBL RWL[1] RWL[0] VDD VSS WL-31-0", S110HDSP_pcap_edge34_st());
        subckt.addSubcell("NET037 DBL VDD VSS WL-63-32", S110HDSP_pcap_edge32b_st());
        // n counts 64-row blocks, and the loop adds n-1 of them above the bottom 64 rows already
        // placed; row 128 gives one instance on WL-127-64.
        int n=row/64;
        for (int i = 0; i < n-1; i++) {
            subckt.addSubcell(" NET037 DBL VDD VSS WL-" + (row - 1 - i * 64) + "-" + (row - (i + 1) * 64),
                    S110HDSP_pcap_edge64ab_st());
        }

    }
    subckt.addOwnPin(ps1);
    return addSubckt(subckt);
}

private Subckt S110HDSP_bitcellNx2abR_MID(int rows) {
  // Named from rows, e.g. S110HDSP_bitcell256x2abR_MID, and always built fresh with new Subckt.
  Subckt subckt = new Subckt("S110HDSP_bitcell" + rows + "x2" + "abR_MID");
  String ps1 = "BL[1] BL[0] BLX[1] BLX[0] RWL[1] RWL[0] STWL[3] STWL[2] STWL[1] STWL[0] VDD VSS WL-"
          + (rows - 1) + "-0";
  subckt.addOwnPin(ps1);
  // Below 64 rows the column places the x4 and STWL cells on the BLX lines and a fixed 32-row
  // group. From 64 rows up it places the _b cells on the BL lines and the bitcellNx2 stack.
  if (rows < 64) {
    subckt.addSubcell("BLX[0] VDD VSS STWL[3] STWL[2] STWL[1] STWL[0]", S110HDSP_bitcellx4_a());
    subckt.addSubcell("BLX[1] STWL[3] STWL[2] STWL[1] STWL[0] VDD VSS", S110HDSP_bitcell_STWL_a());
    subckt.addSubcell(" BL[1] BL[0] BLX[1] BLX[0] VDD VSS WL-" + (rows - 1) + "-0",
            S110HDSP_bitcell32x2a());
  } else {

    subckt.addSubcell("BL[0] VDD VSS STWL[3] STWL[2] STWL[1] STWL[0]", S110HDSP_bitcellx4_b());
    subckt.addSubcell("BL[1] STWL[3] STWL[2] STWL[1] STWL[0] VDD VSS", S110HDSP_bitcell_STWL_b());
    subckt.addSubcell(" BL[1] BL[0] BLX[1] BLX[0] VDD VSS WL-" + (rows - 1) + "-0",
            S110HDSP_bitcellNx2(rows));

  }
  
  // Every column, short or tall, ends with one redundancy pair on RWL[1] and RWL[0].
  subckt.addSubcell("BL[1] BL[0] BLX[1] BLX[0] RWL[1] RWL[0] VDD VSS",
          S110HDSP_bitcellredundance2x2());
  return addSubckt(subckt);

}

private Subckt S110HDSP_bitcellNx2abR(int rows) {
  // Where the _MID column places an x4 cell plus a separate STWL cell, this column places one 4x2
  // group across both lines of a pair.
  Subckt subckt = new Subckt("S110HDSP_bitcell" + rows + "x2" + "abR");
  String ps = "BL[1] BL[0] BLX[1] BLX[0] RWL-1-0 STWL-3-0 VDD VSS WL-" + (rows - 1) + "-0";
  subckt.addOwnPin(ps);
  // The short case wires the _a group to the BLX pair; the tall case wires the _b group to the BL
  // pair after the bitcellNx2 stack.
  if (rows < 64) {
    subckt.addSubcell("BLX[1] BLX[0] VDD VSS STWL[3] STWL[2] STWL[1] STWL[0]",
            S110HDSP_bitcell4x2_a());
    subckt.addSubcell(" BL[1] BL[0] BLX[1] BLX[0] VDD VSS WL-" + (rows - 1) + "-0",
            S110HDSP_bitcell32x2a());
  } else {
    
    subckt.addSubcell(" BL[1] BL[0] BLX[1] BLX[0] VDD VSS WL-" + (rows - 1) + "-0",
            S110HDSP_bitcellNx2(rows));
    subckt.addSubcell("BL[1] BL[0] VDD VSS STWL[3] STWL[2] STWL[1] STWL[0]",
            S110HDSP_bitcell4x2_b());
  }
  // As in the _MID column, a redundancy pair on RWL[1] and RWL[0] closes every column.
  subckt.addSubcell("BL[1] BL[0] BLX[1] BLX[0] RWL[1] RWL[0] VDD VSS",
          S110HDSP_bitcellredundance2x2());
  return addSubckt(subckt);

}

private Subckt S110HDSP_array_XNYND1_MID(int row, int x) {
  String cellname1 = "S110HDSP_array_X" + row + "Y" + x + "D1" + "_MID";
  // Writes the shared BWEN field and reads it at once into ps and ymux, before YMXNSAWR, which
  // writes BWEN again, is called. The _BW suffix keeps byte-write and plain cells under different
  // names.
  if (bytewrite) {
    BWEN = "BWEN";
    cellname1 = cellname1 + "_BW";
  } else {
    BWEN = "";
  }
  Subckt subckt = new Subckt(cellname1);
  // With bytewrite off BWEN is empty, so the pin string simply starts with a space.
  String ps = BWEN + " D DCTRCLK DCTRCLKX Q RWL[1] RWL[0] SACK1 SACK4 STWL-3-0 VDD VSS WE "
          + " WL-" + (row - 1) + "-0 " + " ";
  String ymux = "";
  // The Y-select pins follow the mux width: YAX-1-0 for 32, a single YAX for 16 and none for 8.
  // Any other width leaves ps and ymux without them.
  if (x == 32) {
    ps = ps + "YAX-1-0  YX-7-0";
    ymux = " BL-" + (x - 1) + "-0 BLX-" + (x - 1) + "-0 " + BWEN
            + " DCTRCLK DCTRCLKX D Q SACK1 SACK4 VDD VSS WE YAX-1-0 YX-7-0";
  } else if (x == 16) {
    ps = ps + "YAX  YX-7-0";
    ymux = " BL-" + (x - 1) + "-0 BLX-" + (x - 1) + "-0 " + BWEN
            + " DCTRCLK DCTRCLKX D Q SACK1 SACK4 VDD VSS WE YAX YX-7-0";
  } else if (x == 8) {
    ps = ps + " " + "YX-7-0";
    ymux = " BL-" + (x - 1) + "-0 BLX-" + (x - 1) + "-0 " + BWEN
            + " DCTRCLK DCTRCLKX D Q SACK1 SACK4 VDD VSS WE  YX-7-0";
  }
  subckt.addOwnPin(ps);
  // One YMXNSAWR block is connected to all x bit-line pairs, BL-(x-1)-0 and BLX-(x-1)-0.
  subckt.addSubcell(ymux, S110HDSP_LEAFCELL_YMXNSAWR(x));
  // The topmost pair, BL-(x-1)-(x-2), gets the _MID column; for x 16 that is BL-15-14.
  subckt.addSubcell("BL-" + (x - 1) + "-" + ((x - 1) - 1) + " BLX-" + (x - 1) + "-"
          + ((x - 1) - 1) + " RWL[1] RWL[0] STWL[3] STWL[2] STWL[1]  STWL[0] VDD VSS WL-"
          + (row - 1) + "-0", S110HDSP_bitcellNx2abR_MID(row));
  // sk = x/2 columns in total; the loop starts at 1 because the _MID column fills the first pair.
  // For x 16 it adds seven columns, BL-13-12 down to BL-1-0.
  int sk = x / 2;
  for (int i = 1; i < sk; i++) {
    subckt.addSubcell("BL-" + (x - 1 - i * 2) + "-" + ((x - i * 2 - 2)) + " BLX-" + (x - 1 - i * 2)
            + "-" + ((x - i * 2 - 2)) + " RWL[1] RWL[0] STWL[3] STWL[2] STWL[1]  STWL[0] VDD VSS WL-"
            + (row - 1) + "-0", S110HDSP_bitcellNx2abR(row));

  }
  return addSubckt(subckt);
}

private Subckt S110HDSP_array_XNYND1(int row, int x) {
  // Same layout as the _MID slice, except every one of the x/2 columns is a plain abR column.
  String cellname1 = "S110HDSP_array_X" + row + "Y" + x + "D1";
  if (bytewrite) {
    BWEN = "BWEN";
    cellname1 = cellname1 + "_BW";
  } else {
    BWEN = "";
  }
  Subckt subckt = new Subckt(cellname1);
  String ps = BWEN + " D DCTRCLK DCTRCLKX Q RWL[1] RWL[0] SACK1 SACK4 STWL-3-0 VDD VSS WE "
          + " WL-" + (row - 1) + "-0 ";
  String ymux = "";
  if (x == 32) {
    ps = ps + " YAX-1-0  YX-7-0";
    ymux = " BL-" + (x - 1) + "-0 BLX-" + (x - 1) + "-0 " + BWEN
            + " DCTRCLK DCTRCLKX D Q SACK1 SACK4 VDD VSS WE YAX-1-0 YX-7-0";
  } else if (x == 16) {
    ps = ps + " YAX  YX-7-0";
    ymux = " BL-" + (x - 1) + "-0 BLX-" + (x - 1) + "-0 " + BWEN
            + " DCTRCLK DCTRCLKX D Q SACK1 SACK4 VDD VSS WE YAX YX-7-0";
  } else if (x == 8) {
    ps = ps + " " + "YX-7-0";
    ymux = " BL-" + (x - 1) + "-0 BLX-" + (x - 1) + "-0 " + BWEN
            + " DCTRCLK DCTRCLKX D Q SACK1 SACK4 VDD VSS WE YX-7-0";
  }
  subckt.addOwnPin(ps);
  subckt.addSubcell(ymux, S110HDSP_LEAFCELL_YMXNSAWR(x));
  int sk = x / 2;

  // Column i takes the pair BL-(x-1-2i)-(x-2-2i); for x 8 this gives BL-7-6, BL-5-4, BL-3-2 and
  // BL-1-0.
  for (int i = 0; i < sk; i++) {
    subckt.addSubcell("BL-" + (x - 1 - i * 2) + "-" + ((x - i * 2 - 2)) + " BLX-" + (x - 1 - i * 2)
            + "-" + ((x - i * 2 - 2)) + " RWL[1] RWL[0] STWL[3] STWL[2] STWL[1]  STWL[0] VDD VSS WL-" + 
            (row - 1) + "-0", S110HDSP_bitcellNx2abR(row));
  }

  return addSubckt(subckt);
}

private Subckt S110HDSP_array_XNYNDN_right(int rows, int mux, int bits) {
  String cellname1, itm, bwen;
  bwen = "";
  itm = "";

  // mid_width = bits/2 selects which bit gets the _MID slice: bit mid_width-1, or bit 0 when bits
  // is 1.
  int mid_width = bits / 2;
  // itm is that bit's BWEN line (BWEN[3] for bits 8), and bwen is the full BWEN bus used in the
  // own pins.
  if (bytewrite) {
    BWEN = "BWEN";
    bwen = "BWEN-" + (bits - 1) + "-0"; 

    if (mid_width == 0) {
      itm = "BWEN[0]";// For mid module
    } else {
      itm = "BWEN[" + (mid_width - 1) + "]";// For mid module
    }

  } else {
    BWEN = "";
    bwen = "";
    itm = "";
  }

  // BWEN is either BWEN or empty at this point, so names look like
  // S110HDSP_array_X256Y16D4BWEN_right.
  cellname1 = "S110HDSP_array_X" + rows + "Y" + mux + "D" + bits + BWEN + "_right";

  Subckt subckt = new Subckt(cellname1);

  String str = "";
  String b = "";
  String mid_ps = "";
  // Only this half declares DBL and STWL among its pins; the left half has neither.
  String ps = bwen + " D-" + (bits - 1) + "-0 " + "DBL DCTRCLK DCTRCLKX Q-" + (bits - 1)
          + "-0 RWL[1] RWL[0] SACK1 SACK4 STWL VDD VSS WE "
          + " WL-" + (rows - 1) + "-0 ";
  // The _MID slice's connection string ties two positions to STWL, the same as the slices below
  // mid_width. The slices from mid_width up put VSS there instead.
  if (mid_width == 0) {
    mid_ps = itm + " D[0]  DCTRCLK DCTRCLKX Q[0] RWL[1] RWL[0] SACK1 SACK4 VSS STWL STWL VSS VDD VSS WE WL-"
            + (rows - 1) + "-0 ";
  } else {
    mid_ps = itm + " D[" + (mid_width - 1) + "]  DCTRCLK DCTRCLKX Q["
            + (mid_width - 1) + "] RWL[1] RWL[0] SACK1 SACK4 VSS STWL STWL VSS VDD VSS WE WL-"
            + (rows - 1) + "-0 ";
  }

  // str holds the Y-select pins for the chosen mux and is appended to the own pins, the _MID
  // string and each later slice string.
  if (mux == 32) {
    str = "YAX-1-0  YX-7-0";
    ps = ps + str;
    mid_ps = mid_ps + str;
  } else if (mux == 16) {
    str = "YAX  YX-7-0";
    ps = ps + "YAX  YX-7-0";
    mid_ps = mid_ps + "YAX  YX-7-0";
  } else if (mux == 8) {
    str = " " + "YX-7-0";
    ps = ps + " " + "YX-7-0";
    mid_ps = mid_ps + " " + "YX-7-0";
  }
  subckt.addOwnPin(ps);
  subckt.addSubcell(mid_ps, S110HDSP_array_XNYND1_MID(rows, mux));

  // With mid_width 0, which means bits 1, only the _MID slice is placed.
  if (mid_width != 0) {
    // Bits 0 to mid_width-2 connect STWL like the _MID slice; for bits 8 these are D[0] to D[2],
    // and D[3] sits in the _MID slice.
    for (int i = 0; i < mid_width - 1; i++) {

      if (bytewrite) {
        b = "BWEN[" + i + "]";
        subckt.addSubcell(b + " " + "D[" + i + "]" + "  DCTRCLK DCTRCLKX Q[" + i
                + "] RWL[1] RWL[0] SACK1 SACK4 VSS STWL STWL VSS VDD VSS WE WL-" + (rows - 1)
                + "-0 " + str, S110HDSP_array_XNYND1(rows, mux));
      } else {
        subckt.addSubcell("D[" + i + "]" + "  DCTRCLK DCTRCLKX Q[" + i
                + "] RWL[1] RWL[0] SACK1 SACK4 VSS STWL STWL VSS VDD VSS WE WL-"
                + (rows - 1) + "-0 " + str, S110HDSP_array_XNYND1(rows, mux));
      }
    }

    // Bits mid_width to bits-1, D[4] to D[7] for bits 8, tie the STWL positions to VSS.
    for (int j = mid_width; j < bits; j++) {

      if (bytewrite) {
        b = "BWEN[" + j + "]";
        subckt.addSubcell(b + " " + "D[" + j + "]" + "  DCTRCLK DCTRCLKX Q[" + j
                + "] RWL[1] RWL[0] SACK1 SACK4 VSS VSS VSS VSS VDD VSS WE WL-" + (rows - 1)
                + "-0 " + str, S110HDSP_array_XNYND1(rows, mux));
      } else {
        subckt.addSubcell("D[" + j + "]" + "  DCTRCLK DCTRCLKX Q[" + j
                + "] RWL[1] RWL[0] SACK1 SACK4 VSS VSS VSS VSS VDD VSS WE WL-"
                + (rows - 1) + "-0 " + str, S110HDSP_array_XNYND1(rows, mux));
      }
    }
  }
  // Two edge blocks close this half: a plain one and an _st one that reaches DBL and STWL.
  subckt.addSubcell("RWL[1] RWL[0] VSS VSS VSS VSS VDD VSS WL-" + (rows - 1) + "-0",
            S110HDSP_pcap_edgeN(rows));
  subckt.addSubcell("DBL RWL[1] RWL[0] VSS STWL STWL VSS VDD VSS WL-" + (rows - 1)
          + "-0", S110HDSP_pcap_edgeN_st(rows));

  return addSubckt(subckt);
}

private Subckt S110HDSP_array_XNYNDN_left(int rows, int mux, int bits) {
  String cellname1, itm, bwen;

  // Byte write gives each bit its own BWEN line, and bwen names the whole bus for the own pins.
  int mid_width = bits / 2;
  if (bytewrite) {
    BWEN = "BWEN";
    bwen = "BWEN-" + (bits - 1) + "-0";
    itm = "BWEN[" + (mid_width - 1) + "]";

  } else {
    BWEN = "";
    bwen = "";
    itm = "";
  }

  // BWEN is either BWEN or empty here, so the name parallels the right half's with a _left suffix.
  cellname1 = "S110HDSP_array_X" + rows + "Y" + mux + "D" + bits + BWEN + "_left";

  Subckt subckt = new Subckt(cellname1);
  String b = "";
  String str = "";
  // Unlike the right half, no DBL or STWL pins are declared, so every slice and edge here ties
  // those positions to VSS.
  String ps = bwen + " D-" + (bits - 1) + "-0 " + "DCTRCLK DCTRCLKX Q-" + (bits - 1)
          + "-0 RWL[1] RWL[0] SACK1 SACK4  VDD VSS WE "
          + " WL-" + (rows - 1) + "-0 ";
  if (mux == 32) {
    str = " YAX-1-0  YX-7-0";
    ps = ps + str;
  } else if (mux == 16) {
    str = " YAX  YX-7-0";
    ps = ps + " YAX  YX-7-0";
  } else if (mux == 8) {
    str = " YX-7-0";
    ps = ps + " YX-7-0";
  }
  subckt.addOwnPin(ps);

  // Every bit is a plain slice; bit j connects D[j], Q[j] and, with bytewrite, BWEN[j].
  for (int j = 0; j < bits; j++) {
    if (bytewrite) {
      b = "BWEN[" + j + "]";
      subckt.addSubcell(b + " " + "D[" + j + "]" + "  DCTRCLK DCTRCLKX Q[" + j
              + "] RWL[1] RWL[0] SACK1 SACK4 VSS VSS VSS VSS VDD VSS WE WL-" + (rows - 1)
              + "-0 " + str, S110HDSP_array_XNYND1(rows, mux));
    } else {
      subckt.addSubcell("D[" + j + "]" + "  DCTRCLK DCTRCLKX Q[" + j
              + "] RWL[1] RWL[0] SACK1 SACK4 VSS VSS VSS VSS VDD VSS WE WL-" + (rows - 1)
              + "-0 " + str, S110HDSP_array_XNYND1(rows, mux));
    }
  }

  // The edge cells use the same plain pcap_edgeN builder as the right half's first edge.
  subckt.addSubcell("RWL[1] RWL[0] VSS VSS VSS VSS VDD VSS WL-" + (rows - 1) + "-0",
            S110HDSP_pcap_edgeN(rows));
 

  subckt.addSubcell("RWL[1] RWL[0] VSS VSS VSS VSS VDD VSS  WL-" + (rows - 1) + "-0",
            S110HDSP_pcap_edgeN(rows));

  return addSubckt(subckt);

}

private Subckt S110HDSP_LEAFCELL_Logic_YN(int mux) {
    // The cell name carries the mux width, e.g. S110HDSP_LEAFCELL_Logic_Y16.
    String cmux = "S110HDSP_LEAFCELL_Logic_Y" + mux;
    Subckt subckt = leaf(cmux);
    if (subckt == null) {
        return null;
    }

    String pinlist = "";
    // The 16- and 32-way variants add a PYX child and declare YAX pins, and the 8-way one has
    // neither. XA-9-0 plus YA give 14, 13 and 15 address lines for mux 16, 8 and 32.
    if(mux == 16){
        pinlist = "CEN CLK DCTRCLK DCTRCLKX EMCLK FB FCKX-7-0 OP-2-0 PXA-3-0 PXB-3-0 PXC-3-0 PXD-1-0 RWLL RWLR S-3-0 SACK1 SACK4 TieL VDD VMINE VSS WE WEN XA-9-0 YA-3-0 YAX YX-7-0";
        subckt.addSubcell(PinList.NULL(),S110HDSP_LEAFCELL_PYX());
         }
    
    else if(mux == 8){
        pinlist = "CEN CLK DCTRCLK DCTRCLKX EMCLK FB FCKX-7-0 OP-2-0 PXA-3-0 PXB-3-0 PXC-3-0 PXD-1-0 RWLL RWLR S-3-0 SACK1 SACK4 TieL VDD VMINE VSS WE WEN XA-9-0 YA-2-0 YX-7-0";
     }
    else if(mux == 32){
        pinlist = "CEN CLK DCTRCLK DCTRCLKX EMCLK FB FCKX-7-0 OP-2-0 PXA-3-0 PXB-3-0 PXC-3-0 PXD-1-0 RWLL RWLR S-3-0 SACK1 SACK4 TieL VDD VMINE VSS WE WEN XA-9-0 YA-4-0 YAX-1-0 YX-7-0";
        subckt.addSubcell(PinList.NULL(),S110HDSP_LEAFCELL_PYX());
    }
    // pinlist stays empty for any mux other than 8, 16 or 32, and the common block is added in
    // every case.
    subckt.addOwnPin(pinlist);
    subckt.addSubcell(PinList.NULL(),S110HDSP_LEAFCELL_Logic_common());
    return addSubckt(subckt);
}

private Subckt S110HDSP_XDECN(int N) {

  // xdec is the number of eight-row slices, e.g. 32 for N 256.
  int xdec = N / 8;

  Subckt subckt = new Subckt("S110HDSP_XDEC" + xdec);
  // Pre-decode bus widths grow with xdec: PXB and PXC are capped at four lines. For xdec 32 this
  // gives PXB-3-0, PXC-1-0 and PXD-0-0.
  String ps = "FCKX-7-0 PXA-3-0 PXB-" + (((xdec - 1) / 4) > 3 ? 3 : ((xdec - 1) / 4)) + "-0"
          + " PXC-" + (((xdec - 1) / 16) > 3 ? 3 : ((xdec - 1) / 16)) + "-0"
          + " PXD-" + ((xdec - 1) / 64) + "-0"
          + " VDD VSS WLL-" + (N - 1) + "-0" + " WLR-" + (N - 1) + "-0";
  subckt.addOwnPin(ps);

  // The largest groups use 512-row decoders; for N 1024 (xdec 128) the loop places two, on PXD[0]
  // and PXD[1], covering WLL-511-0 and WLL-1023-512.
  if (xdec > 64 && xdec <= 128) {
    int start=0;
    for (int i = 0; i < xdec; i = i + 64) {
      subckt.addSubcell("FCKX-7-0 PXA-3-0 PXB-3-0 PXC-3-0 PXD[" + start + "]"
              + " VDD VSS WLL-" + ((start + 1) * 512 - 1) + "-" + (start * 512) + " WLR-"
              + ((start + 1) * 512 - 1) + "-" + (start * 512), S110HDSP_XDEC64());
      start++;
    }

  } else if (xdec <= 64 && xdec > 16) {
    int start=0;
    // Mid-size arrays use 128-row decoders, one per PXC line; N 256 gives two, on WLL-127-0 and
    // WLL-255-128.
    for (int i = 0; i < xdec; i = i + 16) {
      subckt.addSubcell("FCKX-7-0 PXA-3-0 PXB-3-0 PXC[" + (start) + "]"
              + " PXD[0]" + " VDD VSS WLL-" + ((start + 1) * 128 - 1) + "-" + (start * 128)
              + " WLR-" + ((start + 1) * 128 - 1) + "-" + (start * 128), S110HDSP_XDEC16());
      start++;
    }
  } else if (xdec <= 16) {
    // With exactly four slices the eight-row decoders are placed one by one, each on its own PXA
    // line and eight word lines.
    if (xdec == 4) {
      subckt.addSubcell("FCKX-7-0 PXA[0] PXB[0] PXC[0] PXD[0] VDD VSS WLL-7-0 WLR-7-0", S110HDSP_LEAFCELL_XDEC());
      subckt.addSubcell("FCKX-7-0 PXA[1] PXB[0] PXC[0] PXD[0] VDD VSS WLL-15-8 WLR-15-8", S110HDSP_LEAFCELL_XDEC());
      subckt.addSubcell("FCKX-7-0 PXA[2] PXB[0] PXC[0] PXD[0] VDD VSS WLL-23-16 WLR-23-16",S110HDSP_LEAFCELL_XDEC());
      subckt.addSubcell("FCKX-7-0 PXA[3] PXB[0] PXC[0] PXD[0] VDD VSS WLL-31-24 WLR-31-24", S110HDSP_LEAFCELL_XDEC());
    } else {
      int p=0;
      // Other small counts place one 32-row decoder per PXB line; xdec 8 gives WLL-31-0 on PXB[0]
      // and WLL-63-32 on PXB[1].
      for (int i = 0; i < xdec; i = i + 4) {
        subckt.addSubcell("FCKX-7-0 PXA-3-0 PXB[" + (p) + "] PXC[0] PXD[0] VDD VSS WLL-" + ((p + 1) * 32 - 1)
                + "-" + (p * 32) + " WLR-" + ((p + 1) * 32 - 1) + "-" + (p * 32),
                S110HDSP_XDEC4());
       p++;
      }
    }
  }
  return addSubckt(subckt);
}

private Subckt S110HDSP_LEAFCELL_YMXNSAWR(int mux) {
    String cellname;
    // Sets BWEN and the _BW name suffix together; each branch below reads BWEN into pinlist before
    // any later builder can change it.
    if (bytewrite) {
        BWEN = "BWEN";
        cellname = "S110HDSP_LEAFCELL_YMX" + mux + "SAWR_BW"; // final cell name
    } else {
        BWEN = "";
        cellname = "S110HDSP_LEAFCELL_YMX" + mux + "SAWR"; // final cell name
    }
    Subckt subckt = leaf(cellname);
    if (subckt == null) {
        return null;
    }
    String pinlist = "";
    // Each width gets its own child cells: SA_Y16Y32 with YMUX16 for 16, SA8 with YMUX8 for 8, and
    // SA_Y16Y32 with YMUX32 for 32.
    if (mux == 16) {
        pinlist = "BL-" + (mux - 1) + "-0 BLX-" + (mux - 1) + "-0 " + BWEN + " CLK CLKX DATA DOUT SACK1 SACK4 VDD VSS WE YAX YX-7-0";
        subckt.addSubcell(PinList.NULL(),S110HDSP_LEAFCELL_SA_Y16Y32());
        subckt.addSubcell(PinList.NULL(), S110HDSP_LEAFCELL_YMUX16(mux));
        subckt.addSubcell(PinList.NULL(), inv());
        // Without byte write the BWTieL cell is added as well.
        if(!bytewrite){
            subckt.addSubcell(PinList.NULL(),S110HDSP_LEAFCELL_BWTieL());
            
        }

    } else if (mux == 8) {
        pinlist = "BL-" + (mux - 1) + "-0 BLX-" + (mux - 1) + "-0 " + BWEN + " CLK CLKX DATA DOUT SACK1 SACK4 VDD VSS WE YX-7-0";
        subckt.addSubcell(PinList.NULL(),S110HDSP_LEAFCELL_SA8());
        subckt.addSubcell(PinList.NULL(), S110HDSP_LEAFCELL_YMUX8());
        subckt.addSubcell(PinList.NULL(), inv());
        if(!bytewrite){
            subckt.addSubcell(PinList.NULL(),S110HDSP_LEAFCELL_BWTieL());
        }

    } else if (mux == 32) {
        pinlist = "BL-" + (mux - 1) + "-0 BLX-" + (mux - 1) + "-0 " + BWEN + " CLK CLKX DATA DOUT SACK1 SACK4 VDD VSS WE YAX-1-0 YX-7-0";
        subckt.addSubcell(PinList.NULL(),S110HDSP_LEAFCELL_SA_Y16Y32());
        subckt.addSubcell(PinList.NULL(), S110HDSP_LEAFCELL_YMUX32(mux));
        subckt.addSubcell(PinList.NULL(), inv());
        if(!bytewrite){
            subckt.addSubcell(PinList.NULL(),S110HDSP_LEAFCELL_BWTieL());
        }

    }

    // Own pins are added after the children because pinlist is only chosen inside the branch; any
    // other mux leaves it empty.
    subckt.addOwnPin(pinlist);
    subckt.addSubcell(PinList.NULL(), S110HDSP_LEAFCELL_DATAIN()); 

    return addSubckt(subckt);
}


protected Subckt S110HDSP_XNYMDB(int rows, int mux, int bits) {
    String cellname, pcs, pcs1, pcs2;
    // Names follow the pattern S110HDSP_X256Y16D8, with _BW and then _S appended when the flags
    // are set.
    cellname = "S110HDSP_X" + rows + "Y" + mux + "D" + bits;

    if (bytewrite) {
        cellname = cellname + "_BW";
    }

    if (sop) {
        S = "S-3-0";
        cellname = cellname + "_S";
    }

    // The left half gets the extra bit when bits is odd: bits 9 gives 5 on the left (D-4-0) and 4
    // on the right (D-8-5).
    int bits_l = bits / 2 + bits % 2;
    int bits_r = bits / 2;

    Subckt subckt = new Subckt(cellname);

    // The log of the word count goes through a string to a float and is rounded. If rounding went
    // down it is bumped by one, so x_add is log2(rows*mux) rounded up: 3000 gives 11.55, rounded
    // to 12, and 2500 gives 11.29, rounded to 11 and bumped to 12.
    double size = (Math.log(rows * mux) / Math.log(2));
    String sadd = String.valueOf(size);
    float add2 = Float.parseFloat(sadd);
    int x_add = Math.round(add2);
    if (x_add < size) {
        x_add = x_add + 1;
    }

    // BWEN becomes the full bus here and is read into pcs before the array builders overwrite it
    // with their own values.
    if (bytewrite) {
        BWEN = "BWEN-" + (bits - 1) + "-0" ; 
    } else {
        BWEN = "";
    }

    pcs = BWEN + " WEN VMINE S-3-0 " + "Q-" + (bits - 1) + "-0 " + "D-" + (bits - 1)
            + "-0 " + "CLK CEN A-" + (x_add - 1) + "-0" + " " + "VDD VSS";

    String str = "";
    if (mux == 32) {
        str = " YAX-1-0  YX-7-0";
    } else if (mux == 16) {
        str = " YAX  YX-7-0";
    } else if (mux == 8) {
        str = " " + "YX-7-0";
    }
    subckt.addOwnPin(pcs);
    // DBL and STWL are shared nets: the discharge cell, the right half and the STWL decoder all
    // connect to them.
    subckt.addSubcell("DBL STWL OP-2-0 VDD VSS", S110HDSP_LEAFCELL_DischargeCells());
    if (bytewrite) {
        // The right half takes the upper bits, bits_l to bits-1, together with RWLR, WLR, DBL and
        // STWL. The left half takes bits 0 to bits_l-1 with RWLL and WLL.
        subckt.addSubcell("BWEN-" + (bits - 1) + "-" + (bits_l) + " " + "D-" + (bits - 1)
                + "-" + (bits_l) + " " + "DBL DCTRCLK DCTRCLKX Q-" + (bits - 1) + "-"
                + (bits_l) + " " + "RWLR VSS SACK1 SACK4 STWL VDD VSS WE WLR-" + (rows - 1)
                + "-0" + " " + str, S110HDSP_array_XNYNDN_right(rows, mux, bits_r));
        subckt.addSubcell("BWEN-" + (bits_l - 1) + "-0" + " " + "D-" + (bits_l - 1)
                + "-0" + " DCTRCLK DCTRCLKX Q-" + (bits_l - 1) + "-0"
                + " " + "RWLL VSS SACK1 SACK4 VDD VSS WE WLL-" + (rows - 1) + "-0"
                + " " + str, S110HDSP_array_XNYNDN_left(rows,mux, bits_l));
    } else {
        subckt.addSubcell("D-" + (bits - 1) + "-" + (bits_l) + " " + "DBL DCTRCLK DCTRCLKX Q-"
                + (bits - 1) + "-" + (bits_l) + " RWLR VSS SACK1 SACK4 STWL VDD VSS WE WLR-"
                + (rows - 1) + "-0" + " " + str, S110HDSP_array_XNYNDN_right(rows,mux, bits_r));
        subckt.addSubcell("D-" + (bits_l - 1) + "-0" + " DCTRCLK DCTRCLKX Q-"
                + (bits_l - 1) + "-0" + " " + "RWLL VSS SACK1 SACK4  VDD VSS WE WLL-"
                + (rows - 1) + "-0" + " " + str, S110HDSP_array_XNYNDN_left(rows,mux, bits_l));
    }

    subckt.addSubcell("EMCLK STWL VDD VSS ", S110HDSP_LEAFCELL_STWL_DEC());

    // The logic block's connection string begins with the shared control nets; each case below
    // pads it with TIEL and then adds the address and Y-select nets.
    String cs1 = "CEN CLK DCTRCLK DCTRCLKX EMCLK DBL FCKX-7-0 OP-2-0 PXA-3-0 " + "PXB-3-0 PXC-3-0 PXD-1-0 RWLL RWLR S-3-0 SACK1 SACK4 TIEL VDD VMINE VSS WE WEN ";
    // TIEL entries fill the address positions that x_add does not reach, up to 14 lines for mux
    // 16; t 12 adds two TIEL before A-11-0.
    if (mux == 16) {
        int t = x_add;
        if (t < 14) {
            for (int i = 13; i > t - 1; i--) {
                cs1 = cs1 + " TIEL ";
            }
        }
        cs1 = cs1 + " A-" + (t - 1) + "-0" + " " + "YAX YX-7-0";
        subckt.addSubcell(cs1, S110HDSP_LEAFCELL_Logic_YN(mux));
    } else if (mux == 8) {
        int t = x_add;
        // For mux 8 the padding target is 13 lines, so t 12 adds a single TIEL.
        if (t < 13) {
            for (int i = 12; i > t - 1; i--) {
                cs1 = cs1 + " TIEL ";
            }
        }
        cs1 = cs1 + " A-" + (t - 1) + "-0" + " " + "YX-7-0";
        subckt.addSubcell(cs1, S110HDSP_LEAFCELL_Logic_YN(mux));
    } else if (mux == 32) {
        int t = x_add;
        // For mux 32 the padding target is 15 lines, so t 12 adds three TIEL.
        if (t < 15) {
            for (int i = 14; i > t - 1; i--) {
                cs1 = cs1 + " TIEL ";
            }
        }
        cs1 = cs1 + " A-" + (t - 1) + "-0" + " " + "YAX-1-0" + " " + "YX-7-0";
        subckt.addSubcell(cs1, S110HDSP_LEAFCELL_Logic_YN(mux));

    }
    
    // The PX widths here use the same capped formulas as XDECN, except that PXD is also capped at
    // two lines.
    int xdec=rows/8;

    pcs1 = "";
    pcs2 = "";
    String ytest = "";
    pcs1 = "PXB-" + (((xdec-1)/4) >3 ? 3 : ((xdec-1)/4))+"-0";
    pcs2 = "PXC-" + (((xdec-1)/16) >3 ? 3 :((xdec-1)/16))+"-0";
    ytest = "PXD-" +  (((xdec-1)/64) > 1 ? 1 :((xdec-1)/64))+"-0";

    String xdecs = "FCKX-7-0 PXA-3-0 " + pcs1 + " " + pcs2 + " " + ytest
            + " VDD VSS WLL-" + (rows - 1) + "-0" + " WLR-" + (rows - 1) + "-0";
    // The row decoder drives both the WLL and WLR word-line buses of the two array halves.
    subckt.addSubcell(xdecs, S110HDSP_XDECN(rows));
    return addSubckt(subckt);
}

/**
 * Wraps one S110HDSP_XNYMDB instance in an outer cell whose pins come from the same calculation;
 * with sop set, the outer name gains the _S_top suffix.
 */
@Override
protected Subckt top(int x, int mux, int bits) {
    String cellname1 = "S110HDSP_X" + x + "Y" + mux + "D" + bits;
    String pcs;

    if (bytewrite) {
        cellname1 = cellname1 + "_BW";
    }
    if (sop) {
        S = "S-3-0";
        cellname1 = cellname1 + "_S" + "_top";
    }
    Subckt subckt = new Subckt(cellname1);
    // x_add is computed exactly as in XNYMDB, so the address bus A-(x_add-1)-0 has the same width
    // in both cells.
    double size = (Math.log(x * mux) / Math.log(2));
    String sadd = String.valueOf(size);
    float add2 = Float.parseFloat(sadd);
    int x_add = Math.round(add2);
    if (x_add < size) {
        x_add = x_add + 1;
    }
    if (bytewrite) {
        // BWEN is read into pcs before XNYMDB runs and sets BWEN again.
        BWEN = "BWEN-" + (bits - 1) + "-0";
    } else {
        BWEN = "";
    }
    pcs = BWEN + " WEN VMINE S-3-0 " + "Q-" + (bits - 1) + "-0 " + "D-" + (bits - 1)
            + "-0 " + "CLK CEN A-" + (x_add - 1) + "-0" + " " + "VDD VSS";
    String s1 = "";
    if (mux == 32) {
        s1 = " YAX-1-0  YX-7-0";
    } else if (mux == 16) {
        s1 = " YAX  YX-7-0";
    } else if (mux == 8) {
        s1 = " " + "YX-7-0";
    }

    subckt.addOwnPin(pcs);
    // pcs serves both as this cell's own pins and as the connection string of the single inner
    // instance, and XNYMDB builds an identical string from the same x, mux and bits.
    subckt.addSubcell(pcs, S110HDSP_XNYMDB(x, mux, bits));

    return addSubckt(subckt);

}

}
