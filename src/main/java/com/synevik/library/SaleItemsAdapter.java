/*
 * Shows one FirestoreVariant as a single quantity-entry row for the current Sale. getItemCount is
 * fixed at 1, and onBindViewHolder fills the price, unit and count text, reapplies colors, then
 * restores any quantity the sale already holds for this variant. setSale stores the sale and
 * rebinds the row. Edits in the fraction field flow through SaleItemsAdapter$onBindViewHolder$5,
 * which may cap the value against getF() before reporting it to the listener. FocusSelectListener
 * and SelectAllRunnable keep the cursor at the end of that field.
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

import androidx.appcompat.widget.AppCompatEditText;
import androidx.recyclerview.widget.RecyclerView;

import com.eldevio.pos.common.helper.Constant;
import com.eldevio.pos.common.model.FirestoreVariant;
import com.eldevio.pos.common.model.Sale;
import com.eldevio.pos.common.model.SaleItem;
import com.eldevio.pos.common.model.SaleState;
import com.eldevio.pos.common.ui.FractionEditText;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;

public final class SaleItemsAdapter extends RecyclerView.Adapter<SaleItemsAdapter.ViewHolder> {
    public final LocaleUtil localeUtil;
    public final Context context;
    public final FirestoreVariant variant;
    public final VariantListener listener;
    /**
     * Null until setSale is called; with no sale, binding leaves both quantity fields empty.
     */
    public Sale sale;

    /**
     * Unlike the other arguments, context is not checked for null. A null context later makes the
     * out-of-stock branch of onBindViewHolder throw at Intrinsics.checkNotNull, while
     * SelectAllRunnable simply skips its work.
     */
    public SaleItemsAdapter(Context context, FirestoreVariant variant, LocaleUtil localeUtil, VariantListener listener) {
        Intrinsics.checkNotNullParameter(variant, "variant");
        Intrinsics.checkNotNullParameter(localeUtil, "localeUtil");
        Intrinsics.checkNotNullParameter(listener, "listener");
        this.context = context;
        this.variant = variant;
        this.listener = listener;
        this.localeUtil = localeUtil;
    }

    /**
     * notifyDataSetChanged rebinds the single row, so the quantity fields are cleared and refilled
     * from the new sale; passing null leaves them empty.
     */
    public final void setSale(Sale sale2) {
        sale = sale2;
        notifyDataSetChanged();
    }

    /**
     * These static accessors give helper classes the adapter's fields; SelectAllRunnable reads
     * context through this one.
     */
    public static final Context access$getContext$p(SaleItemsAdapter adapter) {
        return adapter.context;
    }

    public static final VariantListener access$getListener$p(SaleItemsAdapter adapter) {
        return adapter.listener;
    }

    public static final LocaleUtil access$getLocaleUtil$p(SaleItemsAdapter adapter) {
        return adapter.localeUtil;
    }

    public static final FirestoreVariant access$getVariant$p(SaleItemsAdapter adapter) {
        return adapter.variant;
    }

    /**
     * The adapter always holds exactly one row, for the single variant, whatever the sale
     * contains.
     */
    @Override
    public int getItemCount() {
        return 1;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        // -1 is RecyclerView.NO_POSITION: a holder no longer tied to an adapter position is left
        // untouched.
        if (holder.getAdapterPosition() == -1) {
            return;
        }
        // Fraction-sold variants get " for 1" after the formatted price, so a price formatted as
        // 2.50 shows "2.50 for 1"; other variants show the formatted price alone.
        holder.getPriceView().setText(
                variant.getSoldInFraction() ? localeUtil.formatMoney(variant.getPrice(), new FormatStyle(true, true)) + " for 1" : localeUtil.formatMoney(variant.getPrice(), new FormatStyle(true, true)));
        CharSequence unitString = variant.getUnitString();
        // A non-empty unit is shown upper-cased, so "kg" becomes "KG", using the default locale; a
        // null or empty unit puts the formatted price in the unit view instead.
        if (unitString != null && unitString.length() != 0) {
            TextView unitView = holder.getUnitView();
            String unitString2 = variant.getUnitString();
            Intrinsics.checkNotNull(unitString2);
            String upperCase = unitString2.toUpperCase();
            Intrinsics.checkNotNullExpressionValue(upperCase, "this as java.lang.String).toUpperCase()");
            unitView.setText(upperCase);
        } else {
            holder.getUnitView().setText(localeUtil.formatMoney(variant.getPrice(), new FormatStyle(true, true)));
        }
        // With getU() false the count view is blanked. Otherwise getF() decides the text: at or
        // below zero it is the outOfStock string followed by the quantity in parentheses, and
        // above zero it is the quantity plus " Left", so a formatted quantity of 3 gives "3 Left".
        if (variant.getU()) {
            if (variant.getF() <= 0.0d) {
                TextView countView = holder.getCountView();
                Context context2 = context;
                Intrinsics.checkNotNull(context2);
                countView.setText(context2.getString(Strings.outOfStock) + " ( " + localeUtil.formatQuantity(variant.getF(), false) + " )");
            } else {
                holder.getCountView().setText(localeUtil.formatQuantity(variant.getF(), false) + " Left");
            }
        } else {
            holder.getCountView().setText("");
        }
        // Colors and backgrounds are set on every bind because RecyclerView may hand back a
        // recycled holder.
        holder.getRootLayout().setBackgroundResource(Colors.itemBackground);
        holder.getDecrementButton().setColorFilter(Constant.getColor(context, Colors.primaryText));
        holder.getIncrementButton().setColorFilter(Constant.getColor(context, Colors.primaryText));
        holder.getPriceView().setTextColor(Constant.getColor(context, Colors.primaryText));
        holder.getCountView().setTextColor(Constant.getColor(context, Colors.primaryText));
        holder.getUnitView().setTextColor(Constant.getColor(context, Colors.unitText));
        holder.getStockEditText().setBackgroundResource(Drawables.inputBackground);
        holder.getStockEditText().setTextColor(Constant.getColor(context, Colors.primaryText));
        holder.getStockEditText().setHintTextColor(Constant.getColor(context, Colors.hintText));
        holder.getFractionLayout().setBackgroundResource(Drawables.inputBackground);
        holder.getFractionEditText().setTextColor(Constant.getColor(context, Colors.primaryText));
        holder.getFractionEditText().setHintTextColor(Constant.getColor(context, Colors.hintText));
        // The focus listener is installed before requestFocus below, so a focus change caused by
        // that call already reaches it.
        holder.getFractionEditText().setOnFocusChangeListener(new FocusSelectListener(holder, this));
        holder.getFractionEditText().requestFocus();
        // 0 is View.VISIBLE; the count view is shown even when its text is empty.
        holder.getCountView().setVisibility(0);
        // Both inputs are reset first. If there is no sale, no sale state or no matching SaleItem,
        // they stay empty, which also clears values left in a reused holder.
        holder.getFractionEditText().setTextInternal("");
        holder.getStockEditText().setText("");
        Sale sale2 = sale;
        SaleItem saleItem = null;
        // The item is looked up by the variant's UId in the sale state; a null at any step skips
        // the restore.
        SaleState saleState = sale2 != null ? sale2.state : null;
        if (saleState != null) {
            saleItem = saleState.getItem(variant.getUId());
        }
        if (saleItem != null) {
            // A fractional quantity goes back into the fraction field, formatted with the default
            // NumberMode, and a whole quantity goes into the stock field. A quantity of zero or
            // less leaves the chosen field empty.
            if (saleItem.isQtyAFraction()) {
                if (saleItem.getQuantity() > 0.0d) {
                    holder.getFractionEditText().setTextInternal(localeUtil.formatAmount(saleItem.getQuantity(), NumberMode.Companion.defaultMode()));
                } else {
                    holder.getFractionEditText().setTextInternal("");
                }
            } else if (saleItem.getQuantity() > 0.0d) {
                // formatAmount$default is Kotlin's default-argument bridge: mask 2 makes the
                // second parameter take its default, so the null passed for it is not used.
                holder.getStockEditText().setText(LocaleUtil.formatAmount$default(localeUtil, saleItem.getQuantity(), null, 2, null));
            } else {
                holder.getStockEditText().setText("");
            }
        }
        // A new listener bound to this holder replaces the previous one on every bind, so edits
        // are reported for the holder currently shown.
        holder.getFractionEditText().setFractionValueListener(new SaleItemsAdapter$onBindViewHolder$5(this, holder));
    }

    /**
     * Receives value changes from the fraction field and forwards them, possibly reduced, to the
     * adapter's listener.
     */
    public static final class SaleItemsAdapter$onBindViewHolder$5 implements FractionEditText.FractionValueListener {
        final SaleItemsAdapter this$0;
        final ViewHolder holder;

        SaleItemsAdapter$onBindViewHolder$5(SaleItemsAdapter saleItemsAdapter, ViewHolder holder) {
            this.this$0 = saleItemsAdapter;
            this.holder = holder;
        }

        /**
         * Runs after the delay posted by onChanged. It writes the capped quantity into the field,
         * shows a long toast, then puts the cursor after the new text.
         */
        public static final void setFormattedValue(ViewHolder holder, SaleItemsAdapter saleItemsAdapter, Ref.DoubleRef doubleRef) {
            Intrinsics.checkNotNullParameter(holder, "$holder");
            Intrinsics.checkNotNullParameter(saleItemsAdapter, "this$0");
            Intrinsics.checkNotNullParameter(doubleRef, "$newValue");
            holder.getFractionEditText().setText(saleItemsAdapter.localeUtil.formatAmount(doubleRef.element, NumberMode.Companion.defaultMode()));
            Toast.makeText(saleItemsAdapter.context, Strings.stockLimitReached, 1).show();
            EditText fractionEditText = holder.getFractionEditText();
            CharSequence text = holder.getFractionEditText().getText();
            Intrinsics.checkNotNull(text);
            fractionEditText.setSelection(text.length());
        }

        @Override
        public void onChanged(double value) {
            // A Ref.DoubleRef holds the value so the lambda below can read the final, possibly
            // capped amount.
            Ref.DoubleRef doubleRef = new Ref.DoubleRef();
            doubleRef.element = value;
            // Tracked stock that cannot be oversold caps the entered quantity
            if (this.this$0.variant.getU() && this.this$0.variant.getC() && this.this$0.variant.getF() < value) {
                // For example, if getF() is 3 and 5 is entered, 3 is used, and with getF() at -2,
                // 0 is used. Entries at or below getF() pass unchanged, as do all entries when
                // getU() or getC() is false.
                if (this.this$0.variant.getF() > 0.0d) {
                    doubleRef.element = this.this$0.variant.getF();
                } else {
                    doubleRef.element = 0.0d;
                }
                // The field is rewritten 500 ms later, while the listener below receives the
                // capped value at once. For 5 against a getF() of 3, the listener gets 3
                // immediately and the field shows 3 afterwards.
                this.holder.getFractionEditText().postDelayed(() -> setFormattedValue(this.holder, this.this$0, doubleRef), 500L);
            }
            this.this$0.listener.onVariantQuantityChanged(this.this$0.variant, doubleRef.element);
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        // attachToRoot is false because RecyclerView attaches the row view itself; parent still
        // supplies the layout params.
        View view = LayoutInflater.from(parent.getContext()).inflate(Layouts.variantQuantityItem, parent, false);
        Intrinsics.checkNotNullExpressionValue(view, "itemView");
        return new ViewHolder(view);
    }

    /**
     * Looks up each view once, when the holder is created. A missing id fails at
     * checkNotNullExpressionValue and a view of another type fails at its cast, both at that
     * point.
     */
    public final class ViewHolder extends RecyclerView.ViewHolder {
        public TextView priceView;
        public TextView unitView;
        public TextView countView;
        public ImageView decrementButton;
        public ImageView incrementButton;
        public AppCompatEditText stockEditText;
        public FractionEditText fractionEditText;
        public ImageView selectedIcon;
        public RelativeLayout rootLayout;
        public RelativeLayout fractionLayout;

        public ViewHolder(View view) {
            super(view);
            Intrinsics.checkNotNullParameter(view, "view");
            View findViewById = view.findViewById(Ids.price);
            Intrinsics.checkNotNullExpressionValue(findViewById, "view.findViewById(R.id.price)");
            this.priceView = (TextView) findViewById;
            View findViewById2 = view.findViewById(Ids.unit);
            Intrinsics.checkNotNullExpressionValue(findViewById2, "view.findViewById(R.id.unit)");
            this.unitView = (TextView) findViewById2;
            View findViewById3 = view.findViewById(Ids.count);
            Intrinsics.checkNotNullExpressionValue(findViewById3, "view.findViewById(R.id.count)");
            this.countView = (TextView) findViewById3;
            View findViewById4 = view.findViewById(Ids.decrementQuantity);
            Intrinsics.checkNotNullExpressionValue(findViewById4, "view.findViewById(R.id.decrementQuantity)");
            this.decrementButton = (ImageView) findViewById4;
            View findViewById5 = view.findViewById(Ids.incrementQuantity);
            Intrinsics.checkNotNullExpressionValue(findViewById5, "view.findViewById(R.id.incrementQuantity)");
            this.incrementButton = (ImageView) findViewById5;
            View findViewById6 = view.findViewById(Ids.stock);
            Intrinsics.checkNotNullExpressionValue(findViewById6, "view.findViewById(R.id.stock)");
            this.stockEditText = (AppCompatEditText) findViewById6;
            View findViewById7 = view.findViewById(Ids.fraction);
            Intrinsics.checkNotNullExpressionValue(findViewById7, "view.findViewById(R.id.fraction)");
            this.fractionEditText = (FractionEditText) findViewById7;
            View findViewById8 = view.findViewById(Ids.selected);
            Intrinsics.checkNotNullExpressionValue(findViewById8, "view.findViewById(R.id.selected)");
            this.selectedIcon = (ImageView) findViewById8;
            View findViewById9 = view.findViewById(Ids.root);
            Intrinsics.checkNotNullExpressionValue(findViewById9, "view.findViewById(R.id.root)");
            this.rootLayout = (RelativeLayout) findViewById9;
            View findViewById10 = view.findViewById(Ids.fractionLayout);
            Intrinsics.checkNotNullExpressionValue(findViewById10, "view.findViewById(R.id.fractionLayout)");
            this.fractionLayout = (RelativeLayout) findViewById10;
        }

        public final TextView getCountView() {
            return this.countView;
        }

        public final ImageView getDecrementButton() {
            return this.decrementButton;
        }

        public final FractionEditText getFractionEditText() {
            return this.fractionEditText;
        }

        public final RelativeLayout getFractionLayout() {
            return this.fractionLayout;
        }

        public final ImageView getIncrementButton() {
            return this.incrementButton;
        }

        public final TextView getPriceView() {
            return this.priceView;
        }

        public final RelativeLayout getRootLayout() {
            return this.rootLayout;
        }

        public final AppCompatEditText getStockEditText() {
            return this.stockEditText;
        }

        public final TextView getUnitView() {
            return this.unitView;
        }
    }
}
