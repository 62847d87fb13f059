package com.synevik.library;

import androidx.lifecycle.MutableLiveData;
import com.eldevio.pos.common.model.Business;
import com.eldevio.pos.common.model.FirestoreVariant;
import com.eldevio.pos.common.model.Sale;
import com.eldevio.pos.common.model.SaleItemModifier;
import com.eldevio.pos.common.model.SalePayment;
import com.eldevio.pos.common.model.Items;
import com.eldevio.pos.common.model.SaleItem;
import com.eldevio.resto.core.model.CartQtyChangeEvent;
import com.eldevio.resto.core.model.TableOrder;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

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
    public MutableLiveData<Sale> getSaleLiveData() {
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

    /**
     * Makes an open table order the current sale: a new sale whose lines are the order's item
     * quantities (the sum of its counter events, kept in thousandths), with the order's modifiers,
     * table and customer. Items no longer on the menu are left out.
     */
    public void loadTableOrder(TableOrder order, Map<String, Items> itemsById) {
        clearSale();
        ensureSale();
        Sale sale = getSale().getValue();
        Map<String, Long> quantities = new LinkedHashMap<>();
        if (order.getPosEvents() != null) {
            for (CartQtyChangeEvent event : order.getPosEvents().values()) {
                Long current = quantities.get(event.getId());
                quantities.put(event.getId(), (current == null ? 0L : current) + event.getQtyMillis());
            }
        }
        for (Map.Entry<String, Long> entry : quantities.entrySet()) {
            if (entry.getValue() <= 0L) {
                continue;
            }
            FirestoreVariant variant = null;
            for (Items item : itemsById.values()) {
                if (item.price_unit == null) {
                    continue;
                }
                for (FirestoreVariant v : item.price_unit) {
                    if (entry.getKey().equals(v.getUId())) {
                        variant = v;
                    }
                }
            }
            if (variant == null) {
                continue;
            }
            SaleItem saleItem = SaleItem.Companion.from(variant);
            saleItem.setQuantity(entry.getValue() / 1000.0);
            saleItem.setTimeAdded(System.currentTimeMillis());
            sale.state.addSaleItem(saleItem);
            if (order.getModifiers() != null && order.getModifiers().get(entry.getKey()) != null) {
                sale.state.setItemModifiers(saleItem.getId(), order.getModifiers().get(entry.getKey()));
            }
        }
        sale.setTableOrderId(order.getId() == null ? "" : order.getId());
        if (order.getTable() != null) {
            sale.state.setTableId(order.getTable().getOId());
            sale.state.setTableName(order.getTable().getName());
        }
        sale.state.setCustomerName(order.getCustomerName());
        sale.state.setCustomerEmail(order.getCustomerEmail());
        sale.state.setCustomerAddress(order.getCustomerAddress());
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
