package com.synevik.library;

/**
 * A named template filter with parameters that transforms a value.
 */
public abstract class AbstractEncoder {

    public abstract String getName();

    public abstract String[] getParameterNames();

    public abstract String transform(EvalContext context, String value, ArgumentEvaluator args);
}
