/*
 * Handles clicks for two controls on the cart edit-item screen, with the behaviour chosen by kind.
 * Kind 0 opens the remove-item dialog. Any other kind looks up the selected cart item's tax rates
 * when that item prompts for tax. The lookup gathers the rate ids, queries the tax-rate service on
 * the IO scheduler and delivers results on the main thread to TaxRatesLoadedHandler. The resulting
 * subscription is stored in the view model's disposables. The activity's viewModel must be set
 * before any click.
 */
package app.newcharge.edititem;

import android.view.View;

import app.cart2.CartItem;
import app.cart2.TaxConfig;
import app.catalog.RxLambdaAdapter;

import kotlin.collections.CollectionsKt;

import com.valvonix.swipesimple.core.net.api.swipesimple.v4.tax_rate.TaxRate;
import com.valvonix.swipesimple.ui.new_charge.cart.edit_item.NewChargeCartEditItemActivity;
import com.valvonix.swipesimple.ui.new_charge.cart.edit_item.NewChargeCartEditItemViewModel;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;
import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public final class CartItemClickListener implements View.OnClickListener {
    public final NewChargeCartEditItemActivity activity;
    /**
     * Selects the branch in onClick: 0 opens the remove dialog, and every other value takes the
     * tax-rate path.
     */
    public final int kind;

    public CartItemClickListener(NewChargeCartEditItemActivity newChargeCartEditItemActivity, int kind) {
        this.kind = kind;
        this.activity = newChargeCartEditItemActivity;
    }

    @Override
    public final void onClick(View view) {
        int i = this.kind;
        NewChargeCartEditItemActivity newChargeCartEditItemActivity = this.activity;
        switch (i) {
            case 0:
                Intrinsics.checkNotNullParameter(newChargeCartEditItemActivity, "this$0");
                newChargeCartEditItemActivity.showRemoveItemDialog();
                return;
            default:
                Intrinsics.checkNotNullParameter(newChargeCartEditItemActivity, "this$0");
                NewChargeCartEditItemViewModel model = newChargeCartEditItemActivity.viewModel;
                // A click that arrives before viewModel is assigned throws
                // UninitializedPropertyAccessException here rather than a NullPointerException
                // later.
                if (model == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                    throw null;
                }
                int index = model.selectedItemIndex.get();
                Object items = model.shoppingCart.items.get();
                Intrinsics.checkNotNullExpressionValue(items, "items.get()");
                // getOrNull returns null for an out-of-range index such as -1 or the list size, so
                // a stale or unset selection makes the click do nothing.
                CartItem cartItem = (CartItem) CollectionsKt.getOrNull((List) items, index);
                if (cartItem != null) {
                    TaxConfig prompt = TaxConfig.PROMPT;
                    // Only items that prompt for tax load their tax rates
                    if (cartItem.taxConfig == prompt) {
                        Iterable taxRates;
                        // Sizes the id list from the tax-rate collection's size, or 10 if the
                        // iterable is not a collection.
                        ArrayList taxRateIds = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(taxRates = cartItem.taxRates, 10));
                        for (TaxRate rate : (Iterable<TaxRate>) taxRates) {
                            taxRateIds.add(rate.getId());
                        }
                        // Queries on the IO scheduler and observes on the main thread, so the
                        // handler updates the controller on the UI thread.
                        Flowable request = model.taxRateService.observeTaxRatesByIds(taxRateIds).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
                        // The index is captured now, so the result applies to the item that was
                        // selected at click time even if the selection changes before it arrives.
                        TaxRatesLoadedHandler handler = new TaxRatesLoadedHandler(model, index);
                        Disposable disposable = request.subscribe(new RxLambdaAdapter(23, handler));
                        // Keeping the disposable in the view model lets the subscription be
                        // disposed together with the model's other subscriptions.
                        model.disposables.add(disposable);
                    }
                }
                return;
        }
    }
}
