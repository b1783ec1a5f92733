package com.valvonix.sdk.core.internal.persistence;

import app.actions.BoundedAction;
import app.currency.StatusParser;

import android.content.Context;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;

import com.bbpos.bbdevice.g0_2;

import util.MapSetUtils;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import ml.j_2;

@SuppressWarnings({"unchecked", "deprecation"})
public final class LogDatabase_Impl extends LogDatabase {
  private volatile LogMessageDao _logMessageDao;

  @Override
  public c5.c_2 createOpenHelper(DatabaseConfiguration config) {
    // Schema version 2. The hash written into room_master_table below must equal the first hash
    // passed at the end of this constructor, or the stored schema will not be recognised.
    final RoomOpenHelper _openHelper = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(2) {
      @Override
      public void createAllTables(final d5.c_2 db) {
        // AUTOINCREMENT means ids only ever grow, and fetchAllLogMessages relies on that to return
        // rows in insertion order.
        db.o("CREATE TABLE IF NOT EXISTS `LogMessage` (`date` TEXT NOT NULL, `scope` TEXT NOT NULL, `subject` TEXT NOT NULL, `message` TEXT NOT NULL, `id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL)");
        db.o("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        db.o("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '001c2bf88bd7457839671df22163d725')");
      }

      @Override
      public void dropAllTables(final d5.c_2 db) {
        db.o("DROP TABLE IF EXISTS `LogMessage`");
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).getClass();
          }
        }
      }

      @Override
      public void onCreate(final d5.c_2 db) {
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).getClass();
          }
        }
      }

      @Override
      public void onOpen(final d5.c_2 db) {
        // mDatabase is set before the invalidation tracker and callbacks run, so they see the open
        // database.
        mDatabase = db;
        internalInitInvalidationTracker(db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(db);
          }
        }
      }

      @Override
      public void e() {
      }

      @Override
      public void onPostMigrate(final d5.c_2 db) {
        yg.b_2.C(db);
      }

      @Override
      public RoomOpenHelper.ValidationResult onValidateSchema(
          final d5.c_2 db) {
        // These expected columns must mirror the CREATE TABLE above. Any difference fails
        // validation with an Expected/Found message.
        final HashMap<String, a5.b_2.a_2> _columnsLogMessage = new HashMap<String, a5.b_2.a_2>(5);
        _columnsLogMessage.put("date", new a5.b_2.a_2(true, "date", "TEXT", 0, 1, null));
        _columnsLogMessage.put("scope", new a5.b_2.a_2(true, "scope", "TEXT", 0, 1, null));
        _columnsLogMessage.put("subject", new a5.b_2.a_2(true, "subject", "TEXT", 0, 1, null));
        _columnsLogMessage.put("message", new a5.b_2.a_2(true, "message", "TEXT", 0, 1, null));
        final HashSet _foreignKeysLogMessage = MapSetUtils.putAndCreateSet(_columnsLogMessage, "id", new a5.b_2.a_2(true, "id", "INTEGER", 1, 1, null), 0);
        final HashSet _indicesLogMessage = new HashSet(0);
        final a5.b_2 _infoLogMessage = new a5.b_2("LogMessage", _columnsLogMessage, _foreignKeysLogMessage, _indicesLogMessage);
        final a5.b_2 _existingLogMessage = a5.b_2.a(db, "LogMessage");
        // A mismatch is returned as a failed result rather than thrown here.
        if (!_infoLogMessage.equals(_existingLogMessage)) {
          return new RoomOpenHelper.ValidationResult(g0_2.a("LogMessage(com.valvonix.sdk.core.internal.persistence.LogMessage).\n Expected:\n",
                  _infoLogMessage, "\n Found:\n", _existingLogMessage), false);
        }
        return new RoomOpenHelper.ValidationResult(null, true);
      }
    }, "001c2bf88bd7457839671df22163d725", "bcece9e90c27a4a5a40be935f45677d3");
    final Context _context = config.a;
    j_2.f(_context, "context");
    final String _name = config.b;
    final c5.c_2.b_2 _sqliteConfig = new c5.c_2.b_2(_context, _name, _openHelper, false, false);
    final c5.c_2 _helper = config.c.a(_sqliteConfig);
    return _helper;
  }

  @Override
  public InvalidationTracker createInvalidationTracker() {
    // There are no shadow tables and no views, so LogMessage is the only table tracked for
    // invalidation.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "LogMessage");
  }

  @Override
  public void clearAllTables() {
    // The delete runs synchronously, so calling this from the main thread is rejected.
    super.assertNotMainThread();
    final c5.b_2 _db = super.getOpenHelper().O();
    try {
      super.beginTransaction();
      _db.o("DELETE FROM `LogMessage`");
      super.setTransactionSuccessful();
    } finally {
      // Cleanup runs in finally, after the transaction ends, so it happens even if the delete
      // throws. VACUUM cannot run inside a transaction.
      super.endTransaction();
      _db.P("PRAGMA wal_checkpoint(FULL)").close();
      if (!_db.n0()) {
        _db.o("VACUUM");
      }
    }
  }

  @Override
  public List<BoundedAction> getAutoMigrations(
      final Map<Class<? extends StatusParser>, StatusParser> autoMigrationSpecs) {
    return Arrays.asList();
  }

  @Override
  public Set<Class<? extends StatusParser>> getRequiredAutoMigrationSpecs() {
    final HashSet<Class<? extends StatusParser>> _autoMigrationSpecsSet = new HashSet<Class<? extends StatusParser>>();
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
    // One LogMessageDao_Impl per database. The volatile field makes the unlocked first read valid.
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
