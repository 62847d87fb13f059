/*
 * Describes one banner with its id, image, title, background, button text and link, mapped through
 * Firestore, which ignores document fields that the class lacks.
 */
package com.eldevio.pos.common.model.storefront;

import com.google.firebase.firestore.IgnoreExtraProperties;

@IgnoreExtraProperties
public class BannerDetail {

    public String id;

    public String image;

    public BannerLinkDetail link;

    public String title;

    public String background;

    public String buttonText;

    /**
     * Used by Firestore when mapping a document; it leaves link null.
     */
    public BannerDetail() {
    }

    /**
     * Creates an empty BannerLinkDetail up front, so link is non-null and callers can set its type
     * and values right away.
     */
    public BannerDetail(String id) {
        this.id = id;
        this.link = new BannerLinkDetail();
    }

    public String getBackground() {
        return background;
    }

    public String getButtonText() {
        return buttonText;
    }

    public String getId() {
        return id;
    }

    public String getImage() {
        return image;
    }

    public BannerLinkDetail getLink() {
        return link;
    }

    public String getTitle() {
        return title;
    }

    public void setBackground(String background) {
        this.background = background;
    }

    public void setButtonText(String buttonText) {
        this.buttonText = buttonText;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public void setLink(BannerLinkDetail link) {
        this.link = link;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
