package com.synevik.library;

/** Module (a Koin module as the help SDK's module bodies fill it) under its second name. */
public final class KoinModule extends Module {
    public KoinModule(boolean createdAtStart) {
        super(createdAtStart);
    }
}
