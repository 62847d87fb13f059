/*
 * Stores one printer's settings as public fields with matching accessors, mapped from Firestore
 * with unknown stored fields ignored. The four-argument constructor fills name, address, id and
 * auto only; every other string stays null and the remaining flags stay false.
 */
package com.eldevio.pos.common.model;

import com.google.firebase.firestore.IgnoreExtraProperties;

@IgnoreExtraProperties
public class Printer {
    public String address;
    public String name;
    public String id ;
    public String type;
    public String model;
    /**
     * ip, address, pid and vid are independent strings; nothing here checks them or keeps them
     * consistent with type.
     */
    public String ip ;
    public String pid;
    public String vid;

    public String modelName;
    public String c;
    public String size;

    public boolean auto;
    /**
     * space and qr are set false explicitly; copy and auto get the same default implicitly.
     */
    public boolean space = false;
    public boolean qr = false ;
    public boolean copy ;

    /**
     * Firestore builds instances through this no-argument constructor.
     */
    public Printer(){

    }

    /**
     * Argument order differs from field order: name comes before address.
     */
    public Printer(String name, String address, String id, boolean auto) {
        this.name = name;
        this.address = address;
        this.id = id;
        this.auto = auto;
    }

    public String getAddress() {
        return address;
    }

    public String getName() {
        return name;
    }

    public String getId() {
        return id;
    }

    public String getSize() {
        return size;
    }

    public String getC() {
        return c;
    }

    public String getModel() {
        return model;
    }

    public String getIp() {
        return ip;
    }

    /**
     * The is-prefixed boolean getters map to the properties auto, qr, space and copy.
     */
    public boolean isAuto() {
        return auto;
    }

    public String getVid() {
        return vid;
    }

    public String getPid() {
        return pid;
    }

    public boolean isQr() {
        return qr;
    }

    public boolean isSpace() {
        return space;
    }

    public String getModelName() {
        return modelName;
    }

    public String getType() {
        return type;
    }

    public boolean isCopy() {
        return copy;
    }

    /**
     * Setters are plain assignments with no validation and accept null.
     */
    public void setC(String c) {
        this.c = c;
    }

    public void setPid(String pid) {
        this.pid = pid;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setIp(String ip) {
        this.ip = ip;
    }

    public void setModel(String model) {
        this.model = model;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setQr(boolean qr) {
        this.qr = qr;
    }

    public void setSize(String size) {
        this.size = size;
    }

    public void setSpace(boolean space) {
        this.space = space;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setAuto(boolean auto) {
        this.auto = auto;
    }

    public void setModelName(String modelName) {
        this.modelName = modelName;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setVid(String vid) {
        this.vid = vid;
    }

    public void setCopy(boolean copy) {
        this.copy = copy;
    }
}
