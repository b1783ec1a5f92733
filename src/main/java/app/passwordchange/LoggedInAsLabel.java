/*
 * Shows the fixed "logged in as" caption as one lazy-list item, drawn with drawText in the colour
 * from palette slot 14. The text comes from string resources through the captured fragment. No
 * view-model state is read, so no state write invalidates this item.
 */
package app.passwordchange;

import androidx.compose.foundation.lazy.LazyItemScope;
import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import app.theme.ColorPalette;
import app.ui2.CardTextKt;

public final class LoggedInAsLabel extends Lambda implements Function3 {
    public final ResetPasswordFragment $screen;

    public LoggedInAsLabel(ResetPasswordFragment resetPasswordFragment) {
        super(3);
        this.$screen = resetPasswordFragment;
    }

    @Override
    public final Object invoke(Object scopeArg, Object composerArg, Object changedArg) {
        LazyItemScope item = (LazyItemScope) scopeArg;
        Composer composer = (Composer) composerArg;
        int intValue = ((Number) changedArg).intValue();
        Intrinsics.checkNotNullParameter(item, "$this$item");
        int maskedChanged = intValue & 81;
        // Same skip test as the other list items. For example, flags 16 with a skipping composer
        // jump to the group end, while flags 0 draw the caption.
        if ((maskedChanged != 16) || !composer.getSkipping()) {
            long textColor = ColorPalette.paletteSlot14;
            String label = this.$screen.getString(com.valvonix.swipesimple.R.string.lbl_logged_in_as);
            Intrinsics.checkNotNullExpressionValue(label, "getString(R.string.lbl_logged_in_as)");
            // Uses the same colour and argument layout as LoggedInUserName, which is the next item
            // in the list, so caption and name look alike.
            CardTextKt.drawText(label, null, false, null, textColor, null, 0, composer, 0, 110);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
