/*
 * Exposes storefront view ids as short-named int constants, each copied from one field of
 * ResourceIds2 when the class is initialized; it holds no methods.
 */
package com.synevik.library;

/**
 * The storefront screens' view ids under the short name its callers use. Each field hands on to its
 * twin in ResourceIds2, whose values are pinned in res/values/public.xml.
 */
public final class gt5 {
    /**
     * Names follow one rule: a lower-case name reads ResourceIds2's resourceIdLower plus the name
     * with its first letter upper-cased, and an upper-case name reads resourceId plus the name
     * unchanged, so d reads resourceIdLowerD and C reads resourceIdC.
     */
    public static final int d = ResourceIds2.resourceIdLowerD;
    public static final int i = ResourceIds2.resourceIdLowerI;
    public static final int j = ResourceIds2.resourceIdLowerJ;
    public static final int k = ResourceIds2.resourceIdLowerK;
    public static final int l = ResourceIds2.resourceIdLowerL;
    public static final int o = ResourceIds2.resourceIdLowerO;
    public static final int s = ResourceIds2.resourceIdLowerS;
    public static final int u = ResourceIds2.resourceIdLowerU;
    public static final int C = ResourceIds2.resourceIdC;
    public static final int E = ResourceIds2.resourceIdE;
    /**
     * From here every name ends in a digit and the fields are grouped by it, lower-case names
     * before upper-case ones, each in letter order; for example d0 reads resourceIdLowerD0 while
     * S0 reads resourceIdS0.
     */
    public static final int d0 = ResourceIds2.resourceIdLowerD0;
    public static final int f0 = ResourceIds2.resourceIdLowerF0;
    public static final int h0 = ResourceIds2.resourceIdLowerH0;
    public static final int S0 = ResourceIds2.resourceIdS0;
    /**
     * The group for digit 1 keeps the pattern: k1 and z1 take the lower-case form, G1 to X1 the
     * plain one.
     */
    public static final int k1 = ResourceIds2.resourceIdLowerK1;
    public static final int z1 = ResourceIds2.resourceIdLowerZ1;
    public static final int G1 = ResourceIds2.resourceIdG1;
    public static final int H1 = ResourceIds2.resourceIdH1;
    public static final int I1 = ResourceIds2.resourceIdI1;
    public static final int K1 = ResourceIds2.resourceIdK1;
    public static final int P1 = ResourceIds2.resourceIdP1;
    public static final int Q1 = ResourceIds2.resourceIdQ1;
    public static final int X1 = ResourceIds2.resourceIdX1;
    /**
     * In the group for digit 2, j2 to o2 take the lower-case form, as j2 reads resourceIdLowerJ2,
     * and G2 to T2 the plain one, as G2 reads resourceIdG2.
     */
    public static final int j2 = ResourceIds2.resourceIdLowerJ2;
    public static final int k2 = ResourceIds2.resourceIdLowerK2;
    public static final int l2 = ResourceIds2.resourceIdLowerL2;
    public static final int m2 = ResourceIds2.resourceIdLowerM2;
    public static final int n2 = ResourceIds2.resourceIdLowerN2;
    public static final int o2 = ResourceIds2.resourceIdLowerO2;
    public static final int G2 = ResourceIds2.resourceIdG2;
    public static final int H2 = ResourceIds2.resourceIdH2;
    public static final int K2 = ResourceIds2.resourceIdK2;
    public static final int S2 = ResourceIds2.resourceIdS2;
    public static final int T2 = ResourceIds2.resourceIdT2;
    /**
     * In the group for digit 3 only a3 and d3 take the lower-case form; H3 to U3 take the plain
     * one.
     */
    public static final int a3 = ResourceIds2.resourceIdLowerA3;
    public static final int d3 = ResourceIds2.resourceIdLowerD3;
    public static final int H3 = ResourceIds2.resourceIdH3;
    public static final int L3 = ResourceIds2.resourceIdL3;
    public static final int M3 = ResourceIds2.resourceIdM3;
    public static final int T3 = ResourceIds2.resourceIdT3;
    public static final int U3 = ResourceIds2.resourceIdU3;
    /**
     * The group for digit 4 ends the table with F4, U4 and W4 in the plain form; a new id needs
     * its ResourceIds2 twin named by the same rule.
     */
    public static final int a4 = ResourceIds2.resourceIdLowerA4;
    public static final int b4 = ResourceIds2.resourceIdLowerB4;
    public static final int c4 = ResourceIds2.resourceIdLowerC4;
    public static final int n4 = ResourceIds2.resourceIdLowerN4;
    public static final int o4 = ResourceIds2.resourceIdLowerO4;
    public static final int r4 = ResourceIds2.resourceIdLowerR4;
    public static final int v4 = ResourceIds2.resourceIdLowerV4;
    public static final int z4 = ResourceIds2.resourceIdLowerZ4;
    public static final int F4 = ResourceIds2.resourceIdF4;
    public static final int U4 = ResourceIds2.resourceIdU4;
    public static final int W4 = ResourceIds2.resourceIdW4;

    /**
     * Only the static fields are meant to be read, so the constructor is private.
     */
    private gt5() {
    }
}
