/*
 * Non-instantiable table of int constants. The 314 literal members are named resourceId, then a
 * letter (optionally marked Lower), then an optional digit. Their values rise strictly in this
 * order: every Lower member without a digit, every uppercase member without a digit, then the
 * Lower and the uppercase members for digit 0, then those for 1, 2, 3 and 4, and last LowerA5 and
 * LowerB5. Because of that order, every literal value is distinct. The named members at the end
 * instead copy entries of a generated R.id class, in alphabetical order.
 */
package com.synevik.library;

public final class ResourceIds2 {

  private ResourceIds2() {
    // To prevent instantiation.
  }

  /**
   * The uppercase members without a digit run from 2131427624 here to 2131427887 at resourceIdZ.
   * This value is exactly one above resourceIdLowerZ. E through K hold the seven consecutive
   * values 2131427690 to 2131427696, so a new member can only go between them, with values still
   * rising, if its neighbours are renumbered.
   */
  public static final int resourceIdA = 2131427624;

  /**
   * The uppercase digit-0 column spans 2131428118 to 2131428214 and continues the lowercase
   * digit-0 run with no gap. resourceIdLowerK0 through resourceIdLowerZ0, followed by resourceIdA0
   * through resourceIdP0, are the 32 consecutive values 2131428102 to 2131428133. Q0 then jumps to
   * 2131428144, and U0 through Z0 are consecutive again, from 2131428209 to 2131428214.
   */
  public static final int resourceIdA0 = 2131428118;

  /**
   * The uppercase digit-1 values run from 2131428517 to 2131428817. The column starts 5 above
   * resourceIdLowerZ1 at 2131428512 and ends 36 below resourceIdLowerA2 at 2131428853. Several
   * letters come in adjacent pairs, for example H1 and I1 at 2131428637 and 2131428638, or Y1 and
   * Z1 at 2131428816 and 2131428817.
   */
  public static final int resourceIdA1 = 2131428517;

  /**
   * The uppercase digit-2 values run from 2131429377 to 2131429560. A2 through F2 take 2131429377
   * to 2131429382 and follow straight on from resourceIdLowerW2 through resourceIdLowerZ2 at
   * 2131429373 to 2131429376, which gives ten consecutive values across the case boundary.
   * resourceIdZ2 ends two below resourceIdLowerA3.
   */
  public static final int resourceIdA2 = 2131429377;

  /**
   * The uppercase digit-3 values span 2131429654 to 2131430098, the widest uppercase column at
   * 444. A3 begins 30 above resourceIdLowerZ3. Q3 and R3 are adjacent at 2131429936 and
   * 2131429937, and the next value jumps to 2131430029 at S3.
   */
  public static final int resourceIdA3 = 2131429654;

  /**
   * The uppercase digit-4 values run from 2131430475 to 2131430689, starting four above
   * resourceIdLowerZ4 at 2131430471. F4 through N4 are the nine consecutive values 2131430570 to
   * 2131430578. Z4 is followed directly by resourceIdLowerA5 and resourceIdLowerB5, so Y4, Z4,
   * LowerA5 and LowerB5 hold the four highest values in the class.
   */
  public static final int resourceIdA4 = 2131430475;

  public static final int resourceIdB = 2131427651;

  public static final int resourceIdB0 = 2131428119;

  public static final int resourceIdB1 = 2131428518;

  public static final int resourceIdB2 = 2131429378;

  public static final int resourceIdB3 = 2131429699;

  public static final int resourceIdB4 = 2131430518;

  public static final int resourceIdC = 2131427676;

  public static final int resourceIdC0 = 2131428120;

  public static final int resourceIdC1 = 2131428523;

  public static final int resourceIdC2 = 2131429379;

  public static final int resourceIdC3 = 2131429700;

  public static final int resourceIdC4 = 2131430552;

  public static final int resourceIdD = 2131427682;

  public static final int resourceIdD0 = 2131428121;

  public static final int resourceIdD1 = 2131428587;

  public static final int resourceIdD2 = 2131429380;

  public static final int resourceIdD3 = 2131429702;

  public static final int resourceIdD4 = 2131430558;

