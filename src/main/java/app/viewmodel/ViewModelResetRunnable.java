/*
 * An RxJava Action whose run performs one of twelve steps, chosen by classId and applied to the
 * single target it holds. Most cases cast the target to a specific view model and post or set a
 * LiveData value on it. Others run a Kotlin function, advance a batch progress counter, call a
 * dismiss method or finish a transaction. If the classId and the target's type do not match, the
 * cast throws ClassCastException when run is called.
 */
package app.viewmodel;

import kotlin.Unit;

import app.batch.tip.BatchProgress;
import itemcatalog.ItemCatalogAction;
import app.request.OptionalValue;
import app.transaction.TransactionController;
import app.transaction.TransactionType2;

import com.valvonix.swipesimple.ui.item_catalog.form.category.CategoryFormViewModel;
import com.valvonix.swipesimple.ui.item_catalog.form.discount.DiscountFormViewModel;
import com.valvonix.swipesimple.ui.item_catalog.form.item.ItemFormViewModel;
import com.valvonix.swipesimple.ui.item_catalog.sections.ItemCatalogSectionsViewModel;
import com.valvonix.swipesimple.ui.login.LoginViewModel;
import com.valvonix.swipesimple.ui.pending_transaction_processing.PendingTransactionProcessingViewModel;
import com.valvonix.swipesimple.ui.transaction.TransactionViewModel;
import com.valvonix.swipesimple.ui.transaction.cash_summary.TransactionCashSummaryViewModel;
import com.valvonix.swipesimple.ui.transaction.summary.TransactionSummaryViewModel;
import com.valvonix.swipesimple.ui.transaction_list.detail.TransactionListDetailViewModel;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import ui.transactions.TransactionEvents;
import io.reactivex.functions.Action;

public final class ViewModelResetRunnable implements Action {
    // Selects which of the merged action bodies runs.
    public final int classId;

    /**
     * The type this must have depends on classId, as each case's cast shows.
     */
    public final Object target;

    public ViewModelResetRunnable(int classId, Object obj) {
        this.classId = classId;
        this.target = obj;
    }

    @Override
    public final void run() {
        int i = this.classId;
        Object obj = this.target;
        switch (i) {
            case 0:
                // Case 0 only forwards to the wrapped no-argument function, and a null target
                // throws before invoke.
                Function0 function0 = (Function0) obj;
                Intrinsics.checkNotNullParameter(function0, "$tmp0");
                function0.invoke();
                return;
            case 1:
                BatchProgress batchProgress = (BatchProgress) obj;
                // totalCount is incremented atomically, and the new total is passed with the
                // current currentIndex. For example, totalCount 4 and currentIndex 2 lead to
                // updateProgress(5, 2).
                batchProgress.updateProgress(batchProgress.totalCount.incrementAndGet(), batchProgress.currentIndex.get());
                return;
            case 2:
                CategoryFormViewModel categoryFormViewModel = (CategoryFormViewModel) obj;
                Intrinsics.checkNotNullParameter(categoryFormViewModel, "this$0");
                // postValue hands the value over to the main thread, so this case and the other
                // posting cases may run on any thread.
                categoryFormViewModel.formState.postValue(ItemCatalogAction.Done.INSTANCE);
                return;
            case 3:
                DiscountFormViewModel discountFormViewModel = (DiscountFormViewModel) obj;
                Intrinsics.checkNotNullParameter(discountFormViewModel, "this$0");
                // Here the posted null is itself the event, and observers receive null as the
                // value.
                discountFormViewModel.dismissEvent.postValue(null);
                return;
            case 4:
                ItemFormViewModel itemFormViewModel = (ItemFormViewModel) obj;
                Intrinsics.checkNotNullParameter(itemFormViewModel, "this$0");
                itemFormViewModel.dismissEvent.postValue(null);
                return;
            case 5:
                ItemCatalogSectionsViewModel itemCatalogSectionsViewModel = (ItemCatalogSectionsViewModel) obj;
                Intrinsics.checkNotNullParameter(itemCatalogSectionsViewModel, "this$0");
                itemCatalogSectionsViewModel.refreshDone.postValue(null);
                return;
            case 6:
                LoginViewModel loginViewModel = (LoginViewModel) obj;
                Intrinsics.checkNotNullParameter(loginViewModel, "this$0");
                loginViewModel.triggerDismiss();
                return;
            case 7:
                PendingTransactionProcessingViewModel pendingTransactionProcessingViewModel = (PendingTransactionProcessingViewModel) obj;
                Intrinsics.checkNotNullParameter(pendingTransactionProcessingViewModel, "this$0");
                // setValue, unlike postValue, must be called on the main thread, so this case and
                // case 9 depend on run executing there.
                pendingTransactionProcessingViewModel.finishEvent.setValue(null);
                return;
            case 8:
                TransactionViewModel transactionViewModel = (TransactionViewModel) obj;
                Intrinsics.checkNotNullParameter(transactionViewModel, "this$0");
                transactionViewModel.isAmountVisible.postValue(Boolean.FALSE);
                return;
            case 9:
                TransactionCashSummaryViewModel transactionCashSummaryViewModel = (TransactionCashSummaryViewModel) obj;
                Intrinsics.checkNotNullParameter(transactionCashSummaryViewModel, "this$0");
                transactionCashSummaryViewModel.loading.setValue(Boolean.FALSE);
                return;
            case 10:
                TransactionSummaryViewModel transactionSummaryViewModel = (TransactionSummaryViewModel) obj;
                Intrinsics.checkNotNullParameter(transactionSummaryViewModel, "this$0");
                TransactionController transactionController = transactionSummaryViewModel.transactionManager;
                // Only authorization transactions notify the open-authorizations events. They emit
                // a detailAction carrying Unit and then reset, in that order.
                if (transactionController.getTransactionType() == TransactionType2.AUTHORIZATION) {
                    TransactionEvents transactionEvents = transactionSummaryViewModel.openAuthorizationsListManager;
                    Unit unit = Unit.INSTANCE;
                    OptionalValue optionalValue = new OptionalValue(unit);
                    transactionEvents.detailAction.onNext(optionalValue);
                    transactionEvents.reset();
                }
                // This runs for every transaction type, after any authorization notification
                // above.
                transactionController.finishTransaction();
                return;
            default:
                TransactionListDetailViewModel transactionListDetailViewModel = (TransactionListDetailViewModel) obj;
                Intrinsics.checkNotNullParameter(transactionListDetailViewModel, "this$0");
                // Any classId of 11 or more, or a negative one, lands in this branch.
                transactionListDetailViewModel.dismissVoidProgress.postValue(null);
                return;
        }
    }
}
