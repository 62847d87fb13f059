/*
 * Wraps a Koin qualifier so it can be passed around under this type. Equality, hash and text all
 * come from the wrapped qualifier, so two wrappers around equal Koin qualifiers are equal.
 */
package com.synevik.library;

/** A Koin qualifier (org.koin.core.qualifier.Qualifier) as the help SDK's modules hand it around. */
public final class Qualifier {
    private final org.koin.core.qualifier.Qualifier qualifier;

    public Qualifier(org.koin.core.qualifier.Qualifier qualifier) {
        this.qualifier = qualifier;
    }

    public org.koin.core.qualifier.Qualifier getKoinQualifier() {
        return qualifier;
    }

    public String getValue() {
        return qualifier.getValue();
    }

    static org.koin.core.qualifier.Qualifier toKoin(Qualifier qualifier) {
        // Unwraps while accepting null: a null wrapper gives a null Koin qualifier, for calls that
        // pass no qualifier.
        return qualifier == null ? null : qualifier.qualifier;
    }

    @Override
    public boolean equals(Object other) {
        // Only another wrapper can be equal; a bare Koin qualifier never equals a wrapper, even
        // one around it.
        return other instanceof Qualifier && qualifier.equals(((Qualifier) other).qualifier);
    }

    @Override
    public int hashCode() {
        return qualifier.hashCode();
    }

    @Override
    public String toString() {
        return qualifier.toString();
    }
}
