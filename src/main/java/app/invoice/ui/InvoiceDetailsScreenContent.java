/*
 * Composes the invoice details destination of a navigation graph. Each invoke gets an
 * InvoiceDetailsViewModel scoped to the current LocalViewModelStoreOwner, using the activity's
 * factory when an activity was given. It builds an InvoiceSheetVisibilityHandler from the captured
 * host, nav controller and window size class, and reads the invoiceId argument from the back stack
 * entry. It then hands all of this, with a remembered toast callback, to
 * InvoiceScreenKt.InvoiceDetailsScreen. Any throwable raised on the way is rethrown unchanged
 * through sneakyThrow.
 */
package app.invoice.ui;

import androidx.compose.material3.windowsizeclass.WindowSizeClass;

import android.os.BaseBundle;

import com.valvonix.swipesimple.core.ui.BaseActivity;

import app.invoice.detail.InvoiceScreenKt;
import app.invoice.detail.InvoiceDetailsViewModel;
import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider.Factory;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.lifecycle.viewmodel.CreationExtras;
import androidx.lifecycle.viewmodel.CreationExtras.Empty;
import androidx.lifecycle.viewmodel.compose.ViewModelKt;
import androidx.navigation.NavBackStackEntry;
import androidx.navigation.NavHostController;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import androidx.compose.runtime.Composer;
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner;

/**
 * Builds the invoice details screen for a destination. It needs an invoiceId string in the
 * arguments returned by it.getArguments().
 */
public final class InvoiceDetailsScreenContent extends Lambda implements Function3 {
    /**
     * Optional; when it is null the view model is requested with no factory.
     */
    public final BaseActivity $activity;
    public final InvoiceFragment $host;
    public final NavHostController $navController;
    /**
     * Not read here; it is handed to InvoiceSheetVisibilityHandler, which derives the navigation
     * value from it.
     */
    public final WindowSizeClass $stateHolder;

    public InvoiceDetailsScreenContent(BaseActivity baseActivity, InvoiceFragment invoiceFragment, int i, NavHostController nav, WindowSizeClass stateHolder) {
        super(3);
        this.$activity = baseActivity;
        this.$host = invoiceFragment;
        this.$navController = nav;
        this.$stateHolder = stateHolder;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        // Everything is caught, including the checked Exception thrown for a missing invoiceId, so
        // that sneakyThrow can rethrow it even though invoke declares no checked exceptions.
        try {
            NavBackStackEntry it = (NavBackStackEntry) obj;
            Composer composer = (Composer) obj2;
            ((Number) obj3).intValue();
            Intrinsics.checkNotNullParameter(it, "it");
            BaseActivity baseActivity = this.$activity;
            // A null factory is passed as is to ViewModelKt.viewModel, which then uses the owner's
            // default factory.
            Factory vmFactory = baseActivity != null ? baseActivity.getViewModelFactory() : null;
            // Opened here and closed right after the view model lookup; the pair must stay
            // balanced or the composer's group structure breaks.
            composer.startReplaceableGroup(1729797275);
            ViewModelStoreOwner storeOwner = LocalViewModelStoreOwner.INSTANCE.getCurrent(composer, 0);
            // Composing this destination with no ViewModelStoreOwner in scope stops here with an
            // IllegalStateException.
            if (storeOwner == null) {
                throw new IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner".toString());
            }
            // Owners that are androidx.lifecycle.HasDefaultViewModelProviderFactory supply their own extras through getDefaultViewModelCreationExtras(). All
            // others get CreationExtras.Empty.INSTANCE.
            CreationExtras extras = storeOwner instanceof HasDefaultViewModelProviderFactory ? ((HasDefaultViewModelProviderFactory) storeOwner).getDefaultViewModelCreationExtras() : Empty.INSTANCE;
            // Because the view model is scoped to storeOwner, recompositions of the same
            // destination get back the same instance instead of a new one.
            ViewModel vm = ViewModelKt.viewModel(InvoiceDetailsViewModel.class, storeOwner, null, vmFactory, extras, composer, 0, 0);
            composer.endReplaceableGroup();
            InvoiceDetailsViewModel viewModel = (InvoiceDetailsViewModel) vm;
            NavHostController navController = this.$navController;
            WindowSizeClass stateHolder = this.$stateHolder;
            InvoiceFragment host = this.$host;
            // Built anew on every invoke, unlike the toast callback below, which is remembered.
            InvoiceSheetVisibilityHandler onSheetVisibilityChange = new InvoiceSheetVisibilityHandler(host, navController, stateHolder);
            BaseBundle arguments = it.getArguments();
            // A missing arguments bundle and a missing invoiceId key both fall through to the
            // exception below.
            if (arguments != null) {
                String invoiceId = arguments.getString("invoiceId");
                if (invoiceId != null) {
                    composer.startReplaceableGroup(1157296644);
                    // The ShowToastCallback is rebuilt only when host differs from the last
                    // composition, or when nothing is stored yet and the slot still holds the
                    // Empty sentinel.
                    boolean hostChanged = composer.changed(host);
                    Object onMessage = composer.rememberedValue();
                    if (hostChanged || onMessage == androidx.compose.runtime.Composer.Companion.getEmpty()) {
                        onMessage = new ShowToastCallback(host);
                        composer.updateRememberedValue(onMessage);
                    }
                    composer.endReplaceableGroup();
                    // The first argument is always true at this call.
                    InvoiceScreenKt.InvoiceDetailsScreen(true, onSheetVisibilityChange, viewModel, invoiceId, (Function1) onMessage, composer, 518);
                    return Unit.INSTANCE;
                }
            }
            // This is a checked Exception; it reaches the caller through the catch and sneakyThrow
            // without being wrapped.
            throw new Exception("invoiceId cannot be null");
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows any throwable, checked ones included, without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
