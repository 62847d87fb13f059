/*
 * Turns the difference between two sale states into a list of VariantStockTransaction records, one
 * per stock-tracked line whose quantity changed or which is gone. compareStateAndAddActivity first
 * refreshes each SaleItem's remaining stock from the Product map returned by the repository's b(),
 * looked up by item id and then variant id. It then compares quantities, matching lines by
 * SaleItem id. Lines sold in fractions go through getActivityFraction and the rest through
 * getActivityUnit. Both builders stamp the record with the current time, a value taken from the
 * FirebaseAuth instance, and the invoice id and number. The SaleItems of both states are changed
 * in place, since their remaining stock is overwritten.
 */
package com.eldevio.pos.core.helpers;

import com.google.firebase.auth.FirebaseAuth;
import com.synevik.library.ad2;
import com.synevik.library.gi5;
import kotlin.text.StringsKt;
import kotlin.jvm.internal.Intrinsics;
import com.google.firebase.Timestamp;
import com.eldevio.pos.core.models.Product;
import com.eldevio.pos.core.models.SaleItem;
import com.eldevio.pos.core.models.SaleState;
import com.eldevio.pos.core.models.VariantStockTransaction;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class StockTransactionHelper {

    /**
     * Read once per compareStateAndAddActivity call through b() to get the item-id to Product map;
     * it is never reassigned after construction.
     */
    private final gi5 productRepo;

    public StockTransactionHelper(gi5 productRepository) {
        // Throws at once on null, so every later b() call has a receiver.
        Intrinsics.checkNotNullParameter(productRepository, "productRepo");
        this.productRepo = productRepository;
    }

    /**
     * Builds a record for a fractional change: of and nf are stored as given, and cf is the signed
     * change. delta is cf times 1000, rounded to the nearest whole number, so cf 1.25 gives 1250
     * and cf -0.5 gives -500.
     */
    private final VariantStockTransaction getActivityFraction(double of, double nf, double cf,
                                                              String variantId, String action,
                                                              String itemId, String invoiceId,
                                                              String invoiceNumber) {
        // Fractional change stored in thousandths
        long delta = (long) Math.rint(cf * 1000);
        VariantStockTransaction activity = new VariantStockTransaction();
        activity.setItemId(itemId);
        activity.setId();
        activity.setNf(nf);
        activity.setOf(of);
        activity.setCf(cf);
        // checkNotNull throws if i() returns null, which aborts the whole compare so that no list
        // is returned.
        ad2 user = FirebaseAuth.getInstance().i();
        Intrinsics.checkNotNull(user);
        String bizId = user.e2();
        activity.setBy(bizId);
        activity.setD(Timestamp.now());
        // E is true on every record from both builders, while F is the flag that differs: true
        // here, false in getActivityUnit.
        activity.setE(true);
        activity.setF(true);
        activity.setI(invoiceId);
        activity.setB(invoiceNumber);
        activity.setDelta(delta);
        // The match ignores case; any other action, including null, sets Rm instead of A.
        if (StringsKt.equals(action, "add",true)) {
            activity.setA(true);
        } else {
            activity.setRm(true);
        }
        activity.setOId(variantId);
        return activity;
    }

    /**
     * Whole-unit counterpart of getActivityFraction: ou, nu and cu are stored as given, F is false
     * and no delta is set.
     */
    private final VariantStockTransaction getActivityUnit(int ou, int nu, int cu, String variantId, String action, String itemId, String invoiceId, String invoiceNumber) {
        VariantStockTransaction activity = new VariantStockTransaction();
        activity.setItemId(itemId);
        activity.setId();
        activity.setNu(nu);
        activity.setCu(cu);
        activity.setOu(ou);
        ad2 user = FirebaseAuth.getInstance().i();
        Intrinsics.checkNotNull(user);
        String bizId = user.e2();
        activity.setBy(bizId);
        activity.setD(Timestamp.now());
        activity.setE(true);
        activity.setF(false);
        activity.setI(invoiceId);
        activity.setB(invoiceNumber);
        if (StringsKt.equals(action, "add",true)) {
            activity.setA(true);
        } else {
            activity.setRm(true);
        }
        activity.setOId(variantId);
        return activity;
    }

    /**
     * Returns the records needed to move from prevState to currState; an empty list means no
     * tracked line changed. The four checks throw on null arguments before any state is touched.
     */
    public final List<VariantStockTransaction> compareStateAndAddActivity(SaleState prevState, SaleState currState, String invoiceId, String invoiceNumber) {
        Intrinsics.checkNotNullParameter(prevState, "prevState");
        Intrinsics.checkNotNullParameter(currState, "currState");
        Intrinsics.checkNotNullParameter(invoiceId, "invoiceId");
        Intrinsics.checkNotNullParameter(invoiceNumber, "invoiceNumber");

        List<VariantStockTransaction> variantActivityList = new ArrayList<>();
        Map<String, SaleItem> prevProducts = new LinkedHashMap<>();
        // Looked up by item id; lines with no entry keep whatever remaining stock they already
        // carry.
        Map<String, Product> activityMap = this.productRepo.b();

        // Pass one refreshes stock on every previous line, tracked or not, and indexes the lines
        // by SaleItem id; with duplicate ids the later line wins.
        for (SaleItem prevProduct : prevState.getItems()) {
            Product product = activityMap.get(prevProduct.getItemId());
            if (product != null) {
                if (product.isSoldInFraction()) {
                    // The stored value may be any object: it is read through toString and parsed
                    // with Double.valueOf, so a non-numeric entry throws NumberFormatException.
                    Object object = product.getFractions().get(prevProduct.getVariantId());
                    String stringValue = object != null ? object.toString() : null;
                    Double stock = stringValue != null ? Double.valueOf(stringValue) : prevProduct.getRemainingStock();
                    prevProduct.setRemainingStock(stock);
                }else {
                    Object object = product.getStocks().get(prevProduct.getVariantId());
                    String stringValue = object != null ? object.toString() : null;
                    Double stock = stringValue != null ? Double.valueOf(stringValue) : prevProduct.getRemainingStock();
                    // Only this branch turns a missing stock into 0.0; the fraction branch may
                    // leave it null.
                    prevProduct.setRemainingStock(stock != null ? stock : 0.0);
                }
            }
            prevProducts.put(prevProduct.getId(), prevProduct);
        }

        // Pass two handles lines present now; untracked lines are skipped before their stock is
        // refreshed.
        for (SaleItem currProduct : currState.getItems()) {
            if (!currProduct.isTrackStock())
                continue;
            Product product1 = activityMap.get(currProduct.getItemId());
            if (product1 != null) {
                if (product1.isSoldInFraction()) {
                    Object object1 = product1.getFractions().get(currProduct.getVariantId());
                    String stringValue = object1 != null ? object1.toString() : null;
                    Double stock = stringValue != null ? Double.valueOf(stringValue) : currProduct.getRemainingStock();
                    currProduct.setRemainingStock(stock);
                }else {
                    Object object1 = product1.getStocks().get(currProduct.getVariantId());
                    String stringValue = object1 != null ? object1.toString() : null;
                    Double stock = stringValue != null ? Double.valueOf(stringValue) : currProduct.getRemainingStock();
                    currProduct.setRemainingStock(stock);
                }
            }
            // The change is previous quantity minus current, so a positive value returns stock
            // (add) and a negative one takes it (remove). Example: stock 10, previous 2.5, current
            // 1.0 gives cf 1.5, nf 11.5 and add. A new line with quantity 3 has previous 0 and
            // gives cf -3 and remove.
            if (currProduct.isQtyAFraction()) {
                Double remainingStock = currProduct.getRemainingStock();
                double stock = remainingStock != null ? remainingStock : 0.0;
                SaleItem prevProduct = prevProducts.get(currProduct.getId());
                double prevQty = prevProduct != null ? prevProduct.getQuantity() : 0.0;
                double cf = prevQty - currProduct.getQuantity();
                // Exact double comparison: any difference, however small, yields a record.
                if (currProduct.getQuantity() != prevQty) {
                    variantActivityList.add(
                            getActivityFraction(stock,
                                    stock + cf,
                                    cf,
                                    currProduct.getVariantId(),
                                    cf > 0.0 ? "add" : "remove",
                                    currProduct.getItemId(),
                                    invoiceId,
                                    invoiceNumber
                            ));
                }
            }else {
                Double remainingStock = currProduct.getRemainingStock();
                // Stock and both quantities are cut to int by truncation, so 2.9 and 2.1 both
                // count as 2 and a change between them yields no record.
                int stock = remainingStock != null ? (int) remainingStock.doubleValue() : 0;
                SaleItem prevProduct = prevProducts.get(currProduct.getId());
                int prevQty = prevProduct != null ? (int) prevProduct.getQuantity() : 0;
                // Example: stock 7, previous 5, current 2 gives cu 3, nu 10 and add.
                int cu = prevQty - (int) currProduct.getQuantity();
                if ((int) currProduct.getQuantity() != prevQty) {
                    variantActivityList.add(
                            getActivityUnit(stock,
                                    stock + cu,
                                    cu,
                                    currProduct.getVariantId(),
                                    cu > 0 ? "add" : "remove",
                                    currProduct.getItemId(),
                                    invoiceId,
                                    invoiceNumber
                            ));


                }
            }
        }

        // Items no longer in the current state return their whole quantity
        for (SaleItem prevProduct : prevState.getItems()) {
            // Pass three looks for previous tracked lines whose id no current line has.
            if (!prevProduct.isTrackStock()) {
                continue;
            }
            Product product = activityMap.get(prevProduct.getItemId());
            if (product != null) {
                if (product.isSoldInFraction()) {
                    Object object = product.getFractions().get(prevProduct.getVariantId());
                    String stringValue = object != null ? object.toString() : null;
                    Double stock = stringValue != null ? Double.valueOf(stringValue) : prevProduct.getRemainingStock();
                    prevProduct.setRemainingStock(stock);
                }else {
                    Object object = product.getStocks().get(prevProduct.getVariantId());
                    String stringValue = object != null ? object.toString() : null;
                    Double stock = stringValue != null ? Double.valueOf(stringValue) : prevProduct.getRemainingStock();
                    prevProduct.setRemainingStock(stock);
                }
            }
            // Linear scan of the current items by id. A match breaks out with nothing recorded;
            // only running out of items leaves next null and records a return.
            Iterator<SaleItem> iterator = currState.getItems().iterator();
            while (true) {
                SaleItem next;
                if (iterator.hasNext()) {
                    next = iterator.next();
                    if (!Intrinsics.areEqual(next.getId(), prevProduct.getId())){
                        continue;
                    }
                } else {
                    next = null;
                }
                if (next == null) {
                    if (prevProduct.isQtyAFraction()) {
                        Double remainingStock = prevProduct.getRemainingStock();
                        double stock = remainingStock != null ? remainingStock : 0.0;
                        // The entry always exists, since pass one indexed every previous line;
                        // with duplicate ids it is the last one.
                        SaleItem prevProduct2 = prevProducts.get(prevProduct.getId());
                        double prevQty = prevProduct2 != null ? prevProduct2.getQuantity() : 0.0;
                        // cf is the whole previous quantity: previous 2.5 with stock 4 gives cf
                        // 2.5, nf 6.5 and add. Unlike pass two, a zero quantity still yields a
                        // record, with cf 0 and remove.
                        double cf = prevQty - 0.0;
                        variantActivityList.add(
                                getActivityFraction(
                                        stock,
                                        stock + cf,
                                        cf,
                                        prevProduct.getVariantId(),
                                        cf > 0.0 ? "add" : "remove",
                                        prevProduct.getItemId(),
                                        invoiceId,
                                        invoiceNumber
                                ));

                    } else {
                        Double remainingStock = prevProduct.getRemainingStock();
                        int stock = remainingStock != null ? (int) remainingStock.doubleValue() : 0;
                        // Unlike the fraction branch, the quantity is read straight from
                        // prevProduct and truncated, so 3.8 returns 3 units.
                        int prevQty = (int) prevProduct.getQuantity();
                        int cu = prevQty - 0;
                        variantActivityList.add(
                                getActivityUnit(
                                        stock,
                                        stock + cu,
                                        cu,
                                        prevProduct.getVariantId(),
                                        cu > 0 ? "add" : "remove",
                                        prevProduct.getItemId(),
                                        invoiceId,
                                        invoiceNumber));


                    }
                }
                // Reached both on a match and after recording a return, ending the scan for this
                // previous line.
                break;
            }
        }
        // Records from pass two come before those from pass three, each in list order.
        return variantActivityList;
    }

    /**
     * Exposes the same repository passed to the constructor.
     */
    public final gi5 getProductRepo() {
        return this.productRepo;
    }
}
