/*
 * Keeps two image references, one for desktop and one for mobile, as plain strings mapped from
 * Firestore; both stay null until set.
 */
package com.eldevio.pos.common.model.storefront;

import com.google.firebase.firestore.IgnoreExtraProperties;

@IgnoreExtraProperties
public class CoverBackground {

    public String desktop;
    public String mobile;

    public String getDesktop() {
        return desktop;
    }

    public String getMobile() {
        return mobile;
    }

    public void setDesktop(String desktop) {
        this.desktop = desktop;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }
}
