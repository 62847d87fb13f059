/*
 * Holds one activity record for an item. Each value setter other than setU and setChild writes its
 * value twice: into a typed private field and into the child map under a short key such as "a" or
 * "nu". Getters read only the typed fields, so child reflects only what has been set since
 * construction or since setChild replaced it. Unknown Firestore fields are ignored when a document
 * is mapped onto this class.
 */
package com.eldevio.pos.common.model;

import kotlin.jvm.internal.Intrinsics;
import com.google.firebase.firestore.PropertyName;
import com.google.firebase.firestore.IgnoreExtraProperties;
import com.google.firebase.Timestamp;
import com.eldevio.pos.common.helper.Reff;

import java.util.HashMap;
import java.util.Map;

@IgnoreExtraProperties
public final class ItemActivity {

    /**
     * Boolean flags, each exposed through a one- or two-letter getter and setter pair with a
     * matching child key.
     */
    private boolean enabled;
    private boolean synced;
    private boolean active;
    private boolean removed;
    private boolean updated;
    private boolean fractional;
    private boolean reverted;
    private boolean del;

    /**
     * Mirrored values are boxed: the unit counts become Integer, delta becomes Long and the three
     * factors become Double, e.g. setDelta(5) stores 5L under "delta".
     */
    private int oldUnits;
    private int newUnits;
    private int currentUnit;

    private long delta;

    private double oldFactor;
    private double newFactor;
    private double conversionFactor;

    /**
     * The empty-string defaults for id and oId are not in child until their setters run.
     */
    private String id = "";
    private String label;
    private String by;
    private String info;
    private String comment;
    private String itemId;
    private String rid;

    private String oId = "";

    private Timestamp dateTime;

    // Mirrors every value set through the setters, keyed by its stored field name
    private Map<String, Object> child = new HashMap<>();

    /**
     * Pairs with getA; the field behind both is active, while the child key is "a".
     */
    public final void setA(boolean value) {
        active = value;
        child.put("a", value);
    }

    /**
     * String setters other than setId and setOId accept null, and HashMap keeps the key with a
     * null value.
     */
    public final void setB(String value) {
        label = value;
        child.put("b", value);
    }

    public final void setBy(String value) {
        by = value;
        child.put("by", value);
    }

    public final void setCf(double value) {
        conversionFactor = value;
        child.put("cf", value);
    }

    public final void setCom(String value) {
        comment = value;
        child.put("com", value);
    }

    public final void setCu(int value) {
        currentUnit = value;
        child.put("cu", value);
    }

    public final void setD(Timestamp value) {
        dateTime = value;
        child.put("d", value);
    }


    public final void setDel(boolean value) {
        del = value;
        child.put("del", value);
    }

    public final void setDelta(long value) {
        delta = value;
        child.put("delta", value);
    }

    public final void setE(boolean value) {
        enabled = value;
        child.put("e", value);
    }

    public final void setF(boolean value) {
        fractional = value;
        child.put("f", value);
    }

    public final void setI(String value) {
        info = value;
        child.put("i", value);
    }

    /**
     * Rejects null by throwing before either the field or child is updated.
     */
    public final void setId(String value) {
        Intrinsics.checkNotNullParameter(value, "value");
        id = value;
        child.put("id", value);
    }

    public final void setItemId(String value) {
        itemId = value;
        child.put("itemId", value);
    }

    public final void setNf(double value) {
        newFactor = value;
        child.put("nf", value);
    }

    public final void setNu(int value) {
        newUnits = value;
        child.put("nu", value);
    }

    /**
     * Pins the mapped name to "oId" on both setter and getter so it matches the child key.
     */
    @PropertyName("oId")
    public final void setOId(String value) {
        Intrinsics.checkNotNullParameter(value, "value");
        oId = value;
        child.put("oId", value);
    }

    public final void setOf(double value) {
        oldFactor = value;
        child.put("of", value);
    }

    public final void setOu(int value) {
        oldUnits = value;
        child.put("ou", value);
    }

    public final void setR(boolean value) {
        reverted = value;
        child.put("r", value);
    }

    public final void setRid(String value) {
        rid = value;
        child.put("rid", value);
    }

    public final void setRm(boolean value) {
        removed = value;
        child.put("rm", value);
    }

    public final void setS(boolean value) {
        synced = value;
        child.put("s", value);
    }

    /**
     * Generates an id through Reff.getNewId, throws if that returns null, then goes through
     * setId(String) so child also gets the "id" entry.
     */
    public final void setId() {
        String newId = Reff.getNewId();
        Intrinsics.checkNotNullExpressionValue(newId, "getNewId()");
        this.setId(newId);
    }


    public final boolean getA() {
        return active;
    }

    public final String getB() {
        return label;
    }

    public final String getBy() {
        return by;
    }

    public final double getCf() {
        return conversionFactor;
    }


    /**
     * Returns the live map, so callers see later setter calls and can change it directly.
     */
    public final Map<String, Object> getChild() {
        return child;
    }

    public final String getCom() {
        return comment;
    }

    public final int getCu() {
        return currentUnit;
    }

    public final Timestamp getD() {
        return dateTime;
    }

    public final boolean getDel() {
        return del;
    }

    public final long getDelta() {
        return delta;
    }

    public final boolean getE() {
        return enabled;
    }


    public final boolean getF() {
        return fractional;
    }

    public final String getI() {
        return info;
    }

    public final String getId() {
        return id;
    }

    public final String getItemId() {
        return itemId;
    }

    public final double getNf() {
        return newFactor;
    }


    public final int getNu() {
        return newUnits;
    }


    @PropertyName("oId")
    public final String getOId() {
        return oId;
    }


    public final double getOf() {
        return oldFactor;
    }

    public final int getOu() {
        return oldUnits;
    }

    public final boolean getR() {
        return reverted;
    }

    public final String getRid() {
        return rid;
    }

    public final boolean getRm() {
        return removed;
    }

    public final boolean getS() {
        return synced;
    }


    public final boolean getU() {
        return updated;
    }

    /**
     * Replaces the whole map without touching the typed fields, so afterwards child and the
     * getters can disagree until each setter is called again.
     */
    public final void setChild(Map<String, Object> child) {
        Intrinsics.checkNotNullParameter(child, "<set-?>");
        this.child = child;
    }

    /**
     * The only value setter that skips child, so the updated flag never appears in the map.
     */
    public final void setU(boolean value) {
        updated = value;
    }


}
