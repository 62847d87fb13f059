/*
 * Holds a shape string, an integer id, an integer colour and a selected flag. Because of
 * @IgnoreExtraProperties, Firestore skips document fields that have no matching property when
 * mapping to this class.
 */
package com.eldevio.pos.common.model;

import com.google.firebase.firestore.IgnoreExtraProperties;

@IgnoreExtraProperties
public class Shapes {
    public String shape;
    public int colour,id;
    public boolean selected;

    /**
     * The three-argument constructor leaves selected at its default of false. Use the
     * four-argument form to set it at creation.
     */
    public Shapes(String shape, int id, int colour) {
        this.shape = shape;
        this.id = id;
        this.colour = colour;
    }
    public Shapes(String shape, int id, int colour,boolean selected) {
        this.shape = shape;
        this.id = id;
        this.colour = colour;
        this.selected=selected;
    }

    public int getColour() {
        return colour;
    }

    public int getId() {
        return id;
    }

    public String getShape() {
        return shape;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setColour(int colour) {
        this.colour = colour;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public void setShape(String shape) {
        this.shape = shape;
    }
}
