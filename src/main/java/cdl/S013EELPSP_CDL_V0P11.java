/*
 * Builds a netlist of nested subcircuits, starting from top and working down. Each private builder
 * gets or creates a Subckt, declares its own pins as one space-separated string, adds its children
 * and registers the block with addSubckt. Children are built by calling their builder methods as
 * arguments, so each child is built and registered before its parent. Buses are written
 * NAME-high-low, such as WL-255-0, and single bits as NAME[i]. Connection strings line up net for
 * net with the child's own pin list. The inherited flags bytewrite, sop and vmine and the suffix
 * m_ver shape the names and pins, and the array builders overwrite the inherited BWEN string as
 * they run.
 */
package cdl;

public class S013EELPSP_CDL_V0P11 extends S110HDSPMemNetlist
{
    /**
     * Create subckt inv.
     */
    private Subckt inv()
    {
        // When leaf gives null, the method returns null at once, before any pin or child is added.
        // Every builder that starts with leaf follows this pattern, so a parent may receive null
        // as the child it passes to addSubcell.
        Subckt block = leaf("inv");
        if(block==null)
            return null;
        // The pin string carries the name=value entries pw, pl, nw and nl in the same field as the
        // pins. nand2, nand3, nor2 and tgate carry the same four entries, with nand2 and nand3
        // writing the length as 180.0n.
        String pinlist = "A VDDP VSS Y pw=1u pl=180n nw=1u nl=180n" ;
        block.addOwnPin(pinlist);
        return addSubckt(block);
    }

    /**
     * Create subckt S013EELPSP_LEAFCELL_YMUXB.
     */
    private Subckt S013EELPSP_LEAFCELL_YMUXB()
    {   
        Subckt block = leaf("S013EELPSP_LEAFCELL_YMUXB");
        if(block==null)
            return null;
        String pinlist = "BL BLX DBA DBAX DIN DINX VDDP VSS YS" ;
        block.addOwnPin(pinlist);
        // Leaf-level children are attached with PinList.NULL() instead of a net string, unlike the
        // array builders further down, which pass explicit connection strings.
        block.addSubcell(PinList.NULL(), inv());
        return addSubckt(block);
    }
    /**
     * Create subckt nor2.
     */
    private Subckt nor2()
    {
        Subckt block = leaf("nor2");
        if(block==null)
            return null;
        String pinlist = "A B VDDP VSS Y pw=1u pl=180n nw=1u nl=180n" ;
        block.addOwnPin(pinlist);
        return addSubckt(block);
    }

    /**
     * Create subckt S013EELPSP_delayline_2p4.
     */
    private Subckt S013EELPSP_delayline_2p4()
    {
        Subckt block = leaf("S013EELPSP_delayline_2p4");
        if(block==null)
            return null;
        // The delay line, like delay100p, holds only an inv child; its four pins are power,
        // ground, input and output in that order.
        String pinlist = "VDDP VSS Vin Vout" ;
        block.addOwnPin(pinlist);
        block.addSubcell(PinList.NULL(), inv());
        return addSubckt(block);
    }

    /**
     * Create subckt buffer_split.
     */
    private Subckt buffer_split_right0_mode()
    {
        Subckt block = leaf("buffer_split_right0_mode");
        if(block==null)
            return null;
        String pinlist = "A SM VDDP VSS Y" ;
        block.addOwnPin(pinlist);
        // MUX2 and the delay line are built while the argument expressions are evaluated, so both
        // are registered through addSubckt before this block's own addSubckt call.
        block.addSubcell(PinList.NULL(), MUX2());
        block.addSubcell(PinList.NULL(), S013EELPSP_delayline_2p4());
        return addSubckt(block);
    }

    /**
     * Create subckt S013EELPSP_LEAFCELL_Logic_OPDEC.
     */
    private Subckt S013EELPSP_LEAFCELL_Logic_OPDEC()
    {
        Subckt block = leaf("S013EELPSP_LEAFCELL_Logic_OPDEC");
        if(block==null)
            return null;
        // OPDEC takes a two-bit OP and four S lines, while the similarly named OPDEC used by SOP
        // has only three S lines and adds a nor2 child.
        String pinlist = "OP[1] OP[0] S[3] S[2] S[1] S[0] VDDP VSS" ;
        block.addOwnPin(pinlist);
        block.addSubcell(PinList.NULL(), inv());
        block.addSubcell(PinList.NULL(), nand2());
        return addSubckt(block);
    }

    /**
     * Create subckt S013EELPSP_LEAFCELL_FIXDL.
     */
    private Subckt S013EELPSP_LEAFCELL_FIXDL()
    {
        Subckt block = leaf("S013EELPSP_LEAFCELL_FIXDL");
        if(block==null)
            return null;
        String pinlist = "EMCLK IN OP[1] OP[0] VDDP VSS prc" ;
        block.addOwnPin(pinlist);
        block.addSubcell(PinList.NULL(), inv());
        block.addSubcell(PinList.NULL(), tgate());
        // Asking for FIXDL also builds the Logic_OPDEC and delay100p cells, so FIXDL pulls a
        // second level of hierarchy under the clock driver.
        block.addSubcell(PinList.NULL(), S013EELPSP_LEAFCELL_Logic_OPDEC());
        block.addSubcell(PinList.NULL(), S013EELPSP_LEAFCELL_delay100p());
        return addSubckt(block);
    }

    /**
     * Create subckt S013EELPSP_LEAFCELL_CLKDRV_mode.
     */
    private Subckt S013EELPSP_LEAFCELL_CLKDRV_mode_V1()
    {   
        Subckt block = leaf("S013EELPSP_LEAFCELL_CLKDRV_mode_V1");
        if(block==null)
            return null;
        // These names are the pins of the logic block's own list, in the same order, with the
        // FCKX, PXA, PXB, PXC and RDE entries left out. The clock driver therefore lines up with
        // the logic block's control signals name by name.
        String pinlist = "ACTRCLK ACTRCLKX ACTRCLKX_right  ACTRCLK_right CEN CLK DCTRCLK DCTRCLKX DCTRCLKX_right DCTRCLK_right EMCLK  FB_right INTCLKX INTCLKX_right S[1] S[0] SACK1 SACK1_right SACK4 SACK4_right  SM VDDP VMINE VSS WE WEN WE_right";
        block.addOwnPin(pinlist);
        block.addSubcell(PinList.NULL(), inv());
        block.addSubcell(PinList.NULL(), tgate());
        block.addSubcell(PinList.NULL(), nor2());
        block.addSubcell(PinList.NULL(), nand2());
        block.addSubcell(PinList.NULL(), S013EELPSP_LEAFCELL_FIXDL());
        block.addSubcell(PinList.NULL(), buffer_split_right0_mode());
        return addSubckt(block);
    }

    /**
     * Create subckt S013EELPSP_LEAFCELL_ESDA13.
     */
    private Subckt S013EELPSP_LEAFCELL_ESDA13()  
    {
        Subckt block = leaf("S013EELPSP_LEAFCELL_ESDA13");
        if(block==null)
            return null;
        // ESDA13 lists eleven address bits and ESDA14 twelve. The logic block picks one of them by
        // mux, matching the 11 or 12 address positions that top fills.
        String pinlist = "A[10] A[9] A[8] A[7] A[6] A[5] A[4] A[3] A[2]  A[1] A[0] CEN CLK S[1] S[0] VDDP VSS WEN" ;
        block.addOwnPin(pinlist);
        return addSubckt(block);
    }

    /**
     * Create subckt S013EELPSP_LEAFCELL_ESDA14.
     */
    private Subckt S013EELPSP_LEAFCELL_ESDA14()  
    {
        Subckt block = leaf("S013EELPSP_LEAFCELL_ESDA14");
        if(block==null)
            return null;
        String pinlist = "A[11] A[10] A[9] A[8] A[7] A[6] A[5] A[4] A[3] A[2]  A[1] A[0] CEN CLK S[1] S[0] VDDP VSS WEN" ;
        block.addOwnPin(pinlist);
        return addSubckt(block);
    }

    /**
     * Create subckt S013EELPSP_LEAFCELL_PXA .
     */
    private Subckt S013EELPSP_LEAFCELL_PXA()
    {
        Subckt block = leaf("S013EELPSP_LEAFCELL_PXA");
        if(block==null)
            return null;
        // PXA has the same pins as PX4 plus RDE, and it has an extra nor2 child.
        String pinlist = "A[0] A[1] CLK CLKX PX[3] PX[2] PX[1] PX[0] RDE  VDDP VSS" ;
        block.addOwnPin(pinlist);

        block.addSubcell(PinList.NULL(), inv());
        block.addSubcell(PinList.NULL(), nor2());

        block.addSubcell(PinList.NULL(), tgate());
        block.addSubcell(PinList.NULL(), nand2());

        return addSubckt(block);
    }

