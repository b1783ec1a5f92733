/*
 * Stateless lazy-list item that emits a Spacer with 16 padding between the submit button and the
 * logged-in labels. It captures nothing, so one shared INSTANCE serves every use and is wrapped
 * once as PasswordScreenContent.content.
 */
package app.passwordchange;

import androidx.compose.foundation.lazy.LazyItemScope;
import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import androidx.compose.foundation.layout.SpacerKt;
import androidx.compose.ui.Modifier;

public final class SpacerItem extends Lambda implements Function3 {
    /**
     * Shared because the lambda holds no fields; every call behaves the same.
     */
    public static final SpacerItem INSTANCE = new SpacerItem();

    public SpacerItem() {
        super(3);
    }

    @Override
    public final Object invoke(Object scopeArg, Object composerArg, Object changedArg) {
        LazyItemScope item = (LazyItemScope) scopeArg;
        Composer composer = (Composer) composerArg;
        int intValue = ((Number) changedArg).intValue();
        Intrinsics.checkNotNullParameter(item, "$this$item");
        int maskedChanged = intValue & 81;
        // For example, flags 16 with a skipping composer skip, while flags 1 always emit the
        // spacer.
        if ((maskedChanged != 16) || !composer.getSkipping()) {
            SpacerKt.Spacer(app.compose.PaddingModifiers.padding(Modifier.Companion, 16), composer, 0);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
