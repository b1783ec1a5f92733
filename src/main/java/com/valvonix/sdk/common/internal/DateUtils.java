/*
 * Provides two time helpers through one shared instance. One reads a date string in a given zone
 * and returns it as a device-local Calendar. The other counts milliseconds until the next
 * occurrence of a 12-hour clock time.
 */
package com.valvonix.sdk.common.internal;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.TimeZone;

import kotlin.jvm.internal.Intrinsics;

public final class DateUtils implements com.valvonix.sdk.common.internal.interfaces.DateUtils {
    public static final DateUtils INSTANCE = new DateUtils();

    private DateUtils() {
    }

    /**
     * Parses dateString in timeZone, formats that instant in the device's default zone, then
     * parses the text back, so the Calendar holds the parsed instant. A null dateString returns
     * the current time, and unparseable text throws ParseException. The caller's format is left
     * set to the device zone afterwards.
     */
    @Override
    public Calendar getDeviceLocalTime(String dateString, TimeZone timeZone, SimpleDateFormat simpleDateFormat) throws ParseException {
        Intrinsics.checkNotNullParameter(simpleDateFormat, "dateFormat");
        if (timeZone != null) {
            simpleDateFormat.setTimeZone(timeZone);
        }
        String formatted = null;
        Date parsedDate = dateString != null ? simpleDateFormat.parse(dateString) : null;
        // The zone is switched before formatting, and this change stays on the format object
        // passed in.
        simpleDateFormat.setTimeZone(Calendar.getInstance().getTimeZone());
        if (parsedDate != null) {
            formatted = simpleDateFormat.format(parsedDate);
        }
        Calendar instance = Calendar.getInstance();
        Date localDate = formatted != null ? simpleDateFormat.parse(formatted) : null;
        if (localDate != null) {
            instance.setTime(localDate);
        }
        Intrinsics.checkNotNullExpressionValue(instance, "calendar");
        return instance;
    }

    @Override
    public long getMillisUntil(int hour, int minute, int second, int millisecond, int amPm, Calendar currentTime) {
        Intrinsics.checkNotNullParameter(currentTime, "currentTime");
        // Starts from the system clock, not from currentTime, so the target's date comes from now.
        Calendar instance = Calendar.getInstance();
        // Calendar fields: 10 is HOUR in 12-hour form, 12 MINUTE, 13 SECOND, 14 MILLISECOND and 9
        // AM_PM, so hour runs from 0 to 11 and amPm is 0 for AM or 1 for PM.
        instance.set(10, hour);
        instance.set(12, minute);
        instance.set(13, second);
        instance.set(14, millisecond);
        instance.set(9, amPm);
        // A target time already passed today is moved to the next day.
        if (instance.before(currentTime)) {
            // Field 5 is DAY_OF_MONTH. With currentTime at 11 PM and a target of 10 PM, the target
            // moves to tomorrow and the result is 82,800,000 ms, which is 23 hours.
            instance.add(5, 1);
        }
        // A target equal to currentTime is not before it, so it is not moved and the result is 0.
        return instance.getTimeInMillis() - currentTime.getTimeInMillis();
    }
}
