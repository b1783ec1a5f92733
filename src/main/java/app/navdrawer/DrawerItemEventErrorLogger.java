/*
 * Error callback that logs a failure from observing drawer item events through the view model's
 * loggingService, then returns Unit.
 */
package app.navdrawer;

import com.valvonix.swipesimple.ui.main.MainViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class DrawerItemEventErrorLogger extends Lambda implements Function1 {
    public final MainViewModel viewModel;

    public DrawerItemEventErrorLogger(MainViewModel mainViewModel) {
        super(1);
        this.viewModel = mainViewModel;
    }

    @Override
    public final Object invoke(Object obj) {
        Throwable error = (Throwable) obj;
        Intrinsics.checkNotNullParameter(error, "e");
        // A Throwable with no message is logged with the text null appended, since Java string
        // concatenation renders null that way.
        this.viewModel.loggingService.error("error observing updated drawer item event " + error.getMessage());
        return Unit.INSTANCE;
    }
}
