/*
 * Binds a DiscountEntity's id to a delete-by-id statement so Room removes the matching row for
 * each entity; DiscountDaoImpl.delete feeds it entities inside one transaction.
 */
package app.discount.db;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

public final class DeleteAdapter extends EntityDeletionOrUpdateAdapter {

    public DeleteAdapter(RoomDatabase database) {
        super(database);
    }

    @java.lang.Override
    public void bind(SupportSQLiteStatement statement, java.lang.Object data) {
        // Only the id is bound, so a row matches on id alone, whatever the entity's name, unit or
        // value hold.
        DiscountEntity local = ((DiscountEntity) (data));
        if (local.discountId == null) {
            statement.bindNull(1);
        } else {
            statement.bindString(1, local.discountId);
        }
    }

    @java.lang.Override
    public java.lang.String createQuery() {
        return "DELETE FROM `_discount_table_` WHERE `id` = ?";
    }
}
