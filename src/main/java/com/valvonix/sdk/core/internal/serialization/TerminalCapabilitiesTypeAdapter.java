/*
 * Gson deserializer that turns a JSON object's status and poslinkSupported members into
 * TerminalCapabilities, shared through INSTANCE; missing pieces fall back to defaults rather than
 * failing.
 */
package com.valvonix.sdk.core.internal.serialization;

import com.valvonix.sdk.common.base.BaseGsonSerializerKt;
import com.valvonix.sdk.core.TerminalCapabilities;
import com.valvonix.sdk.core.enums.ProcessingApplicationStatus;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.lang.reflect.Type;

public final class TerminalCapabilitiesTypeAdapter implements JsonDeserializer<TerminalCapabilities> {

    public static final TerminalCapabilitiesTypeAdapter INSTANCE = new TerminalCapabilitiesTypeAdapter();

    private TerminalCapabilitiesTypeAdapter() {
    }

    @Override // com.google.gson.JsonDeserializer
    public TerminalCapabilities deserialize(JsonElement capabilitiesJsonElement, Type type, JsonDeserializationContext context) {
        JsonElement statusElement = null;
        JsonElement poslinkElement = null;
        // A null element leaves obj null, so both member lookups are skipped and both elements
        // stay null.
        JsonObject obj = capabilitiesJsonElement != null ? BaseGsonSerializerKt.getJsonObject(capabilitiesJsonElement) : null;
        if (obj != null) {
            statusElement = BaseGsonSerializerKt.getJsonElement(obj, "status");
        }
        if (obj != null) {
            poslinkElement = BaseGsonSerializerKt.getJsonElement(obj, "poslinkSupported");
        }
        // An absent or JSON-null poslinkSupported reads as false; an object carrying only status
        // gives false.
        boolean poslinkSupported = poslinkElement == null || poslinkElement.isJsonNull() ? false : poslinkElement.getAsBoolean();
        ProcessingApplicationStatus status;
        // Status decoding is delegated to the context's handling of ProcessingApplicationStatus; a
        // null context or a null result becomes UNKNOWN, so the constructor never receives a null
        // status.
        if (context == null || (status = (ProcessingApplicationStatus) context.deserialize(statusElement, ProcessingApplicationStatus.class)) == null) {
            status = ProcessingApplicationStatus.UNKNOWN;
        }
        return new TerminalCapabilities(status, poslinkSupported);
    }
}
