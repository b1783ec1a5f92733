package app.settings.ui;

import androidx.activity.OnBackPressedCallback;

/**
 * Top bar back action; runs the same a() as a system back press, including disabling the callback.
 */
public final class BackPressedAction extends ml.k_2 implements ll.a_2 {
    public final OnBackPressedCallback $onBackPressedCallback;

    public BackPressedAction(OnBackPressedCallback onBackPressedCallback) {
        super(0);
        this.$onBackPressedCallback = onBackPressedCallback;
    }

    @Override
    public final Object c() {
        this.$onBackPressedCallback.a();
        return al.n_2.a;
    }
}
