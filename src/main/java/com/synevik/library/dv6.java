package com.synevik.library;

import android.app.Application;

import androidx.lifecycle.LiveData;

import com.eldevio.pos.common.helper.LocalSave;
import com.eldevio.pos.common.model.Supplier;

/**
 * View model of the purchase form's supplier picker (SelectSupplierButtomFragment): the suppliers
 * of the selected business, one at a time (SupplierRepository).
 */
public class dv6 extends oc {

    public final SupplierRepository repository = new SupplierRepository();

    public dv6(Application application) {
        super(application);
    }

    /** The business's suppliers, each as it is read. */
    public LiveData<Supplier> B() {
        return repository.loadSuppliers(LocalSave.getSelectedBusinessId(getApplication()));
    }
}
