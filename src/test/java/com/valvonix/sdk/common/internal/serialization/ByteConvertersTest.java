package com.valvonix.sdk.common.internal.serialization;

import static org.junit.Assert.assertEquals;

import java.nio.charset.StandardCharsets;

import org.junit.Test;

/**
 * The SDK stores its JSON (offline sales, the merchant account) as three decimal digits per UTF-8
 * byte and reads it back unchanged.
 */
public class ByteConvertersTest {

    @Test
    public void textWithNonAsciiCharactersComesBackUnchanged() {
        // "Ä" is C3 84 and "€" is E2 82 AC in UTF-8: 0x84 and 0x82 lie between 128 and 156.
        String json = "{\"description\":\"Äpfel 5 €\"}";
        String encoded = ByteConverters.INSTANCE.asBytes(json);

        assertEquals(3 * json.getBytes(StandardCharsets.UTF_8).length, encoded.length());
        assertEquals(json, ByteConverters.INSTANCE.fromBytes(encoded));
    }
}
