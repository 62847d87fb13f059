package com.synevik.library;

import androidx.lifecycle.MutableLiveData;
import com.eldevio.pos.common.model.Sale;
import com.eldevio.pos.common.model.SaleCharge;
import com.eldevio.pos.common.model.SaleDiscount;
import com.eldevio.pos.common.model.SaleItemModifier;
import com.eldevio.pos.common.model.SaleState;
import com.eldevio.pos.common.model.SaleTax;

import java.util.List;

/**
 * The edited sale's store under the member names EditSaleActivity calls; each hands on to the
 * readable member of {@link SaleCartViewModel}. {@link EditedSaleViewModel} is what gets injected.
 */
public abstract class mt1 extends SaleCartViewModel {

    /** The sale's state as it was loaded, before this edit. */
    private SaleState initialState;

    /** The sale being edited. */
    public MutableLiveData<Sale> i() {
        return getSaleLiveData();
    }

    /** Starts editing the sale: keeps a copy of its state as loaded and publishes it. */
    public void C(Sale sale) {
        try {
            initialState = sale.state.clone();
        } catch (CloneNotSupportedException e) {
            throw new IllegalStateException(e);
        }
        getSaleLiveData().setValue(sale);
    }

    /** The state as loaded by {@link #C(Sale)}. */
    public SaleState B() {
        return initialState;
    }

    public void f() {
        disableRoundOff();
    }

    public void g() {
        enableRoundOff();
    }

    public void a(SaleCharge charge) {
        addCharge(charge);
    }

    public void b(SaleDiscount discount) {
        addDiscount(discount);
    }

    public void d(SaleTax tax) {
        addTax(tax);
    }

    public void l(String chargeId) {
        removeCharge(chargeId);
    }

    public void m(String discountId) {
        removeDiscount(discountId);
    }

    public void q(String taxId) {
        removeTax(taxId);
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
}
