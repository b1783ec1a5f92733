/*
 * Writes debug messages gated by two static flags: each enabled call goes to logcat under the tag
 * "com.bbpos" and is appended, with a timestamp, to log.txt in a folder under external storage.
 * File errors inside the try are dropped.
 */
package com.bbpos.bbdevice;

import android.os.Environment;
import android.util.Log;

import java.io.File;
import java.io.FileOutputStream;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

final class DebugLog {
    static final byte[] fixedBytes={
            (byte)0xb7,(byte)0x9b,(byte)0x9d,0x49
    };

    /**
     * Does nothing while emvSwipeLogEnabled is false; otherwise writes the message to logcat, then
     * appends it to log.txt in the emvswipe data folder.
     */
    public static void writeEmvSwipeLog(String log) {
        if (emvSwipeLogEnabled) {
            Log.d("com.bbpos", log);

            Calendar calendar = Calendar.getInstance(); // this would default to now
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS", Locale.ROOT);
            // The stored line is "(" + "yyyy-MM-dd HH:mm:ss.SSS" timestamp + ") " + message +
            // newline, so each call adds one line unless the message holds newlines itself.
            log = "(" + sdf.format(calendar.getTime()) + ") " + log + "\n";

            String path = Environment.getExternalStorageDirectory().getAbsolutePath() + "/Android/data/com.bbpos.emvswipe.ui/";
            // Exceptions thrown inside this try are caught and ignored, so a failed file write
            // does not reach the caller; the logcat output has already been sent.
            try {
                File dir = new File(path);
                // mkdirs also creates missing parents; its result is unchecked, so a failure
                // surfaces when the stream constructor throws.
                if (!dir.isDirectory()) {
                    dir.mkdirs();
                }

                // true opens in append mode, so earlier entries are kept and the file grows on
                // every call.
                FileOutputStream outStream = new FileOutputStream(path + "log.txt", true);
                try {
                    // getBytes() encodes with the platform default charset.
                    outStream.write(log.getBytes());
                    outStream.flush();
                } finally {
                    outStream.close();
                }
            } catch (Exception e) {

            }
        }
    }

    /**
     * Same steps as writeEmvSwipeLog, but gated by bbDeviceLogEnabled and writing to the bbdevice
     * data folder.
     */
    public static void writeBbDeviceLog(String log) {
        if (bbDeviceLogEnabled) {
            Log.d("com.bbpos", log);

            Calendar calendar = Calendar.getInstance(); // this would default to now
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS", Locale.ROOT);
            log = "(" + sdf.format(calendar.getTime()) + ") " + log + "\n";

            String path = Environment.getExternalStorageDirectory().getAbsolutePath() + "/Android/data/com.bbpos.bbdevice/";
            try {
                File dir = new File(path);
                if (!dir.isDirectory()) {
                    dir.mkdirs();
                }

                FileOutputStream outStream = new FileOutputStream(path + "log.txt", true);
                try {
                    outStream.write(log.getBytes());
                    outStream.flush();
                } finally {
                    outStream.close();
                }
            } catch (Exception e) {

            }
        }
    }

    public static void setBbDeviceLogEnabled(boolean enabled) {
        bbDeviceLogEnabled = enabled;
    }

    /**
     * Accept and discard their input, producing no output.
     */
    public static void noOpLog(String log) {
    }

    public static void noOp() {
    }

    /**
     * Both flags start false, so nothing is logged until enabled; only bbDeviceLogEnabled has a
     * setter.
     */
    private static boolean emvSwipeLogEnabled = false;
    private static boolean bbDeviceLogEnabled = false;

}
