package com.synevik.library;

/**
 * Totals of the session that the home tiles show: the income and expense of the current period
 * (the More grid's "expense" tile shows income less expense). One instance a process.
 */
public class SessionState {

    public static double totalIncome = 0;
    public static double totalExpense = 0;

    private static SessionState instance;

    public static synchronized SessionState getInstance() {
        if (instance == null) {
            instance = new SessionState();
        }
        return instance;
    }
}
