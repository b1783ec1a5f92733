/*
 * Read-only lazy list item that shows the lbl_phone caption and the phone number held by
 * phoneAndEmail.phoneValidator, formatted for display. It skips when the change flags report no
 * change and the composer is skipping.
 */
package app.invoice.ui;

import com.valvonix.swipesimple.R;

import app.ui2.CardTextKt;
import app.ui2.PaddedTextKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import androidx.compose.foundation.lazy.LazyItemScope;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.res.StringResources_androidKt;
import androidx.compose.ui.text.AnnotatedString;

public final class PhoneItem extends Lambda implements Function3 {
    public final InvoiceViewModel $viewModel;

    public PhoneItem(InvoiceViewModel invoiceViewModel) {
        super(3);
        this.$viewModel = invoiceViewModel;
    }

    @Override
    public final Object invoke(Object o, Object o1, Object o2) {
        LazyItemScope $this$item = (LazyItemScope) o;
        Composer $composer = (Composer) o1;
        int $changed = ((Number) o2).intValue();
        Intrinsics.checkNotNullParameter($this$item, "$this$item");
        if ((($changed & 81) != 16) || !$composer.getSkipping()) {
            CardTextKt.drawText(StringResources_androidKt.stringResource(R.string.lbl_phone, $composer, 0), null, false, null, 0L, null, 0, $composer, 0, 126);
            // The raw text is wrapped in an AnnotatedString with no styles and passed through
            // PhoneNumberTransformation.filter. Only the transformed text is kept; its offset
            // mapping is dropped, since nothing is edited here.
            PaddedTextKt.PaddedText(new PhoneNumberTransformation().filter(new androidx.compose.ui.text.AnnotatedString(this.$viewModel.phoneAndEmail.phoneValidator.getText(), kotlin.collections.CollectionsKt.emptyList(), kotlin.collections.CollectionsKt.emptyList())).getText().getText(), null, 0L, 0, 0, 0L, 0L, null, null, null, $composer, 0, 1022);
            return Unit.INSTANCE;
        }
        $composer.skipToGroupEnd();
        return Unit.INSTANCE;
    }
}
