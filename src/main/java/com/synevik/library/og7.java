package com.synevik.library;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.eldevio.pos.common.helper.LocalSave;
import com.eldevio.pos.common.model.Supplier;

import java.util.HashMap;

/**
 * View model of the suppliers screen (SuppliersActivity): the business's suppliers as they come
 * from the store (C), whether a load is running (B), and the supplier count kept on the
 * business (D).
 */
public class og7 extends AndroidViewModel {

    public final SupplierRepository repository = new SupplierRepository();

    private MutableLiveData<Supplier> suppliers;

    public og7(Application application) {
        super(application);
    }

    /** Whether the suppliers are being loaded. */
    public LiveData<Boolean> B() {
        return repository.getLoading();
    }

    /** Each supplier of the selected business, loaded once and then followed. */
    public LiveData<Supplier> C() {
        if (suppliers == null) {
            suppliers = repository.loadSuppliers(LocalSave.getSelectedBusinessId(getApplication()));
        }
        return suppliers;
    }

    /** Keeps the number of suppliers on the business document ("supplierCount"). */
    public void D(int count) {
        HashMap<String, Object> data = new HashMap<>();
        data.put("supplierCount", count);
        repository.saveSupplier(LocalSave.getSelectedBusinessId(getApplication()), data);
    }
}
