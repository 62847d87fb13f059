/*
 * A closed set of four singleton subtypes. The private constructor keeps subclasses inside this
 * class, and each nested class exposes its only instance as INSTANCE, so values can be compared by
 * identity. The subtypes carry no data or behaviour of their own.
 */
package com.synevik.library;

public abstract class Variant {
    private Variant() {
    }

    /**
     * Only delegates to the private constructor; every subtype passes null as the marker.
     */
    public Variant(DefaultConstructorMarker marker) {
        this();
    }

    public static final class FirstVariant extends Variant {
        public static final FirstVariant INSTANCE = new FirstVariant();

        private FirstVariant() {
            super((DefaultConstructorMarker) null);
        }
    }

    public static final class FourthVariant extends Variant {
        public static final FourthVariant INSTANCE = new FourthVariant();

        private FourthVariant() {
            super((DefaultConstructorMarker) null);
        }
    }

    public static final class SecondVariant extends Variant {
        public static final SecondVariant INSTANCE = new SecondVariant();

        private SecondVariant() {
            super((DefaultConstructorMarker) null);
        }
    }

    public static final class ThirdVariant extends Variant {
        public static final ThirdVariant INSTANCE = new ThirdVariant();

        private ThirdVariant() {
            super((DefaultConstructorMarker) null);
        }
    }
}
