/*
 * Lazy-list item content that shows the tip-prompt-enabled message as padded text with that
 * composable's default styling. It captures no state, so one INSTANCE is shared, and
 * InvoiceDetailsLambdas wraps it as tipPromptContent.
 */
package app.invoice.detail;

import androidx.compose.foundation.lazy.LazyItemScope;
import androidx.compose.runtime.Composer;

import app.ui2.PaddedTextKt;

import com.valvonix.swipesimple.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import androidx.compose.ui.res.StringResources_androidKt;

public final class TipPromptLambda extends Lambda implements Function3 {

    public static final TipPromptLambda INSTANCE = new TipPromptLambda();

    @Override
    public final Object invoke(Object scopeArg, Object composerArg, Object changedArg) {
        LazyItemScope scope = (LazyItemScope) scopeArg;
        Composer composer = (Composer) composerArg;
        int changed = ((Number) changedArg).intValue();
        // A null item scope is rejected here, before any drawing.
        Intrinsics.checkNotNullParameter(scope, "$this$item");
        // The earlier text is reused when the flags report no change and the composer is skipping;
        // otherwise the string is resolved again from resources.
        if ((changed & 0x51) != 16 || !composer.getSkipping()) {
            PaddedTextKt.PaddedText(StringResources_androidKt.stringResource(R.string.lbl_prompt_for_tip_enabled, composer, 0), null, 0L, 0, 0, 0L, 0L, null, null, null, composer, 0, 1022);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    public TipPromptLambda() {
        super(3);
    }
}
