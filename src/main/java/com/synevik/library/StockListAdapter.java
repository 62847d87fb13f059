/*
 * Fills one row layout, with name, detail and badge text, from a list of string keys. The mode is
 * chosen by listType: customer, topStocks, Expired Stock, Low Ingredient, or a final branch for
 * any other value. Most keys have the form "itemId__variantId". Names and prices come from a
 * Firestore document fetched through Reff and are written into the holder inside asynchronous
 * listeners. Counts come from the counts map or from StateValue.customersList and
 * StateValue.lowStock. Low Ingredient rows ignore keys and read StateValue.expiredIngredient by
 * position, and getItemCount counts that list for that mode. Taps open a customer through
 * StateValue.stateHomeBaseListener or start an inventory or item editor activity, with the ids as
 * extras.
 */
package com.synevik.library;

import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.eldevio.com.inventory.activity.InventoryMainActivity;
import com.eldevio.com.inventory.activity.ItemEditorActivity;
import com.eldevio.pos.common.helper.Common;
import com.eldevio.pos.common.helper.Constant;
import com.eldevio.pos.common.helper.LocalSave;
import com.eldevio.pos.common.helper.Reff;
import com.eldevio.pos.common.helper.StaffHelper;
import com.eldevio.pos.common.model.FirestoreVariant;
import com.eldevio.pos.common.model.Ingredient;
import com.eldevio.pos.common.model.Items;
import com.eldevio.pos.common.singleton.StateValue;

