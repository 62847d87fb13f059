package com.synevik.library;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Abstract data binding of the loading/error content switcher (ContentSwitcherBinding finds the
 * views): a fixed reference to each view of the layout, in the order ContentSwitcherBinding passes
 * them.
 */
public abstract class ViewDataBindingBase extends ViewDataBinding {

    public final ImageView errorIcon;
    public final RelativeLayout errorView;
    public final ProgressBar loading;
    public final RecyclerView loadingView;

    protected ViewDataBindingBase(Object bindingComponent, View root, int localFieldCount, ImageView errorIcon, RelativeLayout errorView, ProgressBar loading, RecyclerView loadingView) {
        super(bindingComponent, root, localFieldCount);
        this.errorIcon = errorIcon;
        this.errorView = errorView;
        this.loading = loading;
        this.loadingView = loadingView;
    }
}
