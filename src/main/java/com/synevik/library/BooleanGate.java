/*
 * Single-method contract whose check() returns a yes-or-no answer to the caller.
 */
package com.synevik.library;

public interface BooleanGate {
    boolean check();
}