    /**
     * Create subckt S013EELPSP_LEAFCELL_PX4 .
     */
    private Subckt S013EELPSP_LEAFCELL_PX4()
    {
        Subckt block = leaf("S013EELPSP_LEAFCELL_PX4");
        if(block==null)
            return null;
        // PX4 is placed in the logic block next to PXA for both mux values.
        String pinlist = "A[0] A[1] CLK CLKX PX[3] PX[2] PX[1] PX[0] VDDP  VSS" ;
        block.addOwnPin(pinlist);
        block.addSubcell(PinList.NULL(), inv());
        block.addSubcell(PinList.NULL(), tgate());
        block.addSubcell(PinList.NULL(), nand2());
        return addSubckt(block);
    }

    /**
     * Create subckt nand3.
     */
    private Subckt nand3()
    {
        Subckt block = leaf("nand3");
        if(block==null)
            return null;
        String pinlist = "A B C VDDP VSS Y pw=1u pl=180.0n nw=1u nl=180.0n" ;
        block.addOwnPin(pinlist);
        return addSubckt(block);
    }

    /**
     * Create subckt S013EELPSP_LEAFCELL_FPREDEC_YX.
     */
    private Subckt S013EELPSP_LEAFCELL_FPREDEC_YX()
    {
        Subckt block = leaf("S013EELPSP_LEAFCELL_FPREDEC_YX");
        if(block==null)
            return null;
        // The _YX predecoder decodes two address bits onto four FCKX lines. The plain FPREDEC
        // below decodes three bits onto eight lines and uses nand3 in place of nand2.
        String pinlist = "A[0] A[1] CLK CLKX FCKX[3] FCKX[2]  FCKX[1] FCKX[0] VDDP VSS WLCKX" ;
        block.addOwnPin(pinlist);

        block.addSubcell(PinList.NULL(), inv());

        block.addSubcell(PinList.NULL(), tgate());
        block.addSubcell(PinList.NULL(), nor2());
        block.addSubcell(PinList.NULL(), nand2());
        return addSubckt(block);
    }

    /**
     * Create subckt S013EELPSP_LEAFCELL_FPREDEC.
     */
    private Subckt S013EELPSP_LEAFCELL_FPREDEC()
    {
        Subckt block = leaf("S013EELPSP_LEAFCELL_FPREDEC");
        if(block==null)
            return null;
        // The eight FCKX outputs here match the FCKX-7-0 bus that the logic block exposes and that
        // top routes into the row decoders.
        String pinlist = "A[0] A[1] A[2] CLK CLKX FCKX[7] FCKX[6]  FCKX[5] FCKX[4] FCKX[3] FCKX[2] FCKX[1] FCKX[0] VDDP VSS WLCKX" ;
        block. addOwnPin(pinlist);
        
        block.addSubcell(PinList.NULL(), inv());
        block.addSubcell(PinList.NULL(), nand3());
        block.addSubcell(PinList.NULL(), tgate());
        block.addSubcell(PinList.NULL(), nor2());
        return addSubckt(block);
    }

    /**
     * Create subckt S013EELPSP_LEAFCELL_TieL_S.
     */
    private Subckt S013EELPSP_LEAFCELL_TieL_S()
    {
        Subckt block = leaf("S013EELPSP_LEAFCELL_TieL_S");
        if(block==null)
            return null;
        // TieL_S and TieH_S have the same pins as the plain TieL and TieH cells but are built
        // under their own names. SOP instantiates the _S pair, and top instantiates the plain
        // pair.
        String pinlist = "TieL VDDP VSS" ;
        block.addOwnPin(pinlist);
        return addSubckt(block);
    }

    /**
     * Create subckt S013EELPSP_LEAFCELL_TieH_S.
     */
    private Subckt S013EELPSP_LEAFCELL_TieH_S()
    {
        Subckt block = leaf("S013EELPSP_LEAFCELL_TieH_S");
        if(block==null)
            return null;
        String pinlist = "Tie_high VDDP VSS" ;
        block.addOwnPin(pinlist);
        return addSubckt(block);
    }

    /**
     * Create subckt S013EELPSP_LEAFCELL_STWL_DEC .
     */
    private Subckt S013EELPSP_LEAFCELL_STWL_DEC()
    {
        Subckt block = leaf("S013EELPSP_LEAFCELL_STWL_DEC");
        if(block==null)
            return null;
        // STWL_DEC takes EMCLK in and drives STWL out; it sits inside SOP together with the
        // discharge cells.
        String pinlist = "EMCLK STWL VDDP VSS" ;
        block.addOwnPin(pinlist);
        block.addSubcell(PinList.NULL(), inv());
        block.addSubcell(PinList.NULL(), tgate());

        return addSubckt(block);
    }

    /**
     * Create subckt S013EELPSP_LEAFCELL_DischargeCells.
     */
    private Subckt S013EELPSP_LEAFCELL_DischargeCells()
    {
        Subckt block = leaf("S013EELPSP_LEAFCELL_DischargeCells");
        if(block==null)
            return null;
        // DischargeCells has no children of its own; it only declares the dummy bit line, EMCLK
        // and three S lines.
        String pinlist = "DUM_BL EMCLK S[2] S[1] S[0] VDDP VSS" ;
        block.addOwnPin(pinlist);
        return addSubckt(block);
    }

    /**
     * Create subckt S013EELPSP_LEAFCELL_OPDEC .
     */
    private Subckt S013EELPSP_LEAFCELL_OPDEC()
    {
        Subckt block = leaf("S013EELPSP_LEAFCELL_OPDEC");
        if(block==null)
            return null;
        String pinlist = "OP[1] OP[0] S[2] S[1] S[0] VDDP VSS" ;
        block.addOwnPin(pinlist);
        block.addSubcell(PinList.NULL(), inv());

        block.addSubcell(PinList.NULL(), nor2());
        block.addSubcell(PinList.NULL(), nand2());

        return addSubckt(block);
    }

    /**
     * Create subckt S013EELPSP_SOP.
     */
    private Subckt S013EELPSP_SOP()
    {
        Subckt block = leaf("S013EELPSP_SOP");
        if(block==null)
            return null;
        // The pins list S[2] before S[3], and top connects them in that same order.
        String pinlist = "DBL_right EMCLK S[2] S[3] STWL_right VDDP VSS" ;
        block.addOwnPin(pinlist);
        // Five children are added: STWL decoder, high tie, OP decoder, discharge cells and low
        // tie.
        block.addSubcell(PinList.NULL(), S013EELPSP_LEAFCELL_STWL_DEC());
        block.addSubcell(PinList.NULL(), S013EELPSP_LEAFCELL_TieH_S());
        block.addSubcell(PinList.NULL(), S013EELPSP_LEAFCELL_OPDEC());
        block.addSubcell(PinList.NULL(), S013EELPSP_LEAFCELL_DischargeCells());
        block.addSubcell(PinList.NULL(), S013EELPSP_LEAFCELL_TieL_S());
        return addSubckt(block);
    }

    /**
     * Create subckt S013EELPSP_LEAFCELL_TieH.
     */
    private Subckt S013EELPSP_LEAFCELL_TieH()
    {
        Subckt block = leaf("S013EELPSP_LEAFCELL_TieH");
        if(block==null)
            return null;
        String pinlist = "Tie_high VDDP VSS" ;
        block.addOwnPin(pinlist);
        return addSubckt(block);
    }

    /**
     * Create subckt S013EELPSP_LEAFCELL_TieL.
     */
    private Subckt S013EELPSP_LEAFCELL_TieL()
    {
        Subckt block = leaf("S013EELPSP_LEAFCELL_TieL");
        if(block==null)
            return null;
        String pinlist = "TieL VDDP VSS" ;
        block.addOwnPin(pinlist);
        return addSubckt(block);
    }

    /**
     * Create subckt S013EELPSP_LEAFCELL_RWL_DEC_left.
     */
    private Subckt S013EELPSP_LEAFCELL_RWL_DEC_left()
    {
        Subckt block = leaf("S013EELPSP_LEAFCELL_RWL_DEC_left");
        if(block==null)
            return null;
        // The left and right RWL decoders differ only in the name of their output pin, RWLL or
        // RWLR. top drives each from its own clock set.
        String pinlist = "CLK CLKX RDE RWLL VDDP VSS WLCKX" ;
        block.addOwnPin(pinlist);
        block.addSubcell(PinList.NULL(), inv());
        block.addSubcell(PinList.NULL(), tgate());
        return addSubckt(block);
    }

    /**
     * Create subckt S013EELPSP_LEAFCELL_RWL_DEC_right.
     */
    private Subckt S013EELPSP_LEAFCELL_RWL_DEC_right()
    {
        Subckt block = leaf("S013EELPSP_LEAFCELL_RWL_DEC_right");
        if(block==null)
            return null;
        String pinlist = "CLK CLKX RDE RWLR VDDP VSS WLCKX" ;
        block.addOwnPin(pinlist);
        block.addSubcell(PinList.NULL(), inv());
        block.addSubcell(PinList.NULL(), tgate());
        return addSubckt(block);
    }

    /**
     * Create subckt S013EELPSP_LEAFCELL_FDEC_right.
     */
    private Subckt S013EELPSP_LEAFCELL_FDEC_right()
    {
        // m_ver is appended to the cell name, so FDEC and XDEC cells are named per version while
        // the other leaf cells keep one shared name.
        Subckt block = leaf("S013EELPSP_LEAFCELL_FDEC_right_"+m_ver);
        if(block==null)
            return null;
        String pinlist = "FCKX PABC PABCX VDDP VSS WLR" ;
        block.addOwnPin(pinlist);
        block.addSubcell(PinList.NULL(), inv());
        block.addSubcell(PinList.NULL(), tgate());
        return addSubckt(block);
    }

