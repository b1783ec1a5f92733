package app.discount.db;

import android.database.Cursor;

import androidx.room.s_2;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import app.model.DiscountType;

/**
 * Reads the full table into a list. An empty table gives an empty list.
 */
public final class AllDiscountsCallable implements Callable<List<DiscountEntity>> {

    public final s_2 statement;

    public final DiscountDaoImpl dao;

    public AllDiscountsCallable(DiscountDaoImpl dao, s_2 statement) {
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
            List arrayList = new ArrayList(cursor.getCount());
            while (cursor.moveToNext()) {
                String id = cursor.isNull(columnId) ? null : cursor.getString(columnId);
                String name = cursor.isNull(columnName) ? null : cursor.getString(columnName);
                // One row with unknown unit text throws and fails the entire read, not just that
                // row.
                DiscountType unit = DiscountDaoImpl.unitFromString(this.dao, cursor.getString(columnUnit));
                int value = cursor.getInt(columnValue);
                arrayList.add(new DiscountEntity(id, name, unit, value));
            }
            return arrayList;
        } finally {
            // The cursor is closed on both the normal and the exception path.
            cursor.close();
        }
    }
}
