/*
 * Lazy-list item content that shows a subtotal row for the label captured at construction. It
 * hands that label and the composer to SubtotalRow.showSubtotal.
 */
package app.invoice.ui;

import androidx.compose.foundation.lazy.LazyItemScope;
import androidx.compose.runtime.Composer;
import app.invoice.ui2.SubtotalRow;
import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

    public final class InvoiceItemText extends Lambda implements Function3 {
        /**
         * Label text for the row, stored as given, with no null check here.
         */
        public final String $label;

        public InvoiceItemText(String str) {
            super(3);
            this.$label = str;
        }

        @Override
        public final Object invoke(Object obj, Object obj2, Object obj3) {
            final LazyItemScope item = (LazyItemScope) obj;
            final Composer composer = (Composer) obj2;
            int intValue = ((Number) obj3).intValue();
            Intrinsics.checkNotNullParameter(item, "$this$item");
            // The row is skipped only when (flags & 81) == 16 and the composer is skipping; flags
            // 48 give 48 & 81 = 16.
            if ((intValue & 81) == 16 && composer.getSkipping()) {
                composer.skipToGroupEnd();
                return Unit.INSTANCE;
            }
            SubtotalRow.showSubtotal(0, composer, this.$label);
            return Unit.INSTANCE;
        }
    }
