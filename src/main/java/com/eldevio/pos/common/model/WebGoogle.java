package com.eldevio.pos.common.model;

/**
 * One result of the product image search (the "searchProductImages" callable): its title, the
 * link to the full image and the link to its thumbnail.
 */
public class WebGoogle {

    public String title, link, thumbnailLink;

    public WebGoogle() {
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getLink() {
        return link;
    }

    public void setLink(String link) {
        this.link = link;
    }

    public String getThumbnailLink() {
        return thumbnailLink;
    }

    public void setThumbnailLink(String thumbnailLink) {
        this.thumbnailLink = thumbnailLink;
    }
}
