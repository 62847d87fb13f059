package com.synevik.library;

import kotlin.text.StringsKt;
import androidx.annotation.NonNull;

import java.io.File;
import kotlin.jvm.internal.Intrinsics;

public class FileNameUtils extends g72 {

  /**
   * Returns the part of the file name after the last dot, or an empty string if there is none.
   */
  @NonNull
  public static final String getExtension(@NonNull File receiver) {
    Intrinsics.checkNotNullParameter(receiver, "<this>");
    // getName() is the last path element, so dots in directory names never count.
    String name = receiver.getName();
    Intrinsics.checkNotNullExpressionValue(name, "name");
    return StringsKt.substringAfterLast(name, '.', "");
  }
}
