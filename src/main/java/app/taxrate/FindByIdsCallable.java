/*
 * Maps every row of the id-list query into TaxRateEntity objects for findByIds, converting
 * updatedAt from its stored long through DateConverter. RxRoom runs call() on each subscription
 * and again whenever the tax-rate table changes, so the query must outlive a single run; it is
 * released only in finalize.
 */
package app.taxrate;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;

import androidx.room.util.CursorUtil;

import dates.DateConverter;

import androidx.room.util.DBUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

public final class FindByIdsCallable implements Callable<List<TaxRateEntity>> {
    public final TaxRateDao_Impl dao;
    public final RoomSQLiteQuery statement;

    public FindByIdsCallable(TaxRateDao_Impl dao, RoomSQLiteQuery statement) {
        this.dao = dao;
        this.statement = statement;
    }

    @Override
    public final List<TaxRateEntity> call() {
        Cursor query = DBUtil.query(this.dao.database, this.statement, false, null);
        try {
            int columnIndex = CursorUtil.getColumnIndexOrThrow(query, "id");
            int columnIndex2 = CursorUtil.getColumnIndexOrThrow(query, "name");
            int columnIndex3 = CursorUtil.getColumnIndexOrThrow(query, "rateValue");
            int columnIndex4 = CursorUtil.getColumnIndexOrThrow(query, "sortOrder");
            int columnIndex5 = CursorUtil.getColumnIndexOrThrow(query, "updatedAt");
            // Sized from the row count; no matching rows give an empty list, never an exception.
            ArrayList arrayList = new ArrayList(query.getCount());
            while (query.moveToNext()) {
                // A NULL id or name is passed through, and TaxRateEntity's constructor rejects it.
                boolean isNull = query.isNull(columnIndex);
                Long timestamp = null;
                String id = isNull ? null : query.getString(columnIndex);
                String name = query.isNull(columnIndex2) ? null : query.getString(columnIndex2);
                float rateValue = query.getFloat(columnIndex3);
                int sortOrder = query.getInt(columnIndex4);
                if (!query.isNull(columnIndex5)) {
                    timestamp = Long.valueOf(query.getLong(columnIndex5));
                }
                this.dao.converters.getClass();
                arrayList.add(new TaxRateEntity(id, name, rateValue, sortOrder, DateConverter.fromTimestamp(timestamp)));
            }
            return arrayList;
        } finally {
            // Closed in finally, so a failed column lookup or constructor check still frees the
            // cursor.
            query.close();
        }
    }

    @Override
    public final void finalize() {
        this.statement.release();
    }
}
