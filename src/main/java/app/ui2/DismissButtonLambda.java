/*
 * Composable slot for the dialog's dismiss button. When onCancel is present, it draws a
 * rectangular Button with colors based on white, and its click goes through a remembered
 * DismissCallbackWrapper around onCancel. The label is a StyledButtonLabelContent built from
 * AppAlertDialog's dirty flags and the color it resolved, and that color becomes the label text
 * color.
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

public final class DismissButtonLambda extends Lambda implements Function2 {
    /**
     * Passed to StyledButtonLabelContent, which uses it as the label text color. AppAlertDialog
     * supplies either its containerColor argument or its default.
     */
    public final long containerColor;
    public final String dismissTitle;
    /**
     * AppAlertDialog's dirty mask; only its containerColor slot is read later, by
     * StyledButtonLabelContent.
     */
    public final int changed;
    public final Function0<Unit> onCancel;

    public DismissButtonLambda(Function0<Unit> onCancel, String dismissTitle, int changed, long containerColor) {
        super(2);
        this.onCancel = onCancel;
        this.dismissTitle = dismissTitle;
        this.changed = changed;
        this.containerColor = containerColor;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        if ((((Number) obj2).intValue() & 0xb) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            Function0<Unit> cancel = this.onCancel;
            // The dismiss button is only shown when a cancel callback is given
            if (cancel != null) {
                PaddingValues padding = app.compose.PaddingModifiers.PaddingValues(0.0F, 0.0F, 0, 0.0F, 11);
                androidx.compose.ui.graphics.Shape shape = androidx.compose.ui.graphics.RectangleShapeKt.getRectangleShape();
                PaddingValues contentPadding = ButtonDefaults.INSTANCE.getContentPadding();
                ButtonColors buttonColors = app.compose.Material3ButtonDefaults.buttonColors(ColorKt.Color(0xFFFFFFFFL), 0L, 0L, composer, 14);
                // Reuses one DismissCallbackWrapper until onCancel changes, so the button keeps a
                // stable click handler.
                composer.startReplaceableGroup(1157296644);
                boolean cancelChanged = composer.changed(cancel);
                Object rememberedValue = composer.rememberedValue();
                if (cancelChanged || rememberedValue == androidx.compose.runtime.Composer.Companion.getEmpty()) {
                    rememberedValue = new DismissCallbackWrapper(cancel);
                    composer.updateRememberedValue(rememberedValue);
                }
                composer.endReplaceableGroup();
                Function0 onClick = (Function0) rememberedValue;
                // With a null onCancel this call never runs and the dismiss slot composes nothing.
                androidx.compose.material3.ButtonKt.Button(onClick, null, false, shape, buttonColors, null, null, padding, null,
                        (Function3) ComposableLambdaKt.composableLambda(composer, 763075077, true, new StyledButtonLabelContent(this.dismissTitle, this.changed, this.containerColor)), composer, 817892352, 358);
            }
        }
        return Unit.INSTANCE;
    }
}
