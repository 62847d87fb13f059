/*
 * Maps this module's layout resource ids to their generated binding classes. A static
 * SparseIntArray turns each ku5 layout id into a local constant from 1 to 7. The single-view
 * getDataBinder looks up that constant, checks the root view's tag against the one expected
 * "layout/<name>_0" string, and constructs the matching binding. Ids not in the table make it
 * return null. collectDependencies supplies four further mappers.
 */
package com.eldevio.pos.customer;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.synevik.library.FragmentCustomerDueListBindingImpl;
import com.synevik.library.gl2;
import com.synevik.library.FragmentAddCustomerBindingImpl;
import com.synevik.library.ku5;
import com.synevik.library.ActivityCustomerManagerBindingImpl;
import com.synevik.library.ActivityCustomerProfileBindingImpl;
import com.synevik.library.FragmentItemsCustomerListBindingImpl;
import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import com.synevik.library.DialogAddAmountCustomerBindingImpl;

import java.util.ArrayList;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * The constants start at 1 because SparseIntArray.get returns 0 for a missing key, so 0 can only
   * mean the layout is not one of these seven.
   */
  private static final int LAYOUT_ACTIVITYCUSTOMERMANAGER = 1;

  private static final int LAYOUT_ACTIVITYCUSTOMERPROFILE = 2;

  private static final int LAYOUT_DIALOGADDAMOUNTCUSTOMER = 3;

  private static final int LAYOUT_FRAGMENTADDCUSTOMER = 4;

  private static final int LAYOUT_FRAGMENTCUSTOMERDUELIST = 5;

  private static final int LAYOUT_FRAGMENTITEMSCUSTOMERLIST = 6;

  private static final int LAYOUT_FRAGMENTSEARCHCUSTOMERS = 7;

  /**
   * The capacity of 7 equals the number of entries put in the static block below. Keys are ku5
   * layout ids and values are the local constants.
   */
  public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(7);

  static {
    // Each put pairs one layout id with one constant. Adding a layout needs a new constant, a put
    // here and a case in getDataBinder.
    INTERNAL_LAYOUT_ID_LOOKUP.put(ku5.a, LAYOUT_ACTIVITYCUSTOMERMANAGER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ku5.b, LAYOUT_ACTIVITYCUSTOMERPROFILE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ku5.c, LAYOUT_DIALOGADDAMOUNTCUSTOMER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ku5.e, LAYOUT_FRAGMENTADDCUSTOMER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ku5.f, LAYOUT_FRAGMENTCUSTOMERDUELIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ku5.g, LAYOUT_FRAGMENTITEMSCUSTOMERLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ku5.h, LAYOUT_FRAGMENTSEARCHCUSTOMERS);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(4);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.eldevio.pos.common.DataBinderMapperImpl());
    result.add(new com.eldevio.pos.purchase.DataBinderMapperImpl());
    result.add(new com.eldevio.pos.receipt.DataBinderMapperImpl());
    return result;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view,
      int layoutId) {
    // An unmapped layoutId yields 0, which fails the check below and leads straight to the final
    // return null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // A mapped layout whose root view has no tag throws rather than returning null.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Each case accepts only its layout's "_0" tag; any other tag throws
      // IllegalArgumentException naming the layout and the tag received. Example: ku5.e maps to 4,
      // which requires "layout/fragment_add_customer_0" and then returns a
      // FragmentAddCustomerBindingImpl.
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYCUSTOMERMANAGER: {
          if ("layout/activity_customer_manager_0".equals(tag)) {
            return new ActivityCustomerManagerBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_customer_manager is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCUSTOMERPROFILE: {
          if ("layout/activity_customer_profile_0".equals(tag)) {
            return new ActivityCustomerProfileBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_customer_profile is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGADDAMOUNTCUSTOMER: {
          if ("layout/dialog_add_amount_customer_0".equals(tag)) {
            return new DialogAddAmountCustomerBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for dialog_add_amount_customer is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTADDCUSTOMER: {
          if ("layout/fragment_add_customer_0".equals(tag)) {
            return new FragmentAddCustomerBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_add_customer is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCUSTOMERDUELIST: {
          if ("layout/fragment_customer_due_list_0".equals(tag)) {
            return new FragmentCustomerDueListBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_customer_due_list is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTITEMSCUSTOMERLIST: {
          if ("layout/fragment_items_customer_list_0".equals(tag)) {
            return new FragmentItemsCustomerListBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_items_customer_list is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSEARCHCUSTOMERS: {
          if ("layout/fragment_search_customers_0".equals(tag)) {
            // The search-customers layout is bound by gl2, constructed with the same two arguments
            // as the other bindings.
            return new gl2(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_search_customers is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views,
      int layoutId) {
    // A null or empty array returns null before any lookup is made.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is checked. For a mapped id with a non-null tag, control still
      // reaches the return null below, because no case here builds a binding from a view array.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }
}
