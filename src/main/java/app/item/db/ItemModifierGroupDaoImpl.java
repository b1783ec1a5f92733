/*
 * Implements the modifier-group DAO on a Room database: writes go through a shared insert adapter
 * and a shared delete statement, each inside its own transaction, while reads build
 * RoomSQLiteQuery statements and hand them to ItemModifierGroupQuery or
 * ItemModifierGroupQueryCopy, wrapped by RxRoom as a Flowable or a Single. fetchModifiersByGroupId
 * fills a caller-supplied map from group id to modifier list with rows of the modifier table,
 * splitting large key sets into batches. The lists in that map are changed in place, so the caller
 * must put one list per wanted group id into the map before calling.
 */
package app.item.db;

import androidx.room.util.CursorUtil;
import androidx.room.util.StringUtil;
import android.database.Cursor;

import androidx.room.RxRoom;
import androidx.room.SharedSQLiteStatement;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;

import java.util.ArrayList;
import androidx.collection.ArrayMap;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;
import java.util.Set;
import io.reactivex.Flowable;
import io.reactivex.Single;

public final class ItemModifierGroupDaoImpl implements ItemModifierGroupDao {
    /**
     * The adapters are created once here and reused for every insert and delete call on this DAO.
     */
    public final RoomDatabase database;
    public final ItemModifierGroupInsertionAdapter insertionAdapter;
    public final ItemModifierGroupDeleteQuery deleteAdapter;

    public ItemModifierGroupDaoImpl(RoomDatabase database) {
        this.database = database;
        this.insertionAdapter = new ItemModifierGroupInsertionAdapter(database);
        this.deleteAdapter = new ItemModifierGroupDeleteQuery(database);
    }

    @Override
    public void insertAll(ItemModifierGroupEntity... entities) {
        this.database.assertNotSuspendingTransaction();
        // All entities go in one transaction: if any insert throws, setTransactionSuccessful is
        // skipped and endTransaction rolls back every row written in this call.
        this.database.beginTransaction();
        try {
            this.insertionAdapter.insert(entities);
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }
    }

    @Override
    public void deleteAll() {
        RoomDatabase _db = this.database;
        _db.assertNotSuspendingTransaction();
        SharedSQLiteStatement _stmt = deleteAdapter;
        // The statement is acquired before the transaction and handed back through release in finally,
        // after endTransaction, even when the delete throws.
        SupportSQLiteStatement _stmt_1 = _stmt.acquire();
        _db.beginTransaction();
        try {
            // Only the group table is cleared; rows in the modifier table stay.
            _stmt_1.executeUpdateDelete();
            _db.setTransactionSuccessful();
        } finally {
            _db.endTransaction();
            _stmt.release(_stmt_1);
        }
    }

    @Override
    public Flowable observeAll() {
        RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM _item_modifier_group_table_", 0);
        final String[] _tables = new String[]{"_item_modifier_table_", "_item_modifier_group_table_"};
        // The true flag makes Room run each evaluation of the query inside a transaction.
        return RxRoom.createFlowable(
                this.database, true, _tables,
                new ItemModifierGroupQuery(this, _statement)
        );
    }

