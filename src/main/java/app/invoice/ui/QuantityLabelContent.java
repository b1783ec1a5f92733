/*
 * Draws the Quantity label as a Material3 text showing the lbl_quantity string, unless the
 * composer can skip the group. The one shared instance is created at class load and wrapped by
 * QuantityControls.quantityLabelContent.
 */
package app.invoice.ui;

import com.valvonix.swipesimple.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import app.compose.Material3Text;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.res.StringResources_androidKt;

public final class QuantityLabelContent extends Lambda implements Function2 {
    /**
     * Built in the static initializer before any use; the lambda keeps no state, so sharing one
     * instance across compositions is enough.
     */
    public static final QuantityLabelContent instance;

    static {
        instance = new QuantityLabelContent();
    }

    public QuantityLabelContent() {
        super(2);
    }

    @Override
    public final Object invoke(final Object composerObject, final Object flags) {
        final Composer composer = (Composer) composerObject;
        // Only a masked value of 2 allows the composer.skipToGroupEnd() path. For example, flags 2 mask to 2,
        // while flags 3 mask to 3 and always draw.
        if ((((Number) flags).intValue() & 0xB) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            // lbl_quantity is looked up through the composer on every redraw. All style parameters
            // are passed as null or zero, and the trailing integers after the composer are passed
            // through unchanged.
            Material3Text.Text(
                    StringResources_androidKt.stringResource(R.string.lbl_quantity, composer, 0),
                    null,
                    0L,
                    0L,
                    null,
                    null,
                    null,
                    0L,
                    null,
                    null,
                    0L,
                    0,
                    false,
                    0,
                    0,
                    null,
                    null,
                    composer,
                    0,
                    0,
                    131070
            );
        }
        return Unit.INSTANCE;
    }
}
