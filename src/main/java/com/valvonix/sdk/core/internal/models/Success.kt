/*
 * Marks a successful result by carrying the produced value of type T.
 */
package com.valvonix.sdk.core.internal.models

internal data class Success<T>(val value: T) : Result<T>(null)
