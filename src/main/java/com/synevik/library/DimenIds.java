/*
 * Holds four int constants under dimension names; the private constructor keeps the class from
 * being instantiated.
 */
package com.synevik.library;

public final class DimenIds {
   public static final int dimenFirst = 2131165292;
   public static final int dimenFourth = 2131165370;
   public static final int dimenSecond = 2131165367;
   public static final int dimenThird = 2131165369;

   private DimenIds() {
   }
}
