package com.eldevio.pos.common.helper;

import com.fathzer.soft.javaluator.DoubleEvaluator;

/**
 * The evaluator of the expense keypad's expressions ("12+3*4", "-5/2"): javaluator's
 * DoubleEvaluator, with its operators, precedence and functions; evaluate(expression) gives the
 * value or throws IllegalArgumentException for an expression it can't read.
 */
public class ExtendedDoubleEvaluator extends DoubleEvaluator {

    public ExtendedDoubleEvaluator() {
        super();
    }
}
