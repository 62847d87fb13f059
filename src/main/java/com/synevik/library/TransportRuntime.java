/*
 * Turns send requests into scheduled events. send stamps each request with event-clock and
 * uptime-clock readings, wraps the payload with its encoding, and hands the event to the
 * EventScheduler under the request's transport context, with the event's priority. One
 * process-wide component, created once by initialize from a Context, supplies the instance that
 * getInstance returns. createTransportFactory builds factories tied to a named backend and to this
 * runtime.
 */
package com.synevik.library;

import android.content.Context;

import java.util.Collections;
import java.util.Set;

public class TransportRuntime implements TransportInternal {
    /**
     * Volatile, so the double-checked initialize publishes the component to threads that read it
     * without the lock.
     */
    public static volatile TransportRuntimeComponent component;
    public final Clock eventClock;
    public final Clock uptimeClock;
    public final EventScheduler scheduler;
    public final WorkScheduler workScheduler;

    public TransportRuntime(Clock eventClock, Clock uptimeClock, EventScheduler scheduler, WorkScheduler workScheduler, WorkInitializer initializer) {
        this.eventClock = eventClock;
        this.uptimeClock = uptimeClock;
        this.scheduler = scheduler;
        this.workScheduler = workScheduler;
        // Construction itself asks the initializer to schedule contexts right away.
        initializer.ensureContextsScheduled();
    }

    /**
     * Throws IllegalStateException until initialize has run.
     */
    public static TransportRuntime getInstance() {
        TransportRuntimeComponent global = component;
        if (global != null) {
            return global.getTransportRuntime();
        }

        throw new IllegalStateException("Not initialized!");
    }

    /**
     * Backends that declare no encodings default to 'proto' only.
     */
    public static Set<Encoding> getSupportedEncodings(Destination backend) {
        if (backend instanceof EncodedDestination) {
            return Collections.unmodifiableSet(((EncodedDestination) backend).getSupportedEncodings());
        }

        return Collections.singleton(Encoding.of("proto"));
    }

    public static void initialize(Context context) {
        if (component == null) {
            synchronized (TransportRuntime.class) {
                if (component == null) {
                    component = TransportRuntimeComponents.builder().setApplicationContext(context).build();
                }
            }
        }
    }

    public WorkScheduler getScheduler() {
        return this.workScheduler;
    }

    @Override
    public void send(final SendRequest request, final TransportScheduleCallback callback) {
        this.scheduler.schedule(request.getTransportContext().withPriority(request.getEvent().getPriority()), createEvent(request), callback);
    }

    public final EventInternal createEvent(SendRequest request) {
        return EventInternal.builder().setEventMillis(this.eventClock.getTime()).setUptimeMillis(this.uptimeClock.getTime()).setTransportName(request.getTransportName()).setEncodedPayload(new EncodedPayload(request.getEncoding(), request.getPayload())).setCode(request.getEvent().getCode()).build();
    }

    public TransportFactory createTransportFactory(Destination backend) {
        return new TransportFactoryImpl(getSupportedEncodings(backend), TransportContext.builder().setBackendName(backend.getName()).setExtras(backend.getExtras()).build(), this);
    }
}
