/*
 * Writes a localized "yes" for true or "no" for false into a card's value text, looking up the
 * string through the fragment.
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

public final class EnabledTextConsumer extends Lambda implements Function1 {
	public final CardWidget binding;
	public final SettingsFragment fragment;

	@Override
	public final Object invoke(Object obj) {
		Boolean isEnabled = (Boolean) obj;
		TextView textView = binding.valueText;
		// A null flag throws here, so the text is never set from a missing value.
		Intrinsics.checkNotNullExpressionValue(isEnabled, "isEnabled");
		textView.setText(fragment.getString(isEnabled.booleanValue() ? R.string.lbl_yes : R.string.lbl_no));
		return Unit.INSTANCE;
	}

    public EnabledTextConsumer(CardWidget binding, SettingsFragment fragment) {
        super(1);
        this.binding = binding;
        this.fragment = fragment;
    }
}
