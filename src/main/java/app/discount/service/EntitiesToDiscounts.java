/*
 * Converts each cached DiscountEntity in a list to a Discount with DiscountService.toDiscount and
 * returns a new list of the same length and order. Its body matches DiscountEntityListMapper's,
 * except for the name in the null-check message.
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

public final class EntitiesToDiscounts extends Lambda implements Function1 {
    public final DiscountService discountService;

    public EntitiesToDiscounts(DiscountService discountService) {
        super(1);
        this.discountService = discountService;
    }

    @Override
    public final Object invoke(Object obj) {
        List<? extends DiscountEntity> list = (List) obj;
        Intrinsics.checkNotNullParameter(list, "discounts");
        // The list is sized to the input, so it never grows while items are added.
        ArrayList arrayList = new ArrayList(CollectionsKt.collectionSizeOrDefault(list, 10));
        Iterator<? extends DiscountEntity> iterator = list.iterator();
        while (iterator.hasNext())
            arrayList.add(this.discountService.toDiscount((DiscountEntity) iterator.next()));
        return arrayList;
    }
}
