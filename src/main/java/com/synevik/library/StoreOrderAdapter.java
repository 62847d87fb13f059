/*
 * Binds storefront orders to expandable list rows and carries out the actions on them.
 * onBindViewHolder fills each row from its SfOrder and wires handlers that read the holder's
 * current adapter position. Those handlers change the local model, write status fields to the
 * business's Firestore orders collection through Reff, and rebind the row. Accepting opens an
 * actions dialog, kept in dialog for the appointment listeners, whose dismissal confirms and saves
 * the order; the payment button opens a bottom sheet of payment modes. Each order's isExpand flag
 * and status together decide which buttons a row shows.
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
import com.eldevio.pos.common.helper.Constant;
import com.eldevio.pos.common.helper.CrashlyticsReff;
import com.eldevio.pos.common.helper.LocalSave;
import com.eldevio.pos.common.helper.Reff;
import com.eldevio.pos.common.helper.StaffHelper;
import com.eldevio.pos.common.model.storefront.SfOrder;
import com.eldevio.pos.common.singleton.StateValue;
import com.eldevio.pos.receiptsaudi.fragment.TransactionsBaseFragment;
import com.eldevio.pos.storefront.activity.SfOrderEditActivity;

import java.text.DecimalFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Orders list adapter
 */
public class StoreOrderAdapter extends RecyclerView.Adapter<StoreOrderAdapter.OrderViewHolder> {


    /**
     * Serves as the Context for inflating views, dialogs, Glide, strings and intents, and is also
     * read by the appointment listeners to open their pickers.
     */
    public Activity activity;
    /**
     * A non-null list passed to the constructor is assigned, not copied, so the caller and this
     * adapter share one list; getItemCount reads its size.
     */
    public List<SfOrder> orders = new ArrayList<>();
    /**
     * Replaced each time showOrderActions runs; AppointmentTimeListener reads its custom view to
     * refresh the appointment text.
     */
    public LoadingDialog dialog;
    /**
     * Chooses the row date format: true formats the creation time in millis with DateFormatter,
     * false uses "dd MMM yyyy - h:mm a".
     */
    public boolean dateOnly = false;
    /**
     * Status choices passed in this order to StatusAdapter for pickup, ship and dine orders
     * respectively; filled once in the constructor.
     */
    public List<String> pickupStatuses = new ArrayList<>();
    public List<String> shippingStatuses = new ArrayList<>();
    public List<String> dineInStatuses = new ArrayList<>();

    /**
     * Handed on to OrderPaymentModeAdapter in showPaymentModeSheet.
     */
    public TransactionsBaseFragment fragment;



    /**
     * A null orders argument keeps the empty list from the field initializer, so getItemCount
     * returns 0. Pickup and dine-in share ready, fulfilled and rejected; shipping inserts shipped
     * and out_for_delivery between ready and fulfilled.
     */
    public StoreOrderAdapter(Activity activity, List<SfOrder> orders, TransactionsBaseFragment fragment) {
        this.activity = activity;
        if (orders != null) {
            this.orders = orders;
        }
        this.fragment = fragment;
        pickupStatuses.add("ready");
        pickupStatuses.add("fulfilled");
        pickupStatuses.add("rejected");

        shippingStatuses.add("ready");
        shippingStatuses.add("shipped");
        shippingStatuses.add("out_for_delivery");
        shippingStatuses.add("fulfilled");
        shippingStatuses.add("rejected");

        dineInStatuses.add("ready");
        dineInStatuses.add("fulfilled");
        dineInStatuses.add("rejected");
    }


    public void setFragment(TransactionsBaseFragment fragment) {
        this.fragment = fragment;
    }


    /**
     * Takes effect on the next bind; no notify call is made here.
     */
    public void setDateOnly(boolean dateOnly) {
        this.dateOnly = dateOnly;
    }

    /**
     * Moves the order shown by the holder to the given status and saves it.
     */
    public void updateStatus(OrderViewHolder holder, String status) {
        // Proceeds only when StaffHelper.checkSFOrder(activity, true) returns false. The local
        // order changes first so the rebind shows the new status at once. Status and uAt go out as
        // two separate update calls on the same document, then the row collapses and redraws.
        if (!StaffHelper.checkSFOrder(activity, true)) {
            orders.get(holder.getAdapterPosition()).setStatus(status);
            Reff.getStoreFrontOrders(LocalSave.getSelectedBusinessId(activity)).
                    document(orders.get(holder.getAdapterPosition()).getId())
                    .update("status", status);
            Reff.getStoreFrontOrders(LocalSave.getSelectedBusinessId(activity)).
                    document(orders.get(holder.getAdapterPosition()).getId()).
                    update("uAt", Timestamp.now());
            orders.get(holder.getAdapterPosition()).isExpand = false;
            notifyItemChanged(holder.getAdapterPosition());
        }
    }

