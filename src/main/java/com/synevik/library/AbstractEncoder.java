package com.synevik.library;

/**
 * A named template filter (with parameters and aliases, if any) that transforms a value.
 */
public abstract class AbstractEncoder {

    public abstract String getName();

    /** The names of its parameters; null for a filter that takes none. */
    public String[] getParameterNames() {
        return null;
    }

    /** Other names the filter is known by; null for none. */
    public String[] getAliases() {
        return null;
    }

    public abstract String transform(EvalContext context, String value, ArgumentEvaluator args);
}
