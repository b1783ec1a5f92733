package app.settings;

import androidx.constraintlayout.widget.ConstraintLayout;

import kotlin.Unit;
import app.widget.CardWidget;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class ClickableBinder extends Lambda implements Function1 {
    public final CardWidget card;

    public ClickableBinder(CardWidget cardWidget) {
        super(1);
        this.card = cardWidget;
    }

    @Override
    public final Object invoke(Object value) {
        // The argument must be a Boolean. A null throws a NullPointerException on unboxing, and
        // any other type fails the cast.
        Boolean isClickable = (Boolean) value;
        ConstraintLayout constraintLayout = this.card.layout;
        constraintLayout.setClickable(isClickable.booleanValue());
        return Unit.INSTANCE;
    }
}
