package app.favorites;

import androidx.room.e0_2;
import androidx.room.f_2;
import androidx.room.g0_2;
import androidx.room.g_2;
import androidx.room.q_2;
import androidx.room.s_2;

import app.item2.ContentTypeConverter;

import com.valvonix.swipesimple.core.net.api.swipesimple.v4.favorites_page.FavoritesPage;

import reactive.AsyncResult;

import sqlite.SqlStatement;

/**
 * Room DAO for _favorites_page_content_table_. Every write runs inside a transaction on database.
 */
public final class FavoritesContentDaoImpl implements FavoritesPageDao {
    public final ContentTypeConverter converter;
    public final DeleteAllContentQuery deleteAllStatement;
    public final g_2 insertAdapter;
    public final q_2 database;

    public FavoritesContentDaoImpl(final q_2 database) {
        this.converter = new ContentTypeConverter();
        this.database = database;
        this.insertAdapter = new g_2(database) {
            @Override
            public final String b() {
                // nullif binds an entryId of 0 as NULL, so SQLite assigns the id when id is the
                // integer primary key. OR REPLACE overwrites a row with the same key.
                return "INSERT OR REPLACE INTO `_favorites_page_content_table_` (`id`,`contentId`,`favoritesPageId`,`position`,`contentType`) VALUES (nullif(?, 0),?,?,?,?)";
            }

            @Override
            public final void d(SqlStatement statement, Object obj) {
                FavoritesPageContentEntity favoritesPageContentEntity = (FavoritesPageContentEntity) obj;
                // bindLong takes the value first and the index second, the reverse of bindString.
                statement.bindLong(favoritesPageContentEntity.entryId, 1);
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
                statement.bindLong(favoritesPageContentEntity.position, 4);
                FavoritesContentDaoImpl.this.converter.getClass();
                FavoritesPage.ContentType contentType = favoritesPageContentEntity.contentType;
                String name = contentType != null ? contentType.name() : null;
                // A null contentType is stored as the UNKNOWN name.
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
        new f_2(database) {
            @Override
            public final String b() {
                return "UPDATE OR ABORT `_favorites_page_content_table_` SET `id` = ?,`contentId` = ?,`favoritesPageId` = ?,`position` = ?,`contentType` = ? WHERE `id` = ?";
            }

            @Override
            public final void d(SqlStatement statement, Object obj) {
                FavoritesPageContentEntity favoritesPageContentEntity = (FavoritesPageContentEntity) obj;
                statement.bindLong(favoritesPageContentEntity.entryId, 1);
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
                statement.bindLong(favoritesPageContentEntity.position, 4);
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
                // Parameter 6 is the WHERE id. It takes the same entryId, so the id column is set
                // to its own value.
                statement.bindLong(favoritesPageContentEntity.entryId, 6);
            }
        };
        new FavoritesContentDeleteAdapter(database);
        this.deleteAllStatement = new DeleteAllContentQuery(database);
    }

    @Override
    public final void clear() {
        q_2 database = this.database;
        // The shared statement is released in finally, after endTransaction, so it is returned
        // even when the delete throws.
        database.assertNotSuspendingTransaction();
        g0_2 sharedStatement = this.deleteAllStatement;
        SqlStatement statement = sharedStatement.a();
        database.beginTransaction();
        try {
            statement.executeUpdateDelete();
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
            sharedStatement.c(statement);
        }
    }

    @Override
    public final AsyncResult fetchContent(String favoritesPageId) {
        final s_2 query = s_2.c(1, "SELECT * FROM _favorites_page_content_table_ WHERE favoritesPageId = ?");
        // A null id binds NULL, and "= NULL" matches no rows in SQL, so the result is empty.
        if (favoritesPageId == null) {
            query.i0(1);
        } else {
            query.p(1, favoritesPageId);
        }
        return e0_2.b(new FavoritesPageQuery(this, query));
    }

    @Override
    public final void saveContents(FavoritesPageContentEntity... favoritesPageContentEntityArr) {
        q_2 database = this.database;
        database.assertNotSuspendingTransaction();
        database.beginTransaction();
        try {
            this.insertAdapter.f(favoritesPageContentEntityArr);
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }
}
