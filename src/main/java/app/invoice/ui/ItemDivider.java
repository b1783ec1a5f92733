/*
 * Draws a Material3Divider as a lazy-list item, with padding built on Modifier.Companion.
 * InvoiceComposables2 wraps INSTANCE as itemDivider.
 */
package app.invoice.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Lambda;
import androidx.compose.runtime.Composer;
import androidx.compose.foundation.lazy.LazyItemScope;
import androidx.compose.ui.Modifier;
import app.compose.Material3Divider;

public final class ItemDivider extends Lambda<Unit> implements Function3<LazyItemScope, Composer, Integer, Unit> {
    public static final ItemDivider INSTANCE = new ItemDivider();

    public ItemDivider() {
        super(3);
    }

    @Override
    public Unit invoke(LazyItemScope items, Composer composer, Integer changed) {
        // This is the same three-argument skip test used by SectionSpacer and the row labels.
        if ((changed & 0b1010001) == 16 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            // Differs from SectionSpacer only in passing 8 rather than 16 to padding; every other
            // argument is the same.
            Material3Divider.Divider(
                app.compose.PaddingModifiers.padding(Modifier.Companion, 0f, 0f, 0f, 8, 7),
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
