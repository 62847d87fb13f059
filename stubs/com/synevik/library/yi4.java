package com.synevik.library;

import android.content.Context;
import android.util.Log;

import java.util.Map;

/**
 * Stand-in for com.mixpanel.android.mpmetrics.MixpanelAPI (obfuscated name; Mixpanel is not
 * served here): events and people properties go to the device log.
 */
public class yi4 {

    private static final String TAG = "MixpanelStandIn";

    private final String token;
    private final g people = new g();

    private yi4(String token) {
        this.token = token;
    }

    /** getInstance(context, token) */
    public static yi4 y(Context context, String token) {
        return new yi4(token);
    }

    /** track(event, properties) */
    public void Q(String event, Object properties) {
        Log.i(TAG, "track " + event + " " + properties);
    }

    /** getPeople() */
    public g B() {
        return people;
    }

    /** MixpanelAPI.People */
    public static class g {
        private String distinctId;

        /** identify() */
        public void i(String distinctId) {
            this.distinctId = distinctId;
            Log.i(TAG, "identify " + distinctId);
        }

        /** setMap() */
        public void h(Map<String, Object> properties) {
            Log.i(TAG, "people set " + distinctId + " " + properties);
        }
    }
}
