/*
 * Reads and writes one business's customer data through Reff chains, taking the business id and
 * stored settings from LocalSave with the Context given to the constructor. Each lookup returns an
 * ObservableValue or StateLiveData at once and fills it later from Task success or failure
 * listeners, so callers observe the result rather than wait for it. The paged dues and invoice
 * fetches share state with callers through dueCursor and invoiceCursor, which each successful page
 * updates from its last document. fetchDuesAfter and fetchInvoicesAfter take such a
 * DocumentSnapshot as their starting point. saveDueUpdate runs five Reff chains in a row and
 * attaches no listeners to any of them.
 */
package com.synevik.library;

import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import android.content.Context;
import android.util.Log;

import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.firestore.FieldValue;
import com.google.firebase.firestore.Query;
import com.eldevio.pos.common.helper.LocalSave;
import com.eldevio.pos.common.helper.Reff;
import com.eldevio.pos.common.helper.StateLiveData;
import com.eldevio.pos.common.model.Customers;
import com.eldevio.pos.common.model.DueDelta;
import com.eldevio.pos.common.model.DueT;
import com.eldevio.pos.common.model.DueTV3;
import com.eldevio.pos.common.model.Invoice;

import com.google.firebase.firestore.QuerySnapshot;
import com.google.firebase.firestore.Source;
import java.util.ArrayList;
import java.util.List;

public class CustomerRepository4 {
    public Context context;
    /**
     * Both are created once in the constructor and reused. dueCursor keeps its last value across
     * empty pages, while invoiceCursor is set to null after any invoice page holding fewer than
     * three documents.
     */
    public ObservableValue<DocumentSnapshot> dueCursor, invoiceCursor;

    public ObservableValue<DocumentSnapshot> getDueCursor() {
        return dueCursor;
    }

    public ObservableValue<DocumentSnapshot> getInvoiceCursor() {
        return invoiceCursor;
    }

    public CustomerRepository4(Context context) {
        this.context = context;
        dueCursor = new ObservableValue<>();
        invoiceCursor = new ObservableValue<>();
    }

    /**
     * Country code and name come straight from LocalSave on each call, using the constructor's
     * context; nothing is cached in this class.
     */
    public String getCountryCode() {
        return LocalSave.getCountryCode(context);
    }

    public String getCountryName() {
        return LocalSave.getCountryName(context);
    }
    /**
     * Hands due to the chain built from "t" and due.getoId(), then sets "due" to due.getNeww()
     * with "uAt" as a Firestore server timestamp. It hands dueTV3 both to its "creditHistory"
     * entry and to that entry's "updates", and hands dueDelta to "deltas". No success or failure
     * listener is attached, so the caller gets no report of whether any step worked.
     */
    public void saveDueUpdate(String customerId, DueT due, DueTV3 dueTV3, DueDelta dueDelta) {
        Reff.getBusinessCustomers(getBusinessId()).S(customerId).
                i("t").S(due.getoId()).
                x(due, RequestOptions.c());

        Reff.getBusinessCustomers(getBusinessId()).S(customerId).
                z("due", due.getNeww(), "uAt", FieldValue.serverTimestamp());

        Reff.getBusinessCustomers(getBusinessId()).S(customerId).
                i("creditHistory").S(dueTV3.getId()).
                x(dueTV3, RequestOptions.c());

        Reff.getBusinessCustomers(getBusinessId()).S(customerId).
                i("creditHistory").S(dueTV3.getId()).
                i("updates").R().
                x(dueTV3, RequestOptions.c());

        Reff.getBusinessCustomers(getBusinessId()).S(customerId).
                i("deltas").R().
                x(dueDelta, RequestOptions.c());
    }

