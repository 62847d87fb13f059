package com.synevik.library;

import android.app.Dialog;
import android.content.Context;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.eldevio.pos.common.model.PhoneCode;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * The phone code picker list: each row shows a country and its dial code; picking one puts the
 * dial code into the target field and closes the picker dialog. {@link #U} sets the codes and
 * {@link #V} filters them by the text typed in the search field.
 */
public class u95 extends RecyclerView.Adapter<u95.Row> {

    private final Context context;
    private final View target;
    private final Dialog dialog;
    private final List<PhoneCode> all = new ArrayList<>();
    private final List<PhoneCode> shown = new ArrayList<>();

    public u95(Context context, View target, Dialog dialog) {
        this.context = context;
        this.target = target;
        this.dialog = dialog;
    }

    /** Sets the codes to pick from (and shows them all). */
    public void U(List<PhoneCode> codes) {
        all.clear();
        if (codes != null) {
            all.addAll(codes);
        }
        V("");
    }

    /** Shows the codes whose country name, dial code or country code contains the text. */
    public void V(String text) {
        String query = text == null ? "" : text.trim().toLowerCase(Locale.ROOT);
        shown.clear();
        for (PhoneCode code : all) {
            if (query.isEmpty() || contains(code.getName(), query) || contains(code.getDial_code(), query)
                    || contains(code.getCode(), query)) {
                shown.add(code);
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
        PhoneCode code = shown.get(position);
        holder.text.setText(code.getName() + " (" + code.getDial_code() + ")");
        holder.text.setOnClickListener(v -> {
            if (target instanceof TextView) {
                ((TextView) target).setText(code.getDial_code());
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
