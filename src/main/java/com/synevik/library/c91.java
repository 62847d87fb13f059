package com.synevik.library;

import android.app.Application;

import com.eldevio.pos.common.helper.LocalSave;

/**
 * View model of the customer manager (CustomerManagerActivity): its pages list the customers of
 * the selected business, so B() tells whether a business is selected.
 */
public class c91 extends oc {

    public c91(Application application) {
        super(application);
    }

    public boolean B() {
        return LocalSave.getSelectedBusinessId(getApplication()) != null;
    }
}
