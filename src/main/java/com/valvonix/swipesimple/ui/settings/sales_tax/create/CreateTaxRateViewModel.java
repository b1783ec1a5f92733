/*
 * Holds the state of the new-tax-rate screen: the name and rate text the form binds to, and the
 * TaxRateService the activity uses to send the create request. It also keeps a SubmitState that
 * the submit handlers switch between Idle and Submitting, and an events LiveData the activity
 * observes so it can close itself.
 */
package com.valvonix.swipesimple.ui.settings.sales_tax.create;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import app.taxrate2.TaxRateService;

import app.viewmodel.BaseViewModel;

public final class CreateTaxRateViewModel extends BaseViewModel {

    public abstract static class Event {
        private Event() {}
        public static final class Finished extends Event { public static final Finished INSTANCE = new Finished(); }
    }
    /**
     * Finished is the only event, and the activity finishes when it receives it.
     */
    public final MutableLiveData<Event> events = new MutableLiveData<>();

    /**
     * Both start empty and are read directly by the activity on submit; ratePercentage is only
     * parsed there, so a bad entry is caught at submit time.
     */
    public String name = "";
    public String ratePercentage = "";

    public final TaxRateService taxRateService;

    public CreateTaxRateViewModel(
            @NonNull final Application app,
            final TaxRateService taxRateService
    ) {
        super(app);
        this.taxRateService = taxRateService;
    }

    //
    // Submission flow
    //

    public abstract static class SubmitState {
        private SubmitState() {}
        public static final class Submitting extends SubmitState { public static final Submitting INSTANCE = new Submitting(); }
        public static final class Idle extends SubmitState { public static final Idle INSTANCE = new Idle(); }
    }

    /**
     * Starts Idle. SubmitStartHandler sets Submitting and SubmitErrorHandler sets it back, and the
     * activity ignores Create taps while it is Submitting.
     */
    public SubmitState state = SubmitState.Idle.INSTANCE;

}
