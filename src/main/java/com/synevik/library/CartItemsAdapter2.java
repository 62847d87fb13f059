/*
 * Shows the cart lines of an order being edited in a RecyclerView, one row per CartItems entry.
 * addItem keeps the list sorted by title. onBindViewHolder builds each row's quantity, price,
 * discount and stock texts, looking up the variant in the shared StateValue.allItemsMap. A long
 * press removes a row, and a tap hands the row to EditItemClickListener, whose sheet listeners
 * write the pending quantity into integerQty or fractionQty and change items directly. Each
 * removal or save casts the context to SfOrderEditActivity and calls computeTotals with the
 * current list, so the adapter must be created with that activity.
 */
package com.synevik.library;

import android.content.Context;
import android.graphics.Paint;
import android.text.TextPaint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.eldevio.pos.common.helper.Constant;
import com.eldevio.pos.common.helper.LocalSave;
import com.eldevio.pos.common.model.ItemVariant;
import com.eldevio.pos.common.model.Items;
import com.eldevio.pos.common.model.storefront.CartItems;
import com.eldevio.pos.common.singleton.StateValue;
import com.eldevio.pos.storefront.activity.SfOrderEditActivity;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;

public class CartItemsAdapter2 extends RecyclerView.Adapter<CartItemsAdapter2.CartViewHolder> {

    /**
     * Public and changed in place by the edit-sheet listeners; adapter positions index straight
     * into it.
     */
    public List<CartItems> items = new ArrayList<>();

    public Context context;
    /**
     * Pending whole-number quantity while an edit sheet is open: seeded from the item, changed by
     * the +/- buttons and typing, and copied to the item on save.
     */
    public int integerQty = 0;
    public int quantityLimit = 0;
    /**
     * Same role as integerQty, for items sold in fractions.
     */
    public double fractionQty = 0d;
    public double totalAmount = 0d;

    public CartItemsAdapter2(Context context) {
        this.context = context;
    }

    public void addItem(CartItems item) {
        items.add(item);

        // The whole list is re-sorted on every add using String.compareTo on titles. The order is
        // case-sensitive, so "Zinc" comes before "apple", and every title must be non-null.
        Collections.sort(items, new Comparator() {
            public int compare(Object o1, Object o2) {
                CartItems p1 = (CartItems) o1;
                CartItems p2 = (CartItems) o2;
                return p1.getTitle().compareTo(p2.getTitle());
            }
        });
        // Full refresh, since sorting can move any row.
        notifyDataSetChanged();
    }

    public void clearItems() {
        items.clear();
        notifyDataSetChanged();
    }

    /**
     * Returns null when the item id is not in StateValue.allItemsMap; otherwise the variant lookup
     * is handed to Constant.getPricePerUnit2VarientConfigSingle.
     */
    public final ItemVariant findVariant(String itemId, String variantId) {
        if (StateValue.allItemsMap.containsKey(itemId)) {
            Items productItem = StateValue.allItemsMap.get(itemId);
            return Constant.getPricePerUnit2VarientConfigSingle(productItem,variantId);
        }
        return null;
    }

