/*
 * Provides one shared KeyedEntryManager that builds a BaseKeyedEntryController from the given
 * context, address flag, main-thread wrapper and result handler.
 */
package com.valvonix.sdk.core.internal.base;

import android.content.Context;

import com.valvonix.sdk.core.internal.interfaces.KeyedEntryController;
import com.valvonix.sdk.core.internal.interfaces.KeyedEntryManager;
import com.valvonix.sdk.core.internal.interfaces.WorkerThread;

public final class BaseKeyedEntryManager implements KeyedEntryManager {
    public static final BaseKeyedEntryManager INSTANCE = new BaseKeyedEntryManager();

    private BaseKeyedEntryManager() {
    }

    @Override // com.valvonix.sdk.core.internal.interfaces.KeyedEntryManager
    public KeyedEntryController createKeyedEntryController(Context context, boolean addressEntryEnabled, WorkerThread mainThread, KeyedEntryController.Handler handler) {
        // Each call returns a new controller with its own views; nothing is cached between calls.
        return new BaseKeyedEntryController(context, addressEntryEnabled, mainThread, handler);
    }
}
