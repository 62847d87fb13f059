/*
 * Hook that lets a caller adjust a GlideBuilder using a Context.
 */
package com.synevik.library;

import android.content.Context;

@Deprecated
public interface GlideConfigModule {
  void applyOptions(Context context, com.bumptech.glide.GlideBuilder builder);
}
