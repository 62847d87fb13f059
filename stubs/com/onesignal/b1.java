package com.onesignal;

/**
 * Stand-in for com.onesignal.OneSignal (obfuscated name b1; OneSignal is not served here): the
 * device state gives a player id made on this device, and opened notifications reach the handler
 * set with setNotificationOpenedHandler. The setting pos.push.data (a JSON object) gives the data of
 * a notification that openFromSetting opens, as a user's tap on it does.
 */
public class b1 {

    /** OSNotificationOpenedHandler */
    public interface e0 {
        void a(m0 result);
    }

    /** OSDeviceState: a() = getUserId() */
    public static class DeviceState {
        private final String userId;

        DeviceState(String userId) {
            this.userId = userId;
        }

        public String a() {
            return userId;
        }
    }

    private static String playerId;
    private static e0 openedHandler;

    /** getDeviceState() */
    public static synchronized DeviceState X() {
        if (playerId == null) playerId = java.util.UUID.randomUUID().toString();
        return new DeviceState(playerId);
    }

    public static void setNotificationOpenedHandler(e0 handler) {
        openedHandler = handler;
    }

    /** Hands an opened notification to the handler, as OneSignal does when the user taps one. */
    public static void open(m0 result) {
        if (openedHandler != null) openedHandler.a(result);
    }

    /** Opens the notification whose additional data the setting pos.push.data gives; false without it. */
    public static boolean openFromSetting() throws org.json.JSONException {
        String data = System.getProperty("pos.push.data", "");
        if (data.isEmpty()) return false;
        open(new m0(new org.json.JSONObject(data)));
        return true;
    }
}
