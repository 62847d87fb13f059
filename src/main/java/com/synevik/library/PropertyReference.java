/*
 * Kotlin property type for a value V read from a receiver T, which can also be called as a
 * function from T to V.
 */
package com.synevik.library;

import kotlin.reflect.KProperty;
import kotlin.jvm.functions.Function1;

public interface PropertyReference<T, V> extends KProperty<V>, Function1<T, V> {
   V get(T receiver);

   Object getDelegate(T receiver);

   PropertyReference.Getter<T, V> getGetter();

   public interface Getter<T, V> extends KProperty.Getter<V>, Function1<T, V> {
   }
}
