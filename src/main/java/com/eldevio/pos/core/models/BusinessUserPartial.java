/*
 * Builds a partial update for one user of one business as a map from stored keys to new values.
 * Each setter looks up the matching BusinessUser field by name through a Kotlin property reference
 * and Java reflection, uses whatever classUtil.b returns for that Field as the key, stores the
 * value, and returns this for chaining. withBusiness and withUser must supply non-empty IDs before
 * getUpdatesAsMap is called. That method checks both IDs, adds a server-timestamp entry for ts and
 * returns the internal map.
 */
package com.eldevio.pos.core.models;

import com.google.firebase.firestore.FieldValue;
import kotlin.jvm.internal.MutablePropertyReference1Impl;
import com.synevik.library.gn0;
import kotlin.jvm.internal.Intrinsics;
import com.google.firebase.Timestamp;
import kotlin.reflect.KCallable;
import com.eldevio.litecore.exceptions.RepositoryException;

import java.lang.reflect.Field;
import java.util.LinkedHashMap;
import java.util.Map;

public final class BusinessUserPartial {
   /**
    * For each reflected BusinessUser field, whatever this object's b method returns is used as the
    * key in updates.
    */
   private final gn0 classUtil = new gn0();
   /**
    * Keeps keys in insertion order. Setting the same field again replaces its value but keeps its
    * first position; for example, setVisitTime(1) followed by setVisitTime(2) leaves one entry
    * holding 2.
    */
   private final Map<String, Object> updates = new LinkedHashMap<>();
   /**
    * An empty string here means the ID is not set, and getUpdatesAsMap rejects that case.
    */
   private String businessId = "";
   private String userId = "";

   /**
    * Checks the business ID first, so a builder with neither ID set reports only the missing
    * business ID. On success it returns the same map the setters write to, not a copy. Calling it
    * again just overwrites the ts entry. The two IDs are checked but never placed in the map.
    */
   public final Map<String, Object> getUpdatesAsMap() throws NoSuchFieldException, RepositoryException {
      boolean isEmpty;
      if (this.businessId.length() == 0) {
         isEmpty = true;
      } else {
         isEmpty = false;
      }

      if (isEmpty) {
         throw new RepositoryException("Business ID not specified for the update", RepositoryException.ErrorCode.FAILED_PRECONDITION);
      } else {
         if (this.userId.length() == 0) {
            isEmpty = true;
         } else {
            isEmpty = false;
         }

         if (isEmpty) {
            throw new RepositoryException("User ID not specified for the update", RepositoryException.ErrorCode.FAILED_PRECONDITION);
         } else {
            // The ts entry is added only after both checks pass, so a failed call leaves the map
            // unchanged.
            Map<String, Object> updates = this.updates;
            gn0 classUtil = this.classUtil;
            // Only the name of this reference, ts, is used below, where it selects the Java field
            // to reflect on.
            KCallable property = new MutablePropertyReference1Impl(BusinessUser.class, "ts", "getTs()Lcom/google/firebase/Timestamp;", 0) {
               @Override
               public Object get(Object receiver) {
                  return ((BusinessUser) receiver).getTs();
               }

               @Override
               public void set(Object receiver, Object value) {
                  ((BusinessUser) receiver).setTs((Timestamp) value);
               }
            };
            property.getName();
            // Logs the class and its declared fields before resolving the stored key
            String className = BusinessUser.class.toString();
            System.out.println(className);
            Field[] declaredFields = BusinessUser.class.getDeclaredFields();
            Intrinsics.checkNotNullExpressionValue(declaredFields, "T::class.java.declaredFields");
            int fieldCount = declaredFields.length;

            for(int index = 0; index < fieldCount; ++index) {
               System.out.println(declaredFields[index].getName());
            }

            // Throws NoSuchFieldException if BusinessUser has no field named exactly ts, so
            // renaming that field without updating the reference fails at run time.
            Field declaredField = BusinessUser.class.getDeclaredField(property.getName());
            Intrinsics.checkNotNullExpressionValue(declaredField, "T::class.java.getDeclaredField(property.name)");
            String key = classUtil.b(declaredField);
            // This sentinel is not a time value itself; Firestore replaces it with the server's
            // time when the update is applied.
            Object value = FieldValue.serverTimestamp();
            updates.put(key, value);
            return this.updates;
         }
      }
   }

   /**
    * Follows the same lookup steps as getUpdatesAsMap and stores the count boxed as a Long. It
    * does not check the IDs, so setters can be called before withBusiness or withUser.
    */
   public final BusinessUserPartial setReceiptCount(long receiptCount) throws NoSuchFieldException {
      gn0 classUtil = this.classUtil;
      KCallable property = new MutablePropertyReference1Impl(BusinessUser.class, "receiptCount", "getReceiptCount()J", 0) {
         @Override
         public Object get(Object receiver) {
            return ((BusinessUser) receiver).getReceiptCount();
         }

         @Override
         public void set(Object receiver, Object value) {
            ((BusinessUser) receiver).setReceiptCount(((Number) value).longValue());
         }
      };
      property.getName();
      String className = BusinessUser.class.toString();
      System.out.println(className);
      Field[] declaredFields = BusinessUser.class.getDeclaredFields();
      Intrinsics.checkNotNullExpressionValue(declaredFields, "T::class.java.declaredFields");
      int fieldCount = declaredFields.length;

      for(int index = 0; index < fieldCount; ++index) {
         System.out.println(declaredFields[index].getName());
      }

      // Fails with NoSuchFieldException if the BusinessUser field named in the reference is
      // missing.
      Field declaredField = BusinessUser.class.getDeclaredField(property.getName());
      Intrinsics.checkNotNullExpressionValue(declaredField, "T::class.java.getDeclaredField(property.name)");
      String key = classUtil.b(declaredField);
      Map<String, Object> updates = this.updates;
      Long value = Long.valueOf(receiptCount);
      updates.put(key, value);
      return this;
   }

