/*
 * View model for the receipt screen. It reads the selected business id once at construction, maps
 * a fixed set of fee names to strings fetched through A().getString, and forwards printer settings
 * to its ReceiptHelper.
 */
package com.synevik.library;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.LiveData;

import androidx.lifecycle.MutableLiveData;
import com.eldevio.pos.common.helper.Common;
import com.eldevio.pos.common.helper.LocalSave;
import com.eldevio.pos.common.helper.Reff;

public class ReceiptViewModel extends oc {
    public String businessId;
    public ReceiptHelper helper;


    public ReceiptViewModel(@NonNull Application application) {
        super(application);
        this.helper = new ReceiptHelper();
        this.businessId = LocalSave.getSelectedBusinessId(application);
    }



    public String getLocalizedFeeName(String feeName) {
        // Matching ignores case, so "tax charge" also matches. Any name not listed returns an
        // empty string, and a null feeName throws NullPointerException.
        if (feeName.equalsIgnoreCase("Tax Charge")) {
            return A().getString(sw5.N);
        } else if (feeName.equalsIgnoreCase("Discount")) {
            return A().getString(sw5.v);
        } else if (feeName.equalsIgnoreCase("Delivery Fee")) {
            return A().getString(sw5.u);
        } else if (feeName.equalsIgnoreCase("Package Fee")) {
            return A().getString(sw5.C);
        } else if (feeName.equalsIgnoreCase("Service Charge/Fee")) {
            return A().getString(sw5.M);
        } else if (feeName.equalsIgnoreCase("Other Fee")) {
            return A().getString(sw5.B);
        } else {
            return "";
        }
    }

    public LiveData<Boolean> isTable() {
        MutableLiveData<Boolean> mutableLiveData = new MutableLiveData<>();
        // postValue delivers the value later on the main thread, so observers see it after this
        // method has returned.
        mutableLiveData.postValue(Common.isTable());
        return mutableLiveData;
    }

    public void saveReceiptIdIfMissing() {
        // Fetches only when no receipt id is saved yet. Any exception from the lookup or the save
        // is swallowed, and the id is simply retried on the next call.
        if (LocalSave.getReceiptId(A()) == null) {
            try {
                LocalSave.saveReceiptId(A(), Reff.getBusinessReceipt(LocalSave.getSelectedBusinessId(A())).R().o());
            } catch (Exception exception) {
            }
        }
    }

    public void applyPrinterSetting(String tag) {
        this.helper.applyPrinterSetting(tag, A());
    }
}
