/*
 * Holds one selectable template entry with an image, a name, sub text and a clicked flag, readable
 * and writable through plain accessors.
 */
package com.eldevio.pos.common.model;

import com.google.firebase.firestore.IgnoreExtraProperties;

@IgnoreExtraProperties
public class TemplateSpinner {
    public String img, name, sub;
    public boolean clicked;

    /**
     * The empty constructor leaves all three Strings null and clicked false. The three-argument
     * constructor sets the Strings but also leaves clicked false until setClicked is called.
     */
    public TemplateSpinner() {
    }

    public TemplateSpinner(String img, String name, String sub) {
        this.img = img;
        this.name = name;
        this.sub = sub;
    }

    public String getImg() {
        return img;
    }

    public String getName() {
        return name;
    }

    public String getSub() {
        return sub;
    }

    public boolean isClicked() {
        return clicked;
    }

    public void setClicked(boolean clicked) {
        this.clicked = clicked;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setSub(String sub) {
        this.sub = sub;
    }
}
