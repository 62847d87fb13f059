package com.synevik.library;

import android.view.View;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Data binding of layout fragment_layout (the storefront layout page, LayoutFragment): the views
 * its code reaches by field; FragmentLayoutBindingImpl finds them in the inflated layout.
 */
public abstract class FragmentLayoutBinding extends ViewDataBinding {

    /** The home page's sections, shown while B is on. */
    public View A;

    /** The description of the cover page. */
    public EditText A0;

    /** Home page on/off. */
    public CompoundButton B;

    /** The save bar, shown once anything is edited. */
    public View E;

    /** Cancels the edits. */
    public View F;

    /** The cover page header: shows or hides N. */
    public View I;

    /** The desktop image's icon. */
    public ImageView J;

    /** The desktop image's preview. */
    public ImageView L;

    /** The cover page section. */
    public View N;

    /** The desktop image header: shows or hides V. */
    public View Q;

    /** The mobile image's icon. */
    public ImageView R;

    /** The mobile image's preview. */
    public ImageView T;

    /** The desktop image section. */
    public View V;

    /** The cover page's fields, shown while X is on. */
    public View W;

    /** Cover page on/off. */
    public CompoundButton X;

    /** The mobile image header: shows or hides d0. */
    public View b0;

    /** The mobile image section. */
    public View d0;

    /** The title's icon. */
    public ImageView e0;

    /** The home page header: shows or hides j0. */
    public View h0;

    /** The home page section. */
    public View j0;

    /** The description's icon. */
    public ImageView k0;

    /** Variant grouping on/off. */
    public CompoundButton n0;

    /** Shown instead of the editor when the staff member may not manage the storefront. */
    public View p0;

    /** The desktop image is uploading. */
    public View q0;

    /** The mobile image is uploading. */
    public View r0;

    /** The home page's sections. */
    public RecyclerView s0;

    /** The editor. */
    public View t0;

    /** Adds a home page section. */
    public View w;

    /** The title of the cover page. */
    public EditText w0;

    /** Saves. */
    public View x;

    /** Picks the desktop image. */
    public View x0;

    /** Picks the mobile image. */
    public View y0;

    protected FragmentLayoutBinding(Object bindingComponent, View root) {
        super(bindingComponent, root, 0);
    }
}