    /**
     * Returns the ObservableValue before any result arrives; the cache read is tried first.
     * toObject gives null for a document that does not exist, so a null Customers can be posted. A
     * null snapshot posts nothing, and if the fallback read also fails nothing is posted at all.
     */
    public ObservableValue fetchCustomer(String customerId) {
        ObservableValue observableValue = new ObservableValue<Customers>();
        Reff.getBusinessCustomers(getBusinessId()).S(customerId).m(Source.CACHE).
                addOnSuccessListener(new OnSuccessListener<DocumentSnapshot>() {
                    @Override
                    public void onSuccess(DocumentSnapshot cursor) {
                        if (cursor != null) {
                            Customers customers = cursor.toObject(Customers.class);
                            observableValue.postValue(customers);
                        }
                    }
                }).addOnFailureListener(new OnFailureListener() {
                    @Override
                    public void onFailure(Exception exception) {
                        // Cache miss: fall back to the default source
                        Reff.getBusinessCustomers(getBusinessId()).S(customerId).l().
                                addOnSuccessListener(new OnSuccessListener<DocumentSnapshot>() {
                                    @Override
                                    public void onSuccess(DocumentSnapshot cursor) {
                                        if (cursor != null) {
                                            Customers customers = cursor.toObject(Customers.class);
                                            observableValue.postValue(customers);
                                        }
                                    }
                                });
                    }
                });
        return observableValue;
    }

    /**
     * Every Reff chain in this class calls this afresh rather than keeping the id in a field, so
     * each request uses whatever LocalSave returns at that moment.
     */
    public String getBusinessId() {
        return LocalSave.getSelectedBusinessId(context);
    }

    /**
     * Results are ordered newest first by cAt. An empty result posts an empty list (the profile
     * then offers the old balance) and leaves dueCursor unchanged.
     */
    public StateLiveData<List<DueT>> fetchRecentDues(String customerID) {
        final StateLiveData<List<DueT>> data = new StateLiveData<>();


        Reff.getBusinessCustomers(getBusinessId()).S(customerID)
                .i("t").
                        x("cAt", Query.Direction.DESCENDING).
                        t(3L).
                        l().
                        addOnSuccessListener(new OnSuccessListener<QuerySnapshot>() {
                            @Override
                            public void onSuccess(QuerySnapshot snapshot) {
                                List<DueT> dueTS = snapshot.toObjects(DueT.class);
                                // Only a non-empty page moves dueCursor, and it moves to that
                                // page's last document. For a page of three dues ordered newest
                                // first, that is the oldest of the three.
                                if (snapshot.size() > 0) {
                                    dueCursor.postValue(snapshot.getDocuments().
                                            get(snapshot.size() - 1));
                                }
                                data.postSuccess(dueTS);
                            }
                        }).addOnFailureListener(new OnFailureListener() {
                    @Override
                    public void onFailure(Exception exception) {
                        System.out.println();
                        data.postError(exception, exception.getMessage());
                    }
                });
        return data;
    }

    /**
     * Builds the same chain as fetchRecentDues, with last given to C before t(3L). Unlike there, a
     * null snapshot posts nothing to data, so observers get neither success nor error. An empty
     * page posts an empty list and leaves dueCursor at its previous value, so the cursor alone
     * does not show that the dues have run out.
     */
    public StateLiveData<List<DueT>> fetchDuesAfter(String customerID, DocumentSnapshot last) {

        final StateLiveData<List<DueT>> data = new StateLiveData<>();

        Reff.getBusinessCustomers(getBusinessId()).
                S(customerID).i("t").
                x("cAt", Query.Direction.DESCENDING).
                C(last).
                t(3L).
                l().
                addOnSuccessListener(new OnSuccessListener<QuerySnapshot>() {
                    @Override
                    public void onSuccess(QuerySnapshot snaphots) {
                        if (snaphots != null) {
                            if (snaphots.size() > 0){
                                dueCursor.postValue(snaphots.getDocuments().
                                        get(snaphots.size() - 1));
                            }
                            List<DueT> dues = snaphots.toObjects(DueT.class);
                            data.postSuccess(dues);
                        }
                    }
                }).
                addOnFailureListener(new OnFailureListener() {
                    @Override
                    public void onFailure(Exception exception) {
                        System.out.println();
                        data.postError(exception, exception.getMessage());
                    }
                });
        return data;
    }




