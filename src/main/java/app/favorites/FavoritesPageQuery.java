/*
 * Runs a prepared Room query against the favorites content DAO's database and maps each result row
 * into a FavoritesPageContentEntity. call opens a cursor, looks up the five column indexes once
 * and walks every row. It closes the cursor even when a column is missing or the mapping throws.
 * The stored content type text is matched against the ContentType enum constants by name.
 */
package app.favorites;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;

import com.valvonix.swipesimple.core.net.api.swipesimple.v4.favorites_page.FavoritesPage;

import androidx.room.util.CursorUtil;

import androidx.room.util.DBUtil;

import java.util.ArrayList;
import java.util.concurrent.Callable;

import kotlin.jvm.internal.Intrinsics;

public final class FavoritesPageQuery implements Callable {
    public final FavoritesContentDaoImpl dataSource;
    public final RoomSQLiteQuery statement;

    @Override
    public final Object call() {
        FavoritesContentDaoImpl favoritesContentDaoImpl = this.dataSource;
        // False skips copying the cursor into memory and null supplies no cancellation signal, so
        // rows are read straight from the live cursor.
        Cursor cursor = DBUtil.query(favoritesContentDaoImpl.database, this.statement, false, null);
        try {
            // Each lookup throws if the query's projection lacks that column, before any row is
            // read.
            int idColumn = CursorUtil.getColumnIndexOrThrow(cursor, "id");
            int contentIdColumn = CursorUtil.getColumnIndexOrThrow(cursor, "contentId");
            int favoritesPageIdColumn = CursorUtil.getColumnIndexOrThrow(cursor, "favoritesPageId");
            int positionColumn = CursorUtil.getColumnIndexOrThrow(cursor, "position");
            int contentTypeColumn = CursorUtil.getColumnIndexOrThrow(cursor, "contentType");
            // Presized to the row count so the list does not have to grow while rows are appended.
            ArrayList arrayList = new ArrayList(cursor.getCount());
            while (cursor.moveToNext()) {
                long id = cursor.getLong(idColumn);
                // Nullable text columns turn SQL NULL into Java null instead of reading it as a
                // string.
                String contentId = cursor.isNull(contentIdColumn) ? null : cursor.getString(contentIdColumn);
                String favoritesPageId = cursor.isNull(favoritesPageIdColumn) ? null : cursor.getString(favoritesPageIdColumn);
                int position = cursor.getInt(positionColumn);
                String contentTypeName = cursor.isNull(contentTypeColumn) ? null : cursor.getString(contentTypeColumn);
                // Only forces a null check on the converter; the name matching below is done
                // inline.
                favoritesContentDaoImpl.converter.getClass();
                FavoritesPage.ContentType[] values = FavoritesPage.ContentType.values();
                int length = values.length;
                int index = 0;
                FavoritesPage.ContentType contentType;
                // Linear search over the enum constants, where the first constant whose name
                // equals the stored text wins. A null name matches none, because enum names are
                // never null. For example, stored text "UNKNOWN" matches that constant, while a
                // misspelled name leaves contentType null.
                while (true) {
                    if (index >= length) {
                        contentType = null;
                        break;
                    }
                    contentType = values[index];
                    if (Intrinsics.areEqual(contentType.name(), contentTypeName)) {
                        break;
                    }
                    index++;
                }
                // Unrecognized content type names fall back to UNKNOWN.
                if (contentType == null) {
                    contentType = FavoritesPage.ContentType.UNKNOWN;
                }
                arrayList.add(new FavoritesPageContentEntity(id, contentId, favoritesPageId, position, contentType));
            }
            // An empty result set yields an empty list, never null.
            return arrayList;
        } finally {
            cursor.close();
        }
    }

    public FavoritesPageQuery(FavoritesContentDaoImpl dataSource, RoomSQLiteQuery statement) {
        this.dataSource = dataSource;
        this.statement = statement;
    }

    // Releases the query when this callable is garbage-collected.
    @Override
    public final void finalize() {
        statement.release();
    }
}
