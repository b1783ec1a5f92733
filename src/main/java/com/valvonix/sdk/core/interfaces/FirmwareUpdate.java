package com.valvonix.sdk.core.interfaces;

import android.text.SpannableStringBuilder;

import com.valvonix.sdk.core.internal.serialization.FirmwareUpdateTypeAdapter;
import com.google.gson.annotations.JsonAdapter;

import java.net.URL;
import java.util.Date;

/**
 * Gson reads and writes this through FirmwareUpdateTypeAdapter.
 */
@JsonAdapter(FirmwareUpdateTypeAdapter.class)
public interface FirmwareUpdate {
    /**
     * The downloaded path is the only member with a setter; all other values are read-only here.
     */
    String getDownloadedFirmwarePath();

    URL getFileUrl();

    /**
     * The message is returned as a mutable SpannableStringBuilder, so it may carry styling spans.
     */
    SpannableStringBuilder getMessage();

    Date getReleaseDate();

    String getTitle();

    String getVersion();

    void setDownloadedFirmwarePath(String filePath);
}