    /**
     * Create subckt S013EELPSP_LEAFCELL_delay100p.
     */
    private Subckt S013EELPSP_LEAFCELL_delay100p()
    {
        Subckt block = leaf("S013EELPSP_LEAFCELL_delay100p");
        if(block==null)
            return null;
        // delay100p is built from inv cells only, and FIXDL is the cell that uses it.
        String pinlist = "VDDP VSS in out" ;
        block.addOwnPin(pinlist);
        block.addSubcell(PinList.NULL(), inv());
        return addSubckt(block);
    }

    /**
     * Create subckt MUX2.
     */
    private Subckt MUX2()
    {
        Subckt block = leaf("MUX2");
        if(block==null)
            return null;
        // MUX2 has one select S and data inputs I0 and I1; inside buffer_split it sits beside the
        // delay line.
        String pinlist = "I0 I1 S VDDP VSS Z" ;
        block.addOwnPin(pinlist);
        block.addSubcell(PinList.NULL(), inv());

        block.addSubcell(PinList.NULL(), nor2());

        block.addSubcell(PinList.NULL(), nand2());
        
        return addSubckt(block);
    }

    /**
     * Create subckt nand2.
     */
    private Subckt nand2()
    {
        Subckt block = leaf("nand2");
        if(block==null)
            return null;
        String pinlist = "A B VDDP VSS Y pw=1u pl=180.0n nw=1u nl=180.0n" ;
        block.addOwnPin(pinlist);
        return addSubckt(block);
    }

    /**
     * Create subckt S013EELPSP_LEAFCELL_SA8.
     */
    private Subckt S013EELPSP_LEAFCELL_SA8()
    {
        Subckt block = leaf("S013EELPSP_LEAFCELL_SA8");
        if(block==null)
            return null;
        // SA8 takes the data-bus pair DB and DBX, two sense clocks and drives DOUT.
        String pinlist = "DB DBX DOUT VDDP VSS ck1 ck4" ;
        block.addOwnPin(pinlist);
        block.addSubcell(PinList.NULL(), inv());
        block.addSubcell(PinList.NULL(), nand2());
        return addSubckt(block);
    }

    /**
     * Create subckt tgate.
     */
    private Subckt tgate()
    {
        Subckt block = leaf("tgate");
        if(block==null)
            return null;
        String pinlist = "A EN ENX VDDP VSS Y pw=1u pl=180n nw=1u nl=180n" ;
        block.addOwnPin(pinlist);
        return addSubckt(block);
    }

    /**
     * Create subckt S013EELPSP_LEAFCELL_DATAIN.
     */
    private Subckt S013EELPSP_LEAFCELL_DATAIN()
    {
        Subckt block = leaf("S013EELPSP_LEAFCELL_DATAIN");
        if(block==null)
            return null;
        // DATAIN receives BWEN, the clock pair, the write enable and DATA, and drives the pair D
        // and DX.
        String pinlist = "BWEN CLK CLKX D DATA DX VDDP VSS WE" ;
        block.addOwnPin(pinlist);

        block.addSubcell(PinList.NULL(), inv());
        block.addSubcell(PinList.NULL(), tgate());
        block.addSubcell(PinList.NULL(), nand2());
        return addSubckt(block);
    }

    /**
     * Create subckt BITCELL.
     */
    private Subckt BITCELL()
    {
        Subckt block = leaf("BITCELL");
        if(block==null)
            return null;
        // BITCELL names its word-line pin WL1, bitcell_STWL and pcap name it WL, and pcap_st names
        // it WL0. The array builders always pass one word-line net in that last position, whatever
        // the name.
        String pinlist = "B BX VDDC VSS WL1" ;
        block.addOwnPin(pinlist);
        return addSubckt(block);
    }

    /**
     * Create subckt S013EELPSP_bitcell_STWL.
     */
    private Subckt S013EELPSP_bitcell_STWL()
    {
        Subckt block = leaf("S013EELPSP_bitcell_STWL");
        if(block==null)
            return null;
        String pinlist = "B BX VDDC VSS WL" ;
        block.addOwnPin(pinlist);
        return addSubckt(block);
    }

    /**
     * Create subckt S013EELPSP_pcap_st.
     */
    private Subckt S013EELPSP_pcap_st()
    {
        Subckt block = leaf("S013EELPSP_pcap_st");
        if(block==null)
            return null;
        String pinlist = "B BX VDDC VSS WL0" ;
        block.addOwnPin(pinlist);
        return addSubckt(block);
    }

    /**
     * Create subckt S013EELPSP_pcap.
     */
    private Subckt S013EELPSP_pcap()
    {
        Subckt block = leaf("S013EELPSP_pcap");
        if(block==null)
            return null;
        String pinlist = "B BX VDDC VSS WL" ;
        block.addOwnPin(pinlist);
        return addSubckt(block);
    }

    /**
     * Create subckt S013EELPSP_LEAFCELL_XDEC_right.
     */
    private Subckt S013EELPSP_LEAFCELL_XDEC_right()
    {   
        Subckt block = leaf("S013EELPSP_LEAFCELL_XDEC_right_"+m_ver);
        if(block==null)
            return null;
            // The pins are eight FCKX inputs, three PX selects and eight word lines. One instance
            // drives eight rows, which is why the XDECN builders divide the row count by eight.
            String pinlist = "FCKX[7] FCKX[6] FCKX[5] FCKX[4] FCKX[3]  FCKX[2] FCKX[1] FCKX[0] PXA PXB PXC VDDP VSS WLR[7] WLR[6] WLR[5] WLR[4]  WLR[3] WLR[2] WLR[1] WLR[0]" ;
        block.addOwnPin(pinlist);
        block.addSubcell(PinList.NULL(), inv());
        block.addSubcell(PinList.NULL(), nand3());
        block.addSubcell(PinList.NULL(), S013EELPSP_LEAFCELL_FDEC_right());
        return addSubckt(block);
    }

    /**
     * Create subckt S013EELPSP_LEAFCELL_XDEC_left.
     */
    private Subckt S013EELPSP_LEAFCELL_XDEC_left()
    {
        Subckt block = leaf("S013EELPSP_LEAFCELL_XDEC_left_"+m_ver);
        if(block==null)
            return null;
        String pinlist = "FCKX[7] FCKX[6] FCKX[5] FCKX[4] FCKX[3]  FCKX[2] FCKX[1] FCKX[0] PXA PXB PXC VDDP VSS WLL[7] WLL[6] WLL[5] WLL[4]  WLL[3] WLL[2] WLL[1] WLL[0]" ;
        block.addOwnPin(pinlist);
        block.addSubcell(PinList.NULL(), inv());
        // The left decoder adds its FDEC child before nand3, the reverse of the right decoder's
        // order; both hold the same three kinds of child.
        block.addSubcell(PinList.NULL(), S013EELPSP_LEAFCELL_FDEC_left());
        block.addSubcell(PinList.NULL(), nand3());
        return addSubckt(block);
    }

    /**
     * Create subckt S013EELPSP_LEAFCELL_FDEC_left.
     */
    private Subckt S013EELPSP_LEAFCELL_FDEC_left ()
    {
        Subckt block = leaf("S013EELPSP_LEAFCELL_FDEC_left_"+m_ver);
        if(block==null)
            return null;
        String pinlist = "FCKX PABC PABCX VDDP VSS WLL" ;
        block.addOwnPin(pinlist);
        block.addSubcell(PinList.NULL(), inv());
        block.addSubcell(PinList.NULL(), tgate());
        return addSubckt(block);
    }

    /**
     * Create subckt S013EELPSP_LEAFCELL_YMUX8.
     */
    private Subckt S013EELPSP_LEAFCELL_YMUX8()
    {
        Subckt block = leaf("S013EELPSP_LEAFCELL_YMUX8");
        if(block==null)
            return null;
        // YMUX8 takes eight bit-line pairs and eight YS selects, and YMUX4 takes four of each.
        // Both hold a single YMUXB child.
        String pinlist = "BL[7] BL[6] BL[5] BL[4] BL[3] BL[2] BL[1]  BL[0] BLX[7] BLX[6] BLX[5] BLX[4] BLX[3] BLX[2] BLX[1] BLX[0] DB DBX DIN  DINX VDDP VSS YS[7] YS[6] YS[5] YS[4] YS[3] YS[2] YS[1] YS[0]" ;
        block.addOwnPin(pinlist);

        block.addSubcell(PinList.NULL(), S013EELPSP_LEAFCELL_YMUXB());
        return addSubckt(block);
    }

