/*
 * Turns a SparseIntArray of counts into a Totals holding three sums: all values, values at keys
 * above 16 and values at keys above 700. Totals.diff subtracts one summary from another field by
 * field, for example (10,4,1).diff((6,3,1)) gives (4,1,0).
 */
package com.synevik.library;

import android.util.SparseIntArray;

public class SparseIntArrayStats {
    public static class Totals {
        public int total;
        public int over16;
        public int over700;

        public Totals(int total, int over16, int over700) {
            this.total = total;
            this.over16 = over16;
            this.over700 = over700;
        }

        public Totals diff(Totals other) {
            return new Totals(this.total - other.getTotal(), this.over16 - other.getOver16(), this.over700 - other.getOver700());
        }

        public int getOver700() {
            return this.over700;
        }

        public int getOver16() {
            return this.over16;
        }

        public int getTotal() {
            return this.total;
        }
    }

    // Sums the values of the first array, also separately for keys above 16 and above 700
    public static Totals computeTotals(SparseIntArray[] counts) {
        int total = 0;
        int over16 = 0;
        int over700 = 0;
        // A null array, or a null first element, gives all-zero totals; an empty array throws
        // ArrayIndexOutOfBoundsException at counts[0].
        if (!(counts == null || counts[0] == null)) {
            SparseIntArray count = counts[0];
            int n = 0;
            int sumOver16 = 0;
            int sum = 0;
            int sumOver700 = 0;
            while (n < count.size()) {
                int key = count.keyAt(n);
                int value = count.valueAt(n);
                sum += value;
                // The key ranges nest. Key 800 with value 3 adds 3 to all three sums, key 20 with
                // value 5 adds to total and over16 only, and key 16 adds to total only.
                if (key > 700) {
                    sumOver700 += value;
                }
                if (key > 16) {
                    sumOver16 += value;
                }
                n++;
                // The outer totals are refreshed on every pass, so after the loop they hold the
                // final sums; an empty SparseIntArray leaves them at 0.
                over16 = sumOver16;
                over700 = sumOver700;
                total = sum;
            }
        }
        return new Totals(total, over16, over700);
    }
}
