package dates;

import java.util.Date;

/**
 * Room type converter between Date and the epoch milliseconds stored in the database. Null stays
 * null both ways.
 */
public final class DateConverter {

    public static Date fromTimestamp(Long timestamp) {
        return timestamp == null ? null : new Date(timestamp.longValue());
    }

    public static Long toTimestamp(Date date) {
        return date == null ? null : Long.valueOf(date.getTime());
    }
}
