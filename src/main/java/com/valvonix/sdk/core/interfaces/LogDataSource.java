package com.valvonix.sdk.core.interfaces;

import com.valvonix.sdk.core.internal.persistence.LogMessage;

import java.util.List;

/**
 * Stores log lines grouped by scope string: add, fetch or delete per scope, list the distinct
 * scopes, and move logs from currentScope to scope.
 */
public interface LogDataSource {
    void addLog(String scope, String level, String message);

    void deleteAllLogs(String scope);

    List<LogMessage> fetchAllLogs(String scope);

    List<String> fetchDistinctScopes();

    void updateScope(String currentScope, String scope);
}
