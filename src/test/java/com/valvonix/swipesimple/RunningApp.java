package com.valvonix.swipesimple;

import androidx.lifecycle.ViewModel;
import app.di3.SwipeSimpleDaggerComponent;
import io.reactivex.schedulers.Schedulers;
import org.robolectric.RuntimeEnvironment;

/**
 * The running app for job tests run with {@link AppStart.HostRunner}: the component that the manifest's
 * Application built, pointed at the stand-in server. Jobs start behind the log-in screen's signature check.
 */
public final class RunningApp {

    private RunningApp() {
    }

    public static SwipeSimpleDaggerComponent component() {
        return (SwipeSimpleDaggerComponent) ((SwipeSimpleApplication) RuntimeEnvironment.getApplication()).component;
    }

    /** Logs the demo user in through the app's SessionRepository (off the main thread, as the log-in flow does). */
    public static SwipeSimpleDaggerComponent signedIn() {
        SwipeSimpleDaggerComponent component = component();
        component.sessionRepositoryProvider.get().logIn("demo@merchant.example", "demo1234", true)
                .subscribeOn(Schedulers.io()).blockingGet();
        return component;
    }

    /** A view model as the activities get it: from the component's injecting factory. */
    public static <T extends ViewModel> T viewModel(Class<T> type) {
        return component().injectingViewModelFactoryProvider.get().create(type);
    }
}
