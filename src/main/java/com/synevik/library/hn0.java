package com.synevik.library;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * Country list of the country picker sheet. Entries are "name:code" (as the caller builds them);
 * a filter keeps the ones whose name holds the typed text. Choosing a country closes the sheet and
 * hands name and code to the callback.
 */
public class hn0 extends RecyclerView.Adapter<hn0.b> {

    /** Called with the chosen country's name and code. */
    public interface a {
        void a(String countryName, String code);
    }

    private final Context context;
    private final Dialog dialog;
    private final a callback;
    private final List<String> all = new ArrayList<>();
    private final List<String> shown = new ArrayList<>();

    public hn0(Context context, Dialog dialog, a callback) {
        this.context = context;
        this.dialog = dialog;
        this.callback = callback;
    }

    /** Sets the whole list of "name:code" entries. */
    public void Q(List<String> countries) {
        all.clear();
        all.addAll(countries);
        shown.clear();
        shown.addAll(countries);
        notifyDataSetChanged();
    }

    /** Shows only the countries whose name contains the text (case-insensitive). */
    public void R(String query) {
        String q = query == null ? "" : query.trim().toLowerCase(Locale.ROOT);
        shown.clear();
        for (String entry : all) {
            if (q.isEmpty() || name(entry).toLowerCase(Locale.ROOT).contains(q)) {
                shown.add(entry);
            }
        }
        notifyDataSetChanged();
    }

    private static String name(String entry) {
        int i = entry.lastIndexOf(':');
        return i < 0 ? entry : entry.substring(0, i);
    }

    private static String code(String entry) {
        int i = entry.lastIndexOf(':');
        return i < 0 ? "" : entry.substring(i + 1);
    }

    @Override
    public b onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(android.R.layout.simple_list_item_2, parent, false);
        return new b(view);
    }

    @Override
    public void onBindViewHolder(b holder, int position) {
        String entry = shown.get(position);
        holder.title.setText(name(entry));
        holder.subtitle.setText(code(entry));
        holder.itemView.setOnClickListener(v -> {
            if (dialog != null) {
                dialog.dismiss();
            }
            callback.a(name(entry), code(entry));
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
