/*
 * Runs one of two database reads for a single transportContext, chosen by kind: 0 reports whether
 * any events row exists for the context's id, and any other kind loads a batch of stored events
 * together with their metadata. The store supplies the context id lookup, the event queries, the
 * batch size from its config and, for kind 0, the database handle used for the probe. The class
 * implements the store's Function interface and expects its argument to be an SQLiteDatabase.
 */
package app.storage.events;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.ListIterator;
import java.util.Set;

public final class ContextQueryFunction implements SqliteEventStore.Function {
  public final int kind;
  public final SqliteEventStore store;
  public final ce.s_2 transportContext;

  public ContextQueryFunction(SqliteEventStore sqliteEventStore, ce.s_2 transportContext, int i) {
    this.kind = i;

    this.store = sqliteEventStore;
    this.transportContext = transportContext;
  }

  @Override
  public final Object apply(Object arg) {
        switch (this.kind) {
            case 0: {
                // whether any event is stored for this transport context
                Long contextId = SqliteEventStore.findContextId((SQLiteDatabase) arg, this.transportContext);
                // When findContextId finds nothing, false is returned without querying the events
                // table.
                if (contextId == null) {
                    return Boolean.FALSE;
                }
                Cursor rawQuery = this.store.getDatabase().rawQuery("SELECT 1 FROM events WHERE context_id = ? LIMIT 1", new String[]{contextId.toString()});
                try {
                    // moveToNext is true only when the LIMIT 1 query returned a row; the finally
                    // block closes the cursor on both the return path and an exception path.
                    return Boolean.valueOf(rawQuery.moveToNext());
                } finally {
                    rawQuery.close();
                }
            }
            default: {
                SQLiteDatabase sQLiteDatabase = (SQLiteDatabase) arg;
                EventStoreConfigBase eventStoreConfig = this.store.config;
                // The first query is for transportContext itself and may fill the whole batch size
                // on its own.
                ArrayList list = this.store.queryEvents(sQLiteDatabase, this.transportContext, eventStoreConfig.getLoadBatchSize());
                // fill the remaining batch with events of the other priorities
                for (zd.d_2 priority : zd.d_2.values()) {
                    if (priority != this.transportContext.d()) {
                        // Remaining room in the batch: with a batch size of 200 and 150 events
                        // already loaded, the next priority's query is passed 50; once the room
                        // reaches 0 the loop stops early.
                        int loadBatchSize = eventStoreConfig.getLoadBatchSize() - list.size();
                        if (loadBatchSize <= 0) {
                            break;
                        }
                        list.addAll(this.store.queryEvents(sQLiteDatabase, this.transportContext.e(priority), loadBatchSize));
                    }
                }
                HashMap hashMap = new HashMap();
                // Builds an SQL IN clause of the loaded ids, so ids 5 and 9 give event_id IN (5,9)
                // and all metadata rows are fetched in one query.
                StringBuilder sb = new StringBuilder("event_id IN (");
                for (int i = 0; i < list.size(); i++) {
                    sb.append(((PersistedEventBase) list.get(i)).getId());
                    if (i < list.size() - 1) {
                        sb.append(',');
                    }
                }
                sb.append(')');
                // After this call hashMap is read as a map from event id to a Set of Metadata;
                // events with no entry keep their original object.
                SqliteEventStore.withCursor(sQLiteDatabase.query("event_metadata", new String[]{"event_id", "name", "value"}, sb.toString(), null, null, null, null), new m1.m_2(4, hashMap));
                ListIterator listIterator = list.listIterator();
                while (listIterator.hasNext()) {
                    PersistedEventBase persistedEventBase = (PersistedEventBase) listIterator.next();
                    if (hashMap.containsKey(persistedEventBase.getId())) {
                        ce.h_2.a_2 builder = persistedEventBase.getEvent().i();
                        for (SqliteEventStore.Metadata metadata : (Set<SqliteEventStore.Metadata>) hashMap.get(persistedEventBase.getId())) {
                            builder.a(metadata.name, metadata.value);
                        }
                        long id = persistedEventBase.getId();
                        ce.s_2 transportContext = persistedEventBase.getTransportContext();
                        ce.h_2 build = builder.b();
                        // set replaces the element at the iterator's position, so list order is
                        // preserved and only events with metadata are rebuilt, keeping their id
                        // and transport context.
                        listIterator.set(new PersistedEvent(id, transportContext, build));
                    }
                }
                return list;
            }
        }
  }
}
