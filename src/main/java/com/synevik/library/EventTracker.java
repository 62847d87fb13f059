/*
 * Records a session as an ordered list of screen visits and serializes it to JSON. startScreen
 * either appends a ListItemState for the screen or reuses the last one, builds gesture detectors
 * for a shared TouchListener on the main thread, and closes the previous visit by storing its
 * duration. addRageClick queues CustomEvent objects that toJsonArray can serialize, and
 * addCustomEvent appends finished JSON to eventsArray. buildSessionsJson, countEvents and
 * getScreenNames read the visit list. State lives in one lazily created singleton plus static
 * fields such as timeOffset and currentScreen, and reset swaps in a fresh singleton.
 */
package com.synevik.library;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.GestureDetector;
import android.view.ScaleGestureDetector;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.concurrent.CountDownLatch;

import org.json.JSONException;

public final class EventTracker {
    public static int gestureCount = 0;
    public static String pendingScreen;
    public static int touchCount = 0;
    public static final String logTag = UxCamSdk.class.getSimpleName();
    /**
     * Volatile so the unlocked read in getInstance sees a fully built instance; reset replaces it.
     */
    public static volatile EventTracker instance = null;
    /**
     * Subtracted from touch and visit times in buildSessionsJson and zeroed at the end of each
     * build; being static, it is shared by every instance.
     */
    public static float timeOffset = 0.0f;
    public static String currentScreen = "";
    public TouchListener touchRecorder;
    public GestureDetector gestureDetector;
    public ScaleGestureDetector scaleDetector;
    /**
     * addCustomEvent compares its size with the first event limit, and startScreen fills in empty
     * screen names here before the first visit exists; reset passes this same list to the new
     * singleton.
     */
    public ArrayList<CustomEvent> pendingEvents = new ArrayList();
    public ArrayList<CustomEvent> rageClicks = new ArrayList();
    public JsonArray sessionArray = new JsonArray();
    public JsonArray eventsArray = new JsonArray();
    /**
     * Visits in order, with the last one current. After reset sets it to null on the old instance,
     * buildSessionsJson, countEvents and getScreenNames throw NullPointerException there, while
     * getCurrentScreen returns an empty string.
     */
    public ArrayList<ListItemState> sessionList = new ArrayList();

    private EventTracker() {
    }

    /**
     * Counts UTF-8 bytes, not chars: abc gives 3 and é gives 2, so the name and property limits
     * are byte limits.
     */
    public static int utf8Length(String str) {
        return str.getBytes(StandardCharsets.UTF_8).length;
    }

    /**
     * Appends one object per event to the array passed in and returns that same array. Time is
     * rounded by formatting to three decimals and parsing back, so 1.23456 becomes 1.235;
     * Locale.ENGLISH keeps a dot as the separator so Float.valueOf can parse it. internal is
     * written only when true, and params only when non-null. A JSONException stops the loop and
     * leaves the earlier events in the array.
     */
    public static JsonArray toJsonArray(ArrayList<CustomEvent> list, JsonArray jsonArray) {
        Iterator<CustomEvent> it = list.iterator();
        try {
            while (it.hasNext()) {
                JsonObject jsonObject = new JsonObject();
                CustomEvent next = it.next();
                jsonObject.put("name", next.name);
                jsonObject.put("time", Float.valueOf(String.format(Locale.ENGLISH, "%.3f", Float.valueOf(next.time))));
                jsonObject.put("screen", next.screen);
                if (next.internal) {
                    jsonObject.put("internal", true);
                }
                if (next.params != null) {
                    jsonObject.put("params", new JsonObject(next.params));
                }
                jsonArray.add(jsonObject);
            }
        } catch (JSONException e) {
            e.getMessage();
            Logger2.reportError();
        }
        return jsonArray;
    }

    /**
     * Double-checked locking: the unlocked read serves the common case, and rereading under the
     * lock stops two racing threads from each creating an instance.
     */
    public static EventTracker getInstance() {
        EventTracker eventTracker = instance;
        if (eventTracker == null) {
            synchronized (UxCamSdk.class) {
                eventTracker = instance;
                if (eventTracker == null) {
                    eventTracker = new EventTracker();
                    instance = eventTracker;
                }
            }
        }
        return eventTracker;
    }

    /**
     * Passes tracked=true, so ignored screens are still recorded when started this way.
     */
    public static void trackScreen(EventTracker eventTracker, Context context, String string) {
        eventTracker.startScreen(context, string, true);
    }

