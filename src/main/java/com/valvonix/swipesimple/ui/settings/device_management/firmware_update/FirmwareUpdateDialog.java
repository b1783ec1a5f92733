package com.valvonix.swipesimple.ui.settings.device_management.firmware_update;

import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.valvonix.swipesimple.R;

import internal.app.common.core.viewmodel.FragmentScope;
import internal.app.common.ui.BaseDialogFragment;
import internal.app.common.ui.settings.devices.firmware.ChargingStatusObserver;
import internal.app.common.ui.settings.devices.firmware.FirmwareUpdateCancelListener;
import internal.app.common.ui.settings.devices.firmware.FirmwareUpdateConfirmListener;
import internal.app.common.ui.settings.devices.firmware.FirmwareUpdateShowListener;
import internal.app.common.ui.settings.devices.firmware.NegativeButtonEnabledObserver;
import internal.app.common.ui.settings.devices.firmware.PositiveButtonEnabledObserver;
import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

/**
 * A [BaseDialogFragment] that displays the firmware update dialog information.
 */
public final class FirmwareUpdateDialog extends BaseDialogFragment {

    /**
     * Assigned at the start of K0 and read by the lifecycle callback there, so it stays null until
     * K0 has run.
     */
    public FirmwareUpdateViewModel viewModel;

    // region Constants

    public static final int DEFAULT_STATE = 0;

    // endregion

    // region Fragment Lifecycle

    @Override
    public Dialog onCreateDialog(final Bundle savedInstanceState) {

        // Setup the view model for this view
        this.viewModel =
                this.createViewModel(FirmwareUpdateViewModel.class, FragmentScope.FRAGMENT);

        // Start the view model from the dialog's lifecycle
        d0.a(
                new DefaultLifecycleObserver() {

                    // Only a() starts the view model. Every other callback just forwards to
                    // DefaultLifecycleObserver's default methods unchanged.
                    @Override
                    public void onCreate(final LifecycleOwner source) {

                        // This reads the field assigned just above. It must be set before this
                        // callback runs, or start() would be called on null.
                        viewModel.start();
                    }

                    @Override
                    public void onPause(final LifecycleOwner source) {
                        DefaultLifecycleObserver.super.onPause(source);
                    }

                    @Override
                    public void onResume(final LifecycleOwner source) {
                        DefaultLifecycleObserver.super.onResume(source);
                    }

                    @Override
                    public void onDestroy(final LifecycleOwner source) {
                        DefaultLifecycleObserver.super.onDestroy(source);
                    }

                    @Override
                    public void onStart(final LifecycleOwner source) {
                        DefaultLifecycleObserver.super.onStart(source);
                    }

                    @Override
                    public void onStop(final LifecycleOwner source) {
                        DefaultLifecycleObserver.super.onStop(source);
                    }
                }
        );

        // Create the layout to display on this dialog

        final LayoutInflater inflater = LayoutInflater.from(this.getContext());

        // Inflated with no parent and attachToRoot false, because setView on the AlertDialog below
        // is what places this view.
        final View rootView = inflater.inflate(
                R.layout.fragment_firmware_update,
                null,
                false
        );

        // Get all the bits we need from the layout to display the reader's information
        final TextView chargingStatusTextView =
                rootView.findViewById(R.id.firmware_update_dialog_reader_charging_status);

        // The charging status TextView is handed to the observer, so its text can change while the
        // dialog stays open.
        this.viewModel
                .requiresCharging
                .f(
                        this,
                        new ChargingStatusObserver(chargingStatusTextView));

        // Setup a dialog builder to create the dialog to display to the user
        final AlertDialog firmwareUpdateDialog = new AlertDialog.Builder(this.getContext())
                .setTitle(this.E(R.string.lbl_firmware_update_dialog_update_needed_title))
                .setPositiveButton(
                        "Update Reader",
                        new FirmwareUpdateConfirmListener(this)
                )
                .setView(rootView)
                .setNegativeButton(
                        R.string.lbl_cancel,
                        new FirmwareUpdateCancelListener(this))
                .setCancelable(false)
                .create();

        // Prevent this dialog from being cancelled by touching outside of it
        firmwareUpdateDialog.setCanceledOnTouchOutside(false);

        // Listen for when the dialog is shown
        firmwareUpdateDialog.setOnShowListener(
                new FirmwareUpdateShowListener(this, firmwareUpdateDialog)
        );

        // Observe the enabled state of the positive and negative buttons on the dialog
        this.viewModel
                .positiveButtonEnabled
                .f(
                        this,
                        new PositiveButtonEnabledObserver(this)
                );

        // These observers receive the fragment rather than the buttons, since an AlertDialog only
        // creates its buttons once it is shown.
        this.viewModel
                .negativeButtonEnabled
                .f(
                        this,
                        new NegativeButtonEnabledObserver(this)
                );

        // Returned without calling show(). The show listener runs only when the dialog is later
        // displayed.
        return firmwareUpdateDialog;
    }

    // endregion
}
