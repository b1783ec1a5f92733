/*
 * Holds the state for a discount form: a discount service, a single-delivery result stream for a
 * Discount, a view-state stream of ItemCatalogAction values and a dismiss event, all created once
 * in the constructor.
 */
package com.valvonix.swipesimple.ui.item_catalog.form.discount;

import android.app.Application;

import androidx.lifecycle.MutableLiveData;

import com.valvonix.swipesimple.core.net.api.swipesimple.v4.discount.Discount;

import app.discount.service.DiscountService;

import itemcatalog.ItemCatalogAction;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

import app.viewmodel.BaseViewModel;
import app.viewmodel.SingleEventLiveData;

public final class DiscountFormViewModel extends BaseViewModel {

    public final DiscountService discountService;

    public final SingleEventLiveData<Discount> discountResult;

    public final MutableLiveData<ItemCatalogAction> viewState;

    /**
     * Starts out null; the constructor does not set it.
     */
    public Discount discount;

    public final SingleEventLiveData<Unit> dismissEvent;

    public DiscountFormViewModel(Application app, DiscountService discountService) {
        super(app);
        Intrinsics.checkNotNullParameter(app, "app");
        Intrinsics.checkNotNullParameter(discountService, "discountService");
        this.discountService = discountService;
        this.discountResult = new SingleEventLiveData<>();
        // The view state starts as Clear, so an observer gets a value as soon as it subscribes.
        this.viewState = new MutableLiveData<>(ItemCatalogAction.Clear.INSTANCE);
        this.dismissEvent = new SingleEventLiveData<>();
    }
}
