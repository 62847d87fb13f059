/*
 * Wraps User's name as a mutable property reference; a receiver that is not a User makes get or
 * set fail with ClassCastException.
 */
package com.eldevio.pos.core.models;

import com.synevik.library.MutablePropertyReference1Impl;

final class SetNameProperty extends MutablePropertyReference1Impl {
   public static final SetNameProperty INSTANCE = new SetNameProperty();

   public SetNameProperty() {
      super(User.class, "name", "getName()Ljava/lang/String;", 0);
   }

   @Override
   public Object get(Object receiver) {
      return ((User)receiver).getName();
   }

   @Override
   public void set(Object receiver, Object value) {
      ((User)receiver).setName((String)value);
   }
}
