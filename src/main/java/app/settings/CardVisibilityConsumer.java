/*
 * Shows or hides a card's layout from a Boolean. True makes it VISIBLE and false makes it GONE, so
 * a hidden card takes no space in its parent.
 */
package app.settings;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.widget.CardWidget;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class CardVisibilityConsumer extends Lambda implements Function1 {
	public final CardWidget binding;

	@Override
	public final Object invoke(Object obj) {
		Boolean isVisible = (Boolean) obj;
		View container = binding.layout;
		// A null value throws here before the layout's visibility is changed.
		Intrinsics.checkNotNullExpressionValue(isVisible, "isVisible");
		container.setVisibility(isVisible.booleanValue() ? View.VISIBLE : View.GONE);
		return Unit.INSTANCE;
	}

    public CardVisibilityConsumer(CardWidget binding) {
        super(1);
        this.binding = binding;
    }
}
