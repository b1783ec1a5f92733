package com.valvonix.sdk.core.internal.serialization;

import com.google.gson.reflect.TypeToken;

import java.util.Map;

/**
 * Type token for the string-to-string metadata map of a card reader.
 */
public final class MetadataTypeToken extends TypeToken<Map<String, ? extends String>> {
}
