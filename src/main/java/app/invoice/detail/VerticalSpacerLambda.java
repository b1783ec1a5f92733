/*
 * Lazy-list item content that inserts empty vertical space of height 100 through
 * SizeModifiers.height. Its single shared INSTANCE is wrapped by InvoiceDetailsLambdas as
 * verticalSpacerContent.
 */
package app.invoice.detail;

import app.compose.SizeModifiers;
import androidx.compose.foundation.lazy.LazyItemScope;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import androidx.compose.foundation.layout.SpacerKt;

public final class VerticalSpacerLambda extends Lambda implements Function3 {

    public static final VerticalSpacerLambda INSTANCE = new VerticalSpacerLambda();

    @Override
    public final Object invoke(Object scopeArg, Object composerArg, Object changedArg) {
        LazyItemScope scope = (LazyItemScope) scopeArg;
        Composer composer = (Composer) composerArg;
        int changed = ((Number) changedArg).intValue();
        // A null item scope fails before the spacer is emitted.
        Intrinsics.checkNotNullParameter(scope, "$this$item");
        // When the flags report no change and the composer may skip, the existing spacer is kept.
        if ((changed & 0x51) != 16 || !composer.getSkipping()) {
            SpacerKt.Spacer(SizeModifiers.height(Modifier.Companion, 100), composer, 0);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    public VerticalSpacerLambda() {
        super(3);
    }
}
