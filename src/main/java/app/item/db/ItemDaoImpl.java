/*
 * Stores and reads item rows through the Room database it is given. The constructor builds the
 * write adapters once. saveAll inserts or replaces, update rewrites matched rows, delete removes
 * by id, and deleteAll runs a shared statement, each inside its own transaction so a batch commits
 * whole or not at all. Reads bind their arguments into a pooled query. Most return reactive types
 * whose callables hold this object and reach back into its public database field and its two
 * loaders, which fill modifier-group and tax-rate id lists per item id. findByGroupId instead
 * reads its cursor at once on the calling thread.
 */
package app.item.db;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.RxRoom;

import app.item2.ItemStatusParser;
import androidx.collection.ArrayMap;
import dates.DateConverter;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import io.reactivex.Single;
import androidx.sqlite.db.SupportSQLiteStatement;
import io.reactivex.Flowable;
import androidx.room.util.StringUtil;

import com.valvonix.swipesimple.core.net.api.swipesimple.v4.item.Item;

import java.util.ArrayList;
import java.util.Date;
import java.util.Set;

public final class ItemDaoImpl implements ItemModifierStore {
  /**
   * Shared with the callables, which open their transactions and cursors on it, so it must be the
   * same database the adapters and shared statement were built with.
   */
  public final RoomDatabase database;

  /**
   * Binds all thirteen columns in the order of its INSERT list. With OR REPLACE, a row that
   * conflicts on a key is removed and the new row is written in its place, so saving an existing
   * id overwrites it instead of failing.
   */
  public final EntityInsertionAdapter insertionAdapter;

  public final DeletionAdapter deletionAdapter;

  /**
   * Rewrites every column of the row whose id equals the entity's id. The id is bound twice: once
   * as the new value and once in the WHERE clause.
   */
  public final EntityDeletionOrUpdateAdapter updateAdapter;

  /**
   * Reused by every deleteAll call, which acquires it and hands it back around each run.
   */
  public final ItemDeleteAllStatement deleteAllStatement;

  public final ItemStatusParser statusConverter = new ItemStatusParser();

  public final DateConverter dateConverter = new DateConverter();

