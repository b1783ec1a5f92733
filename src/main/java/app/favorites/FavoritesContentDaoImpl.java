/*
 * A Room DAO for favorites-page content rows. It batch-inserts rows inside one transaction through
 * an insert-or-replace adapter, wipes the table through a shared delete statement, and reads one
 * page's rows as an RxJava Single. The constructor builds the statement helpers once for the given
 * database. clear and saveContents run synchronously on the caller's thread, while fetchContent
 * binds its argument right away and runs the query only when the Single is subscribed. Content
 * types are stored as enum names, and a null type is written as UNKNOWN.
 */
package app.favorites;

import androidx.room.RxRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.SharedSQLiteStatement;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;


import com.valvonix.swipesimple.core.net.api.swipesimple.v4.favorites_page.FavoritesPage;

import io.reactivex.Single;

import androidx.sqlite.db.SupportSQLiteStatement;

public final class FavoritesContentDaoImpl implements FavoritesContentDao {
    public final ContentTypeConverter converter;
    public final DeleteAllContentQuery deleteAllStatement;
    /**
     * This adapter compiles the insert SQL once, reuses it for every entity passed to
     * saveContents, and binds each entity through the bind override below.
     */
    public final EntityInsertionAdapter insertAdapter;
    public final RoomDatabase database;

    public FavoritesContentDaoImpl(final RoomDatabase database) {
        this.converter = new ContentTypeConverter();
        this.database = database;
        this.insertAdapter = new EntityInsertionAdapter(database) {
            @Override
            public final String createQuery() {
                // nullif(?, 0) turns an entryId of 0 into NULL, so SQLite assigns a fresh id. For
                // example, entryId 0 inserts a new row, while entryId 7 goes through OR REPLACE
                // and overwrites the existing row with id 7.
                return "INSERT OR REPLACE INTO `_favorites_page_content_table_` (`id`,`contentId`,`favoritesPageId`,`position`,`contentType`) VALUES (nullif(?, 0),?,?,?,?)";
            }

            @Override
            public final void bind(SupportSQLiteStatement statement, Object obj) {
                FavoritesPageContentEntity favoritesPageContentEntity = (FavoritesPageContentEntity) obj;
                // Bind indexes 1 to 5 follow the column order in the INSERT list, so reordering
                // either one silently stores values in the wrong columns.
                statement.bindLong(1, favoritesPageContentEntity.entryId);
                String contentId = favoritesPageContentEntity.contentId;
                if (contentId == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, contentId);
                }
                String favoritesPageId = favoritesPageContentEntity.favoritesPageId;
                if (favoritesPageId == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, favoritesPageId);
                }
                statement.bindLong(4, favoritesPageContentEntity.position);
                FavoritesContentDaoImpl.this.converter.getClass();
                FavoritesPage.ContentType contentType = favoritesPageContentEntity.contentType;
                // When the type is null, the enum name UNKNOWN is written, so column 5 gets a name
                // and not SQL NULL from this path.
                String name = contentType != null ? contentType.name() : null;
                if (name == null) {
                    name = FavoritesPage.ContentType.UNKNOWN.name();
                }
                if (name == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindString(5, name);
                }
            }
        };
        new EntityDeletionOrUpdateAdapter(database) {
            @Override
            public final String createQuery() {
                // The statement has six placeholders: the first five overwrite every column, and
                // the sixth, in the WHERE clause, selects the row to change.
                return "UPDATE OR ABORT `_favorites_page_content_table_` SET `id` = ?,`contentId` = ?,`favoritesPageId` = ?,`position` = ?,`contentType` = ? WHERE `id` = ?";
            }

            @Override
            public final void bind(SupportSQLiteStatement statement, Object obj) {
                FavoritesPageContentEntity favoritesPageContentEntity = (FavoritesPageContentEntity) obj;
                statement.bindLong(1, favoritesPageContentEntity.entryId);
                String contentId = favoritesPageContentEntity.contentId;
                if (contentId == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, contentId);
                }
                String favoritesPageId = favoritesPageContentEntity.favoritesPageId;
                if (favoritesPageId == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, favoritesPageId);
                }
                statement.bindLong(4, favoritesPageContentEntity.position);
                FavoritesContentDaoImpl.this.converter.getClass();
                FavoritesPage.ContentType contentType = favoritesPageContentEntity.contentType;
                String name = contentType != null ? contentType.name() : null;
                if (name == null) {
                    name = FavoritesPage.ContentType.UNKNOWN.name();
                }
                if (name == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindString(5, name);
                }
                // The sixth parameter repeats entryId, so the row is looked up by its own current
                // id.
                statement.bindLong(6, favoritesPageContentEntity.entryId);
            }
        };
        new FavoritesContentDeleteAdapter(database);
        this.deleteAllStatement = new DeleteAllContentQuery(database);
    }

    @Override
    public final void clear() {
        RoomDatabase database = this.database;
        // This is Room's guard against running this blocking call inside a coroutine transaction.
        database.assertNotSuspendingTransaction();
        SharedSQLiteStatement sharedStatement = this.deleteAllStatement;
        // The shared statement is borrowed here and handed back in the finally block, so it is
        // returned even when the delete throws.
        SupportSQLiteStatement statement = sharedStatement.acquire();
        database.beginTransaction();
        try {
            statement.executeUpdateDelete();
            // If this line is skipped, for example because executeUpdateDelete throws first,
            // endTransaction rolls the delete back.
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
            sharedStatement.release(statement);
        }
    }

    @Override
    public final Single fetchContent(String favoritesPageId) {
        // A pooled query with one argument slot. With a null id the bound value is NULL, and
        // "favoritesPageId = NULL" matches no rows in SQL, so the Single yields whatever
        // FavoritesPageQuery builds from an empty cursor.
        final RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM _favorites_page_content_table_ WHERE favoritesPageId = ?", 1);
        if (favoritesPageId == null) {
            query.bindNull(1);
        } else {
            query.bindString(1, favoritesPageId);
        }
        return RxRoom.createSingle(new FavoritesPageQuery(this, query));
    }

    @Override
    public final void saveContents(FavoritesPageContentEntity... favoritesPageContentEntityArr) {
        RoomDatabase database = this.database;
        database.assertNotSuspendingTransaction();
        database.beginTransaction();
        try {
            // Every entity in the array is written in this single transaction, so a failure
            // partway through leaves none of them stored. An empty array commits nothing.
            this.insertAdapter.insert(favoritesPageContentEntityArr);
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }
}
