/*
 * Binds store-front orders to expandable list rows and handles the actions on them: accepting
 * through a confirm dialog, rejecting, changing status, taking payment through a bottom sheet, and
 * contacting the customer. The orders list is shared state: a row tap flips an order's isExpand
 * flag and notifyItemChanged rebinds that row, and onBindViewHolder derives every visible control
 * from the order's status, mode and expand flag. Store writes go through Reff.getStoreFrontOrders
 * for the selected business, after the local order object is changed so the rebind shows the new
 * state. The dialog field holds the latest confirm dialog, which the appointment picker listeners
 * update.
 */
package com.synevik.library;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatButton;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.firebase.Timestamp;
import com.google.firebase.firestore.SetOptions;
import com.synevik.library.BottomSheetDialog;
import com.eldevio.pos.common.helper.Common;
import com.eldevio.pos.common.helper.Constant;
import com.eldevio.pos.common.helper.CrashlyticsReff;
import com.eldevio.pos.common.helper.LocalSave;
import com.eldevio.pos.common.helper.Reff;
import com.eldevio.pos.common.helper.StaffHelper;
import com.eldevio.pos.common.model.storefront.SfOrder;
import com.eldevio.pos.common.singleton.StateValue;
import com.eldevio.pos.receipt.fragment.TransactionsBaseFragment;
import com.eldevio.pos.storefront.activity.SfOrderEditActivity;

