package app.settings;

import android.widget.TextView;

import kotlin.Unit;
import app.widget.CardWidget;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class IntTextBinder extends Lambda implements Function1 {
    public final CardWidget card;

    public IntTextBinder(CardWidget cardWidget) {
        super(1);
        this.card = cardWidget;
    }

    @Override
    public final Object invoke(Object value) {
        Integer num = (Integer) value;
        // String.valueOf on the boxed Integer turns 42 into "42" and a null into the text "null"
        // rather than throwing.
        this.card.valueText.setText(String.valueOf(num));
        return Unit.INSTANCE;
    }
}
