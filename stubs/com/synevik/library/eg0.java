package com.synevik.library;

/**
 * Stands in for the obfuscated name of CameraX's CameraSelector (camera-core is not served):
 * built with {@link a}; d(lensFacing) is requireLensFacing (1 = back).
 */
public class eg0 {
    public final int lensFacing;

    eg0(int lensFacing) {
        this.lensFacing = lensFacing;
    }

    /** Builder */
    public static class a {
        private int lensFacing = 1;

        /** requireLensFacing */
        public a d(int lensFacing) {
            this.lensFacing = lensFacing;
            return this;
        }

        /** build */
        public eg0 b() {
            return new eg0(lensFacing);
        }
    }
}
