/*
 * Records app log messages in two places: each message is written to logcat at once and then
 * queued on one shared background thread for storage in a local database under a log report.
 * createLogReport builds a report row from saved preferences and device fields and keeps its id in
 * SharedPreferences. storeLogEntry reads that id for each entry and drops the entry while no id is
 * set. enqueueManualDiagnosticUpload is separate from this path and only schedules a one-time
 * upload worker.
 */
package app.di;

import android.content.Context;
import android.content.SharedPreferences;
import android.database.sqlite.SQLiteConstraintException;
import android.os.Build;
import android.util.Log;

import androidx.work.Data;
import androidx.work.ExistingWorkPolicy;

import app.config.Environment2;
import logging.LogEntry;
import logging.LogLevel;
import app.logging.Logger2;
import app.logging.LogDao;
import app.logging.LogEntity;
import app.logreport.LogReportDao;
import app.logreport.LogReportEntity;
import com.valvonix.sdk.common.interfaces.Logger;
import app.dispatch.TaskRunnable;
import app.util.AppHelpers;

import com.valvonix.swipesimple.worker.ManualDiagnosticUploadWorker;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicBoolean;

import kotlin.jvm.internal.Intrinsics;

import androidx.work.OneTimeWorkRequest;
import androidx.work.WorkRequest.Builder;

import androidx.work.impl.WorkManagerImpl;

import kotlin.text.StringsKt;

public final class RemoteLogger implements Logger2 {
    /**
     * Shared by every instance, so queued work from all loggers runs one task at a time, in
     * submission order, on the single thread that LoggingThreadFactory names.
     */
    @Deprecated
    public static final ExecutorService executor;
    public final Logger sdkLoggingService;
    public final AtomicBoolean flushing;
    public final LogDao logRepository;
    public final LogReportDao logReportRepository;
    public final SharedPreferences preferences;
    /**
     * Set while createLogReport runs; a second caller that finds it true returns at once without
     * creating a report.
     */
    public final AtomicBoolean reportSending = new AtomicBoolean(false);

    /**
     * Builds a one-time request for ManualDiagnosticUploadWorker whose input holds userInitiated
     * under is.user.initiated.upload, then enqueues it as unique work.
     */
    public static void enqueueManualDiagnosticUpload(Context context, boolean userInitiated) {
        int defaultRetryCount = ManualDiagnosticUploadWorker.defaultRetryCount;
        HashMap hashMap = new HashMap();
        hashMap.put("is.user.initiated.upload", Boolean.valueOf(userInitiated));
        Data inputData = new Data(hashMap);
        Data.toByteArrayInternal(inputData);
        Builder builder = new androidx.work.OneTimeWorkRequest.Builder(ManualDiagnosticUploadWorker.class);
        builder.setInputData(inputData);
        OneTimeWorkRequest request = (OneTimeWorkRequest) builder.build();
        WorkManagerImpl workManager = WorkManagerImpl.getInstance(context);
        workManager.getClass();
        // With KEEP, a request is dropped if work under this unique name is still pending or
        // running, so repeated calls start only one upload.
        workManager.enqueueUniqueWork("swipesimple.manual.diagnostic.upload", ExistingWorkPolicy.KEEP, Collections.singletonList(request));
    }

    public final void createLogReport() {
        // compareAndSet lets one thread in at a time, and every Throwable is caught, so the flag
        // is cleared after the try block whether the insert succeeded or threw.
        if (this.reportSending.compareAndSet(false, true)) {
            try {
                String string = this.preferences.getString("logging.user.email", (String) null);
                String string2 = this.preferences.getString("logging.app.environment", (String) null);
                Environment2 environment = null;
                // Matches the saved environment name against the enum constants by exact name; a
                // missing preference (null) or a name that equals no constant ends with UNKNOWN.
                for (Environment2 environment2 : Environment2.values()) {
                    if (Intrinsics.areEqual(environment2.name(), string2)) {
                        environment = environment2;
                        break;
                    }
                }
                if (environment == null) {
                    environment = Environment2.UNKNOWN;
                }
                String release = Build.VERSION.RELEASE;
                Intrinsics.checkNotNullExpressionValue(release, "RELEASE");
                // The email is null when no preference is saved, and the device string joins
                // manufacturer and model with a single space.
                LogReportEntity logReportEntity = new LogReportEntity(0L, new Date(), string, "SwipeSimple", environment, "1990000375", "7.3.1", Build.MANUFACTURER + " " + Build.MODEL, "android", release);
                long insert = this.logReportRepository.insert(logReportEntity);
                // apply() updates the in-memory preferences at once and writes to disk later, so
                // getReportId sees the new id right after this call.
                this.preferences.edit().putLong("current.log.report.id", insert).apply();
            } catch (Throwable unused) {
            }
            this.reportSending.set(false);
        }
    }

