/*
 * Holds the main screen's views as final fields of a data binding, filled once by a subclass
 * through the constructor. The subclass passes the root view, the count of observed fields and
 * each view in declaration order; nothing is looked up here.
 */
package com.synevik.library;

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

/**
 * Data binding of the main screen's layout (MainActivityBinding fills it): the views by the ids
 * MainActivityBinding maps, under names after those ids; rootLayout is the root.
 */
public abstract class BaseBinding extends ViewDataBinding {
  /**
   * Each view field is final and set only in the constructor, so a binding never swaps its views.
   */
  public final AppBarLayout appBarLayout;

  public final ImageView iconImage;

  public final FrameLayout rootLayout;

  public final FrameLayout bottomContainer;

  public final FrameLayout frameContainer;

  /**
   * Typed only as View, so callers can use no methods of a subclass on it.
   */
  public final View frameOverlay;

  public final RelativeLayout toolbarLayout;

  public final CoordinatorLayout coordinatorLayout;

  public final FragmentContainerView fragmentContainer;

  public final BottomNavigationView bottomNavigation;

  public final RelativeLayout contentLayout;

  public final ImageView inputIcon;

  public final EditText inputField;

  public final RelativeLayout inputLayout;

  public final TextView toolbarTitle;

  public final Toolbar toolbar;

  /**
   * Views arrive in field order, and many share a type (three FrameLayouts, three RelativeLayouts,
   * two ImageViews). Swapped arguments of the same type still compile but bind the wrong view.
   */
  protected BaseBinding(DataBindingComponent bindingComponent, View root, int localFieldCount,
      AppBarLayout appBarLayout, ImageView iconImage, FrameLayout rootLayout,
      FrameLayout bottomContainer, FrameLayout frameContainer, View frameOverlay,
      RelativeLayout toolbarLayout, CoordinatorLayout coordinatorLayout,
      FragmentContainerView fragmentContainer, BottomNavigationView bottomNavigation,
      RelativeLayout contentLayout, ImageView inputIcon, EditText inputField,
      RelativeLayout inputLayout, TextView toolbarTitle, Toolbar toolbar) {
    // Java requires the superclass to get the root and field count before any field here is
    // assigned.
    super(bindingComponent, root, localFieldCount);
    this.appBarLayout = appBarLayout;
    this.iconImage = iconImage;
    this.rootLayout = rootLayout;
    this.bottomContainer = bottomContainer;
    this.frameContainer = frameContainer;
    this.frameOverlay = frameOverlay;
    this.toolbarLayout = toolbarLayout;
    this.coordinatorLayout = coordinatorLayout;
    this.fragmentContainer = fragmentContainer;
    this.bottomNavigation = bottomNavigation;
    this.contentLayout = contentLayout;
    this.inputIcon = inputIcon;
    this.inputField = inputField;
    this.inputLayout = inputLayout;
    this.toolbarTitle = toolbarTitle;
    this.toolbar = toolbar;
  }
}
