/*
 * Loads one item together with the ids of its modifier groups and tax rates, running the prepared
 * query and both link-table lookups inside one transaction. call executes the held statement and
 * makes a first pass that puts an empty list under each row's id in two maps. It then hands those
 * maps to the dao's loaders to fill and builds the result from the first row only. When there is
 * no row it throws EmptyResultSetException, and the transaction ends without being marked
 * successful.
 */
package app.item.db;

import android.database.Cursor;

import androidx.room.EmptyResultSetException;
import androidx.room.RoomSQLiteQuery;

import app.item2.ItemStatusParser;
import androidx.collection.ArrayMap;
import dates.DateConverter;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import com.valvonix.swipesimple.core.net.api.swipesimple.v4.item.Item;

import java.util.ArrayList;
import java.util.Date;
import java.util.concurrent.Callable;

public final class ItemDetailsCallable implements Callable {
  /**
   * Pooled query whose arguments the dao has already bound. It stays bound across calls and is
   * released only in finalize.
   */
  public final RoomSQLiteQuery statement;

  public ItemDetailsCallable(ItemDaoImpl dao, RoomSQLiteQuery statement) {
    this.dao = dao;
    this.statement = statement;
  }

  public final ItemDaoImpl dao;

  /**
   * call never releases the statement, so the same bound query can run on each invocation. The
   * statement goes back to the pool only once this object is garbage collected.
   */
  @Override
  public void finalize() {
    statement.release();
  }

  @Override
  public Object call() throws Exception {
    final ItemWithModifierGroupIdsAndTaxRateIds _result;
    // The transaction keeps the item rows and the link rows read by the loaders consistent with
    // each other. It is ended in the outer finally even when the cursor pass or a loader throws.
    dao.database.beginTransaction();
    try {
      Cursor _cursor = DBUtil.query(dao.database, statement, true);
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
        // There are two separate maps, one per relation, because each loader fills the lists in
        // the map it is given.
        final ArrayMap<String, ArrayList<String>> _collectionModifierGroups = new ArrayMap<String, ArrayList<String>>();
        final ArrayMap<String, ArrayList<String>> _collectionTaxRates = new ArrayMap<String, ArrayList<String>>();
        while (_cursor.moveToNext()) {
          final String _tmpKey;
          _tmpKey = _cursor.getString(_cursorIndexOfId);
          // A repeated id keeps its first list, so duplicate rows share one entry and each id is
          // queried once by the loaders.
          if (_collectionModifierGroups.get(_tmpKey) == null) {
            _collectionModifierGroups.put(_tmpKey, new ArrayList<String>());
          }
          final String _tmpKey_1;
          _tmpKey_1 = _cursor.getString(_cursorIndexOfId);
          if (_collectionTaxRates.get(_tmpKey_1) == null) {
            _collectionTaxRates.put(_tmpKey_1, new ArrayList<String>());
          }
        }
        // Rewinds before the loaders run; the item itself is then read with moveToFirst.
        _cursor.moveToPosition(-1);
        dao.loadModifierGroupIds(_collectionModifierGroups);
        dao.loadTaxRateIds(_collectionTaxRates);
        // Only the first row becomes the result; any later rows only added keys to the maps.
        if (_cursor.moveToFirst()) {
          final ItemEntity _tmpItem;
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
          _tmpIsTaxable = _tmp != 0;
          final Item.ItemStatus _tmpStatus;
          final String _tmp_1;
          if (_cursor.isNull(_cursorIndexOfStatus)) {
            _tmp_1 = null;
          } else {
            _tmp_1 = _cursor.getString(_cursorIndexOfStatus);
          }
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
          _tmp_4 = _cursor.getString(_cursorIndexOfTaxableAssignment);
          // A stored taxableAssignment outside the three known names throws here, ending the call
          // before any result exists.
          _tmpTaxableAssignment = ItemDaoImpl.taxableAssignmentFromString(_tmp_4);
          _tmpItem = new ItemEntity(_tmpId,_tmpName,_tmpSku,_tmpPrice,_tmpIsTaxable,_tmpStatus,_tmpOnHandCount,_tmpIsTracked,_tmpImageUrl,_tmp_3,_tmpCategoryId,_tmpInitials,_tmpTaxableAssignment);
          ArrayList<String> _tmpModifierGroups_1 = null;
          final String _tmpKey_2;
          _tmpKey_2 = _cursor.getString(_cursorIndexOfId);
          _tmpModifierGroups_1 = _collectionModifierGroups.get(_tmpKey_2);
          // An id with no entry gets a fresh empty list, so neither list in the result is ever
          // null.
          if (_tmpModifierGroups_1 == null) {
            _tmpModifierGroups_1 = new ArrayList<String>();
          }
          ArrayList<String> _tmpTaxRates_1 = null;
          final String _tmpKey_3;
          _tmpKey_3 = _cursor.getString(_cursorIndexOfId);
          _tmpTaxRates_1 = _collectionTaxRates.get(_tmpKey_3);
          if (_tmpTaxRates_1 == null) {
            _tmpTaxRates_1 = new ArrayList<String>();
          }
          _result = new ItemWithModifierGroupIdsAndTaxRateIds(_tmpItem,_tmpModifierGroups_1,_tmpTaxRates_1);
        } else {
          _result = null;
        }
        // An empty cursor leaves _result null. Throwing here skips setTransactionSuccessful, and
        // the Single that findById builds ends in this error.
        if (_result == null) {
          throw new EmptyResultSetException("Query returned empty result set: " + statement.getSql());
        }
        dao.database.setTransactionSuccessful();
      } finally {
        _cursor.close();
      }
    } finally {
      dao.database.endTransaction();
    }
    return _result;
  }
}
