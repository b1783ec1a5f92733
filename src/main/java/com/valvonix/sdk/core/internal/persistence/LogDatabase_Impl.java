/*
 * Backs the log database with Room: the open helper creates, validates and opens a single
 * LogMessage table at schema version 2, the invalidation tracker watches that table, and
 * logMessageDao hands out one lazily built DAO. Room calls createOpenHelper and
 * createInvalidationTracker during setup; the DAO then runs its statements through this instance.
 */
package com.valvonix.sdk.core.internal.persistence;

import android.content.Context;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import kotlin.jvm.internal.Intrinsics;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.room.util.TableInfo.Column;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;
import androidx.sqlite.db.SupportSQLiteOpenHelper.Configuration;

@SuppressWarnings({"unchecked", "deprecation"})
public final class LogDatabase_Impl extends LogDatabase {
  // Volatile so the unlocked read in logMessageDao sees a DAO fully built by another thread.
  private volatile LogMessageDao _logMessageDao;

  @Override
  public SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration config) {
    // RoomOpenHelper uses version 2 and the two hashes passed below to decide whether to create,
    // migrate or reject the file.
    final RoomOpenHelper _openHelper = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(2) {
      @Override
      public void createAllTables(final SupportSQLiteDatabase db) {
        // id is AUTOINCREMENT, so SQLite never reuses the id of a deleted row and ids grow in
        // insert order.
        db.execSQL("CREATE TABLE IF NOT EXISTS `LogMessage` (`date` TEXT NOT NULL, `scope` TEXT NOT NULL, `subject` TEXT NOT NULL, `message` TEXT NOT NULL, `id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL)");
        db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // This stored hash is what RoomOpenHelper checks against the expected one on later opens.
        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '001c2bf88bd7457839671df22163d725')");
      }

      @Override
      public void dropAllTables(final SupportSQLiteDatabase db) {
        // Runs when Room discards the schema, as with the destructive fallback set in LogDatabase.
        db.execSQL("DROP TABLE IF EXISTS `LogMessage`");
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).getClass();
          }
        }
      }

      @Override
      public void onCreate(final SupportSQLiteDatabase db) {
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).getClass();
          }
        }
      }

      @Override
      public void onOpen(final SupportSQLiteDatabase db) {
        // The handle and the invalidation tracker are set before callbacks are notified, so each
        // callback's onOpen runs against a ready database.
        mDatabase = db;
        internalInitInvalidationTracker(db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(db);
          }
        }
      }

      @Override
      public void onPreMigrate(final SupportSQLiteDatabase db) {
      }

      @Override
      public void onPostMigrate(final SupportSQLiteDatabase db) {
        // Drops any FTS content-sync triggers left after a migration; the LogMessage table defines
        // none.
        DBUtil.dropFtsSyncTriggers(db);
      }

      @Override
      public RoomOpenHelper.ValidationResult onValidateSchema(
          final SupportSQLiteDatabase db) {
        // Expected shape: four non-null TEXT columns plus a non-null INTEGER id that is the first
        // and only primary-key column, with no foreign keys or indices.
        final HashMap<String, Column> _columnsLogMessage = new HashMap<String, Column>(5);
        _columnsLogMessage.put("date", new Column("date", "TEXT", true, 0, null, 1));
        _columnsLogMessage.put("scope", new Column("scope", "TEXT", true, 0, null, 1));
        _columnsLogMessage.put("subject", new Column("subject", "TEXT", true, 0, null, 1));
        _columnsLogMessage.put("message", new Column("message", "TEXT", true, 0, null, 1));
        _columnsLogMessage.put("id", new Column("id", "INTEGER", true, 1, null, 1));
        final HashSet _foreignKeysLogMessage = new HashSet(0);
        final HashSet _indicesLogMessage = new HashSet(0);
        final TableInfo _infoLogMessage = new TableInfo("LogMessage", _columnsLogMessage, _foreignKeysLogMessage, _indicesLogMessage);
        final TableInfo _existingLogMessage = TableInfo.read(db, "LogMessage");
        // Any difference from the table read off disk, such as a missing column or a changed type,
        // fails validation, and Room refuses the open, reporting the expected and found layouts.
        if (!_infoLogMessage.equals(_existingLogMessage)) {
          return new RoomOpenHelper.ValidationResult(false, "LogMessage(com.valvonix.sdk.core.internal.persistence.LogMessage).\n Expected:\n"
                  + _infoLogMessage + "\n Found:\n" + _existingLogMessage);
        }
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "001c2bf88bd7457839671df22163d725", "bcece9e90c27a4a5a40be935f45677d3");
    final Context _context = config.context;
    Intrinsics.checkNotNullParameter(_context, "context");
    final String _name = config.name;
    final Configuration _sqliteConfig = new Configuration(_context, _name, _openHelper, false, false);
    final SupportSQLiteOpenHelper _helper = config.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  public InvalidationTracker createInvalidationTracker() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // Only LogMessage is observed; there are no shadow tables or views to map.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "LogMessage");
  }

  @Override
  public void clearAllTables() {
    // Refuses to run on the main thread, since the delete, checkpoint and VACUUM block on disk
    // I/O.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      super.beginTransaction();
      _db.execSQL("DELETE FROM `LogMessage`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // Once the delete is committed, the checkpoint copies the write-ahead log into the main file
      // and VACUUM shrinks it. SQLite rejects VACUUM inside a transaction, so it is skipped while
      // a caller's outer transaction is still open.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  public List<Migration> getAutoMigrations(
      final Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
    // No automatic migrations, and LogDatabase's builder registers no others, so a version change
    // falls back to dropping tables.
    return Arrays.asList();
  }

  @Override
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
    return _autoMigrationSpecsSet;
  }

  @Override
  public Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(LogMessageDao.class, LogMessageDao_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }

  @Override
  public LogMessageDao logMessageDao() {
    // The fast path skips the lock once the DAO exists; the second check inside the lock keeps two
    // threads from creating two DAOs.
    if (_logMessageDao != null) {
      return _logMessageDao;
    } else {
      synchronized(this) {
        if(_logMessageDao == null) {
          _logMessageDao = new LogMessageDao_Impl(this);
        }
        return _logMessageDao;
      }
    }
  }
}
