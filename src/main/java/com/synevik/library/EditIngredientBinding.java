/*
 * Hand-written view binding for the ingredient editor: inflate() builds the dialog_edit_ingredient
 * layout, whose root must be a LinearLayout, and the constructor finds each child view once so
 * callers use the public fields instead of calling findViewById. The fields are final and set only
 * in the constructor, so they hold the views of that one inflated tree. An id the layout lacks
 * leaves its field null and raises no error at lookup.
 */
package com.synevik.library;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.eldevio.pos.common.ui.NumberEditText;

/** View binding of the ingredient editor's layout (dialog_edit_ingredient). */
public final class EditIngredientBinding {
    /**
     * Kept private; callers reach it through getRoot(), which exposes it only as a plain View.
     */
    private final LinearLayout root;
    public final CardView addCard;
    public final TextView addText;
    public final ImageView close;
    public final TextView currentStock;
    public final ImageView delete;
    public final TextView ingredientName;
    public final TextView newStock;
    public final EditText notes;
    public final NumberEditText quantity;
    public final LinearLayout recentActivityLayout;
    public final RecyclerView recentActivityList;
    public final CardView removeCard;
    public final TextView removeText;
    public final TextView save;
    public final TextView title;
    public final ImageView typeIcon;
    public final TextView viewMore;

    /**
     * Private so that instances come only from inflate(), which guarantees the root is the
     * inflated editor layout.
     */
    private EditIngredientBinding(LinearLayout root) {
        this.root = root;
        // Each result is assigned to the field's declared type, so a layout that puts a different
        // view class under one of these ids makes construction fail with ClassCastException.
        addCard = root.findViewById(R.id.ingredient_add_card);
        addText = root.findViewById(R.id.ingredient_add_text);
        close = root.findViewById(R.id.dc);
        currentStock = root.findViewById(R.id.ingredient_current_stock);
        delete = root.findViewById(R.id.ingredient_delete);
        ingredientName = root.findViewById(R.id.ingredient_name);
        newStock = root.findViewById(R.id.new_stock);
        notes = root.findViewById(R.id.ingredient_notes);
        // The layout must declare the project's NumberEditText under ingredient_quantity for this
        // assignment to succeed.
        quantity = root.findViewById(R.id.ingredient_quantity);
        recentActivityLayout = root.findViewById(R.id.ingredient_recent_activity);
        recentActivityList = root.findViewById(R.id.activity_list);
        removeCard = root.findViewById(R.id.ingredient_remove_card);
        removeText = root.findViewById(R.id.ingredient_remove_text);
        save = root.findViewById(R.id.ingredient_save);
        title = root.findViewById(R.id.ingredient_title);
        typeIcon = root.findViewById(R.id.ingredient_type_icon);
        viewMore = root.findViewById(R.id.ingredient_view_more);
    }

    public static EditIngredientBinding inflate(LayoutInflater inflater) {
        // With a null parent and attachToRoot false, the root comes back unattached and its XML
        // layout_ attributes are not applied; the caller attaches it through getRoot(). The cast
        // requires the layout's root element to be a LinearLayout.
        return new EditIngredientBinding((LinearLayout) inflater.inflate(R.layout.dialog_edit_ingredient, null, false));
    }

    public View getRoot() {
        return root;
    }
}
