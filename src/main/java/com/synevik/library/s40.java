package com.synevik.library;

import android.content.Context;

import com.eldevio.pos.common.model.ItemVariant;

import java.util.List;
import java.util.Map;

/**
 * The bulk price editor's variant list under its obfuscated name: a VariantAdapter2. S(variants)
 * shows them, T(text) filters them, X(selected) shows only the edited ones, g holds the edited
 * variants by id.
 */
public class s40 extends VariantAdapter2 {
    /** The edited variants by variant id. */
    public final Map<String, ItemVariant> g;

    public s40(Context context, String priceType) {
        super(context, priceType);
        g = editedVariants;
    }

    /** setItems */
    public void S(List<ItemVariant> items) {
        setItems(items);
    }

    /** filter */
    public void T(String text) {
        filter(text);
    }

    /** showSelectedOnly */
    public void X(boolean selectedOnly) {
        showSelectedOnly(selectedOnly);
    }
}
