package com.synevik.library;

import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Data binding of layout activity_bar_code_base (tu5.a; ActivityBarCodeBaseBindingImpl is the class made for it in the
 * salescounter mapper): the views BarcodeActivity reaches by field.
 */
public abstract class ActivityBarCodeBaseBinding extends ViewDataBinding {

    /** The sale's items. */
    public RecyclerView D;

    /** Hold-to-scan button. */
    public View E;

    /** Continuous scan switch. */
    public SwitchCompat F;

    public Toolbar H;

    /** Torch button. */
    public ImageView I;

    /** Done button, shown while the sale has items. */
    public View w;

    /** Shown unless the screen only captures a code. */
    public View y;

    /** Empty-sale message. */
    public View z;

    protected ActivityBarCodeBaseBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }
}
