/*
 * Deletes tax-rate rows by id for Room: createQuery supplies the DELETE statement, and bind fills
 * its single placeholder from each entity passed in.
 */
package app.taxrate;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;

import androidx.sqlite.db.SupportSQLiteStatement;

public final class DeleteAdapter extends EntityDeletionOrUpdateAdapter {
    @Override
    public final void bind(SupportSQLiteStatement statement, Object obj) {
        String id = ((TaxRateEntity) obj).id;
        // A null id binds SQL NULL, which `= ?` never matches, so nothing is deleted.
        if (id == null) {
            statement.bindNull(1);
        } else {
            statement.bindString(1, id);
        }
    }

    public DeleteAdapter(RoomDatabase database) {
        super(database);
    }

    @Override
    public final String createQuery() {
        return "DELETE FROM `_tax_rate_table_` WHERE `id` = ?";
    }
}
