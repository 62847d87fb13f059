/*
 * Holds fixed int ids as compile-time constants. There are 26 upper-case letter groups of three
 * (bare, 0, 1), lower-case groups of four (bare, 0, 1, 2) for a to v and of three for w to z, and
 * a block of readable names bound to R.id fields. Read as lower bare, upper bare, lower 0, upper
 * 0, lower 1, upper 1 and then lower 2, the lettered values form one strictly rising sequence with
 * no repeats. Their initializers are literals, so Java copies these values into calling classes at
 * compile time, and changing one means recompiling those callers.
 */
package com.synevik.library;

public final class AppResourceIds {
    /**
     * The private constructor keeps the class a pure holder of static values, so no instance is
     * ever made.
     */
    private AppResourceIds() {
    }

    /**
     * Within each upper-case group the value grows with the suffix, e.g. 2131428140 for A,
     * 2131429542 for A0 and 2131430411 for A1. Each column also rises in letter order from A to Z.
     */
    public static final int resourceIdUpperA = 2131428140;
    public static final int resourceIdUpperA0 = 2131429542;
    public static final int resourceIdUpperA1 = 2131430411;

    public static final int resourceIdUpperB = 2131428178;
    public static final int resourceIdUpperB0 = 2131429546;
    public static final int resourceIdUpperB1 = 2131430412;

    public static final int resourceIdUpperC = 2131428226;
    public static final int resourceIdUpperC0 = 2131429547;
    public static final int resourceIdUpperC1 = 2131430413;

    public static final int resourceIdUpperD = 2131428251;
    public static final int resourceIdUpperD0 = 2131429548;
    public static final int resourceIdUpperD1 = 2131430416;

    public static final int resourceIdUpperE = 2131428253;
    public static final int resourceIdUpperE0 = 2131429549;
    public static final int resourceIdUpperE1 = 2131430417;

    public static final int resourceIdUpperF = 2131428257;
    public static final int resourceIdUpperF0 = 2131429550;
    public static final int resourceIdUpperF1 = 2131430418;

    public static final int resourceIdUpperG = 2131428258;
    public static final int resourceIdUpperG0 = 2131429553;
    public static final int resourceIdUpperG1 = 2131430419;

    public static final int resourceIdUpperH = 2131428264;
    public static final int resourceIdUpperH0 = 2131429554;
    public static final int resourceIdUpperH1 = 2131430420;

    public static final int resourceIdUpperI = 2131428268;
    public static final int resourceIdUpperI0 = 2131429557;
    public static final int resourceIdUpperI1 = 2131430421;

    public static final int resourceIdUpperJ = 2131428278;
    public static final int resourceIdUpperJ0 = 2131429558;
    public static final int resourceIdUpperJ1 = 2131430422;

    public static final int resourceIdUpperK = 2131428378;
    public static final int resourceIdUpperK0 = 2131429559;
    public static final int resourceIdUpperK1 = 2131430423;

    public static final int resourceIdUpperL = 2131428381;
    public static final int resourceIdUpperL0 = 2131429560;
    public static final int resourceIdUpperL1 = 2131430426;

    public static final int resourceIdUpperM = 2131428382;
    public static final int resourceIdUpperM0 = 2131429565;
    public static final int resourceIdUpperM1 = 2131430427;

    /**
     * The upper 1 column climbs mostly by one, e.g. M1 2131430427 and then N1 2131430431, so a new
     * value inserted here has little room without breaking the order.
     */
    public static final int resourceIdUpperN = 2131428395;
    public static final int resourceIdUpperN0 = 2131429566;
    public static final int resourceIdUpperN1 = 2131430431;

    public static final int resourceIdUpperO = 2131428418;
    public static final int resourceIdUpperO0 = 2131429699;
    public static final int resourceIdUpperO1 = 2131430432;

    public static final int resourceIdUpperP = 2131428419;
    public static final int resourceIdUpperP0 = 2131429709;
    public static final int resourceIdUpperP1 = 2131430433;

    public static final int resourceIdUpperQ = 2131428463;
    public static final int resourceIdUpperQ0 = 2131429712;
    public static final int resourceIdUpperQ1 = 2131430434;

    public static final int resourceIdUpperR = 2131428582;
    public static final int resourceIdUpperR0 = 2131429715;
    public static final int resourceIdUpperR1 = 2131430435;

    public static final int resourceIdUpperS = 2131428614;
    public static final int resourceIdUpperS0 = 2131429733;
    public static final int resourceIdUpperS1 = 2131430436;

    public static final int resourceIdUpperT = 2131428854;
    public static final int resourceIdUpperT0 = 2131429736;
    public static final int resourceIdUpperT1 = 2131430437;

    public static final int resourceIdUpperU = 2131428855;
    public static final int resourceIdUpperU0 = 2131429737;
    public static final int resourceIdUpperU1 = 2131430438;

    public static final int resourceIdUpperV = 2131428915;
    public static final int resourceIdUpperV0 = 2131429746;
    public static final int resourceIdUpperV1 = 2131430439;

