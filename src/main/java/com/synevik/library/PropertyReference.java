package com.synevik.library;

/**
 * Both get and getDelegate take the receiver the property is read from.
 */
public interface PropertyReference<T, V> extends eu3<V>, ym2<T, V> {
   V get(T receiver);

   Object getDelegate(T receiver);

   PropertyReference.Getter<T, V> getGetter();

   public interface Getter<T, V> extends eu3.a<V>, ym2<T, V> {
   }
}
