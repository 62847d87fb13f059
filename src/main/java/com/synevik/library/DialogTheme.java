package com.synevik.library;

/** The theme a dialog builder is given (material-dialogs' Theme; {@link cp5} in the obfuscated code). */
public enum DialogTheme {
    DEFAULT,
    LIGHT,
    DARK
}
