/*
 * Builds Firestore references for one business's data tree, rooted at the document
 * business/{businessId}. Every other getter reaches that root through getBusinessRef, either
 * directly or through another getter; for example getSaleRef("b1", "s1") goes through getSalesRef
 * to business/b1/sales/s1. The methods only build references from the instance held in db and
 * start no reads or writes. A missing document therefore shows up only when the caller uses the
 * reference.
 */
package com.eldevio.pos.core.helpers;

import com.google.firebase.firestore.DocumentReference;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.firestore.CollectionReference;
import com.synevik.library.Intrinsics;

public final class FirestoreHelper {

    /**
     * Taken once from FirebaseFirestore.getInstance(), the default app's instance, and shared by
     * every reference this object builds.
     */
    private final FirebaseFirestore db;

    /**
     * The constructor takes no arguments, so every helper built here looks up that same default
     * instance.
     */
    public FirestoreHelper() {
        FirebaseFirestore firestore = FirebaseFirestore.getInstance();
        Intrinsics.g(firestore, "getInstance()");
        this.db = firestore;
    }

    /**
     * The root of every path here: "b1" gives business/b1.
     */
    public final DocumentReference getBusinessRef(String businessId) {
        Intrinsics.h(businessId, "businessId");
        DocumentReference reference = this.db.collection("business").document(businessId);
        Intrinsics.g(reference, "db.collection(\"business\").document(businessId)");
        return reference;
    }

    /**
     * Gives business/{businessId}/users/{userId}, the users subcollection addressed through
     * getBusinessUsersRef.
     */
    public final DocumentReference getBusinessUserRef(String businessId, String userId) {
        Intrinsics.h(businessId, "businessId");
        Intrinsics.h(userId, "userId");
        DocumentReference reference = getBusinessUsersRef(businessId).document(userId);
        Intrinsics.g(reference, "getBusinessUsersRef(businessId).document(userId)");
        return reference;
    }

    public final CollectionReference getBusinessUsersRef(String businessId) {
        Intrinsics.h(businessId, "businessId");
        CollectionReference collection = getBusinessRef(businessId).collection("users");
        Intrinsics.g(collection, "getBusinessRef(businessId).collection(\"users\")");
        return collection;
    }

    /**
     * The collection name is singular, "category", and getCategoryRef indexes into this same
     * collection.
     */
    public final CollectionReference getCategoriesRef(String businessId) {
        Intrinsics.h(businessId, "businessId");
        CollectionReference collection = getBusinessRef(businessId).collection("category");
        Intrinsics.g(collection, "getBusinessRef(businessId).collection(\"category\")");
        return collection;
    }

    public final DocumentReference getCategoryRef(String businessId, String catId) {
        Intrinsics.h(businessId, "businessId");
        Intrinsics.h(catId, "catId");
        DocumentReference reference = getCategoriesRef(businessId).document(catId);
        Intrinsics.g(reference, "getCategoriesRef(businessId).document(catId)");
        return reference;
    }

    /**
     * Returns the whole expense collection under the business; nothing here narrows it by date, so
     * any date range has to come from the caller's query.
     */
    public final CollectionReference getExpensesByDatesRef(String businessId) {
        Intrinsics.h(businessId, "businessId");
        CollectionReference collection = getBusinessRef(businessId).collection("expense");
        Intrinsics.g(collection, "getBusinessRef(businessId).collection(\"expense\")");
        return collection;
    }

    /**
     * Nests three levels below the root: ("b1", "p1", "a1") gives
     * business/b1/items/p1/activity/a1.
     */
    public final DocumentReference getProductActivityRef(String businessId, String productId, String activityId) {
        Intrinsics.h(businessId, "businessId");
        Intrinsics.h(productId, "productId");
        Intrinsics.h(activityId, "activityId");
        DocumentReference reference = getProductRef(businessId, productId).collection("activity").document(activityId);
        Intrinsics.g(reference, "getProductRef(businessId…ty\").document(activityId)");
        return reference;
    }

    /**
     * ("b1", "p1") gives business/b1/items/p1; getProductActivityRef adds its activity
     * subcollection below this document.
     */
    public final DocumentReference getProductRef(String businessId, String productId) {
        Intrinsics.h(businessId, "businessId");
        Intrinsics.h(productId, "productId");
        DocumentReference reference = getProductsRef(businessId).document(productId);
        Intrinsics.g(reference, "getProductsRef(businessId).document(productId)");
        return reference;
    }

    /**
     * Products are stored in the collection named "items", which getProductRef and
     * getProductActivityRef both build on.
     */
    public final CollectionReference getProductsRef(String businessId) {
        Intrinsics.h(businessId, "businessId");
        CollectionReference collection = getBusinessRef(businessId).collection("items");
        Intrinsics.g(collection, "getBusinessRef(businessId).collection(\"items\")");
        return collection;
    }

