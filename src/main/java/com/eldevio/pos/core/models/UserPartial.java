/*
 * Builds a map of field updates for one user document, addressed by a user id held alongside it.
 * Each setter resolves a User field by the name of a matching property-reference singleton, asks
 * classUtil for that field's key, stores the value under it and returns this, so calls chain, as
 * in new UserPartial(id).setName(n).setUAt(). Reading the result through getUpdatesMap requires a
 * non-empty id, which can be given at construction or changed later with setUserId or withUserId.
 */
package com.eldevio.pos.core.models;

import com.synevik.library.Intrinsics;
import com.google.firebase.firestore.FieldValue;
import com.synevik.library.gn0;
import kotlin.reflect.KCallable;
import com.eldevio.litecore.exceptions.RepositoryException;

import java.lang.reflect.Field;
import java.util.LinkedHashMap;
import java.util.Map;

// Collects partial updates for a user, keyed by the stored names of the User fields.
public final class UserPartial {
   /**
    * Its b method turns each reflected User field into the String key that the setters store
    * under.
    */
   private final gn0 classUtil;
   /**
    * Insertion-ordered, so the returned map iterates in the order setters were first called;
    * calling a setter twice for the same field replaces the earlier value but keeps the entry's
    * original position.
    */
   private final Map<String, Object> updates;
   /**
    * Not final, so one partial can be retargeted with setUserId or withUserId; an empty id blocks
    * getUpdatesMap.
    */
   private String userId;

   /**
    * The id is not checked for emptiness here; an empty id only fails later, in getUpdatesMap.
    */
   public UserPartial(String userId) {
      Intrinsics.h(userId, "userId");
      this.userId = userId;
      this.classUtil = new gn0();
      this.updates = (Map)(new LinkedHashMap());
   }

   /**
    * The id is checked only here, not in the setters, so updates may be gathered before an id is
    * known; an empty id throws RepositoryException with FAILED_PRECONDITION. The live map is
    * returned, so setters called afterwards still change what the caller holds.
    */
   public final Map<String, Object> getUpdatesMap() throws RepositoryException {
      if (this.userId.length() == 0) {
         throw new RepositoryException("User ID not specified for the update", RepositoryException.ErrorCode.FAILED_PRECONDITION);
      } else {
         return this.updates;
      }
   }

   public final String getUserId() {
      return this.userId;
   }

   /**
    * Each setter follows this path: take the property reference's name, fetch the User field of
    * that name with getDeclaredField, which throws NoSuchFieldException if User has none, ask
    * classUtil for the key, put the value there and return this. For example, setAnonymously(true)
    * stores Boolean true under the key derived from User's anonymous field.
    */
   public final UserPartial setAnonymously(boolean anonymous) throws NoSuchFieldException {
      gn0 classUtil = this.classUtil;
      KCallable property = SetAnonymouslyProperty.INSTANCE;
      property.getName();
      System.out.println(User.class.toString());
      Field[] declaredFields = User.class.getDeclaredFields();
      Intrinsics.g(declaredFields, "T::class.java.declaredFields");
      int index = 0;

      for(int count = declaredFields.length; index < count; ++index) {
         Field declaredField = declaredFields[index];
         System.out.println(declaredField.getName());
      }

      Field propertyField = User.class.getDeclaredField(property.getName());
      Intrinsics.g(propertyField, "T::class.java.getDeclaredField(property.name)");
      Map updates = this.updates;
      String key = classUtil.b(propertyField);
      Boolean value = anonymous;
      updates.put(key, value);
      return this;
   }

   /**
    * The count is stored as an Integer with no range check, so zero or negative counts pass
    * through unchanged.
    */
   public final UserPartial setBusinessCount(int businessCount) throws NoSuchFieldException {
      gn0 classUtil = this.classUtil;
      KCallable property = SetBusinessCountProperty.INSTANCE;
      property.getName();
      System.out.println(User.class.toString());
      Field[] declaredFields = User.class.getDeclaredFields();
      Intrinsics.g(declaredFields, "T::class.java.declaredFields");
      int index = 0;

      for(int count = declaredFields.length; index < count; ++index) {
         Field declaredField = declaredFields[index];
         System.out.println(declaredField.getName());
      }

      Field propertyField = User.class.getDeclaredField(property.getName());
      Intrinsics.g(propertyField, "T::class.java.getDeclaredField(property.name)");
      Map updates = this.updates;
      String key = classUtil.b(propertyField);
      Integer value = businessCount;
      updates.put(key, value);
      return this;
   }

   /**
    * The String setters also run their argument through Intrinsics.h before storing it; the
    * boolean and int setters take primitives and skip that step.
    */
   public final UserPartial setEmail(String email) throws NoSuchFieldException {
      Intrinsics.h(email, "email");
      gn0 classUtil = this.classUtil;
      KCallable property = SetEmailProperty.INSTANCE;
      property.getName();
      System.out.println(User.class.toString());
      Field[] declaredFields = User.class.getDeclaredFields();
      Intrinsics.g(declaredFields, "T::class.java.declaredFields");
      int index = 0;

      for(int count = declaredFields.length; index < count; ++index) {
         Field declaredField = declaredFields[index];
         System.out.println(declaredField.getName());
      }

      Field propertyField = User.class.getDeclaredField(property.getName());
      Intrinsics.g(propertyField, "T::class.java.getDeclaredField(property.name)");
      this.updates.put(classUtil.b(propertyField), email);
      return this;
   }

