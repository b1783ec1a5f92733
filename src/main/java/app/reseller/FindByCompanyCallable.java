/*
 * Runs a prepared reseller query when called and maps its first row into a ResellerEntity, raising
 * EmptyResultSetException when no row comes back; the DAO wraps it in an Rx Single.
 */
package app.reseller;

import android.database.Cursor;

import androidx.room.EmptyResultSetException;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;

import java.util.concurrent.Callable;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

public final class FindByCompanyCallable implements Callable {
    public final ResellerDao_Impl owner;
    public final RoomSQLiteQuery statement;

    public FindByCompanyCallable(ResellerDao_Impl owner, RoomSQLiteQuery statement) {
        this.owner = owner;
        this.statement = statement;
    }

    /**
     * The pooled query goes back to Room's pool only when this callable is garbage collected, so
     * call can run the same statement again until then.
     */
    @Override
    public final void finalize() {
        this.statement.release();
    }

    @Override
    public final Object call() {
        String id;
        RoomDatabase db = this.owner.__db;
        RoomSQLiteQuery sql = this.statement;
        Cursor query = DBUtil.query(db, sql, false, null);
        ResellerEntity resellerEntity = null;
        try {
            // Columns are looked up by name, so their order in the table does not matter; a
            // missing column throws IllegalArgumentException.
            int idIndex = CursorUtil.getColumnIndexOrThrow(query, "id");
            int companyIdIndex = CursorUtil.getColumnIndexOrThrow(query, "companyId");
            int emailIndex = CursorUtil.getColumnIndexOrThrow(query, "email");
            int phoneNumberIndex = CursorUtil.getColumnIndexOrThrow(query, "phoneNumber");
            int logoUrlIndex = CursorUtil.getColumnIndexOrThrow(query, "logoUrl");
            int nameIndex = CursorUtil.getColumnIndexOrThrow(query, "name");
            int supportTextIndex = CursorUtil.getColumnIndexOrThrow(query, "supportText");
            // Only the first row is read; any further matches are ignored.
            if (query.moveToFirst()) {
                String supportText = null;
                if (query.isNull(idIndex)) {
                    id = null;
                } else {
                    id = query.getString(idIndex);
                }
                String companyId = query.isNull(companyIdIndex) ? null : query.getString(companyIdIndex);
                String email = query.isNull(emailIndex) ? null : query.getString(emailIndex);
                String phoneNumber = query.isNull(phoneNumberIndex) ? null : query.getString(phoneNumberIndex);
                String logoUrl = query.isNull(logoUrlIndex) ? null : query.getString(logoUrlIndex);
                String name = query.isNull(nameIndex) ? null : query.getString(nameIndex);
                if (!query.isNull(supportTextIndex)) {
                    supportText = query.getString(supportTextIndex);
                }
                // The constructor rejects a null id, companyId or name, so a row with NULL in
                // those columns fails here.
                resellerEntity = new ResellerEntity(id, companyId, email, phoneNumber, logoUrl, name, supportText);
            }
            if (resellerEntity != null) {
                return resellerEntity;
            }
            throw new EmptyResultSetException("Query returned empty result set: " + sql.getSql());
        } finally {
            // The cursor is closed on every path, including the empty-result throw.
            query.close();
        }
    }
}
