/*
 * Returns a stored log entry's message text for joining into an upload.
 */
package com.valvonix.sdk.core.utils

import com.valvonix.sdk.core.internal.persistence.LogMessage

internal val MessageExtractor: (LogMessage) -> String = { it.message }
