package com.synevik.library;

import com.eldevio.pos.common.model.Business;
import com.eldevio.pos.common.model.FirestoreVariant;
import com.eldevio.pos.common.model.Sale;
import com.eldevio.pos.common.model.SaleItemModifier;
import com.eldevio.pos.common.model.SalePayment;

import java.util.List;

/**
 * The base of the counter's sale store ({@link SaleViewModel}): the cart operations under the
 * names the counter's screens call, handing on to {@link SaleCartViewModel}, which changes the
 * sale and publishes it. The subclass holds the sale and creates it ({@link #ensureSale()}).
 */
public abstract class BaseViewModel2 extends k21 {

    private Business business;

    public abstract ObservableValue<Sale> getSale();

    /** Creates the sale when there is none. */
    public abstract void ensureSale();

    @Override
    public em4<Sale> getSaleLiveData() {
        return getSale();
    }

    /** The business the sale is made for (the last one set). */
    public Business getBusiness() {
        return business;
    }

    @Override
    public void setBusiness(Business business) {
        this.business = business;
        ensureSale();
    }

    /** Shows a sale loaded from elsewhere (a parked sale) as the current one. */
    public void loadSale(Business business, Sale sale) {
        this.business = business;
        sale.state.updateTotals();
        getSale().setValue(sale);
    }

    public void addVariant(FirestoreVariant variant) {
        addItemToSale(variant);
    }

    public void removeVariant(FirestoreVariant variant) {
        decrementItem(variant);
    }

    public void updateItemQuantity(String itemId, double quantity) {
        setItemQuantity(itemId, quantity);
    }

    /** Sets the item's discount (a percentage or an amount). */
    public void deleteItem(String itemId, boolean isPercentage, double value) {
        setItemDiscount(itemId, isPercentage, value);
    }

    /** Takes the item's discount off. */
    public void clearItem(String itemId) {
        resetItemDiscount(itemId);
    }

    /** Marks the item as a gift. */
    public void selectItem(String itemId) {
        setItemAsGift(itemId);
    }

    /** Marks the item as free. */
    public void changeItemDiscount(String itemId) {
        setItemAsFree(itemId);
    }

    /** The item is neither a gift nor free any more. */
    public void changeAmount(String itemId) {
        clearItemGiftOrFree(itemId);
    }

    public void updateModifiers(String itemId, List<SaleItemModifier> enabledModifiers) {
        setItemModifiers(itemId, enabledModifiers);
    }

    public void addPayment(SalePayment payment) {
        setPayment(payment);
    }

    public void enableRounding() {
        enableRoundOff();
    }

    public void disableRounding() {
        disableRoundOff();
    }
}
