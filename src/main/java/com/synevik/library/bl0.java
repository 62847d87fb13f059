package com.synevik.library;

import android.content.Context;

import androidx.lifecycle.ViewModel;

import com.eldevio.pos.common.helper.Constant;

import java.util.ArrayList;
import java.util.List;

/**
 * The charge sheet's view model: the payment modes it offers.
 */
public class bl0 extends ViewModel {

    /**
     * The selected business's payment modes (Cash, Debit Card, Credit Card and Credit when it has
     * none), then "ADD NEW", the row that asks for a new mode.
     */
    public List<String> B() {
        List<String> modes = new ArrayList<>(Constant.getPaymentModes((Context) null));
        modes.add("ADD NEW");
        return modes;
    }
}
