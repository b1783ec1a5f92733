/*
 * Marks a failed result by carrying a GeneralError instead of a value.
 */
package com.valvonix.sdk.core.internal.models

import com.valvonix.sdk.common.GeneralError

internal data class Failure<T>(val error: GeneralError) : Result<T>(null)
