package com.synevik.library;

import androidx.lifecycle.MutableLiveData;
import com.eldevio.pos.common.model.Business;
import com.eldevio.pos.common.model.FirestoreVariant;
import com.eldevio.pos.common.model.Sale;
import com.eldevio.pos.common.model.SaleItemModifier;
import com.eldevio.pos.common.model.SalePayment;

import java.util.List;

/**
 * The counter's sale store under the member names the obfuscated screens call (BarcodeActivity,
 * ChargeBaseFragment, StatusActivity); each hands on to the readable member of
 * {@link SaleCartViewModel}. {@link BaseViewModel2} / {@link SaleViewModel} are what gets injected.
 */
public abstract class k21 extends SaleCartViewModel {

    /** Sets the business the sale is made for, creating the sale when there is none. */
    public abstract void setBusiness(Business business);

    /** The current sale (null when the cart is empty). */
    public MutableLiveData<Sale> i() {
        return getSaleLiveData();
    }

    public void C(Business business) {
        setBusiness(business);
    }

    /** Adds one unit of the variant. */
    public void c(FirestoreVariant variant) {
        addItemToSale(variant);
    }

    /** Clears the sale. */
    public void e() {
        clearSale();
    }

    /** Removes one unit of the variant. */
    public void p(FirestoreVariant variant) {
        decrementItem(variant);
    }

    /** Sorts the sale's items ("name" or "time_added"). */
    public void r(String sortBy) {
        sortItems(sortBy);
    }

    public void s(FirestoreVariant variant, double quantity) {
        setVariantQuantity(variant, quantity);
    }

    public void u(String itemId) {
        removeItem(itemId);
    }

    public void A(String itemId, double quantity) {
        setItemQuantity(itemId, quantity);
    }

    public void v(String itemId, boolean isPercentage, double value) {
        setItemDiscount(itemId, isPercentage, value);
    }

    public void z(String itemId) {
        resetItemDiscount(itemId);
    }

    public void o(String itemId) {
        setItemAsGift(itemId);
    }

    public void n(String itemId) {
        setItemAsFree(itemId);
    }

    public void t(String itemId) {
        clearItemGiftOrFree(itemId);
    }

    public void w(String itemId, List<SaleItemModifier> enabledModifiers) {
        setItemModifiers(itemId, enabledModifiers);
    }

    public void x(SalePayment payment) {
        setPayment(payment);
    }

    public void y(String note) {
        setNote(note);
    }
}
