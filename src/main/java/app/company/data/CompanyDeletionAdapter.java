/*
 * Room adapter that deletes a company row by id. createQuery supplies the delete statement, and
 * bind fills its single placeholder with the entity's id, or SQL NULL when the id is null. Any
 * input that is not a CompanyEntity throws ClassCastException.
 */
package app.company.data;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

public final class CompanyDeletionAdapter extends EntityDeletionOrUpdateAdapter {
    @Override
    public final void bind(SupportSQLiteStatement _stmt, Object input) {
        CompanyEntity companyEntity = (CompanyEntity) input;
        String id = companyEntity.id;
        if (id == null) {
            _stmt.bindNull(1);
        } else {
            _stmt.bindString(1, id);
        }
    }


    public CompanyDeletionAdapter(RoomDatabase db) {
        super(db);
    }

    @Override
    public final String createQuery() {
        return "DELETE FROM `_company_table_` WHERE `id` = ?";
    }
}
