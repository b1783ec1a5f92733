/*
 * Reads every row of the query built by CategoryDaoImpl.getAll into a list of CategoryEntity for
 * RxRoom's Flowable, which can run it again after each change to the table. It reads the query but
 * does not release it, and finalize() returns it to Room's pool.
 */
package app.category.cache;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;

import java.util.ArrayList;
import java.util.concurrent.Callable;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

public final class CategoryListCallable implements Callable {
    public final CategoryDaoImpl dao;

    public final RoomSQLiteQuery statement;

    @Override
    public Object call() {
        Cursor cursor = DBUtil.query(dao.database, this.statement, false, null);

        ArrayList result;
        try {
            int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
            int nameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "name");
            // The list is sized from the cursor's row count, and an empty table yields an empty
            // list rather than an error as in the by-id lookup.
            result = new ArrayList<CategoryEntity>(cursor.getCount());

            while (cursor.moveToNext()) {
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

                result.add(new CategoryEntity(id, name));
            }
        } finally {
            // The cursor is closed even when a column lookup or an entity constructor throws.
            cursor.close();
        }

        return result;
    }

    public CategoryListCallable(CategoryDaoImpl dao, RoomSQLiteQuery statement) {
        super();
        this.dao = dao;
        this.statement = statement;
    }

    @Override
    public void finalize() {
        this.statement.release();
    }
}
