/*
 * Shows customer records as rows in a RecyclerView and turns a tap on a row into one of three
 * actions on that customer. onBindViewHolder fills each row from one Customers object: a display
 * name with fallbacks, an avatar from an image URL or from text, a negative due amount, and a
 * horizontal strip of labels that is rebuilt on every bind. A tap reads the customer at the
 * holder's current position and passes three callbacks to a gb4.d builder chain. One callback
 * copies the customer into static StateValue fields and closes the host screen; the other two
 * start CustomerProfileActivity, with or without the addAmount extra. The list given to the
 * constructor is kept by reference, and updateCustomers refills that same object.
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
import com.google.android.flexbox.FlexDirection;
import com.google.android.flexbox.FlexWrap;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.eldevio.pos.common.helper.Common;
import com.eldevio.pos.common.helper.LocalSave;
import com.eldevio.pos.common.model.Customers;
import com.eldevio.pos.common.model.Labels;
import com.eldevio.pos.common.singleton.StateValue;
import com.eldevio.pos.customer.customermanager.CustomerManagerActivity;
import com.eldevio.pos.customer.customerprofile.CustomerProfileActivity;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class CustomerListAdapter2 extends RecyclerView.Adapter<CustomerListAdapter2.CustomerViewHolder> {

    public final String listType;
    /**
     * Stays an empty ArrayList when the constructor receives null, so getItemCount returns 0
     * instead of failing.
     */
    public List<Customers> customers = new ArrayList<>();
    /**
     * Used for string lookups, currency settings, Glide loads and starting activities.
     * updateStateAndClose also casts it to CustomerManagerActivity when its class name matches.
     */
    public Context context;

    /**
     * The list is stored by reference, not copied, so a later updateCustomers call also changes
     * the caller's list.
     */
    public CustomerListAdapter2(Context context, String listType, List<Customers> customers) {
        this.context = context;
        this.listType = listType;
        if (customers != null) {
            this.customers = customers;
        }
    }

    @Override
    public CustomerViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View itemView = LayoutInflater.from(viewGroup.getContext())
                .inflate(CustomerLayouts.customerItem, viewGroup, false);
        return new CustomerViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(CustomerViewHolder customerViewHolder, int i) {
        Customers customer = customers.get(i);
        // Decides what the two text lines show. With a name, the name sits over the number;
        // without one, the number moves up and the email, if any, goes below. Example: name "",
        // number "555" and email null give "555" over an empty line. The second line is always
        // set, so a reused holder never keeps text from an earlier row.
        if (customer.getName() == null || customer.getName().isEmpty()) {
            customerViewHolder.nameView.setText(customer.getNumber());
            if (customer.getEmail() != null && !customer.getEmail().isEmpty()) {
                customerViewHolder.numberView.setText(customer.getEmail());
            } else {
                customerViewHolder.numberView.setText("");
            }
        } else {
            customerViewHolder.nameView.setText(customer.getName());
            customerViewHolder.numberView.setText(customer.getNumber());
        }
        // With no image URL, the avatar shows the upper-cased text already placed in nameView, so
        // it follows the same name-or-number fallback.
        if (customer.getImg() != null && !customer.getImg().isEmpty()) {
            Glide.with(context).load(customer.getImg()).into(customerViewHolder.avatarView);
        } else {
            customerViewHolder.avatarView.setText(customerViewHolder.nameView.getText().toString().toUpperCase());
        }


        // Label order is fixed. The order count always comes first, followed by the last visit
        // date, a positive due and the new-customer tag, each only when its condition holds.
        // Example: a customer with 3 orders and no other data gets one green label, "3 " followed
        // by the orders suffix string.
        List<Labels> labels = new ArrayList<>();
        labels.add(new Labels(customer.getOrderCount() + " " + context.getString(CustomerStrings.ordersSuffix), "green"));
        if (customer.getVisit() != null) {
            // The visit is passed to DateFormatter as epoch milliseconds.
            labels.add(new Labels(DateFormatter.format(customer.getVisit().toDate().getTime()), ""));
        }
        // Cleared first because a recycled holder may still show the due from another row. A due
        // of zero shows nothing at all.
        customerViewHolder.dueView.setText("");
        // A negative due goes into dueView after the currency symbol, formatted with the stored
        // number-system pattern and keeping DecimalFormat's minus sign. A positive due instead
        // becomes a green label with the due suffix.
        if (customer.getDue() < 0) {
            customerViewHolder.dueView.setText(LocalSave.getcurrency(context) + new DecimalFormat(LocalSave.getNumberSystem(context), Common.getDecimalFormatSymbols()).format(customer.getDue()));
        } else if (customer.getDue() > 0) {
            labels.add(new Labels(LocalSave.getcurrency(context) + new DecimalFormat(LocalSave.getNumberSystem(context), Common.getDecimalFormatSymbols()).format(customer.getDue()) + " " + context.getString(CustomerStrings.dueSuffix), "green"));
        }
        // The customer is tagged as new only when its creation time falls on today's date in the
        // device's default time zone. Day of month, month and year are compared together, so the
        // 5th of another month does not match.
        if (customer.getcAt() != null) {
            Calendar now = Calendar.getInstance();
            Calendar createdAt = Calendar.getInstance();
            createdAt.setTime(customer.getcAt().toDate());
            if (now.get(Calendar.DATE) == createdAt.get(Calendar.DATE)
                    && now.get(Calendar.MONTH) == createdAt.get(Calendar.MONTH)
                    && now.get(Calendar.YEAR) == createdAt.get(Calendar.YEAR)
            ) {
                labels.add(new Labels(context.getString(CustomerStrings.newCustomerLabel), "orange"));
            }
        }
        // A new LabelAdapter is built on each bind, so the label strip always matches the customer
        // now bound to this holder.
        LabelAdapter customerLabelAdapter = new LabelAdapter(labels, null);
        customerViewHolder.labelsView.setAdapter(customerLabelAdapter);
        // The holder, not the bind position, is passed on, so showCustomerOptions reads the
        // position at tap time.
        customerViewHolder.itemView.setOnClickListener(view -> {
            showCustomerOptions(customerViewHolder, view);
        });

    }

    @Override
    public int getItemCount() {
        return customers.size();
    }

    public void updateCustomers(List<Customers> customers) {
        this.customers.clear();
        this.customers.addAll(customers);
        notifyDataSetChanged();
    }

    private void showCustomerOptions(CustomerViewHolder customerViewHolder, View view) {
        // Does nothing when the holder is no longer tied to an adapter position or when the list
        // is empty.
        if (customerViewHolder.getAdapterPosition() != RecyclerView.NO_POSITION && customers.size() > 0) {
            // The title falls back from a non-empty name to a non-empty number to an empty string.
            // For name null and number "555" it is "555".
            String name = (customers.get(customerViewHolder.getAdapterPosition()).getName() != null && !customers.get(customerViewHolder.getAdapterPosition()).getName().isEmpty()) ?
                    customers.get(customerViewHolder.getAdapterPosition()).getName() : (customers.get(customerViewHolder.getAdapterPosition()).getNumber() != null && !customers.get(customerViewHolder.getAdapterPosition()).getNumber().isEmpty()) ?
                    customers.get(customerViewHolder.getAdapterPosition()).getNumber() : "";
            // Three string resources joined with blank lines between them.
            String desc = context.getString(CustomerStrings.introLine) +
                    "\n\n" +
                    context.getString(CustomerStrings.middleLine) +
                    "\n\n" +
                    context.getString(CustomerStrings.closingLine) +
                    "\n\n";
            // The customer is read once here and captured by all three callbacks. They therefore
            // act on the tapped customer even if the list changes before a button is chosen.
            Customers customer = customers.get(customerViewHolder.getAdapterPosition());
            // The chain receives the title, desc, a color, two font file names and three string
            // ids. B's callback selects the customer, z's opens the profile with addAmount, and
            // A's opens the plain profile.
            new gb4.d(context)
                    .I(name)
                    .K(CustomerColors.dialogTitle)
                    .L("lato_bold.ttf", "lato_regular.ttf")
                    .h(desc)
                    .C(CustomerStrings.selectCustomerButton)
                    .B((dialog, which) -> updateStateAndClose(customer, dialog, which))
                    .z((dialog, which) -> openProfileAddAmount(customer, dialog, which))
                    .v(CustomerStrings.addAmountButton)
                    .x(CustomerStrings.viewProfileButton)
                    .A((dialog, which) -> openProfile(customer, dialog, which))
                    .G();
        }
    }

    /**
     * Copies the customer's fields into static StateValue fields. Name, number, phone code and
     * address are overwritten only when non-null, so a null keeps the value from the previously
     * selected customer.
     */
    private void updateStateAndClose(Customers customer, gb4 dialog, ri1 which) {
        if (customer.getEmail() != null) {
            StateValue.customerEmail = customer.getEmail();
        }
        // Assigned whether or not the email is null, so a customer without an email clears the
        // previously selected email.
        StateValue.customerEmail = customer.getEmail();
        if (customer.getName() != null) {
            StateValue.customerName = customer.getName();
        }
        if (customer.getNumber() != null) {
            StateValue.customerNumber = customer.getNumber();
        }
        if (customer.getPhoneCode() != null) {
            StateValue.customerPhoneCode = customer.getPhoneCode();
        }
        if (customer.getAddress() != null) {
            StateValue.customerAddress = customer.getAddress();
        }
        // Picks how to leave by the context's simple class name, compared case-insensitively.
        // CustomerManagerActivity is finished, HomeBaseActivity goes back through
        // StateValue.stateHomeBaseListener, and any other context stays open.
        if (context.getClass().getSimpleName().equalsIgnoreCase("CustomerManagerActivity")) {
            ((CustomerManagerActivity) context).finish();
        } else if (context.getClass().getSimpleName().equalsIgnoreCase("HomeBaseActivity")) {
            StateValue.stateHomeBaseListener.onBackPressed();
        }
    }

    /**
     * Opens the profile for the customer's oId with addAmount set to true. FLAG_ACTIVITY_NEW_TASK
     * lets startActivity work when context is not an Activity.
     */
    private void openProfileAddAmount(Customers customer, gb4 dialog, ri1 which) {
        Intent intent = new Intent(context, CustomerProfileActivity.class);
        intent.putExtra("addAmount", true);
        intent.putExtra("id", customer.getoId());
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /**
     * Same as openProfileAddAmount, except that no addAmount extra is sent.
     */
    private void openProfile(Customers customer, gb4 dialog, ri1 which) {
        Intent intent = new Intent(context, CustomerProfileActivity.class);
        intent.putExtra("id", customer.getoId());
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    // holds the views of one customer row


    public class CustomerViewHolder extends RecyclerView.ViewHolder {

        public TextView nameView;
        public TextView numberView;
        public AvatarImageView avatarView;
        public CardView cardView;
        public RecyclerView labelsView;
        public TextView dueView;

        /**
         * Looks up all row views once per holder. The label list gets a FlexboxLayoutManager laid
         * out as a row without wrapping, so labels stay on one line. Nested scrolling is turned
         * off so the outer list handles scrolling.
         */
        public CustomerViewHolder(View itemView) {
            super(itemView);
            this.nameView = (TextView) itemView.findViewById(CustomerIds.customerName);
            this.numberView = (TextView) itemView.findViewById(CustomerIds.customerNumber);
            this.avatarView = (AvatarImageView) itemView.findViewById(CustomerIds.customerAvatar);
            this.cardView = (CardView) itemView.findViewById(CustomerIds.customerCard);
            this.labelsView = (RecyclerView) itemView.findViewById(CustomerIds.customerLabels);
            FlexboxLayoutManager layoutManager2 = new FlexboxLayoutManager(itemView.getContext());
            layoutManager2.setFlexDirection(FlexDirection.ROW);
            layoutManager2.setFlexWrap(FlexWrap.NOWRAP);
            labelsView.setLayoutManager(layoutManager2);
            labelsView.setItemAnimator(new DefaultItemAnimator());
            labelsView.setNestedScrollingEnabled(false);
            this.dueView = (TextView) itemView.findViewById(CustomerIds.customerDue);
        }
    }
}
