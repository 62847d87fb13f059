package com.synevik.library;

/**
 * A parsed version: major, minor and patch numbers, extra text, and the display text around it (VersionParser makes it).
 */
public final class jc8 {

    private static final jc8 EMPTY = new jc8(0, 0, 0, null, null, null);

    public final int major;
    public final int minor;
    public final int patch;
    public final String extraInfo;
    public final String preDisplay;
    public final String postDisplay;

    public jc8(int major, int minor, int patch, String extraInfo, String preDisplay, String postDisplay) {
        this.major = major;
        this.minor = minor;
        this.patch = patch;
        this.extraInfo = extraInfo;
        this.preDisplay = preDisplay;
        this.postDisplay = postDisplay;
    }

    /** The version of an empty or missing text: 0.0.0 with nothing else. */
    public static jc8 j() {
        return EMPTY;
    }

    @Override
    public String toString() {
        return major + "." + minor + "." + patch + (extraInfo == null ? "" : "-" + extraInfo);
    }
}
