/*
 * Wraps User's email as a mutable property reference; UserPartial.setEmail uses only its name,
 * email, to look up the matching declared field of User.
 */
package com.eldevio.pos.core.models;

import com.synevik.library.MutablePropertyReference1Impl;

final class SetEmailProperty extends MutablePropertyReference1Impl {
   public static final SetEmailProperty INSTANCE = new SetEmailProperty();

   public SetEmailProperty() {
      super(User.class, "email", "getEmail()Ljava/lang/String;", 0);
   }

   @Override
   public Object get(Object receiver) {
      return ((User)receiver).getEmail();
   }

   @Override
   public void set(Object receiver, Object value) {
      ((User)receiver).setEmail((String)value);
   }
}
