/*
 * Handles one deferred transaction from the transaction controller. It posts the card's network
 * and last four digits to the view model's LiveData, then returns a Completable that saves the
 * transaction through the view model's DeferredTransactionManager. The view model's
 * flatMapCompletable subscribes to each returned Completable, so the screen updates as soon as the
 * item arrives.
 */
package com.valvonix.swipesimple.ui.transaction.deferred;

import com.valvonix.sdk.core.CardInfo;
import com.valvonix.sdk.core.Transaction;
import com.valvonix.sdk.core.enums.CardBrand;

import androidx.lifecycle.MutableLiveData;

import app.background.BackgroundTask;
import app.deferred.SerializedTransaction;
import app.deferred.DeferredTransactionManager;
import app.model.CardBrand2;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.FunctionReferenceImpl;
import io.reactivex.internal.operators.completable.CompletableFromCallable;

public final class DeferredTransactionHandler extends FunctionReferenceImpl implements Function1 {
    public DeferredTransactionHandler(TransactionDeferredViewModel transactionDeferredViewModel) {
        super(1, transactionDeferredViewModel, TransactionDeferredViewModel.class, "handleDeferredTransaction", "handleDeferredTransaction(Lcom/valvonix/swipesimple/service/deferred_transaction/DeferredTransactionData;)Lio/reactivex/Completable;", 0);
    }

    @Override
    public final Object invoke(Object obj) {
        SerializedTransaction deferredTransactionData = (SerializedTransaction) obj;
        // Kotlin's parameter check: a null item throws here, before any LiveData is touched.
        Intrinsics.checkNotNullParameter(deferredTransactionData, "p0");
        TransactionDeferredViewModel transactionDeferredViewModel = (TransactionDeferredViewModel) this.receiver;
        transactionDeferredViewModel.getClass();
        Transaction transaction = deferredTransactionData.transaction;
        CardInfo cardInfo = transaction.getCardInfo();
        // A transaction without card info gives a null brand, which the switch below turns into
        // UNKNOWN.
        CardBrand cardBrand = cardInfo != null ? cardInfo.getCardBrand() : null;
        MutableLiveData<CardBrand2> mutableLiveData = transactionDeferredViewModel.cardBrand;
        CardBrand2 cardNetwork;
        // Maps the SDK card brand to the app's card network.
        switch (cardBrand == null ? -1 : CardBrandMappings.$SwitchMap$com$valvonix$sdk$core$enums$CardBrand[cardBrand.ordinal()]) {
            case 1:
                cardNetwork = CardBrand2.AMERICAN_EXPRESS;
                break;
            case 2:
                cardNetwork = CardBrand2.UNION_PAY;
                break;
            case 3:
                cardNetwork = CardBrand2.DINERS_CLUB;
                break;
            case 4:
                cardNetwork = CardBrand2.DISCOVER_CARD;
                break;
            case 5:
                cardNetwork = CardBrand2.JCB;
                break;
            case 6:
                cardNetwork = CardBrand2.MASTERCARD;
                break;
            case 7:
                cardNetwork = CardBrand2.VISA;
                break;
            default:
                cardNetwork = CardBrand2.UNKNOWN;
                break;
        }
        // postValue rather than setValue, because this runs under the io scheduler the view model
        // subscribes on; LiveData delivers the value to observers on the main thread.
        mutableLiveData.postValue(cardNetwork);
        CardInfo cardInfo2 = transaction.getCardInfo();
        String lastFour = cardInfo2 != null ? cardInfo2.getLastFour() : null;
        // Digits are posted only when present, so a transaction without them leaves the last
        // posted text in place.
        if (lastFour != null) {
            transactionDeferredViewModel.lastFour.postValue(lastFour);
        }
        DeferredTransactionManager deferredTransactionManager = transactionDeferredViewModel.deferredTransactionService;
        deferredTransactionManager.getClass();
        // The save runs only when the Completable is subscribed. The callable's return value is
        // dropped, and any exception it throws becomes the Completable's error, which the view
        // model logs.
        return new CompletableFromCallable(new BackgroundTask(deferredTransactionManager, 3, deferredTransactionData));
    }
}
