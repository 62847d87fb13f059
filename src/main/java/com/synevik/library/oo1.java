package com.synevik.library;

import com.fathzer.soft.javaluator.StaticVariableSet;

/**
 * javaluator's StaticVariableSet of Double under its short name: the variables an expression of
 * the expense keypad may use (the keypad sets none).
 */
public class oo1 extends StaticVariableSet<Double> {

    public oo1() {
        super();
    }
}
