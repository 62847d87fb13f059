package com.synevik.library;

import com.eldevio.resto.tm.activity.TableCounterActivity;

/** Sets the table counter's injected locale util. */
public final class TableCounterActivityInjector {
    private TableCounterActivityInjector() {
    }

    public static void injectLocaleUtil(TableCounterActivity instance, t34 localeUtil) {
        instance.setLocaleUtil(localeUtil);
    }
}
