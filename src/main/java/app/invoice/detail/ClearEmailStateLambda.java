/*
 * Writes null into emailState when invoked, replacing any message that a click lambda stored there
 * because its flag state was false.
 */
package app.invoice.detail;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import androidx.compose.runtime.MutableState;

public final class ClearEmailStateLambda extends Lambda implements Function0 {
    public final MutableState<String> emailState;

    public ClearEmailStateLambda(MutableState<String> emailState) {
        super(0);
        this.emailState = emailState;
    }

    @Override
    public final Object invoke() {
        this.emailState.setValue(null);
        return Unit.INSTANCE;
    }
}
