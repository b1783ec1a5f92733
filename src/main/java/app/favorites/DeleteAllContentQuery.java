/*
 * A shared Room statement that deletes every row of the favorites-page content table; it has no
 * parameters, so one compiled statement can be reused.
 */
package app.favorites;

import androidx.room.SharedSQLiteStatement;
import androidx.room.RoomDatabase;

public final class DeleteAllContentQuery extends SharedSQLiteStatement {
    public DeleteAllContentQuery(final RoomDatabase database) {
        super(database);
    }

    @Override
    public final String createQuery() {
        return "DELETE FROM _favorites_page_content_table_";
    }
}
