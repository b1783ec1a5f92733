/*
 * Date helpers for parsing a time string into a Calendar for a given zone, and for computing
 * milliseconds until a given time of day.
 */
package com.valvonix.sdk.common.internal.interfaces

import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import java.util.TimeZone

/**
 * A set of utilities used to parse and compare dates.
 */
interface DateUtils {

    /**
     * The default format reads 12-hour times with an AM/PM marker in the US locale, such as "07:30
     * PM".
     */
    @Throws(ParseException::class)
    fun getDeviceLocalTime(
        time: String,
        zone: TimeZone,
        format: SimpleDateFormat = SimpleDateFormat("hh:mm a", Locale.US)
    ): Calendar

    /**
     * second and millisecond come before day, so callers that skip them must pass day by name.
     */
    fun getMillisUntil(
        hour: Int,
        minute: Int,
        second: Int = 0,
        millisecond: Int = 0,
        day: Int,
        now: Calendar = Calendar.getInstance()
    ): Long
}
