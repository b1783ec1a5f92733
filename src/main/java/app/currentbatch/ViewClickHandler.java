/*
 * Turns a tap on a view into one of twenty screen actions across the batch list, item form, login,
 * quick item, firmware update, printer detail and transaction screens. Each branch reads its
 * target and then does one of these: posts or sets a LiveData event, starts an activity or dialog,
 * or calls into a controller or view model. Branches that read a viewModel field throw
 * UninitializedPropertyAccessException while that field is null, so the listener may only fire
 * after the screen has set it. The clicked view is never read.
 */
package app.currentbatch;

import android.app.AlertDialog;
import android.app.Application;
import android.content.Intent;
import android.view.View;

import androidx.lifecycle.MutableLiveData;

import com.valvonix.sdk.core.Transaction;
import com.valvonix.sdk.printing.core.Address;
import com.valvonix.sdk.printing.core.Amount;
import com.valvonix.sdk.printing.core.Card;
import com.valvonix.sdk.printing.core.FinalPrintableTransaction;
import com.valvonix.sdk.printing.core.Printer;
import com.valvonix.sdk.printing.core.ReceiptDetail;
import com.valvonix.sdk.printing.core.enums.AmountBreakdown;
import com.valvonix.sdk.printing.core.enums.CVM;
import com.valvonix.sdk.printing.core.enums.CardBrand;
import com.valvonix.sdk.printing.core.enums.CardInputMethod;
import com.valvonix.sdk.printing.core.enums.EntryMethod;
import com.valvonix.sdk.printing.core.enums.TextStyle;
import com.valvonix.sdk.printing.core.enums.TransactionMethod;
import com.valvonix.sdk.printing.core.enums.TransactionResult;
import com.valvonix.sdk.printing.core.enums.TransactionType;
import com.valvonix.swipesimple.R;
import com.valvonix.swipesimple.core.net.api.swipesimple.v4.transaction.TransactionInterface;
import com.valvonix.swipesimple.ui.current_batch.list.CurrentBatchListFragment;
import com.valvonix.swipesimple.ui.current_batch.list.CurrentBatchListViewModel;
import com.valvonix.swipesimple.ui.custom_web_view.CustomWebViewActivity;
import com.valvonix.swipesimple.ui.item_catalog.form.item.ItemFormActivity;
import com.valvonix.swipesimple.ui.login.LoginActivity;
import com.valvonix.swipesimple.ui.new_charge.quick_item_dialog.NewChargeQuickItemDialogActivity;
import com.valvonix.swipesimple.ui.new_charge.quick_item_dialog.NewChargeQuickItemDialogViewModel;
import com.valvonix.swipesimple.ui.settings.device_management.firmware_update.FirmwareUpdateProcessingActivity;
import com.valvonix.swipesimple.ui.settings.device_management.firmware_update.FirmwareUpdateProcessingViewModel;
import com.valvonix.swipesimple.ui.settings.device_management.printer_detail.PrintSampleHandler;
import com.valvonix.swipesimple.ui.settings.device_management.printer_detail.PrinterDetailFragment;
import com.valvonix.swipesimple.ui.settings.device_management.printer_detail.PrinterDetailViewModel;
import com.valvonix.swipesimple.ui.transaction.card_input.TransactionCardInputFragment;
import com.valvonix.swipesimple.ui.transaction.cash_amount.TransactionCashAmountFragment;
import com.valvonix.swipesimple.ui.transaction.cash_amount.TransactionCashAmountViewModel;
import com.valvonix.swipesimple.ui.transaction.cash_summary.TransactionCashSummaryFragment;
import com.valvonix.swipesimple.ui.transaction.cash_summary.TransactionCashSummaryViewModel;
import com.valvonix.swipesimple.ui.transaction.cash_tip.TransactionCashTipFragment;
import com.valvonix.swipesimple.ui.transaction.cash_tip.TransactionCashTipViewModel;
import com.valvonix.swipesimple.ui.transaction.deferred.TransactionDeferredFragment;
import com.valvonix.swipesimple.ui.transaction.deferred.TransactionDeferredViewModel;
import com.valvonix.swipesimple.ui.transaction.keyed_entry.TransactionKeyedEntryActivity;
import com.valvonix.swipesimple.ui.transaction.keyed_entry.TransactionKeyedEntryViewModel;
import com.valvonix.swipesimple.ui.transaction.sales_tax.TransactionSalesTaxFragment;
import com.valvonix.swipesimple.ui.transaction.sales_tax.TransactionSalesTaxViewModel;
import com.valvonix.swipesimple.ui.transaction.summary.BatchProblemViewModel;
import com.valvonix.swipesimple.ui.transaction.summary.TransactionSummaryFragment;
import com.valvonix.swipesimple.ui.transaction.summary.TransactionSummaryViewModel;
import com.valvonix.swipesimple.ui.transaction_list.detail.TransactionListDetailFragment;
import com.valvonix.swipesimple.ui.transaction_list.detail.TransactionListDetailViewModel;
import com.valvonix.swipesimple.ui.transaction_list.history_list.TransactionHistoryListFragment;

