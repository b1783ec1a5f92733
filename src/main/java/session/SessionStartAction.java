package session;

import android.content.Context;

import app.cardreader.ValvoNixCardReaderService;
import cardreader.ReaderEventHandler;

import java.util.concurrent.Callable;

import kotlin.Unit;

/**
 * Marks the card reader utilities session open, so SessionOpener refuses a second one, and opens it
 * with the given handler. The kind only tells the call sites apart.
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
        // Marked open before opening: the handler's report (OPEN, or CLOSED when the SDK refuses the
        // request) then settles it, so a refused session is not left marked open.
        ValvoNixCardReaderService.isSessionOpen.set(true);
        this.readerState.readerUtilities.openSession(this.context, this.handler);
        return Unit.INSTANCE;
    }
}
