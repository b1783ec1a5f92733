package app.discount.db;

import android.database.Cursor;

import androidx.room.s_2;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import app.model.DiscountType;

/**
 * Loads every row whose id is in the bound list. Rows come back in cursor order, not list order,
 * and ids with no row are simply absent.
 */
public final class DiscountsByIdsCallable implements Callable<List<DiscountEntity>> {

    public final s_2 statement;

    public final DiscountDaoImpl dao;

    public DiscountsByIdsCallable(DiscountDaoImpl dao, s_2 statement) {
        this.dao = dao;
        this.statement = statement;
    }

    @Override
    public void finalize() {
        this.statement.g();
    }

    @Override
    public List<DiscountEntity> call() {
        Cursor cursor = yg.b_2.P(this.dao.database, this.statement, false);
        try {
            int columnId = cm.q_2.r(cursor, "id");
            int columnName = cm.q_2.r(cursor, "name");
            int columnUnit = cm.q_2.r(cursor, "unit");
            int columnValue = cm.q_2.r(cursor, "value");
            // Sized to the cursor's row count. With no matches the result is an empty list, not an
            // error.
            List arrayList = new ArrayList(cursor.getCount());
            while (cursor.moveToNext()) {
                String id = cursor.isNull(columnId) ? null : cursor.getString(columnId);
                String name = cursor.isNull(columnName) ? null : cursor.getString(columnName);
                // Unknown unit text in any one row throws, so the whole list fails rather than
                // skipping that row.
                DiscountType unit = DiscountDaoImpl.unitFromString(this.dao, cursor.getString(columnUnit));
                int value = cursor.getInt(columnValue);
                arrayList.add(new DiscountEntity(id, name, unit, value));
            }
            return arrayList;
        } finally {
            // The cursor is closed whether the loop finishes or a row throws.
            cursor.close();
        }
    }
}