    /**
     * Create subckt S013EELPSP_LEAFCELL_YMUX4.
     */
    private Subckt S013EELPSP_LEAFCELL_YMUX4()
    {
        Subckt block = leaf("S013EELPSP_LEAFCELL_YMUX4");
        if(block==null)
            return null;
        String pinlist = "BL[3] BL[2] BL[1] BL[0] BLX[3] BLX[2] BLX[1]  BLX[0] DB DBX DIN DINX VDDP VSS YS[3] YS[2] YS[1] YS[0]" ;
        block.addOwnPin(pinlist);
        block.addSubcell(PinList.NULL(), S013EELPSP_LEAFCELL_YMUXB());
        return addSubckt(block);
    }

    /**
     * Create array — XDEC[N]_left.
     */
    private Subckt S013EELPSP_XDECN_left(int N)
    { 
        // One XDEC_left instance serves eight rows. For example, N=256 gives xdec=32 instances
        // covering WLL[255] down to WLL[0].
        int xdec = N/8;
        Subckt block = new Subckt("S013EELPSP_XDEC"+xdec+"left_"+m_ver);
        // Each PX bus width is capped at four lines. For xdec=32: PXA is 3-0 since xdec>=4; PXB is
        // 3-0 since 31/4=7 exceeds 3; PXC is 1-0 since 31/16=1. With xdec=2, PXA becomes 1-0 and
        // PXB and PXC become 0-0.
        String pinlist = "FCKX_left-7-0 PXA_left-"+((xdec>=4)?(4-1):(xdec-1))+"-0 "
        +"PXB_left-"+(((xdec-1)/4>3)?(4-1):((xdec-1)/4))+"-0 "
        +"PXC_left-"+(((xdec-1)/16>3)?(4-1):((xdec-1)/16))+"-0 "
        +"VDDP VSS WLL-"+(N-1)+"-0" ;
        block.addOwnPin(pinlist);
        // Instances are added from the highest group down. With xdec=32, i=31 gets PXA[3], PXB[3]
        // (31/4=7, folded to 3), PXC[1] and WLL-255-248. i=5 gets PXA[1], PXB[1], PXC[0] and
        // WLL-47-40.
        for (int i=xdec-1;i>=0;i--){
            String px="";
            px="PXA_left["+i%4+"] ";
            // Indices of 64 or more are folded back by 64 before PXB and PXC are chosen. The PXB
            // index is m/4 or (m-32)/4, minus 4 when above 3, so it stays in 0..3; PXC is m/16,
            // which is 0..3 for m up to 63.
            int m=i<64?i:i-64;
            if (m<32)
                px += "PXB_left["+((m/4>3)?m/4-4:m/4)+"] ";
            else 
                px += "PXB_left["+(((m-32)/4>3)?(m-32)/4-4:(m-32)/4)+"] ";
            px += "PXC_left["+m/16+"] ";
            // Word lines are sliced eight per instance, from (i+1)*8-1 down to i*8. For i=0 that
            // is WLL-7-0.
            block.addSubcell("FCKX_left-7-0 "+px+" VDDP VSS WLL-"+((i+1)*8-1)+"-"+i*8,S013EELPSP_LEAFCELL_XDEC_left());
        }
        return addSubckt(block);
    }

    private Subckt S013EELPSP_XDECN_right(int N)
    { 
        int xdec = N/8;
        // Mirrors S013EELPSP_XDECN_left with _right nets, WLR word lines and the XDEC_right leaf
        // cell; the PX ranges and the index folding are computed identically.
        Subckt block = new Subckt("S013EELPSP_XDEC"+xdec+"right_"+m_ver);
        String pinlist = "FCKX_right-7-0 PXA_right-"+((xdec>=4)?(4-1):(xdec-1))+"-0 "
        +"PXB_right-"+(((xdec-1)/4>3)?(4-1):((xdec-1)/4))+"-0 "
        +"PXC_right-"+(((xdec-1)/16>3)?(4-1):((xdec-1)/16))+"-0 "
        +"VDDP VSS WLR-"+(N-1)+"-0" ;
        block.addOwnPin(pinlist);
        for (int i=xdec-1;i>=0;i--){
            String px="";
            px="PXA_right["+i%4+"] ";
            int m=i<64?i:i-64;
            if (m<32)
                px += "PXB_right["+((m/4>3)?m/4-4:m/4)+"] ";
            else 
                px += "PXB_right["+(((m-32)/4>3)?(m-32)/4-4:(m-32)/4)+"] ";
            px += "PXC_right["+m/16+"] ";
             // For i=31 this instance gets PXA_right[3], PXB_right[3], PXC_right[1] and
             // WLR-255-248, just as on the left side.
             block.addSubcell("FCKX_right-7-0 "+px+" VDDP VSS WLR-"+((i+1)*8-1)+"-"+i*8,S013EELPSP_LEAFCELL_XDEC_right());
        }
        return addSubckt(block);
    }
    /**
     * Create array Logic_common.
     */
    private Subckt S013EELPSP_LEAFCELL_Logic_common_mode_YN(int mux){   
        Subckt block = leaf("S013EELPSP_LEAFCELL_Logic_common_mode_Y" +mux);
        if(block==null)
            return null;
            // XA-8-0 plus YA-1-0 gives 11 address positions for mux 4, and XA-8-0 plus YA-2-0
            // gives 12 for mux 8. top fills exactly that many positions with TIEL padding and A
            // bits.
            String pinlist = "ACTRCLK ACTRCLKX ACTRCLKX_right  ACTRCLK_right CEN CLK DCTRCLK DCTRCLKX  DCTRCLKX_right DCTRCLK_right EMCLK  FB_right  FCKX-7-0  FCKX_right-7-0 INTCLKX INTCLKX_right PXA-3-0 PXA_right-3-0  PXB-3-0 PXB_right-3-0 PXC-3-0 PXC_right-3-0  RDE S[1] S[0] SACK1 SACK1_right SACK4 SACK4_right  SM VDDP VMINE VSS WE WEN WE_right  XA-8-0 ";
            if (mux==4)
                pinlist += " YA-1-0 YX-3-0 YX_right-3-0";
            else
                pinlist += " YA-2-0 YX-7-0 YX_right-7-0";
            block.addOwnPin(pinlist);
        // Only mux 4 adds ESDA13 and the two-bit FPREDEC_YX. Any other value adds ESDA14 and no YX
        // predecoder. The PX, FPREDEC and clock-driver children are common to both.
        if (mux==4){
            block.addSubcell(PinList.NULL(), S013EELPSP_LEAFCELL_ESDA13());
            block.addSubcell(PinList.NULL(), S013EELPSP_LEAFCELL_FPREDEC_YX());
        }else{
            block.addSubcell(PinList.NULL(), S013EELPSP_LEAFCELL_ESDA14());
        }
        block.addSubcell(PinList.NULL(), S013EELPSP_LEAFCELL_PX4());
        block.addSubcell(PinList.NULL(), S013EELPSP_LEAFCELL_PXA());
        block.addSubcell(PinList.NULL(), S013EELPSP_LEAFCELL_FPREDEC());
        block.addSubcell(PinList.NULL(), S013EELPSP_LEAFCELL_CLKDRV_mode_V1());
        return addSubckt(block);
    }

    /**
     * Create Y Mux and sense amps.
     */
    private Subckt S013EELPSP_LEAFCELL_YMXNSAWR_BW(int mux)
    {
        // The leaf name carries the mux value, giving YMX8SAWR_BW or YMX4SAWR_BW. Any mux other
        // than 8 takes the four-column pin list and YMUX4.
        Subckt block = leaf("S013EELPSP_LEAFCELL_YMX"+mux+"SAWR_BW");
        if(block==null)
            return null;
        String pinlist = "";
        if (mux == 8)
            pinlist = "BL-7-0 BLX-7-0 BWEN CLK  CLKX DATA DOUT SACK1 SACK4 VDDP VSS WE YX-7-0";
        else
            pinlist = "BL-3-0 BLX-3-0 BWEN CLK CLKX DATA DOUT SACK1 SACK4 VDDP VSS WE YX-3-0";
        block.addOwnPin(pinlist);
        if (mux == 8)
            block.addSubcell(PinList.NULL(), S013EELPSP_LEAFCELL_YMUX8());
        else 
            block.addSubcell(PinList.NULL(), S013EELPSP_LEAFCELL_YMUX4());
        // Besides the column mux, each instance holds one inv, one SA8 and one DATAIN, so read and
        // write paths share the same BL and BLX nets.
        block.addSubcell(PinList.NULL(), inv());
        block.addSubcell(PinList.NULL(), S013EELPSP_LEAFCELL_SA8());
        block.addSubcell(PinList.NULL(), S013EELPSP_LEAFCELL_DATAIN());
        return addSubckt(block);
    }

    /**
     * Create sub-array  2x2 bitcell.
     */
    private Subckt S013EELPSP_bitcell2x2()
    {
        // Built with new rather than leaf, so there is no null exit here. The composite builders
        // below all follow this pattern.
        String name = "S013EELPSP_bitcell2x2";
        Subckt block = new Subckt(name);
        String pinlist = "B[1] B[0] BX[1] BX[0] VDDC VSS WL[1] WL[0]";
        block.addOwnPin(pinlist);
        // Two word lines times two columns gives four BITCELLs. Each WL line drives both the [1]
        // and [0] bit-line pairs, and BX is written before B in these strings.
        block.addSubcell("BX[1] B[1] VDDC VSS WL[1]", BITCELL());
        block.addSubcell("BX[0] B[0] VDDC VSS WL[1]", BITCELL());
        block.addSubcell("BX[1] B[1] VDDC VSS WL[0]", BITCELL());
        block.addSubcell("BX[0] B[0] VDDC VSS WL[0]", BITCELL());
        return addSubckt(block);
    }

