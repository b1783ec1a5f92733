/*
 * Writes each Spannable it receives into the given TextView, spans included; FirmwareUpdateDialog
 * uses it for the coloured charging-status line held in detailText.
 */
package firmwareupdate;

import android.text.Spannable;
import android.widget.TextView;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class TextViewSpannableBinder extends Lambda<Unit> implements Function1<Spannable, Unit> {
    public final TextView view;

    @Override
    public final Unit invoke(final Spannable spannable) {
        view.setText(spannable);
        return Unit.INSTANCE;
    }

    public TextViewSpannableBinder(final TextView textView) {
        super(1);
        view = textView;
    }
}
