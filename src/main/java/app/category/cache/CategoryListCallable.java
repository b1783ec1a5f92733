package app.category.cache;

import android.database.Cursor;

import androidx.room.s_2;

import java.util.ArrayList;
import java.util.concurrent.Callable;

public final class CategoryListCallable implements Callable {
    public final CategoryDaoImpl dao;

    public final s_2 statement;

    @Override
    public Object call() {
        Cursor cursor = yg.b_2.P(dao.database, this.statement, false);

        ArrayList result;
        try {
            int idIndex = cm.q_2.r(cursor, "id");
            int nameIndex = cm.q_2.r(cursor, "name");
            // Sized from the row count, so an empty table gives an empty list rather than null.
            result = new ArrayList<CategoryEntity>(cursor.getCount());

            // Entities are added in cursor order, one per row.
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
            cursor.close();
        }

        return result;
    }

    public CategoryListCallable(CategoryDaoImpl dao, s_2 statement) {
        super();
        this.dao = dao;
        this.statement = statement;
    }

    @Override
    public void finalize() {
        this.statement.g();
    }
}
