package com.synevik.library;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;

/**
 * A name under which some binding classes call {@link DataBindingUtil}; it hands on to it.
 */
public final class BindingUtils {

  private BindingUtils() {
  }

  public static DataBindingComponent getDefaultComponent() {
    return DataBindingUtil.getDefaultComponent();
  }
}
