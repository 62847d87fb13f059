/*
 * RecyclerView adapter that shows one row per payment-mode string and routes taps to the charge
 * screen. onBindViewHolder picks an icon or a detail panel by a case-insensitive match on the
 * string. The click listener checks required rental fields, UPI setup or credit rights before
 * calling the fragment's saveCustomerDetails and the shared StateValue listener. The items list
 * passed in is used directly, not copied.
 */
package com.synevik.library;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.eldevio.pos.common.helper.Common;
import com.eldevio.pos.common.helper.Constant;
import com.eldevio.pos.common.helper.LocalSave;
import com.eldevio.pos.common.helper.StaffHelper;
import com.eldevio.pos.common.helper.ZCustomCarRent;
import com.eldevio.pos.common.singleton.StateValue;
import com.eldevio.pos.salescounter.charge.ChargeBaseFragment;

import java.util.ArrayList;
import java.util.List;

public class PaymentModeAdapter extends RecyclerView.Adapter<PaymentModeAdapter.ViewHolder> {

    public ChargeBaseFragment fragment;
    public List<String> items = new ArrayList<>();
    public Context context;

    public PaymentModeAdapter(Context context, List<String> data, ChargeBaseFragment fragment) {
        this.context = context;
        this.items = data;
        if (fragment != null)
            this.fragment = fragment;

    }


