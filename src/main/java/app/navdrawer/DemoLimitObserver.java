/*
 * Callback for a demo-mode limit flag: when the Boolean it receives is true it posts a null value
 * to the view model's demoLimitReachedEvent, and when false it does nothing.
 */
package app.navdrawer;

import com.valvonix.swipesimple.ui.main.MainViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class DemoLimitObserver extends Lambda implements Function1 {
    public final MainViewModel viewModel;

    public DemoLimitObserver(MainViewModel mainViewModel) {
        super(1);
        this.viewModel = mainViewModel;
    }

    @Override
    public final Object invoke(Object obj) {
        Boolean booleanValue = (Boolean) obj;
        // A null flag throws here instead of failing at the unboxing in the next line.
        Intrinsics.checkNotNullExpressionValue(booleanValue, "hasReachedDemoModeTransactionLimit");
        if (booleanValue) {
            this.viewModel.demoLimitReachedEvent.postValue(null);
        }
        return Unit.INSTANCE;
    }
}
