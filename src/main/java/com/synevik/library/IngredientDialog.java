package com.synevik.library;

import android.content.Context;

import androidx.appcompat.app.AppCompatDialog;

/** The window of the ingredient editor (EditItemIngredientDialog): a plain AppCompat dialog in the fragment's theme. */
public class IngredientDialog extends AppCompatDialog {

    public IngredientDialog(Context context, int theme) {
        super(context, theme);
    }
}
