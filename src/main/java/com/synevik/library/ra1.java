package com.synevik.library;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.List;

/**
 * The short name under which the module mappers extend {@link androidx.databinding.DataBinderMapper}:
 * a() = collectDependencies, b = getDataBinder for one root view, c = getDataBinder for several.
 */
public abstract class ra1 extends androidx.databinding.DataBinderMapper {

  public abstract List<ra1> a();

  public abstract ViewDataBinding b(sa1 component, View view, int layoutId);

  public abstract ViewDataBinding c(sa1 component, View[] views, int layoutId);

  @Override
  public List<? extends androidx.databinding.DataBinderMapper> collectDependencies() {
    return a();
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    return b((sa1) component, view, layoutId);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views,
      int layoutId) {
    return c((sa1) component, views, layoutId);
  }
}
