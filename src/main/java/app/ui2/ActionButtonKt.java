/*
 * Draws a circular floating action button with an add icon whose content description comes from a
 * string resource, and calls the given callback when it is tapped. ActionButton works out which
 * arguments changed and skips its body when none did. Otherwise it remembers a wrapper around
 * onClick and builds the button. It then registers itself to run again with the same arguments
 * whenever the runtime restarts this scope.
 */
package app.ui2;

import androidx.compose.runtime.RecomposeScopeImplKt;

import androidx.compose.runtime.Composer;
import androidx.compose.foundation.shape.RoundedCornerShapeKt;
import androidx.compose.runtime.ScopeUpdateScope;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Intrinsics;

import androidx.compose.material.icons.filled.AddKt;

import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.graphics.ColorKt;
import androidx.compose.ui.res.ColorResources_androidKt;
import androidx.compose.ui.res.StringResources_androidKt;
import app.compose.Material3Icon;

public final class ActionButtonKt
{
    public static final void ActionButton(int resId, Function0<Unit> onClick, Composer composer, int changedFlags) {
        int dirty = changedFlags;
        Intrinsics.checkNotNullParameter(onClick, "onClick");
        Composer startRestartGroup = composer.startRestartGroup(307263066);
        // Bits 1 to 3 of the flags track resId and bits 4 to 6 track onClick; in each slot 4 means
        // changed and 2 means unchanged, and the comparison runs only when the caller left that
        // slot empty.
        if ((changedFlags & 14) == 0) {
            dirty = (startRestartGroup.changed(resId) ? 4 : 2) | changedFlags;
        }

        if ((changedFlags & 112) == 0) {
            dirty |= startRestartGroup.changedInstance(onClick) ? 32 : 16;
        }

        // Mask 91 keeps bit 0 and both slots; the result is 18 only when resId reads 2 and onClick
        // reads 16, so the body is skipped only when both are unchanged, no forced run was asked
        // for and the composer allows skipping.
        if ((dirty & 91) != 18 || !startRestartGroup.getSkipping()) {
            startRestartGroup.startReplaceableGroup(1157296644);
            boolean changed = startRestartGroup.changed(onClick);
            Object rememberedValue = startRestartGroup.rememberedValue();

            // Click handler remembered per onClick instance
            if (changed || rememberedValue == androidx.compose.runtime.Composer.Companion.getEmpty()) {
                rememberedValue = (Function0<Unit>) () -> {
                    onClick.invoke();
                    return Unit.INSTANCE;
                };

                // Storing the wrapper keeps one Function0 instance across recompositions until
                // onClick changes, so the button gets the same click argument each time.
                startRestartGroup.updateRememberedValue(rememberedValue);
            }

            startRestartGroup.endReplaceableGroup();
            // The background comes from a color resource and the content color 0xFFFFFFFF is
            // opaque white; the icon lambda reads resId, so a new resId changes the icon's content
            // description.
            app.compose.Material3FloatingActionButton.FloatingActionButton((Function0) rememberedValue, null, RoundedCornerShapeKt.getCircleShape(), ColorResources_androidKt.colorResource(com.valvonix.swipesimple.R.color.primary_button_blue_active_background, startRestartGroup, 0), ColorKt.Color(0xFFFFFFFFL), null, null, (Function2) ComposableLambdaKt.composableLambda(startRestartGroup, -1657106024, true, (Function2<Object, Object, Unit>) (obj, flags) -> {
                Composer composer2 = (Composer) obj;

                if ((((Number) flags).intValue() & 11) == 2 && composer2.getSkipping()) {
                    composer2.skipToGroupEnd();
                }
                else {
                    Material3Icon.Icon(AddKt.getAdd(androidx.compose.material.icons.Icons.Filled.INSTANCE), StringResources_androidKt.stringResource(resId, composer2, 0), null, 0L, composer2, 0, 12);
                }

                return Unit.INSTANCE;
            }), startRestartGroup, 12607488, 98);
        }
        else {
            startRestartGroup.skipToGroupEnd();
        }

        ScopeUpdateScope endRestartGroup = startRestartGroup.endRestartGroup();

        if (endRestartGroup == null) {
            return;
        }

        // When the scope restarts, ActionButton runs again with the captured arguments and bit 0
        // of the flags set.
        endRestartGroup.updateScope((obj, o2) -> {
            ActionButton(resId, onClick, obj, RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1));
            return Unit.INSTANCE;
        });
    }
}
