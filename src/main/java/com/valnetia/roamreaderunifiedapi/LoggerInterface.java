package com.valnetia.roamreaderunifiedapi;

/**
 * Log sink an app can give the reader API: debug, info and error lines with their tag.
 */
public interface LoggerInterface {

    void d(String tag, String message);

    void i(String tag, String message);

    void e(String tag, String message);
}