    /**
     * Create sub-array2x2 bitcell redundance.
     */
    private Subckt S013EELPSP_bitcellredundance2x2()
    {
        String name = "S013EELPSP_bitcellredundance2x2";
        Subckt block = new Subckt(name);
        String pinlist = "B[1] B[0] BX[1] BX[0] RWL[1] RWL[0] VDDC VSS";
        block.addOwnPin(pinlist);
        // The redundant 2x2 uses the same four-cell layout as bitcell2x2, but its rows are the RWL
        // lines and each string puts B ahead of BX.
        block.addSubcell("B[1] BX[1] VDDC VSS RWL[1]", BITCELL());
        block.addSubcell("B[0] BX[0] VDDC VSS RWL[1]", BITCELL());
        block.addSubcell("B[1] BX[1] VDDC VSS RWL[0]", BITCELL());
        block.addSubcell("B[0] BX[0] VDDC VSS RWL[0]", BITCELL());
        return addSubckt(block);
    }

    /**
     * Create sub-array  bitcellx4_b.
     */
    private Subckt S013EELPSP_bitcellx4_b()
    {
        String name = "S013EELPSP_bitcellx4_b";
        Subckt block = new Subckt(name);
        String pinlist = "VDDC VSS WL[3] WL[2] WL[1] WL[0]";
        block.addOwnPin(pinlist);
        // The bit-line nets are local: net016 and net18 serve WL[0] and WL[1], and net27 and net23
        // serve WL[2] and WL[3]. The block therefore has no bit-line pins, only power and word
        // lines.
        block.addSubcell("net016 net18 VDDC VSS WL[0]", BITCELL());
        block.addSubcell("net27 net23 VDDC VSS WL[2]", BITCELL());
        block.addSubcell("net016 net18 VDDC VSS WL[1]", BITCELL());
        block.addSubcell("net27 net23 VDDC VSS WL[3]", BITCELL());

        return addSubckt(block);
    }
    /**
     * Create sub-array bitcell x4x2_b.
     */
    private Subckt S013EELPSP_bitcell4x2_b()
    {
        String name = "S013EELPSP_bitcell4x2_b";
        Subckt block = new Subckt(name);
        String pinlist = "VDDC VSS WL[3] WL[2] WL[1] WL[0]";
        block.addOwnPin(pinlist);
        // Both copies of bitcellx4_b get the same four word lines, so each WL drives one cell in
        // each copy.
        block.addSubcell("VDDC VSS WL[3] WL[2] WL[1] WL[0]", S013EELPSP_bitcellx4_b());
        block.addSubcell("VDDC VSS WL[3] WL[2] WL[1] WL[0]", S013EELPSP_bitcellx4_b());
        return addSubckt(block);
    }

    /**
     * Create sub-array  bitcell st.
     */
    private Subckt S013EELPSP_bitcell_STWL_b()
    {
        String name = "S013EELPSP_bitcell_STWL_b";
        Subckt block = new Subckt(name);
        String pinlist = "STWL-3-0 VDDC VSS";
        block.addOwnPin(pinlist);
        // STWL[2] and STWL[1] use the bitcell_STWL cell, while STWL[3] and STWL[0] use plain
        // BITCELLs. Rows 2 and 3 share the pair net28/net19, and rows 1 and 0 share net012/net14.
        block.addSubcell("net28 net19 VDDC VSS STWL[2]", S013EELPSP_bitcell_STWL());
        block.addSubcell("net012 net14 VDDC VSS STWL[1]", S013EELPSP_bitcell_STWL());
        block.addSubcell("net28 net19 VDDC VSS STWL[3]", BITCELL());
        block.addSubcell("net012 net14 VDDC VSS STWL[0]", BITCELL());

        return addSubckt(block);
    }

    /**
     * Create sub-array bitcellNx2.
     */
    private Subckt S013EELPSP_bitcellNx2(int rows)
    {
        // The name carries the row count, so each distinct rows value yields its own block, for
        // example S013EELPSP_bitcell256x2.
        String name = "S013EELPSP_bitcell"+rows+"x2";
        int x = rows;
        Subckt block = new Subckt(name);
        String pinlist = "BL-1-0 BLX-1-0 VDDC VSS WL-"+(rows-1)+"-0";
        // Java evaluates the concatenation left to right, so (i) is read before --i lowers it, and
        // the loop's own i-- then lowers it again. For rows=4 this makes two instances, WL-3-2
        // then WL-1-0, and an even rows value gives rows/2 instances.
        block.addOwnPin(pinlist);
        // each 2x2 cell covers two word lines, so the loop steps by two
        for(int i = x-1; i >=0; i--) 
            block.addSubcell("BL-1-0 BLX-1-0 VDDC VSS WL-"+(i)+"-"+(--i), S013EELPSP_bitcell2x2());
        return addSubckt(block);
    }

    /**
     * Create sub-array bitcellNx2abR.
     */
    private Subckt S013EELPSP_bitcellNx2abR(int rows)
    {
        String name = "S013EELPSP_bitcell"+rows+"x2abR";
        Subckt block = new Subckt(name);
        // The own pins add the two RWL lines and the STWL-3-0 bus to the bit lines and word lines
        // of the plain bitcellNx2.
        String pinlist = "BL-1-0 BLX-1-0 RWL[1] RWL[0] STWL-3-0 VDDC VSS WL-"+(rows-1)+"-0";
        block.addOwnPin(pinlist);
        // The redundant pair gets the bit lines one by one, BL[1] BL[0] BLX[1] BLX[0], matching
        // the B and BX order of bitcellredundance2x2's pins.
        block.addSubcell("BL[1] BL[0] BLX[1] BLX[0] RWL[1] RWL[0] VDDC VSS ", S013EELPSP_bitcellredundance2x2());
        block.addSubcell("BL-1-0 BLX-1-0 VDDC VSS WL-"+(rows-1)+"-0", S013EELPSP_bitcellNx2(rows));
        // STWL-3-0 feeds the word-line positions of bitcell4x2_b, whose pins start with VDDC and
        // VSS. Each STWL bit therefore drives two cells with local bit lines.
        block.addSubcell("VDDC VSS STWL-3-0", S013EELPSP_bitcell4x2_b());
        return addSubckt(block);
    }

    /**
     * Create sub-array bitcellNx2abR_MID.
     */
    private Subckt S013EELPSP_bitcellNx2abR_MID(int rows)
    {
        String name = "S013EELPSP_bitcell"+rows+"x2abR_MID";
        Subckt block = new Subckt(name);
        String pinlist = "BL-1-0 BLX-1-0 RWL[1] RWL[0] STWL-3-0 VDDC VSS WL-"+(rows-1)+"-0";
        block.addOwnPin(pinlist);
        // The MID variant replaces bitcell4x2_b with one bitcellx4_b and adds bitcell_STWL_b. Both
        // hang on the same STWL-3-0 bus, so the STWL cells sit only in this column pair.
        block.addSubcell("BL[1] BL[0] BLX[1] BLX[0] RWL[1] RWL[0] VDDC VSS ", S013EELPSP_bitcellredundance2x2());
        block.addSubcell("BL-1-0 BLX-1-0 VDDC VSS WL-"+(rows-1)+"-0", S013EELPSP_bitcellNx2(rows)); 
        block.addSubcell("VDDC VSS STWL-3-0", S013EELPSP_bitcellx4_b());
        block.addSubcell("STWL-3-0 VDDC VSS", S013EELPSP_bitcell_STWL_b());
        return addSubckt(block);
    }


    /**
     * Create array — XNYND1.
     */
    private Subckt S013EELPSP_array_XNYND1(int rows,int mux)
    { 
        String name = "S013EELPSP_array_X"+rows+"Y"+mux+"D1";
        // This writes the inherited BWEN string, which the pin list below reads. The block name
        // gains _BW only when bytewrite is set.
        if (bytewrite)
        {
            BWEN= "BWEN";
            name += "_BW";
        } else
            BWEN="";
        Subckt block = new Subckt(name);
        // Any mux other than 4 takes the eight-line YX bus.
        String yx=(mux==4)?"YX-3-0":"YX-7-0";
        String pinlist = BWEN +" D DCTRCLK DCTRCLKX Q RWL[1] RWL[0] SACK1 SACK4 STWL-3-0 "
                + "VDDP VDDC VSS WE WL-"+(rows-1)+"-0 "+yx;
        // Without byte write, VSS fills the column block's BWEN position, so it always gets a net
        // there even when this block has no BWEN pin. D and Q sit at the DATA and DOUT positions,
        // and DCTRCLK and DCTRCLKX at CLK and CLKX.
        String ymux_pinlist = "BL-"+(mux-1)+"-0 BLX-"+(mux-1)+"-0 "+(bytewrite?BWEN:"VSS")+" "
                            + "DCTRCLK DCTRCLKX D Q SACK1 SACK4 "
                            + "VDDP VSS WE "+yx;
            block.addOwnPin(pinlist);
        block.addSubcell(ymux_pinlist, S013EELPSP_LEAFCELL_YMXNSAWR_BW(mux));
        // One bitcellNx2abR per bit-line pair, from the top pair down. For mux=8, n=4 gives
        // BL-7-6, BL-5-4, BL-3-2 and BL-1-0; for mux=4, n=2 gives BL-3-2 and BL-1-0.
        int n=mux/2;
        for (int i=0;i<n;i++)
            block.addSubcell("BL-"+(mux-1-i*2)+"-"+(mux-i*2-2)
                            +" BLX-"+(mux-1-i*2)+"-"+(mux-i*2-2)
                            +" RWL-1-0 STWL-3-0 VDDC VSS WL-"+(rows-1)+"-0",S013EELPSP_bitcellNx2abR(rows));
        return addSubckt(block);
    }

