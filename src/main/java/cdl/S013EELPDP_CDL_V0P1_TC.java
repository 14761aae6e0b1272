/*
 * Builds a hierarchical netlist as Subckt objects, for a macro whose array is sized by row count,
 * column multiplexing (mux) and word width (bits). Each Subckt's pins and instance connections are
 * written as space-separated net strings. The overridden top(x, mux, bits) hands off to the top
 * builder, which reads the bytewrite, redundancy and sop flags and sets the S field. That builder
 * then wires duplicated A and B control paths, split left and right column groups, row decoders
 * and array halves. Leaf builders get a block from leaf(name), attach a pin list and bodiless
 * children, and register it with addSubckt. Array builders create Subckt objects directly and tile
 * smaller blocks by computing bus ranges such as WLA-95-48 from their arguments; generated names
 * carry those arguments, so each size combination gets its own definition.
 */
package cdl;

/**
 * Connection strings here list nets in the same order as the child's pin list, so reordering a pin
 * list means editing every string that instantiates that child. Buses are written as
 * NAME-high-low, such as WLA-95-48, or as single NAME[i] bits.
 */
public class S013EELPDP_CDL_V0P1_TC extends S110HDSPMemNetlist
{
    /**
     * Leaf built through leaf. The pw, pl, nw and nl name=value entries travel in the same string
     * handed to addOwnPin as the four pin names.
     */
    private Subckt inv()
    {
        // When leaf returns null the builder returns null at once, adding no pins and calling no
        // child builder; every leaf-style builder below repeats this guard.
        Subckt block = leaf("inv");
        if (block == null) return null;
        String pinlist = "A VDDP VSS Y pw=1u pl=180n nw=1u nl=180n";
        block.addOwnPin(pinlist);
        // The value from addSubckt is what this builder returns, and callers pass it straight to
        // addSubcell as the child definition.
        return addSubckt(block);
    }

    /**
     * Leaf with bit-line pair BL/BLX, two complementary data pairs and select YS, holding one
     * bodiless inv child; YMUX4 and YMUX2_Y2 both list it as their only child.
     */
    private Subckt S013EELPDP_YMUXB_INV()
    {
        Subckt block = leaf("S013EELPDP_YMUXB_INV");
        if (block == null) return null;
        String pinlist = "BL BLX DBA DBAX DIN DINX VDDP VSS YS";
        block.addOwnPin(pinlist);
        // PinList.NULL() stands where a connection string would go, so children of leaf bodies
        // carry no explicit nets, unlike the array builders that spell out each net.
        block.addSubcell(PinList.NULL(),inv());
        return addSubckt(block);
    }

    /**
     * Two-input counterpart of inv with the same supply pins and size entries, here written as
     * 180.0n.
     */
    private Subckt nand2()
    {
        Subckt block = leaf("nand2");
        if (block == null) return null;
        String pinlist = "A B VDDP VSS Y pw=1u pl=180.0n nw=1u nl=180.0n";
        block.addOwnPin(pinlist);
        return addSubckt(block);
    }

    /**
     * Leaf with complementary inputs DB/DBX, output DOUT and two clocks ck1 and ck4; YMXNSAWR_BW
     * lists it next to DATAIN.
     */
    private Subckt S013EELPDP_SA8()
    {
        Subckt block = leaf("S013EELPDP_SA8");
        if (block == null) return null;
        String pinlist = "DB DBX DOUT VDDP VSS ck1 ck4";
        block.addOwnPin(pinlist);
        block.addSubcell(PinList.NULL(),inv());
        block.addSubcell(PinList.NULL(),nand2());
        return addSubckt(block);
    }

    /**
     * Leaf with one input, complementary enables EN/ENX and output Y, listed as a child by most
     * decoder and clock leaves.
     */
    private Subckt tgate()
    {
        Subckt block = leaf("tgate");
        if (block == null) return null;
        String pinlist = "A EN ENX VDDP VSS Y pw=1u pl=180n nw=1u nl=180n";
        block.addOwnPin(pinlist);
        return addSubckt(block);
    }

    /**
     * Leaf taking BWEN, a complementary clock pair, WE and D, with DATA and DX pins; it sits
     * beside SA8 in each YMXNSAWR_BW slice.
     */
    private Subckt S013EELPDP_DATAIN()
    {
        Subckt block = leaf("S013EELPDP_DATAIN");
        if (block == null) return null;
        String pinlist = "BWEN CLK CLKX D DATA DX VDDP VSS WE";
        block.addOwnPin(pinlist);
        block.addSubcell(PinList.NULL(),inv());
        block.addSubcell(PinList.NULL(),tgate());
        block.addSubcell(PinList.NULL(),nand2());
        return addSubckt(block);
    }



    /**
     * Basic cell with two bit-line pairs (BA/BXA and BB/BXB) and two word lines WLA/WLB, powered
     * from VDDC rather than VDDP; bitcell2x2 tiles four of them.
     */
    private Subckt BITCELL8T()
    {
        Subckt block = leaf("BITCELL8T");
        if (block == null) return null;
        String pinlist = "BA BB BXA BXB VDDC VSS WLA WLB";
        block.addOwnPin(pinlist);
        return addSubckt(block);
    }  

    /**
     * Two-pin strap on a B line pair, placed per column by bitcell2xN_RD and the top blocks and
     * listed inside the RWLA and STWLA leaves.
     */
    private Subckt S013EELPDP_blstrap_half()
    {
        Subckt block = leaf("S013EELPDP_blstrap_half");
        if (block == null) return null;
        String pinlist =  "BB BXB VDDC VSS";
        block.addOwnPin(pinlist);
        return addSubckt(block);
    }



    /**
     * Strap with separate down and up pins per line; every caller here wires BBD and BBU to one
     * net and BXBD and BXBU to another, so each strap joins a line to itself.
     */
    private Subckt S013EELPDP_blstrap()
    {
        Subckt block = leaf("S013EELPDP_blstrap");
        if (block == null) return null;
        String pinlist =  "BBD BBU BXBD BXBU VDDC VSS";
        block.addOwnPin(pinlist);
        return addSubckt(block);
    }

    /**
     * Single-word-line cell used as the child of bitcell_RWLA, bitcell_st8a and bitcell_st8b.
     */
    private Subckt S013EELPDP_bitcell_st()
    {
        Subckt block = leaf("S013EELPDP_bitcell_st");
        if (block == null) return null;
        String pinlist =  "BA BB BXA BXB VDDC VSS WLA";
        block.addOwnPin(pinlist);
        return addSubckt(block);
    }


    /**
     * Same pin list as bitcell_st; bitcell_st4a_TW lists this one instead.
     */
    private Subckt S013EELPDP_bitcell_st_stwl()
    {
        Subckt block = leaf("S013EELPDP_bitcell_st_stwl");
        if (block == null) return null;
        String pinlist =  "BA BB BXA BXB VDDC VSS WLA";
        block.addOwnPin(pinlist);
        return addSubckt(block);
    }


    /**
     * Leaf with an input, an output and one inv child; FIXDL lists it.
     */
    private Subckt S013EELPDP_LEAFCELL_delay100p()
    {
        Subckt block = leaf("S013EELPDP_LEAFCELL_delay100p");
        if (block == null) return null;
        String pinlist = "VDDP VSS in out";
        block.addOwnPin(pinlist);
        block.addSubcell(PinList.NULL(),inv());
        return addSubckt(block);
    }

    /**
     * Leaf with two OP bits and four S bits, with inv and nand2 children; FIXDL lists it.
     */
    private Subckt S013EELPDP_LEAFCELL_Logic_OPDEC()
    {
        Subckt block = leaf("S013EELPDP_LEAFCELL_Logic_OPDEC");
        if (block == null) return null;
        String pinlist = "OP[1] OP[0] S[3] S[2] S[1] S[0] VDDP VSS";
        block.addOwnPin(pinlist);
        block.addSubcell(PinList.NULL(),inv());
        block.addSubcell(PinList.NULL(),nand2());
        return addSubckt(block);
    }

    /**
     * Leaf combining delay100p and Logic_OPDEC children with inv and tgate; CLKDRV lists it first.
     */
    private Subckt S013EELPDP_LEAFCELL_FIXDL()
    {
        Subckt block = leaf("S013EELPDP_LEAFCELL_FIXDL");
        if (block == null) return null;
        String pinlist = "EMCLK IN OP[1] OP[0] VDDP VSS prc";
        block.addOwnPin(pinlist);
        block.addSubcell(PinList.NULL(),inv());
        block.addSubcell(PinList.NULL(),tgate());
        block.addSubcell(PinList.NULL(),S013EELPDP_LEAFCELL_delay100p());
        block.addSubcell(PinList.NULL(),S013EELPDP_LEAFCELL_Logic_OPDEC());
        return addSubckt(block);
    }

    /**
     * Two-input leaf with the same pin and size layout as nand2, written with 180n.
     */
    private Subckt nor2()
    {
        Subckt block = leaf("nor2");
        if (block == null) return null;
        String pinlist = "A B VDDP VSS Y pw=1u pl=180n nw=1u nl=180n";
        block.addOwnPin(pinlist);
        return addSubckt(block);
    }

    /**
     * Clock leaf whose pins include EMCLK, FB_right, S[1] S[0] and VMINE, all of which reappear on
     * Logic_common_mode_V1, the block that lists it.
     */
    private Subckt S013EELPDP_LEAFCELL_CLKDRV()
    {
        Subckt block = leaf("S013EELPDP_LEAFCELL_CLKDRV");
        if (block == null) return null;
        String pinlist = "ACTRCLK ACTRCLKX CEN CLK DCTRCLK DCTRCLKX  EMCLK FB_right  INTCLKX S[1] S[0] SACK1 SACK4 VDDP VMINE VSS WE WEN";
        block.addOwnPin(pinlist);
        block.addSubcell(PinList.NULL(),S013EELPDP_LEAFCELL_FIXDL());
        block.addSubcell(PinList.NULL(),inv());
        block.addSubcell(PinList.NULL(),tgate());
        block.addSubcell(PinList.NULL(),nor2());
        block.addSubcell(PinList.NULL(),nand2());
        return addSubckt(block);

    }

    /**
     * Bodiless leaf carrying the A-10-0 bus with CEN, CLK, WEN and the S[1] S[0] bits.
     */
    private Subckt S013EELPDP_LEAFCELL_ESDA13()
    {
        Subckt block = leaf("S013EELPDP_LEAFCELL_ESDA13");
        if (block == null) return null;
        String pinlist = "A-10-0 CEN CLK S[1] S[0] VDDP VSS WEN";
        block.addOwnPin(pinlist);
        return addSubckt(block);
    }

    /**
     * Same pins as PX4 plus RDE, with a nor2 child that PX4 lacks.
     */
    private Subckt S013EELPDP_LEAFCELL_PXA()
    {
        Subckt block = leaf("S013EELPDP_LEAFCELL_PXA");
        if (block == null) return null;
        String pinlist = "A[0] A[1] CLK CLKX PX[3] PX[2] PX[1] PX[0] RDE  VDDP VSS";
        block.addOwnPin(pinlist);
        block.addSubcell(PinList.NULL(),inv());
        block.addSubcell(PinList.NULL(),nor2());
        block.addSubcell(PinList.NULL(),tgate());
        block.addSubcell(PinList.NULL(),nand2());
        return addSubckt(block);
    }

    /**
     * Two address bits in and four PX lines, with inv, tgate and nand2 children.
     */
    private Subckt S013EELPDP_LEAFCELL_PX4()
    {
        Subckt block = leaf("S013EELPDP_LEAFCELL_PX4");
        if (block == null) return null;
        String pinlist = "A[0] A[1] CLK CLKX PX[3] PX[2] PX[1] PX[0] VDDP  VSS";
        block.addOwnPin(pinlist);
        block.addSubcell(PinList.NULL(),inv());
        block.addSubcell(PinList.NULL(),tgate());
        block.addSubcell(PinList.NULL(),nand2());
        return addSubckt(block);
    }


