/*
 * Loads the selected business's customers from Firestore's local cache and hands them to callers
 * through a StateLiveData. fetchCustomers returns the live data at once and fills it later from
 * the query's success callback, converting each document to Customers.
 */
package com.synevik.library;

import com.google.android.gms.tasks.OnSuccessListener;
import android.content.Context;

import com.eldevio.pos.common.helper.LocalSave;
import com.eldevio.pos.common.helper.Reff;
import com.eldevio.pos.common.helper.StateLiveData;
import com.eldevio.pos.common.model.Customers;

import com.google.firebase.firestore.QuerySnapshot;
import com.google.firebase.firestore.Source;
import java.util.List;

public class CustomerRepository5 {

    public Context context;

    public CustomerRepository5(Context context) {
        this.context = context;
    }

    public String getSelectedBusinessId() {
        return LocalSave.getSelectedBusinessId(context);
    }

    /**
     * If no business is selected, the returned live data never receives a value, and it is only
     * posted to when the query succeeds with a non-null snapshot.
     */
    public StateLiveData<List<Customers>> fetchCustomers() {
        StateLiveData liveData = new StateLiveData<>();
        if (getSelectedBusinessId() != null) {
            // The query reads through Source.CACHE, with results ordered by due, smallest
            // first.
            Reff.getBusinessCustomers(getSelectedBusinessId()).P("due", 0).orderBy("due", com.google.firebase.firestore.Query.Direction.ASCENDING)
                    .get(Source.CACHE).addOnSuccessListener(new OnSuccessListener<QuerySnapshot>() {
                @Override
                public void onSuccess(QuerySnapshot snapshot) {
                    if (snapshot != null) {
                        liveData.postSuccess(snapshot.toObjects(Customers.class));
                    }
                }
            });
        }
        return liveData;
    }
}
