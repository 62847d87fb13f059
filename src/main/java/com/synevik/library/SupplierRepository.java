package com.synevik.library;

import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.firestore.EventListener;
import com.google.firebase.firestore.FirebaseFirestoreException;
import com.google.firebase.firestore.Query;
import com.google.firebase.firestore.QuerySnapshot;
import com.google.firebase.firestore.SetOptions;
import com.eldevio.pos.common.helper.Reff;
import com.eldevio.pos.common.model.Supplier;

import androidx.lifecycle.MutableLiveData;

import java.util.HashMap;

public class SupplierRepository {

    public MutableLiveData<Boolean> loading = new MutableLiveData<>();

    public MutableLiveData<Supplier> loadSuppliers(String businessKey) {
        MutableLiveData<Supplier> supplierList = new MutableLiveData<>();
        Reff.getBusinessSupplier(businessKey).orderBy("uAt", Query.Direction.DESCENDING).addSnapshotListener(new EventListener<QuerySnapshot>() {

            @Override
            public void onEvent(QuerySnapshot value, FirebaseFirestoreException error) {
                if (error == null) {
                    loading.postValue(true);
                    for (DocumentSnapshot doc : value) {
                        if (doc.exists()) {
                            Supplier supplier = doc.toObject(Supplier.class);
                            supplierList.setValue(supplier);
                        }
                    }
                    loading.postValue(false);
                } else {
                    loading.postValue(false);
                }
            }
        });
        return supplierList;
    }

    public MutableLiveData<Boolean> getLoading() {
        return loading;
    }

    public void saveSupplier(String documentId, HashMap<String, Object> supplierHashMap){
        Reff.business.document(documentId).set(supplierHashMap, SetOptions.merge());
    }
}
