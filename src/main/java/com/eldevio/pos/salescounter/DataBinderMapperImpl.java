/*
 * Maps layout resource IDs to the binding classes for this module's data-binding layouts.
 * getDataBinder uses layoutIds to turn a resource ID into a local case number. It then checks the
 * root view's tag against the one tag that layout expects and builds the matching binding. Unknown
 * IDs give null. collectDependencies lists the mappers of other modules and of the base adapters
 * library, which the data binding library also consults for layouts that are not found here.
 */
package com.eldevio.pos.salescounter;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.synevik.library.e7;
import com.synevik.library.CustomChargeTaxBindingImpl;
import com.synevik.library.el2;
import com.synevik.library.ActivityReceiptSettingsBindingImpl;
import com.synevik.library.hj2;
import com.synevik.library.kj1;
import com.synevik.library.pb8;
import com.synevik.library.ActivityEditSaleBindingImpl;
import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import com.synevik.library.si2;
import com.synevik.library.ActivityBarCodeBaseBindingImpl;
import com.synevik.library.tu5;
import com.synevik.library.ui2;
import com.synevik.library.uu;
import com.synevik.library.vn6;
import com.synevik.library.wi2;
import com.synevik.library.yn6;

import java.util.ArrayList;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Keys are layout resource IDs and values are the case numbers 1 to 15 used in getDataBinder.
   * SparseIntArray.get returns 0 for a missing key, so 0 means the layout does not belong to this
   * mapper. The capacity of 15 matches the fifteen puts below.
   */
  public static final SparseIntArray layoutIds = new SparseIntArray(15);

  static {
    layoutIds.put(tu5.a, 1);
    layoutIds.put(tu5.b, 2);
    layoutIds.put(tu5.c, 3);
    layoutIds.put(tu5.d, 4);
    layoutIds.put(tu5.e, 5);
    layoutIds.put(tu5.h, 6);
    layoutIds.put(tu5.r, 7);
    layoutIds.put(tu5.s, 8);
    layoutIds.put(tu5.u, 9);
    layoutIds.put(tu5.v, 10);
    layoutIds.put(tu5.w, 11);
    layoutIds.put(tu5.x, 12);
    layoutIds.put(tu5.H, 13);
    layoutIds.put(tu5.I, 14);
    layoutIds.put(tu5.J, 15);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The initial capacity of 7 matches the seven mappers added below.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(7);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.eldevio.com.inventory.DataBinderMapperImpl());
    result.add(new com.eldevio.pos.business.DataBinderMapperImpl());
    result.add(new com.eldevio.pos.common.DataBinderMapperImpl());
    result.add(new com.eldevio.pos.park.DataBinderMapperImpl());
    result.add(new com.eldevio.pos.printer.DataBinderMapperImpl());
    result.add(new com.eldevio.resto.tm.DataBinderMapperImpl());
    return result;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // Example: layoutId tu5.h maps to 6, and a root view tagged "layout/custom_charge_tax_0" then
    // yields a CustomChargeTaxBindingImpl. Any other layoutId maps to 0 and goes straight to the
    // final null.
    int localizedLayoutId = layoutIds.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // A root view of a known layout must carry a tag, because the case chosen below matches on
      // it. A missing tag fails with a RuntimeException instead of returning null.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Each case accepts exactly one tag string. A differing tag on a known layout raises
      // IllegalArgumentException with the received tag, instead of falling through to null.
      switch(localizedLayoutId) {
        case  1: {
          if("layout/activity_bar_code_base_0".equals(tag)) {
            return new ActivityBarCodeBaseBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_bar_code_base is invalid. Received: " + tag);
        }
        case  2: {
          if("layout/activity_edit_sale_0".equals(tag)) {
            return new ActivityEditSaleBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_edit_sale is invalid. Received: " + tag);
        }
        case  3: {
          if("layout/activity_receipt_settings_0".equals(tag)) {
            return new ActivityReceiptSettingsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_receipt_settings is invalid. Received: " + tag);
        }
        case  4: {
          if("layout/activity_status_0".equals(tag)) {
            return new e7(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_status is invalid. Received: " + tag);
        }
        case  5: {
          if("layout/barcode_select_variant_list_item_0".equals(tag)) {
            return new uu(component, view);
          }
          throw new IllegalArgumentException("The tag for barcode_select_variant_list_item is invalid. Received: " + tag);
        }
        case  6: {
          if("layout/custom_charge_tax_0".equals(tag)) {
            return new CustomChargeTaxBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for custom_charge_tax is invalid. Received: " + tag);
        }
        case  7: {
          if("layout/dialog_select_units_0".equals(tag)) {
            return new kj1(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_select_units is invalid. Received: " + tag);
        }
        case  8: {
          if("layout/fragment_billing_base_0".equals(tag)) {
            return new si2(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_billing_base is invalid. Received: " + tag);
        }
        case  9: {
          if("layout/fragment_bottom_sheet_billing_item_0".equals(tag)) {
            return new ui2(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_bottom_sheet_billing_item is invalid. Received: " + tag);
        }
        case  10: {
          if("layout/fragment_bottom_sheet_charge_0".equals(tag)) {
            return new wi2(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_bottom_sheet_charge is invalid. Received: " + tag);
        }
        case  11: {
          if("layout/fragment_fraction_select_0".equals(tag)) {
            return new hj2(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_fraction_select is invalid. Received: " + tag);
        }
        case  12: {
          if("layout/fragment_sales_base_0".equals(tag)) {
            return new el2(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_sales_base is invalid. Received: " + tag);
        }
        case  13: {
          if("layout/sale_item_list_0".equals(tag)) {
            return new vn6(component, view);
          }
          throw new IllegalArgumentException("The tag for sale_item_list is invalid. Received: " + tag);
        }
        case  14: {
          if("layout/sale_item_modifier_item_0".equals(tag)) {
            return new yn6(component, view);
          }
          throw new IllegalArgumentException("The tag for sale_item_modifier_item is invalid. Received: " + tag);
        }
        case  15: {
          if("layout/variant_unit_entry_0".equals(tag)) {
            return new pb8(component, view);
          }
          throw new IllegalArgumentException("The tag for variant_unit_entry is invalid. Received: " + tag);
        }
      }
    }
    // Null tells the caller that this mapper has no binding for the layout, so another mapper can
    // be tried.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] view, int layoutId) {
    if(view == null || view.length == 0) {
      return null;
    }
    if(layoutIds.get(layoutId) > 0) {
      // Only view[0] is checked; a missing tag there still throws, as in the single-view method.
      if(view[0].getTag() == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }
}
