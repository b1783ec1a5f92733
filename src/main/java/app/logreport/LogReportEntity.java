package app.logreport;

import java.util.Date;

import app.config.Environment2;

/**
 * One row of the log report table: who and what produced a batch of log entries. The entries
 * point at it through logReportId.
 */
public final class LogReportEntity {
    public final long id;
    public final Date createdAt;
    public final String userEmail;
    public final String applicationName;
    public final Environment2 env;
    public final String buildNumber;
    public final String swipeSimpleVersion;
    public final String deviceModel;
    public final String platform;
    public final String osVersion;

    public LogReportEntity(long id, Date createdAt, String userEmail, String applicationName, Environment2 env, String buildNumber, String swipeSimpleVersion, String deviceModel, String platform, String osVersion) {
        this.id = id;
        this.createdAt = createdAt;
        this.userEmail = userEmail;
        this.applicationName = applicationName;
        this.env = env;
        this.buildNumber = buildNumber;
        this.swipeSimpleVersion = swipeSimpleVersion;
        this.deviceModel = deviceModel;
        this.platform = platform;
        this.osVersion = osVersion;
    }
}
