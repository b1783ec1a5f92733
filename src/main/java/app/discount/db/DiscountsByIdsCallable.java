/*
 * Runs the IN-list query built by DiscountDaoImpl.findByIds and collects every returned row into a
 * list of DiscountEntity. RxRoom wraps it in a Single, so the list is produced once per
 * subscription. No match gives an empty list rather than an error, unlike the single-id lookup. An
 * id requested twice still yields its row only once, because SQL IN only tests membership.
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

public final class DiscountsByIdsCallable implements Callable<List<DiscountEntity>> {

    public final RoomSQLiteQuery statement;

    public final DiscountDaoImpl dao;

    public DiscountsByIdsCallable(DiscountDaoImpl dao, RoomSQLiteQuery statement) {
        this.dao = dao;
        this.statement = statement;
    }

    @Override
    public void finalize() {
        this.statement.release();
    }

    @Override
    public List<DiscountEntity> call() {
        // Reads the live cursor in place, with no cancellation signal.
        Cursor cursor = DBUtil.query(this.dao.database, this.statement, false, null);
        try {
            int columnId = CursorUtil.getColumnIndexOrThrow(cursor, "id");
            int columnName = CursorUtil.getColumnIndexOrThrow(cursor, "name");
            int columnUnit = CursorUtil.getColumnIndexOrThrow(cursor, "unit");
            int columnValue = CursorUtil.getColumnIndexOrThrow(cursor, "value");
            // Presized to the row count; no rows gives an empty list.
            List arrayList = new ArrayList(cursor.getCount());
            while (cursor.moveToNext()) {
                String id = cursor.isNull(columnId) ? null : cursor.getString(columnId);
                String name = cursor.isNull(columnName) ? null : cursor.getString(columnName);
                // The DAO converts the unit text; an unknown string throws, and the finally block
                // still closes the cursor.
                DiscountType unit = DiscountDaoImpl.unitFromString(this.dao, cursor.getString(columnUnit));
                int value = cursor.getInt(columnValue);
                arrayList.add(new DiscountEntity(id, name, unit, value));
            }
            return arrayList;
        } finally {
            cursor.close();
        }
    }
}
