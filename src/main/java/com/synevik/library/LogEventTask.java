/*
 * Runnable that holds a service, a result receiver, two strings and a flag, and on run passes the
 * receiver, both strings and the flag, in that order, to V on the object returned by L() of the
 * service's field a.
 */
package com.synevik.library;

import com.google.android.gms.measurement.internal.AppMeasurementDynamiteService;

public final class LogEventTask implements Runnable {
    public final AppMeasurementDynamiteService service;
    public final EventResultReceiver callback;
    public final String eventName;
    public final String origin;
    public final boolean realtime;

    public LogEventTask(AppMeasurementDynamiteService appMeasurementDynamiteService, EventResultReceiver receiver, String str, String str2, boolean z) {
        this.service = appMeasurementDynamiteService;
        this.callback = receiver;
        this.eventName = str;
        this.origin = str2;
        this.realtime = z;
    }

    @Override
    public final void run() {
        this.service.a.L().V(this.callback, this.eventName, this.origin, this.realtime);
    }
}
