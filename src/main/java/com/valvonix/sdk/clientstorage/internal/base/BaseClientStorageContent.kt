/*
 * Immutable holder for a request body and its contentType and filename strings, exposed through
 * the storage-content interface. Its map-shaped toString shows the body object's own string form,
 * not its bytes.
 */
package com.valvonix.sdk.clientstorage.internal.base

import com.valvonix.sdk.clientstorage.internal.interfaces.ClientStorageContent
import okhttp3.RequestBody

internal data class BaseClientStorageContent(
        private val body: RequestBody,
        private val contentType: String,
        private val filename: String
): ClientStorageContent {

    override fun getBody() = body

    override fun getContentType() = contentType

    override fun getFilename() = filename

    override fun toString() = mapOf(
            "fileName" to filename,
            "contentType" to contentType,
            "body" to body
    ).toString()
}
