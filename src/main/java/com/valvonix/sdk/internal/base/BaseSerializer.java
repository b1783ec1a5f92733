/*
 * Turns an object into bytes via one shared, stateless instance. It renders the object to JSON
 * with the shared Gson serializer, passes the text through ByteConverters.asBytes, and encodes the
 * resulting string as UTF-8.
 */
package com.valvonix.sdk.internal.base;

import com.valvonix.sdk.common.base.BaseGsonSerializer;
import com.valvonix.sdk.common.internal.serialization.ByteConverters;
import com.valvonix.sdk.internal.interfaces.Serializer;

import kotlin.jvm.internal.Intrinsics;

import kotlin.text.Charsets;

public final class BaseSerializer implements Serializer {
    public static final BaseSerializer INSTANCE = new BaseSerializer();

    private BaseSerializer() {
    }

    @Override
    public final byte[] serialize(Object obj) {
        Intrinsics.checkNotNullParameter(obj, "obj");
        String json = BaseGsonSerializer.INSTANCE.toJson(obj);
        // A null JSON result yields null bytes rather than an exception, so callers must check.
        if (json == null) {
            return null;
        }
        byte[] bytes = ByteConverters.INSTANCE.asBytes(json).getBytes(Charsets.UTF_8);
        Intrinsics.checkNotNullExpressionValue(bytes, "this as java.lang.String).getBytes(charset)");
        return bytes;
    }
}
