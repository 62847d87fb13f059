/*
 * Lists the currencies of a settings value in a picker dialog and saves the one tapped. The
 * constructor parses the text once into all, as symbol, code and name triples, then U fills shown
 * with the triples matching a search text and redraws. Tapping a row, or calling T with a typed
 * entry, saves the symbol and code, writes them into the label and dismisses the dialog.
 */
package com.synevik.library;

import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.eldevio.pos.common.helper.LocalSave;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.Currency;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * The currency picker of the general settings: the currencies of config/basic's currencyList (a
 * JSON map of code to name, or "symbol:code:name" entries separated by commas), filtered by the
 * search text (U). Picking one (or a custom "symbol:text:CustomCurrency" entry, T) saves it as the
 * user's currency, shows it in the settings label and closes the picker.
 */
public class w71 extends RecyclerView.Adapter<w71.ViewHolder> {
    /**
     * all keeps every parsed currency for the adapter's life; shown is the filtered subset the
     * rows display and is rebuilt by each U call.
     */
    private final List<String[]> all = new ArrayList<>();
    private final List<String[]> shown = new ArrayList<>();
    private final gb4 dialog;
    private final TextView label;

    public w71(String currencies, gb4 dialog, TextView label) {
        this.dialog = dialog;
        this.label = label;
        parse(currencies);
        U("");
    }

    private void parse(String currencies) {
        // Null or blank text leaves both lists empty, so the picker shows no rows.
        if (currencies == null || currencies.trim().isEmpty()) {
            return;
        }
        String text = currencies.trim();
        // Text starting with a brace is read as a JSON object of code to name; the symbol is
        // derived from the code.
        if (text.startsWith("{")) {
            Map<?, ?> map = new Gson().fromJson(text, Map.class);
            for (Map.Entry<?, ?> entry : map.entrySet()) {
                String code = String.valueOf(entry.getKey());
                all.add(new String[]{symbolOf(code), code, String.valueOf(entry.getValue())});
            }
        } else {
            for (String entry : text.split(",")) {
                if (!entry.trim().isEmpty()) {
                    all.add(split(entry.trim()));
                }
            }
        }
    }

    private static String symbolOf(String code) {
        try {
            // Currency.getInstance rejects codes that are not ISO 4217 with
            // IllegalArgumentException; the code itself then stands as the symbol.
            return Currency.getInstance(code).getSymbol(Locale.getDefault());
        } catch (IllegalArgumentException e) {
            return code;
        }
    }

    private static String[] split(String entry) {
        // The -1 limit keeps empty trailing parts, and a missing part falls back to the one before
        // it: "€:EUR" gives €, EUR, EUR, and "$" gives $, $, $.
        String[] parts = entry.split(":", -1);
        String symbol = parts[0];
        String code = parts.length > 1 ? parts[1] : symbol;
        String name = parts.length > 2 ? parts[2] : code;
        return new String[]{symbol, code, name};
    }

    /** Shows the currencies whose symbol, code or name contains the text. */
    public void U(String query) {
        String q = query == null ? "" : query.trim().toLowerCase(Locale.ROOT);
        shown.clear();
        for (String[] currency : all) {
            // An empty query matches everything; otherwise the match is a case-insensitive
            // substring test on any of the three parts.
            if (q.isEmpty() || currency[0].toLowerCase(Locale.ROOT).contains(q)
                    || currency[1].toLowerCase(Locale.ROOT).contains(q)
                    || currency[2].toLowerCase(Locale.ROOT).contains(q)) {
                shown.add(currency);
            }
        }
        notifyDataSetChanged();
    }

    /** Picks an entry given as "symbol:code:name" (a custom currency). */
    public void T(String entry) {
        select(split(entry));
    }

    private void select(String[] currency) {
        // Only symbol and code are saved; the name is shown in the list but not kept.
        LocalSave.saveLegacyCurrency(label.getContext().getApplicationContext(), currency[0], currency[1]);
        label.setText(currency[0] + " " + currency[1]);
        dialog.dismiss();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        TextView row = new TextView(parent.getContext());
        int pad = (int) (12 * parent.getResources().getDisplayMetrics().density);
        row.setPadding(pad, pad, pad, pad);
        row.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        return new ViewHolder(row);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        final String[] currency = shown.get(position);
        holder.text.setText(currency[0] + "  " + currency[1] + " - " + currency[2]);
        // The listener is set again on each bind, so a recycled row always selects the currency it
        // currently shows.
        holder.text.setOnClickListener(v -> select(currency));
    }

    @Override
    public int getItemCount() {
        return shown.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        final TextView text;

        ViewHolder(TextView text) {
            super(text);
            this.text = text;
        }
    }
}