import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.firestore.Source;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public class StockListAdapter extends RecyclerView.Adapter<StockListAdapter.StockViewHolder> {

    // -------------------------- STATIC METHODS --------------------------

    public static List keysOf(StockListAdapter adapter) {
        // Returns the adapter's own list, not a copy. The other static accessors likewise pass
        // through fields and methods unchanged, letting the anonymous listeners reach them.
        return adapter.keys;
    }

    public static void reloadCustomerName(StockListAdapter adapter, StockViewHolder holder) {
        adapter.loadCustomerName(holder);
    }

    public static Context contextOf(StockListAdapter adapter) {
        return adapter.context;
    }

    public static Map countsOf(StockListAdapter adapter) {
        return adapter.counts;
    }

    public static String formatDateOf(StockListAdapter adapter, Calendar value) {
        return adapter.formatDate(value);
    }

    // --------------------------- CONSTRUCTORS ---------------------------
    public final String listType;
    /**
     * Keyed by the same strings as keys. topStocks reads it for the order count text and for the
     * revenue badge.
     */
    public final Map<String, Float> counts;
    /**
     * The constructor replaces this default with the caller's list, so positions in
     * onBindViewHolder index the caller's list directly.
     */
    public List<String> keys = new ArrayList<>();
    public final Context context;

    public StockListAdapter(String listType, List<String> keys, Context factory, Map<String, Float> stringFloatMap) {
        this.keys = keys;
        this.context = factory;
        this.listType = listType;
        this.counts = stringFloatMap;
    }

    // ------------------------ INTERFACE METHODS ------------------------


    // --------------------- Interface Adapter ---------------------

    @Override
    public StockViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View itemView = LayoutInflater.from(viewGroup.getContext())
                .inflate(StockLayouts.stockItem, viewGroup, false);
        return new StockViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(StockViewHolder stockViewHolder, int position) {
        // Hidden on every bind and shown again only by topStocks and the final branch, so a
        // recycled holder never carries a badge into the other modes.
        stockViewHolder.badgeView.setVisibility(View.GONE);
        // Matching is case-insensitive. Any listType other than the four named ones falls through
        // to the final branch.
        if (listType.equalsIgnoreCase("customer")) {
            Map<String, Float> orderCounts = StateValue.customersList;
            stockViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Opens the customer whose key was at the position captured when this row was
                    // bound.
                    StateValue.stateHomeBaseListener.openCustomer(StockListAdapter.this.keys.get(position));
                }
            });
            // Blanked until a lookup fills it, so a recycled row does not show another customer's
            // name in the meantime.
            stockViewHolder.nameView.setText("");
            if (orderCounts.containsKey(keys.get(position))) {
                String plural = "";
                // Counts are formatted with "#0", so they print as whole numbers, and any count
                // above 1 gets the "'s" suffix. Example: 3.0 prints "3 Order's" and 1.0 prints "1
                // Order".
                if (orderCounts.get(keys.get(position)) > 1.0) {
                    plural = "'s";
                }
                stockViewHolder.detailView.setText(
                        new DecimalFormat("#0", Common.getDecimalFormatSymbols())
                                .format(orderCounts.get(keys.get(position))) + " Order" + plural
                );
                stockViewHolder.detailView.setTextColor(Constant.getColor(context, StockColors.orderCount));
            } else {
                stockViewHolder.detailView.setText("");
            }
            // Captured so the cache callback can tell whether this holder still shows the same
            // customer when the result arrives.
            String boundKey = keys.get(position);
            // This first lookup uses Source.CACHE. A null result or a failure falls back to
            // loadCustomerName, which looks up again without that option.
            Reff.getBusinessCustomers(LocalSave.getSelectedBusinessId(context)).
                    S(keys.get(position))
                    .m(Source.CACHE)
                    .addOnSuccessListener(new OnSuccessListener<DocumentSnapshot>() {
                        @Override
                        public void onSuccess(DocumentSnapshot documentSnapshot) {
                            int current = stockViewHolder.getAdapterPosition();
                            // Drops the result if the holder has been recycled: it has no
                            // position, its position is past the end of keys, or a different key
                            // is now at that position. Example: a holder bound to key c1 and
                            // rebound to c9 before the lookup ends ignores c1's name.
                            if (current == RecyclerView.NO_POSITION || current >= keys.size() || !boundKey.equals(keys.get(current))) {
                                return;
                            }
                            if (documentSnapshot != null) {
                                // Shows the document's name when it is non-empty, and otherwise
                                // its oId field.
                                if (documentSnapshot.getString("name") != null && !documentSnapshot.getString("name").isEmpty()) {
                                    stockViewHolder.nameView.setText(documentSnapshot.getString("name"));
                                } else {
                                    stockViewHolder.nameView.setText(documentSnapshot.getString("oId"));
                                }
                            } else {
                                // A null snapshot retries through loadCustomerName, using the
                                // holder's current position.
                                loadCustomerName(stockViewHolder);
                            }
                        }
                    })
                    .addOnFailureListener(new OnFailureListener() {
                        @Override
                        public void onFailure(Exception e) {
                            loadCustomerName(stockViewHolder);
                        }
                    });
        } else if (listType.equalsIgnoreCase("topStocks")) {
            // The badge is shown but blanked until the item lookup can compute a price.
            stockViewHolder.badgeView.setVisibility(View.VISIBLE);
            stockViewHolder.badgeView.setText("");
            // a key is "itemId__variantId"; a third part is a name shown without a lookup
            String[] ids = keys.get(position).split("__");
            // Taps on three-part keys start nothing, because openInventoryEditor skips them.
            stockViewHolder.itemView.setOnClickListener(view -> openInventoryEditor(ids, view));
            if (counts.containsKey(keys.get(position))) {
                // A count of exactly 1 uses the singular "Time" and any other count uses "Times",
                // with up to three decimals from "#0.###". Example: 2.5 prints "2.5 Times got
                // ordered".
                if (counts.get(keys.get(position)) == 1.0f) {
                    stockViewHolder.detailView.setText(
                            new DecimalFormat("#0.###", Common.getDecimalFormatSymbols())
                                    .format(counts.get(keys.get(position)))
                                    + " Time got ordered");
                } else {
                    stockViewHolder.detailView.setText(
                            new DecimalFormat("#0.###", Common.getDecimalFormatSymbols())
                                    .format(counts.get(keys.get(position)))
                                    + " Times got ordered");
                }
                stockViewHolder.detailView.setTextColor(Constant.getColor(context, StockColors.orderCount));

            }
            // A three-part key names the row from ids[2] plus the unlisted suffix, with no lookup,
            // so its badge stays empty. Example: key "a__b__Tea" shows Tea, a dash, then the
            // suffix in parentheses.
            if (ids.length == 3) {
                stockViewHolder.nameView.setText(ids[2] + "- (" + context.getString(StockStrings.unlistedItemSuffix) + ")");

            } else {
                // Keys reaching this lookup need at least two parts, because the callback reads
                // ids[1].
                Reff.getBusinessItems(LocalSave.getSelectedBusinessId(context)).S(ids[0])
                        .m(Source.CACHE)
                        .addOnSuccessListener(new OnSuccessListener<DocumentSnapshot>() {
                            @Override
                            public void onSuccess(DocumentSnapshot documentSnapshot) {
                                if (documentSnapshot != null) {
                                    Items item = documentSnapshot.toObject(Items.class);
                                    // Nothing is written when the document does not map to Items
                                    // or has no variant list.
                                    if (item == null || item.getPrice_unit() == null) {
                                        return;
                                    }
                                    for (FirestoreVariant variant : item.getPrice_unit()) {
                                        // Variant ids are matched case-insensitively. If several
                                        // variants match, the text from the last one remains.
                                        if (ids[1].equalsIgnoreCase(variant.getId())) {
                                            String addon = "";
                                            // When item.getF() is true, the flagged suffix is
                                            // added in parentheses, but only to names that have a
                                            // unit string.
                                            if (item.getF()) {
                                                addon = " (" + contextOf(StockListAdapter.this).getString(StockStrings.flaggedItemSuffix) + ")";
                                            }
                                            if (StockListAdapter.countsOf(StockListAdapter.this).containsKey(keys.get(position))) {
                                                // The float count becomes a double through its
                                                // string form, so 0.1f becomes 0.1 rather than
                                                // 0.10000000149011612. The badge is the currency
                                                // plus count times variant price; for example, 3 ×
                                                // 12.5 gives 37.5 in the number-system pattern.
                                                double count = Double.parseDouble(counts.get(keys.get(position)) + "");
                                                stockViewHolder.badgeView.setText(LocalSave.getcurrency(contextOf(StockListAdapter.this)) + new DecimalFormat(LocalSave.getNumberSystem(contextOf(StockListAdapter.this)), Common.getDecimalFormatSymbols()).format(count * variant.getPrice()));
                                            }

                                            // Without a unit string, the name is followed by the
                                            // unit price in angle brackets. With one, it is
                                            // followed by the upper-cased unit and any flag
                                            // suffix.
                                            if (variant.getUnitString() == null || variant.getUnitString().isEmpty()) {
                                                stockViewHolder.nameView.setText(item.getName() + " <" + LocalSave.getcurrency(contextOf(StockListAdapter.this)) + new DecimalFormat(LocalSave.getNumberSystem(contextOf(StockListAdapter.this)), Common.getDecimalFormatSymbols()).format(variant.getPrice()) + ">");
                                            } else {
                                                stockViewHolder.nameView.setText(item.getName() + " " + variant.getUnitString() .toUpperCase()+ addon);
                                            }
                                        }
                                    }
                                } else {
                                    // A null snapshot and a failed lookup both show the not-found
                                    // text.
                                    stockViewHolder.nameView.setText(StockStrings.itemNotFound);
                                }
                            }
                        }).addOnFailureListener(new OnFailureListener() {
                    @Override
                    public void onFailure(Exception e) {
                        stockViewHolder.nameView.setText(StockStrings.itemNotFound);

                    }
                });
            }
        } else if (listType.equalsIgnoreCase("Expired Stock")) {
            // Taps on Expired Stock rows go through openItemEditor, which applies the staff edit
            // check.
            String[] ids = keys.get(position).split("__");
            stockViewHolder.itemView.setOnClickListener(view -> {
                openItemEditor(stockViewHolder, ids, view);
            });
            Reff.getBusinessItems(LocalSave.getSelectedBusinessId(context)).S(ids[0])
                    .m(Source.CACHE)
                    .addOnSuccessListener(new OnSuccessListener<DocumentSnapshot>() {
                        @Override
                        public void onSuccess(DocumentSnapshot documentSnapshot) {
                            if (documentSnapshot != null) {
                                Items item = documentSnapshot.toObject(Items.class);
                                if (item == null || item.getPrice_unit() == null) {
                                    return;
                                }
                                // One Calendar is reused for every matching variant;
                                // setTimeInMillis overwrites its whole time each time.
                                Calendar date = Calendar.getInstance();
                                for (FirestoreVariant fireStorePriceList : item.getPrice_unit()) {

                                    // Unlike topStocks, a key without a variant part is tolerated
                                    // here and simply matches nothing.
                                    if (ids.length > 1 && ids[1].equalsIgnoreCase(fireStorePriceList.getId())) {
                                        if (fireStorePriceList.getUnitString() == null || fireStorePriceList.getUnitString().isEmpty()) {
                                            stockViewHolder.nameView.setText(item.getName() + " <" + LocalSave.getcurrency(contextOf(StockListAdapter.this)) + new DecimalFormat(LocalSave.getNumberSystem(contextOf(StockListAdapter.this)), Common.getDecimalFormatSymbols()).format(fireStorePriceList.getPrice()) + ">");

                                        } else {
                                            stockViewHolder.nameView.setText(item.getName());
                                        }
                                        // The variant's expiry_date is read as epoch milliseconds
                                        // and shown with the pattern chosen by getDatePattern.
                                        date.setTimeInMillis(fireStorePriceList.getExpiry_date());
                                        stockViewHolder.detailView.setText(contextOf(StockListAdapter.this).getString(StockStrings.expiryLabel) + " = " + formatDate(date));
                                        stockViewHolder.detailView.setTextColor(Constant.getColor(contextOf(StockListAdapter.this), StockColors.expiryDate));

                                    }
                                }
                            }
                        }
                    });
        } else if (listType.equalsIgnoreCase("Low Ingredient")) {
            // Reads StateValue.expiredIngredient by position and ignores keys, which matches the
            // count getItemCount reports for this mode.
            Ingredient ingredient = StateValue.expiredIngredient.get(position);
            stockViewHolder.nameView.setText(ingredient.getName());
            // The detail shows the remaining-stock label, then "= ", then the raw stock value.
            String extra = context.getString(StockStrings.stockRemainingLabel) + "= " + ingredient.getStock_remaining();
            stockViewHolder.detailView.setText(extra);
        } else {
            // This branch handles low-stock rows. The badge shows the quantity from
            // StateValue.lowStock and the detail line shows the variant price.
            stockViewHolder.badgeView.setVisibility(View.VISIBLE);
            stockViewHolder.detailView.setTextColor(Constant.getColor(context, StockColors.lowStockPrice));
            String[] ids = keys.get(position).split("__");
            stockViewHolder.itemView.setOnClickListener(
                    view -> openItemEditorCopy(stockViewHolder, ids, view));
            Map<String, Float> lowStock = StateValue.lowStock;
            if (lowStock.containsKey(keys.get(position))) {
                // "#0.##" keeps at most two decimals, so 2.456 shows as 2.46. When the key has no
                // entry, the badge text is left unchanged.
                stockViewHolder.badgeView.setText(
                        (new DecimalFormat("#0.##", Common.getDecimalFormatSymbols()))
                                .format(lowStock.get((keys.get(position)))));
            }
            Reff.getBusinessItems(LocalSave.getSelectedBusinessId(context)).S(ids[0])
                    .m(Source.CACHE)
                    .addOnSuccessListener(new OnSuccessListener<DocumentSnapshot>() {
                        @Override
                        public void onSuccess(DocumentSnapshot documentSnapshot) {
                            if (documentSnapshot != null) {
                                Items item = documentSnapshot.toObject(Items.class);
                                // Any exception in the loop, such as a null item or a key without
                                // a variant part, is caught and passed to z82.a().d(e) instead of
                                // escaping the listener.
                                try {
                                    for (FirestoreVariant variant : item.getPrice_unit()) {
                                        if (ids[1].equalsIgnoreCase(variant.getId())) {
                                            String addon = "";
                                            if (item.getF()) {
                                                addon = " (" + contextOf(StockListAdapter.this).getString(StockStrings.flaggedItemSuffix) + ")";
                                            }
                                            if (variant.getUnitString() == null || variant.getUnitString().isEmpty()) {
                                                // Without a unit string, only the name and the flag
                                                // suffix are shown, separated by a space.
                                                stockViewHolder.nameView.setText(item.getName() + " " + addon);
                                            } else {
                                                stockViewHolder.nameView.setText(item.getName() + " " + variant.getUnitString().toUpperCase() + addon);
                                            }
                                            // The detail shows the unit price after the currency
                                            // symbol, in the number-system pattern.
                                            stockViewHolder.detailView.setText(LocalSave.getcurrency(contextOf(StockListAdapter.this)) + new DecimalFormat(LocalSave.getNumberSystem(contextOf(StockListAdapter.this)), Common.getDecimalFormatSymbols()).format(variant.getPrice()));
                                        }
                                    }
                                } catch (Exception e) {
                                    z82.a().d(e);
                                }
                            }
                        }
                    });

        }
    }

    @Override
    public int getItemCount() {
        // Low Ingredient rows come from StateValue.expiredIngredient, so that list's size is the
        // count. Every other mode counts keys.
        if (listType.equalsIgnoreCase("Low Stock")) {
            return keys.size();
        } else if (listType.equalsIgnoreCase("Low Ingredient")) {
            return StateValue.expiredIngredient.size();
        } else {
            return keys.size();
        }
    }

    /**
     * Starts InventoryMainActivity for keys that are not three parts long, passing ids[0] as id,
     * ids[1] as oid and add=true. Such keys must have at least two parts.
     */
    private void openInventoryEditor(String[] ids, View view) {
        {
            if (ids.length != 3) {
                Intent main = new Intent(context, InventoryMainActivity.class);
                main.putExtra("id", ids[0]);
                main.putExtra("oid", ids[1]);
                main.putExtra("add", true);
                main.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(main);
            }
        }
    }

    private void openItemEditor(StockViewHolder stockViewHolder, String[] ids, View view) {
        // The editor starts only when StaffHelper.checkCanEditItems returns false for this
        // context. oid is sent only when the key has a variant part.
        if (!StaffHelper.checkCanEditItems(stockViewHolder.itemView.getContext(), true)) {
            Intent editor = new Intent(context, ItemEditorActivity.class);
            editor.putExtra("id", ids[0]);
            if (ids.length > 1) {
                editor.putExtra("oid", ids[1]);
            }
            editor.putExtra("add", true);
            editor.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(editor);
        }
    }

    /**
     * Same steps as openItemEditor. The final branch of onBindViewHolder routes its taps here.
     */
    private void openItemEditorCopy(StockViewHolder stockViewHolder, String[] ids, View view) {
        if (!StaffHelper.checkCanEditItems(stockViewHolder.itemView.getContext(), true)) {
            Intent editor = new Intent(context, ItemEditorActivity.class);
            editor.putExtra("id", ids[0]);
            if (ids.length > 1) {
                editor.putExtra("oid", ids[1]);
            }
            editor.putExtra("add", true);
            editor.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(editor);
        }
    }

    public final String formatDate(Calendar date) {
        String DATE_FORMAT = getDatePattern();
        // Locale.US keeps month abbreviations in English whatever the device locale is.
        return new SimpleDateFormat(DATE_FORMAT, Locale.US).format(date.getTime());
    }

    public final Boolean isDayFirst() {
        // True only when the stored timestamp setting is exactly "dd-mm-yyyy". TextUtils.equals
        // treats a null setting as not equal, so that case falls back to month-first.
        if (TextUtils.equals(LocalSave.getTimestampSystem(context), "dd-mm-yyyy")) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Day-first gives "dd/MMM/yyyy" and anything else gives "MMM/dd/yyyy", both with slashes and a
     * short month name.
     */
    public final String getDatePattern() {
        if (isDayFirst()) {
            return "dd/MMM/yyyy";
        } else {
            return "MMM/dd/yyyy";
        }
    }

    public final void loadCustomerName(StockViewHolder stockViewHolder) {
        // Takes the key at the holder's current position when called, not a captured key, and
        // returns when the holder has no position.
        int position = stockViewHolder.getAdapterPosition();
        if (position == RecyclerView.NO_POSITION) {
            return;
        }
        Reff.getBusinessCustomers(LocalSave.getSelectedBusinessId(context))
                .S(keys.get(position))
                .l()
                .addOnSuccessListener(new OnSuccessListener<DocumentSnapshot>() {
                    @Override
                    public void onSuccess(DocumentSnapshot documentSnapshot) {
                        // Uses the same name-or-oId rule as the cache lookup. A null snapshot
                        // leaves the name blank.
                        if (documentSnapshot != null) {
                            if (documentSnapshot.getString("name") != null && !documentSnapshot.getString("name").isEmpty()) {
                                stockViewHolder.nameView.setText(documentSnapshot.getString("name"));
                            } else {
                                stockViewHolder.nameView.setText(documentSnapshot.getString("oId"));
                            }
                        }
                    }
                });
    }

    // -------------------------- INNER CLASSES --------------------------

    public class StockViewHolder extends RecyclerView.ViewHolder {
        public TextView nameView, detailView;
        public TextView badgeView;

        public StockViewHolder(View itemView) {
            super(itemView);
            this.nameView = (TextView) itemView.findViewById(StockIds.stockName);
            this.detailView = (TextView) itemView.findViewById(StockIds.stockDetail);
            this.badgeView = (TextView) itemView.findViewById(StockIds.stockBadge);

        }

    }


}
