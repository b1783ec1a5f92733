/*
 * Combines five Boolean inputs into one Boolean through RxJava's Function5. The result is true
 * only when the first, second, third and fifth inputs are true and the fourth is false. The call
 * that wins the compareAndSet on the view model's isLoadingDiscounts flag also picks one offline
 * warning from inputs two to five, builds its text from string resources and posts it to
 * warningMessage.
 */
package app.newcharge;

import app.currency.CurrencyUtils;
import com.valvonix.swipesimple.ui.new_charge.NewChargeViewModel;
import io.reactivex.functions.Function5;
import kotlin.jvm.internal.Intrinsics;

public final class OfflineWarningCombiner<T1, T2, T3, T4, T5, R> implements Function5<T1, T2, T3, T4, T5, R> {
    public final NewChargeViewModel viewModel;

    @Override
    public final Boolean apply(Object t1, Object t2, Object t3, Object t4, Object t5) {
        Intrinsics.checkParameterIsNotNull(t1, "t1");
        Intrinsics.checkParameterIsNotNull(t2, "t2");
        Intrinsics.checkParameterIsNotNull(t3, "t3");
        Intrinsics.checkParameterIsNotNull(t4, "t4");
        Intrinsics.checkParameterIsNotNull(t5, "t5");
        // Every input is cast to Boolean, so an input of any other type throws ClassCastException
        // here.
        Boolean flag5 = (Boolean) t5;
        Boolean flag4 = (Boolean) t4;
        Boolean flag3 = (Boolean) t3;
        Boolean flag2 = (Boolean) t2;
        Boolean flag1 = (Boolean) t1;
        NewChargeViewModel newChargeViewModel = this.viewModel;
        // The warning message is only posted the first time
        if (newChargeViewModel.isLoadingDiscounts.compareAndSet(false, true)) {
            // The first match wins. If input 2 is false the case is 1. Otherwise, if input 3 is
            // false it is 2. Otherwise, if input 4 is true it is 4. Otherwise, if input 5 is false
            // it is 3. Otherwise it is 5. Input 1 never affects the message.
            int offlineWarning = !flag2.booleanValue() ? 1 : !flag3.booleanValue() ? 2 : flag4.booleanValue() ? 4 : !flag5.booleanValue() ? 3 : 5;
            int ordinal = offlineWarning - 1;
            int errorResId;
            switch (offlineWarning) {
                case 1:
                    errorResId = com.valvonix.swipesimple.R.string.offline_warning_not_supported;
                    break;
                case 2:
                    errorResId = com.valvonix.swipesimple.R.string.offline_warning_disabled;
                    break;
                case 3:
                    errorResId = com.valvonix.swipesimple.R.string.offline_warning_amount_too_high;
                    break;
                case 4:
                    errorResId = com.valvonix.swipesimple.R.string.offline_warning_too_many_transactions;
                    break;
                default:
                    errorResId = com.valvonix.swipesimple.R.string.offline_warning_available;
                    break;
            }
            String string;
            // Only cases 3 and 5 (ordinals 2 and 4) take an argument: the offline maximum amount
            // from settings, formatted as currency, with null read as 0. Example: inputs 2 and 3
            // true, 4 false and 5 false give case 3, the amount-too-high text with that amount.
            if (ordinal != 2 && ordinal != 4) {
                string = newChargeViewModel.getApplication().getString(errorResId);
            } else {
                Integer offlineModeMaxAmount = newChargeViewModel.settingsService.loadSettings().getOfflineModeMaxAmount();
                string = newChargeViewModel.getApplication().getString(errorResId, CurrencyUtils.formatSignedCurrency(CurrencyUtils.DEFAULT_CURRENCY_FORMAT, offlineModeMaxAmount != null ? offlineModeMaxAmount.intValue() : 0, false, 6));
            }
            Intrinsics.checkNotNullExpressionValue(string, "when (offlineWarning) {\n…ErrorResId)\n            }");
            // The chosen message is not posted as is; it is wrapped in the
            // lbl_offline_warning_template string first.
            String string2 = newChargeViewModel.getApplication().getString(com.valvonix.swipesimple.R.string.lbl_offline_warning_template, string);
            Intrinsics.checkNotNullExpressionValue(string2, "getApp()\n               …Message\n                )");
            // postValue lets this run off the main thread; the LiveData delivers the value on the
            // main thread.
            newChargeViewModel.warningMessage.postValue(string2);
        }
        return Boolean.valueOf(flag1.booleanValue() && flag2.booleanValue() && flag3.booleanValue() && !flag4.booleanValue() && flag5.booleanValue());
    }

    public OfflineWarningCombiner(NewChargeViewModel newChargeViewModel) {
        this.viewModel = newChargeViewModel;
    }
}