    /**
     * Three-input leaf; FPREDEC and XDEC list it.
     */
    private Subckt nand3()
    {
        Subckt block = leaf("nand3");
        if (block == null) return null;
        String pinlist = "A B C VDDP VSS Y pw=1u pl=180.0n nw=1u nl=180.0n";
        block.addOwnPin(pinlist);
        return addSubckt(block);
    }


    /**
     * Three address bits and the eight-wide FCKX-7-0 bus, with nand3 among its children;
     * FPREDEC_YX is the two-bit, four-line counterpart.
     */
    private Subckt S013EELPDP_LEAFCELL_FPREDEC()
    {
        Subckt block = leaf("S013EELPDP_LEAFCELL_FPREDEC");
        if (block == null) return null;
        String pinlist = "A[0] A[1] A[2] CLK CLKX FCKX-7-0 VDDP VSS WLCKX";
        block.addOwnPin(pinlist);
        block.addSubcell(PinList.NULL(),inv());
        block.addSubcell(PinList.NULL(),nand3());
        block.addSubcell(PinList.NULL(),tgate());
        block.addSubcell(PinList.NULL(),nor2());
        return addSubckt(block);
    }





    /**
     * Per-port control leaf grouping predecoders, the clock driver and PX leaves. The top
     * instantiates it once for port A and once for port B, so its pin order fixes the order of
     * logic_pinA and logic_pinB, where A_pin sits at the XA-8-0 and YA-1-0 positions.
     */
    private Subckt S013EELPDP_LEAFCELL_Logic_common_mode_V1()
    {
        Subckt block = leaf("S013EELPDP_LEAFCELL_Logic_common_mode_V1");
        if (block == null) return null;
        String pinlist = "ACTRCLK ACTRCLKX CEN CLK  DCTRCLK DCTRCLKX EMCLK FB_right  FCKX-7-0 INTCLKX PXA-3-0 PXB-3-0 PXC-3-0 RDE S[1] S[0] SACK1 SACK4 VDDP  VMINE VSS WE WEN  XA-8-0 YA-1-0 YX-3-0";
        block.addOwnPin(pinlist);
        block.addSubcell(PinList.NULL(),S013EELPDP_LEAFCELL_FPREDEC_YX());
        block.addSubcell(PinList.NULL(),S013EELPDP_LEAFCELL_PX4());
        block.addSubcell(PinList.NULL(),S013EELPDP_LEAFCELL_CLKDRV());
        block.addSubcell(PinList.NULL(),S013EELPDP_LEAFCELL_FPREDEC());
        block.addSubcell(PinList.NULL(),S013EELPDP_LEAFCELL_ESDA13());
        block.addSubcell(PinList.NULL(),S013EELPDP_LEAFCELL_PXA());
        return addSubckt(block);
    }


    /**
     * Leaf with output Tie_high; the top uses it for TieHA, TieHB and, without sop, TIE_HIGH.
     */
    private Subckt S013EELPDP_LEAFCELL_TieH()
    {
        Subckt block = leaf("S013EELPDP_LEAFCELL_TieH");
        if (block == null) return null;
        String pinlist = "Tie_high VDDP VSS";
        block.addOwnPin(pinlist);
        return addSubckt(block);
    }

    /**
     * Leaf with output TieL; the top uses it for TieLA, TieLB and, without sop, TIE_LOW.
     */
    private Subckt S013EELPDP_LEAFCELL_TieL()
    {
        Subckt block = leaf("S013EELPDP_LEAFCELL_TieL");
        if (block == null) return null;
        String pinlist = "TieL VDDP VSS";
        block.addOwnPin(pinlist);
        return addSubckt(block);
    }


    /**
     * Same pins as TieL; only SOP lists this variant.
     */
    private Subckt S013EELPDP_LEAFCELL_TieL_S()
    {
        Subckt block = leaf("S013EELPDP_LEAFCELL_TieL_S");
        if (block == null) return null;
        String pinlist = "TieL VDDP VSS";
        block.addOwnPin(pinlist);
        return addSubckt(block);
    }

    /**
     * Same pins as TieH; only SOP lists this variant.
     */
    private Subckt S013EELPDP_LEAFCELL_TieH_S()
    {
        Subckt block = leaf("S013EELPDP_LEAFCELL_TieH_S");
        if (block == null) return null;
        String pinlist = "Tie_high VDDP VSS";
        block.addOwnPin(pinlist);
        return addSubckt(block);
    }


    /**
     * Leaf with EMCLK and STWL pins and inv and tgate children.
     */
    private Subckt S013EELPDP_LEAFCELL_STWL_DEC()
    {
        Subckt block = leaf("S013EELPDP_LEAFCELL_STWL_DEC");
        if (block == null) return null;
        String pinlist = "EMCLK STWL VDDP VSS";
        block.addOwnPin(pinlist);
        block.addSubcell(PinList.NULL(),inv());
        block.addSubcell(PinList.NULL(),tgate());
        return addSubckt(block);
    }

    /**
     * Bodiless leaf taking three S bits and EMCLK alongside the DUM_BL line.
     */
    private Subckt S013EELPDP_LEAFCELL_DischargeCells()
    {
        Subckt block = leaf("S013EELPDP_LEAFCELL_DischargeCells");
        if (block == null) return null;
        String pinlist = "DUM_BL EMCLK S[2] S[1] S[0] VDDP VSS";
        block.addOwnPin(pinlist);
        return addSubckt(block);
    }


    /**
     * Three-bit variant of Logic_OPDEC: its S pins run S[2] to S[0] and it adds a nor2 child.
     */
    private Subckt S013EELPDP_LEAFCELL_OPDEC()
    {
        Subckt block = leaf("S013EELPDP_LEAFCELL_OPDEC");
        if (block == null) return null;
        String pinlist = "OP[1] OP[0] S[2] S[1] S[0] VDDP VSS";
        block.addOwnPin(pinlist);
        block.addSubcell(PinList.NULL(),inv());
        block.addSubcell(PinList.NULL(),nor2());
        block.addSubcell(PinList.NULL(),nand2());
        return addSubckt(block);
    }

    /**
     * Per-port leaf joining the dummy line DBL_right, EMCLK, two S bits and STWL_right; the top
     * feeds S[2] and S[3] in that listed order.
     */
    private Subckt S013EELPDP_SOP()
    {
        Subckt block = leaf("S013EELPDP_SOP");
        if (block == null) return null;
        String pinlist = "DBL_right EMCLK S[2] S[3] STWL_right VDDP VSS";
        block.addOwnPin(pinlist);
        block.addSubcell(PinList.NULL(),S013EELPDP_LEAFCELL_OPDEC());
        block.addSubcell(PinList.NULL(),S013EELPDP_LEAFCELL_TieH_S());
        block.addSubcell(PinList.NULL(),S013EELPDP_LEAFCELL_TieL_S());
        block.addSubcell(PinList.NULL(),S013EELPDP_LEAFCELL_STWL_DEC());
        block.addSubcell(PinList.NULL(),S013EELPDP_LEAFCELL_DischargeCells());
        return addSubckt(block);
    }


    /**
     * Leaf with one left and one right word line (WLL, WLR), a single FCKX line and the PABC/PABCX
     * pair.
     */
    private Subckt S013EELPDP_LEAFCELL_FDEC()
    {
        Subckt block = leaf("S013EELPDP_LEAFCELL_FDEC");
        if (block == null) return null;
        String pinlist = "FCKX PABC PABCX VDDP VSS WLL WLR"; 
        block.addOwnPin(pinlist);
        block.addSubcell(PinList.NULL(),inv());
        block.addSubcell(PinList.NULL(),tgate());
        return addSubckt(block);
    }




    /**
     * Covers eight word-line pairs from the eight FCKX lines and one bit each of PXA, PXB and PXC;
     * XDECN tiles it once per eight rows.
     */
    private Subckt S013EELPDP_LEAFCELL_XDEC()
    {
        Subckt block = leaf("S013EELPDP_LEAFCELL_XDEC");
        if (block == null) return null;
        String pinlist = "FCKX-7-0 PXA PXB PXC VDDP VSS WLL-7-0 WLR-7-0"; 
        block.addOwnPin(pinlist);
        block.addSubcell(PinList.NULL(),S013EELPDP_LEAFCELL_FDEC());
        block.addSubcell(PinList.NULL(),inv());
        block.addSubcell(PinList.NULL(),nand3());
        return addSubckt(block);
    }



    /**
     * Per-port leaf with left and right RWL pins, a clock pair, RDE and WLCKX; the top connects
     * ACTRCLK/ACTRCLKX and INTCLKX to it.
     */
    private Subckt S013EELPDP_LEAFCELL_RWL_DEC()
    {
        Subckt block = leaf("S013EELPDP_LEAFCELL_RWL_DEC");
        if (block == null) return null;
        String pinlist = "CLK CLKX RDE RWLL RWLR VDDP VSS WLCKX";
        block.addOwnPin(pinlist);
        block.addSubcell(PinList.NULL(),inv());
        block.addSubcell(PinList.NULL(),tgate());
        return addSubckt(block);
    }


    /**
     * Leaf joining four bit-line pairs BL-3-0/BLX-3-0 and four YX-3-0 lines with DB/DBX and
     * DIN/DINX.
     */
    private Subckt S013EELPDP_YMUX4()
    {
        Subckt block = leaf("S013EELPDP_YMUX4");
        if (block == null) return null;
        String pinlist = "BL-3-0 BLX-3-0 DB  DBX DIN DINX VDDP VSS YX-3-0";
        block.addOwnPin(pinlist);
        block.addSubcell(PinList.NULL(),S013EELPDP_YMUXB_INV());
        return addSubckt(block);
    }




    /**
     * Builds one column slice named after mux, with SA8 and DATAIN children plus a column mux;
     * unlike the other parameterised builders it goes through leaf, so it can return null.
     */
    private Subckt S013EELPDP_YMXNSAWR_BW(int mux)
    {
        Subckt block = leaf("S013EELPDP_YMX" + mux + "SAWR_BW");
        if (block == null) return null;
        // Bit-line width follows mux and the select bus widens to YX-7-0 from mux 8 up, with YAX
        // only at 16: mux 8 gives BL-7-0 BLX-7-0 ... WE YX-7-0, mux 16 gives BL-15-0 ... WE YAX
        // YX-7-0.
        String pinlist =  "BL-" + (mux - 1) + "-0 BLX-" + (mux - 1) + "-0 BWEN CLK CLKX DATA DOUT SACK1 SACK4 VDDP VSS WE " + ((mux == 16) ? "YAX " : "") + ((mux >= 8) ? "YX-7-0" : "YX-3-0");
        // For mux 2 an explicit string with BL-1-0 and YX-3-0 replaces the computed one.
        if(mux==2) pinlist =  "BL-1-0 BLX-1-0 BWEN CLK CLKX DATA DOUT  SACK1 SACK4 VDDP VSS WE YX-3-0";
        block.addOwnPin(pinlist);
        block.addSubcell(PinList.NULL(),S013EELPDP_SA8());
        block.addSubcell(PinList.NULL(),S013EELPDP_DATAIN());
        // Only mux 4 takes YMUX4; any other value, 8 and 16 included, takes YMUX2_Y2.
        if(mux==4) block.addSubcell(PinList.NULL(),S013EELPDP_YMUX4());
        else block.addSubcell(PinList.NULL(),S013EELPDP_YMUX2_Y2());
        return addSubckt(block);
    }

