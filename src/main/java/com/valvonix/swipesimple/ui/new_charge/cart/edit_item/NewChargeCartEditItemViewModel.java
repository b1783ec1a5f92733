package com.valvonix.swipesimple.ui.new_charge.cart.edit_item;

import android.app.Application;

import androidx.lifecycle.MutableLiveData;

import com.valvonix.swipesimple.core.net.api.swipesimple.v4.discount.Discount;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

import app.cart.Cart;
import app.cart.DiscountApplier;
import app.cart.ItemQuantitySetter;
import app.cart2.CartItemSummary;
import app.cart2.CartItemTaxSummary;
import app.discount.service.DiscountService;
import app.newcharge.ModifierSelectionController;
import app.taxrate2.TaxRateService;
import app.viewmodel.BaseViewModel;
import app.viewmodel.SingleEventLiveData;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

/**
 * View model of the edit item screen. It follows the cart line at selectedItemIndex: its summary,
 * its taxes and whether discounts can be picked. Quantity and discount changes go straight to the
 * shopping cart.
 */
public final class NewChargeCartEditItemViewModel extends BaseViewModel {
    public final DiscountService discountService;
    public final ModifierSelectionController itemCartPrepCoordinator;
    public final Cart shoppingCart;
    public final TaxRateService taxRateService;

    public final AtomicInteger selectedItemIndex = new AtomicInteger(0);
    // The discounts that can be applied to the item, as last read from the cache.
    public final ArrayList<Discount> discounts = new ArrayList<>();
    public final MutableLiveData<TaxableCartItemSummary> cartItemSummary = new MutableLiveData<>();
    public final MutableLiveData<Boolean> discountsAvailable = new MutableLiveData<>(false);
    public final MutableLiveData<List<CartItemTaxSummary>> taxSummaries = new MutableLiveData<>();
    // The item is gone from the cart: the screen closes.
    public final SingleEventLiveData<Unit> reloadEvent = new SingleEventLiveData<>();
    // A quantity below one was asked for: the screen offers to remove the item.
    public final SingleEventLiveData<Unit> invalidQuantityEvent = new SingleEventLiveData<>();
    // The item's modifier groups are to be chosen again.
    public final SingleEventLiveData<Unit> dismissEvent = new SingleEventLiveData<>();
    // The item's tax rate is to be chosen again.
    public final SingleEventLiveData<Unit> closeEvent = new SingleEventLiveData<>();

    public NewChargeCartEditItemViewModel(Application application, DiscountService discountService, ModifierSelectionController itemCartPrepCoordinator, Cart shoppingCart, TaxRateService taxRateService) {
        super(application);
        Intrinsics.checkNotNullParameter(application, "application");
        Intrinsics.checkNotNullParameter(shoppingCart, "shoppingCart");
        this.discountService = discountService;
        this.itemCartPrepCoordinator = itemCartPrepCoordinator;
        this.shoppingCart = shoppingCart;
        this.taxRateService = taxRateService;
    }

    @Override
    protected final void onFirstLoad() {
        addDisposable(() -> discountService.observeCachedDiscounts()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(cached -> {
                    discounts.clear();
                    discounts.addAll(cached);
                    discountsAvailable.setValue(!discounts.isEmpty());
                }, error -> discountsAvailable.setValue(false)));
        addDisposable(() -> itemCartPrepCoordinator.deferredPromptEvents
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(signal -> dismissEvent.setValue(Unit.INSTANCE)));
        addDisposable(() -> itemCartPrepCoordinator.completionEvents
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(signal -> closeEvent.setValue(Unit.INSTANCE)));
    }

    /**
     * A null discount removes the item's discount.
     */
    public final void applyDiscount(Discount discount) {
        shoppingCart.updateItem(selectedItemIndex.get(), new DiscountApplier(discount));
    }

    /**
     * Below one the item is not changed; the screen asks whether to remove it instead.
     */
    public final void updateQuantity(int quantity) {
        if (quantity < 1) {
            invalidQuantityEvent.setValue(Unit.INSTANCE);
            return;
        }
        shoppingCart.updateItem(selectedItemIndex.get(), new ItemQuantitySetter(quantity));
    }

    /**
     * The line being edited together with whether tax is collected, which decides whether its tax
     * option is shown.
     */
    public static final class TaxableCartItemSummary {
        public final CartItemSummary cartItemSummary;
        public final boolean isCollectTaxEnabled;

        public TaxableCartItemSummary(CartItemSummary cartItemSummary, boolean isCollectTaxEnabled) {
            Intrinsics.checkNotNullParameter(cartItemSummary, "cartItemSummary");
            this.cartItemSummary = cartItemSummary;
            this.isCollectTaxEnabled = isCollectTaxEnabled;
        }

        @Override
        public final boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof TaxableCartItemSummary)) {
                return false;
            }
            TaxableCartItemSummary that = (TaxableCartItemSummary) other;
            return Intrinsics.areEqual(cartItemSummary, that.cartItemSummary) && isCollectTaxEnabled == that.isCollectTaxEnabled;
        }

        @Override
        public final int hashCode() {
            return cartItemSummary.hashCode() * 31 + Boolean.hashCode(isCollectTaxEnabled);
        }
    }
}
