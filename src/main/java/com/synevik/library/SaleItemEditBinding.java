/*
 * Holds direct references to the views of the cart line edit sheet, so callers can read and wire
 * them without repeated look-ups. inflate builds the layout and hands its root to the constructor,
 * which finds each view once by id. The binding has no data-binding variables, so the
 * ViewDataBinding base gets zero bindings and hasPendingBindings always answers false.
 */
package com.synevik.library;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.eldevio.pos.common.ui.CurrencyEditText;
import com.eldevio.pos.common.ui.NumberEditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of the sheet that edits one cart line (layout cart_item_sale_edit): quantity, discount, gift or free, price and modifiers.
 */
public class SaleItemEditBinding extends ViewDataBinding {

    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView labelText;

    @NonNull
    public final TextView taxText;

    /**
     * A NumberEditText from the app's common UI; increaseButton and decreaseButton are the plain
     * views paired with it by id.
     */
    @NonNull
    public final NumberEditText quantityField;

    @NonNull
    public final View increaseButton;

    @NonNull
    public final View decreaseButton;

    @NonNull
    public final View discountSection;

    /**
     * percentField and amountField are separate EditTexts for the two forms a line discount can
     * take.
     */
    @NonNull
    public final EditText percentField;

    @NonNull
    public final EditText amountField;

    @NonNull
    public final View clearPercentButton;

    @NonNull
    public final View giftFreeSection;

    /**
     * giftCheck and freeCheck are independent CheckBoxes; nothing in this binding makes them
     * exclusive of each other.
     */
    @NonNull
    public final CheckBox giftCheck;

    @NonNull
    public final CheckBox freeCheck;

    @NonNull
    public final View priceEditSection;

    /**
     * A CurrencyEditText, unlike the plain EditText discount fields.
     */
    @NonNull
    public final CurrencyEditText priceOverrideField;

    @NonNull
    public final View priceResetButton;

    @NonNull
    public final View modifiersHeader;

    /**
     * No adapter or layout manager is set here, so the caller must supply both before any modifier
     * row shows.
     */
    @NonNull
    public final RecyclerView modifiersList;

    @NonNull
    public final View removeButton;

    @NonNull
    public final View saveButton;

    public SaleItemEditBinding(@Nullable Object bindingComponent, @NonNull View root) {
        // A local field count of zero means the base class tracks no observable fields for this
        // binding.
        super(bindingComponent, root, 0);
        this.titleText = root.findViewById(com.elnevia.cjbem.pos.R.id.cart_edit_title);
        this.labelText = root.findViewById(com.elnevia.cjbem.pos.R.id.cart_edit_label);
        this.taxText = root.findViewById(com.elnevia.cjbem.pos.R.id.cart_edit_tax);
        this.quantityField = root.findViewById(com.elnevia.cjbem.pos.R.id.cart_edit_quantity);
        this.increaseButton = root.findViewById(com.elnevia.cjbem.pos.R.id.cart_edit_increase);
        this.decreaseButton = root.findViewById(com.elnevia.cjbem.pos.R.id.cart_edit_decrease);
        this.discountSection = root.findViewById(com.elnevia.cjbem.pos.R.id.cart_edit_discount_section);
        this.percentField = root.findViewById(com.elnevia.cjbem.pos.R.id.cart_edit_percent);
        this.amountField = root.findViewById(com.elnevia.cjbem.pos.R.id.cart_edit_amount);
        this.clearPercentButton = root.findViewById(com.elnevia.cjbem.pos.R.id.cart_edit_clear_percent);
        this.giftFreeSection = root.findViewById(com.elnevia.cjbem.pos.R.id.cart_edit_gift_free);
        this.giftCheck = root.findViewById(com.elnevia.cjbem.pos.R.id.cart_edit_gift);
        this.freeCheck = root.findViewById(com.elnevia.cjbem.pos.R.id.cart_edit_free);
        this.priceEditSection = root.findViewById(com.elnevia.cjbem.pos.R.id.cart_edit_price_section);
        this.priceOverrideField = root.findViewById(com.elnevia.cjbem.pos.R.id.cart_edit_price);
        this.priceResetButton = root.findViewById(com.elnevia.cjbem.pos.R.id.cart_edit_price_reset);
        this.modifiersHeader = root.findViewById(com.elnevia.cjbem.pos.R.id.cart_edit_modifiers_header);
        this.modifiersList = root.findViewById(com.elnevia.cjbem.pos.R.id.cart_edit_modifiers);
        this.removeButton = root.findViewById(com.elnevia.cjbem.pos.R.id.cart_edit_remove);
        this.saveButton = root.findViewById(com.elnevia.cjbem.pos.R.id.cart_edit_save);
    }

    /** Inflates layout cart_item_sale_edit and binds it. */
    @NonNull
    public static SaleItemEditBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflated with attachToParent false, so the parent only supplies layout params; the view
        // is attached solely by the addView below, and only when a parent exists.
        View root = inflater.inflate(com.elnevia.cjbem.pos.R.layout.cart_item_sale_edit, parent, false);
        if (attachToParent && parent != null) {
            parent.addView(root);
        }
        return new SaleItemEditBinding(null, root);
    }

    @Override
    public boolean hasPendingBindings() {
        // Nothing is ever scheduled for binding, so no work is ever pending.
        return false;
    }
}
