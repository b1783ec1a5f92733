/*
 * Takes a list of items joined with their modifier group and tax rate ids, keeps only each item's
 * own entity, rebuilds it as a copy, and saves the copies one at a time through the repository's
 * item DAO. The joined ids are dropped, so only the item row itself is written.
 */
package app.category.remote;

import com.valvonix.swipesimple.core.net.api.swipesimple.v4.item.Item;

import app.item.db.ItemEntity;
import app.item.db.ItemWithModifierGroupIdsAndTaxRateIds;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class SyncItemsFunction extends Lambda implements Function1 {
    public final CategoryService repository;

    @Override
    public final Object invoke(Object object) {
        Iterable itemEntities = (List) object;
        Intrinsics.checkNotNullParameter(itemEntities, "items");
        // The first pass unwraps each joined record to its item entity and keeps the input order.
        ArrayList entities = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(itemEntities, 10));

        for (ItemWithModifierGroupIdsAndTaxRateIds item : (Iterable<ItemWithModifierGroupIdsAndTaxRateIds>) itemEntities) {
            entities.add(item.itemEntity);
        }

        // Copies of the items with the eleventh constructor value left null
        ArrayList copies = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(entities, 10));

        for (ItemEntity it : (ArrayList<ItemEntity>) entities) {
            String id = it.id;
            String sku = it.sku;
            int price = it.price;
            boolean isTaxable = it.isTaxable;
            long onHandCount = it.onHandCount;
            boolean isTracked = it.isTracked;
            String imageUrl = it.imageUrl;
            Date updatedAt = it.updatedAt;
            String initials = it.initials;
            // The checks on id, name, status and taxableAssignment throw on a null value, and
            // because every copy is built before the first save, such a failure leaves nothing
            // saved.
            Intrinsics.checkNotNullParameter(id, "id");
            String name = it.name;
            Intrinsics.checkNotNullParameter(name, "name");
            Item.ItemStatus status = it.status;
            Intrinsics.checkNotNullParameter(status, "status");
            Item.TaxableAssignment taxableAssignment = it.taxableAssignment;
            Intrinsics.checkNotNullParameter(taxableAssignment, "taxableAssignment");
            // All other fields are passed through unchanged, and the argument order must follow
            // the ItemEntity constructor, which takes its values by position.
            ItemEntity copy = new ItemEntity(id, name, sku, price, isTaxable, status, onHandCount, isTracked, imageUrl, updatedAt, null, initials, taxableAssignment);
            copies.add(copy);
        }

        // Each copy is inserted with its own call, in input order. An empty list inserts nothing
        // and still returns Unit.INSTANCE.
        for (ItemEntity entity : (ArrayList<ItemEntity>) copies) {
            this.repository.itemDao.saveAll(entity);
        }

        return Unit.INSTANCE;
    }

    public SyncItemsFunction(CategoryService repository) {
        super(1);
        this.repository = repository;
    }
}
