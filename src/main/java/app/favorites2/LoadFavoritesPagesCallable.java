/*
 * Reads every favorites page row into a list each time RxRoom's Flowable runs it, mapping columns
 * by name and keeping a NULL position as null. The cursor is closed even when mapping throws. The
 * query object is released only in finalize, since the same callable can run again for later
 * emissions.
 */
package app.favorites2;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;

import androidx.room.util.CursorUtil;

import java.util.ArrayList;
import java.util.concurrent.Callable;

import androidx.room.util.DBUtil;

public final class LoadFavoritesPagesCallable implements Callable {
    public final FavoritesPageDaoImpl dao;
    public final RoomSQLiteQuery statement;

    @Override
    public final Object call() {
        Cursor cursor = DBUtil.query(this.dao.database, this.statement, false, null);

        ArrayList<FavoritesPageEntity> pages;
        try {
            int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
            int nameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "name");
            int positionIndex = CursorUtil.getColumnIndexOrThrow(cursor, "position");
            // Presizing to the row count avoids regrowth, and an empty table returns an empty
            // list, not null.
            pages = new ArrayList<>(cursor.getCount());

            // Starting before the first row, moveToNext visits each row once.
            while (cursor.moveToNext()) {
                String id = cursor.isNull(idIndex) ? null : cursor.getString(idIndex);
                String name = cursor.isNull(nameIndex) ? null : cursor.getString(nameIndex);
                Integer position = null;
                if (!cursor.isNull(positionIndex)) {
                    position = cursor.getInt(positionIndex);
                }
                // A row with a NULL id or name makes the entity constructor throw, which ends the
                // whole read after the cursor closes.
                pages.add(new FavoritesPageEntity(id, name, position));
            }
        } finally {
            cursor.close();
        }

        return pages;
    }

    @Override
    public final void finalize() {
        RoomSQLiteQuery query = this.statement;
        query.release();
    }

    public LoadFavoritesPagesCallable(FavoritesPageDaoImpl dao, RoomSQLiteQuery statement) {
        this.dao = dao;
        this.statement = statement;
    }
}
