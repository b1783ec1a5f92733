/*
 * Backs the tip settings screen. onLoad copies the saved settings, which are the prompt flag and
 * three tip levels, into LiveData fields and posts the admin flag into sessionActive. It then
 * subscribes to the current merchant account stream, and each account emitted sets
 * tippingModeAllowsTips, so the screen follows account changes while the model lives. The
 * subscription runs on the io scheduler and delivers on the main thread. It is held in disposables
 * with the model's other subscriptions, and its errors go to IgnoreErrors and are dropped.
 */
package com.valvonix.swipesimple.ui.settings.tip;

import io.reactivex.Observable;

import kotlin.Unit;

import android.app.Application;

import androidx.lifecycle.MutableLiveData;

import kotlin.collections.CollectionsKt;

import com.valvonix.sdk.core.MerchantAccount;
import com.valvonix.sdk.core.enums.TippingMode;
import com.valvonix.swipesimple.core.net.api.swipesimple.v4.settings.Settings;

import app.di4.DispatchLambda;

import io.reactivex.internal.observers.LambdaObserver;

import java.util.List;

import kotlin.jvm.functions.Function1;

import app.merchant.account.MerchantAccountService;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import session.SessionRepository;

import app.settings2.SettingsRepository;

import app.viewmodel.BaseViewModel;
import listeners.FunctionAdapter;

import io.reactivex.schedulers.Schedulers;
import io.reactivex.android.schedulers.AndroidSchedulers;

public final class TipSettingsViewModel extends BaseViewModel {

    public final MerchantAccountService merchantAccountService;

    public final SessionRepository sessionService;

    public final SettingsRepository settingsService;

    public final MutableLiveData<Boolean> promptForTipEnabled;

    public final MutableLiveData<Float> tipLevel1;

    public final MutableLiveData<Float> tipLevel2;

    public final MutableLiveData<Float> tipLevel3;

    /**
     * Holds the result of SessionRepository.isAdmin(), posted in onLoad.
     */
    public final MutableLiveData<Boolean> sessionActive;

    public final MutableLiveData<Boolean> tippingModeAllowsTips;

    public TipSettingsViewModel(Application application, MerchantAccountService merchantAccountService,
                                SessionRepository sessionService,
                                SettingsRepository settingsService) {
        super(application);
        Intrinsics.checkNotNullParameter(application, "application");
        Intrinsics.checkNotNullParameter(merchantAccountService, "merchantAccountService");
        Intrinsics.checkNotNullParameter(sessionService, "sessionService");
        Intrinsics.checkNotNullParameter(settingsService, "settingsService");
        this.merchantAccountService = merchantAccountService;
        this.sessionService = sessionService;
        this.settingsService = settingsService;
        this.promptForTipEnabled = new MutableLiveData<>();
        this.tipLevel1 = new MutableLiveData<>();
        this.tipLevel2 = new MutableLiveData<>();
        this.tipLevel3 = new MutableLiveData<>();
        // sessionActive and tippingModeAllowsTips start as false, so observers read false before
        // onLoad; the prompt flag and tip levels hold no value until onLoad posts them.
        Boolean bool = Boolean.FALSE;
        this.sessionActive = new MutableLiveData<>(bool);
        this.tippingModeAllowsTips = new MutableLiveData<>(bool);
    }

    @Override
    public final void onLoad() {
        // postValue hands each value to the main thread later, so observers see these after onLoad
        // returns, and only the last value posted before delivery reaches them.
        Settings settingsValue = this.settingsService.loadSettings();
        this.promptForTipEnabled.postValue(settingsValue.isPromptForTipEnabled());
        this.tipLevel1.postValue(settingsValue.getTipLevel1());
        this.tipLevel2.postValue(settingsValue.getTipLevel2());
        this.tipLevel3.postValue(settingsValue.getTipLevel3());
        this.sessionActive.postValue(SessionRepository.isAdmin());
        Observable observableA = this.merchantAccountService.currentAccountSubject
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());

        // Tips can be configured only when the account's tipping mode allows tips
        final class TippingModeUpdater extends Lambda implements Function1 {
            @Override
            public final Object invoke(Object obj) {
                MerchantAccount account = (MerchantAccount) obj;
                // Only these two modes allow tips: an account in TIPS_AFTER_TRANSACTION posts
                // true, and any other mode, including null, posts false.
                List list = CollectionsKt.listOf(new TippingMode[]{TippingMode.TIPS_DURING_TRANSACTION,
                        TippingMode.TIPS_AFTER_TRANSACTION});
                TipSettingsViewModel.this.tippingModeAllowsTips.postValue(CollectionsKt.contains(list, account.getTippingMode()));
                return Unit.INSTANCE;
            }

            public TippingModeUpdater() {
                super(1);
            }
        }
        TippingModeUpdater tippingModeUpdater = new TippingModeUpdater();
        Function1 function1 = IgnoreErrors.INSTANCE;
        FunctionAdapter onNext = new FunctionAdapter(0, tippingModeUpdater);
        DispatchLambda onError = new DispatchLambda(2, function1);
        // Observer built from the two callbacks with an empty completion action and an empty
        // onSubscribe consumer, so completion is ignored.
        LambdaObserver observer = new LambdaObserver<>(onNext, onError, io.reactivex.internal.functions.Functions.EMPTY_ACTION, io.reactivex.internal.functions.Functions.emptyConsumer());
        observableA.subscribe(observer);
        // The observer is also this subscription's Disposable; keeping it here lets it be disposed
        // together with the model's other subscriptions.
        this.disposables.add(observer);
    }

}
