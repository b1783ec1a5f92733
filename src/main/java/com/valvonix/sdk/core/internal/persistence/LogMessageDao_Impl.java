/*
 * Runs LogMessageDao's SQL against the given Room database. Each write binds its arguments into a
 * precompiled statement and runs inside a transaction that is marked successful only after the
 * statement completes, so a throwing statement rolls back. Each read acquires a pooled query,
 * walks a cursor and releases both in finally. Dates cross the boundary as text through one
 * Converters instance, with the same pattern on insert and on read.
 */
package com.valvonix.sdk.core.internal.persistence;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;

import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;

import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

@SuppressWarnings({"unchecked", "deprecation"})
public final class LogMessageDao_Impl implements LogMessageDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<LogMessage> __insertionAdapterOfLogMessage;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  private final SharedSQLiteStatement __preparedStmtOfUpdateLogMessages;

  private final Converters __converters = new Converters();

  public LogMessageDao_Impl(final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfLogMessage = new EntityInsertionAdapter<LogMessage>(__db) {
      @Override
      public final String createQuery() {
        // nullif(?, 0) turns an id of 0 into NULL, so SQLite assigns the next AUTOINCREMENT id; a
        // non-zero id is inserted as given, and OR ABORT fails the insert if that id already
        // exists. Example: with 5 as the largest id ever used, a message with id 0 is stored as 6.
        return "INSERT OR ABORT INTO `LogMessage` (`date`,`scope`,`subject`,`message`,`id`) VALUES (?,?,?,?,nullif(?, 0))";
      }

      @Override
      public final void bind(final SupportSQLiteStatement statement,
          final LogMessage entity) {
        // A null date binds NULL; any other date is stored as formatted text.
        final String _tmp = __converters.dateToString(entity.getDate());
        if (_tmp == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, _tmp);
        }
        if (entity.getScope() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getScope());
        }
        if (entity.getSubject() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getSubject());
        }
        if (entity.getMessage() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.getMessage());
        }
        // Placeholder 5 carries the id that nullif checks.
        statement.bindLong(5, entity.getId());
      }
    };
    this.__preparedStmtOfDeleteAll = new LogMessageDeleteStatement(__db);
    this.__preparedStmtOfUpdateLogMessages = new LogMessageUpdateStatement(__db);
  }

  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  @Override
  public void insert(final LogMessage message) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // endTransaction in finally commits only if setTransactionSuccessful was reached, so an
      // exception from the insert rolls it back.
      __insertionAdapterOfLogMessage.insert(message);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAll(final String scope) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    int _argIndex = 1;
    // A null scope binds NULL, and scope=NULL is never true in SQL, so nothing is deleted.
    if (scope == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, scope);
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // Releasing in finally hands the shared statement back for reuse even when the delete
      // throws.
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  @Override
  public void updateLogMessages(final String fromScope, final String toScope) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateLogMessages.acquire();
    int _argIndex = 1;
    // Bound in placeholder order: toScope fills SET scope=? and fromScope fills WHERE scope=?.
    // Example: updateLogMessages("a", "b") moves every row in scope a to scope b.
    if (toScope == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, toScope);
    }
    _argIndex = 2;
    if (fromScope == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, fromScope);
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateLogMessages.release(_stmt);
    }
  }

  @Override
  public List<String> fetchDistinctScopes() {
    // The order of the returned scopes is unspecified because the query has no ORDER BY; SQLite
    // matches the lower-case table name case-insensitively.
    final String _sql = "SELECT DISTINCT scope FROM logmessage";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final List<String> _result = new ArrayList<String>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final String _item;
        if (_cursor.isNull(0)) {
          _item = null;
        } else {
          _item = _cursor.getString(0);
        }
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<LogMessage> fetchAllLogMessages(final String scope) {
    // Oldest rows first by id, at most 1000: with 1500 rows in a scope, only the 1000 lowest ids
    // come back. A null scope matches nothing and yields an empty list.
    final String _sql = "SELECT * FROM logMessage WHERE scope=? ORDER BY id ASC LIMIT 1000";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (scope == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, scope);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Columns are found by name, so the mapping does not depend on column order; a missing
      // column throws.
      final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "date");
      final int _cursorIndexOfScope = CursorUtil.getColumnIndexOrThrow(_cursor, "scope");
      final int _cursorIndexOfSubject = CursorUtil.getColumnIndexOrThrow(_cursor, "subject");
      final int _cursorIndexOfMessage = CursorUtil.getColumnIndexOrThrow(_cursor, "message");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final List<LogMessage> _result = new ArrayList<LogMessage>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final LogMessage _item;
        final String _tmpDate;
        if (_cursor.isNull(_cursorIndexOfDate)) {
          _tmpDate = null;
        } else {
          _tmpDate = _cursor.getString(_cursorIndexOfDate);
        }
        // A stored date that does not match the pattern makes stringToDate throw ParseException,
        // which aborts the whole fetch.
        final Date _tmpDate_1 = __converters.stringToDate(_tmpDate);
        final String _tmpScope;
        if (_cursor.isNull(_cursorIndexOfScope)) {
          _tmpScope = null;
        } else {
          _tmpScope = _cursor.getString(_cursorIndexOfScope);
        }
        final String _tmpSubject;
        if (_cursor.isNull(_cursorIndexOfSubject)) {
          _tmpSubject = null;
        } else {
          _tmpSubject = _cursor.getString(_cursorIndexOfSubject);
        }
        final String _tmpMessage;
        if (_cursor.isNull(_cursorIndexOfMessage)) {
          _tmpMessage = null;
        } else {
          _tmpMessage = _cursor.getString(_cursorIndexOfMessage);
        }
        _item = new LogMessage(_tmpDate_1,_tmpScope,_tmpSubject,_tmpMessage);
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        // id is not a constructor argument, so it is set after the object is built.
        _item.setId(_tmpId);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      // Returns the query object to Room's shared pool for reuse.
      _statement.release();
    }
  }
}
