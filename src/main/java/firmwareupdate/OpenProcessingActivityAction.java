/*
 * Reacts to the view model's showDialogEvent by starting FirmwareUpdateProcessingActivity from the
 * dialog's context and then dismissing the FirmwareUpdateDialog. The Unit payload carries nothing;
 * only the arrival of the event matters.
 */
package firmwareupdate;

import android.content.Context;
import android.content.Intent;

import com.valvonix.swipesimple.ui.settings.device_management.firmware_update.FirmwareUpdateProcessingActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class OpenProcessingActivityAction extends Lambda<Unit> implements Function1<Unit, Unit> {
    public final FirmwareUpdateDialog dialog;

    @Override
    public final Unit invoke(final Unit unit) {
        final Intent intent = new Intent(dialog.getContext(), FirmwareUpdateProcessingActivity.class);
        final Context context = dialog.getContext();
        // startActivity only runs when getContext() returns non-null; otherwise this event opens nothing.
        if (context != null) {
            context.startActivity(intent);
        }
        // dismiss runs whether or not an activity was started, so the dialog closes on every such
        // event.
        dialog.dismiss();
        return Unit.INSTANCE;
    }

    public OpenProcessingActivityAction(final FirmwareUpdateDialog firmwareUpdateDialog) {
        super(1);
        dialog = firmwareUpdateDialog;
    }
}
