/*
 * Declares metrics upkeep: clearing metrics, adding dropped-event counts by reason and source, and
 * loading client metrics.
 */
package app.storage.events;

public interface EventStoreHelper {
  void clearMetrics();

  void recordDropped(long count, com.google.android.datatransport.runtime.firebase.transport.LogEventDropped.Reason reason, String source);

  com.google.android.datatransport.runtime.firebase.transport.ClientMetrics loadMetrics();
}
