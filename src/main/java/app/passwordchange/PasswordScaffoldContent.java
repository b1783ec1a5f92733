/*
 * Fills the scaffold's body by turning the scaffold's padding into content padding and laying out
 * a full-size, horizontally centred LazyColumn. The column's items come from PasswordLazyColumn.
 * The software keyboard controller is read from the composition here and handed down so that the
 * submit button can hide the keyboard. The fragment's showUpdateState is then composed within the
 * same group.
 */
package app.passwordchange;

import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.platform.SoftwareKeyboardController;
import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.foundation.lazy.LazyDslKt;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.platform.CompositionLocalsKt;

public final class PasswordScaffoldContent extends Lambda implements Function3 {
    public final ResetPasswordFragment $screen;

    public PasswordScaffoldContent(ResetPasswordFragment resetPasswordFragment) {
        super(3);
        this.$screen = resetPasswordFragment;
    }

    @Override
    public final Object invoke(Object scopeArg, Object composerArg, Object changedArg) {
        PaddingValues paddingValues = (PaddingValues) scopeArg;
        Composer composer = (Composer) composerArg;
        int intValue = ((Number) changedArg).intValue();
        Intrinsics.checkNotNullParameter(paddingValues, "paddingValues");
        // Mask 14 covers the flag bits for the padding argument. When they are all zero, the
        // composer is asked whether padding changed: 4 marks it changed and 2 marks it unchanged.
        if ((intValue & 14) == 0) {
            intValue |= composer.changed(paddingValues) ? 4 : 2;
        }
        // Example: incoming flags 16 with unchanged padding become 18, and 18 & 91 is 18, so a
        // skipping composer skips. Changed padding gives 20, which masks to 16, so the body
        // composes.
        if (((intValue & 91) != 18) || !composer.getSkipping()) {
            // The controller is the one provided to this composition and may be null;
            // SubmitPasswordAction checks for that before hiding the keyboard.
            SoftwareKeyboardController softwareKeyboardController = composer.consume(CompositionLocalsKt.getLocalSoftwareKeyboardController());
            // Scaffold insets plus a 16dp margin on every side.
            PaddingValues contentPadding = app.compose.PaddingModifiers.PaddingValues(16, app.compose.PaddingValuesSides.calculateTopPadding(paddingValues) + 16, 16, app.compose.PaddingValuesSides.calculateBottomPadding(paddingValues) + 16, 0);
            // The second and fourth padding values add the scaffold insets. If paddingValues.calculateTopPadding()
            // returns 56, the second value is 72. showUpdateState runs after the list with fixed
            // flags 8.
            app.compose.FoundationLazyColumn.LazyColumn(SizeKt.fillMaxSize(androidx.compose.ui.Modifier.Companion, 1.0f), null, contentPadding, false, null, Alignment.Companion.getCenterHorizontally(), null, false, new PasswordLazyColumn(this.$screen, softwareKeyboardController), composer, 196614, 218);
            this.$screen.showUpdateState(composer, 8);
        } else {
            // Skipping leaves both the list and the update-state content as they were last
            // composed.
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
