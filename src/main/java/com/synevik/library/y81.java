package com.synevik.library;

import android.app.Application;

import com.eldevio.pos.common.helper.StateLiveData;
import com.eldevio.pos.common.model.Customers;

import java.util.List;

/**
 * View model of the due list (CustomerDueListFragment): the customers of the selected business
 * with a due below zero, lowest first (CustomerRepository5).
 */
public class y81 extends oc {

    public CustomerRepository5 repository;

    public y81(Application application) {
        super(application);
        repository = new CustomerRepository5(application);
    }

    public StateLiveData<List<Customers>> B() {
        return repository.fetchCustomers();
    }
}
