package app.merchant;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;

import c5.f_2;

/**
 * Deletes a single merchant account, matched by id.
 */
public final class MerchantAccountDeleteAdapter extends EntityDeletionOrUpdateAdapter {
    public MerchantAccountDeleteAdapter(RoomDatabase database) {
        super(database);
    }

    @Override
    public final String createQuery() {
        return "DELETE FROM `_merchant_account_table_` WHERE `id` = ?";
    }

    @Override
    public final void bind(f_2 statement, Object value) {
        // The id is the only bound parameter, filling the single placeholder.
        String id = ((MerchantAccount) value).id;
        if (id == null) {
            statement.i0(1);
        } else {
            statement.p(1, id);
        }
    }
}
