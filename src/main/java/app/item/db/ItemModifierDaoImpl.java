/*
 * Runs item modifier writes through Room, each inside its own transaction, using the shared delete
 * statement and the insertion adapter built for this database.
 */
package app.item.db;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

public final class ItemModifierDaoImpl implements ItemModifierDao {
    public final RoomDatabase database;
    public final DeleteAllStatement deleteAdapter;
    public final InsertionAdapter insertionAdapter;

    public ItemModifierDaoImpl(RoomDatabase database) {
        this.database = database;
        this.insertionAdapter = new InsertionAdapter(database);
        this.deleteAdapter = new DeleteAllStatement(database);
    }

    @Override // app.item.db.ItemModifierDao
    public final void deleteAll() {
        RoomDatabase database = this.database;
        // Fails fast when called inside a suspending Room transaction.
        database.assertNotSuspendingTransaction();
        SharedSQLiteStatement statement = this.deleteAdapter;
        // The statement is borrowed from the shared pool and must be released in the finally
        // block, even when the delete throws.
        SupportSQLiteStatement stmt = statement.acquire();
        database.beginTransaction();
        try {
            stmt.executeUpdateDelete();
            // Without this mark, endTransaction rolls back, so a failed delete leaves the table
            // unchanged.
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
            statement.release(stmt);
        }
    }

    @Override // app.item.db.ItemModifierDao
    public final void insertAll(ItemModifierEntity... modifiers) {
        RoomDatabase database = this.database;
        database.assertNotSuspendingTransaction();
        // All modifiers go in one transaction: if any insert throws, none of them are kept.
        database.beginTransaction();
        try {
            this.insertionAdapter.insert(modifiers);
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }
}
