package com.synevik.library;

/**
 * One cashier's line of the sold-by report v2 (its readable form is {@link UserSalesRow}): a() the
 * amount sold, b() the cashier's name, c() the user id.
 */
public class h57 {
    private final String userId;
    private final String name;
    private double total;

    public h57(String userId, String name, double total) {
        this.userId = userId;
        this.name = name;
        this.total = total;
    }

    public final double a() {
        return total;
    }

    public final String b() {
        return name;
    }

    public final String c() {
        return userId;
    }

    public final void d(double total) {
        this.total = total;
    }
}
