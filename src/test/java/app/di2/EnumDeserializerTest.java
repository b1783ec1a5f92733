/*
 * Round-trips Money through a Gson instance with the app's EnumDeserializer and EnumSerializer
 * registered for that type.
 */
package app.di2;

import static org.junit.Assert.assertEquals;

import app.model2.Money;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import org.junit.Test;

public class EnumDeserializerTest {
    @Test
    public void moneyReadsBackWhatEnumSerializerWrites() {
        Gson gson = new GsonBuilder()
                .registerTypeAdapter(Money.class, new EnumDeserializer(5))
                .registerTypeAdapter(Money.class, new EnumSerializer(4))
                .create();
        String json = gson.toJson(new Money("12.50"));
        // "12.50" is written without its trailing zero.
        assertEquals("\"12.5\"", json);
        Money read = gson.fromJson(json, Money.class);
        // Reading the string back gives a Money whose text is again 12.5.
        assertEquals("12.5", read.toString());
    }
}
