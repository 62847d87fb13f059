/*
 * Maps one entry of a Purchase items list from Firestore: the strings iId and oId, the strings in
 * and vn, the doubles c and f, the int s and the flag u, each with a getter and setter. Unknown
 * stored fields are ignored on read.
 */
package com.eldevio.pos.common.model;

import com.google.firebase.firestore.PropertyName;
import com.google.firebase.firestore.IgnoreExtraProperties;

@IgnoreExtraProperties
public class PurchaseItems {
    /**
     * Fields default to null, 0 or false, and no setter validates its value.
     */
    public String iId;
    public String in;
    public String oId;
    public double c;
    public double f;
    public int s;
    public boolean u;
    public String vn;

    public double getC() {
        return c;
    }

    public double getF() {
        return f;
    }

    public String getIn() {
        return in;
    }

    public int getS() {
        return s;
    }

    /**
     * getU uses the get prefix for a boolean; the mapped property name is u.
     */
    public boolean getU() {
        return u;
    }

    public String getVn() {
        return vn;
    }

    /**
     * The iId and oId accessors carry PropertyName values equal to the field names on both getter and
     * setter. Keep each pair in step.
     */
    @PropertyName("iId")
    public String getiId() {
        return iId;
    }

    @PropertyName("oId")
    public String getoId() {
        return oId;
    }

    public void setC(double c) {
        this.c = c;
    }

    public void setF(double f) {
        this.f = f;
    }

    public void setIn(String in) {
        this.in = in;
    }

    public void setS(int s) {
        this.s = s;
    }

    public void setU(boolean u) {
        this.u = u;
    }

    public void setVn(String vn) {
        this.vn = vn;
    }

    @PropertyName("iId")
    public void setiId(String iId) {
        this.iId = iId;
    }

    @PropertyName("oId")
    public void setoId(String oId) {
        this.oId = oId;
    }
}
