/*
 * Applies one of two store actions chosen by kind. Kind 0 takes an SQLiteDatabase, deletes all
 * dropped-event rows and stamps last_metrics_upload_ms with the store clock's time. Any other kind
 * takes a Cursor and reports each of its rows as dropped events.
 */
package app.storage.events;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

public final class StoreCleanupFunction implements SqliteEventStore.Function {
  public final int kind;
  public final SqliteEventStore store;

  public StoreCleanupFunction(SqliteEventStore sqliteEventStore, int i) {
        this.kind = i;

    this.store = sqliteEventStore;
  }

  @Override
  public final Object apply(Object arg) {
        SqliteEventStore sqliteEventStore = this.store;
        switch (this.kind) {
            case 0: {
                SQLiteDatabase sQLiteDatabase = (SQLiteDatabase) arg;
                sQLiteDatabase.compileStatement("DELETE FROM log_event_dropped").execute();
                sQLiteDatabase.compileStatement("UPDATE global_log_event_state SET last_metrics_upload_ms=" + sqliteEventStore.clock.getTime()).execute();
                return null;
            }
            default: {
                Cursor cursor = (Cursor) arg;
                while (cursor.moveToNext()) {
                    int i = cursor.getInt(0);
                    String string = cursor.getString(1);
                    // Column 0 is read as the count and column 1 as the source, and each row is
                    // recorded with the MAX_RETRIES_REACHED reason.
                    sqliteEventStore.recordDropped((long) i, fe.c_2.a_2.MAX_RETRIES_REACHED, string);
                }
                return null;
            }
        }
  }
}
