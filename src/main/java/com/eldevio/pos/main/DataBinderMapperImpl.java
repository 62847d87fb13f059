/*
 * Links two home-base layouts to their binding classes and lists the other modules' mappers this
 * one depends on. getDataBinder translates a layout id through INTERNAL_LAYOUT_ID_LOOKUP to a
 * local constant. It then checks the root view's tag against the one expected tag for that layout
 * and builds t5 or qz0. collectDependencies builds a fresh list of 18 mappers on each call.
 */
package com.eldevio.pos.main;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.synevik.library.mu5;
import com.synevik.library.qz0;
import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import com.synevik.library.t5;

import java.util.ArrayList;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * The local constants start at 1 because SparseIntArray.get returns 0 for an unknown key, so 0
   * can mean "not handled here".
   */
  private static final int LAYOUT_ACTIVITYHOMEBASE = 1;

  private static final int LAYOUT_CONTENTHOMEBASE = 2;

  /**
   * Keys are the layout resource ids mu5.a and mu5.d; values are the local constants used in the
   * switch below.
   */
  public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(2);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(mu5.a, LAYOUT_ACTIVITYHOMEBASE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(mu5.d, LAYOUT_CONTENTHOMEBASE);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The initial capacity of 18 matches the 18 mappers added below.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(18);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.eldevio.com.inventory.DataBinderMapperImpl());
    result.add(new com.eldevio.pos.business.DataBinderMapperImpl());
    result.add(new com.eldevio.pos.buy.DataBinderMapperImpl());
    result.add(new com.eldevio.pos.common.DataBinderMapperImpl());
    result.add(new com.eldevio.pos.customer.DataBinderMapperImpl());
    result.add(new com.eldevio.pos.expense.DataBinderMapperImpl());
    result.add(new com.eldevio.pos.park.DataBinderMapperImpl());
    result.add(new com.eldevio.pos.printer.DataBinderMapperImpl());
    result.add(new com.eldevio.pos.purchase.DataBinderMapperImpl());
    result.add(new com.eldevio.pos.receipt.DataBinderMapperImpl());
    result.add(new com.eldevio.pos.receiptsaudi.DataBinderMapperImpl());
    result.add(new com.eldevio.pos.report.DataBinderMapperImpl());
    result.add(new com.eldevio.pos.salescounter.DataBinderMapperImpl());
    result.add(new com.eldevio.pos.staff.DataBinderMapperImpl());
    result.add(new com.eldevio.pos.storefront.DataBinderMapperImpl());
    result.add(new com.eldevio.resto.tm.DataBinderMapperImpl());
    result.add(new uk.co.deanwild.materialshowcaseview.DataBinderMapperImpl());
    return result;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
    // An id missing from the table gives 0, fails the positive check and falls through to return
    // null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag names the layout file, so a view inflated from another layout under the same id is
      // rejected rather than bound with the wrong class.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYHOMEBASE: {
          // Only the tag ending in _0 is accepted; any other value, such as
          // layout/activity_home_base_1, throws IllegalArgumentException with the received tag.
          if ("layout/activity_home_base_0".equals(tag)) {
            return new t5(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_home_base is invalid. Received: " + tag);
        }
        case  LAYOUT_CONTENTHOMEBASE: {
          if ("layout/content_home_base_0".equals(tag)) {
            return new qz0(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for content_home_base is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
    // A null or empty array returns null before the table is consulted.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // For a known layout, only the first view's tag is required to be present. No binding is built
    // from a view array, so every path of this method returns null.
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }
}
