package com.eldevio.pos.common.model.storefront;

import com.synevik.library.l43;

/**
 * dineInEnabled defaults to false until set.
 */
@l43
public class DineInConfig {
    public boolean dineInEnabled;

    public boolean getDineInEnabled() {
        return dineInEnabled;
    }

    public void setDineInEnabled(boolean dineInEnabled) {
        this.dineInEnabled = dineInEnabled;
    }
}
