/*
 * Stateless shared function that passes a non-null Context to ContextUtils.update and returns
 * Unit; a null argument throws NullPointerException first.
 */
package app.receipt;

import android.content.Context;

import app.util2.ContextUtils;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ReceiptContextAction extends Lambda implements Function1 {
    public static final ReceiptContextAction instance = new ReceiptContextAction();

    public ReceiptContextAction() {
       super(1);
    }

    @Override
    public final Object invoke(Object o) {
       Context it = (Context) o;
       Intrinsics.checkNotNullParameter(it, "it");
       ContextUtils.update(it);
       return Unit.INSTANCE;
    }
}
