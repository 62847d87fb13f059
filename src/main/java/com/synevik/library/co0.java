/*
 * Abstract value type that exposes an mb through b() and an enum b through c(). Instances are
 * built with the builder that a() returns. Each enum constant carries an int code;
 * ANDROID_FIREBASE has 23.
 */
package com.synevik.library;

public abstract class co0 {

    public enum b {
        UNKNOWN(0),
        ANDROID_FIREBASE(23);

        public final int a;

        b(int a) {
            this.a = a;
        }

    }

    public abstract mb b();
    public abstract b c();

    public static co0.a a() {
        return new yo.b();
    }

    public abstract static class a {

        public abstract co0 a();

        public abstract co0.a b(mb value);

        public abstract co0.a c(co0.b value);
    }
}
