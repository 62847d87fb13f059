/*
 * Single shared IntPredicate that accepts a value when ValueMapper.map returns a nonzero result
 * for it.
 */
package com.synevik.library;

public final class IntCheck implements IntPredicate {

    public static final IntPredicate INSTANCE;

    private IntCheck() {
    }

    @Override
    public final boolean test(int value) {
        return ValueMapper.map(value) != 0;
    }

    static {
        IntCheck intCheck = new IntCheck();
        INSTANCE = intCheck;
    }
}
