package com.synevik.library;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.List;

/**
 * The name under which some module mappers extend the data binding mapper with its full member
 * names; it is an {@link ra1}, whose short members hand on to the full ones here.
 */
public abstract class DataBinderMapper extends ra1 {

  public abstract ViewDataBinding getDataBinder(DataBindingComponent component, View view,
      int layoutId);

  public abstract ViewDataBinding getDataBinder(DataBindingComponent component, View[] views,
      int layoutId);

  @Override
  public List<DataBinderMapper> collectDependencies() {
    return new ArrayList<DataBinderMapper>(0);
  }

  @Override
  public List<ra1> a() {
    return new ArrayList<ra1>(collectDependencies());
  }

  @Override
  public ViewDataBinding b(sa1 component, View view, int layoutId) {
    return getDataBinder((DataBindingComponent) component, view, layoutId);
  }

  @Override
  public ViewDataBinding c(sa1 component, View[] views, int layoutId) {
    return getDataBinder((DataBindingComponent) component, views, layoutId);
  }
}
