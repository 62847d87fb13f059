/*
 * A function reference with a fixed arity, owner, name, signature and flags. The first constructor
 * leaves it unbound by passing NO_RECEIVER, and the second binds the given receiver.
 */
package com.synevik.library;

public class FunctionReferenceAdapter extends FunctionReferenceBase {
    public FunctionReferenceAdapter(int arity, Class owner, String name, String signature, int flags) {
        super(arity, CallableReferenceBase.NO_RECEIVER, owner, name, signature, flags);
    }

    public FunctionReferenceAdapter(int arity, Object receiver, Class owner, String name, String signature, int flags) {
        super(arity, receiver, owner, name, signature, flags);
    }
}
