/*
 * A named callable with declared parameter names, invoked with an evaluation context, an object
 * and an argument evaluator.
 */
package com.synevik.library;

public interface Invokable {
    String getName();

    String[] getParameterNames();

    Object invoke(EvalContext evalContext, Object obj, ArgumentEvaluator argumentEvaluator);
}
