/*
 * Creates a keyed-entry controller bound to the given worker thread and listener, optionally
 * requiring an AVS address.
 */
package com.valvonix.sdk.core.internal.interfaces;

import android.content.Context;

public interface KeyedEntryManager {
  KeyedEntryController createKeyedEntryController(
    Context context,
    boolean requiresAvsAddress,
    WorkerThread workerThread,
    KeyedEntryController.Handler listener
  );
}
