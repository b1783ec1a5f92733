/*
 * Receives each new note text from a text field. When the text is at most 256 characters long, it
 * removes every character outside code points 0 to 127 and stores the result in the view model's
 * draftNote. InvoiceTextFieldContent and InvoiceItemsSection each build one of these around their
 * view model.
 */
package app.invoice.ui;

import java.util.regex.Pattern;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class AsciiTextFilter extends Lambda implements Function1 {
    public final InvoiceViewModel $viewModel;

    public AsciiTextFilter(final InvoiceViewModel viewModel) {
        super(1);
        this.$viewModel = viewModel;
    }

    @Override
    public final Object invoke(final Object value) {
        final String s = (String) value;
        Intrinsics.checkNotNullParameter(s, "it");
        // Input longer than 256 characters is ignored; non-ASCII characters are stripped.
        if (s.length() <= 256) {
            // The limit is checked on the raw String length, in UTF-16 units, before any
            // stripping. For example, "café" is 4 units long and is stored as "caf".
            final Pattern compile = Pattern.compile("[^\\x00-\\x7F]");
            Intrinsics.checkNotNullExpressionValue(compile, "compile(pattern)");
            final InvoiceViewModel viewModel = this.$viewModel;
            final String replaceAll = compile.matcher(s).replaceAll("");
            Intrinsics.checkNotNullExpressionValue(replaceAll, "nativePattern.matcher(in\u2026).replaceAll(replacement)");
            viewModel.draftNote.setValue(replaceAll);
        }
        return Unit.INSTANCE;
    }
}
