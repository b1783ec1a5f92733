/*
 * Function that opens the device Bluetooth settings screen from a non-null Context, shared as one
 * stateless instance; if the screen cannot be started, a short toast is shown instead.
 */
package app.receipt;

import android.content.Context;
import android.content.Intent;
import android.widget.Toast;

import com.valvonix.swipesimple.R;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class BluetoothSettingsAction extends Lambda implements Function1 {
    public static final BluetoothSettingsAction instance = new BluetoothSettingsAction();

    public BluetoothSettingsAction() {
       super(1);
    }

    @Override
    public final Object invoke(Object o) {
       Context context = (Context) o;
       Intrinsics.checkNotNullParameter(context, "it");

       try {
          Intent intent = new Intent("android.settings.BLUETOOTH_SETTINGS");
          intent.addCategory("android.intent.category.DEFAULT");
          // NEW_TASK lets a non-activity context, such as the application context, start the
          // settings activity.
          intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
          context.startActivity(intent);
       } catch (Throwable e) {
          Toast.makeText(context.getApplicationContext(), context.getString(R.string.error_could_not_find_device_bluetooth_settings), Toast.LENGTH_SHORT).show();
       }

       return Unit.INSTANCE;
    }
}
