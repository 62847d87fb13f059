package com.synevik.library;

/**
 * Resource ids under the names its callers use; each field points at the
 * app's R entry named for what it is.
 */
public final class AnimRes {
    public static final int fadeIn = com.elnevia.cjbem.pos.R.animator.hc_fade_in;
    public static final int fadeOut = com.elnevia.cjbem.pos.R.animator.hc_fade_out;
    public static final int previewEnter = com.elnevia.cjbem.pos.R.anim.preview_enter;
    public static final int previewExit = com.elnevia.cjbem.pos.R.anim.preview_exit;

    private AnimRes() {
    }
}
