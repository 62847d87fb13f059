package com.onesignal;

/**
 * Stand-in for com.onesignal.OneSignal (OneSignal is not served here): the device state gives a
 * player id made on this device, and opened notifications reach the handler set with
 * setNotificationOpenedHandler. The setting pos.push.data (a JSON object) gives the data of a
 * notification that openFromSetting opens, as a user's tap on it does.
 */
public class OneSignal {

    /** Told when the user opens a notification. */
    public interface OSNotificationOpenedHandler {
        void notificationOpened(OSNotificationOpenedResult result);
    }

    private static String playerId;
    private static OSNotificationOpenedHandler openedHandler;

    public static synchronized OSDeviceState getDeviceState() {
        if (playerId == null) playerId = java.util.UUID.randomUUID().toString();
        return new OSDeviceState(playerId);
    }

    public static void setNotificationOpenedHandler(OSNotificationOpenedHandler handler) {
        openedHandler = handler;
    }

    /** Hands an opened notification to the handler, as OneSignal does when the user taps one. */
    public static void open(OSNotificationOpenedResult result) {
        if (openedHandler != null) openedHandler.notificationOpened(result);
    }

    /** Opens the notification whose additional data the setting pos.push.data gives; false without it. */
    public static boolean openFromSetting() throws org.json.JSONException {
        String data = System.getProperty("pos.push.data", "");
        if (data.isEmpty()) return false;
        open(new OSNotificationOpenedResult(new org.json.JSONObject(data)));
        return true;
    }
}
