/*
 * Data-binding class for a row with a check box and two text lines; the inflate helpers inflate
 * the checkable-item layout and return the binding, whose fields point at that layout's views.
 */
package com.synevik.library;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public abstract class CheckableItemBinding extends ViewDataBinding {

  @NonNull
  public final CheckBox checkBox;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView subtitleText;

  /**
   * Passes the binding component, root view and local field count to the base class and keeps the
   * three views for direct access.
   */
  public CheckableItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CheckBox checkBox, TextView titleText, TextView subtitleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.checkBox = checkBox;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
  }

  @NonNull
  public static CheckableItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With no component given, the one from DefaultComponent.get() is used.
    return inflate(inflater, root, attachToRoot, DefaultComponent.get());
  }

  @NonNull
  @Deprecated
  public static CheckableItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (CheckableItemBinding) ViewDataBinding.inflateInternal(inflater, ResourceLayouts.checkableItem, root, attachToRoot, component);
  }
}
