/*
 * Lazy list item that shows an email heading from R.string.lbl_email, followed by the text
 * currently held by the view model's phoneAndEmail.emailValidator. The heading is resolved through
 * stringResource, so it follows the composition's resources and locale.
 */
package app.invoice.ui;

import app.ui2.CardTextKt;
import app.ui2.PaddedTextKt;
import com.valvonix.swipesimple.R;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Intrinsics;
import androidx.compose.runtime.Composer;
import kotlin.Unit;
import androidx.compose.foundation.lazy.LazyItemScope;
import androidx.compose.ui.res.StringResources_androidKt;

public final class InvoiceEmailItem extends Lambda implements Function3 {
    public final InvoiceViewModel viewModel;

    public InvoiceEmailItem(InvoiceViewModel viewModel) {
        super(3);
        this.viewModel = viewModel;
    }

    @Override
    public final Object invoke(Object p1, Object p2, Object p3) {
        LazyItemScope item = (LazyItemScope) p1;
        Composer composer = (Composer) p2;
        int intValue = ((Number) p3).intValue();
        Intrinsics.checkNotNullParameter(item, "$this$item");
        if ((intValue & 81) == 16 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            CardTextKt.drawText(StringResources_androidKt.stringResource(R.string.lbl_email, composer, 0), null, false, null, 0L, null, 0, composer, 0, 126);
            // The text is read each time this item composes; all other PaddedText arguments are
            // fixed values.
            PaddedTextKt.PaddedText(this.viewModel.phoneAndEmail.emailValidator.getText(), null, 0L, 0, 0, 0L, 0L, null, null, null, composer, 0, 1022);
        }
        return Unit.INSTANCE;
    }
}
