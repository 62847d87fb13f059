package com.synevik.library;

import androidx.lifecycle.LiveData;

import com.eldevio.pos.common.model.Business;

/**
 * The selected business, one for the app: the home screen sets it as it loads and changes, the
 * counter and the sale model observe it.
 */
public class BusinessRepository extends k70 {

    public LiveData<Business> getBusiness() {
        return c();
    }

    /** Sets the business; safe from any thread. */
    public void setBusiness(Business value) {
        business.postValue(value);
    }
}
