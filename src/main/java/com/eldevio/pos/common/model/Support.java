/*
 * Describes a support request and records each change in a side map as well as in the field. Every
 * setter except setuAt() writes its value to the public field and puts the same value into child
 * under the field's name. So child holds just the keys set since construction, and a later call to
 * the same setter overwrites that key. setoId() takes no argument and fills oId from
 * Reff.help.R().o(). The getters read the fields, not child.
 */
package com.eldevio.pos.common.model;

import com.google.firebase.firestore.FieldValue;
import com.google.firebase.firestore.PropertyName;
import com.google.firebase.firestore.IgnoreExtraProperties;
import com.google.firebase.Timestamp;
import com.eldevio.pos.common.helper.Reff;

import java.util.Date;
import java.util.HashMap;
import java.util.Map;

@IgnoreExtraProperties
public class Support {
    public boolean contact;
    public boolean open;
    public String status;
    public String subject;
    public String text;
    public String type;
    public String userId;
    public String bId;
    public String oId;
    public Timestamp uAt;

    /**
     * Starts empty on each new object and is never cleared here, so reusing one Support for a
     * second change carries the first change's keys along.
     */
    public Map<String, Object> child = new HashMap<>();

    public void setContact(boolean contact) {
        this.contact = contact;
        child.put("contact", contact);
    }

    public void setOpen(boolean open) {
        this.open = open;
        child.put("open", open);
    }

    public void setStatus(String status) {
        this.status = status;
        child.put("status", status);
    }

    public void setSubject(String subject) {
        this.subject = subject;
        child.put("subject", subject);
    }

    public void setText(String text) {
        this.text = text;
        child.put("text", text);
    }

    public void setType(String type) {
        this.type = type;
        child.put("type", type);
    }

    public void setUserId(String userId) {
        this.userId = userId;
        child.put("userId", userId);
    }

    @PropertyName("bId")
    public void setbId(String bId) {
        this.bId = bId;
        child.put("bId", bId);
    }

    /**
     * Each call overwrites oId with whatever Reff.help.R().o() returns at that moment and replaces
     * the oId entry in child, so calling it twice leaves only the second value.
     */
    public void setoId() {
        this.oId = Reff.help.R().o();
        child.put("oId", oId);
    }

    /**
     * This writes FieldValue.serverTimestamp() into child under the key uAt and leaves the uAt field as it was.
     */
    public void setuAt() {
        child.put("uAt", FieldValue.serverTimestamp());
    }

    public boolean getContact() {
        return this.contact;
    }

    public boolean getOpen() {
        return this.open;
    }

    public String getStatus() {
        return status;
    }

    public String getSubject() {
        return subject;
    }

    public String getText() {
        return text;
    }

    public String getType() {
        return type;
    }

    public String getUserId() {
        return userId;
    }

    @PropertyName("bId")
    public String getbId() {
        return this.bId;
    }

    @PropertyName("oId")
    public String getoId() {
        return this.oId;
    }

    /**
     * Returns null when uAt is null. Otherwise it returns the Date from uAt.toDate(), not the raw Timestamp.
     */
    @PropertyName("uAt")
    public Date getuAt() {
        if (uAt != null) {
            return uAt.toDate();
        } else {
            return null;
        }
    }
}
