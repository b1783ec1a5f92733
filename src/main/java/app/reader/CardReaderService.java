/*
 * Assembles Rx pipelines for a card reader: opening a session, streaming detected readers and
 * connecting to a chosen one. All three go through the shared ValvoNixCardReaderService held in
 * readerState, whose subjects carry reader state. Helper lambdas such as SessionOpener,
 * AudioJackFallback and ConnectionResultHandler read this service's fields directly. The methods
 * only build Completable or Observable chains, so nothing runs until a caller subscribes.
 */
package app.reader;

import io.reactivex.Single;

import android.app.Application;
import android.content.SharedPreferences;

import background.ReaderBackgroundTask;

import app.cardreader.ValvoNixCardReaderService;
import app.cardreader.SelectCardReaderAction;

import com.valvonix.sdk.core.CardReaderInfo;
import com.valvonix.sdk.core.MerchantAccount;

import mapping.MapFunction;

import io.reactivex.internal.operators.completable.CompletableFromCallable;
import io.reactivex.internal.operators.completable.CompletableResumeNext;

import kotlin.coroutines.Continuation;
import kotlin.jvm.internal.Intrinsics;

import app.merchant.account.MerchantAccountService;

import io.reactivex.internal.operators.observable.ObservableMap;

import io.reactivex.internal.operators.single.SingleFlatMapCompletable;
import io.reactivex.Completable;

import app.platform.Platform;
import io.reactivex.subjects.BehaviorSubject;
import kotlinx.coroutines.rx2.RxCompletableKt;

public final class CardReaderService {
    public final ValvoNixCardReaderService readerState;
    public final MerchantAccountService settings;
    /**
     * ConnectionResultHandler also writes here, storing the name of the last connected reader.
     */
    public final SharedPreferences prefs;

    public CardReaderService(ValvoNixCardReaderService readerState, MerchantAccountService settings, SharedPreferences prefs) {
        this.readerState = readerState;
        this.settings = settings;
        this.prefs = prefs;
    }

    public static Single checkTerminalDevice() {
        // Emits whether the two Platform constants are the same; openSession uses this flag to
        // decide whether to skip opening a session.
        return Single.just(Platform.ANDROID == Platform.TERMINAL);
    }

    public final CompletableResumeNext connectReader(Application context, CardReaderInfo cardReader) {
        Intrinsics.checkNotNullParameter(cardReader, "cardReader");
        // The merchant account is read once, at assembly time, and passed to the selection action.
        MerchantAccount currentMerchantAccount = this.settings.currentMerchantAccount;
        ValvoNixCardReaderService valvoNixCardReaderService = this.readerState;
        SelectCardReaderAction selectAction = new SelectCardReaderAction(valvoNixCardReaderService, context, cardReader, currentMerchantAccount);
        // rxCompletable runs the suspend selection on the reader service's coroutine context each
        // time the Completable is subscribed.
        Completable selectCompletable = RxCompletableKt.rxCompletable(valvoNixCardReaderService.coroutineContext, (scope, continuation) -> selectAction.invoke((Continuation) continuation));
        AudioJackFallback audioJackFallback = new AudioJackFallback(cardReader, this, context);
        MapFunction resumeFunction = new MapFunction(5, audioJackFallback);
        // On a selection error, the resume function hands the throwable to AudioJackFallback, and
        // the Completable it returns continues the chain.
        return new CompletableResumeNext(selectCompletable, resumeFunction);
    }

    public final ObservableMap observeCardReaders() {
        BehaviorSubject listenerChannel = this.readerState.listenerChannel;
        KnownReaderFilter knownReaderFilter = KnownReaderFilter.INSTANCE;
        MapFunction mapFunction = new MapFunction(5, knownReaderFilter);
        // Each list the BehaviorSubject emits is filtered to readers with a known model, including
        // the latest list replayed to a new subscriber.
        return new ObservableMap<>(listenerChannel, mapFunction);
    }

    public final Completable openSession(Application context) {
        Single checkTerminalDevice = checkTerminalDevice();
        SessionOpener sessionOpener = new SessionOpener(this, context);
        MapFunction flatMapFunction = new MapFunction(4, sessionOpener);
        Completable flatMap = new SingleFlatMapCompletable<>(checkTerminalDevice, flatMapFunction);
        ReaderBackgroundTask backgroundTask = new ReaderBackgroundTask(this.readerState, 2, context);
        // andThen starts the background task only after the session step completes; if that step
        // errors, the task is skipped.
        return flatMap.andThen(new CompletableFromCallable(backgroundTask));
    }
}
