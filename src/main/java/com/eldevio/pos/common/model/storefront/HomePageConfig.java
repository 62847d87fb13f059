/*
 * Wraps the ordered list of home screen sections, each one a HomeScreenList, held in an ArrayList
 * that is null until set or mapped.
 */
package com.eldevio.pos.common.model.storefront;

import com.google.firebase.firestore.IgnoreExtraProperties;

import java.util.ArrayList;

@IgnoreExtraProperties
public class HomePageConfig {


    public ArrayList<HomeScreenList> data;

    public ArrayList<HomeScreenList> getData() {
        return data;
    }

    public void setData(ArrayList<HomeScreenList> data) {
        this.data = data;
    }
}
