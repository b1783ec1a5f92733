/*
 * Chooses the dialog title. An empty string falls back to the update-needed title resource, the
 * same text the dialog starts with; any other string is posted to titleText unchanged, where
 * AlertDialogTitleBinder applies it to the open dialog.
 */
package firmwareupdate;

import android.app.Application;

import androidx.lifecycle.MutableLiveData;

import com.valvonix.swipesimple.R;
import com.valvonix.swipesimple.ui.settings.device_management.firmware_update.FirmwareUpdateViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class TitleUpdater extends Lambda<Unit> implements Function1<String, Unit> {
    public final FirmwareUpdateViewModel viewModel;

    public TitleUpdater(final FirmwareUpdateViewModel firmwareUpdateViewModel) {
        super(1);
        viewModel = firmwareUpdateViewModel;
    }

    @Override
    public final Unit invoke(final String title) {
        // Only a zero-length string triggers the fallback; a title made only of spaces is posted
        // as it is.
        final boolean empty = title.length() == 0;
        final FirmwareUpdateViewModel viewModel = this.viewModel;
        if (empty) {
            final MutableLiveData<String> titleText = viewModel.titleText;
            final Application application = viewModel.application;
            final int lbl_firmware_update_dialog_update_needed_title = R.string.lbl_firmware_update_dialog_update_needed_title;
            final String string = application.getString(lbl_firmware_update_dialog_update_needed_title);
            titleText.postValue(string);
        }
        else {
            viewModel.titleText.postValue(title);
        }
        return Unit.INSTANCE;
    }
}
