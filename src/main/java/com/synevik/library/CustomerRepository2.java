/*
 * Runs customer queries for the business chosen in local settings and hands each result back
 * through a new StateLiveData. Both query methods return their live data at once, and the
 * Firestore listener fills it in later. Each non-empty result also posts its last document into
 * the shared lastDocument field, which getLastDocument exposes. loadCustomers passes a snapshot
 * from the caller into the query chain, while searchCustomers does not. An exception thrown while
 * the query is being built is swallowed, so the returned live data never gets a value.
 */
package com.synevik.library;

import com.google.android.gms.tasks.OnSuccessListener;
import android.content.Context;

import androidx.lifecycle.MutableLiveData;
import com.eldevio.pos.common.helper.LocalSave;
import com.eldevio.pos.common.helper.Reff;
import com.eldevio.pos.common.helper.StateLiveData;
import com.eldevio.pos.common.model.Customers;

import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.firestore.QuerySnapshot;
import java.util.List;

public class CustomerRepository2 {

    public Context context;

    public CustomerRepository2(Context context) {
        this.context = context;
        // This is created before any query runs because both listeners post into it.
        lastDocument = new MutableLiveData<>();
    }

    public MutableLiveData<DocumentSnapshot> lastDocument;

    /**
     * The lastDocument parameter shadows the field, so the callback has to write the field through
     * CustomerRepository2.this.
     */
    public StateLiveData<List<Customers>> loadCustomers(String search, DocumentSnapshot lastDocument) {
        StateLiveData<List<Customers>> liveData = new StateLiveData<>();
        try {

            Reff.getBusinessCustomers(getBusinessId())
                    .M("s." + search, true)
                    .C(lastDocument).t(10L).l().addOnSuccessListener(new OnSuccessListener<QuerySnapshot>() {
                        @Override
                        public void onSuccess(QuerySnapshot documentSnapshots) {
                            // A null or empty result posts nothing, so observers get no update and
                            // the stored snapshot is kept.
                            if (documentSnapshots != null && !documentSnapshots.isEmpty()) {
                                // Index size() - 1 is the last document, for example 9 when the
                                // result holds 10 documents.
                                CustomerRepository2.this.lastDocument.postValue((DocumentSnapshot) documentSnapshots.getDocuments().get(documentSnapshots.size() - 1));
                                liveData.postSuccess(documentSnapshots.toObjects(Customers.class));
                            }
                        }
                    });

        } catch (Exception ignored) {

        }
        return liveData;
    }

    public StateLiveData<List<Customers>> searchCustomers(String search) {
        StateLiveData<List<Customers>> liveData = new StateLiveData<>();
        try {
            Reff.getBusinessCustomers(getBusinessId())
                    .M("s." + search, true).t(10L).l().addOnSuccessListener(new OnSuccessListener<QuerySnapshot>() {
                        @Override
                        public void onSuccess(QuerySnapshot documentSnapshots) {
                            if (documentSnapshots != null) {
                                if (!documentSnapshots.isEmpty()) {
                                    CustomerRepository2.this.lastDocument.postValue((DocumentSnapshot) documentSnapshots.getDocuments().get(documentSnapshots.size() - 1));
                                }
                                // Unlike loadCustomers, an empty result still posts an empty list
                                // as success, but it leaves lastDocument unchanged.
                                liveData.postSuccess(documentSnapshots.toObjects(Customers.class));
                            }

                        }
                    });

        } catch (Exception ignored) {

        }
        return liveData;
    }

    public String getBusinessId() {
        return LocalSave.getSelectedBusinessId(context);
    }

    public MutableLiveData<DocumentSnapshot> getLastDocument() {
        return lastDocument;
    }
}
