package com.synevik.library;

/**
 * The button of a {@link gb4} dialog that was pressed (material-dialogs' DialogAction): the
 * second argument of every {@link gb4.m} callback.
 */
public enum ri1 {
    POSITIVE,
    NEUTRAL,
    NEGATIVE
}
