/*
 * Converts objects to JSON strings and parses JSON back into a requested class.
 */
package com.valvonix.sdk.common.internal.interfaces;

import java.lang.reflect.Type;

public interface GsonSerializer {
    String toJson(Object obj, Type type);

    String toJson(Object obj);

    <T> T fromJson(String str, Class<T> cls);
}
