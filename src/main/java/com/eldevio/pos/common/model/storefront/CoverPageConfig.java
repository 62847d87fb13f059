package com.eldevio.pos.common.model.storefront;

import com.google.firebase.firestore.IgnoreExtraProperties;

/**
 * The storefront's cover page: its title and text, and its background image, either per screen
 * size (background) or as one url (backgroundUrl).
 */
@IgnoreExtraProperties
public class CoverPageConfig {

    public String title;
    public String text;
    public CoverBackground background;
    public String backgroundUrl;

    public CoverPageConfig() {
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public CoverBackground getBackground() {
        return background;
    }

    public void setBackground(CoverBackground background) {
        this.background = background;
    }

    public String getBackgroundUrl() {
        return backgroundUrl;
    }

    public void setBackgroundUrl(String backgroundUrl) {
        this.backgroundUrl = backgroundUrl;
    }
}
