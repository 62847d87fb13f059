package com.synevik.library;

/**
 * The confetti shapes (konfetti's Shape) under their obfuscated names: {@code bz6.c.a} is the
 * square, {@code bz6.a.b} the circle.
 */
public interface bz6 {

    /** The square shape. */
    final class c implements bz6 {
        public static final c a = new c();

        private c() {
        }
    }

    /** The circle shape. */
    final class a implements bz6 {
        public static final a b = new a();

        private a() {
        }
    }
}
