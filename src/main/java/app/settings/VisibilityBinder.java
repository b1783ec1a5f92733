package app.settings;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import kotlin.Unit;
import app.widget.CardWidget;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class VisibilityBinder extends Lambda implements Function1 {
    public final CardWidget card;

    public VisibilityBinder(CardWidget cardWidget) {
        super(1);
        this.card = cardWidget;
    }

    @Override
    public final Object invoke(Object value) {
        Boolean visible = (Boolean) value;
        ConstraintLayout constraintLayout = this.card.layout;
        // GONE takes the card out of layout, so nearby views close the gap. A null value throws on
        // unboxing before anything changes.
        constraintLayout.setVisibility(visible.booleanValue() ? View.VISIBLE : View.GONE);
        return Unit.INSTANCE;
    }
}
