/*
 * Builds a new ScheduledDispatcher on each get, from the context and event sink that its two
 * providers supply, asking each provider anew every time.
 */
package com.synevik.library;

import android.content.Context;

public final class ScheduledDispatcherFactory implements Provider2 {
    public final Provider2<Context> contextProvider;
    public final Provider2<EventSink> eventsProvider;

    public ScheduledDispatcherFactory(Provider2<Context> contextProvider,
                   Provider2<EventSink> eventsProvider) {
        this.contextProvider = contextProvider;
        this.eventsProvider = eventsProvider;
    }

    @Override
    public final Object get() {
        // The cast requires contextProvider to be a ContextProvider; any other Provider2 throws
        // ClassCastException here.
        Context context = ((ContextProvider) contextProvider).get();
        Object events = eventsProvider.get();
        return new ScheduledDispatcher(context, (EventSink) events);
    }
}
