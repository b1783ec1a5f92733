package app.discount.service;

import app.discount.db.DiscountEntity;

import bl.m_2;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import ll.Function1;

import ml.Intrinsics;
import ml.Lambda;

/**
 * Converts cached entities to Discounts in the same order. An empty list gives an empty list, and
 * the result is always a new ArrayList.
 */
public final class EntitiesToDiscounts extends Lambda implements Function1 {
    public final DiscountService discountService;

    public EntitiesToDiscounts(DiscountService discountService) {
        super(1);
        this.discountService = discountService;
    }

    @Override
    public final Object invoke(Object obj) {
        List<? extends DiscountEntity> list = (List) obj;
        Intrinsics.f(list, "discounts");
        ArrayList arrayList = new ArrayList(m_2.B0(list));
        Iterator<? extends DiscountEntity> iterator = list.iterator();
        while (iterator.hasNext())
            arrayList.add(DiscountService.toDiscount(this.discountService, (DiscountEntity) iterator.next()));
        return arrayList;
    }
}
