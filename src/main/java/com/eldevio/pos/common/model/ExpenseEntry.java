package com.eldevio.pos.common.model;

import com.google.firebase.firestore.PropertyName;
import com.synevik.library.ot7;

import java.util.HashMap;
import java.util.Map;

/**
 * Setters also put their value into child under the field's short name. setId does not, and
 * assigning a public field directly skips child too.
 */
public class ExpenseEntry {
    public String c,n,bE,id,bId,bN;
    public ot7 u;
    public ot7 d;
    public double a;
    /**
     * Null values are kept in child as keys mapped to null, not removed.
     */
    public Map<String,Object> child=new HashMap<>() ;


    public void setA(double amount) {
        this.a = amount;
        child.put("a",amount);
    }
    public void setC(String category) {
        this.c = category;
        child.put("c",category);
    }

    public void setD(ot7 date) {
        this.d = date;
        child.put("d",date);
    }
    public void setN(String name) {
        this.n = name;
        child.put("n",name);
    }

    public void setU(ot7 updatedAt) {
        this.u = updatedAt;
        child.put("u",updatedAt);
    }
    public double getA() {
        return a;
    }

    public String getC() {
        return c;
    }

    /**
     * Writes ot7.k() under "d" in child only. The d field and getD keep their previous value.
     */
    public void setDDirect() { child.put("d",ot7.k()); }

    public ot7 getD() {
        return d;
    }
    @PropertyName(value = "bE")
    public String getbE() {
        return bE;
    }
    @PropertyName(value = "bId")
    public String getbId() {
        return bId;
    }
    @PropertyName(value = "bN")
    public String getbN() {
        return bN;
    }

    public String getId() {
        return id;
    }

    public String getN() {
        return n;
    }

    public ot7 getU() {
        return u;
    }

    public void setId(String id) {
        this.id = id;
    }

    @PropertyName(value = "bE")
    public void setbE(String businessEmail) {
        this.bE = businessEmail;
        child.put("bE",businessEmail);
    }
    @PropertyName(value = "bId")
    public void setbId(String businessId) {
        this.bId = businessId;
        child.put("bId",businessId);
    }
    @PropertyName(value = "bN")
    public void setbN(String businessName) {
        this.bN = businessName;
        child.put("bN",businessName);
    }
}
