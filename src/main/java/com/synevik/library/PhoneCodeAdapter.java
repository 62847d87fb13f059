/*
 * Keeps two lists of PhoneCode: allCodes, the full set given to setPhoneCodes, and shownCodes, the
 * subset bound to rows. filter rebuilds shownCodes from allCodes by a case-insensitive substring
 * match on name, dial code or country code. Each bound row's click writes its dial code into
 * target and dismisses dialog. Both lists are replaced, not changed in place, and every update
 * ends with a full notifyDataSetChanged.
 */
package com.synevik.library;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.eldevio.pos.common.model.PhoneCode;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * The country calling codes of the customer dialog's picker. Typing filters them by name, dial
 * code or country code; a tap writes the dial code into the phone-code field and closes the picker.
 */
public final class PhoneCodeAdapter extends RecyclerView.Adapter<PhoneCodeAdapter.ViewHolder> {
    public final Context context;
    public final EditText target;
    public final Dialog dialog;
    /**
     * Replaced only by setPhoneCodes; filter only reads it, so each query starts from the full set
     * and never narrows the previous result.
     */
    public List<PhoneCode> allCodes = new ArrayList<>();
    public List<PhoneCode> shownCodes = new ArrayList<>();

    public PhoneCodeAdapter(Context context, EditText target, Dialog dialog) {
        this.context = context;
        this.target = target;
        this.dialog = dialog;
    }

    public void setPhoneCodes(List<PhoneCode> codes) {
        // Two separate copies, so filtering shownCodes never alters allCodes, and later changes to
        // the caller's list reach neither.
        allCodes = new ArrayList<>(codes);
        shownCodes = new ArrayList<>(codes);
        notifyDataSetChanged();
    }

    public void filter(String query) {
        // Lower-casing with Locale.ROOT on both sides keeps matching the same whatever the device
        // locale; a query of " +44 " becomes "+44" and matches a dial code "+44".
        String q = query.trim().toLowerCase(Locale.ROOT);
        shownCodes = new ArrayList<>();
        for (PhoneCode code : allCodes) {
            // An empty or blank query keeps every code, which restores the full list.
            if (q.isEmpty() || contains(code.name, q) || contains(code.dial_code, q)
                    || contains(code.code, q)) {
                shownCodes.add(code);
            }
        }
        notifyDataSetChanged();
    }

    private static boolean contains(String value, String query) {
        // A null field never matches, so a code with no name can still match on its dial code.
        return value != null && value.toLowerCase(Locale.ROOT).contains(query);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(android.R.layout.simple_list_item_2, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        PhoneCode code = shownCodes.get(position);
        holder.name.setText(code.name);
        holder.dialCode.setText(code.dial_code);
        // The listener is set again on every bind because a recycled view still carries the
        // previous row's listener; capturing code ties the click to the entry at this position.
        holder.itemView.setOnClickListener(v -> {
            target.setText(code.dial_code);
            dialog.dismiss();
        });
    }

    @Override
    public int getItemCount() {
        return shownCodes.size();
    }

    public static final class ViewHolder extends RecyclerView.ViewHolder {
        public final TextView name;
        public final TextView dialCode;

        public ViewHolder(View view) {
            super(view);
            name = view.findViewById(android.R.id.text1);
            dialCode = view.findViewById(android.R.id.text2);
        }
    }
}
