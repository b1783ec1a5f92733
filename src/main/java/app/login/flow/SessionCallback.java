package app.login.flow;

import com.valvonix.swipesimple.ui.login.LoginViewModel;

import java.util.concurrent.Callable;

import kotlin.Unit;

/**
 * Runs on the io scheduler at the login screen's first load. Kind 1 opens a new log report, so the
 * entries RemoteLogger stores from then on carry its id (without one they are dropped).
 */
public final class SessionCallback implements Callable<Object> {
    public final int kind;
    public final LoginViewModel viewModel;

    public SessionCallback(int kind, LoginViewModel viewModel) {
        this.kind = kind;
        this.viewModel = viewModel;
    }

    @Override
    public final Object call() {
        this.viewModel.loggingService.createLogReport();
        return Unit.INSTANCE;
    }
}
