package com.synevik.library;

import androidx.lifecycle.ViewModel;

import com.eldevio.pos.common.helper.Reff;
import com.eldevio.pos.common.model.FirestoreVariant;

/**
 * The view model of the non-item sale screen (AddNonItemFragment): B makes the sale line of an
 * amount that is no catalogue item.
 */
public final class r8 extends ViewModel {

    /**
     * A one-off instant variant with its own ids, named as typed and priced at the amount typed
     * on the keypad (an amount that is no number, such as ".", prices it at 0). The screen's flag
     * rides on the variant as isNew, the mark of a variant to be made a catalogue item, for which
     * the screen asks a name; nothing in this build reads it from a sale.
     */
    public FirestoreVariant B(String name, String amount, boolean flag) {
        double price;
        try {
            price = Double.parseDouble(amount);
        } catch (NumberFormatException e) {
            price = 0.0;
        }
        FirestoreVariant variant = new FirestoreVariant();
        String id = Reff.getNewId();
        variant.setUId(id);
        variant.setId(id);
        variant.setItemId(id);
        variant.setItemName(name);
        variant.setPrice(price);
        variant.setMrp(price);
        variant.setInstant(true);
        variant.isNew = flag;
        return variant;
    }
}
