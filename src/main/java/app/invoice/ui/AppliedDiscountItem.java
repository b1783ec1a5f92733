/*
 * Lazy-list item content that draws one applied discount through DiscountRow. The discount is
 * captured when the object is built and passed on unchanged each time the item is composed. The
 * three invoke arguments are the item scope, the composer and an int of change flags.
 */
package app.invoice.ui;

import androidx.compose.foundation.lazy.LazyItemScope;
import androidx.compose.runtime.Composer;
import app.invoice.ui2.DiscountRowKt;
import com.valvonix.swipesimple.core.net.api.swipesimple.v4.discount.AppliedDiscount;
import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class AppliedDiscountItem extends Lambda implements Function3 {
    public final AppliedDiscount $discount;

    public AppliedDiscountItem(AppliedDiscount appliedDiscount) {
        super(3);
        this.$discount = appliedDiscount;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        final LazyItemScope item = (LazyItemScope) obj;
        final Composer composer = (Composer) obj2;
        int intValue = ((Number) obj3).intValue();
        Intrinsics.checkNotNullParameter(item, "$this$item");
        // The row is skipped only when (flags & 81) == 16 and the composer is skipping; for flags
        // 18, 18 & 81 = 16, so a skipping composer keeps the earlier row.
        if ((intValue & 81) == 16 && composer.getSkipping()) {
            composer.skipToGroupEnd();
            return Unit.INSTANCE;
        }
        DiscountRowKt.DiscountRow(this.$discount, composer, AppliedDiscount.$stable);
        return Unit.INSTANCE;
    }
}
