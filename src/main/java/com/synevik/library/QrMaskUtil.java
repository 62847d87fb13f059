/*
 * Scores a QR code module matrix with penalty rules and computes mask bits. calculatePenalty adds
 * the run penalty for rows and columns. penaltyBlocks, penaltyFinderPatterns and penaltyBalance
 * each return their own score, which calculatePenalty does not add in. The finder and balance
 * rules count cells equal to 1 as dark. isRangeClear and isColumnRangeClear back the finder check
 * and treat cells beyond the array as light.
 */
package com.synevik.library;

public final class QrMaskUtil {

    /**
     * Weights: N1 for a run of five, N2 per 2x2 block, N3 per finder-like match and N4 per step of
     * the balance rule.
     */
    private static final int N1 = 3;
    private static final int N2 = 3;
    private static final int N3 = 40;
    private static final int N4 = 10;

    private QrMaskUtil() {}

    /**
     * Only the run rule contributes here, once scanning along rows and once down columns.
     */
    public static int calculatePenalty(ByteMatrix matrix) {
        int penalty = 0;
        penalty += penaltyRuns(matrix, true);
        penalty += penaltyRuns(matrix, false);

        return penalty;
    }






    // Penalizes runs of five or more same-colored modules in a row or column
    public static int penaltyRuns(ByteMatrix matrix, boolean isHorizontal) {
        // Horizontal mode walks the second index of array within each first index; vertical mode
        // swaps the two indices.
        int outer = isHorizontal ? matrix.d() : matrix.e();
        int inner = isHorizontal ? matrix.e() : matrix.d();
        byte[][] array = matrix.c();

        int penalty = 0;
        for (int i = 0; i < outer; i++) {
            // Starting at -1 makes the first cell open a new run unless the matrix itself holds
            // -1.
            byte prevBit = -1;
            int numSameBitCells = 0;
            for (int j = 0; j < inner; j++) {
                byte bit = isHorizontal ? array[i][j] : array[j][i];
                if (bit == prevBit) {
                    numSameBitCells++;
                } else {
                    // A run of length n of at least five adds N1 + (n - 5), so seven equal cells
                    // add 3 + 2 = 5 and four add nothing.
                    if (numSameBitCells >= 5) {
                        penalty += N1 + (numSameBitCells - 5);
                    }
                    numSameBitCells = 1;
                    prevBit = bit;
                }
            }
            // A run that reaches the end of the line is only scored here, after the inner loop.
            if (numSameBitCells >= 5) {
                penalty += N1 + (numSameBitCells - 5);
            }
        }

        return penalty;
    }







    // Penalizes 2x2 blocks of the same color
    public static int penaltyBlocks(ByteMatrix matrix) {
        int penalty = 0;
        byte[][] array = matrix.c();
        int width = matrix.e();
        int height = matrix.d();
        // The loops stop one short of each edge so the 2x2 neighbours exist. Overlapping blocks
        // each count, so a solid 3x3 area has four blocks and scores 4 × N2 = 12.
        for (int y = 0; y < height - 1; y++) {
            byte[] arrayY = array[y];
            for (int x = 0; x < width - 1; x++) {
                byte value = arrayY[x];
                if (value == arrayY[x + 1] && value == array[y + 1][x] && value == array[y + 1][x + 1]) {
                    penalty++;
                }
            }
        }
        return N2 * penalty;
    }




