package com.synevik.library;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

/**
 * Data binding of layout fragment_home (the storefront home page, HomeFragment): the views its
 * code reaches by field; FragmentHomeBindingImpl finds them in the inflated layout. w0 is the create-a-storefront
 * section, C the created storefront's section, n0 the three-step onboarding card.
 */
public abstract class FragmentHomeBinding extends ViewDataBinding {

    public View w0;

    public TextView H;

    public EditText u0;

    public View j0;

    public View C;

    public ImageView G;

    public TextView x;

    public TextView s0;

    public View B;

    public View k0;

    public View l0;

    public View M;

    public TextView x0;

    public View E;

    public TextView y0;

    public View F;

    public View q0;

    public View D;

    public View n0;

    public View A;

    public TextView J;

    public ProgressBar L;

    public TextView I;

    public ImageView N;

    public ImageView O;

    public TextView R;

    public TextView Q;

    public View S;

    public ImageView U;

    public ImageView V;

    public TextView Y;

    public TextView X;

    public View Z;

    public ImageView b0;

    public ImageView c0;

    public TextView f0;

    public TextView e0;

    public View g0;

    protected FragmentHomeBinding(Object bindingComponent, View root) {
        super(bindingComponent, root, 0);
    }
}