   /**
    * The key comes from User's xbeInstallInstanceId field, not from this method's name, since the
    * lookup uses the property reference's name.
    */
   public final UserPartial setInstallInstanceId(String instanceId) throws NoSuchFieldException {
      Intrinsics.h(instanceId, "instanceId");
      gn0 classUtil = this.classUtil;
      KCallable property = SetInstallInstanceIdProperty.INSTANCE;
      property.getName();
      System.out.println(User.class.toString());
      Field[] declaredFields = User.class.getDeclaredFields();
      Intrinsics.g(declaredFields, "T::class.java.declaredFields");
      int index = 0;

      for(int count = declaredFields.length; index < count; ++index) {
         Field declaredField = declaredFields[index];
         System.out.println(declaredField.getName());
      }

      Field propertyField = User.class.getDeclaredField(property.getName());
      Intrinsics.g(propertyField, "T::class.java.getDeclaredField(property.name)");
      this.updates.put(classUtil.b(propertyField), instanceId);
      return this;
   }

   /**
    * Stores updatedFrom under the key for User's lastUpdatedFrom field; repeated calls overwrite
    * the value but keep the entry's first position in the map.
    */
   public final UserPartial setLastUpdatedFrom(String updatedFrom) throws NoSuchFieldException {
      Intrinsics.h(updatedFrom, "updatedFrom");
      gn0 classUtil = this.classUtil;
      KCallable property = SetLastUpdatedFromProperty.INSTANCE;
      property.getName();
      System.out.println(User.class.toString());
      Field[] declaredFields = User.class.getDeclaredFields();
      Intrinsics.g(declaredFields, "T::class.java.declaredFields");
      int index = 0;

      for(int count = declaredFields.length; index < count; ++index) {
         Field declaredField = declaredFields[index];
         System.out.println(declaredField.getName());
      }

      Field propertyField = User.class.getDeclaredField(property.getName());
      Intrinsics.g(propertyField, "T::class.java.getDeclaredField(property.name)");
      this.updates.put(classUtil.b(propertyField), updatedFrom);
      return this;
   }

   public final UserPartial setName(String name) throws NoSuchFieldException {
      Intrinsics.h(name, "name");
      gn0 classUtil = this.classUtil;
      KCallable property = SetNameProperty.INSTANCE;
      property.getName();
      System.out.println(User.class.toString());
      Field[] declaredFields = User.class.getDeclaredFields();
      Intrinsics.g(declaredFields, "T::class.java.declaredFields");
      int index = 0;

      for(int count = declaredFields.length; index < count; ++index) {
         Field declaredField = declaredFields[index];
         System.out.println(declaredField.getName());
      }

      Field propertyField = User.class.getDeclaredField(property.getName());
      Intrinsics.g(propertyField, "T::class.java.getDeclaredField(property.name)");
      this.updates.put(classUtil.b(propertyField), name);
      return this;
   }

   /**
    * Phone text is stored as given; no format check happens here.
    */
   public final UserPartial setPhone(String phone) throws NoSuchFieldException {
      Intrinsics.h(phone, "phone");
      gn0 classUtil = this.classUtil;
      KCallable property = SetPhoneProperty.INSTANCE;
      property.getName();
      System.out.println(User.class.toString());
      Field[] declaredFields = User.class.getDeclaredFields();
      Intrinsics.g(declaredFields, "T::class.java.declaredFields");
      int index = 0;

      for(int count = declaredFields.length; index < count; ++index) {
         Field declaredField = declaredFields[index];
         System.out.println(declaredField.getName());
      }

      Field propertyField = User.class.getDeclaredField(property.getName());
      Intrinsics.g(propertyField, "T::class.java.getDeclaredField(property.name)");
      this.updates.put(classUtil.b(propertyField), phone);
      return this;
   }

   /**
    * Takes no argument; the stored value is whatever FieldValue.serverTimestamp() returns at the moment of this call.
    */
   public final UserPartial setUAt() throws NoSuchFieldException {
      gn0 classUtil = this.classUtil;
      KCallable property = SetUAtProperty.INSTANCE;
      property.getName();
      System.out.println(User.class.toString());
      Field[] declaredFields = User.class.getDeclaredFields();
      Intrinsics.g(declaredFields, "T::class.java.declaredFields");
      int index = 0;

      for(int count = declaredFields.length; index < count; ++index) {
         Field declaredField = declaredFields[index];
         System.out.println(declaredField.getName());
      }

      Field propertyField = User.class.getDeclaredField(property.getName());
      Intrinsics.g(propertyField, "T::class.java.getDeclaredField(property.name)");
      // FieldValue.serverTimestamp() is a Firestore sentinel that the server replaces with its own
      // time when the write is applied, so the map holds no concrete Timestamp for this key.
      this.updates.put(classUtil.b(propertyField), FieldValue.serverTimestamp());
      return this;
   }

   /**
    * Plain assignment with no return value; withUserId does the same but returns this so it fits
    * in a setter chain.
    */
   public final void setUserId(String userId) {
      Intrinsics.h(userId, "<set-?>");
      this.userId = userId;
   }

   public final UserPartial withUserId(String id) {
      Intrinsics.h(id, "id");
      this.userId = id;
      return this;
   }
}