    public static final int resourceIdUpperW = 2131428942;
    public static final int resourceIdUpperW0 = 2131429753;
    public static final int resourceIdUpperW1 = 2131430440;

    public static final int resourceIdUpperX = 2131428977;
    public static final int resourceIdUpperX0 = 2131429771;
    public static final int resourceIdUpperX1 = 2131430441;

    public static final int resourceIdUpperY = 2131428988;
    public static final int resourceIdUpperY0 = 2131429782;
    public static final int resourceIdUpperY1 = 2131430444;

    /**
     * Z closes the upper bare column at 2131429003, just below lower a0 at 2131429006. Z0 at
     * 2131429793 sits just below lower a1 at 2131429794, which is how the upper and lower columns
     * interleave.
     */
    public static final int resourceIdUpperZ = 2131429003;
    public static final int resourceIdUpperZ0 = 2131429793;
    /**
     * Z1 at 2131430445 sits directly below lower a2 at 2131430446, the start of the last column.
     */
    public static final int resourceIdUpperZ1 = 2131430445;

    /**
     * Each lower-case group from a to v has four constants rising with the suffix, e.g. a runs
     * 2131427508, 2131429006, 2131429794, 2131430446. The bare lower column is the lowest of all
     * and ends with z at 2131428082, just under upper A at 2131428140.
     */
    public static final int resourceIdLowerA = 2131427508;
    public static final int resourceIdLowerA0 = 2131429006;
    public static final int resourceIdLowerA1 = 2131429794;
    public static final int resourceIdLowerA2 = 2131430446;

    public static final int resourceIdLowerB = 2131427585;
    public static final int resourceIdLowerB0 = 2131429007;
    public static final int resourceIdLowerB1 = 2131429798;
    public static final int resourceIdLowerB2 = 2131430447;

    public static final int resourceIdLowerC = 2131427586;
    public static final int resourceIdLowerC0 = 2131429009;
    public static final int resourceIdLowerC1 = 2131429823;
    public static final int resourceIdLowerC2 = 2131430448;

    public static final int resourceIdLowerD = 2131427587;
    public static final int resourceIdLowerD0 = 2131429012;
    public static final int resourceIdLowerD1 = 2131429825;
    public static final int resourceIdLowerD2 = 2131430449;

    public static final int resourceIdLowerE = 2131427614;
    public static final int resourceIdLowerE0 = 2131429013;
    public static final int resourceIdLowerE1 = 2131429827;
    public static final int resourceIdLowerE2 = 2131430452;

    public static final int resourceIdLowerF = 2131427615;
    public static final int resourceIdLowerF0 = 2131429018;
    public static final int resourceIdLowerF1 = 2131429830;
    public static final int resourceIdLowerF2 = 2131430453;

    public static final int resourceIdLowerG = 2131427653;
    public static final int resourceIdLowerG0 = 2131429091;
    public static final int resourceIdLowerG1 = 2131429831;
    public static final int resourceIdLowerG2 = 2131430462;

    public static final int resourceIdLowerH = 2131427656;
    public static final int resourceIdLowerH0 = 2131429150;
    public static final int resourceIdLowerH1 = 2131429936;
    public static final int resourceIdLowerH2 = 2131430465;

    public static final int resourceIdLowerI = 2131427657;
    public static final int resourceIdLowerI0 = 2131429159;
    public static final int resourceIdLowerI1 = 2131430016;
    public static final int resourceIdLowerI2 = 2131430466;

    public static final int resourceIdLowerJ = 2131427676;
    public static final int resourceIdLowerJ0 = 2131429160;
    public static final int resourceIdLowerJ1 = 2131430017;
    public static final int resourceIdLowerJ2 = 2131430467;

    public static final int resourceIdLowerK = 2131427703;
    public static final int resourceIdLowerK0 = 2131429186;
    public static final int resourceIdLowerK1 = 2131430018;
    public static final int resourceIdLowerK2 = 2131430477;

    public static final int resourceIdLowerL = 2131427764;
    public static final int resourceIdLowerL0 = 2131429261;
    public static final int resourceIdLowerL1 = 2131430019;
    public static final int resourceIdLowerL2 = 2131430508;

    public static final int resourceIdLowerM = 2131427788;
    public static final int resourceIdLowerM0 = 2131429262;
    public static final int resourceIdLowerM1 = 2131430098;
    public static final int resourceIdLowerM2 = 2131430511;

    /**
     * In the bare lower column, n and o differ by one (2131427881, 2131427882), as do b, c and d,
     * so neighbouring letters can hold adjacent values.
     */
    public static final int resourceIdLowerN = 2131427881;
    public static final int resourceIdLowerN0 = 2131429270;
    public static final int resourceIdLowerN1 = 2131430156;
    public static final int resourceIdLowerN2 = 2131430512;

    public static final int resourceIdLowerO = 2131427882;
    public static final int resourceIdLowerO0 = 2131429307;
    public static final int resourceIdLowerO1 = 2131430231;
    public static final int resourceIdLowerO2 = 2131430519;

    public static final int resourceIdLowerP = 2131427893;
    public static final int resourceIdLowerP0 = 2131429331;
    public static final int resourceIdLowerP1 = 2131430244;
    public static final int resourceIdLowerP2 = 2131430522;

