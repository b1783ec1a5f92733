/*
 * Shared prepared statement that deletes every row of the merchant account table.
 * MerchantAccountDaoImpl.clear acquires and releases it.
 */
package app.merchant;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class MerchantAccountDeleteAllQuery extends SharedSQLiteStatement {
    public MerchantAccountDeleteAllQuery(RoomDatabase database) {
        super(database);
    }

    @Override
    public final String createQuery() {
        return "DELETE FROM _merchant_account_table_";
    }
}
