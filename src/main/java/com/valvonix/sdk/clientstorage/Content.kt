/*
 * Public wrapper that turns a file or a string, plus a MIME type and a filename, into an OkHttp
 * request body held in an internal storage-content object. Its properties and toString all read
 * through to that object.
 */
package com.valvonix.sdk.clientstorage

import com.valvonix.sdk.clientstorage.internal.base.BaseClientStorageContent
import com.valvonix.sdk.clientstorage.internal.interfaces.ClientStorageContent
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody.Companion.asRequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import java.io.File

/**
 * As a data class with only this private field in its primary constructor, equality and hashCode
 * come from the wrapped content object.
 */
data class Content private constructor(
        internal val clientStorageContent: ClientStorageContent
) {

    /**
     * The file's bytes are read when the body is written, not here; a contentType that does not
     * parse gives a null media type rather than an error.
     */
    constructor(
            content: File,
            contentType: String,
            filename: String
    ): this(
            BaseClientStorageContent(
                    content.asRequestBody(contentType.toMediaTypeOrNull()),
                    contentType,
                    filename
            )
    )

    constructor(
            content: String,
            contentType: String,
            filename: String
    ): this(
            BaseClientStorageContent(
                    content.toRequestBody(contentType.toMediaTypeOrNull()),
                    contentType,
                    filename
            )
    )

    /**
     * Copied once at construction, after the wrapped object is set.
     */
    val filename = clientStorageContent.filename
    val contentType = clientStorageContent.contentType
    val body = clientStorageContent.body

    override fun toString() = clientStorageContent.toString()
}
