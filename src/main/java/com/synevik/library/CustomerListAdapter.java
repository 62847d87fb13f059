/*
 * Shows customers in a RecyclerView, one card per customer with a name, a contact line, an avatar
 * and a row of label chips built from the order count, last visit, balance and creation date.
 * Tapping a card opens a bottom-sheet dialog whose buttons either select the customer through
 * CustomerSelectListener or open the profile screen. Each click handler reads the holder's adapter
 * position when it runs, not the position it had when bound. The selection path reaches
 * finishOnSelect and the context through this adapter.
 */
package com.synevik.library;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.github.abdularis.civ.AvatarImageView;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.eldevio.pos.common.helper.Common;
import com.eldevio.pos.common.helper.LocalSave;
import com.eldevio.pos.common.helper.StaffHelper;
import com.eldevio.pos.common.model.Customers;
import com.eldevio.pos.common.model.Labels;
import com.eldevio.pos.customer.customerprofile.CustomerProfileActivity;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class CustomerListAdapter extends RecyclerView.Adapter<CustomerListAdapter.CustomerViewHolder> {
    /**
     * After a customer is selected, CustomerSelectListener passes this flag on, but only when the
     * hosting context is HomeBaseActivity. setFinishOnSelect changes it.
     */
    public boolean finishOnSelect;
    public Context context;
    /**
     * Starts as an empty list, so getItemCount returns 0 when the constructor gets null. Otherwise
     * it holds the caller's own list object.
     */
    public List<Customers> customers;
    public final String sourceScreen;

    /**
     * Holds one card's views. The labels list gets its flexbox layout manager once, here, and
     * onBindViewHolder only sets a new LabelsAdapter on each bind.
     */
    public class CustomerViewHolder extends RecyclerView.ViewHolder {
        public AvatarImageView avatarView;
        public CardView cardView;
        public RecyclerView labelsList;
        public TextView nameView;
        public TextView phoneView;

        public CustomerViewHolder(View itemView) {
            super(itemView);
            nameView = (TextView) itemView.findViewById(ResourceIds7.name);
            phoneView = (TextView) itemView.findViewById(ResourceIds7.phone);
            avatarView = (AvatarImageView) itemView.findViewById(ResourceIds7.avatar);
            cardView = (CardView) itemView.findViewById(ResourceIds7.card);
            labelsList = (RecyclerView) itemView.findViewById(ResourceIds7.labels);
            FlexboxLayoutManager flexboxLayoutManager = new FlexboxLayoutManager(itemView.getContext());
            flexboxLayoutManager.setFlexDirection(0);
            flexboxLayoutManager.setFlexWrap(0);
            labelsList.setLayoutManager(flexboxLayoutManager);
            labelsList.setItemAnimator(new DefaultItemAnimator());
            // Turned off so the labels list does not take part in nested scrolling with the outer
            // customer list.
            labelsList.setNestedScrollingEnabled(false);
        }
    }

    public CustomerListAdapter(Context context, String type, List<Customers> customers) {
        this.customers = new ArrayList();
        this.finishOnSelect = false;
        this.context = context;
        sourceScreen = type;
        if (customers != null) {
            this.customers = customers;
        }
    }

    /**
     * Starts the profile screen for the tapped customer, passing its getoId value as the "id"
     * extra. Nothing happens when the holder has no position (-1) or when
     * StaffHelper.checkCustomerView(context, true) returns true.
     */
    private void openCustomerProfile(CustomerViewHolder holder, BottomSheetDialog dialog, DialogAction which) {
        if (holder.getAdapterPosition() != -1 && !StaffHelper.checkCustomerView(context, true)) {
            Intent intent = new Intent(context, CustomerProfileActivity.class);
            intent.putExtra("id", customers.get(holder.getAdapterPosition()).getoId());
            intent.addFlags(268435456);
            context.startActivity(intent);
        }
    }

    /**
     * The title falls back from the name to the number to an empty string, so a customer with an
     * empty name and the number "555" gets "555". Select goes to CustomerSelectListener and the
     * profile button to openCustomerProfile. The close button has no callback here.
     */
    private void showActionDialog(CustomerViewHolder holder, View view) {
        // At position -1 the holder has no row, and customers.get(-1) would throw, so no dialog is
        // shown.
        if (holder.getAdapterPosition() != -1) {
            String customerInfo = customers.get(holder.getAdapterPosition()).getName() != null && !customers.get(holder.getAdapterPosition()).getName().isEmpty() ? customers.get(holder.getAdapterPosition()).getName() : customers.get(holder.getAdapterPosition()).getNumber() != null && !customers.get(holder.getAdapterPosition()).getNumber().isEmpty() ? customers.get(holder.getAdapterPosition()).getNumber() : "";
            String dialogContent = context.getString(Strings.customerDialogMessage) + "\n\n" + context.getString(Strings.customerDialogNote) + "\n\n";
            new BottomSheetDialog.DialogBuilder(context).title(customerInfo).titleColor(Colors.title).typeface("lato_bold.ttf", "lato_regular.ttf").content(dialogContent).positiveText(Strings.select).onPositive(new CustomerSelectListener(this, holder)).onNegative((dialog, which) -> openCustomerProfile(holder, dialog, which)).negativeText(Strings.viewProfile).neutralText(Strings.close).show();
        }
    }

    @Override
    public void onBindViewHolder(CustomerViewHolder holder, int position) {
        // With a non-empty name, the name line shows the name and the phone line shows the number.
        // Without a name, the number moves up to the name line and the phone line shows the email,
        // or an empty string.
        Customers customer = customers.get(position);
        if (customer.getName() != null && !customer.getName().isEmpty()) {
            holder.nameView.setText(customer.getName());
            holder.phoneView.setText(customer.getNumber());
        } else {
            holder.nameView.setText(customer.getNumber());
            if (customer.getEmail() == null || customer.getEmail().isEmpty()) {
                holder.phoneView.setText("");
            } else {
                holder.phoneView.setText(customer.getEmail());
            }
        }
        // Without an image URL, the avatar shows the upper-cased text already placed in the name
        // line, so this step must run after the name is set. Otherwise Glide loads the URL into
        // the avatar.
        if (customer.getImg() == null || customer.getImg().isEmpty()) {
            holder.avatarView.setText(holder.nameView.getText().toString().toUpperCase());
        } else {
            Glide.with(context).load(customer.getImg()).into(holder.avatarView);
        }
        // Labels are rebuilt on every bind, in this order: order count, last visit date, balance,
        // then the new-customer chip.
        List<Labels> labels = new ArrayList<>();
        labels.add(new Labels(customer.getOrderCount() + " " + context.getString(Strings.orders), "green"));
        if (customer.getVisit() != null) {
            labels.add(new Labels(DateFormatter.format(customer.getVisit().toDate().getTime()), ""));
        }
        // A negative due adds two red chips: the due caption and the amount formatted with the
        // stored number pattern. A positive value is shown as an advance instead, and zero adds no
        // balance chip.
        if (customer.getDue() < 0.0f) {
            labels.add(new Labels(context.getString(Strings.due), "red"));
            labels.add(new Labels(LocalSave.getcurrency(context) + new DecimalFormat(LocalSave.getNumberSystem(context), Common.getDecimalFormatSymbols()).format(customer.getDue()), "red"));
        } else if (customer.getDue() > 0.0f) {
            // drop only a trailing ".0" of whole amounts
            String amount = String.valueOf(customer.getDue());
            // For example, 250.0f becomes "250", while 12.5f stays "12.5".
            if (amount.endsWith(".0")) {
                amount = amount.substring(0, amount.length() - 2);
            }
            labels.add(new Labels(LocalSave.getcurrency(context) + amount + " " + context.getString(Strings.advance), "green"));
        }
        if (customer.getcAt() != null) {
            Calendar calendar = Calendar.getInstance();
            Calendar calendar1 = Calendar.getInstance();
            calendar1.setTime(customer.getcAt().toDate());
            // created today: same day of month, month and year
            if (calendar.get(5) == calendar1.get(5) && calendar.get(2) == calendar1.get(2) && calendar.get(1) == calendar1.get(1)) {
                labels.add(new Labels(context.getString(Strings.newCustomer), "orange"));
            }
        }
        holder.labelsList.setAdapter(new LabelsAdapter(labels, ""));
        // Set on every bind. The handler looks up the position when tapped, so a recycled or moved
        // holder acts on its current row.
        holder.itemView.setOnClickListener(view -> showActionDialog(holder, view));
    }

    @Override
    public CustomerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated with attachToRoot false because RecyclerView attaches item views itself.
        return new CustomerViewHolder(LayoutInflater.from(parent.getContext()).inflate(Layouts.customerItem, parent, false));
    }

    /**
     * Static accessor that CustomerSelectListener uses to reach the adapter's context.
     */
    public static Context getContext(CustomerListAdapter adapter) {
        return adapter.context;
    }

    public void setFinishOnSelect(boolean finishOnSelect2) {
        finishOnSelect = finishOnSelect2;
    }

    @Override
    public int getItemCount() {
        return customers.size();
    }
}
