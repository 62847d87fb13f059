package com.synevik.library;

import android.app.Application;

import com.eldevio.pos.common.helper.StateLiveData;
import com.eldevio.pos.common.model.Customers;
import com.eldevio.pos.common.model.PhoneCode;

import java.util.List;

/**
 * The customer form's view model (CustomerViewModel) under the obfuscated name AddCustomerFragment
 * uses; the short names hand on to its members.
 */
public class c8 extends CustomerViewModel {

    public c8(Application application) {
        super(application);
    }

    /** deleteCustomer */
    public StateLiveData<Integer> B(String id) {
        return deleteCustomer(id);
    }

    /** getCustomer */
    public StateLiveData<Customers> C(String id) {
        return getCustomer(id);
    }

    /** getPhoneCodes */
    public List<PhoneCode> D() {
        return getPhoneCodes();
    }

    /** updateCustomerStatus */
    public StateLiveData<Integer> E(String id) {
        return updateCustomerStatus(id);
    }

    /** saveCustomer */
    public StateLiveData<Integer> G(Customers customers, Boolean demo, String id) {
        return saveCustomer(customers, demo, id);
    }
}
