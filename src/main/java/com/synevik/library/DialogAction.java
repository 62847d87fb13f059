package com.synevik.library;

/** The button of a dialog that was pressed (material-dialogs' DialogAction; {@link ri1} in the obfuscated code). */
public enum DialogAction {
    POSITIVE,
    NEUTRAL,
    NEGATIVE;

    static DialogAction of(ri1 which) {
        return which == null ? null : valueOf(which.name());
    }
}
