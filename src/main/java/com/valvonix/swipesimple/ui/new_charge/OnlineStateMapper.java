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
import nk.a0_2;
import nk.v_2;
import nk.w_2;

/**
 * Picks the signal to observe from connectivity. When online, it observes only whether the cart
 * has items. When offline, it combines several checks on whether a deferred charge is possible.
 */
public final class OnlineStateMapper extends Lambda implements Function1<Boolean, ak.n_2> {
    public final NewChargeViewModel viewModel;

    public OnlineStateMapper(NewChargeViewModel newChargeViewModel) {
        super(1);
        this.viewModel = newChargeViewModel;
    }

    @Override // kotlin.jvm.functions.Function1
    public ak.n_2 invoke(Boolean bool) {
        ak.n_2 observable;
        boolean booleanValue = bool.booleanValue();
        CartHasItemsCheck cartHasItemsCheck = CartHasItemsCheck.instance;
        NewChargeViewModel newChargeViewModel = this.viewModel;
        // Online path: one cart-has-items result for every cart update.
        if (booleanValue) {
            nk.d_2 cartUpdates = newChargeViewModel.shoppingCart.asObservable();
            FunctionAdapter cartHasItemsMapper = new FunctionAdapter(13, cartHasItemsCheck);
            observable = new w_2<>(cartUpdates, cartHasItemsMapper);
        } else {
            nk.d_2 cartUpdates = newChargeViewModel.shoppingCart.asObservable();
            FunctionAdapter cartHasItemsMapper = new FunctionAdapter(13, cartHasItemsCheck);
            w_2 cartHasItems = new w_2<>(cartUpdates, cartHasItemsMapper);
            yk.a_2 merchantAccount = newChargeViewModel.merchantAccountService.merchantAccount;
            DeferCapabilityCheck deferCapabilityCheck = DeferCapabilityCheck.instance;
            RxLambdaAdapter rxLambdaAdapter = new RxLambdaAdapter(17, deferCapabilityCheck);
            merchantAccount.getClass();
            w_2 canDefer = new w_2<>(merchantAccount, rxLambdaAdapter);
            // The offline-mode flag is read once, when this branch runs. A later settings change
            // is not seen until this mapper runs again.
            v_2 offlineModeEnabled = ak.n_2.l(newChargeViewModel.settingsService.loadSettings().isOfflineModeEnabled());
            w_2 deferredTransactions = newChargeViewModel.deferredTransactionService.observeDeferredTransactions();
            DeferredTransactionCount deferredTransactionCount = DeferredTransactionCount.instance;
            FunctionAdapter countMapper = new FunctionAdapter(14, deferredTransactionCount);
            a0_2 deferredCount = new w_2<>(deferredTransactions, countMapper).o(0);
            OfflineCountThreshold offlineCountThreshold = OfflineCountThreshold.instance;
            DispatchingCallback thresholdMapper = new DispatchingCallback(11, offlineCountThreshold);
            w_2 withinThreshold = new w_2<>(deferredCount, thresholdMapper);
            nk.d_2 cartUpdates2 = newChargeViewModel.shoppingCart.asObservable();
            CartItemCountSelector cartItemCountSelector = CartItemCountSelector.instance;
            DispatchingCallback itemCountMapper = new DispatchingCallback(10, cartItemCountSelector);
            ak.n_2 cartItemCount = new w_2<>(cartUpdates2, itemCountMapper);
            OfflineAmountCheck offlineAmountCheck = new OfflineAmountCheck(newChargeViewModel);
            ak.n_2 amountAllowed = cartItemCount.j(new LambdaDispatcher(18, offlineAmountCheck));
            ml.j_2.e(amountAllowed, "private fun isTransactio\u2026    }\n            }\n    }");
            OfflineWarningCombiner offlineWarningCombiner = new OfflineWarningCombiner<>(newChargeViewModel);
            // The five sources go to the combiner in this order. Reordering them changes which
            // value lands in each combiner position.
            observable = ak.n_2.e(new gk.a_2.d_2<>(offlineWarningCombiner), ak.g_2.a, cartHasItems, canDefer, offlineModeEnabled, withinThreshold, amountAllowed);
            ml.j_2.b(observable, "Observable.combineLatest\u2026on(t1, t2, t3, t4, t5) })");
        }
        return observable;
    }
}
