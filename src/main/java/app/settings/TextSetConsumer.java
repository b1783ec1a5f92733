package app.settings;

import android.widget.TextView;

import app.widget.ButtonWidget;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class TextSetConsumer extends Lambda implements Function1 {
	public final ButtonWidget holder;

	@Override
	public final Object invoke(Object obj) {
		String it = (String) obj;
        ((TextView) holder.label).setText(it);
        return Unit.INSTANCE;
	}

    public TextSetConsumer(ButtonWidget holder) {
        super(1);
        this.holder = holder;
    }
}
