/*
 * Resolves data-binding classes for this module's layouts. getDataBinder turns a resource id into
 * a small local constant through INTERNAL_LAYOUT_ID_LOOKUP. It then checks the root view's tag
 * against the one string expected for that layout before building the paired binding class.
 * getLayoutId maps a tag string back to its resource id. An id or tag this module does not know
 * yields null or 0 rather than an error. collectDependencies supplies the base-adapters mapper as
 * this mapper's one dependency.
 */
package com.eldevio.pos.purchase;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.synevik.library.f6;
import com.synevik.library.ij1;
import com.synevik.library.il2;
import com.synevik.library.kl2;
import com.synevik.library.k7;
import com.synevik.library.li2;
import com.synevik.library.mj2;
import com.synevik.library.ml2;
import com.synevik.library.pu5;
import com.synevik.library.r4;
import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;

import java.util.ArrayList;
import java.util.List;

/**
 * The purchase module's mapper from layout ids to their binding classes, in the shape of the
 * other modules' mappers. It lists the purchase layouts whose binding classes exist so far: the
 * suppliers screen (purchase_layout_c), its labels sheet (purchase_layout_d) and the supplier form
 * (purchase_layout_e) the full-screen invoice photo (purchase_layout_h), the purchase list (purchase_layout_b), the purchase form (purchase_layout_a), its image sheet
 * (purchase_layout_i), item picker (purchase_layout_j) and supplier picker (purchase_layout_l). For any other layout b() and c() return null, so another mapper can
 * answer.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * The local constants must be positive and distinct, because the lookup returns 0 for an unknown
   * id and getDataBinder treats anything not above 0 as "not ours".
   */
  private static final int LAYOUT_PURCHASELAYOUTC = 1;

  private static final int LAYOUT_PURCHASELAYOUTD = 2;

  private static final int LAYOUT_PURCHASELAYOUTE = 3;

  private static final int LAYOUT_PURCHASELAYOUTH = 4;

  private static final int LAYOUT_PURCHASELAYOUTA = 5;

  private static final int LAYOUT_PURCHASELAYOUTI = 6;

  private static final int LAYOUT_PURCHASELAYOUTJ = 7;

  private static final int LAYOUT_PURCHASELAYOUTL = 8;

  private static final int LAYOUT_PURCHASELAYOUTB = 9;

  /**
   * Sized for the nine entries put in the static block below; adding a layout means a new
   * constant, a put here, a switch case and a getLayoutId case.
   */
  public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(9);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(pu5.c, LAYOUT_PURCHASELAYOUTC);
    INTERNAL_LAYOUT_ID_LOOKUP.put(pu5.d, LAYOUT_PURCHASELAYOUTD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(pu5.e, LAYOUT_PURCHASELAYOUTE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(pu5.h, LAYOUT_PURCHASELAYOUTH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(pu5.a, LAYOUT_PURCHASELAYOUTA);
    INTERNAL_LAYOUT_ID_LOOKUP.put(pu5.i, LAYOUT_PURCHASELAYOUTI);
    INTERNAL_LAYOUT_ID_LOOKUP.put(pu5.j, LAYOUT_PURCHASELAYOUTJ);
    INTERNAL_LAYOUT_ID_LOOKUP.put(pu5.l, LAYOUT_PURCHASELAYOUTL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(pu5.b, LAYOUT_PURCHASELAYOUTB);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
    // E.g. pu5.c yields 1 and selects the first case; an id from another module yields the default
    // 0 and falls through to return null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if (localizedLayoutId > 0) {
      final Object tag = view.getTag();
      if (tag == null) {
        // For a known layout, a missing tag is an error rather than a null result.
        throw new RuntimeException("view must have a tag");
      }
      switch (localizedLayoutId) {
        case LAYOUT_PURCHASELAYOUTC: {
          // Only this exact tag string is accepted; any other tag on a known layout throws instead
          // of returning null, so a view inflated from a different layout is not bound with the
          // wrong class.
          if ("layout/purchase_layout_c_0".equals(tag)) {
            return new k7(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for purchase_layout_c is invalid. Received: " + tag);
        }
        case LAYOUT_PURCHASELAYOUTD: {
          if ("layout/purchase_layout_d_0".equals(tag)) {
            return new ij1(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for purchase_layout_d is invalid. Received: " + tag);
        }
        case LAYOUT_PURCHASELAYOUTE: {
          if ("layout/purchase_layout_e_0".equals(tag)) {
            return new li2(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for purchase_layout_e is invalid. Received: " + tag);
        }
        case LAYOUT_PURCHASELAYOUTH: {
          if ("layout/purchase_layout_h_0".equals(tag)) {
            return new mj2(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for purchase_layout_h is invalid. Received: " + tag);
        }
        case LAYOUT_PURCHASELAYOUTA: {
          if ("layout/purchase_layout_a_0".equals(tag)) {
            return new r4(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for purchase_layout_a is invalid. Received: " + tag);
        }
        case LAYOUT_PURCHASELAYOUTI: {
          if ("layout/purchase_layout_i_0".equals(tag)) {
            return new il2(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for purchase_layout_i is invalid. Received: " + tag);
        }
        case LAYOUT_PURCHASELAYOUTJ: {
          if ("layout/purchase_layout_j_0".equals(tag)) {
            return new kl2(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for purchase_layout_j is invalid. Received: " + tag);
        }
        case LAYOUT_PURCHASELAYOUTL: {
          if ("layout/purchase_layout_l_0".equals(tag)) {
            return new ml2(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for purchase_layout_l is invalid. Received: " + tag);
        }
        case LAYOUT_PURCHASELAYOUTB: {
          if ("layout/purchase_layout_b_0".equals(tag)) {
            return new f6(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for purchase_layout_b is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
    // A null or empty array returns null before any lookup, so views[0] below is never read out of
    // bounds.
    if (views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Even for a known layout this method returns null; its only effect is the exception when the
    // first view has no tag.
    if (localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if (tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // Returning early matters because a switch on a null String throws NullPointerException.
    if (tag == null) {
      return 0;
    }
    switch (tag) {
      case "layout/purchase_layout_c_0":
        return pu5.c;
      case "layout/purchase_layout_d_0":
        return pu5.d;
      case "layout/purchase_layout_e_0":
        return pu5.e;
      case "layout/purchase_layout_h_0":
        return pu5.h;
      case "layout/purchase_layout_a_0":
        return pu5.a;
      case "layout/purchase_layout_i_0":
        return pu5.i;
      case "layout/purchase_layout_j_0":
        return pu5.j;
      case "layout/purchase_layout_l_0":
        return pu5.l;
      case "layout/purchase_layout_b_0":
        return pu5.b;
    }
    // 0 marks an unknown tag, the same "not found" value the lookup table's get returns.
    return 0;
  }
}
