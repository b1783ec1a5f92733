/*
 * Writes a localized "yes" or "no" into a card's value text from a Boolean availability flag.
 */
package app.settings;

import android.widget.TextView;

import app.widget.CardWidget;

import com.valvonix.swipesimple.R;
import com.valvonix.swipesimple.ui.settings.SettingsFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ReaderEnabledTextConsumer extends Lambda implements Function1 {
	public final CardWidget binding;
	public final SettingsFragment fragment;

	@Override
	public final Object invoke(Object obj) {
		Boolean isAvailable = (Boolean) obj;
		TextView textView = binding.valueText;
		// A null flag throws here before the text changes. The label string only names the value
		// in the exception message.
		Intrinsics.checkNotNullExpressionValue(isAvailable, "isEnabled");
		// True selects lbl_yes and false selects lbl_no.
		textView.setText(fragment.getString(isAvailable.booleanValue() ? R.string.lbl_yes : R.string.lbl_no));
		return Unit.INSTANCE;
	}

    public ReaderEnabledTextConsumer(CardWidget binding, SettingsFragment fragment) {
        super(1);
        this.binding = binding;
        this.fragment = fragment;
    }
}
