package app.valvonix.transaction;

import io.reactivex.CompletableEmitter;

/**
 * Exactly one of onComplete or onError is called per onError call, never both.
 */
public final class ErrorResultAdapter implements ValvoNixTransactionService.ResultCallback {
    public final CompletableEmitter callback;

    public ErrorResultAdapter(CompletableEmitter callback) {
        this.callback = callback;
    }

    @Override
    public final void onError(Throwable error) {
        CompletableEmitter emitter = this.callback;
        // A null error means the operation completed.
        if (error == null) {
            emitter.onComplete();
        } else {
            emitter.onError(error);
        }
    }
}
