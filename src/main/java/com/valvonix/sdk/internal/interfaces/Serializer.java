/*
 * Turns any object into a byte array.
 */
package com.valvonix.sdk.internal.interfaces;

public interface Serializer {
    byte[] serialize(Object obj);
}
