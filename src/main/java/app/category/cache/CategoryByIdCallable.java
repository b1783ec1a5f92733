/*
 * Runs the one-row lookup query built by CategoryDaoImpl.getById and turns the first row into a
 * CategoryEntity, for RxRoom to run inside a Single. The callable owns the query: call() reads it
 * but does not release it, and finalize() returns it to Room's pool once the callable is
 * collected.
 */
package app.category.cache;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;

import java.util.concurrent.Callable;
import androidx.room.EmptyResultSetException;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

public final class CategoryByIdCallable implements Callable {
    public final RoomSQLiteQuery statement;
    public final CategoryDaoImpl dao;

    @Override
    public Object call() {
        Cursor cursor = DBUtil.query(dao.database, this.statement, false, null);
        CategoryEntity result;

        try {
            // Column indexes are looked up by name before the row is read, so the query's column
            // order does not matter, and a missing column throws before the cursor moves.
            int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
            int nameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "name");
            // Only the first row is read, and any further rows are ignored.
            if (cursor.moveToFirst()) {
                String id;
                if (cursor.isNull(idIndex)) {
                    id = null;
                } else {
                    id = cursor.getString(idIndex);
                }

                String name;
                if (cursor.isNull(nameIndex)) {
                    name = null;
                } else {
                    name = cursor.getString(nameIndex);
                }

                result = new CategoryEntity(id, name);
            } else {
                result = null;
            }

            // With no matching row, result stays null and the Single fails with
            // EmptyResultSetException carrying the SQL text, instead of emitting null.
            if (result == null) {
                throw new EmptyResultSetException("Query returned empty result set: ".concat(statement.getSql()));
            }
        } finally {
            cursor.close();
        }

        return result;
    }

    public CategoryByIdCallable(CategoryDaoImpl dao, RoomSQLiteQuery statement) {
        super();
        this.dao = dao;
        this.statement = statement;
    }

    @Override
    public void finalize() {
        this.statement.release();
    }
}
