/*
 * Holds one view inflation request as a value: the view name, its context, optional attributes and
 * parent, and a fallback creator. The main constructor rejects a null name, context or fallback
 * creator through Checks, while attrs and parent may be null. Equality, hashing and toString all
 * cover the same five fields, so two requests with equal fields can stand in for each other as map
 * keys.
 */
package com.synevik.library;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public final class InflateRequest {
    /**
     * The single shared Companion, created through the constructor that takes a marker argument.
     */
    public static final Companion Companion = new Companion(null);
    public final String name;
    public final Context context;
    public final AttributeSet attrs;
    public final View parent;
    public final FallbackViewCreator fallbackViewCreator;

    public InflateRequest(
            String name,
            Context context,
            AttributeSet attrs,
            View parent,
            FallbackViewCreator fallbackViewCreator
    ) {
        Checks.checkNotNullParameter(name, "name");
        Checks.checkNotNullParameter(context, "context");
        Checks.checkNotNullParameter(fallbackViewCreator, "fallbackViewCreator");
        this.name = name;
        this.context = context;
        this.attrs = attrs;
        this.parent = parent;
        this.fallbackViewCreator = fallbackViewCreator;
    }

    // Default-argument constructor: bit 4 drops attrs, bit 8 drops parent.
    public InflateRequest(
            String name,
            Context context,
            AttributeSet attrs,
            View parent,
            FallbackViewCreator fallbackViewCreator,
            int mask,
            ConstructorMarker marker
    ) {
        // Example: mask 12 (4 | 8) passes null for both attrs and parent, while mask 4 drops only
        // attrs. Other bits are ignored, and so is the marker.
        this(name, context, (mask & 4) != 0 ? null : attrs, (mask & 8) != 0 ? null : parent, fallbackViewCreator);
    }

    // name(), context(), attrs(), parent(), fallbackViewCreator(): the short names of the getters.
    public String name() {
        return getName();
    }

    public Context context() {
        return getContext();
    }

    public AttributeSet attrs() {
        return getAttrs();
    }

    public View parent() {
        return getParent();
    }

    public FallbackViewCreator fallbackViewCreator() {
        return getFallbackViewCreator();
    }

    public AttributeSet getAttrs() {
        return attrs;
    }

    public Context getContext() {
        return context;
    }

    public FallbackViewCreator getFallbackViewCreator() {
        return fallbackViewCreator;
    }

    public String getName() {
        return name;
    }

    public View getParent() {
        return parent;
    }

    @Override
    public boolean equals(final Object other) {
        if (this == other) {
            return true;
        }

        if (!(other instanceof InflateRequest)) {
            return false;
        }

        InflateRequest otherRequest = (InflateRequest) other;

        // The fields are compared in declaration order, and the first mismatch ends the check.
        return Checks.areEqual(name, otherRequest.name)
                && Checks.areEqual(context, otherRequest.context)
                && Checks.areEqual(attrs, otherRequest.attrs)
                && Checks.areEqual(parent, otherRequest.parent)
                && Checks.areEqual(fallbackViewCreator, otherRequest.fallbackViewCreator);
    }

    @Override
    public int hashCode() {
        // Combines the same five fields as equals with the usual 31 multiplier, and a null field
        // counts as 0, so equal requests give equal hashes.
        int result = name != null ? name.hashCode() : 0;
        result = 31 * result + (context != null ? context.hashCode() : 0);
        result = 31 * result + (attrs != null ? attrs.hashCode() : 0);
        result = 31 * result + (parent != null ? parent.hashCode() : 0);
        result = 31 * result + (fallbackViewCreator != null ? fallbackViewCreator.hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        // Gives text such as InflateRequest(name=..., context=..., attrs=null, ...), with null
        // fields printed as null.
        return "InflateRequest(" +
                "name=" + name +
                ", context=" + context +
                ", attrs=" + attrs +
                ", parent=" + parent +
                ", fallbackViewCreator=" + fallbackViewCreator +
                ')';
    }

    public static final class Companion {
        /**
         * The marker argument is ignored, and the call only forwards to the private constructor.
         */
        public Companion(ConstructorMarker marker) {
            this();
        }

        private Companion() {
        }
    }
}
