/*
 * Assembles a hierarchical circuit netlist out of Subckt objects. Most builders follow one of two
 * patterns. Leaf-based cells start from leaf(name), return null when that is null, and add
 * children with PinList.NULL(). Composite cells construct a new Subckt and add instances whose net
 * strings line up, net by net, with the child's own pin list; ranges are written name-high-low,
 * such as BLA-7-0. top(rows, mux, bits) enters through S013EELPDP_XNYMDB, which builds port A and
 * port B copies of the decode, column and logic blocks around a left and a right array. Inherited
 * flags and the mdp_ver suffix change names and wiring, and a child builder runs again for every
 * parent that asks for it.
 */
package cdl;

/**
 * Subclasses S110HDSPMemNetlist and supplies its top hook. Every other method is a private builder
 * that returns the Subckt for the cell it names.
 */
public class S013EELPDP_CDL_V0P2 extends S110HDSPMemNetlist {

  /**
   * Shared pattern for the smallest cells. leaf("inv") supplies the block. A null there returns
   * null before any pin is added. Otherwise the pin string goes to addOwnPin in one piece and the
   * block is returned through addSubckt.
   */
  private Subckt inv() {
    Subckt block = leaf("inv");
    if (block == null)
      return null;

    // The pw, pl, nw and nl size assignments ride in the same string as the four pins. nand2 and
    // nand3 spell the lengths 180.0n, while inv, tgate and nor2 write 180n.
    String pinlist = "A VDDP VSS Y pw=1u pl=180n nw=1u nl=180n";
    block.addOwnPin(pinlist);

    return addSubckt(block);
  }

  /**
   * Nine pins and one inv child. Like every leaf-based cell here, it passes PinList.NULL() instead
   * of a net list, but the child is still built through inv() before it is added.
   */
  private Subckt S013EELPDP_YMUXB_INV() {
    Subckt block = leaf("S013EELPDP_YMUXB_INV");
    if (block == null)
      return null;

    String pinlist = "BL BLX DBA DBAX DIN DINX VDDP VSS YS";
    block.addOwnPin(pinlist);

    block.addSubcell(PinList.NULL(), inv());

    return addSubckt(block);
  }

  /**
   * Two-input leaf with the same size assignments as inv. Many of the leaf-based blocks below add
   * it as a child.
   */
  private Subckt nand2() {
    Subckt block = leaf("nand2");
    if (block == null)
      return null;

    String pinlist = "A B VDDP VSS Y pw=1u pl=180.0n nw=1u nl=180.0n";
    block.addOwnPin(pinlist);

    return addSubckt(block);
  }

  /**
   * Seven pins, including ck1 and ck4. When leaf gives null, neither inv() nor nand2() runs,
   * because the early return comes before the subcell calls.
   */
  private Subckt S013EELPDP_SA8() {
    Subckt block = leaf("S013EELPDP_SA8");
    if (block == null)
      return null;
    String pinlist = "DB DBX DOUT VDDP VSS ck1 ck4";
    block.addOwnPin(pinlist);

    block.addSubcell(PinList.NULL(), inv());
    block.addSubcell(PinList.NULL(), nand2());

    return addSubckt(block);
  }

  /**
   * Six pins plus the four size assignments used by inv.
   */
  private Subckt tgate() {
    Subckt block = leaf("tgate");
    if (block == null)
      return null;
    String pinlist = "A EN ENX VDDP VSS Y pw=1u pl=180n nw=1u nl=180n";
    block.addOwnPin(pinlist);

    return addSubckt(block);
  }

  /**
   * Nine pins, with inv, tgate and nand2 added as children in that order.
   */
  private Subckt S013EELPDP_DATAIN() {
    Subckt block = leaf("S013EELPDP_DATAIN");
    if (block == null)
      return null;
    String pinlist = "BWEN CLK CLKX D DATA DX VDDP VSS WE";
    block.addOwnPin(pinlist);

    block.addSubcell(PinList.NULL(), inv());
    block.addSubcell(PinList.NULL(), tgate());
    block.addSubcell(PinList.NULL(), nand2());

    return addSubckt(block);
  }

  /**
   * Eight pins: two of each name pair (BA/BB, BXA/BXB, WLA/WLB) plus VDDC and VSS. bitcell2x2
   * wires it with explicit net lists, while bitcell2x2_STWL adds it with PinList.NULL().
   */
  private Subckt BITCELL8T() {
    Subckt block = leaf("BITCELL8T");
    if (block == null)
      return null;

    String pinlist = "BA BB BXA BXB VDDC VSS WLA WLB";
    block.addOwnPin(pinlist);

    return addSubckt(block);
  }

  /**
   * Four-pin cell. Its explicit instances pass either a BLB/BLXB pair or a strap net pair,
   * followed by VDDC and VSS.
   */
  private Subckt S013EELPDP_blstrap_half() {
    Subckt block = leaf("S013EELPDP_blstrap_half");
    if (block == null)
      return null;

    String pinlist = "BB BXB VDDC VSS";
    block.addOwnPin(pinlist);
    return addSubckt(block);
  }

  /**
   * Six pins in down/up pairs. Every explicit instance in this file gives the same net to both
   * halves of a pair, for example BLB[i] BLB[i] or DUM_BL DUM_BL.
   */
  private Subckt S013EELPDP_blstrap() {
    Subckt block = leaf("S013EELPDP_blstrap");
    if (block == null)
      return null;

    String pinlist = "BBD BBU BXBD BXBU VDDC VSS";
    block.addOwnPin(pinlist);
    return addSubckt(block);
  }

  /**
   * Same seven pins as bitcell_st_stwl below; only the leaf name differs.
   */
  private Subckt S013EELPDP_bitcell_st() {
    Subckt block = leaf("S013EELPDP_bitcell_st");
    if (block == null)
      return null;

    String pinlist = "BA BB BXA BXB VDDC VSS WLA";
    block.addOwnPin(pinlist);

    return addSubckt(block);
  }

  private Subckt S013EELPDP_bitcell_st_stwl() {
    Subckt block = leaf("S013EELPDP_bitcell_st_stwl");
    if (block == null)
      return null;

    String pinlist = "BA BB BXA BXB VDDC VSS WLA";
    block.addOwnPin(pinlist);

    return addSubckt(block);
  }

  /**
   * Four pins (in, out and supplies) with inv as the only child. FIXDL pulls it in.
   */
  private Subckt S013EELPDP_LEAFCELL_delay100p() {
    Subckt block = leaf("S013EELPDP_LEAFCELL_delay100p");
    if (block == null)
      return null;

    String pinlist = "VDDP VSS in out";
    block.addOwnPin(pinlist);

    block.addSubcell(PinList.NULL(), inv());

    return addSubckt(block);
  }

  /**
   * Pins OP[1], OP[0] and S[3] down to S[0]. OPDEC further down takes only S[2] to S[0] and adds a
   * nor2 child as well.
   */
  private Subckt S013EELPDP_LEAFCELL_Logic_OPDEC() {
    Subckt block = leaf("S013EELPDP_LEAFCELL_Logic_OPDEC");
    if (block == null)
      return null;

    String pinlist = "OP[1] OP[0] S[3] S[2] S[1] S[0] VDDP VSS";
    block.addOwnPin(pinlist);

    block.addSubcell(PinList.NULL(), inv());
    block.addSubcell(PinList.NULL(), nand2());

    return addSubckt(block);
  }

  /**
   * Each child is built by its own builder here, so FIXDL triggers fresh leaf lookups for inv,
   * tgate, delay100p and Logic_OPDEC. delay100p and Logic_OPDEC then look up inv and nand2 again.
   */
  private Subckt S013EELPDP_LEAFCELL_FIXDL() {
    Subckt block = leaf("S013EELPDP_LEAFCELL_FIXDL");
    if (block == null)
      return null;

    String pinlist = "EMCLK IN OP[1] OP[0] VDDP VSS prc";
    block.addOwnPin(pinlist);
    block.addSubcell(PinList.NULL(), inv());
    block.addSubcell(PinList.NULL(), tgate());
    block.addSubcell(PinList.NULL(), S013EELPDP_LEAFCELL_delay100p());
    block.addSubcell(PinList.NULL(), S013EELPDP_LEAFCELL_Logic_OPDEC());

    return addSubckt(block);
  }

  /**
   * Two-input leaf with the same pin layout and sizes as nand2.
   */
  private Subckt nor2() {
    Subckt block = leaf("nor2");
    if (block == null)
      return null;

    String pinlist = "A B VDDP VSS Y pw=1u pl=180n nw=1u nl=180n";
    block.addOwnPin(pinlist);

    return addSubckt(block);
  }

  /**
   * Five children, starting with FIXDL, so one call here reaches delay100p, Logic_OPDEC and every
   * gate they use.
   */
  private Subckt S013EELPDP_LEAFCELL_CLKDRV() {
    Subckt block = leaf("S013EELPDP_LEAFCELL_CLKDRV");
    if (block == null)
      return null;

    // Three literals are joined into eighteen pins, ending with VDDP VMINE VSS WE WEN. The extra
    // blanks between names come from the literals and are passed to addOwnPin unchanged.
    String pinlist = "ACTRCLK ACTRCLKX " + "CEN CLK DCTRCLK DCTRCLKX "
        + " EMCLK FB_right  INTCLKX S[1] S[0] SACK1 SACK4 VDDP VMINE VSS WE WEN";
    block.addOwnPin(pinlist);

    block.addSubcell(PinList.NULL(), S013EELPDP_LEAFCELL_FIXDL());
    block.addSubcell(PinList.NULL(), inv());
    block.addSubcell(PinList.NULL(), tgate());
    block.addSubcell(PinList.NULL(), nor2());
    block.addSubcell(PinList.NULL(), nand2());

    return addSubckt(block);
  }

  /**
   * Leaf with no children. A-10-0 spans indices 10 down to 0, which is eleven names.
   */
  private Subckt S013EELPDP_LEAFCELL_ESDA13() {
    Subckt block = leaf("S013EELPDP_LEAFCELL_ESDA13");
    if (block == null)
      return null;
    String pinlist = "A-10-0 CEN CLK S[1] S[0] VDDP VSS WEN";
    block.addOwnPin(pinlist);

    return addSubckt(block);
  }

  /**
   * Same pins as PX4 plus RDE, and it adds a nor2 child that PX4 lacks.
   */
  private Subckt S013EELPDP_LEAFCELL_PXA() {
    Subckt block = leaf("S013EELPDP_LEAFCELL_PXA");
    if (block == null)
      return null;
    String pinlist = "A[0] A[1] CLK CLKX PX[3] PX[2] PX[1] PX[0] RDE  VDDP VSS";
    block.addOwnPin(pinlist);

    block.addSubcell(PinList.NULL(), inv());
    block.addSubcell(PinList.NULL(), nor2());
    block.addSubcell(PinList.NULL(), tgate());
    block.addSubcell(PinList.NULL(), nand2());

    return addSubckt(block);
  }

  /**
   * Two address pins, the CLK/CLKX pair and four PX lines, built from inv, tgate and nand2.
   */
  private Subckt S013EELPDP_LEAFCELL_PX4() {
    Subckt block = leaf("S013EELPDP_LEAFCELL_PX4");
    if (block == null)
      return null;
    String pinlist = "A[0] A[1] CLK CLKX PX[3] PX[2] PX[1] PX[0] VDDP  VSS";
    block.addOwnPin(pinlist);

    block.addSubcell(PinList.NULL(), inv());
    block.addSubcell(PinList.NULL(), tgate());
    block.addSubcell(PinList.NULL(), nand2());

    return addSubckt(block);
  }

  /**
   * Three-input leaf with the nand2 size assignments.
   */
  private Subckt nand3() {
    Subckt block = leaf("nand3");
    if (block == null)
      return null;
    String pinlist = "A B C VDDP VSS Y pw=1u pl=180.0n nw=1u nl=180.0n";
    block.addOwnPin(pinlist);

    return addSubckt(block);
  }