  public static final int resourceIdE = 2131427690;

  public static final int resourceIdE0 = 2131428122;

  public static final int resourceIdE1 = 2131428589;

  public static final int resourceIdE2 = 2131429381;

  public static final int resourceIdE3 = 2131429705;

  public static final int resourceIdE4 = 2131430560;

  public static final int resourceIdF = 2131427691;

  public static final int resourceIdF0 = 2131428123;

  public static final int resourceIdF1 = 2131428609;

  public static final int resourceIdF2 = 2131429382;

  public static final int resourceIdF3 = 2131429708;

  public static final int resourceIdF4 = 2131430570;

  public static final int resourceIdG = 2131427692;

  public static final int resourceIdG0 = 2131428124;

  public static final int resourceIdG1 = 2131428614;

  public static final int resourceIdG2 = 2131429409;

  public static final int resourceIdG3 = 2131429713;

  public static final int resourceIdG4 = 2131430571;

  public static final int resourceIdH = 2131427693;

  public static final int resourceIdH0 = 2131428125;

  public static final int resourceIdH1 = 2131428637;

  public static final int resourceIdH2 = 2131429410;

  public static final int resourceIdH3 = 2131429715;

  public static final int resourceIdH4 = 2131430572;

  public static final int resourceIdI = 2131427694;

  public static final int resourceIdI0 = 2131428126;

  public static final int resourceIdI1 = 2131428638;

  public static final int resourceIdI2 = 2131429412;

  public static final int resourceIdI3 = 2131429731;

  public static final int resourceIdI4 = 2131430573;

  public static final int resourceIdJ = 2131427695;

  public static final int resourceIdJ0 = 2131428127;

  public static final int resourceIdJ1 = 2131428649;

  public static final int resourceIdJ2 = 2131429416;

  public static final int resourceIdJ3 = 2131429738;

  public static final int resourceIdJ4 = 2131430574;

  public static final int resourceIdK = 2131427696;

  public static final int resourceIdK0 = 2131428128;

  public static final int resourceIdK1 = 2131428655;

  public static final int resourceIdK2 = 2131429418;

  public static final int resourceIdK3 = 2131429742;

  public static final int resourceIdK4 = 2131430575;

  public static final int resourceIdL = 2131427736;

  public static final int resourceIdL0 = 2131428129;

  public static final int resourceIdL1 = 2131428672;

  public static final int resourceIdL2 = 2131429422;

  public static final int resourceIdL3 = 2131429803;

  public static final int resourceIdL4 = 2131430576;

  public static final int resourceIdM = 2131427737;

  public static final int resourceIdM0 = 2131428130;

  public static final int resourceIdM1 = 2131428673;

  public static final int resourceIdM2 = 2131429423;

  public static final int resourceIdM3 = 2131429839;

  public static final int resourceIdM4 = 2131430577;

  public static final int resourceIdN = 2131427764;

  public static final int resourceIdN0 = 2131428131;

  public static final int resourceIdN1 = 2131428689;

  public static final int resourceIdN2 = 2131429434;

  public static final int resourceIdN3 = 2131429863;

  public static final int resourceIdN4 = 2131430578;

  public static final int resourceIdO = 2131427788;

  public static final int resourceIdO0 = 2131428132;

  public static final int resourceIdO1 = 2131428693;

  public static final int resourceIdO2 = 2131429442;

  public static final int resourceIdO3 = 2131429866;

  public static final int resourceIdO4 = 2131430591;

  public static final int resourceIdP = 2131427807;

  public static final int resourceIdP0 = 2131428133;

  public static final int resourceIdP1 = 2131428716;

  public static final int resourceIdP2 = 2131429443;

  public static final int resourceIdP3 = 2131429868;

  public static final int resourceIdP4 = 2131430602;

  public static final int resourceIdQ = 2131427860;

  public static final int resourceIdQ0 = 2131428144;

  public static final int resourceIdQ1 = 2131428717;

  public static final int resourceIdQ2 = 2131429445;

  public static final int resourceIdQ3 = 2131429936;

  public static final int resourceIdQ4 = 2131430603;

  public static final int resourceIdR = 2131427861;

