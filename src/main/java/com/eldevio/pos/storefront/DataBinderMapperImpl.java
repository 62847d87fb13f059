/*
 * Maps layout resource ids to the generated binding classes for five layouts. A static table turns
 * each resource id into a small local constant. getDataBinder switches on that constant and checks
 * the root view's tag before it builds the binding. collectDependencies lists three further
 * mappers from other modules. An id missing from the table yields null, which tells the caller
 * that this mapper does not handle that layout.
 */
package com.eldevio.pos.storefront;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.synevik.library.ActivityStoreFrontHomeBindingImpl;
import com.synevik.library.FragmentHomeBindingImpl;
import com.synevik.library.FragmentLayoutBindingImpl;
import com.synevik.library.ItemsFragmentBindingImpl;
import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import com.synevik.library.wu5;
import com.synevik.library.OrderSettingFragmentBindingImpl;

import java.util.ArrayList;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * The local constants start at 1 because SparseIntArray.get returns 0 for a missing key, and the
   * > 0 tests below treat 0 as "not ours".
   */
  private static final int LAYOUT_ACTIVITYSTOREFRONTHOME = 1;

  private static final int LAYOUT_FRAGMENTHOME = 2;

  private static final int LAYOUT_FRAGMENTLAYOUT = 3;

  private static final int LAYOUT_ITEMSFRAGMENT = 4;

  private static final int LAYOUT_ORDERSETTINGFRAGMENT = 5;

  /**
   * Keyed by layout resource id and valued by the constants above; its initial capacity matches
   * the five entries put in the static block.
   */
  public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(5);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(wu5.e, LAYOUT_ACTIVITYSTOREFRONTHOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(wu5.t, LAYOUT_FRAGMENTHOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(wu5.v, LAYOUT_FRAGMENTLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(wu5.D, LAYOUT_ITEMSFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(wu5.H, LAYOUT_ORDERSETTINGFRAGMENT);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The capacity matches the three mappers added below.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(3);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.eldevio.com.inventory.DataBinderMapperImpl());
    result.add(new com.eldevio.pos.common.DataBinderMapperImpl());
    return result;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
    // An id that is not in the table reads back as 0, so it skips the switch and the method
    // returns null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The root's tag must equal the exact "layout/<name>_0" string for the matched layout. A
      // missing tag throws RuntimeException and a different tag throws IllegalArgumentException,
      // so a view from the wrong layout fails at once instead of being bound.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYSTOREFRONTHOME: {
          if ("layout/activity_store_front_home_0".equals(tag)) {
            return new ActivityStoreFrontHomeBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_store_front_home is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTHOME: {
          if ("layout/fragment_home_0".equals(tag)) {
            return new FragmentHomeBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_home is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTLAYOUT: {
          if ("layout/fragment_layout_0".equals(tag)) {
            return new FragmentLayoutBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSFRAGMENT: {
          if ("layout/items_fragment_0".equals(tag)) {
            return new ItemsFragmentBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for items_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_ORDERSETTINGFRAGMENT: {
          if ("layout/order_setting_fragment_0".equals(tag)) {
            return new OrderSettingFragmentBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for order_setting_fragment is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views,
      int layoutId) {
    // A null or empty array returns null before the lookup. For a known layout only the first
    // view's tag is checked for presence, and every path of this overload ends in null.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }
}
