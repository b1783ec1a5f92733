/*
 * Handles the view model's errorEvent: it stores the message under "error_message" and sends it as
 * the fragment result for "firmware_update_result_key", so a listener on that key receives it,
 * then dismisses the dialog.
 */
package firmwareupdate;

import android.os.Bundle;

import androidx.fragment.app.FragmentKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class ShowResultAction extends Lambda<Unit> implements Function1<String, Unit> {
    public final FirmwareUpdateDialog dialog;

    @Override
    public final Unit invoke(final String s) {
        final Bundle bundle = new Bundle();
        bundle.putString("error_message", s);
        FragmentKt.setFragmentResult(dialog, "firmware_update_result_key", bundle);
        dialog.dismiss();
        return Unit.INSTANCE;
    }

    public ShowResultAction(final FirmwareUpdateDialog firmwareUpdateDialog) {
        super(1);
        dialog = firmwareUpdateDialog;
    }
}
