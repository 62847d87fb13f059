/*
 * Singleton rv4 whose a() receives an r6b value and an sv4 context, alongside three static q52
 * descriptors named logEventKey, eventCount and inferenceDurationStats.
 */
package com.synevik.library;

import java.io.IOException;

public final class EventSchema implements rv4 {
    public static final EventSchema INSTANCE = new EventSchema();
    public static final q52 logEventKeyDescriptor;

    public static final q52 eventCountDescriptor;
    public static final q52 inferenceDurationDescriptor;

    @Override
    public final void a(Object value, Object context) throws IOException {
        r6b event = (r6b) value;
        sv4 objectEncoderContext = (sv4) context;
        throw null;
    }

    static {
        // Each descriptor is built the same way: q52.a(name) gives a builder, a fresh vya receives
        // 1, 2 or 3 in declaration order, and its b() result goes into builder.b before a()
        // completes it.
        q52.b builder = q52.a("logEventKey");
        vya defaultInstance = new vya();
        defaultInstance.a(1);
        logEventKeyDescriptor = builder.b(defaultInstance.b()).a();
        q52.b builder3 = q52.a("eventCount");
        vya defaultInstance2 = new vya();
        defaultInstance2.a(2);
        eventCountDescriptor = builder3.b(defaultInstance2.b()).a();
        q52.b builder5 = q52.a("inferenceDurationStats");
        vya defaultInstance3 = new vya();
        defaultInstance3.a(3);
        inferenceDurationDescriptor = builder5.b(defaultInstance3.b()).a();
    }

    /**
     * Private, so INSTANCE stays the only instance.
     */
    private EventSchema() {
    }
}
