/*
 * Composes a confirm/cancel alert dialog. AppAlertDialog first works out which arguments changed,
 * then fills in a default dismiss title and color, and finally hands remembered button, title and
 * text lambdas to Material3AlertDialog.AlertDialog. The dirty flags it builds are captured by
 * those lambdas, so each one can pass its own argument's change bits on to Text. After the restart
 * group ends, it stores a RecomposeLambda holding the arguments, so Compose can re-run this
 * function by itself when its scope is invalidated.
 */
package app.ui2;

import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.Composer;


import androidx.compose.runtime.ScopeUpdateScope;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.ColorKt;
import androidx.compose.ui.platform.TestTagKt;
import androidx.compose.ui.res.StringResources_androidKt;

public final class AppAlertDialogKt {

    /**
     * onCancel and title may be null: a null onCancel leaves the dismiss slot empty and a null
     * title leaves the title slot empty. Bit n of defaults marks the nth parameter, counting from
     * onDismissRequest, as omitted. Only dismissButtonTitle (0x40) and containerColor (0x80) get
     * real default values here.
     */
    public static final void AppAlertDialog(Function0<Unit> onDismissRequest, Function0<Unit> onCancel, Function0<Unit> onConfirmed, String title, String rationale, String confirmButtonTitle, String dismissButtonTitle, long containerColor, Composer composer, int changed, int defaults) {
        // Bit flags recording which arguments changed, so recomposition can be skipped
        int dirty = changed;
        Intrinsics.checkNotNullParameter(onDismissRequest, "onDismissRequest");
        Intrinsics.checkNotNullParameter(onConfirmed, "onConfirmed");
        Intrinsics.checkNotNullParameter(rationale, "rationale");
        Intrinsics.checkNotNullParameter(confirmButtonTitle, "confirmButtonTitle");
        Composer composerImpl = composer.startRestartGroup(-249496808);
        // Each parameter owns a three-bit slot in dirty, starting at bit 1 for onDismissRequest.
        // An omitted argument sets its slot to 6, and a slot the caller already filled is kept.
        // Otherwise the slot becomes 4 when the composer sees a new value and 2 when it does not;
        // for example, a new onDismissRequest gives 4 | changed.
        if ((defaults & 1) != 0) {
            dirty = changed | 6;
        } else if ((changed & 0xe) == 0) {
            dirty = (composerImpl.changedInstance(onDismissRequest) ? 4 : 2) | changed;
        }
        if ((defaults & 2) != 0) {
            dirty |= 0x30;
        } else if ((changed & 0x70) == 0) {
            dirty |= composerImpl.changedInstance(onCancel) ? 32 : 16;
        }
        if ((defaults & 4) != 0) {
            dirty |= 0x180;
        } else if ((changed & 0x380) == 0) {
            dirty |= composerImpl.changedInstance(onConfirmed) ? 256 : 128;
        }
        if ((defaults & 8) != 0) {
            dirty |= 0xc00;
        } else if ((changed & 0x1c00) == 0) {
            dirty |= composerImpl.changed(title) ? 2048 : 1024;
        }
        if ((defaults & 0x10) != 0) {
            dirty |= 0x6000;
        } else if ((0xe000 & changed) == 0) {
            dirty |= composerImpl.changed(rationale) ? 16384 : 8192;
        }
        if ((defaults & 0x20) != 0) {
            dirty |= 196608;
        } else if ((0x70000 & changed) == 0) {
            dirty |= composerImpl.changed(confirmButtonTitle) ? 131072 : 65536;
        }
        String dismissTitle = dismissButtonTitle;
        if ((0x380000 & changed) == 0) {
            // The dismiss title slot is filled even when the title is defaulted. An omitted title
            // counts as unchanged (524288) without asking the composer, and the slot is cleared
            // further down once the default is applied.
            dirty |= (defaults & 0x40) == 0 && composerImpl.changed(dismissButtonTitle) ? 1048576 : 524288;
        }
        int colorDefault = defaults & 0x80;
        if (colorDefault != 0) {
            dirty |= 0xc00000;
        } else if ((0x1c00000 & changed) == 0) {
            dirty |= composerImpl.changed(containerColor) ? 8388608 : 4194304;
        }
        // textColor starts as the caller's containerColor and may be replaced by the default
        // color. It ends up as the dismiss label's text color, not as a container fill.
        long textColor = containerColor;
        // When the masked flags match the fixed all-unchanged pattern and the composer is
        // skipping, the whole body is skipped and the previous dialog output stays.
        if ((0x16db6db & dirty) == 4793490 && composerImpl.getSkipping()) {
            composerImpl.skipToGroupEnd();
        } else {
            composerImpl.startDefaults();
            // RecomposeLambda passes changed | 1, so with bit 0 set and getDefaultsInvalid() false the defaults
            // are not resolved again.
            if ((changed & 1) != 0 && !composerImpl.getDefaultsInvalid()) {
                composerImpl.skipToGroupEnd();
                if ((defaults & 0x40) != 0) {
                    dirty &= ~0x380000;
                }
            } else {
                // On first composition, or when defaults are invalid, the cancel string resource
                // replaces an omitted dismiss title and a fixed color replaces an omitted
                // containerColor. The dismiss slot is then cleared, because its bits described the
                // omitted argument and not the resolved title.
                if ((defaults & 0x40) != 0) {
                    dismissTitle = StringResources_androidKt.stringResource(com.valvonix.swipesimple.R.string.lbl_cancel, composerImpl, 0);
                    dirty &= ~0x380000;
                }
                if (colorDefault != 0) {
                    textColor = ColorKt.Color(0xFF888888L);
                }
            }
            composerImpl.endDefaults();
            androidx.compose.ui.graphics.Shape shape = androidx.compose.ui.graphics.RectangleShapeKt.getRectangleShape();
            long buttonColor = ColorKt.Color(0xFFFFFFFFL);
            Modifier modifierTestTag = TestTagKt.testTag(Modifier.Companion, "ValvoNixAlertDialog");
            // The remember group keeps one OnDismissLambda across recompositions, so AlertDialog
            // gets the same instance until onDismissRequest changes.
            composerImpl.startReplaceableGroup(1157296644);
            boolean dismissChanged = composerImpl.changed(onDismissRequest);
            Object rememberedValue = composerImpl.rememberedValue();
            // A new wrapper is built only when changed() returns true or the slot still holds the
            // androidx.compose.runtime.Composer.Companion.getEmpty() marker; otherwise the stored one is reused.
            if (dismissChanged || rememberedValue == androidx.compose.runtime.Composer.Companion.getEmpty()) {
                rememberedValue = new OnDismissLambda(onDismissRequest);
                composerImpl.updateRememberedValue(rememberedValue);
            }
            composerImpl.endReplaceableGroup();
            Function0 onDismiss = (Function0) rememberedValue;
            // Each composableLambda call stores its lambda in the composition under a fixed key.
            // dirty is captured so the text lambdas can forward the rationale and color change
            // bits to Text.
            ComposableLambda confirmButton = ComposableLambdaKt.composableLambda(composerImpl, 398602592, true, new ConfirmButtonLambda(onConfirmed, confirmButtonTitle, dirty));
            app.compose.Material3AlertDialog.AlertDialog(onDismiss, (Function2) confirmButton, modifierTestTag,
                    (Function2) ComposableLambdaKt.composableLambda(composerImpl, 390603618, true, new DismissButtonLambda(onCancel, dismissTitle, dirty, textColor)), null,
                    (Function2) ComposableLambdaKt.composableLambda(composerImpl, 382604644, true, new TitleLambda(title)),
                    (Function2) ComposableLambdaKt.composableLambda(composerImpl, -1768878491, true, new TextLambda(rationale, dirty)), shape, buttonColor, 0L, 0L, 0L,
                    0.0F, null, composerImpl, 115019184, 0, 15888);
        }
        // When endRestartGroup returns a scope, it receives a RecomposeLambda for re-running this
        // function. That lambda captures the resolved dismissTitle and textColor, not the raw
        // arguments.
        ScopeUpdateScope scopeUpdateScope = composerImpl.endRestartGroup();
        if (scopeUpdateScope != null) {
            scopeUpdateScope.updateScope(new RecomposeLambda(onDismissRequest, onCancel, onConfirmed, title, rationale, confirmButtonTitle, dismissTitle, textColor, changed, defaults));
        }
    }
}
