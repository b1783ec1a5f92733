package app.savecard;

import app.model.ToggleSetting;
import ll.l_2;
import ml.j_2;
import ml.k_2;
import s0.k3_2;

public final class IsSelectedOptionPredicate extends k_2 implements l_2 {
    public final k3_2<ToggleSetting> selectedOptionState;

    @Override
    public final Object i(Object optionArg) {
        ToggleSetting option = (ToggleSetting) optionArg;
        j_2.f(option, "option");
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
