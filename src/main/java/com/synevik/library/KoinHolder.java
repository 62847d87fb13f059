/*
 * Keeps one static DataSource that getKoinApplication returns; the field must be assigned before
 * any call, because a null field throws IllegalStateException.
 */
package com.synevik.library;

public final class KoinHolder {

    public static DataSource koinApplication;
    public static final KoinHolder INSTANCE = new KoinHolder();

    private KoinHolder() {
    }


    public DataSource getKoinApplication() {
        DataSource koinApplication = KoinHolder.koinApplication;
        if (koinApplication == null) {
            throw new IllegalStateException("KoinApplication has not been started".toString());
        }
        return koinApplication;
    }
}
