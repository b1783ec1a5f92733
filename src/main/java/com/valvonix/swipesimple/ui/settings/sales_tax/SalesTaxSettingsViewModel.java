/*
 * Holds the state of the sales tax settings screen as one of three ViewState values and tells
 * bound views which properties changed. It starts in Loading; onFirstLoad reads whether tax
 * collection is enabled, then subscribes once to a merge of the service's observed tax rates and a
 * one-shot fetch, turning every list that arrives into a Loaded state. A failed fetch is swallowed
 * by an empty fallback, while an error reaching the subscriber shows a message. Callers in this
 * package, such as the bulk delete, also move the state through setState and use itemService.
 */
package com.valvonix.swipesimple.ui.settings.sales_tax;

import kotlin.Unit;

import android.app.Application;

import androidx.lifecycle.MutableLiveData;

import com.valvonix.swipesimple.core.net.api.swipesimple.v4.tax_rate.TaxRateApiModel;

import io.reactivex.internal.fuseable.ScalarCallable;

import app.item.ItemRepository;

import java.util.List;

import io.reactivex.internal.operators.flowable.FlowableFromArray;
import io.reactivex.internal.operators.flowable.FlowableMap;
import io.reactivex.internal.operators.flowable.FlowableOnErrorNext;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

import io.reactivex.internal.operators.single.SingleDoOnSuccess;
import io.reactivex.internal.operators.single.SingleToFlowable;

import session.SessionRepository;

import app.settings2.SettingsRepository;

import app.taxrate2.TaxRateService;

import app.viewmodel.BaseViewModel;
import listeners.FunctionAdapter;
import io.reactivex.Flowable;
import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.internal.functions.ObjectHelper;
import io.reactivex.internal.fuseable.FuseToFlowable;
import io.reactivex.internal.operators.flowable.FlowableEmpty;
import io.reactivex.internal.operators.flowable.FlowableFlatMap;
import io.reactivex.internal.subscribers.LambdaSubscriber;
import io.reactivex.schedulers.Schedulers;
import kotlin.jvm.internal.Lambda;

public final class SalesTaxSettingsViewModel extends BaseViewModel {
    public final ItemRepository itemService;
    public final MutableLiveData<Boolean> menuInvalidated;
    /**
     * Observed by the fragment, which closes the bulk-edit bar when this turns false.
     */
    public final MutableLiveData<Boolean> editMode = new MutableLiveData<>();
    public final SessionRepository sessionService;
    public final SettingsRepository settingsService;
    /**
     * Replaced through setState, which also sends the binding notifications; assigning the field
     * directly skips them.
     */
    public SalesTaxSettingsViewModel.ViewState state;
    /**
     * Set from settingsService in onFirstLoad, once, and announced with a change notification
     * right after.
     */
    public boolean taxEnabled;
    public final TaxRateService taxRateService;

    /**
     * Empty and Loading are shared singletons reached through INSTANCE, while Loaded carries the
     * list to show and is built anew for each emission.
     */
    public abstract static class ViewState {

        public static final class Empty extends SalesTaxSettingsViewModel.ViewState {
            public static final SalesTaxSettingsViewModel.ViewState.Empty INSTANCE = new SalesTaxSettingsViewModel.ViewState.Empty();
        }

        public static final class Loading extends SalesTaxSettingsViewModel.ViewState {
            public static final SalesTaxSettingsViewModel.ViewState.Loading INSTANCE = new SalesTaxSettingsViewModel.ViewState.Loading();
        }

        public static final class Loaded extends SalesTaxSettingsViewModel.ViewState {
            public final List<TaxRateApiModel> taxRates;

            public Loaded(List<TaxRateApiModel> list) {
                // A null list is rejected with an exception, so a Loaded state always holds a
                // list.
                Intrinsics.checkNotNullParameter(list, "taxRates");
                this.taxRates = list;
            }
        }
    }

    public SalesTaxSettingsViewModel(Application application, ItemRepository itemRepository, SessionRepository sessionRepository, SettingsRepository settingsRepository, TaxRateService taxRateService) {
        super(application);
        Intrinsics.checkNotNullParameter(application, "app");
        Intrinsics.checkNotNullParameter(itemRepository, "itemService");
        Intrinsics.checkNotNullParameter(sessionRepository, "sessionService");
        Intrinsics.checkNotNullParameter(settingsRepository, "settingsService");
        Intrinsics.checkNotNullParameter(taxRateService, "taxRateService");
        this.itemService = itemRepository;
        this.sessionService = sessionRepository;
        this.settingsService = settingsRepository;
        this.taxRateService = taxRateService;
        this.menuInvalidated = new MutableLiveData<>();
        this.state = SalesTaxSettingsViewModel.ViewState.Loading.INSTANCE;
    }

