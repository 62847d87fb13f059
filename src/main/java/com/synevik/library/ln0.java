package com.synevik.library;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.eldevio.pos.common.model.TimeZone;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * Time-zone list of the time-zone picker sheet. A filter keeps the zones whose id, country name or
 * abbreviation holds the typed text. Choosing a zone closes the sheet and hands the country name
 * and the zone id to the callback.
 */
public class ln0 extends RecyclerView.Adapter<ln0.b> {

    /** Called with the chosen zone's country name and zone id. */
    public interface a {
        void a(String timezoneName, String timezone);
    }

    private final Context context;
    private final Dialog dialog;
    private final a callback;
    private final List<TimeZone> all = new ArrayList<>();
    private final List<TimeZone> shown = new ArrayList<>();

    public ln0(Context context, Dialog dialog, a callback) {
        this.context = context;
        this.dialog = dialog;
        this.callback = callback;
    }

    /** Empties the list. */
    public void R() {
        all.clear();
        shown.clear();
        notifyDataSetChanged();
    }

    /** Sets the zones (the caller redraws with u()). */
    public void Q(List<TimeZone> zones) {
        all.clear();
        all.addAll(zones);
        shown.clear();
        shown.addAll(zones);
    }

    /** notifyDataSetChanged() */
    public void u() {
        notifyDataSetChanged();
    }

    /** Shows only the zones that match the text (case-insensitive). */
    public void S(String query) {
        String q = query == null ? "" : query.trim().toLowerCase(Locale.ROOT);
        shown.clear();
        for (TimeZone zone : all) {
            if (q.isEmpty() || matches(zone.getZone(), q) || matches(zone.getName(), q)
                    || matches(zone.getAbbr(), q)) {
                shown.add(zone);
            }
        }
        notifyDataSetChanged();
    }

    private static boolean matches(String value, String q) {
        return value != null && value.toLowerCase(Locale.ROOT).contains(q);
    }

    @Override
    public b onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(android.R.layout.simple_list_item_2, parent, false);
        return new b(view);
    }

    @Override
    public void onBindViewHolder(b holder, int position) {
        TimeZone zone = shown.get(position);
        holder.title.setText(zone.getZone());
        holder.subtitle.setText(zone.getAbbr() == null ? zone.getName() : zone.getName() + " (" + zone.getAbbr() + ")");
        holder.itemView.setOnClickListener(v -> {
            if (dialog != null) {
                dialog.dismiss();
            }
            callback.a(zone.getName(), zone.getZone());
        });
    }

    @Override
    public int getItemCount() {
        return shown.size();
    }

    static class b extends RecyclerView.ViewHolder {
        final TextView title;
        final TextView subtitle;

        b(View view) {
            super(view);
            title = view.findViewById(android.R.id.text1);
            subtitle = view.findViewById(android.R.id.text2);
        }
    }
}
