package com.synevik.library;

import java.util.List;

/**
 * A named template function over a list value.
 */
public abstract class TemplateFunction {

    public abstract String getName();

    public abstract Object paginate(EvalContext context, List value, ArgumentEvaluator args);
}
