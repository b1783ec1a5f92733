package app.category.cache;

import android.database.Cursor;

import androidx.room.s_2;

import java.util.concurrent.Callable;

public final class CategoryByIdCallable implements Callable {
    public final s_2 statement;
    public final CategoryDaoImpl dao;

    @Override
    public Object call() {
        // The cursor is closed in finally, even when the empty-result exception is thrown.
        Cursor cursor = yg.b_2.P(dao.database, this.statement, false);
        CategoryEntity result;

        try {
            int idIndex = cm.q_2.r(cursor, "id");
            int nameIndex = cm.q_2.r(cursor, "name");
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

            if (result == null) {
                // A missing id is reported by throwing, never by returning null.
                throw new androidx.room.e("Query returned empty result set: ".concat(statement.a()));
            }
        } finally {
            cursor.close();
        }

        return result;
    }

    public CategoryByIdCallable(CategoryDaoImpl dao, s_2 statement) {
        super();
        this.dao = dao;
        this.statement = statement;
    }

    @Override
    public void finalize() {
        this.statement.g();
    }
}
