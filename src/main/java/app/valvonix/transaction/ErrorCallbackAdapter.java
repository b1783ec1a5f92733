package app.valvonix.transaction;

/**
 * Exactly one of b or c is called per onError call, never both.
 */
public final class ErrorCallbackAdapter implements ValvoNixTransactionService.ResultCallback {
    public final ak.b_2 callback;

    public ErrorCallbackAdapter(jk.b_2.a_2 callback) {
        this.callback = callback;
    }

    @Override
    public final void onError(Throwable error) {
        jk.b_2.a_2 emitter = (jk.b_2.a_2) this.callback;
        // A null error means the operation completed.
        if (error == null) {
            emitter.b();
        } else {
            emitter.c(error);
        }
    }
}
