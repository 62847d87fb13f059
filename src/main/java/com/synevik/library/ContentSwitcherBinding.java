/*
 * Data binding for a layout that switches between a list, a loading spinner and an error view, and
 * it holds no bound variables of its own. Static tables map view ids to binding slots, the
 * constructor resolves the views, and dirty flags track whether a rebind is pending.
 */
package com.synevik.library;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public class ContentSwitcherBinding extends ViewDataBindingBase {
  public static final ViewDataBinding.IncludedLayouts sIncludes;

  public static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // Slots 1 to 4 hold the recycler, progress bar, error layout and error icon. Slot 0 is the
    // root, so mapBindings is asked for five slots.
    sViewsWithIds.put(SwitcherViewIds.loading_view,1);
    sViewsWithIds.put(SwitcherViewIds.loading,2);
    sViewsWithIds.put(SwitcherViewIds.error_view,3);
    sViewsWithIds.put(SwitcherViewIds.error_icon,4);
  }

  public final FrameLayout rootFrame;

  @Override
  public void executeBindings() {
    synchronized(this) {
      // No variables are bound, so executing only clears the pending flag.
      mDirtyFlags = 0;
    }
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      mDirtyFlags = 1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  public ContentSwitcherBinding(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }
  public ContentSwitcherBinding(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
        , (ImageView) bindings[4]
        , (RelativeLayout) bindings[3]
        , (ProgressBar) bindings[2]
        , (RecyclerView) bindings[1]
        );
    this.rootFrame = (FrameLayout) bindings[0];
    this.rootFrame.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  /**
   * Starts with every bit set; the constructor's invalidateAll then narrows it to 1 and requests a
   * rebind.
   */
  public long mDirtyFlags = 0xffffffffffffffffL;
}
