package com.synevik.library;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

/**
 * View binding of the recipe editor's layout (dialog_manage_recipe), under its obfuscated name:
 * b adds an ingredient, c closes, d is shown when there are no ingredients, f lists them, h saves.
 */
public final class dj1 {
    private final LinearLayout root;
    public final View b;
    public final View c;
    public final View d;
    public final RecyclerView f;
    public final View h;

    private dj1(LinearLayout root) {
        this.root = root;
        b = root.findViewById(R.id.recipe_add_ingredient);
        c = root.findViewById(R.id.recipe_close);
        d = root.findViewById(R.id.recipe_empty);
        f = root.findViewById(R.id.recipe_list);
        h = root.findViewById(R.id.recipe_save);
    }

    /** inflate */
    public static dj1 c(LayoutInflater inflater) {
        return new dj1((LinearLayout) inflater.inflate(R.layout.dialog_manage_recipe, null, false));
    }

    public View getRoot() {
        return root;
    }
}
