package com.synevik.library;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import android.widget.ImageView;

/**
 * Data binding of layout purchase_layout_h (an invoice photo full screen, ImageFullScreenFragment): the views its code reaches by field; mj2 finds
 * them in the inflated layout.
 */
public abstract class lj2 extends ViewDataBinding {

    public View w;

    public ImageView x;

    protected lj2(Object bindingComponent, View root) {
        super(bindingComponent, root, 0);
    }
}
