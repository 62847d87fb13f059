/*
 * Opens a bottom sheet for editing one cart line when its row is tapped. It finds the product in
 * StateValue.allItemsMap and does nothing if the product is absent. It then fills the title and
 * quantity field and seeds the adapter's integerQty or fractionQty from the item. Save, Remove,
 * the +/- buttons and the text watcher all receive this listener and reach the adapter, holder and
 * item through its public fields. The watcher is added after the field is filled, so seeding
 * bypasses it.
 */
package com.synevik.library;

import android.content.res.Configuration;
import android.content.res.Resources;
import android.text.InputType;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.eldevio.pos.common.helper.Constant;
import com.eldevio.pos.common.helper.StaffHelper;
import com.eldevio.pos.common.model.Items;
import com.eldevio.pos.common.model.storefront.CartItems;
import com.eldevio.pos.common.singleton.StateValue;
import com.eldevio.pos.storefront.activity.SfOrderEditActivity;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;

public class EditItemClickListener implements View.OnClickListener{
    @Override
    public void onClick(final View view) {
        Items product =null;
        // The row's current adapter position picks the line, not the position at bind time.
        if (StateValue.allItemsMap.containsKey(adapter.items.get(holder.getAdapterPosition()).getItemId())){
            product = (Items) StateValue.allItemsMap.get(adapter.items.get(holder.getAdapterPosition()).getItemId());
        }

        if (product == null){
            return;
        }

        // The cast requires the adapter's context to be SfOrderEditActivity, whose inflater builds
        // the sheet.
        final View sheetView = ((SfOrderEditActivity) CartItemsAdapter2.getContext(adapter)).getLayoutInflater().inflate(LayoutRes2.edit_cart_item_sheet, null);

        if (StaffHelper.checkCanGiveDiscount(CartItemsAdapter2.getContext(adapter), false)) {
            sheetView.findViewById(ViewIds.discount_label).setVisibility(View.GONE);
            sheetView.findViewById(ViewIds.discount_input).setVisibility(View.GONE);
        }

        final BottomSheetDialog mBottomSheetDialog = new BottomSheetDialog(CartItemsAdapter2.getContext(adapter));
        mBottomSheetDialog.setContentView(sheetView);
        mBottomSheetDialog.show();

        // In landscape the sheet opens fully expanded rather than peeking.
        if (CartItemsAdapter2.getContext(adapter).getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
            BottomSheetBehavior mBehavior = BottomSheetBehavior.from((FrameLayout) mBottomSheetDialog.findViewById(SheetIds.bottom_sheet));
            mBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);

            Configuration configuration = CartItemsAdapter2.getContext(adapter).getResources().getConfiguration();
            if (configuration.orientation == Configuration.ORIENTATION_LANDSCAPE ) {
                // Wide screens cap the sheet at 450dp: with density 2.0 the width is (int)(900 +
                // 0.5) = 900 px, the +0.5 rounding to the nearest pixel.
                if (configuration.screenWidthDp > 450) {
                    float dpi = Resources.getSystem().getDisplayMetrics().density;
                    int width = ((int) (450 * dpi + 0.5f));
                    mBottomSheetDialog.getWindow().setLayout(width, ViewGroup.LayoutParams.MATCH_PARENT);
                }
            }
        }

        // Title and variant are joined with " - "; a null title with a variant still gives " -
        // Blue".
        String t = "";
        if (item.getTitle() != null) {
            t = item.getTitle();
        }
        if (item.getVariantName() != null) {
            t = t + " - " + item.getVariantName();
        }

        ((TextView)sheetView.findViewById(ViewIds.sheet_title)).setText(t);

        ((EditText) sheetView.findViewById(ViewIds.count)).setSelection(((EditText) sheetView.findViewById(ViewIds.count)).getText().length());

        // Fraction items get a decimal keyboard and "#.000" text, e.g. 2.5 as "2.500" and 0.25 as
        // ".250"; whole-number items show the integer form.
        if (item.getIsFraction()) {
            ((EditText) sheetView.findViewById(ViewIds.count)).setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
            ((EditText) sheetView.findViewById(ViewIds.count))
                    .setText(new DecimalFormat("#.000", new DecimalFormatSymbols(Locale.US)).format(item.getQty()));

            adapter.fractionQty = item.getQty();
        } else {
            ((EditText) sheetView.findViewById(ViewIds.count)).setInputType(InputType.TYPE_CLASS_NUMBER);
            ((EditText) sheetView.findViewById(ViewIds.count)).setText("" + Constant.getIntegerFromDouble(item.getQty()));

            adapter.integerQty = Constant.getIntegerFromDouble(item.getQty());
        }
        ((EditText) sheetView.findViewById(ViewIds.count)).setSelection(((EditText) sheetView.findViewById(ViewIds.count)).getText().length());

        sheetView.findViewById(ViewIds.save).setOnClickListener(new SaveClickListener(this,mBottomSheetDialog));


        sheetView.findViewById(ViewIds.remove).setOnClickListener(new RemoveClickListener(this,mBottomSheetDialog));

        ((EditText) sheetView.findViewById(ViewIds.count)).addTextChangedListener(new QuantityTextWatcher(this,sheetView));

        sheetView.findViewById(ViewIds.increment).setOnClickListener( new IncrementClickListener(this,sheetView));

        sheetView.findViewById(ViewIds.decrement).setOnClickListener( new DecrementClickListener(this,sheetView));
    }

    /**
     * Shared with the sheet listeners, which read these fields directly.
     */
    public final CartItemsAdapter2 adapter;
    public final CartItemsAdapter2.CartViewHolder holder;
    public final CartItems item;
    public EditItemClickListener(CartItemsAdapter2 adapter, CartItemsAdapter2.CartViewHolder holder, CartItems item) {
        this.adapter = adapter;
        this.holder = holder;
        this.item = item;
    }
}
