/*
 * Resolves data binding classes for six layouts. It maps each layout resource id from ru5 to a
 * local index from 1 to 6, then checks the root view's tag before constructing the matching
 * binding. Layouts outside the table give null, and collectDependencies names five other mappers
 * as dependencies.
 */
package com.eldevio.pos.receiptsaudi;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.synevik.library.bo6;
import com.synevik.library.cj3;
import com.synevik.library.hn6;
import com.synevik.library.ik4;
import androidx.databinding.DataBinderMapper;
import com.synevik.library.ru5;
import androidx.databinding.DataBindingComponent;
import com.synevik.library.ux3;
import com.synevik.library.vi3;

import java.util.ArrayList;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * SparseIntArray.get returns 0 for an id not in the table, which is why getDataBinder only
   * proceeds when the value is above 0.
   */
  public static final SparseIntArray layoutIdsByResId;

  static {
    SparseIntArray ids = new SparseIntArray(6);
    layoutIdsByResId = ids;
    ids.put(ru5.j, 1);
    ids.put(ru5.k, 2);
    ids.put(ru5.s, 3);
    ids.put(ru5.t, 4);
    ids.put(ru5.u, 5);
    ids.put(ru5.v, 6);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The initial capacity of 5 matches the five mappers added below.
    List<DataBinderMapper> dataBinders = new ArrayList<DataBinderMapper>(5);
    dataBinders.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    dataBinders.add(new com.eldevio.pos.common.DataBinderMapperImpl());
    dataBinders.add(new com.eldevio.pos.printer.DataBinderMapperImpl());
    dataBinders.add(new com.eldevio.pos.salescounter.DataBinderMapperImpl());
    dataBinders.add(new com.eldevio.pos.storefront.DataBinderMapperImpl());
    return dataBinders;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
    // Example: a view from the layout at ru5.k maps to 2, and only the tag
    // "layout/invoice_memo_item_layout_0" yields a binding. Any other tag throws
    // IllegalArgumentException, and a missing tag throws RuntimeException.
    int localizedLayoutId = layoutIdsByResId.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  1: {
          if("layout/invoice_memo_charge_layout_0".equals(tag)) {
            return new vi3(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for invoice_memo_charge_layout is invalid. Received: " + tag);
        }
        case  2: {
          if("layout/invoice_memo_item_layout_0".equals(tag)) {
            return new cj3(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for invoice_memo_item_layout is invalid. Received: " + tag);
        }
        case  3: {
          if("layout/layout_invoice_memo_0".equals(tag)) {
            return new ux3(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for layout_invoice_memo is invalid. Received: " + tag);
        }
        case  4: {
          if("layout/modifier_select_list_item_0".equals(tag)) {
            return new ik4(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for modifier_select_list_item is invalid. Received: " + tag);
        }
        case  5: {
          if("layout/sale_item_edit_modifier_item_0".equals(tag)) {
            return new hn6(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for sale_item_edit_modifier_item is invalid. Received: " + tag);
        }
        case  6: {
          if("layout/sale_items_list_item_0".equals(tag)) {
            return new bo6(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for sale_items_list_item is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = layoutIdsByResId.get(layoutId);
    if(localizedLayoutId > 0) {
      if(views[0].getTag() == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }
}
