/*
 * Holds a Firestore label with a title, a colour and a delete flag that starts false; unknown
 * stored fields are ignored on read.
 */
package com.eldevio.pos.common.model;

import com.google.firebase.firestore.IgnoreExtraProperties;

@IgnoreExtraProperties
public class Labels {
    public String title;
    public String colour;
    public boolean delete = false;

    /**
     * Firestore builds instances through this no-argument constructor on read.
     */
    public Labels(){}

    public Labels(String title, String colour) {
        this.title = title;
        this.colour = colour;
    }

    public String getColour() {
        return colour;
    }

    public String getTitle() {
        return title;
    }

    public void setColour(String colour) {
        this.colour = colour;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
