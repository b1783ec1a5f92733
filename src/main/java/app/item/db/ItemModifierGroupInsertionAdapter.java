/*
 * Room insertion adapter that writes one modifier-group row per entity; createQuery supplies the
 * SQL and bind fills its five placeholders from an ItemModifierGroupEntity.
 */
package app.item.db;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

public final class ItemModifierGroupInsertionAdapter extends EntityInsertionAdapter {
    public ItemModifierGroupInsertionAdapter(RoomDatabase database) {
        super(database);
    }

    @Override
    public final String createQuery() {
        // OR REPLACE makes SQLite delete any existing row that conflicts on a unique or
        // primary-key column and then insert the new one, so a repeated insert replaces the old
        // row instead of failing.
        return "INSERT OR REPLACE INTO `_item_modifier_group_table_`"
                + " (`id`,`name`,`minimumRequired`,`maximumAllowed`,`shouldPrompt`)"
                + " VALUES (?,?,?,?,?)";
    }

    @Override
    public final void bind(SupportSQLiteStatement statement, Object entity) {
        ItemModifierGroupEntity value = (ItemModifierGroupEntity) entity;
        // Indexes follow the column list in createQuery(), starting at 1.
        if (value.id == null) statement.bindNull(1);
        else statement.bindString(1, value.id);

        if (value.name == null) statement.bindNull(2);
        else statement.bindString(2, value.name);

        statement.bindLong(3, value.minimumRequired);

        statement.bindLong(4, value.maximumAllowed);

        // Booleans are stored as 1 or 0.
        statement.bindLong(5, value.shouldPrompt ? 1L : 0L);
    }
}
