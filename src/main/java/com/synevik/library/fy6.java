/*
 * Shows one row per BusinessSettings entry, with its name and a value text built at bind time, and
 * sends a tap on a row to the fragment's showEditDialog for that entry. The adapter reads the list
 * it was given on each bind, so a caller changes that list and then calls u() to redraw.
 */
package com.synevik.library;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.eldevio.pos.business.fragment.SettingsFragment;
import com.eldevio.pos.common.helper.LocalSave;
import com.eldevio.pos.common.model.BusinessSettings;

import java.util.List;

/**
 * The preset charges list of SettingsFragment (tax, discount, delivery, packaging, service,
 * other): one row a charge with its name and value (a percentage, or an amount in the business
 * currency, marked "auto" when it applies by itself). A tap opens the fragment's edit dialog.
 */
public class fy6 extends RecyclerView.Adapter<fy6.ViewHolder> {
    public final Context context;
    public final List<BusinessSettings> settings;
    public final String type;
    public final SettingsFragment fragment;

    /**
     * The list is kept by reference and not copied, so the row count follows its current size.
     */
    public fy6(Context context, List<BusinessSettings> settings, String type, SettingsFragment fragment) {
        this.context = context;
        this.settings = settings;
        this.type = type;
        this.fragment = fragment;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext())
                .inflate(com.elnevia.cjbem.pos.R.layout.item_business_setting, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        final BusinessSettings setting = settings.get(position);
        holder.name.setText(setting.getName());
        // A percentage setting with value 5 shows "5 %". Any other setting shows the saved
        // currency, a space and the value, for example "$ 12.5".
        String value = setting.getPercentage()
                ? setting.getValue() + " %"
                : LocalSave.getcurrency(context) + " " + setting.getValue();
        // An auto setting gets " (auto)" after either form, as in "5 % (auto)".
        if (setting.getAuto()) {
            value += " (auto)";
        }
        holder.value.setText(value);
        // The listener is set again on every bind, so a recycled row opens the dialog for the
        // entry it now shows, not the one it showed before.
        holder.itemView.setOnClickListener(v -> fragment.showEditDialog(setting));
    }

    @Override
    public int getItemCount() {
        return settings.size();
    }

    /** notifyDataSetChanged() */
    public void u() {
        // Rebinds every visible row, because the adapter keeps no record of which entry changed.
        notifyDataSetChanged();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public final TextView name;
        public final TextView value;

        public ViewHolder(View view) {
            super(view);
            name = view.findViewById(com.elnevia.cjbem.pos.R.id.business_setting_name);
            value = view.findViewById(com.elnevia.cjbem.pos.R.id.business_setting_value);
        }
    }
}
