package com.synevik.library;

import android.view.View;
import android.widget.EditText;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.bottomnavigation.BottomNavigationView;

/**
 * Data binding of layout activity_store_front_home (StoreFrontHomeActivity): the views its code
 * reaches by field; ActivityStoreFrontHomeBindingImpl finds them in the inflated layout.
 */
public abstract class ActivityStoreFrontHomeBinding extends ViewDataBinding {

    /** The help button of the title bar. */
    public View A;

    /** The title bar, shown on every page but the items page. */
    public View C;

    /** The bottom navigation between the pages. */
    public BottomNavigationView F;

    /** Clears the item search; shown only while there is text. */
    public View H;

    /** The item search text. */
    public EditText I;

    /** The item search bar, shown on the items page. */
    public View J;

    public Toolbar L;

    /** Closes the screen. */
    public View x;

    protected ActivityStoreFrontHomeBinding(Object bindingComponent, View root) {
        super(bindingComponent, root, 0);
    }
}
