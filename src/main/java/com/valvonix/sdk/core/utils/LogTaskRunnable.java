/*
 * Runs one of two background tasks, chosen by mode, on four untyped arguments whose meaning and
 * required types depend on that mode. Mode 0 uploads and then removes stored logs scope by scope.
 * Any other mode rewrites the current log report with a new user email and may call
 * RemoteLogger.enqueueManualDiagnosticUpload. A wrong argument type for the chosen mode fails with
 * a ClassCastException when run executes.
 */
package com.valvonix.sdk.core.utils;

import android.content.Context;
import android.database.sqlite.SQLiteException;
import android.util.Log;

import com.valvonix.sdk.clientstorage.ClientStorageManager;
import com.valvonix.sdk.common.DeviceInfo;
import com.valvonix.sdk.core.internal.base.BaseMainThread;
import com.valvonix.sdk.core.interfaces.LogDataSource;
import com.valvonix.sdk.core.internal.interfaces.ClientStorageLogUploader;

import app.logreport.LogReportDao;
import app.logreport.LogReportEntity;

import app.di.RemoteLogger;

import java.util.concurrent.ExecutorService;

import kotlin.jvm.internal.Intrinsics;

public final class LogTaskRunnable implements Runnable {
    public final int mode;
    public final Object self;
    public final Object self_;
    public final Object self__;
    public final Object self___;

    /**
     * Arguments are kept in the given order; for mode 0 self is the log source, self__ the
     * uploader and self___ the device info, otherwise they are the remote logger, user email,
     * context and current user email.
     */
    public LogTaskRunnable(Object self, Object self_, Object self__, Object self___, int mode) {
        this.mode = mode;
        this.self = self;
        this.self_ = self_;
        this.self__ = self__;
        this.self___ = self___;
    }


    @Override
    public final void run() {
        switch (this.mode) {
            case 0:
            {
                // The flushOldLogs task: each stored scope is uploaded, then deleted. An
                // SQLiteException ends the loop and leaves that scope and the remaining ones stored.
                LogDataSource logDataSource = (LogDataSource) self;
                ClientStorageLogUploader clientStorageLogUploader = (ClientStorageLogUploader) self__;
                DeviceInfo deviceInfo = (DeviceInfo) self___;
                try {
                    // Scopes are read once before the loop; a scope is deleted only after its
                    // upload call returns, and exceptions other than SQLiteException propagate out
                    // of run.
                    for (String scope : logDataSource.fetchDistinctScopes()) {
                        clientStorageLogUploader.uploadLogs(null, ClientStorageManager.INSTANCE, deviceInfo, logDataSource,
                                com.valvonix.sdk.common.Logger.INSTANCE, BaseMainThread.INSTANCE, scope, null);
                        logDataSource.deleteAllLogs(scope);
                    }
                } catch (SQLiteException e) {
                    // A null exception message is logged as none.
                    Log.e("Companion", e.getMessage() != null ? e.getMessage() : "none");
                }
                return;
            }
            default: {
                RemoteLogger remoteLogger = (RemoteLogger) self;
                String userEmail = (String) self_;
                Context context = (Context) self__;
                String currentUserEmail = (String) self___;
                ExecutorService executor = RemoteLogger.executor;
                // These null checks sit outside the try, so a null logger or user email makes run
                // throw.
                Intrinsics.checkNotNullParameter(remoteLogger, "this$0");
                LogReportDao logReportDao = remoteLogger.logReportRepository;
                Intrinsics.checkNotNullParameter(userEmail, "$userEmail");
                Long reportId = remoteLogger.getReportId();
                // With no current report id, nothing is updated and no upload is considered.
                if (reportId != null) {
                    try {
                        LogReportEntity report = logReportDao.get(reportId);
                        // The stored report is replaced by a copy in which only the user email
                        // changes.
                        logReportDao.update(new LogReportEntity(report.id, report.createdAt, userEmail, report.applicationName, report.env, report.buildNumber, report.swipeSimpleVersion, report.deviceModel, report.platform, report.osVersion));
                        String storedEmail = remoteLogger.preferences.getString("logging.user.email", null);
                        // A different user was stored before: turn remote logging off for this context
                        if (currentUserEmail != null && storedEmail != null && !Intrinsics.areEqual(storedEmail, currentUserEmail) && context != null) {
                            RemoteLogger.enqueueManualDiagnosticUpload(context, false);
                        }
                    } catch (Throwable ignored) {
                        // failures while updating the report are ignored
                    }
                }
                return;
            }
        }
    }
}
