/*
 * Abstract colour defined by one integer component lookup, with alpha and value derived from it. A
 * default colour is fixed once when the class loads. The nested companion implementation forwards
 * every query to that default.
 */
package com.synevik.library;

import java.io.Serializable;

public abstract class ArgbColor {
    public static final ArgbColorImpl Companion;
    public static final ArgbColor DEFAULT_COLOR;

    public static final ArgbColor getDefaultColor() {
        return DEFAULT_COLOR;
    }

    public abstract int getComponent(int i);

    public static final class ArgbColorImpl extends ArgbColor implements Serializable {
        private ArgbColorImpl() {
        }

        public ArgbColorImpl(DefaultArgsMarker defaultArgsMarker) {
            this();
        }

        @Override // com.synevik.library.ArgbColor
        public int getComponent(int i) {
            return ArgbColor.getDefaultColor().getComponent(i);
        }

        @Override // com.synevik.library.ArgbColor
        public float getAlpha() {
            return ArgbColor.getDefaultColor().getAlpha();
        }

        @Override // com.synevik.library.ArgbColor
        public int getValue() {
            return ArgbColor.getDefaultColor().getValue();
        }
    }

    static {
        Companion = new ArgbColorImpl(null);
        DEFAULT_COLOR = hc5.a.b();
    }

    public float getAlpha() {
        // Divides component 24 by 16777216 (2^24), so a component of 8388608 gives an alpha of
        // 0.5.
        return getComponent(24) / 16777216.0f;
    }

    public int getValue() {
        return getComponent(32);
    }
}
