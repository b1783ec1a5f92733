package app.merchant;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;

import c5.f_2;

/**
 * Rewrites the row matched by id. With OR ABORT, a constraint conflict aborts the statement.
 */
public final class MerchantAccountUpdateAdapter extends EntityDeletionOrUpdateAdapter {
    public MerchantAccountUpdateAdapter(RoomDatabase database) {
        super(database);
    }

    @Override
    public final String createQuery() {
        return "UPDATE OR ABORT `_merchant_account_table_` SET `id` = ?,`serializedMerchantAccount` = ? WHERE `id` = ?";
    }

    @Override
    public final void bind(f_2 statement, Object value) {
        MerchantAccount entity = (MerchantAccount) value;
        String id = entity.id;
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
        // Parameter 3 is the WHERE id. It comes from the same entity as parameter 1, so this
        // update never changes a row's key.
        String whereId = entity.id;
        if (whereId == null) {
            statement.i0(3);
        } else {
            statement.p(3, whereId);
        }
    }
}
