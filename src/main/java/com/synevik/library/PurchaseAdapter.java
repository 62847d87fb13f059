/*
 * RecyclerView adapter that lists purchases and opens bottom-sheet dialogs about them. Rows are
 * filled by PurchaseViewHolder.bind from the shared purchases list. Tapping a row opens
 * showPurchaseDetails, whose items button opens showItemsDialog and whose edit button starts
 * AddPurchaseActivity. Rows and dialogs format dates with getDateFormat, which reads the stored
 * timestamp setting through the context given at construction, so all of them depend on that
 * context.
 */
package com.synevik.library;

import android.annotation.SuppressLint;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.eldevio.pos.common.helper.Common;
import com.eldevio.pos.common.helper.LocalSave;
import com.eldevio.pos.common.model.Purchase;
import com.eldevio.pos.purchase.activity.AddPurchaseActivity;

import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class PurchaseAdapter extends RecyclerView.Adapter<PurchaseAdapter.PurchaseViewHolder> {


    /**
     * Backing list read by getItemCount, onBindViewHolder and row click handlers; changing it
     * directly without a notify call leaves the shown rows stale.
     */
    public List<Purchase> purchases = new ArrayList<>();
    public Context context;

    public PurchaseAdapter(Context context) {
        this.context = context;
    }


    /**
     * Appends one purchase and rebinds every row through notifyDataSetChanged, not just the new
     * one.
     */
    public void addPurchase(Purchase purchase) {
        purchases.add(purchase);
        notifyDataSetChanged();
    }

    public void clearPurchases() {
        purchases.clear();
        notifyDataSetChanged();
    }

    public final Boolean isDayMonthYearFormat() {
        // True only when the stored timestamp setting is exactly "dd-mm-yyyy"; any other value,
        // including null, gives false.
        return TextUtils.equals((LocalSave.getTimestampSystem(context)), "dd-mm-yyyy");
    }

    /**
     * Inflates the details sheet without a parent, shows it, then fills its views from the
     * purchase; the sheet's own buttons drive the next step.
     */
    public void showPurchaseDetails(Purchase purchase) {

        LayoutInflater inflater = (LayoutInflater)
                context.getSystemService(Service.LAYOUT_INFLATER_SERVICE);

        @SuppressLint("InflateParams")
        View bottomSheetView = inflater.inflate(PurchaseLayouts.purchaseDetailsSheet, null, false);

        com.google.android.material.bottomsheet.BottomSheetDialog dialog =
                new com.google.android.material.bottomsheet.BottomSheetDialog(context);
        dialog.setContentView(bottomSheetView);

        dialog.show();
        Resources resources = context.getResources();
        // In landscape the sheet is forced fully expanded, and on screens wider than 450dp the
        // window is narrowed to 450dp at full height.
        if (resources.getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
            FrameLayout bottomSheet = dialog.findViewById(BottomSheetIds.bottomSheet);
            BottomSheetBehavior.from(bottomSheet).setState(BottomSheetBehavior.STATE_EXPANDED);
            Configuration config = context.getResources().getConfiguration();
            if (config.orientation == Configuration.ORIENTATION_LANDSCAPE) {
                if (config.screenWidthDp > 450) {
                    float scale = Resources.getSystem().getDisplayMetrics().density;
                    // Converts 450dp to pixels with rounding: at density 2.0, 450 * 2.0 + 0.5 =
                    // 900.5, truncated to 900 px.
                    int widthInPixels = (int) ((450 * scale) + 0.5f);
                    dialog.getWindow().setLayout(widthInPixels, ViewGroup.LayoutParams.MATCH_PARENT);
                }
            }
        }
        ImageView close = bottomSheetView.findViewById(ViewIds.closeButton);
        TextView status = bottomSheetView.findViewById(ViewIds.statusText);
        TextView Bill = bottomSheetView.findViewById(ViewIds.billNumber);
        TextView created = bottomSheetView.findViewById(ViewIds.createdDate);
        TextView expected = bottomSheetView.findViewById(ViewIds.expectedDate);
        ProgressBar progressBar = bottomSheetView.findViewById(ViewIds.quantityProgress);
        TextView quantity = bottomSheetView.findViewById(ViewIds.quantityLabel);
        RelativeLayout items = bottomSheetView.findViewById(ViewIds.itemsButton);
        RelativeLayout edit = bottomSheetView.findViewById(ViewIds.editButton);

        status.setText(purchase.getStatus());
        Bill.setText("#P-" + purchase.getBill());
        // The pattern comes from getDateFormat, and Locale.US keeps month and AM/PM names in
        // English.
        created.setText("Created Date : " + new SimpleDateFormat(getDateFormat(), Locale.US).format(purchase.getcAt().toDate()));
        // Without an expected date, the expected field keeps its layout text.
        if (purchase.geteDate() != null) {
            expected.setText("Expected Date : " + new SimpleDateFormat(getDateFormat(), Locale.US).format(purchase.geteDate().toDate()));
        }
        // Progress and max are cast to int, so fractional quantities are truncated: 2.7 received
        // of 5 shows progress 2 of 5.
        progressBar.setProgress(((int) purchase.getQuantityM()));
        progressBar.setMax(((int) purchase.getQuantity()));
        // "#.###" prints up to three decimals and drops trailing zeros, so 2.5 and 3.0 read "2.5
        // of 3".
        quantity.setText(new DecimalFormat("#.###", Common.getDecimalFormatSymbols()).format(purchase.getQuantityM()) + " of " + new DecimalFormat("#.###", Common.getDecimalFormatSymbols()).format(purchase.getQuantity()));
        items.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the items sheet for the same purchase, then closes this details sheet.
                showItemsDialog(purchase);
                dialog.dismiss();
            }
        });
        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        // Here a pending status gets the partial background, unlike the row badge.
        if (purchase.getStatus().equalsIgnoreCase("pending")) {
            status.setBackgroundResource(StatusBackgrounds.partialBackground);
        }


        edit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, AddPurchaseActivity.class);
                // The edit screen receives the purchase's getoId() value under the "id" extra.
                intent.putExtra("id", purchase.getoId());
                context.startActivity(intent);
                dialog.dismiss();
            }
        });
    }

    @Override
    public void onBindViewHolder(PurchaseViewHolder holder, final int position) {
        // Binds by adapter position; the row's click handler keeps the same position.
        final Purchase purchase = purchases.get(position);
        holder.bind(purchase, position);
    }

    @Override
    public PurchaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated with the parent so the layout params apply, but not attached, because
        // RecyclerView attaches rows itself.
        View view = LayoutInflater.from(parent.getContext())
                .inflate(PurchaseLayouts.purchaseItem, parent, false);
        return new PurchaseViewHolder(view);

    }

    @Override
    public int getItemCount() {
        return purchases.size();
    }


    /**
     * Holds one row's views, looked up once per inflation, and fills them for each purchase in
     * bind.
     */
    public class PurchaseViewHolder extends RecyclerView.ViewHolder {
        public TextView billText;
        public TextView contactText;
        public TextView customerText;
        public TextView statusText;
        public TextView totalText;
        public TextView expectedText;
        public TextView createdText;
        public TextView quantityText;
        public ProgressBar progressBar;

        public PurchaseViewHolder(View itemView) {
            super(itemView);
            this.billText = (TextView) itemView.findViewById(ViewIds.billText);
            this.statusText = (TextView) itemView.findViewById(ViewIds.statusBadge);
            this.customerText = (TextView) itemView.findViewById(ViewIds.customerText);
            this.contactText = (TextView) itemView.findViewById(ViewIds.contactText);
            this.totalText = (TextView) itemView.findViewById(ViewIds.totalText);
            this.expectedText = (TextView) itemView.findViewById(ViewIds.expectedText);
            this.createdText = (TextView) itemView.findViewById(ViewIds.createdText);
            this.quantityText = (TextView) itemView.findViewById(ViewIds.quantityText);
            this.progressBar = (ProgressBar) itemView.findViewById(ViewIds.quantityProgress);
        }

        public void bind(final Purchase purchase, final int position) {
            billText.setText(purchase.getBill());
            // Self purchases show a fixed label. Otherwise later non-empty contact fields
            // overwrite earlier ones, so email beats number and number beats name: a purchase with
            // both name and email shows the email.
            if (purchase.getSelf()) {
                customerText.setText(PurchaseStrings.selfPurchase);
            } else {
                if (purchase.getsName() != null && !purchase.getsName().isEmpty()) {
                    customerText.setText(purchase.getsName());
                }
                if (purchase.getsNumber() != null && !purchase.getsNumber().isEmpty()) {
                    customerText.setText(purchase.getsNumber());
                }
                if (purchase.getsEmail() != null && !purchase.getsEmail().isEmpty()) {
                    customerText.setText(purchase.getsEmail());
                }
            }


            statusText.setText(purchase.getStatus());
            // Status is matched case-insensitively to pick the badge background, and other
            // statuses leave the background unchanged. The completed background matches the
            // literal "complected".
            if (purchase.getStatus().equalsIgnoreCase("pending")) {
                statusText.setBackgroundResource(StatusBackgrounds.pendingBackground);
            } else if (purchase.getStatus().equalsIgnoreCase("draft")) {
                statusText.setBackgroundResource(StatusBackgrounds.draftBackground);
            } else if (purchase.getStatus().equalsIgnoreCase("partial")) {
                statusText.setBackgroundResource(StatusBackgrounds.partialBackground);
            } else if (purchase.getStatus().equalsIgnoreCase("complected")) {
                statusText.setBackgroundResource(StatusBackgrounds.completedBackground);
            }
            // Total is the stored currency string followed by the amount, formatted with the
            // stored number pattern and the shared symbols.
            totalText.setText(LocalSave.getcurrency(context) + new DecimalFormat(LocalSave.getNumberSystem(context), Common.getDecimalFormatSymbols()).format((purchase.getTotal())));
            createdText.setText("C = " + new SimpleDateFormat(getDateFormat(), Locale.US).format(purchase.getcAt().toDate()));
            // With no expected date, expectedText is not written, so it keeps whatever text it
            // held.
            if (purchase.geteDate() != null) {
                expectedText.setText("E = " + new SimpleDateFormat(getDateFormat(), Locale.US).format(purchase.geteDate().toDate()));
            }
            progressBar.setProgress(((int) purchase.getQuantityM()));
            progressBar.setMax(((int) purchase.getQuantity()));
            quantityText.setText(new DecimalFormat("#.###", Common.getDecimalFormatSymbols()).format(purchase.getQuantityM()) + " of " + new DecimalFormat("#.###", Common.getDecimalFormatSymbols()).format(purchase.getQuantity()));
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Looks the purchase up again by the bound position when clicked, rather than
                    // using the purchase passed to bind.
                    showPurchaseDetails(purchases.get(position));
                }
            });

        }
    }


    /**
     * Shows the purchase's line items in a bottom sheet, sized in landscape the same way as the
     * details sheet.
     */
    public void showItemsDialog(Purchase purchase) {


        LayoutInflater inflater = (LayoutInflater)
                context.getSystemService(Service.LAYOUT_INFLATER_SERVICE);

        @SuppressLint("InflateParams")
        View bottomSheetView = inflater.inflate(PurchaseLayouts.purchaseItemsSheet, null, false);

        com.google.android.material.bottomsheet.BottomSheetDialog dialog =
                new com.google.android.material.bottomsheet.BottomSheetDialog(context);
        dialog.setContentView(bottomSheetView);

        dialog.show();
        ImageView close = bottomSheetView.findViewById(ViewIds.closeButton);
        Resources resources = context.getResources();
        if (resources.getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
            FrameLayout bottomSheet = dialog.findViewById(BottomSheetIds.bottomSheet);
            BottomSheetBehavior.from(bottomSheet).setState(BottomSheetBehavior.STATE_EXPANDED);
            Configuration config = context.getResources().getConfiguration();
            if (config.orientation == Configuration.ORIENTATION_LANDSCAPE) {
                if (config.screenWidthDp > 450) {
                    float scale = Resources.getSystem().getDisplayMetrics().density;
                    int widthInPixels = (int) ((450 * scale) + 0.5f);
                    dialog.getWindow().setLayout(widthInPixels, ViewGroup.LayoutParams.MATCH_PARENT);
                }
            }
        }
        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        RecyclerView recyclerView = (RecyclerView) bottomSheetView.findViewById(ViewIds.itemsList);
        // A one-column grid lays the items out as a plain vertical list.
        RecyclerView.LayoutManager layoutManager = new GridLayoutManager(context, 1);
        // Line items come from purchase.getItems(), and the purchase itself is also passed to the
        // line adapter.
        PurchaseLineAdapter adapter = new PurchaseLineAdapter(context, purchase.getItems(), purchase);

        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setItemAnimator(new androidx.recyclerview.widget.DefaultItemAnimator());
        recyclerView.setAdapter(adapter);
        // Nested scrolling is turned off, so the list does not share its scrolling with the
        // enclosing bottom sheet.
        recyclerView.setNestedScrollingEnabled(false);

    }

    /**
     * Chooses day-first or month-first output from the stored setting; both patterns add a 12-hour
     * time with an AM/PM marker.
     */
    public final String getDateFormat() {
        if (isDayMonthYearFormat()) {
            return "dd MMM yyyy - h:mm a";
        } else {
            return "MMM dd yyyy - h:mm a";
        }

    }


}
