/*
 * Drives the edit screen for one tax rate. onFirstLoad reads the stored rate for taxRateId, maps
 * it and moves the screen to Loaded; deleteTaxRate sends a delete followed by an item reload; the
 * update callbacks switch between Loaded and Updating. Every state change goes through applyState,
 * which stores the new LoadState, copies the name and rate text from a Loaded rate, and fires
 * change notifications for the bound properties that depend on it. Work is subscribed on the io
 * scheduler and observed on the main thread, so handlers and applyState run on the main thread.
 */
package com.valvonix.swipesimple.ui.settings.sales_tax.modify;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import com.valvonix.swipesimple.R;
import com.valvonix.swipesimple.core.net.api.swipesimple.v4.tax_rate.TaxRateApiModel;

import app.item.ItemRepository;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

import io.reactivex.internal.operators.single.SingleObserveOn;
import io.reactivex.Single;



import app.taxrate2.TaxRateEntityMapper;
import app.taxrate2.TaxRateService;

import app.viewmodel.BaseViewModel;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.internal.operators.single.SingleMap;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.Completable;
import io.reactivex.disposables.Disposable;
import io.reactivex.internal.operators.completable.CompletableFromSingle;
import listeners.FunctionAdapter;
import taxrate.DismissTaxRateAction;

/**
 * View model for modifying a tax rate
 */
public final class ModifyTaxRateViewModel extends BaseViewModel {

    public abstract static class Event {
        private Event() {}
        public static final class Finished extends Event { public static final Finished INSTANCE = new Finished(); }
    }
    /**
     * Posts Finished once an update succeeds.
     */
    public final MutableLiveData<Event> events = new MutableLiveData<>();

    public String name = "";
    public String ratePercentage = "";

    public final ItemRepository itemService;
    public final TaxRateService taxRateService;
    /**
     * onFirstLoad passes this straight to rateStore.findById, so it must be assigned before the
     * first load.
     */
    public String taxRateId;

    public ModifyTaxRateViewModel(
        @NonNull final Application app,
        final ItemRepository itemService,
        final TaxRateService taxRateService
    ) {
        super(app);
        this.itemService = itemService;
        this.taxRateService = taxRateService;
    }

    //
    // Screen state
    //

    public abstract static class LoadState {
        private LoadState() {}
        /**
         * Deleting and Updating mark a request in flight, Idle is the starting state, Deleted is
         * set by DeleteSuccessHandler, and only Loaded carries a rate.
         */
        public static final class Deleting extends LoadState { public static final Deleting INSTANCE = new Deleting(); }
        public static final class Idle extends LoadState { public static final Idle INSTANCE = new Idle(); }
        public static final class Updating extends LoadState { public static final Updating INSTANCE = new Updating(); }
        public static final class Deleted extends LoadState { public static final Deleted INSTANCE = new Deleted(); }
        public static final class Loaded extends LoadState {
            public final TaxRateApiModel taxRate;

            // Ensures TaxRateApiModel is initialized
            static {
                TaxRateApiModel.Companion companion = TaxRateApiModel.Companion;
            }

            public Loaded(TaxRateApiModel taxRate) {
                // A null rate throws here, so every Loaded state has a rate that applyState can
                // read the name and percentage from.
                Intrinsics.checkNotNullParameter(taxRate, "taxRate");
                this.taxRate = taxRate;
            }
        }
    }

    public LoadState state = LoadState.Idle.INSTANCE;

    public static final void applyState(ModifyTaxRateViewModel viewModel, LoadState state) {
        // The state is stored before any notification, so bound getters already read the new state
        // when they refresh.
        viewModel.state = state;

        // Only Loaded overwrites the form text; other states leave what the user typed, for
        // example moving to Updating keeps the edited name and rate.
        if (state instanceof LoadState.Loaded) {
            LoadState.Loaded loadedState = (LoadState.Loaded) state;
            viewModel.name = loadedState.taxRate.getName();
            viewModel.ratePercentage = loadedState.taxRate.getRatePercentageString();
            // Bound property ids of name and rate
            viewModel.notifyChange(32);
            viewModel.notifyChange(33);
        }

        // Bound property ids that depend on the state
        viewModel.notifyChange(40);
        viewModel.notifyChange(44);
        viewModel.notifyChange(42);
        viewModel.notifyChange(22);
    }

    @Override
    public final void onFirstLoad() {
        TaxRateService taxRateService = this.taxRateService;
        // The stored entity is read and mapped through TaxRateEntityMapper on the io scheduler,
        // then observed on the main thread so applyState runs there.
        Single storedTaxRate = taxRateService.rateStore.findById(taxRateId);
        FunctionAdapter mapper = new FunctionAdapter(7, new TaxRateEntityMapper(taxRateService));
        Single loadedTaxRate = new SingleMap<>(storedTaxRate, mapper).subscribeOn(Schedulers.io());
        subscribeSingle(
                new SingleObserveOn<>(loadedTaxRate, AndroidSchedulers.mainThread()),
                taxRate -> {
                    // The cast is needed because the Single is raw.
                    LoadState.Loaded loadedState = new LoadState.Loaded((TaxRateApiModel) taxRate);
                    applyState(this, loadedState);
                    return Unit.INSTANCE;
                },
                error -> {
                    showMessage(R.string.error_could_not_determine_tax_rate);
                    return Unit.INSTANCE;
                }
        );
    }

    /**
     * Deletes the rate on the server, then refreshes the items. A null rate (not loaded yet) does
     * nothing. The screen shows Deleting while the request runs and closes when it succeeds.
     */
    public final void deleteTaxRate(TaxRateApiModel taxRate) {
        if (taxRate == null) {
            return;
        }
        // The item reload starts only after the delete completes, and CompletableFromSingle
        // discards its value; a failure in either step reaches the error handler. doOnSubscribe
        // comes last, so DeleteStartHandler runs when subscribeTo subscribes.
        Completable request = this.taxRateService.deleteTaxRate(taxRate)
                .andThen(new CompletableFromSingle<>(this.itemService.getItems()))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(new FunctionAdapter(11, new DeleteStartHandler(this)));
        // DismissTaxRateAction runs on completion, and DeleteErrorHandler keeps the passed rate so
        // it can restore Loaded with it.
        subscribeTo(request, new DismissTaxRateAction(this), new DeleteErrorHandler(this, taxRate));
    }

    /**
     * The rate shown before the update started, restored when the update fails.
     */
    public TaxRateApiModel updatingTaxRate;

    /**
     * Captures the current Loaded rate before switching to Updating, because Updating carries no
     * rate; when the state is not Loaded, the previous updatingTaxRate value is kept.
     */
    public final void onUpdateStarted(Disposable subscription) {
        LoadState loadState = this.state;
        if (loadState instanceof LoadState.Loaded) {
            this.updatingTaxRate = ((LoadState.Loaded) loadState).taxRate;
        }
        applyState(this, LoadState.Updating.INSTANCE);
    }

    public final void onTaxRateUpdateFailed(Throwable error) {
        // Restores the captured rate through UpdateErrorHandler; if updatingTaxRate is still null,
        // Loaded's constructor throws.
        new UpdateErrorHandler(this, this.updatingTaxRate).invoke(error);
    }

    /**
     * Shows the saved rate and closes the screen.
     */
    public final void onTaxRateUpdated(TaxRateApiModel taxRate) {
        applyState(this, new LoadState.Loaded(taxRate));
        // Finished is posted after the state change, so the form holds the saved values before the
        // activity reacts. LiveData.setValue must be called on the main thread.
        this.events.setValue(Event.Finished.INSTANCE);
    }
}