  public static final int resourceIdR0 = 2131428169;

  public static final int resourceIdR1 = 2131428745;

  public static final int resourceIdR2 = 2131429446;

  public static final int resourceIdR3 = 2131429937;

  public static final int resourceIdR4 = 2131430605;

  public static final int resourceIdS = 2131427862;

  public static final int resourceIdS0 = 2131428197;

  public static final int resourceIdS1 = 2131428750;

  public static final int resourceIdS2 = 2131429457;

  public static final int resourceIdS3 = 2131430029;

  public static final int resourceIdS4 = 2131430614;

  public static final int resourceIdT = 2131427863;

  public static final int resourceIdT0 = 2131428205;

  public static final int resourceIdT1 = 2131428759;

  public static final int resourceIdT2 = 2131429464;

  public static final int resourceIdT3 = 2131430031;

  public static final int resourceIdT4 = 2131430656;

  public static final int resourceIdU = 2131427867;

  public static final int resourceIdU0 = 2131428209;

  public static final int resourceIdU1 = 2131428760;

  public static final int resourceIdU2 = 2131429470;

  public static final int resourceIdU3 = 2131430045;

  public static final int resourceIdU4 = 2131430657;

  public static final int resourceIdV = 2131427868;

  public static final int resourceIdV0 = 2131428210;

  public static final int resourceIdV1 = 2131428774;

  public static final int resourceIdV2 = 2131429471;

  public static final int resourceIdV3 = 2131430046;

  public static final int resourceIdV4 = 2131430665;

  public static final int resourceIdW = 2131427869;

  public static final int resourceIdW0 = 2131428211;

  public static final int resourceIdW1 = 2131428780;

  public static final int resourceIdW2 = 2131429502;

  public static final int resourceIdW3 = 2131430080;

  public static final int resourceIdW4 = 2131430667;

  public static final int resourceIdX = 2131427872;

  public static final int resourceIdX0 = 2131428212;

  public static final int resourceIdX1 = 2131428814;

  public static final int resourceIdX2 = 2131429511;

  public static final int resourceIdX3 = 2131430095;

  public static final int resourceIdX4 = 2131430677;

  public static final int resourceIdY = 2131427876;

  public static final int resourceIdY0 = 2131428213;

  public static final int resourceIdY1 = 2131428816;

  public static final int resourceIdY2 = 2131429512;

  public static final int resourceIdY3 = 2131430096;

  public static final int resourceIdY4 = 2131430688;

  /**
   * resourceIdZ and its digit variants close each uppercase column, so each Z value sits just
   * below the next lowercase start: 2131427887 below 2131427893, 2131428214 below 2131428215,
   * 2131428817 below 2131428853, 2131429560 below 2131429562, 2131430098 below 2131430142 and
   * 2131430689 below 2131430690.
   */
  public static final int resourceIdZ = 2131427887;

  public static final int resourceIdZ0 = 2131428214;

  public static final int resourceIdZ1 = 2131428817;

  public static final int resourceIdZ2 = 2131429560;

  public static final int resourceIdZ3 = 2131430098;

  public static final int resourceIdZ4 = 2131430689;

  /**
   * The lowercase members without a digit hold the smallest values. They run from 2131427515 here,
   * the lowest in the class, to 2131427623 at resourceIdLowerZ. Q through Z are the ten
   * consecutive values 2131427614 to 2131427623, and resourceIdA follows at 2131427624, so this
   * column leads straight into the uppercase one.
   */
  public static final int resourceIdLowerA = 2131427515;

  /**
   * The lowercase digit-0 values run from 2131427893 to 2131428117, starting six above
   * resourceIdZ. The early letters are spread out, with F0 at 2131428001 and I0 at 2131428070.
   * From K0 onward the values climb by one per letter, from 2131428102 to Z0 at 2131428117, and
   * carry on into resourceIdA0.
   */
  public static final int resourceIdLowerA0 = 2131427893;

  /**
   * The lowercase digit-1 values run from 2131428215 to 2131428512, starting one above
   * resourceIdZ0. A1 and B1 are adjacent, and M1 through R1 are the six consecutive values
   * 2131428308 to 2131428313. After that the column widens, with U1 at 2131428418 and Y1 at
   * 2131428504 before Z1.
   */
  public static final int resourceIdLowerA1 = 2131428215;

