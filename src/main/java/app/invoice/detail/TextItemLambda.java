/*
 * Lazy list item callback that draws the notes section for the string given at construction,
 * passing flags 0 first and the text last.
 */
package app.invoice.detail;

import app.invoice.ui2.NotesSection;
import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import androidx.compose.foundation.lazy.LazyItemScope;
import androidx.compose.runtime.Composer;

public final class TextItemLambda extends Lambda implements Function3 {
    public final String text;

    public TextItemLambda(String str) {
        super(3);
        this.text = str;
    }

    @Override
    public final Object invoke(Object scope, Object composer, Object num) {
        LazyItemScope itemScope = (LazyItemScope) scope;
        Composer composer2 = (Composer) composer;
        int intValue = ((Number) num).intValue();
        Intrinsics.checkNotNullParameter(itemScope, "$this$item");
        // Mask 81 keeps bits 0, 4 and 6; the notes are drawn unless they equal 16 and
        // composer2.getSkipping() holds.
        if ((intValue & 81) != 16 || !composer2.getSkipping()) {
            // The text is handed over unchanged, so whatever it holds, including an empty string,
            // reaches showNotes.
            NotesSection.showNotes(0, composer2, this.text);
        } else {
            composer2.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
