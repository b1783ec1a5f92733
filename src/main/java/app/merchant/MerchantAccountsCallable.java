/*
 * Runs the select-all merchant account query and maps each cursor row to a MerchantAccount,
 * returning an ArrayList. The DAO's Flow calls it to build each emission.
 */
package app.merchant;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;

import java.util.ArrayList;
import java.util.concurrent.Callable;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

public final class MerchantAccountsCallable implements Callable {
    public final MerchantAccountDaoImpl dao;
    public final RoomSQLiteQuery query;

    public MerchantAccountsCallable(MerchantAccountDaoImpl dao, RoomSQLiteQuery query) {
        this.dao = dao;
        this.query = query;
    }

    @Override // java.util.concurrent.Callable
    public final Object call() {
        Cursor cursor = DBUtil.query(this.dao.database, this.query, false, null);
        try {
            // Column indexes are looked up by name once. A missing column throws before any row is
            // read.
            int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
            int serializedIndex = CursorUtil.getColumnIndexOrThrow(cursor, "serializedMerchantAccount");
            // The list is sized to the row count, and an empty table yields an empty list, not
            // null.
            ArrayList arrayList = new ArrayList(cursor.getCount());
            while (cursor.moveToNext()) {
                byte[] serialized = null;
                String string = cursor.isNull(idIndex) ? null : cursor.getString(idIndex);
                if (!cursor.isNull(serializedIndex)) {
                    serialized = cursor.getBlob(serializedIndex);
                }
                arrayList.add(new MerchantAccount(string, serialized));
            }
            return arrayList;
        } finally {
            // The cursor is closed even when mapping a row throws.
            cursor.close();
        }
    }

    @Override
    public final void finalize() {
        this.query.release();
    }
}
