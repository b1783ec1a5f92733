/*
 * Applies a drawer selection to the view model, but only when the chosen item is in its current
 * drawerItems list.
 */
package app.navdrawer;

import com.valvonix.swipesimple.ui.main.MainViewModel;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class DrawerItemSelectionHandler extends Lambda implements Function1 {
    public final MainViewModel viewModel;

    public DrawerItemSelectionHandler(MainViewModel mainViewModel) {
        super(1);
        this.viewModel = mainViewModel;
    }

    @Override
    public final Object invoke(Object obj) {
        DrawerItem drawerItem = (DrawerItem) obj;
        MainViewModel mainViewModel = this.viewModel;
        List drawerItems = mainViewModel.drawerItems.getValue();
        boolean contained = false;
        // A null list or an item missing from it, such as INVOICES when DrawerItemsCombiner left
        // it out, leaves selectedDrawerItem unchanged.
        if (drawerItems != null && drawerItems.contains(drawerItem)) {
            contained = true;
        }
        if (contained) {
            mainViewModel.selectedDrawerItem.setValue(drawerItem);
        }
        return Unit.INSTANCE;
    }
}
