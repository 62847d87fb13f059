package com.synevik.library;

/**
 * androidx.transition's R.id under its obfuscated name: c is the tag under which a scene root keeps
 * its current scene (ViewGroupRunnableHolder).
 */
public final class wr5 {
    public static final int c = androidx.transition.R.id.transition_current_scene;

    private wr5() {
    }
}
