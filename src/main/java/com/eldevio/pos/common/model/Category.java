/*
 * Represents a category keyed by its oId, with equals and hashCode both using only that field. The
 * setters for colour, image, name, position and oId assign the field and also put the value into
 * map under the same name, so map gathers what was set on this instance. The report fields, count,
 * itemsize and isExpand, and the two-argument constructor, never touch map.
 */
package com.eldevio.pos.common.model;

import android.text.TextUtils;

import com.google.firebase.firestore.PropertyName;
import com.google.firebase.firestore.IgnoreExtraProperties;
import com.google.firebase.Timestamp;
import com.eldevio.pos.common.helper.Reff;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

@IgnoreExtraProperties
public class Category {
    public String colour;
    public String image;
    public String name;
    public int position;
    public String oId;
    public int count;
    public double reportTotal;
    public double reportCount;
    /**
     * Starts as an empty list, so getReportItemsList is non-null until setReportItemsList replaces
     * it.
     */
    public List<Items> reportItemsList = new ArrayList<Items>();
    /**
     * Filled only by the recording setters; a Category built with the two-argument constructor
     * starts with an empty map even though name and oId are set.
     */
    public Map<String, Object> map = new HashMap<String, Object>();
    public boolean isExpand = true;
    public int itemsize = 0;

    public Category() {
    }

    /**
     * Two categories with the same oId are equal even when name, colour or position differ, and
     * two with null oId are equal too, since TextUtils.equals treats two nulls as equal.
     */
    @Override
    public boolean equals(final Object o) {
        final Category item = (Category) o;
        return TextUtils.equals(getoId(), item.getoId());
    }

    public void setColour(String colour) {
        this.colour = colour;

        map.put("colour", colour);
    }
    public void setImage(String image) {
        this.image = image;

        map.put("image", image);
    }
    public void setName(String name) {
        this.name = name;

        map.put("name", name);
    }

    public void setPosition(int position) {
        this.position = position;

        map.put("position", position);
    }

    public void setoId() {
        // Also stamps cAt with Timestamp.now(), just as the String overload does. Assigning an oId
        // therefore rewrites cAt in map each time.
        this.oId = Reff.business.R().o();

        map.put("oId", this.oId);
        map.put("cAt", Timestamp.now());
    }
    /**
     * Uses the device clock through Timestamp.now(), and a later call simply replaces the cAt
     * entry written by setoId.
     */
    public void setcAt() {
        map.put("cAt", Timestamp.now());
    }
    @PropertyName("oId")
    public void setoId(String oId) {
        this.oId = oId;

        map.put("oId", oId);
        map.put("cAt", Timestamp.now());
    }

    public Category(String categoryName, String categoryOId) {
        this.name = categoryName;
        this.oId = categoryOId;
    }

    public String getColour() {
        return colour;
    }

    public int getCount() {
        return count;
    }

    public String getImage() {
        return image;
    }

    public String getName() {
        return name;
    }

    public int getPosition() {
        return position;
    }

    public double getReportCount() {
        return reportCount;
    }

    public List<Items> getReportItemsList() {
        return reportItemsList;
    }

    public double getReportTotal() {
        return reportTotal;
    }

    @PropertyName("oId")
    public String getoId() {
        return oId;
    }

    @Override
    public int hashCode() {
        // Matches equals: a null oId hashes to 0, and oId "a" hashes to "a".hashCode(), which is
        // 97.
        return getoId() == null ? 0 : getoId().hashCode();
    }
    public void setReportCount(double reportCount) {
        this.reportCount = reportCount;
    }

    public void setReportItemsList(List<Items> reportItemsList) {
        this.reportItemsList = reportItemsList;
    }

    public void setReportTotal(double reportTotal) {
        this.reportTotal = reportTotal;
    }
}
