package app.util2;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;

import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The runtime permissions card readers need: location and the microphone (audio jack readers) on
 * every level, plus Bluetooth scan and connect from API 31 (Android 12) on.
 */
public final class PermissionHelper {
    public static final String[] requiredPermissions = Build.VERSION.SDK_INT >= Build.VERSION_CODES.S
            ? new String[]{Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.BLUETOOTH_CONNECT,
                    Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.RECORD_AUDIO}
            : new String[]{Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.RECORD_AUDIO};

    private PermissionHelper() {
    }

    // The required permissions that are not granted yet; empty when all are.
    public static String[] getPermissionsToRequest(Context context) {
        List<String> missing = new ArrayList<>();
        for (String permission : requiredPermissions) {
            if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                missing.add(permission);
            }
        }
        return missing.toArray(new String[0]);
    }

    /**
     * AUDIO when only the microphone is asked for, BLUETOOTH when the microphone is not among
     * them, ALL otherwise.
     */
    public static PermissionRationale rationaleFor(String[] permissions) {
        List<String> list = Arrays.asList(permissions);
        boolean audio = list.contains(Manifest.permission.RECORD_AUDIO);
        if (audio && list.size() == 1) {
            return PermissionRationale.AUDIO;
        }
        return audio ? PermissionRationale.ALL : PermissionRationale.BLUETOOTH;
    }

    // Opens this app's page in the system settings, where refused permissions can be granted.
    public static void openAppSettings(Context context) {
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                Uri.fromParts("package", context.getPackageName(), null));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
}
