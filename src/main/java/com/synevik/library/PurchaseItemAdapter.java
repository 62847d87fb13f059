/*
 * Shows the items that can be added to a purchase in a RecyclerView. Each row has an image or a
 * tinted shape, a name and a nested grid of the item's variants. allItems holds every item and
 * filteredItems holds the rows on screen; filter and updateVariant both rebuild filteredItems from
 * allItems and then redraw. bindPurchaseItem fills a row from the item's selected variant and
 * looks up the already-purchased quantity in the host AddPurchaseActivity, so context must be that
 * activity.
 */
package com.synevik.library;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.eldevio.pos.common.helper.Common;
import com.eldevio.pos.common.helper.Constant;
import com.eldevio.pos.common.helper.LocalSave;
import com.eldevio.pos.common.model.FirestoreVariant;
import com.eldevio.pos.common.model.Items;
import com.eldevio.pos.purchase.activity.AddPurchaseActivity;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class PurchaseItemAdapter extends RecyclerView.Adapter<PurchaseItemAdapter.ItemViewHolder> {
    public Context context;
    /**
     * Holds its own copy of the list passed to the constructor. Later changes to that list don't
     * reach it, but the Items objects themselves are shared.
     */
    public List<Items> allItems = new ArrayList<>();
    public List<Items> filteredItems = new ArrayList<>();

    /**
     * Holds only the adapter of the row bound most recently, because onBindViewHolder replaces it
     * on every bind.
     */
    public PurchaseVariantAdapter variantAdapter;

    public PurchaseItemAdapter(Context context, List<Items> items) {
        this.context = context;
        allItems.addAll(items);
        filteredItems.addAll(allItems);
    }

    /**
     * Rebuilds filteredItems from allItems with a lowercase substring search. text must be
     * non-null.
     */
    public void filter(final String text) {
        final String lowerCaseQuery = text.toLowerCase();
        filteredItems.clear();

        if (lowerCaseQuery.length() == 0) {
            filteredItems.addAll(allItems);
        } else {
            for (int i = 0; i < allItems.size(); i++) {
                Items item = allItems.get(i);
                boolean variantMatched = false;
                List<FirestoreVariant> matched = new ArrayList<>();
                // A variant matches on its unit text, its MRP as text or its price as text. For
                // example, the query "12" matches a price of 12.5 because "12.5" contains "12".
                // The null check covers only the unit text, because && binds tighter than ||.
                for (FirestoreVariant variant : item.getPrice_unit()) {
                    if(variant.getUnitString() != null && variant.getUnitString().toLowerCase().contains(lowerCaseQuery) ||
                    ("" + variant.getMrp()).toLowerCase().contains(lowerCaseQuery) ||
                    ("" + variant.getPrice()).toLowerCase().contains(lowerCaseQuery)) {
                        matched.add(variant);
                        variantMatched = true;
                    }
                }

                // An item with at least one matching variant is kept whatever its name. Otherwise
                // it is kept only if it has a non-null name that contains the query.
                if(matched.size() == 0){
                    if(item.getName() != null && item.getName().toLowerCase().contains(lowerCaseQuery)) {
                        filteredItems.add(item);
                    }
                }else{
                    if(variantMatched) {
                        filteredItems.add(item);
                    }
                }
            }
        }
        notifyDataSetChanged();
    }

    @Override
    public PurchaseItemAdapter.ItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // inflate the layout file
        View v = LayoutInflater.from(parent.getContext()).inflate(
                PurchaseLayoutIds.purchase_item, parent, false);
        return new PurchaseItemAdapter.ItemViewHolder(v);
    }

    public static void onClickNoOp(View v) {
    }

    @Override
    public void onBindViewHolder(ItemViewHolder holder, int position) {
        // The first bind of an item with no selection picks its first variant, so price_unit must
        // not be empty.
        if(filteredItems.get(position).getSelected_list() == null){
            FirestoreVariant variant = filteredItems.get(position).getPrice_unit().get(0);
            filteredItems.get(position).setSelected_list(variant);
        }

        holder.nameText.setText(filteredItems.get(position).getName());

        String url = filteredItems.get(position).getItemImage();

        // A non-empty image URL shows the loaded image. Otherwise a shape drawable tinted with the
        // item's colour is shown in its place.
        if(url != null && !url.isEmpty()){
            holder.itemImage.setVisibility(View.VISIBLE);
            holder.placeholderImage.setVisibility(View.GONE);
            Glide.with(context).load(url).into(holder.itemImage);
        }else{
            holder.itemImage.setVisibility(View.GONE);
            holder.placeholderImage.setVisibility(View.VISIBLE);
            Glide.with(context).load(Constant.getShape(filteredItems.get(position).getShape())).into(holder.placeholderImage);
            holder.placeholderImage.setColorFilter(Constant.getColour(filteredItems.get(position).getColour(), context));
        }

        // Sets the row click to a no-op, so a recycled holder does not keep the previous item's
        // listener. bindPurchaseItem sets the real listener.
        holder.rootLayout.setOnClickListener(PurchaseItemAdapter::onClickNoOp);

        // Each bind builds a new variant adapter for this item and gives it this adapter and the
        // holder.
        variantAdapter = new PurchaseVariantAdapter(context, filteredItems.get(position), this, holder);
        holder.variantList.setAdapter(variantAdapter);

    }

    @Override
    public int getItemCount() {
        return filteredItems.size();
    }

    /**
     * Declared as an inner class rather than static so it can use the adapter's context for the
     * variant grid's layout manager.
     */
    public class ItemViewHolder extends RecyclerView.ViewHolder {
        public TextView priceText, nameText, quantityText, noteText, purchaseQuantityText;
        public RecyclerView variantList;
        public ImageView itemImage, placeholderImage;
        public RelativeLayout rootLayout;

        public ItemViewHolder(View itemView) {
            super(itemView);

            priceText = (TextView) itemView
                    .findViewById(PurchaseViewIds.price);
            nameText = (TextView) itemView
                    .findViewById(PurchaseViewIds.name);
            quantityText = itemView.findViewById(PurchaseViewIds.stock);
            variantList = itemView.findViewById(PurchaseViewIds.variant_list);
            variantList.setLayoutManager(new GridLayoutManager(context, 4));
            // Nested scrolling is off, so the inner grid moves with the outer list instead of
            // scrolling on its own.
            variantList.setNestedScrollingEnabled(false);
            variantList.setHasFixedSize(true);
            variantList.setItemViewCacheSize(10);
            variantList.setDrawingCacheEnabled(true);
            itemImage = itemView.findViewById(PurchaseViewIds.item_image);
            placeholderImage = itemView.findViewById(PurchaseViewIds.shape_image);
            noteText = itemView.findViewById(PurchaseViewIds.note);
            purchaseQuantityText = itemView.findViewById(PurchaseViewIds.purchase_quantity);
            rootLayout = itemView.findViewById(PurchaseViewIds.item_layout);
        }
    }

    /**
     * Fills the row from the item's selected variant, which must be non-null. item.getF() chooses
     * fractional stock with a "/1" price suffix; otherwise plain stock is shown.
     */
    public void bindPurchaseItem(ItemViewHolder holderItem, Items item) {
        FirestoreVariant variant = item.getSelected_list();
        // The price text is the saved currency prefix followed by the price formatted with the
        // number pattern from LocalSave. Both branches below set the price text again.
        holderItem.priceText.setText(LocalSave.getcurrency(context) + new DecimalFormat(LocalSave.getNumberSystem(context), Common.getDecimalFormatSymbols()).format(variant.getPrice()));
        if(variant.getNote() != null && !variant.getNote().isEmpty()){
            holderItem.noteText.setText(variant.getNote());
            holderItem.noteText.setVisibility(View.VISIBLE);
        }else{
            holderItem.noteText.setText("");
            holderItem.noteText.setVisibility(View.GONE);
        }
        if(item.getF()){
            //main price change
            holderItem.priceText.setText(LocalSave.getcurrency(context) + new DecimalFormat(LocalSave.getNumberSystem(context), Common.getDecimalFormatSymbols()).format(variant.getPrice()) + "/1");

            //stock
            if(variant.getU()) {
                // Fractional stock is formatted with "0.###" and US symbols, so 2.5 shows as "2.5"
                // and 3.0 as "3", with a dot separator in every locale.
                holderItem.quantityText.setText(new DecimalFormat("0.###", DecimalFormatSymbols.getInstance(Locale.US)).format(variant.getF()));
                // Stock strictly below getSa() is coloured as low. Stock equal to getSa() counts
                // as in stock.
                if((variant.getF()) < (variant.getSa())){
                    holderItem.quantityText.setTextColor(Constant.getColor(context, PurchaseColorIds.low_stock));
                }else {
                    holderItem.quantityText.setTextColor(Constant.getColor(context, PurchaseColorIds.in_stock));
                }
            }else{
                holderItem.quantityText.setText("");
            }

            //purchase stock
            if(((AddPurchaseActivity) context).prePurchaseMap.containsKey(item.getoId() + ":::" + item.getSelected_list().getId())) {
                // The purchased quantity always shows three decimals, so 2.5 appears as "2.500".
                holderItem.purchaseQuantityText.setText(new DecimalFormat("0.000", DecimalFormatSymbols.getInstance(Locale.US)).format((((AddPurchaseActivity) context).prePurchaseMap.get(item.getoId() + ":::" + item.getSelected_list().getId())).getF()));
            }else{
                holderItem.purchaseQuantityText.setText("");
            }

            //click
            holderItem.rootLayout.setOnClickListener(new View.OnClickListener() {
                // Reads the selected variant when the row is clicked, not when it is bound. The
                // dialog therefore opens on whatever variant is selected at that moment.
                @Override
                public void onClick(View v) {
                    ((AddPurchaseActivity) context).showVariantDialog(item, context, (cn3) PurchaseItemAdapter.this, item.getSelected_list());
                }
            });
        }else {
            //main price change
            holderItem.priceText.setText(LocalSave.getcurrency(context) + new DecimalFormat(LocalSave.getNumberSystem(context), Common.getDecimalFormatSymbols()).format(variant.getPrice()));

            //stock
            if (variant.getU()) {
                holderItem.quantityText.setText("" + variant.getS());
                if ((variant.getS()) < (variant.getSa())) {
                    holderItem.quantityText.setTextColor(Constant.getColor(context, PurchaseColorIds.low_stock));
                } else {
                    holderItem.quantityText.setTextColor(Constant.getColor(context, PurchaseColorIds.in_stock));
                }
            } else {
                holderItem.quantityText.setText("");
            }

            //purchase stock
            if (((AddPurchaseActivity) context).prePurchaseMap.containsKey(item.getoId() + ":::" + item.getSelected_list().getId())) {
                holderItem.purchaseQuantityText.setText("" + ((AddPurchaseActivity) context).prePurchaseMap.get(item.getoId() + ":::" + item.getSelected_list().getId()).getS());
            } else {
                holderItem.purchaseQuantityText.setText("");
            }

            //click
            holderItem.rootLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ((AddPurchaseActivity) context).showVariantDialog(item, context, (cn3) PurchaseItemAdapter.this, item.getSelected_list());
                }
            });
        }
    }

    /**
     * Applies an edited variant to every item whose oId equals oid, ignoring case. It then shows
     * all items again, which drops any active filter.
     */
    public void updateVariant(String oid, FirestoreVariant variant){
        //update allItems list
        filteredItems.clear();
        for(Items item : allItems){
            if(item.getoId().equalsIgnoreCase(oid)){
                for(int i = 0; i < item.getPrice_unit().size(); i++){
                    FirestoreVariant firestoreVariant = item.getPrice_unit().get(i);
                    if(firestoreVariant.getId().equalsIgnoreCase(variant.getId())){
                        // A variant flagged isNew is removed rather than replaced, and the first
                        // remaining variant becomes selected. If no variants are left, the
                        // selection is not changed.
                        if(firestoreVariant.isNew){
                            item.getPrice_unit().remove(i);
                            if(item.getPrice_unit().size() > 0){
                                item.setSelected_list(item.getPrice_unit().get(0));
                            }
                        }else{
                            // An existing variant is replaced at the same index and becomes the
                            // selected one.
                            item.getPrice_unit().set(i, variant);
                            item.setSelected_list(item.getPrice_unit().get(i));
                        }
                        // Stops after the first id match. Continuing after remove(i) would let the
                        // shifted indices move under the loop.
                        break;
                    }
                }
            }
        }
        //update filtered list
        filteredItems.addAll(allItems);
        notifyDataSetChanged();
    }
}
