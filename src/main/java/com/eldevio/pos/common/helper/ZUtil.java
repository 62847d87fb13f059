/*
 * Exposes one shared Companion, created when the class loads; Companion has no members beyond its
 * two constructors.
 */
package com.eldevio.pos.common.helper;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class ZUtil {
    public static final Companion Companion = new Companion(null);

    public static final class Companion {
        private Companion() {
        }

        /**
         * The marker argument is ignored and only routes to the private constructor; the Companion
         * field passes null for it.
         */
        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
