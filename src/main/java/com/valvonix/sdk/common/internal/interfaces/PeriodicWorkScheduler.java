/*
 * Asynchronous access to periodic WorkManager jobs, each keyed by a string argument. The state
 * query is a suspending call written with an explicit Continuation. Scheduling and cancelling
 * report their outcome through a callback that receives a success flag and an Error.
 */
package com.valvonix.sdk.common.internal.interfaces;

import kotlin.Unit;

import android.content.Context;

import kotlin.coroutines.Continuation;

import kotlin.jvm.functions.Function2;

import androidx.work.PeriodicWorkRequest;
import androidx.work.WorkInfo.State;

public interface PeriodicWorkScheduler {
    Object getWorkState(Context context, String str, Continuation<? super State> continuation);

    void schedulePeriodicWork(Context context, String str, PeriodicWorkRequest periodicWorkRequest, Function2<? super Boolean, ? super Error, Unit> function2);

    void cancelPeriodicWork(Context context, String str, Function2<? super Boolean, ? super Error, Unit> function2);
}
