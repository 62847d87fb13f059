package com.mixpanel.android.mpmetrics;

import android.content.Context;
import android.util.Log;

import java.util.Map;

/**
 * Stand-in for com.mixpanel.android.mpmetrics.MixpanelAPI (Mixpanel is not served here): events
 * and people properties go to the device log.
 */
public class MixpanelAPI {

    private static final String TAG = "MixpanelStandIn";

    private final String token;
    private final People people = new People();

    private MixpanelAPI(String token) {
        this.token = token;
    }

    public static MixpanelAPI getInstance(Context context, String token) {
        return new MixpanelAPI(token);
    }

    public void track(String event, Object properties) {
        Log.i(TAG, "track " + event + " " + properties);
    }

    public People getPeople() {
        return people;
    }

    /** The people properties of the user. */
    public static class People {
        private String distinctId;

        public void identify(String distinctId) {
            this.distinctId = distinctId;
            Log.i(TAG, "identify " + distinctId);
        }

        public void setMap(Map<String, Object> properties) {
            Log.i(TAG, "people set " + distinctId + " " + properties);
        }
    }
}
