/*
 * Builds the non-cancelable dialog that asks the user to update the card reader's firmware.
 * onCreateDialog fetches the view model, starts it through a lifecycle observer, and binds its
 * title, detail and message LiveData to the dialog's views. The two event streams each close the
 * dialog: one opens the processing screen, the other hands an error message back as a fragment
 * result. onStart replaces the update button's click handling once the dialog is shown.
 */
package firmwareupdate;

import android.app.AlertDialog;
import android.app.Dialog;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import app.currentbatch.DialogClickHandler;
import app.newcharge.DialogShowListener;
import app.ui.common.ViewModelFragment;
import listeners.DialogClickListener;
import app.viewmodel.OwnerType;

import com.valvonix.swipesimple.R;
import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;
import android.os.Bundle;
import com.valvonix.swipesimple.ui.settings.device_management.firmware_update.FirmwareUpdateViewModel;

public final class FirmwareUpdateDialog extends ViewModelFragment {
    public static final int $stable = 0;
    public FirmwareUpdateViewModel viewModel;

    @Override
    public final Dialog onCreateDialog(Bundle savedInstanceState) {
        this.viewModel = this.getViewModel(FirmwareUpdateViewModel.class, OwnerType.FRAGMENT);
        // Starts the view model once the dialog is created.
        getLifecycle().addObserver(new DefaultLifecycleObserver() {
            @Override
            public void onCreate(LifecycleOwner owner) {
                FirmwareUpdateDialog.this.viewModel.start();
            }
        });
        final View view = LayoutInflater.from(this.getContext()).inflate(R.layout.fragment_firmware_update, null, false);
        final TextView chargingStatusView = view.findViewById(R.id.firmware_update_dialog_reader_charging_status);
        final TextView messageView = view.findViewById(R.id.textView);
        // These observers are tied to the fragment itself, not to a view lifecycle, so they are
        // removed when the fragment is destroyed.
        this.viewModel.detailText.observe(this, new DialogObserver(new TextViewSpannableBinder(chargingStatusView)));
        this.viewModel.messageText.observe(this, new DialogObserver(new TextViewBuilderBinder(messageView)));
        final AlertDialog dialog = new AlertDialog.Builder(this.getContext()).setTitle(this.getString(R.string.lbl_firmware_update_dialog_update_needed_title)).setPositiveButton(this.getString(R.string.lbl_firmware_update_dialog_update_reader), new DialogClickHandler(5, this)).setView(view).setNegativeButton(R.string.lbl_cancel, new DialogClickListener(9, this)).setCancelable(false).create();
        // Together with setCancelable(false), this leaves only the buttons to close the dialog;
        // back presses and outside taps do nothing.
        dialog.setCanceledOnTouchOutside(false);
        dialog.setOnShowListener(new DialogShowListener(this, dialog, 4));
        this.viewModel.titleText.observe(this, new DialogObserver(new AlertDialogTitleBinder(dialog)));
        this.viewModel.showDialogEvent.observe(this, new DialogObserver(new OpenProcessingActivityAction(this)));
        this.viewModel.errorEvent.observe(this, new DialogObserver(new ShowResultAction(this)));
        return dialog;
    }

    @Override
    public final void onStart() {
        // super.onStart shows the dialog, and an AlertDialog has its buttons only once shown, so
        // getButton must come after this call.
        super.onStart();
        // The update button keeps the dialog up while the reader is checked (an AlertDialog button
        // would close it, and its observers with it); either answer above then closes it.
        final AlertDialog dialog = (AlertDialog) getDialog();
        dialog.getButton(-1).setOnClickListener(v -> new DialogClickHandler(5, this).onClick(dialog, -1));
    }
}
