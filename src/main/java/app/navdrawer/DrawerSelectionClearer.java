/*
 * Reacts to each Unit event by setting the view model's closeDrawerEvent to null; the event
 * payload carries nothing and is ignored.
 */
package app.navdrawer;

import com.valvonix.swipesimple.ui.main.MainViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class DrawerSelectionClearer extends Lambda implements Function1 {
    public final MainViewModel viewModel;

    public DrawerSelectionClearer(MainViewModel mainViewModel) {
        super(1);
        this.viewModel = mainViewModel;
    }

    @Override
    public final Object invoke(Object obj) {
        // A non-Unit argument fails at this cast.
        Unit unit = (Unit) obj;
        this.viewModel.closeDrawerEvent.setValue(null);
        return Unit.INSTANCE;
    }
}
