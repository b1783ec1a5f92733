/*
 * Runs one of several finishing steps for different view models, picked by the id given at
 * construction. run casts the stored view model to the type tied to that id, so an id paired with
 * the wrong view model throws ClassCastException. Ids 0 to 5 each have a case, and every other id
 * falls through to the transaction list detail step.
 */
package app.accountoverview;

import app.viewmodel.BaseViewModel;

import com.valvonix.swipesimple.ui.accountoverview.AccountOverviewViewModel;
import com.valvonix.swipesimple.ui.batch_settlement_processing.BatchSettlementProcessingViewModel;
import com.valvonix.swipesimple.ui.login.LoginViewModel;
import com.valvonix.swipesimple.ui.settings.sales_tax.SalesTaxSettingsViewModel;
import com.valvonix.swipesimple.ui.transaction.TransactionViewModel;
import com.valvonix.swipesimple.ui.transaction.summary.TransactionSummaryViewModel;
import com.valvonix.swipesimple.ui.transaction_list.detail.TransactionListDetailViewModel;

import java.util.List;
import io.reactivex.functions.Action;

public final class ViewModelAction implements Action {
    public final int id;
    /**
     * Must be an instance of the view model type that the id's case casts to.
     */
    public final BaseViewModel $this_run;

    public ViewModelAction(BaseViewModel baseViewModel, int id) {
        this.id = id;
        this.$this_run = baseViewModel;
    }

    @Override
    public final void run() {
        switch (this.id) {
            case 0: {
                AccountOverviewViewModel model = (AccountOverviewViewModel) this.$this_run;
                // Posts null as a bare signal; postValue accepts calls from any thread, which
                // matters because the summary fetch can finish this action off the main thread.
                model.refreshEvent.postValue(null);
                break;
            }
            case 1: {
                BatchSettlementProcessingViewModel model = (BatchSettlementProcessingViewModel) this.$this_run;
                model.resultEvent.postValue(null);
                break;
            }
            case 2: {
                LoginViewModel model = (LoginViewModel) this.$this_run;
                model.triggerDismiss();
                break;
            }
            case 3: {
                SalesTaxSettingsViewModel model = (SalesTaxSettingsViewModel) this.$this_run;
                // blockingFirst holds the calling thread until the tax rate stream emits, and
                // throws NoSuchElementException if that stream completes without emitting.
                List list = (List) model.taxRateService.observeTaxRates().blockingFirst();
                model.setState(new SalesTaxSettingsViewModel.ViewState.Loaded(list));
                break;
            }
            case 4: {
                TransactionViewModel model = (TransactionViewModel) this.$this_run;
                // Logs before clearing the loading flag, so the log line marks the end of the card
                // sale call.
                model.loggingService.info("createCardSale doOnTerminate");
                model.isLoading.postValue(Boolean.FALSE);
                break;
            }
            case 5: {
                TransactionSummaryViewModel model = (TransactionSummaryViewModel) this.$this_run;
                model.isLoading.setValue(Boolean.FALSE);
                break;
            }
            default: {
                TransactionListDetailViewModel model = (TransactionListDetailViewModel) this.$this_run;
                model.dismissVoidProgress.postValue(null);
                break;
            }
        }
    }
}
