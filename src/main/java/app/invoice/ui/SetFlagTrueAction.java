/*
 * Callback that sets the captured Boolean state to true each time it is called. It never sets the
 * flag back to false.
 */
package app.invoice.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import androidx.compose.runtime.MutableState;

    public final class SetFlagTrueAction extends Lambda implements Function0 {
        public final MutableState<Boolean> $flag;

        public SetFlagTrueAction(MutableState<Boolean> mutableState) {
            super(0);
            this.$flag = mutableState;
        }

        @Override
        public final Object invoke() {
            this.$flag.setValue(true);
            return Unit.INSTANCE;
        }
    }
