/*
 * Holds direct references to the views of a main screen layout, so callers reach the app bar,
 * toolbar, title and subtitle texts, list, progress bar, add button and container layouts without
 * looking them up. The class is abstract and extends the data binding base class, so a concrete
 * subclass supplies the binding logic while this class only stores the views passed to its
 * constructor.
 */
package com.synevik.library;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;

import ru.dimorinny.floatingtextbutton.FloatingTextButton;

public abstract class ActivityMainBinding extends ViewDataBinding
{
    /**
     * Each view field is final and set once in the constructor, so a binding always refers to the
     * views it was created with.
     */
    public final AppBarLayout appBarLayout;
    public final FrameLayout frameLayout;
    public final FloatingTextButton addButton;
    public final CoordinatorLayout coordinatorLayout;
    public final ProgressBar progressBar;
    public final RelativeLayout rootLayout;
    public final RecyclerView recyclerView;
    public final Toolbar toolbar;
    public final TextView titleText;
    public final TextView subtitleText;
    
    public ActivityMainBinding(final Object o, final View view, final int n, final AppBarLayout appBarLayout, final FrameLayout frameLayout, final FloatingTextButton addButton, final CoordinatorLayout coordinatorLayout, final ProgressBar progressBar, final RelativeLayout rootLayout, final RecyclerView recyclerView, final Toolbar toolbar, final TextView titleText, final TextView subtitleText) {
        // The first three arguments go unchanged to ViewDataBinding, which takes the binding
        // component, root view and local field count in that order.
        super(o, view, n);
        this.appBarLayout = appBarLayout;
        this.frameLayout = frameLayout;
        this.addButton = addButton;
        this.coordinatorLayout = coordinatorLayout;
        this.progressBar = progressBar;
        this.rootLayout = rootLayout;
        this.recyclerView = recyclerView;
        this.toolbar = toolbar;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
    }
}
