/*
 * Wraps User's businessCount as a mutable property reference whose setter accepts any Number.
 */
package com.eldevio.pos.core.models;

import com.synevik.library.MutablePropertyReference1Impl;

final class SetBusinessCountProperty extends MutablePropertyReference1Impl {
   public static final SetBusinessCountProperty INSTANCE = new SetBusinessCountProperty();

   public SetBusinessCountProperty() {
      super(User.class, "businessCount", "getBusinessCount()I", 0);
   }

   @Override
   public Object get(Object receiver) {
      return ((User)receiver).getBusinessCount();
   }

   /**
    * Narrows with intValue, so a Long 5 stores 5 and a Double 2.9 stores 2.
    */
   @Override
   public void set(Object receiver, Object value) {
      ((User)receiver).setBusinessCount(((Number)value).intValue());
   }
}
