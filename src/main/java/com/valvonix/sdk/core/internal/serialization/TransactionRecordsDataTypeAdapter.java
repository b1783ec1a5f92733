/*
 * Converts a list of transaction records to and from a JSON object that holds them under a data
 * member. Deserializing hands the data array to the context as a list of TransactionRecord, so
 * each element goes through whatever TransactionRecord adapter the Gson instance has registered.
 * Serializing wraps the list back under data.
 */
package com.valvonix.sdk.core.internal.serialization;

import kotlin.collections.EmptyList;

import com.valvonix.sdk.common.base.BaseGsonSerializerKt;
import com.valvonix.sdk.core.internal.network.models.TransactionRecordsData;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;

import java.lang.reflect.Type;
import java.util.List;

public final class TransactionRecordsDataTypeAdapter
implements JsonSerializer<TransactionRecordsData>,
JsonDeserializer<TransactionRecordsData> {
   @Override
   public TransactionRecordsData deserialize(JsonElement element, Type type, JsonDeserializationContext context) {
      JsonObject jsonObject = element != null ? BaseGsonSerializerKt.getJsonObject(element) : null;
      JsonElement dataElement = jsonObject != null ? BaseGsonSerializerKt.getJsonElement(jsonObject, "data") : null;
      // A missing or null "data" value gives EmptyList.INSTANCE, so the list passed on is never null.
      List list = context != null ? (List) context.deserialize(dataElement, new TransactionRecordsDataTypeAdapter$deserialize$listOfTransactionRecord$1().getType()) : null;
      List records = list == null ? EmptyList.INSTANCE : list;
      return new TransactionRecordsData(records);
   }

   /**
    * Writes only the data member, the one key deserialize reads, so the output reads back through
    * deserialize; a null data object gives a data member holding null.
    */
   @Override
   public JsonElement serialize(TransactionRecordsData data, Type type, JsonSerializationContext context) {
      JsonObject jsonObject = new JsonObject();
      Object records = data != null ? data.getList() : null;
      JsonElement element = context != null ? context.serialize(records) : null;
      jsonObject.add("data", element);
      return jsonObject;
   }
}
