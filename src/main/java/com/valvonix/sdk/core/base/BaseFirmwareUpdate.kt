package com.valvonix.sdk.core.base

import android.text.SpannableStringBuilder
import androidx.annotation.Keep
import com.valvonix.sdk.core.interfaces.FirmwareUpdate
import com.valvonix.sdk.core.internal.serialization.FirmwareUpdateTypeAdapter
import com.google.gson.annotations.JsonAdapter
import java.net.URL
import java.util.Date

/**
 * Model representing a firmware update. The [downloadedFirmwarePath]
 * can be set after the firmware file has been downloaded.
 */
@Keep
@JsonAdapter(FirmwareUpdateTypeAdapter::class)
internal data class BaseFirmwareUpdate(
    override var downloadedFirmwarePath: String? = null,
    override val fileUrl: URL?,
    override val message: SpannableStringBuilder,
    override val releaseDate: Date?,
    override val title: String? = null,
    override val version: String,
): FirmwareUpdate
