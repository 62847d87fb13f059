/*
 * Holds one tutorial entry (a title, a url and an int c) with plain accessors. Firestore ignores
 * unmatched stored keys, and c reads 0 when absent.
 */
package com.eldevio.pos.common.model;

import com.google.firebase.firestore.IgnoreExtraProperties;

@IgnoreExtraProperties
public class Tutorial {
    public String title, url;
    public int c;

    public int getC() {
        return c;
    }

    public String getTitle() {
        return title;
    }

    public String getUrl() {
        return url;
    }

    public void setC(int c) {
        this.c = c;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
