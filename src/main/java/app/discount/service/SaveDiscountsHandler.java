/*
 * Refreshes the local discount cache from a fetched list. Each Discount is converted with
 * DiscountService.toCachedDiscount, then the DAO is cleared and all converted entities are
 * inserted in one call. Conversion finishes before the clear, so an exception thrown by
 * toCachedDiscount leaves the old cache untouched. An empty list leaves the cache empty.
 */
package app.discount.service;

import kotlin.Unit;

import app.discount.db.DiscountDao;
import app.discount.db.DiscountEntity;

import kotlin.collections.CollectionsKt;

import com.valvonix.swipesimple.core.net.api.swipesimple.v4.discount.Discount;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class SaveDiscountsHandler extends Lambda implements Function1 {
    public final DiscountService discountService;

    public SaveDiscountsHandler(DiscountService discountService) {
        super(1);
        this.discountService = discountService;
    }

    @Override
    public final Object invoke(Object obj) {
        List<? extends Discount> list = (List) obj;
        Intrinsics.checkNotNullExpressionValue(list, "discounts");
        this.discountService.getClass();
        ArrayList arrayList = new ArrayList(CollectionsKt.collectionSizeOrDefault(list, 10));
        Iterator<? extends Discount> iterator = list.iterator();
        while (iterator.hasNext())
            arrayList.add(this.discountService.toCachedDiscount((Discount) iterator.next()));
        // Replace the whole cache with the fetched discounts
        DiscountDao discountDao = this.discountService.discountCache;
        // The clear must come before the insert; in the other order it would delete the rows just
        // written.
        discountDao.clear();
        // The list becomes an array because the same insert method also takes a single entity.
        DiscountEntity[] entities = (DiscountEntity[]) arrayList.toArray(new DiscountEntity[0]);
        discountDao.insert(Arrays.copyOf(entities, entities.length));
        return Unit.INSTANCE;
    }
}
