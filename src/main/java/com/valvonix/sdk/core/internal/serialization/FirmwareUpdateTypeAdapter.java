/*
 * Converts a firmware update description to and from JSON, keeping the release date as a day-only
 * string through one shared formatter. Deserialization reads the path, title and version as plain
 * strings and parses the release date with that formatter. It converts the file URL and message
 * through the Gson context and wraps the message in a SpannableStringBuilder before building a
 * BaseFirmwareUpdate. Serialization writes the same keys back and leaves out releaseDate when
 * there is none.
 */
package com.valvonix.sdk.core.internal.serialization;

import android.text.SpannableStringBuilder;

import androidx.annotation.Keep;

import com.valvonix.sdk.common.base.BaseGsonSerializerKt;
import com.valvonix.sdk.common.extensions.SimpleDateFormatExtensionsKt;
import com.valvonix.sdk.core.base.BaseFirmwareUpdate;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;

import java.lang.reflect.Type;
import java.net.URL;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

@Keep
public final class FirmwareUpdateTypeAdapter implements JsonSerializer<BaseFirmwareUpdate>, JsonDeserializer<BaseFirmwareUpdate> {
    /**
     * Shared by every call on this instance in both directions; SimpleDateFormat is not
     * synchronized, so one adapter should not run on several threads at once. The pattern drops
     * the time of day, so a date read back falls at midnight of the written day.
     */
    private final SimpleDateFormat dateFormatter = new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH);

    @Override // com.google.gson.JsonDeserializer
    public BaseFirmwareUpdate deserialize(JsonElement element, Type type, JsonDeserializationContext context) {
        JsonObject jsonObject;
        if (element != null) {
            // getAsJsonObject throws IllegalStateException when the element is not a JSON object.
            jsonObject = element.getAsJsonObject();
        } else {
            jsonObject = null;
        }
        JsonElement pathElement;
        String downloadedFirmwarePath;
        // Read with a plain get plus an isJsonNull check, so a missing key and an explicit JSON
        // null both give a null path.
        if (jsonObject != null && (pathElement = jsonObject.get("downloadedFirmwarePath")) != null
                && !pathElement.isJsonNull()) {
            downloadedFirmwarePath = pathElement.getAsString();
        } else {
            downloadedFirmwarePath = null;
        }
        JsonElement fileUrlElement = jsonObject != null
                ? BaseGsonSerializerKt.getJsonElement(jsonObject, "fileUrl") : null;
        JsonElement releaseDateElement;
        String releaseDateString;
        Date releaseDate;
        if (jsonObject != null
                && (releaseDateElement = BaseGsonSerializerKt.getJsonElement(jsonObject, "releaseDate")) != null
                && (releaseDateString = releaseDateElement.getAsString()) != null) {
            releaseDate = SimpleDateFormatExtensionsKt.parseOrNull(this.dateFormatter, releaseDateString);
        } else {
            releaseDate = null;
        }
        JsonElement titleElement;
        String title;
        if (jsonObject != null && (titleElement = BaseGsonSerializerKt.getJsonElement(jsonObject, "title")) != null) {
            title = titleElement.getAsString();
        } else {
            title = null;
        }
        JsonElement versionElement;
        String versionString;
        if (jsonObject != null
                && (versionElement = BaseGsonSerializerKt.getJsonElement(jsonObject, "version")) != null) {
            versionString = versionElement.getAsString();
        } else {
            versionString = null;
        }
        // An absent version becomes the empty string, never null.
        String version = versionString == null ? "" : versionString;
        // The message and the file URL use the context with no null check, so this method needs a
        // non-null context.
        String messageString = (String) context.deserialize(jsonObject != null
                ? BaseGsonSerializerKt.getJsonElement(jsonObject, "message") : null, String.class);
        SpannableStringBuilder message = new SpannableStringBuilder(messageString != null ? messageString : "");
        return new BaseFirmwareUpdate(downloadedFirmwarePath, (URL) context.deserialize(fileUrlElement, URL.class),
                message, releaseDate, title, version);
    }

    @Override // com.google.gson.JsonSerializer
    public JsonElement serialize(BaseFirmwareUpdate src, Type typeOfSrc, JsonSerializationContext context) {
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("downloadedFirmwarePath", src != null ? src.getDownloadedFirmwarePath() : null);
        jsonObject.add("fileUrl", context != null ? context.serialize(src != null ? src.getFileUrl() : null) : null);
        // String.valueOf keeps only the message text, dropping any spans. It turns a null message,
        // or a null src, into the literal text null, which reads back as that text rather than as
        // empty.
        jsonObject.addProperty("message", String.valueOf(src != null ? src.getMessage() : null));
        Date releaseDate = src != null ? src.getReleaseDate() : null;
        // releaseDate is omitted when null, while the other keys are written as JsonNull.
        if (releaseDate != null) {
            jsonObject.addProperty("releaseDate", this.dateFormatter.format(releaseDate));
        }
        jsonObject.addProperty("title", src != null ? src.getTitle() : null);
        jsonObject.addProperty("version", src != null ? src.getVersion() : null);
        return jsonObject;
    }
}