  /**
   * The lowercase digit-2 values run from 2131428853 to 2131429376. L2, M2 and N2 are consecutive
   * at 2131429234 to 2131429236. W2 through Z2 end the column at 2131429373 to 2131429376, one
   * below resourceIdA2.
   */
  public static final int resourceIdLowerA2 = 2131428853;

  /**
   * The lowercase digit-3 values form the tightest column, with 26 members between 2131429562 and
   * 2131429624. F3 through L3 are consecutive from 2131429603, and M3 through Z3 run from
   * 2131429611 to 2131429624. Within that stretch only 2131429610 is skipped, between L3 and M3.
   */
  public static final int resourceIdLowerA3 = 2131429562;

  /**
   * The lowercase digit-4 values run from 2131430142 to 2131430471, starting 44 above
   * resourceIdZ3. The runs of consecutive values are A4 and B4 at 2131430142 and 2131430143, D4
   * through H4 at 2131430181 to 2131430185, O4 through Q4 at 2131430360 to 2131430362, and W4
   * through Y4 at 2131430407 to 2131430409.
   */
  public static final int resourceIdLowerA4 = 2131430142;

  /**
   * Only A and B have a lowercase digit-5 member. These two come after resourceIdZ4 and are the
   * largest values, so the class tops out at 2131430691 with resourceIdLowerB5.
   */
  public static final int resourceIdLowerA5 = 2131430690;

  public static final int resourceIdLowerB = 2131427516;

  public static final int resourceIdLowerB0 = 2131427899;

  public static final int resourceIdLowerB1 = 2131428216;

  public static final int resourceIdLowerB2 = 2131428877;

  public static final int resourceIdLowerB3 = 2131429563;

  public static final int resourceIdLowerB4 = 2131430143;

  public static final int resourceIdLowerB5 = 2131430691;

  public static final int resourceIdLowerC = 2131427520;

  public static final int resourceIdLowerC0 = 2131427936;

  public static final int resourceIdLowerC1 = 2131428223;

  public static final int resourceIdLowerC2 = 2131428879;

  public static final int resourceIdLowerC3 = 2131429577;

  public static final int resourceIdLowerC4 = 2131430161;

  public static final int resourceIdLowerD = 2131427523;

  public static final int resourceIdLowerD0 = 2131427937;

  public static final int resourceIdLowerD1 = 2131428224;

  public static final int resourceIdLowerD2 = 2131428948;

  public static final int resourceIdLowerD3 = 2131429586;

  public static final int resourceIdLowerD4 = 2131430181;

  public static final int resourceIdLowerE = 2131427528;

  public static final int resourceIdLowerE0 = 2131427946;

  public static final int resourceIdLowerE1 = 2131428242;

  public static final int resourceIdLowerE2 = 2131428993;

  public static final int resourceIdLowerE3 = 2131429601;

  public static final int resourceIdLowerE4 = 2131430182;

  public static final int resourceIdLowerF = 2131427529;

  public static final int resourceIdLowerF0 = 2131428001;

  public static final int resourceIdLowerF1 = 2131428243;

  public static final int resourceIdLowerF2 = 2131429018;

  public static final int resourceIdLowerF3 = 2131429603;

  public static final int resourceIdLowerF4 = 2131430183;

  public static final int resourceIdLowerG = 2131427530;

  public static final int resourceIdLowerG0 = 2131428005;

  public static final int resourceIdLowerG1 = 2131428251;

  public static final int resourceIdLowerG2 = 2131429020;

  public static final int resourceIdLowerG3 = 2131429604;

  public static final int resourceIdLowerG4 = 2131430184;

  public static final int resourceIdLowerH = 2131427535;

  public static final int resourceIdLowerH0 = 2131428014;

  public static final int resourceIdLowerH1 = 2131428252;

  public static final int resourceIdLowerH2 = 2131429091;

  public static final int resourceIdLowerH3 = 2131429605;

  public static final int resourceIdLowerH4 = 2131430185;