    /**
     * Two-column counterpart of YMUX4, with BL-1-0/BLX-1-0 but the same four-wide YX-3-0.
     */
    private Subckt S013EELPDP_YMUX2_Y2()
    {
        Subckt block = leaf("S013EELPDP_YMUX2_Y2");
        if (block == null) return null;
        String pinlist = "BL-1-0 BLX-1-0 DB DBX DIN DINX VDDP VSS  YX-3-0";
        block.addOwnPin(pinlist);
        block.addSubcell(PinList.NULL(),S013EELPDP_YMUXB_INV());
        return addSubckt(block);
    }


    /**
     * Two address bits and the four-wide FCKX-3-0 bus; Logic_common_mode_V1 lists it first.
     */
    private Subckt S013EELPDP_LEAFCELL_FPREDEC_YX()
    {
        Subckt block = leaf("S013EELPDP_LEAFCELL_FPREDEC_YX");
        if (block == null) return null;
        String pinlist = "A[0] A[1] CLK CLKX FCKX-3-0 VDDP VSS WLCKX";
        block.addOwnPin(pinlist);
        block.addSubcell(PinList.NULL(),inv());
        block.addSubcell(PinList.NULL(),tgate());
        block.addSubcell(PinList.NULL(),nor2());
        block.addSubcell(PinList.NULL(),nand2());
        return addSubckt(block);
    }




    /**
     * Tiles one XDEC per eight word-line rows, so N = 64 yields eight instances, and fans the PXA,
     * PXB and PXC buses out to them.
     */
    private Subckt S013EELPDP_XDECN(int N)
    {
        // Integer division, so instances cover rows 0 to 8*xdec-1.
        int xdec = N/8;
        Subckt block = new Subckt("S013EELPDP_XDEC_X" + N);
        // Bus widths come from the decoder count: PXA and PXB are capped at four lines and PXC
        // grows by one per sixteen decoders. N = 64 (xdec 8) gives PXA-3-0 PXB-1-0 PXC-0-0; N =
        // 128 (xdec 16) gives PXA-3-0 PXB-3-0 PXC-0-0.
        String pinlist = "FCKX-7-0 VDDP VSS WLL-" + (N-1) + "-0 WLR-" + (N-1) + "-0 " +
                "PXA-" + ((xdec>=4)?3:(xdec-1)) + "-0 PXB-" + (((xdec-1)/4>3)?3:((xdec-1)/4)) + "-0 PXC-" + ((xdec-1)/16) + "-0 ";
        block.addOwnPin(pinlist); 
        // Each string is computed from i alone, so the descending order only sets instance order,
        // not the connections.
        for(int i=xdec-1;i>=0;i--)
        {   
            // Decoder i takes PXA[i%4], a PXB bit from i/4 folded into 0..3, and PXC[i/16]; i = 21
            // gives PXA[1], 5 folded to PXB[1], and PXC[1].
            String px = "PXA[" + (i%4) + "] ";
            // Below 32, i/4 runs 0..7 and the upper half shifts down by four; from 32 the same
            // fold applies to i-32, so i = 37 gives PXB[1].
            if(i<32) px += "PXB[" + ((i/4>3)?((i/4)-4):(i/4)) + "] "; 
            else px += "PXB[" + (((i-32)/4>3)?(((i-32)/4)-4):((i-32)/4)) + "] ";  
            px += "PXC[" + (i/16) + "] ";
            // Decoder i drives rows 8i+7 down to 8i on both sides from the shared FCKX-7-0, e.g.
            // WLL-47-40 and WLR-47-40 for i = 5.
            block.addSubcell("FCKX-7-0  " + px + " VDDP VSS WLL-" + (8*(i+1)-1) + "-" + 8*i 
                    + " WLR-" + (8*(i+1)-1) + "-" + 8*i ,S013EELPDP_LEAFCELL_XDEC());
        }
        return addSubckt(block);
    }

    
    /**
     * Two-by-two tile of BITCELL8T: index 0 or 1 on the bit lines picks the column, WLA/WLB[0] or
     * [1] the row, and the four instances cover each column-row pair once.
     */
    private Subckt S013EELPDP_bitcell2x2()
    {
        String name = "S013EELPDP_bitcell2x2" ;
        Subckt block = new Subckt(name);
        String pinlist = "BA-1-0 BB-1-0 BXA-1-0 BXB-1-0  VDDC VSS WLA[0] WLA[1] WLB[0] WLB[1]";
        block.addOwnPin(pinlist);
        block.addSubcell("BA[0] BB[0] BXA[0] BXB[0] VDDC VSS WLA[0] WLB[0]",BITCELL8T());
        block.addSubcell("BA[1] BB[1] BXA[1] BXB[1] VDDC VSS WLA[1] WLB[1]",BITCELL8T());
        block.addSubcell("BA[0] BB[0] BXA[0] BXB[0] VDDC VSS WLA[1] WLB[1]",BITCELL8T());
        block.addSubcell("BA[1] BB[1] BXA[1] BXB[1] VDDC VSS WLA[0] WLB[0]",BITCELL8T());
        return addSubckt(block);
    }

    /**
     * Renames the 2x2 tile's pins to BLA/BLB/BLXA/BLXB by passing its own pins through in order to
     * one bitcell2x2 instance.
     */
    private Subckt S013EELPDP_bitcellredundance2x2()
    {
        String name = "S013EELPDP_bitcellredundance2x2" ;
        Subckt block = new Subckt(name);
        String pinlist = "BLA-1-0 BLB-1-0 BLXA-1-0 BLXB-1-0  VDDC VSS WLA[0] WLA[1] WLB[0] WLB[1]";
        block.addOwnPin(pinlist);
        block.addSubcell("BLA-1-0 BLB-1-0 BLXA-1-0 BLXB-1-0  VDDC VSS WLA[0] WLA[1] WLB[0] WLB[1]",S013EELPDP_bitcell2x2());
        return addSubckt(block);
    }

    /**
     * Row pair across mux columns from mux/2 copies of the 2x2 tile, named with the
     * S013EELPDPH_bitcell2xY prefix; mux/2 truncates, so tiles cover columns 0 to 2*(mux/2)-1.
     */
    private Subckt S013EELPDP_bitcell2xN(int mux)
    {
        String name = "S013EELPDPH_bitcell2xY" + mux ;
        Subckt block = new Subckt(name);
        String pinlist = "BLA-" + (mux-1) + "-0 BLB-" + (mux-1) + "-0 BLXA-" + (mux-1) + "-0 BLXB-" + (mux-1) + "-0 VDDC VSS WLA-1-0 WLB-1-0";
        block.addOwnPin(pinlist);
        // The child definition is built once and shared by every instance in the loop.
        Subckt bitcell = S013EELPDP_bitcell2x2();
        for(int i=0;i<mux/2;i++)
        {
            block.addSubcell("BLA-" + (i*2+1) + "-" + i*2 + " BLB-" + (i*2+1) + "-" + i*2 + " BLXA-" + (i*2+1) + "-" + i*2 + " BLXB-" +(i*2+1) + "-" + i*2 + " VDDC VSS WLA-1-0 WLB-1-0",bitcell);
        }
        return addSubckt(block);
    }



    /**
     * Dummy-column stack of N/8 st8a blocks chained through their BXB ends; edge_stN uses it for a
     * remainder of rows and for a 48-row top.
     */
    private Subckt S013EELPDP_bitcell_st2xN_top(int N)
    {
        String name = "S013EELPDPH_bitcell_st2x" + N + "_top" ;
        Subckt block = new Subckt(name);
        String pinlist = "BXB0 BXB7 DUM_BL VDDC VSS WLA-" + (N-1) + "-0 ";
        block.addOwnPin(pinlist);
        Subckt bitcell = S013EELPDP_bitcell_st8a();
        Subckt strap = S013EELPDP_blstrap();
        // One full strap ties DUM_BL to itself and BXB7 to itself.
        block.addSubcell("DUM_BL DUM_BL BXB7 BXB7 VDDC VSS ",strap);
        // BXB0 enters the first block, net[i] links block i to i+1 and the last ends on BXB7. N =
        // 32: BXB0-net[0] on WLA-7-0, net[0]-net[1] on WLA-15-8, net[1]-net[2] on WLA-23-16,
        // net[2]-BXB7 on WLA-31-24.
        for(int i=0;i<N/8;i++)
        {
            if(i==0) 
            {
                // With N = 8 the only block is first and last, so it runs from BXB0 straight to
                // BXB7 and no net[] appears.
                if(N!=8) block.addSubcell("BXB0 net[0] DUM_BL  VDDC VSS WLA-7-0",bitcell);
                else block.addSubcell("BXB0 BXB7 DUM_BL  VDDC VSS WLA-7-0",bitcell);
            }
            else if(i!=(N/8-1)) block.addSubcell("net[" + (i-1) + "] net[" + i + "] DUM_BL  VDDC VSS WLA-" + (i*8+7) + "-" + i*8,bitcell);
            else block.addSubcell("net[" + (i-1) + "] BXB7 DUM_BL  VDDC VSS WLA-" + (N-1) + "-" + (N-8),bitcell);
        }
        return addSubckt(block);
    }

    /**
     * 48-row section of the main array: 24 row pairs of bitcell2xN plus one full strap per column
     * on the B lines.
     */
    private Subckt S013EELPDP_bitcell48xM(int N,int mux)
    {
        // Java assert, checked only when assertions are enabled; otherwise the section is sized
        // from N as given.
        assert(N==48);
        String name = "S013EELPDP_bitcell" + N + "x" + mux;
        Subckt block = new Subckt(name);
        String pinlist = "BLA-" + (mux-1) + "-0 BLB-" + (mux-1) + "-0 BLXA-" + (mux-1) + "-0 BLXB-" + (mux-1) + "-0 " 
                +      "VDDC VSS " 
                +      "WLA-" + (N-1) + "-0 WLB-" + (N-1) + "-0" ;
        block.addOwnPin(pinlist);
        Subckt bitcell = S013EELPDP_bitcell2xN(mux);
        Subckt blstrap = S013EELPDP_blstrap();
        for(int i=0;i<N/2;i++)
        {
            block.addSubcell("BLA-" + (mux-1) + "-0 BLB-" + (mux-1) + "-0 BLXA-" + (mux-1) + "-0 BLXB-" + (mux-1) + "-0 " 
                    + "VDDC VSS " 
                    + "WLA-" + (i*2+1) + "-" +i*2 + " WLB-" + (i*2+1) + "-" + i*2 , bitcell);
        }
        // Each strap joins column i's BLB and BLXB each to itself.
        for(int i=0;i<mux;i++)
        {
            block.addSubcell("BLB[" + i + "] BLB[" + i + "] BLXB[" + i + "] BLXB[" + i + "] VDDC VSS ",blstrap);
        }
        return addSubckt(block);
    }

