/*
 * Records log lines for one subject and scope into a log data source while registered with the
 * logger, then uploads them or deletes them. Every database step runs on one single-thread
 * executor shared by all instances and the companion, so writes, scope renames, uploads and
 * deletes run one at a time in the order they were queued. startRecording registers the handler,
 * onLog formats and queues each entry, and stopRecording unregisters it, optionally uploads, then
 * clears the scope. An SQLiteException in any queued task is caught and written to the Android
 * log.
 */
package com.valvonix.sdk.core.utils

import android.content.Context
import android.database.sqlite.SQLiteException
import android.util.Log
import com.valvonix.sdk.common.DeviceInfo
import com.valvonix.sdk.common.enums.LoggerLevel
import com.valvonix.sdk.common.interfaces.LogCollector
import com.valvonix.sdk.common.interfaces.Logger
import com.valvonix.sdk.core.interfaces.LogDataSource
import com.valvonix.sdk.core.internal.interfaces.LogCollectorFactory
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

internal class LoggerHandler(
    val context: Context,
    private val clientStorageLogUploader: com.valvonix.sdk.core.internal.interfaces.ClientStorageLogUploader = ClientStorageLogUploader,
    val deviceInfo: DeviceInfo,
    val subject: String,
    scope: String,
    val logger: Logger = com.valvonix.sdk.common.Logger,
    private val logDataSource: LogDataSource = com.valvonix.sdk.core.internal.utils.LogDataSource(context, null, 2, null),
    private val gson: Gson = GsonBuilder().disableHtmlEscaping().setPrettyPrinting().create()
) : com.valvonix.sdk.common.interfaces.LoggerHandler, LogCollector {
    /**
     * This is changed only on the executor by updateScope. Queued tasks read it when they run, not
     * when they are queued.
     */
    override var scope: String = scope

    /**
     * Like stopRecording, this upload runs on the executor, not on the calling thread.
     */
    override fun onEvent(uuid: String?, event: String) {
        // The id is uuid, or scope if uuid is null, and the event becomes the file type. Stored
        // logs are not deleted afterwards.
        executor.execute {
            try {
                uploadLogs(uuid, event)
            } catch (e: SQLiteException) {
                val logTag = LoggerHandler::class.java.simpleName
                Log.e(logTag, e.message ?: "none")
            }
        }
    }

    /**
     * This runs on the caller's thread, so the timestamp and thread are those of the logging call,
     * not of the executor.
     */
    private fun formattedLog(logLevel: LoggerLevel, message: String): String {
        val timestamp =
            SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSZ", Locale.US).format(Date())
        // The stored value is the Thread's toString form, not just a numeric id.
        val threadId = Thread.currentThread()
        val level = when (logLevel) {
            LoggerLevel.VERBOSE -> "V"
            LoggerLevel.DEBUG -> "D"
            LoggerLevel.INFO -> "I"
            LoggerLevel.WARNING -> "W"
            LoggerLevel.ERROR -> "E"
        }
        // Gson escapes line breaks inside the message; turn them back into real ones
        return gson.toJson(FormattedLog(level, message, timestamp, threadId.toString()))
            .replace("\\n", "\n")
    }

    /**
     * The entry is formatted before it is queued, so a delay on the executor does not shift its
     * timestamp.
     */
    override fun onLog(level: LoggerLevel, message: String) {
        val formattedLog = formattedLog(level, message)
        executor.execute {
            try {
                logDataSource.addLog(formattedLog, scope, subject)
            } catch (e: SQLiteException) {
                val logTag = LoggerHandler::class.java.simpleName
                Log.e(logTag, e.message ?: "none")
            }
        }
    }

    override fun startRecording() {
        logger.addLoggerHandler(this)
    }

    /**
     * Unregistering first stops new entries from arriving. The upload and the delete share one
     * task, so the delete waits for the upload to finish. If the upload throws an SQLiteException,
     * the delete is skipped and the logs stay for flushOldLogs.
     */
    override fun stopRecording(sendLog: Boolean) {
        logger.removeLoggerHandler(this)
        executor.execute {
            try {
                if (sendLog) {
                    uploadLogs(null, subject)
                }
                logDataSource.deleteAllLogs(scope)
            } catch (e: SQLiteException) {
                val logTag = LoggerHandler::class.java.simpleName
                Log.e(logTag, e.message ?: "none")
            }
        }
    }

    /**
     * The field is reassigned only after the stored rows are renamed, so a failed rename leaves
     * the handler on its old scope.
     */
    override fun updateScope(newScope: String) {
        executor.execute {
            try {
                logDataSource.updateScope(this.scope, newScope)
                this.scope = newScope
            } catch (e: SQLiteException) {
                val logTag = LoggerHandler::class.java.simpleName
                Log.e(logTag, e.message ?: "")
            }
        }
    }

    /**
     * A null type lets the uploader fall back to the first message's subject.
     */
    private fun uploadLogs(uuid: String?, type: String?) {
        clientStorageLogUploader.uploadLogs(
            uuid = uuid ?: scope, deviceInfo = deviceInfo, logDataSource = logDataSource, logger = logger,
            scope = scope, type = type
        )
    }

    /**
     * Scope, context and deviceInfo are ignored, and hashCode below combines the same four fields,
     * so equal handlers hash alike.
     */
    override fun equals(other: Any?): Boolean {
        if (other is LoggerHandler) {
            return other.subject == subject && other.logger == logger &&
                    other.logDataSource == logDataSource && other.applicationId == applicationId
        }
        return false
    }

    override fun hashCode(): Int {
        var result = subject.hashCode()
        result = 31 * result + logger.hashCode()
        result = 31 * result + logDataSource.hashCode()
        result = 31 * result + applicationId.hashCode()
        return result
    }

    private val applicationId: String = "com.valvonix.sdk.common"

    override fun getApplicationId(): String = applicationId

    companion object : LogCollectorFactory {
        /**
         * This executor is shared by every handler and by flushOldLogs, which serializes all their
         * database work.
         */
        internal var executor: ExecutorService = Executors.newSingleThreadExecutor()

        /**
         * The uploader, logger, data source and Gson all take their constructor defaults.
         */
        override fun create(
            context: Context,
            deviceInfo: DeviceInfo,
            subject: String,
            scope: String
        ): LogCollector =
            LoggerHandler(
                context = context,
                deviceInfo = deviceInfo,
                subject = subject,
                scope = scope,
            )

        /**
         * Each distinct scope is uploaded with its own name as the id and a null type, then
         * deleted. An SQLiteException ends the whole loop. For example, with scopes A and B, a
         * failure while uploading A leaves both A and B stored.
         */
        override fun flushOldLogs(
            context: Context,
            clientStorageLogUploader: com.valvonix.sdk.core.internal.interfaces.ClientStorageLogUploader,
            deviceInfo: DeviceInfo,
            logDataSource: LogDataSource
        ) {
            executor.execute {
                try {
                    val scopes = logDataSource.fetchDistinctScopes()
                    for (scope in scopes) {
                        clientStorageLogUploader.uploadLogs(
                            uuid = null,
                            deviceInfo = deviceInfo,
                            logDataSource = logDataSource,
                            scope = scope
                        )
                        logDataSource.deleteAllLogs(scope)
                    }
                } catch (e: SQLiteException) {
                    val logTag = Companion::class.java.simpleName
                    Log.e(logTag, e.message ?: "none")
                }
            }
        }
    }
}
