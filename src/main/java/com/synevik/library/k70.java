package com.synevik.library;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.eldevio.pos.common.model.Business;

/**
 * Holds the selected business for the screens that observe it: c() is the business as it is
 * loaded and changes.
 */
public class k70 {
    protected final MutableLiveData<Business> business = new MutableLiveData<>();

    public LiveData<Business> c() {
        return business;
    }
}
