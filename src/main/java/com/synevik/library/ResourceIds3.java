/*
 * Holds two kinds of fixed data: int fields whose values run from 0 to 66 and act as positions,
 * and int arrays of large values, each non-empty array listed in strictly increasing order. A
 * position means something only against the array it is used with, so the same small number recurs
 * under many names and must stay below that array's length. The class computes nothing and cannot
 * be instantiated. Its int fields are compile-time constants that the compiler copies into any
 * class reading them, while the arrays are created once, when this class is initialized.
 */
package com.synevik.library;

/**
 * Styleable attribute arrays and the attribute indices into them.
 */
public final class ResourceIds3 {
    /**
     * Every int field here is a constant variable in the Java sense: javac copies its value into
     * each class that reads it, so after a value changes those classes must be recompiled or they
     * keep using the old number. Reading such a field also does not start initialization of this
     * class, so using an index never forces the arrays below to be built. Equal numbers under
     * different names, such as A1 and C6 (both 4), are unrelated, since each may be meant for a
     * different array.
     */
    public static final int A1 = 4;
    public static final int A3 = 14;
    public static final int A6 = 2;
    public static final int A7 = 17;
    public static final int A8 = 26;
    public static final int B1 = 5;
    public static final int B3 = 15;
    public static final int B5 = 0;
    public static final int B6 = 3;
    public static final int B7 = 18;
    public static final int B8 = 27;
    public static final int C1 = 6;
    public static final int C3 = 16;
    public static final int C5 = 1;
    public static final int C6 = 4;
    public static final int C7 = 19;
    public static final int C8 = 28;
    public static final int D0 = 3;
    public static final int D2 = 0;
    public static final int D3 = 19;
    public static final int D4 = 0;
    public static final int D5 = 2;
    public static final int D6 = 5;
    public static final int D7 = 20;
    public static final int D8 = 29;
    public static final int E1 = 0;
    public static final int E2 = 1;
    public static final int E3 = 20;
    public static final int E4 = 1;
    public static final int E5 = 3;
    public static final int E6 = 6;
    public static final int E7 = 21;
    public static final int E8 = 30;
    /**
     * The bare capitals F to Q count 0 to 11 one step at a time, and S to Z count 1 to 8. R does
     * not appear as an int because R already names an array, and a class can have only one field
     * per name. Java names are case-sensitive, so L (6) and l (0) are separate fields with
     * unrelated values.
     */
    public static final int F = 0;
    public static final int F1 = 1;
    public static final int F2 = 2;
    public static final int F3 = 21;
    public static final int F5 = 4;
    public static final int F6 = 7;
    public static final int F7 = 22;
    public static final int F8 = 31;
    public static final int G = 1;
    /**
     * G0 through Z0 and then a1 through u1 count from 0 to 41 one step at a time, with one gap: r1
     * is 37 and s1 is 39, so no name in this run holds 38. For u1 to be in range, the array it is
     * used with needs at least 42 entries.
     */
    public static final int G0 = 0;
    public static final int G1 = 2;
    public static final int G4 = 0;
    public static final int G5 = 5;
    public static final int G6 = 8;
    public static final int G7 = 23;
    public static final int G8 = 32;
    public static final int H = 2;
    public static final int H0 = 1;
    public static final int H3 = 0;
    public static final int H4 = 1;
    public static final int H5 = 6;
    public static final int H6 = 9;
    public static final int H7 = 24;
    public static final int H8 = 33;
    public static final int I = 3;
    public static final int I0 = 2;
    public static final int I1 = 0;
    public static final int I3 = 1;
    public static final int I5 = 7;
    public static final int I7 = 25;
    public static final int I8 = 34;
    public static final int J = 4;
    public static final int J0 = 3;
    public static final int J1 = 1;
    public static final int J3 = 2;
    public static final int J5 = 8;
    public static final int J8 = 35;
    public static final int K = 5;
    public static final int K0 = 4;
    public static final int K4 = 0;
    public static final int K5 = 9;
    /**
     * K7 through U7 count 0 to 10, after which V7 is 12 and W7 is 14, leaving 11 and 13 without a
     * name in this run. Those two numbers do appear as u7 and w7, which sit in the separate run
     * starting at j7. Because every value is a plain literal, editing one never moves its
     * neighbours.
     */
    public static final int K7 = 0;
    public static final int K8 = 36;
    public static final int L = 6;
    public static final int L0 = 5;
    public static final int L1 = 0;
    public static final int L3 = 1;
    public static final int L4 = 1;
    public static final int L5 = 10;
    public static final int L7 = 1;
    public static final int L8 = 37;
    public static final int M = 7;
    public static final int M0 = 6;
    public static final int M1 = 1;
    public static final int M3 = 2;
    public static final int M4 = 2;
    public static final int M5 = 11;
    public static final int M6 = 0;
    public static final int M7 = 2;
    public static final int M8 = 38;
    public static final int N = 8;
    public static final int N0 = 7;
    public static final int N1 = 2;
    public static final int N3 = 3;
    public static final int N5 = 12;
    public static final int N6 = 1;
    public static final int N7 = 3;
    public static final int N8 = 39;
    public static final int O = 9;
    public static final int O0 = 8;
    public static final int O3 = 4;
    public static final int O4 = 0;
    public static final int O5 = 13;
    public static final int O6 = 2;
    public static final int O7 = 4;
    public static final int O8 = 40;
    public static final int P = 10;
    public static final int P0 = 9;
    public static final int P3 = 6;
    public static final int P4 = 1;
    public static final int P5 = 14;
    public static final int P6 = 3;
    public static final int P7 = 5;
    public static final int P8 = 41;
    public static final int Q = 11;
    public static final int Q0 = 10;
    public static final int Q3 = 7;
    public static final int Q4 = 2;
    public static final int Q5 = 15;
    public static final int Q6 = 4;
    public static final int Q7 = 6;
    public static final int Q8 = 42;
    public static final int R0 = 11;
    public static final int R3 = 8;
    public static final int R5 = 16;
    public static final int R6 = 5;
    public static final int R7 = 7;
    public static final int R8 = 43;
    public static final int S = 1;
    public static final int S0 = 12;
    public static final int S3 = 9;
    public static final int S4 = 0;
    public static final int S5 = 17;
    public static final int S6 = 6;
    public static final int S7 = 8;
    public static final int S8 = 44;
    public static final int T = 2;
    public static final int T0 = 13;
    public static final int T4 = 1;
    public static final int T5 = 18;
    public static final int T6 = 7;
    public static final int T7 = 9;
    public static final int T8 = 45;
    public static final int U = 3;
    public static final int U0 = 14;
    public static final int U3 = 0;
    public static final int U5 = 19;
    public static final int U6 = 8;
    public static final int U7 = 10;
    public static final int U8 = 46;
    public static final int V = 4;
    public static final int V0 = 15;
    public static final int V2 = 0;
    public static final int V3 = 1;
    public static final int V5 = 20;
    public static final int V6 = 9;
    public static final int V7 = 12;
    public static final int V8 = 47;
    public static final int W = 5;
    public static final int W0 = 16;
    public static final int W2 = 1;
    public static final int W3 = 2;
    public static final int W5 = 21;
    public static final int W7 = 14;
    public static final int W8 = 48;
    public static final int X = 6;
    public static final int X0 = 17;
    public static final int X3 = 3;
    public static final int X5 = 22;
    public static final int X8 = 49;
    public static final int Y = 7;
    public static final int Y0 = 18;
    public static final int Y3 = 4;
    public static final int Y5 = 23;
    public static final int Y7 = 0;
    public static final int Y8 = 50;
    public static final int Z = 8;
    public static final int Z0 = 19;
    public static final int Z2 = 0;
    public static final int Z3 = 5;
    public static final int Z5 = 24;
    public static final int Z8 = 51;
    public static final int a1 = 20;
    public static final int a3 = 1;
    public static final int a4 = 6;
    public static final int a6 = 25;
    /**
     * a8 through z8, then A8 through Z8, then a9 through m9 count 0 up to 66 one step at a time,
     * except that e9 is 56 and f9 is 59, so 57 and 58 are skipped. That gives 65 names for 67
     * positions, so an array indexed through this run would have no named index for its entries at
     * 57 and 58.
     */
    public static final int a8 = 0;
    public static final int a9 = 52;
    public static final int b1 = 21;
    public static final int b3 = 2;
    public static final int b4 = 7;
    public static final int b6 = 26;
    public static final int b8 = 1;
    public static final int b9 = 53;
    public static final int c0 = 0;
    public static final int c1 = 22;
    public static final int c3 = 3;
    public static final int c4 = 8;
    public static final int c6 = 27;
    public static final int c8 = 2;
    public static final int c9 = 54;
    public static final int d0 = 1;
    public static final int d1 = 23;
    public static final int d2 = 0;
    public static final int d4 = 9;
    /**
     * B5 through c6 count 0 to 27, then d6 jumps to 30 and the run continues up to h6 at 34, so
     * positions 28 and 29 have no name in this run. Any array read with h6 needs at least 35
     * entries.
     */
    public static final int d6 = 30;
    public static final int d7 = 0;
    public static final int d8 = 3;
    public static final int d9 = 55;
    public static final int e1 = 24;
    public static final int e2 = 1;
    public static final int e6 = 31;
    public static final int e8 = 4;
    public static final int e9 = 56;
    public static final int f0 = 0;
    public static final int f1 = 25;
    public static final int f3 = 0;
    public static final int f4 = 0;
    public static final int f5 = 0;
    public static final int f6 = 32;
    public static final int f7 = 0;
    public static final int f8 = 5;
    /**
     * f9 marks the gap after e9. Adding a name for 57 or 58 would not disturb the others.
     * Inserting a value into an array, however, shifts every later entry up by one, so each index
     * at or above the insertion point would also have to grow by one to keep pointing at the same
     * value.
     */
    public static final int f9 = 59;
    public static final int g0 = 1;
    public static final int g1 = 26;
    public static final int g2 = 0;
    public static final int g3 = 1;
    public static final int g4 = 1;
    public static final int g5 = 1;
    public static final int g6 = 33;
    public static final int g7 = 1;
    public static final int g8 = 6;
    public static final int g9 = 60;
    public static final int h0 = 2;
    public static final int h1 = 27;
    public static final int h2 = 1;
    public static final int h3 = 2;
    public static final int h4 = 2;
    public static final int h5 = 2;
    public static final int h6 = 34;
    public static final int h7 = 2;
    public static final int h8 = 7;
    public static final int h9 = 61;
    public static final int i0 = 3;
    public static final int i1 = 28;
    public static final int i2 = 2;
    public static final int i3 = 3;
    public static final int i4 = 3;
    public static final int i5 = 3;
    public static final int i8 = 8;
    public static final int i9 = 62;
    public static final int j0 = 4;
    public static final int j1 = 29;
    public static final int j2 = 3;
    public static final int j3 = 4;
    public static final int j4 = 4;
    public static final int j5 = 4;
    /**
     * j7 through z7 and then A7 through I7 count 0 to 25 with no gap: 26 names for 26 consecutive
     * positions. An array indexed by this run needs at least 26 entries for I7 to be valid.
     */
    public static final int j7 = 0;
    public static final int j8 = 9;
    public static final int j9 = 63;
    public static final int k0 = 5;
    public static final int k1 = 30;
    public static final int k2 = 4;
    public static final int k3 = 5;
    public static final int k4 = 5;
    public static final int k7 = 1;
    public static final int k8 = 10;
    public static final int k9 = 64;
    public static final int l = 0;
    public static final int l0 = 6;
    public static final int l1 = 31;
    public static final int l2 = 5;
    public static final int l4 = 6;
    public static final int l5 = 0;
    public static final int l7 = 2;
    public static final int l8 = 11;
    public static final int l9 = 65;
    public static final int m = 1;
    public static final int m0 = 7;
    public static final int m1 = 32;
    public static final int m2 = 6;
    public static final int m3 = 0;
    public static final int m4 = 7;
    public static final int m5 = 1;
    public static final int m7 = 3;
    public static final int m8 = 12;
    /**
     * 66 is the largest value of any int field here and 0 the smallest, so no index is negative.
     * m9 is in range only for an array of at least 67 entries; using it on a shorter one throws
     * ArrayIndexOutOfBoundsException rather than returning a value.
     */
    public static final int m9 = 66;
    public static final int n = 2;
    public static final int n0 = 8;
    public static final int n1 = 33;
    public static final int n2 = 7;
    public static final int n3 = 1;
    public static final int n4 = 11;
    public static final int n5 = 2;
    public static final int n7 = 4;
    public static final int n8 = 13;
    public static final int o = 3;
    public static final int o0 = 9;
    public static final int o1 = 34;
    public static final int o2 = 8;
    public static final int o3 = 2;
    public static final int o4 = 12;
    public static final int o5 = 3;
    public static final int o6 = 0;
    public static final int o7 = 5;
    public static final int o8 = 14;
    public static final int o9 = 0;
    public static final int p = 4;
    public static final int p0 = 10;
    public static final int p1 = 35;
    public static final int p2 = 9;
    public static final int p3 = 3;
    public static final int p5 = 4;
    public static final int p7 = 6;
    public static final int p8 = 15;
    public static final int p9 = 1;
    public static final int q = 5;
    public static final int q0 = 11;
    public static final int q1 = 36;
    public static final int q2 = 10;
    public static final int q3 = 4;
    public static final int q4 = 0;
    public static final int q5 = 5;
    public static final int q7 = 7;
    public static final int q8 = 16;
    public static final int q9 = 2;
    public static final int r = 6;
    public static final int r0 = 12;
    public static final int r1 = 37;
    public static final int r2 = 11;
    public static final int r3 = 5;
    public static final int r4 = 1;
    public static final int r5 = 6;
    public static final int r7 = 8;
    public static final int r8 = 17;
    public static final int s = 7;
    public static final int s0 = 13;
    public static final int s1 = 39;
    public static final int s2 = 12;
    public static final int s3 = 6;
    public static final int s4 = 2;
    public static final int s5 = 7;
    public static final int s7 = 9;
    public static final int s8 = 18;
    public static final int t0 = 14;
    public static final int t1 = 40;
    public static final int t2 = 15;
    public static final int t3 = 7;
    public static final int t4 = 3;
    public static final int t5 = 8;
    public static final int t6 = 0;
    public static final int t7 = 10;
    public static final int t8 = 19;
    public static final int u0 = 15;
    public static final int u1 = 41;
    public static final int u2 = 16;
    public static final int u3 = 8;
    public static final int u4 = 4;
    public static final int u5 = 9;
    public static final int u7 = 11;
    public static final int u8 = 20;
    public static final int v = 0;
    public static final int v0 = 16;
    public static final int v3 = 9;
    public static final int v4 = 6;
    public static final int v5 = 10;
    public static final int v6 = 0;
    public static final int v7 = 12;
    public static final int v8 = 21;
    public static final int w = 1;
    public static final int w0 = 17;
    public static final int w1 = 0;
    public static final int w2 = 0;
    public static final int w3 = 10;
    public static final int w4 = 7;
    public static final int w5 = 11;
    public static final int w7 = 13;
    public static final int w8 = 22;
    public static final int x = 2;
    public static final int x0 = 18;
    public static final int x1 = 1;
    public static final int x3 = 11;
    public static final int x4 = 8;
    public static final int x5 = 12;
    public static final int x7 = 14;
    public static final int x8 = 23;
    public static final int y0 = 19;
    public static final int y1 = 2;
    public static final int y2 = 0;
    public static final int y3 = 12;
    public static final int y4 = 9;
    public static final int y5 = 13;
    public static final int y6 = 0;
    public static final int y7 = 15;
    public static final int y8 = 24;
    public static final int z0 = 20;
    public static final int z1 = 3;
    public static final int z2 = 1;
    public static final int z3 = 13;
    public static final int z4 = 10;
    public static final int z6 = 1;
    public static final int z7 = 16;
    public static final int z8 = 25;
    /**
     * Because the entries rise strictly, a value's position equals the count of smaller entries in
     * the same array. For example, 2130969067 has twelve smaller values before it here, so it sits
     * at 12. The same value is at 3 in k and at 0 in a2, which is why an index is valid only for
     * the array it was counted in. a holds 29 entries, so its positions run 0 to 28.
     */
    public static final int[] a = {2130968663, 2130968670, 2130968671, 2130968957, 2130968958, 2130968959, 2130968960, 2130968961,
            2130968962, 2130969003, 2130969026, 2130969027, 2130969067, 2130969264, 2130969271, 2130969280,
            2130969281, 2130969285, 2130969311, 2130969333, 2130969482, 2130969671, 2130969763, 2130969772,
            2130969773, 2130969948, 2130969952, 2130970087, 2130970101};
    /**
     * b and c each hold a single value, so 0 is their only valid position and any other index
     * throws ArrayIndexOutOfBoundsException. Several arrays below, such as A0, a2 and l6, are also
     * one entry long.
     */
    public static final int[] b = {16842931};
    public static final int[] c = {16843071};
    /**
     * d has length zero: no index is valid for it, and a loop over it does nothing. d and y are
     * two distinct empty arrays, created by separate new expressions, so d == y is false while
     * java.util.Arrays.equals(d, y) is true. Code that tells arrays apart by identity sees them as
     * different.
     */
    public static final int[] d = new int[0];
    /**
     * e shares five of its six values with a, yet 2130969264 sits at position 3 here and at 13 in
     * a, because e leaves out the values that lie between them in a. Its one value not found in a,
     * 2130968893, is at position 2.
     */
    public static final int[] e = {2130968663, 2130968670, 2130968893, 2130969264, 2130969952, 2130970101};
    public static final int[] f = {2130969096, 2130969317};
    /**
     * final fixes which array each field refers to, not the elements inside it. Every reader of g
     * gets this same instance, so an element written through any reference to it changes what all
     * other readers see afterwards.
     */
    public static final int[] g = {16842994, 2130968726, 2130968729, 2130969469, 2130969470, 2130969666, 2130969867, 2130969873};
    public static final int[] h = {16843036, 16843156, 16843157, 16843158, 16843532, 16843533};
    public static final int[] i = {16842960, 16843161};
    public static final int[] j = {16843161, 16843849, 16843850, 16843851};
    public static final int[] k = {16842964, 16843919, 16844096, 2130969067, 2130969097, 2130969450, 2130969451, 2130969938};
    public static final int[] t = {2130969929, 2130969930, 2130969934, 2130969935};
    public static final int[] u = {2130969445, 2130969446, 2130969447};
    public static final int[] y = new int[0];
    public static final int[] z = {16843033, 2130969918, 2130970085, 2130970086};
    public static final int[] A = {16843074, 2130970081, 2130970082, 2130970083};
    /**
     * 16842804 opens B, C, F0, N4, n9 and s9, each time at position 0, since it is the smallest
     * value in each of them. In B the remaining six values follow at positions 1 to 6.
     */
    public static final int[] B = {16842804, 16843117, 16843118, 16843119, 16843120, 16843666, 16843667};
    public static final int[] C = {16842804, 2130968643, 2130968644, 2130968645, 2130968646, 2130968647, 2130969045, 2130969046,
            2130969047, 2130969048, 2130969050, 2130969051, 2130969052, 2130969053, 2130969071, 2130969135,
            2130969179, 2130969189, 2130969360, 2130969453, 2130969997, 2130970053};
    /**
     * D holds 127 entries at positions 0 to 126, so most of its positions lie beyond 66, the
     * largest value any int field here holds. Its first two values are below 17 million and the
     * rest are above 2.13 billion. The same holds in every array here that has both sizes, because
     * the increasing order puts all the smaller values first.
     */
    public static final int[] D = {16842839, 16842926, 2130968579, 2130968580, 2130968581, 2130968582, 2130968583, 2130968584,
            2130968585, 2130968586, 2130968587, 2130968588, 2130968589, 2130968590, 2130968591, 2130968593,
            2130968594, 2130968595, 2130968596, 2130968597, 2130968598, 2130968599, 2130968600, 2130968601,
            2130968602, 2130968603, 2130968604, 2130968605, 2130968606, 2130968607, 2130968608, 2130968609,
            2130968610, 2130968611, 2130968616, 2130968618, 2130968619, 2130968620, 2130968621, 2130968642,
            2130968699, 2130968718, 2130968719, 2130968720, 2130968721, 2130968722, 2130968731, 2130968732,
            2130968839, 2130968850, 2130968906, 2130968907, 2130968908, 2130968910, 2130968911, 2130968912,
            2130968913, 2130968931, 2130968933, 2130968944, 2130968972, 2130969023, 2130969024, 2130969025,
            2130969032, 2130969037, 2130969057, 2130969058, 2130969061, 2130969062, 2130969063, 2130969280,
            2130969304, 2130969465, 2130969466, 2130969467, 2130969468, 2130969471, 2130969472, 2130969473,
            2130969474, 2130969475, 2130969476, 2130969477, 2130969478, 2130969479, 2130969699, 2130969700,
            2130969701, 2130969762, 2130969764, 2130969780, 2130969782, 2130969783, 2130969784, 2130969814,
            2130969818, 2130969819, 2130969820, 2130969903, 2130969904, 2130969961, 2130970020, 2130970022,
            2130970023, 2130970024, 2130970026, 2130970027, 2130970028, 2130970029, 2130970041, 2130970042,
            2130970104, 2130970105, 2130970108, 2130970109, 2130970172, 2130970207, 2130970208, 2130970209,
            2130970210, 2130970211, 2130970212, 2130970213, 2130970214, 2130970215, 2130970216};
    /**
     * E has 12 entries, so its positions run 0 to 11 and its last value, 2130970171, is at 11; any
     * index of 12 or more falls outside it.
     */
    public static final int[] E = {2130968664, 2130968674, 2130968675, 2130968677, 2130968678, 2130968679, 2130969282, 2130969283,
            2130969550, 2130969679, 2130970170, 2130970171};
    public static final int[] R = {16843065, 2130969269, 2130969312, 2130969597, 2130969857, 2130969859, 2130970117, 2130970120,
            2130970125};
    public static final int[] a0 = {2130968672, 2130969067, 2130969114, 2130969115, 2130969116, 2130969117, 2130969118, 2130969119,
            2130969120, 2130969272, 2130969591, 2130969670, 2130969692, 2130969694, 2130969695, 2130969797};
    public static final int[] b0 = {16843072, 2130969327};
    public static final int[] e0 = {16843039, 16843040, 16843840, 2130968672, 2130968686, 2130968687, 2130968688, 2130968689,
            2130968690, 2130968692, 2130968693, 2130968694, 2130969197, 2130969488, 2130969489, 2130969490,
            2130969692, 2130969694, 2130969695, 2130969698, 2130969825, 2130969833};
    public static final int[] A0 = {2130968624};
    public static final int[] B0 = {2130969779, 2130969856};
    /**
     * 16843071 is the only entry of c and also the first of C0, with 16843072 after it at position
     * 1. The other eleven values are all above 2.13 billion and fill positions 2 to 12.
     */
    public static final int[] C0 = {16843071, 16843072, 2130968762, 2130968763, 2130968764, 2130968766, 2130968767, 2130968768,
            2130968963, 2130968964, 2130968966, 2130968967, 2130968969};
    public static final int[] E0 = {16843016, 2130968836, 2130968837, 2130968838};
    /**
     * F0 opens with seven values below 17 million at positions 0 to 6, so its first large value,
     * 2130968842, is at 7. It also contains the adjacent pair 2130969825 and 2130969833 that
     * recurs in A5, e0, l3 and F4.
     */
    public static final int[] F0 = {16842804, 16842901, 16842904, 16842923, 16843039, 16843087, 16843237, 2130968842, 2130968843,
            2130968847, 2130968848, 2130968851, 2130968852, 2130968853, 2130968855, 2130968856, 2130968857,
            2130968858, 2130968859, 2130968860, 2130968861, 2130968866, 2130968867, 2130968868, 2130968870,
            2130968886, 2130968887, 2130968888, 2130968889, 2130968890, 2130968891, 2130968892, 2130969083,
            2130969270, 2130969288, 2130969295, 2130969800, 2130969825, 2130969833, 2130969864, 2130970043,
            2130970059};
    public static final int[] v1 = {2130968841, 2130968862, 2130968863, 2130968864, 2130969822, 2130969874, 2130969875};
    public static final int[] D1 = {2130969313, 2130969315, 2130969316};
    public static final int[] H1 = {2130968882, 2130968885};
    public static final int[] K1 = {2130968883, 2130969533, 2130969823};
    public static final int[] O1 = {2130968897, 2130968898, 2130968899, 2130968970, 2130969099, 2130969100, 2130969101, 2130969102,
            2130969103, 2130969104, 2130969105, 2130969106, 2130969113, 2130969191, 2130969556, 2130969809,
            2130969811, 2130969939, 2130970087, 2130970089, 2130970090, 2130970097, 2130970100, 2130970103};
    public static final int[] P1 = {2130969375, 2130969376};
    public static final int[] Q1 = {16843173, 16843551, 16844359, 2130968625, 2130969356};
    public static final int[] R1 = {16843015, 2130968723, 2130968733, 2130968734};
    /**
     * S1's first 27 entries, positions 0 to 26, are all below 17 million, so its first large
     * value, 2130968630, sits at position 27. Its long stretch from 2130969377 upward also appears
     * in T1, V1 and R2. Each of those differs from S1 in a few values, so a shared value can sit
     * at different positions in each.
     */
    public static final int[] S1 = {16842948, 16842960, 16842972, 16842996, 16842997, 16842999, 16843000, 16843001, 16843002,
            16843039, 16843040, 16843071, 16843072, 16843551, 16843552, 16843553, 16843554, 16843555, 16843556,
            16843557, 16843558, 16843559, 16843560, 16843701, 16843702, 16843770, 16843840, 2130968630, 2130968631,
            2130968681, 2130968682, 2130968683, 2130968835, 2130968952, 2130968953, 2130969044, 2130969159,
            2130969160, 2130969161, 2130969162, 2130969163, 2130969164, 2130969165, 2130969166, 2130969167,
            2130969168, 2130969169, 2130969170, 2130969171, 2130969173, 2130969174, 2130969175, 2130969176,
            2130969177, 2130969200, 2130969377, 2130969378, 2130969379, 2130969380, 2130969381, 2130969382,
            2130969383, 2130969384, 2130969385, 2130969386, 2130969387, 2130969388, 2130969389, 2130969390,
            2130969391, 2130969392, 2130969393, 2130969394, 2130969395, 2130969396, 2130969397, 2130969398,
            2130969399, 2130969400, 2130969401, 2130969402, 2130969403, 2130969404, 2130969405, 2130969406,
            2130969407, 2130969408, 2130969409, 2130969410, 2130969411, 2130969412, 2130969413, 2130969414,
            2130969415, 2130969416, 2130969417, 2130969418, 2130969419, 2130969420, 2130969421, 2130969422,
            2130969424, 2130969425, 2130969429, 2130969430, 2130969431, 2130969432, 2130969433, 2130969434,
            2130969435, 2130969438, 2130969449, 2130969647, 2130969648, 2130969709, 2130969749, 2130969755,
            2130969774, 2130969775, 2130969776, 2130970128, 2130970130, 2130970132, 2130970179};
    /**
     * T1 begins like S1 with 16842948, but then has 16842965 to 16842969 and no 16842960. As a
     * result, 16842972 is at position 6 here against 2 in S1. Indices taken from S1 therefore
     * cannot be applied to T1, even for values both arrays contain.
     */
    public static final int[] T1 = {16842948, 16842965, 16842966, 16842967, 16842968, 16842969, 16842972, 16842996, 16842997,
            16842998, 16842999, 16843000, 16843001, 16843002, 16843039, 16843040, 16843071, 16843072, 16843699,
            16843700, 16843701, 16843702, 16843840, 16844091, 16844092, 2130968681, 2130968682, 2130968683,
            2130968835, 2130968874, 2130968875, 2130968876, 2130968877, 2130968878, 2130968949, 2130968952,
            2130968953, 2130969159, 2130969160, 2130969161, 2130969162, 2130969163, 2130969164, 2130969165,
            2130969166, 2130969167, 2130969168, 2130969169, 2130969170, 2130969171, 2130969173, 2130969174,
            2130969175, 2130969176, 2130969177, 2130969200, 2130969368, 2130969377, 2130969378, 2130969379,
            2130969380, 2130969381, 2130969382, 2130969383, 2130969384, 2130969385, 2130969386, 2130969387,
            2130969388, 2130969389, 2130969390, 2130969391, 2130969392, 2130969393, 2130969394, 2130969395,
            2130969396, 2130969397, 2130969398, 2130969399, 2130969400, 2130969401, 2130969402, 2130969403,
            2130969404, 2130969405, 2130969406, 2130969407, 2130969408, 2130969409, 2130969410, 2130969411,
            2130969412, 2130969413, 2130969414, 2130969415, 2130969416, 2130969417, 2130969418, 2130969419,
            2130969420, 2130969421, 2130969422, 2130969424, 2130969425, 2130969429, 2130969430, 2130969431,
            2130969432, 2130969433, 2130969434, 2130969435, 2130969438, 2130969443, 2130969449};
    public static final int[] U1 = {2130968955, 2130969754};
    /**
     * V1 holds 16843189, 16843190, 2130968948 and 2130969021, which S1 lacks, and lacks values S1
     * has, such as 2130969395 and 2130969418. Each extra value pushes later shared entries one
     * position further along, and each missing one pulls them back by one.
     */
    public static final int[] V1 = {16842948, 16842960, 16842972, 16842996, 16842997, 16842999, 16843000, 16843001, 16843002,
            16843039, 16843040, 16843071, 16843072, 16843189, 16843190, 16843551, 16843552, 16843553, 16843554,
            16843555, 16843556, 16843557, 16843558, 16843559, 16843560, 16843701, 16843702, 16843770, 16843840,
            2130968630, 2130968631, 2130968681, 2130968682, 2130968683, 2130968835, 2130968948, 2130968952,
            2130968953, 2130969021, 2130969044, 2130969159, 2130969160, 2130969161, 2130969162, 2130969163,
            2130969164, 2130969165, 2130969166, 2130969167, 2130969168, 2130969169, 2130969170, 2130969171,
            2130969173, 2130969174, 2130969175, 2130969176, 2130969177, 2130969200, 2130969377, 2130969378,
            2130969379, 2130969380, 2130969381, 2130969382, 2130969383, 2130969384, 2130969385, 2130969386,
            2130969387, 2130969388, 2130969389, 2130969390, 2130969391, 2130969392, 2130969393, 2130969394,
            2130969396, 2130969397, 2130969398, 2130969399, 2130969400, 2130969401, 2130969402, 2130969403,
            2130969404, 2130969405, 2130969406, 2130969407, 2130969408, 2130969409, 2130969410, 2130969411,
            2130969412, 2130969413, 2130969414, 2130969415, 2130969416, 2130969417, 2130969419, 2130969420,
            2130969421, 2130969422, 2130969424, 2130969425, 2130969429, 2130969430, 2130969431, 2130969432,
            2130969433, 2130969434, 2130969435, 2130969438, 2130969449, 2130969647, 2130969648, 2130969709,
            2130969749, 2130969755, 2130969776, 2130970130, 2130970132};
    public static final int[] W1 = {2130969355, 2130969937};
    public static final int[] X1 = {16842931, 2130969372, 2130969373, 2130969374, 2130969423, 2130969436, 2130969437};
    public static final int[] Y1 = {2130968640, 2130968997, 2130968998, 2130968999, 2130969000, 2130969001, 2130969002, 2130969004,
            2130969005, 2130969006, 2130969593};
    public static final int[] Z1 = {2130968638, 2130968639, 2130968680, 2130968905, 2130969049, 2130969196, 2130969902, 2130970066};
    public static final int[] a2 = {2130969067};
    public static final int[] b2 = {2130968896, 2130969067, 2130969107, 2130969270, 2130969864, 2130969868};
    public static final int[] c2 = {2130968684, 2130968685};
    public static final int[] f2 = {16842766, 2130968672, 2130968673, 2130968698, 2130969067, 2130969083, 2130969121, 2130969122,
            2130969270, 2130969284, 2130969554, 2130969770, 2130969800, 2130969825, 2130969833, 2130969864,
            2130970165};
    public static final int[] v2 = {2130968684};
    public static final int[] x2 = {2130969344, 2130969456};
    public static final int[] A2 = {2130969181, 2130969182, 2130969183, 2130969184, 2130969185, 2130969186, 2130969187};
    public static final int[] B2 = {16844082, 16844083, 16844095, 16844143, 16844144, 2130969178, 2130969188, 2130969189, 2130969190,
            2130970137};
    public static final int[] C2 = {16843017, 16843264, 2130969192};
    /**
     * H2 is G2 without its middle value 16842960, so 16842961 sits at position 2 in G2 but at 1 in
     * H2, while 16842755 is at 0 in both.
     */
    public static final int[] G2 = {16842755, 16842960, 16842961};
    public static final int[] H2 = {16842755, 16842961};
    public static final int[] I2 = {16843165, 16843166, 16843169, 16843170, 16843171, 16843172, 16843265, 16843275, 16844048,
            16844049, 16844050, 16844051};
    public static final int[] J2 = {16843173, 16844052};
    public static final int[] K2 = {2130968627, 2130968695, 2130968717, 2130968971, 2130968993, 2130969305, 2130969306, 2130969307,
            2130969308, 2130969690, 2130969802, 2130969803, 2130969805, 2130970181};
    public static final int[] L2 = {2130969488, 2130969489, 2130969490, 2130969692, 2130969694, 2130969695, 2130969698};
    public static final int[] M2 = {16843551, 16843552, 16843553, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559,
            16843560, 16843770, 16843840, 2130968996, 2130969195, 2130969647, 2130969649, 2130970128, 2130970130,
            2130970132};
    /**
     * N2 and P2 both hold 21 entries and agree on their first 16. After that, N2 has 2130970183 to
     * 2130970187 and P2 has 2130970182 to 2130970186, so 2130970183 is at position 16 in N2 but 17
     * in P2. M2 shares their opening 16843551 yet includes 16843552 and 16843553, which they lack.
     */
    public static final int[] N2 = {16843551, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559, 16843560, 16843770,
            16843840, 2130968996, 2130969195, 2130969647, 2130969649, 2130970130, 2130970132, 2130970183,
            2130970184, 2130970185, 2130970186, 2130970187};
    public static final int[] O2 = {2130968996, 2130969044, 2130969195, 2130969353, 2130969649, 2130969709, 2130969711, 2130969712,
            2130969713, 2130969714, 2130969876, 2130970130};
    public static final int[] P2 = {16843551, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559, 16843560, 16843770,
            16843840, 2130968996, 2130969195, 2130969647, 2130969649, 2130970130, 2130970132, 2130970182,
            2130970183, 2130970184, 2130970185, 2130970186};
    public static final int[] Q2 = {2130969195, 2130969649, 2130969650, 2130969651, 2130969682, 2130969684, 2130969685, 2130970134,
            2130970135, 2130970136, 2130970175, 2130970176, 2130970177};
    /**
     * R2 contains 2130969410 and 2130969412 but not 2130969411, which S1 includes. It ends with
     * four values, 2130969552, 2130969558, 2130969596 and 2130969600, that appear in none of S1,
     * T1 or V1.
     */
    public static final int[] R2 = {16842948, 16842996, 16842997, 16842999, 16843000, 16843001, 16843002, 16843701, 16843702,
            2130968681, 2130968682, 2130968683, 2130968835, 2130968952, 2130968953, 2130969200, 2130969377,
            2130969378, 2130969379, 2130969380, 2130969381, 2130969382, 2130969383, 2130969384, 2130969385,
            2130969386, 2130969387, 2130969388, 2130969389, 2130969390, 2130969391, 2130969392, 2130969393,
            2130969394, 2130969395, 2130969396, 2130969397, 2130969398, 2130969399, 2130969400, 2130969401,
            2130969402, 2130969403, 2130969404, 2130969405, 2130969406, 2130969407, 2130969408, 2130969409,
            2130969410, 2130969412, 2130969413, 2130969414, 2130969415, 2130969416, 2130969417, 2130969418,
            2130969419, 2130969420, 2130969421, 2130969422, 2130969424, 2130969425, 2130969429, 2130969430,
            2130969431, 2130969432, 2130969433, 2130969434, 2130969435, 2130969438, 2130969449, 2130969552,
            2130969558, 2130969596, 2130969600};
    public static final int[] S2 = {16842927, 16842948, 16843046, 16843047, 16843048, 2130969027, 2130969035, 2130969589, 2130969863};
    public static final int[] T2 = {16842931, 16842996, 16842997, 16843137};
    public static final int[] U2 = {2130969310, 2130969314};
    public static final int[] X2 = {16843436, 16843437};
    public static final int[] Y2 = {2130968665, 2130968666, 2130968667, 2130968668};
    public static final int[] d3 = {2130969505, 2130969506, 2130969507, 2130969508, 2130969509, 2130969510};
    public static final int[] e3 = {16843296, 16843916, 2130969869, 2130969870, 2130969871, 2130969872};
    public static final int[] l3 = {16842964, 16843191, 16843192, 16843193, 16843194, 16843237, 2130968672, 2130968673, 2130968979,
            2130969067, 2130969285, 2130969289, 2130969292, 2130969294, 2130969296, 2130969297, 2130969800,
            2130969825, 2130969833, 2130969940, 2130969941, 2130970102};
    public static final int[] G3 = {2130968840, 2130969822, 2130969875};
    public static final int[] K3 = {16843277, 2130969011, 2130969012, 2130969013, 2130969014, 2130969676, 2130969781, 2130970225,
            2130970226, 2130970227};
    public static final int[] T3 = {16843191, 16843192, 16843193, 16843194, 2130969325, 2130969337, 2130969338, 2130969345,
            2130969346, 2130969350};
    public static final int[] e4 = {16843237, 2130968765, 2130968842, 2130968844, 2130968845, 2130968846, 2130968847, 2130969800,
            2130969825, 2130969833, 2130969931, 2130969940, 2130969941};
    public static final int[] p4 = {16843015, 2130968723, 2130968725, 2130968727, 2130968728, 2130968733, 2130968834, 2130968849,
            2130969086, 2130969092, 2130970166};
    public static final int[] A4 = {2130969932, 2130969933};
    public static final int[] B4 = {2130969028, 2130969033, 2130969034, 2130969036, 2130969361};
    public static final int[] C4 = {2130968733, 2130970166};
    public static final int[] F4 = {2130969825, 2130969833};
    public static final int[] I4 = {2130970069, 2130970070, 2130970071, 2130970121, 2130970122, 2130970123};
    public static final int[] J4 = {16843958, 16844159, 2130969453};
    public static final int[] N4 = {16842804, 16844159, 2130969453};
    public static final int[] R4 = {2130968884, 2130969354};
    public static final int[] U4 = {2130969483, 2130969485, 2130969670, 2130969949, 2130970088};
    public static final int[] V4 = {16842766, 16842960, 16843156, 16843230, 16843231, 16843232};
    public static final int[] W4 = {16842754, 16842766, 16842960, 16843014, 16843156, 16843230, 16843231, 16843233, 16843234,
            16843235, 16843236, 16843237, 16843375, 2130968592, 2130968612, 2130968614, 2130968626, 2130968956,
            2130969296, 2130969297, 2130969681, 2130969858, 2130970111};
    public static final int[] X4 = {16842926, 16843052, 16843053, 16843054, 16843055, 16843056, 16843057, 2130969769, 2130969942};
    public static final int[] Y4 = {2130969601, 2130969602, 2130969603, 2130969604, 2130969605, 2130969606};
    public static final int[] Z4 = {2130968630, 2130968631, 2130969044, 2130969646, 2130969648, 2130969709, 2130969774, 2130969775,
            2130969776, 2130970130};
    public static final int[] a5 = {2130969683, 2130969686};
    public static final int[] b5 = {2130968635, 2130968995, 2130969368, 2130969607, 2130969647, 2130969865};
    public static final int[] c5 = {2130969015, 2130969369};
    public static final int[] d5 = {2130969993, 2130969994, 2130969995};
    public static final int[] e5 = {16843093, 16843097, 16843173, 2130969487, 2130969825};
    public static final int[] k5 = {2130968672, 2130969067, 2130969323, 2130969324, 2130969329, 2130969330, 2130969334, 2130969335,
            2130969336, 2130969348, 2130969349, 2130969350, 2130969359, 2130969590};
    public static final int[] z5 = {2130969263, 2130969332, 2130969592, 2130969692, 2130969698};
    /**
     * A5 holds 2130969825 and 2130969833 next to each other at positions 28 and 29. The same pair
     * makes up all of F4 and sits side by side in F0, e0 and l3, each time at its own position, so
     * the pair's position in one array says nothing about another.
     */
    public static final int[] A5 = {16842931, 16842964, 16842973, 16843039, 2130968701, 2130969033, 2130969034, 2130969055,
            2130969067, 2130969263, 2130969324, 2130969326, 2130969328, 2130969329, 2130969330, 2130969331,
            2130969336, 2130969337, 2130969338, 2130969339, 2130969340, 2130969341, 2130969342, 2130969343,
            2130969347, 2130969350, 2130969351, 2130969590, 2130969825, 2130969833, 2130969943, 2130969944,
            2130969945, 2130969946, 2130970112};
    public static final int[] i6 = {2130968881, 2130969991};
    public static final int[] j6 = {2130968641, 2130969041, 2130969042, 2130969043, 2130969452, 2130969547, 2130969557, 2130969652,
            2130969674, 2130969688, 2130969801, 2130969911, 2130969912, 2130969913, 2130969914, 2130969915,
            2130970113, 2130970114, 2130970115};
    public static final int[] k6 = {16843126, 16843465, 2130969689};
    public static final int[] l6 = {2130969928};
    public static final int[] m6 = {16842972, 16843551, 2130969411, 2130969647, 2130970179};
    public static final int[] n6 = {2130969533};
    public static final int[] p6 = {2130969598, 2130970169};
    public static final int[] q6 = {2130969691, 2130969697};
    public static final int[] r6 = {16842948, 16842987, 16842993, 2130969123, 2130969124, 2130969125, 2130969126, 2130969127,
            2130969370, 2130969799, 2130969901, 2130969919};
    public static final int[] s6 = {2130969318};
    public static final int[] u6 = {2130968691};
    public static final int[] w6 = {16842970, 16843039, 16843296, 16843364, 2130968886, 2130968947, 2130969017, 2130969198,
            2130969298, 2130969367, 2130969777, 2130969778, 2130969812, 2130969813, 2130969947, 2130969956,
            2130970180};
    public static final int[] x6 = {2130968974, 2130968975, 2130968976, 2130968977, 2130968978, 2130968980, 2130968981, 2130968982,
            2130968983, 2130968984};
    public static final int[] I6 = {2130968963, 2130968964, 2130968965, 2130968966, 2130968967, 2130968968, 2130968969, 2130969825,
            2130969833, 2130969940, 2130969941};
    public static final int[] J6 = {16842766, 16842788, 16843078, 16843486, 16843487, 2130969201, 2130969202, 2130969357, 2130969358,
            2130970067, 2130970068, 2130970072, 2130970073, 2130970074, 2130970078, 2130970079, 2130970080,
            2130970084, 2130970117, 2130970118, 2130970119, 2130970124};
    public static final int[] K6 = {2130969897, 2130969898, 2130969899};
    public static final int[] L6 = {16843039, 2130968613, 2130968632, 2130968669, 2130968672, 2130968673, 2130969067, 2130969548,
            2130969825, 2130969833};
    public static final int[] W6 = {16842930, 16843126, 16843131, 16843362, 2130969763};
    public static final int[] X6 = {16842960, 2130968954};
    /**
     * Y6 holds the same six values in the same order as h, so any index valid for one picks the
     * same value from the other. They are still two array objects, so Y6 == h is false.
     */
    public static final int[] Y6 = {16843036, 16843156, 16843157, 16843158, 16843532, 16843533};
    /**
     * 16843161 is the only entry of Z6 and the first of j, at position 0 in both, but it is at
     * position 1 in i, after 16842960.
     */
    public static final int[] Z6 = {16843161};
    public static final int[] a7 = {2130969018};
    public static final int[] b7 = {16843044, 16843045, 16843074, 2130969866, 2130969910, 2130969959, 2130969960, 2130969962,
            2130970075, 2130970076, 2130970077, 2130970116, 2130970126, 2130970127};
    public static final int[] c7 = {2130970166};
    public static final int[] e7 = {16842754, 16842994, 16843087};
    /**
     * i7's values climb by one from 2130969963 to 2130969984, then take 2130969986 and 2130969988
     * to 2130969990, skipping 2130969985 and 2130969987. That makes 26 entries at positions 0 to
     * 25.
     */
    public static final int[] i7 = {2130969963, 2130969964, 2130969965, 2130969966, 2130969967, 2130969968, 2130969969, 2130969970,
            2130969971, 2130969972, 2130969973, 2130969974, 2130969975, 2130969976, 2130969977, 2130969978,
            2130969979, 2130969980, 2130969981, 2130969982, 2130969983, 2130969984, 2130969986, 2130969988,
            2130969989, 2130969990};
    public static final int[] J7 = {16842901, 16842902, 16842903, 16842904, 16842906, 16842907, 16843105, 16843106, 16843107,
            16843108, 16843692, 16844165, 2130969179, 2130969189, 2130969997, 2130970053};
    public static final int[] X7 = {2130970048};
    /**
     * Z7 holds 67 entries, positions 0 to 66, so its last position equals the largest value of any
     * int field here. A longer array, such as D, has positions that no int field here reaches.
     */
    public static final int[] Z7 = {16842766, 16842906, 16843039, 16843071, 16843088, 16843095, 16843098, 2130968706, 2130968707,
            2130968708, 2130968709, 2130968710, 2130968711, 2130968712, 2130968713, 2130968714, 2130968715,
            2130968716, 2130968987, 2130968988, 2130968989, 2130968990, 2130968991, 2130968992, 2130969074,
            2130969075, 2130969076, 2130969077, 2130969078, 2130969079, 2130969087, 2130969088, 2130969089,
            2130969090, 2130969091, 2130969093, 2130969094, 2130969098, 2130969265, 2130969266, 2130969267,
            2130969268, 2130969275, 2130969277, 2130969278, 2130969279, 2130969704, 2130969705, 2130969706,
            2130969707, 2130969708, 2130969751, 2130969752, 2130969753, 2130969766, 2130969767, 2130969768,
            2130969825, 2130969833, 2130969922, 2130969923, 2130969924, 2130969925, 2130969926, 2130969953,
            2130969954, 2130969955};
    public static final int[] n9 = {16842804, 2130969081, 2130969082};
    public static final int[] r9 = {16842927, 16843072, 2130968724, 2130968894, 2130968895, 2130968957, 2130968958, 2130968959,
            2130968960, 2130968961, 2130968962, 2130969482, 2130969484, 2130969549, 2130969590, 2130969668,
            2130969669, 2130969763, 2130969948, 2130969950, 2130969951, 2130970087, 2130970091, 2130970092,
            2130970093, 2130970094, 2130970095, 2130970096, 2130970098, 2130970099};
    public static final int[] s9 = {16842804, 16842904, 16842965, 16842998, 16843071, 16843072, 16843087, 2130968672};
    public static final int[] t9 = {16843552, 16843553, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559, 16843560,
            16843770, 16843840, 2130970128};
    public static final int[] u9 = {16842960, 2130968648, 2130968950, 2130968951, 2130969059, 2130969369, 2130969644, 2130969709,
            2130969920, 2130970129, 2130970131};
    public static final int[] v9 = {2130968954, 2130969791, 2130969792, 2130969793, 2130969794};
    /**
     * w9 opens with 16842752, the smallest value in any array here, and like every other non-empty
     * array it keeps its entries in increasing order.
     */
    public static final int[] w9 = {16842752, 16842970, 2130969693, 2130969696, 2130970065};
    public static final int[] x9 = {16842964, 2130968672, 2130968673};
    public static final int[] y9 = {16842948};
    /**
     * z9 holds three values, so only 0, 1 and 2 are valid positions for it. Its first value,
     * 16842960, also opens i, u9 and X6.
     */
    public static final int[] z9 = {16842960, 16842994, 16842995};

    /**
     * Private, and the class is final, so no instance or subclass can be created; every member is
     * static and is reached through the class name.
     */
    private ResourceIds3() {
    }
}
