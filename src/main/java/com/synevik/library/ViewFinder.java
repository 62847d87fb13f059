package com.synevik.library;

import android.view.View;

/**
 * A name under which some view binding classes call {@link androidx.viewbinding.ViewBindings};
 * it hands on to it.
 */
public final class ViewFinder {

  private ViewFinder() {
  }

  public static <T extends View> T findChildViewById(View rootView, int id) {
    return androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
  }

  /** The same look-up, under the other name some bindings call it by. */
  public static <T extends View> T findView(View rootView, int id) {
    return findChildViewById(rootView, id);
  }
}
