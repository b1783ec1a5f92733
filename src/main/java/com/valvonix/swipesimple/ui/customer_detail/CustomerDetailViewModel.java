package com.valvonix.swipesimple.ui.customer_detail;

import android.app.Application;

import androidx.lifecycle.MutableLiveData;

import com.valvonix.swipesimple.R;
import com.valvonix.swipesimple.core.net.api.swipesimple.v4.customer.Customer;

import alrilia.CustomerRepository;

import app.di.RemoteLogger;
import app.viewmodel.BaseViewModel;
import app.viewmodel.SingleEventLiveData;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.internal.operators.single.SingleObserveOn;
import io.reactivex.schedulers.Schedulers;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.text.StringsKt;

/**
 * Backs the customer detail screen. customerId must be set before the first start; the customer is
 * fetched on every start, and contact buttons post to contactEvents or navigationEvents.
 */
public final class CustomerDetailViewModel extends BaseViewModel {
    public String customerId;
    public final CustomerRepository customerService;
    public final RemoteLogger loggingService;
    public final MutableLiveData<ContactAction> contactEvents;
    public final MutableLiveData<NavigationEvent> navigationEvents;
    public ViewState state;

    public CustomerDetailViewModel(Application app, CustomerRepository customerService, RemoteLogger loggingService) {
        super(app);
        Intrinsics.checkNotNullParameter(app, "app");
        Intrinsics.checkNotNullParameter(customerService, "customerService");
        Intrinsics.checkNotNullParameter(loggingService, "loggingService");
        this.customerService = customerService;
        this.loggingService = loggingService;
        this.contactEvents = new SingleEventLiveData<>();
        this.navigationEvents = new SingleEventLiveData<>();
        this.state = ViewState.LoadingState.INSTANCE;
    }

    /**
     * Static so that the delete callbacks can switch the state. The state is assigned before any
     * notification, so bound views read the new value.
     */
    public static final void setState(CustomerDetailViewModel model, ViewState newState) {
        model.state = newState;
        // numbers are data-binding property ids: loading, loaded, deleting and the customer name
        model.notifyPropertyChanged(40);
        model.notifyPropertyChanged(44);
        model.notifyPropertyChanged(22);
        model.notifyPropertyChanged(20);
        // the values read through getCustomer()
        model.notifyPropertyChanged(45);
        model.notifyPropertyChanged(9);
        model.notifyPropertyChanged(53);
        model.notifyPropertyChanged(37);
        model.notifyPropertyChanged(43);
        model.notifyPropertyChanged(36);
        model.notifyPropertyChanged(17);
        model.notifyPropertyChanged(18);
    }

    /**
     * The customer shown on screen: the loaded one, or the one being deleted. Null while loading.
     */
    public final Customer getCustomer() {
        ViewState viewState = this.state;
        if (viewState instanceof ViewState.LoadedState) {
            return ((ViewState.LoadedState) viewState).customer;
        }
        if (viewState instanceof ViewState.DeletingState) {
            return ((ViewState.DeletingState) viewState).customer;
        }
        return null;
    }

    /**
     * True when the customer has any address part (street, city, state or zip) that is not blank.
     * Callers show the address only when this returns true and offer to edit it otherwise.
     */
    public static final boolean isAddressEmpty(Customer customer) {
        Intrinsics.checkNotNullParameter(customer, "customer");
        String[] parts = {customer.getStreetAddress(), customer.getCity(), customer.getState(), customer.getZip()};
        for (String part : parts) {
            if (part != null && !StringsKt.isBlank(part)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void onLoad() {
        String customerId = this.customerId;
        // Starting before customerId is set fails here, before any request is made.
        if (customerId == null) {
            Intrinsics.throwUninitializedPropertyAccessException("customerId");
            throw null;
        }
        setState(this, ViewState.LoadingState.INSTANCE);
        SingleObserveOn request = new SingleObserveOn<>(customerService.getCustomerById(customerId).subscribeOn(Schedulers.io()), AndroidSchedulers.mainThread());
        subscribeSingle(request, new OnCustomerLoaded(), new OnLoadFailed());
    }

    public final class OnCustomerLoaded extends Lambda implements Function1 {
        @Override
        public final Object invoke(Object obj) {
            Customer customer = (Customer) obj;
            Intrinsics.checkNotNullExpressionValue(customer, "customer");
            CustomerDetailViewModel.setState(CustomerDetailViewModel.this, new ViewState.LoadedState(customer));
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
            // The state stays LoadingState; only the error is shown.
            CustomerDetailViewModel.this.showError(R.string.error_failed_to_get_customer_details, error);
            return Unit.INSTANCE;
        }

        public OnLoadFailed() {
            super(1);
        }
    }

    /**
     * Loading until the customer arrives, Loaded while it is shown, Deleting while a delete runs.
     */
    public abstract static class ViewState {
        public static final class LoadingState extends ViewState {
            public static final LoadingState INSTANCE = new LoadingState();
        }

        public static final class LoadedState extends ViewState {
            public final Customer customer;

            public LoadedState(Customer customer) {
                Intrinsics.checkNotNullParameter(customer, "customer");
                this.customer = customer;
            }
        }

        public static final class DeletingState extends ViewState {
            public final Customer customer;

            public DeletingState(Customer customer) {
                Intrinsics.checkNotNullParameter(customer, "customer");
                this.customer = customer;
            }
        }
    }

    /**
     * Ways to reach the customer; the activity turns each into an intent.
     */
    public abstract static class ContactAction {
        public static final class PhoneCallAction extends ContactAction {
            public final String phone;

            public PhoneCallAction(String phone) {
                Intrinsics.checkNotNullParameter(phone, "phone");
                this.phone = phone;
            }
        }

        public static final class SmsAction extends ContactAction {
            public final String phone;

            public SmsAction(String phone) {
                Intrinsics.checkNotNullParameter(phone, "phone");
                this.phone = phone;
            }
        }

        public static final class EmailAction extends ContactAction {
            public final String email;

            public EmailAction(String email) {
                Intrinsics.checkNotNullParameter(email, "email");
                this.email = email;
            }
        }

        public static final class AddressAction extends ContactAction {
            public final String address;

            public AddressAction(String address) {
                Intrinsics.checkNotNullParameter(address, "address");
                this.address = address;
            }
        }
    }

    /**
     * EditCustomerNavigation opens the edit form; CloseNavigation closes the screen after a delete.
     */
    public abstract static class NavigationEvent {
        public static final class EditCustomerNavigation extends NavigationEvent {
            public static final EditCustomerNavigation INSTANCE = new EditCustomerNavigation();
        }

        public static final class CloseNavigation extends NavigationEvent {
            public static final CloseNavigation INSTANCE = new CloseNavigation();
        }
    }
}
