package com.synevik.library;

/**
 * Stands in for the options of the AvatarView library (com.goodayapps.widget, not served), under
 * the name the help SDK's toolbar calls them by: the avatar's volumetric (shaded) look.
 */
public final class AvatarOptions {

    private AvatarOptions() {
    }

    /** Which part of the avatar is drawn shaded: nothing, the placeholder, or everything. */
    public enum VolumetricType {
        NONE,
        PLACEHOLDER,
        ALL
    }
}
