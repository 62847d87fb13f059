package com.synevik.library;

import android.app.Dialog;
import android.content.Context;
import android.util.TypedValue;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * The country picker list of CreateBusinessActivity: each entry is "name:code"; picking one puts
 * the country name into the target field and closes the picker. {@link #S} sets the entries and
 * {@link #T} filters them by the text typed in the search field.
 */
public class o21 extends RecyclerView.Adapter<o21.Row> {

    private final Context context;
    private final TextView target;
    private final Dialog dialog;
    private final List<String> all = new ArrayList<>();
    private final List<String> shown = new ArrayList<>();

    public o21(Context context, TextView target, Dialog dialog) {
        this.context = context;
        this.target = target;
        this.dialog = dialog;
    }

    /** Sets the "name:code" entries to pick from (and shows them all). */
    public void S(List<String> countries) {
        all.clear();
        if (countries != null) {
            all.addAll(countries);
        }
        T("");
    }

    /** Shows the entries whose name or code contains the text. */
    public void T(String text) {
        String query = text == null ? "" : text.trim().toLowerCase(Locale.ROOT);
        shown.clear();
        for (String entry : all) {
            if (query.isEmpty() || entry.toLowerCase(Locale.ROOT).contains(query)) {
                shown.add(entry);
            }
        }
        notifyDataSetChanged();
    }

    private static String name(String entry) {
        int colon = entry.lastIndexOf(':');
        return colon < 0 ? entry : entry.substring(0, colon);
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
        String entry = shown.get(position);
        holder.text.setText(name(entry));
        holder.text.setOnClickListener(v -> {
            if (target != null) {
                target.setText(name(entry));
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
