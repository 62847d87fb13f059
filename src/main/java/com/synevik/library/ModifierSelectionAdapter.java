/*
 * Lets the user untick the modifiers of a sale line. Each row is a CheckBox labelled with the
 * modifier's name and formatted price, and ticking or unticking adds or removes that modifier's id
 * in checkedIds. setModifiers loads the list with every id ticked. Rebinding a row reads its state
 * from checkedIds, and getSelectedModifiers keeps the modifiers whose ids are still there.
 */
package com.synevik.library;

import android.view.ViewGroup;
import android.widget.CheckBox;

import androidx.recyclerview.widget.RecyclerView;

import com.eldevio.pos.common.model.SaleItemModifier;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

/**
 * The modifiers of a cart line in its edit sheet, each with a check box; the checked ones are the
 * line's modifiers when the sheet is saved.
 */
public final class ModifierSelectionAdapter extends RecyclerView.Adapter<ModifierSelectionAdapter.ViewHolder> {
    public final LocaleUtil localeUtil;
    public List<SaleItemModifier> modifiers = new ArrayList<>();
    /**
     * Ticks are kept by id, not by position: two modifiers that share an id are ticked and
     * unticked together.
     */
    public final Set<String> checkedIds = new LinkedHashSet<>();
    public List<String> enabledSetIds = new ArrayList<>();

    public ModifierSelectionAdapter(LocaleUtil localeUtil) {
        this.localeUtil = localeUtil;
    }

    /** The modifier sets the line's item allows. */
    public void setEnabledSetIds(List<String> enabledSetIds) {
        this.enabledSetIds = new ArrayList<>(enabledSetIds);
    }

    /** The line's modifiers, all checked to begin with. */
    public void setModifiers(List<SaleItemModifier> modifiers) {
        this.modifiers = new ArrayList<>(modifiers);
        // Clearing first keeps ticks from a previously loaded list from carrying over.
        checkedIds.clear();
        for (SaleItemModifier modifier : modifiers) {
            checkedIds.add(modifier.getId());
        }
        notifyDataSetChanged();
    }

    /**
     * The result follows the order of the modifiers list, not the order of ticking; with A, B, C
     * loaded and B unticked, it returns A and C.
     */
    public List<SaleItemModifier> getSelectedModifiers() {
        List<SaleItemModifier> selected = new ArrayList<>();
        for (SaleItemModifier modifier : modifiers) {
            if (checkedIds.contains(modifier.getId())) {
                selected.add(modifier);
            }
        }
        return selected;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(new CheckBox(parent.getContext()));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        SaleItemModifier modifier = modifiers.get(position);
        // A recycled box still holds the listener for its previous modifier. Dropping it before
        // setChecked keeps the programmatic change from editing checkedIds for the wrong id.
        holder.check.setOnCheckedChangeListener(null);
        holder.check.setText(modifier.getName() + "  " + localeUtil.formatAmount(modifier.getPrice()));
        holder.check.setChecked(checkedIds.contains(modifier.getId()));
        // The lambda captures this row's modifier, so each tick updates only that modifier's id.
        holder.check.setOnCheckedChangeListener((button, isChecked) -> {
            if (isChecked) {
                checkedIds.add(modifier.getId());
            } else {
                checkedIds.remove(modifier.getId());
            }
        });
    }

    @Override
    public int getItemCount() {
        return modifiers.size();
    }

    public static final class ViewHolder extends RecyclerView.ViewHolder {
        public final CheckBox check;

        public ViewHolder(CheckBox check) {
            super(check);
            this.check = check;
        }
    }
}