    public static final int resourceIdLowerQ = 2131427929;
    public static final int resourceIdLowerQ0 = 2131429387;
    public static final int resourceIdLowerQ1 = 2131430276;
    public static final int resourceIdLowerQ2 = 2131430525;

    public static final int resourceIdLowerR = 2131427934;
    public static final int resourceIdLowerR0 = 2131429408;
    public static final int resourceIdLowerR1 = 2131430280;
    public static final int resourceIdLowerR2 = 2131430539;

    public static final int resourceIdLowerS = 2131427935;
    public static final int resourceIdLowerS0 = 2131429430;
    public static final int resourceIdLowerS1 = 2131430287;
    public static final int resourceIdLowerS2 = 2131430601;

    public static final int resourceIdLowerT = 2131427966;
    public static final int resourceIdLowerT0 = 2131429433;
    public static final int resourceIdLowerT1 = 2131430289;
    public static final int resourceIdLowerT2 = 2131430618;

    public static final int resourceIdLowerU = 2131427967;
    public static final int resourceIdLowerU0 = 2131429449;
    public static final int resourceIdLowerU1 = 2131430294;
    public static final int resourceIdLowerU2 = 2131430637;

    public static final int resourceIdLowerV = 2131427971;
    public static final int resourceIdLowerV0 = 2131429472;
    public static final int resourceIdLowerV1 = 2131430296;
    /**
     * V2 at 2131430715 is the largest of the lettered constants and ends the rising sequence.
     */
    public static final int resourceIdLowerV2 = 2131430715;

    /**
     * From w to z the lower-case groups stop at suffix 1, so the 2 column holds only the 22
     * constants for a to v.
     */
    public static final int resourceIdLowerW = 2131427989;
    public static final int resourceIdLowerW0 = 2131429473;
    public static final int resourceIdLowerW1 = 2131430344;

    public static final int resourceIdLowerX = 2131428001;
    public static final int resourceIdLowerX0 = 2131429488;
    public static final int resourceIdLowerX1 = 2131430360;

    public static final int resourceIdLowerY = 2131428004;
    public static final int resourceIdLowerY0 = 2131429502;
    public static final int resourceIdLowerY1 = 2131430400;

    public static final int resourceIdLowerZ = 2131428082;
    public static final int resourceIdLowerZ0 = 2131429538;
    /**
     * Z1 at 2131430410 sits one below upper A1 at 2131430411, which joins the lower 1 column to
     * the upper 1 column.
     */
    public static final int resourceIdLowerZ1 = 2131430410;

    // Members that callers name; each points at the R entry named for what it is.
    public static final int amount = com.elnevia.cjbem.pos.R.id.amount;
    /**
     * Unlike the lettered literals above, these members take whatever the named R.id field holds.
     * Their values follow that class and are written nowhere in this file.
     */
    public static final int billNumber = com.elnevia.cjbem.pos.R.id.bill_number;
    public static final int closeButton = com.elnevia.cjbem.pos.R.id.close_button;
    public static final int date = com.elnevia.cjbem.pos.R.id.date;
    public static final int designBottomSheet = com.elnevia.cjbem.pos.R.id.design_bottom_sheet;
    public static final int leftIcon = com.elnevia.cjbem.pos.R.id.left_icon;
    public static final int paymentIcon = com.elnevia.cjbem.pos.R.id.payment_icon;
    public static final int paymentMode = com.elnevia.cjbem.pos.R.id.payment_mode;
    public static final int primaryTabs = com.elnevia.cjbem.pos.R.id.primary_tabs;
    public static final int progressBarId = com.elnevia.cjbem.pos.R.id.progress_bar_id;
    public static final int rightIcon = com.elnevia.cjbem.pos.R.id.right_icon;
    /**
     * The sale members mirror amount, billNumber, date, paymentIcon and paymentMode with a sale
     * prefix. Each is bound to its own R.id entry, so the two sets are separate ids.
     */
    public static final int saleAmount = com.elnevia.cjbem.pos.R.id.sale_amount;
    public static final int saleBill = com.elnevia.cjbem.pos.R.id.sale_bill;
    public static final int saleDate = com.elnevia.cjbem.pos.R.id.sale_date;
    public static final int salePaymentIcon = com.elnevia.cjbem.pos.R.id.sale_payment_icon;
    public static final int salePaymentMode = com.elnevia.cjbem.pos.R.id.sale_payment_mode;
    public static final int salesList = com.elnevia.cjbem.pos.R.id.sales_list;
    /**
     * primaryTabs and secondaryTabs are bound to separate R.id entries, and tabContainer to a
     * third.
     */
    public static final int secondaryTabs = com.elnevia.cjbem.pos.R.id.secondary_tabs;
    public static final int subtitle = com.elnevia.cjbem.pos.R.id.subtitle;
    public static final int tabContainer = com.elnevia.cjbem.pos.R.id.tab_container;
    public static final int titleView = com.elnevia.cjbem.pos.R.id.title_view;
    // End of the members that callers name.
}
