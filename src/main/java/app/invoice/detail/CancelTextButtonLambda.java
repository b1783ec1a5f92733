package app.invoice.detail;

import androidx.compose.foundation.layout.RowScope;
import androidx.compose.runtime.Composer;

import com.valvonix.swipesimple.R;

import java.util.Locale;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class CancelTextButtonLambda extends Lambda implements Function3 {

    public static final CancelTextButtonLambda INSTANCE = new CancelTextButtonLambda();

    @Override
    public final Object invoke(Object scopeArg, Object composerArg, Object changedArg) {
        RowScope scope = (RowScope) scopeArg;
        Composer composer = (Composer) composerArg;
        int i = ((Number) changedArg).intValue();
        Intrinsics.checkNotNullParameter(scope, "$this$TextButton");
        if ((i & 0x51) != 16 || !composer.getSkipping()) {
            // Upper-cased with Locale.ROOT so the text is identical under every device locale.
            String upperCase = yg.b_2.X(R.string.lbl_cancel, composer).toUpperCase(Locale.ROOT);
            Intrinsics.checkNotNullExpressionValue(upperCase, "this as java.lang.String).toUpperCase(Locale.ROOT)");
            // Unlike CancelButtonLambda, no modifier or alignment is passed here, only a fixed
            // colour.
            o0.jc_2.b(upperCase, null, l1.t_2.c, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 384, 0, 131066);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    public CancelTextButtonLambda() {
        super(3);
    }
}
