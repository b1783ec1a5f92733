package com.bbpos.bbdevice;

import java.io.PrintStream;

/**
 * Prints reader debug text to the core's debug output, or to the log when it has none.
 */
final class OutputUtils {
    static void printMessage(String message, PrintStream output) {
        if (output != null) {
            output.println(message);
        } else {
            DebugLog.writeBbDeviceLog(message);
        }
    }
}
