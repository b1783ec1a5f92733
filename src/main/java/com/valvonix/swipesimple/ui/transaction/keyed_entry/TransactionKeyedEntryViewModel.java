/*
 * Supplies the keyed-entry screen with its charge button label and a close event, and relays
 * keyed-entry events from the transaction controller. The activity reads these LiveData fields.
 * onFirstLoad picks the label from the controller's transaction type and subscribes to the
 * controller's keyedEntryEvent stream, handing each event to KeyedEntryEventHandler on the main
 * thread.
 */
package com.valvonix.swipesimple.ui.transaction.keyed_entry;

import card_input.handlers.ConsumerAdapter;

import kotlin.Unit;

import android.app.Application;
import android.content.Context;

import androidx.lifecycle.MutableLiveData;

import io.reactivex.android.schedulers.AndroidSchedulers;

import io.reactivex.disposables.Disposable;

import com.valvonix.swipesimple.R;


import kotlin.jvm.internal.Intrinsics;

import app.viewmodel.BaseViewModel;
import app.viewmodel.SingleEventLiveData;

import app.transaction.TransactionController;
import app.transaction.TransactionType2;
import io.reactivex.Observable;
import io.reactivex.schedulers.Schedulers;

public final class TransactionKeyedEntryViewModel extends BaseViewModel {
    public final MutableLiveData<Boolean> chargeButtonEnabled = new MutableLiveData<>();
    public final MutableLiveData<String> chargeButtonText = new MutableLiveData<>();
    /**
     * Observed by the activity, which finishes with a slide-down animation when this fires.
     */
    public final SingleEventLiveData<Unit> closeEvent = new SingleEventLiveData<>();
    public final TransactionController transactionManager;

    public TransactionKeyedEntryViewModel(Application application, TransactionController transactionController) {
        super(application);
        Intrinsics.checkNotNullParameter(application, "app");
        Intrinsics.checkNotNullParameter(transactionController, "transactionManager");
        this.transactionManager = transactionController;
    }

    @Override
    public final void onFirstLoad() {
        TransactionController transactionController = this.transactionManager;
        TransactionType2 transactionType = transactionController.getTransactionType();
        Context context;
        int i;
        // REFUND gets the refund label, AUTHORIZATION the authorize label, and every other type
        // the plain charge label.
        switch (transactionType) {
            case REFUND:
                context = getApplication();
                i = R.string.lbl_issue_refund;
                break;
            case AUTHORIZATION:
                context = getApplication();
                i = R.string.lbl_authorize;
                break;
            default:
                context = getApplication();
                i = R.string.lbl_charge;
                break;
        }
        String string = context.getString(i);
        Intrinsics.checkNotNullExpressionValue(string, "when (transactionManager…ing.lbl_charge)\n        }");
        // postValue queues the update for the main thread, so observers see it after this call
        // returns.
        this.chargeButtonText.postValue(string);
        // The subscription is made on the io scheduler, but events are observed on the main
        // thread, so the handler runs there.
        Observable observable = transactionController.keyedEntryEvent.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
        KeyedEntryEventHandler handler = new KeyedEntryEventHandler(this);
        Disposable disposable = observable.subscribe(new ConsumerAdapter(9, handler));
        // Stored in the inherited disposables collection so the subscription stays reachable for
        // disposal.
        this.disposables.add(disposable);
    }
}