    @Override
    public PaymentModeAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflates without attaching to the parent, because RecyclerView attaches the row itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(Layouts.paymentModeItem, parent, false);
        return new ViewHolder(view);
    }


    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        // "ADD NEW" gets a localized label; any other string is shown through
        // Common.getDisplayStringForPaymentMode.
        holder.titleText.setText( items.get(position).equalsIgnoreCase("ADD NEW")?context.getString(StringIds.addNewLabel): Common.getDisplayStringForPaymentMode(context,items.get(position)));
        // Rows are recycled, so the default color is reset on every bind; otherwise a row that
        // once showed "ADD NEW" in the accent color would keep it.
        holder.titleText.setTextColor(Constant.getColor(context, ColorIds.defaultText));
        // Each branch sets both the icon and the container visibility for the same recycling
        // reason: a reused row must not keep the other layout's views visible. Matching compares
        // the whole string ignoring case, so "Credit Card" and "Store Credit" never reach the
        // "Credit" branch.
        if (items.get(position).equalsIgnoreCase("Cash")) {
            holder.iconView.setVisibility(View.VISIBLE);
            holder.containerLayout.setVisibility(View.GONE);
            Glide.with(context).load(DrawableIds.cashIcon)
                    .into(holder.iconView);
        } else if (items.get(position).equalsIgnoreCase("Debit Card") || items.get(position).equalsIgnoreCase("Credit Card")) {
            holder.iconView.setVisibility(View.VISIBLE);
            holder.containerLayout.setVisibility(View.GONE);
            Glide.with(context).load(DrawableIds.cardIcon)
                    .into(holder.iconView);
        } else if (items.get(position).equalsIgnoreCase("UPI / BHIM")) {
            holder.iconView.setVisibility(View.VISIBLE);
            holder.containerLayout.setVisibility(View.GONE);
            Glide.with(context).load(DrawableIds.upiIcon)
                    .into(holder.iconView);
        } else if (items.get(position).equalsIgnoreCase("Store Credit")) {
            holder.iconView.setVisibility(View.VISIBLE);
            holder.containerLayout.setVisibility(View.GONE);
            Glide.with(context).load(DrawableIds.creditIcon)
                    .into(holder.iconView);
        } else if (items.get(position).equalsIgnoreCase("Credit")) {
            holder.iconView.setVisibility(View.VISIBLE);
            holder.containerLayout.setVisibility(View.GONE);
            Glide.with(context).load(DrawableIds.creditIcon)
                    .into(holder.iconView);
        } else if (items.get(position).equalsIgnoreCase("Google Pay")) {
            holder.iconView.setVisibility(View.VISIBLE);
            holder.containerLayout.setVisibility(View.GONE);
            Glide.with(context).load(DrawableIds.googlePayIcon)
                    .into(holder.iconView);
        } else {
            if (items.get(position).equalsIgnoreCase("ADD NEW")) {
                holder.iconView.setVisibility(View.VISIBLE);
                holder.containerLayout.setVisibility(View.GONE);
                Glide.with(context).load(DrawableIds.addIcon)
                        .into(holder.iconView);
                holder.titleText.setTextColor(Constant.getColor(context, ColorIds.accent));

            } else {

                // Any unrecognized mode hides the icon and shows its raw text in the detail panel,
                // or "-" when the string is empty.
                holder.iconView.setVisibility(View.GONE);
                holder.containerLayout.setVisibility(View.VISIBLE);
                if (items.get(position).isEmpty())
                    holder.detailText.setText("-");
                else
                    holder.detailText.setText(items.get(position));
            }

        }


        // The handler reads holder.getAdapterPosition() at tap time instead of the bound position,
        // so it uses the row's current index after insertions or removals.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // In the rental mode reported by ZCustomCarRent.is(), a missing plate, VIN, SOS,
                // brand name or brand URL blocks every payment choice with a toast.
                if (ZCustomCarRent.is() && (ZCustomCarRent.plate().isEmpty() || ZCustomCarRent.vin().isEmpty()
                        || ZCustomCarRent.sos().isEmpty() || ZCustomCarRent.carBrandName().isEmpty() || ZCustomCarRent.carBrandURL().isEmpty()
                )) {
                    Toast.makeText(context, "Model Name, VIN, SOS, Plate Mandatory or Wrong Model Name", Toast.LENGTH_SHORT).show();
                } else {
                    if (items.get(holder.getAdapterPosition()).equalsIgnoreCase("UPI / BHIM")) {
                        // Without a stored UPI ID and name the user chooses: the negative button
                        // clears StateValue.paymentMode and raises the "upi" error, and the
                        // positive one continues exactly like the configured path below.
                        if (LocalSave.getUPIID(context).isEmpty() || LocalSave.getUPINAME(context).isEmpty()) {
                            new BottomSheetDialog.DialogBuilder(context)
                                    .title(StringIds.upiDialogTitle)
                                    .titleColor(ColorIds.accent)
                                    .typeface("lato_bold.ttf", "lato_regular.ttf")
                                    .content(StringIds.upiDialogContent)
                                    .negativeText(StringIds.upiSetupAction)
                                    .onNegative(new BottomSheetDialog.SingleButtonCallback() {
                                        @Override
                                        public void onClick(BottomSheetDialog dialog, DialogAction which) {
                                            StateValue.paymentMode = "";
                                            StateValue.stateHomeBaseListener.showError("upi");
                                        }
                                    })
                                    .positiveText(StringIds.continueAction)
                                    .onPositive(new BottomSheetDialog.SingleButtonCallback() {
                                        @Override
                                        public void onClick(BottomSheetDialog dialog, DialogAction which) {
                                            fragment.saveCustomerDetails();
                                            StateValue.stateHomeBaseListener.showTitle(items.get(holder.getAdapterPosition()));
                                        }
                                    })
                                    .show();
                        } else {
                            fragment.saveCustomerDetails();
                            StateValue.stateHomeBaseListener.showTitle(items.get(holder.getAdapterPosition()));
                        }


                    } else if (items.get(holder.getAdapterPosition()).equalsIgnoreCase("ADD NEW")) {
                        // Adding a mode does not save customer details; it shows loading and
                        // raises the "payment" error on the shared listener.
                        StateValue.stateHomeBaseListener.showLoading();
                        StateValue.stateHomeBaseListener.showError("payment");
                    } else if (items.get(holder.getAdapterPosition()).equalsIgnoreCase("credit")) {
                        // Details are saved only when checkCanGiveCredit returns false, and the
                        // title then shows only if Constant.getCustomerID also returns true.
                        if (!StaffHelper.checkCanGiveCredit(context, true)) {
                            fragment.saveCustomerDetails();
                            if (Constant.getCustomerID(context)) {
                                StateValue.stateHomeBaseListener.showTitle(items.get(holder.getAdapterPosition()));
                            }
                        }
                    } else {
                        // Every other mode, including Cash, cards, Store Credit and Google Pay,
                        // saves customer details and then shows the tapped mode's string as the
                        // title.
                        fragment.saveCustomerDetails();
                        StateValue.stateHomeBaseListener.showTitle(items.get(holder.getAdapterPosition()));
                    }
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // The row count follows the list given at construction; changes to that list need an
        // adapter notify call before they show.
        return items.size();
    }

    /**
     * Looks up the four row views once when the holder is created, so each bind only sets their
     * values.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        public TextView detailText, titleText;
        public ImageView iconView;
        public RelativeLayout containerLayout;

        public ViewHolder(View view) {
            super(view);
            titleText = (TextView) view.findViewById(ViewIds.paymentModeName);
            detailText = (TextView) view.findViewById(ViewIds.paymentModeDetail);
            iconView = view.findViewById(ViewIds.paymentModeIcon);
            containerLayout = view.findViewById(ViewIds.paymentModeContainer);
        }
    }

}
