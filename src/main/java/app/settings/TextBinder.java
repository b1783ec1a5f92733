package app.settings;

import android.widget.TextView;

import kotlin.Unit;
import app.widget.CardWidget;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class TextBinder extends Lambda implements Function1 {
    public final CardWidget card;

    public TextBinder(CardWidget cardWidget) {
        super(1);
        this.card = cardWidget;
    }

    @Override
    public final Object invoke(Object value) {
        String str = (String) value;
        // A null String goes straight to setText, which a TextView shows as empty text.
        this.card.valueText.setText(str);
        return Unit.INSTANCE;
    }
}
