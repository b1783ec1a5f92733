package session;

import android.content.Context;

import app.cardreader.ValvoNixCardReaderService;
import cardreader.ReaderEventHandler;

import java.util.concurrent.Callable;

import kotlin.Unit;

/**
 * Opens the card reader utilities session with the given handler and marks the session open, so
 * SessionOpener refuses a second one. The kind only tells the call sites apart.
 */
public final class SessionStartAction implements Callable<Object> {
    public final int kind;
    public final ValvoNixCardReaderService readerState;
    public final Context context;
    public final ReaderEventHandler handler;

    public SessionStartAction(int kind, ValvoNixCardReaderService readerState, Context context, ReaderEventHandler handler) {
        this.kind = kind;
        this.readerState = readerState;
        this.context = context;
        this.handler = handler;
    }

    @Override
    public final Object call() {
        this.readerState.readerUtilities.openSession(this.context, this.handler);
        ValvoNixCardReaderService.isSessionOpen.set(true);
        return Unit.INSTANCE;
    }
}
