/*
 * Receives log messages with their level and supplies the application id.
 */
package com.valvonix.sdk.common.interfaces;

import com.valvonix.sdk.common.enums.LoggerLevel;

public interface LoggerHandler {
    String getApplicationId();

    void onLog(LoggerLevel loggerLevel, String message);
}