  public ItemDaoImpl(final RoomDatabase database) {
    this.database = database;
    this.insertionAdapter = new EntityInsertionAdapter(database) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `_item_table_` (`id`,`name`,`sku`,`price`,`isTaxable`,`status`,`onHandCount`,`isTracked`,`imageUrl`,`updatedAt`,`categoryId`,`initials`,`taxableAssignment`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      // Parameter numbers follow the column list in createQuery, so adding or reordering a column
      // means changing both together. Booleans are written as 1 or 0, which the readers turn back
      // into true for any nonzero value.
      @Override
      public void bind(final SupportSQLiteStatement statement, final Object value) {
        ItemEntity entity = (ItemEntity) value;
        if (entity.id == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.id);
        }
        if (entity.name == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.name);
        }
        if (entity.sku == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.sku);
        }
        statement.bindLong(4, entity.price);
        final int _tmp = entity.isTaxable ? 1 : 0;
        statement.bindLong(5, _tmp);
        // A missing status is stored as UNKNOWN.
        final Item.ItemStatus _tmpStatus = entity.status;
        String _tmp_1;
        if (_tmpStatus == null || (_tmp_1 = _tmpStatus.name()) == null) {
          _tmp_1 = Item.ItemStatus.UNKNOWN.name();
        }
        if (_tmp_1 == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, _tmp_1);
        }
        statement.bindLong(7, entity.onHandCount);
        final int _tmp_2 = entity.isTracked ? 1 : 0;
        statement.bindLong(8, _tmp_2);
        if (entity.imageUrl == null) {
          statement.bindNull(9);
        } else {
          statement.bindString(9, entity.imageUrl);
        }
        // When DateConverter.toTimestamp yields null, the column is stored as NULL. The readers
        // keep that NULL as null before passing it to fromTimestamp.
        final Long _tmp_3 = DateConverter.toTimestamp(entity.updatedAt);
        if (_tmp_3 == null) {
          statement.bindNull(10);
        } else {
          statement.bindLong(10, _tmp_3);
        }
        if (entity.categoryId == null) {
          statement.bindNull(11);
        } else {
          statement.bindString(11, entity.categoryId);
        }
        if (entity.initials == null) {
          statement.bindNull(12);
        } else {
          statement.bindString(12, entity.initials);
        }
        // An enum value the switch does not list throws IllegalArgumentException. Inside saveAll
        // or update, that exception rolls back the whole batch.
        final String _tmp_4 = taxableAssignmentToString(ItemDaoImpl.this, entity.taxableAssignment);
        if (_tmp_4 == null) {
          statement.bindNull(13);
        } else {
          statement.bindString(13, _tmp_4);
        }
      }
    };
    this.deletionAdapter = new DeletionAdapter(database);
    this.updateAdapter = new EntityDeletionOrUpdateAdapter(database) {
      @Override
      public String createQuery() {
        return "UPDATE OR ABORT `_item_table_` SET `id` = ?,`name` = ?,`sku` = ?,`price` = ?,`isTaxable` = ?,`status` = ?,`onHandCount` = ?,`isTracked` = ?,`imageUrl` = ?,`updatedAt` = ?,`categoryId` = ?,`initials` = ?,`taxableAssignment` = ? WHERE `id` = ?";
      }

      // Parameters 1 to 13 mirror the insert binding exactly; only parameter 14, the WHERE id, is
      // extra. A null id binds NULL there, which matches no row, so that entity changes nothing.
      @Override
      public void bind(final SupportSQLiteStatement statement, final Object value) {
        ItemEntity entity = (ItemEntity) value;
        if (entity.id == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.id);
        }
        if (entity.name == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.name);
        }
        if (entity.sku == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.sku);
        }
        statement.bindLong(4, entity.price);
        final int _tmp = entity.isTaxable ? 1 : 0;
        statement.bindLong(5, _tmp);
        // A missing status is stored as UNKNOWN.
        final Item.ItemStatus _tmpStatus = entity.status;
        String _tmp_1;
        if (_tmpStatus == null || (_tmp_1 = _tmpStatus.name()) == null) {
          _tmp_1 = Item.ItemStatus.UNKNOWN.name();
        }
        if (_tmp_1 == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, _tmp_1);
        }
        statement.bindLong(7, entity.onHandCount);
        final int _tmp_2 = entity.isTracked ? 1 : 0;
        statement.bindLong(8, _tmp_2);
        if (entity.imageUrl == null) {
          statement.bindNull(9);
        } else {
          statement.bindString(9, entity.imageUrl);
        }
        final Long _tmp_3 = DateConverter.toTimestamp(entity.updatedAt);
        if (_tmp_3 == null) {
          statement.bindNull(10);
        } else {
          statement.bindLong(10, _tmp_3);
        }
        if (entity.categoryId == null) {
          statement.bindNull(11);
        } else {
          statement.bindString(11, entity.categoryId);
        }
        if (entity.initials == null) {
          statement.bindNull(12);
        } else {
          statement.bindString(12, entity.initials);
        }
        final String _tmp_4 = taxableAssignmentToString(ItemDaoImpl.this, entity.taxableAssignment);
        if (_tmp_4 == null) {
          statement.bindNull(13);
        } else {
          statement.bindString(13, _tmp_4);
        }
        if (entity.id == null) {
          statement.bindNull(14);
        } else {
          statement.bindString(14, entity.id);
        }
      }
    };
    this.deleteAllStatement = new ItemDeleteAllStatement(database);
  }

  @Override
  public void saveAll(final ItemEntity... items) {
    // The check runs before beginTransaction, so when it throws no transaction has been opened.
    this.database.assertNotSuspendingTransaction();
    this.database.beginTransaction();
    try {
      // Inserts the entities in array order. An empty array opens and commits an empty
      // transaction.
      this.insertionAdapter.insert(items);
      // Reached only when every bind and insert succeeded. If any of them throws, endTransaction
      // in the finally rolls back all earlier rows of the batch.
      this.database.setTransactionSuccessful();
    } finally {
      this.database.endTransaction();
    }
  }

  /**
   * Same all-or-nothing pattern as saveAll. Entities whose id matches no row change nothing.
   */
  @Override
  public void update(final ItemEntity... items) {
    this.database.assertNotSuspendingTransaction();
    this.database.beginTransaction();
    try {
      // handleMultiple returns how many rows changed. Here that count is dropped, so callers
      // cannot tell which entities matched.
      this.updateAdapter.handleMultiple(items);
      this.database.setTransactionSuccessful();
    } finally {
      this.database.endTransaction();
    }
  }

  @Override
  public void delete(final ItemEntity... items) {
    this.database.assertNotSuspendingTransaction();
    this.database.beginTransaction();
    try {
      // Runs the id-keyed DELETE once per entity. An entity with no matching row, or with a null
      // id, changes nothing and does not fail the batch.
      this.deletionAdapter.handleMultiple(items);
      this.database.setTransactionSuccessful();
    } finally {
      this.database.endTransaction();
    }
  }

  @Override
  public void deleteAll() {
    this.database.assertNotSuspendingTransaction();
    // The statement is acquired before the transaction and released after endTransaction in the
    // finally. That way it returns to the shared holder whether the delete succeeds or throws.
    final SupportSQLiteStatement statement = this.deleteAllStatement.acquire();
    this.database.beginTransaction();
    try {
      statement.executeUpdateDelete();
      this.database.setTransactionSuccessful();
    } finally {
      this.database.endTransaction();
      this.deleteAllStatement.release(statement);
    }
  }

  @Override
  public Flowable observeAll() {
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM _item_table_", 0);
    // Passing true runs each query in a transaction. Listing all three tables makes Room rerun the
    // callable when the item table or either link table changes, so edits to links also bring a
    // new emission.
    return RxRoom.createFlowable(database, true, new String[] {"_items_item_modifier_groups_table_"
        , "_items_tax_rates_table_", "_item_table_"},
        new ItemWithRelationsThirdCallable(this, _statement));
  }

  @Override
  public Single findByIds(final ArrayList ids) {
    // Builds one placeholder per id. For three ids the SQL ends in IN (?,?,?) and the loop binds
    // them as arguments 1, 2 and 3 in list order.
    StringBuilder _stringBuilder = new StringBuilder("SELECT * FROM _item_table_ WHERE id IN (");
    final int _inputSize = ids.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_stringBuilder.toString(), 0 + _inputSize);
    int _argIndex = 1;
    for (String _item : (ArrayList<String>) ids) {
      // A null entry binds NULL, which no row's id equals under IN, so it adds no rows.
      if (_item == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindString(_argIndex, _item);
      }
      _argIndex++;
    }
    return RxRoom.createSingle(new ItemWithRelationsSecondCallable(this, _statement));
  }

  @Override
  public Single findByName(final String categoryId) {
    // Rows are matched on categoryId equality, the parameter's own name. A null argument binds
    // NULL, and `categoryId = NULL` is never true, so no row can match it.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM _item_table_ WHERE categoryId = ?", 1);
    int _argIndex = 1;
    if (categoryId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, categoryId);
    }
    return RxRoom.createSingle(new ItemWithRelationsCallable(this, _statement));
  }

  @Override
  public Single findById(final String id) {
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM _item_table_ WHERE id = ?", 1);
    int _argIndex = 1;
    // When no row has this id, ItemDetailsCallable throws EmptyResultSetException, so the Single
    // ends in that error instead of a value.
    _statement.bindString(_argIndex, id);
    return RxRoom.createSingle(new ItemDetailsCallable(this, _statement));
  }

  @Override
  public ArrayList findByGroupId(final String name) {
    // Rows are matched with LIKE on the name column, so the argument is a pattern: % and _ act as
    // wildcards, and without them it matches names equal to it, ignoring case for ASCII letters. A
    // null argument binds NULL and matches nothing.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM _item_table_ WHERE name LIKE ?", 1);
    int _argIndex = 1;
    if (name == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, name);
    }
    // Unlike the reactive finders, this runs at once on the calling thread and returns a filled
    // list.
    this.database.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(database, _statement, false);
    final ArrayList<ItemEntity> _result;
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfSku = CursorUtil.getColumnIndexOrThrow(_cursor, "sku");
      final int _cursorIndexOfPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "price");
      final int _cursorIndexOfIsTaxable = CursorUtil.getColumnIndexOrThrow(_cursor, "isTaxable");
      final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
      final int _cursorIndexOfOnHandCount = CursorUtil.getColumnIndexOrThrow(_cursor, "onHandCount");
      final int _cursorIndexOfIsTracked = CursorUtil.getColumnIndexOrThrow(_cursor, "isTracked");
      final int _cursorIndexOfImageUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "imageUrl");
      final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updatedAt");
      final int _cursorIndexOfCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "categoryId");
      final int _cursorIndexOfInitials = CursorUtil.getColumnIndexOrThrow(_cursor, "initials");
      final int _cursorIndexOfTaxableAssignment = CursorUtil.getColumnIndexOrThrow(_cursor, "taxableAssignment");
      // Presized to the row count. Each row becomes one ItemEntity built from all thirteen
      // columns, which getColumnIndexOrThrow requires to be present.
      _result = new ArrayList<ItemEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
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
        final String _tmpSku;
        if (_cursor.isNull(_cursorIndexOfSku)) {
          _tmpSku = null;
        } else {
          _tmpSku = _cursor.getString(_cursorIndexOfSku);
        }
        final int _tmpPrice;
        _tmpPrice = _cursor.getInt(_cursorIndexOfPrice);
        final boolean _tmpIsTaxable;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsTaxable);
        // Any nonzero integer reads as true, matching the 1 or 0 the adapters write.
        _tmpIsTaxable = _tmp != 0;
        final Item.ItemStatus _tmpStatus;
        final String _tmp_1;
        if (_cursor.isNull(_cursorIndexOfStatus)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getString(_cursorIndexOfStatus);
        }
        // The stored status name goes to ItemStatusParser.parseStatus. A NULL column reaches it as
        // null.
        _tmpStatus = ItemStatusParser.parseStatus(_tmp_1);
        final long _tmpOnHandCount;
        _tmpOnHandCount = _cursor.getLong(_cursorIndexOfOnHandCount);
        final boolean _tmpIsTracked;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfIsTracked);
        _tmpIsTracked = _tmp_2 != 0;
        final String _tmpImageUrl;
        if (_cursor.isNull(_cursorIndexOfImageUrl)) {
          _tmpImageUrl = null;
        } else {
          _tmpImageUrl = _cursor.getString(_cursorIndexOfImageUrl);
        }
        final Long _tmpUpdatedAt;
        if (_cursor.isNull(_cursorIndexOfUpdatedAt)) {
          _tmpUpdatedAt = null;
        } else {
          _tmpUpdatedAt = _cursor.getLong(_cursorIndexOfUpdatedAt);
        }
        final Date _tmp_3;
        // NULL in updatedAt is kept as null before conversion, since reading it with getLong alone
        // would give 0, so fromTimestamp receives null rather than a zero timestamp.
        _tmp_3 = DateConverter.fromTimestamp(_tmpUpdatedAt);
        final String _tmpCategoryId;
        if (_cursor.isNull(_cursorIndexOfCategoryId)) {
          _tmpCategoryId = null;
        } else {
          _tmpCategoryId = _cursor.getString(_cursorIndexOfCategoryId);
        }
        final String _tmpInitials;
        if (_cursor.isNull(_cursorIndexOfInitials)) {
          _tmpInitials = null;
        } else {
          _tmpInitials = _cursor.getString(_cursorIndexOfInitials);
        }
        final Item.TaxableAssignment _tmpTaxableAssignment;
        final String _tmp_4;
        // Read without an isNull check and passed straight to taxableAssignmentFromString. A
        // stored string other than the three known names throws IllegalArgumentException and ends
        // the whole read.
        _tmp_4 = _cursor.getString(_cursorIndexOfTaxableAssignment);
        _tmpTaxableAssignment = taxableAssignmentFromString(_tmp_4);
        final ItemEntity _item = new ItemEntity(_tmpId,_tmpName,_tmpSku,_tmpPrice,_tmpIsTaxable,_tmpStatus,_tmpOnHandCount,_tmpIsTracked,_tmpImageUrl,_tmp_3,_tmpCategoryId,_tmpInitials,_tmpTaxableAssignment);
        _result.add(_item);
      }
    } finally {
      // This method owns both the cursor and the pooled statement. Both are returned in the
      // finally, including when a conversion throws.
      _cursor.close();
      _statement.release();
    }
    return _result;
  }

  /**
   * Maps each of the three listed constants to its own name, and null to null, which the adapters
   * bind as NULL. Any other constant throws IllegalArgumentException.
   */
  public static String taxableAssignmentToString(ItemDaoImpl dao, Item.TaxableAssignment taxableAssignment) {
    String _tmp;
    if (taxableAssignment == null) {
      _tmp = null;
    } else {
      switch(taxableAssignment) {
        case PROMPT:
          _tmp = "PROMPT";
          return _tmp;
        case NONTAXABLE:
          _tmp = "NONTAXABLE";
          return _tmp;
        case TAXABLE:
          _tmp = "TAXABLE";
          return _tmp;
        default:
          throw new IllegalArgumentException("Can't convert enum to string, unknown enum value: " + taxableAssignment);
      }
    }
    return _tmp;
  }

  /**
   * Reverses taxableAssignmentToString. null gives null, and the exact strings PROMPT, NONTAXABLE
   * and TAXABLE give their constants. Anything else throws IllegalArgumentException, including a
   * different case such as "taxable", because the string switch is case-sensitive.
   */
  public static Item.TaxableAssignment taxableAssignmentFromString(String name) {
    if (name == null) {
      return null;
    }
    switch (name) {
      case "PROMPT":
      return Item.TaxableAssignment.PROMPT;
      case "NONTAXABLE":
      return Item.TaxableAssignment.NONTAXABLE;
      case "TAXABLE":
      return Item.TaxableAssignment.TAXABLE;
      default:
      throw new IllegalArgumentException("Can't convert value to enum, unknown value: " + name);
    }
  }

  /**
   * For each item id key, fills the list already stored under it with that item's modifier-group
   * ids from the link table. The caller owns the map and must put a list under every key
   * beforehand. Rows whose item id has no list in the map are skipped. Nothing is returned;
   * results exist only in the caller's lists.
   */
  public void loadModifierGroupIds(final ArrayMap<String, ArrayList<String>> map) {
    final Set<String> keySet = map.keySet();
    if (keySet.isEmpty()) {
      return;
    }
    // Large maps are split into batches of 999 keys.
    if (map.size() > 999) {
      // Batches keep each IN list within the 999 bound parameters that SQLite allows by default in
      // older builds. Each batch holds the caller's own list objects, so rows found by the
      // recursive calls land in the original map.
      ArrayMap<String, ArrayList<String>> tmpMap = new ArrayMap<String, ArrayList<String>>(999);
      final int limit = map.size();
      int i = 0;
      int count = 0;
      while (i < limit) {
        tmpMap.put(map.keyAt(i), map.valueAt(i));
        i++;
        count++;
        if (count == 999) {
          loadModifierGroupIds(tmpMap);
          tmpMap = new ArrayMap<String, ArrayList<String>>(999);
          count = 0;
        }
      }
      // Sends the last partial batch. For 2500 keys the loop makes calls of 999 and 999, and this
      // call sends the remaining 502.
      if (count > 0) {
        loadModifierGroupIds(tmpMap);
      }
      return;
    }
    // Column 0 of this SELECT is itemModifierGroupId, which is why its index is fixed at 0 below,
    // while itemId is looked up by name.
    StringBuilder _stringBuilder = new StringBuilder("SELECT `itemModifierGroupId`,`itemId` FROM `_items_item_modifier_groups_table_` WHERE `itemId` IN (");
    final int _inputSize = keySet.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_stringBuilder.toString(), 0 + _inputSize);
    int _argIndex = 1;
    for (String _item : keySet) {
      if (_item == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindString(_argIndex, _item);
      }
      _argIndex++;
    }
    // No transaction is opened here. ItemDetailsCallable calls this inside its own transaction, so
    // these link rows are read in the same transaction as the items.
    final Cursor _cursor = DBUtil.query(database, _statement, false);
    try {
      final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "itemId");
      // When the result has no itemId column, the lists are left as they were.
      if (_itemKeyIndex == -1) {
        return;
      }
      final int _cursorIndexOfItemModifierGroupId = 0;
      while (_cursor.moveToNext()) {
        final String _tmpKey;
        _tmpKey = _cursor.getString(_itemKeyIndex);
        ArrayList<String> _tmpRelation = map.get(_tmpKey);
        // Rows are appended in cursor order, so an item linked twice gets the id twice, and a NULL
        // group id is added as null.
        if (_tmpRelation != null) {
          final String _item_1;
          if (_cursor.isNull(_cursorIndexOfItemModifierGroupId)) {
            _item_1 = null;
          } else {
            _item_1 = _cursor.getString(_cursorIndexOfItemModifierGroupId);
          }
          _tmpRelation.add(_item_1);
        }
      }
    } finally {
      _cursor.close();
    }
  }

  /**
   * Uses the same batching and filling as loadModifierGroupIds, but reads itemTaxRateId values
   * from the tax-rate link table. A key with no links keeps its list unchanged, which is empty if
   * the caller left it empty.
   */
  public void loadTaxRateIds(final ArrayMap<String, ArrayList<String>> map) {
    final Set<String> keySet = map.keySet();
    if (keySet.isEmpty()) {
      return;
    }
    // Large maps are split into batches of 999 keys.
    if (map.size() > 999) {
      ArrayMap<String, ArrayList<String>> tmpMap = new ArrayMap<String, ArrayList<String>>(999);
      final int limit = map.size();
      int i = 0;
      int count = 0;
      while (i < limit) {
        tmpMap.put(map.keyAt(i), map.valueAt(i));
        i++;
        count++;
        if (count == 999) {
          loadTaxRateIds(tmpMap);
          tmpMap = new ArrayMap<String, ArrayList<String>>(999);
          count = 0;
        }
      }
      if (count > 0) {
        loadTaxRateIds(tmpMap);
      }
      return;
    }
    // itemTaxRateId comes first in the SELECT, so its column index is fixed at 0 below.
    StringBuilder _stringBuilder = new StringBuilder("SELECT `itemTaxRateId`,`itemId` FROM `_items_tax_rates_table_` WHERE `itemId` IN (");
    final int _inputSize = keySet.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_stringBuilder.toString(), 0 + _inputSize);
    int _argIndex = 1;
    for (String _item : keySet) {
      if (_item == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindString(_argIndex, _item);
      }
      _argIndex++;
    }
    final Cursor _cursor = DBUtil.query(database, _statement, false);
    try {
      final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "itemId");
      if (_itemKeyIndex == -1) {
        return;
      }
      final int _cursorIndexOfItemTaxRateId = 0;
      while (_cursor.moveToNext()) {
        final String _tmpKey;
        _tmpKey = _cursor.getString(_itemKeyIndex);
        // Rows whose item id is not a key of this batch's map are skipped. Found rows append in
        // cursor order, with NULL added as null.
        ArrayList<String> _tmpRelation = map.get(_tmpKey);
        if (_tmpRelation != null) {
          final String _item_1;
          if (_cursor.isNull(_cursorIndexOfItemTaxRateId)) {
            _item_1 = null;
          } else {
            _item_1 = _cursor.getString(_cursorIndexOfItemTaxRateId);
          }
          _tmpRelation.add(_item_1);
        }
      }
    } finally {
      _cursor.close();
    }
  }
}
