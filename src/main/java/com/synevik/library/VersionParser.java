/*
 * Turns a version string into jc8. It splits on any of - _ . / ; : and reads major, minor and
 * patch from the leading digits of the first three pieces, keeping the fourth piece raw as extra
 * info. For example, "2.10.3-beta" gives 2, 10, 3 and "beta", while null or blank input gives
 * jc8.j().
 */
package com.synevik.library;

import java.util.regex.Pattern;

public class VersionParser {
    public static final Pattern VERSION_SEPARATOR = Pattern.compile("[-_./;:]");


    public static jc8 parse(String version, String preDisplay, String postDisplay) {
        if (version == null || (version = version.trim()).length() <= 0) {
            return jc8.j();
        }

        // Pattern.split drops trailing empty pieces, so "1.2." gives two pieces. Pieces after the
        // fourth are ignored, and ".5" gives major 0 and minor 5.
        String[] versionSegments = VERSION_SEPARATOR.split(version);
        String extraInfo = null;
        int major = parseDigits(versionSegments[0]);
        int minor = (versionSegments.length > 1) ? parseDigits(versionSegments[1]) : 0;
        int patch = (versionSegments.length > 2) ? parseDigits(versionSegments[2]) : 0;

        if (versionSegments.length > 3) {
            extraInfo = versionSegments[3];
        }

        return new jc8(major, minor, patch, extraInfo, preDisplay, postDisplay);
    }

    /**
     * Parses the leading decimal digits of the given string.
     */
    public static int parseDigits(String version) {
        // Stops at the first non-digit, so "12rc" gives 12 while "v1" and "" give 0. Long digit
        // runs overflow int and wrap.
        int result = 0;
        for (int i = 0, length = version.length(); i < length; i++) {
            char c = version.charAt(i);
            if (c < '0' || c > '9') {
                break;
            } else {
                result = result * 10 + (c - '0');
            }
        }

        return result;
    }


    public static final void fail() {
        throw new RuntimeException("Internal error: this code path should never get executed");
    }
}
