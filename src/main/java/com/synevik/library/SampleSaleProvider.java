/*
 * Supplies generated demo sales instead of stored ones. Each fetch builds 80 sales with the same
 * items, taxes, discounts, charge and payments, each with its own random past timestamp. It keeps
 * those whose timestamp lies in the requested range and passes them to the listener. Static fields
 * hold a filter mode and a default range from one day before class initialisation up to it; the
 * setters change these, but fetchSalesBetween uses only its own arguments.
 */
package com.synevik.library;

import kotlin.text.StringsKt;
import com.eldevio.pos.common.helper.Reff;
import com.eldevio.pos.common.model.Sale;
import com.eldevio.pos.common.model.SaleCharge;
import com.eldevio.pos.common.model.SaleItem;
import com.eldevio.pos.common.model.SaleItemDiscount;
import com.eldevio.pos.common.model.SaleItemTax;
import com.eldevio.pos.common.model.SalePayment;
import com.eldevio.pos.common.model.SaleState;

import java.util.ArrayList;
import java.util.Date;
import java.util.Random;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

import kotlin.collections.CollectionsKt;

public final class SampleSaleProvider {
    public static final SampleSaleProvider INSTANCE = new SampleSaleProvider();
    /**
     * Static, so a change made through the singleton is seen by every caller.
     */
    public static String filterMode = "all";
    public static long rangeStart;
    public static long rangeEnd;

    static {
        // 86400000 ms is 24 hours; the two Date calls are separate, so the range can be slightly
        // longer than a day.
        long oneDayMillis = 86400000;
        rangeStart = new Date().getTime() - oneDayMillis;
        rangeEnd = new Date().getTime();
    }

    public final long getRangeEnd() {
        return rangeEnd;
    }

    public final long getRangeStart() {
        return rangeStart;
    }

    public final void setFilterMode(String str) {
        // A null mode throws from the Kotlin check and is never stored.
        Intrinsics.checkNotNullParameter(str, "<set-?>");
        filterMode = str;
    }

    public final void setRangeEnd(long end) {
        rangeEnd = end;
    }

    public final void setRangeStart(long start) {
        rangeStart = start;
    }

    private SampleSaleProvider() {
    }

    /**
     * Runs on the calling thread: the callback gets the list, which may be empty, before this
     * method returns.
     */
    public final void fetchSalesBetween(long from, long to, SalesListener callback) {
        Intrinsics.checkNotNullParameter(callback, "callback");
        // Each element is a separate call, so every sale has fresh objects and its own random
        // timestamp.
        ArrayList<Sale> list = CollectionsKt.arrayListOf(new Sale[]{
                createSampleSale(), createSampleSale(), createSampleSale(), createSampleSale(), createSampleSale(),
                createSampleSale(), createSampleSale(), createSampleSale(), createSampleSale(), createSampleSale(),
                createSampleSale(), createSampleSale(), createSampleSale(), createSampleSale(), createSampleSale(),
                createSampleSale(), createSampleSale(), createSampleSale(), createSampleSale(), createSampleSale(),
                createSampleSale(), createSampleSale(), createSampleSale(), createSampleSale(), createSampleSale(),
                createSampleSale(), createSampleSale(), createSampleSale(), createSampleSale(), createSampleSale(),
                createSampleSale(), createSampleSale(), createSampleSale(), createSampleSale(), createSampleSale(),
                createSampleSale(), createSampleSale(), createSampleSale(), createSampleSale(), createSampleSale(),
                createSampleSale(), createSampleSale(), createSampleSale(), createSampleSale(), createSampleSale(),
                createSampleSale(), createSampleSale(), createSampleSale(), createSampleSale(), createSampleSale(),
                createSampleSale(), createSampleSale(), createSampleSale(), createSampleSale(), createSampleSale(),
                createSampleSale(), createSampleSale(), createSampleSale(), createSampleSale(), createSampleSale(),
                createSampleSale(), createSampleSale(), createSampleSale(), createSampleSale(), createSampleSale(),
                createSampleSale(), createSampleSale(), createSampleSale(), createSampleSale(), createSampleSale(),
                createSampleSale(), createSampleSale(), createSampleSale(), createSampleSale(), createSampleSale(),
                createSampleSale(), createSampleSale(), createSampleSale(), createSampleSale(), createSampleSale()});
        // Keep only the sales created inside the requested time range
        ArrayList<Sale> filtered = new ArrayList<>();
        for (Sale sale : list) {
            long createdClientTs = sale.state.getCreatedClientTs();
            // Both ends are inclusive; if from is later than to, no sale passes and the callback
            // gets an empty list.
            if (from <= createdClientTs && createdClientTs <= to) {
                filtered.add(sale);
            }
        }
        callback.onSalesLoaded(filtered);
    }

