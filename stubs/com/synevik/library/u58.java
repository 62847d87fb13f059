package com.synevik.library;

/**
 * Stands in for firebase-auth's UserProfileChangeRequest under its obfuscated name u58 (firebase-auth
 * is not served): the profile change that FirebaseUser.updateProfile (j2) applies. Its Builder is
 * u58.a: b = setDisplayName, a = build.
 */
public class u58 {
    private final String displayName;

    u58(String displayName) {
        this.displayName = displayName;
    }

    /** The new display name, or null to leave it as it is. */
    public String getDisplayName() {
        return displayName;
    }

    /** UserProfileChangeRequest.Builder. */
    public static class a {
        private String displayName;

        /** setDisplayName */
        public a b(String displayName) {
            this.displayName = displayName;
            return this;
        }

        /** build */
        public u58 a() {
            return new u58(displayName);
        }
    }
}
