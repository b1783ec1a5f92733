package app.item.db;

import androidx.room.g0_2;

public final class ItemModifierGroupDeleteQuery extends g0_2 {
    public ItemModifierGroupDeleteQuery(androidx.room.q_2 database) {
        super(database);
    }

    @Override
    public final String b() {
        // No WHERE clause, so every row of the group table is removed.
        return "DELETE FROM _item_modifier_group_table_";
    }
}
