package com.valvonix.sdk.clientstorage.internal.base

import com.valvonix.sdk.clientstorage.internal.interfaces.ClientStorageContent
import okhttp3.RequestBody

internal data class BaseClientStorageContent(
        override val body: RequestBody,
        override val contentType: String,
        override val filename: String
): ClientStorageContent {

    /**
     * Prints the body object itself rather than its bytes, so file or text contents do not appear
     * here.
     */
    override fun toString() = mapOf(
            "fileName" to filename,
            "contentType" to contentType,
            "body" to body
    ).toString()
}
