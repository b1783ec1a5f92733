/*
 * Chooses, for each online flag, the stream that drives the new-charge screen's cart state. When
 * the flag is true it returns only the cart's updates mapped through CartHasItemsCheck. When false
 * it combines five sources: cart contents, the account's deferral capability, the offline-mode
 * setting, whether the deferred-transaction count passes the threshold check, and whether the cart
 * passes the offline amount check, and hands each latest set to OfflineWarningCombiner. Every call
 * builds new chains, so each flag change yields a fresh subscription to the cart.
 */
package com.valvonix.swipesimple.ui.new_charge;

import app.catalog.RxLambdaAdapter;
import app.itemcatalog.ui.FunctionAdapter;
import app.itemform.LambdaDispatcher;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import app.login.flow.DispatchingCallback;
import app.newcharge.CartHasItemsCheck;
import app.newcharge.CartItemCountSelector;
import app.newcharge.DeferCapabilityCheck;
import app.newcharge.DeferredTransactionCount;
import app.newcharge.OfflineAmountCheck;
import app.newcharge.OfflineCountThreshold;
import app.newcharge.OfflineWarningCombiner;
import io.reactivex.Observable;
import io.reactivex.Flowable;
import io.reactivex.internal.operators.observable.ObservableMap;
import io.reactivex.internal.operators.observable.ObservableCreate;
import io.reactivex.subjects.BehaviorSubject;
import kotlin.jvm.internal.Intrinsics;

public final class OnlineStateMapper extends Lambda<Observable> implements Function1<Boolean, Observable> {
    public final NewChargeViewModel viewModel;

    public OnlineStateMapper(NewChargeViewModel newChargeViewModel) {
        super(1);
        this.viewModel = newChargeViewModel;
    }

    @Override // kotlin.jvm.functions.Function1
    public Observable invoke(Boolean bool) {
        Observable observable;
        boolean booleanValue = bool.booleanValue();
        CartHasItemsCheck cartHasItemsCheck = CartHasItemsCheck.instance;
        NewChargeViewModel newChargeViewModel = this.viewModel;
        if (booleanValue) {
            ObservableCreate cartUpdates = newChargeViewModel.shoppingCart.asObservable();
            FunctionAdapter cartHasItemsMapper = new FunctionAdapter(13, cartHasItemsCheck);
            observable = new ObservableMap<>(cartUpdates, cartHasItemsMapper);
        } else {
            // The offline branch requests the cart observable twice, once here and once for the
            // item count, so each cart change reaches both paths.
            ObservableCreate cartUpdates = newChargeViewModel.shoppingCart.asObservable();
            FunctionAdapter cartHasItemsMapper = new FunctionAdapter(13, cartHasItemsCheck);
            ObservableMap cartHasItems = new ObservableMap<>(cartUpdates, cartHasItemsMapper);
            BehaviorSubject merchantAccount = newChargeViewModel.merchantAccountService.capabilitiesSubject;
            DeferCapabilityCheck deferCapabilityCheck = DeferCapabilityCheck.instance;
            RxLambdaAdapter rxLambdaAdapter = new RxLambdaAdapter(17, deferCapabilityCheck);
            // getClass() only throws if the subject is null; as a BehaviorSubject it replays its
            // latest capabilities to each new subscriber.
            merchantAccount.getClass();
            ObservableMap canDefer = new ObservableMap<>(merchantAccount, rxLambdaAdapter);
            // The offline-mode setting is read once, when this method runs, so a later settings
            // change is not seen until the flag changes again.
            Observable offlineModeEnabled = Observable.just(newChargeViewModel.settingsService.loadSettings().isOfflineModeEnabled());
            ObservableMap deferredTransactions = newChargeViewModel.deferredTransactionService.observePendingTransactions();
            DeferredTransactionCount deferredTransactionCount = DeferredTransactionCount.instance;
            FunctionAdapter countMapper = new FunctionAdapter(14, deferredTransactionCount);
            // An error while counting deferred transactions becomes a count of 0 and ends that
            // source instead of failing the combined stream.
            Observable deferredCount = new ObservableMap<>(deferredTransactions, countMapper).onErrorReturnItem(0);
            OfflineCountThreshold offlineCountThreshold = OfflineCountThreshold.instance;
            DispatchingCallback thresholdMapper = new DispatchingCallback(11, offlineCountThreshold);
            ObservableMap withinThreshold = new ObservableMap<>(deferredCount, thresholdMapper);
            ObservableCreate cartUpdates2 = newChargeViewModel.shoppingCart.asObservable();
            CartItemCountSelector cartItemCountSelector = CartItemCountSelector.instance;
            DispatchingCallback itemCountMapper = new DispatchingCallback(10, cartItemCountSelector);
            Observable cartItemCount = new ObservableMap<>(cartUpdates2, itemCountMapper);
            OfflineAmountCheck offlineAmountCheck = new OfflineAmountCheck(newChargeViewModel);
            // flatMap lets the amount check return its own stream for each item count.
            Observable amountAllowed = cartItemCount.flatMap(new LambdaDispatcher(18, offlineAmountCheck));
            Intrinsics.checkNotNullExpressionValue(amountAllowed, "private fun isTransactio\u2026    }\n            }\n    }");
            OfflineWarningCombiner offlineWarningCombiner = new OfflineWarningCombiner<>(newChargeViewModel);
            // combineLatest emits nothing until all five sources have emitted at least once, then
            // emits again whenever any of them changes.
            observable = Observable.combineLatest(cartHasItems, canDefer, offlineModeEnabled, withinThreshold, amountAllowed, offlineWarningCombiner);
            Intrinsics.checkExpressionValueIsNotNull(observable, "Observable.combineLatest\u2026on(t1, t2, t3, t4, t5) })");
        }
        return observable;
    }
}
