/*
 * Contract for a sink that receives events by string name, with an optional parameter map.
 */
package com.valvonix.sdk.common.eventing

interface EventingService {
    fun logEvent(name: String, params: Map<String, Any?>? = null)
}
