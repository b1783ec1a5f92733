package app.ui2;

import androidx.activity.OnBackPressedCallback;

/**
 * Enabled from creation via super(true), so registered back presses stop here.
 */
public final class BackPressCallback extends OnBackPressedCallback {
    public BackPressCallback() {
        super(true);
    }

    // Consumes back presses without doing anything
    @Override
    public final void handleOnBackPressed() {
    }
}
