/*
 * Routes clicks from many screens through one View.OnClickListener class: type chooses one of
 * eighteen branches and target is the object that branch acts on, cast to the class it expects.
 * Most branches reach into the target's viewModel and call a method, emit on a signal, set an
 * event value or start a flow passed to addDisposable. A few act directly on a snackbar, an
 * activity or a fragment. A target of the wrong class for its type throws ClassCastException when
 * clicked.
 */
package app.ui.common;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;

import app.currentbatch.ViewActionRunnable;
import app.login.flow.ChoiceDialogListener;
import app.login.flow.DemoLoginFlow;
import app.navdrawer.DrawerItem;
import app.newcharge.DialogShowListener;
import app.newcharge.NewChargeManager;
import app.transaction.summary.BatchProblemDialog;
import app.ui.printer.EmptyUnitFunction;
import app.ui.printer.PrinterDetailErrorHandler;
import app.viewmodel.ErrorInfo;
import listeners.DialogClickListener;
import newcharge.quickitem.listeners.FunctionAdapter;

import com.valvonix.sdk.printing.core.Printer;
import com.valvonix.swipesimple.R;
import com.valvonix.swipesimple.ui.custom_web_view.CustomWebViewActivity;
import com.valvonix.swipesimple.ui.item_catalog.form.item.CategoryOptionsLoader;
import com.valvonix.swipesimple.ui.item_catalog.form.item.ItemFormActivity;
import com.valvonix.swipesimple.ui.item_catalog.form.item.ItemFormViewModel;
import com.valvonix.swipesimple.ui.login.LoginActivity;
import com.valvonix.swipesimple.ui.login.LoginViewModel;
import com.valvonix.swipesimple.ui.new_charge.cart.NewChargeCartFragment;
import com.valvonix.swipesimple.ui.new_charge.cart.NewChargeCartViewModel;
import com.valvonix.swipesimple.ui.new_charge.cart.edit_item.NewChargeCartEditItemActivity;
import com.valvonix.swipesimple.ui.new_charge.cart.edit_item.NewChargeCartEditItemViewModel;
import com.valvonix.swipesimple.ui.new_charge.quick_item_dialog.NewChargeQuickItemDialogActivity;
import com.valvonix.swipesimple.ui.new_charge.quick_item_dialog.NewChargeQuickItemDialogViewModel;
import com.valvonix.swipesimple.ui.receipt_dialog.ReceiptDialogFragment;
import com.valvonix.swipesimple.ui.settings.device_management.printer_detail.OpenCashDrawerHandler;
import com.valvonix.swipesimple.ui.settings.device_management.printer_detail.PrinterDetailFragment;
import com.valvonix.swipesimple.ui.settings.device_management.printer_detail.PrinterDetailViewModel;
import com.valvonix.swipesimple.ui.settings.support_info.ElsaLioErrorDialogViewModel;
import com.valvonix.swipesimple.ui.transaction.TransactionActivity;
import com.valvonix.swipesimple.ui.transaction.TransactionViewModel;
import com.valvonix.swipesimple.ui.transaction.card_input.TransactionCardInputFragment;
import com.valvonix.swipesimple.ui.transaction.cash_amount.TransactionCashAmountFragment;
import com.valvonix.swipesimple.ui.transaction.cash_amount.TransactionCashAmountViewModel;
import com.valvonix.swipesimple.ui.transaction.cash_summary.TransactionCashSummaryFragment;
import com.valvonix.swipesimple.ui.transaction.cash_summary.TransactionCashSummaryViewModel;
import com.valvonix.swipesimple.ui.transaction.cash_tip.TransactionCashTipFragment;
import com.valvonix.swipesimple.ui.transaction.cash_tip.TransactionCashTipViewModel;
import com.valvonix.swipesimple.ui.transaction.keyed_entry.TransactionKeyedEntryActivity;
import com.valvonix.swipesimple.ui.transaction.signature.TransactionSignatureFragment;
import com.valvonix.swipesimple.ui.transaction.signature.TransactionSignatureViewModel;
import com.valvonix.swipesimple.ui.transaction.summary.BatchProblemViewModel;
import com.valvonix.swipesimple.ui.transaction.summary.TransactionSummaryFragment;
import com.valvonix.swipesimple.ui.transaction.summary.TransactionSummaryViewModel;
import com.valvonix.swipesimple.ui.transaction.tip.TransactionTipFragment;
import com.valvonix.swipesimple.ui.transaction.tip.TransactionTipViewModel;
import com.google.android.material.snackbar.BaseTransientBottomBar;
import com.google.android.material.snackbar.Snackbar;

