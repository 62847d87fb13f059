/*
 * Wraps one of two maps under the key rId together with a "date" entry parsed from the date
 * string, building a fresh HashMap on each getA1 or getA2 call.
 */
package com.eldevio.pos.common.helper;

import java.util.HashMap;
import java.util.Map;

public class PushToReports {
    public Map<String, Object> a1, a2;
    public String date, rId;

    public PushToReports(Map<String, Object> a1, Map<String, Object> a2, String date, String rId) {
        this.a1 = a1;
        this.a2 = a2;
        this.date = date;
        this.rId = rId;
    }

    /**
     * The "date" put runs last, so it wins if rId is "date". A non-numeric or null date throws
     * NumberFormatException.
     */
    public Map<String, Object> getA1() {
        Map<String, Object> data = new HashMap<>();
        data.put(rId, a1);
        data.put("date", Long.parseLong(date));
        return data;
    }

    public Map<String, Object> getA2() {
        Map<String, Object> data = new HashMap<>();
        data.put(rId, a2);
        data.put("date", Long.parseLong(date));
        return data;
    }

    public String getDate() {
        return date;
    }

    public String getrId() {
        return rId;
    }
}