    public final void setState(SalesTaxSettingsViewModel.ViewState viewState) {
        this.state = viewState;
        // Three ids are notified on every change and two more only when the new state is Loaded.
        notifyChange(40);
        notifyChange(22);
        notifyChange(51);
        if (viewState instanceof SalesTaxSettingsViewModel.ViewState.Loaded) {
            notifyChange(52);
            notifyChange(23);
        }
    }

    @Override
    public final void onFirstLoad() {
        this.taxEnabled = this.settingsService.isCollectTaxEnabled();
        notifyChange(49);
        notifyChange(51);
        notifyChange(23);
        TaxRateService service = this.taxRateService;
        Flowable observedTaxRates = service.observeTaxRates();
        Single fetchedTaxRates = service.fetchAllTaxRates();
        Flowable fetched;
        // A Single that can fuse hands out its own Flowable; otherwise it is wrapped in
        // SingleToFlowable, which emits its one value and completes.
        if ((Object) fetchedTaxRates instanceof FuseToFlowable) {
            fetched = ((FuseToFlowable) (Object) fetchedTaxRates).fuseToFlowable();
        } else {
            fetched = new SingleToFlowable<>(fetchedTaxRates);
        }
        // taxRates first holds the empty stream used as the fetch fallback and is then reused for
        // the merged result below.
        Flowable taxRates = FlowableEmpty.INSTANCE;
        fetched.getClass();
        if (taxRates == null) {
            throw new NullPointerException("next is null");
        }
        // A failed fetch continues with the fallback stream instead of an error
        io.reactivex.functions.Function fallback = io.reactivex.internal.functions.Functions.justFunction(taxRates);
        // The observed stream comes first and the guarded fetch second; with maxConcurrency 2 both
        // are subscribed at once, so the list from whichever emits first is shown first.
        org.reactivestreams.Publisher[] sources = {observedTaxRates, new FlowableOnErrorNext<>(fetched, fallback, false)};
        FlowableFromArray sourceArray = new FlowableFromArray<>(sources);
        int bufferSize = Flowable.bufferSize();
        ObjectHelper.verifyPositive(2, "maxConcurrency");
        ObjectHelper.verifyPositive(bufferSize, "bufferSize");
        if ((Object) sourceArray instanceof ScalarCallable) {
            Object value = ((ScalarCallable) (Object) sourceArray).call();
            if (value != null) {
                taxRates = new io.reactivex.internal.operators.flowable.FlowableJust<>(value);
            }
        } else {
            // flatMap with the identity function merges both sources' items into one stream; the
            // false argument delivers an error at once instead of delaying it until both sources
            // end.
            taxRates = new FlowableFlatMap<>(sourceArray, io.reactivex.internal.functions.Functions.identity(), false, 2, bufferSize);
        }
        // Subscription and service work run on the io scheduler, while lists reach ShowTaxRates on
        // the main thread, where setState notifies bound views.
        Flowable scheduled = taxRates.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
        final class ShowTaxRates extends Lambda implements Function1 {
            @Override
            public final Object invoke(Object value) {
                List list = (List) value;
                Intrinsics.checkNotNullExpressionValue(list, "taxRates");
                // Every list, from the observed stream or the fetch, replaces the state with a new
                // Loaded, so the latest emission wins.
                SalesTaxSettingsViewModel.ViewState.Loaded loaded = new SalesTaxSettingsViewModel.ViewState.Loaded(list);
                SalesTaxSettingsViewModel.this.setState(loaded);
                return Unit.INSTANCE;
            }

            public ShowTaxRates() {
                super(1);
            }
        }
        ShowTaxRates showTaxRates = new ShowTaxRates();
        final class ShowLoadError extends Lambda implements Function1 {
            @Override
            public final Object invoke(Object error) {
                // An error ends the merged stream, so after this message no further lists arrive
                // on this subscription.
                Intrinsics.checkNotNullParameter((Throwable) error, "it");
                SalesTaxSettingsViewModel.this.showMessage(com.valvonix.swipesimple.R.string.error_failed_to_get_tax_rate_list);
                return Unit.INSTANCE;
            }

            public ShowLoadError() {
                super(1);
            }
        }
        ShowLoadError showLoadError = new ShowLoadError();
        FunctionAdapter onSuccess = new FunctionAdapter(1, showTaxRates);
        FunctionAdapter onError = new FunctionAdapter(1, showLoadError);
        // RequestMax requests an unbounded number of items, and completion runs an empty action.
        LambdaSubscriber observer = new LambdaSubscriber<>(onSuccess, onError, io.reactivex.internal.functions.Functions.EMPTY_ACTION, io.reactivex.internal.operators.flowable.FlowableInternalHelper.RequestMax.INSTANCE);
        scheduled.subscribe(observer);
        // Adding the subscriber to disposables lets it be disposed together with the other
        // subscriptions held there.
        disposables.add(observer);
    }
}