    @Override
    public void onBindViewHolder(final CartViewHolder holder, int pos) {

        // The last row has no divider below it.
        if (pos == items.size() - 1) {
            holder.divider.setVisibility(View.GONE);
        } else {
            holder.divider.setVisibility(View.VISIBLE);
        }

        final CartItems item = items.get(pos);

        ItemVariant itemVariant = findVariant(item.getItemId(),item.getVariantId());
        double price;
        // A special price of 0 means none is set, so the regular price is used; for example,
        // regular 10 with special 8 gives a price of 8.
        if (item.getPrice().getSpecial() == 0) {
            price = item.getPrice().getRegular();
        } else {
            price = item.getPrice().getSpecial();
        }

        if (item.getIsFraction()) {
            // US symbols keep the decimal point a dot in any locale, so qty 1.5 shows as "1.500 x
            // ".
            holder.quantityView.setText(new DecimalFormat("#0.000", new DecimalFormatSymbols(Locale.US)).format(item.getQty()) + " x ");
        } else {
            holder.quantityView.setText(Constant.getIntegerFromDouble(item.getQty())+" x ");
        }

        if (item.getInclTax()) {
            holder.taxView.setVisibility(View.VISIBLE);
        } else {
            holder.taxView.setVisibility(View.GONE);
        }


        // The discount is the per-unit saving times the quantity: regular 10, special 8 and qty 2
        // give 4, shown after "= -" in the stored number pattern.
        if (item.getPrice().getSpecial() > 0) {
            holder.discountView.setVisibility(View.VISIBLE);
            double discount = (item.getPrice().getRegular() - item.getPrice().getSpecial()) * item.getQty();

            String offerText = context.getString(StringRes3.discount)+" ";
            offerText = offerText + " = -" + LocalSave.getcurrency(context) +new DecimalFormat(LocalSave.getNumberSystem(context), new DecimalFormatSymbols(Locale.US))
                                .format(discount);

            holder.discountView.setText(offerText);
        } else {
            holder.discountView.setVisibility(View.GONE);
        }


        // Line total at the effective price: 8 x 2 gives 16 in the example above.
        holder.totalPriceView.setText(LocalSave.getcurrency(context) + " " + new DecimalFormat(LocalSave.getNumberSystem(context), new DecimalFormatSymbols(Locale.US))
                .format(price * item.getQty()));

        // The regular unit price is always shown, whether or not a special price applies.
        holder.regularPriceView.setText(LocalSave.getcurrency(context)+ new DecimalFormat(LocalSave.getNumberSystem(context), new DecimalFormatSymbols(Locale.US)).format(Double.parseDouble(item.getPrice().getRegular() + "")));

        if (item.getTitle() != null && !item.getTitle().toString().isEmpty()) {
            holder.titleView.setText(item.getTitle());
        } else {
            holder.titleView.setText("");
        }
        if (item.getTitle() != null && !item.getTitle().isEmpty()) {
            holder.titleView.setText(item.getTitle());
        } else {
            holder.titleView.setText("");
        }
        // The variant name goes after the title with one space, e.g. "Shirt Blue".
        if (item.getVariantName() != null && !item.getVariantName().isEmpty()) {
            String titletemp = holder.titleView.getText()+" "+item.getVariantName();
            holder.titleView.setText(titletemp);
        }

        // No variant means the item is missing from the shared map, so a warning-coloured "not
        // available" label is shown.
        if (itemVariant != null) {
            if (itemVariant.getSTrk()){
                holder.stockView.setVisibility(View.VISIBLE);

                // Only a negative stock counts as out of stock, so 0 shows as in stock. "0.#"
                // keeps at most one decimal, so 4.0 prints as "4".
                if (itemVariant.getStock() < 0) {
                    holder.stockView.setTextColor(Constant.getColor(context, ColorRes4.stock_warning));
                    holder.stockView.setText(context.getString(StringRes3.out_of_stock) + "(" + new DecimalFormat("0.#", new DecimalFormatSymbols(Locale.US)).format(itemVariant.getStock()) + ")");
                } else {
                    holder.stockView.setTextColor(Constant.getColor(context, ColorRes4.stock_normal));
                    holder.stockView.setText(new DecimalFormat("0.#", new DecimalFormatSymbols(Locale.US)).format(itemVariant.getStock()) + " " + context.getString(StringRes3.in_stock));
                }
            }else {
                holder.stockView.setVisibility(View.GONE);
            }
        } else {
            holder.stockView.setVisibility(View.VISIBLE);
            holder.stockView.setTextColor(Constant.getColor(context, ColorRes4.stock_warning));
            holder.stockView.setText(StringRes3.not_available);
        }

        holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                // -1 is RecyclerView.NO_POSITION: the row is no longer bound, so nothing is
                // removed. The position is read at press time because earlier removals shift rows.
                if (holder.getAdapterPosition() != -1) {
                    if (getContext(CartItemsAdapter2.this) != null) {
                        items.remove(holder.getAdapterPosition());
                        notifyDataSetChanged();
                        ((SfOrderEditActivity) getContext(CartItemsAdapter2.this)).computeTotals(items);
                    }
                }
                // Returning true consumes the long press.
                return true;
            }
        });

        holder.itemView.setOnClickListener(new EditItemClickListener(this,holder,item));
    }

    @Override
    public CartViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // Inflates with the parent for layout params but with attachToRoot false, since
        // RecyclerView attaches the row itself.
        View view = LayoutInflater.from(viewGroup.getContext())
                .inflate(LayoutRes2.cart_item, viewGroup, false);

        return new CartViewHolder(view);
    }

    /**
     * Static accessor the edit-sheet listeners use to reach the activity context.
     */
    public static Context getContext(CartItemsAdapter2 adapter) {
        return adapter.context;
    }

    public class CartViewHolder extends RecyclerView.ViewHolder {

        public TextView totalPriceView, regularPriceView, titleView, quantityView;
        public TextView stockView;
        public TextView taxView;
        public TextView discountView;
        public View divider;

        public CartViewHolder(View itemView) {
            super(itemView);
            totalPriceView = itemView.findViewById(ViewIds.total_price);
            regularPriceView = itemView.findViewById(ViewIds.regular_price);
            titleView = itemView.findViewById(ViewIds.item_title);
            quantityView = itemView.findViewById(ViewIds.quantity);
            divider = itemView.findViewById(ViewIds.divider);
            discountView = itemView.findViewById(ViewIds.discount);
            // The stock label is the view with id count.
            stockView = itemView.findViewById(ViewIds.count);
            taxView = itemView.findViewById(ViewIds.tax_included);

            // The minimum width fits "99 x" at the view's text size, so quantities of up to two
            // digits keep the columns aligned.
            Paint paint = new TextPaint();
            paint.setTextSize(quantityView.getTextSize());
            quantityView.setMinWidth((int)paint.measureText("99 x"));
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
