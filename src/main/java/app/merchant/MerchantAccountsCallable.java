package app.merchant;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;

import java.util.ArrayList;
import java.util.concurrent.Callable;

/**
 * Runs the observeAll query and maps every row to a MerchantAccount.
 */
public final class MerchantAccountsCallable implements Callable {
    public final MerchantAccountDaoImpl dao;
    public final RoomSQLiteQuery query;

    public MerchantAccountsCallable(MerchantAccountDaoImpl dao, RoomSQLiteQuery query) {
        this.dao = dao;
        this.query = query;
    }

    @Override // java.util.concurrent.Callable
    public final Object call() {
        Cursor cursor = yg.b_2.P(this.dao.database, this.query, false);
        try {
            // The column indices obtained here are used for every row in the loop.
            int idIndex = cm.q_2.r(cursor, "id");
            int serializedIndex = cm.q_2.r(cursor, "serializedMerchantAccount");
            // Capacity is sized to the row count. An empty table yields an empty list.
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
        this.query.g();
    }
}