    public final Sale createSampleSale() {
        Sale sale = new Sale();
        SaleState state = new SaleState();
        state.setBill("");
        // A null display name throws here; otherwise the cashier name is that name with
        // surrounding whitespace trimmed.
        String userDisplayName = Reff.getUserDisplayName();
        Intrinsics.checkNotNullExpressionValue(userDisplayName, "getUserDisplayName()");
        state.setCashierName(StringsKt.trim(userDisplayName).toString());
        state.setCustomerName("Sample Customer");
        state.setCustomerPhoneCode("+01");
        state.setCustomerPhoneNumber("9999999999");
        state.setCustomerPhoneWithCode("");
        state.setCustomerAddress("123 Main Street, New York, NY");
        // The sale is 12 to 36 hours old: nextInt gives 0 to 86399999 ms, plus 43200000 ms (12 h).
        // For a range covering the last 24 hours, only sales 12 to 24 hours old pass, so about
        // half of the 80.
        state.setCreatedClientTs(new Date().getTime() - (new Random().nextInt(86400000) + 43200000));
        // Two line items, one unit of the first and six of the second, matching the total quantity
        // of 7 set below.
        SaleItem[] saleItems = new SaleItem[2];
        SaleItem saleItem1 = new SaleItem();
        saleItem1.setId("1");
        saleItem1.setItemName("Coco Cola");
        saleItem1.setVariantName("Regular");
        SaleItemTax[] itemTaxes = new SaleItemTax[1];
        SaleItemTax taxes = new SaleItemTax();
        // Every amount in this method is a literal; none is derived from rates, prices or
        // quantities, so changing one value does not update the related totals.
        taxes.setValue(10.0);
        taxes.setAmount(45.6);
        kotlin.Unit unit = Unit.INSTANCE;
        itemTaxes[0] = taxes;
        // arrayListOf builds a new mutable list from the one-element array.
        saleItem1.setTaxes(CollectionsKt.arrayListOf(itemTaxes));

        SaleItemDiscount[] discounts = new SaleItemDiscount[1];
        SaleItemDiscount discount = new SaleItemDiscount();
        discount.setPercentage(true);
        discount.setValue(5.0);
        discount.setAmount(24.0);
        discounts[0] = discount;
        saleItem1.setDiscounts(CollectionsKt.arrayListOf(discounts));

        saleItem1.setListPrice(0.0);
        saleItem1.setSellingPrice(1488.0);
        saleItem1.setQuantity(1.0);
        saleItem1.setBaseAmount(456.0);
        saleItem1.setItemAmount(472.0);
        saleItem1.setDiscountedAmount(448.0);
        saleItem1.setBaseSellingPrice(1000.0);
        saleItem1.setBaseCostPrice(742.5);
        saleItems[0] = saleItem1;
        SaleItem saleItem2 = new SaleItem();
        saleItem2.setId("2");
        saleItem2.setItemName("Lays Chips");
        saleItem2.setVariantName("Classic Salted");
        SaleItemTax[] taxes1 = new SaleItemTax[1];
        SaleItemTax itemTax = new SaleItemTax();
        itemTax.setValue(5.0);
        itemTax.setAmount(5.4);
        taxes1[0] = itemTax;
        saleItem2.setTaxes(CollectionsKt.arrayListOf(taxes1));

        SaleItemDiscount[] itemDiscounts = new SaleItemDiscount[1];
        SaleItemDiscount discount1 = new SaleItemDiscount();
        discount1.setPercentage(true);
        discount1.setValue(10.0);
        discount1.setAmount(12.0);
        itemDiscounts[0] = discount1;
        saleItem2.setDiscounts(CollectionsKt.arrayListOf(itemDiscounts));

        saleItem2.setListPrice(0.0);
        saleItem2.setSellingPrice(1600.0);
        saleItem2.setQuantity(6.0);
        saleItem2.setBaseAmount(103.6);
        saleItem2.setItemAmount(103.6);
        saleItem2.setDiscountedAmount(91.6);
        saleItem2.setBaseSellingPrice(1500.0);
        saleItem2.setBaseCostPrice(442.2);
        saleItems[1] = saleItem2;
        state.setItems(CollectionsKt.arrayListOf((SaleItem[]) saleItems));

        SaleCharge[] saleCharges = new SaleCharge[1];
        SaleCharge saleCharge = new SaleCharge();
        saleCharge.setPercentage(true);
        saleCharge.setValue(20.0);
        saleCharge.setAmount(200.0);
        saleCharges[0] = saleCharge;
        state.setCharges(CollectionsKt.arrayListOf(saleCharges));

        // Payments add up to 610.0 + 240.6 = 850.6, the total amount set below; only the cash
        // payment records a tendered amount, 700.0.
        SalePayment[] paymentMethods = new SalePayment[2];
        SalePayment payment1 = new SalePayment();
        payment1.setAmount(610.0);
        payment1.setTenderedAmount(700.0);
        payment1.setModeId("Cash");
        paymentMethods[0] = payment1;
        SalePayment payment2 = new SalePayment();
        payment2.setAmount(240.6);
        payment2.setModeId("Credit");
        paymentMethods[1] = payment2;
        state.setPayments(CollectionsKt.arrayListOf( paymentMethods));

        state.setTotalQuantity(7.0);
        state.setSubtotal(599.6);
        state.setTotalAmount(850.6);

        // The state is attached last, and each call returns a new Sale.
        sale.state = state;
        return sale;
    }
}
