/*
 * Drives a RecyclerView of payment method names for PaymentSettingsFragment in one of two modes
 * chosen by displayMode: "list" shows delete buttons, and anything else shows add buttons instead.
 * Adding or deleting changes fragment.savedMethods, refreshes the fragment and writes the whole
 * list to the selected business's document under "paymentSetting". Deletion goes through
 * PaymentDeleteClickListener and then DeleteConfirmListener after a confirm sheet. The "UPI /
 * BHIM" row also shows details from upiConfig and opens an edit sheet; saving that sheet writes
 * the config remotely and through LocalSave, then rebinds every row.
 */
package com.synevik.library;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.github.abdularis.civ.AvatarImageView;
import com.eldevio.pos.business.activity.SettingsActivity;
import com.eldevio.pos.business.fragment.PaymentSettingsFragment;
import com.eldevio.pos.common.helper.LocalSave;
import com.eldevio.pos.common.helper.Reff;
import com.eldevio.pos.common.singleton.StateValue;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PaymentSettingsAdapter extends RecyclerView.Adapter<PaymentSettingsAdapter.PaymentViewHolder> {
    public final Context context;
    /**
     * The constructor replaces this with the caller's list itself when one is given, so a null
     * argument leaves an empty list and zero rows.
     */
    public List<String> paymentMethods = new ArrayList<>();
    public final String displayMode;
    /**
     * Holds the UPI keys id, name and mid. It is set from StateValue.businessValue at
     * construction, replaced by the map saved from the UPI sheet, and checked for null before each
     * use.
     */
    public Map<String, Object> upiConfig = new HashMap<>();
    public final PaymentSettingsFragment fragment;
    /**
     * Lives as long as the adapter, so a newly built adapter can auto-open the sheet again.
     */
    private boolean upiDialogOpened = false;

    public PaymentSettingsAdapter(Context context, List<String> paymentMethods, String displayMode, PaymentSettingsFragment fragment) {
        this.context = context;
        if (paymentMethods != null)
            this.paymentMethods = paymentMethods;
        this.displayMode = displayMode;
        this.fragment = fragment;
        upiConfig = StateValue.businessValue.getUpiConfig();
    }

    @Override
    public PaymentViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_payment_method, parent, false);

        return new PaymentViewHolder(view);
    }

    @Override
    public void onBindViewHolder(PaymentViewHolder holder, final int position) {
        // In list mode only, the last row gets a bottom margin of 120; with 5 methods, position 4
        // matches because 5 == 4 + 1. Every other row is reset to 0, because holders are recycled
        // and could carry the last row's margin.
        if (displayMode.equalsIgnoreCase("list")) {
            ViewGroup.MarginLayoutParams marginLayoutParams =
                    (ViewGroup.MarginLayoutParams) holder.card.getLayoutParams();
            if (paymentMethods.size() == position + 1) {
                marginLayoutParams.setMargins(0, 0, 0, 120);
                holder.card.requestLayout();
            } else {
                marginLayoutParams.setMargins(0, 0, 0, 0);
                holder.card.requestLayout();
            }
        }

        holder.title.setText(paymentMethods.get(position));
        holder.avatar.setText(paymentMethods.get(position));

        if (displayMode.equalsIgnoreCase("list")) {
            holder.addButton.setVisibility(View.GONE);
            holder.deleteButton.setVisibility(View.VISIBLE);
            // The four built-in methods Cash, Credit Card, Debit Card and UPI / BHIM never get a
            // delete button; the else branch restores the button on recycled holders.
            if (paymentMethods.get(position).equals("Cash") || paymentMethods.get(position).equals("Credit Card")
                    || paymentMethods.get(position).equals("Debit Card") || paymentMethods.get(position).equals("UPI / BHIM")) {
                holder.deleteButton.setVisibility(View.GONE);
            } else {
                holder.deleteButton.setVisibility(View.VISIBLE);
            }
        } else {
            holder.deleteButton.setVisibility(View.GONE);
            holder.addButton.setVisibility(View.VISIBLE);
        }

        if (paymentMethods.get(position).equals("UPI / BHIM")) {
            // The context must be a SettingsActivity or this cast throws. The dialog opens once,
            // on the first bind of the UPI row while the launching intent carries "upi"; later
            // rebinds do not reopen it.
            if (!upiDialogOpened && ((SettingsActivity) context).getIntent().getBooleanExtra("upi", false)) {
                upiDialogOpened = true;
                showUpiDialog();
            }
            holder.editUpiButton.setVisibility(View.VISIBLE);
            holder.upiLayout.setVisibility(View.VISIBLE);
            if (upiConfig == null || upiConfig.size() == 0) {
                holder.upiDetailsText.setText(R.string.upi_not_configured);
            } else {
                // Lists only the keys that are present, one per line; with id and name set and no
                // mid, two lines are shown.
                String text = "";
                if (upiConfig.get("id") != null)
                    text += "UPI ID : " + upiConfig.get("id").toString() + "\n";
                if (upiConfig.get("name") != null)
                    text += "NAME : " + upiConfig.get("name").toString() + "\n";
                if (upiConfig.get("mid") != null)
                    text += "MERCHANT ID : " + upiConfig.get("mid").toString() + "\n";
                holder.upiDetailsText.setText(text);
            }
        } else {
            // Other rows hide the UPI controls, so a holder recycled from the UPI row does not
            // keep them.
            holder.editUpiButton.setVisibility(View.GONE);
            holder.upiLayout.setVisibility(View.GONE);
        }

        // Listeners are set on every bind, so a recycled holder acts for its new position.
        holder.editUpiButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showUpiDialog();
            }
        });

        // Adding uses the position captured at bind time. It appends the method, rebuilds the
        // fragment's options, updates the fragment, then writes the full savedMethods list with
        // merge options.
        holder.addButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                fragment.savedMethods.add(paymentMethods.get(position));
                fragment.buildOptions();
                fragment.update();

                Map business = new HashMap();
                business.put("paymentSetting", fragment.savedMethods);

                Reff.business.document(LocalSave.getSelectedBusinessId(context))
                        .set(business, RequestOptions.merge());

                Toast.makeText(context, R.string.payment_method_added, Toast.LENGTH_LONG).show();
            }
        });

        // Delete passes the holder itself, so the confirm step reads the adapter position at the
        // moment the user confirms.
        holder.deleteButton.setOnClickListener(new PaymentDeleteClickListener(this, holder));
    }

    @Override
    public int getItemCount() {
        return paymentMethods.size();
    }

    /**
     * Looks up each row's views once, when the row is inflated.
     */
    public class PaymentViewHolder extends RecyclerView.ViewHolder {
        public TextView title, upiDetailsText;
        public AvatarImageView avatar;
        public ImageView addButton, deleteButton, editUpiButton;
        public CardView card;
        public RelativeLayout upiLayout;

        public PaymentViewHolder(View view) {
            super(view);
            title = view.findViewById(R.id.payment_method_name);
            avatar = view.findViewById(R.id.payment_method_avatar);
            addButton = view.findViewById(R.id.add_button);
            deleteButton = view.findViewById(R.id.delete_button);
            card = view.findViewById(R.id.payment_method_card);
            editUpiButton = view.findViewById(R.id.edit_upi_button);
            upiLayout = view.findViewById(R.id.upi_layout);
            upiDetailsText = view.findViewById(R.id.upi_details);
        }
    }

    /**
     * Opens the UPI sheet, prefilled from upiConfig when that map is non-null. Saving needs a
     * non-empty ID and name; otherwise it only shows a toast and keeps the sheet open.
     */
    public void showUpiDialog() {
        final BottomSheetDialog dialog = new BottomSheetDialog
                .DialogBuilder(context)
                .theme(DialogTheme.DEFAULT).typeface("lato_bold.ttf", "lato_regular.ttf")
                .customView(R.layout.dialog_upi_settings, false).show();


        if (upiConfig != null) {
            if (upiConfig.get("id") != null)
                ((EditText) dialog.getCustomView().findViewById(R.id.upi_id)).setText(upiConfig.get("id").toString());
            if (upiConfig.get("name") != null)
                ((EditText) dialog.getCustomView().findViewById(R.id.upi_name)).setText(upiConfig.get("name").toString());
            if (upiConfig.get("mid") != null)
                ((EditText) dialog.getCustomView().findViewById(R.id.upi_merchant_id)).setText(upiConfig.get("mid").toString());
        }

        dialog.getCustomView().findViewById(R.id.save_button).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (((EditText) dialog.getCustomView().findViewById(R.id.upi_id)).getText().length() > 0
                        && ((EditText) dialog.getCustomView().findViewById(R.id.upi_name)).getText().length() > 0) {
                    Map data = new HashMap();
                    data.put("id", ((EditText) dialog.getCustomView().findViewById(R.id.upi_id)).getText().toString());
                    data.put("name", ((EditText) dialog.getCustomView().findViewById(R.id.upi_name)).getText().toString());
                    if (((EditText) dialog.getCustomView().findViewById(R.id.upi_name)).getText().length() > 0) {
                        data.put("mid", ((EditText) dialog.getCustomView().findViewById(R.id.upi_merchant_id)).getText().toString());
                    } else {
                        data.put("mid", "");
                    }
                    // Writes the map as the upiConfig field of the selected business document,
                    // then keeps it in this adapter so rebinds show the new values at once.
                    Reff.business.document(LocalSave.getSelectedBusinessId(context)).update("upiConfig", data);
                    upiConfig = data;

                    LocalSave.saveUPIID(context, ((EditText) dialog.getCustomView().findViewById(R.id.upi_id)).getText().toString());
                    LocalSave.saveUPINAME(context, ((EditText) dialog.getCustomView().findViewById(R.id.upi_name)).getText().toString());
                    LocalSave.saveUPIMID(context, ((EditText) dialog.getCustomView().findViewById(R.id.upi_merchant_id)).getText().toString());
                    // Rebinding every row refreshes the UPI details text before the sheet closes.
                    notifyDataSetChanged();
                    dialog.dismiss();
                } else {
                    Toast.makeText(context, R.string.upi_details_required, Toast.LENGTH_LONG).show();
                }
            }
        });

        dialog.getCustomView().findViewById(R.id.cancel_button).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
    }

    public static PaymentSettingsFragment getFragment(PaymentSettingsAdapter adapter) {
        return adapter.fragment;
    }

    /**
     * Static accessor the listener classes use to reach the adapter's Context.
     */
    public static Context getContext(PaymentSettingsAdapter adapter) {
        return adapter.context;
    }

}