  public static final int resourceIdLowerI = 2131427536;

  public static final int resourceIdLowerI0 = 2131428070;

  public static final int resourceIdLowerI1 = 2131428256;

  public static final int resourceIdLowerI2 = 2131429105;

  public static final int resourceIdLowerI3 = 2131429606;

  public static final int resourceIdLowerI4 = 2131430246;

  public static final int resourceIdLowerJ = 2131427545;

  public static final int resourceIdLowerJ0 = 2131428082;

  public static final int resourceIdLowerJ1 = 2131428282;

  public static final int resourceIdLowerJ2 = 2131429203;

  public static final int resourceIdLowerJ3 = 2131429607;

  public static final int resourceIdLowerJ4 = 2131430260;

  public static final int resourceIdLowerK = 2131427553;

  public static final int resourceIdLowerK0 = 2131428102;

  public static final int resourceIdLowerK1 = 2131428283;

  public static final int resourceIdLowerK2 = 2131429222;

  public static final int resourceIdLowerK3 = 2131429608;

  public static final int resourceIdLowerK4 = 2131430286;

  public static final int resourceIdLowerL = 2131427556;

  public static final int resourceIdLowerL0 = 2131428103;

  public static final int resourceIdLowerL1 = 2131428306;

  public static final int resourceIdLowerL2 = 2131429234;

  public static final int resourceIdLowerL3 = 2131429609;

  public static final int resourceIdLowerL4 = 2131430298;

  public static final int resourceIdLowerM = 2131427559;

  public static final int resourceIdLowerM0 = 2131428104;

  public static final int resourceIdLowerM1 = 2131428308;

  public static final int resourceIdLowerM2 = 2131429235;

  public static final int resourceIdLowerM3 = 2131429611;

  public static final int resourceIdLowerM4 = 2131430300;

  public static final int resourceIdLowerN = 2131427561;

  public static final int resourceIdLowerN0 = 2131428105;

  public static final int resourceIdLowerN1 = 2131428309;

  public static final int resourceIdLowerN2 = 2131429236;

  public static final int resourceIdLowerN3 = 2131429612;

  public static final int resourceIdLowerN4 = 2131430321;

  public static final int resourceIdLowerO = 2131427567;

  public static final int resourceIdLowerO0 = 2131428106;

  public static final int resourceIdLowerO1 = 2131428310;

  public static final int resourceIdLowerO2 = 2131429238;

  public static final int resourceIdLowerO3 = 2131429613;

  public static final int resourceIdLowerO4 = 2131430360;

  public static final int resourceIdLowerP = 2131427589;

  public static final int resourceIdLowerP0 = 2131428107;

  public static final int resourceIdLowerP1 = 2131428311;

  public static final int resourceIdLowerP2 = 2131429258;

  public static final int resourceIdLowerP3 = 2131429614;

  public static final int resourceIdLowerP4 = 2131430361;

  public static final int resourceIdLowerQ = 2131427614;

  public static final int resourceIdLowerQ0 = 2131428108;

  public static final int resourceIdLowerQ1 = 2131428312;

  public static final int resourceIdLowerQ2 = 2131429265;

  public static final int resourceIdLowerQ3 = 2131429615;

  public static final int resourceIdLowerQ4 = 2131430362;

  public static final int resourceIdLowerR = 2131427615;

  public static final int resourceIdLowerR0 = 2131428109;

  public static final int resourceIdLowerR1 = 2131428313;

  public static final int resourceIdLowerR2 = 2131429266;

  public static final int resourceIdLowerR3 = 2131429616;

  public static final int resourceIdLowerR4 = 2131430369;

  public static final int resourceIdLowerS = 2131427616;

  public static final int resourceIdLowerS0 = 2131428110;

  public static final int resourceIdLowerS1 = 2131428341;

  public static final int resourceIdLowerS2 = 2131429270;

  public static final int resourceIdLowerS3 = 2131429617;

  public static final int resourceIdLowerS4 = 2131430373;

  public static final int resourceIdLowerT = 2131427617;

  public static final int resourceIdLowerT0 = 2131428111;

  public static final int resourceIdLowerT1 = 2131428342;

