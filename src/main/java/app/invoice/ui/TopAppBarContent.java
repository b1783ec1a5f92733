/*
 * Draws a back icon button inside the row scope of a branded top app bar, with content from
 * CustomerSearchLambdas.backButtonContent. The click handler is a RunCallbackWrapper kept in the
 * composer's remembered slot. Recompositions reuse that wrapper for as long as the same callback
 * is captured.
 */
package app.invoice.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import androidx.compose.runtime.Composer;
import androidx.compose.foundation.layout.RowScope;
import androidx.compose.material3.IconButtonKt;

public final class TopAppBarContent extends Lambda implements Function3 {
    public final Function0<Unit> $onBackClick;

    /**
     * Only the callback is stored. The integer argument is not kept in any field.
     */
    public TopAppBarContent(final int n, final Function0 $onBackClick) {
        super(3);
        this.$onBackClick = $onBackClick;
    }

    @Override
    public final Object invoke(final Object receiver, final Object composerObject, final Object flags) {
        final RowScope rowScope = (RowScope) receiver;
        final Composer composer = (Composer) composerObject;
        final int intValue = ((Number) flags).intValue();
        Intrinsics.checkNotNullParameter(rowScope, "$this$BrandedTopAppBar");
        // Mask 0x51 keeps bits 0, 4 and 6. For example, flags 0x10 give 0x10 and may skip, while
        // flags 0x11 give 0x11 and always draw.
        if ((intValue & 0x51) == 0x10 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        }
        else {
            // The click handler is remembered per callback instance.
            composer.startReplaceableGroup(1157296644);
            final Function0<Unit> onBackClick = this.$onBackClick;
            // composer.changed compares the callback with the one recorded at this position in the
            // previous composition, then records the current callback for the next comparison.
            final boolean changed = composer.changed(onBackClick);
            Object o = composer.rememberedValue();
            if (changed || o == androidx.compose.runtime.Composer.Companion.getEmpty()) {
                // The wrapper is rebuilt only when composer.changed reports a change for onBackClick or
                // the slot holds androidx.compose.runtime.Composer.Companion.getEmpty(). Otherwise the stored wrapper is passed on.
                o = new RunCallbackWrapper(onBackClick);
                // Storing the wrapper keeps the same Function0 across recompositions. IconButton
                // then gets an unchanged onClick and need not redraw for it.
                composer.updateRememberedValue(o);
            }
            composer.endReplaceableGroup();
            // CustomerSearchLambdas.backButtonContent supplies the button's content.
            app.compose.Material3IconButton.IconButton((Function0) o, null, false, null, null, (kotlin.jvm.functions.Function2) app.customersearch.CustomerSearchLambdas.backButtonContent, composer, 196608, 30);
        }
        return Unit.INSTANCE;
    }
}
