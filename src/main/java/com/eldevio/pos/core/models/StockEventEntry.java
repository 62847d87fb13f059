/*
 * Records stock sold at one point in time: a list of string-keyed Double maps under key f, a list
 * of string-keyed Long maps under key u, and a Timestamp under key h. Only id starts non-null.
 * Both lists and the timestamp start null until set.
 */
package com.eldevio.pos.core.models;

import kotlin.jvm.internal.Intrinsics;
import com.google.firebase.firestore.PropertyName;
import com.google.firebase.Timestamp;

import java.util.List;
import java.util.Map;

public final class StockEventEntry {
    private String id;
    /**
     * The list fields use ? extends so that the setters accept lists of any Map subtype.
     */
    private List<? extends Map<String, Double>> fractionsSold;
    private Timestamp timestamp;
    private List<? extends Map<String, Long>> unitsSold;

    public StockEventEntry() {
        id = "";
    }

    public final String getId() {
        return id;
    }

    public final void setId(String value) {
        Intrinsics.checkNotNullParameter(value, "<set-?>");
        id = value;
    }

    /**
     * The cast through a raw List is unchecked and returns the stored list itself, not a copy, so
     * changes a caller makes through it show up in this entry. getUnitsSold does the same.
     */
    @PropertyName("f") public final List<Map<String, Double>> getFractionsSold() {
        return (List<Map<String, Double>>) (List) fractionsSold;
    }

    @PropertyName("f") public final void setFractionsSold(List<? extends Map<String, Double>> value) {
        fractionsSold = value;
    }

    @PropertyName("h") public final Timestamp getTimestamp() {
        return timestamp;
    }

    @PropertyName("h") public final void setTimestamp(Timestamp value) {
        timestamp = value;
    }

    @PropertyName("u") public final List<Map<String, Long>> getUnitsSold() {
        return (List<Map<String, Long>>) (List) unitsSold;
    }

    @PropertyName("u") public final void setUnitsSold(List<? extends Map<String, Long>> value) {
        unitsSold = value;
    }
}
