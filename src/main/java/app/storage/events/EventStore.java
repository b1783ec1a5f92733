package app.storage.events;

import java.io.Closeable;

/**
 * Event queue grouped by transport context, with next call times and failure recording. It must be
 * closed.
 */
public interface EventStore extends Closeable {

  Iterable<ce.s_2> getTransportContexts();

  PersistedEvent persist(ce.s_2 transportContext, ce.n_2 event);

  void recordFailures(Iterable<PersistedEventBase> events);

  Iterable<PersistedEventBase> loadEvents(ce.s_2 transportContext);

  long getNextCallTime(ce.s_2 transportContext);

  int getEventCount();

  void removeEvents(Iterable<PersistedEventBase> events);

  boolean hasPendingEvents(ce.s_2 transportContext);

  void recordNextCallTime(long nextCallTime, ce.s_2 transportContext);
}
