package com.synevik.library;

import android.app.Dialog;
import android.content.Context;
import android.util.TypedValue;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.eldevio.pos.common.model.TimeZone;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * The time zone picker list of CreateBusinessActivity: each row shows a zone and its country;
 * picking one puts the zone id into the target field and closes the picker. {@link #V} empties
 * the list, {@link #U} sets the zones, {@link #u} redraws and {@link #W} filters by the search text.
 */
public class jt7 extends RecyclerView.Adapter<jt7.Row> {

    private final Context context;
    private final TextView target;
    private final Dialog dialog;
    private final List<TimeZone> all = new ArrayList<>();
    private final List<TimeZone> shown = new ArrayList<>();

    public jt7(Context context, TextView target, Dialog dialog) {
        this.context = context;
        this.target = target;
        this.dialog = dialog;
    }

    /** Empties the list. */
    public void V() {
        all.clear();
        shown.clear();
        notifyDataSetChanged();
    }

    /** Sets the zones to pick from (and shows them all). */
    public void U(List<TimeZone> zones) {
        all.clear();
        if (zones != null) {
            all.addAll(zones);
        }
        W("");
    }

    /** Redraws the list. */
    public void u() {
        notifyDataSetChanged();
    }

    /** Shows the zones whose id, country name or country code contains the text. */
    public void W(String text) {
        String query = text == null ? "" : text.trim().toLowerCase(Locale.ROOT);
        shown.clear();
        for (TimeZone zone : all) {
            if (query.isEmpty() || contains(zone.getZone(), query) || contains(zone.getName(), query)
                    || contains(zone.getAbbr(), query)) {
                shown.add(zone);
            }
        }
        notifyDataSetChanged();
    }

    private static boolean contains(String value, String query) {
        return value != null && value.toLowerCase(Locale.ROOT).contains(query);
    }

    @NonNull
    @Override
    public Row onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        TextView view = new TextView(context);
        int pad = Math.round(12 * context.getResources().getDisplayMetrics().density);
        view.setPadding(pad, pad, pad, pad);
        view.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        view.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        return new Row(view);
    }

    @Override
    public void onBindViewHolder(@NonNull Row holder, int position) {
        TimeZone zone = shown.get(position);
        holder.text.setText(zone.getZone() + " (" + zone.getName() + ")");
        holder.text.setOnClickListener(v -> {
            if (target != null) {
                target.setText(zone.getZone());
            }
            if (dialog != null) {
                dialog.dismiss();
            }
        });
    }

    @Override
    public int getItemCount() {
        return shown.size();
    }

    static class Row extends RecyclerView.ViewHolder {
        final TextView text;

        Row(TextView text) {
            super(text);
            this.text = text;
        }
    }
}