    /**
     * On failure the error is logged and posted to data as an error.
     */
    public StateLiveData<List<Invoice>> fetchRecentInvoices(String customerID) {
        final StateLiveData<List<Invoice>> data = new StateLiveData<>();
        // Pairs customerID with "userId" on the receipt chain and uses the same "cAt" descending
        // order as the dues; publishInvoices then sets invoiceCursor from the result.
        Reff.getBusinessReceipt(getBusinessId()).
                M("userId", customerID).
                x("cAt", Query.Direction.DESCENDING).
                t(3L).
                l().
                addOnSuccessListener(snapshot -> publishInvoices(data, snapshot)).
                addOnFailureListener(new OnFailureListener() {
                    @Override
                    public void onFailure(Exception exception) {
                        Log.e(getClass().getName(), exception.getMessage(), exception);
                        data.postError(exception, exception.getMessage());
                    }
                });
        return data;
    }

    /**
     * Same chain as fetchRecentInvoices with lastInvoice given to C, and success goes through
     * publishInvoicesFiltered. A failure here is posted to data without being logged.
     */
    public StateLiveData<List<Invoice>> fetchInvoicesAfter(String customerID, DocumentSnapshot lastInvoice, String field, int value) {
        final StateLiveData<List<Invoice>> data = new StateLiveData<>();


        Reff.getBusinessReceipt(getBusinessId()).
                M("userId", customerID).
                x("cAt", Query.Direction.DESCENDING).
                C(lastInvoice).
                t(3L).
                l().
                addOnSuccessListener(snapshot -> publishInvoicesFiltered(data, snapshot)).
                addOnFailureListener(new OnFailureListener() {
                    @Override
                    public void onFailure(Exception exception) {
                        data.postError(exception, exception.getMessage());
                    }
                });
        return data;
    }


    /**
     * Treats exactly three documents as a full page: invoiceCursor gets the last of them, and any
     * shorter page sets it to null. For example, two results post null and the two Invoices; zero
     * results post null and an empty list, so data still receives a success.
     */
    private void publishInvoicesFiltered(StateLiveData<List<Invoice>> data, QuerySnapshot
            snapshot) {
        if (!snapshot.isEmpty()) {
            // A full page means there may be more to load
            if (snapshot.size() == 3) {
                invoiceCursor.postValue(snapshot.getDocuments().get(snapshot.size() - 1));
            } else {
                invoiceCursor.postValue(null);
            }
            data.postSuccess(snapshot.toObjects(Invoice.class));
        } else {
            invoiceCursor.postValue(null);
            data.postSuccess(new ArrayList<Invoice>());
        }
    }

    /**
     * Applies the same rule as publishInvoicesFiltered: a cursor only after a page of exactly
     * three, null after anything shorter, and a success value for data in both branches.
     */
    private void publishInvoices
            (StateLiveData<List<Invoice>> data, QuerySnapshot
                    snapshot) {
        if (!snapshot.isEmpty()) {
            if (snapshot.size() == 3) {
                invoiceCursor.postValue(snapshot.getDocuments().get(snapshot.size() - 1));
            } else {
                invoiceCursor.postValue(null);
            }
            data.postSuccess(snapshot.toObjects(Invoice.class));
        } else {
            invoiceCursor.postValue(null);
            data.postSuccess(new ArrayList<Invoice>());
        }
    }

    /**
     * Goes through the FirebaseAuth singleton on every call; no user is stored in the repository.
     */
    public AuthUser getAuthUser() {
        return FirebaseAuth.getInstance().i();
    }

    /**
     * Written through LocalSave with this repository's context; nothing is kept in a field here.
     */
    public void setSendInternetSMS(boolean customSms) {
        LocalSave.saveSendInternetSMS(context, customSms);
    }

    public Boolean getSendInternetSMS() {
        return LocalSave.getSendInternetSMS(context);
    }


}
