/*
 * An abstract read-only, random-access list that reads its elements only through size() and
 * get(i). The static factories hand an array and a count to wrap, which returns the shared
 * RegularImmutableList2.EMPTY when the count is zero and a new RegularImmutableList2 otherwise.
 * Every iterator goes through listIterator(int), which returns the shared emptyIterator for an
 * empty list and an IndexedListIterator2 otherwise. The positional mutators here throw
 * UnsupportedOperationException. equals and hashCode follow the element-by-element List contract,
 * so an instance compares with any other List.
 */
package com.synevik.library;

import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;
import java.util.RandomAccess;

public abstract class ImmutableList extends ImmutableCollection implements List, RandomAccess {
   /**
    * One iterator over the EMPTY list, created in the static block and returned by
    * listIterator(int) for every empty list.
    */
   public static final UnmodifiableListIterator emptyIterator;

   public static ImmutableList wrap(Object[] objects, int i) {
      // A zero count yields the shared EMPTY instance whatever the array holds.
      return  (i != 0) ? (new RegularImmutableList2(objects, i)) : RegularImmutableList2.EMPTY;
   }

   public static ImmutableList singleton(Object obj) {
      Object[] objArr = {obj};
      ObjectArrays.checkElementsNotNull(objArr, 1);
      return wrap(objArr, 1);
   }

   public static ImmutableList ofNine(Object obj, Object obj2, Object obj3, Object obj4, Object obj5, Object obj6, Object obj7, Object obj8, Object obj9) {
      Object[] objArr = {obj, obj2, obj3, obj4, obj5, obj6, obj7, obj8, obj9};
      ObjectArrays.checkElementsNotNull(objArr, 9);
      return wrap(objArr, 9);
   }

   @Override
   public final boolean equals(Object obj) {
      if (obj == this) {
         return true;
      }
      if (!(obj instanceof List)) {
         return false;
      }
      List list = (List) obj;
      int size = size();
      if (size != list.size()) {
         return false;
      }
      // A list without random access is walked in lockstep with iterators, so get(i) is never
      // called on it. The RandomAccess path indexes both lists.
      if (!(list instanceof RandomAccess)) {
         Iterator it = iterator();
         Iterator it2 = list.iterator();
         while (it.hasNext()) {
            if (!it2.hasNext() || !Equality.equal(it.next(), it2.next())) {
               return false;
            }
         }
         return !it2.hasNext();
      }
      for (int i = 0; i < size; i++) {
         if (!Equality.equal(get(i), list.get(i))) {
            return false;
         }
      }
      return true;
   }

   @Override
   public ImmutableList subList(int i, int i2) {
      Preconditions2.checkPositionIndexes(i, i2, size());
      int i3 = i2 - i;
      // Example: on size 5, subList(1, 4) has length 3 and gives a SubList view starting at 1.
      // subList(0, 5) returns this list, and equal bounds return EMPTY.
      return (i3 == size()) ? this : (i3 == 0) ? RegularImmutableList2.EMPTY : new SubList(this, i, i3);
   }

   @Override
   public final ListIterator listIterator() {
      return listIterator(0);
   }

   @Override
   public final UnmodifiableListIterator listIterator(int i) {
      Preconditions2.checkPositionIndex(i, size(), "index");
      // i may equal size(). An empty list gets the shared emptyIterator even when i is 0.
      return isEmpty() ? emptyIterator : new IndexedListIterator2(this, i);
   }

   /** fromArray: the name the builder uses for wrap (the array is not copied). */
   public static ImmutableList fromArray(Object[] objects, int size) {
      return wrap(objects, size);
   }

   public static ImmutableList copyOf(Object[] objArr) {
      return wrap(objArr, objArr.length);
   }

   @Override
   public int copyIntoArray(Object[] objArr, int i) {
      int size = size();
      for (int i2 = 0; i2 < size; i2++) {
         // Writes the elements from offset i and returns the next free offset. For example, 3
         // elements at offset 2 fill slots 2 to 4 and return 5.
         objArr[i + i2] = get(i2);
      }
      return i + size;
   }

   @Override
   @Deprecated
   public final void add(int i, Object obj) {
      throw new UnsupportedOperationException();
   }

   @Override
   @Deprecated
   public final boolean addAll(int i, Collection collection) {
      throw new UnsupportedOperationException();
   }

   @Override
   public final boolean contains(Object obj) {
      // Reuses indexOf, so null is never reported as contained.
      return indexOf(obj) >= 0;
   }

   @Override
   public final UnmodifiableIterator unmodifiableIterator() {
      return listIterator(0);
   }

   @Override
   public final int hashCode() {
      int i = 1;
      int size = size();
      for (int i2 = 0; i2 < size; i2++) {
         // This is the 31-based List.hashCode formula, so lists that are equal hash alike.
         // Elements with hashes 2 and 3 give (1*31+2)*31+3 = 1026.
         i = (i * 31) + get(i2).hashCode();
      }
      return i;
   }

   @Override
   public final int indexOf(Object obj) {
      if (obj == null) {
         // A null argument returns -1 without scanning, and lastIndexOf does the same.
         return -1;
      }
      int size = size();
      for (int i = 0; i < size; i++) {
         if (obj.equals(get(i))) {
            return i;
         }
      }
      return -1;
   }

   @Override
   public final Iterator iterator() {
      return listIterator(0);
   }

   @Override
   public final int lastIndexOf(Object obj) {
      if (obj == null) {
         return -1;
      }
      for (int size = size() - 1; size >= 0; size--) {
         if (obj.equals(get(size))) {
            return size;
         }
      }
      return -1;
   }

   @Override
   @Deprecated
   public final Object remove(int i) {
      throw new UnsupportedOperationException();
   }

   @Override
   @Deprecated
   public final Object set(int i, Object obj) {
      throw new UnsupportedOperationException();
   }

   static {
      // Built over EMPTY at index 0 so that all empty lists share one iterator.
      UnmodifiableListIterator unmodifiableListIterator = new IndexedListIterator2(RegularImmutableList2.EMPTY, 0);
      emptyIterator = unmodifiableListIterator;
   }

}
