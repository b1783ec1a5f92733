/*
 * Runs the single-row lookup built by DiscountDaoImpl.findById and converts the first cursor row
 * into a DiscountEntity. RxRoom wraps it in a Single, so the outcome is either that entity or an
 * EmptyResultSetException naming the SQL when no row matched. Any rows after the first are
 * ignored. The cursor is closed on every path, and the bound statement is kept until this object
 * is finalized.
 */
package app.discount.db;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;

import java.util.concurrent.Callable;

import app.model.DiscountType;
import androidx.room.EmptyResultSetException;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

public final class DiscountByIdCallable implements Callable<DiscountEntity> {

    public final RoomSQLiteQuery statement;

    public final DiscountDaoImpl dao;

    public DiscountByIdCallable(DiscountDaoImpl dao, RoomSQLiteQuery statement) {
        this.dao = dao;
        this.statement = statement;
    }

    @Override
    public void finalize() {
        this.statement.release();
    }

    @Override
    public DiscountEntity call() {
        Cursor cursor = DBUtil.query(this.dao.database, this.statement, false, null);
        try {
            int columnId = CursorUtil.getColumnIndexOrThrow(cursor, "id");
            int columnName = CursorUtil.getColumnIndexOrThrow(cursor, "name");
            int columnUnit = CursorUtil.getColumnIndexOrThrow(cursor, "unit");
            int columnValue = CursorUtil.getColumnIndexOrThrow(cursor, "value");
            DiscountEntity result = null;
            String name = null;
            // moveToFirst returns false on an empty result, which leaves result null so that the
            // exception below is thrown.
            if (cursor.moveToFirst()) {
                String id = cursor.isNull(columnId) ? null : cursor.getString(columnId);
                if (!cursor.isNull(columnName)) {
                    name = cursor.getString(columnName);
                }
                DiscountType unit = DiscountDaoImpl.unitFromString(this.dao, cursor.getString(columnUnit));
                int value = cursor.getInt(columnValue);
                result = new DiscountEntity(id, name, unit, value);
            }
            if (result != null) {
                return result;
            }
            // Throwing here instead of returning null matters because an RxJava Single cannot emit
            // null; the SQL text in the message identifies which query came back empty.
            throw new EmptyResultSetException("Query returned empty result set: ".concat(this.statement.getSql()));
        } finally {
            cursor.close();
        }
    }
}
