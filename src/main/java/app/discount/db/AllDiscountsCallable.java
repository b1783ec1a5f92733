/*
 * Runs a prepared SELECT against the DAO's Room database and turns every cursor row into a
 * DiscountEntity, returning the entities as a list in cursor order. DiscountDaoImpl.getAll builds
 * the statement and wraps this callable in a Flowable, which calls it again whenever the discount
 * table changes. The unit column goes through the DAO's string-to-enum conversion. The statement
 * is released only when this object is finalized, so every run of call reuses it.
 */
package app.discount.db;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import app.model.DiscountType;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

public final class AllDiscountsCallable implements Callable<List<DiscountEntity>> {

    public final RoomSQLiteQuery statement;

    public final DiscountDaoImpl dao;

    public AllDiscountsCallable(DiscountDaoImpl dao, RoomSQLiteQuery statement) {
        this.dao = dao;
        this.statement = statement;
    }

    @Override
    public void finalize() {
        this.statement.release();
    }

    @Override
    public List<DiscountEntity> call() {
        // false reads the live cursor directly instead of copying it; null means no cancellation
        // signal is attached.
        Cursor cursor = DBUtil.query(this.dao.database, this.statement, false, null);
        try {
            // Column indexes are looked up by name once, before the loop; a missing column throws
            // here instead of every row reading the wrong data.
            int columnId = CursorUtil.getColumnIndexOrThrow(cursor, "id");
            int columnName = CursorUtil.getColumnIndexOrThrow(cursor, "name");
            int columnUnit = CursorUtil.getColumnIndexOrThrow(cursor, "unit");
            int columnValue = CursorUtil.getColumnIndexOrThrow(cursor, "value");
            // Presized to the row count; zero rows gives an empty list, not null.
            List arrayList = new ArrayList(cursor.getCount());
            while (cursor.moveToNext()) {
                String id = cursor.isNull(columnId) ? null : cursor.getString(columnId);
                String name = cursor.isNull(columnName) ? null : cursor.getString(columnName);
                DiscountType unit = DiscountDaoImpl.unitFromString(this.dao, cursor.getString(columnUnit));
                int value = cursor.getInt(columnValue);
                arrayList.add(new DiscountEntity(id, name, unit, value));
            }
            return arrayList;
        } finally {
            // Runs even when a row conversion throws, for example on an unknown unit string, so
            // the cursor is always closed.
            cursor.close();
        }
    }
}
