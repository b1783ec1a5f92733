/*
 * Runs the action for a press on a dialog button or list entry on one of six screens, chosen by
 * kind: opening batch settlement, deleting the selected catalog item, going to login, removing the
 * selected cart line, committing the chosen taxes, or starting the firmware readiness check. The
 * branch casts target to its screen type, so kind and target must be paired when the handler is
 * built, or the cast throws ClassCastException. Kinds 0 to 4 each have a branch. Any other value,
 * negative or larger, falls to the firmware branch. The which argument is never read, so the same
 * action runs whichever button or entry this listener is attached to.
 */
package app.currentbatch;

import android.content.DialogInterface;
import android.content.Intent;

import com.valvonix.swipesimple.core.net.api.swipesimple.v4.item.Item;
import com.valvonix.swipesimple.ui.batch_settlement_processing.BatchSettlementProcessingActivity;
import com.valvonix.swipesimple.ui.current_batch.list.CurrentBatchListFragment;
import com.valvonix.swipesimple.ui.item_catalog.form.item.ItemFormActivity;
import com.valvonix.swipesimple.ui.item_catalog.form.item.ItemFormViewModel;
import com.valvonix.swipesimple.ui.main.MainActivity;
import com.valvonix.swipesimple.ui.main.MainViewModel;
import com.valvonix.swipesimple.ui.new_charge.cart.edit_item.NewChargeCartEditItemActivity;
import com.valvonix.swipesimple.ui.new_charge.cart.edit_item.NewChargeCartEditItemViewModel;
import com.valvonix.swipesimple.ui.new_charge.item_level_taxes.NewChargeItemTaxSelectionViewModel;
import com.valvonix.swipesimple.ui.settings.device_management.firmware_update.FirmwareUpdateViewModel;

import app.cart.Cart;
import app.cart2.CartItem;
import app.itemform.DeleteItemAction;
import app.newcharge.ModifierSelectionController;
import app.newcharge2.TaxChoice;
import app.ui.taxes.TaxSelectionDialogFragment;
import firmwareupdate.FirmwareUpdateDialog;
import firmwareupdate.UpdateReadinessChecker;
import newcharge.quickitem.listeners.ConsumerAdapter;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

import java.util.List;
import androidx.fragment.app.Fragment;
import io.reactivex.Scheduler;
import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.internal.functions.Functions;
import io.reactivex.internal.observers.ConsumerSingleObserver;
import io.reactivex.internal.operators.single.SingleObserveOn;
import io.reactivex.schedulers.Schedulers;
import kotlin.collections.CollectionsKt;

public final class DialogClickHandler implements DialogInterface.OnClickListener {
    /**
     * Picks the branch in onClick. 0 to 4 have their own case and every other value takes the
     * default firmware branch.
     */
    public final int kind;
    /**
     * Screen object the chosen branch acts on. Its runtime type must match that branch's cast.
     */
    public final Object target;

