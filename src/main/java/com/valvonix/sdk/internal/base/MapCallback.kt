/*
 * Ignores the map it receives and always reports true to the wrapped callback.
 */
package com.valvonix.sdk.internal.base

class MapCallback(private val callback: (Boolean) -> Unit) : (Map<*, *>) -> Unit {
    override fun invoke(values: Map<*, *>) {
        callback.invoke(true)
    }

}
