package com.elnevia.pos;

import android.view.View;

import java.util.HashMap;
import java.util.Map;

/** What the tests share: the documents they seed, and laying out a list off screen. */
public final class TestSupport {

    private TestSupport() {
    }

    /** A document's fields from key, value pairs. */
    public static Map<String, Object> map(Object... kv) {
        Map<String, Object> m = new HashMap<>();
        for (int i = 0; i < kv.length; i += 2) {
            m.put((String) kv[i], kv[i + 1]);
        }
        return m;
    }

    /** Lays the view out on a 1080 x 1920 screen, so a list binds its rows. */
    public static void layout(View view) {
        view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 1080, 1920);
    }
}
