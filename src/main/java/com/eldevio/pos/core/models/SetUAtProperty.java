/*
 * Wraps User's uAt timestamp as a mutable property reference; UserPartial.setUAt uses its name to
 * find the field but stores a server timestamp sentinel rather than a Timestamp value.
 */
package com.eldevio.pos.core.models;

import com.synevik.library.MutablePropertyReference1Impl;
import com.google.firebase.Timestamp;

final class SetUAtProperty extends MutablePropertyReference1Impl {
   public static final SetUAtProperty INSTANCE = new SetUAtProperty();

   public SetUAtProperty() {
      super(User.class, "uAt", "getUAt()Lcom/google/firebase/Timestamp;", 0);
   }

   @Override
   public Object get(Object receiver) {
      return ((User)receiver).getUAt();
   }

   @Override
   public void set(Object receiver, Object value) {
      Timestamp uAt = (Timestamp)value;
      ((User)receiver).setUAt(uAt);
   }
}