    private Subckt S013EELPSP_array_XNYND1_MID(int rows,int mux)
    { 
        // Same pins and column block as the plain XNYND1; only the bit-cell columns differ, as the
        // loop below shows.
        String name = "S013EELPSP_array_X"+rows+"Y"+mux+"D1_MID";
        if (bytewrite)
        {
            BWEN= "BWEN";
            name += "_BW";
        } else
            BWEN="";
        Subckt block = new Subckt(name);
        String yx=(mux==4)?"YX-3-0":"YX-7-0";
        String pinlist = BWEN +" D DCTRCLK DCTRCLKX Q RWL[1] RWL[0] SACK1 SACK4 STWL-3-0 "
                + "VDDP VDDC VSS WE WL-"+(rows-1)+"-0 "+yx;
        String ymux_pinlist = "BL-"+(mux-1)+"-0 BLX-"+(mux-1)+"-0 "+(bytewrite?BWEN:"VSS")+" "
                            + "DCTRCLK DCTRCLKX D Q SACK1 SACK4 "
                            + "VDDP VSS WE "+yx;
            block.addOwnPin(pinlist);
        block.addSubcell(ymux_pinlist, S013EELPSP_LEAFCELL_YMXNSAWR_BW(mux));
        int n=mux/2;
        // The loop stops two pairs early. For mux=8 it places BL-7-6 and BL-5-4; for mux=4 it
        // places none. The lowest two pairs are added by the explicit lines that follow.
        for (int i=0;i<n-2;i++)
            block.addSubcell("BL-"+(mux-1-i*2)+"-"+(mux-i*2-2)
                            +" BLX-"+(mux-1-i*2)+"-"+(mux-i*2-2)
                            +" RWL-1-0 STWL-3-0 VDDC VSS WL-"+(rows-1)+"-0",S013EELPSP_bitcellNx2abR(rows));
        block.addSubcell("BL-1-0 BLX-1-0 RWL-1-0 STWL-3-0 VDDC VSS WL-"+(rows-1)+"-0",S013EELPSP_bitcellNx2abR(rows));
        // Pair BL-3-2 always gets the MID cell holding the STWL bit cells, and pair BL-1-0 the
        // plain one, for both mux 4 and mux 8.
        block.addSubcell("BL-3-2 BLX-3-2 RWL-1-0 STWL-3-0 VDDC VSS WL-"+(rows-1)+"-0",S013EELPSP_bitcellNx2abR_MID(rows));

        return addSubckt(block);
    }

    /**
     * Create sub-array pcap.
     */
    private Subckt S013EELPSP_pcapx4()
    {
        String name = "S013EELPSP_pcapx4";
        Subckt block = new Subckt(name);
        String pinlist = "VDDC VSS WL-3-0";
        block.addOwnPin(pinlist);
        block.addSubcell("net28 net26 VDDC VSS WL[0]", S013EELPSP_pcap());
        block.addSubcell("net28 net26 VDDC VSS WL[1]", S013EELPSP_pcap());
        block.addSubcell("net38 net36 VDDC VSS WL[2]", S013EELPSP_pcap());
        block.addSubcell("net38 net36 VDDC VSS WL[3]", S013EELPSP_pcap());
        return addSubckt(block);
    }

    private Subckt S013EELPSP_pcapN(int rows)
    {
        String name = "S013EELPSP_pcap"+rows;
        Subckt block = new Subckt(name);
        String pinlist = "VDDC VSS WL-"+(rows-1)+"-0";
        block.addOwnPin(pinlist);
        // Integer division: each pcapx4 takes four word lines, i=0 covering WL-3-0 and i=1 WL-7-4.
        // rows=16 gives four instances, and any remainder below four rows gets no instance.
        int n = rows/4;
        for(int i=0; i<n; i++)
        {
            block.addSubcell("VDDC VSS WL-"+((i+1)*4-1)+"-"+(i*4), S013EELPSP_pcapx4());
        }
        return addSubckt(block);
    }

    /**
     * Create array — pcap_STWL.
     */
    private Subckt S013EELPSP_pcap_STWL_b()
    { 
        String name = "S013EELPSP_pcap_STWL_b";
        Subckt block = new Subckt(name);
        String pinlist = "STWL-3-0 VDDC VSS";
                block.addOwnPin(pinlist);
        // Same layout as bitcell_STWL_b, but every STWL row uses pcap. STWL[1] and [0] share
        // net029/net027, and STWL[3] and [2] share net14/net019.
        block.addSubcell("net029 net027 VDDC VSS STWL[1]", S013EELPSP_pcap());
        block.addSubcell("net14 net019 VDDC VSS STWL[3]", S013EELPSP_pcap());
        block.addSubcell("net14 net019 VDDC VSS STWL[2]", S013EELPSP_pcap());
        block.addSubcell("net029 net027 VDDC VSS STWL[0]", S013EELPSP_pcap());
        return addSubckt(block);
    }

    private Subckt S013EELPSP_pcap_edgeN(int rows)
    { 
        String name = "S013EELPSP_pcap_edge"+rows;
        Subckt block = new Subckt(name);
        // The edge column covers every row kind of one array: two RWL pcaps sharing net031/net25,
        // the regular word lines through pcapN and the four STWL lines through pcap_STWL_b.
        String pinlist = " RWL[1] RWL[0] STWL-3-0 VDDC VSS WL-"+(rows-1)+"-0";
        block.addOwnPin(pinlist);
        block.addSubcell("net031 net25 VDDC VSS RWL[1]", S013EELPSP_pcap());
        block.addSubcell("net031 net25 VDDC VSS RWL[0]", S013EELPSP_pcap());
        block.addSubcell(" VDDC VSS WL-"+(rows-1)+"-0", S013EELPSP_pcapN(rows));
        block.addSubcell("STWL-3-0 VDDC VSS ", S013EELPSP_pcap_STWL_b());
        return addSubckt(block);
    }
    /**
     * Create sub-array pcap_st_x4.
     */
    private Subckt S013EELPSP_pcap_stx4()
    {
        String name = "S013EELPSP_pcap_stx4";
        Subckt block = new Subckt(name);
        String pinlist = "BX VDDC VSS WL-3-0";
        block.addOwnPin(pinlist);
        // BX is shared by all four pcap_st cells and is the only bit line brought out. The other
        // side uses net32 for WL 3 and 2 and net42 for WL 1 and 0.
        block.addSubcell("net32 BX VDDC VSS WL[3]", S013EELPSP_pcap_st());
        block.addSubcell("net32 BX VDDC VSS WL[2]", S013EELPSP_pcap_st());
        block.addSubcell("net42 BX VDDC VSS WL[1]", S013EELPSP_pcap_st());
        block.addSubcell("net42 BX VDDC VSS WL[0]", S013EELPSP_pcap_st());
        return addSubckt(block);
    }
    private Subckt S013EELPSP_pcap_stN(int rows)
    {
        String name = "S013EELPSP_pcap_st"+rows;
        Subckt block = new Subckt(name);
        String pinlist = "BX VDDC VSS WL-"+(rows-1)+"-0";
        block.addOwnPin(pinlist);
        // Same grouping as pcapN: rows/4 instances of pcap_stx4, each joined to the shared BX pin.
        int n = rows/4;
        for(int i=0; i<n; i++)
        {
            block.addSubcell("BX VDDC VSS WL-"+((i+1)*4-1)+"-"+(i*4), S013EELPSP_pcap_stx4());
        }
        return addSubckt(block);
    }

    /**
     * Create sub-array pcap_STWL_st_b.
     */
    private Subckt S013EELPSP_pcap_STWL_st_b()
    { 
        String name = "S013EELPSP_pcap_STWL_st_b";
        Subckt block = new Subckt(name);
        String pinlist = "STWL-3-0 VDDC VSS";
                block.addOwnPin(pinlist);
        block.addSubcell("net14 net28 VDDC VSS STWL[1]", S013EELPSP_pcap_st());
        block.addSubcell("net24 net18 VDDC VSS STWL[3]", S013EELPSP_pcap_st());
        block.addSubcell("net24 net18 VDDC VSS STWL[2]", S013EELPSP_pcap_st());
        block.addSubcell(" net14 net28 VDDC VSS STWL[0]", S013EELPSP_pcap_st());
        return addSubckt(block);
    }

