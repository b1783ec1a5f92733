package app.ui2;

/**
 * Enabled from creation via super(true), so registered back presses stop here.
 */
public final class BackPressCallback extends androidx.activity.m_2 {
    public BackPressCallback() {
        super(true);
    }

    // Consumes back presses without doing anything
    @Override
    public final void a() {
    }
}
