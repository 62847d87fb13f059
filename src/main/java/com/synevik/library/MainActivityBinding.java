/*
 * Data binding for a main screen layout with no binding variables. The short constructor has the
 * library gather the inflated views into a 16-slot array, using the id-to-slot table filled in the
 * static block. The long constructor casts each slot to its widget type for BaseBinding. The
 * dirty-flag methods only track whether a rebind is pending.
 */
package com.synevik.library;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.bottomnavigation.BottomNavigationView;

public class MainActivityBinding extends BaseBinding {
  public static final ViewDataBinding.IncludedLayouts sIncludes = null;

  public static final SparseIntArray sViewsWithIds = new SparseIntArray();

  /**
   * Starts as -1, with all bits set, so a new binding reports pending work until executeBindings
   * runs.
   */
  public long mDirtyFlags = -1L;

  public MainActivityBinding(DataBindingComponent bindingComponent, View root) {
    // 16 slots cover index 0, read by the constructor below, up to the highest table index, 15.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
  }

  public MainActivityBinding(final DataBindingComponent bindingComponent, final View root, final Object[] views) {
    // Slot positions and casts must match the table. For example, ResourceIds2.toolbar is stored
    // at 4 and views[4] is cast to Toolbar, so changing one without the other gives a
    // ClassCastException or the wrong view.
    super(bindingComponent, root, 0, (AppBarLayout) views[3], (ImageView) views[9], (FrameLayout) views[0], (FrameLayout) views[15], (FrameLayout) views[7], (View) views[8], (RelativeLayout) views[5], (CoordinatorLayout) views[2], (FragmentContainerView) views[13], (BottomNavigationView) views[14], (RelativeLayout) views[1], (ImageView) views[12], (EditText) views[11], (RelativeLayout) views[10], (TextView) views[6], (Toolbar) views[4]);
    this.rootLayout.setTag(null);
    this.setRootTag(root);
    this.invalidateAll();
  }

  @Override
  public void executeBindings() {
    synchronized (this) {
      // With no expressions to evaluate, a binding pass only clears the flags.
      this.mDirtyFlags = 0L;
    }
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      return this.mDirtyFlags != 0L;
    }
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // Any nonzero value makes hasPendingBindings true; requestRebind is called after the lock is
      // released.
      this.mDirtyFlags = 1L;
    }

    this.requestRebind();
  }

  static {
    // Runs once at class load, before any constructor passes the table to mapBindings.
    MainActivityBinding.sViewsWithIds.put(ResourceIds2.contentLayout, 1);
    MainActivityBinding.sViewsWithIds.put(ResourceIds2.coordinatorLayout, 2);
    MainActivityBinding.sViewsWithIds.put(ResourceIds2.appBarLayout, 3);
    MainActivityBinding.sViewsWithIds.put(ResourceIds2.toolbar, 4);
    MainActivityBinding.sViewsWithIds.put(ResourceIds2.toolbarLayout, 5);
    MainActivityBinding.sViewsWithIds.put(ResourceIds2.toolbarTitle, 6);
    MainActivityBinding.sViewsWithIds.put(ResourceIds2.frameContainer, 7);
    MainActivityBinding.sViewsWithIds.put(ResourceIds2.frameOverlay, 8);
    MainActivityBinding.sViewsWithIds.put(ResourceIds2.iconImage, 9);
    MainActivityBinding.sViewsWithIds.put(ResourceIds2.inputLayout, 10);
    MainActivityBinding.sViewsWithIds.put(ResourceIds2.inputField, 11);
    MainActivityBinding.sViewsWithIds.put(ResourceIds2.inputIcon, 12);
    MainActivityBinding.sViewsWithIds.put(ResourceIds2.fragmentContainer, 13);
    MainActivityBinding.sViewsWithIds.put(ResourceIds2.bottomNavigation, 14);
    MainActivityBinding.sViewsWithIds.put(ResourceIds2.bottomContainer, 15);
  }
}
