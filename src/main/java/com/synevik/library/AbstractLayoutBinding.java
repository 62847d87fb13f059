/*
 * Base data-binding class for one layout that exposes thirteen of its views as final public
 * fields. There are two buttons, an app bar, a toolbar, three layout containers, a coordinator, a
 * RecyclerView, a switch, an image and two text views. Each field is assigned once in the
 * constructor and never replaced, so a binding instance stays tied to the views it was built with.
 */
package com.synevik.library;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;

public abstract class AbstractLayoutBinding extends ViewDataBinding {
    public final AppCompatButton actionButton;
    public final AppBarLayout appBar;
    public final RelativeLayout container;
    public final FrameLayout frameContainer;
    public final ImageView imageView;
    public final LinearLayout linearContainer;
    public final CoordinatorLayout coordinator;
    public final RecyclerView recyclerView;
    public final AppCompatButton secondaryButton;
    public final Switch toggleSwitch;
    public final TextView subtitleText;
    public final Toolbar toolbar;
    public final TextView titleText;

    /**
     * The first three arguments go straight to ViewDataBinding. The view arguments follow their
     * own order, not the field order: titleText is the fourth view argument and imageView is the
     * last. Since several arguments share a type, swapping two of them would compile but bind the
     * wrong widget.
     */
    public AbstractLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount, AppCompatButton actionButton, AppBarLayout appBar, RelativeLayout container, TextView titleText, FrameLayout frameContainer, LinearLayout linearContainer, CoordinatorLayout coordinator, RecyclerView recyclerView, AppCompatButton secondaryButton, Switch toggleSwitch, TextView subtitleText, Toolbar toolbar, ImageView imageView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.actionButton = actionButton;
        this.appBar = appBar;
        this.container = container;
        this.titleText = titleText;
        this.frameContainer = frameContainer;
        this.linearContainer = linearContainer;
        this.coordinator = coordinator;
        this.recyclerView = recyclerView;
        this.secondaryButton = secondaryButton;
        this.toggleSwitch = toggleSwitch;
        this.subtitleText = subtitleText;
        this.toolbar = toolbar;
        this.imageView = imageView;
    }
}
