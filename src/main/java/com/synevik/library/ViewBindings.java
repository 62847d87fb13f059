package com.synevik.library;

import android.view.View;

/**
 * The name under which some view binding classes call {@link androidx.viewbinding.ViewBindings};
 * it hands on to it.
 */
public final class ViewBindings {

  private ViewBindings() {
  }

  public static <T extends View> T findChildViewById(View rootView, int id) {
    return androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
  }
}
