/*
 * Kotlin function that decides whether a transaction amount may be taken offline and wraps the
 * answer in a one-value Observable for an RxJava chain. It reloads the settings on every call, so
 * a changed maximum applies to the next amount checked.
 */
package app.newcharge;

import com.valvonix.swipesimple.ui.new_charge.NewChargeViewModel;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import io.reactivex.Observable;

public final class OfflineAmountCheck extends Lambda implements Function1 {
    public final NewChargeViewModel viewModel;

    public OfflineAmountCheck(NewChargeViewModel newChargeViewModel) {
        super(1);
        this.viewModel = newChargeViewModel;
    }

    @Override
    public final Object invoke(Object o) {
        Integer num = (Integer) o;
        Intrinsics.checkNotNullParameter(num, "transactionAmount");
        Integer offlineModeMaxAmount = this.viewModel.settingsService.loadSettings().getOfflineModeMaxAmount();
        Boolean bool = null;
        // A maximum of zero allows any amount offline.
        if (offlineModeMaxAmount != null && offlineModeMaxAmount.intValue() == 0) {
            bool = Boolean.TRUE;
        }
        if (bool == null) {
            // The amount must not exceed the maximum, and a missing maximum counts as 0. A maximum
            // of 5000 lets 5000 through and rejects 5001.
            if (num.intValue() <= (offlineModeMaxAmount != null ? offlineModeMaxAmount.intValue() : 0)) {
                bool = Boolean.TRUE;
            } else {
                bool = Boolean.FALSE;
            }
        }
        return Observable.just(bool);
    }
}
