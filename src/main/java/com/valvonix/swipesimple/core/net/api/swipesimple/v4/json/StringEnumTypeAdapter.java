package com.valvonix.swipesimple.core.net.api.swipesimple.v4.json;

import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

/**
 * Base class for type adapters that convert enum types to and from JSON strings manually.
 *
 * @param <T> The enum type to convert values to/from
 */
public abstract class StringEnumTypeAdapter<T> extends TypeAdapter<T> {

    /**
     * Converts a string from a JSON response to an enum value.
     *
     * @param value The string value, or null if the field was null or could not be read as a string
     * @return The corresponding enum value
     */
    public abstract T deserializeEnumValue(String value);

    /**
     * Converts an enum value to a string for upload in a JSON request.
     *
     * @param value The value to convert to a string
     * @return The corresponding string, or null if the field should be empty
     */
    public abstract String serializeEnumValue(T value);

    @Override
    public final void write(JsonWriter writer, T value) throws IOException {
        String serializedValue = serializeEnumValue(value);
        // A null string is written as JSON null. Whether the key is kept depends on the writer's
        // serializeNulls setting.
        if (serializedValue != null) {
            writer.value(serializedValue);
        } else {
            writer.nullValue();
        }
    }

    @Override
    public final T read(JsonReader reader) throws IOException {
        String value = null;
        // The null token has to be consumed with nextNull, or the reader would stay positioned on
        // it.
        if (reader.peek() == JsonToken.NULL) {
            reader.nextNull();
            return deserializeEnumValue(null);
        } else {
            // Values that cannot be read as a string are treated as null
            try {
                // nextString also accepts numbers, e.g. 5 reads as "5". If it throws, value stays
                // null.
                value = reader.nextString();
            } catch (Throwable ignored) {}
        }
        return deserializeEnumValue(value);
    }

}
