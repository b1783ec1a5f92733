package com.valnetia.roamreaderunifiedapi.utils;

/**
 * Text clean-up for fields read from the reader.
 */
public final class StringUtils {
    private StringUtils() {
    }

    /**
     * Drops every character outside printable ASCII (space to tilde).
     */
    public static String replaceNonASCIICharacters(String text) {
        return text == null ? null : text.replaceAll("[^\\x20-\\x7E]", "");
    }
}
