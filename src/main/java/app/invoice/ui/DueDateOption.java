/*
 * Closed set of due date choices: three relative offsets from now, one fixed date held as epoch
 * millis, and no due date. dueDate() turns whichever choice this is into a ZonedDateTime in the
 * system zone, or null for NoDueDate. fromEpochMillis is the shared conversion for the fixed-date
 * case. The relative choices are singletons told apart by type, while each DueOnDate carries its
 * own value.
 */
package app.invoice.ui;

import java.time.ZoneId;
import java.time.ZonedDateTime;

import java.util.Date;

import kotlin.jvm.internal.Intrinsics;
import kotlin.NoWhenBranchMatchedException;

public abstract class DueDateOption
{
    /**
     * Resolves the choice at call time, so two calls on a relative option made a day apart return
     * different results; null stands for NoDueDate.
     */
    public final ZonedDateTime dueDate() {
        ZonedDateTime zonedDateTimeNow;
        if (this instanceof DueInOneDay) {
            zonedDateTimeNow = ZonedDateTime.now(ZoneId.systemDefault()).plusDays(1L);
            Intrinsics.checkNotNullExpressionValue(zonedDateTimeNow, "now(ZoneId.systemDefault()).plusDays(1)");
        } else if (this instanceof DueInOneWeek) {
            zonedDateTimeNow = ZonedDateTime.now(ZoneId.systemDefault()).plusWeeks(1L);
            Intrinsics.checkNotNullExpressionValue(zonedDateTimeNow, "now(ZoneId.systemDefault()).plusWeeks(1)");
        } else if (this instanceof DueInOneMonth) {
            zonedDateTimeNow = ZonedDateTime.now(ZoneId.systemDefault()).plusMonths(1L);
            Intrinsics.checkNotNullExpressionValue(zonedDateTimeNow, "now(ZoneId.systemDefault()).plusMonths(1)");
        } else if (this instanceof DueOnDate) {
            zonedDateTimeNow = fromEpochMillis(((DueOnDate) this).millis);
        } else {
            // Any subclass outside the five handled here ends in NoWhenBranchMatchedException.
            if (!(this instanceof NoDueDate)) {
                throw new NoWhenBranchMatchedException();
            }
            zonedDateTimeNow = null;
        }
        return zonedDateTimeNow;
    }

    // Takes the UTC calendar date of the given instant and returns its start of day in the system zone.
    public static ZonedDateTime fromEpochMillis(long millis) {
        // Example: for an instant at 02:00 UTC with the system zone five hours behind UTC, the
        // result is local midnight of that UTC date, not of the earlier local day.
        ZonedDateTime dt = ZonedDateTime.ofInstant(new Date(millis).toInstant(), ZoneId.of("UTC")).toLocalDate()
                .atStartOfDay().atZone(ZoneId.systemDefault());
        Intrinsics.checkNotNullExpressionValue(dt, "localDate.atStartOfDay()\u2026e(ZoneId.systemDefault())");
        return dt;
    }

    public static final class DueInOneDay extends DueDateOption {
        public static final DueInOneDay INSTANCE = new DueInOneDay();
    }

    public static final class DueInOneWeek extends DueDateOption {
        public static final DueInOneWeek INSTANCE = new DueInOneWeek();
    }

    public static final class DueInOneMonth extends DueDateOption {
        public static final DueInOneMonth INSTANCE = new DueInOneMonth();
    }

    public static final class DueOnDate extends DueDateOption {
        /**
         * Milliseconds since the epoch; fromEpochMillis uses only its UTC calendar date.
         */
        public final long millis;

        public DueOnDate(long millis) {
            this.millis = millis;
        }

        /**
         * The no-argument form stores 0.
         */
        public DueOnDate() {
            this(0L);
        }

        // Defaults to the current time.
        public DueOnDate(int mask) {
            this(System.currentTimeMillis());
        }
    }

    public static final class NoDueDate extends DueDateOption {
        public static final NoDueDate INSTANCE = new NoDueDate();
    }
}
