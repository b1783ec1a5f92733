/*
 * Text-change callback that passes each new string straight to a FieldValidator's updateText.
 * checkNotNullParameter rejects a null string before the validator is reached, so updateText only
 * receives non-null text.
 */
package app.invoice.detail;

import app.validation.FieldValidator;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ForwardingStringHandler extends Lambda implements Function1 {

    public final FieldValidator target;

    public ForwardingStringHandler(FieldValidator target) {
        super(1);
        this.target = target;
    }

    @Override
    public final Object invoke(Object value) {
        String item = (String) value;
        Intrinsics.checkNotNullParameter(item, "it");
        target.updateText(item);
        return Unit.INSTANCE;
    }
}
