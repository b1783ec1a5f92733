/*
 * Data access for log rows grouped by a scope string: insert, per-scope read, rename and delete,
 * and distinct scopes.
 */
package com.valvonix.sdk.core.internal.persistence;

import java.util.List;

public interface LogMessageDao {
    void deleteAll(String scope);
    void insert(LogMessage message);
    List<String> fetchDistinctScopes();
    List<LogMessage> fetchAllLogMessages(String scope);
    void updateLogMessages(String fromScope, String toScope);
}