    /**
     * Purchase items sit in their own collection beside purchases, not under a purchase document:
     * ("b1", "i1") gives business/b1/purchaseItems/i1.
     */
    public final DocumentReference getPurchaseItemRef(String businessId, String purchaseItemId) {
        Intrinsics.h(businessId, "businessId");
        Intrinsics.h(purchaseItemId, "purchaseItemId");
        DocumentReference reference = getBusinessRef(businessId).collection("purchaseItems").document(purchaseItemId);
        Intrinsics.g(reference, "getBusinessRef(businessI….document(purchaseItemId)");
        return reference;
    }

    /**
     * This is the same collection that getPurchaseItemRef indexes into, though each method builds
     * the "purchaseItems" path on its own.
     */
    public final CollectionReference getPurchaseItemsRef(String businessId) {
        Intrinsics.h(businessId, "businessId");
        CollectionReference collection = getBusinessRef(businessId).collection("purchaseItems");
        Intrinsics.g(collection, "getBusinessRef(businessI…llection(\"purchaseItems\")");
        return collection;
    }

    /**
     * Builds the purchases path directly from the root rather than through getPurchases; both name
     * the same collection, so a rename must change both strings.
     */
    public final DocumentReference getPurchaseRef(String businessId, String purchaseId) {
        Intrinsics.h(businessId, "businessId");
        Intrinsics.h(purchaseId, "purchaseId");
        DocumentReference reference = getBusinessRef(businessId).collection("purchases").document(purchaseId);
        Intrinsics.g(reference, "getBusinessRef(businessI…es\").document(purchaseId)");
        return reference;
    }

    public final CollectionReference getPurchases(String businessId) {
        Intrinsics.h(businessId, "businessId");
        CollectionReference collection = getBusinessRef(businessId).collection("purchases");
        Intrinsics.g(collection, "getBusinessRef(businessId).collection(\"purchases\")");
        return collection;
    }

    /**
     * Receipts and sales are separate collections under the business: ("b1", "r1") gives
     * business/b1/receipts/r1.
     */
    public final DocumentReference getReceiptRef(String businessId, String receiptId) {
        Intrinsics.h(businessId, "businessId");
        Intrinsics.h(receiptId, "receiptId");
        DocumentReference reference = getReceiptsRef(businessId).document(receiptId);
        Intrinsics.g(reference, "getReceiptsRef(businessId).document(receiptId)");
        return reference;
    }

    public final CollectionReference getReceiptsRef(String businessId) {
        Intrinsics.h(businessId, "businessId");
        CollectionReference collection = getBusinessRef(businessId).collection("receipts");
        Intrinsics.g(collection, "getBusinessRef(businessId).collection(\"receipts\")");
        return collection;
    }

    /**
     * Returns collection "a1" under the business as it is; like getExpensesByDatesRef, it applies
     * no date filter.
     */
    public final CollectionReference getSaleEventsByDatesRef(String businessId) {
        Intrinsics.h(businessId, "businessId");
        CollectionReference collection = getBusinessRef(businessId).collection("a1");
        Intrinsics.g(collection, "getBusinessRef(businessId).collection(\"a1\")");
        return collection;
    }

    public final DocumentReference getSaleRef(String businessId, String saleId) {
        Intrinsics.h(businessId, "businessId");
        Intrinsics.h(saleId, "saleId");
        DocumentReference reference = getSalesRef(businessId).document(saleId);
        Intrinsics.g(reference, "getSalesRef(businessId).document(saleId)");
        return reference;
    }

    /**
     * getSaleRef indexes into this collection, so a sale id resolves to
     * business/{businessId}/sales/{saleId}.
     */
    public final CollectionReference getSalesRef(String businessId) {
        Intrinsics.h(businessId, "businessId");
        CollectionReference collection = getBusinessRef(businessId).collection("sales");
        Intrinsics.g(collection, "getBusinessRef(businessId).collection(\"sales\")");
        return collection;
    }

    /**
     * Staff is a collection of its own, separate from the users collection that
     * getBusinessUsersRef returns.
     */
    public final CollectionReference getStaffRef(String businessId) {
        Intrinsics.h(businessId, "businessId");
        CollectionReference collection = getBusinessRef(businessId).collection("staff");
        Intrinsics.g(collection, "getBusinessRef(businessId).collection(\"staff\")");
        return collection;
    }

    /**
     * Returns collection "a2", distinct from the "a1" collection of getSaleEventsByDatesRef, again
     * without a date filter.
     */
    public final CollectionReference getStockEventsByDatesRef(String businessId) {
        Intrinsics.h(businessId, "businessId");
        CollectionReference collection = getBusinessRef(businessId).collection("a2");
        Intrinsics.g(collection, "getBusinessRef(businessId).collection(\"a2\")");
        return collection;
    }

    /**
     * Gives business/{businessId}/trash; like the other getters, it keeps no state between calls
     * and rebuilds the path from the root each time.
     */
    public final CollectionReference getTrashRef(String businessId) {
        Intrinsics.h(businessId, "businessId");
        CollectionReference collection = getBusinessRef(businessId).collection("trash");
        Intrinsics.g(collection, "getBusinessRef(businessId).collection(\"trash\")");
        return collection;
    }
}
