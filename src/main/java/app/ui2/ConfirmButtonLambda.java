/*
 * Composable slot for the dialog's confirm button. It builds a rectangular Button with colors
 * based on white and padding from PaddingModifiers, and its click goes through a remembered
 * ActionCallbackWrapper around onConfirmed. The button's content is a ButtonLabelContent showing
 * confirmButtonTitle, and AppAlertDialog registers this slot through composableLambda.
 */
package app.ui2;

import androidx.compose.material3.ButtonColors;

import androidx.compose.foundation.layout.PaddingValues;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import androidx.compose.material3.ButtonDefaults;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.graphics.ColorKt;

public final class ConfirmButtonLambda extends Lambda implements Function2 {
    public final int changed;
    public final Function0<Unit> onConfirmed;
    public final String confirmButtonTitle;

    public ConfirmButtonLambda(Function0<Unit> onConfirmed, String confirmButtonTitle, int changed) {
        super(2);
        this.onConfirmed = onConfirmed;
        this.confirmButtonTitle = confirmButtonTitle;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        if ((((Number) obj2).intValue() & 0xb) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            PaddingValues padding = app.compose.PaddingModifiers.PaddingValues(24, 0.0F, 0.0F, 0.0F, 14);
            androidx.compose.ui.graphics.Shape shape = androidx.compose.ui.graphics.RectangleShapeKt.getRectangleShape();
            PaddingValues contentPadding = ButtonDefaults.INSTANCE.getContentPadding();
            ButtonColors buttonColors = app.compose.Material3ButtonDefaults.buttonColors(ColorKt.Color(0xFFFFFFFFL), 0L, 0L, composer, 14);
            // The remember group reuses one ActionCallbackWrapper until onConfirmed changes, so
            // Button gets the same click handler across recompositions.
            composer.startReplaceableGroup(1157296644);
            Function0<Unit> action = this.onConfirmed;
            boolean actionChanged = composer.changed(action);
            Object rememberedValue = composer.rememberedValue();
            if (actionChanged || rememberedValue == androidx.compose.runtime.Composer.Companion.getEmpty()) {
                rememberedValue = new ActionCallbackWrapper(action);
                composer.updateRememberedValue(rememberedValue);
            }
            composer.endReplaceableGroup();
            // The label lambda is stored under its own key, so a recomposition updates the same
            // stored instance instead of creating a new content slot.
            androidx.compose.material3.ButtonKt.Button((Function0) rememberedValue, null, false, shape, buttonColors, null, null, padding, null,
                    (Function3) ComposableLambdaKt.composableLambda(composer, -744460976, true, new ButtonLabelContent(this.confirmButtonTitle)), composer, 817892352, 358);
        }
        return Unit.INSTANCE;
    }
}
