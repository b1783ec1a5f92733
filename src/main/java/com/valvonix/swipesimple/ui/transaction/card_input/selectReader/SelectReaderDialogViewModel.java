package com.valvonix.swipesimple.ui.transaction.card_input.selectReader;

import a6.k_2;

import android.app.Application;

import androidx.lifecycle.MutableLiveData;

import base.BaseViewModel;

import com.valvonix.sdk.core.CardReaderInfo;

import events.Event;

import java.util.List;

import l0.p1_2;

import listeners.FunctionListener;

import transaction.TransactionManager;

import yk.s_2;
import kotlin.jvm.functions.Function0;

/**
 * View model for the reader picker dialog. It exposes the reader list, the chosen reader and the
 * reader status text, all fed from the transaction manager.
 */
public final class SelectReaderDialogViewModel extends BaseViewModel {
    public final TransactionManager transactionManager;
    public final MutableLiveData<List<CardReaderInfo>> readers = new MutableLiveData<>();
    public final MutableLiveData<Event<CardReaderInfo>> selectedReader = new MutableLiveData<>();
    public final p1_2 readerOptions;
    public final p1_2 statusText;

    public SelectReaderDialogViewModel(Application application, TransactionManager transactionManager) {
        super(application);
        this.transactionManager = transactionManager;

        this.readerOptions = k_2.B(s_2.a);
        // The status text starts empty until the first reader status update arrives.
        this.statusText = k_2.B("");
    }

    @Override // base.BaseViewModel
    public final void onCreate() {
        // Both subscriptions are built inside the callback and handed to the base class. Reader
        // list updates and reader status updates are consumed separately.
        addSubscription(new Function0() {
            @Override // il.a_2
            public final Object invoke() {
                SelectReaderDialogViewModel model = SelectReaderDialogViewModel.this;
                return model.transactionManager.readerListUpdates.q(new consumers.FunctionConsumer(27, new ReaderListObserver(model)));
            }
        });

        addSubscription(new Function0() {
            @Override // il.a_2
            public final Object invoke() {
                SelectReaderDialogViewModel model = SelectReaderDialogViewModel.this;
                return model.transactionManager.readerStatusUpdates.q(new FunctionListener(27, new ReaderStatusObserver(model)));
            }
        });
    }
}
