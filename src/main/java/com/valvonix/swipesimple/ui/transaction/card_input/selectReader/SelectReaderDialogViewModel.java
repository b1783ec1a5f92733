/*
 * Holds the state behind a card-reader selection dialog: Compose state for the reader options and
 * a status text, and LiveData for a reader list and a one-shot selected-reader event. In onCreate
 * it gives the base class two subscriptions. One hands the transaction manager's reader list
 * updates to ReaderListObserver and the other hands its reader status updates to
 * ReaderStatusObserver, so those observers can write the updates into this model.
 */
package com.valvonix.swipesimple.ui.transaction.card_input.selectReader;

import androidx.compose.runtime.SnapshotStateKt;

import android.app.Application;

import androidx.lifecycle.MutableLiveData;

import base.BaseViewModel;

import com.valvonix.sdk.core.CardReaderInfo;

import events.Event;

import java.util.List;

import androidx.compose.runtime.MutableState;

import listeners.FunctionListener;

import transaction.TransactionManager;

import kotlin.collections.EmptyList;
import kotlin.jvm.functions.Function0;

public final class SelectReaderDialogViewModel extends BaseViewModel {
    public final TransactionManager transactionManager;
    public final MutableLiveData<List<CardReaderInfo>> readers = new MutableLiveData<>();
    public final MutableLiveData<Event<CardReaderInfo>> selectedReader = new MutableLiveData<>();
    public final MutableState readerOptions;
    public final MutableState statusText;

    public SelectReaderDialogViewModel(Application application, TransactionManager transactionManager) {
        super(application);
        this.transactionManager = transactionManager;

        // Under the structural equality policy, writing a value that equals() the current one is
        // not a change, so Compose does not recompose for it. The options start as an empty list.
        this.readerOptions = SnapshotStateKt.mutableStateOf(EmptyList.INSTANCE, SnapshotStateKt.structuralEqualityPolicy());
        this.statusText = SnapshotStateKt.mutableStateOf("", SnapshotStateKt.structuralEqualityPolicy());
    }

    @Override // base.BaseViewModel
    public final void onCreate() {
        // Each addSubscription call takes a Function0 whose invoke() builds the subscription and
        // returns it to the base class.
        addSubscription(new Function0() {
            @Override // kotlin.jvm.functions.Function0
            public final Object invoke() {
                SelectReaderDialogViewModel model = SelectReaderDialogViewModel.this;
                return model.transactionManager.readerListUpdates.q(new consumers.FunctionConsumer(27, new ReaderListObserver(model)));
            }
        });

        addSubscription(new Function0() {
            @Override // kotlin.jvm.functions.Function0
            public final Object invoke() {
                SelectReaderDialogViewModel model = SelectReaderDialogViewModel.this;
                return model.transactionManager.readerStatusUpdates.q(new FunctionListener(27, new ReaderStatusObserver(model)));
            }
        });
    }
}
