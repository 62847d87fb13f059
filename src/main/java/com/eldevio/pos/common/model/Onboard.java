package com.eldevio.pos.common.model;

/**
 * One slide of an onboarding sheet: its title, its subtitle and the url of the image it shows.
 */
public class Onboard {

    public String title, subtitle, url;

    public Onboard(String title, String subtitle, String url) {
        this.title = title;
        this.subtitle = subtitle;
        this.url = url;
    }

    public String getTitle() {
        return title;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public String getUrl() {
        return url;
    }
}