  /**
   * Three A inputs and the eight-wide FCKX-7-0 range. FPREDEC_YX below has two inputs and
   * FCKX-3-0.
   */
  private Subckt S013EELPDP_LEAFCELL_FPREDEC() {
    Subckt block = leaf("S013EELPDP_LEAFCELL_FPREDEC");
    if (block == null)
      return null;
    String pinlist = "A[0] A[1] A[2] CLK CLKX FCKX-7-0 VDDP VSS WLCKX";
    block.addOwnPin(pinlist);

    block.addSubcell(PinList.NULL(), inv());
    block.addSubcell(PinList.NULL(), nand3());
    block.addSubcell(PinList.NULL(), tgate());
    block.addSubcell(PinList.NULL(), nor2());

    return addSubckt(block);
  }

  /**
   * XNYMDB instances this block once per port. Its pin list fixes the order that logic_pinA and
   * logic_pinB follow, from ACTRCLK through XA-8-0, YA-1-0 and YX-3-0. The first child,
   * FPREDEC_YX, is defined further down; Java allows that because only the call order at run time
   * matters.
   */
  private Subckt S013EELPDP_LEAFCELL_Logic_common_mode_V1() {
    Subckt block = leaf("S013EELPDP_LEAFCELL_Logic_common_mode_V1");
    if (block == null)
      return null;
    String pinlist = "ACTRCLK ACTRCLKX CEN CLK  DCTRCLK DCTRCLKX EMCLK FB_right  FCKX-7-0 INTCLKX PXA-3-0 PXB-3-0 PXC-3-0 RDE S[1] S[0] SACK1 SACK4 VDDP  VMINE VSS WE WEN  XA-8-0 YA-1-0 YX-3-0";
    block.addOwnPin(pinlist);

    block.addSubcell(PinList.NULL(), S013EELPDP_LEAFCELL_FPREDEC_YX());
    block.addSubcell(PinList.NULL(), S013EELPDP_LEAFCELL_PX4());
    block.addSubcell(PinList.NULL(), S013EELPDP_LEAFCELL_CLKDRV());
    block.addSubcell(PinList.NULL(), S013EELPDP_LEAFCELL_FPREDEC());
    block.addSubcell(PinList.NULL(), S013EELPDP_LEAFCELL_ESDA13());
    block.addSubcell(PinList.NULL(), S013EELPDP_LEAFCELL_PXA());

    return addSubckt(block);
  }

  /**
   * TieH and TieH_S share the pins Tie_high VDDP VSS, and TieL and TieL_S share TieL VDDP VSS.
   * XNYMDB adds the plain pair, while SOP adds the _S pair.
   */
  private Subckt S013EELPDP_LEAFCELL_TieH() {
    Subckt block = leaf("S013EELPDP_LEAFCELL_TieH");
    if (block == null)
      return null;

    String pinlist = "Tie_high VDDP VSS";
    block.addOwnPin(pinlist);

    return addSubckt(block);
  }

  private Subckt S013EELPDP_LEAFCELL_TieL() {
    Subckt block = leaf("S013EELPDP_LEAFCELL_TieL");
    if (block == null)
      return null;
    String pinlist = "TieL VDDP VSS";
    block.addOwnPin(pinlist);

    return addSubckt(block);
  }

  private Subckt S013EELPDP_LEAFCELL_TieL_S() {
    Subckt block = leaf("S013EELPDP_LEAFCELL_TieL_S");
    if (block == null)
      return null;
    String pinlist = "TieL VDDP VSS";
    block.addOwnPin(pinlist);

    return addSubckt(block);
  }

  private Subckt S013EELPDP_LEAFCELL_TieH_S() {
    Subckt block = leaf("S013EELPDP_LEAFCELL_TieH_S");
    if (block == null)
      return null;
    String pinlist = "Tie_high VDDP VSS";
    block.addOwnPin(pinlist);

    return addSubckt(block);
  }

  /**
   * Four pins, EMCLK and STWL plus supplies, with inv and tgate children.
   */
  private Subckt S013EELPDP_LEAFCELL_STWL_DEC() {
    Subckt block = leaf("S013EELPDP_LEAFCELL_STWL_DEC");
    if (block == null)
      return null;
    String pinlist = "EMCLK STWL VDDP VSS";
    block.addOwnPin(pinlist);

    block.addSubcell(PinList.NULL(), inv());
    block.addSubcell(PinList.NULL(), tgate());

    return addSubckt(block);
  }

  /**
   * No children. It takes DUM_BL, EMCLK and three S lines.
   */
  private Subckt S013EELPDP_LEAFCELL_DischargeCells() {
    Subckt block = leaf("S013EELPDP_LEAFCELL_DischargeCells");
    if (block == null)
      return null;

    String pinlist = "DUM_BL EMCLK S[2] S[1] S[0] VDDP VSS";
    block.addOwnPin(pinlist);

    return addSubckt(block);
  }

  /**
   * Pins OP[1], OP[0] and S[2] to S[0]. It builds inv, nor2 and nand2, against Logic_OPDEC's inv
   * and nand2 only.
   */
  private Subckt S013EELPDP_LEAFCELL_OPDEC() {
    Subckt block = leaf("S013EELPDP_LEAFCELL_OPDEC");
    if (block == null)
      return null;

    String pinlist = "OP[1] OP[0] S[2] S[1] S[0] VDDP VSS";
    block.addOwnPin(pinlist);

    block.addSubcell(PinList.NULL(), inv());
    block.addSubcell(PinList.NULL(), nor2());
    block.addSubcell(PinList.NULL(), nand2());

    return addSubckt(block);
  }

