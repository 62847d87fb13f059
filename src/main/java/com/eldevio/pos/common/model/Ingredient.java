/*
 * Represents one ingredient with its stock level and alert threshold, and moves it three ways:
 * through Firestore object mapping via the bean getters and setters, through an Android Parcel,
 * and through toMap, which builds an update map. In that map stock_remaining is not the local
 * value but a server-side increment built from type and addremovecount, so changes from several
 * writers add up instead of overwriting each other. equals and hashCode identify an ingredient by
 * its id alone.
 */
package com.eldevio.pos.common.model;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.google.firebase.firestore.FieldValue;
import com.google.firebase.firestore.PropertyName;
import com.google.firebase.Timestamp;

import java.util.HashMap;

public class Ingredient implements Parcelable {
    public String name, id, type;
    public double stock_remaining;
    public double addremovecount;
    public Timestamp cAt, uAt;
    public double stock_alert;
    public double quantity;

    /**
     * Firestore object mapping needs a public no-argument constructor; every field starts at null
     * or 0.
     */
    public Ingredient() {
    }
    @Override
    public boolean equals(Object obj) {
        if(obj==null) return false;
        if(!(obj instanceof Ingredient)) return false;
        Ingredient o2 = (Ingredient) obj;
        // Only id is compared, so two instances with the same id but different stock are equal,
        // and TextUtils.equals treats two null ids as equal.
        return TextUtils.equals(this.id,o2.id);
    }

    public HashMap<String, Object> toMap(boolean posted) {
        HashMap<String, Object> item = new HashMap<>();
        item.put("name", name);
        item.put("id", id);
        // Only the unposted form carries cAt. Both forms carry uAt, under the key "uAt" that
        // getuAt/setuAt map.
        if (!posted) {
            item.put("uAt", uAt);
            item.put("cAt", cAt);

        }else{
            item.put("uAt", uAt);
        }
        // Stock change is positive when adding, negative when removing
        if(TextUtils.equals(type,"add")){
            // Example: addremovecount 3 with type "add" gives increment(3); with any other type,
            // null included, it gives increment(-3). The local stock_remaining and quantity values
            // are not written.
            item.put("stock_remaining", FieldValue.increment(addremovecount));
        }else{
            item.put("stock_remaining", FieldValue.increment((-addremovecount)));
        }

        // stock_alert goes in as a plain value, so it replaces the stored threshold, while
        // stock_remaining is only adjusted.
        item.put("stock_alert", stock_alert);
        return item;
    }


    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Parcel values are read back by position, so this order must match the Parcel
        // constructor. type and addremovecount are not written, so a copy rebuilt from the parcel
        // has null and 0 there.
        dest.writeString(this.name);
        dest.writeString(this.id);
        dest.writeParcelable(this.cAt, flags);
        dest.writeParcelable(this.uAt, flags);
        dest.writeDouble(this.stock_remaining);
        dest.writeDouble(this.stock_alert);
        dest.writeDouble(this.quantity);
    }

    public Ingredient(Parcel in) {
        this.name = in.readString();
        this.id = in.readString();
        // Timestamp's class loader is passed so the nested Parcelable can be recreated.
        this.cAt = in.readParcelable(Timestamp.class.getClassLoader());
        this.uAt = in.readParcelable(Timestamp.class.getClassLoader());
        this.stock_remaining = in.readDouble();
        this.stock_alert = in.readDouble();
        this.quantity = in.readDouble();
    }

    public static final Creator<Ingredient> CREATOR = new Creator<Ingredient>() {
        @Override
        public Ingredient createFromParcel(Parcel source) {
            return new Ingredient(source);
        }

        @Override
        public Ingredient[] newArray(int size) {
            return new Ingredient[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    public double getAddremovecount() {
        return addremovecount;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public double getQuantity() {
        return quantity;
    }

    public double getStock_alert() {
        return stock_alert;
    }

    public double getStock_remaining() {
        return stock_remaining;
    }

    public String getType() {
        return type;
    }

    /**
     * The annotation pins the Firestore key to cAt rather than a name derived from the method;
     * getuAt, setcAt and setuAt carry the matching annotations.
     */
    @PropertyName("cAt")
    public Timestamp getcAt() {
        return cAt;
    }

    @PropertyName("uAt")
    public Timestamp getuAt() {
        return uAt;
    }

    @Override
    public int hashCode() {
        return id.hashCode();
    }

    public void setAddremovecount(double addremovecount) {
        this.addremovecount = addremovecount;
    }

    public void setId(String id) {
        this.id = id;

    }

    public void setName(String name) {
        this.name = name;

    }

    public void setQuantity(double quantity) {
        this.quantity = quantity;
    }

    public void setStock_alert(double stock_alert) {
        this.stock_alert = stock_alert;

    }

    public void setStock_remaining(double stock_remaining) {
        this.stock_remaining = stock_remaining;

    }

    public void setType(String type) {
        this.type = type;

    }

    @PropertyName("cAt")
    public void setcAt(Timestamp cAt) {
        this.cAt = cAt;
    }

    @PropertyName("uAt")
    public void setuAt(Timestamp uAt) {
        this.uAt = uAt;
    }
}
