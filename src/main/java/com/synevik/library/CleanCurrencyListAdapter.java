/*
 * Builds a filterable RecyclerView list of currencies from a Firestore snapshot and reports the
 * tapped one to a listener. The constructor flattens the snapshot once into rows of code, name and
 * symbol held in all. filter rebuilds shown from all and refreshes the view. The binding methods
 * read only shown, so a row position always indexes shown. Rows are plain TextViews built in code,
 * with no layout resource.
 */
package com.synevik.library;

import android.content.Context;
import android.util.TypedValue;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.google.firebase.firestore.DocumentSnapshot;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * The currency picker list: the currencies of the config/currencyInfo document (currency code to
 * its details, a map with "name" and "symbol"), sorted by code. Picking one reports its code, name
 * and symbol to the listener; {@link #filter} narrows the list to the search text.
 */
public class CleanCurrencyListAdapter extends RecyclerView.Adapter<CleanCurrencyListAdapter.Row> {

    /** Told the code, name and symbol of the picked currency. */
    public interface CurrencySelectedListener {
        void onCurrencySelected(String code, String name, String symbol);
    }

    private final Context context;
    private final CurrencySelectedListener listener;
    /**
     * Every parsed row as {code, name, symbol} in code order; only the constructor fills it.
     */
    private final List<String[]> all = new ArrayList<>();
    private final List<String[]> shown = new ArrayList<>();

    public CleanCurrencyListAdapter(Context context, DocumentSnapshot currencyInfo, CurrencySelectedListener listener) {
        this.context = context;
        this.listener = listener;
        // A null snapshot, or one with no data, leaves all empty, so the list shows nothing.
        Map<String, Object> data = currencyInfo == null ? null : currencyInfo.getData();
        if (data != null) {
            List<String> codes = new ArrayList<>(data.keySet());
            Collections.sort(codes);
            for (String code : codes) {
                Object details = data.get(code);
                // Name and symbol fall back to the code, and a non-map value becomes the name:
                // {"EUR": "Euro"} gives {EUR, Euro, EUR}, and a map without "symbol" keeps EUR as
                // the symbol.
                String name = code;
                String symbol = code;
                if (details instanceof Map) {
                    Object n = ((Map<?, ?>) details).get("name");
                    Object s = ((Map<?, ?>) details).get("symbol");
                    if (n != null) {
                        name = n.toString();
                    }
                    if (s != null) {
                        symbol = s.toString();
                    }
                } else if (details != null) {
                    name = details.toString();
                }
                all.add(new String[]{code, name, symbol});
            }
        }
        // Fills shown with every row, since an empty query matches all of them.
        filter("");
    }

    /** Shows the currencies whose code, name or symbol contains the text. */
    public void filter(String text) {
        // A null query counts as empty. Locale.ROOT keeps lowercasing independent of the device
        // language, so "eu" matches both EUR and Euro.
        String query = text == null ? "" : text.trim().toLowerCase(Locale.ROOT);
        shown.clear();
        for (String[] currency : all) {
            if (query.isEmpty() || currency[0].toLowerCase(Locale.ROOT).contains(query)
                    || currency[1].toLowerCase(Locale.ROOT).contains(query)
                    || currency[2].toLowerCase(Locale.ROOT).contains(query)) {
                shown.add(currency);
            }
        }
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public Row onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        TextView view = new TextView(context);
        // 12 dp converted to pixels, for example 24 px at density 2.0.
        int pad = Math.round(12 * context.getResources().getDisplayMetrics().density);
        view.setPadding(pad, pad, pad, pad);
        view.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        view.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        return new Row(view);
    }

    @Override
    public void onBindViewHolder(@NonNull Row holder, int position) {
        String[] currency = shown.get(position);
        holder.text.setText(currency[0] + " - " + currency[1] + " (" + currency[2] + ")");
        // The lambda keeps this position's array, so a tap reports the values that were bound to
        // this view.
        holder.text.setOnClickListener(v -> listener.onCurrencySelected(currency[0], currency[1], currency[2]));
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