    /**
     * Nothing here checks that kind matches target's type, so a mismatch only shows up when the
     * button is pressed.
     */
    public DialogClickHandler(int kind, Object obj) {
        this.kind = kind;
        this.target = obj;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int which) {
        int kind = this.kind;
        Object obj = this.target;
        switch (kind) {
            case 0:
                Fragment fragment = (CurrentBatchListFragment) obj;
                // A null target gets through the cast but fails here, before any navigation
                // starts.
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                // The fragment's host activity is the Intent's source context, and the fragment
                // itself starts the settlement screen.
                fragment.startActivity(new Intent(fragment.getActivity(), BatchSettlementProcessingActivity.class));
                return;
            case 1:
                ItemFormActivity itemFormActivity = (ItemFormActivity) obj;
                int itemFormUnset = ItemFormActivity.UNSET_VALUE;
                Intrinsics.checkNotNullParameter(itemFormActivity, "this$0");
                ItemFormViewModel itemFormViewModel = itemFormActivity.viewModel;
                // If no item is selected, the press is ignored. If the view model was never set,
                // UninitializedPropertyAccessException is thrown instead.
                if (itemFormViewModel != null) {
                    Item item = itemFormViewModel.selectedItem;
                    if (item != null) {
                        // The delete work is a DeleteItemAction built from the view model and the
                        // selected item, and it is handed to addDisposable.
                        itemFormViewModel.addDisposable(new DeleteItemAction(itemFormViewModel, item));
                        return;
                    }
                    return;
                }
                Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                throw null;
            case 2:
                MainActivity mainActivity = (MainActivity) obj;
                Intrinsics.checkNotNullParameter(mainActivity, "this$0");
                MainViewModel mainViewModel = mainActivity.viewModel;
                if (mainViewModel != null) {
                    // Navigation goes through the view model's appNavigator. This branch does not
                    // finish the activity.
                    mainViewModel.appNavigator.navigateToLogin();
                    return;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                    throw null;
                }
            case 3:
                NewChargeCartEditItemActivity newChargeCartEditItemActivity = (NewChargeCartEditItemActivity) obj;
                Intrinsics.checkNotNullParameter(newChargeCartEditItemActivity, "this$0");
                NewChargeCartEditItemViewModel newChargeCartEditItemViewModel = newChargeCartEditItemActivity.viewModel;
                if (newChargeCartEditItemViewModel != null) {
                    int selectedIndex = newChargeCartEditItemViewModel.selectedItemIndex.get();
                    Cart cart = newChargeCartEditItemViewModel.shoppingCart;
                    List<CartItem> list = cart.items.get();
                    // The size check guards the index. With three items, index 2 removes the third
                    // line, and index 3 or higher changes nothing.
                    if (list.size() > selectedIndex) {
                        // minus builds a new list without the first element equal to the selected
                        // one, so when equal items repeat, the earliest match goes.
                        // notifyListeners runs only after the new list is set.
                        cart.setItems(CollectionsKt.minus(list, list.get(selectedIndex)));
                        cart.notifyListeners();
                    }
                    // reloadEvent fires even when nothing was removed. setValue delivers at once,
                    // on the main thread where dialog clicks run.
                    newChargeCartEditItemViewModel.reloadEvent.setValue(Unit.INSTANCE);
                    return;
                }
                Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                throw null;
            case 4:
                TaxSelectionDialogFragment taxSelectionDialogFragment = (TaxSelectionDialogFragment) obj;
                int taxSelectionArg = TaxSelectionDialogFragment.DEFAULT_ARG;
                Intrinsics.checkNotNullParameter(taxSelectionDialogFragment, "this$0");
                NewChargeItemTaxSelectionViewModel newChargeItemTaxSelectionViewModel = taxSelectionDialogFragment.viewModel;
                if (newChargeItemTaxSelectionViewModel != null) {
                    TaxChoice taxChoice = newChargeItemTaxSelectionViewModel.selectedTaxes.getValue();
                    // With no tax choice the press does nothing. Otherwise the choice is committed
                    // through itemCartPrepCoordinator, whose getClass() call only dereferences it
                    // first.
                    if (taxChoice != null) {
                        ModifierSelectionController modifierSelectionController = newChargeItemTaxSelectionViewModel.itemCartPrepCoordinator;
                        modifierSelectionController.getClass();
                        modifierSelectionController.commitToCart(taxChoice);
                        return;
                    }
                    return;
                }
                Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                throw null;
            default:
                FirmwareUpdateDialog firmwareUpdateDialog = (FirmwareUpdateDialog) obj;
                Intrinsics.checkNotNullParameter(firmwareUpdateDialog, "this$0");
                FirmwareUpdateViewModel firmwareUpdateViewModel = firmwareUpdateDialog.viewModel;
                if (firmwareUpdateViewModel != null) {
                    // first(FALSE) turns the stream into a Single of its first item, or false if
                    // the stream completes empty. The subscription work runs on the io scheduler.
                    Single batteryStatus = FirmwareUpdateViewModel.createBatteryStatusStream(firmwareUpdateViewModel).first(Boolean.FALSE).subscribeOn(Schedulers.io());
                    Scheduler mainThread = AndroidSchedulers.mainThread();
                    // The result is delivered on the main thread, so the readiness check runs
                    // there.
                    Single observedStatus = new SingleObserveOn<>(batteryStatus, mainThread);
                    // ON_ERROR_MISSING sends any error to RxJavaPlugins.onError, wrapped as
                    // OnErrorNotImplementedException, instead of to this screen.
                    Consumer onError = Functions.ON_ERROR_MISSING;
                    // The success value goes through a ConsumerAdapter built with 10 to an
                    // UpdateReadinessChecker that holds the view model.
                    ConsumerSingleObserver observer = new ConsumerSingleObserver<>(new ConsumerAdapter(10, new UpdateReadinessChecker(firmwareUpdateViewModel)), onError);
                    observedStatus.subscribe(observer);
                    // The observer is itself a Disposable, so adding it to the view model's
                    // disposables lets that container cancel the pending check.
                    firmwareUpdateViewModel.disposables.add(observer);
                    return;
                }
                Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                throw null;
        }
    }
}