    public final Long getReportId() {
        long id = this.preferences.getLong("current.log.report.id", -1);
        // -1 marks an absent id, so a stored id of -1 cannot be told apart from no report and also
        // yields null.
        if (id == -1) {
            return null;
        }
        return Long.valueOf(id);
    }

    public final void storeLogEntry(LogEntry logEntry) {
        Long reportId = getReportId();
        // With no current report the entry is dropped without any error.
        if (reportId != null) {
            try {
                // Card numbers are masked before the message is persisted, and the row is tied to
                // the current reportId.
                this.logRepository.insertLogs(new LogEntity(0L, reportId, logEntry.time, AppHelpers.maskCardNumbers(logEntry.message), logEntry.level.toString(), logEntry.source, logEntry.className, logEntry.functionName, logEntry.lineNumber));
            } catch (SQLiteConstraintException unused) {
                // On a constraint violation, a new report is created and the same entry is stored
                // once more, but only if the report id has changed.
                createLogReport();
                // If another thread was already inside createLogReport, the call above returns at
                // once and the id may be unchanged, in which case the entry is not stored; this id
                // check also ends the recursion.
                if (!reportId.equals(getReportId())) {
                    storeLogEntry(logEntry);
                }
            } catch (Throwable unused2) {
            }
        }
    }

    static {
        ExecutorService newSingleThreadExecutor = Executors.newSingleThreadExecutor(new LoggingThreadFactory());
        executor = newSingleThreadExecutor;
    }

    public RemoteLogger(Logger loggingService, LogDao logDao, LogReportDao logReportDao, SharedPreferences sharedPreferences) {
        this.sdkLoggingService = loggingService;
        this.logRepository = logDao;
        this.logReportRepository = logReportDao;
        this.preferences = sharedPreferences;
        this.flushing = new AtomicBoolean(false);
    }

    @Override
    public final void error(String str) {
        Intrinsics.checkNotNullParameter(str, "message");
        // checkNotNullParameter throws for a null message before anything reaches logcat; error,
        // debug and info differ only in the level they pass.
        dispatchLog(new LogEntry(str, LogLevel.ERROR, null, 124));
    }

    @Override
    public final void debug(String str) {
        Intrinsics.checkNotNullParameter(str, "message");
        dispatchLog(new LogEntry(str, LogLevel.DEBUG, null, 124));
    }

    @Override
    public final void info(String str) {
        Intrinsics.checkNotNullParameter(str, "message");
        dispatchLog(new LogEntry(str, LogLevel.INFO, null, 124));
    }

    // Writes the entry to logcat in chunks of 4000 characters, then stores it on the logging thread.
    public final void dispatchLog(LogEntry logEntry) {
        // Example: a 9,000-character message is written as three logcat lines of 4,000, 4,000 and
        // 1,000 characters at the entry's level, while the whole entry is still queued once below.
        for (String chunk : (ArrayList<String>) StringsKt.chunked(logEntry.message, 4000)) {
            switch (logEntry.level) {
                case VERBOSE:
                    Log.v("Only_SwipeSimple", chunk);
                    break;
                case DEBUG:
                    Log.d("Only_SwipeSimple", chunk);
                    break;
                case INFO:
                    Log.i("Only_SwipeSimple", chunk);
                    break;
                case WARNING:
                    Log.w("Only_SwipeSimple", chunk);
                    break;
                case ERROR:
                    Log.e("Only_SwipeSimple", chunk);
                    break;
                // A level without a case is not written to logcat but is still queued.
                default:
                    break;
            }
        }
        // execute returns immediately; the task runs later on the shared thread, after all entries
        // queued before it.
        executor.execute(new TaskRunnable(this, 5, logEntry));
    }

    /**
     * Unlike error, debug and info, this passes the message on without the Intrinsics.checkNotNullParameter call.
     */
    public final void warn(String str) {
        dispatchLog(new LogEntry(str, LogLevel.WARNING, null, 124));
    }
}