import app.settings.FunctionAdapter;
import app.transaction.TransactionController;
import app.transaction.TransactionState2;
import app.transaction.cashsummary.PendingTransactionTask;
import app.transaction.summary.BatchProblemDialog;
import app.transaction.summary.TransactionFetchSupplier;
import app.printing.PrintController;
import app.ui.printer.NoOpUnitFunction;
import app.ui.printer.PrinterDetailErrorReporter;
import app.ui.dialog2.GreenKeyDialogListener;
import app.login.flow.SecretTapDetector;
import app.login.flow.TapSide;
import app.viewmodel.ErrorInfo;
import categoryform.DialogClickListener;
import melsaren.PendingQuickItemViewHolder;
import elsalio.ElsaLioErrorDialogFragment;
import alrilia.ViewActionRunnable;
import kotlin.Pair;
import kotlin.jvm.internal.Intrinsics;

import java.util.Calendar;
import java.util.Date;
import java.util.List;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import kotlin.collections.CollectionsKt;

/**
 * One listener class serves many screens: kind picks the branch and target must be the type that
 * branch casts to, or the cast throws ClassCastException. A kind not listed does nothing.
 */
public final class ViewClickHandler implements View.OnClickListener {
    /**
     * Picks the branch. Values 0 to 19 each have one.
     */
    public final int kind;
    /**
     * Screen object or helper the chosen branch casts to and acts on.
     */
    public final Object target;

