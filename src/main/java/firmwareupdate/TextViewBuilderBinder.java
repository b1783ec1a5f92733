/*
 * Writes each SpannableStringBuilder it receives into the given TextView; FirmwareUpdateDialog
 * uses it to show messageText in its message view.
 */
package firmwareupdate;

import android.text.SpannableStringBuilder;
import android.widget.TextView;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class TextViewBuilderBinder extends Lambda<Unit> implements Function1<SpannableStringBuilder, Unit> {
    public final TextView view;

    @Override
    public final Unit invoke(final SpannableStringBuilder spannableStringBuilder) {
        // Spans in the builder, such as colours, show in the TextView as they were set.
        view.setText(spannableStringBuilder);
        return Unit.INSTANCE;
    }

    public TextViewBuilderBinder(final TextView textView) {
        super(1);
        view = textView;
    }
}
