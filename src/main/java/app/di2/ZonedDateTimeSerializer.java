/*
 * Writes a ZonedDateTime as its toString text. That text is ISO-8601 style with the offset, plus
 * the zone ID in square brackets when the zone is a region.
 */
package app.di2;

import com.google.gson.JsonElement;
import com.google.gson.JsonPrimitive;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;

import java.time.ZonedDateTime;

import java.lang.reflect.Type;

public final class ZonedDateTimeSerializer implements JsonSerializer<ZonedDateTime> {
  @Override
  public JsonElement serialize(ZonedDateTime src, Type typeOfSrc,
                               JsonSerializationContext context) {
      return new JsonPrimitive(src.toString());
  }
}
