package app.invoice.detail;

@gl.e(c = "com.valvonix.swipesimple.ui.invoices.detail.InvoiceDetailsScreenKt$UpdateDetailsContent$2$1", f = "InvoiceDetailsScreen.kt", l = {}, m = "invokeSuspend")
public final class UpdateDetailsSecondCoroutine extends gl.i_2 implements ll.p {
    public final ll.l_2<String, al.n_2> callback;

    public final String value;

    public UpdateDetailsSecondCoroutine(ll.l_2<? super String, al.n_2> onUpdate, String str, el.d_2<? super UpdateDetailsSecondCoroutine> continuation) {
        super(2, (el.d_2) continuation);
        this.callback = (ll.l_2<String, al.n_2>) onUpdate;
        this.value = str;
    }

    @Override
    public final el.d_2<al.n_2> a(Object obj, el.d_2<?> continuation) {
        // Each start builds a fresh instance carrying the same callback and value, so no run state
        // is shared between starts.
        return (el.d_2<al.n_2>) (el.d_2) new UpdateDetailsSecondCoroutine(this.callback, this.value, (el.d_2) continuation);
    }

    @Override
    public final Object r(Object coroutineScope, Object continuation) {
        return ((UpdateDetailsSecondCoroutine) (Object) a((xl.c0_2) coroutineScope, (el.d_2) continuation)).y(al.n_2.a);
    }

    @Override
    public final Object y(Object result) {
        // a0.p.a0(result) runs before the callback, so if it throws the callback is never reached.
        a0.p.a0(result);
        this.callback.i(this.value);
        return al.n_2.a;
    }
}
