/*
 * Returns, for a prepared item query, each item row together with the ids of the modifier groups
 * and tax rates linked to it. call runs inside a single Room transaction and makes two passes over
 * the cursor. The first pass gathers item ids as keys in two maps, and those maps go to the DAO's
 * two loaders. The second pass builds an ItemEntity for each row and attaches the matching id
 * lists. The query, kept since construction, is released only when the object is finalized.
 */
package app.item.db;

import android.database.Cursor;

import androidx.collection.ArrayMap;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import dates.DateConverter;
import app.item2.ItemStatusParser;
import com.valvonix.swipesimple.core.net.api.swipesimple.v4.item.Item;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.concurrent.Callable;

public final class ItemWithRelationsThirdCallable
        implements Callable<List<? extends ItemWithModifierGroupIdsAndTaxRateIds>> {
    /**
     * Source of the Room database, the two loaders for linked ids and the taxableAssignment parser
     * used below.
     */
    public final ItemDaoImpl database;
    public final RoomSQLiteQuery query;

    public ItemWithRelationsThirdCallable(ItemDaoImpl itemDaoImpl, RoomSQLiteQuery roomSQLiteQuery) {
        database = itemDaoImpl;
        query = roomSQLiteQuery;
    }

    @Override
    public final List<? extends ItemWithModifierGroupIdsAndTaxRateIds> call() {
        ItemDaoImpl itemDaoImpl = database;
        RoomDatabase roomDatabase = itemDaoImpl.database;
        // Reading the items and loading the linked ids under one transaction keeps them consistent
        // with each other.
        roomDatabase.beginTransaction();
        try {
            // With true as the third argument, Room may copy the cursor into memory; the inner
            // finally always closes it.
            Cursor cursor = DBUtil.query(roomDatabase, query, true);
            try {
                // Looked up once by name. A missing column fails here rather than partway through
                // the rows.
                int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
                int nameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "name");
                int skuIndex = CursorUtil.getColumnIndexOrThrow(cursor, "sku");
                int priceIndex = CursorUtil.getColumnIndexOrThrow(cursor, "price");
                int isTaxableIndex = CursorUtil.getColumnIndexOrThrow(cursor, "isTaxable");
                int statusIndex = CursorUtil.getColumnIndexOrThrow(cursor, "status");
                int onHandCountIndex = CursorUtil.getColumnIndexOrThrow(cursor, "onHandCount");
                int isTrackedIndex = CursorUtil.getColumnIndexOrThrow(cursor, "isTracked");
                int imageUrlIndex = CursorUtil.getColumnIndexOrThrow(cursor, "imageUrl");
                int updatedAtIndex = CursorUtil.getColumnIndexOrThrow(cursor, "updatedAt");
                int categoryIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "categoryId");
                int initialsIndex = CursorUtil.getColumnIndexOrThrow(cursor, "initials");
                int taxableAssignmentIndex = CursorUtil.getColumnIndexOrThrow(cursor, "taxableAssignment");
                // Maps from item id to a list that starts empty and is handed to the matching
                // loader.
                ArrayMap<String, ArrayList<String>> modifierGroupIdsByItemId = new ArrayMap<>();
                ArrayMap<String, ArrayList<String>> taxRateIdsByItemId = new ArrayMap<>();
                // Collect all item ids first so the related ids can be loaded in bulk.
                while (cursor.moveToNext()) {
                    // Reading the same id for each map gives both maps identical keys. For a
                    // duplicate id, the first list stays, and both rows later share it.
                    String modifierGroupKey = cursor.getString(idIndex);
                    if (modifierGroupIdsByItemId.get(modifierGroupKey) == null) {
                        modifierGroupIdsByItemId.put(modifierGroupKey, new ArrayList<>());
                    }
                    String taxRateKey = cursor.getString(idIndex);
                    if (taxRateIdsByItemId.get(taxRateKey) == null) {
                        taxRateIdsByItemId.put(taxRateKey, new ArrayList<>());
                    }
                }
                // Positions the cursor before the first row so the build loop starts from the top.
                cursor.moveToPosition(-1);
                // The loaders get both maps before the build loop, which reads back whatever they
                // stored in the lists.
                itemDaoImpl.loadModifierGroupIds(modifierGroupIdsByItemId);
                itemDaoImpl.loadTaxRateIds(taxRateIdsByItemId);
                // One result per row, so the row count is used as the initial capacity.
                ArrayList<ItemWithModifierGroupIdsAndTaxRateIds> result = new ArrayList<>(cursor.getCount());
                while (cursor.moveToNext()) {
                    // NULL text cells become null. The numeric and flag columns below are read
                    // with primitive getters and no null check.
                    String id = cursor.isNull(idIndex) ? null : cursor.getString(idIndex);
                    String name = cursor.isNull(nameIndex) ? null : cursor.getString(nameIndex);
                    String sku = cursor.isNull(skuIndex) ? null : cursor.getString(skuIndex);
                    // No null check on price or onHandCount: both are read with primitive getters.
                    int price = cursor.getInt(priceIndex);
                    // Stored as an integer, where 0 means false and any nonzero value such as 1
                    // means true.
                    boolean isTaxable = cursor.getInt(isTaxableIndex) != 0;
                    String statusValue = cursor.isNull(statusIndex) ? null : cursor.getString(statusIndex);
                    Item.ItemStatus status = ItemStatusParser.parseStatus(statusValue);
                    long onHandCount = cursor.getLong(onHandCountIndex);
                    boolean isTracked = cursor.getInt(isTrackedIndex) != 0;
                    String imageUrl = cursor.isNull(imageUrlIndex) ? null : cursor.getString(imageUrlIndex);
                    // Boxed so a NULL cell reaches DateConverter as null instead of 0.
                    Long updatedAtValue = cursor.isNull(updatedAtIndex) ? null : Long.valueOf(cursor.getLong(updatedAtIndex));
                    Date updatedAt = DateConverter.fromTimestamp(updatedAtValue);
                    String categoryId = cursor.isNull(categoryIdIndex) ? null : cursor.getString(categoryIdIndex);
                    String initials = cursor.isNull(initialsIndex) ? null : cursor.getString(initialsIndex);
                    // Read with no null check, unlike the other text columns, before it is
                    // converted to a TaxableAssignment.
                    Item.TaxableAssignment taxableAssignment = ItemDaoImpl.taxableAssignmentFromString(cursor.getString(taxableAssignmentIndex));
                    ItemEntity itemEntity = new ItemEntity(id, name, sku, price, isTaxable, status, onHandCount, isTracked, imageUrl, updatedAt, categoryId, initials, taxableAssignment);
                    // An id with no map entry gets a new empty list, so the lists in each result
                    // are never null.
                    ArrayList<String> modifierGroupIds = modifierGroupIdsByItemId.get(cursor.getString(idIndex));
                    if (modifierGroupIds == null) {
                        modifierGroupIds = new ArrayList<>();
                    }
                    ArrayList<String> taxRateIds = taxRateIdsByItemId.get(cursor.getString(idIndex));
                    if (taxRateIds == null) {
                        taxRateIds = new ArrayList<>();
                    }
                    result.add(new ItemWithModifierGroupIdsAndTaxRateIds(itemEntity, modifierGroupIds, taxRateIds));
                }
                // Reached only after every row is built. An earlier exception means endTransaction
                // rolls back.
                roomDatabase.setTransactionSuccessful();
                return result;
            } finally {
                // Runs before the outer finally, so the cursor closes while the transaction is
                // still open.
                cursor.close();
            }
        } finally {
            roomDatabase.endTransaction();
        }
    }

    /**
     * Release happens at garbage collection, not after call, so the same query can run repeatedly.
     */
    @Override
    public final void finalize() {
        query.release();
    }
}
