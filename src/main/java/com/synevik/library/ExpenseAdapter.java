/*
 * Feeds a list of expense entries into a RecyclerView, one collapsible row per entry.
 * onCreateViewHolder inflates the row layout and ExpenseViewHolder looks up its views once.
 * onBindViewHolder then fills those views from the entry at the given position and wires two click
 * handlers. Tapping the row toggles a details section. Tapping the delete area hands the adapter
 * and holder to DeleteClickListener, which reads the shared list, context and selected date
 * through the static accessors and removes entries from the list.
 */
package com.synevik.library;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.eldevio.pos.common.helper.Constant;
import com.eldevio.pos.common.helper.LocalSave;
import com.eldevio.pos.common.model.ExpenseEntry;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class ExpenseAdapter extends RecyclerView.Adapter<ExpenseAdapter.ExpenseViewHolder> {
    public final Context context;
    /**
     * The constructor replaces this with the caller's list by reference, so removals made by the
     * delete flow change the caller's list too.
     */
    public List<ExpenseEntry> expenses = new ArrayList<>();
    /**
     * Day the listed expenses belong to, as a yyyyMMdd string; ConfirmDeleteListener parses it to
     * choose the stored document to update.
     */
    public final String selectedDate;

    public ExpenseAdapter(Context context, List<ExpenseEntry> expenses, String selectedDate) {
        this.context = context;
        this.expenses = expenses;
        this.selectedDate = selectedDate;
    }

    @Override
    public ExpenseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ExpenseViewHolder(LayoutInflater.from(parent.getContext()).inflate(LayoutIds2.expenseItem, parent, false), viewType);
    }

    @Override
    public void onBindViewHolder(final ExpenseViewHolder holder, int position) {
        final ExpenseEntry expense = this.expenses.get(position);

        // The business block is shown only when both id and name are present; the label joins the
        // name and the getbE value with a space, so name "Shop" and getbE "A" give "Shop A".
        if (expense.getbId() == null || expense.getbN() == null) {
            holder.businessLayout.setVisibility(View.GONE);
            holder.businessNameText.setVisibility(View.GONE);
        } else {
            holder.businessNameText.setVisibility(View.VISIBLE);
            holder.businessLayout.setVisibility(View.VISIBLE);
            holder.businessLabelText.setText(expense.getbN() + " " + expense.getbE());
            holder.businessNameText.setText(expense.getbN());
        }

        // A null or empty note hides the note block, and the title below adds " : note" only for a
        // non-empty note, so category "Fuel" with note "van" reads "Fuel : van", and with no note
        // just "Fuel".
        if (expense.getN() == null || expense.getN().isEmpty()) {
            holder.noteLayout.setVisibility(View.GONE);
        } else {
            holder.noteLayout.setVisibility(View.VISIBLE);
            holder.noteText.setText(expense.getN() != null ? expense.getN() : "");
        }

        holder.categoryText.setText(expense.getC());
        holder.titleText.setText(expense.getC() + (expense.getN() != null && expense.getN().length() > 0 ? " : " + expense.getN() : ""));

        // Only amounts above zero get the positive colour and label; zero falls in the negative
        // branch, so an amount of 0.0 is shown in the negative colour.
        if (expense.getA() > 0.0d) {
            holder.amountText.setTextColor(Constant.getColor(this.context, ColorIds.positiveAmount));
            holder.amountIcon.setColorFilter(Constant.getColor(this.context, ColorIds.positiveAmount));
        } else {
            holder.amountIcon.setColorFilter(Constant.getColor(this.context, ColorIds.negativeAmount));
            holder.amountText.setTextColor(Constant.getColor(this.context, ColorIds.negativeAmount));
        }

        if (expense.getD() != null) {
            // Day, full month name and year, always in US English month names whatever the device
            // language.
            holder.dateText.setText(new SimpleDateFormat("dd MMMM yyyy", Locale.US).format(expense.getD().toDate()));
        } else {
            holder.dateText.setText(StringIds.dateUnavailable);
        }

        holder.typeText.setText(expense.getA() > 0.0d ? this.context.getString(StringIds.positiveAmountLabel) : this.context.getString(StringIds.negativeAmountLabel));
        holder.categoryLabel.setText(expense.getC());

        // The pattern comes from the saved number-system setting, while US symbols keep the
        // decimal separator a period whatever the device locale.
        DecimalFormat formatter = new DecimalFormat(LocalSave.getNumberSystem(holder.itemView.getContext()), new DecimalFormatSymbols(Locale.US));
        holder.amountText.setText(formatter.format(expense.getA()));

        // The title's tag holds whether the details section is expanded
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    // A missing tag counts as collapsed, so the first tap expands; if the tag is
                    // not a Boolean, the cast fails, the exception is swallowed and the tap
                    // changes nothing.
                    if (holder.titleText.getTag() != null && (Boolean) holder.titleText.getTag()) {
                        holder.detailsLayout.setVisibility(View.GONE);
                        holder.titleText.setTag(false);
                    } else {
                        holder.detailsLayout.setVisibility(View.VISIBLE);
                        holder.titleText.setTag(true);
                    }
                } catch (Exception ignored) {
                }
            }
        });

        // A new listener is set on every bind so it refers to this holder, and it reads the
        // holder's position when clicked rather than the position bound here.
        holder.deleteLayout.setOnClickListener(new DeleteClickListener(this, holder));
    }

    @Override
    public int getItemCount() {
        return this.expenses.size();
    }

    /**
     * Caches every row view once per inflated layout, so binding needs no further lookups.
     */
    public class ExpenseViewHolder extends RecyclerView.ViewHolder {
        public TextView titleText;
        public TextView businessNameText;
        public TextView amountText;
        public TextView categoryText;
        public ImageView amountIcon;
        public RelativeLayout contentLayout;
        public RelativeLayout detailsLayout;
        public TextView dateText;
        public TextView noteText;
        public TextView typeText;
        public TextView categoryLabel;
        public RelativeLayout deleteLayout;
        public RelativeLayout businessLayout;
        public RelativeLayout noteLayout;
        public TextView businessLabelText;

        public ExpenseViewHolder(View view, int viewType) {
            super(view);
            this.titleText = (TextView) view.findViewById(ViewIds.titleText);
            this.businessNameText = (TextView) view.findViewById(ViewIds.businessNameText);
            this.amountText = (TextView) view.findViewById(ViewIds.amountText);
            this.categoryText = (TextView) view.findViewById(ViewIds.categoryText);
            this.amountIcon = (ImageView) view.findViewById(ViewIds.amountIcon);
            this.contentLayout = (RelativeLayout) view.findViewById(ViewIds.contentLayout);
            this.detailsLayout = (RelativeLayout) view.findViewById(ViewIds.detailsLayout);
            this.dateText = (TextView) view.findViewById(ViewIds.dateText);
            this.noteText = (TextView) view.findViewById(ViewIds.noteText);
            this.typeText = (TextView) view.findViewById(ViewIds.typeText);
            this.categoryLabel = (TextView) view.findViewById(ViewIds.categoryLabel);
            this.deleteLayout = (RelativeLayout) view.findViewById(ViewIds.deleteLayout);
            this.businessLayout = (RelativeLayout) view.findViewById(ViewIds.businessLayout);
            this.noteLayout = (RelativeLayout) view.findViewById(ViewIds.noteLayout);
            this.businessLabelText = (TextView) view.findViewById(ViewIds.businessLabelText);
        }
    }

    /**
     * Static accessor that the delete listeners use to reach the adapter's context.
     */
    public static Context getContext(ExpenseAdapter adapter) {
        return adapter.context;
    }

    /**
     * Static accessor for the selected day string, which ConfirmDeleteListener parses.
     */
    public static String getSelectedDate(ExpenseAdapter adapter) {
        return adapter.selectedDate;
    }
}
