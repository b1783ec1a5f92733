/*
 * Picks the text for the dialog's message area: an empty builder is replaced by the view model's
 * default message, and any other builder is posted unchanged to messageText, which
 * FirmwareUpdateDialog shows in its message TextView.
 */
package firmwareupdate;

import android.text.SpannableStringBuilder;

import com.valvonix.swipesimple.ui.settings.device_management.firmware_update.FirmwareUpdateViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class ErrorMessageUpdater extends Lambda<Unit> implements Function1<SpannableStringBuilder, Unit> {
    public final FirmwareUpdateViewModel viewModel;

    public ErrorMessageUpdater(final FirmwareUpdateViewModel firmwareUpdateViewModel) {
        super(1);
        viewModel = firmwareUpdateViewModel;
    }

    @Override
    public final Unit invoke(final SpannableStringBuilder spannableStringBuilder) {
        // Only length zero counts as empty, so a builder holding just spaces is posted as it is.
        final boolean empty = spannableStringBuilder.length() == 0;
        final FirmwareUpdateViewModel viewModel = this.viewModel;
        if (empty) {
            viewModel.messageText.postValue(viewModel.buildDefaultMessage());
        }
        else {
            viewModel.messageText.postValue(spannableStringBuilder);
        }
        return Unit.INSTANCE;
    }
}
