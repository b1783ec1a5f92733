/*
 * Resumption object tied to awaitSettlementGroupEngine: it holds the service, the value it was
 * resumed with and a state int, and invokeSuspend passes this same object back into
 * awaitSettlementGroupEngine so that method can pick up result and state and carry on.
 */
package app.valvonix.transaction;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "com.example.valvonix_wrapper.service.transaction.ValvoNixTransactionService", f = "ValvoNixTransactionService.kt", l = {760}, m = "getSettlementGroupEngine")
public final class SettlementGroupEngineContinuation extends ContinuationImpl {
    public final ValvoNixTransactionService service;
    public Object result;
    public int state;

    public SettlementGroupEngineContinuation(ValvoNixTransactionService valvoNixTransactionService, Continuation<? super SettlementGroupEngineContinuation> continuation) {
        super((Continuation) continuation);
        this.service = valvoNixTransactionService;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Flag the call as resuming from suspension.
        this.state |= Integer.MIN_VALUE;
        return this.service.awaitSettlementGroupEngine(this);
    }
}