   /**
    * Rejects null but stores an empty string as given, which clears the prefix.
    */
   public final BusinessUserPartial setReceiptPrefix(String prefix) throws NoSuchFieldException {
      Intrinsics.checkNotNullParameter(prefix, "prefix");
      gn0 classUtil = this.classUtil;
      KCallable property = new MutablePropertyReference1Impl(BusinessUser.class, "receiptPrefix", "getReceiptPrefix()Ljava/lang/String;", 0) {
         @Override
         public Object get(Object receiver) {
            return ((BusinessUser) receiver).getReceiptPrefix();
         }

         @Override
         public void set(Object receiver, Object value) {
            ((BusinessUser) receiver).setReceiptPrefix((String) value);
         }
      };
      property.getName();
      String className = BusinessUser.class.toString();
      System.out.println(className);
      Field[] declaredFields = BusinessUser.class.getDeclaredFields();
      Intrinsics.checkNotNullExpressionValue(declaredFields, "T::class.java.declaredFields");
      int fieldCount = declaredFields.length;

      for(int index = 0; index < fieldCount; ++index) {
         System.out.println(declaredFields[index].getName());
      }

      Field declaredField = BusinessUser.class.getDeclaredField(property.getName());
      Intrinsics.checkNotNullExpressionValue(declaredField, "T::class.java.getDeclaredField(property.name)");
      String key = classUtil.b(declaredField);
      Map<String, Object> updates = this.updates;
      updates.put(key, prefix);
      return this;
   }

   /**
    * Uses the same lookup steps, and the value is stored as a boxed Long without range checks.
    */
   public final BusinessUserPartial setUpdateTime(long updateTime) throws NoSuchFieldException {
      gn0 classUtil = this.classUtil;
      KCallable property = new MutablePropertyReference1Impl(BusinessUser.class, "updateTime", "getUpdateTime()J", 0) {
         @Override
         public Object get(Object receiver) {
            return ((BusinessUser) receiver).getUpdateTime();
         }

         @Override
         public void set(Object receiver, Object value) {
            ((BusinessUser) receiver).setUpdateTime(((Number) value).longValue());
         }
      };
      property.getName();
      String className = BusinessUser.class.toString();
      System.out.println(className);
      Field[] declaredFields = BusinessUser.class.getDeclaredFields();
      Intrinsics.checkNotNullExpressionValue(declaredFields, "T::class.java.declaredFields");
      int fieldCount = declaredFields.length;

      for(int index = 0; index < fieldCount; ++index) {
         System.out.println(declaredFields[index].getName());
      }

      Field declaredField = BusinessUser.class.getDeclaredField(property.getName());
      Intrinsics.checkNotNullExpressionValue(declaredField, "T::class.java.getDeclaredField(property.name)");
      String key = classUtil.b(declaredField);
      Map<String, Object> updates = this.updates;
      Long value = Long.valueOf(updateTime);
      updates.put(key, value);
      return this;
   }

   /**
    * Works the same way as setUpdateTime, but for the visitTime field.
    */
   public final BusinessUserPartial setVisitTime(long visitTime) throws NoSuchFieldException {
      gn0 classUtil = this.classUtil;
      KCallable property = new MutablePropertyReference1Impl(BusinessUser.class, "visitTime", "getVisitTime()J", 0) {
         @Override
         public Object get(Object receiver) {
            return ((BusinessUser) receiver).getVisitTime();
         }

         @Override
         public void set(Object receiver, Object value) {
            ((BusinessUser) receiver).setVisitTime(((Number) value).longValue());
         }
      };
      property.getName();
      String className = BusinessUser.class.toString();
      System.out.println(className);
      Field[] declaredFields = BusinessUser.class.getDeclaredFields();
      Intrinsics.checkNotNullExpressionValue(declaredFields, "T::class.java.declaredFields");
      int fieldCount = declaredFields.length;

      for(int index = 0; index < fieldCount; ++index) {
         System.out.println(declaredFields[index].getName());
      }

      Field declaredField = BusinessUser.class.getDeclaredField(property.getName());
      Intrinsics.checkNotNullExpressionValue(declaredField, "T::class.java.getDeclaredField(property.name)");
      String key = classUtil.b(declaredField);
      Map<String, Object> updates = this.updates;
      Long value = Long.valueOf(visitTime);
      updates.put(key, value);
      return this;
   }

   /**
    * Accepts an empty string without complaint, but getUpdatesAsMap will then throw, because
    * emptiness rather than null is what marks the ID as unset.
    */
   public final BusinessUserPartial withBusiness(String businessId) {
      Intrinsics.checkNotNullParameter(businessId, "businessId");
      this.businessId = businessId;
      return this;
   }

   /**
    * Like withBusiness, a later call replaces the earlier ID, and an empty value makes
    * getUpdatesAsMap fail.
    */
   public final BusinessUserPartial withUser(String userId) {
      Intrinsics.checkNotNullParameter(userId, "userId");
      this.userId = userId;
      return this;
   }
}
