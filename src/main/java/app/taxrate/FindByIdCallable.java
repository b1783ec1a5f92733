/*
 * Runs the id lookup behind the DAO's findById Single. It reads the first cursor row into a
 * TaxRateEntity, converting the stored updatedAt long through DateConverter, and throws when no
 * row comes back. The cursor is closed on every exit, and the bound query is kept until the
 * callable is collected.
 */
package app.taxrate;

import android.database.Cursor;

import androidx.room.EmptyResultSetException;
import androidx.room.RoomSQLiteQuery;

import androidx.room.util.CursorUtil;

import dates.DateConverter;

import androidx.room.util.DBUtil;

import java.util.concurrent.Callable;

public final class FindByIdCallable implements Callable<TaxRateEntity> {
    public final TaxRateDao_Impl dao;
    public final RoomSQLiteQuery statement;

    public FindByIdCallable(TaxRateDao_Impl dao, RoomSQLiteQuery statement) {
        this.dao = dao;
        this.statement = statement;
    }

    @Override
    public final TaxRateEntity call() {
        Cursor query = DBUtil.query(this.dao.database, this.statement, false, null);
        try {
            // Each lookup throws if the result lacks that column, before any row is read.
            int columnIndex = CursorUtil.getColumnIndexOrThrow(query, "id");
            int columnIndex2 = CursorUtil.getColumnIndexOrThrow(query, "name");
            int columnIndex3 = CursorUtil.getColumnIndexOrThrow(query, "rateValue");
            int columnIndex4 = CursorUtil.getColumnIndexOrThrow(query, "sortOrder");
            int columnIndex5 = CursorUtil.getColumnIndexOrThrow(query, "updatedAt");
            TaxRateEntity taxRateEntity = null;
            Long timestamp = null;
            // Only the first row is used; any further rows are ignored.
            if (query.moveToFirst()) {
                // A NULL id or name read here is passed on, and TaxRateEntity's constructor then
                // throws.
                String id = query.isNull(columnIndex) ? null : query.getString(columnIndex);
                String name = query.isNull(columnIndex2) ? null : query.getString(columnIndex2);
                float rateValue = query.getFloat(columnIndex3);
                int sortOrder = query.getInt(columnIndex4);
                if (!query.isNull(columnIndex5)) {
                    timestamp = Long.valueOf(query.getLong(columnIndex5));
                }
                this.dao.converters.getClass();
                taxRateEntity = new TaxRateEntity(id, name, rateValue, sortOrder, DateConverter.fromTimestamp(timestamp));
            }
            if (taxRateEntity == null) {
                // Thrown inside the Single's callable, so subscribers receive it as an error
                // instead of a value.
                throw new EmptyResultSetException("Query returned empty result set: " + this.statement.getSql());
            }
            return taxRateEntity;
        } finally {
            query.close();
        }
    }

    /**
     * Releases the query only at garbage collection, because each subscription calls call() again
     * and needs the binding intact.
     */
    @Override
    public final void finalize() {
        this.statement.release();
    }
}