import elsalio.ElsaLioErrorDialogFragment;

import java.util.ArrayList;
import io.reactivex.Completable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import kotlin.Unit;

/**
 * View click listener that runs one of several actions on its target,
 * chosen by the type given at construction.
 */
public final class ViewClickListener implements View.OnClickListener {
    /**
     * Case labels run from 0 to 16; 17 or any other unlisted value falls to the tip branch in
     * default.
     */
    public final int type;
    public final Object target;

    public ViewClickListener(int type, Object target) {
        this.type = type;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch (type) {
            case 0: {
                // Dismisses the Snackbar given as target.
                BaseTransientBottomBar bar = (Snackbar) target;
                bar.dismiss();
                return;
            }
            case 1: {
                Activity activity = (CustomWebViewActivity) target;
                activity.finish();
                return;
            }
            case 2: {
                ItemFormActivity activity = (ItemFormActivity) target;
                ItemFormViewModel model = activity.viewModel;
                // The category loader is passed to the model's addDisposable, the same pattern
                // case 3 uses for the demo login flow.
                model.addDisposable(new CategoryOptionsLoader(model));
                return;
            }
            case 3: {
                LoginActivity activity = (LoginActivity) target;
                LoginViewModel model = activity.viewModel;
                model.addDisposable(new DemoLoginFlow(model));
                return;
            }
            case 4: {
                NewChargeCartFragment fragment = (NewChargeCartFragment) target;
                NewChargeCartViewModel model = fragment.viewModel;
                // Emits a single Unit on the manager's cartActionSignal; the cart action itself is
                // done by whatever subscribes to that signal.
                NewChargeManager manager = model.newChargeManager;
                Unit unit = Unit.INSTANCE;
                manager.cartActionSignal.onNext(unit);
                return;
            }
            case 5: {
                NewChargeCartEditItemActivity activity = (NewChargeCartEditItemActivity) target;
                NewChargeCartEditItemViewModel model = activity.viewModel;
                ArrayList discounts = model.discounts;
                // Builds a choice dialog over the item's discounts: tapping a label goes to
                // ChoiceDialogListener with the same list, Remove goes to DialogClickListener type
                // 6, and Cancel has no listener so it only closes the dialog.
                AlertDialog dialog = new AlertDialog.Builder(activity).setTitle(R.string.lbl_change_discount)
                        .setItems((CharSequence[]) activity.buildDiscountLabels(discounts), new ChoiceDialogListener(discounts, 1, activity))
                        .setPositiveButton(R.string.remove, new DialogClickListener(6, activity))
                        .setNegativeButton(R.string.lbl_cancel, null).create();
                // The show listener is attached before show so it runs when the dialog first
                // appears.
                dialog.setOnShowListener(new DialogShowListener(dialog, activity));
                dialog.show();
                return;
            }
            case 6: {
                NewChargeQuickItemDialogActivity activity = (NewChargeQuickItemDialogActivity) target;
                NewChargeQuickItemDialogViewModel model = activity.viewModel;
                // Only a positive amount proceeds; at zero or below the click is ignored and the
                // dialog stays open. Otherwise the manager is signalled first and closeEvent fires
                // after it.
                if (model.enteredAmount.get() > 0) {
                    NewChargeManager manager = model.newChargeManager;
                    Unit unit = Unit.INSTANCE;
                    manager.actionSignal.onNext(unit);
                    model.closeEvent.setValue(Unit.INSTANCE);
                }
                return;
            }
            case 7: {
                PrinterDetailFragment fragment = (PrinterDetailFragment) target;
                PrinterDetailViewModel model = fragment.viewModel;
                Printer printer = model.printerRef.get();
                if (printer != null) {
                    Application application = model.getApp();
                    // The drawer command runs on the io scheduler and its outcome is delivered on
                    // the Android main thread.
                    Completable task = model.printingService.printService.openCashDrawer(application, printer).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
                    OpenCashDrawerHandler handler = new OpenCashDrawerHandler(model);
                    // OpenCashDrawerHandler runs when the task is subscribed and
                    // ViewActionRunnable type 3 runs once it completes, fails or is disposed;
                    // completion goes to EmptyUnitFunction and errors go to
                    // PrinterDetailErrorHandler.
                    model.subscribeTo(task.doOnSubscribe(new FunctionAdapter(15, handler)).doFinally(new ViewActionRunnable(model, 3)),
                            EmptyUnitFunction.INSTANCE, new PrinterDetailErrorHandler(model));
                } else {
                    // With no printer set nothing is sent to a device; instead an ErrorInfo
                    // wrapping a NoPrinterException is posted to dialogEvent.
                    String string = model.getApp().getString(R.string.error_unknown);
                    Throwable error = new PrinterDetailViewModel.NoPrinterException(string);
                    String message;
                    // Uses the exception's message when it has one and falls back to the
                    // error_unknown text if getMessage returns null.
                    model.dialogEvent.setValue(new ErrorInfo((message = error.getMessage()) != null ? message : string, error));
                }
                return;
            }
            case 8: {
                ElsaLioErrorDialogFragment fragment = (ElsaLioErrorDialogFragment) target;
                ElsaLioErrorDialogViewModel model = fragment.viewModel;
                DrawerItem item = DrawerItem.SETTINGS;
                // Selects the settings entry in the navigation drawer first, then closes this
                // dialog through closeEvent.
                model.navDrawerManager.onItemSelected(item);
                model.closeEvent.setValue(null);
                return;
            }
            case 9: {
                TransactionActivity activity = (TransactionActivity) target;
                TransactionViewModel model = activity.viewModel;
                model.onBackPressed();
                return;
            }
            case 10: {
                Fragment fragment = (TransactionCardInputFragment) target;
                // Opens keyed card entry as a separate activity started from the fragment's
                // context.
                fragment.startActivity(new Intent(fragment.getContext(), TransactionKeyedEntryActivity.class));
                return;
            }
            case 11: {
                TransactionCashAmountFragment fragment = (TransactionCashAmountFragment) target;
                TransactionCashAmountViewModel model = fragment.viewModel;
                // Submits the amount held in optionFourAmount as the cash tender.
                model.submitCashTender(model.optionFourAmount.get());
                return;
            }
            case 12: {
                TransactionCashSummaryFragment fragment = (TransactionCashSummaryFragment) target;
                TransactionCashSummaryViewModel model = fragment.viewModel;
                String transactionId = model.cashTransactionId.get().value;
                // When the stored id's value is null, openReceipt is left untouched and the click
                // does nothing.
                if (transactionId != null) {
                    model.openReceipt.setValue(transactionId);
                }
                return;
            }
            case 13: {
                TransactionCashTipFragment fragment = (TransactionCashTipFragment) target;
                TransactionCashTipViewModel model = fragment.viewModel;
                // Uses the tip counter's current value as the cash tip.
                model.setCashTipAmount(model.tipCounter.get());
                return;
            }
            case 14: {
                TransactionSignatureFragment fragment = (TransactionSignatureFragment) target;
                TransactionSignatureViewModel model = fragment.viewModel;
                // Posts a null value to submitEvent; the event firing is the signal, not its
                // value.
                model.submitEvent.setValue(null);
                return;
            }
            case 15: {
                BatchProblemDialog dialog = (BatchProblemDialog) target;
                BatchProblemViewModel model = dialog.viewModel;
                // Calls onComplete on the coordinator's checkDisposable from the batch problem
                // dialog's button.
                model.batchProblemCheckCoordinator.checkDisposable.onComplete();
                return;
            }
            case 16: {
                TransactionSummaryFragment fragment = (TransactionSummaryFragment) target;
                TransactionSummaryViewModel model = fragment.viewModel;
                String transactionId = model.transactionId.get();
                // Nothing happens until a transaction id is known; with one, a receipt dialog is
                // shown carrying the id under "valvonix.transaction.id".
                if (transactionId != null) {
                    ReceiptDialogFragment receiptDialog = new ReceiptDialogFragment();
                    Bundle bundle = new Bundle();
                    bundle.putString("valvonix.transaction.id", transactionId);
                    receiptDialog.setArguments(bundle);
                    // Shown through the parent fragment manager rather than this fragment's child
                    // manager.
                    receiptDialog.show(fragment.getParentFragmentManager(), receiptDialog.getTag());
                }
                return;
            }
            // Reached for type 17 and every other value without its own case.
            default: {
                TransactionTipFragment fragment = (TransactionTipFragment) target;
                TransactionTipViewModel model = fragment.viewModel;
                // Submits whichever tip is currently selected.
                model.submitTip(model.selectedTip.get());
                return;
            }
        }
    }
}