    /**
     * Top section of the main array: N data rows and one full strap per column, then per column
     * one STWL cell and one half strap on a separate net pair.
     */
    private Subckt S013EELPDP_bitcellNxM_top(int N, int mux)
    {
        // The name reports N+4, so N = 48 yields S013EELPDP_bitcell52x<mux>_top, while the pin
        // list declares N word lines.
        int N_inc = N+4;
        String name = "S013EELPDP_bitcell" + N_inc + "x" + mux + "_top";
        Subckt block = new Subckt(name);
        String pinlist = "BLA-" + (mux-1) + "-0 BLB-" + (mux-1) + "-0 BLXA-" + (mux-1) + "-0 BLXB-" + (mux-1) + "-0 " 
                +      "RDWLA-3-0 RDWLB-3-0 VDDC VSS " 
                +      "WLA-" + (N-1) + "-0 WLB-" + (N-1) + "-0" ;

        block.addOwnPin(pinlist);
        Subckt bitcell = S013EELPDP_bitcell2xN(mux);
        Subckt bitcell_stwl = S013EELPDP_bitcell2x2_STWL();
        Subckt blstrap_half = S013EELPDP_blstrap_half();
        Subckt blstrap = S013EELPDP_blstrap();
        // Data rows laid out as in bitcell48xM, N/2 pairs.
        for(int i=0;i<N/2;i++)
        {
            block.addSubcell("BLA-" + (mux-1) + "-0 BLB-" + (mux-1) + "-0 BLXA-" + (mux-1) + "-0 BLXB-" + (mux-1) + "-0 "
                    + "VDDC VSS " 
                    + "WLA-" + (i*2+1) + "-" +i*2 + " WLB-" + (i*2+1) + "-" + i*2 , bitcell);
        }

        for(int i=0;i<mux;i++)
        {
            block.addSubcell("BLB[" + i + "] BLB[" + i + "] BLXB[" + i + "] BLXB[" + i + "] VDDC VSS ",blstrap);
        }

        // Column i's STWL cell sits on BLB[i]/BLXB[i] and reaches net34/net36 at index mux-1-i,
        // all on the shared RDWLA-3-0 and RDWLB-3-0; for mux = 4, column 0 reaches net34[3].
        for(int i=0;i<mux;i++)
        {
            block.addSubcell("BLB[" + i + "] net34[" + (mux-1-i) + "] BLXB[" + i + "] net36[" + (mux-1-i)+ "] VDDC VSS RDWLA-3-0 RDWLB-3-0",bitcell_stwl);
        }
        // The half straps walk net34/net36 in ascending order, so each of those nets meets exactly
        // one STWL cell and one half strap.
        for(int i=0;i<mux;i++)
        {
            block.addSubcell("net34[" + i + "] net36[" + i + "] VDDC VSS ",blstrap_half);
        }
        return addSubckt(block);
    }

    /**
     * Like bitcellNxM_top, but the STWL cells split between the RDWL and RDWL_MID word-line sets,
     * and their second line pair is named STRAP/STRAPX at the same column index.
     */
    private Subckt S013EELPDP_bitcellNxM_mid_top(int N,int mux,int bits)
    {
        int N_inc = N+4;
        int m=bits/2;
        int r=m%2;
        String name = "S013EELPDP_bitcell" + N_inc + "x" + mux + "d" + bits + "_mid_top";   
        Subckt block = new Subckt(name);
        String pinlist = "BLA-" + (mux-1) + "-0 BLB-" + (mux-1) + "-0 BLXA-" + (mux-1) + "-0 BLXB-" + (mux-1) + "-0 " 
                         + "RDWLA-3-0 RDWLA_MID-3-0 RDWLB-3-0 RDWLB_MID-3-0 VDDC VSS " 
                         + "WLA-" + (N-1) + "-0 WLB-" + (N-1) + "-0" ;

        block.addOwnPin(pinlist);
        Subckt bitcell = S013EELPDP_bitcell2xN(mux);
        Subckt bitcell_stwl = S013EELPDP_bitcell2x2_STWL();
        Subckt blstrap_half = S013EELPDP_blstrap_half();
        Subckt blstrap = S013EELPDP_blstrap();
        for(int i=0;i<N/2;i++)
        {
            block.addSubcell("BLA-" + (mux-1) + "-0 BLB-" + (mux-1) + "-0 BLXA-" + (mux-1) + "-0 BLXB-" + (mux-1) + "-0 " 
                             + "VDDC VSS " 
                             + "WLA-" + (i*2+1) + "-" +i*2 + " WLB-" + (i*2+1) + "-" + i*2 , bitcell);
        }

        // With two columns, column 0's STWL cell takes the MID word lines and column 1's the
        // regular ones.
        if(mux==2)
        {    
            block.addSubcell("BLB[0] STRAP[0] BLXB[0] STRAPX[0] VDDC VSS RDWLA_MID-3-0 RDWLB_MID-3-0",bitcell_stwl);
            block.addSubcell("BLB[1] STRAP[1] BLXB[1] STRAPX[1] VDDC VSS RDWLA-3-0 RDWLB-3-0",bitcell_stwl);
        }
        else
        {
            // For other mux values column 2 takes the MID lines and column 3 the regular ones, and
            // every other column's STWL cell has all eight word-line pins tied to VSS; with mux =
            // 4, columns 0 and 1 are tied.
            for(int i=0;i<mux;i++)
            {
                if(i==2)      block.addSubcell("BLB[" + i + "] STRAP[" + i + "] BLXB[" + i + "] STRAPX[" + i + "] VDDC VSS RDWLA_MID-3-0 RDWLB_MID-3-0",bitcell_stwl);
                else if(i==3) block.addSubcell("BLB[" + i + "] STRAP[" + i + "] BLXB[" + i + "] STRAPX[" + i + "] VDDC VSS RDWLA-3-0 RDWLB-3-0",bitcell_stwl);
                else block.addSubcell("BLB[" + i + "] STRAP[" + i + "] BLXB[" + i + "] STRAPX[" + i + "] " + "VDDC VSS " + "VSS VSS VSS VSS VSS VSS VSS VSS ",bitcell_stwl);
            }
        }

        // Full straps on the bit lines and half straps on STRAP/STRAPX, one of each per column.
        for(int i=0;i<mux;i++)
        {
            block.addSubcell("BLB[" + i + "] BLB[" + i + "] BLXB[" + i + "] BLXB[" + i + "] VDDC VSS ",blstrap);
        }
        for(int i=0;i<mux;i++)
        {
            block.addSubcell("STRAP[" + i + "] STRAPX[" + i + "] VDDC VSS ",blstrap_half);
        }

        return addSubckt(block);
    }

    /**
     * Column group of rows x mux cells: a two-row RD block first, then 48-row sections, ending in
     * a top section that carries the RDWL word lines.
     */
    private Subckt S013EELPDP_arrayNxM(int rows,int mux)
    {
        String name = "S013EELPDP_array" + rows + "x" + mux;
        Subckt block = new Subckt(name);
        String pinlist = "BLA-" + (mux-1) + "-0 BLB-" + (mux-1) + "-0 BLXA-" + (mux-1) + "-0 BLXB-" + (mux-1) + "-0 "
                + "RDWLA-3-0 RDWLB-3-0 RWLA[0] RWLA[1] RWLB[0] RWLB[1] VDDC VSS "
                + "WLA-" + (rows-1) + "-0 WLB-" + (rows-1) + "-0" ;
        block.addOwnPin(pinlist);
        // n counts whole 48-row sections and m the remainder; rows = 128 gives n = 2, m = 32.
        int m= rows%48;
        int n= rows/48;
        Subckt bitcell = S013EELPDP_bitcell48xM(48,mux);
        // bitcell_top is sized by the remainder and bitcell_48 is a full 48-row top; the branches
        // below place one of them.
        Subckt bitcell_top = S013EELPDP_bitcellNxM_top(m, mux);
        Subckt bitcell_48 = S013EELPDP_bitcellNxM_top(48, mux);
        Subckt bitcell_RD = S013EELPDP_bitcell2xN_RD(mux);
        // The RD block sits on RWLA[0..1]/RWLB[0..1], not on any WLA/WLB row.
        block.addSubcell("BLA-" + (mux-1) + "-0 BLB-" + (mux-1) + "-0 BLXA-" + (mux-1) + "-0 BLXB-" + (mux-1) + "-0 " 
                  + "VDDC VSS RWLA[0] RWLA[1] RWLB[0] RWLB[1]" ,bitcell_RD);
        // Under 48 rows one remainder top covers them all; rows = 32 puts it on WLA-31-0.
        if(n==0)
        {
            block.addSubcell("BLA-" + (mux-1) + "-0 BLB-" + (mux-1) + "-0 BLXA-" + (mux-1) + "-0 BLXB-" + (mux-1) + "-0 " 
                    +"RDWLA-3-0  RDWLB-3-0 VDDC VSS WLA-" + (rows-1) + "-0 WLB-" + (rows-1) + "-0" ,bitcell_top); 
        }
        else if(n==1&&m==0)
        {
            // Exactly 48 rows: a single 48-row top on WLA-47-0.
            block.addSubcell("BLA-" + (mux-1) + "-0 BLB-" + (mux-1) + "-0 BLXA-" + (mux-1) + "-0 BLXB-" + (mux-1) + "-0 " 
                    +"RDWLA-3-0  RDWLB-3-0 VDDC VSS WLA-" + (rows-1) + "-0 WLB-" + (rows-1) + "-0" ,bitcell_48);
        }
        else if(n>1&&m==0)
        {
            // Multiple of 48: sections i = 1..n-1 take rows 48(i-1) to 48i-1 and the top takes the
            // last 48; rows = 96 gives WLA-47-0, then the top on WLA-95-48.
            for(int i=1;i<n;i++)
            {
                block.addSubcell("BLA-" + (mux-1) + "-0 BLB-" + (mux-1) + "-0 BLXA-" + (mux-1) + "-0 BLXB-" + (mux-1) + "-0 " 
                        +"VDDC VSS WLA-" + (i*48-1) + "-" + (i-1)*48 + " WLB-" + (i*48-1) + "-" + (i-1)*48 ,bitcell);
            }
            block.addSubcell("BLA-" + (mux-1) + "-0 BLB-" + (mux-1) + "-0 BLXA-" + (mux-1) + "-0 BLXB-" + (mux-1) + "-0 " 
                   + "RDWLA-3-0  RDWLB-3-0 VDDC VSS WLA-" + (rows-1) + "-" + (rows-48) + " WLB-" + (rows-1) + "-" + (rows-48) ,bitcell_48);
        }
        else if(n>=1&&m!=0)
        {
            // With a remainder all n full sections are plain and the top covers rows 48n up; rows
            // = 128 gives WLA-47-0, WLA-95-48, then a 32-row top on WLA-127-96.
            for(int i=1;i<n+1;i++)
            {
                block.addSubcell("BLA-" + (mux-1) + "-0 BLB-" + (mux-1) + "-0 BLXA-" + (mux-1) + "-0 BLXB-" + (mux-1) + "-0 " 
                        +"VDDC VSS WLA-" + (i*48-1) + "-" + (i-1)*48 + " WLB-" + (i*48-1) + "-" + (i-1)*48 ,bitcell);
            }
            block.addSubcell("BLA-" + (mux-1) + "-0 BLB-" + (mux-1) + "-0 BLXA-" + (mux-1) + "-0 BLXB-" + (mux-1) + "-0 " 
                   + "RDWLA-3-0  RDWLB-3-0 VDDC VSS WLA-" + (rows-1) + "-" + (n*48) + " WLB-" + (rows-1) + "-" + (n*48) ,bitcell_top);
        }
        return addSubckt(block);
    }

