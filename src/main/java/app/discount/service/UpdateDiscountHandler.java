/*
 * Applies a changed discount to the cache: checks it is non-null, converts it with
 * DiscountService.toCachedDiscount and passes the entity to the DAO's update, then returns Unit.
 * CreateDiscountHandler does the same conversion but calls insert.
 */
package app.discount.service;

import kotlin.Unit;

import app.discount.db.DiscountDao;

import com.valvonix.swipesimple.core.net.api.swipesimple.v4.discount.Discount;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class UpdateDiscountHandler extends Lambda implements Function1 {
    public final DiscountService discountService;

    public UpdateDiscountHandler(DiscountService discountService) {
        super(1);
        this.discountService = discountService;
    }

    @Override
    public final Object invoke(Object obj) {
        Discount discount = (Discount) obj;
        DiscountDao discountDao = this.discountService.discountCache;
        Intrinsics.checkNotNullExpressionValue(discount, "modifiedDiscount");
        discountDao.update(this.discountService.toCachedDiscount(discount));
        return Unit.INSTANCE;
    }
}
