package com.synevik.library;

import com.eldevio.pos.common.model.Sale;

/**
 * The cart of a saved sale being edited (EditSaleActivity), kept apart from the counter's own
 * sale: the counter grid sends its changes here in edit mode. One for the app.
 */
public class EditedSaleViewModel extends mt1 {

    private final em4<Sale> saleLiveData = new em4<>();

    @Override
    public em4<Sale> getSaleLiveData() {
        return saleLiveData;
    }
}
