/*
 * A firmware release for a reader, with version, title, date, file URL and styled message;
 * converted by its Gson adapter.
 */
package com.valvonix.sdk.core.interfaces

import android.text.SpannableStringBuilder
import com.valvonix.sdk.core.internal.serialization.FirmwareUpdateTypeAdapter
import com.google.gson.annotations.JsonAdapter
import java.net.URL
import java.util.Date

@JsonAdapter(FirmwareUpdateTypeAdapter::class)
interface FirmwareUpdate {
    /**
     * This is the one writable member, so it can be set on an existing instance.
     */
    var downloadedFirmwarePath: String?

    val fileUrl: URL?

    val message: SpannableStringBuilder

    val releaseDate: Date?

    val title: String?

    val version: String
}
