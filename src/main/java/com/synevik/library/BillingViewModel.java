package com.synevik.library;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.eldevio.pos.common.helper.Common;

/**
 * The counter cart's own state: the business it sells for and whether the business takes table
 * orders (the cart then offers tables instead of saving the sale).
 */
public final class BillingViewModel extends ViewModel {
    private final MutableLiveData<Boolean> tableMode = new MutableLiveData<>();
    private String businessId;

    public void setBusinessId(String businessId) {
        this.businessId = businessId;
        refresh();
    }

    public String getBusinessId() {
        return businessId;
    }

    /** Reads the table setting again. */
    public void refresh() {
        tableMode.setValue(Common.isTable());
    }

    public LiveData<Boolean> isTableMode() {
        return tableMode;
    }

    /** The name of a charge type as the charge sheet's hint shows it ("Enter Delivery Fee ..."). */
    public String getChargeName(String chargeType) {
        if ("Tax Charge".equalsIgnoreCase(chargeType)) {
            return "Tax";
        }
        return chargeType;
    }
}
