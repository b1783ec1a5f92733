/*
 * Builds and binds the Room statement that inserts one ResellerEntity as a new row of the reseller
 * table.
 */
package app.reseller;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;

import androidx.sqlite.db.SupportSQLiteStatement;

public final class InsertAdapter extends EntityInsertionAdapter<ResellerEntity> {
    public InsertAdapter(RoomDatabase database) {
        super(database);
    }

    @Override
    public final String createQuery() {
        // OR ABORT makes a constraint conflict, such as a uniqueness clash, abort the statement
        // and raise an exception instead of replacing the row.
        return "INSERT OR ABORT INTO `_reseller_table_` (`id`,`companyId`,`email`,`phoneNumber`,`logoUrl`,`name`,`supportText`) VALUES (?,?,?,?,?,?,?)";
    }

    @Override
    public final void bind(SupportSQLiteStatement stmt, ResellerEntity value) {
        // Placeholder indexes 1 to 7 follow the column list in the query; a null field is bound as
        // SQL NULL rather than skipped, which keeps the positions aligned.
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
    }
}
