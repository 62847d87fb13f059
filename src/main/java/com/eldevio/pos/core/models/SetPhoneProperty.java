/*
 * Wraps User's phone as a mutable property reference; UserPartial.setPhone looks up User's
 * declared field by its name, phone, and fails with NoSuchFieldException if none exists.
 */
package com.eldevio.pos.core.models;

import com.synevik.library.MutablePropertyReference1Impl;

final class SetPhoneProperty extends MutablePropertyReference1Impl {
   public static final SetPhoneProperty INSTANCE = new SetPhoneProperty();

   public SetPhoneProperty() {
      super(User.class, "phone", "getPhone()Ljava/lang/String;", 0);
   }

   @Override
   public Object get(Object receiver) {
      return ((User)receiver).getPhone();
   }

   @Override
   public void set(Object receiver, Object value) {
      ((User)receiver).setPhone((String)value);
   }
}
