/*
 * Shows a dialog holding a 0xFFFFFFFF Material 3 card whose body is a CardContent built from the
 * title and content. An onDismiss the caller leaves out becomes CardSectionNoOp. The dialog gets a
 * remembered DismissHandler, rebuilt only when the callback changes. The changed bits fold into a
 * dirty mask that can skip the body. A Restart lambda lets the runtime run CardSection again.
 */
package app.ui2;

import androidx.compose.material3.CardKt;

import androidx.compose.runtime.ScopeUpdateScope;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.graphics.ColorKt;
import androidx.compose.ui.window.AndroidDialog_androidKt;

public final class CardSectionKt {
    /**
     * Slots are title 0xe, onDismiss 0x70 and content 0x380. The defaults bits are 1 for title, 2
     * for onDismiss and 4 for content.
     */
    public static final void CardSection(String title, Function0<Unit> onDismiss,
            Function2<? super Composer, ? super Integer, Unit> content, Composer composer, int changed, int defaults) {
        int dirty = changed;
        Intrinsics.checkNotNullParameter(title, "title");
        Intrinsics.checkNotNullParameter(content, "content");
        Composer startRestartGroup = composer.startRestartGroup(-443495344);
        if ((defaults & 1) != 0) {
            dirty = changed | 6;
        } else if ((changed & 0xe) == 0) {
            dirty = (startRestartGroup.changed(title) ? 4 : 2) | changed;
        }
        int dismissDefault = defaults & 2;
        Function0 currentOnDismiss;
        // A defaulted onDismiss gets 6 in its slot. The replacement itself happens below, and only
        // when the body runs.
        if (dismissDefault != 0) {
            dirty |= 0x30;
            currentOnDismiss = onDismiss;
        } else if ((changed & 0x70) == 0) {
            currentOnDismiss = onDismiss;
            dirty |= startRestartGroup.changedInstance(onDismiss) ? 32 : 16;
        } else {
            currentOnDismiss = onDismiss;
        }
        if ((defaults & 4) != 0) {
            dirty |= 0x180;
        } else if ((changed & 0x380) == 0) {
            dirty |= startRestartGroup.changedInstance(content) ? 256 : 128;
        }
        // 0x2db tests bit 0 and each slot's lower and upper bit. 146 is 2 + 16 + 128: all three
        // slots unchanged with bit 0 clear.
        if ((dirty & 0x2db) == 146 && startRestartGroup.getSkipping()) {
            startRestartGroup.skipToGroupEnd();
        } else {
            if (dismissDefault != 0) {
                currentOnDismiss = CardSectionNoOp.INSTANCE;
            }
            startRestartGroup.startReplaceableGroup(1157296644);
            boolean changedDismiss = startRestartGroup.changed(currentOnDismiss);
            Object rememberedValue = startRestartGroup.rememberedValue();
            // A new DismissHandler is stored only when the resolved callback differs or nothing is
            // stored yet.
            if (changedDismiss || rememberedValue == androidx.compose.runtime.Composer.Companion.getEmpty()) {
                Function0 dismissAction = currentOnDismiss;
                final class DismissHandler extends Lambda implements Function0 {
                    @Override
                    public final Object invoke() {
                        dismissAction.invoke();
                        return Unit.INSTANCE;
                    }

                    public DismissHandler() {
                        super(0);
                    }
                }
                rememberedValue = new DismissHandler();
                startRestartGroup.updateRememberedValue(rememberedValue);
            }
            startRestartGroup.endReplaceableGroup();
            // CardContent reads the title slot and the content slot from this mask.
            int flags = dirty;
            final class DialogContent extends Lambda implements Function2 {
                @Override
                public final Object invoke(Object composerArg, Object changedArg) {
                    Composer innerComposer = (Composer) composerArg;
                    if ((((Number) changedArg).intValue() & 0xb) == 2 && innerComposer.getSkipping()) {
                        innerComposer.skipToGroupEnd();
                    } else {
                        CardKt.Card(null, null, app.compose.Material3CardDefaults.cardColors(ColorKt.Color(0xFFFFFFFFL), innerComposer, 6, 14), null, null,
                                (kotlin.jvm.functions.Function3) ComposableLambdaKt.composableLambda(innerComposer, -1152727527, true, new CardContent(title, flags, content)),
                                innerComposer, 196608, 27);
                    }
                    return Unit.INSTANCE;
                }

                public DialogContent() {
                    super(2);
                }
            }
            // 384 is 0x180, which puts 6 in the third slot, the content lambda. The remembered
            // handler becomes the dialog's dismiss callback.
            AndroidDialog_androidKt.Dialog((Function0) rememberedValue, null, (Function2) ComposableLambdaKt.composableLambda(startRestartGroup, 549642279, true, new DialogContent()),
                    startRestartGroup, 384, 2);
        }
        ScopeUpdateScope endRestartGroup = startRestartGroup.endRestartGroup();
        if (endRestartGroup != null) {
            // Restart passes defaults unchanged, so any later run that does not skip replaces a
            // defaulted onDismiss with CardSectionNoOp again.
            Function0 restartOnDismiss = currentOnDismiss;
            final class Restart extends Lambda implements Function2 {
                @Override
                public final Object invoke(Object composerArg, Object changedArg) {
                    Composer innerComposer = (Composer) composerArg;
                    ((Number) changedArg).intValue();
                    CardSectionKt.CardSection(title, restartOnDismiss, content, innerComposer, RecomposeScopeImplKt.updateChangedFlags(changed | 1),
                            defaults);
                    return Unit.INSTANCE;
                }

                public Restart() {
                    super(2);
                }
            }
            endRestartGroup.updateScope(new Restart());
        }
    }
}
