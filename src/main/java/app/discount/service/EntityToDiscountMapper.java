/*
 * Single-item form of the list mappers: checks that the entity is non-null, then returns the
 * result of DiscountService.toDiscount for it as is. The service is held only to reach that
 * method.
 */
package app.discount.service;

import app.discount.db.DiscountEntity;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class EntityToDiscountMapper extends Lambda implements Function1 {
    public final DiscountService discountService;

    public EntityToDiscountMapper(DiscountService discountService) {
        super(1);
        this.discountService = discountService;
    }

    @Override
    public final Object invoke(Object obj) {
        DiscountEntity discountEntity = (DiscountEntity) obj;
        Intrinsics.checkNotNullParameter(discountEntity, "discountEntity");
        return this.discountService.toDiscount(discountEntity);
    }
}
