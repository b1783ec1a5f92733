/*
 * Decides, from the flag emitted by CardReaderService.checkTerminalDevice, which Completable
 * openSession runs before its background task. A true flag means there is nothing to open.
 * Otherwise, while the static isSessionOpen flag is false, it clears every published reader
 * subject and returns a deferred session start; while that flag is true, it returns an error.
 */
package app.reader;

import android.app.Application;
import android.content.Context;

import io.reactivex.Completable;

import app.cardreader.ValvoNixCardReaderService;
import cardreader.ReaderEventHandler;
import cardreader.ReaderStatus;

import com.valvonix.sdk.core.CardReaderInfo;
import com.valvonix.sdk.core.enums.BatteryStatus;

import io.reactivex.internal.operators.completable.CompletableEmpty;
import io.reactivex.internal.operators.completable.CompletableFromCallable;

import kotlin.collections.EmptyList;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import app.request.OptionalValue;

public final class SessionOpener extends Lambda implements Function1 {
    public final CardReaderService service;
    public final Context context;

    public SessionOpener(CardReaderService cardReaderService, Application application) {
        super(1);
        this.service = cardReaderService;
        this.context = application;
    }

    @Override
    public final Object invoke(Object o) {
        Boolean isIntegratedCardReaderAvailable = (Boolean) o;
        Completable complete;
        Intrinsics.checkNotNullParameter(isIntegratedCardReaderAvailable, "isIntegratedCardReaderAvailable");
        if (isIntegratedCardReaderAvailable.booleanValue()) {
            // CompletableEmpty completes at once, so openSession goes straight to the background
            // task.
            complete = CompletableEmpty.INSTANCE;
        } else {
            ValvoNixCardReaderService readerState = this.service.readerState;
            Context context = this.context;
            Intrinsics.checkNotNullParameter(context, "context");
            // isSessionOpen is read here, when the Single's value arrives, not when the start
            // action later runs.
            if (!ValvoNixCardReaderService.isSessionOpen.get()) {
                // Reset the published reader state before the new session starts
                readerState.listenerChannel.onNext(EmptyList.INSTANCE);
                // An empty OptionalValue publishes that no reader is selected.
                OptionalValue<CardReaderInfo> noReader = new OptionalValue<>();
                readerState.selectedReader.onNext(noReader);
                readerState.connectionState.onNext(ValvoNixCardReaderService.ConnectionState.UNKNOWN);
                readerState.batteryStatus.onNext(BatteryStatus.UNKNOWN);
                Integer batteryLevel = 0;
                readerState.batteryLevel.onNext(batteryLevel);
                readerState.readerName.onNext("Unknown");
                readerState.isProcessing.onNext(Boolean.FALSE);
                readerState.reset();
                // Idle is published after reset(), which makes it the last status value set before
                // the start action.
                readerState.readerStatus.onNext(ReaderStatus.Idle.INSTANCE);
                ReaderEventHandler eventHandler = new ReaderEventHandler(readerState);
                session.SessionStartAction startAction = new session.SessionStartAction(1, readerState, context, eventHandler);
                // The reset above happens immediately, but the session start waits until the
                // returned Completable is subscribed.
                complete = new CompletableFromCallable(startAction);
            } else {
                // Opening again while a session is open fails openSession and leaves the published
                // state untouched.
                complete = Completable.error(new Throwable("there is already an open session"));
            }
        }
        return complete;
    }
}
