package com.synevik.library;

import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import android.content.Context;

import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.firestore.QuerySnapshot;
import com.google.firebase.firestore.WriteBatch;
import com.eldevio.pos.common.helper.LocalSave;
import com.eldevio.pos.common.helper.Reff;
import com.eldevio.pos.common.helper.StateLiveData;
import com.eldevio.pos.common.model.Basic;
import com.eldevio.pos.common.model.Customers;
import com.eldevio.pos.common.singleton.StateValue;

/**
 * Reads and removes one customer of the business selected in LocalSave, for the customer form
 * (CustomerViewModel). A customer is stored three times (see CustomerViewModel.saveCustomer): in
 * the business's customers, in the shared customers collection by number, and as a link from that
 * number to the business.
 */
public class CustomerRepository {

    public Context context;

    public CustomerRepository(Context context) {
        this.context = context;
    }

    public String getBusinessId() {
        return LocalSave.getSelectedBusinessId(context);
    }

    public String getBusinessName() {
        if (StateValue.businessValue != null && StateValue.businessValue.getName() != null) {
            return StateValue.businessValue.getName();
        }
        return "";
    }

    /** The phone codes of the basic settings, a JSON array of {name, dial_code, code}. */
    public String getPhoneCodesJson() {
        Basic basic = LocalSave.getGetBasic(context);
        if (basic == null || basic.getCodeList() == null) {
            return "[]";
        }
        return basic.getCodeList();
    }

    public StateLiveData<Customers> getCustomer(String customerId) {
        final StateLiveData<Customers> data = new StateLiveData<>();
        Reff.getBusinessCustomers(getBusinessId()).S(customerId).l().addOnSuccessListener(new OnSuccessListener<DocumentSnapshot>() {
            @Override
            public void onSuccess(DocumentSnapshot snapshot) {
                if (snapshot != null && snapshot.exists()) {
                    data.postSuccess(snapshot.toObject(Customers.class));
                } else {
                    data.postError(null, "no such customer");
                }
            }
        }).addOnFailureListener(new OnFailureListener() {
            @Override
            public void onFailure(Exception e) {
                data.postError(e, e.getMessage());
            }
        });
        return data;
    }

    /**
     * Takes the customer off the business: its record in the business's customers and the link
     * from its number to the business. Its due history and its shared record stay, so adding the
     * number again brings the customer back.
     */
    public StateLiveData<Integer> updateCustomerStatus(String customerId) {
        final StateLiveData<Integer> data = new StateLiveData<>();
        WriteBatch batch = Reff.db.b();
        batch.b(Reff.getBusinessCustomers(getBusinessId()).S(customerId));
        batch.b(Reff.getCustomerBusiness(customerId).S(getBusinessId()));
        commit(batch, data);
        return data;
    }

    /**
     * Deletes the customer from the business with its due entries ("t"), as the settings' clear
     * customers does, and the link from its number to the business.
     */
    public StateLiveData<Integer> deleteCustomer(final String customerId) {
        final StateLiveData<Integer> data = new StateLiveData<>();
        Reff.getBusinessCustomers(getBusinessId()).S(customerId).i("t").l().addOnSuccessListener(new OnSuccessListener<QuerySnapshot>() {
            @Override
            public void onSuccess(QuerySnapshot entries) {
                WriteBatch batch = Reff.db.b();
                if (entries != null) {
                    for (DocumentSnapshot entry : entries.getDocuments()) {
                        batch.b(entry.getReference());
                    }
                }
                batch.b(Reff.getBusinessCustomers(getBusinessId()).S(customerId));
                batch.b(Reff.getCustomerBusiness(customerId).S(getBusinessId()));
                commit(batch, data);
            }
        }).addOnFailureListener(new OnFailureListener() {
            @Override
            public void onFailure(Exception e) {
                data.postError(e, e.getMessage());
            }
        });
        return data;
    }

    private void commit(WriteBatch batch, final StateLiveData<Integer> data) {
        batch.a().addOnSuccessListener(new OnSuccessListener<Void>() {
            @Override
            public void onSuccess(Void unused) {
                data.postSuccess(1);
            }
        }).addOnFailureListener(new OnFailureListener() {
            @Override
            public void onFailure(Exception e) {
                data.postError(e, e.getMessage());
            }
        });
    }
}
