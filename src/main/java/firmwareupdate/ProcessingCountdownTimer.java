/*
 * Two-minute countdown for FirmwareUpdateProcessingActivity that, when it runs out, switches the
 * screen to its completed state by writing directly to the activity's views.
 */
package firmwareupdate;

import android.os.CountDownTimer;
import android.view.View;
import android.widget.TextView;

import com.valvonix.swipesimple.R;
import com.valvonix.swipesimple.ui.settings.device_management.firmware_update.FirmwareUpdateProcessingActivity;

/** Shows the completed state once two minutes have passed. */
public final class ProcessingCountdownTimer extends CountDownTimer {
    public final FirmwareUpdateProcessingActivity activity;

    public ProcessingCountdownTimer(final FirmwareUpdateProcessingActivity firmwareUpdateProcessingActivity) {
        // 120000 ms in total with a 1000 ms interval; the interval only paces onTick, which is
        // empty, so the timer matters only for when onFinish fires. Counting begins only once
        // start() is called.
        super(120000L, 1000L);
        activity = firmwareUpdateProcessingActivity;
    }

    @Override
    public final void onFinish() {
        final FirmwareUpdateProcessingActivity firmwareUpdateProcessingActivity = activity;
        final TextView progressTitle = firmwareUpdateProcessingActivity.progressTitle;
        progressTitle.setText(firmwareUpdateProcessingActivity.getString(R.string.lbl_firmware_update_completed_title));
        final TextView progressMessageLabel = firmwareUpdateProcessingActivity.progressMessageLabel;
        progressMessageLabel.setText(firmwareUpdateProcessingActivity.getString(R.string.lbl_firmware_update_completed_message));
        final View closeButton = firmwareUpdateProcessingActivity.closeButton;
        // The close button appears and progressCompleteMessageLabel is removed from layout,
        // leaving the completed title and message on screen.
        closeButton.setVisibility(View.VISIBLE);
        final View progressCompleteMessageLabel = firmwareUpdateProcessingActivity.progressCompleteMessageLabel;
        progressCompleteMessageLabel.setVisibility(View.GONE);
    }

    @Override
    public final void onTick(final long millisUntilFinished) {
    }
}