    /**
     * Same section layout as arrayNxM, but the tops come from bitcellNxM_mid_top and the extra
     * RDWLA_MID/RDWLB_MID pins are passed to whichever top is placed.
     */
    private Subckt S013EELPDP_arrayNxM_mid(int rows,int mux,int bits)
    {
        String name = "S013EELPDP_array" + rows + "x" + mux + "_mid";
        Subckt block = new Subckt(name);
        String pinlist = "BLA-" + (mux-1) + "-0 BLB-" + (mux-1) + "-0 BLXA-" + (mux-1) + "-0 BLXB-" + (mux-1) + "-0 "
                + "RDWLA-3-0 RDWLA_MID-3-0 RDWLB-3-0 RDWLB_MID-3-0 RWLA[0] RWLA[1] RWLB[0] RWLB[1] VDDC VSS "
                + "WLA-" + (rows-1) + "-0 WLB-" + (rows-1) + "-0" ;
        block.addOwnPin(pinlist);
        int m= rows%48;
        int n= rows/48;
        
        Subckt bitcell = S013EELPDP_bitcell48xM(48,mux);
        Subckt bitcell_top = S013EELPDP_bitcellNxM_mid_top(m, mux, bits);
        Subckt bitcell_48 = S013EELPDP_bitcellNxM_mid_top(48, mux, bits);
        Subckt bitcell_RD = S013EELPDP_bitcell2xN_RD(mux);
        block.addSubcell("BLA-" + (mux-1) + "-0 BLB-" + (mux-1) + "-0 BLXA-" + (mux-1) + "-0 BLXB-" + (mux-1) + "-0 " 
                  + "VDDC VSS RWLA[0] RWLA[1] RWLB[0] RWLB[1]" ,bitcell_RD);
        if(n==0)
        {
            block.addSubcell("BLA-" + (mux-1) + "-0 BLB-" + (mux-1) + "-0 BLXA-" + (mux-1) + "-0 BLXB-" + (mux-1) + "-0 " 
                   + "RDWLA-3-0 RDWLA_MID-3-0 RDWLB-3-0 RDWLB_MID-3-0 VDDC VSS WLA-" + (rows-1) + "-0 WLB-" + (rows-1) + "-0" ,bitcell_top);
        }
        else if(n==1&&m==0)
        {
            block.addSubcell("BLA-" + (mux-1) + "-0 BLB-" + (mux-1) + "-0 BLXA-" + (mux-1) + "-0 BLXB-" + (mux-1) + "-0 " 
                   + "RDWLA-3-0 RDWLA_MID-3-0 RDWLB-3-0 RDWLB_MID-3-0 VDDC VSS WLA-" + (rows-1) + "-0 WLB-" + (rows-1) + "-0" ,bitcell_48);
        }
        else if(n>1&&m==0)
        {
            for(int i=1;i<n;i++)
            {
                block.addSubcell("BLA-" + (mux-1) + "-0 BLB-" + (mux-1) + "-0 BLXA-" + (mux-1) + "-0 BLXB-" + (mux-1) + "-0 " 
                       + "VDDC VSS WLA-" + (i*48-1) + "-" + (i-1)*48 + " WLB-" + (i*48-1) + "-" + (i-1)*48 ,bitcell);
            }
            block.addSubcell("BLA-" + (mux-1) + "-0 BLB-" + (mux-1) + "-0 BLXA-" + (mux-1) + "-0 BLXB-" + (mux-1) + "-0 " 
                   + "RDWLA-3-0 RDWLA_MID-3-0 RDWLB-3-0 RDWLB_MID-3-0 VDDC VSS WLA-" + (rows-1) + "-" + (rows-48) + " WLB-" + (rows-1) + "-" + (rows-48) ,bitcell_48);
        }
        else if(n>=1&&m!=0)
        {
            for(int i=1;i<n+1;i++)
            {
                block.addSubcell("BLA-" + (mux-1) + "-0 BLB-" + (mux-1) + "-0 BLXA-" + (mux-1) + "-0 BLXB-" + (mux-1) + "-0 " 
                       + "VDDC VSS WLA-" + (i*48-1) + "-" + (i-1)*48 + " WLB-" + (i*48-1) + "-" + (i-1)*48 ,bitcell);
            }
            block.addSubcell("BLA-" + (mux-1) + "-0 BLB-" + (mux-1) + "-0 BLXA-" + (mux-1) + "-0 BLXB-" + (mux-1) + "-0 " 
                   + "RDWLA-3-0 RDWLA_MID-3-0 RDWLB-3-0 RDWLB_MID-3-0 VDDC VSS WLA-" + (rows-1) + "-" + (n*48) + " WLB-" + (rows-1) + "-" + (n*48) ,bitcell_top);
        }
        return addSubckt(block);
    }


    /**
     * Right-hand array: bits column groups of arrayNxM sharing every word line, plus two feedback
     * edge columns.
     */
    private Subckt S013EELPDP_arrayNxM_right(int rows,int mux,int bits)
    {
        String name = "S013EELPDP_arrayX" + rows + "Y" + mux + "D" + bits + "_right";
        Subckt block = new Subckt(name);
        String pinlist = "BLA-" + (bits*mux-1) + "-0 BLB-" + (bits*mux-1) + "-0 BLXA-" + (bits*mux-1) + "-0 BLXB-" + (bits*mux-1) + "-0 " 
                + "RWLA[0] RWLA[1] RWLB[0] RWLB[1] STWLA STWLB VDDC VSS "
                + "WLA-" + (rows-1) + "-0 WLB-" + (rows-1) + "-0 DBL";
        block.addOwnPin(pinlist);
        // The edge definition is built once and placed twice.
        Subckt fb = S013EELPDP_edge_stN_FB_right(rows);
        Subckt bitcell = S013EELPDP_arrayNxM(rows,mux);

        // The first edge copy's dummy line is the internal net45; the second's is the block's DBL
        // pin.
        block.addSubcell("net45 RWLA[0] RWLA[1] STWLA VDDC VSS WLA-" + (rows-1) + "-0",fb);
        block.addSubcell("DBL RWLA[0] RWLA[1] STWLA VDDC VSS WLA-" + (rows-1) + "-0",fb);
        // Group i owns bit lines i*mux to (i+1)*mux-1; mux = 4, i = 2 gives BLA-11-8.
        for(int i=0;i<bits;i++)
        {
            // The eight RDWL positions get VSS STWLA VSS VSS then VSS STWLB VSS VSS, so each of
            // STWLA and STWLB reaches a group's top STWL cells through one position.
            block.addSubcell("BLA-" + ((i+1)*mux-1) + "-" + i*mux + " BLB-" + ((i+1)*mux-1) + "-" + i*mux + 
                    " BLXA-" + ((i+1)*mux-1) + "-" + i*mux + " BLXB-" + ((i+1)*mux-1) + "-" + i*mux 
                    + " VSS STWLA VSS VSS VSS STWLB VSS VSS RWLA[0] RWLA[1] RWLB[0] RWLB[1] VDDC VSS WLA-" + (rows-1) + "-0 WLB-" + (rows-1) + "-0",bitcell);
        }
        return addSubckt(block);
    }

    /**
     * Left-hand array: like the right one, but one group uses arrayNxM_mid and STWL lines reach
     * only that group and the groups after it.
     */
    private Subckt S013EELPDP_arrayNxM_left(int rows,int mux,int bits)
    {
        String name = "S013EELPDP_arrayX" + rows + "Y" + mux + "D" + bits + "_left";
        Subckt block = new Subckt(name);
        String pinlist = "BLA-" + (bits*mux-1) + "-0 BLB-" + (bits*mux-1) + "-0 BLXA-" + (bits*mux-1) + "-0 BLXB-" + (bits*mux-1) + "-0 " 
                + "RWLA[0] RWLA[1] RWLB[0] RWLB[1] STWLA STWLB VDDC VSS " 
                + "WLA-" + (rows-1) + "-0 WLB-" + (rows-1) + "-0 DBL";
        block.addOwnPin(pinlist);
        // m = 2*(bits/4) picks the mid group: bits 8 gives 4, bits 5 gives 2, and bits below 4
        // give 0.
        int m=bits/4;
        m *= 2;
        Subckt fb = S013EELPDP_edge_stN_FB_left(rows);
        Subckt bitcell = S013EELPDP_arrayNxM(rows,mux);
        Subckt mid = S013EELPDP_arrayNxM_mid(rows, mux, bits);
        // Unlike the right array, this first edge copy has its STWLA pin tied to VSS; its dummy
        // line is net52.
        block.addSubcell("net52 RWLA[0] RWLA[1] VSS VDDC VSS WLA-" + (rows-1) + "-0",fb);
        block.addSubcell("DBL RWLA[0] RWLA[1] STWLA VDDC VSS WLA-" + (rows-1) + "-0",fb);
        for(int i=0;i<bits;i++)
        {
            // The mid group gets STWLA on two of each four RDWLA and RDWLA_MID positions and STWLB
            // likewise on the B sets.
            if(i==m)
            {
                block.addSubcell("BLA-" + ((i+1)*mux-1) + "-" + i*mux + " BLB-" + ((i+1)*mux-1) + "-" + i*mux + 
                        " BLXA-" + ((i+1)*mux-1) + "-" + i*mux + " BLXB-" + ((i+1)*mux-1) + "-" + i*mux 
                        + " VSS STWLA STWLA VSS VSS STWLA STWLA VSS VSS STWLB STWLB VSS VSS STWLB STWLB VSS RWLA[0] RWLA[1] RWLB[0] RWLB[1] VDDC VSS WLA-" + (rows-1) + "-0 WLB-" + (rows-1) + "-0",mid);
            }    
            else if(i>m)
            {
                // Groups after the mid group take STWLA and STWLB on two positions each.
                block.addSubcell("BLA-" + ((i+1)*mux-1) + "-" + i*mux + " BLB-" + ((i+1)*mux-1) + "-" + i*mux + 
                        " BLXA-" + ((i+1)*mux-1) + "-" + i*mux + " BLXB-" + ((i+1)*mux-1) + "-" + i*mux 
                        + " VSS STWLA STWLA VSS VSS STWLB STWLB VSS RWLA[0] RWLA[1] RWLB[0] RWLB[1] VDDC VSS WLA-" + (rows-1) + "-0 WLB-" + (rows-1) + "-0",bitcell);
            }
            else
            {
                 // Groups before it have all eight RDWL positions tied to VSS; with bits = 8,
                 // groups 0 to 3 are tied, 4 is mid, 5 to 7 are regular.
                 block.addSubcell("BLA-" + ((i+1)*mux-1) + "-" + i*mux + " BLB-" + ((i+1)*mux-1) + "-" + i*mux + 
                        " BLXA-" + ((i+1)*mux-1) + "-" + i*mux + " BLXB-" + ((i+1)*mux-1) + "-" + i*mux 
                        + " VSS VSS VSS VSS VSS VSS VSS VSS RWLA[0] RWLA[1] RWLB[0] RWLB[1] VDDC VSS WLA-" + (rows-1) + "-0 WLB-" + (rows-1) + "-0",bitcell);
            }
            
        }
        return addSubckt(block);
    }

    /**
     * Leaf pairing a bitcell_st and a half strap, with BXB, the dummy line DUM_BL and two RWL word
     * lines.
     */
    private Subckt S013EELPDP_bitcell_RWLA()
    {
        Subckt block = leaf("S013EELPDP_bitcell_RWLA");
        if (block == null) return null;
        String pinlist = "BXB DUM_BL RWL[0] RWL[1] VDDC VSS";
        block.addOwnPin(pinlist);
        block.addSubcell(PinList.NULL(),S013EELPDP_bitcell_st());
        block.addSubcell(PinList.NULL(),S013EELPDP_blstrap_half());
        return addSubckt(block);
    }

    

    /**
     * Four-row leaf of bitcell_st_stwl children with end pins BB0/BB3 and BXB0/BXB3.
     */
    private Subckt S013EELPDP_bitcell_st4a_TW()
    {
        Subckt block = leaf("S013EELPDP_bitcell_st4a_TW");
        if (block == null) return null;
        String pinlist = "BB0 BB3 BXB0 BXB3 VDDC VSS WLA[3] WLA[2] WLA[1] WLA[0]";
        block.addOwnPin(pinlist);
        block.addSubcell(PinList.NULL(),S013EELPDP_bitcell_st_stwl());
        return addSubckt(block);
    }

