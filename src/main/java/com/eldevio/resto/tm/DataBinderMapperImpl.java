/*
 * Resolves the data-binding classes for this module's layouts. The static table maps a layout
 * resource id to a local index of 1 or 2. getDataBinder checks the root view's tag for that index
 * and builds m7 or oi2. collectDependencies returns the mappers of the base adapters and of two
 * other modules, so their layouts can be resolved too.
 */
package com.eldevio.resto.tm;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.synevik.library.m7;
import com.synevik.library.oi2;
import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import com.synevik.library.xu5;

import java.util.ArrayList;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Keyed by layout resource id. The values 1 and 2 are local indexes that the switch in
   * getDataBinder selects on.
   */
  public static final SparseIntArray layoutIds = new SparseIntArray(2);

  static {
    layoutIds.put(xu5.b, 1);
    layoutIds.put(xu5.d, 2);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(3);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.eldevio.com.inventory.DataBinderMapperImpl());
    result.add(new com.eldevio.pos.common.DataBinderMapperImpl());
    return result;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // SparseIntArray returns 0 for a missing key, so a layout this module does not own skips the
    // block and yields null.
    int localizedLayoutId = layoutIds.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // The tag must equal the expected layout tag string exactly. A known layout carrying any
      // other tag throws instead of being bound.
      switch(localizedLayoutId) {
        case  1: {
          if ("layout/activity_table_counter_0".equals(tag)) {
            return new m7(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_table_counter is invalid. Received: " + tag);
        }
        case  2: {
          if ("layout/fragment_add_table_0".equals(tag)) {
            return new oi2(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_add_table is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    if(views == null || views.length == 0) {
      return null;
    }
    // For several root views only the first view's tag is checked, and null is returned whether or
    // not the layout is known.
    int localizedLayoutId = layoutIds.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }
}
