/*
 * Holds one user's record within a business as a mapped bean: its ID, contact names, receipt
 * prefix, three long time values, two counters and a timestamp that the server fills.
 * BusinessUserPartial builds partial updates against these field names, so renaming a field here
 * changes what that builder can resolve.
 */
package com.eldevio.pos.core.models;

import kotlin.jvm.internal.Intrinsics;
import com.google.firebase.Timestamp;
import com.google.firebase.firestore.ServerTimestamp;

public final class BusinessUser {
   /**
    * Starts empty, and setId rejects null.
    */
   private String id = "";
   private String email;
   private String name;
   private String displayName;
   /**
    * Starts empty, and its setter rejects null, so the prefix is never null, though it can be
    * empty.
    */
   private String receiptPrefix = "";
   /**
    * These are plain longs that default to 0 when absent, and this class does not convert or check
    * them.
    */
   private long updateTime;
   private long visitTime;
   private long createdTime;
   private String phoneNumber;
   private long receiptCount;
   private long purchaseCount;
   /**
    * If this is null when the object is written, the server fills it with the write time.
    */
   @ServerTimestamp
   private Timestamp ts;

   public final String getId() {
      return this.id;
   }

   public final void setId(String id) {
      Intrinsics.checkNotNullParameter(id, "<set-?>");
      this.id = id;
   }

   public final String getEmail() {
      return this.email;
   }

   public final void setEmail(String email) {
      this.email = email;
   }

   public final String getName() {
      return this.name;
   }

   public final void setName(String name) {
      this.name = name;
   }

   public final String getDisplayName() {
      return this.displayName;
   }

   public final void setDisplayName(String displayName) {
      this.displayName = displayName;
   }

   public final String getReceiptPrefix() {
      return this.receiptPrefix;
   }

   public final void setReceiptPrefix(String receiptPrefix) {
      Intrinsics.checkNotNullParameter(receiptPrefix, "<set-?>");
      this.receiptPrefix = receiptPrefix;
   }

   public final long getUpdateTime() {
      return this.updateTime;
   }

   public final void setUpdateTime(long updateTime) {
      this.updateTime = updateTime;
   }

   public final long getVisitTime() {
      return this.visitTime;
   }

   public final void setVisitTime(long visitTime) {
      this.visitTime = visitTime;
   }

   public final long getCreatedTime() {
      return this.createdTime;
   }

   public final void setCreatedTime(long createdTime) {
      this.createdTime = createdTime;
   }

   public final String getPhoneNumber() {
      return this.phoneNumber;
   }

   public final void setPhoneNumber(String phoneNumber) {
      this.phoneNumber = phoneNumber;
   }

   public final long getReceiptCount() {
      return this.receiptCount;
   }

   public final void setReceiptCount(long receiptCount) {
      this.receiptCount = receiptCount;
   }

   public final long getPurchaseCount() {
      return this.purchaseCount;
   }

   public final void setPurchaseCount(long purchaseCount) {
      this.purchaseCount = purchaseCount;
   }

   public final Timestamp getTs() {
      return this.ts;
   }

   public final void setTs(Timestamp ts) {
      this.ts = ts;
   }
}
