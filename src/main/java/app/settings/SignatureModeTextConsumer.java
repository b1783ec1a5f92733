/*
 * Maps a SignatureMode to a localized label on a card's value text. ALWAYS, ABOVE_25 and NEVER
 * each get their own label, and any other mode, null included, shows "unknown".
 */
package app.settings;

import android.widget.TextView;

import app.widget.CardWidget;

import com.valvonix.swipesimple.R;
import com.valvonix.swipesimple.core.net.api.swipesimple.v4.settings.Settings;
import com.valvonix.swipesimple.ui.settings.SettingsFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class SignatureModeTextConsumer extends Lambda implements Function1 {
	public final CardWidget binding;
	public final SettingsFragment fragment;

	@Override
	public final Object invoke(Object obj) {
		Settings.SignatureMode sigMode = (Settings.SignatureMode) obj;
		TextView textView = binding.valueText;
		// The label starts as ALWAYS-or-unknown and the later checks override it. For example,
		// ABOVE_25 first picks lbl_unknown and then lbl_above_25. The three checks match different
		// values, so their order does not change the result.
		int textRes = sigMode == Settings.SignatureMode.ALWAYS ? R.string.lbl_always : R.string.lbl_unknown;
		if (sigMode == Settings.SignatureMode.ABOVE_25) {
			textRes = R.string.lbl_above_25;
		}
		if (sigMode == Settings.SignatureMode.NEVER) {
			textRes = R.string.lbl_never;
		}
		textView.setText(fragment.getString(textRes));
		return Unit.INSTANCE;
	}

    public SignatureModeTextConsumer(CardWidget binding, SettingsFragment fragment) {
        super(1);
        this.binding = binding;
        this.fragment = fragment;
    }
}
