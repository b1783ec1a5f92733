package app.discount.service;

import kotlin.Unit;

import app.discount.db.DiscountDao;

import com.valvonix.swipesimple.core.net.api.swipesimple.v4.discount.Discount;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class CreateDiscountHandler extends Lambda implements Function1 {
    public final DiscountService discountService;

    public CreateDiscountHandler(DiscountService discountService) {
        super(1);
        this.discountService = discountService;
    }

    @Override
    public final Object invoke(Object obj) {
        // Takes the discount returned for a creation, converts it with toCachedDiscount and inserts
        // it into the cache. The result is always Unit.
        Discount discount = (Discount) obj;
        DiscountDao discountDao = this.discountService.discountCache;
        Intrinsics.checkNotNullExpressionValue(discount, "newDiscount");
        discountDao.insert(this.discountService.toCachedDiscount(discount));
        return Unit.INSTANCE;
    }
}
