/*
 * Keeps one MixpanelAPI instance in a static singleton and offers static helpers to track events
 * and set people properties. initialize must run first, because getInstance throws
 * RuntimeException until then. addEvent and setupBusinessUserRelation catch that and log it
 * through CrashlyticsReff, while updateUser lets it propagate.
 */
package com.eldevio.pos.common.helper;

import android.content.Context;

import com.google.firebase.auth.FirebaseAuth;
import com.synevik.library.sn3;
import com.mixpanel.android.mpmetrics.MixpanelAPI;
import com.eldevio.pos.common.singleton.StateValue;

import java.util.HashMap;
import java.util.Map;

public class MixPanel {

    public String MIXPANEL_TOKEN = "YOUR_MIXPANEL_TOKEN";
    public static MixPanel mixPanel;
    /**
     * Only updateUser reads this field; while it is null, the Current Business property is left
     * out.
     */
    public static Context context;

    private   MixpanelAPI mixpanel;
    /**
     * Private, so instances come only from initialize.
     */
    private MixPanel(Context context) {
        mixpanel = MixpanelAPI.getInstance(context, MIXPANEL_TOKEN);
    }

    public static void addEvent(String event, sn3 properties) {
        try {
            MixPanel.getInstance().track(event, properties);
        } catch (Exception e) {
            e.printStackTrace();
            CrashlyticsReff.logException(e);
        }
    }
    /**
     * Returns the wrapped MixpanelAPI, not the MixPanel object.
     */
    public static  MixpanelAPI getInstance() {
        if (MixPanel.mixPanel == null) {
            throw new RuntimeException("MixPanel not initialized");
        }
        return MixPanel.mixPanel.mixpanel;
    }
    /**
     * Current Business is added only when a business is selected, but the two totals are always
     * put, even when they are null.
     */
    public static void setupBusinessUserRelation(Context context) {
        try {
            Map<String, Object> map = new HashMap<>();
            MixpanelAPI.People people = MixPanel.getInstance().getPeople();
            if (LocalSave.getSelectedBusinessId(context) != null) {
                map.put("Current Business", LocalSave.getSelectedBusinessId(context));
            }
            map.put("Total Business", StateValue.currentUserTotalBusiness);
            map.put("Total Business Ids", StateValue.currentUserTotalBusinessIds);
            people.setMap(map);
        } catch (Exception e) {
            CrashlyticsReff.logException(e);
        }
    }
    /**
     * Each call replaces the previous instance.
     */
    public static void initialize(Context context) {
        MixPanel.mixPanel = new MixPanel(context);
    }

    /**
     * Does nothing when FirebaseAuth.getInstance().i() is null. Otherwise e2() is passed to
     * identify, and $name, $email and Current Business are set only when their values are
     * non-null.
     */
    public static void updateUser() {
        if (FirebaseAuth.getInstance().i() != null) {
            MixpanelAPI.People people = getInstance().getPeople();
            people.identify(FirebaseAuth.getInstance().i().e2());
            Map<String, Object> map = new HashMap<>();
            if (FirebaseAuth.getInstance().i().W1() != null) {
                map.put("$name", FirebaseAuth.getInstance().i().W1());
            }
            if (FirebaseAuth.getInstance().i().X1() != null) {
                map.put("$email", FirebaseAuth.getInstance().i().X1());
            }
            if (MixPanel.context != null && LocalSave.getSelectedBusinessId(MixPanel.context) != null) {
                map.put("Current Business", LocalSave.getSelectedBusinessId(MixPanel.context));
            }
            people.setMap(map);
        }
    }
}
