/*
 * Lets the keyboard's done action submit the login form by calling attemptLogin on the activity.
 */
package app.login.flow;

import android.view.KeyEvent;
import android.widget.TextView;

import com.valvonix.swipesimple.ui.login.LoginActivity;
import kotlin.jvm.internal.Intrinsics;

public final class LoginEditorActionListener implements TextView.OnEditorActionListener {
    public final LoginActivity activity;

    public LoginEditorActionListener(LoginActivity loginActivity) {
        this.activity = loginActivity;
    }

    @Override
    public final boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
        int defaultFlag = LoginActivity.DEFAULT_FLAG;
        LoginActivity loginActivity = this.activity;
        Intrinsics.checkNotNullParameter(loginActivity, "this$0");
        // 6 is EditorInfo.IME_ACTION_DONE. Other actions return false so the system handles them,
        // and true marks done as consumed.
        if (actionId != 6) {
            return false;
        }
        loginActivity.attemptLogin();
        return true;
    }
}
