package com.synevik.library;

/**
 * Builder for {@link ImmutableList}
 */
public final class ListBuilder extends BuilderBase {
   public ListBuilder() {
      super(4);
   }

   /**
    * Adds the element to this builder.
    *
    * @return this builder instance
    */
   public final ListBuilder add(final Object element) {
      super.addElement(element);
      return this;
   }

   /**
    * Marks the builder as built and returns an {@link ImmutableList} of its current content.
    *
    * @return a new {@code ImmutableList}
    */
   public final ImmutableList build() {
      // The flag is set before the list is made, so the builder counts as built even if fromArray
      // throws.
      built = true;
      return ImmutableList.fromArray(contents, size);
   }
}