    @Override
    public OrderViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(ItemLayouts.item_store_order, parent, false);
        return new OrderViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final OrderViewHolder holder, final int position) {

        // -1 is RecyclerView.NO_POSITION; a bind with it leaves the row untouched.
        if(position!=-1) {

            // Shows the currency, a space, then the grand total formatted with the DecimalFormat
            // pattern from LocalSave.getNumberSystem.
            holder.totalText.setText(LocalSave.getcurrency(activity) + " " + (new DecimalFormat(LocalSave.getNumberSystem(activity)).format(orders.get(position).getOrder().getGrandTotal())));

            // When cAt is null, neither branch sets dateText.
            if (dateOnly) {
                if (orders.get(position).getcAt() != null) {
                    holder.dateText.setText(DateFormatter.format(orders.get(position).getcAt().toDate().getTime()));
                }
            } else {
                if (orders.get(position).getcAt() != null) {
                    holder.dateText.setText(new SimpleDateFormat("dd MMM yyyy - h:mm a").format(orders.get(position).getcAt().toDate()));
                }
            }

            // Falls back to the guest string resource when personal details or the full name are
            // missing; a paid-by suffix may be appended further down.
            if (orders.get(position).getOrder().getPersonalDetails() != null && orders.get(position).getOrder().getPersonalDetails().getFullName() != null) {
                holder.nameText.setText(orders.get(position).getOrder().getPersonalDetails().getFullName());
            } else {
                holder.nameText.setText(Strings.guest);
            }

            // Every branch sets the text, so a recycled row never keeps another order's number:
            // "#" plus the uppercased bill, else the raw id, else empty.
            if (orders.get(position).getBill() != null) {
                holder.billText.setText("#" + orders.get(position).getBill().toUpperCase());
            } else if (orders.get(position).getId() != null) {
                holder.billText.setText(orders.get(position).getId());
            } else {
                holder.billText.setText("");
            }

            // The type label is hidden when the type is null or empty.
            if (orders.get(position).getOrder().getType() != null && !orders.get(position).getOrder().getType().isEmpty()) {
                holder.orderTypeText.setVisibility(View.VISIBLE);
                holder.orderTypeText.setText("#" + orders.get(position).getOrder().getType());
            } else {
                holder.orderTypeText.setVisibility(View.GONE);
            }

            // Shown only when the aAt timestamp is set, in the same pattern that
            // AppointmentClickListener parses.
            if (orders.get(position).getaAt() != null) {
                holder.appointmentText.setVisibility(View.VISIBLE);
                holder.appointmentText.setText(activity.getString(Strings.appointment_on) + " : " + new SimpleDateFormat("MMMM dd, yyyy HH:mm").format(orders.get(position).getaAt().toDate()));
            } else {
                holder.appointmentText.setVisibility(View.GONE);
            }

            // Uses the uppercased provider name, falling back to the uppercased provider type.
            if (orders.get(position).getPaymentProviderId() != null) {
                holder.paymentProviderText.setVisibility(View.VISIBLE);
                if (orders.get(position).getPaymentProviderName() != null) {
                    holder.paymentProviderText.setText("#" + orders.get(position).getPaymentProviderName().toUpperCase());
                } else {
                    holder.paymentProviderText.setText("#" + orders.get(position).getPaymentProviderType().toUpperCase());
                }
            } else {
                holder.paymentProviderText.setVisibility(View.GONE);
            }


            // Type matching ignores case, and dine-in is checked first. A "dine" order with
            // dine-in details shows "[SPACE : value]"; a null spaceId is replaced by an empty
            // string on the model itself so toUpperCase can run. A "ship" order with a delivery
            // slot shows "[#SLOT: label]", and anything else hides the line.
            if(orders.get(position).getOrder().getDineInDetails()!=null&&"dine".equalsIgnoreCase(orders.get(position).getOrder().getType())){
                holder.slotText.setVisibility(View.VISIBLE);
                if(orders.get(position).getOrder().getDineInDetails().getSpaceId()==null){
                    orders.get(position).getOrder().getDineInDetails().setSpaceId("");
                }
                holder.slotText.setText("["+orders.get(position).getOrder().getDineInDetails().getSpaceId().toUpperCase() +" : "+orders.get(position).getOrder().getDineInDetails().getValue()+"]");
            }else if(orders.get(position).getOrder().getDeliverySlot() != null&&"ship".equalsIgnoreCase(orders.get(position).getOrder().getType())){
                holder.slotText.setText("[#SLOT: "+orders.get(position).getOrder().getDeliverySlot().getLabel()+"]");
                holder.slotText.setVisibility(View.VISIBLE);
            }else {
                holder.slotText.setVisibility(View.GONE);
            }


            // The click handlers read holder.getAdapterPosition() at click time rather than the
            // bound position, so they act on whatever order the row holds when tapped. ACTION_DIAL
            // opens the dialer with the dial code and phone joined, without placing the call.
            holder.callButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (orders.get(holder.getAdapterPosition()).getOrder().getPersonalDetails() != null && orders.get(holder.getAdapterPosition()).getOrder().getPersonalDetails().getPhone() != null) {
                        String phone = orders.get(holder.getAdapterPosition()).getOrder().getPersonalDetails().getPhoneDialCode() + orders.get(holder.getAdapterPosition()).getOrder().getPersonalDetails().getPhone();
                        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.fromParts("tel", phone, null));
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        activity.startActivity(intent);
                    }
                }
            });

            // Opens SfOrderEditActivity with the order id under "id", subject to the same staff
            // check as the status changes.
            holder.editButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(!StaffHelper.checkSFOrder(activity, true)) {
                        Intent i = new Intent(activity, SfOrderEditActivity.class);
                        i.putExtra("id", orders.get(holder.getAdapterPosition()).getId());
                        i.setFlags(Intent.FLAG_ACTIVITY_NEW_DOCUMENT);
                        activity.startActivity(i);
                    }
                }
            });

            // Accept only opens the actions dialog; the status becomes confirmed when that dialog
            // is dismissed.
            holder.acceptButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    showOrderActions(holder);
                }
            });
            // Follows the same steps as updateStatus with "rejected": local status, two document
            // updates, collapse, rebind.
            holder.rejectButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(!StaffHelper.checkSFOrder(activity, true)) {
                        orders.get(holder.getAdapterPosition()).setStatus("rejected");
                        Reff.getStoreFrontOrders(LocalSave.getSelectedBusinessId(activity)).
                                document(orders.get(holder.getAdapterPosition()).getId())
                                .update("status", "rejected");
                        Reff.getStoreFrontOrders(LocalSave.getSelectedBusinessId(activity)).
                                document(orders.get(holder.getAdapterPosition()).getId()).
                                update("uAt", Timestamp.now());
                        orders.get(holder.getAdapterPosition()).isExpand = false;
                        notifyItemChanged(holder.getAdapterPosition());
                    }
                }
            });

            // Reset on every bind, and updateActionButtons may then switch it to view_order. The
            // click handler compares this label with the select_payment_mode string to decide what
            // to do, so the label doubles as state.
            holder.statusSelectButton.setText(Strings.select_payment_mode);

            // With the payment label, it opens the payment mode sheet and collapses the row; with
            // any other label, it opens the order through StateValue.stateHomeBaseListener.
            holder.statusSelectButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(!StaffHelper.checkSFOrder(activity, true)){
                        if (holder.statusSelectButton.getText().toString().equalsIgnoreCase(activity.getString(Strings.select_payment_mode))) {
                            showPaymentModeSheet(orders.get(holder.getAdapterPosition()));
                            orders.get(holder.getAdapterPosition()).isExpand = false;
                            notifyItemChanged(holder.getAdapterPosition());
                        } else {
                            StateValue.stateHomeBaseListener.openOrder(orders.get(holder.getAdapterPosition()).getId(), true);
                        }
                    }
                }
            });


            // First pass at button visibility; later steps overwrite parts of it. For example,
            // take an expanded row with mode Cash and status ready. This block shows the select
            // button, the mode block below hides it, and updateActionButtons shows it again
            // labelled view_order.
            if (orders.get(position).isExpand) {
                holder.itemsList.setVisibility(View.VISIBLE);
                if (orders.get(position).getMode() != null && !orders.get(position).getMode().isEmpty()) {
                    holder.statusSelectButton.setVisibility(View.VISIBLE);
                    holder.acceptButton.setVisibility(View.GONE);
                    holder.rejectButton.setVisibility(View.GONE);
                    holder.statusList.setVisibility(View.VISIBLE);
                } else {
                    holder.statusSelectButton.setVisibility(View.GONE);
                    holder.acceptButton.setVisibility(View.VISIBLE);
                    holder.rejectButton.setVisibility(View.VISIBLE);
                    holder.statusList.setVisibility(View.GONE);
                }
                holder.callButton.setVisibility(View.VISIBLE);
                holder.editButton.setVisibility(View.VISIBLE);
            } else {
                holder.statusList.setVisibility(View.GONE);
                holder.itemsList.setVisibility(View.GONE);
                holder.acceptButton.setVisibility(View.GONE);
                holder.rejectButton.setVisibility(View.GONE);
                holder.statusSelectButton.setVisibility(View.GONE);
                holder.callButton.setVisibility(View.GONE);
                holder.editButton.setVisibility(View.GONE);
            }

            // The transparent filter clears any accent tint a recycled row carries from a
            // mode-less order. Modes are matched ignoring case: Cash gives the cash icon, Debit
            // Card or Credit Card the card icon, and three other named modes their own icons. Any
            // other mode falls back to the cash icon.
            if (orders.get(position).getMode() != null) {
                holder.statusSelectButton.setVisibility(View.GONE);
                holder.paymentIcon.setColorFilter(android.graphics.Color.TRANSPARENT);
                if (orders.get(position).getMode().equalsIgnoreCase("Cash")) {
                    Glide.with(activity).
                            load(Drawables.
                                    ic_cash).into(holder.paymentIcon);
                } else if (!orders.get(position).getMode().equalsIgnoreCase("Debit Card") && !orders.get(position).getMode().equalsIgnoreCase("Credit Card")) {
                    if (orders.get(position).getMode().equalsIgnoreCase("UPI / BHIM")) {
                        Glide.with(activity).
                                load(Drawables.ic_upi).
                                into(holder.paymentIcon);
                    } else if (orders.get(position).getMode().equalsIgnoreCase("Store Credit")) {
                        Glide.with(activity).
                                load(Drawables.ic_store_credit).
                                into(holder.paymentIcon);
                    } else if (orders.get(position).getMode().equalsIgnoreCase("Google Pay")) {
                        Glide.with(activity).
                                load(Drawables.ic_google_pay).
                                into(holder.paymentIcon);
                    } else {
                        Glide.with(activity).
                                load(Drawables.
                                        ic_cash).into(holder.paymentIcon);
                    }
                } else {
                    Glide.with(activity).
                            load(Drawables.
                                    ic_card).into(holder.paymentIcon);
                }

            } else {
                // With no mode, the generic payment-mode icon is drawn in the accent color.
                holder.paymentIcon.setColorFilter(Constant.getColor(activity, AccentColorRes.accent));
                Glide.with(activity).
                        load(Drawables.
                                ic_payment_mode).into(holder.paymentIcon);
            }

            // Appends to the name text set above, giving "<name> <paid_by text> <mode>", so it
            // must stay after the name is set.
            if (orders.get(position).getMode() != null) {
                holder.nameText.setText(holder.nameText.getText() + " " + activity.getString(Strings.paid_by) + " " + orders.get(position).getMode());
            }

            // Builds the contact block: dial code plus phone and a space, then the email, then on
            // new lines the pickup notes and the shipping address parts joined by ", ". An empty
            // result still clears text left by a recycled row.
            StringBuffer addressBuffer = new StringBuffer();

            if (orders.get(position).getOrder().getPersonalDetails() != null && orders.get(position).getOrder().getPersonalDetails().getPhone() != null) {
                addressBuffer.append(orders.get(position).getOrder().getPersonalDetails().getPhoneDialCode() + orders.get(position).getOrder().getPersonalDetails().getPhone() + " ");
            }

            if (orders.get(position).getOrder().getPersonalDetails() != null && orders.get(position).getOrder().getPersonalDetails().getEmail() != null) {
                addressBuffer.append(orders.get(position).getOrder().getPersonalDetails().getEmail());
            }

            if (orders.get(position).getOrder().getPickupDetails() != null && orders.get(position).getOrder().getPickupDetails().getNotes() != null) {
                addressBuffer.append("\n");
                addressBuffer.append(orders.get(position).getOrder().getPickupDetails().getNotes());
            }

            if (orders.get(position).getOrder().getShippingDetails() != null) {
                addressBuffer.append("\n");
                if (orders.get(position).getOrder().getShippingDetails().getApartment() != null) {
                    addressBuffer.append(orders.get(position).getOrder().getShippingDetails().getApartment() + ", ");
                }

                if (orders.get(position).getOrder().getShippingDetails().getStreetName() != null) {
                    addressBuffer.append(orders.get(position).getOrder().getShippingDetails().getStreetName() + ", ");
                }

                if (orders.get(position).getOrder().getShippingDetails().getCity() != null) {
                    addressBuffer.append(orders.get(position).getOrder().getShippingDetails().getCity() + ", ");
                }

                if (orders.get(position).getOrder().getShippingDetails().getState() != null) {
                    addressBuffer.append(orders.get(position).getOrder().getShippingDetails().getState() + ", ");
                }

                if (orders.get(position).getOrder().getShippingDetails().getZipCode() != null) {
                    addressBuffer.append(orders.get(position).getOrder().getShippingDetails().getZipCode());
                }
            }
            holder.addressText.setText(addressBuffer.toString());

            // For example, a cart of 3 entries shows "3 Items"; a null cart shows "0 Items".
            if (orders.get(position).getOrder().getCart() != null) {
                holder.itemCountText.setText(orders.get(position).getOrder().getCart().size() + " Items");
            } else {
                holder.itemCountText.setText("0 Items");
            }

            // A fresh CartItemsAdapter is made on each bind and is given the cart even when it is
            // null.
            holder.itemsList.setAdapter(new CartItemsAdapter(activity, orders.get(position).getOrder().getCart()));

            // The status row follows deliveryMode (pickup, dine or ship). Any other mode leaves it
            // without an adapter. Exceptions from this block go to Crashlytics instead of aborting the
            // bind.
            holder.statusList.setAdapter(null);
            try {
                // getDeliveryMode() is the receiver of equalsIgnoreCase, so a null delivery mode
                // throws here and is logged, leaving the status row cleared.
                if (orders.get(position).getDeliveryMode().equalsIgnoreCase("pickup")) {
                    holder.statusList.setAdapter(new StatusAdapter(activity, pickupStatuses, this, orders.get(position).getStatus(), holder));
                } else if(orders.get(position).getDeliveryMode().equalsIgnoreCase("dine")){
                    holder.statusList.setAdapter(new StatusAdapter(activity, dineInStatuses, this, orders.get(position).getStatus(), holder));
                }
                else if(orders.get(position).getDeliveryMode().equalsIgnoreCase("ship")) {
                    holder.statusList.setAdapter(new StatusAdapter(activity, shippingStatuses, this, orders.get(position).getStatus(), holder));
                }
            }
            catch(Exception ex){
                CrashlyticsReff.logException(ex);
            }

            // Both branches toggle isExpand and rebind, so a tap expands or collapses the row
            // whatever dateOnly is.
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(dateOnly){
                        orders.get(holder.getAdapterPosition()).isExpand = !orders.get(holder.getAdapterPosition()).isExpand;
                        notifyItemChanged(holder.getAdapterPosition());
                    }
                    else {
                        orders.get(holder.getAdapterPosition()).isExpand = !orders.get(holder.getAdapterPosition()).isExpand;
                        notifyItemChanged(holder.getAdapterPosition());
                    }
                }
            });



            // Status names, compared ignoring case, pick the badge background and what an expanded
            // row shows. Pending, rejected, payment done and payment failed show accept and
            // reject. Confirmed, ready, fulfilled, out_for_delivery, shipped and canceled show the
            // select button and status row. An unknown status gets the other background and skips
            // updateActionButtons, keeping the visibility set earlier.
            if (orders.get(position).getStatus() != null) {
                if (orders.get(position).getStatus().equalsIgnoreCase("pending")) {
                    holder.statusText.setBackground(ColorResolver.getDrawable(activity, Drawables.bg_status_pending));
                    updateActionButtons(holder, orders.get(position), true);
                } else if (orders.get(position).getStatus().equalsIgnoreCase("confirmed")) {
                    holder.statusText.setBackground(ColorResolver.getDrawable(activity, Drawables.bg_status_done));
                    updateActionButtons(holder, orders.get(position), false);
                } else if (orders.get(position).getStatus().equalsIgnoreCase("ready")) {
                    holder.statusText.setBackground(ColorResolver.getDrawable(activity, Drawables.bg_status_done));
                    updateActionButtons(holder, orders.get(position), false);
                } else if (orders.get(position).getStatus().equalsIgnoreCase("fulfilled")) {
                    holder.statusText.setBackground(ColorResolver.getDrawable(activity, Drawables.bg_status_done));
                    updateActionButtons(holder, orders.get(position), false);
                } else if (orders.get(position).getStatus().equalsIgnoreCase("out_for_delivery")) {
                    holder.statusText.setBackground(ColorResolver.getDrawable(activity, Drawables.bg_status_done));
                    updateActionButtons(holder, orders.get(position), false);
                } else if (orders.get(position).getStatus().equalsIgnoreCase("shipped")) {
                    holder.statusText.setBackground(ColorResolver.getDrawable(activity, Drawables.bg_status_done));
                    updateActionButtons(holder, orders.get(position), false);
                } else if (orders.get(position).getStatus().equalsIgnoreCase("canceled")) {
                    holder.statusText.setBackground(ColorResolver.getDrawable(activity, Drawables.bg_status_done));
                    updateActionButtons(holder, orders.get(position), false);
                } else if (orders.get(position).getStatus().equalsIgnoreCase("rejected")) {
                    holder.statusText.setBackground(ColorResolver.getDrawable(activity, Drawables.bg_status_failed));
                    updateActionButtons(holder, orders.get(position), true);
                } else if (orders.get(position).getStatus().equalsIgnoreCase("payment done")) {
                    holder.statusText.setBackground(ColorResolver.getDrawable(activity, Drawables.bg_status_done));
                    updateActionButtons(holder, orders.get(position), true);
                } else if (orders.get(position).getStatus().equalsIgnoreCase("payment failed")) {
                    holder.statusText.setBackground(ColorResolver.getDrawable(activity, Drawables.bg_status_failed));
                    updateActionButtons(holder, orders.get(position), true);
                } else {
                    holder.statusText.setBackground(ColorResolver.getDrawable(activity, Drawables.bg_status_other));
                    holder.statusText.setText(orders.get(position).getStatus());
                }

                // Overrides text set in the branches: every non-null status ends as the raw status
                // plus ▼, before the payment relabelling below.
                holder.statusText.setText(orders.get(position).getStatus() + "▼");
            } else {
                // A null status is written as pending on the model, so the later getStatus()
                // comparisons in this bind have a value.
                holder.statusText.setBackground(ColorResolver.getDrawable(activity, Drawables.bg_status_pending));
                orders.get(holder.getAdapterPosition()).setStatus("pending");
                holder.statusText.setText("Pending▼");
            }




            //payment online order payment done
            //status pending
            //payment status null then ignore
            if (orders.get(holder.getAdapterPosition()).getStatus().equalsIgnoreCase("pending") && orders.get(position).getPaymentStatus() != null && orders.get(position).getPaymentProviderId() != null) {
                if (orders.get(position).getPaymentStatus().equalsIgnoreCase("success")) {
                    holder.statusText.setBackground(ColorResolver.getDrawable(activity, Drawables.bg_status_done));
                    orders.get(holder.getAdapterPosition()).setStatus("payment done");
                    holder.statusText.setText(Strings.payment_done);
                } else {
                    holder.statusText.setBackground(ColorResolver.getDrawable(activity, Drawables.bg_status_failed));
                    orders.get(holder.getAdapterPosition()).setStatus("payment failed");
                    holder.statusText.setText(Strings.payment_failed);
                }
            }


            // Opens the order only once a payment mode is set, otherwise shows the
            // select_payment_first toast. Returning true consumes the long press.
            holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    if (orders.get(holder.getAdapterPosition()).getMode() != null) {
                        StateValue.stateHomeBaseListener.openOrder(orders.get(holder.getAdapterPosition()).getId(), true);
                    } else {
                        Toast.makeText(activity, Strings.select_payment_first, Toast.LENGTH_SHORT).show();
                    }
                    return true;
                }
            });



            //hide the edit button for paid orders that are no longer pending
            if (orders.get(position).getMode() != null && !orders.get(position).getStatus().equalsIgnoreCase("pending")) {
                if (holder.editButton.getVisibility() == View.VISIBLE) {
                    holder.editButton.setVisibility(View.GONE);
                }
            }
        }
    }

    @Override
    public int getItemCount() {
        return orders.size();
    }


    /**
     * Only touches expanded rows. true shows accept and reject; false shows the select button and
     * status row. The button is labelled view_order when a non-empty mode exists and
     * select_payment_mode otherwise.
     */
    public final void updateActionButtons(OrderViewHolder holder, SfOrder sfOrder, boolean isRejectOrPending) {
        if (sfOrder.isExpand) {
            if (isRejectOrPending) {
                holder.acceptButton.setVisibility(View.VISIBLE);
                holder.rejectButton.setVisibility(View.VISIBLE);
                holder.statusSelectButton.setVisibility(View.GONE);
                holder.statusList.setVisibility(View.GONE);
            } else {
                holder.acceptButton.setVisibility(View.GONE);
                holder.rejectButton.setVisibility(View.GONE);
                holder.statusSelectButton.setVisibility(View.VISIBLE);
                holder.statusList.setVisibility(View.VISIBLE);
                if (sfOrder.getMode() != null && !sfOrder.getMode().isEmpty()) {
                    holder.statusSelectButton.setText(Strings.view_order);
                } else {
                    holder.statusSelectButton.setText(Strings.select_payment_mode);
                }
            }
        }
    }

    /**
     * An inner class, so it can use the adapter's activity for its layout managers. It looks up
     * each view once and sets up both nested lists: itemsList vertical with dividers, statusList
     * horizontal, both with nested scrolling turned off.
     */
    public class OrderViewHolder extends RecyclerView.ViewHolder {
        public TextView billText, dateText, itemCountText, totalText, statusText, nameText, orderTypeText, addressText, slotText, paymentProviderText, appointmentText;
        public ImageView paymentIcon;
        public RecyclerView itemsList, statusList;
        public AppCompatButton acceptButton, rejectButton, statusSelectButton, callButton, editButton;

        public OrderViewHolder(View v) {
            super(v);
            totalText = v.findViewById(IdRes.txt_total);
            dateText = v.findViewById(IdRes.txt_date);
            nameText = v.findViewById(IdRes.txt_name);
            billText = v.findViewById(IdRes.txt_bill);
            paymentIcon = v.findViewById(IdRes.img_payment_mode);
            itemCountText = v.findViewById(IdRes.txt_item_count);

            statusText = v.findViewById(IdRes.txt_status);

            itemsList = v.findViewById(IdRes.rv_items);
            statusList = v.findViewById(IdRes.recycler_list);

            acceptButton = v.findViewById(IdRes.btn_accept);
            rejectButton = v.findViewById(IdRes.btn_reject);
            statusSelectButton = v.findViewById(IdRes.btn_select_status);
            callButton = v.findViewById(IdRes.btn_call);
            orderTypeText = v.findViewById(IdRes.txt_order_type);
            addressText = v.findViewById(IdRes.txt_address);
            editButton = v.findViewById(IdRes.btn_edit);
            slotText = v.findViewById(IdRes.txt_slot);
            paymentProviderText = v.findViewById(IdRes.txt_payment_provider);
            appointmentText = v.findViewById(IdRes.txt_appointment);

            LinearLayoutManager lmngr = new LinearLayoutManager(activity);
            itemsList.setLayoutManager(lmngr);
            itemsList.setItemAnimator(new DefaultItemAnimator());
            DividerItemDecoration dvi = new DividerItemDecoration(activity, lmngr.getOrientation());
            itemsList.addItemDecoration(dvi);
            itemsList.setNestedScrollingEnabled(false);


            LinearLayoutManager lmngr2 = new LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false);
            statusList.setLayoutManager(lmngr2);
            statusList.setItemAnimator(new DefaultItemAnimator());
            statusList.setNestedScrollingEnabled(false);
        }
    }


    /**
     * The dismiss listener does the real work. It marks the order confirmed, fills the appointment
     * fields for appointment orders, and writes everything in one set call with
     * SetOptions.merge().
     */
    public final void showOrderActions(OrderViewHolder holder) {
        // Stored in the field so AppointmentTimeListener can update the appointment line. The
        // dismiss listener resolves the order through holder.getAdapterPosition() when it runs,
        // not when the dialog opens.
        dialog = new LoadingDialog.Builder(activity).
                customView(ItemLayouts.dialog_order_actions,false).
                dismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                Map<String, Object> data = new HashMap<>();
                orders.get(holder.getAdapterPosition()).setStatus("confirmed");
                if ("appointment".equalsIgnoreCase(orders.get(holder.getAdapterPosition()).getDeliveryMode())) {
                    // aAt is parsed from the stored strings only when missing, so a time already
                    // picked through btn_change_appointment is kept. If parsing fails, aAt stays
                    // null and null is saved under aAt.
                    if (orders.get(holder.getAdapterPosition()).getaAt() == null) {
                        try {
                            Date appointmentDateTime = new SimpleDateFormat("MMMM dd, yyyy HH:mm").
                                    parse(orders.get(holder.getAdapterPosition()).getOrder().getAppointment().getAppointmentDate() + " " + orders.get(holder.getAdapterPosition()).getOrder().getAppointment().getAppointmentTime());
                            orders.get(holder.getAdapterPosition()).setaAt(new Timestamp(appointmentDateTime));
                        } catch (ParseException e) {
                            e.printStackTrace();
                        }
                    }

                    data.put("aAt", orders.get(holder.getAdapterPosition()).getaAt());
                    // The nested order map carries only appointment. With SetOptions.merge(),
                    // Firestore merges nested fields, so the document's other order fields remain.
                    Map<String, Object> order = new HashMap<>();
                    Map<String, Object> appointment = new HashMap<>();
                    appointment.put("appointmentDate", orders.get(holder.getAdapterPosition()).getOrder().getAppointment().getAppointmentDate());
                    appointment.put("appointmentTime", orders.get(holder.getAdapterPosition()).getOrder().getAppointment().getAppointmentTime());
                    order.put("appointment", appointment);
                    data.put("order", order);
                }
                data.put("status", "confirmed");
                data.put("uAt", Timestamp.now());
                // mode receives the provider id only for successful online payments that have a
                // provider; the local mode is not changed here, so updateOrderPayment depends on a
                // mode already set on the model.
                if (orders.get(holder.getAdapterPosition()).getPaymentStatus() != null && orders.get(holder.getAdapterPosition()).getPaymentStatus().equalsIgnoreCase("success") && orders.get(holder.getAdapterPosition()).getPaymentProviderId() != null) {
                    data.put("mode", orders.get(holder.getAdapterPosition()).getPaymentProviderId());
                }
                Reff.getStoreFrontOrders(LocalSave.getSelectedBusinessId(activity)).
                        document(orders.get(holder.getAdapterPosition()).getId()).
                        set(data, SetOptions.merge());
                orders.get(holder.getAdapterPosition()).isExpand = false;
                //update new payment status and payment id
                if (orders.get(holder.getAdapterPosition()).getMode() != null && !orders.get(holder.getAdapterPosition()).getMode().isEmpty())
                    StateValue.stateHomeBaseListener.updateOrderPayment(orders.get(holder.getAdapterPosition()));
                // Redraws every row, not only this one.
                notifyDataSetChanged();
            }
        }).
                typeface("lato_bold.ttf", "lato_regular.ttf").
                show();

        // Appointment controls appear only when the order has an appointment. The change button
        // starts the date-then-time picker chain with this adapter and holder.
        if (orders.get(holder.getAdapterPosition()).getOrder().getAppointment() != null) {
            dialog.getCustomView().findViewById(IdRes.layout_appointment).setVisibility(View.VISIBLE);
            ((TextView) dialog.getCustomView().findViewById(IdRes.txt_appointment_time)).setText(activity.getString(Strings.appointment_time) + " : " + orders.get(holder.getAdapterPosition()).getOrder().getAppointment().getAppointmentDate() + " " + orders.get(holder.getAdapterPosition()).getOrder().getAppointment().getAppointmentTime());
            dialog.getCustomView().findViewById(IdRes.btn_change_appointment).setOnClickListener(new AppointmentClickListener(StoreOrderAdapter.this, holder));
        } else {
            dialog.getCustomView().findViewById(IdRes.layout_appointment).setVisibility(View.GONE);
        }

        // Sends to the customer's email through a chooser, with the subject "Order by" plus the
        // business name and the confirmation message as body; nothing happens when there is no
        // email.
        dialog.getCustomView().findViewById(IdRes.btn_email).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (orders.get(holder.getAdapterPosition()).getOrder().getPersonalDetails() != null && orders.get(holder.getAdapterPosition()).getOrder().getPersonalDetails().getEmail() != null) {
                    Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.fromParts(
                            "mailto", orders.get(holder.getAdapterPosition()).getOrder().getPersonalDetails().getEmail(), null));
                    intent.putExtra(Intent.EXTRA_SUBJECT, "Order by " + StateValue.businessValue.getName());
                    intent.putExtra(Intent.EXTRA_TEXT, buildConfirmMessage(orders.get(holder.getAdapterPosition())));
                    activity.startActivity(Intent.createChooser(intent, "Send email..."));
                }
            }
        });

        // Only dismisses; confirming and saving are left to the dismiss listener registered above.
        dialog.getCustomView().findViewById(IdRes.btn_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        // Needs both dial code and phone. resolveActivity returns null when no app handles smsto,
        // and in that case the intent is not started.
        dialog.getCustomView().findViewById(IdRes.btn_sms).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (orders.get(holder.getAdapterPosition()).getOrder().getPersonalDetails() != null && orders.get(holder.getAdapterPosition()).getOrder().getPersonalDetails().getPhoneDialCode() != null && orders.get(holder.getAdapterPosition()).getOrder().getPersonalDetails().getPhone() != null) {
                    Intent smsIntent = new Intent(Intent.ACTION_SENDTO);
                    smsIntent.setData(Uri.parse("smsto:" + orders.get(holder.getAdapterPosition()).getOrder().getPersonalDetails().getPhoneDialCode() + orders.get(holder.getAdapterPosition()).getOrder().getPersonalDetails().getPhone()));
                    smsIntent.putExtra("sms_body", buildConfirmMessage(orders.get(holder.getAdapterPosition())));
                    if (smsIntent.resolveActivity(activity.getPackageManager()) != null) {
                        activity.startActivity(smsIntent);
                    }

                }
            }
        });

        // Strips every non-digit from dial code plus phone, so "+12" and "34-56" become "123456",
        // and passes the URL-encoded confirmation message as the text parameter of the chat URL.
        dialog.getCustomView().findViewById(IdRes.btn_whatsapp).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (orders.get(holder.getAdapterPosition()).getOrder().getPersonalDetails() != null && orders.get(holder.getAdapterPosition()).getOrder().getPersonalDetails().getPhoneDialCode() != null && orders.get(holder.getAdapterPosition()).getOrder().getPersonalDetails().getPhone() != null) {
                    String phone = orders.get(holder.getAdapterPosition()).getOrder().getPersonalDetails().getPhoneDialCode() + orders.get(holder.getAdapterPosition()).getOrder().getPersonalDetails().getPhone();
                    String fullPhone = phone.replaceAll("\\D+", "");
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://wa.me/" + fullPhone + "?text=" + Uri.encode(buildConfirmMessage(orders.get(holder.getAdapterPosition())))));
                    activity.startActivity(intent);
                }
            }
        });

    }


    /**
     * Lists Constant.getPaymentModes in a grid inside a bottom sheet; OrderPaymentModeAdapter
     * receives the order, the sheet, this adapter and the fragment.
     */
    public final void showPaymentModeSheet(SfOrder order) {
        final View view = activity.getLayoutInflater().inflate(ItemLayouts.sheet_payment_modes, null);
        final BottomSheetDialog mBottomSheetDialog = new BottomSheetDialog(activity);
        mBottomSheetDialog.setContentView(view);
        mBottomSheetDialog.show();
        // In landscape the sheet opens fully expanded. On screens wider than 450dp its window is
        // capped at 450dp in pixels with +0.5 rounding; for example, density 2.0 gives (int)(900 +
        // 0.5) = 900 px.
        if (activity.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
            FrameLayout bottomSheet = mBottomSheetDialog.findViewById(BottomSheetIds.bottom_sheet);
            BottomSheetBehavior.from(bottomSheet).setState(BottomSheetBehavior.STATE_EXPANDED);
            Configuration configuration = activity.getResources().getConfiguration();
            if (configuration.orientation == Configuration.ORIENTATION_LANDSCAPE && configuration.screenWidthDp > 450) {
                float scale = Resources.getSystem().getDisplayMetrics().density;

                mBottomSheetDialog.getWindow().setLayout((int) (450 * scale + 0.5f), ViewGroup.LayoutParams.MATCH_PARENT);
            }
        }

        // If the order has a non-empty mode by the time the sheet closes, it is passed to
        // updateOrderPayment.
        mBottomSheetDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                if (order.getMode() != null && !order.getMode().isEmpty()) {
                    StateValue.stateHomeBaseListener.updateOrderPayment(order);
                }
            }
        });

        RecyclerView statusListDialog = view.findViewById(IdRes.recycler_list);

        OrderPaymentModeAdapter adapter = new OrderPaymentModeAdapter(activity, Constant.getPaymentModes(activity), order, mBottomSheetDialog, this, fragment);
        // The grid uses 3 columns in landscape and 2 otherwise.
        int spinCount = Constant.isLandScape(activity) ? 3 : 2;
        statusListDialog.setLayoutManager(new GridLayoutManager(activity, spinCount));
        statusListDialog.setNestedScrollingEnabled(false);
        statusListDialog.setItemAnimator(new DefaultItemAnimator());
        statusListDialog.setAdapter(adapter);
    }


    /**
     * Dereferences personalDetails directly, so the order must have one; all three share buttons
     * check this before calling. The lines are: the marker, a greeting (greeting_name with the
     * full name, else "Hi there!"), the confirmation, the total as currency immediately followed
     * by the formatted amount, and "-" with the business name. These are separated by single or
     * double newlines.
     */
    public final String buildConfirmMessage(SfOrder order) {
        StringBuffer messageBuffer = new StringBuffer();
        messageBuffer.append("✅➖✅➖🔲");
        messageBuffer.append("\n");
        if (order.getOrder().getPersonalDetails().getFullName() != null) {
            messageBuffer.append(activity.getString(Strings.greeting_name, order.getOrder().getPersonalDetails().getFullName()));
        } else {
            messageBuffer.append("Hi there!");
        }
        messageBuffer.append("\n");
        messageBuffer.append("\n");
        messageBuffer.append("Your Order is Confirmed");
        messageBuffer.append("\n");
        messageBuffer.append("\n");
        messageBuffer.append("Total Amount : " + LocalSave.getcurrency(activity) + (new DecimalFormat(LocalSave.getNumberSystem(activity)).format(order.getOrder().getGrandTotal())));
        messageBuffer.append("\n");
        messageBuffer.append("\n");
        messageBuffer.append("-" + StateValue.businessValue.getName());
        return messageBuffer.toString();
    }

}
