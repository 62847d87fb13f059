/*
 * Wraps User's lastUpdatedFrom string as a mutable property reference, with get and set delegating
 * to the User accessors after casting the receiver to User and the value to String.
 */
package com.eldevio.pos.core.models;

import com.synevik.library.MutablePropertyReference1Impl;

final class SetLastUpdatedFromProperty extends MutablePropertyReference1Impl {
   public static final SetLastUpdatedFromProperty INSTANCE = new SetLastUpdatedFromProperty();

   public SetLastUpdatedFromProperty() {
      super(User.class, "lastUpdatedFrom", "getLastUpdatedFrom()Ljava/lang/String;", 0);
   }

   @Override
   public Object get(Object receiver) {
      return ((User)receiver).getLastUpdatedFrom();
   }

   @Override
   public void set(Object receiver, Object value) {
      ((User)receiver).setLastUpdatedFrom((String)value);
   }
}
