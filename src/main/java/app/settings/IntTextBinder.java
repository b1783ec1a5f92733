package app.settings;

import android.widget.TextView;

import al.Unit;
import app.cards.CardWidget;
import ll.Function1;
import ml.Lambda;

public final class IntTextBinder extends Lambda implements Function1 {
    public final CardWidget card;

    public IntTextBinder(CardWidget cardWidget) {
        super(1);
        this.card = cardWidget;
    }

    @Override
    public final Object invoke(Object value) {
        // A null Integer goes through String.valueOf(Object) and shows the text "null".
        Integer num = (Integer) value;
        ((TextView) this.card.textView).setText(String.valueOf(num));
        return Unit.a;
    }
}
