package com.synevik.library;

/**
 * Holds the main-thread dispatcher that the platform installs (kotlinx.coroutines' main dispatcher
 * loader): getMain gives it, and fails while none is installed.
 */
public final class DispatcherRegistry {
    private static volatile MainDispatcher main;

    private DispatcherRegistry() {
    }

    public static MainDispatcher getMain() {
        MainDispatcher dispatcher = main;
        if (dispatcher == null) {
            throw new IllegalStateException("Module with the Main dispatcher is missing");
        }
        return dispatcher;
    }

    public static void setMain(MainDispatcher dispatcher) {
        main = dispatcher;
    }
}