  /**
   * Its pin order puts S[2] before S[3], which XNYMDB's net strings must match. It has five
   * children: OPDEC, the two _S tie cells, STWL_DEC and DischargeCells.
   */
  private Subckt S013EELPDP_SOP() {
    Subckt block = leaf("S013EELPDP_SOP");
    if (block == null)
      return null;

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
   * The inherited mdp_ver string is appended to the leaf name, so the cell looked up changes with
   * that field. The same suffix is applied in XDEC and in the XDECN and XNYMDB names.
   */
  private Subckt S013EELPDP_LEAFCELL_FDEC() {
    Subckt block = leaf("S013EELPDP_LEAFCELL_FDEC" + mdp_ver);
    if (block == null)
      return null;

    String pinlist = "FCKX PABC PABCX VDDP VSS WLL WLR";
    block.addOwnPin(pinlist);
    block.addSubcell(PinList.NULL(), inv());
    block.addSubcell(PinList.NULL(), tgate());

    return addSubckt(block);
  }

  /**
   * One decoder slice: the eight-wide FCKX range, single PXA, PXB and PXC lines, and eight-wide
   * WLL and WLR ranges. XDECN stacks one of these per eight rows.
   */
  private Subckt S013EELPDP_LEAFCELL_XDEC() {
    Subckt block = leaf("S013EELPDP_LEAFCELL_XDEC" + mdp_ver);
    if (block == null)
      return null;

    String pinlist = "FCKX-7-0 PXA PXB PXC VDDP VSS WLL-7-0 WLR-7-0";
    block.addOwnPin(pinlist);
    block.addSubcell(PinList.NULL(), S013EELPDP_LEAFCELL_FDEC());
    block.addSubcell(PinList.NULL(), inv());
    block.addSubcell(PinList.NULL(), nand3());

    return addSubckt(block);
  }

  /**
   * XNYMDB adds two of these, mapping ACTRCLK nets to CLK, ACTRCLKX to CLKX and INTCLKX to WLCKX.
   */
  private Subckt S013EELPDP_LEAFCELL_RWL_DEC() {
    Subckt block = leaf("S013EELPDP_LEAFCELL_RWL_DEC");
    if (block == null)
      return null;

    String pinlist = "CLK CLKX RDE RWLL RWLR VDDP VSS WLCKX";
    block.addOwnPin(pinlist);

    block.addSubcell(PinList.NULL(), inv());
    block.addSubcell(PinList.NULL(), tgate());

    return addSubckt(block);
  }

  /**
   * Four-column cell with one YMUXB_INV child. YMXNSAWR_BW chooses it only when mux is 4.
   */
  private Subckt S013EELPDP_YMUX4() {
    Subckt block = leaf("S013EELPDP_YMUX4");
    if (block == null)
      return null;

    String pinlist = "BL-3-0 BLX-3-0 DB  DBX DIN DINX VDDP VSS YX-3-0";
    block.addOwnPin(pinlist);

    block.addSubcell(PinList.NULL(), S013EELPDP_YMUXB_INV());

    return addSubckt(block);
  }

  /**
   * Single-port column block for mux columns. The leaf name embeds mux, so mux 8 looks up
   * S013EELPDP_YMX8SAWR_BW. It returns null before touching pins if leaf has no such cell.
   */
  private Subckt S013EELPDP_YMXNSAWR_BW(int mux) {
    Subckt block = leaf("S013EELPDP_YMX" + mux + "SAWR_BW");
    if (block == null)
      return null;

    // For mux 16 the string is BL-15-0 BLX-15-0 ... WE YAX YX-7-0; mux 8 drops YAX, and mux 4 ends
    // in YX-3-0 because mux is below 8.
    String pinlist = "BL-" + (mux - 1) + "-0 BLX-" + (mux - 1) + "-0 BWEN CLK CLKX DATA DOUT SACK1 SACK4 VDDP VSS WE " + ((mux == 16) ? "YAX " : "") + ((mux >= 8) ? "YX-7-0" : "YX-3-0");
    // The replacement string lists the same names in the same order as the general formula gives
    // for mux 2; only the spacing differs.
    if (mux == 2)
      pinlist = "BL-1-0 BLX-1-0 BWEN CLK CLKX DATA DOUT  SACK1 SACK4 VDDP VSS WE YX-3-0";
    block.addOwnPin(pinlist);

    block.addSubcell(PinList.NULL(), S013EELPDP_SA8());
    block.addSubcell(PinList.NULL(), S013EELPDP_DATAIN());
    // Every mux other than 4, including 2, 8 and 16, gets YMUX2_Y2 as its third child.
    if (mux == 4)
      block.addSubcell(PinList.NULL(), S013EELPDP_YMUX4());
    else
      block.addSubcell(PinList.NULL(), S013EELPDP_YMUX2_Y2());

    return addSubckt(block);
  }

  /**
   * Two-column counterpart of YMUX4, with the same YMUXB_INV child and the same YX-3-0 range.
   */
  private Subckt S013EELPDP_YMUX2_Y2() {
    Subckt block = leaf("S013EELPDP_YMUX2_Y2");
    if (block == null)
      return null;

    String pinlist = "BL-1-0 BLX-1-0 DB DBX DIN DINX VDDP VSS  YX-3-0";
    block.addOwnPin(pinlist);
    block.addSubcell(PinList.NULL(), S013EELPDP_YMUXB_INV());

    return addSubckt(block);
  }

  /**
   * Two A inputs and the four-wide FCKX-3-0 range, built from inv, tgate, nor2 and nand2.
   */
  private Subckt S013EELPDP_LEAFCELL_FPREDEC_YX() {
    Subckt block = leaf("S013EELPDP_LEAFCELL_FPREDEC_YX");
    if (block == null)
      return null;

    String pinlist = "A[0] A[1] CLK CLKX FCKX-3-0 VDDP VSS WLCKX";
    block.addOwnPin(pinlist);

    block.addSubcell(PinList.NULL(), inv());
    block.addSubcell(PinList.NULL(), tgate());
    block.addSubcell(PinList.NULL(), nor2());
    block.addSubcell(PinList.NULL(), nand2());

    return addSubckt(block);
  }

  /**
   * Rows are split into N/8 XDEC slices. For N 64, xdec is 8 and the block name ends in _X64 plus
   * mdp_ver.
   */
  private Subckt S013EELPDP_XDECN(int N) {
    int xdec = N / 8;
    Subckt block = new Subckt("S013EELPDP_XDEC_X" + N + mdp_ver);
    // Prefix widths are capped at four lines. For N 64, xdec is 8, giving PXA-3-0, then PXB-1-0
    // since 7/4 is 1, then PXC-0-0. For N 512, xdec is 64, giving PXA-3-0, PXB-3-0 since 63/4
    // exceeds 3, and PXC-3-0.
    String pinlist = "FCKX-7-0 VDDP VSS WLL-" + (N - 1) + "-0 WLR-" + (N - 1) + "-0 PXA-"
        + (xdec >= 4 ? 3 : xdec - 1) + "-0 PXB-" + ((xdec - 1) / 4 > 3 ? 3 : (xdec - 1) / 4) + "-0 PXC-"
        + (xdec - 1) / 16 + "-0 ";

    block.addOwnPin(pinlist);

    // one XDEC cell per eight word lines
    for (int i = xdec - 1; i >= 0; i--) {
      // Slices run from the top one down. PXA cycles through i%4, so i 5 takes PXA[1].
      String px = "PXA[" + i % 4 + "] ";
      // Beyond 32 slices the PXB index restarts from (i-32)/4, and within each half an index above
      // 3 has 4 subtracted. For example, i 20 gives 5-4=1, and i 40 gives 8/4=2.
      if (i < 32)
        px += "PXB[" + (i / 4 > 3 ? i / 4 - 4 : i / 4) + "] ";
      else
        px += "PXB[" + ((i - 32) / 4 > 3 ? (i - 32) / 4 - 4 : (i - 32) / 4) + "] ";
      // PXC steps once every sixteen slices, so i 20 uses PXC[1].
      px += "PXC[" + i / 16 + "] ";

      // Slice i owns rows i*8 through i*8+7 on both sides: i 5 wires WLL-47-40 and WLR-47-40,
      // while sharing the whole FCKX-7-0 range with every slice.
      block.addSubcell(
          "FCKX-7-0  " + px + " VDDP VSS WLL-" + ((i + 1) * 8 - 1) + "-" + i * 8 + " WLR-" + ((i + 1) * 8 - 1) + "-" + i * 8,
          S013EELPDP_LEAFCELL_XDEC());
    }
    return addSubckt(block);
  }

  /**
   * Four BITCELL8T instances wired to the BA, BB, BXA and BXB ranges of two columns and to
   * WLA[0..1] and WLB[0..1].
   */
  private Subckt S013EELPDP_bitcell2x2() {
    String name = "S013EELPDP_bitcell2x2";
    Subckt block = new Subckt(name);
    String pinlist = "BA-1-0 BB-1-0 BXA-1-0 BXB-1-0 "
        + " VDDC VSS WLA[0] WLA[1] WLB[0] WLB[1]";
    block.addOwnPin(pinlist);
    block.addSubcell("BA[0] BB[0] BXA[0] BXB[0] VDDC VSS WLA[0] WLB[0]", BITCELL8T());
    block.addSubcell("BA[1] BB[1] BXA[1] BXB[1] VDDC VSS WLA[1] WLB[1]", BITCELL8T());
    // The last two instances reuse the column nets of the first two on the opposite word-line
    // pair. Column 0 is placed on rows 0 and 1, and column 1 on rows 1 and 0, so each of the four
    // column/row pairs gets one cell.
    block.addSubcell("BA[0] BB[0] BXA[0] BXB[0] VDDC VSS WLA[1] WLB[1]", BITCELL8T());
    block.addSubcell("BA[1] BB[1] BXA[1] BXB[1] VDDC VSS WLA[0] WLB[0]", BITCELL8T());
    return addSubckt(block);
  }

  /**
   * Wraps a single bitcell2x2. Its BLA, BLB, BLXA and BLXB ranges fill the inner BA, BB, BXA and
   * BXB slots in the same order.
   */
  private Subckt S013EELPDP_bitcellredundance2x2() {
    String name = "S013EELPDP_bitcellredundance2x2";
    Subckt block = new Subckt(name);
    String pinlist = "BLA-1-0 BLB-1-0 BLXA-1-0 BLXB-1-0 "
        + " VDDC VSS WLA[0] WLA[1] WLB[0] WLB[1]";
    block.addOwnPin(pinlist);
    block.addSubcell("BLA-1-0 BLB-1-0 BLXA-1-0 BLXB-1-0 "
        + " VDDC VSS WLA[0] WLA[1] WLB[0] WLB[1]", S013EELPDP_bitcell2x2());
    return addSubckt(block);
  }

  /**
   * Name uses the S013EELPDPH_ prefix and Y plus mux, for example S013EELPDPH_bitcell2xY8. The
   * block covers two rows and mux columns.
   */
  private Subckt S013EELPDP_bitcell2xN(int mux) {
    String name = "S013EELPDPH_bitcell2xY" + mux;
    Subckt block = new Subckt(name);
    String pinlist = "BLA-" + (mux - 1) + "-0 BLB-" + (mux - 1) + "-0 BLXA-" + (mux - 1) + "-0 BLXB-" + (mux - 1)
        + "-0 VDDC VSS WLA-1-0 WLB-1-0";
    block.addOwnPin(pinlist);
    // Built once and shared by every instance in the loop.
    Subckt bitcell = S013EELPDP_bitcell2x2();
    // Each of the mux/2 instances takes the next column pair: for mux 8 the ranges are BLA-1-0,
    // BLA-3-2, BLA-5-4 and BLA-7-6, all on WLA-1-0 and WLB-1-0.
    for (int i = 0; i < mux / 2; i++) {
      block.addSubcell("BLA-" + (i * 2 + 1) + "-" + i * 2 + " BLB-" + (i * 2 + 1) + "-" + i * 2 + " BLXA-"
          + (i * 2 + 1) + "-" + i * 2 + " BLXB-" + (i * 2 + 1) + "-" + i * 2
          + " VDDC VSS WLA-1-0 WLB-1-0", bitcell);
    }
    return addSubckt(block);
  }

  /**
   * Eight-row bitcell_st8a slices chained from BXB0 to BXB7 through net[] links, plus one blstrap.
   * The name uses the _top suffix so it does not collide with bitcell_st2x48.
   */
  private Subckt S013EELPDP_bitcell_st2xN_top(int N) {
    String name = "S013EELPDPH_bitcell_st2x" + N + "_top";
    Subckt block = new Subckt(name);
    String pinlist = "BXB0 BXB7 DUM_BL VDDC VSS WLA-" + (N - 1) + "-0 ";
    block.addOwnPin(pinlist);
    Subckt bitcell = S013EELPDP_bitcell_st8a();
    Subckt strap = S013EELPDP_blstrap();
    // The strap takes DUM_BL on both of its first pair and BXB7 on both of its second pair.
    block.addSubcell("DUM_BL DUM_BL " + "BXB7 BXB7 VDDC VSS ", strap);
    // For N 24 the chain is BXB0 to net[0] on WLA-7-0, net[0] to net[1] on WLA-15-8, then net[1]
    // to BXB7 on WLA-23-16. Slice k always ends on the net that slice k+1 starts from.
    for (int i = 0; i < N / 8; i++) {
      if (i == 0) {
        // With N 8 there is a single slice, so it spans BXB0 to BXB7 directly with no net[] link.
        if (N != 8)
          block.addSubcell("BXB0 " + "net[0] " + "DUM_BL  VDDC VSS WLA-7-0", bitcell);
        else
          block.addSubcell("BXB0 " + "BXB7 " + "DUM_BL  VDDC VSS WLA-7-0", bitcell);
      } else {
        if (i != N / 8 - 1)
          block.addSubcell("net[" + (i - 1) + "] " + "net[" + i + "] " + "DUM_BL  VDDC VSS WLA-"
              + (i * 8 + 7) + "-" + i * 8, bitcell);
        else
          block.addSubcell("net[" + (i - 1) + "] " + "BXB7 " + "DUM_BL  VDDC VSS WLA-" + (N - 1) + "-" + (N - 8),
              bitcell);
      }
    }
    return addSubckt(block);
  }

  /**
   * The assert runs only when assertions are enabled; names and ranges are all computed from N.
   */
  private Subckt S013EELPDP_bitcell48xM(int N, int mux) {
    assert (N == 48);
    String name = "S013EELPDP_bitcell" + N + "x" + mux;
    Subckt block = new Subckt(name);
    String pinlist = "BLA-" + (mux - 1) + "-0 BLB-" + (mux - 1) + "-0 BLXA-" + (mux - 1) + "-0 BLXB-" + (mux - 1)
        + "-0 " + "VDDC VSS " + "WLA-" + (N - 1) + "-0 WLB-" + (N - 1) + "-0";

    block.addOwnPin(pinlist);
    Subckt bitcell = S013EELPDP_bitcell2xN(mux);
    Subckt blstrap = S013EELPDP_blstrap();
    // With N 48 there are 24 bitcell2xN instances, one per row pair: i 0 takes WLA-1-0, and i 23
    // takes WLA-47-46. All of them share the full column ranges.
    for (int i = 0; i < N / 2; i++) {
      block.addSubcell("BLA-" + (mux - 1) + "-0 BLB-" + (mux - 1) + "-0 BLXA-" + (mux - 1) + "-0 BLXB-" + (mux - 1)
          + "-0 VDDC VSS " + "WLA-" + (i * 2 + 1) + "-" + i * 2 + " WLB-" + (i * 2 + 1) + "-" + i * 2, bitcell);
    }
    // One blstrap per column, with BLB[i] and BLXB[i] each given to both the down and up pin.
    for (int i = 0; i < mux; i++) {
      block.addSubcell("BLB[" + i + "] BLB[" + i + "] BLXB[" + i + "] BLXB[" + i + "] VDDC VSS ", blstrap);
    }
    return addSubckt(block);
  }

  /**
   * The name counts four extra rows: N 16 and mux 4 give S013EELPDP_bitcell20x4_top. Besides the
   * N/2 two-row instances and the per-column straps, it adds one bitcell2x2_STWL and one
   * blstrap_half per column on the RDWL lines.
   */
  private Subckt S013EELPDP_bitcellNxM_top(int N, int mux) {
    int N_inc = N + 4;
    String name = "S013EELPDP_bitcell" + N_inc + "x" + mux + "_top";
    Subckt block = new Subckt(name);
    String pinlist = "BLA-" + (mux - 1) + "-0 BLB-" + (mux - 1) + "-0 BLXA-" + (mux - 1) + "-0 BLXB-" + (mux - 1)
        + "-0 " + "RDWLA-3-0 RDWLB-3-0 " + "VDDC VSS " + "WLA-" + (N - 1) + "-0 WLB-" + (N - 1) + "-0";

    block.addOwnPin(pinlist);
    Subckt bitcell = S013EELPDP_bitcell2xN(mux);
    Subckt bitcell_stwl = S013EELPDP_bitcell2x2_STWL();
    Subckt blstrap_half = S013EELPDP_blstrap_half();
    Subckt blstrap = S013EELPDP_blstrap();
    for (int i = 0; i < N / 2; i++) {
      block.addSubcell("BLA-" + (mux - 1) + "-0 BLB-" + (mux - 1) + "-0 BLXA-" + (mux - 1) + "-0 BLXB-" + (mux - 1)
          + "-0 VDDC VSS " + "WLA-" + (i * 2 + 1) + "-" + i * 2 + " WLB-" + (i * 2 + 1) + "-" + i * 2, bitcell);
    }

    for (int i = 0; i < mux; i++) {
      block.addSubcell("BLB[" + i + "] BLB[" + i + "] BLXB[" + i + "] BLXB[" + i + "] VDDC VSS ", blstrap);
    }
    for (int i = 0; i < mux; i++) {
      // The STWL cell on column i uses net34[mux-1-i] and net36[mux-1-i], so the order is
      // reversed. With mux 4, column 0 pairs with net34[3], which the half-strap loop reaches at i
      // 3.
      block.addSubcell("BLB[" + i + "] net34[" + (mux - 1 - i) + "] BLXB[" + i + "] net36[" + (mux - 1 - i) + "] "
          + "VDDC VSS " + "RDWLA-3-0 RDWLB-3-0", bitcell_stwl);
    }
    for (int i = 0; i < mux; i++) {
      // Each net34[i] and net36[i] pair gets exactly one half strap, closing the nets opened by
      // the STWL loop above.
      block.addSubcell("net34[" + i + "] net36[" + i + "] " + "VDDC VSS ", blstrap_half);
    }
    return addSubckt(block);
  }

  /**
   * Like bitcellNxM_top, but the STWL row is split between the RDWL and RDWL_MID ranges, and its
   * second nets are named STRAP and STRAPX. bits only enters the name, for example
   * S013EELPDP_bitcell52x4d8_mid_top for N 48.
   */
  private Subckt S013EELPDP_bitcellNxM_mid_top(int N, int mux, int bits) {
    int N_inc = N + 4;
    int m = bits / 2;
    int r = m % 2;

    String name = "S013EELPDP_bitcell" + N_inc + "x" + mux + "d" + bits + "_mid_top";
    Subckt block = new Subckt(name);
    String pinlist = "BLA-" + (mux - 1) + "-0 BLB-" + (mux - 1) + "-0 BLXA-" + (mux - 1) + "-0 BLXB-" + (mux - 1)
        + "-0 " + "RDWLA-3-0 RDWLA_MID-3-0 RDWLB-3-0 RDWLB_MID-3-0 " + "VDDC VSS " + "WLA-" + (N - 1) + "-0 WLB-"
        + (N - 1) + "-0";

    block.addOwnPin(pinlist);
    Subckt bitcell = S013EELPDP_bitcell2xN(mux);
    Subckt bitcell_stwl = S013EELPDP_bitcell2x2_STWL();
    Subckt blstrap_half = S013EELPDP_blstrap_half();
    Subckt blstrap = S013EELPDP_blstrap();
    for (int i = 0; i < N / 2; i++) {
      block.addSubcell("BLA-" + (mux - 1) + "-0 BLB-" + (mux - 1) + "-0 BLXA-" + (mux - 1) + "-0 BLXB-" + (mux - 1)
          + "-0 VDDC VSS " + "WLA-" + (i * 2 + 1) + "-" + i * 2 + " WLB-" + (i * 2 + 1) + "-" + i * 2, bitcell);
    }
    // With two columns, column 0 takes the MID lines and column 1 the plain ones.
    if (mux == 2) {
      block.addSubcell("BLB[0] STRAP[0] BLXB[0] STRAPX[0] " + "VDDC VSS " + "RDWLA_MID-3-0 RDWLB_MID-3-0",
          bitcell_stwl);
      block.addSubcell("BLB[1] STRAP[1] BLXB[1] STRAPX[1] " + "VDDC VSS " + "RDWLA-3-0 RDWLB-3-0", bitcell_stwl);
    } else {
      // For wider mux only columns 2 and 3 are driven: column 2 takes the MID lines and column 3
      // the plain lines. For mux 8, columns 0, 1 and 4 to 7 fall to the VSS branch.
      for (int i = 0; i < mux; i++) {
        if (i == 2) {
          block.addSubcell("BLB[" + i + "] STRAP[" + i + "] BLXB[" + i + "] STRAPX[" + i + "] " + "VDDC VSS "
              + "RDWLA_MID-3-0 RDWLB_MID-3-0", bitcell_stwl);
        } else if (i == 3) {
          block.addSubcell("BLB[" + i + "] STRAP[" + i + "] BLXB[" + i + "] STRAPX[" + i + "] " + "VDDC VSS "
              + "RDWLA-3-0 RDWLB-3-0", bitcell_stwl);
        } else {
          // The eight VSS entries fill the four WLA and four WLB slots of bitcell2x2_STWL, which
          // follow BB0 BB3 BXB0 BXB3 VDDC VSS in its pin list.
          block.addSubcell("BLB[" + i + "] STRAP[" + i + "] BLXB[" + i + "] STRAPX[" + i + "] " + "VDDC VSS "
              + "VSS VSS VSS VSS " + "VSS VSS VSS VSS ", bitcell_stwl);
        }
      }
    }
    for (int i = 0; i < mux; i++) {
      block.addSubcell("BLB[" + i + "] BLB[" + i + "] BLXB[" + i + "] BLXB[" + i + "] VDDC VSS ", blstrap);
    }
    for (int i = 0; i < mux; i++) {
      // One half strap per column closes each STRAP[i] and STRAPX[i] pair created by the STWL
      // loop.
      block.addSubcell("STRAP[" + i + "] STRAPX[" + i + "]" + " VDDC VSS ", blstrap_half);
    }

    return addSubckt(block);
  }

  /**
   * Array for one data bit's mux columns. rows is cut into 48-row blocks, and only the highest
   * block carries the RDWL row. A bitcell2xN_RD row is always added on the RWL lines.
   */
  private Subckt S013EELPDP_arrayNxM(int rows, int mux) {
    String name = "S013EELPDP_array" + rows + "x" + mux;
    Subckt block = new Subckt(name);
    String pinlist = "BLA-" + (mux - 1) + "-0 BLB-" + (mux - 1) + "-0 BLXA-" + (mux - 1) + "-0 BLXB-" + (mux - 1)
        + "-0 " + "RDWLA-3-0 RDWLB-3-0 " + "RWLA[0] RWLA[1] RWLB[0] RWLB[1] " + "VDDC VSS " + "WLA-" + (rows - 1)
        + "-0 WLB-" + (rows - 1) + "-0";

    block.addOwnPin(pinlist);

    // n is the number of full 48-row blocks and m is the leftover: rows 112 gives n 2 and m 16.
    int m = rows % 48;
    int n = rows / 48;
    // All three variants are built before the branching, whichever one ends up used. bitcell_top
    // is built from m even when m is 0.
    Subckt bitcell = S013EELPDP_bitcell48xM(48, mux);
    Subckt bitcell_top = S013EELPDP_bitcellNxM_top(m, mux);
    Subckt bitcell_48 = S013EELPDP_bitcellNxM_top(48, mux);

    // RD port
    Subckt bitcell_RD = S013EELPDP_bitcell2xN_RD(mux);
    // The RWLA[0], RWLA[1], RWLB[0] and RWLB[1] nets fill the WLA-1-0 and WLB-1-0 slots of
    // bitcell2xN_RD.
    block.addSubcell("BLA-" + (mux - 1) + "-0 BLB-" + (mux - 1) + "-0 BLXA-" + (mux - 1) + "-0 BLXB-" + (mux - 1)
        + "-0 " + "VDDC VSS " + "RWLA[0] " + "RWLA[1] " + "RWLB[0] " + "RWLB[1]", bitcell_RD);
    // RD port end

    if (n == 0) {
      // Under 48 rows a single top block covers all of them: rows 32 with mux 4 uses
      // bitcell36x4_top on WLA-31-0.
      block.addSubcell("BLA-" + (mux - 1) + "-0 BLB-" + (mux - 1) + "-0 BLXA-" + (mux - 1) + "-0 BLXB-" + (mux - 1)
          + "-0 " + "RDWLA-3-0  RDWLB-3-0 " + "VDDC VSS " + "WLA-" + (rows - 1) + "-0 WLB-" + (rows - 1) + "-0",
          bitcell_top);
    } else {
      if (n == 1 && m == 0) {
        // Exactly 48 rows: the whole array is the 48-row top variant.
        block.addSubcell("BLA-" + (mux - 1) + "-0 BLB-" + (mux - 1) + "-0 BLXA-" + (mux - 1) + "-0 BLXB-" + (mux - 1)
            + "-0 " + "RDWLA-3-0  RDWLB-3-0 " + "VDDC VSS " + "WLA-" + (rows - 1) + "-0 WLB-" + (rows - 1) + "-0",
            bitcell_48);
      } else {
        if (n > 1 && m == 0) {
          // For rows 96 this loop runs once, adding a plain 48-row block on WLA-47-0, and the top
          // variant then covers WLA-95-48.
          for (int i = 1; i < n; i++) {
            block.addSubcell("BLA-" + (mux - 1) + "-0 BLB-" + (mux - 1) + "-0 BLXA-" + (mux - 1) + "-0 BLXB-"
                + (mux - 1) + "-0 VDDC VSS " + "WLA-" + (i * 48 - 1) + "-" + (i - 1) * 48
                + " WLB-" + (i * 48 - 1) + "-" + (i - 1) * 48, bitcell);
          }
          block.addSubcell("BLA-" + (mux - 1) + "-0 BLB-" + (mux - 1) + "-0 BLXA-" + (mux - 1) + "-0 BLXB-"
              + (mux - 1) + "-0 " + "RDWLA-3-0  RDWLB-3-0 " + "VDDC VSS " + "WLA-" + (rows - 1) + "-" + (rows - 48)
              + " WLB-" + (rows - 1) + "-" + (rows - 48), bitcell_48);
        } else if (n >= 1 && m != 0) {
          // With a remainder, every full block is plain. For rows 112 that is WLA-47-0 and
          // WLA-95-48, and the top block of 16 rows takes WLA-111-96 starting at n*48.
          for (int i = 1; i < n + 1; i++) {
            block.addSubcell("BLA-" + (mux - 1) + "-0 BLB-" + (mux - 1) + "-0 BLXA-" + (mux - 1) + "-0 BLXB-"
                + (mux - 1) + "-0 VDDC VSS " + "WLA-" + (i * 48 - 1) + "-" + (i - 1) * 48
                + " WLB-" + (i * 48 - 1) + "-" + (i - 1) * 48, bitcell);
          }
          block.addSubcell("BLA-" + (mux - 1) + "-0 BLB-" + (mux - 1) + "-0 BLXA-" + (mux - 1) + "-0 BLXB-"
              + (mux - 1) + "-0 " + "RDWLA-3-0  RDWLB-3-0 " + "VDDC VSS " + "WLA-" + (rows - 1) + "-" + (n * 48)
              + " WLB-" + (rows - 1) + "-" + (n * 48), bitcell_top);
        }
      }
    }
    return addSubckt(block);
  }

  /**
   * Uses the same row split and RD row as arrayNxM, but the top block comes from mid_top.
   * RDWLA_MID and RDWLB_MID therefore appear in its pins and in every top-block instance, while
   * the full blocks stay bitcell48xM.
   */
  private Subckt S013EELPDP_arrayNxM_mid(int rows, int mux, int bits) {
    String name = "S013EELPDP_array" + rows + "x" + mux + "_mid";
    Subckt block = new Subckt(name);
    String pinlist = "BLA-" + (mux - 1) + "-0 BLB-" + (mux - 1) + "-0 BLXA-" + (mux - 1) + "-0 BLXB-" + (mux - 1)
        + "-0 " + "RDWLA-3-0 RDWLA_MID-3-0 RDWLB-3-0 RDWLB_MID-3-0 " + "RWLA[0] RWLA[1] RWLB[0] RWLB[1] "
        + "VDDC VSS " + "WLA-" + (rows - 1) + "-0 WLB-" + (rows - 1) + "-0";

    block.addOwnPin(pinlist);

    int m = rows % 48;
    int n = rows / 48;
    Subckt bitcell = S013EELPDP_bitcell48xM(48, mux);
    // bits only reaches the name of these mid_top cells; the wiring differs only by mux.
    Subckt bitcell_top = S013EELPDP_bitcellNxM_mid_top(m, mux, bits);
    Subckt bitcell_48 = S013EELPDP_bitcellNxM_mid_top(48, mux, bits);

    // RD port
    Subckt bitcell_RD = S013EELPDP_bitcell2xN_RD(mux);
    block.addSubcell("BLA-" + (mux - 1) + "-0 BLB-" + (mux - 1) + "-0 BLXA-" + (mux - 1) + "-0 BLXB-" + (mux - 1)
        + "-0 " + "VDDC VSS " + "RWLA[0] " + "RWLA[1] " + "RWLB[0] " + "RWLB[1]", bitcell_RD);
    // RD port end

    if (n == 0) {
      block.addSubcell("BLA-" + (mux - 1) + "-0 BLB-" + (mux - 1) + "-0 BLXA-" + (mux - 1) + "-0 BLXB-" + (mux - 1)
          + "-0 " + "RDWLA-3-0 RDWLA_MID-3-0 RDWLB-3-0 RDWLB_MID-3-0 " + "VDDC VSS " + "WLA-" + (rows - 1) + "-0 WLB-"
          + (rows - 1) + "-0", bitcell_top);
    } else {
      if (n == 1 && m == 0) {
        block.addSubcell("BLA-" + (mux - 1) + "-0 BLB-" + (mux - 1) + "-0 BLXA-" + (mux - 1) + "-0 BLXB-" + (mux - 1)
            + "-0 " + "RDWLA-3-0 RDWLA_MID-3-0 RDWLB-3-0 RDWLB_MID-3-0 " + "VDDC VSS " + "WLA-" + (rows - 1) + "-0 WLB-"
            + (rows - 1) + "-0", bitcell_48);
      } else {
        if (n > 1 && m == 0) {
          for (int i = 1; i < n; i++) {
            block.addSubcell("BLA-" + (mux - 1) + "-0 BLB-" + (mux - 1) + "-0 BLXA-" + (mux - 1) + "-0 BLXB-"
                + (mux - 1) + "-0 VDDC VSS " + "WLA-" + (i * 48 - 1) + "-" + (i - 1) * 48
                + " WLB-" + (i * 48 - 1) + "-" + (i - 1) * 48, bitcell);
          }
          block.addSubcell("BLA-" + (mux - 1) + "-0 BLB-" + (mux - 1) + "-0 BLXA-" + (mux - 1) + "-0 BLXB-"
              + (mux - 1) + "-0 " + "RDWLA-3-0 RDWLA_MID-3-0 RDWLB-3-0 RDWLB_MID-3-0 " + "VDDC VSS " + "WLA-"
              + (rows - 1) + "-" + (rows - 48) + " WLB-" + (rows - 1) + "-" + (rows - 48), bitcell_48);
        } else if (n >= 1 && m != 0) {
          for (int i = 1; i < n + 1; i++) {
            block.addSubcell("BLA-" + (mux - 1) + "-0 BLB-" + (mux - 1) + "-0 BLXA-" + (mux - 1) + "-0 BLXB-"
                + (mux - 1) + "-0 VDDC VSS " + "WLA-" + (i * 48 - 1) + "-" + (i - 1) * 48
                + " WLB-" + (i * 48 - 1) + "-" + (i - 1) * 48, bitcell);
          }
          block.addSubcell("BLA-" + (mux - 1) + "-0 BLB-" + (mux - 1) + "-0 BLXA-" + (mux - 1) + "-0 BLXB-"
              + (mux - 1) + "-0 " + "RDWLA-3-0 RDWLA_MID-3-0 RDWLB-3-0 RDWLB_MID-3-0 " + "VDDC VSS " + "WLA-"
              + (rows - 1) + "-" + (n * 48) + " WLB-" + (rows - 1) + "-" + (n * 48), bitcell_top);
        }
      }
    }
    return addSubckt(block);
  }

  /**
   * One arrayNxM per data bit, plus two copies of the FB_right edge column sharing the RWLA, STWLA
   * and WLA nets. Only the copy on DBL reaches a pin; the other sits on net45.
   */
  private Subckt S013EELPDP_arrayNxM_right(int rows, int mux, int bits) {
    String name = "S013EELPDP_arrayX" + rows + "Y" + mux + "D" + bits + "_right";
    Subckt block = new Subckt(name);
    String pinlist = "BLA-" + (bits * mux - 1) + "-0 BLB-" + (bits * mux - 1) + "-0 BLXA-" + (bits * mux - 1)
        + "-0 BLXB-" + (bits * mux - 1) + "-0 " + "RWLA[0] RWLA[1] RWLB[0] RWLB[1] " + "STWLA STWLB "
        + "VDDC VSS " + "WLA-" + (rows - 1) + "-0 WLB-" + (rows - 1) + "-0 " + "DBL";

    block.addOwnPin(pinlist);
    // The edge column receives only the A-side lines: no WLB, RWLB or STWLB net reaches it.
    Subckt fb = S013EELPDP_edge_stN_FB_right(rows);
    Subckt bitcell = S013EELPDP_arrayNxM(rows, mux);
    block.addSubcell("net45" + " " + "RWLA[0] RWLA[1]" + " STWLA " + "VDDC VSS " + "WLA-" + (rows - 1) + "-0", fb);
    block.addSubcell("DBL" + " " + "RWLA[0] RWLA[1]" + " STWLA " + "VDDC VSS " + "WLA-" + (rows - 1) + "-0", fb);
    // Bit i takes columns i*mux through (i+1)*mux-1: for mux 4 and i 2 that is BLA-11-8 and the
    // matching BLB, BLXA and BLXB ranges.
    for (int i = 0; i < bits; i++) {
      block.addSubcell(
          "BLA-" + ((i + 1) * mux - 1) + "-" + i * mux + " BLB-" + ((i + 1) * mux - 1) + "-" + i * mux + " BLXA-"
              + ((i + 1) * mux - 1) + "-" + i * mux + " BLXB-" + ((i + 1) * mux - 1) + "-" + i * mux + " " + "VSS "
              + "STWLA " + "VSS VSS VSS " + "STWLB " + "VSS VSS " + "RWLA[0] " + "RWLA[1] " + "RWLB[0] "
              + "RWLB[1] " + "VDDC VSS " + "WLA-" + (rows - 1) + "-0 WLB-" + (rows - 1) + "-0",
          bitcell);
    }
    return addSubckt(block);
  }

  /**
   * Left counterpart of arrayNxM_right. One chosen bit uses the _mid array, and the bits above it
   * route STWLA and STWLB into their RDWL slots.
   */
  private Subckt S013EELPDP_arrayNxM_left(int rows, int mux, int bits) {
    String name = "S013EELPDP_arrayX" + rows + "Y" + mux + "D" + bits + "_left";
    Subckt block = new Subckt(name);
    String pinlist = "BLA-" + (bits * mux - 1) + "-0 BLB-" + (bits * mux - 1) + "-0 BLXA-" + (bits * mux - 1)
        + "-0 BLXB-" + (bits * mux - 1) + "-0 " + "RWLA[0] RWLA[1] RWLB[0] RWLB[1] " + "STWLA STWLB "
        + "VDDC VSS " + "WLA-" + (rows - 1) + "-0 WLB-" + (rows - 1) + "-0 " + "DBL";

    block.addOwnPin(pinlist);
    // m is bits/4 rounded down and then doubled: bits 5 gives 2, bits 8 gives 4, and any bits
    // below 4 gives 0.
    int m = bits / 4;
    m = m * 2;
    // Both edge copies come from the FB_left builder. The first gets VSS rather than STWLA in its
    // STWLA slot, unlike the right side.
    Subckt fb = S013EELPDP_edge_stN_FB_left(rows);

    Subckt bitcell = S013EELPDP_arrayNxM(rows, mux);
    Subckt mid = S013EELPDP_arrayNxM_mid(rows, mux, bits);
    block.addSubcell("net52" +   " " + "RWLA[0] RWLA[1]" +   " " + "VSS " + "VDDC VSS " + "WLA-" + (rows - 1) + "-0", fb);
    block.addSubcell("DBL" + " " + "RWLA[0] RWLA[1]" + " STWLA " + "VDDC VSS " + "WLA-" + (rows - 1) + "-0", fb);
    for (int i = 0; i < bits; i++) {
      // Only bit m gets the mid array. Its sixteen control entries fill RDWLA-3-0, RDWLA_MID-3-0,
      // RDWLB-3-0 and RDWLB_MID-3-0 in that order.
      if (i == m) {
        block.addSubcell("BLA-" + ((i + 1) * mux - 1) + "-" + i * mux + " BLB-" + ((i + 1) * mux - 1) + "-" + i * mux
            + " BLXA-" + ((i + 1) * mux - 1) + "-" + i * mux + " BLXB-" + ((i + 1) * mux - 1) + "-" + i * mux + " " +
            "VSS " + "STWLA STWLA VSS VSS STWLA STWLA VSS VSS " + "STWLB STWLB VSS VSS " + "STWLB STWLB VSS " +
            "RWLA[0] " + "RWLA[1] " + "RWLB[0] " + "RWLB[1] " + "VDDC VSS " + "WLA-" + (rows - 1) + "-0 WLB-"
            + (rows - 1) + "-0", mid);
      } else {
        // Bits above m put STWLA on the second and third RDWLA slots and STWLB on the second and
        // third RDWLB slots. With bits 5 that means bits 3 and 4.
        if (i > m) {
          block.addSubcell("BLA-" + ((i + 1) * mux - 1) + "-" + i * mux + " BLB-" + ((i + 1) * mux - 1) + "-"
              + i * mux + " BLXA-" + ((i + 1) * mux - 1) + "-" + i * mux + " BLXB-" + ((i + 1) * mux - 1) + "-"
              + i * mux + " " +
              "VSS STWLA STWLA VSS VSS STWLB STWLB VSS " +
              "RWLA[0] RWLA[1] " + "RWLB[0] RWLB[1] " + "VDDC VSS " + "WLA-" + (rows - 1) + "-0 WLB-" + (rows - 1)
              + "-0", bitcell);
        } else {
          // Bits below m tie all eight RDWL slots to VSS. With bits 5 that means bits 0 and 1.
          block.addSubcell("BLA-" + ((i + 1) * mux - 1) + "-" + i * mux + " BLB-" + ((i + 1) * mux - 1) + "-"
              + i * mux + " BLXA-" + ((i + 1) * mux - 1) + "-" + i * mux + " BLXB-" + ((i + 1) * mux - 1) + "-"
              + i * mux + " " +
              "VSS VSS VSS VSS VSS VSS VSS VSS " +
              "RWLA[0] RWLA[1] " + "RWLB[0] RWLB[1] " + "VDDC VSS " + "WLA-" + (rows - 1) + "-0 WLB-" + (rows - 1)
              + "-0", bitcell);
        }
      }
    }
    return addSubckt(block);
  }

  /**
   * Six-pin leaf with bitcell_st and blstrap_half as children; the FB edge columns add it on their
   * RWLA lines.
   */
  private Subckt S013EELPDP_bitcell_RWLA() {
    Subckt block = leaf("S013EELPDP_bitcell_RWLA");
    if (block == null)
      return null;
    String pinlist = "BXB DUM_BL RWL[0] RWL[1] VDDC VSS";
    block.addOwnPin(pinlist);
    block.addSubcell(PinList.NULL(), S013EELPDP_bitcell_st());
    block.addSubcell(PinList.NULL(), S013EELPDP_blstrap_half());
    return addSubckt(block);
  }

  /**
   * Ten pins with four word lines listed from WLA[3] down, and a bitcell_st_stwl child. STWLA uses
   * it.
   */
  private Subckt S013EELPDP_bitcell_st4a_TW() {
    Subckt block = leaf("S013EELPDP_bitcell_st4a_TW");
    if (block == null)
      return null;
    String pinlist = "BB0 BB3 BXB0 BXB3 VDDC VSS WLA[3] WLA[2] WLA[1] WLA[0]";
    block.addOwnPin(pinlist);
    block.addSubcell(PinList.NULL(), S013EELPDP_bitcell_st_stwl());
    return addSubckt(block);
  }

  /**
   * Five pins; children bitcell_st4a_TW and blstrap_half.
   */
  private Subckt S013EELPDP_bitcell_STWLA() {
    Subckt block = leaf("S013EELPDP_bitcell_STWLA");
    if (block == null)
      return null;
    String pinlist = "BB0 " + "BXB0 " + "STWLA VDDC VSS";
    block.addOwnPin(pinlist);
    block.addSubcell(PinList.NULL(), S013EELPDP_bitcell_st4a_TW());
    block.addSubcell(PinList.NULL(), S013EELPDP_blstrap_half());
    return addSubckt(block);
  }

  /**
   * The dummy pin here is spelled DUMBL, while st8b uses DUM_BL. st2xN_top wires this one and
   * bitcell_st2x48 wires st8b, both passing DUM_BL positionally.
   */
  private Subckt S013EELPDP_bitcell_st8a() {
    Subckt block = leaf("S013EELPDP_bitcell_st8a");
    if (block == null)
      return null;
    String pinlist = "BXB0 BXB7 DUMBL VDDC VSS WLA-7-0";
    block.addOwnPin(pinlist);
    block.addSubcell(PinList.NULL(), S013EELPDP_bitcell_st());
    return addSubckt(block);
  }

  private Subckt S013EELPDP_bitcell_st8b() {
    Subckt block = leaf("S013EELPDP_bitcell_st8b");
    if (block == null)
      return null;
    String pinlist = "BXB0 BXB7 DUM_BL VDDC VSS WLA-7-0";
    block.addOwnPin(pinlist);
    block.addSubcell(PinList.NULL(), S013EELPDP_bitcell_st());
    return addSubckt(block);
  }

  /**
   * Two-port wrapper that adds two single-port YMXNSAWR_BW blocks, B side first. The YX ranges
   * appended to the pins depend on mux; a mux outside 2, 4, 8 and 16 gets no YX pins and no
   * instances.
   */
  private Subckt S013EELPDP_YMXNSAWR_AB_BW(int mux) {
    String name = "S013EELPDP_YMX" + mux + "SAWR_AB_BW";
    Subckt block = new Subckt(name);
    String pinlist = "";
    pinlist = "BLA-" + (mux - 1) + "-0 BLB-" + (mux - 1) + "-0 BLXA-" + (mux - 1) + "-0 BLXB-" + (mux - 1) + "-0 "
        + "BWENA BWENB CLKA CLKB CLKXA CLKXB DATAA DATAB DOUTA DOUTB" + " SACK1A SACK1B SACK4A SACK4B VDDP VSS WEA WEB ";
    if (mux == 2)
      pinlist += " YXA-3-0 YXB-3-0";
    else if (mux == 4)
      pinlist += " YXA-3-0 YXB-3-0";
    else if (mux == 8)
      pinlist += " YXA-7-0 YXB-7-0";
    else if (mux == 16)
      pinlist += " YXA-7-0 YXB-7-0 YAXA YAXB";
    block.addOwnPin(pinlist);
    Subckt bitcell = S013EELPDP_YMXNSAWR_BW(mux);
    // Each instance hands one side's BL and BLX ranges and its BWEN, CLK, CLKX, DATA, DOUT, SACK1,
    // SACK4 and WE nets to the single-port pins in order. Only mux 16 passes YAXA or YAXB.
    if (mux == 16) {
      block.addSubcell("BLB-" + (mux - 1) + "-0 BLXB-" + (mux - 1) + "-0 " + "BWENB CLKB CLKXB DATAB DOUTB SACK1B"
          + " SACK4B VDDP VSS WEB YAXB YXB-7-0", bitcell);
      block.addSubcell("BLA-" + (mux - 1) + "-0 BLXA-" + (mux - 1) + "-0 " + "BWENA CLKA CLKXA DATAA DOUTA SACK1A"
          + " SACK4A VDDP VSS WEA YAXA YXA-7-0", bitcell);
    } else {
      if (mux == 8) {
        block.addSubcell("BLB-" + (mux - 1) + "-0 BLXB-" + (mux - 1) + "-0 " + "BWENB CLKB CLKXB DATAB DOUTB SACK1B"
            + " SACK4B VDDP VSS WEB YXB-7-0", bitcell);
        block.addSubcell("BLA-" + (mux - 1) + "-0 BLXA-" + (mux - 1) + "-0 " + "BWENA CLKA CLKXA DATAA DOUTA SACK1A"
            + " SACK4A VDDP VSS WEA YXA-7-0", bitcell);
      } else {
        if (mux == 4) {
          block.addSubcell("BLB-" + (mux - 1) + "-0 BLXB-" + (mux - 1) + "-0 " + "BWENB CLKB CLKXB DATAB DOUTB SACK1B"
              + " SACK4B VDDP VSS WEB YXB-3-0", bitcell);
          block.addSubcell("BLA-" + (mux - 1) + "-0 BLXA-" + (mux - 1) + "-0 " + "BWENA CLKA CLKXA DATAA DOUTA SACK1A"
              + " SACK4A VDDP VSS WEA YXA-3-0", bitcell);
        } else if (mux == 2) {
          block.addSubcell("BLB-" + (mux - 1) + "-0 BLXB-" + (mux - 1) + "-0 " + "BWENB CLKB CLKXB DATAB DOUTB SACK1B"
              + " SACK4B VDDP VSS WEB YXB-3-0", bitcell);
          block.addSubcell("BLA-" + (mux - 1) + "-0 BLXA-" + (mux - 1) + "-0 " + "BWENA CLKA CLKXA DATAA DOUTA SACK1A"
              + " SACK4A VDDP VSS WEA YXA-3-0", bitcell);
        }
      }
    }
    return addSubckt(block);
  }

  /**
   * Name embeds mux, bits and the orient text, for example S013EELPDP_YMX4D5_SAWR_left. bits
   * copies of the two-port block are laid side by side.
   */
  private Subckt S013EELPDP_YMXNSAWR_O(int mux, int bits, String orient) {
    String name = "S013EELPDP_YMX" + mux + "D" + bits + "_SAWR_" + orient;
    Subckt block = new Subckt(name);
    String pinlist = "";
    pinlist = "BLA-" + (bits * mux - 1) + "-0 BLB-" + (bits * mux - 1) + "-0 BLXA-" + (bits * mux - 1) + "-0 BLXB-"
        + (bits * mux - 1) + "-0 " + "BWENA-" + (bits - 1) + "-0 BWENB-" + (bits - 1) + "-0 " + "CLKA CLKB CLKXA"
        + " CLKXB DATAA-" + (bits - 1) + "-0 DATAB-" + (bits - 1) + "-0 " + "DOUTA-" + (bits - 1) + "-0 DOUTB-"
        + (bits - 1) + "-0 " +
        " SACK1A SACK1B SACK4A SACK4B VDDP VSS WEA WEB ";
    if (mux == 2)
      pinlist += " YXA-3-0 YXB-3-0";
    else if (mux == 4)
      pinlist += " YXA-3-0 YXB-3-0";
    else if (mux == 8)
      pinlist += " YXA-7-0 YXB-7-0";
    else if (mux == 16)
      pinlist += " YXA-7-0 YXB-7-0 YAXA YAXB";
    block.addOwnPin(pinlist);
    Subckt bitcell = S013EELPDP_YMXNSAWR_AB_BW(mux);
    // Bit i gets its own column slice, BWEN, DATA and DOUT index for each port. For mux 4 and i 1
    // that is BLA-7-4, BWENA[1] and DATAA[1]; the clocks, SACK, WE and YX nets are shared by every
    // bit.
    for (int i = 0; i < bits; i++) {
      if (mux == 16) {
        block.addSubcell("BLA-" + ((i + 1) * mux - 1) + "-" + i * mux + " BLB-" + ((i + 1) * mux - 1) + "-"
            + i * mux + " BLXA-" + ((i + 1) * mux - 1) + "-" + i * mux + " BLXB-" + ((i + 1) * mux - 1) + "-"
            + i * mux + " BWENA[" + i + "] BWENB[" + i + "] CLKA CLKB CLKXA CLKXB DATAA[" + i
            + "] DATAB[" + i + "] DOUTA[" + i + "] DOUTB[" + i + "] " + "SACK1A SACK1B"
            + " SACK4A SACK4B VDDP VSS WEA WEB YXA-7-0 YXB-7-0 YAXA YAXB", bitcell);
      } else {
        if (mux == 8) {
          block.addSubcell("BLA-" + ((i + 1) * mux - 1) + "-" + i * mux + " BLB-" + ((i + 1) * mux - 1) + "-"
              + i * mux + " BLXA-" + ((i + 1) * mux - 1) + "-" + i * mux + " BLXB-" + ((i + 1) * mux - 1) + "-"
              + i * mux + " BWENA[" + i + "] BWENB[" + i + "] CLKA CLKB CLKXA CLKXB DATAA[" + i
              + "] DATAB[" + i + "] DOUTA[" + i + "] DOUTB[" + i + "] " + "SACK1A SACK1B"
              + " SACK4A SACK4B VDDP VSS WEA WEB YXA-7-0 YXB-7-0", bitcell);
        } else {
          if (mux == 4) {
            block.addSubcell("BLA-" + ((i + 1) * mux - 1) + "-" + i * mux + " BLB-" + ((i + 1) * mux - 1) + "-"
                + i * mux + " BLXA-" + ((i + 1) * mux - 1) + "-" + i * mux + " BLXB-" + ((i + 1) * mux - 1) + "-"
                + i * mux + " BWENA[" + i + "] BWENB[" + i + "] CLKA CLKB CLKXA CLKXB DATAA[" + i
                + "] DATAB[" + i + "] DOUTA[" + i + "] DOUTB[" + i + "] " + "SACK1A SACK1B"
                + " SACK4A SACK4B VDDP VSS WEA WEB YXA-3-0 YXB-3-0", bitcell);
          } else {
            if (mux == 2) {
              block.addSubcell("BLA-" + ((i + 1) * mux - 1) + "-" + i * mux + " BLB-" + ((i + 1) * mux - 1) + "-"
                  + i * mux + " BLXA-" + ((i + 1) * mux - 1) + "-" + i * mux + " BLXB-" + ((i + 1) * mux - 1) + "-"
                  + i * mux + " BWENA[" + i + "] BWENB[" + i + "] CLKA CLKB CLKXA CLKXB DATAA[" + i
                  + "] DATAB[" + i + "] DOUTA[" + i + "] DOUTB[" + i + "] " + "SACK1A SACK1B"
                  + " SACK4A SACK4B VDDP VSS WEA WEB YXA-3-0 YXB-3-0", bitcell);
            }
          }
        }
      }
    }
    return addSubckt(block);
  }

  /**
   * Same chain as st2xN_top but built from bitcell_st8b, and slice 0 always ends on net[0]. Its
   * only caller passes 48, giving six slices from BXB0 through net[0] to net[4] and then BXB7.
   */
  private Subckt S013EELPDP_bitcell_st2x48(int N) {
    String name = "S013EELPDPH_bitcell_st2x" + N;
    Subckt block = new Subckt(name);
    String pinlist = "BXB0 BXB7 DUM_BL VDDC VSS WLA-" + (N - 1) + "-0 ";
    block.addOwnPin(pinlist);
    Subckt bitcell = S013EELPDP_bitcell_st8b();
    Subckt strap = S013EELPDP_blstrap();
    block.addSubcell("DUM_BL DUM_BL " + "BXB7 BXB7 VDDC VSS ", strap);
    for (int i = 0; i < N / 8; i++) {
      if (i == 0) {
        block.addSubcell("BXB0 " + "net[0] " + "DUM_BL  VDDC VSS WLA-7-0", bitcell);
      } else {
        if (i != N / 8 - 1)
          block.addSubcell("net[" + (i - 1) + "] " + "net[" + i + "] " + "DUM_BL  VDDC VSS WLA-"
              + (i * 8 + 7) + "-" + i * 8, bitcell);
        else
          block.addSubcell("net[" + (i - 1) + "] " + "BXB7 " + "DUM_BL  VDDC VSS WLA-" + (N - 1) + "-" + (N - 8),
              bitcell);
      }
    }
    return addSubckt(block);
  }

  /**
   * Edge column of the given row count, split into 48-row blocks the same way as arrayNxM. Each
   * block passes the BXB chain to the next through net[].
   */
  private Subckt S013EELPDP_edge_stN(int rows) {
    String name = "S013EELPDPH_edge_st" + rows;
    Subckt block = new Subckt(name);
    String pinlist = "BXB0 BXB7 DUM_BL VDDC VSS WLA-" + (rows - 1) + "-0 ";
    block.addOwnPin(pinlist);

    int m = rows % 48;
    int n = rows / 48;
    Subckt bitcell = S013EELPDP_bitcell_st2x48(48);
    Subckt bitcell_top = S013EELPDP_bitcell_st2xN_top(m);
    Subckt bitcell_48 = S013EELPDP_bitcell_st2xN_top(48);

    if (n == 0) {
      block.addSubcell("BXB0 BXB7 DUM_BL VDDC VSS " + "WLA-" + (rows - 1) + "-0", bitcell_top);
    } else {
      if (n == 1 && m == 0) {
        block.addSubcell("BXB0 BXB7 DUM_BL VDDC VSS " + "WLA-" + (rows - 1) + "-0", bitcell_48);
      } else {
        // For rows 96 the first block goes from BXB0 to net[0] on WLA-47-0. The last block
        // switches to the 48-row _top variant, going from net[0] to BXB7 on WLA-95-48.
        if (n > 1 && m == 0) {
          for (int i = 0; i < n; i++) {
            if (i == 0) {
              block.addSubcell("BXB0 " + "net[0] " + "DUM_BL VDDC VSS WLA-47-0", bitcell);
            } else {
              if (i != n - 1) {
                block.addSubcell("net[" + (i - 1) + "] " + "net[" + i + "] " + "DUM_BL  VDDC VSS WLA-"
                    + (i * 48 + 47) + "-" + i * 48, bitcell);
              } else {
                block.addSubcell("net[" + (i - 1) + "] " + "BXB7 " + "DUM_BL  VDDC VSS WLA-" + (rows - 1)
                    + "-" + i * 48, bitcell_48);
              }
            }
          }

        } else {
          if (n >= 1 && m != 0) {
            // For rows 112 the full blocks run BXB0 to net[0] on WLA-47-0, then net[0] to net[1]
            // on WLA-95-48. The 16-row top then continues from net[1] to BXB7 on WLA-111-96.
            for (int i = 0; i < n; i++) {
              if (i == 0) {
                block.addSubcell("BXB0 " + "net[0] " + "DUM_BL VDDC VSS WLA-47-0", bitcell);
              } else {
                block.addSubcell("net[" + (i - 1) + "] " + "net[" + i + "] " + "DUM_BL  VDDC VSS WLA-"
                    + (i * 48 + 47) + "-" + i * 48, bitcell);
              }
            }
            block.addSubcell("net[" + (n - 1) + "] BXB7 " + "DUM_BL VDDC VSS WLA-" + (rows - 1) + "-" + n * 48,
                bitcell_top);
          }
        }
      }
    }
    return addSubckt(block);
  }

  /**
   * Joins three cells. net037 links the RWLA cell's BXB to the edge column's BXB0, net24 links the
   * edge's BXB7 to the STWLA cell's BXB0, and DBL is shared as the dummy line of all three.
   */
  private Subckt S013EELPDP_edge_stN_FB_right(int rows) {
    String name = "S013EELPDPH_edge_st" + rows + "_FB_right";
    Subckt block = new Subckt(name);
    String pinlist = "DBL RWLA[0] RWLA[1] STWLA VDDC VSS WLA-" + (rows - 1) + "-0 ";
    block.addOwnPin(pinlist);
    Subckt bitcell = S013EELPDP_edge_stN(rows);
    Subckt stwla = S013EELPDP_bitcell_STWLA();
    Subckt rwl = S013EELPDP_bitcell_RWLA();
    block.addSubcell("DBL net24 " + "STWLA VDDC VSS", stwla);
    block.addSubcell("net037 DBL RWLA[0] RWLA[1] VDDC VSS", rwl);
    block.addSubcell("net037 net24 DBL VDDC VSS " + "WLA-" + (rows - 1) + "-0", bitcell);
    return addSubckt(block);
  }

  /**
   * Builds the same three instances on the same nets as the _FB_right builder; only the cell name
   * differs.
   */
  private Subckt S013EELPDP_edge_stN_FB_left(int rows) {
    String name = "S013EELPDPH_edge_st" + rows + "_FB_left";
    Subckt block = new Subckt(name);
    String pinlist = "DBL RWLA[0] RWLA[1] STWLA VDDC VSS WLA-" + (rows - 1) + "-0 ";
    block.addOwnPin(pinlist);
    Subckt bitcell = S013EELPDP_edge_stN(rows);
    Subckt stwla = S013EELPDP_bitcell_STWLA();
    Subckt rwl = S013EELPDP_bitcell_RWLA();
    block.addSubcell("DBL net24 " + "STWLA VDDC VSS", stwla);
    block.addSubcell("net037 DBL RWLA[0] RWLA[1] VDDC VSS", rwl);
    block.addSubcell("net037 net24 DBL VDDC VSS " + "WLA-" + (rows - 1) + "-0", bitcell);
    return addSubckt(block);
  }

  /**
   * Two-row block for mux columns: mux/2 bitcell2x2 instances on consecutive column pairs, as in
   * bitcell2xN. It then adds one half strap per column on BLB[i] and BLXB[i].
   */
  private Subckt S013EELPDP_bitcell2xN_RD(int mux) {
    String name = "S013EELPDPH_bitcell2x" + mux + "_RD";
    Subckt block = new Subckt(name);
    String pinlist = "BLA-" + (mux - 1) + "-0 BLB-" + (mux - 1) + "-0 BLXA-" + (mux - 1) + "-0 BLXB-" + (mux - 1)
        + "-0 VDDC VSS WLA-1-0 WLB-1-0";
    block.addOwnPin(pinlist);
    Subckt bitcell = S013EELPDP_bitcell2x2();
    Subckt strap_half = S013EELPDP_blstrap_half();

    for (int i = 0; i < mux / 2; i++) {
      block.addSubcell("BLA-" + (i * 2 + 1) + "-" + i * 2 + " BLB-" + (i * 2 + 1) + "-" + i * 2 + " BLXA-"
          + (i * 2 + 1) + "-" + i * 2 + " BLXB-" + (i * 2 + 1) + "-" + i * 2
          + " VDDC VSS WLA-1-0 WLB-1-0", bitcell);
    }
    for (int i = 0; i < mux; i++) {
      block.addSubcell("BLB[" + i + "] " + "BLXB[" + i + "]  VDDC VSS ", strap_half);
    }
    return addSubckt(block);
  }

  /**
   * Fourteen pins with WLA and WLB listed from index 3 down. Callers fill the WLA and WLB slots
   * with RDWL, RDWL_MID or VSS nets.
   */
  private Subckt S013EELPDP_bitcell2x2_STWL() {
    Subckt block = leaf("S013EELPDP_bitcell2x2_STWL");
    if (block == null)
      return null;
    String pinlist = "BB0 BB3 BXB0 BXB3 VDDC VSS WLA[3] WLA[2] WLA[1] WLA[0] " + "WLB[3] WLB[2] WLB[1] WLB[0]";
    block.addOwnPin(pinlist);
    block.addSubcell(PinList.NULL(), BITCELL8T());
    return addSubckt(block);
  }

  /**
   * Top block for ports A and B. Its name, byte-write pins, S pins and tie nets are worked out
   * first. It then adds tie cells, RWL and SOP blocks, left and right column blocks, left and
   * right arrays, two row decoders and two logic blocks.
   */
  private Subckt S013EELPDP_XNYMDB(int rows, int mux, int bits) {
    String name = "S013EELPDP_X" + rows + "Y" + mux + "D" + bits;
    String bwen = "";
    String bwen_l = "";
    String bwen_r = "";
    String tie_str_10 = "";
    String tie_str_32 = "";
    // The left half takes the odd bit: bits 9 gives bits_l 5 and bits_r 4.
    int bits_l = bits / 2 + bits % 2;
    int bits_r = bits / 2;
    if (bytewrite) {
      name += "_BW";
      bwen = "BWENA-" + (bits - 1) + "-0 BWENB-" + (bits - 1) + "-0";
      // Byte-write ranges split the same way: bits 9 gives BWENA-8-5 on the right and BWENA-4-0 on
      // the left.
      bwen_r = "BWENA-" + (bits - 1) + "-" + (bits - bits_r) + " BWENB-" + (bits - 1) + "-" + (bits - bits_r);
      bwen_l = "BWENA-" + (bits_l - 1) + "-0 " + "BWENB-" + (bits_l - 1) + "-0";
    } else {
      bwen = "";
      // Without byte write, each half gets one TieLA and one TieLB per bit of that half, in place
      // of its BWENA and BWENB ranges. The right loops run bits-bits_l times, which equals bits_r.
      for (int i = bits_l; i < bits; i++)
        bwen_r += " TieLA ";
      for (int i = bits_l; i < bits; i++)
        bwen_r += " TieLB ";
      for (int i = 0; i < bits_l; i++)
        bwen_l += " TieLA ";
      for (int i = 0; i < bits_l; i++)
        bwen_l += "  TieLB ";
    }

    if (redundancy) {
      name += "_RDE";
    }

    if (sop) {
      // S is an inherited field. It is reset on every call and spliced into the pin list below, so
      // sop adds the SA, SB, VMINE and RDE pins.
      S = "SA-3-0  SB-3-0 VMINEA VMINEB RDEA RDEB ";
      name += "_S";
      tie_str_10 = "S-1-0 VMINE";
    } else {
      S = "";

      // Without sop, tie_str_10 is always TIE_HIGH TIE_HIGH. tie_str_32 depends on rows: 32 to 64
      // gives HIGH LOW, 65 to 128 gives LOW HIGH, and any other count gives LOW LOW.
      if (rows >= 32 && rows <= 64) {
        tie_str_10 = "TIE_HIGH TIE_HIGH";
        tie_str_32 = "TIE_HIGH TIE_LOW";

      } else if (rows > 64 && rows <= 128) {
        tie_str_10 = "TIE_HIGH TIE_HIGH";
        tie_str_32 = "TIE_LOW TIE_HIGH";

      } else {
        tie_str_10 = "TIE_HIGH TIE_HIGH";
        tie_str_32 = "TIE_LOW TIE_LOW";
      }
    }

    name += mdp_ver;
    Subckt block = new Subckt(name);
    // Address width is log2(rows*mux), rounded to the nearest whole number through a float. The
    // increment then lifts results that rounded down: 96*4=384 gives about 8.58, which rounds to
    // 9, while 80*2=160 gives about 7.32, rounds to 7, and is raised to 8.
    double add1 = Math.log(rows * mux) / Math.log(2.0);
    String sadd = String.valueOf(add1);
    float add2 = Float.parseFloat(sadd);
    int address = Math.round(add2);
    if (address < add1)
      address++;

    // For rows 96, mux 4 and bits 8 this yields AA-8-0 AB-8-0, then bwen and CENA CENB CLKA CLKB
    // DA-7-0 DB-7-0 QA-7-0 QB-7-0, then S and the supplies.
    String pinlist = "AA-" + (address - 1) + "-0 " + "AB-" + (address - 1) + "-0 " + bwen + " " + "CENA CENB "
        + "CLKA CLKB " + "DA-" + (bits - 1) + "-0 " + "DB-" + (bits - 1) + "-0 " + "QA-" + (bits - 1) + "-0 " + "QB-"
        + (bits - 1) + "-0 "
        + S
        + " VDDP VDDC VSS WENA WENB";

    block.addOwnPin(pinlist);

    // Tie0 and Tie1
    block.addSubcell("TieLB VDDP VSS ", S013EELPDP_LEAFCELL_TieL());
    // TieLA and TieLB feed the BWEN slots when byte write is off and the padding in A_pin and
    // B_pin.
    block.addSubcell("TieLA VDDP VSS", S013EELPDP_LEAFCELL_TieL());
    block.addSubcell("TieHA VDDP VSS ", S013EELPDP_LEAFCELL_TieH());
    block.addSubcell("TieHB VDDP VSS ", S013EELPDP_LEAFCELL_TieH());
    // Without sop, these drive the TIE_HIGH and TIE_LOW nets named in tie_str_10 and tie_str_32.
    // TIE_LOW also holds the logic blocks' VMINE inputs.
    if (!sop) {
      block.addSubcell("TIE_HIGH VDDP VSS ", S013EELPDP_LEAFCELL_TieH());
      block.addSubcell("TIE_LOW VDDP VSS ", S013EELPDP_LEAFCELL_TieL());
    }

    // One RWL decoder per port, producing the RWLL and RWLR nets later passed to the left and
    // right arrays.
    block.addSubcell("ACTRCLKA ACTRCLKXA RDEA RWLLA RWLRA VDDP VSS INTCLKXA", S013EELPDP_LEAFCELL_RWL_DEC());
    block.addSubcell("ACTRCLKB ACTRCLKXB RDEB RWLLB RWLRB VDDP VSS INTCLKXB", S013EELPDP_LEAFCELL_RWL_DEC());

    // SOP blocks are instanced whether or not sop is set. Without sop, their S[2] S[3] take
    // tie_str_32, which lists S[3] first.
    String[] t32 = tie_str_32.split(" ");
    // t32 is read only when sop is false, when tie_str_32 always holds two words. For rows 48 that
    // puts TIE_LOW on S[2] and TIE_HIGH on S[3]; for rows 100 the two swap.
    block.addSubcell("DBLA EMCLKA " + (sop ? "SA[2] SA[3]" : t32[1] + " " + t32[0]) + " STWLA VDDP VSS", S013EELPDP_SOP());
    block.addSubcell("DBLB EMCLKB " + (sop ? "SB[2] SB[3]" : t32[1] + " " + t32[0]) + " STWLB VDDP VSS", S013EELPDP_SOP());

    // Left column nets span columns 0 to bits_l*mux-1, and the right ones continue to bits*mux-1.
    // For bits 9 and mux 4 that is BLA-19-0 and BLA-35-20, DA-4-0 and DA-8-5. DCTRCLK nets land in
    // the CLK slots, D in DATA and Q in DOUT.
    String ymuxl_pin = "BLA-" + (bits_l * mux - 1) + "-0 " + "BLB-" + (bits_l * mux - 1) + "-0 " + "BLXA-"
        + (bits_l * mux - 1) + "-0 " + "BLXB-" + (bits_l * mux - 1) + "-0 " + bwen_l + " "
        + "DCTRCLKA DCTRCLKB DCTRCLKXA DCTRCLKXB " + "DA-" + (bits_l - 1) + "-0 " + "DB-" + (bits_l - 1) + "-0 " + "QA-"
        + (bits_l - 1) + "-0 " + "QB-" + (bits_l - 1) + "-0 "
        + " SACK1A SACK1B SACK4A SACK4B VDDP VSS WEA WEB ";
    String ymuxr_pin = "BLA-" + (bits * mux - 1) + "-" + (bits_l * mux) + " " + "BLB-" + (bits * mux - 1) + "-"
        + (bits_l * mux) + " " + "BLXA-" + (bits * mux - 1) + "-" + (bits_l * mux) + " " + "BLXB-" + (bits * mux - 1)
        + "-" + (bits_l * mux) + " "
        + bwen_r + " "
        + "DCTRCLKA DCTRCLKB DCTRCLKXA DCTRCLKXB " + "DA-" + (bits - 1) + "-" + (bits_l) + " " + "DB-" + (bits - 1) + "-"
        + (bits_l) + " " + "QA-" + (bits - 1) + "-" + (bits_l) + " " + "QB-"
        + (bits - 1) + "-" + (bits_l) + " SACK1A SACK1B SACK4A SACK4B VDDP VSS WEA WEB ";

    // mux 4 and mux 2 use YXA-3-0 YXB-3-0, and every other value uses the 7-0 ranges; mux 16 also
    // appends YAXA YAXB.
    String yxa_b = (mux == 4) ? "YXA-3-0 YXB-3-0" : "YXA-7-0 YXB-7-0";
    if (mux == 16)
      yxa_b += " YAXA YAXB ";
    if (mux == 2)
      yxa_b = "YXA-3-0 YXB-3-0";
    block.addSubcell(ymuxl_pin + yxa_b, S013EELPDP_YMXNSAWR_O(mux, bits_l, "left"));
    // The right block is sized with bits_r, which matches the bits_r*mux columns and bits_r data
    // nets in ymuxr_pin.
    block.addSubcell(ymuxr_pin + yxa_b, S013EELPDP_YMXNSAWR_O(mux, bits_r, "right"));

    // These fill the left array's RWLA[0], RWLA[1], RWLB[0] and RWLB[1] slots as VSS RWLLA VSS
    // RWLLB. STWLA, STWLB and DBLA reach its STWL and DBL pins, and WLLA and WLLB feed its word
    // lines.
    String arrayl_pin = "BLA-" + (bits_l * mux - 1) + "-0 " + "BLB-" + (bits_l * mux - 1) + "-0 " + "BLXA-"
        + (bits_l * mux - 1) + "-0 " + "BLXB-"
        + (bits_l * mux - 1) + "-0 " + " " + "VSS RWLLA " +
        "VSS RWLLB " +
        "STWLA " +
        "STWLB " +
        "VDDC VSS " + "WLLA-" + (rows - 1) + "-0 " + "WLLB-" + (rows - 1) + "-0 DBLA";
    // The right array gets VSS in both STWL slots, so STWLA and STWLB reach only the left half. It
    // uses the WLR word lines and DBLB.
    String arrayr_pin = "BLA-" + (bits * mux - 1) + "-" + (bits_l * mux) + " " + "BLB-" + (bits * mux - 1) + "-"
        + (bits_l * mux) + " " + "BLXA-" + (bits * mux - 1) + "-" + (bits_l * mux) + " " + "BLXB-" + (bits * mux - 1)
        + "-"
        + (bits_l * mux) + " " + "VSS RWLRA " +
        "VSS RWLRB " +
        "VSS " +
        "VSS " +
        "VDDC VSS " + "WLRA-" + (rows - 1) + "-0 " + "WLRB-" + (rows - 1) + "-0 DBLB";
    block.addSubcell(arrayl_pin, S013EELPDP_arrayNxM_left(rows, mux, bits_l));
    block.addSubcell(arrayr_pin, S013EELPDP_arrayNxM_right(rows, mux, bits_r));

    int xdec = rows / 8;
    String pxa = "", pxb = "", pxc = "";

    // Same formulas as in XDECN, so these widths match its PXA, PXB and PXC pins: rows 64 gives
    // PXAA-3-0, PXBA-1-0 and PXCA-0-0.
    pxa = "PXAA-" + (xdec >= 4 ? 3 : xdec - 1) + "-0 ";
    pxb = "PXBA-" + ((xdec - 1) / 4 > 3 ? 3 : (xdec - 1) / 4) + "-0";
    pxc = "PXCA-" + (xdec - 1) / 16 + "-0";

    String xdec_pinsA = "FCKXA-7-0 " + "VDDP VSS " + "WLLA-" + (rows - 1) + "-0 " + "WLRA-" + (rows - 1) + "-0 " + pxa
        + " "
        + pxb + " " + pxc;

    // Relies on every port-A range in xdec_pinsA ending in A- and nothing else containing A-.
    // FCKXA-7-0 becomes FCKXB-7-0 and PXAA- becomes PXAB-, matching the B logic block's nets.
    String xdec_pinsB = xdec_pinsA.replaceAll("A-", "B-");
    block.addSubcell(xdec_pinsA, S013EELPDP_XDECN(rows));
    // Both decoders are built separately from the same row count.
    block.addSubcell(xdec_pinsB, S013EELPDP_XDECN(rows));

    // Address nets for the logic block, padded at the high end with TieLA or TieLB so that
    // narrower addresses still fill its trailing address pins.
    String A_pin = "", B_pin = "";
    if (mux == 16) {
      if (address < 13) {
        // rows 96 with mux 16 gives address 11, so i runs over 12 and 11: two TieLA ahead of
        // AA-10-0.
        for (int i = 12; i > address - 1; i--) {
          A_pin += " TieLA ";
          B_pin += " TieLB ";
        }
      }
      A_pin += " AA-" + (address - 1) + "-0";
      B_pin += " AB-" + (address - 1) + "-0";
    } else {
      if (mux == 8) {
        if (address < 12) {
          for (int i = 11; i > address - 1; i--) {
            A_pin += " TieLA ";
            B_pin += " TieLB ";
          }
        }
        // A tie is inserted between address bit 3 and bit 2. rows 96 with mux 8 gives address 10,
        // so the list reads TieLA TieLA AA-9-3 TieLA AA-2-0.
        A_pin += " AA-" + (address - 1) + "-3 TieLA AA-2-0";
        B_pin += " AB-" + (address - 1) + "-3 TieLB AB-2-0";
      } else {
        if (mux == 4) {
          if (address < 11) {
            for (int i = 10; i > address - 1; i--) {
              A_pin += " TieLA ";
              B_pin += " TieLB ";
            }
          }
          // rows 96 with mux 4 gives address 9: two ties then AA-8-0, eleven nets in all, the
          // width of XA-8-0 plus YA-1-0.
          A_pin += " AA-" + (address - 1) + "-0";
          B_pin += " AB-" + (address - 1) + "-0";
        } else {
          if (mux == 2) {
            if (address < 10) {
              for (int i = 9; i > address - 1; i--) {
                A_pin += " TieLA ";
                B_pin += " TieLB ";
              }
            }
            // A tie goes between address bit 1 and bit 0. rows 96 with mux 2 gives address 8: two
            // ties, AA-7-1, TieLA, then AA[0].
            A_pin += " AA-" + (address - 1) + "-1  TieLA AA[0]";
            B_pin += " AB-" + (address - 1) + "-1 TieLB AB[0]";
          }
        }
      }
    }
    // Port-A nets follow the logic cell's pin order: DBLA lands on FB_right and SA-1-0, or
    // tie_str_10 without sop, on S[1] S[0]. A_pin then fills the trailing address pins.
    String logic_pinA = " ACTRCLKA ACTRCLKXA CENA CLKA DCTRCLKA DCTRCLKXA " + "EMCLKA DBLA " + "FCKXA-7-0 INTCLKXA " + "PXAA-3-0 PXBA-3-0 PXCA-3-0 "
        + "RDEA " + (sop ? "SA-1-0" : tie_str_10) + " SACK1A "
        + "SACK4A VDDP  " + (sop ? "VMINEA" : "TIE_LOW") + " VSS WEA WENA "
        + A_pin + " YXA-3-0 ";
    // Port A's copy, with every A-side net passed by position.
    block.addSubcell(logic_pinA, S013EELPDP_LEAFCELL_Logic_common_mode_V1());
    // Mirrors logic_pinA with B nets. It starts without the leading blank and has the double space
    // after SACK4B; only the spacing differs.
    String logic_pinB = "ACTRCLKB ACTRCLKXB CENB CLKB DCTRCLKB DCTRCLKXB " + "EMCLKB DBLB " + "FCKXB-7-0 INTCLKXB " + "PXAB-3-0 PXBB-3-0 PXCB-3-0 "
        + "RDEB " + (sop ? "SB-1-0" : tie_str_10) + " SACK1B "
        + "SACK4B  VDDP " + (sop ? "VMINEB" : "TIE_LOW") + " VSS WEB WENB "
        + B_pin + " YXB-3-0 ";

    block.addSubcell(logic_pinB, S013EELPDP_LEAFCELL_Logic_common_mode_V1());

    // The top block is handed straight back to top() rather than passed through addSubckt as the
    // other builders are.
    return block;
  }

  /**
   * The hook's first argument is used as the row count for the whole block.
   */
  @Override
  protected Subckt top(int x, int mux, int bits) {
    return S013EELPDP_XNYMDB(x, mux, bits);
  }
}
