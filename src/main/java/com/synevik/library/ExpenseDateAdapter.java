package com.synevik.library;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.elnevia.cjbem.pos.R;
import com.eldevio.pos.common.helper.LocalSave;
import com.eldevio.pos.common.model.ExpenseEntryDateWaise;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * The income/expense ledger by day (ExpenseIncomeActivity): one card per day document
 * (id yyyyMMdd) with the day's income and expense totals and its entries, listed by
 * ExpenseAdapter (which deletes an entry from that day's document).
 */
public class ExpenseDateAdapter extends RecyclerView.Adapter<ExpenseDateAdapter.DayViewHolder> {

    public final Context context;

    /** The days shown, in the order given to setItems. */
    public List<ExpenseEntryDateWaise> items = new ArrayList<>();

    public ExpenseDateAdapter(Context context) {
        this.context = context;
    }

    /** Shows these days (a copy of the list, so the caller may go on changing its own). */
    public void setItems(List<ExpenseEntryDateWaise> days) {
        items = new ArrayList<>(days);
        notifyDataSetChanged();
    }

    @Override
    public DayViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_expense_date, parent, false);
        return new DayViewHolder(view);
    }

    @Override
    public void onBindViewHolder(DayViewHolder holder, int position) {
        ExpenseEntryDateWaise day = items.get(position);
        holder.dateText.setText(formatDay(day.getDate()));
        DecimalFormat formatter = new DecimalFormat(LocalSave.getNumberSystem(context),
                new DecimalFormatSymbols(Locale.US));
        String currency = LocalSave.getcurrency(context);
        holder.incomeText.setText(currency + formatter.format(day.getIncome()));
        holder.expenseText.setText(currency + formatter.format(Math.abs(day.getExpense())));
        holder.entries.setAdapter(new ExpenseAdapter(context, day.getExpenseEntry(), day.getDate()));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /** "20240131" as "31 Jan 2024"; any other id as it is. */
    private static String formatDay(String id) {
        try {
            return new SimpleDateFormat("dd MMM yyyy", Locale.US)
                    .format(new SimpleDateFormat("yyyyMMdd", Locale.US).parse(id));
        } catch (ParseException | NullPointerException e) {
            return id;
        }
    }

    public class DayViewHolder extends RecyclerView.ViewHolder {
        final TextView dateText;
        final TextView incomeText;
        final TextView expenseText;
        final RecyclerView entries;

        DayViewHolder(View itemView) {
            super(itemView);
            dateText = itemView.findViewById(R.id.expense_day_date);
            incomeText = itemView.findViewById(R.id.expense_day_income);
            expenseText = itemView.findViewById(R.id.expense_day_expense);
            entries = itemView.findViewById(R.id.expense_day_entries);
            entries.setLayoutManager(new LinearLayoutManager(context));
            entries.setNestedScrollingEnabled(false);
        }
    }
}
