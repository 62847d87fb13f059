/*
 * Holds a single dineInEnabled flag mapped from Firestore, which is false when the document lacks
 * it.
 */
package com.eldevio.pos.common.model.storefront;

import com.google.firebase.firestore.IgnoreExtraProperties;

@IgnoreExtraProperties
public class DineInConfig {
    public boolean dineInEnabled;

    public boolean getDineInEnabled() {
        return dineInEnabled;
    }

    public void setDineInEnabled(boolean dineInEnabled) {
        this.dineInEnabled = dineInEnabled;
    }
}
