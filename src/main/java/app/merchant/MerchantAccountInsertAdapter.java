package app.merchant;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;

import c5.f_2;

/**
 * Binds one MerchantAccount to an insert that replaces any row with the same id.
 */
public final class MerchantAccountInsertAdapter extends EntityInsertionAdapter {
    public MerchantAccountInsertAdapter(RoomDatabase database) {
        super(database);
    }

    @Override
    public final String createQuery() {
        return "INSERT OR REPLACE INTO `_merchant_account_table_` (`id`,`serializedMerchantAccount`) VALUES (?,?)";
    }

    @Override
    public final void bind(f_2 statement, Object value) {
        MerchantAccount entity = (MerchantAccount) value;
        String id = entity.id;
        // Parameter 1 is the id and parameter 2 is the blob, matching the column order in
        // createQuery.
        if (id == null) {
            statement.i0(1);
        } else {
            statement.p(1, id);
        }
        byte[] serialized = entity.serializedMerchantAccount;
        if (serialized == null) {
            statement.i0(2);
        } else {
            statement.R(serialized, 2);
        }
    }
}
