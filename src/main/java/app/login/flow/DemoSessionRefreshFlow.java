package app.login.flow;

import com.valvonix.swipesimple.core.net.api.swipesimple.v4.session.Session;
import com.valvonix.swipesimple.ui.login.LoginViewModel;

import actions.LoginCompletionAction;
import callbacks.CallbackAdapter;
import environment.AppEnvironment;
import featureflags.ConfigFetchAction;
import app.featureflag.FeatureFlagRepository;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import listeners.ViewModelListener;
import tasks.ViewModelTask;

/**
 * Runs the post-login steps for a refreshed session: config fetch, then session setup with the
 * given demo flag, then the session task.
 */
public final class DemoSessionRefreshFlow extends Lambda implements Function0 {
    public final LoginViewModel viewModel;
    public final Session session;
    public final AppEnvironment appEnvironment;
    public final boolean demoMode;

    public DemoSessionRefreshFlow(LoginViewModel loginViewModel, Session session, AppEnvironment appEnvironment, boolean demoMode) {
        super(0);
        this.viewModel = loginViewModel;
        this.session = session;
        this.appEnvironment = appEnvironment;
        this.demoMode = demoMode;
    }

    @Override
    public final Object invoke() {
        LoginViewModel viewModel = this.viewModel;
        FeatureFlagRepository featureFlagService = viewModel.featureFlagService;
        Session session = this.session;
        Intrinsics.checkNotNullParameter(session, "session");
        AppEnvironment appEnvironment = this.appEnvironment;
        Intrinsics.checkNotNullParameter(appEnvironment, "appEnvironment");
        ConfigFetchAction configFetch = new ConfigFetchAction(session, appEnvironment, "7.3.1", featureFlagService, 0);
        ak.a_2 fetchConfig = new jk.i_2(configFetch);
        SessionSetupAction sessionSetup = new SessionSetupAction(viewModel, this.demoMode);
        // Order matters: setup is chained after the config fetch, and the session task after
        // setup.
        ak.a_2 setup = fetchConfig.e(new jk.i_2(sessionSetup));
        ViewModelTask sessionTask = new ViewModelTask(viewModel, 4, session);
        jk.n_2 scheduled = setup.e(new jk.c_2(sessionTask)).q(xk.a_2.c).l(bk.a_2.a());
        ViewModelListener listener = new ViewModelListener(viewModel, 2);
        // The listener is attached to the scheduled chain, so it sees that chain's subscription.
        ak.a_2 observed = new jk.e(scheduled, listener);
        LoginCompletionAction onComplete = new LoginCompletionAction(viewModel, 1);
        SessionRefreshFailureHandler failureHandler = new SessionRefreshFailureHandler(viewModel);
        CallbackAdapter onError = new CallbackAdapter(11, failureHandler);
        // Completion goes to LoginCompletionAction. Every error from any step goes to
        // onSessionRefreshFailure.
        ik.f_2 observer = new ik.f_2(onComplete, onError);
        observed.d(observer);
        // The returned observer is the handle the caller keeps to dispose the running chain.
        return observer;
    }
}
