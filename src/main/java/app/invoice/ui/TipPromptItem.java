/*
 * Lazy-list item that shows the localized prompt-for-tip-enabled text through PaddedText, with
 * null or zero values for the other arguments.
 */
package app.invoice.ui;

import com.valvonix.swipesimple.R;

import androidx.compose.foundation.lazy.LazyItemScope;
import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import androidx.compose.runtime.Composer;
import app.ui2.PaddedTextKt;
import androidx.compose.ui.res.StringResources_androidKt;

public final class TipPromptItem extends Lambda implements Function3 {
    /**
     * Shared single instance, since the lambda holds no state.
     */
    public static final TipPromptItem INSTANCE = new TipPromptItem();

    public TipPromptItem() {
        super(3);
    }

    @Override public final Object invoke(Object lazyItemScope, Object composer, Object changed) {
        LazyItemScope item = (LazyItemScope) lazyItemScope;
        Composer currentComposer = (Composer) composer;
        int changedFlags = ((Number) changed).intValue();
        Intrinsics.checkNotNullParameter(item, "$this$item");
        // Draws unless the flags masked with 0x51 equal 16 and the composer may skip; flags 16 may
        // keep the earlier text, while flags 0 always draw.
        if ((changedFlags & 0x51) != 16 || !currentComposer.getSkipping()) {
            // The string is looked up on each run that is not skipped, so it follows the current
            // locale's resources.
            String tipPromptLabel =
                    StringResources_androidKt.stringResource(R.string.lbl_prompt_for_tip_enabled, currentComposer, 0);
            PaddedTextKt.PaddedText(
                    tipPromptLabel,
                    null, 0L, 0, 0, 0L, 0L, null, null, null, currentComposer, 0, 1022
            );
        } else {
            currentComposer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
