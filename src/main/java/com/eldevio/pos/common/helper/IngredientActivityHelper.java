/*
 * Builds IngredientActivity records for one change to an ingredient's stock, made either by a sale
 * or by a manual edit. Both methods stamp the record with the ServerTimeService time, the device
 * clock, a new id from Reff.getNewId() and the user id taken from FirebaseAuth, and set stockAfter
 * to stockBefore + delta. Records are only built and returned, and nothing here stores them. The
 * methods differ when FirebaseAuth yields no user: the sale method returns null and the edit
 * method throws.
 */
package com.eldevio.pos.common.helper;

import com.google.firebase.auth.FirebaseAuth;
import com.synevik.library.ad2;
import kotlin.jvm.internal.Intrinsics;
import com.eldevio.pos.common.model.IngredientActivity;
import com.eldevio.pos.common.service.ServerTimeService;

public final class IngredientActivityHelper {
    private final ServerTimeService serverTimeService;
    /**
     * Intrinsics.checkNotNullParameter throws if serverTimeService is null, so the time source is
     * always present.
     */
    public IngredientActivityHelper(ServerTimeService serverTimeService) {
        Intrinsics.checkNotNullParameter(serverTimeService, "serverTimeService");
        this.serverTimeService = serverTimeService;
    }

    /**
     * delta is added as given, so a drop in stock must arrive negative: stockBefore 10 and delta
     * -2 give stockAfter 8. itemQty is only stored and takes no part in the calculation. All six
     * String arguments must be non-null.
     */
    public final IngredientActivity getIngredientActivityOnItemSale(String id, String itemName, String variantId, String itemId, String receiptUId, String receiptNumber, double stockBefore, double delta, double itemQty) {
        Intrinsics.checkNotNullParameter(id, "id");
        Intrinsics.checkNotNullParameter(itemName, "itemName");
        Intrinsics.checkNotNullParameter(variantId, "variantId");
        Intrinsics.checkNotNullParameter(itemId, "itemId");
        Intrinsics.checkNotNullParameter(receiptUId, "receiptUId");
        Intrinsics.checkNotNullParameter(receiptNumber, "receiptNumber");
        ad2 currentUser = FirebaseAuth.getInstance().i();
        // A missing user yields null here, so callers must check the result.
        if (currentUser == null) {
            return null;
        }
        IngredientActivity ingredientActivity = new IngredientActivity();
        // clientTs comes from serverTimeService, while deviceTs is the local clock, and the record
        // keeps both.
        ingredientActivity.setClientTs(this.serverTimeService.getTimeInMillis());
        ingredientActivity.setDeviceTs(System.currentTimeMillis());
        ingredientActivity.setDelta(delta);
        ingredientActivity.setIngId(id);
        // Each call takes a fresh id, so two calls with identical arguments give two distinct
        // records.
        String newId = Reff.getNewId();
        Intrinsics.checkNotNullExpressionValue(newId, "getNewId()");
        ingredientActivity.setId(newId);
        ingredientActivity.setSource("sales");
        ingredientActivity.setItemName(itemName);
        ingredientActivity.setStockBefore(stockBefore);
        ingredientActivity.setStockAfter(stockBefore + delta);
        String uid = currentUser.e2();
        Intrinsics.checkNotNullExpressionValue(uid, "currentUser.uid");
        ingredientActivity.setUserId(uid);
        ingredientActivity.setReceiptUId(receiptUId);
        ingredientActivity.setReceiptNumber(receiptNumber);
        ingredientActivity.setItemId(itemId);
        ingredientActivity.setVariantId(variantId);
        ingredientActivity.setItemQty(itemQty);
        return ingredientActivity;
    }

    /**
     * Records the source "manual" with a note that is not null-checked, and sets no receipt or
     * item fields. A missing user throws IllegalStateException.
     */
    public final IngredientActivity getIngredientActivityOnStockEdit(String id, double stockBefore, double delta, String note) {
        Intrinsics.checkNotNullParameter(id, "id");
        ad2 currentUser = FirebaseAuth.getInstance().i();
        if (currentUser == null) {
            throw new IllegalStateException("User has logged out".toString());
        }
        IngredientActivity saveIngredientActivity = new IngredientActivity();
        saveIngredientActivity.setClientTs(this.serverTimeService.getTimeInMillis());
        saveIngredientActivity.setDeviceTs(System.currentTimeMillis());
        saveIngredientActivity.setDelta(delta);
        saveIngredientActivity.setIngId(id);
        String newId = Reff.getNewId();
        Intrinsics.checkNotNullExpressionValue(newId, "getNewId()");
        saveIngredientActivity.setId(newId);
        saveIngredientActivity.setSource("manual");
        saveIngredientActivity.setStockBefore(stockBefore);
        saveIngredientActivity.setStockAfter(stockBefore + delta);
        saveIngredientActivity.setNote(note);
        String uid = currentUser.e2();
        Intrinsics.checkNotNullExpressionValue(uid, "currentUser.uid");
        saveIngredientActivity.setUserId(uid);
        return saveIngredientActivity;
    }

    public final ServerTimeService getServerTimeService() {
        return this.serverTimeService;
    }
}
