/*
 * Turns one connection state value into the outcome of a CompletableEmitter and remembers the
 * reader name on success.
 */
package app.reader;

import app.cardreader.ValvoNixCardReaderService;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Ref;
import io.reactivex.CompletableEmitter;

public final class ConnectionResultHandler extends Lambda implements Function1 {
    public final CardReaderService service;
    /**
     * A shared mutable holder whose element is read when invoke runs, so the name may be set after
     * construction.
     */
    public final Ref.ObjectRef<String> readerName;
    public final CompletableEmitter callback;

    public ConnectionResultHandler(CardReaderService cardReaderService, Ref.ObjectRef<String> objectRef, CompletableEmitter emitter) {
        super(1);
        this.service = cardReaderService;
        this.readerName = objectRef;
        this.callback = emitter;
    }

    @Override
    public final Object invoke(Object o) {
        ValvoNixCardReaderService.ConnectionState connectionState = (ValvoNixCardReaderService.ConnectionState) o;
        if (connectionState == ValvoNixCardReaderService.ConnectionState.CONNECTED) {
            // apply updates the in-memory preferences at once and writes to disk in the
            // background, before onComplete is signalled.
            this.service.prefs.edit().putString("default_reader_name", this.readerName.element).apply();
            this.callback.onComplete();
        } else {
            // Every state other than CONNECTED, including UNKNOWN, fails the emitter with the same
            // message.
            this.callback.onError(new Throwable("Couldn't connect to reader, please try again."));
        }
        return Unit.INSTANCE;
    }
}
