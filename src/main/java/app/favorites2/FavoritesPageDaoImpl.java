/*
 * Implements the favorites page DAO on a Room database: writes run inside a transaction, and reads
 * are wrapped in callables that RxRoom runs. clear() borrows the shared delete statement and gives
 * it back after the transaction ends, while insertAll() routes its array through the insert
 * adapter. getAll() returns a Flowable that reruns its query when the favorites page table
 * changes, and getById() returns a Single that fails when no row matches.
 */
package app.favorites2;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.RxRoom;
import androidx.room.SharedSQLiteStatement;

import androidx.sqlite.db.SupportSQLiteStatement;

import io.reactivex.Flowable;

import io.reactivex.Single;

public final class FavoritesPageDaoImpl implements FavoritesPageDao {
    public final RoomDatabase database;
    public final FavoritesPageInsertAdapter insertAdapterOfFavoritesPageEntity;
    public final ClearFavoritesPageStatement __preparedStmtOfClear;

    public FavoritesPageDaoImpl(RoomDatabase database) {
        this.database = database;
        this.insertAdapterOfFavoritesPageEntity = new FavoritesPageInsertAdapter(database);
        // The delete and update adapters are created but never kept.
        new FavoritesPageDeleteAdapter(database);
        new FavoritesPageUpdateAdapter(database);
        this.__preparedStmtOfClear = new ClearFavoritesPageStatement(database);
    }

    @Override
    public final void clear() {
        RoomDatabase db = database;
        // Room's check must pass before the blocking transaction below is opened on this thread.
        db.assertNotSuspendingTransaction();
        SharedSQLiteStatement clearStatement = __preparedStmtOfClear;
        // The acquired statement must go back through release exactly once, which the finally
        // block does even when the delete throws.
        SupportSQLiteStatement statement = clearStatement.acquire();
        db.beginTransaction();
        try {
            statement.executeUpdateDelete();
            // Without this mark, endTransaction rolls the delete back.
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
            clearStatement.release(statement);
        }
    }

    @Override
    public final void insertAll(FavoritesPageEntity... pages) {
        RoomDatabase db = database;
        db.assertNotSuspendingTransaction();
        db.beginTransaction();
        try {
            // The whole array commits or rolls back together, because any failure skips
            // setTransactionSuccessful.
            insertAdapterOfFavoritesPageEntity.insert(pages);
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
    }

    @Override
    public final Flowable getAll() {
        // The query object is not released here; each callable releases it in its finalize.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM _favorites_page_table", 0);
        String[] tables = {"_favorites_page_table"};
        LoadFavoritesPagesCallable callable = new LoadFavoritesPagesCallable(this, query);
        // false means the query does not run inside a transaction, and the tables array names what
        // Room watches before emitting a fresh list.
        return RxRoom.createFlowable(database, false, tables, callable);
    }

    @Override
    public final Single getById(String id) {
        // Binds the single placeholder at position 1, which is the first SQLite bind index.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM _favorites_page_table WHERE id = ?", 1);
        query.bindString(1, id);
        return RxRoom.createSingle(new FindFavoritesPageCallable(this, query));
    }
}
