/*
 * Routes a click on one of thirteen kinds of dialog to a single action on the screen that showed
 * it. The constructor stores an int type and a screen-side object, and onClick switches on type,
 * casts target to the matching activity, fragment, dialog or binding, and acts on it or on its
 * view model. Most branches make one call on a view model, while the customer and tax-rate delete
 * branches build RxJava chains that run on the io scheduler and report back on the main thread.
 * Case 0 and the default branch repeat DialogDismissListener's two branches, so clicking those
 * dialogs and dismissing them end the same way.
 */
package listeners;

import android.app.Application;
import android.content.DialogInterface;

import app.binding.TransactionHistoryBaseBinding;
import app.cart.Cart;
import app.newcharge.ItemTaxRateConfig;
import app.newcharge.ModifierSelectionController;
import taxrate.DismissTaxRateAction;
import app.settings.FunctionAdapter;
import app.taxrate2.ApiDispatcher;
import app.transaction.TransactionController;
import app.ui.modifiers.NewChargeItemModifierSelectionDialog;
import app.ui.taxes.TaxSelectionDialogFragment;
import app.viewmodel.CallbackFunction;

import com.valvonix.sdk.core.Transaction;
import com.valvonix.swipesimple.core.net.api.swipesimple.v4.customer.Customer;
import com.valvonix.swipesimple.core.net.api.swipesimple.v4.tax_rate.TaxRateApiModel;
import com.valvonix.swipesimple.ui.batch_settlement_processing.BatchSettlementProcessingActivity;
import com.valvonix.swipesimple.ui.customer_detail.CloseEventAction;
import com.valvonix.swipesimple.ui.customer_detail.CustomerDetailActivity;
import com.valvonix.swipesimple.ui.customer_detail.CustomerDetailViewModel;
import com.valvonix.swipesimple.ui.customer_detail.DeleteFailureAction;
import com.valvonix.swipesimple.ui.customer_detail.ResetStateAction;
import com.valvonix.swipesimple.ui.login.LoginActivity;
import com.valvonix.swipesimple.ui.login.LoginViewModel;
import com.valvonix.swipesimple.ui.main.MainActivity;
import com.valvonix.swipesimple.ui.main.MainViewModel;
import com.valvonix.swipesimple.ui.new_charge.NewChargeFragment;
import com.valvonix.swipesimple.ui.new_charge.NewChargeViewModel;
import com.valvonix.swipesimple.ui.new_charge.cart.NewChargeCartFragment;
import com.valvonix.swipesimple.ui.new_charge.cart.NewChargeCartViewModel;
import com.valvonix.swipesimple.ui.new_charge.cart.edit_item.NewChargeCartEditItemActivity;
import com.valvonix.swipesimple.ui.new_charge.cart.edit_item.NewChargeCartEditItemViewModel;
import com.valvonix.swipesimple.ui.new_charge.item_level_taxes.NewChargeItemTaxSelectionViewModel;
import com.valvonix.swipesimple.ui.new_charge.item_modifier_group.NewChargeItemModifierSelectionDialogViewModel;
import com.valvonix.swipesimple.ui.settings.device_management.firmware_update.FirmwareUpdateViewModel;
import com.valvonix.swipesimple.ui.settings.sales_tax.modify.DeleteErrorHandler;
import com.valvonix.swipesimple.ui.settings.sales_tax.modify.DeleteStartHandler;
import com.valvonix.swipesimple.ui.settings.sales_tax.modify.ModifyTaxRateActivity;
import com.valvonix.swipesimple.ui.settings.sales_tax.modify.ModifyTaxRateViewModel;
import com.valvonix.swipesimple.ui.transaction.signature.TransactionSignatureFragment;
import com.valvonix.swipesimple.ui.transaction.signature.TransactionSignatureViewModel;

import alrilia.CustomerRepository;
import alrilia.ViewActionRunnable;
import alrilia.ValidateSuccessFunction;

import firmwareupdate.FirmwareUpdateDialog;

import io.reactivex.Completable;

import kotlin.Unit;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;

import io.reactivex.internal.operators.completable.CompletableFromSingle;

import io.reactivex.internal.operators.single.SingleFlatMapCompletable;

import io.reactivex.schedulers.Schedulers;

