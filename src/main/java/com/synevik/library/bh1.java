package com.synevik.library;

import com.eldevio.pos.common.model.storefront.DeliverySlot;

/** A tap on a delivery slot of the storefront order settings (ah1): a(slot) opens it for editing. */
public interface bh1 {

    void a(DeliverySlot slot);
}
