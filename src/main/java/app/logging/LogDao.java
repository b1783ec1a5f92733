package app.logging;

import jk.i_2;

import ok.a_2;

/**
 * Log access grouped by logReportId.
 */
public interface LogDao {
    a_2 observeLogs(final long logReportId);

    void insertLogs(final LogEntity... logsEntity);

    i_2 deleteLogsAsync(final LogEntity... logsEntity);

    int countLogs(final long logReportId);
}
