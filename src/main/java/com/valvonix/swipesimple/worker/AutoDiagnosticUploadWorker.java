/*
 * Background job that uploads pending diagnostic reports through the parent worker's
 * uploadPendingReports, under the report name automaticDiagnosticReport. While it runs, it sets an
 * uploading flag in the default shared preferences and records the time of each successful upload.
 * It clears the flag afterwards, whatever the outcome.
 */
package com.valvonix.swipesimple.worker;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.work.ListenableWorker;
import androidx.work.WorkerParameters;

import java.util.Date;

import kotlin.jvm.internal.Intrinsics;

import android.preference.PreferenceManager;

public final class AutoDiagnosticUploadWorker extends DiagnosticUploadWorker {
    public static final int DEFAULT_RETRY_COUNT = 0;

    public AutoDiagnosticUploadWorker(Context context, WorkerParameters workerParameters) {
        super(context, workerParameters);
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(workerParameters, "workerParams");
    }

    @Override // com.valvonix.swipesimple.worker.DiagnosticUploadWorker, androidx.work.Worker
    public final ListenableWorker.Result doWork() {
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
        ListenableWorker.Result result = null;
        try {
            String uploadingKey = "is.uploading.diagnostics";
            SharedPreferences.Editor edit = preferences.edit();
            SharedPreferences.Editor putBoolean = edit.putBoolean(uploadingKey, true);
            // apply updates the in-memory preferences at once and writes to disk in the
            // background, so other readers in the same process see the flag immediately.
            putBoolean.apply();
            uploadPendingReports();
            String lastUploadDateKey = "last.diagnostic.upload.date";
            // Milliseconds since the epoch, stored only when uploadPendingReports returns without
            // throwing.
            long time = new Date().getTime();
            SharedPreferences.Editor edit2 = preferences.edit();
            SharedPreferences.Editor putLong = edit2.putLong(lastUploadDateKey, time);
            putLong.apply();
            result = new ListenableWorker.Result.Success();
        } catch (Throwable th) {
            // Retry during the first attempts, then give up
            int runAttemptCount = getRunAttemptCount();
            // Any exception leads to Retry while getRunAttemptCount is 0 to 3. With a count
            // starting at zero, that means four retries, and the fifth failing run returns
            // Failure.
            if (runAttemptCount <= 3) {
                result = new ListenableWorker.Result.Retry();
            } else {
                result = new ListenableWorker.Result.Failure();
            }
        }
        // Runs after both the success path and the catch path, so the flag is cleared even when
        // the upload failed.
        String uploadingFlagKey = "is.uploading.diagnostics";
        SharedPreferences.Editor edit3 = preferences.edit();
        SharedPreferences.Editor putBoolean2 = edit3.putBoolean(uploadingFlagKey, false);
        putBoolean2.apply();
        return result;
    }

    @Override // com.valvonix.swipesimple.worker.DiagnosticUploadWorker
    public final String getReportName() {
        return "automaticDiagnosticReport";
    }
}
