/*
 * Maps a barcode record that links a barcode string and its own id to an item id. The Oid accessor
 * pair reads and writes itemID, and extra stored properties are ignored on mapping.
 */
package com.eldevio.pos.common.model;

import com.google.firebase.firestore.IgnoreExtraProperties;

@IgnoreExtraProperties
public class Barcode {
    
    public String itemID,id,barcode;

    public String getBarcode() {
        return barcode;
    }

    public String getId() {
        return id;
    }

    public String getOid() {
        return itemID;
    }

    public void setBarcode(String barcode) {
        this.barcode = barcode;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setOid(String itemID) {
        this.itemID = itemID;
    }

    public Barcode(String itemID, String id, String barcode) {
        this.itemID = itemID;
        this.id = id;
        this.barcode = barcode;
    }
}
