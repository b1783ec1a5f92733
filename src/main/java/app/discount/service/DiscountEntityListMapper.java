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
 * Same mapping as EntitiesToDiscounts. There is one toDiscount call per entity, order is kept and
 * a fresh list is returned, and an empty input yields an empty list.
 */
public final class DiscountEntityListMapper extends Lambda implements Function1 {
    public final DiscountService discountService;

    public DiscountEntityListMapper(DiscountService discountService) {
        super(1);
        this.discountService = discountService;
    }

    @Override
    public final Object invoke(Object obj) {
        List<? extends DiscountEntity> list = (List) obj;
        Intrinsics.f(list, "discountEntities");
        ArrayList arrayList = new ArrayList(m_2.B0(list));
        Iterator<? extends DiscountEntity> iterator = list.iterator();
        while (iterator.hasNext())
            arrayList.add(DiscountService.toDiscount(this.discountService, (DiscountEntity) iterator.next()));
        return arrayList;
    }
}
