/*
 * Holds the edit-form state for one customer. onFirstLoad fetches the customer from
 * CustomerRepository on an io thread and delivers the result on the main thread to
 * OnCustomerLoaded or OnLoadFailed. After the constructor, viewState changes only through
 * applyState, which also notifies the bound view-state properties. On Loaded, applyState also
 * copies the customer's fields into the form fields. The callback classes in this package
 * (SavedCallback, StateResetCallback, UpdateErrorCallback) drive the other transitions and the
 * Finished event.
 */
package com.valvonix.swipesimple.ui.customer_detail.modify;

import android.app.Application;

import androidx.lifecycle.MutableLiveData;

import com.valvonix.swipesimple.R;
import com.valvonix.swipesimple.core.net.api.swipesimple.v4.customer.Customer;

import alrilia.CustomerRepository;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import io.reactivex.internal.operators.single.SingleObserveOn;
import io.reactivex.Single;

import app.viewmodel.BaseViewModel;
import io.reactivex.Scheduler;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * Backs the customer edit form. The field values are two-way data-bound. customerId must be set
 * before onFirstLoad().
 */
public final class ModifyCustomerViewModel extends BaseViewModel {
    public String customerId;
    public String phone;
    public String email;
    public String streetAddress;
    public String city;
    /**
     * Two-letter state code, or null when the spinner placeholder is picked; written by applyState
     * on load and by SpinnerSelectionListener.
     */
    public String state;
    public String zip;
    public final CustomerRepository customerService;
    /**
     * Carries the loaded customer's state code to the fragment, which selects the matching spinner
     * item.
     */
    public final MutableLiveData<String> stateLiveData;
    /**
     * Receives Finished from SavedCallback.
     */
    public final MutableLiveData<Event> events;
    public ViewState viewState;
    /**
     * Starts empty and is refreshed only on a Loaded state, so a later Unloaded keeps the last
     * name.
     */
    public String customerName;

    /**
     * Static so the callback classes can drive transitions. The view-state properties are notified
     * on every call, but the form fields are overwritten only for Loaded, so Empty or Unloaded
     * leave typed values in place.
     */
    public static final void applyState(ModifyCustomerViewModel model, ViewState newState) {
        model.viewState = newState;
        // numbers are data-binding property ids
        model.notifyPropertyChanged(40);
        model.notifyPropertyChanged(44);
        model.notifyPropertyChanged(42);
        if (newState instanceof ViewState.Loaded) {
            model.notifyPropertyChanged(19);
            ViewState.Loaded loaded = (ViewState.Loaded) newState;
            model.customerName = loaded.customer.getName();
            Customer customer = loaded.customer;
            model.phone = customer.getPhone();
            model.email = customer.getEmail();
            model.streetAddress = customer.getStreetAddress();
            model.city = customer.getCity();
            model.state = customer.getState();
            model.zip = customer.getZip();
            // Notified only after every field is copied, so each bound view reads the new value.
            model.notifyPropertyChanged(27);
            model.notifyPropertyChanged(28);
            model.notifyPropertyChanged(26);
            model.notifyPropertyChanged(30);
            model.notifyPropertyChanged(25);
            model.notifyPropertyChanged(29);
            model.notifyPropertyChanged(31);
        }
    }

    @Override
    public final void onFirstLoad() {
        String customerId = this.customerId;
        // Calling onFirstLoad() before customerId is set fails here, before any request is made.
        if (customerId == null) {
            Intrinsics.throwUninitializedPropertyAccessException("customerId");
            throw null;
        }
        // The request runs on an io thread; wrapping it in SingleObserveOn moves delivery to the
        // main thread, where applyState can safely notify bound properties.
        Single request = customerService.getCustomerById(customerId).subscribeOn(Schedulers.io());
        Scheduler mainScheduler = AndroidSchedulers.mainThread();
        // The first callback receives the customer and the second receives the error.
        subscribeSingle(new SingleObserveOn<>(request, mainScheduler), new OnCustomerLoaded(), new OnLoadFailed());
    }

    public final class OnCustomerLoaded extends Lambda implements Function1 {
        @Override
        public final Object invoke(Object obj) {
            Customer customer = (Customer) obj;
            Intrinsics.checkNotNullExpressionValue(customer, "customer");
            ViewState.Loaded loaded = new ViewState.Loaded(customer);
            ModifyCustomerViewModel modifyCustomerViewModel = ModifyCustomerViewModel.this;
            ModifyCustomerViewModel.applyState(modifyCustomerViewModel, loaded);
            // postValue queues delivery to the main thread, and applyState has already run
            // synchronously, so the spinner moves after the form is filled.
            modifyCustomerViewModel.stateLiveData.postValue(customer.getState());
            return Unit.INSTANCE;
        }

        public OnCustomerLoaded() {
            super(1);
        }
    }

    public final class OnLoadFailed extends Lambda implements Function1 {
        @Override
        public final Object invoke(Object obj) {
            Throwable error = (Throwable) obj;
            Intrinsics.checkNotNullParameter(error, "error");
            // Leaves viewState unchanged (Empty on a first load) and reports the failure with the
            // customer-details error string.
            ModifyCustomerViewModel.this.showError(R.string.error_failed_to_get_customer_details, error);
            return Unit.INSTANCE;
        }

        public OnLoadFailed() {
            super(1);
        }
    }

    public ModifyCustomerViewModel(Application app, CustomerRepository customerService) {
        super(app);
        Intrinsics.checkNotNullParameter(app, "app");
        Intrinsics.checkNotNullParameter(customerService, "customerService");
        this.customerService = customerService;
        this.stateLiveData = new MutableLiveData<>();
        this.events = new MutableLiveData<>();
        this.viewState = ViewState.Empty.INSTANCE;
        this.customerName = "";
    }

    /**
     * Events for the screen to react to; Finished is set by SavedCallback.
     */
    public abstract static class Event {
        public static final class Finished extends Event {
            public static final Finished INSTANCE = new Finished();
        }
    }

    /**
     * Empty before any load, Loaded with the fetched customer, and Unloaded as set by
     * StateResetCallback.
     */
    public abstract static class ViewState {
        public static final class Empty extends ViewState {
            public static final Empty INSTANCE = new Empty();
        }

        public static final class Loaded extends ViewState {
            public final Customer customer;

            public Loaded(Customer customer) {
                Intrinsics.checkNotNullParameter(customer, "customer");
                this.customer = customer;
            }
        }

        public static final class Unloaded extends ViewState {
            public static final Unloaded INSTANCE = new Unloaded();
        }
    }
}
