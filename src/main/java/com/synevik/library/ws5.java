package com.synevik.library;

/**
 * The main module's view ids under the short names its callers use; each field hands on to
 * the app's R entry named for what it is (the R8 name of the module's R class).
 */
public final class ws5 {
    public static final int R = com.elnevia.cjbem.pos.R.id.onboarding_container;
    public static final int q0 = com.elnevia.cjbem.pos.R.id.btn_landing_help;
    public static final int w0 = com.elnevia.cjbem.pos.R.id.iv_intro_image;
    public static final int U0 = com.elnevia.cjbem.pos.R.id.iv_audio_state;
    public static final int n1 = com.elnevia.cjbem.pos.R.id.menu_printers;
    public static final int E1 = com.elnevia.cjbem.pos.R.id.more_empty_view;
    public static final int k2 = com.elnevia.cjbem.pos.R.id.rv_more_menu;
    public static final int s2 = com.elnevia.cjbem.pos.R.id.landing_root;
    public static final int G2 = com.elnevia.cjbem.pos.R.id.btn_get_started_notice;
    public static final int H2 = com.elnevia.cjbem.pos.R.id.btn_sign_in_with_provider;
    public static final int I2 = com.elnevia.cjbem.pos.R.id.btn_get_started;
    public static final int P2 = com.elnevia.cjbem.pos.R.id.tv_intro_subtitle;
    public static final int e3 = com.elnevia.cjbem.pos.R.id.tv_intro_title;
    public static final int w3 = com.elnevia.cjbem.pos.R.id.vp_landing_intro;
    public static final int y3 = com.elnevia.cjbem.pos.R.id.btn_audio_toggle;

    private ws5() {
    }
}