    // Penalizes 1:1:3:1:1 finder-like patterns with four light modules on either side
    public static int penaltyFinderPatterns(ByteMatrix matrix) {
        byte[][] array = matrix.c();
        int width = matrix.e();
        int height = matrix.d();
        int numPenalties = 0;
        for (int i = 0; i < height; i++) {
            for (int j = 0; j < width; j++) {
                byte[] arrayI = array[i];
                // Matches 1,0,1,1,1,0,1 starting at j with four light cells on at least one side.
                // Each match in either direction adds N3, so a row match and a column match at the
                // same cell are both counted.
                if (j + 6 < width
                    && arrayI[j] == 1
                    && arrayI[j + 1] == 0
                    && arrayI[j + 2] == 1
                    && arrayI[j + 3] == 1
                    && arrayI[j + 4] == 1
                    && arrayI[j + 5] == 0
                    && arrayI[j + 6] == 1
                    && (isRangeClear(arrayI, j - 4, j)
                    || isRangeClear(arrayI, j + 7, j + 11))) {
                    numPenalties++;
                }
                if (i + 6 < height
                    && array[i][j] == 1
                    && array[i + 1][j] == 0
                    && array[i + 2][j] == 1
                    && array[i + 3][j] == 1
                    && array[i + 4][j] == 1
                    && array[i + 5][j] == 0
                    && array[i + 6][j] == 1
                    && (isColumnRangeClear(array, j, i - 4, i)
                    || isColumnRangeClear(array, j, i + 7, i + 11))) {
                    numPenalties++;
                }
            }
        }
        return numPenalties * N3;
    }










    // Penalizes deviation of the dark module ratio from 50%
    public static int penaltyBalance(ByteMatrix matrix) {
        int numDarkCells = 0;
        byte[][] array = matrix.c();
        int width = matrix.e();
        int height = matrix.d();
        for (int i = 0; i < height; i++) {
            byte[] arrayI = array[i];
            for (int j = 0; j < width; j++) {
                if (arrayI[j] == 1) {
                    numDarkCells++;
                }
            }
        }
        int numTotalCells = matrix.d() * matrix.e();
        // Integer math: with 441 cells and 250 dark, |500 - 441| = 59, 590 / 441 = 1, and times N4
        // that gives 10. A dark share less than 5% away from half scores 0. The matrix must have
        // at least one cell, or the division throws ArithmeticException.
        return Math.abs((numDarkCells << 1) - numTotalCells) * 10 / numTotalCells * N4;
    }







    /**
     * Returns true where the chosen formula gives 0. Pattern 0 at x = 1, y = 2 gives 3 & 1 = 1, so
     * false; pattern 2 at x = 3 gives 0, so true. Any pattern outside 0 to 7 throws
     * IllegalArgumentException.
     */
    public static boolean getMaskBit(int maskPattern, int x, int y) {
        int intermediate;
        int temp;
        switch (maskPattern) {
            case 0:
                intermediate = (y + x) & 0x1;
                break;
            case 1:
                intermediate = y & 0x1;
                break;
            case 2:
                intermediate = x % 3;
                break;
            case 3:
                intermediate = (y + x) % 3;
                break;
            case 4:
                intermediate = ((y / 2) + (x / 3)) & 0x1;
                break;
            case 5:
                temp = y * x;
                intermediate = (temp & 0x1) + (temp % 3);
                break;
            case 6:
                temp = y * x;
                intermediate = (((temp & 0x1) + (temp % 3)) & 0x1);
                break;
            case 7:
                temp = y * x;
                intermediate = (((temp % 3) + ((y + x) & 0x1)) & 0x1);
                break;
            default:
                throw new IllegalArgumentException("Invalid mask pattern: " + maskPattern);
        }
        return intermediate == 0;
    }

    /**
     * Checks from first inclusive to last exclusive, clamped to the array, so parts of the range
     * past either end are skipped and count as light.
     */
    public static boolean isRangeClear(byte[] arr, int first, int last) {
        int min = Math.max(first, 0);
        int max = Math.min(last, arr.length);
        for (int i = min; i < max; i++) {
            if (arr[i] == 1) {
                return false;
            }
        }
        return true;
    }

    /**
     * Same as isRangeClear but down one column, with arr.length bounding the row index.
     */
    public static boolean isColumnRangeClear(byte[][] arr, int column, int first, int last) {
        int min = Math.max(first, 0);
        int max = Math.min(last, arr.length);
        for (int i = min; i < max; i++) {
            if (arr[i][column] == 1) {
                return false;
            }
        }
        return true;
    }
}