/**
 * Each instance serves one dialog: type and target are final, so a given listener always runs the
 * same branch.
 */
public final class DialogClickListener implements DialogInterface.OnClickListener {
    /**
     * Cases 0 through 11 are explicit, and any other value, negatives included, falls to the
     * default branch that re-enables the void and refund buttons.
     */
    public final int type;
    /**
     * Must be the exact type that the chosen case casts to, or onClick throws ClassCastException;
     * a null target gets past the cast but throws at the named null check that follows.
     */
    public final Object target;

    public DialogClickListener(int type, Object target) {
        this.type = type;
        this.target = target;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int which) {
        int index = this.type;
        Object obj = this.target;
        // Both start null so that the two delete cases go ahead only when the screen's state
        // actually holds a loaded record.
        TaxRateApiModel taxRateApiModel = null;
        Customer customer = null;
        switch (index) {
            case 0:
                BatchSettlementProcessingActivity batchActivity = (BatchSettlementProcessingActivity) obj;
                int batchInitialState = BatchSettlementProcessingActivity.INITIAL_STATE;
                Intrinsics.checkNotNullParameter(batchActivity, "this$0");
                batchActivity.finish();
                return;
            case 1:
                CustomerDetailActivity customerDetailActivity = (CustomerDetailActivity) obj;
                int customerDetailIndex = CustomerDetailActivity.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(customerDetailActivity, "this$0");
                CustomerDetailViewModel customerDetailViewModel = customerDetailActivity.viewModel;
                // A view model that has not been assigned yet raises Kotlin's
                // uninitialized-property exception; the throw after it is never reached but ends
                // the path for Java's flow rules.
                if (customerDetailViewModel == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                    throw null;
                }
                CustomerDetailViewModel.ViewState customerState = customerDetailViewModel.state;
                // Only a LoadedState carries a customer; for any other state customer stays null
                // and the click does nothing.
                CustomerDetailViewModel.ViewState.LoadedState loadedState = customerState instanceof CustomerDetailViewModel.ViewState.LoadedState ? (CustomerDetailViewModel.ViewState.LoadedState) customerState : null;
                if (loadedState != null) {
                    customer = loadedState.customer;
                }
                if (customer != null) {
                    CustomerRepository customerRepository = customerDetailViewModel.customerService;
                    customerRepository.getClass();
                    // The delete Single is flat-mapped into a Completable through
                    // ValidateSuccessFunction. Only when that completes does ViewActionRunnable
                    // type 0 remove the stored last-known-customer key, so a failed delete leaves
                    // the key in place; the work runs on io and results arrive on the Android main
                    // thread.
                    Completable completable = new SingleFlatMapCompletable<>(customerRepository.getCustomerApi().deleteCustomer(customer.getId()), new CallbackFunction(10, ValidateSuccessFunction.INSTANCE)).doOnComplete(new ViewActionRunnable(0, customerRepository)).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
                    ResetStateAction resetStateAction = new ResetStateAction(customerDetailViewModel);
                    // ResetStateAction is hooked to subscription, and CloseEventAction and
                    // DeleteFailureAction are passed to subscribeTo alongside the chain, the
                    // latter given the customer being deleted.
                    customerDetailViewModel.subscribeTo(completable.doOnSubscribe(new ApiDispatcher(15, resetStateAction)), new CloseEventAction(customerDetailViewModel), new DeleteFailureAction(customerDetailViewModel, customer));
                    return;
                }
                return;
            case 2:
                // Login screen: the click asks the view model to dismiss. As in every view-model
                // case below, an unset viewModel throws instead of being skipped.
                LoginActivity loginActivity = (LoginActivity) obj;
                Intrinsics.checkNotNullParameter(loginActivity, "this$0");
                LoginViewModel loginViewModel = loginActivity.viewModel;
                if (loginViewModel != null) {
                    loginViewModel.triggerDismiss();
                    return;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                    throw null;
                }
            case 3:
                // Main screen: the click sends the app to login through the view model's
                // navigator.
                MainActivity mainActivity = (MainActivity) obj;
                Intrinsics.checkNotNullParameter(mainActivity, "this$0");
                MainViewModel mainViewModel = mainActivity.viewModel;
                if (mainViewModel != null) {
                    mainViewModel.appNavigator.navigateToLogin();
                    return;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                    throw null;
                }
            case 4:
                // New charge screen: the click empties the cart held by the new-charge manager.
                NewChargeFragment newChargeFragment = (NewChargeFragment) obj;
                Intrinsics.checkNotNullParameter(newChargeFragment, "this$0");
                NewChargeViewModel newChargeViewModel = newChargeFragment.viewModel;
                if (newChargeViewModel != null) {
                    newChargeViewModel.newChargeManager.clearCart();
                    return;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                    throw null;
                }
            case 5:
                NewChargeCartFragment newChargeCartFragment = (NewChargeCartFragment) obj;
                Intrinsics.checkNotNullParameter(newChargeCartFragment, "this$0");
                NewChargeCartViewModel newChargeCartViewModel = newChargeCartFragment.viewModel;
                if (newChargeCartViewModel != null) {
                    // The surcharge is cleared first and listeners are told afterwards, so they
                    // observe the cart already without a surcharge; without notifyListeners,
                    // observers would keep showing the old value.
                    Cart cart = newChargeCartViewModel.shoppingCart;
                    cart.surcharge.set(null);
                    cart.notifyListeners();
                    return;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                    throw null;
                }
            case 6:
                // Edit-item screen: the click calls applyDiscount on the view model with null.
                NewChargeCartEditItemActivity editItemActivity = (NewChargeCartEditItemActivity) obj;
                int editItemIndex = NewChargeCartEditItemActivity.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(editItemActivity, "this$0");
                NewChargeCartEditItemViewModel newChargeCartEditItemViewModel = editItemActivity.viewModel;
                if (newChargeCartEditItemViewModel != null) {
                    newChargeCartEditItemViewModel.applyDiscount(null);
                    return;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                    throw null;
                }
            case 7:
                // Item tax selection dialog: the click resets the view model's cart-preparation
                // coordinator.
                TaxSelectionDialogFragment taxSelectionDialog = (TaxSelectionDialogFragment) obj;
                int taxSelectionArg = TaxSelectionDialogFragment.DEFAULT_ARG;
                Intrinsics.checkNotNullParameter(taxSelectionDialog, "this$0");
                NewChargeItemTaxSelectionViewModel newChargeItemTaxSelectionViewModel = taxSelectionDialog.viewModel;
                if (newChargeItemTaxSelectionViewModel != null) {
                    newChargeItemTaxSelectionViewModel.itemCartPrepCoordinator.reset();
                    return;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                    throw null;
                }
            case 8:
                NewChargeItemModifierSelectionDialog modifierSelectionDialog = (NewChargeItemModifierSelectionDialog) obj;
                int modifierDialogIndex = NewChargeItemModifierSelectionDialog.ZERO_INDEX;
                Intrinsics.checkNotNullParameter(modifierSelectionDialog, "this$0");
                NewChargeItemModifierSelectionDialogViewModel newChargeItemModifierSelectionDialogViewModel = modifierSelectionDialog.viewModel;
                if (newChargeItemModifierSelectionDialogViewModel != null) {
                    // Modifier prompt: the picked modifiers are added to those already applied,
                    // then the coordinator advances its prompt-group index by one.
                    ArrayList itemModifiers = newChargeItemModifierSelectionDialogViewModel.selectedModifiers;
                    ModifierSelectionController modifierSelectionController = newChargeItemModifierSelectionDialogViewModel.itemCartPrepCoordinator;
                    // Dereferences the coordinator so that a null field fails with
                    // NullPointerException here, before any modifiers are added.
                    modifierSelectionController.getClass();
                    Intrinsics.checkNotNullParameter(itemModifiers, "itemModifiers");
                    modifierSelectionController.appliedModifiers.addAll(itemModifiers);
                    int nextIndex = modifierSelectionController.itemIndex + 1;
                    modifierSelectionController.itemIndex = nextIndex;
                    // With three prompt groups and itemIndex 1, nextIndex 2 is below 3, so the
                    // next prompt shows. From itemIndex 2, nextIndex 3 ends the prompts and the
                    // branch moves on to taxes or the cart.
                    if (nextIndex < modifierSelectionController.promptGroups.size()) {
                        modifierSelectionController.showNextPrompt();
                        return;
                    } else if (modifierSelectionController.itemTaxRateConfig instanceof ItemTaxRateConfig.Prompt) {
                        modifierSelectionController.taxPromptEvents.onNext(Unit.INSTANCE);
                        return;
                    } else {
                        modifierSelectionController.commitToCart(null);
                        return;
                    }
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                    throw null;
                }
            case 9:
                // Firmware update dialog: the click calls onComplete on the coordinator's
                // disposables field.
                FirmwareUpdateDialog firmwareUpdateDialog = (FirmwareUpdateDialog) obj;
                int firmwareInitialCode = FirmwareUpdateDialog.$stable;
                Intrinsics.checkNotNullParameter(firmwareUpdateDialog, "this$0");
                FirmwareUpdateViewModel firmwareUpdateViewModel = firmwareUpdateDialog.viewModel;
                if (firmwareUpdateViewModel != null) {
                    firmwareUpdateViewModel.firmwareUpdateCoordinator.disposables.onComplete();
                    return;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                    throw null;
                }
            case 10:
                ModifyTaxRateActivity modifyTaxRateActivity = (ModifyTaxRateActivity) obj;
                int modifyTaxRateIndex = ModifyTaxRateActivity.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(modifyTaxRateActivity, "this$0");
                ModifyTaxRateViewModel modifyTaxRateViewModel = modifyTaxRateActivity.viewModel;
                if (modifyTaxRateViewModel == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                    throw null;
                }
                ModifyTaxRateViewModel.LoadState loadState = modifyTaxRateViewModel.state;
                // As with the customer delete, only a Loaded state supplies the tax rate;
                // otherwise the click is ignored.
                ModifyTaxRateViewModel.LoadState.Loaded loaded = loadState instanceof ModifyTaxRateViewModel.LoadState.Loaded ? (ModifyTaxRateViewModel.LoadState.Loaded) loadState : null;
                if (loaded != null) {
                    taxRateApiModel = loaded.taxRate;
                }
                if (taxRateApiModel != null) {
                    // The item list is fetched only after the tax-rate delete completes, and
                    // CompletableFromSingle keeps only that fetch's success or failure, so a
                    // failed fetch fails the chain just as a failed delete does. Work runs on io
                    // and results on the main thread, with DeleteStartHandler run on subscription,
                    // and DismissTaxRateAction and DeleteErrorHandler, the latter given the tax
                    // rate, passed to subscribeTo.
                    modifyTaxRateViewModel.subscribeTo(modifyTaxRateViewModel.taxRateService.deleteTaxRate(taxRateApiModel).andThen(new CompletableFromSingle<>(modifyTaxRateViewModel.itemService.getItems())).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).doOnSubscribe(new FunctionAdapter(11, new DeleteStartHandler(modifyTaxRateViewModel))), new DismissTaxRateAction(modifyTaxRateViewModel), new DeleteErrorHandler(modifyTaxRateViewModel, taxRateApiModel));
                    return;
                }
                return;
            case 11:
                TransactionSignatureFragment signatureFragment = (TransactionSignatureFragment) obj;
                Intrinsics.checkNotNullParameter(signatureFragment, "this$0");
                TransactionSignatureViewModel transactionSignatureViewModel = signatureFragment.viewModel;
                if (transactionSignatureViewModel != null) {
                    // Signature screen: the application context and a null signature go to the
                    // active transaction's attachSignature; with no active transaction the click
                    // does nothing.
                    Application application = transactionSignatureViewModel.getApplication();
                    TransactionController transactionController = transactionSignatureViewModel.transactionManager;
                    transactionController.getClass();
                    Transaction transaction = transactionController.activeTransaction;
                    if (transaction != null) {
                        transaction.attachSignature(application, null);
                        return;
                    }
                    return;
                }
                Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                throw null;
            default:
                // Transaction history: the target is a view binding rather than a screen, so there
                // is no view-model check, and the null-check name refers to the enclosing binding.
                TransactionHistoryBaseBinding binding = (TransactionHistoryBaseBinding) obj;
                Intrinsics.checkNotNullParameter(binding, "$this_with");
                binding.voidButton.setEnabled(true);
                binding.refundButton.setEnabled(true);
                return;
        }
    }
}
