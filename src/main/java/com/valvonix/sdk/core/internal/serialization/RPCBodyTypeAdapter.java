/*
 * Writes an RPC body as a JSON-RPC style object, with jsonrpc, method and id at the top and a
 * params object holding version plus each entry of the body's string map.
 */
package com.valvonix.sdk.core.internal.serialization;

import com.valvonix.sdk.core.internal.interfaces.RPCBody;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;

import java.lang.reflect.Type;
import java.util.Map;

public final class RPCBodyTypeAdapter implements JsonSerializer<RPCBody> {
    @Override
    public JsonElement serialize(final RPCBody src, final Type typeOfSrc,
                                 final JsonSerializationContext context) {
        final JsonObject jsonObject = new JsonObject();

        jsonObject.addProperty("jsonrpc", src != null ? src.getJsonRPC() : null);
        jsonObject.addProperty("method", src != null ? src.getMethod() : null);
        jsonObject.addProperty("id", src != null ? src.getId() : null);

        final JsonObject jsonParamsObject = new JsonObject();

        // version is added before the map entries, so a map entry keyed "version" replaces it,
        // because a JsonObject keeps one value per key.
        jsonParamsObject.addProperty("version", src != null ? Integer.valueOf(src.getVersion()) : null);
        if (src != null) {
            final Map<String, String> params = src.getParams();

            if (params != null) {
                for (Map.Entry<String, String> entry : params.entrySet()) {
                    jsonParamsObject.addProperty(entry.getKey(), entry.getValue());
                }
            }
        }

        // params is always written; for a null src it holds only a null version.
        jsonObject.add("params", jsonParamsObject);

        return jsonObject;
    }
}