    /**
     * Both values are stored as given. A mismatch between kind and target only shows up on the
     * first click.
     */
    public ViewClickHandler(int kind, Object obj) {
        this.kind = kind;
        this.target = obj;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int kind = this.kind;
        Object obj = this.target;
        switch (kind) {
            case 0:
                CurrentBatchListFragment currentBatchListFragment = (CurrentBatchListFragment) obj;
                int batchListDefault = CurrentBatchListFragment.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(currentBatchListFragment, "this$0");
                CurrentBatchListViewModel currentBatchListViewModel = currentBatchListFragment.viewModel;
                if (currentBatchListViewModel != null) {
                    // The value carries no data, so null is enough and observers react to the
                    // change itself. setValue needs the main thread, where click callbacks run.
                    currentBatchListViewModel.closeBatchRequest.setValue(null);
                    return;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                    throw null;
                }
            case 1:
                ItemFormActivity itemFormActivity = (ItemFormActivity) obj;
                int itemFormUnset = ItemFormActivity.UNSET_VALUE;
                Intrinsics.checkNotNullParameter(itemFormActivity, "this$0");
                // The two strings become list entries in array order, so the DialogClickListener
                // built with 1 and the activity gets index 0 for the first and 1 for the second.
                AlertDialog.Builder items = new AlertDialog.Builder(itemFormActivity).setTitle(itemFormActivity.getString(R.string.lbl_add_image)).setItems((CharSequence[]) new String[]{itemFormActivity.getString(R.string.lbl_choose_image), itemFormActivity.getString(R.string.lbl_take_a_picture)}, new DialogClickListener(1, itemFormActivity));
                Intrinsics.checkNotNullExpressionValue(items, "Builder(this)\n          \u2026          }\n            }");
                // The key listener goes on the builder before create(), so the dialog that is
                // shown carries it.
                items.setOnKeyListener(new GreenKeyDialogListener());
                items.create().show();
                return;
            case 2:
                SecretTapDetector secretTapDetector = (SecretTapDetector) obj;
                int tapLoginFlag = LoginActivity.DEFAULT_FLAG;
                Intrinsics.checkNotNullParameter(secretTapDetector, "$secretTapPattern");
                // Here the target is the tap detector, not a screen. Each tap on this view is
                // recorded as a RIGHT tap.
                secretTapDetector.recordTap(TapSide.RIGHT);
                return;
            case 3:
                LoginActivity loginActivity = (LoginActivity) obj;
                int forgotLoginFlag = LoginActivity.DEFAULT_FLAG;
                Intrinsics.checkNotNullParameter(loginActivity, "this$0");
                String string = loginActivity.getString(R.string.forgot_password_url);
                Intrinsics.checkNotNullExpressionValue(string, "getString(R.string.forgot_password_url)");
                // The URL comes from a string resource and travels only as this string-keyed
                // extra, so any reader needs the same key literal.
                Intent intent = new Intent(loginActivity, CustomWebViewActivity.class);
                intent.putExtra("_web_view_url_extra_", string);
                loginActivity.startActivity(intent);
                return;
            case 4:
                PendingQuickItemViewHolder pendingQuickItemViewHolder = (PendingQuickItemViewHolder) obj;
                Intrinsics.checkNotNullParameter(pendingQuickItemViewHolder, "this$0");
                // Forwards the tap without arguments, so no item details are passed along from
                // this holder.
                pendingQuickItemViewHolder.pendingQuickItemClickListener.onItemClicked();
                return;
            case 5:
                NewChargeQuickItemDialogActivity newChargeQuickItemDialogActivity = (NewChargeQuickItemDialogActivity) obj;
                int quickItemDefault = NewChargeQuickItemDialogActivity.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(newChargeQuickItemDialogActivity, "this$0");
                NewChargeQuickItemDialogViewModel newChargeQuickItemDialogViewModel = newChargeQuickItemDialogActivity.viewModel;
                if (newChargeQuickItemDialogViewModel != null) {
                    // The typed amount becomes a quick item line before the close event fires, so
                    // anything observing the close already sees it in the cart.
                    newChargeQuickItemDialogViewModel.shoppingCart.addQuickItem();
                    // postValue queues the close for the main thread instead of delivering it
                    // inside this click.
                    newChargeQuickItemDialogViewModel.closeEvent.postValue(null);
                    return;
                }
                Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                throw null;
            case 6:
                FirmwareUpdateProcessingActivity firmwareUpdateProcessingActivity = (FirmwareUpdateProcessingActivity) obj;
                Intrinsics.checkNotNullParameter(firmwareUpdateProcessingActivity, "this$0");
                FirmwareUpdateProcessingViewModel firmwareUpdateProcessingViewModel = firmwareUpdateProcessingActivity.viewModel;
                if (firmwareUpdateProcessingViewModel != null) {
                    // The reader session is closed (ending the update) before the activity finishes, so nothing is left
                    // running once this screen is gone.
                    firmwareUpdateProcessingViewModel.cardReaderService.readerState.readerUtilities.closeSession(firmwareUpdateProcessingActivity);
                    firmwareUpdateProcessingActivity.getWindow().clearFlags(128);
                    // finish() comes last, after the session close and the window flag change,
                    // both of which use this activity.
                    firmwareUpdateProcessingActivity.finish();
                    return;
                }
                Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                throw null;
            case 7:
                PrinterDetailFragment printerDetailFragment = (PrinterDetailFragment) obj;
                Intrinsics.checkNotNullParameter(printerDetailFragment, "this$0");
                PrinterDetailViewModel printerDetailViewModel = printerDetailFragment.viewModel;
                if (printerDetailViewModel != null) {
                    // printerRef may be empty. With no printer, nothing prints and an error dialog
                    // event is posted instead.
                    Printer printer = printerDetailViewModel.printerRef.get();
                    if (printer != null) {
                        Application application = printerDetailViewModel.getApp();
                        PrintController printController = printerDetailViewModel.printingService;
                        printController.getClass();
                        // Sample totals agree: line items 950 + 800 - 350 give the 1400 subtotal,
                        // and 1400 plus 98 tax gives the 1498 total passed below.
                        List breakdowns = CollectionsKt.listOf(new AmountBreakdown[]{new AmountBreakdown.Subtotal(new Amount(1400)), new AmountBreakdown.Tax(new Amount(98))});
                        Address address = new Address("1234 Broadway", "New York City", "NY", "11111");
                        // The time of the click is the only value that changes between sample
                        // prints. Every other receipt field is a literal.
                        Date date = Calendar.getInstance().getTime();
                        FinalPrintableTransaction finalPrintableTransaction = new FinalPrintableTransaction("header text", "Example Creamery", "Example Creamery - North", address, "123456789012", date, TransactionResult.APPROVED, "123456", TransactionMethod.CARD, TransactionType.SALE, new Card(CardBrand.VISA, "1234", CardInputMethod.DIPPED, "Jane Doe"), CollectionsKt.listOf(new ReceiptDetail[]{new ReceiptDetail("1 x Hot Fudge Sunday", null, new Amount(950), null, null, 24, null), new ReceiptDetail("2 x Deluxe Popsicle", null, new Amount(800), null, null, 24, null), ReceiptDetail.BlankLine.INSTANCE, new ReceiptDetail("Opening Promotion", "(20%)", new Amount(-350), null, TextStyle.ITALIC, 8, null), ReceiptDetail.BlankLine.INSTANCE}), breakdowns, new Amount(1498), null, null, null, EntryMethod.CHIP_READ, CVM.SIGNATURE, "mer_12345", "ter_12345", null, "footer text", 16384, null);
                        // Printing runs on the io scheduler and reports on the main thread.
                        // PrintSampleHandler runs on subscribe, and ViewActionRunnable runs once
                        // the print succeeds, fails or is disposed. The chain then goes to
                        // subscribeTo with NoOpUnitFunction and PrinterDetailErrorReporter as its
                        // handlers.
                        printerDetailViewModel.subscribeTo(printController.printService.print(application, finalPrintableTransaction, printer).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).doOnSubscribe(new FunctionAdapter(6, new PrintSampleHandler(printerDetailViewModel))).doFinally(new ViewActionRunnable(2, printerDetailViewModel)), NoOpUnitFunction.INSTANCE, new PrinterDetailErrorReporter(printerDetailViewModel));
                        return;
                    }
                    String string2 = printerDetailViewModel.getApp().getString(R.string.error_unknown);
                    Intrinsics.checkNotNullExpressionValue(string2, "getApp().getString(R.string.error_unknown)");
                    PrinterDetailViewModel.SetupException setupException = new PrinterDetailViewModel.SetupException(string2);
                    MutableLiveData<ErrorInfo> dialogEvent = printerDetailViewModel.dialogEvent;
                    String message = setupException.getMessage();
                    // The exception's message replaces the resource text only when it is non-null,
                    // so the posted ErrorInfo always has a message.
                    if (message != null) {
                        string2 = message;
                    }
                    dialogEvent.postValue(new ErrorInfo(string2, setupException));
                    return;
                }
                Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                throw null;
            case 8:
                ElsaLioErrorDialogFragment elsaLioErrorDialogFragment = (ElsaLioErrorDialogFragment) obj;
                int resellerDialogFlags = ElsaLioErrorDialogFragment.DEFAULT_FLAGS;
                Intrinsics.checkNotNullParameter(elsaLioErrorDialogFragment, "this$0");
                // Only dismisses the dialog.
                elsaLioErrorDialogFragment.dismiss();
                return;
            case 9:
                TransactionCardInputFragment transactionCardInputFragment = (TransactionCardInputFragment) obj;
                int cardInputState = TransactionCardInputFragment.INITIAL_STATE;
                Intrinsics.checkNotNullParameter(transactionCardInputFragment, "this$0");
                // loadCardAids() runs at click time, and its result is the launch input, with null
                // launch options.
                transactionCardInputFragment.permissionLauncher.launch(transactionCardInputFragment.loadCardAids(), null);
                return;
            case 10:
                TransactionCashAmountFragment transactionCashAmountFragment = (TransactionCashAmountFragment) obj;
                int cashAmountIndex = TransactionCashAmountFragment.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(transactionCashAmountFragment, "this$0");
                TransactionCashAmountViewModel transactionCashAmountViewModel = transactionCashAmountFragment.viewModel;
                if (transactionCashAmountViewModel == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                    throw null;
                }
                // optionThreeAmount is read at click time, so a change to that option after
                // binding is still picked up.
                transactionCashAmountViewModel.submitCashTender(transactionCashAmountViewModel.optionThreeAmount.get());
                return;
            case 11:
                TransactionCashSummaryFragment transactionCashSummaryFragment = (TransactionCashSummaryFragment) obj;
                int cashSummaryResult = TransactionCashSummaryFragment.NO_RESULT;
                Intrinsics.checkNotNullParameter(transactionCashSummaryFragment, "this$0");
                TransactionCashSummaryViewModel transactionCashSummaryViewModel = transactionCashSummaryFragment.viewModel;
                if (transactionCashSummaryViewModel == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                    throw null;
                }
                String str = transactionCashSummaryViewModel.cashTransactionId.get().value;
                // A null id means no pending task is created and the click has no effect.
                if (str != null) {
                    transactionCashSummaryViewModel.addDisposable(new PendingTransactionTask(transactionCashSummaryViewModel, str));
                    return;
                }
                return;
            case 12:
                TransactionCashTipFragment transactionCashTipFragment = (TransactionCashTipFragment) obj;
                int cashTipDefault = TransactionCashTipFragment.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(transactionCashTipFragment, "this$0");
                TransactionCashTipViewModel transactionCashTipViewModel = transactionCashTipFragment.viewModel;
                if (transactionCashTipViewModel != null) {
                    // The cash tip is set from rejectCounter's current value, read at the moment
                    // of the click.
                    transactionCashTipViewModel.setCashTipAmount(transactionCashTipViewModel.rejectCounter.get());
                    return;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                    throw null;
                }
            case 13:
                TransactionDeferredFragment transactionDeferredFragment = (TransactionDeferredFragment) obj;
                int deferredInitialValue = TransactionDeferredFragment.INITIAL_VALUE;
                Intrinsics.checkNotNullParameter(transactionDeferredFragment, "this$0");
                TransactionDeferredViewModel transactionDeferredViewModel = transactionDeferredFragment.viewModel;
                if (transactionDeferredViewModel != null) {
                    // Only the transaction manager is called. No view model state changes here.
                    transactionDeferredViewModel.transactionManager.finishTransaction();
                    return;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                    throw null;
                }
            case 14:
                TransactionKeyedEntryActivity transactionKeyedEntryActivity = (TransactionKeyedEntryActivity) obj;
                int keyedEntryNone = TransactionKeyedEntryActivity.NONE;
                Intrinsics.checkNotNullParameter(transactionKeyedEntryActivity, "this$0");
                TransactionKeyedEntryViewModel transactionKeyedEntryViewModel = transactionKeyedEntryActivity.viewModel;
                if (transactionKeyedEntryViewModel != null) {
                    TransactionController transactionController = transactionKeyedEntryViewModel.transactionManager;
                    Transaction transaction = transactionController.activeTransaction;
                    // With no active transaction, the keyed card info step is skipped, but
                    // closeEvent is still posted, so the screen closes either way.
                    if (transaction != null) {
                        transaction.useKeyedCardInfo(transactionController.application);
                    }
                    transactionKeyedEntryViewModel.closeEvent.postValue(null);
                    return;
                }
                Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                throw null;
            case 15:
                TransactionSalesTaxFragment transactionSalesTaxFragment = (TransactionSalesTaxFragment) obj;
                int salesTaxSelection = TransactionSalesTaxFragment.DEFAULT_SELECTION;
                Intrinsics.checkNotNullParameter(transactionSalesTaxFragment, "this$0");
                TransactionSalesTaxViewModel transactionSalesTaxViewModel = transactionSalesTaxFragment.viewModel;
                if (transactionSalesTaxViewModel == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                    throw null;
                }
                TransactionController salesTaxController = transactionSalesTaxViewModel.transactionManager;
                // getClass() only dereferences the controller, throwing if it is null, before the
                // state check.
                salesTaxController.getClass();
                // The state moves forward only from PENDING_SALES_TAX with an active sale; a click
                // in any other state is ignored.
                if (salesTaxController.isInState(TransactionState2.PENDING_SALES_TAX) && salesTaxController.getActiveSale() != null) {
                    salesTaxController.routeAfterTaxAdjustment();
                }
                return;
            case 16:
                BatchProblemDialog batchProblemDialog = (BatchProblemDialog) obj;
                int batchProblemFlags = BatchProblemDialog.NO_FLAGS;
                Intrinsics.checkNotNullParameter(batchProblemDialog, "this$0");
                BatchProblemViewModel batchProblemViewModel = batchProblemDialog.viewModel;
                if (batchProblemViewModel != null) {
                    // postValue defers checkEvent to a later main-thread pass, so the onComplete
                    // call below runs before observers see the event.
                    batchProblemViewModel.checkEvent.postValue(null);
                    batchProblemViewModel.batchProblemCheckCoordinator.checkDisposable.onComplete();
                    return;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                    throw null;
                }
            case 17:
                TransactionSummaryFragment transactionSummaryFragment = (TransactionSummaryFragment) obj;
                Intrinsics.checkNotNullParameter(transactionSummaryFragment, "this$0");
                TransactionSummaryViewModel transactionSummaryViewModel = transactionSummaryFragment.viewModel;
                if (transactionSummaryViewModel != null) {
                    // Each click registers a new TransactionFetchSupplier, so repeated taps add
                    // one apiece.
                    transactionSummaryViewModel.addDisposable(new TransactionFetchSupplier(transactionSummaryViewModel));
                    return;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                    throw null;
                }
            case 18:
                TransactionListDetailFragment transactionListDetailFragment = (TransactionListDetailFragment) obj;
                Intrinsics.checkNotNullParameter(transactionListDetailFragment, "this$0");
                TransactionListDetailViewModel transactionListDetailViewModel = transactionListDetailFragment.viewModel;
                if (transactionListDetailViewModel != null) {
                    TransactionInterface detailTransaction = transactionListDetailViewModel.selectedTransaction;
                    // Both halves of the pair are null when no transaction is loaded, so whatever
                    // reads showReceipt must accept null id and gateway id.
                    String transactionId = detailTransaction != null ? detailTransaction.getId() : null;
                    TransactionInterface detailTransaction2 = transactionListDetailViewModel.selectedTransaction;
                    // Each half is null-checked on its own, so a transaction with an id still
                    // yields a pair when its gateway id is null.
                    transactionListDetailViewModel.showReceipt.postValue(new Pair<>(transactionId, detailTransaction2 != null ? detailTransaction2.getGatewayId() : null));
                    return;
                }
                Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                throw null;
            case 19:
                TransactionHistoryListFragment transactionHistoryListFragment = (TransactionHistoryListFragment) obj;
                Intrinsics.checkNotNullParameter(transactionHistoryListFragment, "this$0");
                // The view model comes from getViewModel(). This branch has no viewModel field
                // check, and closing the search layout is its only effect.
                transactionHistoryListFragment.getViewModel().closeSearchLayout();
                return;
        }
    }
}