    public void fetchModifiersByGroupId(final ArrayMap<String, ArrayList<ItemModifierEntity>> _map) {
        final Set _keySet = (Set) _map.keySet();
        // An empty map returns at once without touching the database.
        if (_keySet.isEmpty()) {
            return;
        }
        // check if the size is too big, if so divide;
        if (_map.size() > 999) {
            // 999 matches SQLite's default cap on bound parameters per statement, so each batch
            // binds at most 999 keys. Batches are sub-maps that share the caller's list objects,
            // so rows added during a recursive call land in the original map. Example: 2500 keys
            // give batches of 999 and 999 plus a trailing 502 sent by the call after the loop;
            // 1998 keys give two full batches and no trailing call.
            ArrayMap<String, ArrayList<ItemModifierEntity>> _tmpInnerMap;
            final int _limit = 999;
            _tmpInnerMap = new ArrayMap<>(999);
            int _tmpIndex = 0;
            int _mapIndex = 0;
            final int _limitIndex = _map.size();
            while (_mapIndex < _limitIndex) {
                _tmpInnerMap.put(_map.keyAt(_mapIndex), _map.valueAt(_mapIndex));
                _mapIndex++;
                _tmpIndex++;
                if (_tmpIndex == _limit) {
                    fetchModifiersByGroupId(_tmpInnerMap);
                    _tmpInnerMap = new ArrayMap<>(999);
                    _tmpIndex = 0;
                }
            }
            if (_tmpIndex > 0) {
                fetchModifiersByGroupId(_tmpInnerMap);
            }
            return;
        }
        //noinspection StringBufferReplaceableByString
        StringBuilder _stringBuilder = new StringBuilder("SELECT `id`,`name`,`position`,`price`,`modifierGroupId` FROM `_item_modifier_table_` WHERE `modifierGroupId` IN (");
        // One placeholder per key: three keys yield IN (?,?,?), bound from index 1 in key-set
        // order; a null key binds NULL, which matches no row under SQL IN semantics.
        final int _inputSize = _map.size();
        StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
        _stringBuilder.append(")");
        final String _sql = _stringBuilder.toString();
        final int _argCount = 0 + _inputSize;
        final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
        int _argIndex = 1;
        for (Object _key : _keySet) {
            final String _item = (String) _key;
            if (_item == null) {
                _stmt.bindNull(_argIndex);
            } else {
                _stmt.bindString(_argIndex, _item);
            }
            _argIndex++;
        }
        final Cursor _cursor = DBUtil.query(database, _stmt, false, null);
        try {
            final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "modifierGroupId");
            // nothing to attach when the key column is missing
            if (_itemKeyIndex == -1) {
                return;
            }
            // Fixed indexes follow the SELECT column order id, name, position, price,
            // modifierGroupId.
            final int _cursorIndexOfId = 0;
            final int _cursorIndexOfName = 1;
            final int _cursorIndexOfPosition = 2;
            final int _cursorIndexOfPrice = 3;
            final int _cursorIndexOfModifierGroupId = 4;
            while (_cursor.moveToNext()) {
                final String _tmpKey;
                _tmpKey = _cursor.getString(_itemKeyIndex);
                // Each row is attached to the list of its own group id; a row whose group id has
                // no list in the map is dropped.
                final ArrayList<ItemModifierEntity> _values = _map.get(_tmpKey);
                if (_values != null) {
                    final ItemModifierEntity _item_1;
                    final String _tmpId;
                    if (_cursor.isNull(_cursorIndexOfId)) {
                        _tmpId = null;
                    } else {
                        _tmpId = _cursor.getString(_cursorIndexOfId);
                    }
                    final String _tmpName;
                    if (_cursor.isNull(_cursorIndexOfName)) {
                        _tmpName = null;
                    } else {
                        _tmpName = _cursor.getString(_cursorIndexOfName);
                    }
                    final int _tmpPosition;
                    _tmpPosition = _cursor.getInt(_cursorIndexOfPosition);
                    final int _tmpPrice;
                    _tmpPrice = _cursor.getInt(_cursorIndexOfPrice);
                    final String _tmpModifierGroupId;
                    if (_cursor.isNull(_cursorIndexOfModifierGroupId)) {
                        _tmpModifierGroupId = null;
                    } else {
                        _tmpModifierGroupId = _cursor.getString(_cursorIndexOfModifierGroupId);
                    }
                    // Arguments follow the constructor's order, which differs from the column
                    // order.
                    _item_1 = new ItemModifierEntity(_tmpId,_tmpPosition,_tmpPrice,_tmpName,_tmpModifierGroupId);
                    _values.add(_item_1);
                }
            }
        } finally {
            // Runs on every path, including the early return when the key column is absent.
            _cursor.close();
        }
    }

    @Override
    public Single findByIds(final ArrayList<String> ids) {
        //noinspection StringBufferReplaceableByString
        final StringBuilder _stringBuilder = new StringBuilder("SELECT * FROM _item_modifier_group_table_ where id IN (");
        // Example: ids [a, b] yield a query ending in id IN (?,?), with a bound at index 1 and b
        // at index 2.
        final int _inputSize = ids.size();
        StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
        _stringBuilder.append(")");
        final String _sql = _stringBuilder.toString();
        final int _argCount = 0 + _inputSize;
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
        int _argIndex = 1;
        for (String _item : ids) {
            if (_item == null) {
                _statement.bindNull(_argIndex);
            } else {
                _statement.bindString(_argIndex, _item);
            }
            _argIndex++;
        }
        // The statement is passed with this DAO to ItemModifierGroupQueryCopy, and RxRoom runs
        // that callable when the Single is subscribed.
        return RxRoom.createSingle(new ItemModifierGroupQueryCopy(this, _statement));
    }
}
