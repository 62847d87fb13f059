package com.synevik.library;

/**
 * The amount one user sold over a set of sales, as the sold-by page adds it up; the report
 * fragment reads it as {@link h57}.
 */
public final class UserSalesRow extends h57 {
    public UserSalesRow(String userId, String name, double total) {
        super(userId, name, total);
    }

    public final String getUserId() {
        return c();
    }

    public final String getName() {
        return b();
    }

    public final double getTotal() {
        return a();
    }

    public final void setTotal(double total) {
        d(total);
    }
}
