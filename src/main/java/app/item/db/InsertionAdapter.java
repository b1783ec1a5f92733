/*
 * Writes ItemModifierEntity objects into the item modifier table, with Room calling bind once per
 * entity on the reused insert statement.
 */
package app.item.db;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

public final class InsertionAdapter extends EntityInsertionAdapter {
    public InsertionAdapter(RoomDatabase database) {
        super(database);
    }

    @Override // androidx.room.EntityInsertionAdapter
    public final void bind(SupportSQLiteStatement statement, Object item) {
        // The cast throws ClassCastException if Room is handed any other entity type.
        ItemModifierEntity obj = (ItemModifierEntity) item;
        String str = obj.id;
        // Null strings are bound as SQL NULL. Indices are one-based and follow the column order in
        // createQuery.
        if (str == null) {
            statement.bindNull(1);
        } else {
            statement.bindString(1, str);
        }
        String nameValue = obj.name;
        if (nameValue == null) {
            statement.bindNull(2);
        } else {
            statement.bindString(2, nameValue);
        }
        statement.bindLong(3, obj.position);
        statement.bindLong(4, obj.price);
        String modifierGroupIdValue = obj.modifierGroupId;
        if (modifierGroupIdValue == null) {
            statement.bindNull(5);
        } else {
            statement.bindString(5, modifierGroupIdValue);
        }
    }

    @Override // androidx.room.SharedSQLiteStatement
    public final String createQuery() {
        // On a conflict with an existing key, the old row is replaced rather than the insert
        // failing.
        return "INSERT OR REPLACE INTO `_item_modifier_table_` (`id`,`name`,`position`,`price`,`modifierGroupId`) VALUES (?,?,?,?,?)";
    }
}
