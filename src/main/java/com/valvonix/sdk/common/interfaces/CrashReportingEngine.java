/*
 * Declares what a crash-reporting backend must accept: analytics events with string attributes,
 * non-fatal throwables, log messages and metadata updates.
 */
package com.valvonix.sdk.common.interfaces;

import java.util.Map;

public interface CrashReportingEngine {
    void logAnalyticsEvent(String eventName, Map<String, String> attributes);

    void logNonFatal(Throwable throwable);

    void sendLogMessage(String message);

    void updateMetadata(Map<String, String> metadata);
}
