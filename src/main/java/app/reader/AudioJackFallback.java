/*
 * Acts as the error handler that CardReaderService.connectReader passes to CompletableResumeNext.
 * It receives the failure from reader selection and returns the Completable that takes its place.
 * The reader info, service and application context are captured at construction because the
 * handler runs later.
 */
package app.reader;

import android.app.Application;
import android.content.Context;

import io.reactivex.Completable;

import app.cardreader.ValvoNixCardReaderService;
import cardreader.CardReaderConnectAction;

import com.valvonix.sdk.core.CardReaderInfo;
import com.valvonix.sdk.core.enums.CardReaderType;

import io.reactivex.internal.operators.completable.CompletableFromCallable;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/* Retries an audio jack reader with a direct connect when selecting it fails; other readers pass the error on. */
public final class AudioJackFallback extends Lambda implements Function1 {
    public final CardReaderInfo readerInfo;
    public final CardReaderService service;
    public final Context context;

    public AudioJackFallback(CardReaderInfo cardReaderInfo, CardReaderService cardReaderService, Application application) {
        super(1);
        this.readerInfo = cardReaderInfo;
        this.service = cardReaderService;
        this.context = application;
    }

    @Override
    public final Object invoke(Object o) {
        Throwable it = (Throwable) o;
        Completable error;
        Intrinsics.checkNotNullParameter(it, "error");
        CardReaderInfo cardReaderInfo = this.readerInfo;
        // For an audio jack reader, the original error is dropped and the outcome depends only on
        // the direct connect attempt.
        if (cardReaderInfo.getCardReaderType() == CardReaderType.AUDIO_JACK) {
            ValvoNixCardReaderService valvoNixCardReaderService = this.service.readerState;
            Context context = this.context;
            Intrinsics.checkNotNullParameter(context, "context");
            CardReaderConnectAction connectAction = new CardReaderConnectAction(valvoNixCardReaderService, context, cardReaderInfo, 0);
            // CompletableFromCallable defers the connect until the returned Completable is
            // subscribed, rather than running it while this handler runs.
            error = new CompletableFromCallable(connectAction);
        } else {
            // Every other reader type re-emits the same throwable, so the caller sees the
            // selection failure unchanged.
            error = Completable.error(it);
        }
        return error;
    }
}
