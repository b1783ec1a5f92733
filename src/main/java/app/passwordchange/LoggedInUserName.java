/*
 * Shows the current session identifier as one lazy-list item below the "logged in as" caption. The
 * value comes from the view model's loggedInUser state, which the view model fills from
 * SessionRepository when it is constructed.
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

public final class LoggedInUserName extends Lambda implements Function3 {
    public final ResetPasswordFragment $screen;

    public LoggedInUserName(ResetPasswordFragment resetPasswordFragment) {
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
        if ((maskedChanged != 16) || !composer.getSkipping()) {
            long textColor = ColorPalette.paletteSlot14;
            int index = ResetPasswordFragment.INDEX;
            // Reading loggedInUser during composition subscribes this item to later changes of
            // that state.
            String value = (String) this.$screen.getViewModel().loggedInUser.getValue();
            // A null identifier is replaced by an empty string, so drawText always receives
            // non-null text.
            CardTextKt.drawText(value == null ? "" : value, null, false, null, textColor, null, 0, composer, 0, 110);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
