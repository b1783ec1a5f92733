package app.settings;

import android.widget.TextView;

import com.valvonix.swipesimple.R;
import com.valvonix.swipesimple.ui.settings.SettingsFragment;
import kotlin.Unit;
import app.widget.CardWidget;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class YesNoTextBinder extends Lambda implements Function1 {
    public final CardWidget card;
    public final SettingsFragment fragment;

    public YesNoTextBinder(CardWidget cardWidget, SettingsFragment settingsFragment) {
        super(1);
        this.card = cardWidget;
        this.fragment = settingsFragment;
    }

    @Override
    public final Object invoke(Object value) {
        Boolean isEnabled = (Boolean) value;
        TextView textView = this.card.valueText;
        SettingsFragment settingsFragment = this.fragment;
        // true shows lbl_yes and false shows lbl_no, resolved through getString() on every update. A null
        // value throws on unboxing before any text is set.
        textView.setText(settingsFragment.getString(isEnabled.booleanValue() ? R.string.lbl_yes : R.string.lbl_no));
        return Unit.INSTANCE;
    }
}