    /**
     * Leaf with a single STWLA word line on one line pair, built from st4a_TW and a half strap;
     * each feedback edge places one.
     */
    private Subckt S013EELPDP_bitcell_STWLA()
    {
        Subckt block = leaf("S013EELPDP_bitcell_STWLA");
        if (block == null) return null;
        String pinlist = "BB0 BXB0 STWLA VDDC VSS";
        block.addOwnPin(pinlist);
        block.addSubcell(PinList.NULL(),S013EELPDP_bitcell_st4a_TW());
        block.addSubcell(PinList.NULL(),S013EELPDP_blstrap_half());
        return addSubckt(block);
    }

    /**
     * Eight-row dummy leaf whose dummy pin is spelled DUMBL, unlike st8b's DUM_BL;
     * bitcell_st2xN_top uses this one.
     */
    private Subckt S013EELPDP_bitcell_st8a()
    {
        Subckt block = leaf("S013EELPDP_bitcell_st8a");
        if (block == null) return null;
        String pinlist = "BXB0 BXB7 DUMBL VDDC VSS WLA-7-0";
        block.addOwnPin(pinlist);
        block.addSubcell(PinList.NULL(),S013EELPDP_bitcell_st());
        return addSubckt(block);
    }

    /**
     * Same as st8a apart from the DUM_BL spelling; bitcell_st2x48 uses it.
     */
    private Subckt S013EELPDP_bitcell_st8b()
    {
        Subckt block = leaf("S013EELPDP_bitcell_st8b");
        if (block == null) return null;
        String pinlist = "BXB0 BXB7 DUM_BL VDDC VSS WLA-7-0";
        block.addOwnPin(pinlist);
        block.addSubcell(PinList.NULL(),S013EELPDP_bitcell_st());
        return addSubckt(block);
    }
    


    /**
     * Pairs two YMXNSAWR_BW slices, one per port, feeding each from the A- or B-suffixed pins; YX
     * width and YAX follow mux as in the slice.
     */
    private Subckt S013EELPDP_YMXNSAWR_AB_BW(int mux)
    {
        String name = "S013EELPDP_YMX" + mux + "SAWR_AB_BW";
        Subckt block = new Subckt(name);
        String pinlist = "";
        pinlist = "BLA-" + (mux-1) + "-0 BLB-" + (mux-1) + "-0 BLXA-" + (mux-1) + "-0 BLXB-" + (mux-1) + "-0 "
                + "BWENA BWENB CLKA CLKB CLKXA CLKXB DATAA DATAB DOUTA DOUTB"
                + " SACK1A SACK1B SACK4A SACK4B VDDP VSS WEA WEB ";
        // A mux outside 2, 4, 8 and 16 adds no select pins here and no instances below.
        if(mux==2) pinlist += " YXA-3-0 YXB-3-0";
        else if(mux==4) pinlist += " YXA-3-0 YXB-3-0";
        else if(mux==8) pinlist += " YXA-7-0 YXB-7-0";
        else if(mux==16) pinlist += " YXA-7-0 YXB-7-0 YAXA YAXB";
        block.addOwnPin(pinlist);
        Subckt bitcell = S013EELPDP_YMXNSAWR_BW(mux);
        // The B slice is added before the A slice in every branch; for 16, YAX precedes YX-7-0 to
        // match the slice's pin order.
        if(mux==16)
        {
            block.addSubcell("BLB-"+(mux-1)+"-0 BLXB-"+(mux-1)+"-0 BWENB CLKB CLKXB DATAB DOUTB SACK1B"
                    + " SACK4B VDDP VSS WEB YAXB YXB-7-0",bitcell);
            block.addSubcell("BLA-"+(mux-1)+"-0 BLXA-"+(mux-1)+"-0 BWENA CLKA CLKXA DATAA DOUTA SACK1A"
                    + " SACK4A VDDP VSS WEA YAXA YXA-7-0",bitcell);
        }
        else if(mux==8)
        {
            block.addSubcell("BLB-"+(mux-1)+"-0 BLXB-"+(mux-1)+"-0 BWENB CLKB CLKXB DATAB DOUTB SACK1B"
                    + " SACK4B VDDP VSS WEB YXB-7-0",bitcell);
            block.addSubcell("BLA-"+(mux-1)+"-0 BLXA-"+(mux-1)+"-0 BWENA CLKA CLKXA DATAA DOUTA SACK1A"
                    + " SACK4A VDDP VSS WEA YXA-7-0",bitcell);
        }
        else if(mux==4)
        {
            block.addSubcell("BLB-"+(mux-1)+"-0 BLXB-"+(mux-1)+"-0 BWENB CLKB CLKXB DATAB DOUTB SACK1B"
                    + " SACK4B VDDP VSS WEB YXB-3-0",bitcell);
            block.addSubcell("BLA-"+(mux-1)+"-0 BLXA-"+(mux-1)+"-0 BWENA CLKA CLKXA DATAA DOUTA SACK1A"
                    + " SACK4A VDDP VSS WEA YXA-3-0",bitcell);
        }
        else if(mux==2)
        {
            block.addSubcell("BLB-"+(mux-1)+"-0 BLXB-"+(mux-1)+"-0 BWENB CLKB CLKXB DATAB DOUTB SACK1B"
                    + " SACK4B VDDP VSS WEB YXB-3-0",bitcell);
            block.addSubcell("BLA-"+(mux-1)+"-0 BLXA-"+(mux-1)+"-0 BWENA CLKA CLKXA DATAA DOUTA SACK1A"
                    + " SACK4A VDDP VSS WEA YXA-3-0",bitcell);
        }
        return addSubckt(block);
    }


    /**
     * Row of bits two-port slices; orient only enters the name, e.g. mux 4, bits 5, left gives
     * S013EELPDP_YMX4D5_SAWR_left.
     */
    private Subckt S013EELPDP_YMXNSAWR_O(int mux,int bits,String orient)
    {
        String name = "S013EELPDP_YMX" + mux + "D" + bits + "_SAWR_" + orient;
        Subckt block = new Subckt(name);
        String pinlist = "";
        // Per-port BWEN, DATA and DOUT buses are bits wide and bit lines bits*mux wide; clock,
        // SACK and WE nets are shared by all slices.
        pinlist = "BLA-" + (bits*mux-1) + "-0 BLB-" + (bits*mux-1) + "-0 BLXA-" + (bits*mux-1) + "-0 BLXB-" + (bits*mux-1) + "-0 BWENA-" + (bits-1)
                + "-0 BWENB-" + (bits-1) + "-0 CLKA CLKB CLKXA CLKXB DATAA-"
                + (bits-1) + "-0 DATAB-" + (bits-1) + "-0 DOUTA-" 
                + (bits-1) + "-0 DOUTB-" + (bits-1) + "-0 "
                + " SACK1A SACK1B SACK4A SACK4B VDDP VSS WEA WEB ";
        if(mux==2) pinlist += " YXA-3-0 YXB-3-0";
        else if(mux==4) pinlist += " YXA-3-0 YXB-3-0";
        else if(mux==8) pinlist += " YXA-7-0 YXB-7-0";
        else if(mux==16) pinlist += " YXA-7-0 YXB-7-0 YAXA YAXB";
        block.addOwnPin(pinlist);
        Subckt bitcell = S013EELPDP_YMXNSAWR_AB_BW(mux);
        // Slice i takes bit lines i*mux to (i+1)*mux-1 and bit i of BWEN, DATA and DOUT; mux 4, i
        // = 1 gives BLA-7-4 with BWENA[1]. The branches differ only in the trailing select nets.
        for(int i=0;i<bits;i++)
        {
            if(mux==16)
            {
                block.addSubcell("BLA-" + ((i+1)*mux-1) + "-" + (i*mux) + " BLB-" + ((i+1)*mux-1) + "-" + (i*mux) + " BLXA-" + ((i+1)*mux-1) + "-" + (i*mux) 
                        + " BLXB-" + ((i+1)*mux-1) + "-" + (i*mux) + " BWENA[" + i + "] BWENB[" + i + "] CLKA CLKB CLKXA CLKXB DATAA[" + i + "] DATAB[" + i + "] DOUTA[" + i + "] DOUTB[" + i + "]"
                        + " SACK1A SACK1B"
                        + " SACK4A SACK4B VDDP VSS WEA WEB YXA-7-0 YXB-7-0 YAXA YAXB",bitcell);
            }
            else if(mux==8)
            {
                block.addSubcell("BLA-" + ((i+1)*mux-1) + "-" + (i*mux) + " BLB-" + ((i+1)*mux-1) + "-" + (i*mux) + " BLXA-" + ((i+1)*mux-1) + "-" + (i*mux) 
                        + " BLXB-" + ((i+1)*mux-1) + "-" + (i*mux) + " BWENA[" + i + "] BWENB[" + i + "] CLKA CLKB CLKXA CLKXB DATAA[" + i + "] DATAB[" + i + "] DOUTA[" + i + "] DOUTB[" + i + "] SACK1A SACK1B"
                        + " SACK4A SACK4B VDDP VSS WEA WEB YXA-7-0 YXB-7-0"
                                ,bitcell);
            }
            else if(mux==4)
            {
                block.addSubcell("BLA-" + ((i+1)*mux-1) + "-" + (i*mux) + " BLB-" + ((i+1)*mux-1) + "-" + (i*mux) + " BLXA-" + ((i+1)*mux-1) + "-" + (i*mux) 
                        + " BLXB-" + ((i+1)*mux-1) + "-" + (i*mux) + " BWENA[" + i + "] BWENB[" + i + "] CLKA CLKB CLKXA CLKXB DATAA[" + i + "] DATAB[" + i + "] DOUTA[" + i + "] DOUTB[" + i + "] SACK1A SACK1B"
                        + " SACK4A SACK4B VDDP VSS WEA WEB YXA-3-0 YXB-3-0"
                        ,bitcell);
            }
            else if(mux==2)
            {
                block.addSubcell("BLA-" + ((i+1)*mux-1) + "-" + (i*mux) + " BLB-" + ((i+1)*mux-1) + "-" + (i*mux) + " BLXA-" + ((i+1)*mux-1) + "-" + (i*mux) 
                        + " BLXB-" + ((i+1)*mux-1) + "-" + (i*mux) + " BWENA[" + i + "] BWENB[" + i + "] CLKA CLKB CLKXA CLKXB DATAA[" + i + "] DATAB[" + i + "] DOUTA[" + i + "] DOUTB[" + i + "] SACK1A SACK1B"
                        + " SACK4A SACK4B VDDP VSS WEA WEB YXA-3-0 YXB-3-0"
                        ,bitcell);
            }
        }
        return addSubckt(block);
    }

    /**
     * Dummy column built like bitcell_st2xN_top but from st8b and without the N = 8 shortcut;
     * edge_stN calls it with 48, giving six blocks from BXB0 through net[0..4] to BXB7.
     */
    private Subckt S013EELPDP_bitcell_st2x48(int N)
    {
        String name = "S013EELPDPH_bitcell_st2x" + N;
        Subckt block = new Subckt(name);
        String pinlist = "BXB0 BXB7 DUM_BL VDDC VSS WLA-" + (N-1) + "-0 ";
        block.addOwnPin(pinlist);
        Subckt bitcell = S013EELPDP_bitcell_st8b();
        Subckt strap = S013EELPDP_blstrap();
        block.addSubcell("DUM_BL DUM_BL BXB7 BXB7 VDDC VSS ",strap);
        for(int i=0;i<N/8;i++)
        {
            if(i==0) block.addSubcell("BXB0 net[0] DUM_BL  VDDC VSS WLA-7-0",bitcell);
            else if(i!=(N/8-1)) block.addSubcell("net[" + (i-1) + "] net[" + i + "] DUM_BL  VDDC VSS WLA-" + (i*8+7) + "-" + i*8,bitcell);
            else block.addSubcell("net[" + (i-1) + "] BXB7 DUM_BL  VDDC VSS WLA-" + (N-1) + "-" + (N-8),bitcell);
        }
        return addSubckt(block);
    }

