package app.storage.events;

/**
 * Keeps dropped-event counts by reason and source, and can load or clear them.
 */
public interface EventStoreHelper {
  void clearMetrics();

  void recordDropped(long count, fe.c_2.a_2 reason, String source);

  fe.a_2 loadMetrics();
}
