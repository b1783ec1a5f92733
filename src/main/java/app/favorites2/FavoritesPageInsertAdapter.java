package app.favorites2;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;

import c5.f_2;

/**
 * Bind positions 1 to 3 must follow the column order id, name, position in the SQL from b().
 */
public final class FavoritesPageInsertAdapter extends EntityInsertionAdapter {
    @Override
    public final void d(f_2 statement, Object item) {
        FavoritesPageEntity entity = (FavoritesPageEntity) item;
        String id = entity.pageId;
        if (id == null) {
            statement.i0(1);
        } else {
            statement.p(1, id);
        }
        String name = entity.pageName;
        if (name == null) {
            statement.i0(2);
        } else {
            statement.p(2, name);
        }
        Integer position = entity.position;
        if (position == null) {
            statement.i0(3);
        } else {
            // Here the value comes before the index, unlike the p calls above.
            statement.z(position.intValue(), 3);
        }
    }

    @Override
    public final String b() {
        return "INSERT OR REPLACE INTO `_favorites_page_table` (`id`,`name`,`position`) VALUES (?,?,?)";
    }

    public FavoritesPageInsertAdapter(RoomDatabase db) {
        super(db);
    }
}
