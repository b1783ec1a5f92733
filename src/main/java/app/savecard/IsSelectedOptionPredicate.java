package app.savecard;

import app.model.ToggleSetting;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import s0.k3_2;

public final class IsSelectedOptionPredicate extends Lambda implements Function1 {
    public final k3_2<ToggleSetting> selectedOptionState;

    @Override
    public final Object invoke(Object optionArg) {
        ToggleSetting option = (ToggleSetting) optionArg;
        Intrinsics.checkNotNullParameter(option, "option");
        int flag = SaveCardFragment.FLAG_NONE;
        // The state is read on every call, so the check reflects the latest selection. Options are
        // compared by identity, not equals().
        return (ToggleSetting) this.selectedOptionState.getValue() == option;
    }

    public IsSelectedOptionPredicate(k3_2<? extends ToggleSetting> state) {
        super(1);
        this.selectedOptionState = (k3_2<ToggleSetting>) state;
    }
}