    private Subckt S013EELPSP_pcap_edgeN_st(int rows)
    { 
        String name = "S013EELPSP_pcap_edge_st"+rows;
        Subckt block = new Subckt(name);
        // Unlike pcap_edgeN, this edge has a BL pin, which lands in pcap_st's second position and
        // in pcap_stN's BX pin. The bit line of every pcap_st cell here is therefore joined to one
        // net.
        String pinlist = "BL RWL[1] RWL[0] STWL-3-0 VDDC VSS WL-"+(rows-1)+"-0";
        block.addOwnPin(pinlist);
        block.addSubcell(" net031 BL VDDC VSS RWL[1]", S013EELPSP_pcap_st());
        block.addSubcell(" net031 BL VDDC VSS RWL[0]", S013EELPSP_pcap_st());
        block.addSubcell(" BL VDDC VSS WL-"+(rows-1)+"-0", S013EELPSP_pcap_stN(rows));
        block.addSubcell("STWL-3-0 VDDC VSS ", S013EELPSP_pcap_STWL_st_b());
        return addSubckt(block);
    }
    /**
     * Create sub-array — XNYNDN_left.
     */
    private Subckt S013EELPSP_array_XNYNDN_left(int rows, int mux, int bits_l)
    {
        // With byte write, bwen is first the whole BWEN bus for the block's own pins. Inside the
        // loop it is replaced by one bit per column.
        String bwen = "";
        if (bytewrite)
        {
            BWEN= "BWEN";
            bwen= "BWEN-"+(bits_l-1)+"-0";
        } else
        {
            BWEN="";
            bwen="";
        }
        // BWEN here is "BWEN" or empty, so the name reads, for example,
        // S013EELPSP_array_X256Y8D16BWEN_left.
        String name = "S013EELPSP_array_X"+rows+"Y"+mux+"D"+bits_l+BWEN+"_left";
        Subckt block = new Subckt(name);

        // The own pin list must be built while bwen still holds the bus range, because the loop
        // below overwrites bwen with single bits.
        String pinlist = bwen +" D-"+(bits_l-1)+"-0"+" DCTRCLK DCTRCLKX Q-"+(bits_l-1)+"-0"
                        +" RWLU[1] RWLU[0] SACK1 SACK4 "
                        +" VDDP VDDC VSS WE  WL-"+(rows-1)+"-0 ";
        String diff_pinlist = (mux==4)?"YX-3-0":"YX-7-0";
                pinlist+=diff_pinlist;
            block.addOwnPin(pinlist);
        // One XNYND1 per data bit j, connected to D[j], Q[j] and, with byte write, BWEN[j].
        // Without byte write bwen stays empty, matching the empty BWEN at the front of XNYND1's
        // own pins.
        for (int j=0; j<bits_l;j++){
            if(bytewrite)
                bwen= "BWEN["+j+"]";
            // The four VSS entries fill XNYND1's STWL-3-0 positions, so no left-side column is
            // driven by STWL. RWLU[1] and RWLU[0] carry the redundant rows.
            block.addSubcell(bwen+" D["+j+"] "+" DCTRCLK DCTRCLKX Q["+j+"] "
                            +"RWLU[1] RWLU[0] SACK1 SACK4 VSS VSS VSS VSS "
                            +"VDDP VDDC VSS WE WL-"+(rows-1)+"-0 "+diff_pinlist,  S013EELPSP_array_XNYND1(rows,mux));
    }
        // Two identical pcap_edgeN instances are added, both with their four STWL positions on
        // VSS.
        block.addSubcell("RWLU[1] RWLU[0] VSS VSS VSS VSS VDDC VSS WL-"+(rows-1)+"-0",S013EELPSP_pcap_edgeN(rows));
        block.addSubcell("RWLU[1] RWLU[0] VSS VSS VSS VSS VDDC VSS WL-"+(rows-1)+"-0",S013EELPSP_pcap_edgeN(rows));
        return addSubckt(block);
    }

    private Subckt S013EELPSP_array_XNYNDN_right(int rows,int mux,int bits_r)
    {
        String bwen = "";
        String mid_bwen = "";
        // n is bits_r halved and rounded up, and n_mid is (bits_r/4)*2+1. The middle bit index is
        // n_mid-1: bits_r=8 gives n=4, n_mid=5 and middle bit 4; bits_r=5 gives n=3, n_mid=3 and
        // middle bit 2; bits_r=1 gives n=1, n_mid=1 and middle bit 0.
        int n = bits_r/2+bits_r%2;
        int n_mid = bits_r/4;
        n_mid = n_mid*2+1;
        if (bytewrite)
        {
            BWEN= "BWEN";
            bwen= "BWEN-"+(bits_r-1)+"-0";
            // n is zero only when bits_r is zero; the middle column then takes bit 0.
            if (n == 0)
                 mid_bwen = "BWEN[0]";  
            else
                 mid_bwen= "BWEN["+(n_mid-1)+"]";
        } else
        {
            BWEN="";
            bwen="";
            mid_bwen="";
        }
        String name = "S013EELPSP_array_X"+rows+"Y"+mux+"D"+bits_r+BWEN+"_right";
        Subckt block = new Subckt(name);
        String diff_pinlist = "";
        // The right side adds DBL and a single STWL pin to the left side's list and uses RWL
        // rather than RWLU.
        String pinlist = bwen +" D-"+(bits_r-1)+"-0"+" DBL DCTRCLK DCTRCLKX Q-"+(bits_r-1)+"-0"
                        +" RWL[1] RWL[0] SACK1 SACK4 STWL "
                        +"VDDP VDDC VSS WE  WL-"+(rows-1)+"-0 ";
        String mid_pinlist = "";
        if (n == 0)
        {
            // For the middle column, the STWL-3-0 positions get VSS STWL STWL VSS, so only its two
            // inner STWL lines follow STWL.
            mid_pinlist = mid_bwen+" D[0]  DCTRCLK DCTRCLKX Q[0] RWL[1] RWL[0] "
                            +"SACK1 SACK4 VSS STWL STWL VSS VDDP VDDC VSS WE WL-"+(rows-1)+"-0 ";
        }else
                {
                mid_pinlist  = mid_bwen+" D["+(n_mid-1)+"]  DCTRCLK DCTRCLKX Q["+(n_mid-1)+"] "
                                    +"RWL[1] RWL[0] SACK1 SACK4 VSS STWL STWL VSS VDDP VDDC VSS WE WL-"+(rows-1)+"-0 ";
        }
        diff_pinlist = (mux==4)?"YX-3-0":"YX-7-0";
                pinlist+=diff_pinlist;
                    mid_pinlist+=diff_pinlist;
            block.addOwnPin(pinlist);
        // The middle column gets the MID variant, which holds the STWL bit cells, and it is always
        // added, even when n is zero.
        block.addSubcell(mid_pinlist, S013EELPSP_array_XNYND1_MID(rows,mux));
        if (n != 0)
                {
            // Bits below the middle also get VSS STWL STWL VSS on their STWL positions. For
            // bits_r=8 these are D[0] to D[3].
            for (int i=0; i<n_mid-1;i++)
            {
                if(bytewrite)
                    block.addSubcell("BWEN["+i+"] D["+i+"]  DCTRCLK DCTRCLKX Q["+i+"] "
                            +"RWL[1] RWL[0] SACK1 SACK4 VSS STWL STWL VSS VDDP VDDC VSS "
                            +"WE WL-"+(rows-1)+"-0 "+diff_pinlist,  S013EELPSP_array_XNYND1(rows,mux));
                     else
                          block.addSubcell("D["+i+"]  DCTRCLK DCTRCLKX Q["+i+"] "
                                    +"RWL[1] RWL[0] SACK1 SACK4 VSS STWL STWL VSS VDDP VDDC VSS WE "
                                     +"WL-"+(rows-1)+"-0 "+diff_pinlist,  S013EELPSP_array_XNYND1(rows,mux));
            }
            // Bits above the middle get all four STWL positions on VSS. For bits_r=8 these are
            // D[5] to D[7], so with the four below and the middle one every bit from 0 to 7 is
            // placed exactly once.
            for (int j=n_mid; j< bits_r;j++){
                if(bytewrite)
                    block.addSubcell("BWEN["+j+"] D["+j+"]  DCTRCLK DCTRCLKX Q["+j+"] "
                                        +"RWL[1] RWL[0] SACK1 SACK4 VSS VSS VSS VSS "
                                        +"VDDP VDDC VSS WE WL-"+(rows-1)+"-0 "+diff_pinlist,  S013EELPSP_array_XNYND1(rows,mux));
                else
                block.addSubcell("D["+j+"]  DCTRCLK DCTRCLKX Q["+j+"] "
                                    +"RWL[1] RWL[0] SACK1 SACK4 VSS VSS VSS VSS "
                                    +"VDDP VDDC VSS WE WL-"+(rows-1)+"-0 "+diff_pinlist,  S013EELPSP_array_XNYND1(rows,mux));
            }
        }
        // One plain edge with STWL tied to VSS, and one _st edge whose BL takes DBL and whose STWL
        // positions repeat the VSS STWL STWL VSS pattern.
        block.addSubcell("RWL[1] RWL[0] VSS VSS VSS VSS VDDC VSS WL-"+(rows-1)+"-0",S013EELPSP_pcap_edgeN(rows));
        block.addSubcell("DBL RWL[1] RWL[0] VSS STWL STWL VSS VDDC VSS WL-"+(rows-1)+"-0",S013EELPSP_pcap_edgeN_st(rows));
        return addSubckt(block);
    }


