package com.synevik.library;

import android.content.Context;

import com.synevik.library.core.SyneVik;

import java.util.Map;

/**
 * EventDispatcher.dispatch as the SDK's Java screens call it, with Kotlin's default-argument
 * mask: bit 2 leaves out the screen, bit 4 the data.
 */
public final class EventDispatcher2 {

    private EventDispatcher2() {
    }

    public static void track(Context context, SyneVik.Event event, SyneVik.Screen screen, Map<String, String> data,
                             int mask, Object marker) {
        EventDispatcher.dispatch(context, event, (mask & 2) != 0 ? null : screen, (mask & 4) != 0 ? null : data);
    }
}
