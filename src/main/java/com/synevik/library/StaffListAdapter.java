/*
 * Shows one row per StaffAccount in a RecyclerView: name, email, an edit icon, a text summary of
 * permissions and a single-line list of permission tags. onCreateViewHolder inflates the row, and
 * StaffViewHolder finds its views once. onBindViewHolder fills them for a position and wires two
 * taps that call back into StaffManagerActivity. setPermissionsText walks the permission flags in
 * a fixed order and builds the summary text and the tag list together.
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

import com.google.android.flexbox.FlexDirection;
import com.google.android.flexbox.FlexWrap;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.eldevio.pos.common.model.StaffAccount;
import com.eldevio.pos.staff.activity.StaffManagerActivity;

import java.util.ArrayList;
import java.util.List;

public class StaffListAdapter extends RecyclerView.Adapter<StaffListAdapter.StaffViewHolder> {
    /**
     * The tap handlers cast this to StaffManagerActivity, so it must be that activity; it also
     * resolves the localized permission labels.
     */
    public Context context;
    /**
     * Kept as passed in; getItemCount reads its size directly, so the adapter must be notified
     * after the list changes.
     */
    public List<StaffAccount> staffAccounts;

    public StaffListAdapter(
            Context context, List<StaffAccount> staffAccounts) {
        new ArrayList<>();
        this.context = context;
        this.staffAccounts = staffAccounts;
    }

    @Override
    public void onBindViewHolder(final StaffViewHolder holder, final int position) {
        holder.nameText.setText(staffAccounts.get(position).getName());
        // Both branches set the email text and icon visibility because holders are reused, and a
        // row left unset would keep the previous account's values; a null or empty email hides the
        // edit icon.
        if (staffAccounts.get(position).getEmail() != null && staffAccounts.get(position).getEmail().length() > 0) {
            holder.editButton.setVisibility(View.VISIBLE);
            holder.emailText.setText(staffAccounts.get(position).getEmail());
        } else {
            holder.emailText.setText("");
            holder.editButton.setVisibility(View.GONE);
        }
        holder.editButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The position is read at tap time rather than captured at bind time, since rows
                // can move; -1 means the holder is no longer in the adapter, and the tap is
                // ignored.
                if (holder.getAdapterPosition() != -1) {
                    ((StaffManagerActivity) context).sendStaffInvite(staffAccounts.get(holder.getAdapterPosition()), context);
                }
            }
        });

        // Each bind creates a new tag adapter for the account's id, and setPermissionsText fills
        // it, so a bind never adds to the adapter of an earlier account.
        PermissionTagAdapter permissionTagAdapter = new PermissionTagAdapter(context, staffAccounts.get(position).getId());
        holder.permissionsList.setAdapter(permissionTagAdapter);
        setPermissionsText(holder.permissionsText, staffAccounts.get(position), permissionTagAdapter);
        // Tapping the row opens the add-staff fragment for that account's id, while the edit icon
        // sends a staff invite.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (holder.getAdapterPosition() != -1) {
                    ((StaffManagerActivity) context).showAddStaffFragment(staffAccounts.get(holder.getAdapterPosition()).getId());
                }
            }
        });
    }

    @Override
    public StaffViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself; the parent only
        // supplies layout parameters.
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_staff, viewGroup, false);
        return new StaffViewHolder(view);
    }

    // Builds a "|"-separated permission summary and adds a tag for each granted permission.
    public final void setPermissionsText(TextView permissionsText, StaffAccount staffAccount, PermissionTagAdapter permissionTagAdapter) {
        // Each granted permission appends "| " and its localized label, so labels A and B give "|
        // A| B", which is shown as "A| B" after the first two characters are cut.
        String permissionString = "";
        if (staffAccount.getAdmin()) {
            permissionString = permissionString + "| " + context.getString(R.string.administrator);
            // Tag labels are fixed strings passed to the tag adapter, independent of the localized
            // summary text.
            permissionTagAdapter.addPermission("Administrator");
        }


        // When the invoice flag is set, its single label replaces the five separate receipt and
        // sale flags, which are then not checked at all; the item and customer groups below follow
        // the same rule.
        if (staffAccount.getInvoice()) {
            permissionString = permissionString + "| " + context.getString(R.string.saleCounterAdmin);
            permissionTagAdapter.addPermission("SaleCounter Admin");
        } else {
            if (staffAccount.getInvoiceCreate()) {
                permissionString = permissionString + "| " + context.getString(R.string.createReceipt);
                permissionTagAdapter.addPermission("Create Receipt");
            }
            if (staffAccount.getInvoiceEdit()) {
                permissionString = permissionString + "| " + context.getString(R.string.editReceipt);
                permissionTagAdapter.addPermission("Edit Receipt");
            }
            if (staffAccount.getInvoiceReturn()) {
                permissionString = permissionString + "| " + context.getString(R.string.returnReceipt);
                permissionTagAdapter.addPermission("Return Receipt");
            }
            if (staffAccount.getSaleChargers()) {
                permissionString = permissionString + "| " + context.getString(R.string.addCharger);
                permissionTagAdapter.addPermission("Add Chargers");
            }
            if (staffAccount.getSaleCredit()) {
                permissionString = permissionString + "| " + context.getString(R.string.giveCredit);
                permissionTagAdapter.addPermission("Give Credit");
            }
        }
        // Discount, free and gift are checked on their own, whatever the group flags are.
        if (staffAccount.getDiscount()) {
            permissionString = permissionString + "| " + context.getString(R.string.giveDiscount);
            permissionTagAdapter.addPermission("Give Discount");
        }
        if (staffAccount.getFree()) {
            permissionString = permissionString + "| " + context.getString(R.string.free);
            permissionTagAdapter.addPermission("Free");
        }
        if (staffAccount.getGift()) {
            permissionString = permissionString + "| " + context.getString(R.string.gift);
            permissionTagAdapter.addPermission("Gift");
        }
        if (staffAccount.getItem()) {
            permissionString = permissionString + "| " + context.getString(R.string.manageItem);
            permissionTagAdapter.addPermission("Item Admin");
        } else {
            if (staffAccount.getItemView()) {
                permissionString = permissionString + "| " + context.getString(R.string.viewItem);
                permissionTagAdapter.addPermission("View Item");
            }
            if (staffAccount.getItemCreate()) {
                permissionString = permissionString + "| " + context.getString(R.string.createItem);
                permissionTagAdapter.addPermission("Create Item");
            }
        }
        if (staffAccount.getCustomer()) {
            permissionString = permissionString + "| " + context.getString(R.string.manageCustomer);
            permissionTagAdapter.addPermission("Customer Admin");
        } else {
            if (staffAccount.getCustomerView()) {
                permissionString = permissionString + "| " + context.getString(R.string.viewCustomer);
                permissionTagAdapter.addPermission("View Customer");
            }
            if (staffAccount.getCustomerCreate()) {
                permissionString = permissionString + "| " + context.getString(R.string.createCustomer);
                permissionTagAdapter.addPermission("Create Customer");
            }
        }

        if (staffAccount.getReport()) {
            permissionString = permissionString + "| " + context.getString(R.string.manageReport);
            permissionTagAdapter.addPermission("Reports");
        }
        if (staffAccount.getStaff()) {
            permissionString = permissionString + "| " + context.getString(R.string.manageStaff);
            permissionTagAdapter.addPermission("Manage Staff");
        }
        if (staffAccount.getExpense()) {
            permissionString = permissionString + "| " + context.getString(R.string.modifyExpense);
            permissionTagAdapter.addPermission("Modify Expense");
        }
        // Unlike the groups above, add expense is still checked when the expense flag is set, so
        // both labels can appear.
        if (staffAccount.getExpenseAdd()) {
            permissionString = permissionString + "| " + context.getString(R.string.addExpense);
            permissionTagAdapter.addPermission("Add Expense");
        }
        // Every entry begins with the two-character "| ", so a non-empty string always has at
        // least two characters to remove.
        if (permissionString.length() > 0) {
            permissionsText.setText(permissionString.substring(2, permissionString.length()));
        } else {
            permissionsText.setText("");
        }
    }

    @Override
    public int getItemCount() {
        // Follows the current size of the list the adapter was given.
        return staffAccounts.size();
    }

    /**
     * Looks up the row's views once per holder, so binding only has to set values.
     */
    public class StaffViewHolder extends RecyclerView.ViewHolder {
        public TextView nameText;
        public TextView subtitleText;
        public TextView permissionsText;
        public TextView emailText;
        public RelativeLayout container;
        public ImageView editButton;
        public RecyclerView permissionsList;

        public StaffViewHolder(View itemView) {
            super(itemView);
            nameText = itemView.findViewById(R.id.nameText);
            subtitleText = itemView.findViewById(R.id.subTitle);
            container = itemView.findViewById(R.id.container);
            permissionsText = itemView.findViewById(R.id.perText);
            emailText = itemView.findViewById(R.id.emailText);
            editButton = itemView.findViewById(R.id.editImg);
            permissionsList = itemView.findViewById(R.id.taggableList);
            // Each holder gets its own layout manager because a RecyclerView cannot share one; ROW
            // with NOWRAP keeps the tags on a single line.
            FlexboxLayoutManager layoutManager = new FlexboxLayoutManager(permissionsList.getContext());
            layoutManager.setFlexDirection(FlexDirection.ROW);
            layoutManager.setFlexWrap(FlexWrap.NOWRAP);
            permissionsList.setLayoutManager(layoutManager);
        }
    }
}
