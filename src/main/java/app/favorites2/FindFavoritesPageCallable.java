/*
 * Runs a bound single-row query for one favorites page and turns the first cursor row into an
 * entity for RxRoom.createSingle to emit. An empty result throws EmptyResultSetException carrying
 * the SQL, which the Single reports as an error. The cursor is closed on every path, while the
 * query object goes back to Room only in finalize.
 */
package app.favorites2;

import android.database.Cursor;

import androidx.room.EmptyResultSetException;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;

import androidx.room.util.CursorUtil;

import java.util.concurrent.Callable;

import androidx.room.util.DBUtil;

public final class FindFavoritesPageCallable implements Callable {
    public final FavoritesPageDaoImpl dao;
    public final RoomSQLiteQuery statement;

    @Override
    public final Object call() {
        RoomDatabase database = this.dao.database;
        RoomSQLiteQuery query = this.statement;
        // false turns off Room's option to copy the cursor, and null passes no cancellation
        // signal.
        Cursor cursor = DBUtil.query(database, query, false, null);

        FavoritesPageEntity entity;
        try {
            // Columns are found by name, so a missing column throws before any row is read.
            int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
            int nameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "name");
            int positionIndex = CursorUtil.getColumnIndexOrThrow(cursor, "position");
            entity = null;
            // Only the first row is read, and any further rows are ignored.
            if (cursor.moveToFirst()) {
                String id = cursor.isNull(idIndex) ? null : cursor.getString(idIndex);
                String name = cursor.isNull(nameIndex) ? null : cursor.getString(nameIndex);
                Integer position = null;
                if (!cursor.isNull(positionIndex)) {
                    // A NULL position stays null instead of becoming 0 from getInt.
                    position = cursor.getInt(positionIndex);
                }
                // The entity constructor rejects a null id or name, so such a row throws here
                // instead of yielding an entity.
                entity = new FavoritesPageEntity(id, name, position);
            }

            if (entity == null) {
                throw new EmptyResultSetException("Query returned empty result set: ".concat(query.getSql()));
            }
        } finally {
            cursor.close();
        }

        return entity;
    }

    @Override
    public final void finalize() {
        RoomSQLiteQuery query = this.statement;
        query.release();
    }

    public FindFavoritesPageCallable(FavoritesPageDaoImpl dao, RoomSQLiteQuery statement) {
        this.dao = dao;
        this.statement = statement;
    }
}
