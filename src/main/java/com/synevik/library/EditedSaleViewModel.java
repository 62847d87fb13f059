package com.synevik.library;

import androidx.lifecycle.MutableLiveData;
import com.eldevio.pos.common.model.Sale;

/**
 * The cart of a saved sale being edited (EditSaleActivity), kept apart from the counter's own
 * sale: the counter grid sends its changes here in edit mode. One for the app.
 */
public class EditedSaleViewModel extends mt1 {

    private final MutableLiveData<Sale> saleLiveData = new MutableLiveData<>();

    @Override
    public MutableLiveData<Sale> getSaleLiveData() {
        return saleLiveData;
    }
}
