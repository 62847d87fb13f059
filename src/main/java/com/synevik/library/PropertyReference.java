package com.synevik.library;

import kotlin.reflect.KProperty;

/**
 * Both get and getDelegate take the receiver the property is read from.
 */
public interface PropertyReference<T, V> extends KProperty<V>, ym2<T, V> {
   V get(T receiver);

   Object getDelegate(T receiver);

   PropertyReference.Getter<T, V> getGetter();

   public interface Getter<T, V> extends KProperty.Getter<V>, ym2<T, V> {
   }
}
