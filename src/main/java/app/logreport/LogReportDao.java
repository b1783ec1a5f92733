package app.logreport;

import io.reactivex.Single;

/**
 * Log report rows. The id insert returns is the report id RemoteLogger attaches to new log
 * entries.
 */
public interface LogReportDao {
    long insert(final LogReportEntity logReportEntity);

    void update(final LogReportEntity logReportEntity);

    LogReportEntity get(final long id);

    Single<java.util.List<LogReportEntity>> findLogReports();

    Single<Integer> deleteLogReport(final LogReportEntity logReportEntity);
}
