/*
 * Wraps User's xbeInstallInstanceId as a mutable property reference; the name given to the
 * superclass must match a declared User field, because UserPartial.setInstallInstanceId resolves
 * it with getDeclaredField, which throws NoSuchFieldException otherwise.
 */
package com.eldevio.pos.core.models;

import com.synevik.library.MutablePropertyReference1Impl;

final class SetInstallInstanceIdProperty extends MutablePropertyReference1Impl {
   public static final SetInstallInstanceIdProperty INSTANCE = new SetInstallInstanceIdProperty();

   public SetInstallInstanceIdProperty() {
      super(User.class, "xbeInstallInstanceId", "getXbeInstallInstanceId()Ljava/lang/String;", 0);
   }

   @Override
   public Object get(Object receiver) {
      return ((User)receiver).getXbeInstallInstanceId();
   }

   @Override
   public void set(Object receiver, Object value) {
      ((User)receiver).setXbeInstallInstanceId((String)value);
   }
}
