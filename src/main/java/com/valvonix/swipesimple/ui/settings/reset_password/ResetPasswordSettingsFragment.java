/*
 * Builds the reset-password form view and connects it to ResetPasswordSettingsViewModel.
 * onCreateView obtains the view model, inflates the binding, and gives the binding the view model.
 * It then registers five observers on the view's lifecycle: one enables or disables the form, two
 * show and dismiss a progress dialog, one reports success, and one shows an error message. The
 * progress dialog is kept in a field so the dismiss observer can reach the dialog the show
 * observer created. Each step re-reads the viewModel and binding fields and throws if they are
 * unset, so their assignment must come first.
 */
package com.valvonix.swipesimple.ui.settings.reset_password;

import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.lifecycle.LifecycleOwner;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.LiveData;

import clicks.DialogClickListener;

import com.valvonix.swipesimple.R;
import com.valvonix.swipesimple.core.ui.BaseFragment;

import databinding.FragmentResetPasswordSettingsBinding;

import dialogs.DialogKeyListener;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import kotlin.Unit;

public final class ResetPasswordSettingsFragment extends BaseFragment {
    /**
     * Assigned in onCreateView and read later by the observer callbacks, which throw if it is
     * still null.
     */
    public FragmentResetPasswordSettingsBinding binding;
    /**
     * Holds only the most recently created progress dialog and stays null until the first
     * showProgress event.
     */
    public AlertDialog progressDialog;
    public ResetPasswordSettingsViewModel viewModel;

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle bundle) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // The view model is resolved by its class and stored in the field that every registration
        // below re-reads.
        this.viewModel = (ResetPasswordSettingsViewModel) BaseFragment.getViewModel(this, ResetPasswordSettingsViewModel.class);
        FragmentResetPasswordSettingsBinding fragmentBinding = (FragmentResetPasswordSettingsBinding) initBinding(inflater, R.layout.fragment_reset_password_settings, container, false);
        this.binding = fragmentBinding;
        ResetPasswordSettingsViewModel resetPasswordSettingsViewModel = this.viewModel;
        if (resetPasswordSettingsViewModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
            throw null;
        }
        // Lets the layout's binding expressions use this view model.
        fragmentBinding.setViewModel(resetPasswordSettingsViewModel);
        ResetPasswordSettingsViewModel resetPasswordSettingsViewModel2 = this.viewModel;
        if (resetPasswordSettingsViewModel2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
            throw null;
        }
        // canResetPassword starts as true, so LiveData delivers true to the new observer as soon
        // as it is active and the form is enabled until a false arrives.
        LiveData liveData = resetPasswordSettingsViewModel2.canResetPassword;
        // The view's lifecycle owner ends each observer when the view is destroyed, so a recreated
        // view registers fresh observers without duplicates.
        LifecycleOwner lifecycleOwner = getViewLifecycleOwner();
        // Enables or disables the new-password input, the confirm input and the reset button
        // together from one Boolean; for example a false from demo mode locks all three.
        final class CanResetPasswordCallback extends Lambda implements Function1 {
            public CanResetPasswordCallback() {
                super(1);
            }

            @Override
            public final Object invoke(Object obj) {
                Boolean isAuthedWithPassword = (Boolean) obj;
                FragmentResetPasswordSettingsBinding currentBinding = ResetPasswordSettingsFragment.this.binding;
                if (currentBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                // A null value throws here, after the binding check but before any control is
                // changed.
                Intrinsics.checkNotNullExpressionValue(isAuthedWithPassword, "canResetPassword");
                currentBinding.newPasswordInput.setEnabled(isAuthedWithPassword.booleanValue());
                FragmentResetPasswordSettingsBinding currentBinding2 = ResetPasswordSettingsFragment.this.binding;
                if (currentBinding2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                currentBinding2.confirmPasswordInput.setEnabled(isAuthedWithPassword.booleanValue());
                FragmentResetPasswordSettingsBinding currentBinding3 = ResetPasswordSettingsFragment.this.binding;
                if (currentBinding3 != null) {
                    currentBinding3.resetPasswordButton.setEnabled(isAuthedWithPassword.booleanValue());
                    return Unit.INSTANCE;
                }
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
        }
        // CallbackObserver bridges each Function1 callback to LiveData's Observer interface.
        liveData.observe(lifecycleOwner, new CallbackObserver(new CanResetPasswordCallback()));
        ResetPasswordSettingsViewModel resetPasswordSettingsViewModel3 = this.viewModel;
        if (resetPasswordSettingsViewModel3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
            throw null;
        }
        LifecycleOwner lifecycleOwner2 = getViewLifecycleOwner();
        // Builds and shows a new progress dialog each time showProgress fires, replacing the
        // stored dialog reference.
        final class ShowProgressCallback extends Lambda implements Function1 {
            public ShowProgressCallback() {
                super(1);
            }

            @Override
            public final Object invoke(Object obj) {
                ResetPasswordSettingsFragment fragment = ResetPasswordSettingsFragment.this;
                // setCancelable(false) stops the back key and outside taps from closing the
                // dialog, so it stays until hideProgress dismisses it.
                AlertDialog.Builder builder = new AlertDialog.Builder(fragment.getContext()).setCancelable(false);
                View view = LayoutInflater.from(fragment.getContext()).inflate(R.layout.dialog_progress, (ViewGroup) null);
                ((TextView) view.findViewById(R.id.title)).setVisibility(8);
                String message = fragment.getString(R.string.lbl_changing_your_password);
                Intrinsics.checkNotNullExpressionValue(message, "getString(R.string.lbl_changing_your_password)");
                ((TextView) view.findViewById(R.id.message)).setText(message);
                AlertDialog.Builder dialogBuilder = builder.setView(view);
                Intrinsics.checkNotNullExpressionValue(dialogBuilder, "Builder(context)\n       \u2026  }\n                    )");
                dialogBuilder.setOnKeyListener(new DialogKeyListener());
                AlertDialog dialog = dialogBuilder.create();
                // Stored before show so HideProgressCallback can dismiss it; if showProgress fires
                // twice, only the newer dialog is referenced.
                fragment.progressDialog = dialog;
                if (dialog != null) {
                    dialog.show();
                }
                return Unit.INSTANCE;
            }
        }
        resetPasswordSettingsViewModel3.showProgress.observe(lifecycleOwner2, new CallbackObserver(new ShowProgressCallback()));
        ResetPasswordSettingsViewModel resetPasswordSettingsViewModel4 = this.viewModel;
        if (resetPasswordSettingsViewModel4 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
            throw null;
        }
        LifecycleOwner lifecycleOwner3 = getViewLifecycleOwner();
        // Dismisses the stored progress dialog; if none was ever shown the field is null and
        // nothing happens. The reference is kept after dismissal, so a repeated hide calls dismiss
        // on the same dialog again.
        final class HideProgressCallback extends Lambda implements Function1 {
            public HideProgressCallback() {
                super(1);
            }

            @Override
            public final Object invoke(Object obj) {
                Dialog dialog = ResetPasswordSettingsFragment.this.progressDialog;
                if (dialog != null) {
                    dialog.dismiss();
                }
                return Unit.INSTANCE;
            }
        }
        resetPasswordSettingsViewModel4.hideProgress.observe(lifecycleOwner3, new CallbackObserver(new HideProgressCallback()));
        ResetPasswordSettingsViewModel resetPasswordSettingsViewModel5 = this.viewModel;
        if (resetPasswordSettingsViewModel5 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
            throw null;
        }
        LifecycleOwner lifecycleOwner4 = getViewLifecycleOwner();
        // Shows a success dialog whose OK button is handled by a DialogClickListener that is given
        // this fragment.
        final class PasswordUpdatedCallback extends Lambda implements Function1 {
            public PasswordUpdatedCallback() {
                super(1);
            }

            @Override
            public final Object invoke(Object obj) {
                Fragment fragment = ResetPasswordSettingsFragment.this;
                AlertDialog.Builder builder = new AlertDialog.Builder(fragment.getContext())
                        .setMessage(R.string.lbl_password_updated_successfully)
                        .setPositiveButton(R.string.lbl_ok, new DialogClickListener(6, fragment));
                Intrinsics.checkNotNullExpressionValue(builder, "Builder(context)\n       …this.activity?.finish() }");
                builder.setOnKeyListener(new DialogKeyListener());
                builder.create().show();
                return Unit.INSTANCE;
            }
        }
        // Of these events, only errorMessage carries data a callback uses; its String becomes the
        // dialog text.
        resetPasswordSettingsViewModel5.passwordUpdated.observe(lifecycleOwner4, new CallbackObserver(new PasswordUpdatedCallback()));
        ResetPasswordSettingsViewModel resetPasswordSettingsViewModel6 = this.viewModel;
        if (resetPasswordSettingsViewModel6 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
            throw null;
        }
        LifecycleOwner lifecycleOwner5 = getViewLifecycleOwner();
        // Shows the posted text in a dialog whose OK button has no listener and just closes it; a
        // null message throws before any dialog is built.
        final class ErrorMessageCallback extends Lambda implements Function1 {
            public ErrorMessageCallback() {
                super(1);
            }

            @Override
            public final Object invoke(Object obj) {
                String str = (String) obj;
                Intrinsics.checkNotNullParameter(str, "errorMessage");
                AlertDialog.Builder positiveButton = new AlertDialog.Builder(ResetPasswordSettingsFragment.this.getContext()).setMessage(str).setPositiveButton(R.string.lbl_ok, null);
                Intrinsics.checkNotNullExpressionValue(positiveButton, "Builder(context)\n       …on(R.string.lbl_ok, null)");
                positiveButton.setOnKeyListener(new DialogKeyListener());
                positiveButton.create().show();
                return Unit.INSTANCE;
            }
        }
        resetPasswordSettingsViewModel6.errorMessage.observe(lifecycleOwner5, new CallbackObserver(new ErrorMessageCallback()));
        FragmentResetPasswordSettingsBinding currentBinding = this.binding;
        if (currentBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        // Returns the view held by the binding, so the fragment shows the inflated layout wired
        // above.
        View view = currentBinding.e;
        Intrinsics.checkNotNullExpressionValue(view, "binding.root");
        return view;
    }
}
