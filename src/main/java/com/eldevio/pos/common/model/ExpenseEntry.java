/*
 * Expense record whose setters both assign a field and copy the value into child under the same
 * key, so child collects only what was set through them. setId is the exception and keeps id out
 * of child, while setDDirect puts the current time under "d" in child alone. PropertyName pins the
 * keys bE, bId and bN.
 */
package com.eldevio.pos.common.model;

import com.google.firebase.firestore.PropertyName;
import com.google.firebase.Timestamp;

import java.util.HashMap;
import java.util.Map;

public class ExpenseEntry {
    /**
     * Public fields can be assigned directly, which leaves child unchanged.
     */
    public String c,n,bE,id,bId,bN;
    public Timestamp u;
    public Timestamp d;
    public double a;
    /**
     * Created empty per instance; possible keys are a, c, d, n, u, bE, bId and bN.
     */
    public Map<String,Object> child=new HashMap<>() ;


    /**
     * Stores any double unchecked; a later call overwrites both the field and the child entry.
     */
    public void setA(double amount) {
        this.a = amount;
        child.put("a",amount);
    }
    public void setC(String category) {
        this.c = category;
        child.put("c",category);
    }

    public void setD(Timestamp date) {
        this.d = date;
        child.put("d",date);
    }
    public void setN(String name) {
        this.n = name;
        child.put("n",name);
    }

    public void setU(Timestamp updatedAt) {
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
     * Writes Timestamp.now() under "d" in child only. The d field and getD keep their previous value.
     */
    public void setDDirect() { child.put("d",Timestamp.now()); }

    public Timestamp getD() {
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

    public Timestamp getU() {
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
