/*
 * Models a customer for Firestore and records writes in the child map alongside the fields. Every
 * setter except setImg and setDue puts an entry into child under the matching key, and those
 * taking an argument also assign the field, so child holds only what went through those setters
 * since construction. Some setters put current or server timestamps into child without touching
 * the field, and setS derives search keys from name and number. PropertyName on the cAt, oId and
 * uAt accessors pins those keys.
 */
package com.eldevio.pos.common.model;

import com.google.firebase.firestore.FieldValue;
import com.google.firebase.firestore.PropertyName;
import com.google.firebase.firestore.IgnoreExtraProperties;
import com.google.firebase.Timestamp;

import java.util.HashMap;
import java.util.Map;

@IgnoreExtraProperties
public class Customers {
    /**
     * Public fields can be assigned directly, which leaves child unchanged; only setters record
     * entries there.
     */
    public Timestamp anniversary, dob, cAt, uAt, visit;
    public String gender, address;
    public String name, email, note, number, oId, gstin, img,phoneCode;
    public float due;
    public int orderCount;
    public boolean fav;
    /**
     * Created empty per instance; keys mirror the field names, and uAt is also written under
     * "uat".
     */
    public Map<String, Object> child=new HashMap<>();

    public Customers() {
    }
    /**
     * Joins phoneCode and number with no separator, skipping any null part: "+1" and "234" give
     * "+1234", and both null give an empty string.
     */
    public String getNumberWithCode(){
        String toreturn="";
        if (phoneCode != null){
            toreturn=toreturn+phoneCode;
        }
        if (number != null){
            toreturn=toreturn+number;
        }
        return toreturn;
    }




    public void setAddress(String address) {
        this.address = address;
        child.put("address",address);
    }

    /**
     * Assigns the field only; no "img" entry is put into child.
     */
    public void setImg(String img) {
        this.img = img;

    }



    public void setAnniversary(Timestamp anniversary) {
        this.anniversary = anniversary;
        child.put("anniversary",anniversary);
    }

    public void setDob(Timestamp dob) {
        this.dob = dob;
        child.put("dob",dob);
    }

    public void setEmail(String email) {
        this.email = email;
        child.put("email",email);
    }

    public void setFav(boolean fav) {
        child.put("fav",fav);
        this.fav = fav;
    }

    public void setGender(String gender) {
        this.gender = gender;
        child.put("gender",gender);
    }


    public void setGstin(String gstin) {
        this.gstin = gstin;
        child.put("gstin",gstin);
    }

    public void setName(String name) {
        this.name = name;
        child.put("name",name);
    }

    public void setNote(String note) {
        child.put("note",note);
        this.note = note;
    }

    public void setNumber(String num) {
        this.number = num;
        child.put("number",num);
    }



    public void setOrderCount(int orderCount) {
        this.orderCount = orderCount;
        child.put("orderCount",orderCount);
    }

    public void setPhoneCode(String phoneCode) {
        child.put("phoneCode",phoneCode);
        this.phoneCode = phoneCode;
    }

    /**
     * Puts FieldValue.serverTimestamp() under "visit" in child only. The visit field and getVisit keep their previous
     * value.
     */
    public void setVisit() {
        child.put("visit",FieldValue.serverTimestamp());

    }
    public void setVisit(Timestamp t) {
         this.visit=t;
        child.put("visit",t);

    }
    /**
     * Writes Timestamp.now() into child under "cAt" only, leaving the cAt field unchanged.
     */
    public void setcAt() {
        child.put("cAt",Timestamp.now());
    }
    @PropertyName(value = "oId")
    public void setoId(String oId) {
        this.oId=oId;
        child.put("oId",oId);
    }

    /**
     * Calls Timestamp.now() twice, so the "uat" and "uAt" entries can differ by a moment; the uAt
     * field is not changed.
     */
    public void setuAt() {
        child.put("uat",Timestamp.now());
        child.put("uAt",Timestamp.now());
    }

    /**
     * Puts the search keys that the customer search queries ("s.<term>" == true) under "s" in
     * child: the lower-cased name, each of its words, and the number. Reads name and number, so it
     * goes after their setters.
     */
    public void setS() {
        Map<String, Object> s = new HashMap<>();
        // A null name throws NullPointerException at trim(), hence the rule to call the name
        // setter first.
        String lowerName = name.trim().toLowerCase();
        // With name " Red Door " and number "555", lowerName is "red door", splitting "red door
        // 555" gives keys "red", "door" and "555", and the check below adds "red door"; repeated
        // words collapse into one key.
        for (String term : (lowerName + " " + number).trim().split("\\s+")) {
            s.put(term, true);
        }
        // A one-word name is skipped here because the loop already added it whole.
        if (lowerName.contains(" ")) {
            s.put(lowerName, true);
        }
        child.put("s", s);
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

    @PropertyName(value = "cAt")
    public void setcAt(Timestamp cAt) {
        this.cAt = cAt;
        child.put("cAt",cAt);
    }


    @PropertyName(value = "uAt")
    public void setuAt(Timestamp uAt) {
        // Like the no-argument overload, writes to both "uat" and "uAt", here with the given
        // value.
        this.uAt = uAt;
        child.put("uat",uAt);
        child.put("uAt",uAt);
    }


    public String getAddress() {
        return address;
    }



    public Timestamp getAnniversary() {
        return anniversary;
    }

    public Timestamp getDob() {
        return dob;
    }

    public float getDue() {
        return due;
    }

    public String getEmail() {
        return email;
    }

    public boolean getFav() {
        return fav;
    }

    public String getGender() {
        return gender;
    }


    public String getGstin() {
        return gstin;
    }

    public String getImg() {
        return img;
    }

    public String getName() {
        return name;
    }

    public String getNote() {
        return note;
    }

    public String getNumber() {
        return number;
    }

    public int getOrderCount() {
        return orderCount;
    }

    public String getPhoneCode() {
        return phoneCode;
    }

    public Timestamp getVisit() {
        return visit;
    }

    /**
     * Assigns the field only; due never enters child.
     */
    public void setDue(float due) {
        this.due = due;
    }


}
