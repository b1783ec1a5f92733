package app.ui2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import o0.e1_2;
import s0.Composer;
import z.RowScope;

/**
 * Fills the top bar's action area with an upper-case text button.
 */
public final class TopBarTitle extends Lambda implements Function3 {
    public final String $title;
    public final Function0<Unit> $onClick;

    @Override
    public final Object invoke(Object p1, Object p2, Object p3) {
        RowScope rowScope = (RowScope) p1;
        Composer composer = (Composer) p2;
        int changed = ((Number) p3).intValue();
        Intrinsics.checkNotNullParameter(rowScope, "$this$TopAppBar");
        if ((changed & 0x51) == 0x10 && composer.t()) {
            composer.y();
        }
        else {
            final String $title = this.$title;
            // A null $title draws no button at all. This is how a null actionButtonText leaves the
            // top bar without an action.
            if ($title != null) {
                composer.e(1157296644);
                Function0<Unit> onClick = this.$onClick;
                final boolean changedClick = composer.I(onClick);
                Object rememberedValue = composer.f();
                // A new CloseInvoker is built only when onClick reports a change or the slot is
                // empty. Otherwise the stored one is reused.
                if (changedClick || rememberedValue == Composer.Companion.a) {
                    rememberedValue = new CloseInvoker(onClick);
                    composer.C(rememberedValue);
                }
                composer.G();
                e1_2.b((Function0) rememberedValue, null, false, null, null, null, null, null, null,
                        a1.b_2.b(composer, -1646546698, new UppercaseButtonText($title)), composer, 805306368, 510);
            }
        }
        return Unit.INSTANCE;
    }

    public TopBarTitle(int dirty, String title, Function0 onClick) {
        super(3);
        this.$title = title;
        this.$onClick = onClick;
    }
}