    /**
     * With an include list, only listed screens pass. Otherwise a screen passes unless the exclude
     * list contains it, so both lists empty gives true.
     */
    public static boolean isScreenTracked(String str) {
        // The exclude list is ignored whenever an include list exists: with include {Home} and
        // exclude {Home}, Home is still tracked.
        if (!SdkConfig.includedScreens.isEmpty()) {
            return SdkConfig.includedScreens.contains(str);
        }
        return !SdkConfig.excludedScreens.contains(str);
    }

    /**
     * Exact, case-sensitive match against ignoredScreens, which is a list apart from
     * excludedScreens; a null name matches nothing.
     */
    public static boolean isScreenExcluded(String string) {
        for (String excluded : SdkConfig.ignoredScreens) {
            if (excluded.equals(string)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Must run off the main thread, since it waits for work posted to the main looper. It names
     * the screen if needed and reuses the last visit when the name repeats; otherwise it closes
     * the previous visit and appends a new one. It then flushes reports. Any exception ends the
     * call with a printed stack trace.
     */
    public final void startScreen(Context context, String screen, boolean tracked) {
        TouchListener touchListener;
        try {
            // A missing name falls back to the current Activity's simple class name; if the
            // current context is not an Activity, the cast throws and the call is abandoned.
            if (screen == null || screen.isEmpty()) {
                screen = ((Activity) ActivityUtils.getCurrentContext()).getClass().getSimpleName();
            }
            // With tracked false, an ignored screen returns without changing any state.
            if (tracked || !isScreenExcluded(screen)) {
                // Only before the first visit exists, pending events with an empty screen name
                // take this screen.
                if (getInstance().sessionList.size() == 0) {
                    for (CustomEvent pending : this.pendingEvents) {
                        if (pending.screen.isEmpty()) {
                            pending.screen = screen;
                        }
                    }
                }
                currentScreen = screen;
                boolean trackedByFilter = isScreenTracked(screen);
                if (!SdkConfig.includedScreens.isEmpty() || !SdkConfig.excludedScreens.isEmpty()) {
                    ScreenFilter.setScreenTracked(trackedByFilter);
                }
                if (EventTracker.getInstance().touchRecorder == null) {
                    touchListener = new TouchListener();
                } else {
                    touchListener = EventTracker.getInstance().touchRecorder;
                }
                final TouchListener listener = touchListener;
                try {
                    // Gesture detectors must be created on the main thread; wait until that is done.
                    CountDownLatch latch = new CountDownLatch(1);
                    // Calling this on the main thread would block that looper in await, so the
                    // posted task could never run and count down.
                    new Handler(Looper.getMainLooper()).post(new Runnable() {
                        @Override
                        public final void run() {
                            try {
                                EventTracker.this.touchRecorder = listener;
                                GestureDetector detector = new GestureDetector(context, listener);
                                detector.setOnDoubleTapListener(listener);
                                EventTracker.this.gestureDetector = detector;
                                ScaleGestureDetector scaler = new ScaleGestureDetector(context, listener);
                                EventTracker.this.scaleDetector = scaler;
                            } catch (Exception e) {
                                e.printStackTrace();
                            } finally {
                                // Counting down in finally lets await return even if building a
                                // detector throws.
                                latch.countDown();
                            }
                        }
                    });
                    latch.await();
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
                this.touchRecorder = listener;
                ArrayList<ListItemState> sessions = this.sessionList;
                ListItemState currentItem = null;
                // A repeat of the last visit's name, ignoring case, reuses that visit: Home then
                // home gives one entry.
                if (sessions != null && !sessions.isEmpty() && screen.equalsIgnoreCase(sessions.get(sessions.size() - 1).label)) {
                    currentItem = sessions.get(sessions.size() - 1);
                }
                if (currentItem == null) {
                    currentItem = new ListItemState();
                    currentItem.label = screen;
                    currentItem.visible = trackedByFilter && !SdkConfig.hideScreens;
                    currentItem.enabled = true;
                    listener.screenName = screen;
                    // The first visit starts at 0 whatever the session time; later visits start at
                    // the current session time.
                    float screenTime = ActivityUtils.getSessionTime();
                    if (sessions != null && sessions.isEmpty()) {
                        screenTime = 0.0f;
                    }
                    currentItem.minValue = screenTime;
                    try {
                        // The previous visit stores its length, not its end: if it started at 2.0
                        // and the next screen starts at 5.5, maxValue becomes 3.5.
                        ListItemState previous = EventTracker.getInstance().touchRecorder.currentItem;
                        if (previous != null && EventTracker.getInstance().sessionList.size() > 0) {
                            previous.maxValue = screenTime - previous.minValue;
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    if (sessions != null) {
                        sessions.add(currentItem);
                    }
                }
                listener.currentItem = currentItem;
                ReportFlusher.flush();
                return;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public final void addRageClick(String str, float f, Map<String, Object> map) {
        Logger2.forTag("rageClickDetector");
        Objects.toString(map);
        if (this.rageClicks == null) {
            this.rageClicks = new ArrayList();
        }
        CustomEvent customEvent = new CustomEvent(str, f, EventTracker.getInstance().getCurrentScreen(), map);
        customEvent.internal = true;
        this.rageClicks.add(customEvent);
    }

    /**
     * Appends a JSON event to eventsArray. eventLimits gives, in order, the pending-event cap, the
     * property count limit and the byte limit per key or value. Properties are collected only
     * while pendingEvents is below the cap and the name is at most 255 bytes; otherwise the event
     * goes out with empty properties.
     */
    public final void addCustomEvent(String str, JsonObject jsonObject, Map<String, Object> map) {
        try {
            JsonObject jsonObject2 = new JsonObject();
            int[] iArr = SdkConfig.eventLimits;
            int i = iArr[0];
            int i2 = iArr[1];
            int i3 = iArr[2];
            if (this.pendingEvents.size() < i && utf8Length(str) <= 255) {
                // Within the count limit, a key or value over the byte limit drops just that
                // entry: limits {100, 2, 10} keep a but drop b from {a: x, b: 12345678901}. A null
                // value throws NullPointerException, which the JSONException handler does not
                // catch.
                if (map != null && map.size() <= i2) {
                    int i4 = 0;
                    for (Map.Entry<String, Object> entry : map.entrySet()) {
                        if (i4 >= i2) {
                            Objects.toString(entry.getKey());
                            Objects.toString(entry.getValue());
                        } else if (utf8Length(entry.getKey()) > i3) {
                            Objects.toString(entry.getKey());
                            Objects.toString(entry.getValue());
                        } else if (utf8Length(entry.getValue().toString()) <= i3) {
                            jsonObject2.put(entry.getKey(), entry.getValue().toString());
                        } else {
                            Objects.toString(entry.getKey());
                            Objects.toString(entry.getValue());
                        }
                        i4++;
                    }
                } else if (map != null) {
                    String str2 = "Too many properties in this event: " + map.size() + ". Limit is " + i2 + ".";
                    jsonObject2.put("_UXCam_Overload", str2);
                    Logger2.forTag("UXCam").log(str2);
                }
            }
            if (!str.isEmpty()) {
                jsonObject.put("name", str);
            }
            jsonObject.put("properties", jsonObject2);
            jsonObject.put("screen", getInstance().getCurrentScreen());
            jsonObject.put("timeStamp", System.currentTimeMillis());
            jsonObject.put("timeline", ActivityUtils.getSessionTime());
            this.eventsArray.add(jsonObject);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Installs a fresh singleton that takes over this pendingEvents list object, then nulls this
     * instance's visit list, so callers still holding the old instance see an empty current
     * screen.
     */
    public final void reset() {
        ArrayList<CustomEvent> list = this.pendingEvents;
        ArrayList<CustomEvent> arrayList = list == null ? null : list;
        (instance = new EventTracker()).pendingEvents = arrayList;
        this.sessionList = null;
    }

    public final String getCurrentScreen() {
        ArrayList<ListItemState> list = this.sessionList;
        if (list != null && !list.isEmpty()) {
            return this.sessionList.get(this.sessionList.size() - 1).label;
        }
        return "";
    }

    /**
     * Each visit becomes an object: cor holds touch rows, at the start, vt the duration and an the
     * label. Times are shifted by timeOffset, clamped and rounded to three decimals.
     */
    public final JsonArray buildSessionsJson() {
        Iterator<ListItemState> it = this.sessionList.iterator();
        JsonArray jsonArray = new JsonArray();
        int first = 1;
        try {
            while (it.hasNext()) {
                JsonObject jsonObject = new JsonObject();
                ListItemState next = it.next();
                Iterator<TouchEvent> it2 = next.items.iterator();
                JsonArray jsonArray2 = new JsonArray();
                // On the first visit, an offset larger than its duration is dropped: maxValue 1.0
                // with offset 2.5 sets the offset to 0.
                if (first != 0 && next.maxValue - timeOffset < 0.0f) {
                    timeOffset = 0.0f;
                }
                JsonObject jsonObject2 = new JsonObject();
                jsonObject2.put("va", Float.valueOf(String.format(Locale.ENGLISH, "%.3f", Float.valueOf(next.minValue))));
                jsonArray2.add(jsonObject2);
                JsonArray jsonArray3 = new JsonArray();
                TouchEvent touchEvent = null;
                while (it2.hasNext()) {
                    TouchEvent touchEvent2 = it2.next();
                    JsonArray jsonArray4 = new JsonArray();
                    // Rows begin with x, y, index, type, selected as 1 or 0, and then the rounded
                    // time; a null selected throws NullPointerException, which is not caught.
                    jsonArray4.add(touchEvent2.x);
                    jsonArray4.add(touchEvent2.y);
                    jsonArray4.add(touchEvent2.index);
                    jsonArray4.add(touchEvent2.type);
                    jsonArray4.add(touchEvent2.selected.booleanValue() ? 1 : 0);
                    touchEvent2.offsetTime(timeOffset);
                    float time = touchEvent2.time;
                    // The negated test sends NaN as well as negatives to 0.
                    if (!(time >= 0.0f)) {
                        time = 0.0f;
                    }
                    jsonArray4.add(Float.valueOf(String.format(Locale.ENGLISH, "%.3f", time)));
                    if (touchEvent != null) {
                        float previousTime = touchEvent.time;
                        float currentTime = touchEvent2.time;
                        int order = previousTime < currentTime ? -1 : previousTime == currentTime ? 0 : 1;
                    }
                    JsonArray jsonArray5 = new JsonArray();
                    Iterator<TouchEvent> it3 = touchEvent2.subEvents.iterator();
                    while (it3.hasNext()) {
                        JsonArray jsonArray6 = new JsonArray();
                        TouchEvent next2 = it3.next();
                        jsonArray6.add(next2.type);
                        jsonArray6.add(Float.valueOf(String.format(Locale.ENGLISH, "%.3f", Float.valueOf(next2.time))));
                        jsonArray6.add(next2.x);
                        jsonArray6.add(next2.y);
                        jsonArray5.add(jsonArray6);
                    }
                    // Only rows with positive time or type 10 are kept, so a time clamped to 0
                    // drops the row unless its type is 10. For a dropped row, the ended flag and
                    // metadata are appended to an array that is never output.
                    if (touchEvent2.time > 0.0f || touchEvent2.type == 10) {
                        jsonArray4.add(jsonArray5);
                        jsonArray3.add(jsonArray4);
                    }
                    boolean z = touchEvent2.ended;
                    jsonArray4.add(z ? 1 : 0);
                    TouchMetadata meta = touchEvent2.meta;
                    jsonArray4.add(meta != null ? meta.toJsonObject() : new JsonObject());
                    touchEvent = touchEvent2;
                }
                jsonObject.put("cor", jsonArray3);
                float start = next.minValue - timeOffset;
                if (!(start >= 0.0f)) {
                    start = 0.0f;
                }
                jsonObject.put("at", Float.valueOf(String.format(Locale.ENGLISH, "%.3f", start)));
                // The first visit loses the offset and the last regains it, so a lone visit keeps
                // its duration: offset 1.5 with durations 4, 3, 2 gives 2.5, 3, 3.5.
                float f = next.maxValue;
                if (first != 0) {
                    f -= timeOffset;
                }
                if (!it.hasNext()) {
                    f += timeOffset;
                }
                if (first != 0) {
                    first = 0;
                }
                jsonObject.put("vt", Float.valueOf(String.format(Locale.ENGLISH, "%.3f", Float.valueOf(f))));
                jsonObject.put("an", next.label);
                jsonArray.add(jsonObject);
            }
        } catch (JSONException e) {
            Logger2.forTag(logTag);
            e.getMessage();
        }
        // Zeroed after every build so the next build starts without an offset.
        timeOffset = 0.0f;
        return jsonArray;
    }

    /**
     * Counts touch items over all visits, skipping types 2, 3, 4, 5 and 10: types 1, 2, 10, 7 give
     * 2.
     */
    public final int countEvents() {
        Iterator<ListItemState> it = this.sessionList.iterator();
        int count = 0;
        while (it.hasNext()) {
            for (TouchEvent touchEvent : it.next().items) {
                int i = touchEvent.type;
                if (i != 10 && i != 3 && i != 4 && i != 5 && i != 2) {
                    count++;
                }
            }
        }
        return count;
    }

    /**
     * Each visit adds a ScreenName for its label to a HashSet; whether repeated labels merge
     * depends on ScreenName's equals and hashCode.
     */
    public final Set<ScreenName> getScreenNames() {
        HashSet hashSet = new HashSet();
        for (ListItemState listItemState : this.sessionList) {
            hashSet.add(new ScreenName(listItemState.label));
        }
        return hashSet;
    }
}
