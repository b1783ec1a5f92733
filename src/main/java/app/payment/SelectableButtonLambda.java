/*
 * Restart callback for PaymentMethodsKt.ActionButton. It keeps the text, color, selected state,
 * click handler and change flags of the first call, and when Compose recomposes its scope it calls
 * ActionButton again with them, setting bit 1 of the flags through updateChangedFlags.
 */
package app.payment;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class SelectableButtonLambda extends Lambda implements Function2 {

    public final String text;

    /**
     * The color is held packed in a long, the form Compose uses for color values.
     */
    public final long color;

    public final boolean selected;

    public final Function0<Unit> onClick;

    public final int changedFlags;

    public SelectableButtonLambda(String str, long color, boolean z, Function0<Unit> function0, int i) {
        super(2);
        this.text = str;
        this.color = color;
        this.selected = z;
        this.onClick = function0;
        this.changedFlags = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Number) obj2).intValue();
        PaymentMethodsKt.ActionButton(this.text, this.color, this.selected, this.onClick, composer, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
        return Unit.INSTANCE;
    }
}
