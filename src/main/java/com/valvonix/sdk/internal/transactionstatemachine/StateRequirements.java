/*
 * Tracks one set of events that must all be reported, in any order, before a transition counts as
 * complete. The constructor marks every event unseen, reportEvent flips each one to seen once, and
 * the set is fulfilled when none remain unseen.
 */
package com.valvonix.sdk.internal.transactionstatemachine;


import kotlin.collections.MapsKt;

import com.valvonix.sdk.internal.enums.TransactionEvent;
import com.valvonix.sdk.internal.enums.TransactionEventResult;

import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.jvm.internal.Intrinsics;

public final class StateRequirements {

    private final TransactionEvent[] events;

    // Tracks for each required event whether it has been reported yet.
    private final Map<TransactionEvent, Boolean> map;

    public StateRequirements(TransactionEvent... events) {
        Intrinsics.checkNotNullParameter(events, "events");
        this.events = events;
        int capacity = MapsKt.mapCapacity(events.length);
        // Duplicate events in the array collapse to one key, so each is needed only once.
        LinkedHashMap linkedHashMap = new LinkedHashMap(capacity < 16 ? 16 : capacity);
        for (TransactionEvent transactionEvent : events) {
            linkedHashMap.put(transactionEvent, Boolean.FALSE);
        }
        this.map = MapsKt.toMutableMap(linkedHashMap);
    }

    private final boolean isFulfilled() {
        return !this.map.containsValue(Boolean.FALSE);
    }

    public final TransactionEvent[] getEvents$byod_release() {
        return this.events;
    }

    public final TransactionEventResult reportEvent(TransactionEvent event) {
        Intrinsics.checkNotNullParameter(event, "event");
        // A null lookup (event not in this set) or TRUE (already seen) both give INVALID, so
        // repeats never count twice.
        if (!Intrinsics.areEqual(this.map.get(event), Boolean.FALSE)) {
            return TransactionEventResult.INVALID;
        }
        this.map.put(event, Boolean.TRUE);
        // Example: with three events, the first two reports return VALID_NO_CHANGE and the third
        // returns VALID_STATE_CHANGE.
        return isFulfilled() ? TransactionEventResult.VALID_STATE_CHANGE : TransactionEventResult.VALID_NO_CHANGE;
    }

    @Override
    public String toString() {
        return this.map.toString();
    }
}
