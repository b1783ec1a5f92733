/*
 * Supplies an optional text button for the top bar. When its string is present, it remembers a
 * CloseInvoker wrapping onClick and draws a TextButton whose label is the uppercased string. With
 * a null string it draws nothing.
 */
package app.ui2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.runtime.Composer;
import androidx.compose.foundation.layout.RowScope;

public final class TopBarTitle extends Lambda implements Function3 {
    /**
     * This holds the action button text that ScaffoldContent passes in, and it may be null.
     */
    public final String $title;
    public final Function0<Unit> $onClick;

    @Override
    public final Object invoke(Object p1, Object p2, Object p3) {
        RowScope rowScope = (RowScope) p1;
        Composer composer = (Composer) p2;
        int changed = ((Number) p3).intValue();
        Intrinsics.checkNotNullParameter(rowScope, "$this$TopAppBar");
        if ((changed & 0x51) == 0x10 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        }
        else {
            final String $title = this.$title;
            // A null string skips the whole button, so no remembered group is opened on that pass.
            if ($title != null) {
                composer.startReplaceableGroup(1157296644);
                Function0<Unit> onClick = this.$onClick;
                // The CloseInvoker is rebuilt only when onClick changes or nothing is stored yet,
                // so the button keeps a stable click object.
                final boolean changedClick = composer.changed(onClick);
                Object rememberedValue = composer.rememberedValue();
                if (changedClick || rememberedValue == androidx.compose.runtime.Composer.Companion.getEmpty()) {
                    rememberedValue = new CloseInvoker(onClick);
                    composer.updateRememberedValue(rememberedValue);
                }
                composer.endReplaceableGroup();
                androidx.compose.material3.ButtonKt.TextButton((Function0) rememberedValue, null, false, null, null, null, null, null, null,
                        (Function3) ComposableLambdaKt.composableLambda(composer, -1646546698, true, new UppercaseButtonText($title)), composer, 805306368, 510);
            }
        }
        return Unit.INSTANCE;
    }

    /**
     * dirty is accepted but not stored.
     */
    public TopBarTitle(int dirty, String title, Function0 onClick) {
        super(3);
        this.$title = title;
        this.$onClick = onClick;
    }
}
