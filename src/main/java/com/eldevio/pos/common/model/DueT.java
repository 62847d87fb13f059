/*
 * Firestore-mapped entry with public fields and a getter and setter for each: six strings, four
 * doubles, five booleans, two timestamps and an int version. PropertyName fixes the keys cAt, oId
 * and uAt on both accessors and _return on its getter. IgnoreExtraProperties makes Firestore skip
 * unknown document fields.
 */
package com.eldevio.pos.common.model;

import com.google.firebase.firestore.PropertyName;
import com.google.firebase.firestore.IgnoreExtraProperties;
import com.google.firebase.Timestamp;

@IgnoreExtraProperties
public class DueT {
    public String mode;
    public String e,  by, bill,n ;
    /**
     * Primitive doubles and booleans default to 0.0 and false, so a document missing one reads the
     * same as an explicit zero or false.
     */
    public double old,neww, t,total;
    /**
     * Boolean getters use the get prefix, so the keys stay add, delete, update and init.
     */
    public boolean add,delete,update,init;
    public Timestamp uAt, cAt;
    public String oId;
    /**
     * Java reserves return as a keyword, so the field needs the underscore; get_return's
     * PropertyName keeps the key "_return".
     */
    public boolean _return;
    /**
     * A primitive int, so a missing version reads as 0.
     */
    public int version;


    public boolean getAdd() {
        return add;
    }

    public String getBill() {
        return bill;
    }

    public String getBy() {
        return by;
    }

    public boolean getDelete() {
        return delete;
    }
    public String getE() {
        return e;
    }
    public boolean getInit() {
        return init;
    }
    public String getMode(){
        return mode;
    }
    public String getN(){
        return n;
    }

    /**
     * The key follows the accessor spelling neww, so renaming these changes the stored key.
     */
    public double getNeww() {
        return neww;
    }


    public double getOld() {
        return old;
    }

    public double getT() {
        return t;
    }

    public double getTotal() {
        return total;
    }
    public boolean getUpdate() {
        return update;
    }

    public int getVersion() {
        return version;
    }

    public void setAdd(boolean add) {
        this.add = add;
    }
    public void setBill(String bill) {
        this.bill = bill;
    }
    public void setBy(String by) {
        this.by = by;
    }
    public void setDelete(boolean delete) {
        this.delete = delete;
    }
    public void setE(String e) {
        this.e = e;
    }

    public void setInit(boolean init) {
        this.init = init;
    }
    public void setMode(String mode) {
        this.mode = mode;
    }
    public void setN(String n) {
        this.n = n;
    }
    public void setNeww(double neww) {
        this.neww = neww;
    }
    public void setOld(double old) {
        this.old = old;
    }
    public void setT(double t) {
        this.t = t;
    }
    public void setTotal(double total) {
        this.total = total;
    }
    public void setUpdate(boolean update) {
        this.update = update;
    }
    public void setVersion(int version) {
        this.version = version;
    }
    @PropertyName(value = "cAt")
    public Timestamp getcAt() {
        return cAt;
    }

    @PropertyName(value = "oId")
    public String getoId() {
        return oId;
    }

    @PropertyName(value = "uAt")
    public Timestamp getuAt() {
        return uAt;
    }

    @PropertyName(value = "_return")
    public boolean get_return() {
        return _return;
    }
    @PropertyName(value = "cAt")
    public void setcAt(Timestamp cAt) {
        this.cAt = cAt;
    }
    @PropertyName(value = "oId")
    public void setoId(String oId) {
        this.oId = oId;
    }
    @PropertyName(value = "uAt")
    public void setuAt(Timestamp uAt) {
        this.uAt = uAt;
    }
    public void set_return(boolean _return) {
        this._return = _return;
    }
}
