/*
 * Tells the option list whether an option is the selected one. It reads the State's current value
 * on every call, so the answer follows updates to the observed setting.
 */
package app.savecard;

import app.model.ToggleSetting;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import androidx.compose.runtime.State;

public final class IsSelectedOptionPredicate extends Lambda implements Function1 {
    public final State<ToggleSetting> selectedOptionState;

    @Override
    public final Object invoke(Object optionArg) {
        ToggleSetting option = (ToggleSetting) optionArg;
        Intrinsics.checkNotNullParameter(option, "option");
        int flag = SaveCardFragment.FLAG_NONE;
        // Compares by reference; while the state holds null, no option matches.
        return (ToggleSetting) this.selectedOptionState.getValue() == option;
    }

    public IsSelectedOptionPredicate(State<? extends ToggleSetting> state) {
        super(1);
        this.selectedOptionState = (State<ToggleSetting>) state;
    }
}
