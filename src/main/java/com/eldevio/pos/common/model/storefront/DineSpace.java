/*
 * Describes one dine space with an id, uid, title, input label and two flags, sfPublish and
 * hasRestrictedItemsOnly, mapped from Firestore with unknown fields ignored. Either flag reads
 * false when the document lacks it.
 */
package com.eldevio.pos.common.model.storefront;

import com.google.firebase.firestore.IgnoreExtraProperties;

@IgnoreExtraProperties
public class DineSpace {
    public String id;
    public String inputLabel;
    public boolean sfPublish;
    public String title;
    public String uid;
    public boolean hasRestrictedItemsOnly;

    public String getId() {
        return id;
    }

    public String getInputLabel() {
        return inputLabel;
    }

    public boolean getSfPublish() {
        return sfPublish;
    }

    public String getTitle() {
        return title;
    }

    public String getUid() {
        return uid;
    }

    /**
     * Unlike the other getters here, this one uses the is prefix; Firestore bean naming strips
     * that prefix, so the mapped property name stays hasRestrictedItemsOnly, matching the field.
     */
    public boolean isHasRestrictedItemsOnly() {
        return hasRestrictedItemsOnly;
    }

    public void setHasRestrictedItemsOnly(boolean hasRestrictedItemsOnly) {
        this.hasRestrictedItemsOnly = hasRestrictedItemsOnly;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setInputLabel(String inputLabel) {
        this.inputLabel = inputLabel;
    }

    public void setSfPublish(boolean sfPublish) {
        this.sfPublish = sfPublish;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }
}
