package com.synevik.library;

/** Shared by the print commands. */
final class PrintCommands {

    private PrintCommands() {
    }

    /**
     * Rethrows a checked exception of the printing calls (connection, encoding ...) without
     * declaring it, so that printSegmentsAsync reports it by its type.
     */
    @SuppressWarnings("unchecked")
    static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
