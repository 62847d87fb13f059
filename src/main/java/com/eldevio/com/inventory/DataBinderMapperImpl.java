/*
 * Builds the ViewDataBinding for an inflated layout from its layout resource id and root view. A
 * static table maps five layout ids from fu5 to the local numbers 1 to 5. getDataBinder looks the
 * id up, checks the root view's tag against the one tag string that layout expects, and builds
 * that layout's binding class. Ids missing from the table give null. collectDependencies lists two
 * further mappers, from androidx base adapters and com.eldevio.pos.common.
 */
package com.eldevio.com.inventory;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.synevik.library.fu5;
import com.synevik.library.ActivityAddItemV2BindingImpl;
import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import com.synevik.library.ul3;
import com.synevik.library.wj1;
import com.synevik.library.FragmentVariantEditBindingImpl;
import com.synevik.library.yl3;

import java.util.ArrayList;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Capacity 5 matches the five entries put in the static block; values 1 to 5 serve only as the
   * local numbers tested below.
   */
  public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(5);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(fu5.b, 1);

    INTERNAL_LAYOUT_ID_LOOKUP.put(fu5.i, 2);

    INTERNAL_LAYOUT_ID_LOOKUP.put(fu5.E, 3);

    INTERNAL_LAYOUT_ID_LOOKUP.put(fu5.Q, 4);

    INTERNAL_LAYOUT_ID_LOOKUP.put(fu5.T, 5);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // SparseIntArray.get returns 0 for an id that was never put, so the > 0 test lets only the
    // five listed layouts through; an unknown id gives 0 and falls to return null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  1: {
          // The tag is compared with equals, so a tag naming another layout or of another type
          // throws instead of binding the wrong view tree.
          if("layout/activity_add_item_v2_0".equals(tag)) {
            return new ActivityAddItemV2BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_add_item_v2 is invalid. Received: " + tag);
        }
        case  2: {
          if("layout/dialog_view_fraction_cart_0".equals(tag)) {
            return new wj1(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_view_fraction_cart is invalid. Received: " + tag);
        }
        case  3: {
          if("layout/fragment_variant_edit_0".equals(tag)) {
            return new FragmentVariantEditBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_variant_edit is invalid. Received: " + tag);
        }
        case  4: {
          if("layout/item_modifiers_list_selected_0".equals(tag)) {
            return new ul3(component, view);
          }
          throw new IllegalArgumentException("The tag for item_modifiers_list_selected is invalid. Received: " + tag);
        }
        case  5: {
          if("layout/item_select_category_list_0".equals(tag)) {
            return new yl3(component, view);
          }
          throw new IllegalArgumentException("The tag for item_select_category_list is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns null before views[0] is read.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // This switch has no cases, so a listed layout whose first view has a tag still reaches
      // return null.
      switch(localizedLayoutId) {
      }
    }
    return null;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.eldevio.pos.common.DataBinderMapperImpl());
    return result;
  }
}
