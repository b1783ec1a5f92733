package app.invoice.detail;

import androidx.compose.foundation.layout.RowScope;
import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import androidx.compose.runtime.Composer;
import app.compose.Material3Text;

public final class TextButtonLabelLambda extends Lambda implements Function3 {
    public final String text;
    public final int changedFlags;

    public TextButtonLabelLambda(String text, int changedFlags) {
        super(3);
        this.text = text;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object p1, Object p2, Object p3) {
        RowScope TextButton = (RowScope) p1;
        Composer composer = (Composer) p2;
        int changed = ((Number) p3).intValue();
        Intrinsics.checkNotNullParameter(TextButton, "$this$TextButton");
        // 81 keeps bits 0, 4 and 6. Only a value of exactly 16, with composer.getSkipping() true, calls
        // composer.skipToGroupEnd() instead of drawing the text.
        if ((changed & 81) == 16 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            // Only bits 1-3 of changedFlags (mask 14) are forwarded to Material3Text.Text.
            Material3Text.Text(this.text, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, this.changedFlags & 14, 0, 131070);
        }
        return Unit.INSTANCE;
    }
}
