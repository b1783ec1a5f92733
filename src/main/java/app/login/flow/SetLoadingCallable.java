/*
 * Resets the view model's demoService ThresholdCounter when called and returns that counter. Both
 * branches emit 0 on count and false on thresholdReached; only the active flag differs, taking the
 * loading value.
 */
package app.login.flow;

import com.valvonix.swipesimple.ui.login.LoginViewModel;
import app.samples.ThresholdCounter;
import kotlin.jvm.internal.Intrinsics;

import java.util.concurrent.Callable;

public final class SetLoadingCallable implements Callable {
    public final boolean loading;
    public final LoginViewModel viewModel;

    public SetLoadingCallable(LoginViewModel loginViewModel, boolean loading) {
        this.viewModel = loginViewModel;
        this.loading = loading;
    }

    @Override
    public final Object call() {
        LoginViewModel loginViewModel = this.viewModel;
        Intrinsics.checkNotNullParameter(loginViewModel, "this$0");
        boolean isLoading = this.loading;
        ThresholdCounter thresholdCounter = loginViewModel.demoService;
        // For example, call() with loading true leaves active true, count at 0 and
        // thresholdReached false; with loading false only active ends up false.
        if (isLoading) {
            thresholdCounter.active.set(true);
            thresholdCounter.count.onNext(0);
            thresholdCounter.thresholdReached.onNext(Boolean.FALSE);
        } else {
            thresholdCounter.active.set(false);
            thresholdCounter.count.onNext(0);
            thresholdCounter.thresholdReached.onNext(Boolean.FALSE);
        }
        return thresholdCounter;
    }
}
