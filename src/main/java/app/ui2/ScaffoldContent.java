/*
 * Builds the screen's top app bar from palette colors and three nested composable lambdas.
 * TitleText draws the title, ConfirmationDialogHost draws the icon button, and TopBarTitle draws
 * the optional text button. The dialog state, the predicate and the callbacks received from
 * ConfirmationDialog are carried down to those lambdas, so the icon button shares its state with
 * the dialog.
 */
package app.ui2;

import kotlin.Unit;
import app.theme.ColorPalette;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import androidx.compose.material3.TopAppBarColors;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public final class ScaffoldContent extends Lambda implements Function2 {
    public final String $text;
    /**
     * This holds ConfirmationDialog's allDirty. Only TitleText reads it, and it uses only the low
     * slot that belongs to the title.
     */
    public final int $$changed;
    public final Function0<Boolean> $doesCancelConfirmationDialogNeedToShow;
    public final MutableState<Boolean> $dialogVisible;
    public final Function0<Unit> $onDismiss;
    /**
     * This holds the action button text. TopBarTitle draws no button when it is null.
     */
    public final String $message;
    public final Function0<Unit> $onActionButtonClicked;

    @Override
    public final Object invoke(Object p1, Object p2) {
        Composer composer = (Composer) p1;
        if ((((Number) p2).intValue() & 0xB) == 0x2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        }
        else {
            long containerColor = ColorPalette.paletteSlot01;
            long contentColor;
            // The title and the other bar content share ColorPalette.paletteSlot07, and only
            // the container differs.
            long titleContentColor = contentColor = ColorPalette.paletteSlot07;
            // The container color is paletteSlot01, and both the content color and the title color
            // come from paletteSlot07.
            TopAppBarColors colors = TopAppBars.topAppBarColors(containerColor, contentColor, titleContentColor, composer, 0);
            int dirty;
            // The same dirty value goes to all three lambdas, but only TitleText uses it. Each
            // lambda is wrapped by composableLambda under its own fixed key.
            app.compose.Material3AppBars.TopAppBar((Function2) ComposableLambdaKt.composableLambda(composer, 285597520, true, new TitleText(this.$text, dirty = this.$$changed)), null,
                    (Function2) ComposableLambdaKt.composableLambda(composer, -1724674606, true, new ConfirmationDialogHost(this.$doesCancelConfirmationDialogNeedToShow,
                            this.$dialogVisible, this.$onDismiss, dirty)),
                    (kotlin.jvm.functions.Function3) ComposableLambdaKt.composableLambda(composer, 1141088955, true, new TopBarTitle(dirty, this.$message, this.$onActionButtonClicked)),
                    null, colors, composer, 3462, 82);
        }
        return Unit.INSTANCE;
    }

    public ScaffoldContent(String text, int changed, Function0<Boolean> doesCancelConfirmationDialogNeedToShow,
            MutableState<Boolean> dialogVisible, Function0<Unit> onDismiss, String message,
            Function0<Unit> onActionButtonClicked) {
        super(2);
        this.$text = text;
        this.$$changed = changed;
        this.$doesCancelConfirmationDialogNeedToShow = doesCancelConfirmationDialogNeedToShow;
        this.$dialogVisible = dialogVisible;
        this.$onDismiss = onDismiss;
        this.$message = message;
        this.$onActionButtonClicked = onActionButtonClicked;
    }
}
