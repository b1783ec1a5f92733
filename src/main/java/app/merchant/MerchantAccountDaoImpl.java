/*
 * Room DAO over _merchant_account_table_. Writes run synchronously inside a transaction using
 * shared statement adapters. Reads are exposed as a Flow that reruns MerchantAccountsCallable
 * whenever the table changes.
 */
package app.merchant;

import androidx.room.CoroutinesRoom;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;

import androidx.sqlite.db.SupportSQLiteStatement;

import kotlinx.coroutines.flow.Flow;

public final class MerchantAccountDaoImpl implements MerchantAccountDao {
    public final RoomDatabase database;
    public final MerchantAccountInsertAdapter insertAdapter;
    public final MerchantAccountDeleteAllQuery deleteAllQuery;
    
    public MerchantAccountDaoImpl(RoomDatabase database) {
        this.database = database;
        this.insertAdapter = new MerchantAccountInsertAdapter(database);
        final MerchantAccountDeleteAdapter onEntityDeleted = new MerchantAccountDeleteAdapter(database);
        final MerchantAccountUpdateAdapter onEntityUpdated = new MerchantAccountUpdateAdapter(database);
        this.deleteAllQuery = new MerchantAccountDeleteAllQuery(database);
    }
    
    @Override
    public final void clear() {
        // Throws if called from inside a suspending Room transaction, because these methods block
        // the calling thread.
        this.database.assertNotSuspendingTransaction();
        final SharedSQLiteStatement deleteAllQuery = this.deleteAllQuery;
        // The pooled statement must be released in finally, after endTransaction, so it is
        // returned even when the delete fails.
        final SupportSQLiteStatement statement = deleteAllQuery.acquire();
        this.database.beginTransaction();
        try {
            statement.executeUpdateDelete();
            // If the delete throws, this line is skipped and endTransaction rolls back, so no rows
            // are removed.
            this.database.setTransactionSuccessful();
        }
        finally {
            this.database.endTransaction();
            deleteAllQuery.release(statement);
        }
    }
    
    @Override
    public final Flow observeAll() {
        // Each table change re-runs the query and emits a fresh list. The RoomSQLiteQuery is
        // released by the callable's finalize.
        return CoroutinesRoom.createFlow(this.database, false, new String[] { "_merchant_account_table_" }, new MerchantAccountsCallable(this, RoomSQLiteQuery.acquire("SELECT * FROM _merchant_account_table_", 0)));
    }
    
    @Override
    public final void saveAll(MerchantAccount... array) {
        this.database.assertNotSuspendingTransaction();
        this.database.beginTransaction();
        try {
            // One transaction covers the whole array. Each entity is an INSERT OR REPLACE, so an
            // existing id is overwritten, and a failure partway through rolls back the entire
            // batch.
            this.insertAdapter.insert(array);
            this.database.setTransactionSuccessful();
        }
        finally {
            this.database.endTransaction();
        }
    }
}
