/*
 * Wraps suppliers in the serializable or non-serializable wrapper that matches their type, and
 * turns a plain object into a supplier.
 */
package com.synevik.library;

import java.io.Serializable;
import java.util.function.Supplier;

public final class ReactiveWrapper {
  public static Supplier wrapIfNeeded(Supplier publisher) {
    // A supplier already in either wrapper is returned unchanged, so repeated calls never nest
    // wrappers.
    return publisher instanceof NonSerializableWrapper ||
            publisher instanceof SerializableWrapper ? publisher
            : (publisher instanceof Serializable ? new SerializableWrapper(publisher) :
                    new NonSerializableWrapper(publisher));
  }

  public static Supplier wrapObject(Object obj) {
    return new InstanceSupplier(obj);
  }
}
