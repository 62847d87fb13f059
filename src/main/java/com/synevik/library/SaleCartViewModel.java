/*
 * Holds the cart logic for a sale whose current value lives in a LiveData supplied by a subclass.
 * Each mutator reads the Sale, changes sale.state in place, usually recomputes totals with
 * updateTotals, and sets the same object back so observers see the change. Quantity changes are
 * capped by remaining stock when the variant or item enforces it, and limitReachedEvent is posted
 * when a request is cut down. The three variant-based methods post the touched uid to
 * lastUpdatedItemId. Methods expect a non-null sale, so they must not be used after clearSale
 * until a new sale is set.
 */
package com.synevik.library;

import kotlin.collections.CollectionsKt;
import kotlin.text.StringsKt;
import androidx.lifecycle.MutableLiveData;
import com.eldevio.pos.common.model.Event;
import com.eldevio.pos.common.model.FirestoreVariant;
import com.eldevio.pos.common.model.Items;
import com.eldevio.pos.common.model.Sale;
import com.eldevio.pos.common.model.SaleCharge;
import com.eldevio.pos.common.model.SaleDiscount;
import com.eldevio.pos.common.model.SaleItem;
import com.eldevio.pos.common.model.SaleItemModifier;
import com.eldevio.pos.common.model.SaleNote;
import com.eldevio.pos.common.model.SalePayment;
import com.eldevio.pos.common.model.SaleTax;
import com.eldevio.pos.common.singleton.StateValue;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public abstract class SaleCartViewModel {

    /**
     * Receives the variant uid after addItemToSale, decrementItem and setVariantQuantity;
     * postValue allows any thread, and only the latest pending value reaches observers.
     */
    public final MutableLiveData<String> lastUpdatedItemId = new MutableLiveData<>();
    /**
     * Posted with true each time a requested quantity exceeds remaining stock and is cut down.
     */
    public final MutableLiveData<Event<Boolean>> limitReachedEvent = new MutableLiveData<>();

    /**
     * Source of the sale that every method reads and rewrites; LiveData requires setValue to run
     * on the main thread, so the mutators below must run there too.
     */
    public abstract MutableLiveData<Sale> getSaleLiveData();

    public final void setItemQuantity(String itemId, double quantity) {

        Sale sale = getSaleLiveData().getValue();

        assert sale != null;

        SaleItem item = sale.state.getItem(itemId);
        // An id not in the cart returns before any change or notification.
        if (item == null) {
            return;
        }

        // Stock limits come from the catalog variant when one matches the cart line's item and
        // variant ids; otherwise they come from the cart line's own tracking fields.
        FirestoreVariant variant = findVariant(item.getItemId(), item.getVariantId());

        int MAX_UNITS_ALLOWED = 0;
        double STOCK_LEFT = 0.0D;

        if (variant != null) {
            // The cap applies only when both getU and getC are true; fractional variants use getF
            // as remaining stock and unit variants use getS.
            MAX_UNITS_ALLOWED = variant.getU() && variant.getC() ? 1 : 0;
            STOCK_LEFT = variant.getSoldInFraction() ? variant.getF() : variant.getS();
        } else {
            MAX_UNITS_ALLOWED = item.isTrackStock() && item.getPreventNegativeStock() ? 1 : 0;
            STOCK_LEFT = item.getRemainingStock();
        }

        // Negative stock counts as zero, and an over-limit request drops to the whole units left:
        // stock 3.7 with quantity 5 posts the event and sets 3.0. A quantity of zero here is still
        // written to the line rather than removing it.
        if (MAX_UNITS_ALLOWED == 1) {
            STOCK_LEFT = STOCK_LEFT < 0D ? 0D : STOCK_LEFT;
            if (quantity > STOCK_LEFT) {
                limitReachedEvent.postValue(new Event<>(true));
                quantity = calculateQuantity(STOCK_LEFT);
            }
        }

        sale.state.updateSaleItemQuantity(itemId, quantity);
        sale.state.updateTotals();
        getSaleLiveData().setValue(sale);
    }

    public final void addCharge(SaleCharge charge) {
        Sale sale = getSaleLiveData().getValue();

        assert sale != null;

        sale.state.addCharge(charge);
        sale.state.updateTotals();
        getSaleLiveData().setValue(sale);
    }

    public final void addDiscount(SaleDiscount discount) {
        Sale sale = getSaleLiveData().getValue();

        assert sale != null;

        sale.state.addDiscount(discount);
        sale.state.updateTotals();
        getSaleLiveData().setValue(sale);
    }

    public final void addItemToSale(FirestoreVariant variant) {

        System.out.println("Item added to sale");

        Sale sale = getSaleLiveData().getValue();

        assert sale != null;

        // Fractional variants need an explicit amount through setVariantQuantity, so the one-unit
        // increment refuses them.
        if (variant.getSoldInFraction()) {
            throw new IllegalStateException("Quantity needs to be specified for items sold in fractions");
        }

        SaleItem item = sale.state.getItem(variant.getUId());
        double currentQuantity = item == null ? 0D : item.getQuantity();

        // The new quantity is the cart's current quantity plus one, starting from zero when the
        // variant is not yet in the cart.
        double quantity = currentQuantity + 1D;

        boolean MAX_UNITS_ALLOWED = variant.getU() && variant.getC();
        double STOCK_LEFT = 0.0D;

        if (MAX_UNITS_ALLOWED) {
            STOCK_LEFT = variant.getSoldInFraction() ? variant.getF() : variant.getS();
            STOCK_LEFT = STOCK_LEFT < 0D ? 0D : STOCK_LEFT;
            // With getS at 2 and 2 already in the cart, the request for 3 is capped back to 2 and
            // the event fires.
            if (quantity > STOCK_LEFT) {
                limitReachedEvent.postValue(new Event<>(true));
                quantity = calculateQuantity(STOCK_LEFT);
            }
        }

        // A cap down to zero adds nothing, yet totals are still recomputed and the uid is still
        // posted.
        if (quantity > 0D) {
            if (sale.state.hasItem(variant.getUId())) {
                sale.state.updateSaleItemQuantity(variant.getUId(), quantity);
            } else {
                // New lines are built from the variant and stamped with the current time, which
                // the time_added sort later orders by.
                SaleItem saleItem = SaleItem.Companion.from(variant);
                saleItem.setQuantity(quantity);
                saleItem.setTimeAdded(System.currentTimeMillis());
                sale.state.addSaleItem(saleItem);
            }
        }

        sale.state.updateTotals();
        getSaleLiveData().setValue(sale);

        lastUpdatedItemId.postValue(variant.getUId());
    }

    public final void addTax(SaleTax tax) {
        Sale sale = getSaleLiveData().getValue();

        sale.state.addTax(tax);
        sale.state.updateTotals();
        getSaleLiveData().setValue(sale);
    }

    public final void disableRoundOff() {
        Sale sale = getSaleLiveData().getValue();

        assert sale != null;

        sale.state.disableRoundOff();
        sale.state.updateTotals();
        getSaleLiveData().setValue(sale);
    }

    public final void enableRoundOff() {
        Sale sale = getSaleLiveData().getValue();

        assert sale != null;

        sale.state.enableRoundOff();
        sale.state.updateTotals();
        getSaleLiveData().setValue(sale);
    }

    /**
     * Looks up the catalog item in the shared StateValue.allItemsMap and scans all of its
     * variants. If several share the uid, the last one wins; null comes back when the item or the
     * variant is unknown.
     */
    public final FirestoreVariant findVariant(String itemId, String variantId) {

        Items item = StateValue.allItemsMap.get(itemId);
        FirestoreVariant variant = null;
        if (item != null) {
            for (FirestoreVariant v : item.price_unit) {
                if (Objects.equals(v.getUId(), variantId)) {
                    variant = v;
                }
            }
        }
        return variant;
    }

    public final void removeCharge(String chargeId) {
        Sale sale = getSaleLiveData().getValue();

        assert sale != null;

        sale.state.removeCharge(chargeId);
        sale.state.updateTotals();
        getSaleLiveData().setValue(sale);
    }

    public final void removeDiscount(String discountId) {
        Sale sale = getSaleLiveData().getValue();

        assert sale != null;

        sale.state.removeDiscount(discountId);
        sale.state.updateTotals();
        getSaleLiveData().setValue(sale);
    }

    public final void removeItem(String itemId) {
        Sale sale = getSaleLiveData().getValue();

        assert sale != null;

        sale.state.removeSaleItem(itemId);
        sale.state.updateTotals();
        getSaleLiveData().setValue(sale);
    }

    public final void resetItemDiscount(String itemId) {
        Sale sale = getSaleLiveData().getValue();

        assert sale != null;

        sale.state.resetItemDiscount(itemId);
        sale.state.updateTotals();
        getSaleLiveData().setValue(sale);
    }

    public final void decrementItem(FirestoreVariant variant) {
        Sale sale = getSaleLiveData().getValue();

        assert sale != null;

        if (variant.getSoldInFraction()) {
            throw new IllegalStateException("Quantity needs to be specified for items sold in fractions");
        }

        SaleItem saleItem = sale.state.getItem(variant.getUId());
        if (saleItem != null) {
            // A line at one or fewer units is removed outright instead of reaching zero or below;
            // larger quantities drop by exactly one, so 3 becomes 2.
            if (saleItem.getQuantity() <= 1D) {
                sale.state.removeSaleItem(variant.getUId());
            } else {
                double quantity = saleItem.getQuantity() - 1D;
                sale.state.updateSaleItemQuantity(variant.getUId(), quantity);
            }
        }

        // If the cart is empty after the change, the whole sale is cleared to null instead of an
        // empty sale being published. A variant not in the cart changes nothing but still reaches
        // this check.
        if (sale.state.isEmpty()) {
            clearSale();
        } else {
            sale.state.updateTotals();
            getSaleLiveData().setValue(sale);
        }

        lastUpdatedItemId.postValue(variant.getUId());
    }

    public final void removeTax(String taxId) {
        Sale sale = getSaleLiveData().getValue();

        assert sale != null;

        sale.state.removeTax(taxId);
        sale.state.updateTotals();
        getSaleLiveData().setValue(sale);
    }

    public final void sortItems(String sortBy) {
        Sale sale = getSaleLiveData().getValue();

        assert sale != null;

        // Both sorts replace the items with a new mutable list sorted stably, so equal titles or
        // times keep their previous order. Any other sortBy leaves the order alone but still
        // republishes. Totals are not recomputed here.
        if (sortBy.equals("name")) {
            // Sort by item name
            sale.state.setItems(
                    CollectionsKt.toMutableList(
                            CollectionsKt.sortedWith(sale.state.getItems(), new SaleItemTitleComparator<>())
                    )
            );
        } else if (sortBy.equals("time_added")) {
            // Sort by time added
            sale.state.setItems(
                    CollectionsKt.toMutableList(
                            CollectionsKt.sortedWith(sale.state.getItems(), new SaleItemTimeAddedComparator<>())
                    )
            );
        }

        getSaleLiveData().setValue(sale);
    }

    public final void setVariantQuantity(FirestoreVariant variant, double quantity) {

        Sale sale = getSaleLiveData().getValue();

        assert sale != null;

        // Whole-unit variants reject a fractional request: 2.5 % 1 is 0.5, so it throws, while 3.0
        // % 1 is 0 and passes.
        boolean ALLOWED_UNITS_SOLD_BY_UNIT = !variant.getSoldInFraction() && quantity % 1 != 0.0D;
        if (ALLOWED_UNITS_SOLD_BY_UNIT) {
            throw new IllegalStateException("Quantity cannot be fractional when item is sold in units");
        }

        boolean MAX_UNITS_ALLOWED = variant.getU() && variant.getC();
        double STOCK_LEFT = 0.0D;

        if (MAX_UNITS_ALLOWED) {
            STOCK_LEFT = variant.getSoldInFraction() ? variant.getF() : variant.getS();
            STOCK_LEFT = STOCK_LEFT < 0D ? 0D : STOCK_LEFT;
            if (quantity > STOCK_LEFT) {
                limitReachedEvent.postValue(new Event<>(true));
                quantity = calculateQuantity(STOCK_LEFT);
            }
        }

        // Only an exact zero, whether requested or produced by the stock cap, removes the line;
        // otherwise the line is updated or created as in addItemToSale.
        boolean REMOVE_ITEM = quantity == 0.0D;

        if (REMOVE_ITEM) {
            sale.state.removeSaleItem(variant.getUId());
        } else {
            if (sale.state.hasItem(variant.getUId())) {
                sale.state.updateSaleItemQuantity(variant.getUId(), quantity);
            } else {
                SaleItem saleItem = SaleItem.Companion.from(variant);
                saleItem.setQuantity(quantity);
                saleItem.setTimeAdded(System.currentTimeMillis());
                sale.state.addSaleItem(saleItem);
            }
        }

        sale.state.updateTotals();
        getSaleLiveData().setValue(sale);

        lastUpdatedItemId.postValue(variant.getUId());
    }

    public final void setItemAsFree(String itemId) {
        Sale sale = getSaleLiveData().getValue();

        assert sale != null;

        sale.state.setItemAsFree(itemId);
        sale.state.updateTotals();
        getSaleLiveData().setValue(sale);
    }

    public final void setItemAsGift(String itemId) {
        Sale sale = getSaleLiveData().getValue();

        assert sale != null;

        sale.state.setItemAsGift(itemId);
        sale.state.updateTotals();
        getSaleLiveData().setValue(sale);
    }

    public final void setItemDiscount(String itemId, boolean isPercentage, double value) {
        Sale sale = getSaleLiveData().getValue();

        assert sale != null;

        sale.state.setItemDiscount(itemId, isPercentage, value);
        sale.state.updateTotals();
        getSaleLiveData().setValue(sale);
    }

    public final void setItemModifiers(String itemId, List<SaleItemModifier> enabledModifiers) {
        Sale sale = getSaleLiveData().getValue();

        assert sale != null;

        sale.state.setItemModifiers(itemId, enabledModifiers);
        sale.state.updateTotals();
        getSaleLiveData().setValue(sale);
    }

    public final void setPayment(SalePayment payment) {
        Sale sale = getSaleLiveData().getValue();

        assert sale != null;

        // Existing payments are cleared first, so the sale ends with this single payment.
        sale.state.setPayments(new ArrayList<>());
        sale.state.addPayment(payment);
        sale.state.updateTotals();
        getSaleLiveData().setValue(sale);
    }

    public final void setNote(String note) {
        Sale sale = getSaleLiveData().getValue();

        assert sale != null;

        // Null or blank text clears every note; anything else becomes one note stamped with the
        // current client time. Totals are left untouched.
        if (note == null || StringsKt.isBlank(note)) {
            sale.state.setNotes(new ArrayList<>());
        } else {
            SaleNote saleNote = new SaleNote();
            saleNote.setValue(note);
            saleNote.setAddedClientTs(System.currentTimeMillis());
            sale.state.setSaleNote(saleNote);
        }

        getSaleLiveData().setValue(sale);
    }

    public final MutableLiveData<String> getItemUpdates() {
        return lastUpdatedItemId;
    }

    /**
     * Floors the remaining stock to whole units. The tiny addend keeps a value a hair under an
     * integer, such as 2.9999999999999996, from dropping to 2, while 3.7 still gives 3.
     */
    private static double calculateQuantity(double STOCK_LEFT) {
        return Math.floor(STOCK_LEFT + 0.000000000000001D);
    }

    public final void clearItemGiftOrFree(String itemId) {
        Sale sale = getSaleLiveData().getValue();

        assert sale != null;

        sale.state.clearItemGiftOrFree(itemId);
        sale.state.updateTotals();
        getSaleLiveData().setValue(sale);
    }

    /**
     * Sets the sale to null; decrementItem calls this when the last line goes, and every other
     * method asserts a non-null sale.
     */
    public final void clearSale() {
        getSaleLiveData().setValue(null);
    }

    public final MutableLiveData<Event<Boolean>> getLimitReachedEvent() {
        return limitReachedEvent;
    }
}
