/*
 * Passes each logged event on to every registered service, handing over the event's raw string
 * name and the attribute map unchanged. A single shared instance keeps the services in a static
 * list. Services are called in the order they were registered, and the same service can be added
 * more than once and is then called once per entry. removeAllEventingServices empties that one
 * list for every caller.
 */
package com.valvonix.sdk.common.eventing.base;

import com.valvonix.sdk.common.eventing.EventName;
import com.valvonix.sdk.common.eventing.EventingEngine;
import com.valvonix.sdk.common.eventing.EventingService;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import kotlin.jvm.internal.Intrinsics;

public final class BaseEventingEngine implements EventingEngine {
    public static final BaseEventingEngine INSTANCE = new BaseEventingEngine();
    private static final List<EventingService> _services = new ArrayList();

    private BaseEventingEngine() {
    }

    /**
     * Returns the live list itself, so any change made through it affects later logEvent calls.
     */
    public final List<EventingService> getEventingServices() {
        return _services;
    }

    @Override
    public void logEvent(EventName eventName, Map<String, ? extends Object> map) {
        // Only the name is null-checked; the map goes to each service exactly as given, including
        // null.
        Intrinsics.checkNotNullParameter(eventName, "name");
        for (EventingService service : _services) {
            service.logEvent(eventName.getRawValue(), map);
        }
    }

    @Override
    public void register(EventingService eventingService) {
        Intrinsics.checkNotNullParameter(eventingService, "eventingService");
        _services.add(eventingService);
    }

    @Override
    public void removeAllEventingServices() {
        _services.clear();
    }
}
