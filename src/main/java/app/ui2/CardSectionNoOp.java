/*
 * Does nothing when invoked and returns Unit. CardSection uses the shared INSTANCE as its dismiss
 * callback when the caller leaves onDismiss out.
 */
package app.ui2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class CardSectionNoOp extends Lambda implements Function0 {
    public static final CardSectionNoOp INSTANCE = new CardSectionNoOp();

    public CardSectionNoOp() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return Unit.INSTANCE;
    }
}
