/*
 * Coroutine body that passes the stored string to the stored callback once and finishes without
 * ever suspending. invoke builds a fresh copy through create and runs invokeSuspend on that copy
 * straight away with Unit. The callback and value never change, so every copy delivers the same
 * string.
 */
package app.invoice.detail;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

@DebugMetadata(c = "com.valvonix.swipesimple.ui.invoices.detail.InvoiceDetailsScreenKt$UpdateDetailsContent$1$1", f = "InvoiceDetailsScreen.kt", l = {}, m = "invokeSuspend")
public final class UpdateDetailsCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Function1<String, Unit> callback;

    public final String value;

    // Every copy made by create carries this callback and value forward.
    public UpdateDetailsCoroutine(Function1<? super String, Unit> onUpdate, String str, Continuation<? super UpdateDetailsCoroutine> continuation) {
        super(2, (Continuation) continuation);
        this.callback = (Function1<String, Unit>) onUpdate;
        this.value = str;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        // The receiver argument obj is ignored; only the continuation differs between copies.
        return (Continuation<Unit>) (Continuation) new UpdateDetailsCoroutine(this.callback, this.value, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object coroutineScope, Object continuation) {
        // The work runs on a new copy rather than on this instance, so the same instance can be
        // started again.
        return ((UpdateDetailsCoroutine) (Object) create((CoroutineScope) coroutineScope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // ResultKt.throwOnFailure(result) runs before the callback, so if it throws the callback is never reached.
        ResultKt.throwOnFailure(result);
        // The callback runs synchronously in invokeSuspend, so any exception it throws propagates
        // out of the coroutine body.
        this.callback.invoke(this.value);
        return Unit.INSTANCE;
    }
}
