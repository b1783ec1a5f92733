package app.discount.db;

import android.database.Cursor;

import androidx.room.s_2;

import java.util.concurrent.Callable;

import app.model.DiscountType;

/**
 * Loads the one discount for the bound id. Column positions are looked up by name, so the order of
 * columns in the table does not matter.
 */
public final class DiscountByIdCallable implements Callable<DiscountEntity> {

    public final s_2 statement;

    public final DiscountDaoImpl dao;

    public DiscountByIdCallable(DiscountDaoImpl dao, s_2 statement) {
        this.dao = dao;
        this.statement = statement;
    }

    @Override
    public void finalize() {
        this.statement.g();
    }

    @Override
    public DiscountEntity call() {
        Cursor cursor = yg.b_2.P(this.dao.database, this.statement, false);
        try {
            int columnId = cm.q_2.r(cursor, "id");
            int columnName = cm.q_2.r(cursor, "name");
            int columnUnit = cm.q_2.r(cursor, "unit");
            int columnValue = cm.q_2.r(cursor, "value");
            DiscountEntity result = null;
            String name = null;
            // Only the first row is read. When no row matches, an exception that carries the query
            // text is thrown instead of returning null.
            if (cursor.moveToFirst()) {
                String id = cursor.isNull(columnId) ? null : cursor.getString(columnId);
                if (!cursor.isNull(columnName)) {
                    name = cursor.getString(columnName);
                }
                // A null unit column becomes a null unit, while unknown unit text throws and fails
                // the load.
                DiscountType unit = DiscountDaoImpl.unitFromString(this.dao, cursor.getString(columnUnit));
                int value = cursor.getInt(columnValue);
                result = new DiscountEntity(id, name, unit, value);
            }
            if (result != null) {
                return result;
            }
            throw new androidx.room.e("Query returned empty result set: ".concat(this.statement.a()));
        } finally {
            // The cursor is closed on every path, including the empty-result exception.
            cursor.close();
        }
    }
}
