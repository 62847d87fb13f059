/*
 * Holds one image reference (path, source and a selection flag with an optional position) and
 * moves it between components as a Parcelable. Equality and hashing use all four fields.
 * writeToParcel and ImageItemCreator must keep the same field order and the same encoding of the
 * optional position.
 */
package com.synevik.library;

import android.os.Parcel;
import android.os.Parcelable;

public final class ImageItem implements Parcelable {
   public static final ImageItem.Companion companion = new ImageItem.Companion((DefaultConstructorMarker)null);
   public String imagePath;
   public ImageSource source;
   /**
    * isSelected treats only the value 1 as selected.
    */
   public int selected;
   /**
    * May be null, meaning no position; the parcel format encodes that case separately.
    */
   public Integer selectedPosition;
   public static final Parcelable.Creator<ImageItem> CREATOR = new ImageItem.ImageItemCreator();

  
   public ImageItem(String imagePath, ImageSource source, int selected, Integer selectedPosition) {
      Intrinsics.h(imagePath, "imagePath");
      Intrinsics.h(source, "source");
      this.imagePath = imagePath;
      this.source = source;
      this.selected = selected;
      this.selectedPosition = selectedPosition;
   }

   // Leaves selectedPosition null when bit 8 of the mask is set.
   /** An image with no selection position, as the gallery reader makes it. */
   public ImageItem(String imagePath, ImageSource source, int selected) {
      this(imagePath, source, selected, null);
   }

   /**
    * Only the value-8 bit of mask is tested: mask 8 or 9 replaces the given position with null,
    * while mask 0 or 1 keeps it. The marker is never read.
    */
   public ImageItem(String imagePath, ImageSource source, int selected, Integer selectedPosition, int mask, DefaultConstructorMarker marker) {
      this(imagePath, source, selected, (mask & 8) != 0 ? null : selectedPosition);
   }

   public final String getImagePath() {
      return this.imagePath;
   }

   public final int getSelected() {
      return this.selected;
   }

   public final Integer getSelectedPosition() {
      return this.selectedPosition;
   }

   public final ImageSource getSource() {
      return this.source;
   }

   public final boolean isSelected() {
      // A value of 2 or -1 counts as not selected, just like 0.
      return this.selected == 1;
   }

   @Override
   public int describeContents() {
      return 0;
   }

   @Override
   public boolean equals(Object obj) {
      if (this != obj) {
         if (obj instanceof ImageItem) {
            ImageItem other = (ImageItem)obj;
            // All four fields must match, so the same path with a different selected value is a
            // different item.
            if (Intrinsics.c(this.imagePath, other.imagePath) && Intrinsics.c(this.source, other.source) && this.selected == other.selected && Intrinsics.c(this.selectedPosition, other.selectedPosition)) {
               return true;
            }
         }

         return false;
      } else {
         return true;
      }
   }

   public final void setSelected(int selected) {
      this.selected = selected;
   }

@Override
public int hashCode() {
   int result = 0;
   // Combines the same four fields used by equals, each step multiplying by 31, so equal items
   // always hash alike. A null field adds 0.
   result = (imagePath != null ? imagePath.hashCode() : 0);
   result = result * 31 + (source != null ? source.hashCode() : 0);
   result = (result * 31) + selected;
   result = (result * 31) + (selectedPosition != null ? selectedPosition.hashCode() : 0);
   return result;
}


   @Override
   public String toString() {
      return "ImageItem(imagePath=" + this.imagePath + ", source=" + this.source + ", selected=" + this.selected + ", selectedPosition=" + this.selectedPosition + ")";
   }

   @Override
   public void writeToParcel(Parcel parcel, int i) {
      Intrinsics.h(parcel, "parcel");
      parcel.writeString(this.imagePath);
      // The enum is written by name, so the creator can only restore it while a constant with that
      // exact name still exists in ImageSource.
      parcel.writeString(this.source.name());
      parcel.writeInt(this.selected);
      Integer position = this.selectedPosition;
      int value;
      if (position != null) {
         value = 1;
      } else {
         value = 0;
      }

      // A present position is written as a flag 1 followed by its value, for example 1 then 5. An
      // absent one is written as a single 0 with no value after it.
      if (value != 0) {
         parcel.writeInt(1);
         value = position.intValue();
      } else {
         value = 0;
      }

      parcel.writeInt(value);
   }

   public static final class ImageItemCreator implements Parcelable.Creator<ImageItem> {
      @Override
      public ImageItem createFromParcel(Parcel parcel) {
         Intrinsics.h(parcel, "in");
         String imagePath = parcel.readString();
         // Java evaluates arguments left to right, so the reads happen in writer order: path,
         // source name, selected, then the flag. The position int is read only when the flag is
         // nonzero, which matches the single 0 the writer emits for null.
         return new ImageItem(imagePath, Enum.valueOf(ImageSource.class, parcel.readString()),
                 parcel.readInt(),
                 parcel.readInt() !=0 ? parcel.readInt() :null);
      }

      @Override
      public ImageItem[] newArray(int size) {
         return new ImageItem[size];
      }
   }

   public static final class Companion {
      private Companion() {
      }

      public Companion(DefaultConstructorMarker marker) {
         this();
      }
   }
}
