package com.synevik.library;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

/**
 * The short names under which the code calls {@link DataBindingUtil}; each hands on to it.
 */
public final class ta1 {

  private ta1() {
  }

  /** getDefaultComponent */
  public static DataBindingComponent e() {
    return DataBindingUtil.getDefaultComponent();
  }

  /** inflate */
  public static <T extends ViewDataBinding> T f(LayoutInflater inflater, int layoutId,
      ViewGroup parent, boolean attachToParent) {
    return DataBindingUtil.inflate(inflater, layoutId, parent, attachToParent);
  }

  /** setContentView */
  public static <T extends ViewDataBinding> T h(Activity activity, int layoutId) {
    return DataBindingUtil.setContentView(activity, layoutId);
  }
}
