package com.synevik.library;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.firebase.firestore.DocumentSnapshot;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * Currency list of the currency picker sheet, built from the config/currencyInfo document
 * (currency code to its name and symbol); none while that document has not loaded. A filter keeps
 * the currencies whose code or name holds the typed text. Choosing one hands code, name and symbol
 * to the callback, which closes the sheet.
 */
public class jn0 extends RecyclerView.Adapter<jn0.b> {

    /** Called with the chosen currency's code, name and symbol. */
    public interface a {
        void a(String code, String name, String symbol);
    }

    private final Context context;
    private final a callback;
    private final List<String[]> all = new ArrayList<>();
    private final List<String[]> shown = new ArrayList<>();

    public jn0(Context context, DocumentSnapshot currencyInfo, a callback) {
        this.context = context;
        this.callback = callback;
        Map<String, Object> data = currencyInfo == null ? null : currencyInfo.getData();
        if (data != null) {
            for (Map.Entry<String, Object> entry : data.entrySet()) {
                String name = entry.getKey();
                String symbol = entry.getKey();
                if (entry.getValue() instanceof Map) {
                    Map<?, ?> info = (Map<?, ?>) entry.getValue();
                    if (info.get("name") != null) {
                        name = String.valueOf(info.get("name"));
                    }
                    if (info.get("symbol") != null) {
                        symbol = String.valueOf(info.get("symbol"));
                    }
                }
                all.add(new String[]{entry.getKey(), name, symbol});
            }
            Collections.sort(all, (x, y) -> x[0].compareTo(y[0]));
        }
        shown.addAll(all);
    }

    /** Shows only the currencies whose code or name contains the text (case-insensitive). */
    public void Q(String query) {
        String q = query == null ? "" : query.trim().toLowerCase(Locale.ROOT);
        shown.clear();
        for (String[] currency : all) {
            if (q.isEmpty() || currency[0].toLowerCase(Locale.ROOT).contains(q)
                    || currency[1].toLowerCase(Locale.ROOT).contains(q)) {
                shown.add(currency);
            }
        }
        notifyDataSetChanged();
    }

    @Override
    public b onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(android.R.layout.simple_list_item_2, parent, false);
        return new b(view);
    }

    @Override
    public void onBindViewHolder(b holder, int position) {
        String[] currency = shown.get(position);
        holder.title.setText(currency[0] + "  " + currency[2]);
        holder.subtitle.setText(currency[1]);
        holder.itemView.setOnClickListener(v -> callback.a(currency[0], currency[1], currency[2]));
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
