package com.valvonix.swipesimple.ui.settings.merchant_account;

import android.app.Application;

import com.valvonix.sdk.core.MerchantAccount;

import androidx.lifecycle.MutableLiveData;

import internal.app.common.core.viewmodel.BaseViewModel;
import internal.app.common.service.merchant.MerchantAccountService;
import internal.app.common.ui.settings.merchant.ActiveMerchantAccountConsumer;
import internal.app.common.ui.settings.merchant.ActiveMerchantAccountErrorConsumer;
import internal.app.common.ui.settings.merchant.AssociatedMerchantAccountsFilter;
import internal.app.common.ui.settings.merchant.AvailableMerchantAccountsConsumer;
import internal.app.common.ui.settings.merchant.AvailableMerchantAccountsErrorConsumer;
import internal.app.common.ui.settings.merchant.MerchantAccountIdMapper;

import java.util.List;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;
import kotlin.jvm.functions.Function0;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.internal.functions.Functions;
import io.reactivex.schedulers.Schedulers;

/**
 * The [BaseViewModel] class for the merchant account settings screens. This
 * view model manages the data displayed on the fragment.
 *
 * @property merchantAccountService The service that will be used for access the user's available
 *                                  merchant accounts
 */
public final class MerchantAccountSettingsViewModel extends BaseViewModel {

    // region Properties

    public final MerchantAccountService merchantAccountService;

    /**
     * Holds an id String, not an account. The rows compare it against each account's id.
     */
    public final MutableLiveData<String> activeMerchantAccountId =
            new MutableLiveData<>();

    /**
     * Replaced as a whole on each update. AccountsObserver copies it into the adapter's own list.
     */
    public final MutableLiveData<List<MerchantAccount>> availableMerchantAccounts =
            new MutableLiveData<>();

    // endregion

    // region Methods

    /**
     * Subscribes to the [merchantAccountService] for the current merchant account information.
     * Whenever the active or available merchant accounts change, the new values are posted
     * onto the [activeMerchantAccountId] and [availableMerchantAccounts] properties.
     */
    @Override
    public void loadData() {

        // Setup a data source to emit the active merchant account ID to observers of the
        // [activeMerchantAccountId] property. When the RxJava data source
        // changes, the new active merchant account ID will be posted on the LiveData property of the
        // view model
        this.addSubscription(
                new Function0() {

                    // Each stream gets its own callback returning its own disposable, so the two
                    // subscriptions are created and ended independently.
                    @Override
                    public Object invoke() {

                        // MerchantAccountIdMapper is applied before values reach the consumer, so
                        // only ids are posted to activeMerchantAccountId.
                        final Observable observable =
                                merchantAccountService.currentAccountSubject
                                        .p(MerchantAccountIdMapper.INSTANCE)
                                        .subscribeOn(Schedulers.io())
                                        .observeOn(AndroidSchedulers.mainThread());

                        final Disposable disposable = observable.subscribe(
                                new ActiveMerchantAccountConsumer(MerchantAccountSettingsViewModel.this),
                                ActiveMerchantAccountErrorConsumer.INSTANCE, Functions.EMPTY_ACTION, Functions.emptyConsumer()
                        );

                        // The disposable is returned so the subscription can be ended later.
                        return disposable;
                    }
                }
        );

        // Setup a data source to emit the list of associated merchant accounts. When the
        // RxJava data source changes, the new associated merchant account list will be
        // posted on the LiveData property of the view model
        this.addSubscription(
                new Function0() {

                    @Override
                    public Object invoke() {

                        // AssociatedMerchantAccountsFilter is applied before posting, so
                        // availableMerchantAccounts holds only what passes that filter.
                        final Observable observable =
                                merchantAccountService.accountsSubject
                                        .p(AssociatedMerchantAccountsFilter.INSTANCE)
                                        .subscribeOn(Schedulers.io())
                                        .observeOn(AndroidSchedulers.mainThread());

                        final Disposable disposable = observable.subscribe(
                                new AvailableMerchantAccountsConsumer(MerchantAccountSettingsViewModel.this),
                                AvailableMerchantAccountsErrorConsumer.INSTANCE, Functions.EMPTY_ACTION, Functions.emptyConsumer()
                        );

                        return disposable;
                    }
                }
        );
    }

    // endregion

    // region Lifecycle

    public MerchantAccountSettingsViewModel(
            final Application app,
            final MerchantAccountService merchantAccountService
    ) {

        super(app);

        this.merchantAccountService = merchantAccountService;
    }

    // endregion
}
