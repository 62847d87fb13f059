package com.synevik.library;

import java.util.Random;

/**
 * The platform's random-number source as {@link ArgbColor} reads it: {@code hc5.a.b()} gives the
 * default generator, whose {@code getComponent(bits)} returns that many random bits.
 */
public final class hc5 {
    public static final hc5 a = new hc5();

    private hc5() {
    }

    public ArgbColor b() {
        return new PlatformRandom(new Random());
    }

    static final class PlatformRandom extends ArgbColor {
        private final Random random;

        PlatformRandom(Random random) {
            this.random = random;
        }

        @Override
        public int getComponent(int bitCount) {
            // The top bitCount bits of a random int; 0 bits give 0.
            return bitCount == 0 ? 0 : random.nextInt() >>> (32 - bitCount);
        }
    }
}
