/*
 * Holds the discount list for the new-charge discount screen and a flag derived from it. The
 * constructor seeds the list with an empty list, and the flag is a live mapping of that same list
 * through LargeListPredicate. onFirstLoad subscribes to the cached discounts on an io thread,
 * switches to the main thread and posts each emitted list into the live data that the flag reads
 * from. The subscription is built inside a lambda that is given to addDisposable.
 */
package com.valvonix.swipesimple.ui.new_charge.discount;

import android.app.Application;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Transformations;

import kotlin.collections.EmptyList;

import app.cart.Cart;

import com.valvonix.swipesimple.core.net.api.swipesimple.v4.discount.Discount;

import app.discount.service.DiscountService;

import java.util.List;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import app.viewmodel.BaseViewModel;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public final class NewChargeDiscountViewModel extends BaseViewModel {
    public final DiscountService discountService;
    public final LiveData hasManyDiscounts;
    public final MutableLiveData<List<Discount>> discounts;
    public final Cart shoppingCart;

    public NewChargeDiscountViewModel(Application application, DiscountService discountService, Cart shoppingCart) {
        super(application);
        Intrinsics.checkNotNullParameter(application, "application");
        Intrinsics.checkNotNullParameter(discountService, "discountService");
        Intrinsics.checkNotNullParameter(shoppingCart, "shoppingCart");
        this.discountService = discountService;
        this.shoppingCart = shoppingCart;
        // Seeding with an empty list means observers get a list, and the flag gets false, before
        // the first load posts anything.
        MutableLiveData<List<Discount>> discountList = new MutableLiveData<>((List<Discount>) (List) EmptyList.INSTANCE);
        this.discounts = discountList;
        // The predicate runs again on every new list value, so the flag follows each post to
        // discounts.
        this.hasManyDiscounts = Transformations.map(discountList, LargeListPredicate.INSTANCE);
    }

    @Override
    public final void onFirstLoad() {
        // Loads the cached discounts off the main thread and posts them to the live data.
        final class LoadDiscounts extends Lambda implements Function0 {
            public LoadDiscounts() {
                super(0);
            }

            @Override
            public final Object invoke() {
                NewChargeDiscountViewModel model = NewChargeDiscountViewModel.this;
                // Each emission replaces the whole list instead of adding to it.
                return model.discountService.observeCachedDiscounts().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new DiscountListPoster(model.discounts)::invoke);
            }
        }
        // The subscription is only made when addDisposable invokes this lambda.
        addDisposable(new LoadDiscounts());
    }
}
