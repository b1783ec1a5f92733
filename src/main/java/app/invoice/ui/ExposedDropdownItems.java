/*
 * Body of an exposed dropdown menu that emits one DropdownMenuItem per string in items, in list
 * order. Each entry's label is a LabelText for its string. Its click handler is a
 * SelectDropdownItemAction for that entry's position, which shares the expanded and selectedIndex
 * states held here. Each handler is remembered and rebuilt only when expanded, selectedIndex, its
 * index or onItemSelected is reported changed. An empty list emits no entries.
 */
package app.invoice.ui;

import androidx.compose.runtime.internal.ComposableLambda;
import kotlin.jvm.functions.Function2;
import androidx.compose.foundation.layout.ColumnScope;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableIntState;
import androidx.compose.runtime.MutableState;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import java.util.List;
import kotlin.collections.CollectionsKt;
import androidx.compose.material3.AndroidMenu_androidKt;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public final class ExposedDropdownItems extends Lambda implements Function3 {
    public final List<String> items;
    public final MutableState<Boolean> expanded;
    public final MutableIntState selectedIndex;
    public final Function1<Integer, Unit> onItemSelected;

    public ExposedDropdownItems(List<String> items, MutableState<Boolean> expanded, MutableIntState selectedIndex, Function1<? super Integer, Unit> onItemSelected) {
        super(3);
        this.items = items;
        this.expanded = expanded;
        this.selectedIndex = selectedIndex;
        this.onItemSelected = (Function1<Integer, Unit>) onItemSelected;
    }

    @Override // kotlin.jvm.functions.Function3
    public final Object invoke(Object columnScope, Object composer, Object num) {
        ColumnScope columnScope2 = (ColumnScope) columnScope;
        Composer composer2 = (Composer) composer;
        int intValue = ((Number) num).intValue();
        Intrinsics.checkNotNullParameter(columnScope2, "$this$ExposedDropdownMenu");
        // Skips when the flag word masked with 81 equals 16 and the composer is skipping. For
        // example, 16 and 18 both mask to 16, while 17 masks to 17 and always draws.
        if ((intValue & 81) == 16 && composer2.getSkipping()) {
            composer2.skipToGroupEnd();
        } else {
            // Zero-based position of the current string; it becomes the index stored by the click
            // handler.
            int index = 0;
            for (Object item : this.items) {
                int nextIndex = index + 1;
                // index turns negative only if counting overflows int; that path always ends in a
                // throw.
                if (index < 0) {
                    CollectionsKt.throwIndexOverflow();
                    throw null;
                }
                String itemText = (String) item;
                // A new LabelText is created for each entry on every pass; only the click handler
                // is remembered.
                ComposableLambda label = ComposableLambdaKt.composableLambda(composer2, 1296620629, true, new LabelText(itemText));
                // Keys checked by remember; the index goes in boxed
                Object[] keys = new Object[4];
                keys[0] = this.expanded;
                keys[1] = this.selectedIndex;
                keys[2] = index;
                keys[3] = this.onItemSelected;
                composer2.startReplaceableGroup(-568225417);
                boolean changed = false;
                // Because |= does not short-circuit, changed() runs for all four keys on every
                // pass, so each key is compared and recorded even after an earlier one has
                // changed.
                for (int k = 0; k < 4; k++) {
                    changed |= composer2.changed(keys[k]);
                }
                Object rememberedValue = composer2.rememberedValue();
                if (changed || rememberedValue == Composer.Companion.getEmpty()) {
                    rememberedValue = new SelectDropdownItemAction(index, this.onItemSelected, this.expanded, this.selectedIndex);
                    composer2.updateRememberedValue(rememberedValue);
                }
                composer2.endReplaceableGroup();
                // The label and the remembered handler are the only non-null arguments. For items
                // ["A", "B"], the second entry's handler holds index 1.
                AndroidMenu_androidKt.DropdownMenuItem((Function2) label, (Function0) rememberedValue, null, null, null, false, null, null, null, composer2, 6, 508);
                index = nextIndex;
            }
        }
        return Unit.INSTANCE;
    }
}
