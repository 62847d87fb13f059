/*
 * Holds typed references to the views of a report list screen for Android data binding: the app
 * bar and toolbar, a container, the list and its progress bar, the empty-state layout and texts,
 * and two floating text buttons. The constructor hands the binding component, root view and local
 * field count to ViewDataBinding and stores each view once, and the fields are final.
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

public abstract class ReportListBinding extends ViewDataBinding {

    public final AppBarLayout appBar;

    public final FrameLayout container;

    public final CoordinatorLayout coordinator;

    public final FloatingTextButton downloadItem;

    public final FloatingTextButton emailItem;

    public final RelativeLayout emptyStateLayout;

    public final ProgressBar progressBar;

    public final RecyclerView recyclerView;

    public final Toolbar toolbar;

    public final TextView txtEmpty;

    public final TextView txtEmptyScreen;

    /**
     * Parameters come in a different order from the fields: both buttons precede the coordinator,
     * and the progress bar precedes the empty-state layout, so callers must follow this order.
     */
    public ReportListBinding(Object bindingComponent, View root, int localFieldCount, AppBarLayout appBar, FrameLayout container, FloatingTextButton downloadItem, FloatingTextButton emailItem, CoordinatorLayout coordinator, ProgressBar progressBar, RelativeLayout emptyStateLayout, RecyclerView recyclerView, Toolbar toolbar, TextView txtEmpty, TextView txtEmptyScreen) {
        super(bindingComponent, root, localFieldCount);
        this.appBar = appBar;
        this.container = container;
        this.downloadItem = downloadItem;
        this.emailItem = emailItem;
        this.coordinator = coordinator;
        this.progressBar = progressBar;
        this.emptyStateLayout = emptyStateLayout;
        this.recyclerView = recyclerView;
        this.toolbar = toolbar;
        this.txtEmpty = txtEmpty;
        this.txtEmptyScreen = txtEmptyScreen;
    }
}
