package app.favorites;

import androidx.room.g0_2;
import androidx.room.q_2;

/**
 * Removes every row, whatever favorites page it belongs to.
 */
public final class DeleteAllContentQuery extends g0_2 {
    public DeleteAllContentQuery(final q_2 database) {
        super(database);
    }

    @Override
    public final String b() {
        return "DELETE FROM _favorites_page_content_table_";
    }
}
