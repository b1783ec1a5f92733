/*
 * Uploads locally stored diagnostic logs to a remote session-based storage API, as a WorkManager
 * worker base class that leaves only the session name to subclasses. uploadPendingReports reads
 * every pending log report and hands each one to uploadReport. uploadReport opens a remote session
 * and lets uploadReportFiles send the report's logs as JSON files, deleting each batch once the
 * server accepts it; it then deletes the report and closes the session. A static flag stops two
 * uploads in the same process from running at once, and all database calls block the worker's
 * thread. Nested classes shape the JSON body that Gson writes for each file.
 */
package com.valvonix.swipesimple.worker;

import io.reactivex.Completable;
import io.reactivex.Single;

import kotlin.Lazy;
import kotlin.LazyKt;

import android.content.Context;

import androidx.work.Worker;
import androidx.work.WorkerParameters;

import app.config.Environment2;
import app.logging.LogDao;
import app.logging.LogEntity;

import kotlin.collections.CollectionsKt;

import com.valvonix.sdk.clientstorage.session.SessionApi;
import com.valvonix.sdk.clientstorage.session.SessionApiFactory;
import com.valvonix.sdk.clientstorage.session.SessionData;
import com.valvonix.sdk.clientstorage.session.SessionResponse;
import com.valvonix.swipesimple.db.SwipeSimpleDatabase;
import java.text.SimpleDateFormat;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.annotations.SerializedName;

import app.logreport.LogReportEntity;



import io.reactivex.internal.observers.BlockingMultiObserver;

import okhttp3.RequestBody;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.UUID;
import java.util.concurrent.atomic.AtomicBoolean;

