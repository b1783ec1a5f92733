/*
 * Declares tag-and-message logging at five levels, matching the five LoggerLevel values.
 */
package com.valvonix.sdk.common.interfaces;

public interface Log {
    void d(String tag, String message);

    void e(String tag, String message);

    void i(String tag, String message);

    void v(String tag, String message);

    void w(String tag, String message);
}
