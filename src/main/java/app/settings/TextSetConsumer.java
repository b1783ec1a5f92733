/*
 * Copies each emitted String straight into a card's value text, with no formatting.
 */
package app.settings;

import android.widget.TextView;

import app.widget.CardWidget;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class TextSetConsumer extends Lambda implements Function1 {
	public final CardWidget holder;

	@Override
	public final Object invoke(Object obj) {
		String it = (String) obj;
        // The value is handed to setText exactly as received, null included.
        holder.valueText.setText(it);
        return Unit.INSTANCE;
	}

    public TextSetConsumer(CardWidget holder) {
        super(1);
        this.holder = holder;
    }
}
