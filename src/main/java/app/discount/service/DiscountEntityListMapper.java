/*
 * Maps a list of cached DiscountEntity objects to Discount objects through
 * DiscountService.toDiscount, keeping the input order. The result is a new ArrayList sized to the
 * input.
 */
package app.discount.service;

import app.discount.db.DiscountEntity;

import kotlin.collections.CollectionsKt;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class DiscountEntityListMapper extends Lambda implements Function1 {
    public final DiscountService discountService;

    public DiscountEntityListMapper(DiscountService discountService) {
        super(1);
        this.discountService = discountService;
    }

    @Override
    public final Object invoke(Object obj) {
        List<? extends DiscountEntity> list = (List) obj;
        // A null list throws here before any conversion.
        Intrinsics.checkNotNullParameter(list, "discountEntities");
        ArrayList arrayList = new ArrayList(CollectionsKt.collectionSizeOrDefault(list, 10));
        Iterator<? extends DiscountEntity> iterator = list.iterator();
        while (iterator.hasNext())
            arrayList.add(this.discountService.toDiscount((DiscountEntity) iterator.next()));
        return arrayList;
    }
}
