/*
 * Renders the full-width submit button as one lazy-list item on the password screen. On each
 * composition that is not skipped, it reads the view model's isEditable state to enable or disable
 * the button. It also loads the change-password label and upper-cases it. The click is wired to a
 * SubmitPasswordAction that captures the same fragment and keyboard controller given to the
 * constructor.
 */
package app.passwordchange;

import androidx.compose.foundation.lazy.LazyItemScope;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.platform.SoftwareKeyboardController;
import java.util.Locale;
import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import app.ui2.ButtonKt;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.foundation.shape.RoundedCornerShape;
import androidx.compose.foundation.shape.RoundedCornerShapeKt;
import androidx.compose.ui.graphics.ColorKt;
import androidx.compose.ui.res.ColorResources_androidKt;

public final class ChangePasswordButton extends Lambda implements Function3 {
    public final ResetPasswordFragment $screen;
    /**
     * Passed through unchanged to SubmitPasswordAction, which copes with a null controller.
     */
    public final SoftwareKeyboardController $keyboardController;

    public ChangePasswordButton(ResetPasswordFragment resetPasswordFragment, SoftwareKeyboardController softwareKeyboardController) {
        super(3);
        this.$screen = resetPasswordFragment;
        this.$keyboardController = softwareKeyboardController;
    }

    @Override
    public final Object invoke(Object scopeArg, Object composerArg, Object changedArg) {
        LazyItemScope item = (LazyItemScope) scopeArg;
        Composer composer = (Composer) composerArg;
        int intValue = ((Number) changedArg).intValue();
        Intrinsics.checkNotNullParameter(item, "$this$item");
        // Mask 81 keeps bits 0, 4 and 6. The body is skipped only when the result is 16 and the
        // composer is skipping. For example, flags 16 mask to 16 and may skip, while flags 17 mask
        // to 17 and always compose.
        int maskedChanged = intValue & 81;
        if ((maskedChanged != 16) || !composer.getSkipping()) {
            androidx.compose.ui.Modifier fillWidth = SizeKt.fillMaxWidth(androidx.compose.ui.Modifier.Companion, 1.0f);
            SoftwareKeyboardController softwareKeyboardController = this.$keyboardController;
            ResetPasswordFragment resetPasswordFragment = this.$screen;
            // A new action is built on each composition. It looks up the view model only when
            // clicked, not here.
            SubmitPasswordAction onPasswordSubmit = new SubmitPasswordAction(resetPasswordFragment, softwareKeyboardController);
            long color = ColorResources_androidKt.colorResource(com.valvonix.sdk.R.color.valvonix_blue, composer, 0);
            // The Int overload gives corners of 10 percent of the shape's size.
            RoundedCornerShape shape = RoundedCornerShapeKt.RoundedCornerShape(10);
            int index = ResetPasswordFragment.INDEX;
            // Reading the state during composition makes this item recompose whenever isEditable
            // changes. The button is then enabled or disabled to match the password fields.
            boolean booleanValue = ((Boolean) resetPasswordFragment.getViewModel().isEditable.getValue()).booleanValue();
            String label = resetPasswordFragment.getString(com.valvonix.swipesimple.R.string.lbl_change_password);
            Intrinsics.checkNotNullExpressionValue(label, "getString(R.string.lbl_change_password)");
            // Locale.ROOT keeps the result independent of the device locale. Under a Turkish
            // locale, for example, a lower-case i would otherwise become a dotted capital.
            String upperCase = label.toUpperCase(Locale.ROOT);
            Intrinsics.checkNotNullExpressionValue(upperCase, "this as java.lang.String).toUpperCase(Locale.ROOT)");
            ButtonKt.PrimaryButton(fillWidth, onPasswordSubmit, color, shape, null, booleanValue, upperCase, 0L, ColorKt.Color(0xFFFFFFFFL), composer, 100687878, 128);
        } else {
            // Skipping keeps the button emitted last time, without rereading state or resources.
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
