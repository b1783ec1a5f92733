/*
 * Starts top-level screens from the application object rather than from an activity. Going to the
 * main screen launches it with a fade-in and a login fade-out animation. Going to login first
 * resets the application's NewChargeProtocol, then starts a fresh login task flagged as following
 * a logout.
 */
package app.di4;

import android.content.Context;
import android.content.Intent;

import app.newcharge.NewChargeProtocol;

import com.valvonix.swipesimple.R;
import com.valvonix.swipesimple.SwipeSimpleApplication;
import com.valvonix.swipesimple.ui.login.LoginActivity;
import com.valvonix.swipesimple.ui.main.MainActivity;

import navigation.ActivityNavigator;

import kotlin.jvm.internal.Intrinsics;

import android.app.ActivityOptions;

public final class AppNavigator implements ActivityNavigator {
    public final SwipeSimpleApplication application;

    public AppNavigator(SwipeSimpleApplication application) {
        this.application = application;
    }

    @Override
    public void navigateToMain() {
        int companion = MainActivity.INITIAL_DRAWER_FLAG;
        Context applicationContext = this.application.getApplicationContext();
        Intrinsics.checkNotNullExpressionValue(applicationContext, "applicationContext");
        // The transition travels in the options bundle, since the application context has no
        // overridePendingTransition; the second createIntent argument is null.
        this.application.startActivity(MainActivity.IntentBuilder.createIntent(applicationContext, null), ActivityOptions.makeCustomAnimation(this.application.getApplicationContext(), android.R.anim.fade_in, R.anim.login_fade_out).toBundle());
    }

    @Override
    public void navigateToLogin() {
        NewChargeProtocol newChargeProtocol = this.application.newChargeProtocol;
        // The field is set later; a null value means it was never assigned and leads to the throw
        // below.
        if (newChargeProtocol != null) {
            newChargeProtocol.reset();
            int companion = LoginActivity.DEFAULT_FLAG;
            Context applicationContext = this.application.getApplicationContext();
            Intrinsics.checkNotNullExpressionValue(applicationContext, "applicationContext");
            Intent loginIntent = new Intent(applicationContext, LoginActivity.class);
            // The boolean extra tells the login screen this start follows a logout.
            loginIntent.putExtra("is.post.logout.intent", true);
            SwipeSimpleApplication swipeSimpleApplication = this.application;
            // NEW_TASK is required when starting from a non-activity context; CLEAR_TASK removes
            // the existing task so Back cannot return to screens from before the logout.
            loginIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            swipeSimpleApplication.startActivity(loginIntent);
            return;
        }
        // This call always throws UninitializedPropertyAccessException, so the throw null after it
        // is never reached.
        Intrinsics.throwUninitializedPropertyAccessException("newChargeProtocol");
        throw null;
    }
}
