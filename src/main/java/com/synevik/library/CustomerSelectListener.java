/*
 * Handles the Select button of the customer dialog by copying the chosen customer's contact fields
 * into the shared StateValue fields, after which the host screen is closed or updated. The
 * customer is looked up in the adapter's list at the holder's current position when the button is
 * pressed. The screen reaction depends on the simple class name of the adapter's context.
 */
package com.synevik.library;

import com.eldevio.pos.common.model.Customers;
import com.eldevio.pos.common.singleton.StateValue;
import com.eldevio.pos.customer.customermanager.CustomerManagerActivity;

public class CustomerSelectListener implements BottomSheetDialog.SingleButtonCallback {
    public final CustomerListAdapter.CustomerViewHolder holder;
    public final CustomerListAdapter adapter;

    public CustomerSelectListener(CustomerListAdapter customerListAdapter, CustomerListAdapter.CustomerViewHolder customerViewHolder1) {
        adapter = customerListAdapter;
        holder = customerViewHolder1;
    }

    @Override
    public void onClick(BottomSheetDialog dialog, DialogAction which) {
        // At position -1 the holder has no row, and customers.get(-1) would throw, so the press
        // does nothing.
        if (holder.getAdapterPosition() != -1) {
            Customers bean = adapter.customers.get(holder.getAdapterPosition());
            // The earlier customer's fields are cleared first, so a null field stays empty.
            StateValue.clearCustomers();
            if (bean.getEmail() != null) {
                StateValue.customerEmail = bean.getEmail();
            }
            if (bean.getName() != null) {
                StateValue.customerName = bean.getName();
            }
            if (bean.getNumber() != null) {
                StateValue.customerNumber = bean.getNumber();
            }
            if (bean.getPhoneCode() != null) {
                StateValue.customerPhoneCode = bean.getPhoneCode();
            }
            if (bean.getAddress() != null) {
                StateValue.customerAddress = bean.getAddress();
            }
            // Compared by simple class name. From the customer manager screen, the activity is
            // finished. From HomeBaseActivity, the home listener receives the adapter's
            // finishOnSelect flag. Any other context gets neither.
            if (CustomerListAdapter.getContext(adapter).getClass().getSimpleName().equalsIgnoreCase("CustomerManagerActivity")) {
                ((CustomerManagerActivity) CustomerListAdapter.getContext(adapter)).finish();
            } else if (CustomerListAdapter.getContext(adapter).getClass().getSimpleName().equalsIgnoreCase("HomeBaseActivity")) {
                StateValue.stateHomeBaseListener.setVisible2(adapter.finishOnSelect);
            }
            // Runs for every context, after either branch above.
            if (StateValue.stateHomeBaseListener != null) {
                StateValue.stateHomeBaseListener.showDeleted();
            }
        }
    }
}
