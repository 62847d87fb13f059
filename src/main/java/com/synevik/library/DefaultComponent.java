package com.synevik.library;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;

/**
 * A name under which some binding classes ask for the default data binding component
 * ({@link DataBindingUtil#getDefaultComponent()}).
 */
public final class DefaultComponent {

  private DefaultComponent() {
  }

  public static DataBindingComponent get() {
    return DataBindingUtil.getDefaultComponent();
  }
}
