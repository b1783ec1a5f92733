package app.item.db;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;

public final class InsertionAdapter extends EntityInsertionAdapter {
    public InsertionAdapter(RoomDatabase database) {
        super(database);
    }

    @Override // androidx.room.EntityInsertionAdapter
    public final void bind(c5.f_2 statement, Object item) {
        ItemModifierEntity obj = (ItemModifierEntity) item;
        String str = obj.id;
        if (str == null) {
            statement.i0(1);
        } else {
            statement.p(1, str);
        }
        String str2 = obj.name;
        if (str2 == null) {
            statement.i0(2);
        } else {
            statement.p(2, str2);
        }
        statement.z(obj.position, 3);
        statement.z(obj.price, 4);
        String str3 = obj.modifierGroupId;
        if (str3 == null) {
            statement.i0(5);
        } else {
            statement.p(5, str3);
        }
    }

    @Override // androidx.room.SharedSQLiteStatement
    public final String createQuery() {
        // OR REPLACE means a conflicting row is replaced instead of making the insert fail.
        return "INSERT OR REPLACE INTO `_item_modifier_table_` (`id`,`name`,`position`,`price`,`modifierGroupId`) VALUES (?,?,?,?,?)";
    }
}
