/*
 * Body of a navigation destination that finds the "CreateLargeInvoice" back stack entry and gets
 * the InvoiceViewModel scoped to that entry rather than to the current one. It then shows the
 * invoice details with that view model. Screens that resolve the view model the same way share its
 * state while that entry stays on the stack. The back action handed to the details screen pops the
 * navigation stack.
 */
package app.invoice.ui;

import com.valvonix.swipesimple.core.ui.BaseActivity;

import kotlin.Unit;
import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import androidx.lifecycle.viewmodel.CreationExtras;
import androidx.compose.runtime.Composer;
import androidx.navigation.NavBackStackEntry;
import androidx.lifecycle.viewmodel.CreationExtras.Empty;
import androidx.lifecycle.viewmodel.compose.ViewModelKt;
import androidx.navigation.NavHostController;

public final class CreateInvoiceScreen3 extends Lambda implements Function3 {
    public final BaseActivity $activity;
    public final NavHostController $navController;

    public CreateInvoiceScreen3(BaseActivity baseActivity, NavHostController navController) {
        super(3);
        $activity = baseActivity;
        $navController = navController;
    }

    @Override public final Object invoke(Object navBackStackEntry, Object composer, Object changed) {
        NavBackStackEntry backStackEntry = (NavBackStackEntry) navBackStackEntry;
        androidx.compose.runtime.Composer currentComposer = (androidx.compose.runtime.Composer) composer;
        ((Number) changed).intValue();
        Intrinsics.checkNotNullParameter(backStackEntry, "it");
        // The parent entry is cached across recompositions and looked up again only when the
        // current entry changes or nothing has been stored yet; getBackStackEntry needs the route
        // to be on the back stack.
        currentComposer.startReplaceableGroup(1157296644);
        boolean changedValue = currentComposer.changed(backStackEntry);
        Object rememberedValue = currentComposer.rememberedValue();
        NavHostController navController = $navController;
        if (changedValue || rememberedValue == Composer.Companion.getEmpty()) {
            rememberedValue = navController.getBackStackEntry("CreateLargeInvoice");
            currentComposer.updateRememberedValue(rememberedValue);
        }
        currentComposer.endReplaceableGroup();

        NavBackStackEntry parentEntry = (NavBackStackEntry) rememberedValue;
        BaseActivity baseActivity = $activity;
        // Without an activity the factory is null, and the lookup falls back to the owner's
        // default factory.
        ViewModelProvider.Factory factory = baseActivity != null ? baseActivity.getViewModelFactory() : null;

        currentComposer.startReplaceableGroup(1729797275);
        // Creation extras come from the parent entry when it supplies defaults and are empty
        // otherwise.
        CreationExtras creationExtras = (parentEntry instanceof HasDefaultViewModelProviderFactory) ? parentEntry.getDefaultViewModelCreationExtras() : Empty.INSTANCE;
        ViewModel viewModel = ViewModelKt.viewModel(InvoiceViewModel.class, parentEntry, null, factory, creationExtras, currentComposer, 0, 0);
        currentComposer.endReplaceableGroup();

        // ReloadAction pops the back stack on the same controller that found the parent entry.
        InvoiceScreens.showInvoiceDetails((InvoiceViewModel) viewModel, new ReloadAction(navController), currentComposer, 8);
        return Unit.INSTANCE;
    }
}
