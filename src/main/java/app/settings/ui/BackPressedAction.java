package app.settings.ui;

import androidx.activity.OnBackPressedCallback;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Top bar back action; runs the same handleOnBackPressed() as a system back press, including disabling the callback.
 */
public final class BackPressedAction extends Lambda implements Function0 {
    public final OnBackPressedCallback $onBackPressedCallback;

    public BackPressedAction(OnBackPressedCallback onBackPressedCallback) {
        super(0);
        this.$onBackPressedCallback = onBackPressedCallback;
    }

    @Override
    public final Object invoke() {
        this.$onBackPressedCallback.handleOnBackPressed();
        return Unit.INSTANCE;
    }
}
