/*
 * Maps each ConnectionMode ordinal to a case number: DIRECT to 1, INDIRECT to 2, and any other
 * constant to 0. Both arrays hold identical tables, filled once when the class is initialized.
 */
package com.synevik.library;

public final class ConnectionModeSwitchMap {
    public static final int[] connectionMode = new int[ConnectionMode.values().length];
    public static final int[] connectionModeCopy;

    static {
        ConnectionMode direct = ConnectionMode.DIRECT;
        connectionMode[direct.ordinal()] = 1;
        ConnectionMode indirect = ConnectionMode.INDIRECT;
        connectionMode[indirect.ordinal()] = 2;
        connectionModeCopy = new int[ConnectionMode.values().length];
        connectionModeCopy[direct.ordinal()] = 1;
        connectionModeCopy[indirect.ordinal()] = 2;
    }
}
