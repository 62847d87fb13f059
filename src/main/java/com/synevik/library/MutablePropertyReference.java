/*
 * Subclass of Kotlin's MutablePropertyReference1 that adds untyped get and set for a receiver,
 * each routed through the reflected getter's or setter's call. The three constructors differ only
 * in how the receiver, owner class and flags reach the superclass.
 */
package com.synevik.library;

import kotlin.jvm.internal.CallableReference;
import kotlin.jvm.internal.ClassBasedDeclarationContainer;
import kotlin.jvm.internal.MutablePropertyReference1;
import kotlin.reflect.KClass;
import kotlin.reflect.KDeclarationContainer;

public class MutablePropertyReference extends MutablePropertyReference1 {

    public MutablePropertyReference(KDeclarationContainer property, String name, String signature) {
        // The property must be a ClassBasedDeclarationContainer for the cast to succeed; flags are 1 unless it is a KClass.
        super(CallableReference.NO_RECEIVER, ((ClassBasedDeclarationContainer) property).getJClass(), name, signature, !(property instanceof KClass) ? 1 : 0);
    }

    /**
     * Unbound form: the receiver is not stored and is instead passed to get or set.
     */
    public MutablePropertyReference(Class owner, String name, String signature, int flags) {
        super(CallableReference.NO_RECEIVER, owner, name, signature, flags);
    }

    /**
     * Bound form: the receiver is handed to the superclass along with the owner and flags.
     */
    public MutablePropertyReference(Object receiver, Class owner, String name, String signature, int flags) {
        super(receiver, owner, name, signature, flags);
    }

    /**
     * The getter's call receives the receiver as its only argument.
     */
    public Object get(Object receiver) {
        return getGetter().call(receiver);
    }

    public void set(Object receiver, Object value) {
        getSetter().call(receiver, value);
    }
}
