/*
 * Describes a table on a floor plan: its label and name, shape, size and position, plus the id,
 * name and position of the space it belongs to. It also holds an oId stored under exactly that
 * key. Int fields stay 0 and String fields stay null when no setter assigns them. Firestore
 * ignores document fields that have no matching property.
 */
package com.eldevio.resto.core.model;

import com.google.firebase.firestore.PropertyName;
import com.google.firebase.firestore.IgnoreExtraProperties;

@IgnoreExtraProperties
public final class Table {
    private String label;
    private String name;
    /**
     * The getter and setter share PropertyName("oId"). Rename or change them together.
     */
    private String oId;
    private int position;
    private String shape;
    /**
     * size is a plain int with no range check, so 0 and negative values are accepted as given.
     */
    private int size;
    /**
     * The space's id, name and position are copied onto every table. This class never refreshes
     * these copies, so a change made to a space elsewhere does not reach tables already built.
     */
    private String spaceId;
    private String spaceName;
    private int spacePosition;

    public final String getLabel() {
        return this.label;
    }

    public final String getName() {
        return this.name;
    }

    @PropertyName("oId")
    public final String getOId() {
        return this.oId;
    }

    public final int getPosition() {
        return this.position;
    }

    public final String getShape() {
        return this.shape;
    }

    public final int getSize() {
        return this.size;
    }

    public final String getSpaceId() {
        return this.spaceId;
    }

    public final String getSpaceName() {
        return this.spaceName;
    }

    public final int getSpacePosition() {
        return this.spacePosition;
    }

    public final void setLabel(String label) {
        this.label = label;
    }

    public final void setName(String name) {
        this.name = name;
    }

    @PropertyName("oId")
    public final void setOId(String oId) {
        this.oId = oId;
    }

    public final void setPosition(int position) {
        this.position = position;
    }

    public final void setShape(String shape) {
        this.shape = shape;
    }

    public final void setSize(int size) {
        this.size = size;
    }

    public final void setSpaceId(String spaceId) {
        this.spaceId = spaceId;
    }

    public final void setSpaceName(String spaceName) {
        this.spaceName = spaceName;
    }

    public final void setSpacePosition(int spacePosition) {
        this.spacePosition = spacePosition;
    }
}
