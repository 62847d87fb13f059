package com.synevik.library;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.eldevio.pos.common.ui.CurrencyEditText;

/**
 * Data binding of layout activity_add_item_v2 (fu5.b, the item editor, ItemEditorActivity): the
 * views its code reaches by field; ActivityAddItemV2BindingImpl finds them in the inflated layout.
 */
public abstract class ActivityAddItemV2Binding extends ViewDataBinding {

    /** Category row icon, tinted when a category is set. */
    public ImageView A;
    /** Category row: opens the category picker. */
    public View B;
    /** Category image or tinted default shape. */
    public ImageView C;
    /** Holder of the category image. */
    public View D;
    /** Delete item. */
    public View F;
    /** Favourite toggle (holds qs5.c1). */
    public View G;
    /** Help. */
    public View H;
    /** Simple mode tab. */
    public View L;
    /** Price row icon. */
    public ImageView N;
    /** Simple mode price. */
    public CurrencyEditText P;
    /** Variant list (ac8). */
    public RecyclerView T;
    /** Save. */
    public View U;
    /** Category name. */
    public TextView V;
    /** Unit type row icon. */
    public ImageView X;
    /** Unit type row: opens the unit type sheet. */
    public View Z;
    /** Unit name row, shown for items sold in fractions. */
    public View a0;
    /** Unit name icon. */
    public ImageView c0;
    /** Unit name. */
    public EditText d0;
    /** Simple mode item image: opens the image options. */
    public ImageView h0;
    /** Mode tabs. */
    public View i0;
    /** Name row icon. */
    public ImageView l0;
    /** Item name (qs5.b5). */
    public AppCompatEditText n0;
    /** Add variant. */
    public View w;
    /** Advanced (variants) mode tab. */
    public View y;
    /** Back. */
    public View z;

    protected ActivityAddItemV2Binding(Object bindingComponent, View root) {
        super(bindingComponent, root, 0);
    }
}
