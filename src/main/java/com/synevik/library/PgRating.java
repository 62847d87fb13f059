/*
 * Immutable pair of age and logo whose fields map to the JSON keys "age" and "logo", with
 * value-based equals, hashCode and toString.
 */
package com.synevik.library;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class PgRating {
    @JsonName("age")
    private final int age;
    @JsonName("logo")
    private final String logo;

    public PgRating(int age, String logo) {
        Intrinsics.h(logo, "logo");
        this.age = age;
        this.logo = logo;
    }

    public PgRating() {
        this(0, null, 3, null);
    }

    /**
     * Bit 1 of mask replaces age with 0, and bit 2 replaces logo with an empty string. The
     * no-argument constructor passes 3, so both defaults apply and the given values are ignored.
     */
    public PgRating(int age, String logo, int mask, DefaultConstructorMarker marker) {
        this((mask & 1) != 0 ? 0 : age, (mask & 2) != 0 ? "" : logo);
    }

    @Override
    public String toString() {
        return "PgRating(age=" + this.age + ", logo=" + this.logo + ')';
    }

    @Override
    public int hashCode() {
        // For example, age 18 gives 558 plus the logo's hash, or plus 0 when logo is null.
        int i = this.age * 31;
        String str = this.logo;
        return i + (str != null ? str.hashCode() : 0);
    }

    @Override
    public boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof PgRating) {
                PgRating pgRating = (PgRating) obj;
                if (this.age == pgRating.age && Intrinsics.areEqual(this.logo, pgRating.logo)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }
}
