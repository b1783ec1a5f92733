/*
 * WorkManager worker that runs the shared diagnostic upload and mirrors its progress in default
 * shared preferences: a flag set while it runs and cleared afterward, plus the time of the last
 * successful upload.
 */
package com.valvonix.swipesimple.worker;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.work.WorkerParameters;

import java.util.Date;

import android.preference.PreferenceManager;

public final class ManualDiagnosticUploadWorker extends DiagnosticUploadWorker {
    public static final int defaultRetryCount;

    static {
        defaultRetryCount = 0;
    }

    @Override
    public final Result doWork() {
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
        Result result;
        try {
            preferences.edit().putBoolean("is.uploading.diagnostics", true).apply();
            uploadPendingReports();
            // Stored in epoch milliseconds, and only when every pending report was handled without
            // an exception.
            preferences.edit().putLong("last.diagnostic.upload.date", new Date().getTime()).apply();
            result = new Result.Success();
        } catch (Throwable th) {
            try {
                // Any Throwable, including the already-uploading error, ends as Failure rather
                // than a retry.
                result = new Result.Failure();
            } catch (Throwable th2) {
                preferences.edit().putBoolean("is.uploading.diagnostics", false).apply();
                throw th2;
            }
        }
        preferences.edit().putBoolean("is.uploading.diagnostics", false).apply();
        return result;
    }

    @Override
    public final String getReportName() {
        // Only a stored Boolean true picks the manual name; a missing key or a value of another
        // type gives the automatic name.
        Object userInitiated = getInputData().getKeyValueMap().get("is.user.initiated.upload");

        return (userInitiated instanceof Boolean ? ((Boolean) userInitiated).booleanValue() : false) ? "manualDiagnosticReport" : "automaticDiagnosticReport";
    }

    public ManualDiagnosticUploadWorker(Context context, WorkerParameters workerParameters) {
        super(context, workerParameters);
    }
}