import java.text.DecimalFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public class OrderAdapter extends RecyclerView.Adapter<OrderAdapter.OrderViewHolder> {

    public Activity activity;
    public TransactionsBaseFragment fragment;
    /**
     * Kept by reference: the list handed to the constructor or setOrders is used directly, and
     * bind code, click listeners and TimePickerListener all mutate its elements.
     */
    public List<SfOrder> orders = new ArrayList<>();
    /**
     * Latest confirm dialog built by showConfirmDialog. TimePickerListener reads it to refresh the
     * appointment text, so it must still be that dialog when a time is picked.
     */
    public gb4 dialog;
    /**
     * compactDates chooses between us7.d and a fixed US-locale pattern for the created-at line.
     */
    public boolean enabled, compactDates = false;
    // Statuses offered for each delivery mode
    public List<String> pickupStatuses = new ArrayList<>();
    public List<String> shipStatuses = new ArrayList<>();
    public List<String> dineStatuses = new ArrayList<>();


    /**
     * A null list keeps the empty ArrayList, so getItemCount returns 0 instead of throwing; each
     * status list is passed to p97 in the order it is filled here.
     */
    public OrderAdapter(Activity activity, List<SfOrder> orderList, TransactionsBaseFragment fragment) {
        this.activity = activity;
        if (orderList != null) {
            orders = orderList;
        }
        this.fragment = fragment;
        pickupStatuses.add("ready");
        pickupStatuses.add("fulfilled");
        pickupStatuses.add("rejected");

        shipStatuses.add("ready");
        shipStatuses.add("shipped");
        // Only shipping has the intermediate shipped and out_for_delivery steps.
        shipStatuses.add("out_for_delivery");
        shipStatuses.add("fulfilled");
        shipStatuses.add("rejected");

        dineStatuses.add("ready");
        dineStatuses.add("fulfilled");
        dineStatuses.add("rejected");

    }

    @Override
    public OrderViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false so the parent supplies layout params without the view being added;
        // RecyclerView adds it itself.
        View v = LayoutInflater.from(parent.getContext()).inflate(qu5.m, parent, false);
        return new OrderViewHolder(v);
    }

    @Override
    public void onBindViewHolder(final OrderViewHolder holder, int position) {
        // Guards against NO_POSITION (-1); all binding below sits inside this check.
        if(position!=-1){

            // The list row puts a space between currency and amount, while
            // buildConfirmationMessage joins them directly; the DecimalFormat pattern comes from
            // the saved number system.
            holder.totalText.setText(LocalSave.getcurrency(activity) + " " +
                    new DecimalFormat(LocalSave.getNumberSystem(activity), Common.getDecimalFormatSymbols()).format(orders.get(position).getOrder().getGrandTotal()));
            // us7.d receives epoch milliseconds; the other branch uses a fixed US locale so month
            // names and AM/PM do not follow the device language; a null cAt leaves whatever text a
            // recycled row held.
            if (compactDates) {
                if(orders.get(position).getcAt() != null) {
                    holder.dateText.setText(us7.d(orders.get(position).getcAt().toDate().getTime()));
                }
            } else {
                if(orders.get(position).getcAt() != null) {
                    holder.dateText.setText(new SimpleDateFormat("dd MMM yyyy - h:mm a", Locale.US).format(orders.get(position).getcAt().toDate()));
                }
            }


            // Falls back to the ow5.p string when details or name are missing; the payment-mode
            // step further down may append to whichever text is set here.
            if(orders.get(position).getOrder().getPersonalDetails() != null && orders.get(position).getOrder().getPersonalDetails().getFullName() != null) {
                holder.customerText.setText(orders.get(position).getOrder().getPersonalDetails().getFullName());
            } else {
                holder.customerText.setText(ow5.p);
            }
            // A bill number is shown upper-cased after "#", an id is shown as is, and the empty
            // string clears text left from a recycled row.
            if(orders.get(position).getBill() != null) {
                holder.billText.setText("#" + orders.get(position).getBill().toUpperCase());
            } else {
                if(orders.get(position).getId() != null) {
                    holder.billText.setText(orders.get(position).getId());
                } else {
                    holder.billText.setText("");
                }
            }
            // A type such as "ship" shows as "#ship"; a null or empty type hides the view.
            if(orders.get(position).getOrder().getType() != null && !orders.get(position).getOrder().getType().isEmpty()) {
                holder.typeText.setVisibility(View.VISIBLE);
                holder.typeText.setText("#" + orders.get(position).getOrder().getType());
            } else {
                holder.typeText.setVisibility(View.GONE);
            }
            // This line is built from the aAt timestamp, not from the appointment strings, using
            // the same pattern as the picker code but with a US locale.
            if(orders.get(position).getaAt() != null) {
                holder.appointmentText.setVisibility(View.VISIBLE);
                holder.appointmentText.setText(activity.getString(ow5.n) + " : " + new SimpleDateFormat("MMMM dd, yyyy HH:mm", Locale.US).format(orders.get(position).getaAt().toDate()));
            } else {
                holder.appointmentText.setVisibility(View.GONE);
            }
            // Shown only when there is a provider id; the provider name is preferred over the
            // type, and both are upper-cased.
            if(orders.get(position).getPaymentProviderId() != null) {
                holder.paymentProviderText.setVisibility(View.VISIBLE);
                if(orders.get(position).getPaymentProviderName()!= null) {
                    holder.paymentProviderText.setText("#" + orders.get(position).getPaymentProviderName().toUpperCase());
                } else {
                    holder.paymentProviderText.setText("#" + orders.get(position).getPaymentProviderType().toUpperCase());
                }
            } else {
                holder.paymentProviderText.setVisibility(View.GONE);
            }
            // Dine details are checked before the type; a null type matches neither dine nor ship.
            if(orders.get(position).getOrder().getDineInDetails() != null && "dine".equalsIgnoreCase(orders.get(position).getOrder().getType())) {
                holder.slotText.setVisibility(View.VISIBLE);

                // Writes "" into the model, not just the view, so toUpperCase below has a value;
                // for example, space "t4" with value 2 shows "[T4 : 2]".
                if(orders.get(position).getOrder().getDineInDetails().getSpaceId() == null) {
                    orders.get(position).getOrder().getDineInDetails().setSpaceId("");
                }
                holder.slotText.setText("[" +orders.get(position).getOrder().getDineInDetails().getSpaceId().toUpperCase() + " : " + orders.get(position).getOrder().getDineInDetails().getValue() + "]");
            } else if(orders.get(position).getOrder().getDeliverySlot() != null && "ship".equalsIgnoreCase(orders.get(position).getOrder().getType())) {
                // For example, a slot labelled "Morning" shows "[#SLOT: Morning]".
                holder.slotText.setText("[#SLOT: " + orders.get(position).getOrder().getDeliverySlot().getLabel() + "]");
                holder.slotText.setVisibility(View.VISIBLE);
            } else {
                holder.slotText.setVisibility(View.GONE);
            }

            // Listeners are replaced on every bind; those using holder.getAdapterPosition()
            // resolve the order at click time, while those using position keep the index from this
            // bind.
            holder.callButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    if(orders.get(holder.getAdapterPosition()).getOrder().getPersonalDetails() != null && orders.get(holder.getAdapterPosition()).getOrder().getPersonalDetails().getPhone() != null) {
                        // Dial code and number are concatenated, e.g. "+1" and "5550100" give
                        // "+15550100"; ACTION_DIAL only opens the dialer with the number filled
                        // in.
                        String number = orders.get(holder.getAdapterPosition()).getOrder().getPersonalDetails().getPhoneDialCode() + orders.get(holder.getAdapterPosition()).getOrder().getPersonalDetails().getPhone();
                        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.fromParts("tel", number, null));
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        activity.startActivity(intent);
                    }
                }
            });
            holder.editButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    // Editing goes ahead only when StaffHelper.checkSFOrder(activity, true)
                    // returns false, the same gate used by reject, the primary button and
                    // updateStatus.
                    if (!StaffHelper.checkSFOrder(activity, true)) {
                        Intent intent = new Intent(activity, SfOrderEditActivity.class);
                        // The edit screen receives only the order id under "id";
                        // FLAG_ACTIVITY_NEW_DOCUMENT opens it as its own document task.
                        intent.putExtra("id", orders.get(holder.getAdapterPosition()).getId());
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_DOCUMENT);
                        activity.startActivity(intent);
                    }
                }
            });
            holder.acceptButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Accepting only opens the confirm dialog; the status change is made in that
                    // dialog's dismiss listener.
                    showConfirmDialog(holder);
                }
            });

            holder.rejectButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (!StaffHelper.checkSFOrder(activity, true)) {
                        // The local status is set first so the rebind from notifyItemChanged shows
                        // "rejected"; status and uAt go out as two separate z calls on what S
                        // returns for the order id.
                        orders.get(holder.getAdapterPosition()).setStatus("rejected");
                        Reff.getStoreFrontOrders(LocalSave.getSelectedBusinessId(activity)).S(orders.get(holder.getAdapterPosition()).getId()).z("status", "rejected");
                        Reff.getStoreFrontOrders(LocalSave.getSelectedBusinessId(activity)).S(orders.get(holder.getAdapterPosition()).getId()).z("uAt", Timestamp.now());
                        // Collapsed so the rebound row hides its actions.
                        orders.get(holder.getAdapterPosition()).isExpand = false;
                        notifyItemChanged(holder.getAdapterPosition());
                    }
                }
            });

            // Reset on every bind; updateActionButtons may replace it with ow5.q later in this
            // bind, and the click handler tells the two apart by comparing the text.
            holder.primaryButton.setText(ow5.m);
            holder.primaryButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (!StaffHelper.checkSFOrder(activity, true)) {
                        // Text equal to the ow5.m string opens the payment sheet for the order at
                        // the bound position; any other text passes the id and true to
                        // stateHomeBaseListener.G.
                        if (holder.primaryButton.getText().toString().equalsIgnoreCase(activity.getString(ow5.m))) {
                            showPaymentModesSheet(orders.get(position));
                            orders.get(position).isExpand = false;
                            notifyItemChanged(holder.getAdapterPosition());
                        } else {
                            StateValue.stateHomeBaseListener.G(orders.get(position).getId(), true);
                        }
                    }
                }
            });
            // First pass at button visibility from mode and isExpand; the status step further down
            // calls updateActionButtons, which overrides this for expanded rows with a known
            // status.
            if(orders.get(position).isExpand){
                holder.itemsList.setVisibility(View.VISIBLE);

                if(orders.get(position).getMode() != null && !orders.get(position).getMode().isEmpty()) {
                    holder.primaryButton.setVisibility(View.VISIBLE);
                    holder.acceptButton.setVisibility(View.GONE);
                    holder.rejectButton.setVisibility(View.GONE);
                    holder.actionsList.setVisibility(View.VISIBLE);
                } else {
                    holder.primaryButton.setVisibility(View.GONE);
                    holder.acceptButton.setVisibility(View.VISIBLE);
                    holder.rejectButton.setVisibility(View.VISIBLE);
                    holder.actionsList.setVisibility(View.GONE);
                }

                // Call and edit appear on every expanded row; edit can be hidden again at the end
                // of the bind.
                holder.callButton.setVisibility(View.VISIBLE);
                holder.editButton.setVisibility(View.VISIBLE);
            } else {
                // A collapsed row hides every action and the items list; updateActionButtons then
                // changes nothing for it.
                holder.actionsList.setVisibility(View.GONE);
                holder.itemsList.setVisibility(View.GONE);
                holder.acceptButton.setVisibility(View.GONE);
                holder.rejectButton.setVisibility(View.GONE);
                holder.primaryButton.setVisibility(View.GONE);
                holder.callButton.setVisibility(View.GONE);
                holder.editButton.setVisibility(View.GONE);
            }

            // A set mode hides the primary button here, but a known non-pending status shows it
            // again. For example, an expanded row with mode "Cash" and status "ready" is shown at
            // the expand step, hidden here, shown again with ow5.q text, and then loses its edit
            // button at the end.
            if(orders.get(position).getMode() != null) {
                holder.primaryButton.setVisibility(View.GONE);
                // A filter of 0 clears the tint a recycled row may carry from the no-mode icon.
                holder.paymentIcon.setColorFilter(0);
                // Modes match case-insensitively, and any unlisted mode gets the same drawable as
                // "Cash".
                if (orders.get(position).getMode().equalsIgnoreCase("Cash")) {
                    Glide.with(activity).load(ar5.e).into(holder.paymentIcon);
                } else if (orders.get(position).getMode().equalsIgnoreCase("Debit Card") || orders.get(position).getMode().equalsIgnoreCase("Credit Card")) {
                    Glide.with(activity).load(ar5.d).into(holder.paymentIcon);
                } else if (orders.get(position).getMode().equalsIgnoreCase("UPI / BHIM")) {
                    Glide.with(activity).load(ar5.c).into(holder.paymentIcon);
                } else if (orders.get(position).getMode().equalsIgnoreCase("Store Credit")) {
                    Glide.with(activity).load(ar5.f).into(holder.paymentIcon);
                } else if (orders.get(position).getMode().equalsIgnoreCase("Google Pay")) {
                    Glide.with(activity).load(ar5.i).into(holder.paymentIcon);
                } else {
                    Glide.with(activity).load(ar5.e).into(holder.paymentIcon);
                }
            } else {
                // With no mode yet, the ar5.j drawable is shown tinted with the kp5.a colour.
                holder.paymentIcon.setColorFilter(Constant.getColor(activity, kp5.a));
                Glide.with(activity).load(ar5.j).into(holder.paymentIcon);
            }

        if(orders.get(position).getMode() != null) {
            // This appends to text set fresh earlier in the same bind, so rebinding never stacks
            // the mode twice; the result is name + " " + ow5.o string + " " + mode.
            holder.customerText.setText(holder.customerText.getText() + " " +activity.getString(ow5.o) + " " + orders.get(position).getMode());
        }

        // Contact block: phone and email on the first line, then pickup notes and the shipping
        // address, each after a newline.
        StringBuffer buffer = new StringBuffer();

            if(orders.get(position).getOrder().getPersonalDetails() != null && orders.get(position).getOrder().getPersonalDetails().getPhone() != null) {
                // The phone keeps a trailing space to separate it from the email.
                buffer.append(orders.get(position).getOrder().getPersonalDetails().getPhoneDialCode() + orders.get(position).getOrder().getPersonalDetails().getPhone() + " ");
            }

            if(orders.get(position).getOrder().getPersonalDetails() != null && orders.get(position).getOrder().getPersonalDetails().getEmail() != null) {
                buffer.append(orders.get(position).getOrder().getPersonalDetails().getEmail());
            }
            if(orders.get(position).getOrder().getPickupDetails() != null && orders.get(position).getOrder().getPickupDetails().getNotes() != null) {
                buffer.append("\n");
                buffer.append(orders.get(position).getOrder().getPickupDetails().getNotes());
            }

            // Each present shipping part is followed by ", " and the zip by nothing, so without a
            // zip the text ends in ", "; the newline is added even when every part is null.
            if(orders.get(position).getOrder().getShippingDetails() != null) {
                buffer.append("\n");
                if(orders.get(position).getOrder().getShippingDetails().getApartment() != null) {
                    buffer.append(orders.get(position).getOrder().getShippingDetails().getApartment() + ", ");
                }
                if(orders.get(position).getOrder().getShippingDetails().getStreetName() != null) {
                    buffer.append(orders.get(position).getOrder().getShippingDetails().getStreetName() + ", ");
                }
                if(orders.get(position).getOrder().getShippingDetails().getCity() != null) {
                    buffer.append(orders.get(position).getOrder().getShippingDetails().getCity() + ", ");
                }
                if(orders.get(position).getOrder().getShippingDetails().getState() != null) {
                    buffer.append(orders.get(position).getOrder().getShippingDetails().getState() + ", ");
                }
                if(orders.get(position).getOrder().getShippingDetails().getZipCode() != null) {
                    buffer.append(orders.get(position).getOrder().getShippingDetails().getZipCode());
                }
            }

            holder.addressText.setText(buffer.toString());
        if(orders.get(position).getOrder().getCart() != null) {
            // The count shows 0 when the cart is null; c45 still receives the cart as it
            // is.
            holder.itemsCountText.setText(orders.get(position).getOrder().getCart().size() + " Items");
        } else {
            holder.itemsCountText.setText("0 Items");
        }
        // A new c45 is built on every bind from the cart list as stored, which may be null.
        holder.itemsList.setAdapter(new c45(activity, orders.get(position).getOrder().getCart()));

            // Cleared first so a recycled holder does not keep the previous row's status list when
            // the delivery mode matches none of the three, such as "appointment".
            holder.actionsList.setAdapter(null);
            // A null delivery mode throws at equalsIgnoreCase; the catch hands the exception to
            // CrashlyticsReff.logException and the list stays without an adapter.
            try {
                if(orders.get(position).getDeliveryMode().equalsIgnoreCase("pickup")){
                    // p97 receives the mode's status list, this adapter, the order's current
                    // status and the holder.
                    holder.actionsList.setAdapter(new p97(activity, pickupStatuses, this, orders.get(position).getStatus(), holder));
                } else if(orders.get(position).getDeliveryMode().equalsIgnoreCase("dine")){
                    holder.actionsList.setAdapter(new p97(activity, dineStatuses, this, orders.get(position).getStatus(), holder));
                } else if(orders.get(position).getDeliveryMode().equalsIgnoreCase("ship")){
                    holder.actionsList.setAdapter(new p97(activity, shipStatuses, this, orders.get(position).getStatus(), holder));
                }
            } catch (Exception e) {
                CrashlyticsReff.logException(e);
            }
        // A tap flips isExpand and rebinds only that row.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (compactDates) {
                        orders.get(holder.getAdapterPosition()).isExpand = !orders.get(holder.getAdapterPosition()).isExpand;
                        notifyItemChanged(holder.getAdapterPosition());
                    } else {
                        orders.get(holder.getAdapterPosition()).isExpand = !orders.get(holder.getAdapterPosition()).isExpand;
                        notifyItemChanged(holder.getAdapterPosition());
                    }
                }
            });

            // Status matching ignores case. pending, rejected, payment done and payment failed
            // pass true to updateActionButtons, which shows accept and reject. confirmed, ready,
            // fulfilled, out_for_delivery, shipped and canceled pass false, which shows the
            // primary button and status list. An unknown status gets the ar5.k background and
            // keeps the buttons set above.
            if (orders.get(position).getStatus() != null) {
                if (orders.get(position).getStatus().equalsIgnoreCase("pending")) {
                    holder.statusButton.setBackground(ContextCompat.getDrawable(activity, ar5.n));
                    updateActionButtons(holder, orders.get(position), true);
                } else if (orders.get(position).getStatus().equalsIgnoreCase("confirmed")) {
                    holder.statusButton.setBackground(ContextCompat.getDrawable(activity, ar5.l));
                    updateActionButtons(holder, orders.get(position), false);
                } else if (orders.get(position).getStatus().equalsIgnoreCase("ready")) {
                    holder.statusButton.setBackground(ContextCompat.getDrawable(activity, ar5.l));
                    updateActionButtons(holder, orders.get(position), false);
                } else if (orders.get(position).getStatus().equalsIgnoreCase("fulfilled")) {
                    holder.statusButton.setBackground(ContextCompat.getDrawable(activity, ar5.l));
                    updateActionButtons(holder, orders.get(position), false);
                } else if (orders.get(position).getStatus().equalsIgnoreCase("out_for_delivery")) {
                    holder.statusButton.setBackground(ContextCompat.getDrawable(activity, ar5.l));
                    updateActionButtons(holder, orders.get(position), false);
                } else if (orders.get(position).getStatus().equalsIgnoreCase("shipped")) {
                    holder.statusButton.setBackground(ContextCompat.getDrawable(activity, ar5.l));
                    updateActionButtons(holder, orders.get(position), false);
                } else if (orders.get(position).getStatus().equalsIgnoreCase("canceled")) {
                    holder.statusButton.setBackground(ContextCompat.getDrawable(activity, ar5.l));
                    updateActionButtons(holder, orders.get(position), false);
                } else if (orders.get(position).getStatus().equalsIgnoreCase("rejected")) {
                    holder.statusButton.setBackground(ContextCompat.getDrawable(activity, ar5.m));
                    updateActionButtons(holder, orders.get(position), true);
                } else if (orders.get(position).getStatus().equalsIgnoreCase("payment done")) {
                    holder.statusButton.setBackground(ContextCompat.getDrawable(activity, ar5.l));
                    updateActionButtons(holder, orders.get(position), true);
                } else if (orders.get(position).getStatus().equalsIgnoreCase("payment failed")) {
                    holder.statusButton.setBackground(ContextCompat.getDrawable(activity, ar5.m));
                    updateActionButtons(holder, orders.get(position), true);
                } else {
                    holder.statusButton.setBackground(ContextCompat.getDrawable(activity, ar5.k));
                    holder.statusButton.setText(orders.get(position).getStatus());
                }

                // Runs for every non-null status, so the text ends in ▼ and replaces the plain
                // text set in the unknown-status branch.
                holder.statusButton.setText(orders.get(position).getStatus() + "\u25BC");
            } else {
                holder.statusButton.setBackground(ContextCompat.getDrawable(activity, ar5.n));
                // A missing status becomes "pending" in the model only, not in the store, so the
                // check below and later binds see pending.
                orders.get(holder.getAdapterPosition()).setStatus("pending");

                holder.statusButton.setText("Pending" + "\u25BC");
            }

            // A pending order with a payment status and a provider id is relabelled locally:
            // "success" becomes "payment done" and any other value becomes "payment failed".
            // Nothing is written to the store; on the next bind the status matches its own branch
            // above and this check no longer applies.
            if (orders.get(holder.getAdapterPosition()).getStatus().equalsIgnoreCase("pending") && orders.get(position).getPaymentStatus() != null && orders.get(position).getPaymentProviderId() != null) {
                if (orders.get(position).getPaymentStatus().equalsIgnoreCase("success")) {
                    holder.statusButton.setBackground(ContextCompat.getDrawable(activity, ar5.l));
                    orders.get(holder.getAdapterPosition()).setStatus("payment done");
                    holder.statusButton.setText(ow5.r);
                } else {
                    holder.statusButton.setBackground(ContextCompat.getDrawable(activity, ar5.m));
                    orders.get(holder.getAdapterPosition()).setStatus("payment failed");
                    holder.statusButton.setText(ow5.s);
                }
            }

            // Returning true consumes the long press so the tap listener does not also toggle the
            // row. With a mode set, the id and true go to stateHomeBaseListener.G; otherwise the
            // ow5.t toast is shown.
            holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View view) {
                    if(orders.get(holder.getAdapterPosition()).getMode() != null) {
                        StateValue.stateHomeBaseListener.G(orders.get(position).getId(), true);
                    } else {
                        Toast.makeText(activity, ow5.t, Toast.LENGTH_SHORT).show();
                    }
                    return true;
                }
            });
            // A paid order past pending loses the edit button even when expanded; getStatus is
            // non-null here because a null status was replaced with "pending" above.
            if(orders.get(position).getMode() != null && !orders.get(position).getStatus().equalsIgnoreCase("pending") && holder.editButton.getVisibility() == View.VISIBLE) {
                holder.editButton.setVisibility(View.GONE);
            }
        }



    }

    @Override
    public int getItemCount() {
        return orders.size();
    }

    /**
     * Same steps as the reject button, for any status: local status first, then "status" and "uAt"
     * through z, then collapse and rebind, all gated by checkSFOrder returning false.
     */
    public void updateStatus(OrderViewHolder holder, String status) {
        if (!StaffHelper.checkSFOrder(activity, true)) {
            orders.get(holder.getAdapterPosition()).setStatus(status);
            Reff.getStoreFrontOrders(LocalSave.getSelectedBusinessId(activity)).S(orders.get(holder.getAdapterPosition()).getId()).z("status", status);
            Reff.getStoreFrontOrders(LocalSave.getSelectedBusinessId(activity)).S(orders.get(holder.getAdapterPosition()).getId()).z("uAt", Timestamp.now());
            orders.get(holder.getAdapterPosition()).isExpand = false;
            notifyItemChanged(holder.getAdapterPosition());
        }
    }

    /**
     * Builds the confirm dialog and stores it in dialog before wiring its views: the appointment
     * line and its edit control, then email, SMS and message-link buttons and a button that calls
     * dismiss(). The OnDismissListener body is what marks the order confirmed and sends the
     * update.
     */
    public final void showConfirmDialog(OrderViewHolder holder) {
        dialog = new gb4.d(activity)
                .i(qu5.d, false)
                .k(new DialogInterface.OnDismissListener() {
                    @Override
                    public void onDismiss(DialogInterface dialogInterface) {
                        // Only keys put into this map are sent; for example, a paid appointment
                        // order gets aAt, order.appointment, status, uAt and mode.
                        Map<String, Object> updateOrder = new HashMap<>();

                        // A null getDeliveryMode() is treated as not an appointment below.
                        orders.get(holder.getAdapterPosition()).setStatus("confirmed");

                        if ("appointment".equalsIgnoreCase(orders.get(holder.getAdapterPosition()).getDeliveryMode())) {
                            // aAt is derived only when no picker edit has set it already; the
                            // US-locale parse joins date and time with a space, and on failure aAt
                            // stays null and null is put below.
                            if(orders.get(holder.getAdapterPosition()).getaAt() == null) {
                                try {
                                    Date dateToParse = new SimpleDateFormat("MMMM dd, yyyy HH:mm", Locale.US).parse(orders.get(holder.getAdapterPosition()).getOrder().getAppointment().getAppointmentDate() + " " + orders.get(holder.getAdapterPosition()).getOrder().getAppointment().getAppointmentTime());

                                    orders.get(holder.getAdapterPosition()).setaAt(new Timestamp(dateToParse));
                                } catch (ParseException e) {
                                    e.printStackTrace();
                                }
                            }
                            updateOrder.put("aAt", orders.get(holder.getAdapterPosition()).getaAt());
                            // Built as a nested map, order → appointment → {appointmentDate,
                            // appointmentTime}, rather than as a dotted key.
                            Map<String, Object> orderObj = new HashMap<>();
                            Map<String, Object> appointment = new HashMap<>();
                            appointment.put("appointmentDate", orders.get(holder.getAdapterPosition()).getOrder().getAppointment().getAppointmentDate());
                            appointment.put("appointmentTime", orders.get(holder.getAdapterPosition()).getOrder().getAppointment().getAppointmentTime());
                            orderObj.put("appointment", appointment);
                            updateOrder.put("order", orderObj);
                        }

                        updateOrder.put("status", "confirmed");
                        updateOrder.put("uAt", Timestamp.now());

                        // mode is set to the provider id only after a successful provider payment;
                        // the local order's mode is left unchanged, so the T call below depends on
                        // a mode set elsewhere.
                        if (orders.get(holder.getAdapterPosition()).getPaymentStatus() != null) {
                            if (orders.get(holder.getAdapterPosition()).getPaymentStatus().equalsIgnoreCase("success") && orders.get(holder.getAdapterPosition()).getPaymentProviderId() != null) {
                                updateOrder.put("mode", orders.get(holder.getAdapterPosition()).getPaymentProviderId());
                            }
                        }
                        // One call with the whole map and SetOptions.merge(), unlike the separate
                        // z calls used for reject and updateStatus.
                        Reff.getStoreFrontOrders(LocalSave.getSelectedBusinessId(activity)).S(orders.get(holder.getAdapterPosition()).getId()).x(updateOrder, SetOptions.merge());

                        orders.get(holder.getAdapterPosition()).isExpand = false;
                        if(orders.get(holder.getAdapterPosition()).getMode() != null && !orders.get(holder.getAdapterPosition()).getMode().isEmpty()) {
                            StateValue.stateHomeBaseListener.T(orders.get(holder.getAdapterPosition()));
                        }
                        // Rebinds every row, not just the confirmed one.
                        notifyDataSetChanged();
                    }
                })
                .L("lato_bold.ttf", "lato_regular.ttf")
                .G();


        // The appointment block shows only when the order has appointment details; its edit
        // control starts the date-then-time picker chain, which writes back into this dialog's
        // bt5.d1 text.
        if (orders.get(holder.getAdapterPosition()).getOrder().getAppointment() != null) {
            dialog.h().findViewById(bt5.r1).setVisibility(View.VISIBLE);

            ((TextView) dialog.h().findViewById(bt5.d1)).setText(activity.getString(ow5.u) + " : " + orders.get(holder.getAdapterPosition()).getOrder().getAppointment().getAppointmentDate() + " " + orders.get(holder.getAdapterPosition()).getOrder().getAppointment().getAppointmentTime());

            // Attached after dialog has been assigned, because TimePickerListener reads
            // adapter.dialog.
            dialog.h().findViewById(bt5.A).setOnClickListener(new AppointmentEditListener(this, holder));
        } else {
            dialog.h().findViewById(bt5.r1).setVisibility(View.GONE);
        }

        dialog.h().findViewById(bt5.Q).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // With an email present, this opens a chooser for a mailto intent whose subject is
                // "Order by" plus the business name and whose body is the confirmation message;
                // without one the tap does nothing.
                if(orders.get(holder.getAdapterPosition()).getOrder().getPersonalDetails() != null && orders.get(holder.getAdapterPosition()).getOrder().getPersonalDetails().getEmail() != null) {
                    Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.fromParts(
                            "mailto",orders.get(holder.getAdapterPosition()).getOrder().getPersonalDetails().getEmail(), null));
                    intent.putExtra(Intent.EXTRA_SUBJECT, "Order by " + StateValue.businessValue.getName());
                    intent.putExtra(Intent.EXTRA_TEXT, buildConfirmationMessage(orders.get(holder.getAdapterPosition())));
                    activity.startActivity(Intent.createChooser(intent, "Send email..."));
                }
            }
        });

        dialog.h().findViewById(bt5.C).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();

            }
        });

        dialog.h().findViewById(bt5.f1).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // SMS needs both dial code and phone; the resolveActivity check means the tap does
                // nothing when no app can take the intent.
                if(orders.get(holder.getAdapterPosition()).getOrder().getPersonalDetails() != null && orders.get(holder.getAdapterPosition()).getOrder().getPersonalDetails().getPhoneDialCode() != null && orders.get(holder.getAdapterPosition()).getOrder().getPersonalDetails().getPhone() != null) {
                    Intent intent = new Intent(Intent.ACTION_SENDTO);
                    intent.setData(Uri.parse("smsto:" + orders.get(holder.getAdapterPosition()).getOrder().getPersonalDetails().getPhoneDialCode() + orders.get(holder.getAdapterPosition()).getOrder().getPersonalDetails().getPhone()));
                    intent.putExtra("sms_body", buildConfirmationMessage(orders.get(holder.getAdapterPosition())));
                    if (intent.resolveActivity(activity.getPackageManager()) != null) {
                        activity.startActivity(intent);
                    }
                }
            }
        });

        dialog.h().findViewById(bt5.K1).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(orders.get(holder.getAdapterPosition()).getOrder().getPersonalDetails() != null && orders.get(holder.getAdapterPosition()).getOrder().getPersonalDetails().getPhoneDialCode() != null && orders.get(holder.getAdapterPosition()).getOrder().getPersonalDetails().getPhone() != null) {
                    // Non-digits are stripped for the link, e.g. "+1" and "555-0100" give
                    // "15550100", and the message is encoded with Uri.encode for the text
                    // parameter.
                    String phone = orders.get(holder.getAdapterPosition()).getOrder().getPersonalDetails().getPhoneDialCode() + orders.get(holder.getAdapterPosition()).getOrder().getPersonalDetails().getPhone();
                    Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse("https://wa.me/" + phone.replaceAll("\\D+","") + "?text=" + Uri.encode(buildConfirmationMessage(orders.get(holder.getAdapterPosition())))));
                    activity.startActivity(i);
                }
            }
        });


    }

    // Text sent to the customer once the order is confirmed
    public final String buildConfirmationMessage(SfOrder order) {
        // Needs getPersonalDetails() to be non-null, which every shown caller checks first.
        // Layout: emoji header, "Dear" plus the name or "Dear Customer", a blank line, the
        // confirmation line, a blank line, the total with currency joined to the amount, a blank
        // line, then "-" and the business name.
        StringBuffer buffer = new StringBuffer();
        buffer.append("✅➖✅➖\uD83D\uDD32");
        buffer.append("\n");
        if(order.getOrder().getPersonalDetails().getFullName() != null) {
            buffer.append("Dear " + order.getOrder().getPersonalDetails().getFullName());
        } else {
            buffer.append("Dear Customer");
        }
        buffer.append("\n").append("\n");
        buffer.append("Your Order is Confirmed");
        buffer.append("\n").append("\n");
        buffer.append("Total Amount : " + LocalSave.getcurrency(activity) + new DecimalFormat(LocalSave.getNumberSystem(activity), Common.getDecimalFormatSymbols()).format(order.getOrder().getGrandTotal()));
        buffer.append("\n").append("\n");
        buffer.append("-" + StateValue.businessValue.getName());
        return buffer.toString();
    }

    /**
     * Opens a bottom sheet listing Constant.getPaymentModes in a grid driven by u2, which receives
     * the order, the sheet, this adapter and the fragment.
     */
    public final void showPaymentModesSheet(final SfOrder order) {

        // Inflated without a parent; the sheet's grid is looked up inside this view as bt5.Q0.
        View view = activity.getLayoutInflater().inflate(qu5.h, null);
        final BottomSheetDialog dialog = new BottomSheetDialog(activity);
        dialog.setContentView(view);

        // show() runs before the landscape handling, which looks up the sheet container and
        // resizes the window of the showing dialog.
        dialog.show();

        int orientation = activity.getResources().getConfiguration().orientation;
        if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
            FrameLayout bottomSheet = (FrameLayout) dialog.findViewById(com.google.android.material.R.id.design_bottom_sheet);
            BottomSheetBehavior behavior = BottomSheetBehavior.from(bottomSheet);
            // Expanded in landscape so the whole sheet is visible at once on the short screen
            // height.
            behavior.setState(BottomSheetBehavior.STATE_EXPANDED);

            Configuration configuration = activity.getResources().getConfiguration();

            // Limit the sheet width to 450dp on wide landscape screens
            if(configuration.orientation == Configuration.ORIENTATION_LANDSCAPE && configuration.screenWidthDp > 450){
                float fpixels = Resources.getSystem().getDisplayMetrics().density;

                float fdp = 450;
                // Converts dp to px with rounding: density 2.625 gives 1181.25 + 0.5, which
                // truncates to 1181; density 2.0 gives 900.
                int pixel = (int) (fdp * fpixels + 0.5f);
                dialog.getWindow().setLayout(pixel, ViewGroup.LayoutParams.MATCH_PARENT);
            }
        }

        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialogInterface) {
                // If the order has a mode by the time the sheet closes, it goes to
                // stateHomeBaseListener.T; closing without one does nothing.
                if(order.getMode() != null && !order.getMode().isEmpty()) {
                    StateValue.stateHomeBaseListener.T(order);
                }

            }
        });

        RecyclerView recyclerView = (RecyclerView) view.findViewById(bt5.Q0);
        u2 paymentModesAdapter = new u2(activity, Constant.getPaymentModes(activity), order, dialog, this, fragment);
        // Two columns, or three when Constant.isLandScape says landscape.
        int columnCount = 2;
        if (Constant.isLandScape(activity)) {
            columnCount = 3;
        }
        recyclerView.setLayoutManager(new GridLayoutManager(activity, columnCount));

        // With nested scrolling off, the grid moves with the sheet instead of scrolling on its
        // own.
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setAdapter(paymentModesAdapter);
    }



    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    /**
     * Expects a non-null list: unlike the constructor there is no null check, and getItemCount
     * calls size() on it; the list is kept by reference and every row is rebound.
     */
    public void setOrders(List<SfOrder> orders) {
        this.orders = orders;
       notifyDataSetChanged();
    }

    public void setFragment(TransactionsBaseFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * Takes effect on the next bind, since no notify is issued here.
     */
    public void setCompactDates(boolean compactDates) {
        this.compactDates = compactDates;
    }

    /**
     * Acts only on expanded rows. When b is true it shows accept and reject; when false it shows
     * the primary button and status list, with ow5.q text for an order with a mode and ow5.m
     * otherwise, and ow5.m is the text the primary click handler treats as opening the payment
     * sheet.
     */
    public final void updateActionButtons(OrderViewHolder holder, SfOrder order, boolean b) {
        if(order.isExpand){
            if (b) {
                holder.acceptButton.setVisibility(View.VISIBLE);
                holder.rejectButton.setVisibility(View.VISIBLE);
                holder.primaryButton.setVisibility(View.GONE);
                holder.actionsList.setVisibility(View.GONE);
            } else {
                holder.acceptButton.setVisibility(View.GONE);
                holder.rejectButton.setVisibility(View.GONE);
                holder.primaryButton.setVisibility(View.VISIBLE);
                holder.actionsList.setVisibility(View.VISIBLE);

                if(order.getMode() != null && !order.getMode().isEmpty()) {
                    holder.primaryButton.setText(ow5.q);
                } else {
                    holder.primaryButton.setText(ow5.m);
                }

            }
        }

    }


    /**
     * Inner class so it can use the adapter's activity for its layout managers; views are looked
     * up once per holder and reused across binds.
     */
    public class OrderViewHolder extends RecyclerView.ViewHolder {
        public TextView totalText;
        public TextView dateText;
        public TextView customerText;
        public TextView billText;
        public TextView typeText;
        public TextView appointmentText;
        public TextView slotText;
        public TextView paymentProviderText;
        public TextView statusButton;
        public TextView itemsCountText;
        public RecyclerView itemsList;
        public RecyclerView actionsList;
        public TextView addressText;
        public AppCompatButton acceptButton;
        public AppCompatButton rejectButton;
        public AppCompatButton primaryButton;
        public AppCompatButton callButton;
        public AppCompatButton editButton;
        public ImageView paymentIcon;

        public OrderViewHolder(View itemView) {
            super(itemView);
            totalText = itemView.findViewById(bt5.w1);
            dateText = itemView.findViewById(bt5.q1);
            customerText = itemView.findViewById(bt5.z0);
            billText = itemView.findViewById(bt5.E0);
            paymentIcon = itemView.findViewById(bt5.Z);
            itemsCountText = itemView.findViewById(bt5.F);
            statusButton = itemView.findViewById(bt5.g1);
            itemsList = itemView.findViewById(bt5.l0);
            actionsList = itemView.findViewById(bt5.Q0);
            acceptButton = itemView.findViewById(bt5.E);
            rejectButton = itemView.findViewById(bt5.T0);
            primaryButton = itemView.findViewById(bt5.c);
            callButton = itemView.findViewById(bt5.t);
            typeText = itemView.findViewById(bt5.C1);
            addressText = itemView.findViewById(bt5.k1);
            editButton = itemView.findViewById(bt5.O);
            slotText = itemView.findViewById(bt5.J);
            paymentProviderText = itemView.findViewById(bt5.K0);
            appointmentText = itemView.findViewById(bt5.o);
            // The items list is vertical with dividers, and nested scrolling is off so it moves
            // with the outer list.
            LinearLayoutManager itemsLayoutMananger = new LinearLayoutManager(activity);
            itemsList.setLayoutManager(itemsLayoutMananger);
            itemsList.setItemAnimator(new DefaultItemAnimator());
            DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(activity, itemsLayoutMananger.getOrientation());
            itemsList.addItemDecoration(dividerItemDecoration);
            itemsList.setNestedScrollingEnabled(false);

            // Status actions scroll horizontally in one row.
            LinearLayoutManager actionsLayoutManager = new LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false);
            actionsList.setLayoutManager(actionsLayoutManager);
            actionsList.setItemAnimator(new DefaultItemAnimator());
            actionsList.setNestedScrollingEnabled(false);

        }
    }


}
