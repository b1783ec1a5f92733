/*
 * Deletes a fixed batch of log rows by id inside one database transaction when called, and serves
 * as the body of the Completable from deleteLogsAsync.
 */
package app.logging;

import androidx.room.RoomDatabase;

import java.util.concurrent.Callable;

public final class DeleteLogsCallable implements Callable<Void> {

    public final LogDaoImpl dao;

    public final LogEntity[] entities;

    public DeleteLogsCallable(final LogDaoImpl dao, final LogEntity[] entities) {
        this.dao = dao;
        this.entities = entities;
    }

    @Override
    public Void call() {
        final RoomDatabase database = this.dao.database;
        database.beginTransaction();
        try {
            this.dao.deleteAdapter.handleMultiple(this.entities);
            // Success is marked before endTransaction so the deletes commit; if handleMultiple
            // throws, the transaction ends unmarked and rolls back.
            database.setTransactionSuccessful();
            return null;
        } finally {
            database.endTransaction();
        }
    }
}
