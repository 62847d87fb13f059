/*
 * Static helpers that build read-only lists, take stepped slices, sort in place and raise the
 * index-overflow error.
 */
package com.synevik.library;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public final class ListUtils {
   private ListUtils() {
   }

   @Deprecated
   public static <T> List<T> emptyList() {
      List<T> list = Collections.emptyList();
      return list;
   }

   @Deprecated
   public static final <T> List<T> listOf(T... elements) {
      // Chooses the form by length: the shared empty list for 0, a singleton for 1, and otherwise
      // an unmodifiable view backed by the array. For length 2 or more, later writes to the passed
      // array therefore show through the list.
      int length = elements.length;
      List<T> list;
      if(length != 0) {
         if(length != 1) {
            list = Collections.unmodifiableList(Arrays.asList(elements));
         } else {
            list = singletonList(elements[0]);
         }
      } else {
         list = emptyList();
      }

      return list;
   }

   @Deprecated
   public static <T> List<T> singletonList(T element) {
      List<T> list = Collections.singletonList(element);
      return list;
   }

   /** The elements from start (inclusive) to end (exclusive), taking every step-th one. */
   public static List slice(List list, int start, int end, int step) {
      List result = new ArrayList();
      // With start 1, end 6 and step 2, this adds indices 1, 3 and 5. step must be positive for
      // the loop to reach end, and end must not exceed the list's size.
      for (int i = start; i < end; i += step) {
         result.add(list.get(i));
      }
      return result;
   }

   /** Sorts the list in place by the comparator. */
   public static <T> void sortWith(List<T> list, Comparator<? super T> comparator) {
      // Lists of size 0 or 1 are already in order, so the sort is skipped for them.
      if (list.size() > 1) {
         Collections.sort(list, comparator);
      }
   }

   /** Thrown when an index counted while iterating passes Integer.MAX_VALUE. */
   public static void throwIndexOverflow() {
      throw new ArithmeticException("Index overflow has happened.");
   }
}
