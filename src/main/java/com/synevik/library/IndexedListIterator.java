/*
 * A read-only list iterator over positions 0 to size-1 that keeps a cursor and leaves fetching
 * each element to the subclass's elementAt. next returns the element at the cursor and then
 * advances. previous steps back first and then returns that element.
 */
package com.synevik.library;

import java.util.NoSuchElementException;

public abstract class IndexedListIterator extends ReadOnlyListIterator {
   public final int size;
   public int index;

   /**
    * size is fixed here, so the iterator does not see later changes to the length of the backing
    * data.
    */
   public IndexedListIterator(int size, int index) {
      PositionChecks.checkPositionIndex(index, size, "index");
      this.size = size;
      this.index = index;
   }

   public abstract Object elementAt(int index);

   public final boolean hasNext() {
      boolean result;
      if(this.index < this.size) {
         result = true;
      } else {
         result = false;
      }

      return result;
   }

   public final boolean hasPrevious() {
      boolean result;
      if(this.index > 0) {
         result = true;
      } else {
         result = false;
      }

      return result;
   }

   public final Object next() {
      if(!this.hasNext()) {
         throw new NoSuchElementException();
      } else {
         // Post-increment: with index 2, element 2 is returned and the cursor moves to 3, so
         // nextIndex then reports 3.
         int current = this.index++;
         return this.elementAt(current);
      }
   }

   public final int nextIndex() {
      return this.index;
   }

   public final Object previous() {
      if(!this.hasPrevious()) {
         throw new NoSuchElementException();
      } else {
         // With the cursor at 3, it moves to 2 and element 2 is returned, so a next call right
         // after returns that same element again.
         int previous = this.index - 1;
         this.index = previous;
         return this.elementAt(previous);
      }
   }

   public final int previousIndex() {
      return this.index - 1;
   }
}
