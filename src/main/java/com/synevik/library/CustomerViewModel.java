/*
 * Saves customer records to Firestore in one batched write and forwards delete, fetch and status
 * calls to a CustomerRepository built from the same Application. Each result comes back through a
 * StateLiveData that is returned at once and filled later by the batch's success or failure
 * listener. It also turns the repository's phone-code JSON into a list of PhoneCode entries.
 */
package com.synevik.library;

import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import android.app.Application;

import com.google.firebase.firestore.FieldValue;
import com.google.firebase.firestore.SetOptions;
import com.google.firebase.firestore.WriteBatch;
import com.eldevio.pos.common.helper.Reff;
import com.eldevio.pos.common.helper.StateLiveData;
import com.eldevio.pos.common.model.Customers;
import com.eldevio.pos.common.model.PhoneCode;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;

public class CustomerViewModel extends oc {
    public CustomerRepository repository;

    public CustomerViewModel(Application application) {
        super(application);
        this.repository = new CustomerRepository(application);
    }

    /**
     * When b is false, the customer is also merged into the top-level customers collection, and a
     * link document for this business is merged under that customer. When b is true, only the
     * business-scoped copy is written. SetOptions.merge keeps stored fields that the map does not
     * name.
     */
    public StateLiveData<Integer> saveCustomer(Customers customers, Boolean b, String id_) {
        final StateLiveData<Integer> r = new StateLiveData<>();
        WriteBatch batch = Reff.db.b();
        if (!b)
            batch.d(Reff.customers.S(customers.getoId()), customers.child, SetOptions.merge());
        batch.d(Reff.getBusinessCustomers(repository.getBusinessId()).S(customers.getoId()), customers.child, SetOptions.merge());
        Map<String, Object> map = new HashMap<>();
        // With an id_ only the business name goes into the link map; without one, the business id
        // and a server timestamp are added too.
        if (id_ != null) {
            map.put("name", repository.getBusinessName());
        } else {
            map.put("name", repository.getBusinessName());
            map.put("", repository.getBusinessId());
            map.put("", FieldValue.serverTimestamp());
        }
        if (!b)
            batch.d(Reff.getCustomerBusiness(customers.getoId()).S(repository.getBusinessId()), map, SetOptions.merge());
        // The commit is asynchronous: success posts 1, and failure posts the exception with its
        // message.
        batch.a().addOnSuccessListener(new OnSuccessListener<Void>() {
            @Override
            public void onSuccess(Void aVoid) {
                r.postSuccess(1);
            }
        }).addOnFailureListener(new OnFailureListener() {
            @Override
            public void onFailure(Exception e) {
                r.postError(e, e.getMessage());
            }
        });
        return r;
    }

    public StateLiveData<Integer> deleteCustomer(String id) {
        return repository.deleteCustomer(id);
    }

    public StateLiveData<Customers> getCustomer(String element2) {
        return repository.getCustomer(element2);
    }

    public StateLiveData<Integer> updateCustomerStatus(String id) {
        return repository.updateCustomerStatus(id);
    }

    public List<PhoneCode> getPhoneCodes() {
        List<PhoneCode> list = new ArrayList<>();
        rn3 _per;
        // A JSONException stops parsing and is only printed, so the caller gets whatever entries
        // were added before it, possibly an empty list.
        try {
            _per = new rn3(repository.getPhoneCodesJson());
            for (int pe = 1 ; pe < _per.k(); pe++) {
                sn3 _pe = (sn3)_per.a(pe);
                // The name, dial_code and code strings of each entry become one PhoneCode.
                list.add(new PhoneCode(_pe.h("name"), _pe.h("dial_code"), _pe.h("code")));
            }
        } catch (JSONException j) {
            j.printStackTrace();
        }
        return list;
    }
}
