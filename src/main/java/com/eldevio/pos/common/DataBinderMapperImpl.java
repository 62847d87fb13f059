/*
 * Maps one layout of the common module to its binding and hands data binding three dependency
 * mappers. A layout id registered in layoutIds resolves to a local constant, and the view's tag is
 * then checked against the expected tag string. Only an exact match produces a c7, and ids that
 * are not registered return null.
 */
package com.eldevio.pos.common;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.synevik.library.c7;
import com.synevik.library.iu5;
import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;

import java.util.ArrayList;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  private static final int LAYOUT_ACTIVITYSTAFFSYNCSTATE = 1;

  public static final SparseIntArray layoutIds = new SparseIntArray(1);

  static {
    // iu5.h is the only key, mapped to LAYOUT_ACTIVITYSTAFFSYNCSTATE (1). SparseIntArray.get
    // returns 0 for any other id, which fails the > 0 test below.
    layoutIds.put(iu5.h, LAYOUT_ACTIVITYSTAFFSYNCSTATE);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(3);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.chad.library.DataBinderMapperImpl());
    result.add(new uk.co.deanwild.materialshowcaseview.DataBinderMapperImpl());
    return result;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    int localizedLayoutId = layoutIds.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYSTAFFSYNCSTATE: {
          if ("layout/activity_staff_sync_state_0".equals(tag)) {
            return new c7(component, view);
          }
          // For example, a view tagged "layout/activity_staff_sync_state_0" yields a c7, while any
          // other non-null tag ends here; a null tag has already thrown above.
          throw new IllegalArgumentException("The tag for activity_staff_sync_state is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] view, int layoutId) {
    if(view == null || view.length == 0 || layoutIds.get(layoutId) <= 0 || view[0].getTag() != null) {
      return null;
    }
    throw new RuntimeException("view must have a tag");
  }
}
