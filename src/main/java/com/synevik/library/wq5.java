package com.synevik.library;

/**
 * The main module's drawables under the short names its callers use; each field hands on to
 * the app's R entry named for what it is (the R8 name of the module's R class).
 */
public final class wq5 {
    public static final int a = com.elnevia.cjbem.pos.R.drawable.bg_option_unselected;
    public static final int b = com.elnevia.cjbem.pos.R.drawable.bg_option_selected;
    public static final int f = com.elnevia.cjbem.pos.R.drawable.ic_audio_off;
    public static final int g = com.elnevia.cjbem.pos.R.drawable.ic_audio_on;
    public static final int i = com.elnevia.cjbem.pos.R.drawable.ic_sign_in_logo;

    private wq5() {
    }
}
