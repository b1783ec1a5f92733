/*
 * Runs when the demo login is subscribed and posts the localized demo-mode logging-in text to the
 * view model's messageEvent. The Disposable argument is only cast and never used.
 */
package app.login.flow;

import com.valvonix.swipesimple.R;
import com.valvonix.swipesimple.ui.login.LoginViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import io.reactivex.disposables.Disposable;

public final class DemoLoggingInMessageHandler extends Lambda implements Function1 {
    public final LoginViewModel viewModel;

    public DemoLoggingInMessageHandler(LoginViewModel loginViewModel) {
        super(1);
        this.viewModel = loginViewModel;
    }

    @Override
    public final Object invoke(Object o) {
        Disposable disposable = (Disposable) o;
        LoginViewModel viewModel = this.viewModel;
        String string = viewModel.getApplication().getString(R.string.logging_in_demo_mode);
        Intrinsics.checkNotNullExpressionValue(string, "getApp().getString(R.string.logging_in_demo_mode)");
        // postValue hands the text to messageEvent, and the method always returns Unit.
        viewModel.messageEvent.postValue(string);
        return Unit.INSTANCE;
    }
}
