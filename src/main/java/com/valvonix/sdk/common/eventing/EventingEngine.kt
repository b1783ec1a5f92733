/*
 * Contract for registering eventing services, logging named events with optional parameters, and
 * clearing all services.
 */
package com.valvonix.sdk.common.eventing

interface EventingEngine {
    fun register(eventingService: EventingService)
    fun logEvent(name: EventName, params: Map<String, Any?>? = null)
    fun removeAllEventingServices()
}
