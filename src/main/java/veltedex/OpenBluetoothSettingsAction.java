/*
 * Opens the system Bluetooth settings screen from the fragment's context when the Bluetooth
 * section's button is clicked, and shows a short toast instead if the launch throws.
 */
package veltedex;

import kotlin.Unit;

import android.content.Context;
import android.content.Intent;
import android.widget.Toast;

import com.valvonix.swipesimple.R;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

public final class OpenBluetoothSettingsAction extends Lambda implements Function0 {
    public final VelteDexFragment this$0;

    public OpenBluetoothSettingsAction(VelteDexFragment velteDexFragment) {
        super(0);
        this.this$0 = velteDexFragment;
    }

    @Override
    public final Object invoke() {
        Context context = this.this$0.requireContext();

        try {
            Intent intent = new Intent("android.settings.BLUETOOTH_SETTINGS");
            intent.addCategory("android.intent.category.DEFAULT");
            // FLAG_ACTIVITY_NEW_TASK lets startActivity work even when the context is not an
            // activity.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        } catch (Throwable th) {
            Toast.makeText(context.getApplicationContext(), context.getString(R.string.error_could_not_find_device_bluetooth_settings), Toast.LENGTH_SHORT).show();
        }
        return Unit.INSTANCE;
    }
}
