/*
 * Turns a customer's due entries into RecyclerView rows, one customer_due_item view per entry. The
 * list given to the constructor is kept, and the append and clear methods change it in place, each
 * then notifying the adapter so the rows refresh. Binding builds a kind label (old, return or
 * add), an optional payment mode, a date, a signed amount and the balance, using the saved number
 * system and currency.
 */
package com.synevik.library;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.elnevia.cjbem.pos.R;
import com.eldevio.pos.common.helper.Common;
import com.eldevio.pos.common.helper.LocalSave;
import com.eldevio.pos.common.model.DueT;

import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * The due history on the customer profile (CustomerProfileActivity): one row per amount recorded,
 * with its kind, payment mode, date, signed amount and the balance after it.
 */
public class wq1 extends RecyclerView.Adapter<wq1.DueViewHolder> {

    /**
     * Used for string resources and saved settings while binding, not only for inflating rows.
     */
    public Context context;
    /**
     * Starts empty so the adapter works when built with null; a non-null list passed in replaces
     * it and is shared with the caller.
     */
    public List<DueT> dues = new ArrayList<>();

    public wq1(Context context, List<DueT> dues) {
        this.context = context;
        if (dues != null) {
            this.dues = dues;
        }
    }

    /** Appends one entry. */
    public void P(DueT due) {
        dues.add(due);
        // The new entry sits at the last index, so only that row is inserted.
        notifyItemInserted(dues.size() - 1);
    }

    /** Appends the entries. */
    public void Q(List<DueT> more) {
        dues.addAll(more);
        // A full refresh rather than a range insert, so every row binds again.
        notifyDataSetChanged();
    }

    /** Empties the list. */
    public void R() {
        dues.clear();
        notifyDataSetChanged();
    }

    /** getItemCount */
    public int k() {
        return getItemCount();
    }

    @Override
    public DueViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new DueViewHolder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.customer_due_item, parent, false));
    }

    @Override
    public void onBindViewHolder(DueViewHolder holder, int position) {
        DueT due = dues.get(position);
        // Init takes priority: an entry marked both init and return still shows as old.
        int kind = due.getInit() ? R.string.customer_due_kind_old
                : due._return ? R.string.customer_due_kind_return : R.string.customer_due_kind_add;
        String title = context.getString(kind);
        // Opening entries never show a payment mode, even when one is stored.
        if (due.getMode() != null && !due.getInit()) {
            title = title + " · " + Common.getDisplayStringForPaymentMode(context, due.getMode());
        }
        holder.title.setText(title);
        holder.date.setText(due.getcAt() == null ? ""
                : new SimpleDateFormat("dd MMM yyyy, hh:mm a", Locale.US).format(due.getcAt().toDate()));
        DecimalFormat format = new DecimalFormat(LocalSave.getNumberSystem(context), Common.getDecimalFormatSymbols());
        String currency = LocalSave.getcurrency(context);
        // Only positive amounts get an explicit plus; zero shows unsigned and a negative amount
        // keeps the formatter's own minus.
        holder.amount.setText((due.getT() > 0 ? "+" : "") + currency + format.format(due.getT()));
        holder.balance.setText(context.getString(R.string.customer_due_balance, currency + format.format(due.getNeww())));
    }

    @Override
    public int getItemCount() {
        return dues.size();
    }

    public static class DueViewHolder extends RecyclerView.ViewHolder {
        public final TextView title;
        public final TextView date;
        public final TextView amount;
        public final TextView balance;

        public DueViewHolder(View itemView) {
            super(itemView);
            title = itemView.findViewById(R.id.customer_due_item_title);
            date = itemView.findViewById(R.id.customer_due_item_date);
            amount = itemView.findViewById(R.id.customer_due_item_amount);
            balance = itemView.findViewById(R.id.customer_due_item_balance);
        }
    }
}
