/*
 * Loads modifier groups together with their modifiers, returning one
 * ItemModifierGroupWithModifiers per row of the supplied query. It reads the group cursor twice.
 * The first pass collects each group id as a map key. After the repository's
 * fetchModifiersByGroupId has been given that map, the second pass builds each result from the row
 * and the list keyed by its id. Both passes and the modifier fetch share one database transaction,
 * so groups and modifiers come from the same database state.
 */
package app.item.db;

import android.database.Cursor;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.collection.ArrayMap;
import androidx.room.util.DBUtil;

import java.util.ArrayList;
import java.util.concurrent.Callable;

public final class ItemModifierGroupQuery implements Callable {
    public final RoomSQLiteQuery query;
    public final ItemModifierGroupDaoImpl repository;

    public ItemModifierGroupQuery(ItemModifierGroupDaoImpl repository, RoomSQLiteQuery query) {
        this.repository = repository;
        this.query = query;
    }

    @Override // java.util.concurrent.Callable
    public final Object call() {
        boolean _tmpShouldPrompt;
        ItemModifierGroupQuery itemModifierGroupQuery = this;
        ItemModifierGroupDaoImpl itemModifierRepository = itemModifierGroupQuery.repository;
        RoomDatabase database = itemModifierRepository.database;
        // The transaction spans the group query and the modifier fetch. A throw anywhere skips
        // setTransactionSuccessful and rolls back.
        database.beginTransaction();
        ArrayList arrayList;
        try {
            Cursor modifierGroupCursor = DBUtil.query(database, itemModifierGroupQuery.query, true, null);
            try {
                // A missing column makes these lookups throw IllegalArgumentException before any
                // row is read.
                int columnIndex = CursorUtil.getColumnIndexOrThrow(modifierGroupCursor, "id");
                int columnIndex2 = CursorUtil.getColumnIndexOrThrow(modifierGroupCursor, "name");
                int itemGroupMinReqColumnIndex = CursorUtil.getColumnIndexOrThrow(modifierGroupCursor, "minimumRequired");
                int itemGroupMaxAllowedColumnIndex = CursorUtil.getColumnIndexOrThrow(modifierGroupCursor, "maximumAllowed");
                int itemGroupShouldPromptIndex = CursorUtil.getColumnIndexOrThrow(modifierGroupCursor, "shouldPrompt");
                ArrayMap<String, ArrayList<ItemModifierEntity>> _collectionModifier = new ArrayMap<>();
                // First pass: one empty list per group id, filled with its modifiers below
                while (modifierGroupCursor.moveToNext()) {
                    String _tmpGroupKey = modifierGroupCursor.getString(columnIndex);
                    // Duplicate group ids share one list, so a group that appears on two rows is
                    // keyed only once.
                    if (_collectionModifier.get(_tmpGroupKey) == null) {
                        _collectionModifier.put(_tmpGroupKey, new ArrayList<>());
                    }
                }
                // Rewinds to before the first row so the second pass starts again at row zero.
                modifierGroupCursor.moveToPosition(-1);
                // The map must hold every key before this call, since the map is the only argument
                // telling the repository which groups to load.
                itemModifierRepository.fetchModifiersByGroupId(_collectionModifier);
                arrayList = new ArrayList(modifierGroupCursor.getCount());
                while (modifierGroupCursor.moveToNext()) {
                    String _tmpId;
                    if (modifierGroupCursor.isNull(columnIndex)) {
                        _tmpId = null;
                    } else {
                        _tmpId = modifierGroupCursor.getString(columnIndex);
                    }
                    String _tmpName;
                    if (modifierGroupCursor.isNull(columnIndex2)) {
                        _tmpName = null;
                    } else {
                        _tmpName = modifierGroupCursor.getString(columnIndex2);
                    }
                    int _tmpItemGroupMinReq = modifierGroupCursor.getInt(itemGroupMinReqColumnIndex);
                    int _tmpItemGroupMaxAllowed = modifierGroupCursor.getInt(itemGroupMaxAllowedColumnIndex);
                    // shouldPrompt is stored as an integer: 1 becomes true, 0 becomes false, and
                    // any other nonzero value also becomes true.
                    if (modifierGroupCursor.getInt(itemGroupShouldPromptIndex) != 0) {
                        _tmpShouldPrompt = true;
                    } else {
                        _tmpShouldPrompt = false;
                    }
                    // The constructor takes shouldPrompt before maximumAllowed, unlike the order
                    // in which the columns are read.
                    ItemModifierGroupEntity _tmp = new ItemModifierGroupEntity(_tmpId, _tmpName, _tmpItemGroupMinReq, _tmpShouldPrompt, _tmpItemGroupMaxAllowed);
                    String _tmpKey = modifierGroupCursor.getString(columnIndex);
                    ArrayList<ItemModifierEntity> _tmpModifierEntitiesCollection = _collectionModifier.get(_tmpKey);
                    // A row whose id has no list in the map still gets an empty list, so no result
                    // holds a null list.
                    if (_tmpModifierEntitiesCollection == null) {
                        _tmpModifierEntitiesCollection = new ArrayList<>();
                    }
                    arrayList.add(new ItemModifierGroupWithModifiers(_tmp, _tmpModifierEntitiesCollection));
                }
                database.setTransactionSuccessful();
            } finally {
                modifierGroupCursor.close();
            }
        } finally {
            database.endTransaction();
        }
        return arrayList;
    }

    @Override // java.lang.Object
    public final void finalize() {
        this.query.release();
    }
}
