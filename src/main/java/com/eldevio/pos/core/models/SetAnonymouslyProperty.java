/*
 * Wraps User's anonymous flag as a mutable property reference; UserPartial.setAnonymously reads
 * only its name to find the matching declared field of User.
 */
package com.eldevio.pos.core.models;

import com.synevik.library.MutablePropertyReference1Impl;

final class SetAnonymouslyProperty extends MutablePropertyReference1Impl {
   public static final SetAnonymouslyProperty INSTANCE = new SetAnonymouslyProperty();

   public SetAnonymouslyProperty() {
      super(User.class, "anonymous", "getAnonymous()Z", 0);
   }

   @Override
   public Object get(Object receiver) {
      return ((User)receiver).getAnonymous();
   }

   @Override
   public void set(Object receiver, Object value) {
      // A value that is not a Boolean fails this cast with ClassCastException before User is
      // touched.
      Boolean anonymous = (Boolean)value;
      ((User)receiver).setAnonymous(anonymous);
   }
}
