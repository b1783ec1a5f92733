/*
 * Routes SDK log calls through one singleton. Each level method builds a line from the category,
 * the subcategory, a caller tag and the masked message. It writes that line to the platform log in
 * chunks when logging is on, and it always forwards the masked message to the crash reporting
 * engine and the registered handlers. Handlers live in a synchronized set shared by the add,
 * remove, report and event paths.
 */
package com.valvonix.sdk.common

import com.valvonix.sdk.common.base.BaseLog
import com.valvonix.sdk.common.enums.LoggerLevel
import com.valvonix.sdk.common.interfaces.CrashReportingEngine
import com.valvonix.sdk.common.interfaces.Log
import com.valvonix.sdk.common.interfaces.LogCollector
import com.valvonix.sdk.common.interfaces.LoggerHandler
import com.valvonix.sdk.common.internal.LuhnValidator
import com.valvonix.sdk.common.utils.CrashlyticsEngine

import java.util.Collections
import java.util.regex.Pattern

object Logger : com.valvonix.sdk.common.interfaces.Logger {
  private const val CHUNK_SIZE = 4000
  private const val STACK_TRACE_INDEX = 4
  private var loggingEnabled = false

  internal var log: Log = BaseLog.INSTANCE
  internal var crashReportingEngine: CrashReportingEngine = CrashlyticsEngine.INSTANCE

  private val loggerHandlers: MutableSet<LoggerHandler> =
    Collections.synchronizedSet(mutableSetOf())

  private fun getTagName(): String {
    // Takes a fixed depth in the stack, counted from this method, so the tag names the right
    // caller only while the chain through the level methods keeps its current depth.
    val stackTrace = Exception().stackTrace[STACK_TRACE_INDEX]
    val qualifiedClassName = stackTrace.className
    // Drops the text up to the first dot and any nested-class suffix after the first dollar sign,
    // so com.example.Foo$Bar gives example.Foo.
    val cutStart = qualifiedClassName.indexOf(".") + 1
    val cutEnd = qualifiedClassName.indexOf("$")
    val className = if (cutEnd > cutStart) {
      qualifiedClassName.substring(cutStart, cutEnd)
    } else {
      qualifiedClassName.substring(cutStart)
    }
    return "[$className.${stackTrace.methodName}]"
  }

  private fun log(level: LoggerLevel, category: String? = null, subcategory: String? = null, error: String?) {
    val fullCategory = when {
      category != null && subcategory != null -> "[$category [$subcategory]]"
      category != null -> "[$category]"
      else -> ""
    }
    // Masks card numbers and flattens newlines. A null message stays null, so the platform line
    // reads null, but crash reporting and the handlers are skipped.
    val finalError = error
      ?.sanitize()
      ?.replace("\n", " ")
    logMessage(level, "$fullCategory ${getTagName()} $finalError [thread=${Thread.currentThread()}]".trim())
    finalError?.let {
      crashReportingEngine.sendLogMessage("$level: $it")
      // Iterating a synchronized set needs the set's own lock held by hand.
      synchronized(loggerHandlers) {
        loggerHandlersToReport().forEach { loggerHandler ->
          loggerHandler.onLog(level, it)
        }
      }
    }
  }

  override fun addLoggerHandler(handler: LoggerHandler) {
    synchronized(loggerHandlers) {
      // make sure that only latest loggerHandler is used per app
      loggerHandlers.removeAll {
        it.getApplicationId() != "com.valvonix.sdk.common" &&
          it.getApplicationId() == handler.getApplicationId()
      }
    }
    loggerHandlers.add(handler)
  }

  private fun logMessage(level: LoggerLevel, message: String?) {
    if (isLogging() && message != null) {
      // Splits long lines into 4000-character pieces, so a 9000-character line becomes three
      // calls.
      message.chunked(CHUNK_SIZE).forEach {
        when (level) {
          LoggerLevel.VERBOSE -> log.v("PaymentSdk", it)
          LoggerLevel.DEBUG -> log.d("PaymentSdk", it)
          LoggerLevel.INFO -> log.i("PaymentSdk", it)
          LoggerLevel.WARNING -> log.w("PaymentSdk", it)
          LoggerLevel.ERROR -> log.e("PaymentSdk", it)
          else -> Unit
        }
      }
    }
  }

  private fun loggerHandlersToReport(): List<LoggerHandler> {
    // When any handler carries the common SDK id, only those handlers receive log messages;
    // otherwise every handler does.
    val applicationIds = loggerHandlers.filter { it.getApplicationId() == "com.valvonix.sdk.common" }
    return if (applicationIds.isEmpty()) loggerHandlers.toList() else applicationIds
  }

  private fun String.sanitize(): String {
    val pattern = "([1-6]{1}\\d{5})\\d{3,9}(\\d{4})"
    val m = Pattern.compile(pattern).matcher(this)
    while (m.find()) {
      val foundPan = m.group()
      if (LuhnValidator.INSTANCE.isValid(foundPan)) {
        // Keeps the first six and last four digits: a 16-digit match gets six stars, and a
        // 13-digit match gets three, the minimum.
        val stars = CharArray((foundPan.length - 10).coerceAtLeast(3)) { '*' }
        // Stops at the first Luhn-valid match and rewrites every match in the string with that
        // star count.
        return m.replaceAll("$1${String(stars)}$2")
      }
    }
    return this
  }

  override fun d(message: String?, category: String?, subcategory: String?) =
    log(LoggerLevel.DEBUG, category, subcategory, message)

  override fun e(message: String?, category: String?, subcategory: String?) =
    log(LoggerLevel.ERROR, category, subcategory, message)

  override fun i(message: String?, category: String?, subcategory: String?) =
    log(LoggerLevel.INFO, category, subcategory, message)

  override fun isLogging(): Boolean = loggingEnabled

  override fun postEvent(event: String, appId: String?) {
    synchronized(loggerHandlers) {
      // Events reach only handlers that also implement LogCollector.
      loggerHandlers
        .filterIsInstance<LogCollector>()
        .forEach { it.onEvent(appId, event) }
    }
  }

  override fun removeLoggerHandler(handler: LoggerHandler) {
    loggerHandlers.remove(handler)
  }

  override fun setLogging(enabled: Boolean) {
    loggingEnabled = enabled
  }

  override fun v(message: String?, category: String?, subcategory: String?) =
    log(LoggerLevel.VERBOSE, category, subcategory, message)

  override fun w(message: String?, category: String?, subcategory: String?) =
    log(LoggerLevel.WARNING, category, subcategory, message)
}
