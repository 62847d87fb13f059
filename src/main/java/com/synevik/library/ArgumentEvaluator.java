package com.synevik.library;

import com.x5.template.filters.FilterArgs;

/**
 * The arguments of a template filter or function; hands on to com.x5.template.filters.FilterArgs.
 */
public class ArgumentEvaluator extends FilterArgs {

    public ArgumentEvaluator(String filter) {
        super(filter);
    }

    /** The arguments, with the template's tag references resolved in the context. */
    public String[] evaluate(EvalContext context) {
        return getFilterArgs(context);
    }

    /** The arguments, with the template's tag references resolved in the context. */
    public String[] resolveArguments(EvalContext context) {
        return getFilterArgs(context);
    }
}
