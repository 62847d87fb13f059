/*
 * Declares a closable store keyed by TransportContext: events are persisted and loaded per
 * context, batches of persisted events are recorded as sent or failed, and a next call time in
 * milliseconds is stored and read per context.
 */
package com.synevik.library;

import java.io.Closeable;

public interface EventStore extends Closeable {
  PersistedEvent persist(TransportContext transportContext, LogEvent2 event);

  Iterable<TransportContext> loadContexts();

  Iterable<PersistedEvent> loadEvents(TransportContext transportContext);

  void recordSent(Iterable<PersistedEvent> persistedEvents);

  void recordFailure(Iterable<PersistedEvent> persistedEvents);

  boolean hasPendingEvents(TransportContext transportContext);

  int getEventCount();

  long getNextCallTime(TransportContext transportContext);

  void recordNextCallTime(TransportContext transportContext, long nextCallTimeMs);
}
