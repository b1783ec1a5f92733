/*
 * Reports a failed operation to the user in one of four ways, picked by the error's type and the
 * caller's flags: an ElsaLio error dialog fragment, a jump back to the login screen, a snackbar,
 * or a blocking alert. showError does the choosing and hands off to showElsaLioDialog or
 * redirectToLogin, which are also public on their own. The dismiss callback reaches the alert's OK
 * button through ViewActionListener type 0 and the fragment through a result listener. The login
 * and snackbar paths never call it.
 */
package app.ui.common;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentManager;

import com.valvonix.swipesimple.R;
import com.valvonix.swipesimple.SwipeSimpleApplication;
import com.valvonix.swipesimple.core.ui.BaseActivity;
import com.valvonix.swipesimple.ui.login.LoginActivity;
import com.google.android.material.snackbar.Snackbar;

import app.newcharge.NewChargeProtocol;
import app.ui.dialog2.GreenKeyDialogListener;

import auth.UnauthorizedException;

import elsalio.ElsaLioErrorDialogFragment;

import errors.ApiException;

import listeners.FragmentResultCallback;
import kotlin.jvm.functions.Function0;

public final class ErrorDialogs {

    public static void showError(Context context, ViewDataBinding binding, boolean useSnackbar, Throwable error, String errorDisplayMessage, FragmentManager fragmentManager, Function0 dialogDismissed, int mask) {
        // Stays null unless bit 64 is set, so without that bit the alert has no title; for example
        // mask 68 (64 + 4) drops the binding and titles the alert "Error", while useSnackbar keeps
        // the passed value.
        String title = null;
        // Bits of mask mark the arguments that take their default value.
        if ((mask & 4) != 0) {
            binding = null;
        }
        if ((mask & 8) != 0) {
            useSnackbar = false;
        }
        if ((mask & 64) != 0) {
            title = "Error";
        }
        // The checks run in this order, so ElsaLio and unauthorized errors win over useSnackbar: a
        // snackbar caller still gets the dialog or the login redirect for those errors.
        if (error instanceof ApiException.ElsaLioException) {
            // On this path context must be a BaseActivity; any other Context throws
            // ClassCastException here.
            BaseActivity activity = (BaseActivity) context;
            String string = activity.getString(R.string.error);
            showElsaLioDialog(activity, string, errorDisplayMessage, fragmentManager, dialogDismissed);
        } else if (error instanceof UnauthorizedException) {
            redirectToLogin(context);
        } else if (useSnackbar) {
            // With no binding there is no view to anchor the snackbar, so nothing is shown at all
            // and dialogDismissed is not called; duration 0 is Snackbar's long length.
            if (binding != null) {
                Snackbar.make(binding.getRoot(), errorDisplayMessage, 0).show();
            }
        } else {
            // Not cancelable, so back presses and outside touches don't dismiss it, which leaves
            // the OK button (running dialogDismissed through ViewActionListener type 0) plus
            // whatever the key listener handles.
            AlertDialog.Builder setCancelable = new AlertDialog.Builder(context)
                    .setTitle(title)
                    .setMessage(errorDisplayMessage)
                    .setPositiveButton(R.string.lbl_ok, new ViewActionListener(0, dialogDismissed))
                    .setCancelable(false);
            setCancelable.setOnKeyListener(new GreenKeyDialogListener());
            setCancelable.create().show();
        }
    }

    public static void redirectToLogin(Context context) {
        // Does nothing unless the application object is a SwipeSimpleApplication.
        Context applicationContext = context.getApplicationContext();
        SwipeSimpleApplication swipeSimpleApplication = null;
        if (applicationContext instanceof SwipeSimpleApplication) {
            swipeSimpleApplication = (SwipeSimpleApplication) applicationContext;
        }
        if (swipeSimpleApplication != null) {
            NewChargeProtocol newChargeProtocol = swipeSimpleApplication.newChargeProtocol;
            // The new-charge protocol is reset before the login screen is launched.
            newChargeProtocol.reset();
            Context appContext = swipeSimpleApplication.getApplicationContext();
            Intent intent = new Intent(appContext, LoginActivity.class);
            intent.putExtra("is.post.logout.intent", true);
            // NEW_TASK is required because the start comes from the application context rather
            // than an Activity, and CLEAR_TASK drops the existing back stack so the user cannot go
            // back into earlier screens.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            swipeSimpleApplication.startActivity(intent);
        }
    }

    public static void showElsaLioDialog(BaseActivity activity, String errorTitle, String errorMessage, FragmentManager fragmentManager, Function0 dialogDismissed) {
        ElsaLioErrorDialogFragment elsaLioErrorDialogFragment = new ElsaLioErrorDialogFragment();
        Bundle bundle = new Bundle();
        bundle.putString("CONTACT_RESELLER_ERROR_TITLE", errorTitle);
        bundle.putString("CONTACT_RESELLER_ERROR_MESSAGE", errorMessage);
        elsaLioErrorDialogFragment.setArguments(bundle);
        // Registered before show so a result posted under the "showElsaLio" key is not missed; it
        // is bound to the activity's lifecycle, and a later call replaces any listener already set
        // for that key.
        fragmentManager.setFragmentResultListener("showElsaLio", activity, new FragmentResultCallback(2, dialogDismissed));
        elsaLioErrorDialogFragment.show(fragmentManager, elsaLioErrorDialogFragment.getTag());
    }
}
