/*
 * Holds five lists of unit strings, grouped under count, liquid, mass, size and time, each with a
 * plain getter and setter. The lists start null and the getters return the stored reference, so a
 * caller that edits a returned list edits this object's list.
 */
package com.eldevio.pos.common.model;

import com.google.firebase.firestore.IgnoreExtraProperties;

import java.util.List;

@IgnoreExtraProperties
public class Unit {
    public List<String> count;
    public List<String> liquid;
    public List<String> mass;
    public List<String> size;
    public List<String> time;

    public List<String> getCount() {
        return count;
    }

    public List<String> getLiquid() {
        return liquid;
    }

    public List<String> getMass() {
        return mass;
    }

    public List<String> getSize() {
        return size;
    }

    public List<String> getTime() {
        return time;
    }

    public void setCount(List<String> count) {
        this.count = count;
    }

    public void setLiquid(List<String> liquid) {
        this.liquid = liquid;
    }

    public void setMass(List<String> mass) {
        this.mass = mass;
    }

    public void setSize(List<String> size) {
        this.size = size;
    }

    public void setTime(List<String> time) {
        this.time = time;
    }
}
