/*
 * Maps data-binding layout ids to binding classes for three list-item layouts, and lists the
 * mappers of the other modules this one depends on. getDataBinder translates the global layout id
 * into a local constant through a SparseIntArray. It then checks the root view's tag against the
 * expected layout tag and constructs the matching binding. Ids it does not know yield null.
 */
package com.eldevio.pos.receipt;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.synevik.library.co6;
import com.synevik.library.in6;
import com.synevik.library.jk4;
import com.synevik.library.qu5;
import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;

import java.util.ArrayList;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local constants start at 1 because SparseIntArray.get returns 0 for a missing key, which the
   * lookups below treat as unknown.
   */
  private static final int LAYOUT_MODIFIERSELECTLISTITEM = 1;

  private static final int LAYOUT_SALEITEMEDITMODIFIERITEM = 2;

  private static final int LAYOUT_SALEITEMSLISTITEM = 3;

  public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(3);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(qu5.r, LAYOUT_MODIFIERSELECTLISTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(qu5.s, LAYOUT_SALEITEMEDITMODIFIERITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(qu5.t, LAYOUT_SALEITEMSLISTITEM);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // A capacity of 5 matches the five mappers added below.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(5);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.eldevio.pos.common.DataBinderMapperImpl());
    result.add(new com.eldevio.pos.printer.DataBinderMapperImpl());
    result.add(new com.eldevio.pos.salescounter.DataBinderMapperImpl());
    result.add(new com.eldevio.pos.storefront.DataBinderMapperImpl());
    return result;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view,
      int layoutId) {
    // A layout id that is not in the table comes back as 0, so the method falls through to return
    // null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // The tag identifies which layout variant was inflated; a view without one cannot be
      // matched, so this throws rather than returning null.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_MODIFIERSELECTLISTITEM: {
          // Only the exact tag ending in _0 is accepted; any other tag under a known layout id is
          // rejected, with the received tag in the message.
          if("layout/modifier_select_list_item_0".equals(tag)) {
            return new jk4(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for modifier_select_list_item is invalid. Received: " + tag);
        }
        case  LAYOUT_SALEITEMEDITMODIFIERITEM: {
          if("layout/sale_item_edit_modifier_item_0".equals(tag)) {
            return new in6(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for sale_item_edit_modifier_item is invalid. Received: " + tag);
        }
        case  LAYOUT_SALEITEMSLISTITEM: {
          if("layout/sale_items_list_item_0".equals(tag)) {
            return new co6(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for sale_items_list_item is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views,
      int layoutId) {
    // A null or empty array yields null before the table is consulted.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is checked; a missing tag throws, and with a tag present this
      // method returns null for every layout id.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }
}
