/*
 * Draws the content of the increment button as a 32-unit icon with the "increment quantity"
 * description. The composer may instead skip the whole group when the flags allow it. The single
 * shared instance is wrapped in a ComposableLambdaImpl by QuantityControls.
 */
package app.invoice.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import androidx.compose.runtime.Composer;
import androidx.compose.foundation.layout.RowScope;
import androidx.compose.material.icons.filled.AddKt;
import androidx.compose.ui.Modifier;
import app.compose.Material3Icon;

public final class IncrementButtonContent extends Lambda implements Function3 {
    public static final IncrementButtonContent instance;

    static {
        instance = new IncrementButtonContent();
    }

    public IncrementButtonContent() {
        super(3);
    }

    @Override
    public final Object invoke(final Object receiver, final Object composerObject, final Object flags) {
        final RowScope buttonScope = (RowScope) receiver;
        final Composer composer = (Composer) composerObject;
        final int intValue = ((Number) flags).intValue();
        // The RowScope receiver is only checked for null, which throws, and is not used to place
        // the icon.
        Intrinsics.checkNotNullParameter(buttonScope, "$this$Button");
        // Same flags rule as the decrement button: only a masked value of 16 allows the
        // composer.skipToGroupEnd() path.
        if ((intValue & 0x51) == 16 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            // The vector comes from the library's Icons.Filled Add getter. DecrementButtonContent
            // instead builds its remove vector by hand and caches it. The composer and the
            // trailing integers are passed through unchanged.
            Material3Icon.Icon(
                    AddKt.getAdd(androidx.compose.material.icons.Icons.Filled.INSTANCE),
                    "increment quantity",
                    app.compose.SizeModifiers.size(Modifier.Companion, 32),
                    0L,
                    composer,
                    432,
                    8
            );
        }
        return Unit.INSTANCE;
    }
}
