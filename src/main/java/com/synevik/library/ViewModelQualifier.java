package com.synevik.library;

/** The Koin qualifier of a view model definition, as the help SDK's screens pass it (null: unqualified). */
public final class ViewModelQualifier {
    private final Qualifier qualifier;

    public ViewModelQualifier(Qualifier qualifier) {
        this.qualifier = qualifier;
    }

    public Qualifier getQualifier() {
        return qualifier;
    }

    static org.koin.core.qualifier.Qualifier toKoin(ViewModelQualifier qualifier) {
        return qualifier == null ? null : Qualifier.toKoin(qualifier.qualifier);
    }
}
