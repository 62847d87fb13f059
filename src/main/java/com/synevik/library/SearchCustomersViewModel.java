package com.synevik.library;

import android.app.Application;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.Transformations;

import com.eldevio.pos.common.helper.StateLiveData;
import com.eldevio.pos.common.model.Customers;

import com.google.firebase.firestore.DocumentSnapshot;
import java.util.List;

/**
 * View model of the customer search (SearchCustomersFragment) over CustomerRepository2: customers
 * of the selected business whose search keys ("s.<term>") hold the term, ten a page.
 */
public class SearchCustomersViewModel extends oc {

    public CustomerRepository2 repository;

    public SearchCustomersViewModel(Application application) {
        super(application);
        repository = new CustomerRepository2(application);
    }

    /** The first page for the term. */
    public StateLiveData<List<Customers>> findCustomers(String search) {
        return repository.searchCustomers(search);
    }

    /** The page after last for the term. */
    public StateLiveData<List<Customers>> loadMoreCustomers(String search, DocumentSnapshot last) {
        return repository.loadCustomers(search, last);
    }

    /** The last customer read, where the next page starts. */
    public LiveData<DocumentSnapshot> getLastSnapshot() {
        return Transformations.map(repository.getLastDocument(), last -> (DocumentSnapshot) last);
    }
}
