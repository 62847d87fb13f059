package com.synevik.library;

/**
 * Resource ids under the names its callers use; each field points at the
 * app's R entry named for what it is.
 */
public final class IdRes2 {
    public static final int D0 = com.elnevia.cjbem.pos.R.id.d0;
    public static final int O0 = com.elnevia.cjbem.pos.R.id.o0;
    public static final int checkBox = com.elnevia.cjbem.pos.R.id.check_box;
    public static final int j0 = com.elnevia.cjbem.pos.R.id.j0;
    public static final int m = com.elnevia.cjbem.pos.R.id.m;
    public static final int titleText = com.elnevia.cjbem.pos.R.id.title_text;
    public static final int v0 = com.elnevia.cjbem.pos.R.id.v0;
    public static final int z0 = com.elnevia.cjbem.pos.R.id.z0;

    private IdRes2() {
    }
}
