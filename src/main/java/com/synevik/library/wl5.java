package com.synevik.library;

import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import android.app.Application;

import androidx.lifecycle.LiveData;

import androidx.lifecycle.MutableLiveData;
import com.eldevio.pos.common.helper.LocalSave;
import com.eldevio.pos.common.helper.Reff;
import com.eldevio.pos.common.model.Purchase;
import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.firestore.QuerySnapshot;

/**
 * View model of the purchase list (PurchaseActivity): the purchases of the selected business,
 * newest first, handed out one at a time, and whether they are still being read.
 */
public class wl5 extends oc {

    public final MutableLiveData<Boolean> loading = new MutableLiveData<>(true);

    public MutableLiveData<Purchase> purchases;

    public wl5(Application application) {
        super(application);
    }

    /** True until the purchases are read. */
    public LiveData<Boolean> B() {
        return loading;
    }

    /** Each purchase of the business, newest first. */
    public LiveData<Purchase> C() {
        if (purchases == null) {
            purchases = new MutableLiveData<>();
            String businessId = LocalSave.getSelectedBusinessId(getApplication());
            if (businessId == null) {
                loading.setValue(false);
                return purchases;
            }
            Reff.getBusinessPurchase(businessId).x("cAt", com.google.firebase.firestore.Query.Direction.DESCENDING)
                    .l().addOnSuccessListener(new OnSuccessListener<QuerySnapshot>() {
                        @Override
                        public void onSuccess(QuerySnapshot snapshots) {
                            final java.util.List<Purchase> read = new java.util.ArrayList<>();
                            if (snapshots != null) {
                                for (DocumentSnapshot document : snapshots.getDocuments()) {
                                    read.add(document.toObject(Purchase.class));
                                }
                            }
                            // on the main thread, one setValue each, so that every purchase
                            // reaches the list and not only the last
                            new android.os.Handler(android.os.Looper.getMainLooper()).post(() -> {
                                for (Purchase purchase : read) {
                                    purchases.setValue(purchase);
                                }
                                loading.setValue(false);
                            });
                        }
                    }).addOnFailureListener(new OnFailureListener() {
                        @Override
                        public void onFailure(Exception e) {
                            loading.postValue(false);
                        }
                    });
        }
        return purchases;
    }
}
