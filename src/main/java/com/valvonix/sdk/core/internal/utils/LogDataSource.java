/*
 * Stores, reads, deletes and renames log messages grouped by a scope string, forwarding each call
 * to one LogMessageDao fixed at construction. Each added message is stamped with the current time
 * before insertion. Equality and hash code depend only on that DAO, so two instances over the same
 * DAO are equal.
 */
package com.valvonix.sdk.core.internal.utils;

import android.content.Context;

import com.valvonix.sdk.core.internal.persistence.LogDatabase;
import com.valvonix.sdk.core.internal.persistence.LogMessage;
import com.valvonix.sdk.core.internal.persistence.LogMessageDao;

import java.util.Date;
import java.util.List;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class LogDataSource implements com.valvonix.sdk.core.interfaces.LogDataSource {
    private final LogMessageDao logDb;

    /**
     * The context is checked for null but not kept; only the DAO is stored.
     */
    public LogDataSource(Context context, LogMessageDao logMessageDao) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(logMessageDao, "logDb");
        this.logDb = logMessageDao;
    }

    /**
     * When bit 2 of mask is set, the passed DAO is ignored and the shared instance from LogDatabase
     * for this context is used instead.
     */
    public LogDataSource(Context context, LogMessageDao logMessageDao, int mask, DefaultConstructorMarker defaultConstructorMarker) {
        // Example: mask 3 gives 3 & 2 = 2, so the shared instance is used; mask 1 gives 0 and
        // keeps the passed DAO, which the main constructor then null-checks.
        this(context, (mask & 2) != 0 ? LogDatabase.Companion.getDbInstance(context) : logMessageDao);
    }

    /**
     * The message comes first here but last in the LogMessage constructor, after the timestamp,
     * scope and subject.
     */
    private final LogMessage getLogMessage(String message, String scope, String subject) {
        return new LogMessage(new Date(), scope, subject, message);
    }

    @Override // com.valvonix.sdk.core.interfaces.LogDataSource
    public void addLog(String message, String scope, String subject) {
        Intrinsics.checkNotNullParameter(message, "message");
        Intrinsics.checkNotNullParameter(scope, "scope");
        Intrinsics.checkNotNullParameter(subject, "subject");
        this.logDb.insert(getLogMessage(message, scope, subject));
    }

    @Override // com.valvonix.sdk.core.interfaces.LogDataSource
    public void deleteAllLogs(String scope) {
        Intrinsics.checkNotNullParameter(scope, "scope");
        this.logDb.deleteAll(scope);
    }

    public boolean equals(Object obj) {
        if (obj instanceof LogDataSource) {
            // Intrinsics.areEqual compares with equals and tolerates null, though the constructor
            // has already rejected a null DAO.
            return Intrinsics.areEqual(((LogDataSource) obj).logDb, this.logDb);
        }
        return false;
    }

    @Override // com.valvonix.sdk.core.interfaces.LogDataSource
    public List<LogMessage> fetchAllLogs(String scope) {
        Intrinsics.checkNotNullParameter(scope, "scope");
        return this.logDb.fetchAllLogMessages(scope);
    }

    @Override // com.valvonix.sdk.core.interfaces.LogDataSource
    public List<String> fetchDistinctScopes() {
        return this.logDb.fetchDistinctScopes();
    }

    public final LogMessageDao getLogDb() {
        return this.logDb;
    }

    public int hashCode() {
        // Matches equals, which also looks only at the DAO.
        return this.logDb.hashCode();
    }

    @Override // com.valvonix.sdk.core.interfaces.LogDataSource
    public void updateScope(String oldScope, String newScope) {
        Intrinsics.checkNotNullParameter(oldScope, "oldScope");
        Intrinsics.checkNotNullParameter(newScope, "newScope");
        this.logDb.updateLogMessages(oldScope, newScope);
    }
}
