/*
 * Sets the title of the AlertDialog given to the constructor to each string it is invoked with;
 * FirmwareUpdateDialog wraps it in a DialogObserver so changes to titleText retitle the open
 * dialog.
 */
package firmwareupdate;

import android.app.AlertDialog;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class AlertDialogTitleBinder extends Lambda<Unit> implements Function1<String, Unit> {
    public final AlertDialog dialog;

    @Override
    public final Unit invoke(final String s) {
        dialog.setTitle(s);
        return Unit.INSTANCE;
    }

    public AlertDialogTitleBinder(final AlertDialog alertDialog) {
        super(1);
        dialog = alertDialog;
    }
}
