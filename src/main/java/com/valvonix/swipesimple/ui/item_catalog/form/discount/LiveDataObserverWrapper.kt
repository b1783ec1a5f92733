/*
 * Adapts a Kotlin function to a LiveData Observer that passes each value to it, and wrappers of
 * the same function compare equal.
 */
package com.valvonix.swipesimple.ui.item_catalog.form.discount

import androidx.lifecycle.Observer

class LiveDataObserverWrapper<T>(private val function: (T) -> Unit) : Observer<T> {
    override fun onChanged(value: T) {
        function(value)
    }

    override fun equals(other: Any?) = other is LiveDataObserverWrapper<*> && this.function == other.function

    override fun hashCode() = function.hashCode()
}
