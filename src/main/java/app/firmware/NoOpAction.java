package app.firmware;

import al.Unit;

import ll.Function0;

import ml.Lambda;

/**
 * Shared callback that does nothing. Passed as the first callback in FirmwareUpdateBottomBar.
 */
public final class NoOpAction extends Lambda implements Function0 {
    public static final NoOpAction instance = new NoOpAction();

    public NoOpAction() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return Unit.a;
    }
}
