/*
 * Immutable setting that pairs a Mode with two flags. There is one shared constant per mode, each
 * with both flags off.
 */
package com.synevik.library;

import java.io.Serializable;

public final class ParamMode implements Serializable {
    public static final ParamMode HEURISTIC_MODE = new ParamMode(Mode.HEURISTIC);
    public static final ParamMode PROPERTIES_MODE = new ParamMode(Mode.PROPERTIES);
    public static final ParamMode DELEGATING_MODE = new ParamMode(Mode.DELEGATING);
    public static final ParamMode REQUIRE_MODE_INSTANCE = new ParamMode(Mode.REQUIRE_MODE);

    public final Mode mode;
    public final boolean disabled;
    public final boolean allowAll;

    public enum Mode {
        DELEGATING,
        PROPERTIES,
        HEURISTIC,
        REQUIRE_MODE
    }

    public ParamMode(Mode mode, boolean disabled, boolean allowAll) {
        this.mode = mode;
        this.disabled = disabled;
        this.allowAll = allowAll;
    }

    public boolean isDisabled() {
        return this.disabled;
    }

    public boolean isDelegating() {
        return this.mode == Mode.DELEGATING;
    }

    public boolean isProperties() {
        return this.mode == Mode.PROPERTIES;
    }

    /**
     * disabled wins and returns false. Otherwise allowAll, or fn0.M(cls) being false, returns
     * true. Only when fn0.M holds and allowAll is off does the answer depend on cls being a
     * Throwable type: with both flags off and fn0.M true, IOException.class gives true.
     */
    public boolean isIgnorable(Class<?> cls) {
        if (this.disabled) {
            return false;
        }
        if (this.allowAll || !fn0.M(cls)) {
            return true;
        }
        return Throwable.class.isAssignableFrom(cls);
    }

    public Mode getMode() {
        return this.mode;
    }

    public ParamMode(Mode mode) {
        this(mode, false, false);
    }
}
