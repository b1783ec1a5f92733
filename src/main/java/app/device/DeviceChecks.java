/*
 * Answers questions about the device: whether any activity accepts an email send intent, whether
 * the device has a phone radio, whether the is_tablet resource is set, and whether the held
 * service reports an integrated keypad. The two static checks on Context return false at once when
 * Platform.ANDROID and Platform.TERMINAL are the same constant. createStateFlow wraps the
 * service's suspending capabilities query in a Single and maps the returned list through
 * KeypadCapabilityCheck.
 */
package app.device;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.telephony.TelephonyManager;

import com.valvonix.swipesimple.R;

import kotlinx.coroutines.rx2.RxSingleKt;

import java.util.Collection;

import kotlin.jvm.internal.Intrinsics;

import app.platform.Platform;

import app.viewmodel.Callback;

import io.reactivex.Single;
import io.reactivex.internal.operators.single.SingleMap;

import service.device.ValvoNixDeviceService;

import service.device.GetDeviceCapabilitiesCoroutineKt;
import kotlin.coroutines.Continuation;

public final class DeviceChecks {
    /**
     * Supplies the dispatcher and the capabilities query for createStateFlow; set once by the
     * constructor.
     */
    public final ValvoNixDeviceService source;

    public static boolean hasMailApp(Context context) {
        Platform.Companion.getClass();
        if (Platform.ANDROID == Platform.TERMINAL) {
            return false;
        }
        // Any installed activity that accepts a message/rfc822 send counts, so an empty query
        // result gives false.
        Intent createChooser = new Intent("android.intent.action.SEND");
        createChooser.setType("message/rfc822");
        Collection resolveInfo = context.getPackageManager()
                .queryIntentActivities(createChooser, 0);
        Intrinsics.checkNotNullExpressionValue(resolveInfo, "packageManager.queryIntentActivities(openMail, 0)");
        return !resolveInfo.isEmpty();
    }

    public static boolean hasTelephony(Context context) {
        Platform.Companion.getClass();
        if (Platform.ANDROID == Platform.TERMINAL) {
            return false;
        }
        Object systemService = context.getSystemService("phone");
        // Gives false when no TelephonyManager is returned or its phone type is 0,
        // PHONE_TYPE_NONE.
        return systemService instanceof TelephonyManager && ((TelephonyManager) systemService).getPhoneType() != 0;
    }

    public final SingleMap createStateFlow() {
        ValvoNixDeviceService service = source;
        service.getClass();
        // rxSingle is cold: the coroutine runs on service.dispatcher only when the Single is
        // subscribed, and each subscription queries again.
        Single flow = RxSingleKt.rxSingle(service.dispatcher, (scope, continuation) -> GetDeviceCapabilitiesCoroutineKt.getDeviceCapabilities(service, (Continuation) continuation));
        KeypadCapabilityCheck check = KeypadCapabilityCheck.instance;
        Callback callback = new Callback(13, check);
        return new SingleMap<>(flow, callback);
    }

    public DeviceChecks(ValvoNixDeviceService service) {
        this.source = service;
    }

    public static boolean isTablet(Application application) {
        return application.getResources().getBoolean(R.bool.is_tablet);
    }
}
