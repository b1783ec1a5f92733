/*
 * Turns the readiness flag into the charging-status line shown in the dialog: a fixed label, a
 * space, then a plugged-in or not-plugged-in phrase coloured black when ready and red when not.
 * The result is posted to the view model's detailText, which FirmwareUpdateDialog binds to its
 * charging-status TextView.
 */
package firmwareupdate;

import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;

import com.valvonix.swipesimple.R;
import com.valvonix.swipesimple.ui.settings.device_management.firmware_update.FirmwareUpdateViewModel;

import androidx.core.content.ContextCompat;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class ChargingStatusTextUpdater extends Lambda<Unit> implements Function1<Boolean, Unit> {
    public final FirmwareUpdateViewModel viewModel;

    public ChargingStatusTextUpdater(final FirmwareUpdateViewModel firmwareUpdateViewModel) {
        super(1);
        viewModel = firmwareUpdateViewModel;
    }

    @Override
    public final Unit invoke(final Boolean isReadyToUpdate) {
        final boolean booleanValue = isReadyToUpdate;
        final FirmwareUpdateViewModel viewModel = this.viewModel;
        final SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder();
        // The trailing space separates the label from the phrase appended below; only the phrase
        // gets the colour span.
        spannableStringBuilder.append(viewModel.getApplication().getString(R.string.lbl_firmware_update_dialog_reader_charging_status_message) + " ");
        String status;
        if (booleanValue) {
            status = viewModel.getApplication().getString(R.string.lbl_firmware_update_dialog_reader_plugged_in_message);
        }
        else {
            status = viewModel.getApplication().getString(R.string.lbl_firmware_update_dialog_reader_not_plugged_in_message);
        }
        int colorRes;
        if (booleanValue) {
            colorRes = com.valvonix.sdk.R.color.valvonix_black;
        }
        else {
            colorRes = R.color.text_negative_red;
        }
        final int color = ContextCompat.getColor(viewModel.getApplication(), colorRes);
        final SpannableString spannableString = new SpannableString(status);
        // Flag 33 is Spanned.SPAN_EXCLUSIVE_EXCLUSIVE, so the colour covers exactly the phrase,
        // from index 0 to its length, and does not spread to text added at either edge.
        spannableString.setSpan(new ForegroundColorSpan(color), 0, spannableString.length(), 33);
        spannableStringBuilder.append(spannableString);
        // postValue may be called from any thread and hands the builder to the main thread; if
        // several values are posted before it runs, observers see only the last.
        viewModel.detailText.postValue(spannableStringBuilder);
        return Unit.INSTANCE;
    }
}
