/*
 * Builds and binds the Room statement that overwrites all seven columns of the reseller row whose
 * id matches the entity's id.
 */
package app.reseller;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

public final class UpdateAdapter extends EntityDeletionOrUpdateAdapter<ResellerEntity> {
    public UpdateAdapter(RoomDatabase database) {
        super(database);
    }

    @Override
    public final String createQuery() {
        // OR ABORT makes a constraint conflict abort the statement with an exception; an id with
        // no row simply updates nothing.
        return "UPDATE OR ABORT `_reseller_table_` SET `id` = ?,`companyId` = ?,`email` = ?,`phoneNumber` = ?,`logoUrl` = ?,`name` = ?,`supportText` = ? WHERE `id` = ?";
    }

    @Override
    public final void bind(SupportSQLiteStatement stmt, ResellerEntity value) {
        // Indexes 1 to 7 are the SET values in column order; a null field is bound as SQL NULL to
        // keep them aligned.
        if (value.id == null) {
            stmt.bindNull(1);
        } else {
            stmt.bindString(1, value.id);
        }
        if (value.companyId == null) {
            stmt.bindNull(2);
        } else {
            stmt.bindString(2, value.companyId);
        }
        if (value.email == null) {
            stmt.bindNull(3);
        } else {
            stmt.bindString(3, value.email);
        }
        if (value.phoneNumber == null) {
            stmt.bindNull(4);
        } else {
            stmt.bindString(4, value.phoneNumber);
        }
        if (value.logoUrl == null) {
            stmt.bindNull(5);
        } else {
            stmt.bindString(5, value.logoUrl);
        }
        if (value.name == null) {
            stmt.bindNull(6);
        } else {
            stmt.bindString(6, value.name);
        }
        if (value.supportText == null) {
            stmt.bindNull(7);
        } else {
            stmt.bindString(7, value.supportText);
        }
        // Index 8 is the WHERE id, bound from the same field as index 1, so the id itself never
        // changes; a null id matches no row.
        if (value.id == null) {
            stmt.bindNull(8);
        } else {
            stmt.bindString(8, value.id);
        }
    }
}