  public static final int resourceIdLowerT2 = 2131429338;

  public static final int resourceIdLowerT3 = 2131429618;

  public static final int resourceIdLowerT4 = 2131430376;

  public static final int resourceIdLowerU = 2131427618;

  public static final int resourceIdLowerU0 = 2131428112;

  public static final int resourceIdLowerU1 = 2131428418;

  public static final int resourceIdLowerU2 = 2131429339;

  public static final int resourceIdLowerU3 = 2131429619;

  public static final int resourceIdLowerU4 = 2131430380;

  public static final int resourceIdLowerV = 2131427619;

  public static final int resourceIdLowerV0 = 2131428113;

  public static final int resourceIdLowerV1 = 2131428430;

  public static final int resourceIdLowerV2 = 2131429343;

  public static final int resourceIdLowerV3 = 2131429620;

  public static final int resourceIdLowerV4 = 2131430400;

  public static final int resourceIdLowerW = 2131427620;

  public static final int resourceIdLowerW0 = 2131428114;

  public static final int resourceIdLowerW1 = 2131428431;

  public static final int resourceIdLowerW2 = 2131429373;

  public static final int resourceIdLowerW3 = 2131429621;

  public static final int resourceIdLowerW4 = 2131430407;

  public static final int resourceIdLowerX = 2131427621;

  public static final int resourceIdLowerX0 = 2131428115;

  public static final int resourceIdLowerX1 = 2131428463;

  public static final int resourceIdLowerX2 = 2131429374;

  public static final int resourceIdLowerX3 = 2131429622;

  public static final int resourceIdLowerX4 = 2131430408;

  public static final int resourceIdLowerY = 2131427622;

  public static final int resourceIdLowerY0 = 2131428116;

  public static final int resourceIdLowerY1 = 2131428504;

  public static final int resourceIdLowerY2 = 2131429375;

  public static final int resourceIdLowerY3 = 2131429623;

  public static final int resourceIdLowerY4 = 2131430409;

  /**
   * resourceIdLowerZ and its digit variants close each lowercase column and sit below the
   * uppercase start for the same digit: 2131427623 against 2131427624, 2131428117 against
   * 2131428118, 2131428512 against 2131428517, 2131429376 against 2131429377, 2131429624 against
   * 2131429654, and 2131430471 against 2131430475.
   */
  public static final int resourceIdLowerZ = 2131427623;

  public static final int resourceIdLowerZ0 = 2131428117;

  public static final int resourceIdLowerZ1 = 2131428512;

  public static final int resourceIdLowerZ2 = 2131429376;

  public static final int resourceIdLowerZ3 = 2131429624;

  public static final int resourceIdLowerZ4 = 2131430471;

