/*
 * Wraps a DefaultWeek stored under the "defaultWeek" key for Gson and Firestore.
 */
package com.eldevio.pos.common.model.storefront;

import com.google.gson.annotations.SerializedName;
import com.google.firebase.firestore.IgnoreExtraProperties;
import com.google.gson.annotations.Expose;

@IgnoreExtraProperties
public class Timings {

    @SerializedName("defaultWeek")
    @Expose
    private DefaultWeek defaultWeek;


    /**
     * Builds the week from the given status.
     */
    public Timings(boolean status) {
        DefaultWeek defaultWeek = new DefaultWeek(status);
        this.defaultWeek = defaultWeek;
    }

    /**
     * Leaves defaultWeek null, so readers must check for null before using it.
     */
    public Timings() {
    }

    public DefaultWeek getDefaultWeek() {
        return this.defaultWeek;
    }

    public void setDefaultWeek(DefaultWeek defaultWeek) {
        this.defaultWeek = defaultWeek;
    }
}
