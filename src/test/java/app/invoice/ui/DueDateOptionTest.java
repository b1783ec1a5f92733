/*
 * Checks the due dates that DueDateOption's variants produce while the default zone is fixed to
 * New York. NoDueDate gives no date, and DueOnDate gives the start of the chosen UTC calendar day
 * in the local zone. The relative options give now plus a day, a week or a month. The zone is
 * saved before each test and restored after it, so other tests keep the JVM default.
 */
package app.invoice.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.time.ZoneId;
import java.time.ZonedDateTime;
import java.util.TimeZone;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;

public class DueDateOptionTest {

    private TimeZone savedZone;

    @Before
    public void setZone() {
        savedZone = TimeZone.getDefault();
        TimeZone.setDefault(TimeZone.getTimeZone("America/New_York"));
    }

    @After
    public void restoreZone() {
        TimeZone.setDefault(savedZone);
    }

    @Test
    public void noDueDateHasNoDate() {
        assertNull(DueDateOption.NoDueDate.INSTANCE.dueDate());
    }

    @Test
    public void fixedDateIsTheStartOfItsUtcDayInTheLocalZone() {
        // 1970-01-02T03:00Z is still 1 January in New York; the UTC calendar day counts.
        long millis = (24L + 3L) * 60L * 60L * 1000L;
        ZonedDateTime expected = ZonedDateTime.of(1970, 1, 2, 0, 0, 0, 0, ZoneId.of("America/New_York"));
        assertEquals(expected, new DueDateOption.DueOnDate(millis).dueDate());
        // The no-argument DueOnDate is expected one day earlier, at midnight on 1 January 1970 in
        // New York.
        assertEquals(expected.minusDays(1), new DueDateOption.DueOnDate().dueDate());
    }

    @Test
    public void relativeOptionsCountFromNow() {
        // Reading now before and after the three calls bounds each result, so the checks hold
        // however long the calls take.
        ZonedDateTime before = ZonedDateTime.now();
        ZonedDateTime day = DueDateOption.DueInOneDay.INSTANCE.dueDate();
        ZonedDateTime week = DueDateOption.DueInOneWeek.INSTANCE.dueDate();
        ZonedDateTime month = DueDateOption.DueInOneMonth.INSTANCE.dueDate();
        ZonedDateTime after = ZonedDateTime.now();
        assertTrue(!day.isBefore(before.plusDays(1)) && !day.isAfter(after.plusDays(1)));
        assertTrue(!week.isBefore(before.plusWeeks(1)) && !week.isAfter(after.plusWeeks(1)));
        assertTrue(!month.isBefore(before.plusMonths(1)) && !month.isAfter(after.plusMonths(1)));
    }
}
