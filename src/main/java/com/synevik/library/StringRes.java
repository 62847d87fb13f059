package com.synevik.library;

/**
 * Fixed int ids, each upper-case letter paired with a Variant id. Lower-case a through g carry a
 * third Alt id as well. The private constructor keeps the class from being instantiated.
 */
public final class StringRes {
    /**
     * These are compile-time constants, so javac copies each value into the classes that read it.
     * A changed value only reaches classes recompiled against this one.
     */
    public static final int resourceIdA = 2132083000;
    /**
     * Within each run (base, Variant, Alt) the values ascend in declaration order. Keep that
     * ordering when adding entries.
     */
    public static final int resourceIdAVariant = 2132084487;
    public static final int resourceIdB = 2132083002;
    public static final int resourceIdBVariant = 2132084488;
    public static final int resourceIdC = 2132083003;
    public static final int resourceIdCVariant = 2132084610;
    public static final int resourceIdD = 2132083005;
    public static final int resourceIdDVariant = 2132084615;
    public static final int resourceIdE = 2132083007;
    public static final int resourceIdEVariant = 2132084619;
    public static final int resourceIdF = 2132083010;
    public static final int resourceIdFVariant = 2132084620;
    public static final int resourceIdG = 2132083011;
    public static final int resourceIdGVariant = 2132084622;
    public static final int resourceIdH = 2132083012;
    public static final int resourceIdHVariant = 2132084623;
    public static final int resourceIdI = 2132083013;
    public static final int resourceIdIVariant = 2132084624;
    public static final int resourceIdJ = 2132083014;
    public static final int resourceIdJVariant = 2132084649;
    public static final int resourceIdK = 2132083015;
    public static final int resourceIdKVariant = 2132084779;
    public static final int resourceIdL = 2132083016;
    public static final int resourceIdLVariant = 2132084781;
    public static final int resourceIdM = 2132083017;
    public static final int resourceIdMVariant = 2132084783;
    public static final int resourceIdN = 2132083020;
    public static final int resourceIdNVariant = 2132084785;
    public static final int resourceIdO = 2132083025;
    public static final int resourceIdOVariant = 2132084786;
    public static final int resourceIdP = 2132083131;
    public static final int resourceIdPVariant = 2132084800;
    public static final int resourceIdQ = 2132083132;
    public static final int resourceIdQVariant = 2132084801;
    public static final int resourceIdR = 2132083144;
    public static final int resourceIdRVariant = 2132084802;
    public static final int resourceIdS = 2132083166;
    public static final int resourceIdSVariant = 2132084803;
    public static final int resourceIdT = 2132083231;
    public static final int resourceIdTVariant = 2132084804;
    public static final int resourceIdU = 2132083236;
    public static final int resourceIdUVariant = 2132084805;
    public static final int resourceIdV = 2132083238;
    public static final int resourceIdVVariant = 2132084838;
    public static final int resourceIdW = 2132083260;
    public static final int resourceIdWVariant = 2132084969;
    public static final int resourceIdX = 2132083261;
    public static final int resourceIdXVariant = 2132084992;
    public static final int resourceIdY = 2132083303;
    public static final int resourceIdYVariant = 2132085056;
    public static final int resourceIdZ = 2132083330;
    public static final int resourceIdZVariant = 2132085057;
    /**
     * Lower-case base ids form their own run below the upper-case ones, e.g. 2132082724 against
     * 2132083000.
     */
    public static final int resourceIdLowerA = 2132082724;
    /**
     * The lower-case Variant run ends at 2132084486, one below resourceIdAVariant at 2132084487.
     * The two Variant runs are therefore contiguous.
     */
    public static final int resourceIdLowerAVariant = 2132083456;
    public static final int resourceIdLowerAAlt = 2132085061;
    public static final int resourceIdLowerB = 2132082832;
    public static final int resourceIdLowerBVariant = 2132083459;
    public static final int resourceIdLowerBAlt = 2132085066;
    public static final int resourceIdLowerC = 2132082833;
    public static final int resourceIdLowerCVariant = 2132083460;
    public static final int resourceIdLowerCAlt = 2132085096;
    public static final int resourceIdLowerD = 2132082834;
    public static final int resourceIdLowerDVariant = 2132083484;
    public static final int resourceIdLowerDAlt = 2132085176;
    public static final int resourceIdLowerE = 2132082835;
    public static final int resourceIdLowerEVariant = 2132083510;
    public static final int resourceIdLowerEAlt = 2132085185;
    public static final int resourceIdLowerF = 2132082836;
    public static final int resourceIdLowerFVariant = 2132083513;
    public static final int resourceIdLowerFAlt = 2132085254;
    public static final int resourceIdLowerG = 2132082837;
    public static final int resourceIdLowerGVariant = 2132083515;
    public static final int resourceIdLowerGAlt = 2132085283;
    /**
     * From h onward the lower-case entries have no Alt id.
     */
    public static final int resourceIdLowerH = 2132082936;
    public static final int resourceIdLowerHVariant = 2132083985;
    public static final int resourceIdLowerI = 2132082959;
    public static final int resourceIdLowerIVariant = 2132084039;
    public static final int resourceIdLowerJ = 2132082963;
    public static final int resourceIdLowerJVariant = 2132084093;
    public static final int resourceIdLowerK = 2132082964;
    public static final int resourceIdLowerKVariant = 2132084251;
    public static final int resourceIdLowerL = 2132082977;
    public static final int resourceIdLowerLVariant = 2132084258;
    public static final int resourceIdLowerM = 2132082978;
    public static final int resourceIdLowerMVariant = 2132084267;
    public static final int resourceIdLowerN = 2132082979;
    public static final int resourceIdLowerNVariant = 2132084268;
    public static final int resourceIdLowerO = 2132082980;
    public static final int resourceIdLowerOVariant = 2132084281;
    public static final int resourceIdLowerP = 2132082981;
    public static final int resourceIdLowerPVariant = 2132084282;
    public static final int resourceIdLowerQ = 2132082982;
    public static final int resourceIdLowerQVariant = 2132084285;
    public static final int resourceIdLowerR = 2132082986;
    public static final int resourceIdLowerRVariant = 2132084303;
    public static final int resourceIdLowerS = 2132082987;
    public static final int resourceIdLowerSVariant = 2132084370;
    public static final int resourceIdLowerT = 2132082988;
    public static final int resourceIdLowerTVariant = 2132084396;
    public static final int resourceIdLowerU = 2132082989;
    public static final int resourceIdLowerUVariant = 2132084461;
    public static final int resourceIdLowerV = 2132082990;
    public static final int resourceIdLowerVVariant = 2132084482;
    public static final int resourceIdLowerW = 2132082994;
    public static final int resourceIdLowerWVariant = 2132084483;
    public static final int resourceIdLowerX = 2132082997;
    public static final int resourceIdLowerXVariant = 2132084484;
    public static final int resourceIdLowerY = 2132082998;
    public static final int resourceIdLowerYVariant = 2132084485;
    public static final int resourceIdLowerZ = 2132082999;
    public static final int resourceIdLowerZVariant = 2132084486;

    private StringRes() {
    }
}
