/*
 * Shows recipe ingredients as rows built in code, each with a name label and a decimal quantity
 * field. Each quantity the user types is written back to its entry and passed on to the listener.
 * U copies the list and redraws. Binding fills a row and sets the entry its watcher writes to. The
 * watcher is made once per row and follows whichever entry the row holds, so a recycled row
 * reports to its new entry.
 */
package com.synevik.library;

import android.content.Context;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.eldevio.pos.common.model.RecipeEntry;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

/**
 * The rows of the recipe editor (ManageVariantRecipeDialog): each ingredient with the quantity a
 * unit sold uses; a changed quantity goes to the i56 listener. U(entries) shows them.
 */
public class kb8 extends RecyclerView.Adapter<kb8.RecipeRow> {
    private final Context context;
    private final i56 listener;
    /**
     * This is the adapter's own copy: U replaces its contents and never keeps the caller's list.
     */
    private final List<RecipeEntry> entries = new ArrayList<>();

    public kb8(Context context, i56 listener) {
        this.context = context;
        this.listener = listener;
    }

    /**
     * A null list leaves no rows.
     */
    public void U(List<RecipeEntry> items) {
        entries.clear();
        if (items != null) {
            entries.addAll(items);
        }
        notifyDataSetChanged();
    }

    @Override
    public RecipeRow onCreateViewHolder(ViewGroup parent, int viewType) {
        return new RecipeRow(context);
    }

    @Override
    public void onBindViewHolder(RecipeRow holder, int position) {
        RecipeEntry entry = entries.get(position);
        // The row is detached while its text is set, so the watcher ignores that programmatic
        // change and reports no edit.
        holder.bound = null;
        holder.name.setText(entry.getIngredientName());
        // A quantity of zero or below shows an empty field. Otherwise up to three decimals are
        // shown without trailing zeros: 1.5 shows "1.5" and 0.12345 shows "0.123".
        holder.qty.setText(entry.getQty() > 0 ? new DecimalFormat("0.###").format(entry.getQty()) : "");
        holder.bound = entry;
    }

    @Override
    public int getItemCount() {
        return entries.size();
    }

    public class RecipeRow extends RecyclerView.ViewHolder {
        final TextView name;
        final EditText qty;
        RecipeEntry bound;

        RecipeRow(Context context) {
            super(new LinearLayout(context));
            LinearLayout row = (LinearLayout) itemView;
            row.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            row.setOrientation(LinearLayout.HORIZONTAL);
            name = new TextView(context);
            // The weights of 2 and 1 give the name two thirds of the row width and the quantity
            // one third.
            row.addView(name, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 2f));
            qty = new EditText(context);
            qty.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
            row.addView(qty, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
            qty.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                }

                @Override
                public void afterTextChanged(Editable s) {
                    // No entry is bound while onBindViewHolder sets the text.
                    if (bound == null) {
                        return;
                    }
                    // An empty field counts as quantity 0.
                    double value = 0;
                    try {
                        value = s.length() == 0 ? 0 : Double.parseDouble(s.toString());
                    } catch (NumberFormatException ignored) {
                        // Text that does not parse, such as a lone ".", leaves the entry and the
                        // listener untouched.
                        return;
                    }
                    bound.setQty(value);
                    listener.i0(bound.getIngredientId(), value);
                }
            });
        }
    }
}