   /**
    * Dummy column for rows rows, stacked from 48-row blocks and a top with the same n/m split as
    * arrayNxM, chained from BXB0 to BXB7 through net[].
    */
   private Subckt S013EELPDP_edge_stN(int rows)
    {
        String name = "S013EELPDPH_edge_st" + rows;
        Subckt block = new Subckt(name);
        String pinlist = "BXB0 BXB7 DUM_BL VDDC VSS WLA-" + (rows-1) + "-0 ";
        block.addOwnPin(pinlist);
        int m= rows%48;
        int n= rows/48;
        Subckt bitcell = S013EELPDP_bitcell_st2x48(48);
        Subckt bitcell_top = S013EELPDP_bitcell_st2xN_top(m);
        Subckt bitcell_48 = S013EELPDP_bitcell_st2xN_top(48);
        // Under 48 rows a single remainder top spans BXB0 to BXB7.
        if(n==0)
        {
            block.addSubcell("BXB0 BXB7 DUM_BL VDDC VSS WLA-" + (rows-1) + "-0",bitcell_top); 
        }
        else if(n==1&&m==0)
        {
            block.addSubcell("BXB0 BXB7 DUM_BL VDDC VSS WLA-" + (rows-1) + "-0",bitcell_48);
        }
        else if(n>1&&m==0)
        {
            // Multiple of 48: full blocks chain through net[] and the last 48 rows use the top
            // variant ending on BXB7; rows = 96 gives BXB0-net[0] on WLA-47-0 and net[0]-BXB7 on
            // WLA-95-48.
            for(int i=0;i<n;i++)
            {
                if(i==0) block.addSubcell("BXB0 net[0] DUM_BL VDDC VSS WLA-47-0",bitcell);
                else if(i!=(n-1)) block.addSubcell("net[" + (i-1) + "] net[" + i + "] DUM_BL  VDDC VSS WLA-" + (i*48+47) + "-" + i*48,bitcell);
                else block.addSubcell("net[" + (i-1) + "] BXB7 DUM_BL  VDDC VSS WLA-" + (rows-1) + "-" + i*48,bitcell_48);
            }
        }
        else if(n>=1&&m!=0)
        {
            // With a remainder all n full blocks are plain and the remainder top closes the chain
            // from net[n-1]; rows = 128 adds a 32-row top on WLA-127-96 after net[1].
            for(int i=0;i<n;i++)
            {
                if(i==0) block.addSubcell("BXB0 net[0] DUM_BL VDDC VSS WLA-47-0",bitcell);
                else block.addSubcell("net[" + (i-1) + "] net[" + i + "] DUM_BL  VDDC VSS WLA-" + (i*48+47) + "-" + i*48,bitcell);
            }
            block.addSubcell("net[" + (n-1) + "] BXB7 DUM_BL VDDC VSS WLA-" + (rows-1) + "-" + (n*48),bitcell_top); 
        }
        return addSubckt(block);
    }

    /**
     * Feedback edge: an STWLA cell, an RWLA cell and the edge column all use DBL as their dummy
     * line, and two internal nets link their BXB lines into one path.
     */
    private Subckt S013EELPDP_edge_stN_FB_right(int rows)
    {
        String name = "S013EELPDPH_edge_st" + rows + "_FB_right";
        Subckt block = new Subckt(name);
        String pinlist = "DBL RWLA[0] RWLA[1] STWLA VDDC VSS WLA-" + (rows-1) + "-0 ";
        block.addOwnPin(pinlist);
        Subckt bitcell = S013EELPDP_edge_stN(rows);
        Subckt stwla = S013EELPDP_bitcell_STWLA();
        Subckt rwl = S013EELPDP_bitcell_RWLA();
        // net24 joins the STWLA cell's BXB0 to the edge column's BXB7.
        block.addSubcell("DBL net24 STWLA VDDC VSS",stwla);
        // net037 joins the RWLA cell's BXB to the edge column's BXB0; RWLA[0] and RWLA[1] reach
        // only this cell.
        block.addSubcell("net037 DBL RWLA[0] RWLA[1] VDDC VSS",rwl);
        block.addSubcell("net037 net24 DBL VDDC VSS WLA-" + (rows-1) + "-0",bitcell);
        return addSubckt(block);
    }

    /**
     * Builds the same three instances on the same nets as the right variant; only the name
     * differs.
     */
    private Subckt S013EELPDP_edge_stN_FB_left(int rows)
    {
        String name = "S013EELPDPH_edge_st" + rows + "_FB_left";
        Subckt block = new Subckt(name);
        String pinlist = "DBL RWLA[0] RWLA[1] STWLA VDDC VSS WLA-" + (rows-1) + "-0 ";
        block.addOwnPin(pinlist);
        Subckt bitcell = S013EELPDP_edge_stN(rows);
        Subckt stwla = S013EELPDP_bitcell_STWLA();
        Subckt rwl = S013EELPDP_bitcell_RWLA();
        block.addSubcell("DBL net24 STWLA VDDC VSS",stwla);
        block.addSubcell("net037 DBL RWLA[0] RWLA[1] VDDC VSS",rwl);
        block.addSubcell("net037 net24 DBL VDDC VSS WLA-" + (rows-1) + "-0",bitcell);
        return addSubckt(block);
    }

    private Subckt S013EELPDP_bitcell2xN_RD(int mux)
    {
        String name = "S013EELPDPH_bitcell2x" + mux + "_RD" ;
        Subckt block = new Subckt(name);
        String pinlist = "BLA-" + (mux-1) + "-0 BLB-" + (mux-1) + "-0 BLXA-" + (mux-1) + "-0 BLXB-" + (mux-1) +"-0 VDDC VSS WLA-1-0 WLB-1-0";
        block.addOwnPin(pinlist);
        Subckt bitcell = S013EELPDP_bitcell2x2();
        Subckt strap_half = S013EELPDP_blstrap_half();
        for(int i=0;i<mux/2;i++)
        {
            block.addSubcell("BLA-" + (i*2+1) + "-" + i*2 + " BLB-" + (i*2+1) + "-" + i*2 + " BLXA-" + (i*2+1) + "-" + i*2 + " BLXB-" +(i*2+1) + "-" + i*2 + " VDDC VSS WLA-1-0 WLB-1-0",bitcell);
        }
        for(int i=0;i<mux;i++)
        {
            block.addSubcell("BLB[" + i + "] BLXB[" + i + "]  VDDC VSS ",strap_half);
        }
        return addSubckt(block);
    }




    /**
     * Leaf with line pairs at ends 0 and 3 and four word lines per port; the top blocks feed it
     * RDWLA-3-0/RDWLB-3-0, the MID sets or VSS.
     */
    private Subckt S013EELPDP_bitcell2x2_STWL()
    {
        Subckt block = leaf("S013EELPDP_bitcell2x2_STWL");
        if (block == null) return null;
        String pinlist = "BB0 BB3 BXB0 BXB3 VDDC VSS WLA[3] WLA[2] WLA[1] WLA[0] WLB[3] WLB[2] WLB[1] WLB[0]";
        block.addOwnPin(pinlist);
        block.addSubcell(PinList.NULL(),BITCELL8T());
        return addSubckt(block);
    }


