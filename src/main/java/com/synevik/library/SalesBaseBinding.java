/*
 * Wraps a counter grid layout in a binding whose view fields are looked up once by id in the root
 * when the binding is built. inflate creates the view tree unattached, adds it to the parent only
 * when asked and a parent exists, and then hands the root to the constructor.
 */
package com.synevik.library;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Binding of the sales counter's item grid (layout sales_base): one public final field per view
 * the counter reaches, found once when the binding is made.
 */
public class SalesBaseBinding extends ViewDataBinding {

    @NonNull
    public final RecyclerView itemsRecycler;

    @NonNull
    public final RecyclerView categoryRecycler;

    @NonNull
    public final ProgressBar loadingView;

    @NonNull
    public final LinearLayout emptyLayout;

    @NonNull
    public final ImageView mascotImage;

    @NonNull
    public final Button addItemButton;

    @NonNull
    public final Button counterButton;

    public SalesBaseBinding(@Nullable Object bindingComponent, @NonNull View root) {
        // The third argument is the count of observed local fields; zero means no observable model
        // drives these views.
        super(bindingComponent, root, 0);
        // findViewById returns null for an id the inflated layout lacks, so these @NonNull fields
        // hold only when layoutId names a layout containing every id below.
        this.itemsRecycler = root.findViewById(R.id.counter_items_recycler);
        this.categoryRecycler = root.findViewById(R.id.counter_category_recycler);
        this.loadingView = root.findViewById(R.id.counter_loading_view);
        this.emptyLayout = root.findViewById(R.id.counter_empty_layout);
        this.mascotImage = root.findViewById(R.id.counter_mascot_image);
        this.addItemButton = root.findViewById(IdRes.addItem);
        this.counterButton = root.findViewById(IdRes.counter);
    }

    /** Inflates the given counter layout (LayoutRes.salesBase) and binds it. */
    @NonNull
    public static SalesBaseBinding inflate(@NonNull LayoutInflater inflater, int layoutId,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(layoutId, parent, false);
        if (attachToParent && parent != null) {
            parent.addView(root);
        }
        return new SalesBaseBinding(null, root);
    }

    @Override
    public boolean hasPendingBindings() {
        // No variable ever marks this binding dirty, so it always reports nothing pending.
        return false;
    }
}
