package com.synevik.library;

import android.content.Context;

import androidx.recyclerview.widget.RecyclerView;

import com.eldevio.pos.common.model.FirestoreVariant;
import com.eldevio.pos.common.model.ItemVariant;
import com.eldevio.pos.common.model.Items;

import java.util.List;
import java.util.Map;

/**
 * ItemGridController (the storefront items page's list) under the obfuscated name ItemsFragment
 * uses: a is addItem, b clear, c clearSelectedVariants, d filter, f getSelectedVariants and g
 * updateFilter.
 */
public class py6 extends ItemGridController {

    public py6(Context context, RecyclerView recycler, kj3 empty, rl3 gridCallback, int spanCount, boolean hideProductMrp) {
        super(context, recycler, empty, gridCallback, spanCount, hideProductMrp);
    }

    public void a(Items item, List<FirestoreVariant> variants) {
        addItem(item, variants);
    }

    public void b() {
        clear();
    }

    public void c() {
        clearSelectedVariants();
    }

    public void d(String text) {
        filter(text);
    }

    public Map<String, ItemVariant> f() {
        return getSelectedVariants();
    }

    public void g(String unit) {
        updateFilter(unit);
    }
}
