/*
 * Handles two unrelated button clicks and picks the branch from kind. Kind 0 checks the two
 * password fields of the dialog that PasswordDialogShowListener wires up. Only when both fields
 * are non-empty and equal does it queue a PasswordUpdateRequest on the LoginViewModel and dismiss
 * the dialog; otherwise it marks the fields at fault and leaves the dialog open. Any other kind
 * logs the reseller's name through the error dialog's view model and passes the phone number to
 * the fragment's phoneClickHandler. The Object fields are cast on every click, so a kind paired
 * with the wrong arguments fails with a ClassCastException.
 */
package app.login.flow;

import android.app.AlertDialog;
import android.text.Editable;
import android.view.View;

import com.valvonix.swipesimple.R;
import com.valvonix.swipesimple.ui.login.LoginActivity;
import com.valvonix.swipesimple.ui.login.LoginViewModel;
import com.valvonix.swipesimple.ui.settings.support_info.ElsaLioErrorDialogViewModel;
import com.google.android.material.textfield.TextInputEditText;
import app.di.RemoteLogger;
import elsalio.ElsaLioErrorDialogFragment;
import elsalio.ResellerContactDetails;
import app.binding.InputPair;
import kotlin.jvm.internal.Intrinsics;

/**
 * Click handler chosen by kind. Constructor order is (kind, target, context, data). Kind 0 expects
 * an InputPair, a LoginActivity and an AlertDialog; any other kind expects a
 * ElsaLioErrorDialogFragment, ResellerContactDetails and a phone number string.
 */
public final class ActionClickListener implements View.OnClickListener {
    /**
     * Selects the branch in onClick: 0 is the password dialog case, and every other value takes
     * the reseller-call case.
     */
    public final int kind;
    public final Object data;
    public final Object context;
    public final Object target;

    public ActionClickListener(int kind, Object obj, Object obj2, Object obj3) {
        this.kind = kind;
        this.target = obj;
        this.context = obj2;
        this.data = obj3;
    }

    @Override
    public final void onClick(View view) {
        Object dataObject = this.data;
        Object contextObject = this.context;
        Object targetObject = this.target;
        switch (this.kind) {
            case 0:
                InputPair inputPair = (InputPair) targetObject;
                LoginActivity loginActivity = (LoginActivity) contextObject;
                AlertDialog alertDialog = (AlertDialog) dataObject;
                int defaultFlag = LoginActivity.DEFAULT_FLAG;
                Intrinsics.checkNotNullParameter(inputPair, "$dialogBinding");
                Intrinsics.checkNotNullParameter(loginActivity, "this$0");
                TextInputEditText textInputEditText = inputPair.firstInput;
                // String.valueOf turns each field's Editable into a String, so the blank and
                // equality checks work on plain text.
                String valueOf = String.valueOf(textInputEditText.getText());
                TextInputEditText textInputEditText2 = inputPair.secondInput;
                String valueOf2 = String.valueOf(textInputEditText2.getText());
                // Both fields are checked separately so each blank one shows its own error. anyBlank
                // records whether either field was blank.
                boolean anyBlank = valueOf.length() == 0;
                // blocked starts at 1 so that only the matching branch below can clear it; a
                // mismatch keeps the submit blocked whatever anyBlank says.
                int blocked = 1;
                if (anyBlank) {
                    textInputEditText.setError("Passwords cannot be blank");
                    anyBlank = true;
                }
                if (valueOf2.length() == 0) {
                    textInputEditText2.setError("Passwords cannot be blank");
                    anyBlank = true;
                }
                // On a mismatch the second field is emptied and gets the not-match error, so only
                // the confirmation must be retyped. For example, "abc" and "abd" leave blocked at
                // 1 and return early.
                if (!Intrinsics.areEqual(valueOf, valueOf2)) {
                    Editable text = textInputEditText2.getText();
                    if (text != null) {
                        text.clear();
                    }
                    textInputEditText2.setError(loginActivity.getString(R.string.password_not_match));
                } else {
                    // Equal values still block if either was blank. "" and "" set anyBlank, so
                    // blocked stays 1, while "abc" and "abc" set blocked to 0 and reach the
                    // request.
                    blocked = anyBlank ? 1 : 0;
                }
                if (blocked != 0) {
                    return;
                } else {
                    LoginViewModel loginViewModel = loginActivity.viewModel;
                    if (loginViewModel == null) {
                        // throwUninitializedPropertyAccessException always throws, so the throw
                        // null after it is never reached; the same pattern recurs below.
                        Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                        throw null;
                    } else {
                        // The dialog is dismissed only after the request is handed to
                        // addDisposable, so a rejected submit keeps the dialog and its field
                        // errors on screen.
                        loginViewModel.addDisposable(new PasswordUpdateRequest(loginViewModel, valueOf, valueOf2));
                        alertDialog.dismiss();
                        return;
                    }
                }
            default:
                ElsaLioErrorDialogFragment elsaLioErrorDialogFragment = (ElsaLioErrorDialogFragment) targetObject;
                ResellerContactDetails resellerContactDetails = (ResellerContactDetails) contextObject;
                String str = (String) dataObject;
                Intrinsics.checkNotNullParameter(elsaLioErrorDialogFragment, "this$0");
                Intrinsics.checkNotNullParameter(str, "$phoneNumber");
                ElsaLioErrorDialogViewModel elsaLioErrorDialogViewModel = elsaLioErrorDialogFragment.viewModel;
                if (elsaLioErrorDialogViewModel == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                    throw null;
                } else {
                    // The reseller name is only logged; the call itself is delegated with the
                    // phone number string unchanged.
                    String resellerName = resellerContactDetails.name;
                    Intrinsics.checkNotNullParameter(resellerName, "resellerName");
                    RemoteLogger remoteLogger = elsaLioErrorDialogViewModel.loggingService;
                    remoteLogger.info("User selected call phone number to contact reseller: " + resellerName + ".");
                    elsaLioErrorDialogFragment.phoneClickHandler.invoke(str);
                    return;
                }
        }
    }
}
