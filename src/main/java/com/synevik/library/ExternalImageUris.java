/*
 * Holds the MediaStore URI for images on shared external storage, read once when the class loads
 * and returned by getExternalImageUri.
 */
package com.synevik.library;

import android.net.Uri;
import android.provider.MediaStore;

public final class ExternalImageUris {
  public static final Uri externalImageUri;

  public static final Uri getExternalImageUri() {
    return externalImageUri;
  }

  static {
    Uri uri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
    Intrinsics.checkNotNullExpressionValue(uri, "MediaStore.Images.Media.EXTERNAL_CONTENT_URI");
    externalImageUri = uri;
  }
}
