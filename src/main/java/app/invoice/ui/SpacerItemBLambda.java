/*
 * Lazy-list item content drawing a padded Material3 divider, with the same body as
 * SpacerItemALambda. InvoiceComposables wraps its INSTANCE as SpacerItemBContent, so each usage
 * site keeps its own wrapper.
 */
package app.invoice.ui;

import app.compose.PaddingModifiers;
import androidx.compose.foundation.lazy.LazyItemScope;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import app.compose.Material3Divider;

    public final class SpacerItemBLambda extends Lambda implements Function3 {
        /**
         * No state is held, so a single instance is shared by every caller.
         */
        public static final SpacerItemBLambda INSTANCE = new SpacerItemBLambda();

        public SpacerItemBLambda() {
            super(3);
        }

        @Override
        public final Object invoke(Object obj, Object obj2, Object obj3) {
            LazyItemScope item = (LazyItemScope) obj;
            Composer composer = (Composer) obj2;
            int intValue = ((Number) obj3).intValue();
            Intrinsics.checkNotNullParameter(item, "$this$item");
            // Skipped only if (flags & 81) == 16 and the composer is skipping; flags 24 give 24 &
            // 81 = 16, while flags 1 give 1.
            if ((intValue & 81) == 16 && composer.getSkipping()) {
                composer.skipToGroupEnd();
            } else {
                Material3Divider.Divider(PaddingModifiers.padding(Modifier.Companion, 0.0f, 0.0f, 0.0f, 8, 7), 0.0f, 0L, composer, 6, 6);
            }
            return Unit.INSTANCE;
        }
    }