import okhttp3.MediaType;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public abstract class DiagnosticUploadWorker extends Worker {
    /**
     * Shared serializer for every upload. Dates are written as date, 'T', time with milliseconds
     * and a numeric zone offset. Null fields are written as JSON null rather than dropped, output
     * is indented, and characters such as <, > and & are left unescaped so log messages read as
     * stored.
     */
    public static final Gson gson;
    /**
     * Static, so it guards across all worker instances in the process; it is true while
     * uploadPendingReports is running.
     */
    public static final AtomicBoolean isUploading;
    /**
     * The database is built on the first getDatabase call by DatabaseFactory, so constructing the
     * worker does not open it.
     */
    public final Lazy database;

    /**
     * Session name passed to openSession for every report this worker uploads.
     */
    public abstract String getReportName();

    static {
        GsonBuilder gsonBuilder = new GsonBuilder();
        Gson gsonCreate = gsonBuilder
            .setDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSZ")
            .serializeNulls()
            .setPrettyPrinting()
            .disableHtmlEscaping()
            .create();
        gson = gsonCreate;
        isUploading = new AtomicBoolean(false);
    }

    public DiagnosticUploadWorker(Context context, WorkerParameters workerParameters) {
        super(context, workerParameters);
        DatabaseFactory databaseFactory = new DatabaseFactory();
        database = LazyKt.lazy(databaseFactory);
    }

    public final SwipeSimpleDatabase getDatabase() {
        return (SwipeSimpleDatabase)this.database.getValue();
    }

    public final void uploadPendingReports() throws Throwable {
        // Atomically claims the flag; a second caller that finds it already true fails at once
        // instead of uploading the same reports in parallel. Because the throw comes before the
        // try, that caller never reaches the finally block and leaves the running owner's flag
        // set.
        if (!isUploading.compareAndSet(false, true)) {
            throw new IllegalStateException("diagnostics are already uploading");
        }
        try {
            // Blocks until the query emits the full list of pending reports; an error from the
            // query is rethrown by blockingGet.
            Single reportsSingle = getDatabase().getMerchantDao().findLogReports();
            BlockingMultiObserver reportsObserver = new BlockingMultiObserver<>();
            reportsSingle.subscribe(reportsObserver);
            Object objBlockingGet = reportsObserver.blockingGet();

            Intrinsics.checkNotNullExpressionValue(objBlockingGet, "logReportRepository.find…ogReports().blockingGet()");

            Iterator it = ((List)objBlockingGet).iterator();

            // Reports are handled one at a time; an exception from any report ends the loop, so
            // the remaining reports wait for a later run.
            while (it.hasNext()) {
                uploadReport((LogReportEntity)it.next());
            }

        } finally {
            // Released after both success and failure so the next run can claim the flag.
            isUploading.set(false);
        }
    }

    public final void uploadReport(final LogReportEntity logReportEntity) throws Throwable {
        // A report with fewer than one stored log has nothing to send, so it is deleted locally
        // without opening a remote session.
        if (getDatabase().getSyncDao().countLogs(logReportEntity.id) < 1) {
            Single deletion = getDatabase().getMerchantDao().deleteLogReport(logReportEntity);
            BlockingMultiObserver deletionObserver = new BlockingMultiObserver<>();
            deletion.subscribe(deletionObserver);
            deletionObserver.blockingGet();
            return;
        }
        // Each report carries its own environment: STAGING reports go to the staging instance, and
        // any other value goes to the default instance.
        SessionApi sessionApiNewStagingInstance = logReportEntity.env == Environment2.STAGING
            ? SessionApiFactory.INSTANCE.newStagingInstance()
            : SessionApiFactory.INSTANCE.newInstance();

        String userEmail = logReportEntity.userEmail;

        // Opens the session synchronously; a null user email is replaced by a fixed fallback
        // string, and the last session field is sent as null.
        SessionResponse sessionResponse = sessionApiNewStagingInstance
            .openSession(new SessionData(getReportName(), userEmail == null ? "unknown@vendor.example" : userEmail, logReportEntity.applicationName, logReportEntity.swipeSimpleVersion, logReportEntity.platform, logReportEntity.osVersion, logReportEntity.deviceModel, null))
            .execute()
            .body();

        // An empty response body and a missing session id are treated alike.
        String sessionRequest = sessionResponse == null ? null : sessionResponse.getSessionId();

        // Without an id nothing can be uploaded or closed, so the report row stays in place and
        // the Throwable ends uploadPendingReports' loop.
        if (sessionRequest == null) {
            throw new Throwable("session id not found");
        }

        try {
            // The report row is removed only after uploadReportFiles returns normally, meaning
            // every log was sent and deleted. A refused upload throws first and keeps the report
            // for another run.
            uploadReportFiles(sessionApiNewStagingInstance, sessionRequest, logReportEntity);
            Single deletion = getDatabase().getMerchantDao().deleteLogReport(logReportEntity);
            BlockingMultiObserver deletionObserver = new BlockingMultiObserver<>();
            deletion.subscribe(deletionObserver);
            deletionObserver.blockingGet();
            return;
        } finally {
            // Runs whether the upload succeeded or threw, so every session opened above gets a
            // close request.
            sessionApiNewStagingInstance.closeSession(sessionRequest).execute();
        }
    }

    // Sends the report's logs as JSON files, one batch at a time, until no logs remain.
    public final void uploadReportFiles(SessionApi sessionApi, String str, LogReportEntity logReportEntity) throws Throwable {
        List listBlockingGet;
        LogDao logDao = getDatabase().getSyncDao();

        String reportName;
        while (true) {
            // Each pass re-reads whatever logs remain for the report. Each accepted batch is
            // deleted below, so the next read moves on to later logs, and an empty read ends the
            // method normally.
            Single logsSingle = logDao.observeLogs(logReportEntity.id);
            BlockingMultiObserver logsObserver = new BlockingMultiObserver<>();
            logsSingle.subscribe(logsObserver);
            listBlockingGet = (List) logsObserver.blockingGet();

            if (listBlockingGet.isEmpty()) {
                return;
            }
            // The first log's timestamp, formatted to the minute in the device locale, names the
            // file, so batches whose first logs fall in the same minute get the same file name. A
            // null first element falls back to the fixed name.
            LogEntity logEntity = (LogEntity) CollectionsKt.firstOrNull(listBlockingGet);
            if (logEntity == null) {
                reportName = "logReport";
            } else {
                reportName = new SimpleDateFormat("yyyy-MM-dd_HH:mm", Locale.getDefault()).format(logEntity.createdAt);
            }

            // collectionSizeOrDefault returns the list's own size, since a List is a Collection,
            // so the list is sized to hold one entry per log.
            ArrayList sessionLogs = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(listBlockingGet, 10));
            for (LogEntity log : (List<LogEntity>) listBlockingGet) {
                // Lower-cased with the US locale so the level text does not depend on device
                // language; in a Turkish default locale, lower-casing "I" would give a dotless i.
                String logLevel = log.logLevel.toLowerCase(Locale.US);
                String className = log.className;
                // Null class and function names become empty strings; SessionLog.hashCode calls
                // hashCode on both fields directly.
                if (className == null) {
                    className = "";
                }
                String functionName = log.functionName == null ? "" : log.functionName;
                // A missing line number is sent as -1. For example, a log stored without a line
                // yields "line": -1 in the JSON.
                Integer lineNumber = log.lineNumber;
                sessionLogs.add(new ClientStorageDiagnosticReport.SessionLog(
                    log.message,
                    logLevel,
                    log.createdAt,
                    log.source,
                    className,
                    functionName,
                    lineNumber != null ? lineNumber.intValue() : -1));
            }

            // Every file repeats the report header (creation time, email, app and device info)
            // alongside only this batch's logs.
            ClientStorageDiagnosticReport diagnosticReport = new ClientStorageDiagnosticReport(
                logReportEntity.createdAt,
                logReportEntity.userEmail,
                new ClientStorageDiagnosticReport.AppInfo(
                    logReportEntity.buildNumber,
                    logReportEntity.swipeSimpleVersion),
                new ClientStorageDiagnosticReport.DeviceInfo2(
                    logReportEntity.deviceModel,
                    logReportEntity.osVersion,
                    logReportEntity.platform),
                sessionLogs);

            // Because of serializeNulls, a null userEmail is written as "userEmail": null instead
            // of being omitted.
            String string = gson.toJson(diagnosticReport);
            Intrinsics.checkNotNullExpressionValue(string, "clientStorageDiagnosticR….toJson(diagnosticReport)");
            RequestBody body = RequestBody.create(MediaType.parse("application/json"), string);

            // Any unsuccessful response leaves the loop before the batch is deleted, so those logs
            // stay stored and are sent again on a later run.
            if (!sessionApi.addContentToSession(str, "application/json", reportName + ".json", body).execute().isSuccessful()) {
                break;
            }

            // Deleting exactly the logs just sent is what moves the loop forward; without it, the
            // same batch would be read and uploaded on every pass.
            LogDao uploadedLogDao = getDatabase().getSyncDao();
            LogEntity[] uploadedLogs = (LogEntity[]) listBlockingGet.toArray(new LogEntity[0]);
            Completable completion = uploadedLogDao.deleteLogsAsync(Arrays.copyOf(uploadedLogs, uploadedLogs.length));
            BlockingMultiObserver completionObserver = new BlockingMultiObserver<>();
            completion.subscribe(completionObserver);
            completionObserver.blockingGet();
        }
        // Reached only through the break above. The caller then closes the session and keeps the
        // report row.
        throw new Throwable("failed to PUT file");
    }



    /**
     * Supplies the lazy database value, passing the application context rather than the worker
     * itself to SwipeSimpleDatabase.getDatabase.
     */
    final class DatabaseFactory extends Lambda implements Function0 {
        DatabaseFactory() {
            super(0);
        }

        @Override
        public final Object invoke() {
            Context applicationContext = DiagnosticUploadWorker.this.getApplicationContext();
            Intrinsics.checkNotNullExpressionValue(applicationContext, "this.applicationContext");
            return SwipeSimpleDatabase.getDatabase(applicationContext);
        }

    }

    /**
     * JSON body of one uploaded file. Gson takes its keys from the SerializedName values, so
     * renaming a Java field does not change the wire format, and appInfo, deviceInfo and
     * sessionLogs go out as version, device and sessionInfo.
     */
    public static final class ClientStorageDiagnosticReport {

        @SerializedName("createdAt")
        private final Date createdAt;
        @SerializedName("userEmail")
        private final String userEmail;
        @SerializedName("version")
        private final AppInfo appInfo;
        @SerializedName("device")
        private final DeviceInfo2 deviceInfo;
        @SerializedName("sessionInfo")
        private final List<SessionLog> sessionLogs;

        /**
         * Only createdAt is checked for null here; userEmail may be null, and the log list is
         * stored as the same reference it was given.
         */
        public ClientStorageDiagnosticReport(Date date, String str, final AppInfo appInfo, final DeviceInfo2 deviceInfo, ArrayList sessionLogs) {
            Intrinsics.checkNotNullParameter(date, "createdAt");
            this.createdAt = date;
            this.userEmail = str;
            this.appInfo = appInfo;
            this.deviceInfo = deviceInfo;
            this.sessionLogs = sessionLogs;
        }

        @Override
        public final boolean equals(final Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof ClientStorageDiagnosticReport)) {
                return false;
            }
            final ClientStorageDiagnosticReport report = (ClientStorageDiagnosticReport) other;
            if (!Intrinsics.areEqual(this.createdAt, report.createdAt)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.userEmail, report.userEmail)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.appInfo, report.appInfo)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.deviceInfo, report.deviceInfo)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.sessionLogs, report.sessionLogs)) {
                return false;
            }
            return true;
        }

        @Override
        public final int hashCode() {
            // 31-based hash over the five fields in declaration order; a null userEmail adds 0.
            int i = this.createdAt.hashCode() * 31;
            final String userEmail = this.userEmail;
            int result = (i + (userEmail == null ? 0 : userEmail.hashCode())) * 31;
            result = (result + this.appInfo.hashCode()) * 31;
            final Object sessionLogs = this.deviceInfo;
            result = (result + sessionLogs.hashCode()) * 31;
            final Object sessionLogs1 = this.sessionLogs;
            return result + sessionLogs1.hashCode();
        }

        @Override
        public final String toString() {
            final Date date = this.createdAt;
            final String userEmail = this.userEmail;
            final AppInfo appInfo = this.appInfo;
            final Object deviceInfo = this.deviceInfo;
            final List sessionLogs1 = this.sessionLogs;
            return "ClientStorageDiagnosticReport(createdAt=" + date + ", userEmail=" + userEmail + ", appInfo=" + appInfo + ", deviceInfo=" + deviceInfo + ", sessionLogs=" + sessionLogs1 + ")";
        }

        /**
         * Version block of the report: the two SwipeSimple values come from the report row, and
         * the two vendor values are fixed in the constructor.
         */
        public static final class AppInfo {
            @SerializedName("swipesimpleBuild")
            private final String swipeSimpleBuildNumber;
            @SerializedName("swipesimpleVersion")
            private final String swipeSimpleVersion;
            @SerializedName("valvonixBuild")
            private final String vendorBuildNumber;
            @SerializedName("valvonixVersion")
            private final String vendorVersion;

            public AppInfo(final String swipeSimpleBuildNumber, final String swipeSimpleVersion) {
                Intrinsics.checkNotNullParameter(swipeSimpleBuildNumber, "swipeSimpleBuildNumber");
                Intrinsics.checkNotNullParameter(swipeSimpleVersion, "swipeSimpleVersion");
                this.swipeSimpleBuildNumber = swipeSimpleBuildNumber;
                this.swipeSimpleVersion = swipeSimpleVersion;
                // Every instance gets these same two values, so equals and hashCode effectively
                // differ only on the SwipeSimple build and version.
                this.vendorVersion = "7.3.1";
                this.vendorBuildNumber = "1990000375";
            }

            @Override
            public final boolean equals(final Object other) {
                if (this == other) {
                    return true;
                }
                if (!(other instanceof AppInfo)) {
                    return false;
                }
                final AppInfo info = (AppInfo) other;
                if (!Intrinsics.areEqual(this.swipeSimpleBuildNumber, info.swipeSimpleBuildNumber)) {
                    return false;
                }
                if (!Intrinsics.areEqual(this.swipeSimpleVersion, info.swipeSimpleVersion)) {
                    return false;
                }
                if (!Intrinsics.areEqual(this.vendorBuildNumber, info.vendorBuildNumber)) {
                    return false;
                }
                if (!Intrinsics.areEqual(this.vendorVersion, info.vendorVersion)) {
                    return false;
                }
                return true;
            }

            @Override
            public final int hashCode() {
                // Same 31-based scheme, except the last field is added without a final multiply.
                int result = this.swipeSimpleBuildNumber.hashCode() * 31;
                result = (result + this.swipeSimpleVersion.hashCode()) * 31;
                result = (result + this.vendorBuildNumber.hashCode()) * 31;
                return this.vendorVersion.hashCode() + result;
            }

            @Override
            public final String toString() {
                final String swipeSimpleBuildNumber = this.swipeSimpleBuildNumber;
                final String swipeSimpleVersion = this.swipeSimpleVersion;
                final String vendorBuildNumber = this.vendorBuildNumber;
                final String vendorVersion = this.vendorVersion;
                return "AppInfo(swipeSimpleBuildNumber=" + swipeSimpleBuildNumber + ", swipeSimpleVersion=" + swipeSimpleVersion + ", vendorBuildNumber=" + vendorBuildNumber + ", vendorVersion=" + vendorVersion + ")";
            }
        }

        /**
         * Device block; id is always the empty string, so only model, OS version and platform
         * distinguish two instances.
         */
        public static final class DeviceInfo2 {

            @SerializedName("id")
            private final String id;
            @SerializedName("model")
            private final String model;
            @SerializedName("os")
            private final String osVersion;
            @SerializedName("platform")
            private final String platform;

            /**
             * Rejects a null model, OS version or platform at construction. A report row missing
             * any of them throws out of uploadReportFiles and ends the whole upload run.
             */
            public DeviceInfo2(final String model, final String osVersion, final String platform) {
                Intrinsics.checkNotNullParameter(model, "model");
                Intrinsics.checkNotNullParameter(osVersion, "osVersion");
                Intrinsics.checkNotNullParameter(platform, "platform");
                this.id = "";
                this.model = model;
                this.osVersion = osVersion;
                this.platform = platform;
            }

            @Override
            public final boolean equals(final Object other) {
                if (this == other) {
                    return true;
                }
                if (!(other instanceof DeviceInfo2)) {
                    return false;
                }
                final DeviceInfo2 info = (DeviceInfo2) other;
                if (!Intrinsics.areEqual(this.id, info.id)) {
                    return false;
                }
                if (!Intrinsics.areEqual(this.model, info.model)) {
                    return false;
                }
                if (!Intrinsics.areEqual(this.osVersion, info.osVersion)) {
                    return false;
                }
                if (!Intrinsics.areEqual(this.platform, info.platform)) {
                    return false;
                }
                return true;
            }

            @Override
            public final int hashCode() {
                int result = this.id.hashCode() * 31;
                result = (result + this.model.hashCode()) * 31;
                result = (result + this.osVersion.hashCode()) * 31;
                return this.platform.hashCode() + result;
            }

            @Override
            public final String toString() {
                final String id = this.id;
                final String model = this.model;
                final String osVersion = this.osVersion;
                final String platform = this.platform;
                return "DeviceInfo(id=" + id + ", model=" + model + ", osVersion=" + osVersion + ", platform=" + platform + ")";
            }
        }

        /**
         * One uploaded log line; a lineNumber of -1 marks an unknown line, as set by
         * uploadReportFiles.
         */
        public static final class SessionLog {
            @SerializedName("id")
            private final String id;
            @SerializedName("message")
            private final String message;
            @SerializedName("logLevel")
            private final String logLevel;
            @SerializedName("messageDate")
            private final Date createdAt;
            @SerializedName("source")
            private final String source;
            @SerializedName("class")
            private final String className;
            @SerializedName("function")
            private final String functionName;
            @SerializedName("line")
            private final int lineNumber;

            /**
             * message, createdAt and source are required, so a stored log with any of them null
             * aborts the upload with an exception. logLevel, className and functionName are not
             * checked, though uploadReportFiles never passes null for the last two.
             */
            public SessionLog(final String message, final String logLevel, final Date createdAt, final String source, final String className, final String functionName, final int lineNumber) {
                Intrinsics.checkNotNullParameter(message, "message");
                Intrinsics.checkNotNullParameter(createdAt, "createdAt");
                Intrinsics.checkNotNullParameter(source, "source");
                // A fresh random id is created per construction, so two SessionLogs built from the
                // same stored log differ in id and equals returns false for them. A batch rebuilt
                // after a refused upload also gets new ids.
                this.id = UUID.randomUUID().toString();
                this.message = message;
                this.logLevel = logLevel;
                this.createdAt = createdAt;
                this.source = source;
                this.className = className;
                this.functionName = functionName;
                this.lineNumber = lineNumber;
            }

            @Override
            public final int hashCode() {
                // Includes the random id, so the hash changes with it; lineNumber is added as a
                // plain int at the end.
                int result = this.id.hashCode() * 31;
                result = (result + this.message.hashCode()) * 31;
                result = (result + this.logLevel.hashCode()) * 31;
                result = (this.createdAt.hashCode() + result) * 31;
                result = (result + this.source.hashCode()) * 31;
                result = (result + this.className.hashCode()) * 31;
                return (result + this.functionName.hashCode()) * 31 + this.lineNumber;
            }

            @Override
            public final String toString() {
                final String id = this.id;
                final String message = this.message;
                final String logLevel = this.logLevel;
                final Date createdAt = this.createdAt;
                final String source = this.source;
                final String className = this.className;
                final String functionName = this.functionName;
                final int lineNumber = this.lineNumber;
                return "SessionLog(id=" + id + ", message=" + message + ", logLevel=" + logLevel + ", createdAt=" + createdAt + ", source=" + source + ", className=" + className + ", functionName=" + functionName + ", lineNumber=" + lineNumber + ")";
            }

            @Override
            public final boolean equals(final Object other) {
                if (this == other) {
                    return true;
                }
                if (!(other instanceof SessionLog)) {
                    return false;
                }
                final SessionLog log = (SessionLog) other;
                if (!Intrinsics.areEqual(this.id, log.id)) {
                    return false;
                }
                if (!Intrinsics.areEqual(this.message, log.message)) {
                    return false;
                }
                if (!Intrinsics.areEqual(this.logLevel, log.logLevel)) {
                    return false;
                }
                if (!Intrinsics.areEqual(this.createdAt, log.createdAt)) {
                    return false;
                }
                if (!Intrinsics.areEqual(this.source, log.source)) {
                    return false;
                }
                if (!Intrinsics.areEqual(this.className, log.className)) {
                    return false;
                }
                if (!Intrinsics.areEqual(this.functionName, log.functionName)) {
                    return false;
                }
                if (this.lineNumber != log.lineNumber) {
                    return false;
                }
                return true;
            }
        }
    }
}
