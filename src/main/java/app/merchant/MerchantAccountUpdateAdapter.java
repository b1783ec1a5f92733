/*
 * Room update adapter that rewrites a merchant account row matched by id. With UPDATE OR ABORT, a
 * constraint violation aborts the statement.
 */
package app.merchant;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;

import androidx.sqlite.db.SupportSQLiteStatement;

public final class MerchantAccountUpdateAdapter extends EntityDeletionOrUpdateAdapter {
    public MerchantAccountUpdateAdapter(RoomDatabase database) {
        super(database);
    }

    @Override
    public final String createQuery() {
        return "UPDATE OR ABORT `_merchant_account_table_` SET `id` = ?,`serializedMerchantAccount` = ? WHERE `id` = ?";
    }

    @Override
    public final void bind(SupportSQLiteStatement statement, Object value) {
        // Binds id and blob as SET parameters 1 and 2, then the same id again as WHERE parameter
        // 3, so the row's id never changes. For example, id "a" binds "a", the blob, then "a".
        MerchantAccount entity = (MerchantAccount) value;
        String id = entity.id;
        if (id == null) {
            statement.bindNull(1);
        } else {
            statement.bindString(1, id);
        }
        byte[] serialized = entity.serializedMerchantAccount;
        if (serialized == null) {
            statement.bindNull(2);
        } else {
            statement.bindBlob(2, serialized);
        }
        String whereId = entity.id;
        if (whereId == null) {
            statement.bindNull(3);
        } else {
            statement.bindString(3, whereId);
        }
    }
}
