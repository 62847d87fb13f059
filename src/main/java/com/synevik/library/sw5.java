/*
 * Gives the sales counter's string ids short int names by copying StringRes constants one for one,
 * with no logic of its own. The names follow one rule: a lowercase letter reads
 * StringRes.resourceIdLower plus that letter, and an uppercase letter reads resourceId plus the
 * letter. A letter followed by 0 reads that letter's Variant twin, and a letter followed by 1
 * reads its Alt twin.
 */
package com.synevik.library;

/**
 * The sales counter's strings under the short name its callers use. Each field hands on to its
 * twin in StringRes, whose values are pinned in res/values/public.xml.
 */
public final class sw5 {
    /**
     * The lowercase letters run from a to y but skip i and r; adding one means adding a field that
     * reads its StringRes twin.
     */
    public static final int a = StringRes.resourceIdLowerA;
    public static final int b = StringRes.resourceIdLowerB;
    public static final int c = StringRes.resourceIdLowerC;
    public static final int d = StringRes.resourceIdLowerD;
    public static final int e = StringRes.resourceIdLowerE;
    public static final int f = StringRes.resourceIdLowerF;
    public static final int g = StringRes.resourceIdLowerG;
    public static final int h = StringRes.resourceIdLowerH;
    public static final int j = StringRes.resourceIdLowerJ;
    public static final int k = StringRes.resourceIdLowerK;
    public static final int l = StringRes.resourceIdLowerL;
    public static final int m = StringRes.resourceIdLowerM;
    public static final int n = StringRes.resourceIdLowerN;
    public static final int o = StringRes.resourceIdLowerO;
    public static final int p = StringRes.resourceIdLowerP;
    public static final int q = StringRes.resourceIdLowerQ;
    public static final int s = StringRes.resourceIdLowerS;
    public static final int t = StringRes.resourceIdLowerT;
    public static final int u = StringRes.resourceIdLowerU;
    public static final int v = StringRes.resourceIdLowerV;
    public static final int w = StringRes.resourceIdLowerW;
    public static final int x = StringRes.resourceIdLowerX;
    public static final int y = StringRes.resourceIdLowerY;
    /**
     * The uppercase block skips D, E, O, S, U, W and X; D and E appear only as D0 and E0 further
     * down.
     */
    public static final int A = StringRes.resourceIdA;
    public static final int B = StringRes.resourceIdB;
    public static final int C = StringRes.resourceIdC;
    public static final int F = StringRes.resourceIdF;
    public static final int G = StringRes.resourceIdG;
    public static final int H = StringRes.resourceIdH;
    public static final int I = StringRes.resourceIdI;
    public static final int J = StringRes.resourceIdJ;
    public static final int K = StringRes.resourceIdK;
    public static final int L = StringRes.resourceIdL;
    public static final int M = StringRes.resourceIdM;
    public static final int N = StringRes.resourceIdN;
    public static final int P = StringRes.resourceIdP;
    public static final int Q = StringRes.resourceIdQ;
    public static final int R = StringRes.resourceIdR;
    public static final int T = StringRes.resourceIdT;
    public static final int V = StringRes.resourceIdV;
    public static final int Y = StringRes.resourceIdY;
    public static final int Z = StringRes.resourceIdZ;
    /**
     * Lowercase letters with 0 read the Lower...Variant constants, so d0 reads a different
     * StringRes constant than d does.
     */
    public static final int d0 = StringRes.resourceIdLowerDVariant;
    public static final int f0 = StringRes.resourceIdLowerFVariant;
    public static final int g0 = StringRes.resourceIdLowerGVariant;
    public static final int k0 = StringRes.resourceIdLowerKVariant;
    /**
     * Uppercase letters with 0 read the plain Variant constants, so C0 and C read different
     * constants.
     */
    public static final int C0 = StringRes.resourceIdCVariant;
    public static final int D0 = StringRes.resourceIdDVariant;
    public static final int E0 = StringRes.resourceIdEVariant;
    public static final int F0 = StringRes.resourceIdFVariant;
    public static final int G0 = StringRes.resourceIdGVariant;
    public static final int H0 = StringRes.resourceIdHVariant;
    public static final int I0 = StringRes.resourceIdIVariant;
    public static final int K0 = StringRes.resourceIdKVariant;
    public static final int L0 = StringRes.resourceIdLVariant;
    public static final int M0 = StringRes.resourceIdMVariant;
    public static final int P0 = StringRes.resourceIdPVariant;
    public static final int X0 = StringRes.resourceIdXVariant;
    public static final int Y0 = StringRes.resourceIdYVariant;
    public static final int Z0 = StringRes.resourceIdZVariant;
    /**
     * The 1 suffix reads the Alt constants. a1, b1 and g1 are the only fields with it, and each
     * reads a different constant than a, b or g.
     */
    public static final int a1 = StringRes.resourceIdLowerAAlt;
    public static final int b1 = StringRes.resourceIdLowerBAlt;
    public static final int g1 = StringRes.resourceIdLowerGAlt;

    /**
     * Private, so the class is only a holder of constants and is never instantiated.
     */
    private sw5() {
    }
}