    /**
     * Top assembly for rows x mux x bits: sets the name and pins from the flags, then places tie
     * cells, per-port RWL and SOP leaves, left and right slice rows and arrays, two row decoders
     * and two control blocks.
     */
    private Subckt S013EELPDP_XNYMDB(int rows,int mux,int bits)
    {
        // Suffixes are appended in a fixed order, _BW, _RDE, _S, then _V0P1; rows 128, mux 4, bits
        // 9 with every flag set gives S013EELPDP_X128Y4D9_BW_RDE_S_V0P1.
        String name = "S013EELPDP_X" + rows + "Y" + mux + "D" + bits;
        String bwen = "";
        String bwen_l = "";
        String bwen_r = "";
        String tie_str_10 = "";
        String tie_str_32 = "";
        // The left half takes the extra bit when bits is odd: bits = 9 gives 5 left, 4 right.
        int bits_l = bits/2 + bits%2;
        int bits_r = bits/2;
        if(bytewrite)
        {
            name += "_BW";
            // With byte write the full buses become top pins and are split by index: for bits = 9,
            // BWENA-4-0 goes left and BWENA-8-5 right.
            bwen = "BWENA-" + (bits-1) + "-0 BWENB-" + (bits-1) + "-0"; 
            bwen_r = "BWENA-" + (bits-1) + "-" + (bits-bits_r) + " BWENB-" + (bits-1) + "-" + (bits-bits_r);
            bwen_l = "BWENA-" + (bits_l-1) + "-0" + " BWENB-" + (bits_l-1) + "-0";
        }
        else 
        {
            // Without byte write there are no BWEN pins; each slice's BWEN inputs get one tie-low
            // net per bit, all A entries before all B entries to match the BWENA then BWENB pin
            // order.
            bwen = "";
            for(int i=bits_l;i<bits;i++) bwen_r += " TieLA ";
            for(int i=bits_l;i<bits;i++) bwen_r += " TieLB ";
            for(int i=0;i<bits_l;i++) bwen_l += " TieLA ";
            for(int i=0;i<bits_l;i++) bwen_l += "  TieLB ";
        }


        // In this method redundancy changes only the name.
        if(redundancy)
        {
            name += "_RDE";
        }

        if(sop)
        {
            // S is set on both branches, so the pin list below always reflects the current sop
            // setting. Without sop, the RDE names used further down are internal nets, not top pins,
            // and the S bits and VMINE are tied.
            S = "SA-3-0  SB-3-0 VMINEA VMINEB RDEA RDEB ";
            name += "_S";
            tie_str_10 = "S-1-0 VMINE";
        }
        else 
        {
            S = "";
            // Without sop, rows pick the levels for S[3] and S[2]: 32..64 gives TIE_HIGH TIE_LOW,
            // 65..128 TIE_LOW TIE_HIGH, anything else TIE_LOW TIE_LOW; S[1] S[0] are tied high in
            // each case.
            if(rows >= 32 && rows <= 64) 
            {
                tie_str_10 = "TIE_HIGH TIE_HIGH";
                tie_str_32 = "TIE_HIGH TIE_LOW";
            }
            else if(rows > 64 && rows <= 128) 
            {
                tie_str_10 = "TIE_HIGH TIE_HIGH";
                tie_str_32 = "TIE_LOW TIE_HIGH";
            }
            else 
            {
                tie_str_10 = "TIE_HIGH TIE_HIGH";
                tie_str_32 = "TIE_LOW TIE_LOW";
            }
        }
        name += "_V0P1";
        Subckt block = new Subckt(name);
        // address width: log2(rows*mux), rounded up
        double add1 = Math.log(rows*mux)/Math.log(2);
        // The double goes through its decimal string to a float, Math.round takes the nearest
        // integer and the check below raises it when that fell short. rows 80, mux 4: log2 320 is
        // about 8.32, rounds to 8, becomes 9; rows 96, mux 4: about 8.58, rounds to 9 and stays.
        String sadd = String.valueOf(add1);
        float add2 = Float.parseFloat(sadd);
        int address = Math.round(add2);
        if(address<add1) address++;
        // Each port's address bus is address bits wide, so address 9 starts the pins AA-8-0
        // AB-8-0; S adds its names only when sop is set.
        String pinlist = "AA-" + (address-1) + "-0 AB-" + (address-1) + "-0 "          
                + bwen + " CENA CENB CLKA CLKB DA-" + (bits-1) + "-0 DB-" + (bits-1) + "-0 QA-" 
                + (bits-1) + "-0 QB-" + (bits-1) + "-0 " + S + " VDDP VDDC VSS WENA WENB";
        block.addOwnPin(pinlist);
        // TieLA and TieLB, placed in every configuration, fill the unused BWEN and address
        // positions below.
        block.addSubcell("TieLB VDDP VSS ",S013EELPDP_LEAFCELL_TieL());
        block.addSubcell("TieLA VDDP VSS",S013EELPDP_LEAFCELL_TieL());
        block.addSubcell("TieHA VDDP VSS ",S013EELPDP_LEAFCELL_TieH());
        block.addSubcell("TieHB VDDP VSS ",S013EELPDP_LEAFCELL_TieH());
        // Without sop, these drive the TIE_HIGH and TIE_LOW nets named in tie_str_10 and tie_str_32.
        // TIE_LOW also holds the logic blocks' VMINE inputs.
        if (!sop) {
            block.addSubcell("TIE_HIGH VDDP VSS ",S013EELPDP_LEAFCELL_TieH());
            block.addSubcell("TIE_LOW VDDP VSS ",S013EELPDP_LEAFCELL_TieL());
        }

        // Each port's RWL leaf gets ACTRCLK/ACTRCLKX on CLK/CLKX, RDE, and INTCLKX on WLCKX; its
        // RWLL/RWLR nets reach the left and right arrays.
        block.addSubcell("ACTRCLKA ACTRCLKXA RDEA RWLLA RWLRA VDDP VSS INTCLKXA",S013EELPDP_LEAFCELL_RWL_DEC());
        block.addSubcell("ACTRCLKB ACTRCLKXB RDEB RWLLB RWLRB VDDP VSS INTCLKXB",S013EELPDP_LEAFCELL_RWL_DEC());
        // Each port's SOP block takes S bits 2 and 3, while the logic cell below takes bits 1 and
        // 0.
        // Without sop, S[2] S[3] take tie_str_32, which lists S[3] first.
        String[] t32 = tie_str_32.split(" ");
        // With sop, SA[2] and SA[3] go to the S[2] and S[3] pins; without it, rows = 48 (TIE_HIGH
        // TIE_LOW) puts TIE_LOW on S[2] and TIE_HIGH on S[3]. t32 is indexed only on the non-sop
        // side, where the split always yields two words.
        block.addSubcell("DBLA EMCLKA " + (sop ? "SA[2] SA[3]" : t32[1] + " " + t32[0]) + " STWLA VDDP VSS",S013EELPDP_SOP());
        block.addSubcell("DBLB EMCLKB " + (sop ? "SB[2] SB[3]" : t32[1] + " " + t32[0]) + " STWLB VDDP VSS",S013EELPDP_SOP());
        String ymuxl_pin = "BLA-" + (bits_l*mux-1) + "-0 BLB-" + (bits_l*mux-1) + "-0 BLXA-" + (bits_l*mux-1) + "-0 BLXB-" + (bits_l*mux-1) + "-0 "
                + bwen_l
                + " DCTRCLKA DCTRCLKB DCTRCLKXA DCTRCLKXB DA-" + (bits_l-1) + "-0 DB-" + (bits_l-1) + "-0 QA-" + (bits_l-1) + "-0 QB-" + (bits_l-1) + "-0 "
                + " SACK1A SACK1B SACK4A SACK4B VDDP VSS WEA WEB "; 
        // Right slices take the rest: bits 9, mux 4 gives BLA-35-20 and DA-8-5 against the left's
        // BLA-19-0 and DA-4-0.
        String ymuxr_pin = "BLA-" + (bits*mux-1) + "-" + (bits_l*mux) + " BLB-" + (bits*mux-1) + "-" + (bits_l*mux) + " BLXA-" + (bits*mux-1) + "-" + (bits_l*mux) + " BLXB-" + (bits*mux-1) + "-" + (bits_l*mux) + " "
                + bwen_r
                + " DCTRCLKA DCTRCLKB DCTRCLKXA DCTRCLKXB DA-" + (bits-1) + "-" + (bits_l) + " DB-" + (bits-1) + "-" + bits_l + " QA-" + (bits-1) + "-" + bits_l + " QB-" + (bits-1) + "-" + bits_l + " "
                + " SACK1A SACK1B SACK4A SACK4B VDDP VSS WEA WEB "; 
        // YX-3-0 for mux 2 and 4, YX-7-0 for 8 and 16, plus YAXA YAXB for 16, matching
        // YMXNSAWR_O's trailing pins.
        String yxa_b = mux==4?"YXA-3-0 YXB-3-0":"YXA-7-0 YXB-7-0";
        if(mux==16) yxa_b += " YAXA YAXB ";
        if(mux==2) yxa_b = "YXA-3-0 YXB-3-0";
        // Both slice rows share select, clock and SACK nets; only their bit ranges differ.
        block.addSubcell(ymuxl_pin+yxa_b,S013EELPDP_YMXNSAWR_O(mux, bits_l, "left"));
        block.addSubcell(ymuxr_pin+yxa_b,S013EELPDP_YMXNSAWR_O(mux, bits_r, "right"));
        // The left array gets RWLLA/RWLLB on RWLA[1]/RWLB[1] with RWLA[0]/RWLB[0] tied to VSS, the
        // SOP nets STWLA/STWLB, word lines WLLA/WLLB and dummy line DBLA.
        String arrayl_pin = "BLA-" + (bits_l*mux-1) + "-0 BLB-" + (bits_l*mux-1) + "-0 BLXA-" + (bits_l*mux-1) + "-0 BLXB-" + (bits_l*mux-1) + "-0 "
                + " VSS RWLLA VSS RWLLB STWLA STWLB VDDC VSS " 
                + "WLLA-" + (rows-1) + "-0 WLLB-" + (rows-1) + "-0 DBLA"; 
        // The right array mirrors this with RWLRA/RWLRB and WLRA/WLRB, ties its STWL inputs to
        // VSS, and uses DBLB as its dummy line.
        String arrayr_pin = "BLA-" + (bits*mux-1) + "-" + (bits_l*mux) + " BLB-" + (bits*mux-1) + "-" + (bits_l*mux) + " BLXA-" + (bits*mux-1) + "-" + (bits_l*mux) + " BLXB-" + (bits*mux-1) + "-" + (bits_l*mux) + " "
                +  " VSS RWLRA VSS RWLRB VSS VSS VDDC VSS "
                + "WLRA-" + (rows-1) + "-0 WLRB-" + (rows-1) + "-0 DBLB"; 
        // Arrays use the same bits_l/bits_r split as the slice rows, so their bit-line ranges line
        // up.
        block.addSubcell(arrayl_pin,S013EELPDP_arrayNxM_left(rows,mux,bits_l));
        block.addSubcell(arrayr_pin,S013EELPDP_arrayNxM_right(rows,mux,bits_r));

        // Same PX widths as XDECN computes; rows 128 gives PXAA-3-0, PXBA-3-0 and PXCA-0-0.
        int xdec = rows/8;
        String pxa = "";
        String pxb = "";
        String pxc = "";
        pxa = "PXAA-" + (xdec>=4?3:(xdec-1)) + "-0 ";
        pxb = "PXBA-" + ((xdec-1)/4>3?3:((xdec-1)/4)) + "-0";
        pxc = "PXCA-" + ((xdec-1)/16) + "-0";

        // Each port's decoder drives both WLL and WLR rows, so the A decoder's outputs reach the
        // WLA pins of both arrays.
        String xdec_pinsA = "FCKXA-7-0 VDDP VSS WLLA-" + (rows-1) + "-0 WLRA-" + (rows-1) + "-0 " + pxa + " " + pxb + " " + pxc;
        // replaceAll reads A- as a regex with no special characters and swaps only an A directly
        // before a hyphen: FCKXA-7-0 becomes FCKXB-7-0 and PXAA-3-0 becomes PXAB-3-0, keeping the
        // first A.
        String xdec_pinsB = xdec_pinsA.replaceAll("A-","B-");
        block.addSubcell(xdec_pinsA,S013EELPDP_XDECN(rows));
        block.addSubcell(xdec_pinsB,S013EELPDP_XDECN(rows));
        String A_pin = "";
        String B_pin = "";
        // The address bus is padded from the top with tie-low nets to a fixed length per mux
        // before it fills the logic block's XA and YA positions.
        if(mux==16)
        {
            // mux 16: one TieLA per missing bit from 12 down to address, then AA-(address-1)-0, 13
            // entries; address 11 gives two ties.
            if(address<13)
            {
                for(int i=12;i>(address-1);i--)
                {
                    A_pin += " TieLA ";
                    B_pin += " TieLB ";
                }
            }
            A_pin += " AA-" + (address-1) + "-0";
            B_pin += " AB-" + (address-1) + "-0";
        }
        else if(mux==8)
        {
            if(address<12)
            {
                for(int i=11;i>(address-1);i--)
                {
                    A_pin += " TieLA ";
                    B_pin += " TieLB ";
                }
            }
            // mux 8 pads to bit 11 and inserts a tie between AA[3] and AA[2], 13 entries; address
            // 10 gives TieLA TieLA AA-9-3 TieLA AA-2-0.
            A_pin += " AA-" + (address-1) + "-3 TieLA AA-2-0";
            B_pin += " AB-" + (address-1) + "-3 TieLB AB-2-0";
        }
        else if(mux==4)
        {
            // mux 4 pads to 11 entries with no inserted tie.
            if(address<11)
            {
                for(int i=10;i>(address-1);i--)
                {
                    A_pin += " TieLA ";
                    B_pin += " TieLB ";
                }
            }
            A_pin += " AA-" + (address-1) + "-0";
            B_pin += " AB-" + (address-1) + "-0";
        }
        else if(mux==2)
        {
            if(address<10)
            {
                for(int i=9;i>(address-1);i--)
                {
                    A_pin += " TieLA ";
                    B_pin += " TieLB ";
                }
            }
            // mux 2 pads to bit 9 and inserts a tie between AA[1] and AA[0], 11 entries.
            A_pin += " AA-" + (address-1) + "-1" + "  TieLA AA[0]";
            B_pin += " AB-" + (address-1) + "-1" + " TieLB AB[0]";
        }
        // The logic cell's FB_right pin is fed by DBLA, and its S[1] S[0] pins by SA-1-0, or by
        // tie_str_10 without sop.
        String logic_pinA = " ACTRCLKA ACTRCLKXA CENA CLKA DCTRCLKA DCTRCLKXA EMCLKA DBLA FCKXA-7-0 INTCLKXA PXAA-3-0 PXBA-3-0 PXCA-3-0 RDEA " + (sop ? "SA-1-0" : tie_str_10) + " SACK1A SACK4A VDDP  " + (sop ? "VMINEA" : "TIE_LOW") + " VSS WEA WENA " + A_pin + " YXA-3-0 " ;
        block.addSubcell(logic_pinA,S013EELPDP_LEAFCELL_Logic_common_mode_V1());
        // Port B mirrors A net for net; without sop both ports share TIE_LOW on VMINE and the same
        // tie_str_10 levels.
        String logic_pinB = "ACTRCLKB ACTRCLKXB CENB CLKB DCTRCLKB DCTRCLKXB EMCLKB DBLB FCKXB-7-0 INTCLKXB PXAB-3-0 PXBB-3-0 PXCB-3-0 RDEB " + (sop ? "SB-1-0" : tie_str_10) + " SACK1B SACK4B  VDDP " + (sop ? "VMINEB" : "TIE_LOW") + " VSS WEB WENB " + B_pin + " YXB-3-0 ";
        block.addSubcell(logic_pinB,S013EELPDP_LEAFCELL_Logic_common_mode_V1());
        return block;
    }


    /**
     * x is passed on as the row count.
     */
    @Override
    protected Subckt top(int x, int mux, int bits)
    {
        return S013EELPDP_XNYMDB(x, mux, bits);
    }
}
