/*
 * Rx Action that runs one of four view-model callbacks, chosen by actionType, after casting target
 * to the view model that type expects. Type 0 finishes a current-batch load. The first time, it
 * subscribes the view model to the batch manager's transactions so ConfigureViewReference renders
 * each list; after that, it only fires the refresh event. Type 1 clears the discount form, type 2
 * navigates to the main screen, and any other value marks the cash drawer opening as complete on
 * the printer detail screen.
 */
package app.currentbatch;

import androidx.lifecycle.MutableLiveData;
import app.merchant.account.FunctionAdapter;
import app.taxrate2.ApiDispatcher;
import app.viewmodel.BaseViewModel;
import com.valvonix.swipesimple.ui.current_batch.list.CurrentBatchListViewModel;
import com.valvonix.swipesimple.ui.item_catalog.form.discount.DiscountFormViewModel;
import com.valvonix.swipesimple.ui.login.LoginViewModel;
import com.valvonix.swipesimple.ui.settings.device_management.printer_detail.PrinterDetailViewModel;
import itemcatalog.ItemCatalogAction;

import java.util.concurrent.atomic.AtomicBoolean;
import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.schedulers.Schedulers;
import kotlin.jvm.internal.Intrinsics;

public final class ViewActionRunnable implements Action {
    /**
     * Takes 0, 1, 2, or any other value for the printer case. It must match target's class, or the
     * cast throws.
     */
    public final int actionType;
    public final BaseViewModel target;

    @Override
    public final void run() {
        switch (actionType) {
            case 0: {
                CurrentBatchListViewModel currentBatchListViewModel = (CurrentBatchListViewModel) target;
                Intrinsics.checkNotNullParameter(
                        currentBatchListViewModel,
                        "this$0");
                AtomicBoolean atomicBoolean = currentBatchListViewModel.loadStarted;
                // compareAndSet ensures the subscription is created only once per view model, even
                // if several loads complete concurrently.
                if (atomicBoolean.compareAndSet(false, true)) {
                    // Subscribing on io and observing on main makes ConfigureViewReference run on
                    // the main thread.
                    Observable observable = currentBatchListViewModel.currentBatchManager.batchTransactions.subscribeOn(Schedulers.io()).observeOn(
                            AndroidSchedulers.mainThread());

                    ConfigureViewReference configureViewReference = new ConfigureViewReference(currentBatchListViewModel);
                    FunctionAdapter functionAdapter = new FunctionAdapter(20, configureViewReference);
                    ViewModelErrorRef2 viewModelErrorRef = new ViewModelErrorRef2(currentBatchListViewModel);
                    Disposable subscription = observable.subscribe(functionAdapter,
                            new ApiDispatcher(14, viewModelErrorRef));

                    // The subscription is kept in the view model's disposables so it can be
                    // cleared with them.
                    currentBatchListViewModel.disposables.add(subscription);
                    return;
                }
                // setValue must run on the main thread; BatchLoader observes on main, so its
                // completion callback satisfies this.
                currentBatchListViewModel.refreshEvent.setValue(null);
                return;
            }
            case 1: {
                DiscountFormViewModel discountFormViewModel = (DiscountFormViewModel) target;
                Intrinsics.checkNotNullParameter(
                        discountFormViewModel,
                        "this$0");
                discountFormViewModel.viewState.postValue(ItemCatalogAction.Clear.INSTANCE);
                return;
            }
            case 2: {
                LoginViewModel loginViewModel = (LoginViewModel) target;
                loginViewModel.appNavigator.navigateToMain();
                return;
            }
            default: {
                PrinterDetailViewModel printerDetailViewModel = (PrinterDetailViewModel) target;
                Intrinsics.checkNotNullParameter(
                        printerDetailViewModel,
                        "this$0");

                MutableLiveData viewAction = printerDetailViewModel.viewAction;

                PrinterDetailViewModel.ViewAction viewAction2 = PrinterDetailViewModel.ViewAction.OPEN_CASH_DRAWER_COMPLETE;
                // postValue lets this case run from any thread.
                viewAction.postValue(viewAction2);
                return;
            }
        }
    }

    public ViewActionRunnable(BaseViewModel baseViewModel, int actionType) {
        this.actionType = actionType;
        this.target = baseViewModel;
    }
}
