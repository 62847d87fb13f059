/*
 * Shows a list of bills in a RecyclerView, one row per bill with amount, date, bill number,
 * payment mode and an icon chosen from that mode. The list starts as the SaleLine's getA1() result
 * and grows through addItems, which redraws every row. Tapping a row whose bill has a receipt id
 * opens that receipt through the shared StateValue listener, taking the online or offline path
 * from StateValue.onlineTab.
 */
package com.synevik.library;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.eldevio.pos.common.helper.Common;
import com.eldevio.pos.common.helper.LocalSave;
import com.eldevio.pos.common.model.Bill;
import com.eldevio.pos.common.model.SaleLine;
import com.eldevio.pos.common.singleton.StateValue;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

public class TransactionAdapter extends RecyclerView.Adapter<TransactionAdapter.TransactionViewHolder> {
    public Context context;
    public List<Bill> items = new ArrayList<>();
    public SaleLine data;

    /**
     * With null data, items stays an empty ArrayList and data stays null, so every bound row shows
     * a blank amount.
     */
    public TransactionAdapter(Context context, SaleLine data) {
        this.context = context;
        if (data != null) {
            // The adapter keeps the very list that getA1() returns, so addItems appends to that
            // same list.
            items = data.getA1();
            this.data = data;
        }
    }

    /**
     * Appends to the current list, then redraws all rows, not just the added ones.
     */
    public void addItems(List<Bill> itemsToAdd) {
        items.addAll(itemsToAdd);
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(@NonNull TransactionViewHolder holder, int position) {
        Bill bill = items.get(position);
        // The amount shows only when data has an item variant; the pattern and symbols come from
        // saved settings, and the saved currency plus a space is prefixed.
        if (data != null && data.getItemVariant() != null) {
            DecimalFormat format = new DecimalFormat(LocalSave.getNumberSystem(context), Common.getDecimalFormatSymbols());
            holder.amount.setText(LocalSave.getcurrency(context) + " " + format.format(bill.getTotal()));
        } else {
            holder.amount.setText("");
        }
        // getcAt() is turned into epoch milliseconds before formatting.
        holder.date.setText(DateFormatter.formatDate(bill.getcAt().toDate().getTime()));
        holder.billNumber.setText(bill.getBillNumber());
        holder.mode.setText("by " + bill.getMode());

        // Modes match ignoring case; both card modes share one icon, and any unmatched mode falls
        // back to the cash icon.
        if (bill.getMode().equalsIgnoreCase("Cash")) {
            holder.icon.setImageResource(R.drawable.ic_cash);
        } else if (bill.getMode().equalsIgnoreCase("Debit Card") || bill.getMode().equalsIgnoreCase("Credit Card")) {
            holder.icon.setImageResource(R.drawable.ic_card);
        } else if (bill.getMode().equalsIgnoreCase("UPI / BHIM")) {
            holder.icon.setImageResource(R.drawable.ic_upi);
        } else if (bill.getMode().equalsIgnoreCase("Store Credit")) {
            holder.icon.setImageResource(R.drawable.ic_store_credit);
        } else if (bill.getMode().equalsIgnoreCase("Google Pay")) {
            holder.icon.setImageResource(R.drawable.ic_google_pay);
        } else {
            holder.icon.setImageResource(R.drawable.ic_cash);
        }
        // The listener captures this row's bill, and a bill with no receipt id does nothing on
        // tap.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (bill.getReceiptId() != null) {
                    // The second argument is true only on the online path.
                    if (StateValue.onlineTab) {
                        StateValue.stateHomeBaseListener.openOnlineReceipt(bill.getReceiptId(), true);
                    } else {
                        StateValue.stateHomeBaseListener.openOfflineReceipt(bill.getReceiptId(), false);
                    }
                }
            }
        });

    }

    @NonNull
    @Override
    public TransactionViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches rows itself, while passing parent
        // still gives the row its layout params.
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_list_payment_mode, parent, false);
        return new TransactionViewHolder(view);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public class TransactionViewHolder extends RecyclerView.ViewHolder {
        public ImageView icon;
        public TextView mode;
        public TextView amount;
        public TextView subtitle;
        public TextView billNumber;
        public TextView date;

        /**
         * Each row's views are found once here, so binding reuses them.
         */
        public TransactionViewHolder(@NonNull View itemView) {
            super(itemView);
            icon = itemView.findViewById(AppResourceIds.paymentIcon);
            mode = itemView.findViewById(AppResourceIds.paymentMode);
            amount = itemView.findViewById(AppResourceIds.amount);
            subtitle = itemView.findViewById(AppResourceIds.subtitle);
            billNumber = itemView.findViewById(AppResourceIds.billNumber);
            date = itemView.findViewById(AppResourceIds.date);
        }
    }
}
