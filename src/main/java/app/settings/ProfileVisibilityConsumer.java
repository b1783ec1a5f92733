/*
 * Shows a card's layout for true and removes it with GONE for false, so the hidden card leaves no
 * gap.
 */
package app.settings;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.widget.CardWidget;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ProfileVisibilityConsumer extends Lambda implements Function1 {
	public final CardWidget binding;

	@Override
	public final Object invoke(Object obj) {
		Boolean isVisible = (Boolean) obj;
		View container = binding.layout;
		// A null value throws here, leaving the layout's visibility as it was.
		Intrinsics.checkNotNullExpressionValue(isVisible, "isVisible");
		container.setVisibility(isVisible.booleanValue() ? View.VISIBLE : View.GONE);
		return Unit.INSTANCE;
	}

    public ProfileVisibilityConsumer(CardWidget binding) {
        super(1);
        this.binding = binding;
    }
}
