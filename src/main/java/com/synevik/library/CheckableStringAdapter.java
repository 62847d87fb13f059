/*
 * Shows a list of strings in a RecyclerView, one row per string with a checkbox, and keeps
 * selectedItems equal to the checked rows. Binding sets each checkbox from selectedItems; tapping
 * a row flips its checkbox, and the checkbox listener then adds or removes that row's string.
 * Selection is matched by string value, so equal strings in items share one checked state.
 */
package com.synevik.library;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.eldevio.pos.common.helper.Constant;

import java.util.ArrayList;
import java.util.List;

public class CheckableStringAdapter extends RecyclerView.Adapter<CheckableStringAdapter.CheckableItemHolder> {
    public List<String> items = new ArrayList<>();
    public List<String> selectedItems = new ArrayList<>();
    public Context context;

    /**
     * Copies both lists into the adapter's own lists, so later changes to the caller's lists are
     * not seen here; a null argument leaves the matching list empty.
     */
    public CheckableStringAdapter(Context context, List<String> items, List<String> selectedItems) {
        this.items.clear();
        this.selectedItems.clear();
        if (items  != null) {
            this.items.addAll(items);
        }
        if (selectedItems != null) {
            this.selectedItems.addAll(selectedItems);
        }
        this.context = context;
    }

    @Override
    public CheckableItemHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        final LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        final View view = inflater.inflate(LayoutRes.checkableTextItem, parent, false);
        return new CheckableItemHolder(view);
    }

    /**
     * Only flips the checkbox; the change listener set in onBindViewHolder then updates
     * selectedItems.
     */
    public static void toggleItem(final CheckableItemHolder holder, final View view) {
        holder.checkBox.setChecked(!holder.checkBox.isChecked());
    }

    /**
     * Finds the row's string by its current adapter position. The contains check keeps a string
     * from being added twice, and remove drops one equal entry; e.g. with items [a, b], checking
     * row 1 adds b and unchecking it removes b.
     */
    private void updateSelection(final CheckableItemHolder holder, final CompoundButton button, final boolean isChecked) {
        if (!isChecked) {
            selectedItems.remove(items.get(holder.getAdapterPosition()));
        } else if (!selectedItems.contains(items.get(holder.getAdapterPosition()))) {
            selectedItems.add(items.get(holder.getAdapterPosition()));
        }
    }

    @Override
    public void onBindViewHolder(CheckableItemHolder holder, int position) {
        holder.title.setText(items.get(position));
        holder.title.setBackgroundResource(Constant.getTextBg(""));
        holder.checkBox.setChecked(selectedItems.contains(items.get(position)));
        holder.itemView.setOnClickListener(v -> CheckableStringAdapter.toggleItem(holder, v));
        // Attached after setChecked above, so setting the bound state does not pass through this
        // bind's listener.
        holder.checkBox.setOnCheckedChangeListener((buttonView, isChecked) -> CheckableStringAdapter.this.updateSelection(holder, buttonView, isChecked));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public class CheckableItemHolder extends RecyclerView.ViewHolder {

        public TextView title;
        public CheckBox checkBox;

        public CheckableItemHolder(View view) {
            super(view);
            title = view.findViewById(IdRes2.titleText);
            checkBox = view.findViewById(IdRes2.checkBox);
        }
    }
}
