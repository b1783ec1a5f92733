/*
 * Declares log operations keyed by report id: observe as a Single, insert, asynchronous delete,
 * and a blocking count.
 */
package app.logging;

import io.reactivex.internal.operators.completable.CompletableFromCallable;

import io.reactivex.Single;

public interface LogDao {
    Single observeLogs(final long logReportId);

    void insertLogs(final LogEntity... logsEntity);

    CompletableFromCallable deleteLogsAsync(final LogEntity... logsEntity);

    int countLogs(final long logReportId);
}
