package com.synevik.library;

/** kotlin.Unit's instance under the name the SDK's Java lambdas return it by. */
public final class UnitValue {
    public static final kotlin.Unit INSTANCE = kotlin.Unit.INSTANCE;

    private UnitValue() {
    }
}
