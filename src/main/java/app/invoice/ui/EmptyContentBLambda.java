/*
 * Composable content with no output. The INSTANCE is wrapped as EmptyContentB and only performs
 * the skip check.
 */
package app.invoice.ui;

import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

    public final class EmptyContentBLambda extends Lambda implements Function2 {
        public static final EmptyContentBLambda INSTANCE = new EmptyContentBLambda();

        public EmptyContentBLambda() {
            super(2);
        }

        @Override
        public final Object invoke(Object obj, Object obj2) {
            Composer composer = (Composer) obj;
            // Whether or not the group is skipped, nothing is drawn, and Unit is returned.
            if ((((Number) obj2).intValue() & 11) == 2 && composer.getSkipping()) {
                composer.skipToGroupEnd();
            }
            return Unit.INSTANCE;
        }
    }
