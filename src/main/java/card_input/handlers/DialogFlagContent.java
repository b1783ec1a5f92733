/*
 * Composable content for the card reader sheet. When isAudioEnabled on the card input view model
 * is true, it looks up a CardReaderViewModel and shows SelectCardReaderSheet with
 * ClearDialogFlagAction as its callback. When the sheet calls it, the flag becomes false and the
 * sheet is not composed on a later pass. When the flag is false, this lambda emits nothing.
 */
package card_input.handlers;

import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;
import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStoreOwner;

import com.valvonix.swipesimple.core.ui.BaseActivity;
import com.valvonix.swipesimple.ui.transaction.card_input.TransactionCardInputFragment;
import com.valvonix.swipesimple.ui.transaction.card_input.TransactionCardInputViewModel;
import cardreader.ui.CardReaderSheets;
import cardreader.ui.CardReaderViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import androidx.lifecycle.viewmodel.CreationExtras;
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner;
import androidx.compose.runtime.Composer;
import androidx.lifecycle.viewmodel.CreationExtras.Empty;
import androidx.lifecycle.viewmodel.compose.ViewModelKt;

public final class DialogFlagContent extends Lambda implements Function2 {
    public final TransactionCardInputFragment fragment;

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        // Only a masked value of 2 together with composer.getSkipping() takes the short path. For example, 2
        // & 11 = 2 skips, while 3 & 11 = 3 runs the body.
        if ((((Number) obj2).intValue() & 11) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            TransactionCardInputViewModel transactionCardInputViewModel = fragment.viewModel;
            // Stays null unless the current LocalContext value is a BaseActivity; in that case the
            // activity's view model factory is used.
            ViewModelProvider.Factory factory = null;
            if (transactionCardInputViewModel == null) {
                Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                throw null;
            }
            if (((Boolean) transactionCardInputViewModel.isAudioEnabled.getValue()).booleanValue()) {
                Object m = composer.consume(AndroidCompositionLocals_androidKt.getLocalContext());
                BaseActivity baseActivity = m instanceof BaseActivity ? (BaseActivity) m : null;
                if (baseActivity != null) {
                    factory = baseActivity.getViewModelFactory();
                }
                // The group opened here is closed by endReplaceableGroup after the view model
                // lookup, and the two calls must stay paired on this path.
                composer.startReplaceableGroup(1729797275);
                ViewModelStoreOwner owner = LocalViewModelStoreOwner.INSTANCE.getCurrent(composer, 0);
                // A composition with no LocalViewModelStoreOwner fails here with
                // IllegalStateException instead of showing a sheet.
                if (owner == null) {
                    throw new IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner".toString());
                }
                // An owner that supplies default creation extras passes them along; any other
                // owner gets Empty.INSTANCE.
                CreationExtras extras = owner instanceof HasDefaultViewModelProviderFactory ? ((HasDefaultViewModelProviderFactory) owner).getDefaultViewModelCreationExtras() : Empty.INSTANCE;
                // The view model is requested by class from the owner's store, using the factory
                // and extras chosen above.
                ViewModel viewModel = ViewModelKt.viewModel(CardReaderViewModel.class, owner, null, factory, extras, composer, 0, 0);
                composer.endReplaceableGroup();
                // A new ClearDialogFlagAction is built on each pass that reaches here, and it sets
                // isAudioEnabled to false when the sheet calls it.
                CardReaderSheets.SelectCardReaderSheet((CardReaderViewModel) viewModel, new ClearDialogFlagAction(fragment), composer, 8);
            }
        }
        return Unit.INSTANCE;
    }

    public DialogFlagContent(TransactionCardInputFragment transactionCardInputFragment) {
        super(2);
        fragment = transactionCardInputFragment;
    }
}