    // Members that callers name; each points at the R entry named for what it is.
    public static final int addTagButton = com.elnevia.cjbem.pos.R.id.add_tag_button;
    /**
     * This member and every named one around it copy the R.id field whose name is its own written
     * in snake case, for example appBarLayout from app_bar_layout. Their values therefore follow
     * that generated class rather than being fixed here, and the ascending order of the literals
     * above does not cover them.
     */
    public static final int appBarLayout = com.elnevia.cjbem.pos.R.id.app_bar_layout;
    public static final int backgroundView = com.elnevia.cjbem.pos.R.id.background_view;
    public static final int bannerImage = com.elnevia.cjbem.pos.R.id.banner_image;
    public static final int bottomContainer = com.elnevia.cjbem.pos.R.id.bottom_container;
    public static final int bottomNavigation = com.elnevia.cjbem.pos.R.id.bottom_navigation;
    public static final int buttonTextInput = com.elnevia.cjbem.pos.R.id.button_text_input;
    public static final int categoryLabel = com.elnevia.cjbem.pos.R.id.category_label;
    public static final int categoryTab = com.elnevia.cjbem.pos.R.id.category_tab;
    public static final int closeButton = com.elnevia.cjbem.pos.R.id.close_button;
    public static final int contentLayout = com.elnevia.cjbem.pos.R.id.content_layout;
    public static final int coordinatorLayout = com.elnevia.cjbem.pos.R.id.coordinator_layout;
    public static final int descriptionInput = com.elnevia.cjbem.pos.R.id.description_input;
    public static final int editItemButton = com.elnevia.cjbem.pos.R.id.edit_item_button;
    public static final int editTagsButton = com.elnevia.cjbem.pos.R.id.edit_tags_button;
    public static final int fragmentContainer = com.elnevia.cjbem.pos.R.id.fragment_container;
    public static final int frameContainer = com.elnevia.cjbem.pos.R.id.frame_container;
    public static final int frameOverlay = com.elnevia.cjbem.pos.R.id.frame_overlay;
    public static final int homeItemMoveDown = com.elnevia.cjbem.pos.R.id.home_item_move_down;
    public static final int homeItemMoveUp = com.elnevia.cjbem.pos.R.id.home_item_move_up;
    public static final int homeItemRemove = com.elnevia.cjbem.pos.R.id.home_item_remove;
    public static final int homeItemTitle = com.elnevia.cjbem.pos.R.id.home_item_title;
    public static final int iconImage = com.elnevia.cjbem.pos.R.id.icon_image;
    public static final int imageContainer = com.elnevia.cjbem.pos.R.id.image_container;
    public static final int inputField = com.elnevia.cjbem.pos.R.id.input_field;
    public static final int inputIcon = com.elnevia.cjbem.pos.R.id.input_icon;
    public static final int inputLayout = com.elnevia.cjbem.pos.R.id.input_layout;
    public static final int itemCategory = com.elnevia.cjbem.pos.R.id.item_category;
    public static final int itemDescription = com.elnevia.cjbem.pos.R.id.item_description;
    public static final int itemHeader = com.elnevia.cjbem.pos.R.id.item_header;
    public static final int itemImage = com.elnevia.cjbem.pos.R.id.item_image;
    public static final int itemLabel = com.elnevia.cjbem.pos.R.id.item_label;
    public static final int itemName = com.elnevia.cjbem.pos.R.id.item_name;
    public static final int itemPrice = com.elnevia.cjbem.pos.R.id.item_price;
    public static final int itemSpecialPrice = com.elnevia.cjbem.pos.R.id.item_special_price;
    public static final int itemStock = com.elnevia.cjbem.pos.R.id.item_stock;
    public static final int itemTab = com.elnevia.cjbem.pos.R.id.item_tab;
    public static final int linkTypeButton = com.elnevia.cjbem.pos.R.id.link_type_button;
    public static final int linkTypeContainer = com.elnevia.cjbem.pos.R.id.link_type_container;
    public static final int optionsList = com.elnevia.cjbem.pos.R.id.options_list;
    public static final int placeholderImage = com.elnevia.cjbem.pos.R.id.placeholder_image;
    public static final int publishSwitch = com.elnevia.cjbem.pos.R.id.publish_switch;
    public static final int saveButton = com.elnevia.cjbem.pos.R.id.save_button;
    public static final int searchImageButton = com.elnevia.cjbem.pos.R.id.search_image_button;
    public static final int selectedTagsList = com.elnevia.cjbem.pos.R.id.selected_tags_list;
    public static final int selectedValuesList = com.elnevia.cjbem.pos.R.id.selected_values_list;
    public static final int specialPriceInput = com.elnevia.cjbem.pos.R.id.special_price_input;
    public static final int tagInput = com.elnevia.cjbem.pos.R.id.tag_input;
    public static final int tagsList = com.elnevia.cjbem.pos.R.id.tags_list;
    public static final int titleInput = com.elnevia.cjbem.pos.R.id.title_input;
    public static final int toolbar = com.elnevia.cjbem.pos.R.id.toolbar;
    public static final int toolbarLayout = com.elnevia.cjbem.pos.R.id.toolbar_layout;
    public static final int toolbarTitle = com.elnevia.cjbem.pos.R.id.toolbar_title;
    public static final int urlInput = com.elnevia.cjbem.pos.R.id.url_input;
    public static final int urlLabel = com.elnevia.cjbem.pos.R.id.url_label;
    public static final int urlTab = com.elnevia.cjbem.pos.R.id.url_tab;
    // End of the members that callers name.
}
