/*
 * Holds the merchant account settings state in two Compose MutableStates and fills them from the
 * merchant account service's BehaviorSubjects. onLoad builds two subscriptions, each a Function0
 * handed to addDisposable: one maps the current account to its id and stores it in
 * activeMerchantAccountId, the other drops UNASSOCIATED accounts and stores the rest in
 * associatedMerchantAccounts. Both streams subscribe on the io scheduler and deliver on the
 * Android main thread, so the states are written only there. Errors are swallowed, so each state
 * keeps its last value.
 */
package com.valvonix.swipesimple.ui.settings.merchantAccount;

import androidx.compose.runtime.SnapshotStateKt;

import listeners.FunctionAdapter;

import io.reactivex.Observable;

import android.app.Application;

import kotlin.collections.EmptyList;



import kotlin.jvm.internal.Lambda;

import io.reactivex.internal.operators.observable.ObservableMap;

import androidx.compose.runtime.MutableState;

import app.merchant.account.MerchantAccountService;

import app.viewmodel.BaseViewModel;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.internal.observers.LambdaObserver;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.subjects.BehaviorSubject;
import kotlin.jvm.functions.Function0;

public final class MerchantAccountSettingsViewModel extends BaseViewModel {
    /**
     * Active account id, starting as an empty string until the first emission.
     */
    public final MutableState activeMerchantAccountId;
    /**
     * Filtered account list, starting as an empty list until the first emission.
     */
    public final MutableState associatedMerchantAccounts;
    public final MerchantAccountService merchantAccountService;

    public MerchantAccountSettingsViewModel(Application application, MerchantAccountService merchantAccountService) {
        super(application);
        this.merchantAccountService = merchantAccountService;
        // Under structuralEqualityPolicy a write of a value equal by equals does not count as a
        // change, so a repeated emission of the same id does not invalidate readers.
        this.activeMerchantAccountId = SnapshotStateKt.mutableStateOf("", androidx.compose.runtime.SnapshotStateKt.structuralEqualityPolicy());
        this.associatedMerchantAccounts = SnapshotStateKt.mutableStateOf(EmptyList.INSTANCE, androidx.compose.runtime.SnapshotStateKt.structuralEqualityPolicy());
    }

    @Override
    public final void onLoad() {
        // Tracks the id of the active merchant account.
        final class ActiveAccountIdSubscription extends Lambda implements Function0 {
            @Override
            public final Object invoke() {
                MerchantAccountSettingsViewModel model = MerchantAccountSettingsViewModel.this;
                BehaviorSubject activeMerchantAccount = model.merchantAccountService.currentAccountSubject;
                MerchantAccountIdSelector selector = MerchantAccountIdSelector.INSTANCE;
                // FunctionAdapter wraps the Kotlin selector so that ObservableMap can apply it to
                // each emitted account.
                FunctionAdapter mapper = new FunctionAdapter(12, selector);
                // A BehaviorSubject replays its latest value to a new subscriber, so if an account
                // is already current its id is set right after subscribing.
                Observable stream = new ObservableMap<>(activeMerchantAccount, mapper).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
                ActiveAccountIdSetter setter = new ActiveAccountIdSetter(model);
                FunctionAdapter onNext = new FunctionAdapter(9, setter);
                AccountFetchErrorIgnorer ignorer = AccountFetchErrorIgnorer.INSTANCE;
                FunctionAdapter onError = new FunctionAdapter(7, ignorer);
                // Completion and subscribe callbacks are no-ops; the returned LambdaObserver is
                // the Disposable for this subscription.
                LambdaObserver observer = new LambdaObserver<>(onNext, onError, io.reactivex.internal.functions.Functions.EMPTY_ACTION, io.reactivex.internal.functions.Functions.emptyConsumer());
                stream.subscribe(observer);
                return observer;
            }

            public ActiveAccountIdSubscription() {
                super(0);
            }
        }
        addDisposable(new ActiveAccountIdSubscription());
        // Tracks the available merchant accounts that are not unassociated.
        final class AssociatedAccountsSubscription extends Lambda implements Function0 {
            @Override
            public final Object invoke() {
                MerchantAccountSettingsViewModel model = MerchantAccountSettingsViewModel.this;
                BehaviorSubject availableMerchantAccounts = model.merchantAccountService.accountsSubject;
                UnassociatedAccountFilter filter = UnassociatedAccountFilter.INSTANCE;
                FunctionAdapter mapper = new FunctionAdapter(17, filter);
                // Filtering happens in the map step, upstream of observeOn, so only the finished
                // list is handed to the main thread.
                Observable stream = new ObservableMap<>(availableMerchantAccounts, mapper).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
                AssociatedAccountsSetter setter = new AssociatedAccountsSetter(model);
                FunctionAdapter onNext = new FunctionAdapter(13, setter);
                AssociatedAccountsErrorIgnorer ignorer = AssociatedAccountsErrorIgnorer.INSTANCE;
                FunctionAdapter onError = new FunctionAdapter(10, ignorer);
                LambdaObserver observer = new LambdaObserver<>(onNext, onError, io.reactivex.internal.functions.Functions.EMPTY_ACTION, io.reactivex.internal.functions.Functions.emptyConsumer());
                stream.subscribe(observer);
                return observer;
            }

            public AssociatedAccountsSubscription() {
                super(0);
            }
        }
        addDisposable(new AssociatedAccountsSubscription());
    }
}
