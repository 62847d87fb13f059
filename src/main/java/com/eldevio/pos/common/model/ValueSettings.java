/*
 * Holds one named value setting: doubles v and a, flags auto, p and i, and Strings id, name, t, r,
 * status and oid. It is mapped by Firestore and is also Serializable. The full constructor fills
 * every field except i, r and status, which stay false or null. The empty constructor leaves id
 * null and every number 0. Each accessor only reads or writes its field.
 */
package com.eldevio.pos.common.model;

import com.google.firebase.firestore.IgnoreExtraProperties;
import com.eldevio.pos.common.helper.Reff;

import java.io.Serializable;

@IgnoreExtraProperties
public class ValueSettings implements Serializable {

    public double a;
    public boolean auto, p, i;
    public String id;
    public String name;
    public String r;
    public String status;
    public String t;
    public double v;
    /**
     * oid has no getter or setter, so it is read and written only as a public field, and mapping
     * uses the field name oid.
     */
    public String oid;

    public ValueSettings(boolean auto, boolean p, String name, String id, double v, String t, double a, String oid) {
        this.auto = auto;
        this.p = p;
        this.name = name;
        // a missing id gets a generated temporary one
        if (id == null) {
            this.id = Reff.getTemp();
        } else {
            this.id = id;
        }
        this.v = v;
        this.t = t;
        this.a = a;
        this.oid = oid;
    }

    public ValueSettings() {
    }

    public double getA() {
        return a;
    }

    public boolean getI() {
        return i;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getR() {
        return r;
    }

    public String getStatus() {
        return status;
    }

    public String getT() {
        return t;
    }

    public double getV() {
        return v;
    }

    public boolean isAuto() {
        return auto;
    }

    public boolean isP() {
        return p;
    }

    public void setA(double a) {
        this.a = a;
    }

    public void setAuto(boolean auto) {
        this.auto = auto;
    }

    public void setI(boolean i) {
        this.i = i;
    }

    /**
     * Stores the argument as given, so setId(null) leaves id null. Only the constructor swaps null
     * for Reff.getTemp().
     */
    public void setId(String id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setP(boolean p) {
        this.p = p;
    }

    public void setR(String r) {
        this.r = r;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setT(String t) {
        this.t = t;
    }

    public void setV(double v) {
        this.v = v;
    }
}
