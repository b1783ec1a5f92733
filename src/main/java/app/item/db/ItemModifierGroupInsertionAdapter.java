package app.item.db;

public final class ItemModifierGroupInsertionAdapter extends androidx.room.g_2 {
    public ItemModifierGroupInsertionAdapter(androidx.room.q_2 database) {
        super(database);
    }

    @Override
    public final String b() {
        return "INSERT OR REPLACE INTO `_item_modifier_group_table_`"
                + " (`id`,`name`,`minimumRequired`,`maximumAllowed`,`shouldPrompt`)"
                + " VALUES (?,?,?,?,?)";
    }

    @Override
    public final void d(c5.f_2 statement, Object entity) {
        ItemModifierGroupEntity value = (ItemModifierGroupEntity) entity;
        // Indexes follow the column list in b(), starting at 1.
        if (value.id == null) statement.i0(1);
        else statement.p(1, value.id);

        if (value.name == null) statement.i0(2);
        else statement.p(2, value.name);

        statement.z(value.minimumRequired, 3);

        statement.z(value.maximumAllowed, 4);

        // Booleans are stored as 1 or 0. z takes the value first and the index second, unlike p.
        statement.z(value.shouldPrompt ? 1L : 0L, 5);
    }
}