    /**
     * Create single port register file — top.
     */
    @Override
    protected Subckt top(int rows, int mux, int bits)
    {
        // For example, rows=256, mux=8, bits=32 with bytewrite and sop set gives
        // S013EELPSP_X256Y8D32_BW_S_ followed by m_ver.
        String name = "S013EELPSP_" + "X" + rows + "Y" + mux + "D" + bits;
        if (bytewrite)
        {
            name += "_BW";
        }
        if (sop){
            // S is an inherited string placed in the top pin list below. It becomes the four S
            // lines plus RDE only when sop is set, and otherwise keeps its current value.
            S= "S-3-0 RDE";
            name += "_S" ;        
        }
        name = name + "_" + m_ver;

        // The right half takes the odd bit. bits=9 gives bits_r=5 (D-8-4) and bits_l=4 (D-3-0).
        int bits_r = bits/2 + bits%2;
        int bits_l = bits/2;
        Subckt block = new Subckt(name);

        // number of address bits, rounded up to a whole bit
        double add1 =  Math.log(rows*mux) / Math.log(2);
        String sadd = String.valueOf(add1);
        float add2 = Float.parseFloat(sadd);
        int address = Math.round(add2);
        // When Math.round falls below the logarithm, the count is bumped by one. rows*mux=1280
        // gives log2 10.32, which rounds to 10 and becomes 11; 1536 gives 10.58, which rounds to
        // 11 and stays 11; 2048 gives 11.
        if ( address < add1)
            address++;
        String pinlist = "";
        String bwen = "";
        String bwen_r  = "";
        String bwen_l= "";
        if ( bytewrite)
        {
            // bwen_r covers the upper indices from bits-1 down to bits_l, and bwen_l the lower
            // indices bits_l-1 to 0. For bits=9 these are BWEN-8-4 and BWEN-3-0.
            bwen= "BWEN"+"-"+(bits-1)+"-0";
            bwen_r= "BWEN"+"-"+(bits-1)+"-"+(bits_l);
            bwen_l= "BWEN"+"-"+(bits_l-1)+"-0";
        }
        String vmine_open = "";
        if(vmine)
        {
            vmine_open = "VMINE";    
        }
        // bwen and vmine_open may be empty strings, so the pin list can hold runs of spaces.
        pinlist = bwen+" WEN "+vmine_open+" "+S+" Q-"+(bits-1)+"-0"+" D-"+(bits-1)+"-0"
                        +" CLK CEN A-"+(address-1)+"-0 VDDP VDDC VSS SM ";

        String diff_pinlist_r = "YX_right-"+(mux-1)+"-0";
        String diff_pinlist_l  = "YX-"+(mux-1)+"-0";
        block.addOwnPin(pinlist);

        block.addSubcell("TieH VDDP VSS", S013EELPSP_LEAFCELL_TieH());
        block.addSubcell("TieL VDDP VSS", S013EELPSP_LEAFCELL_TieL());
        // The right array's RWL[1] takes RWLR and RWL[0] is tied to VSS. Its STWL pin takes
        // STWL_right, and its control nets are the _right copies driven from the logic block.
        block.addSubcell(bwen_r+" D-"+(bits-1)+"-"+(bits_l)+" DBL_right "
                        +"DCTRCLK_right DCTRCLKX_right Q-"+(bits-1)+"-"+(bits_l)
                        +" RWLR VSS SACK1_right SACK4_right STWL_right VDDP VDDC VSS "
                        +"WE_right WLR-"+(rows-1)+"-0 "+diff_pinlist_r,S013EELPSP_array_XNYNDN_right(rows,mux,bits_r));
        
        // On the left, RWLU[1] takes RWLL and RWLU[0] is tied to VSS, and the plain DCTRCLK, SACK
        // and WE nets are used.
        block.addSubcell(bwen_l+" D-"+(bits_l-1)+"-"+0+" DCTRCLK DCTRCLKX Q-"+(bits_l-1)+"-"+0
                        +" RWLL VSS SACK1 SACK4 VDDP VDDC VSS WE WLL-"+(rows-1)+"-0 "+diff_pinlist_l,S013EELPSP_array_XNYNDN_left(rows,mux,bits_l));

        // ACTRCLK and ACTRCLKX sit at the decoder's CLK and CLKX positions, and INTCLKX at WLCKX;
        // each side uses its own clock set.
        block.addSubcell("ACTRCLK ACTRCLKX RDE RWLL VDDP VSS INTCLKX ", S013EELPSP_LEAFCELL_RWL_DEC_left());
        block.addSubcell("ACTRCLK_right ACTRCLKX_right RDE RWLR VDDP VSS INTCLKX_right ",S013EELPSP_LEAFCELL_RWL_DEC_right());

        // SOP is added on every call whatever sop says, and its DBL_right and STWL_right nets are
        // the ones the right array uses.
        block.addSubcell("DBL_right EMCLK S[2] S[3] STWL_right VDDP VSS ", S013EELPSP_SOP());
        // DBL_right sits in the position the logic block lists as FB_right, joining the right
        // array's dummy bit line to the clock driver.
        String Logic_pin = "ACTRCLK ACTRCLKX ACTRCLKX_right ACTRCLK_right CEN CLK DCTRCLK DCTRCLKX DCTRCLKX_right "
                        + "DCTRCLK_right EMCLK DBL_right FCKX-7-0 FCKX_right-7-0 INTCLKX INTCLKX_right PXA-3-0 PXA_right-3-0 "
                        + "PXB-3-0 PXB_right-3-0 PXC-3-0 PXC_right-3-0 RDE S-1-0 SACK1 SACK1_right SACK4 SACK4_right SM "
                        + "VDDP VMINE VSS WE WEN WE_right";
        // The mux 8 logic block has 12 address positions. The count of TIEL entries is 12-address:
        // address=11 adds one, then A-10-0 fills the rest.
        if (mux==8)
        {
            // unused upper address pins of the logic block are tied low
            if (address < 12)
            {
                for(int i=11;i>address-1;i--)
                    Logic_pin += " TIEL ";
            }
            Logic_pin += " A-"+(address-1)+"-0 YX-7-0 YX_right-7-0";
            block.addSubcell(Logic_pin, S013EELPSP_LEAFCELL_Logic_common_mode_YN(mux));
        }
        else if (mux==4)
            {
            // The mux 4 block has 11 positions, so the padding is 11-address. A mux other than 4
            // or 8 adds no logic block at all.
            if (address<11)
            {
                for(int i=10;i>address-1;i--)
                    Logic_pin += " TIEL ";
            }
            Logic_pin += " A-"+(address-1)+"-0 YX-3-0 YX_right-3-0";
            block.addSubcell(Logic_pin,S013EELPSP_LEAFCELL_Logic_common_mode_YN(mux));
        }
        // Same PX range rules as in the XDECN builders, so the widths here match the decoder's own
        // pins. rows=256 gives PXA-3-0, PXB-3-0 and PXC-1-0.
        int xdec=rows/8;
        String pxb_l="";
        String pxc_l="";
        String pxa_l="";
        String pxb_r="";
        String pxc_r="";
        String pxa_r="";

        pxa_l="PXA-"+((xdec>=4)?(4-1):(xdec-1))+"-0 ";
        pxb_l="PXB-"+(((xdec-1)/4>3)?(4-1):((xdec-1)/4))+"-0";
        pxc_l="PXC-"+(((xdec-1)/16>3)?(4-1):((xdec-1)/16))+"-0";
        
        pxa_r="PXA_right-"+((xdec>=4)?(4-1):(xdec-1))+"-0 ";
        pxb_r="PXB_right-"+(((xdec-1)/4>3)?(4-1):((xdec-1)/4))+"-0";
        pxc_r="PXC_right-"+(((xdec-1)/16>3)?(4-1):((xdec-1)/16))+"-0";
        

        // These strings use the logic block's net names, FCKX and PX without _left, for the left
        // decoder. The right decoder uses the _right nets.
        String xdec_pins_l = "FCKX-7-0 "+pxa_l+pxb_l+" "+ pxc_l+" VDDP VSS WLL-"+(rows-1) +"-0 ";
        String xdec_pins_r = "FCKX_right-7-0 "+pxa_r+pxb_r+" "+ pxc_r+" VDDP VSS WLR-"+(rows-1)+"-0 ";
        block.addSubcell(xdec_pins_l,S013EELPSP_XDECN_left(rows));
        block.addSubcell(xdec_pins_r,S013EELPSP_XDECN_right(rows));
        return addSubckt(block);
    }
}
