/*
 * Loads a business's customers in pages of ten for a list screen. Each load returns a fresh
 * StateLiveData that gets either the customers or an error. A shared lastDocument holds the cursor
 * for the next page, or null when no more pages remain.
 */
package com.synevik.library;

import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import android.app.Application;

import androidx.lifecycle.MutableLiveData;
import com.eldevio.pos.common.helper.LocalSave;
import com.eldevio.pos.common.helper.Reff;
import com.eldevio.pos.common.helper.StateLiveData;
import com.eldevio.pos.common.model.Customers;

import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.firestore.QuerySnapshot;
import java.util.List;

/**
 * View model of the customer list (CustomersListFragment): the selected business's customers by
 * name, ten a page. B() gives the first page, C() the last customer read (null once a page comes
 * back short, so the list hides its "more" button), D(last) the page after it.
 */
public class a91 extends oc {

    public static final long PAGE_SIZE = 10L;

    /**
     * This value is shared by every load, so the most recent page to finish decides what it holds.
     */
    public MutableLiveData<DocumentSnapshot> lastDocument = new MutableLiveData<>();

    public a91(Application application) {
        super(application);
    }

    public String getBusinessId() {
        return LocalSave.getSelectedBusinessId(getApplication());
    }

    public StateLiveData<List<Customers>> B() {
        return loadPage(null);
    }

    public MutableLiveData<DocumentSnapshot> C() {
        return lastDocument;
    }

    public StateLiveData<List<Customers>> D(DocumentSnapshot last) {
        return loadPage(last);
    }

    public final StateLiveData<List<Customers>> loadPage(DocumentSnapshot last) {
        final StateLiveData<List<Customers>> liveData = new StateLiveData<>();
        // With no selected business, the returned live data never gets a value.
        if (getBusinessId() == null) {
            return liveData;
        }
        com.google.firebase.firestore.e query = Reff.getBusinessCustomers(getBusinessId()).w("name");
        if (last != null) {
            // Only later pages pass a snapshot here. The first page (B) passes null and skips this
            // step.
            query = query.C(last);
        }
        query.t(PAGE_SIZE).l().addOnSuccessListener(new OnSuccessListener<QuerySnapshot>() {
            @Override
            public void onSuccess(QuerySnapshot documentSnapshots) {
                // With 7 results, 7 is less than 10, so the cursor becomes null. If exactly 10
                // customers remain, the cursor is set, and the next load returns 0 and then clears
                // it.
                if (documentSnapshots.size() < PAGE_SIZE) {
                    lastDocument.postValue(null);
                } else {
                    // The last snapshot of a full page becomes the cursor to pass to D.
                    lastDocument.postValue((DocumentSnapshot) documentSnapshots.getDocuments().get(documentSnapshots.size() - 1));
                }
                // The cursor is posted before the customers, so observers of both get the newest
                // cursor along with the list.
                liveData.postSuccess(documentSnapshots.toObjects(Customers.class));
            }
        }).addOnFailureListener(new OnFailureListener() {
            @Override
            public void onFailure(Exception e) {
                // A failure leaves lastDocument as it was and posts the exception with its
                // message.
                liveData.postError(e, e.getMessage());
            }
        });
        return liveData;
    }
}
