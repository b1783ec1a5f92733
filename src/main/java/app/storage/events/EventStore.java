/*
 * Declares a closeable store of persisted events addressed by transport context. Events are
 * written with persist and read back with loadEvents, and they are removed or have failures
 * recorded in bulk. A per-context next call time is stored and read through its own pair of
 * methods. persist returns the app's PersistedEvent, which extends the library type that the bulk
 * methods take.
 */
package app.storage.events;

import java.io.Closeable;

public interface EventStore extends Closeable {

  Iterable<com.google.android.datatransport.runtime.TransportContext> getTransportContexts();

  PersistedEvent persist(com.google.android.datatransport.runtime.TransportContext transportContext, com.google.android.datatransport.runtime.EventInternal event);

  void recordFailures(Iterable<com.google.android.datatransport.runtime.scheduling.persistence.PersistedEvent> events);

  Iterable<com.google.android.datatransport.runtime.scheduling.persistence.PersistedEvent> loadEvents(com.google.android.datatransport.runtime.TransportContext transportContext);

  long getNextCallTime(com.google.android.datatransport.runtime.TransportContext transportContext);

  int getEventCount();

  void removeEvents(Iterable<com.google.android.datatransport.runtime.scheduling.persistence.PersistedEvent> events);

  boolean hasPendingEvents(com.google.android.datatransport.runtime.TransportContext transportContext);

  void recordNextCallTime(long nextCallTime, com.google.android.datatransport.runtime.TransportContext transportContext);
}
