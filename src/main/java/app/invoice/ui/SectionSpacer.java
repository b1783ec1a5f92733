/*
 * Draws a Material3Divider as a lazy-list item, padded with 16 where ItemDivider uses 8.
 * InvoiceComposables2 wraps INSTANCE as sectionSpacer.
 */
package app.invoice.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Lambda;
import androidx.compose.runtime.Composer;
import androidx.compose.foundation.lazy.LazyItemScope;
import androidx.compose.ui.Modifier;
import app.compose.Material3Divider;

public final class SectionSpacer extends Lambda<Unit> implements Function3<LazyItemScope, Composer, Integer, Unit> {
    /**
     * Holds no fields, so one shared instance serves every item.
     */
    public static final SectionSpacer INSTANCE = new SectionSpacer();

    public SectionSpacer() {
        super(3);
    }

    @Override
    public Unit invoke(LazyItemScope scope, Composer composer, Integer changed) {
        // Same three-argument test: masked bits equal to 16 plus composer.getSkipping() means only
        // composer.skipToGroupEnd() runs.
        if ((changed & 0b1010001) == 16 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            // Every argument except the 16 matches ItemDivider, including the two trailing 6
            // values.
            Material3Divider.Divider(
                app.compose.PaddingModifiers.padding(Modifier.Companion, 0f, 0f, 0f, 16, 7),
                0f,
                0L,
                composer,
                6,
                6
            );
        }
        return Unit.INSTANCE;
    }
}
