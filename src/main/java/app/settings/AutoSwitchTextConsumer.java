/*
 * Shows a ToggleSetting as a localized label on a card's value text. ALWAYS shows the "always"
 * label and NEVER shows "never". Any other value, null included, shows the "unknown" label.
 */
package app.settings;

import android.widget.TextView;

import app.model.ToggleSetting;
import app.widget.CardWidget;

import com.valvonix.swipesimple.R;
import com.valvonix.swipesimple.ui.settings.SettingsFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class AutoSwitchTextConsumer extends Lambda implements Function1 {
	public final CardWidget binding;
	public final SettingsFragment fragment;

	@Override
	public final Object invoke(Object obj) {
		ToggleSetting state = (ToggleSetting) obj;
		TextView textView = binding.valueText;
		// The label starts as ALWAYS-or-unknown and the NEVER check below overrides it. For
		// example, NEVER first picks lbl_unknown here and is then switched to lbl_never.
		int textRes = state == ToggleSetting.ALWAYS ? R.string.lbl_always : R.string.lbl_unknown;
		if (state == ToggleSetting.NEVER) {
			textRes = R.string.lbl_never;
		}
		textView.setText(fragment.getString(textRes));
		return Unit.INSTANCE;
	}

    public AutoSwitchTextConsumer(CardWidget binding, SettingsFragment fragment) {
        super(1);
        this.binding = binding;
        this.fragment = fragment;
    }
}
