/*
 * Room insert adapter for merchant accounts. It binds id and serialized bytes to parameters 1 and
 * 2 of an INSERT OR REPLACE, so saving an existing id replaces that row.
 */
package app.merchant;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;

import androidx.sqlite.db.SupportSQLiteStatement;

public final class MerchantAccountInsertAdapter extends EntityInsertionAdapter {
    public MerchantAccountInsertAdapter(RoomDatabase database) {
        super(database);
    }

    @Override
    public final String createQuery() {
        return "INSERT OR REPLACE INTO `_merchant_account_table_` (`id`,`serializedMerchantAccount`) VALUES (?,?)";
    }

    @Override
    public final void bind(SupportSQLiteStatement statement, Object value) {
        MerchantAccount entity = (MerchantAccount) value;
        String id = entity.id;
        // Parameter indexes are 1-based and follow the column order in createQuery. A null field
        // binds SQL NULL.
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
    }
}
