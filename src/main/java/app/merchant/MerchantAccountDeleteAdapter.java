/*
 * Room delete adapter that removes a merchant account row by id. It binds the id to the single
 * placeholder, or SQL NULL when the id is null, which matches no row because = NULL is never true.
 */
package app.merchant;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;

import androidx.sqlite.db.SupportSQLiteStatement;

public final class MerchantAccountDeleteAdapter extends EntityDeletionOrUpdateAdapter {
    public MerchantAccountDeleteAdapter(RoomDatabase database) {
        super(database);
    }

    @Override
    public final String createQuery() {
        return "DELETE FROM `_merchant_account_table_` WHERE `id` = ?";
    }

    @Override
    public final void bind(SupportSQLiteStatement statement, Object value) {
        String id = ((MerchantAccount) value).id;
        if (id == null) {
            statement.bindNull(1);
        } else {
            statement.bindString(1, id);
        }
    }
}
