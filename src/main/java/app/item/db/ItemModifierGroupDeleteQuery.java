/*
 * Shared Room statement that deletes every row of the modifier-group table and leaves the modifier
 * table untouched.
 */
package app.item.db;

import androidx.room.SharedSQLiteStatement;
import androidx.room.RoomDatabase;

public final class ItemModifierGroupDeleteQuery extends SharedSQLiteStatement {
    public ItemModifierGroupDeleteQuery(RoomDatabase database) {
        super(database);
    }

    @Override
    public final String createQuery() {
        return "DELETE FROM _item_modifier_group_table_";
    }
}
