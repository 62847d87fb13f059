/*
 * a() is the entry point: under the object lock it makes sure a Firestore snapshot listener is
 * attached to the products of the business BusinessRepository currently holds, then returns the
 * current ProductsCache. Switching business removes the old listener and starts from an empty
 * cache until the first snapshot arrives. Each snapshot is turned into a fresh cache outside the
 * lock and swapped in under it, so a reader gets the old or the new cache whole. b() is the id map
 * of that cache.
 */
package com.synevik.library;

import android.util.Log;

import com.eldevio.pos.common.model.Business;
import com.eldevio.pos.core.helpers.FirestoreHelper;
import com.eldevio.pos.core.helpers.ResetHelper;
import com.eldevio.pos.core.models.Product;
import com.eldevio.pos.core.models.ProductsCache;

import com.google.firebase.firestore.DocumentSnapshot;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The selected business's products (its "items" collection), kept up to date by a snapshot
 * listener that is attached for the business the business repository holds, the first time the
 * products are asked for and again whenever that business changes.
 */
public class ProductRepository extends gi5 {

    public final BusinessRepository businessRepo;
    public final ResetHelper resetHelper;
    public final FirestoreHelper firestoreHelper;

    private ProductsCache cache = new ProductsCache();
    /**
     * The business the listener serves; set to null after a listener error, so the next a()
     * removes the old registration and attaches a new one.
     */
    private String listenedBusinessId;
    private com.google.firebase.firestore.ListenerRegistration registration;

    public ProductRepository(BusinessRepository businessRepo, ResetHelper resetHelper, FirestoreHelper firestoreHelper) {
        this.businessRepo = businessRepo;
        this.resetHelper = resetHelper;
        this.firestoreHelper = firestoreHelper;
    }

    @Override
    public synchronized ProductsCache a() {
        listenToSelectedBusiness();
        return cache;
    }

    @Override
    public Map<String, Product> b() {
        return a().getAllItemsMap();
    }

    private void listenToSelectedBusiness() {
        Business business = businessRepo.getBusiness().getValue();
        String businessId = business == null ? null : business.getoId();
        // No selected business, or the one already listened to: the current listener and cache are
        // kept.
        if (businessId == null || businessId.equals(listenedBusinessId)) {
            return;
        }
        if (registration != null) {
            registration.remove();
        }
        listenedBusinessId = businessId;
        // Emptied at once so the previous business's products are never returned for the new one.
        cache = new ProductsCache();
        registration = firestoreHelper.getProductsRef(businessId).addSnapshotListener((snapshot, error) -> {
            if (error != null || snapshot == null) {
                if (error != null) {
                    Log.w("ProductRepository", "Products listener failed", error);
                    // Clears the id only if no other business has been listened to since, so an
                    // error from an old listener cannot restart the current one.
                    synchronized (ProductRepository.this) {
                        if (businessId.equals(listenedBusinessId)) {
                            listenedBusinessId = null;
                        }
                    }
                }
                return;
            }
            List<Product> items = new ArrayList<>();
            Map<String, Product> byId = new LinkedHashMap<>();
            Map<String, List<Product>> byCategory = new LinkedHashMap<>();
            for (DocumentSnapshot document : snapshot.getDocuments()) {
                Product product = document.toObject(Product.class);
                if (product == null) {
                    continue;
                }
                // A product whose stored id is empty takes its document id, so it is keyed by that
                // id.
                if (product.getOId().isEmpty()) {
                    product.setOId(document.getId());
                }
                items.add(product);
                byId.put(product.getOId(), product);
                // Products without a category share the key ""; the LinkedHashMaps keep snapshot
                // order for categories and products.
                String categoryId = product.getCatId() == null ? "" : product.getCatId();
                List<Product> inCategory = byCategory.get(categoryId);
                if (inCategory == null) {
                    inCategory = new ArrayList<>();
                    byCategory.put(categoryId, inCategory);
                }
                inCategory.add(product);
            }
            // Swapping the reference under the same lock as a() means callers only ever see a
            // fully built cache.
            synchronized (ProductRepository.this) {
                ProductsCache loaded = new ProductsCache();
                loaded.setItems(items);
                loaded.setAllItemsMap(byId);
                loaded.setItemsByCategory(byCategory);
                cache = loaded;
            }
        });
    }
}
