/*
 * Stores a theme as a primary colour string and a theme id, with extra Firestore keys ignored.
 */
package com.eldevio.pos.common.model.storefront;

import com.google.firebase.firestore.IgnoreExtraProperties;

@IgnoreExtraProperties
public class ThemeConfig {
    public String primaryColor;
    public String themeId;


    /**
     * Firestore's mapping needs this no-argument constructor; both fields start null.
     */
    public ThemeConfig() {
    }

    public ThemeConfig(String primaryColor, String themeId) {
        this.primaryColor = primaryColor;
        this.themeId = themeId;
    }

    public String getPrimaryColor() {
        return primaryColor;
    }

    public String getThemeId() {
        return themeId;
    }

    public void setPrimaryColor(String primaryColor) {
        this.primaryColor = primaryColor;
    }

    public void setThemeId(String themeId) {
        this.themeId = themeId;
    }
}
