/*
 * Wraps one object, refuses null at construction, and bases equality, hashing and text form on
 * that object.
 */
package com.synevik.library;

public final class Identifier extends BaseIdentifier {
   public final Object value;

   public Identifier(Object value) {
      if(value == null) {
         throw new NullPointerException("Null value");
      } else {
         this.value = value;
      }
   }

   /**
    * Equal to any BaseIdentifier whose getValue equals this value, not only to another Identifier.
    */
   public boolean equals(Object other) {
      if(other == this) {
         return true;
      } else {
         boolean result;
         if(other instanceof BaseIdentifier) {
            BaseIdentifier identifier = (BaseIdentifier)other;
            if(this.value.equals(identifier.getValue())) {
               result = true;
            } else {
               result = false;
            }
         } else {
            result = false;
         }

         return result;
      }
   }

   public Object getValue() {
      return this.value;
   }

   public int hashCode() {
      // XORs the value's hash with 1000003, so equal values give equal hashes. For example, a
      // value that hashes to 0 gives 1000003.
      return this.value.hashCode() ^ 1000003;
   }

   public String toString() {
      StringBuilder builder = new StringBuilder();
      builder.append("Identifier{value=");
      builder.append(this.value);
      builder.append("}");
      return builder.toString();
   }
}
