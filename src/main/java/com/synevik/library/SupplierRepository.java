/*
 * Reads a business's suppliers from Firestore and saves supplier data. loadSuppliers returns a
 * LiveData that follows the business's supplier query, ordered by "uAt" newest first, only while
 * it has active observers. Each snapshot pushes its documents into that LiveData one at a time and
 * sets the shared loading flag around the batch. saveSupplier merges a map into a business
 * document.
 */
package com.synevik.library;

import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.firestore.EventListener;
import com.google.firebase.firestore.FirebaseFirestoreException;
import com.google.firebase.firestore.ListenerRegistration;
import com.google.firebase.firestore.Query;
import com.google.firebase.firestore.QuerySnapshot;
import com.google.firebase.firestore.SetOptions;
import com.eldevio.pos.common.helper.Reff;
import com.eldevio.pos.common.model.Supplier;

import androidx.lifecycle.MutableLiveData;

import java.util.HashMap;

public class SupplierRepository {

    /**
     * One loading flag is shared by every list this repository returns.
     */
    public MutableLiveData<Boolean> loading = new MutableLiveData<>();

    public MutableLiveData<Supplier> loadSuppliers(String businessKey) {
        // The store is followed only while the list is observed, so a screen that is gone no
        // longer gets its suppliers and its listener is removed.
        MutableLiveData<Supplier> supplierList = new MutableLiveData<Supplier>() {

            private ListenerRegistration registration;

            @Override
            protected void onActive() {
                // A new listener is attached each time the list becomes active, and Firestore
                // delivers the current results first.
                registration = Reff.getBusinessSupplier(businessKey).orderBy("uAt", Query.Direction.DESCENDING).addSnapshotListener(new EventListener<QuerySnapshot>() {

                    @Override
                    public void onEvent(QuerySnapshot value, FirebaseFirestoreException error) {
                        if (error == null) {
                            loading.postValue(true);
                            // The LiveData holds one Supplier: setValue passes each document to
                            // active observers in turn, and the value left held is the last one,
                            // the oldest by uAt.
                            for (DocumentSnapshot doc : value) {
                                if (doc.exists()) {
                                    Supplier supplier = doc.toObject(Supplier.class);
                                    setValue(supplier);
                                }
                            }
                            // The flag goes true before the batch and false after it, and also
                            // false on error.
                            loading.postValue(false);
                        } else {
                            loading.postValue(false);
                        }
                    }
                });
            }

            @Override
            protected void onInactive() {
                // Removes the listener attached in onActive, so inactive lists get no updates.
                registration.remove();
            }
        };
        return supplierList;
    }

    public MutableLiveData<Boolean> getLoading() {
        return loading;
    }

    public void saveSupplier(String documentId, HashMap<String, Object> supplierHashMap){
        // With merge, fields missing from the map keep their stored values.
        Reff.business.document(documentId).set(supplierHashMap, SetOptions.merge());
    }
}
